// Host stand-in.
package net.minecraft.world.level;

public final class ClipContext {
    public enum Fluid {
        NONE,
        ANY
    }
}
