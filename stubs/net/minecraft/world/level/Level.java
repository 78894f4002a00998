// Host stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;

public class Level {
    // Sounds, game events, particles and dropped stacks, in order.
    public final List<Object> events = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> solidBlocks = new HashSet<>();
    private final Set<BlockPos> waterBlocks = new HashSet<>();
    private final FuelValues fuelValues = new FuelValues();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return this.clientSide; }
    public void setSolid(BlockPos pos) { this.solidBlocks.add(pos); }
    public void setWater(BlockPos pos) { this.waterBlocks.add(pos); }
    public boolean isSolid(BlockPos pos) { return this.solidBlocks.contains(pos); }

    public FluidState getFluidState(BlockPos pos) {
        return this.waterBlocks.contains(pos) ? FluidState.WATER : FluidState.EMPTY;
    }

    /**
     * Checks only the solid blocks set here; Minecraft also tests entity collision shapes and the
     * world border.
     */
    public boolean noCollision(Entity entity, AABB box) {
        // Shrunk so that resting on a face is no collision.
        return BlockPos.betweenClosed(box.inflate(-1.0E-7D)).stream().noneMatch(this::isSolid);
    }

    public boolean addFreshEntity(Entity entity) { return this.entities.add(entity); }
    public void removeEntity(Entity entity) { this.entities.remove(entity); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return this.entities.stream()
                .filter(entity -> entity != except && entity.getBoundingBox().intersects(box) && predicate.test(entity))
                .toList();
    }

    public FuelValues fuelValues() { return this.fuelValues; }

    /**
     * Only the sound is recorded; nothing is played, and position, volume and pitch are dropped.
     */
    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        this.events.add(sound);
    }

    public void gameEvent(Entity source, Identifier event, Vec3 pos) { this.events.add(event); }

    public void addParticle(Identifier type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.events.add(type);
    }

    public static final class FuelValues {
        private final Map<Item, Integer> burnTimes = Map.of(Items.COAL, 1600, Items.LAVA_BUCKET, 20000);

        public int burnDuration(ItemStack stack) { return this.burnTimes.getOrDefault(stack.getItem(), 0); }
    }
}
