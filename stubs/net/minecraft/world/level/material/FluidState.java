// Host stand-in.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;

public record FluidState(Identifier tag, float height) {
    public static final FluidState EMPTY = new FluidState(null, 0.0F);
    public static final FluidState WATER = new FluidState(FluidTags.WATER, 8.0F / 9.0F);

    public boolean is(Identifier tag) { return tag.equals(this.tag); }
    /**
     * Ignores fluid above, which Minecraft counts as full height.
     */
    public float getHeight(Level level, BlockPos pos) { return this.height; }
}
