// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Item {
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }
    public int getDefaultMaxStackSize() { return this.properties.maxStackSize; }

    public ItemStackTemplate getCraftingRemainder() {
        return this.properties.craftingRemainder == null ? null : new ItemStackTemplate(this.properties.craftingRemainder, 1);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // Walks the 5 block ray from the eye in short steps and stops before a solid block, or water when fluids count.
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 point = player.getEyePosition();
        Vec3 step = player.getViewVector(1.0F).scale(0.01D);
        for (int steps = 0; steps < 500; steps++) {
            Vec3 next = point.add(step);
            BlockPos pos = BlockPos.containing(next.x, next.y, next.z);
            if (level.isSolid(pos)
                    || fluid == ClipContext.Fluid.ANY && next.y - pos.getY() < level.getFluidState(pos).getHeight(level, pos)) {
                // The location is the last step before the block, not the exact face point
                // Minecraft's ray trace gives, and no block position or face is kept.
                return new BlockHitResult(point, HitResult.Type.BLOCK);
            }
            point = next;
        }
        return new BlockHitResult(point, HitResult.Type.MISS);
    }

    public static class Properties {
        private int maxStackSize = 64;
        private Item craftingRemainder;

        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }

        // The stand-in shows no names, so neither the rarity nor the id is kept.
        public Properties rarity(Rarity rarity) { return this; }
        public Properties setId(ResourceKey<Item> id) { return this; }

        public Properties craftRemainder(Item craftingRemainder) {
            this.craftingRemainder = craftingRemainder;
            return this;
        }
    }
}
