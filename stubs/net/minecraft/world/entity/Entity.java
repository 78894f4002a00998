// Host stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public float yRotO;
    public float xRotO;
    public double fallDistance;
    public boolean hurtMarked;
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB boundingBox;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean removed;
    private double waterHeight;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.setPos(0.0D, 0.0D, 0.0D);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public SynchedEntityData getEntityData() { return this.entityData; }
    public EntityType<?> getType() { return this.type; }
    public Level level() { return this.level; }
    public RandomSource getRandom() { return this.random; }
    public void tick() { this.baseTick(); }

    public void baseTick() {
        this.tickCount++;
        this.xRotO = this.xRot;
        this.yRotO = this.yRot;
        // How deep the box's bottom is in water, read once at the start of each tick.
        this.waterHeight = 0.0D;
        AABB box = this.boundingBox.inflate(-0.001D);
        for (BlockPos pos : BlockPos.betweenClosed(box)) {
            FluidState fluid = this.level.getFluidState(pos);
            if (fluid.is(FluidTags.WATER)) {
                double top = pos.getY() + fluid.getHeight(this.level, pos);
                this.waterHeight = top >= box.minY ? Math.max(this.waterHeight, top - box.minY) : this.waterHeight;
            }
        }
    }

    public double getX() { return this.position.x; }
    public double getY() { return this.position.y; }
    public double getZ() { return this.position.z; }
    public Vec3 position() { return this.position; }
    public BlockPos blockPosition() { return BlockPos.containing(this.getX(), this.getY(), this.getZ()); }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.boundingBox = this.type.dimensions().makeBoundingBox(this.position);
    }

    public void setInitialPos(double x, double y, double z) { this.setPos(x, y, z); }
    public AABB getBoundingBox() { return this.boundingBox; }
    public float getBbHeight() { return this.type.dimensions().height(); }
    public Vec3 getDeltaMovement() { return this.deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    // Moves by the given amount; a fall stops on the first solid block below and lands the entity.
    public void move(MoverType type, Vec3 movement) {
        // Horizontal and upward movement pass through blocks here, unlike Minecraft, which checks
        // collisions on every axis.
        double dy = movement.y;
        if (dy < 0.0D) {
            AABB box = this.boundingBox;
            AABB below = new AABB(box.minX, box.minY + dy, box.minZ, box.maxX, box.minY, box.maxZ).inflate(-1.0E-7D);
            for (BlockPos pos : BlockPos.betweenClosed(below)) {
                if (this.level.isSolid(pos) && pos.getY() + 1.0D <= box.minY + 1.0E-7D) {
                    dy = Math.max(dy, pos.getY() + 1.0D - box.minY);
                }
            }
        }
        this.onGround = movement.y < 0.0D && dy != movement.y;
        this.setPos(this.getX() + movement.x, this.getY() + dy, this.getZ() + movement.z);
    }

    public boolean onGround() { return this.onGround; }
    /**
     * The flag is ignored here, while Minecraft stores it and applies no gravity to the entity.
     */
    public void setNoGravity(boolean noGravity) { }
    public boolean isInWater() { return this.waterHeight > 0.0D; }
    public double getFluidHeight(Identifier fluid) { return FluidTags.WATER.equals(fluid) ? this.waterHeight : 0.0D; }
    public float getYRot() { return this.yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return this.xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    /**
     * Uses 0.9 of the box height, while Minecraft's default eye height is 0.85 of it.
     */
    public Vec3 getEyePosition() { return this.position.add(new Vec3(0.0D, this.getBbHeight() * 0.9D, 0.0D)); }
    /**
     * The partial tick is ignored here, while Minecraft interpolates from the previous tick's
     * rotation.
     */
    public Vec3 getViewVector(float partialTick) { return Vec3.directionFromRotation(this.xRot, this.yRot); }

    public double distanceToSqr(Entity other) { return Math.pow(this.position.subtract(other.position).length(), 2.0D); }

    public boolean isAlive() { return !this.removed; }
    public void discard() { this.remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { this.removed = true; this.level.removeEntity(this); }
    public boolean isPickable() { return false; }
    public float getPickRadius() { return 0.0F; }

    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitPos) {
        return InteractionResult.PASS;
    }

    public boolean startRiding(Entity vehicle) {
        if (this.vehicle != null || !vehicle.canAddPassenger(this)) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    public Entity getVehicle() { return this.vehicle; }
    public List<Entity> getPassengers() { return this.passengers; }
    public boolean hasPassenger(Entity passenger) { return this.passengers.contains(passenger); }
    public LivingEntity getControllingPassenger() { return null; }
    protected boolean canAddPassenger(Entity passenger) { return this.passengers.size() < this.getMaxPassengers(); }
    protected int getMaxPassengers() { return 1; }
    protected double rideHeight(EntityDimensions dimensions) { return dimensions.height(); }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vec3(0.0D, this.rideHeight(dimensions), 0.0D);
    }

    public void positionRider(Entity passenger) {
        Vec3 seat = this.position.add(this.getPassengerAttachmentPoint(passenger, this.type.dimensions(), 1.0F));
        passenger.setPos(seat.x, seat.y, seat.z);
    }

    public boolean isFlyingVehicle() { return false; }
    /**
     * Only the subclass data is written, while Minecraft also saves position, motion, rotation and
     * other base fields.
     */
    public void saveWithoutId(ValueOutput output) { this.addAdditionalSaveData(output); }
    /**
     * Only the subclass data is read back, unlike Minecraft, which restores the base fields too.
     */
    public void load(ValueInput input) { this.readAdditionalSaveData(input); }
    protected void addAdditionalSaveData(ValueOutput output) { }
    protected void readAdditionalSaveData(ValueInput input) { }

    public enum RemovalReason {
        DISCARDED;

        public boolean shouldDestroy() { return true; }
    }
}
