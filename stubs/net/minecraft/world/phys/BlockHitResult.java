// Host stand-in.
package net.minecraft.world.phys;

public final class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location, Type type) { super(location, type); }
}
