// Host stand-in.
package net.minecraft.world.entity.vehicle.boat;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractBoat extends Entity {
    private final InterpolationHandler interpolation = new InterpolationHandler();
    private int hurtTime;
    private float damage;

    protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level, Supplier<Item> dropItem) { super(type, level); }

    public int getHurtTime() { return this.hurtTime; }
    public void setHurtTime(int hurtTime) { this.hurtTime = hurtTime; }
    public float getDamage() { return this.damage; }
    public void setDamage(float damage) { this.damage = damage; }

    // The stand-in's boat does not paddle.
    public void setInput(boolean left, boolean right, boolean up, boolean down) { }
    /**
     * Also ignored here, whereas Minecraft stores both paddle flags in the boat's synced entity
     * data.
     */
    public void setPaddleState(boolean left, boolean right) { }
    public InterpolationHandler getInterpolation() { return this.interpolation; }

    protected abstract SoundEvent getPaddleSound();

    @Override
    public boolean isPickable() { return this.isAlive(); }

    @Override
    public LivingEntity getControllingPassenger() {
        return this.getPassengers().isEmpty() || !(this.getPassengers().get(0) instanceof LivingEntity pilot) ? null : pilot;
    }

    /**
     * Unlike Minecraft, no out-of-control timer is checked, so any boat seats a player unless they
     * sneak.
     */
    @Override
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitPos) {
        // Seats the player when there is room.
        return !player.isSecondaryUseActive() && (this.level().isClientSide() || player.startRiding(this))
                ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    // The stand-in gets no positions from a server to smooth.
    public static final class InterpolationHandler {
        public void interpolate() { }
    }
}
