/*
 * Turns a boat entity into a single-seat aircraft that burns furnace fuel, taxis on ground or
 * water, takes off and flies with its own simple physics. Each tick, tick() replaces the boat's
 * movement: it reads pilot input, refuels from a one-slot engine container, then applies controls
 * and flight physics when piloted, or floats or sinks when not. Fuel, pitch, roll and the engine
 * flag are kept in synched entity data, so the client reads values the server sets. Input fields
 * are written by setInput, setJumpInput and setThrottleInput and are overwritten on the server
 * from the pilot's last client input. Fuel arrives by using a fuel item on the aircraft or through
 * the engine slot, which is opened by sneak-use.
 */
package fr.zalvilio.aircraft.aircraft;

import fr.zalvilio.aircraft.registry.AircraftItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The boat constructor gets the aircraft item supplier, and passenger, save and removal hooks are
 * overridden below.
 */
public final class AircraftEntity extends Boat {
    /**
     * Save keys for the extra state; a missing key loads as zero fuel, level pitch and roll, or an
     * empty engine slot.
     */
    private static final String FUEL_TICKS_KEY = "FuelTicks";
    private static final String ENGINE_FUEL_KEY = "EngineFuel";
    private static final String AIRCRAFT_PITCH_KEY = "AircraftPitch";
    private static final String AIRCRAFT_ROLL_KEY = "AircraftRoll";
    private static final Component ENGINE_TITLE = Component.translatable("container.aircraft.engine");
    private static final EntityDataAccessor<Integer> FUEL_TICKS =
        SynchedEntityData.defineId(AircraftEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Float> AIRCRAFT_PITCH =
        SynchedEntityData.defineId(AircraftEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> AIRCRAFT_ROLL =
        SynchedEntityData.defineId(AircraftEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Boolean> ENGINE_RUNNING =
        SynchedEntityData.defineId(AircraftEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Tank size in ticks of throttle, one tick burned per throttled server tick, so a full tank
     * gives ten minutes of thrust at twenty ticks per second.
     */
    private static final int MAX_FUEL_TICKS = 12_000;
    /**
     * Furnace burn time is multiplied by this, e.g. an item burning 300 ticks gives 1200 fuel
     * ticks.
     */
    private static final int FUEL_BURN_MULTIPLIER = 4;
    /**
     * Thrust is added each throttled tick along the horizontal heading and is picked by surface:
     * water, then ground, then air.
     */
    private static final double GROUND_THRUST = 0.115D;
    private static final double WATER_THRUST = 0.13D;
    private static final double AIR_THRUST = 0.072D;
    private static final double TAKEOFF_SPEED = 0.30D;
    private static final double GROUND_MAX_SPEED = 0.82D;
    private static final double WATER_MAX_SPEED = 0.90D;
    private static final double AIR_MAX_SPEED = 1.18D;
    /**
     * Per-tick sink in the air: the lower value with throttle, the higher when gliding.
     */
    private static final double POWERED_GRAVITY = 0.028D;
    private static final double GLIDE_GRAVITY = 0.040D;
    /**
     * Floor for vertical velocity, used both by airborne flight and by the unpiloted fall.
     */
    private static final double STALL_SINK_SPEED = -0.24D;
    /**
     * Per-tick control steps at full authority; applyPilotControls scales them down to 45% at low
     * speed.
     */
    private static final double PITCH_DEGREES = 2.4D;
    private static final double ROLL_DEGREES = 4.0D;
    private static final double TURN_DEGREES = 3.0D;
    private static final double MAX_CLIMB_PITCH = 28.0D;
    private static final double MAX_DIVE_PITCH = -24.0D;
    private static final double MAX_ROLL = 28.0D;
    /**
     * A throttle signal stays live for six ticks after setThrottleInput, then tickThrottleInput
     * clears it.
     */
    private static final int THROTTLE_INPUT_TIMEOUT = 6;
    private static final int ENGINE_FUEL_SLOT = 0;

    private boolean inputLeft;
    private boolean inputRight;
    private boolean inputForward;
    private boolean inputBack;
    private boolean inputJump;
    private boolean throttleInput;
    /**
     * Starting above the timeout means no throttle until a signal arrives.
     */
    private int throttleInputTicks = THROTTLE_INPUT_TIMEOUT + 1;
    /**
     * Values from the previous tick, read by the partial-tick getters for smooth interpolation.
     */
    private float aircraftPitchO;
    private float aircraftRollO;
    /**
     * One slot that only accepts items with a positive fuel value, usable while the aircraft lives
     * in the player's level and within 8 blocks (64 is the squared distance).
     */
    private final SimpleContainer engineInventory = new SimpleContainer(1) {
        @Override
        public boolean canPlaceItem(int slot, ItemStack stack) {
            return slot == ENGINE_FUEL_SLOT && AircraftEntity.this.fuelTicksFor(stack) > 0;
        }

        @Override
        public boolean stillValid(Player player) {
            return AircraftEntity.this.isAlive()
                && AircraftEntity.this.level() == player.level()
                && AircraftEntity.this.distanceToSqr(player) < 64.0D;
        }
    };
    /**
     * Exposes four values to the engine menu: indexes 0 and 2 read fuel ticks, 1 and 3 the tank
     * size; writes to 0 or 2 go through the clamping setter.
     */
    private final ContainerData engineData = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0, 2 -> AircraftEntity.this.getFuelTicks();
                case 1, 3 -> MAX_FUEL_TICKS;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            if (index == 0 || index == 2) {
                AircraftEntity.this.setFuelTicks(value);
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    public AircraftEntity(EntityType<? extends AircraftEntity> entityType, Level level) {
        super(entityType, level, () -> AircraftItems.AIRCRAFT);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(FUEL_TICKS, 0);
        builder.define(AIRCRAFT_PITCH, 0.0f);
        builder.define(AIRCRAFT_ROLL, 0.0f);
        builder.define(ENGINE_RUNNING, false);
    }

    @Override
    public void tick() {
        // Vanilla gravity is turned off every tick because flight and fall code apply their own
        // sink.
        this.setNoGravity(true);
        // Previous values are stored before anything changes pitch or roll this tick, so
        // interpolation spans exactly this tick's change.
        this.aircraftPitchO = this.getAircraftPitch();
        this.aircraftRollO = this.getAircraftRoll();
        this.refreshServerPilotInput();
        this.tickThrottleInput();
        // Runs only the entity base tick, hurt and damage decay and interpolation, so none of the
        // boat's own movement runs.
        this.tickWithoutBoatPhysics();
        this.setPaddleState(false, false);
        if (!this.level().isClientSide()) {
            // Server only: an empty tank is refilled by one item from the engine slot.
            this.refuelFromEngineSlot();
        }

        boolean piloted = this.getControllingPassenger() instanceof LivingEntity;
        boolean hasFuel = this.getFuelTicks() > 0;
        // Thrust needs a living pilot, fuel left and a live throttle signal; all three are checked
        // on both sides.
        boolean throttleActive = piloted && hasFuel && this.hasThrottleInput();
        if (!this.level().isClientSide()) {
            // The engine flag follows fuel alone, not throttle; the client uses it to gate smoke.
            this.setEngineRunning(hasFuel);
        }

        if (piloted) {
            this.refreshServerPilotInput();
            this.applyPilotControls();
            this.applyFlightPhysics(throttleActive);
            // Clearing fall distance each piloted tick keeps a controlled descent from counting as
            // a fall.
            this.fallDistance = 0.0;
        } else if (this.isSupportedByWater()) {
            this.floatIdleOnWater();
        } else if (!this.onGround()) {
            Vec3 velocity = this.getDeltaMovement();
            Vec3 movement = new Vec3(
                velocity.x * 0.98D,
                Math.max(velocity.y - 0.02D, STALL_SINK_SPEED),
                velocity.z * 0.98D
            );
            this.move(MoverType.SELF, movement);
            this.setDeltaMovement(movement);
            this.setAircraftPitch((float) approachDegrees(this.getAircraftPitch(), 0.0D, 1.5D));
            this.setAircraftRoll((float) approachDegrees(this.getAircraftRoll(), 0.0D, 2.0D));
        }

        // Fuel is burned only on the server; the synched value then reaches the client.
        if (throttleActive && !this.level().isClientSide()) {
            this.setFuelTicks(this.getFuelTicks() - 1);
        }
        if (this.level().isClientSide()) {
            this.spawnEngineParticles();
        }
    }

    private void tickWithoutBoatPhysics() {
        // Hurt and damage counters tick down by one each tick, as the skipped boat tick would have
        // done.
        if (this.getHurtTime() > 0) {
            this.setHurtTime(this.getHurtTime() - 1);
        }
        if (this.getDamage() > 0.0f) {
            this.setDamage(this.getDamage() - 1.0f);
        }

        this.baseTick();
        this.getInterpolation().interpolate();
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitPos) {
        ItemStack stack = player.getItemInHand(hand);
        int addedFuel = this.fuelTicksFor(stack);
        // Sneak-use opens the engine slot on the server; both sides return success so the click
        // stops here instead of reaching the boat's interaction.
        if (player.isSecondaryUseActive()) {
            if (player instanceof ServerPlayer serverPlayer) {
                this.openEngineMenu(serverPlayer);
            }
            return InteractionResult.SUCCESS;
        }

        // Accepted while below the maximum. Any amount above the cap is clamped away, and the item
        // is still consumed. For example, 11000 + 6400 gives 12000. As in the engine slot, the
        // crafting remainder replaces the stack when its last item is used.
        if (addedFuel > 0 && this.getFuelTicks() < MAX_FUEL_TICKS) {
            // The client only reports success; fuel, item use and sound happen on the server.
            // Creative players keep their item.
            if (!this.level().isClientSide()) {
                this.setFuelTicks(this.getFuelTicks() + addedFuel);
                if (!player.getAbilities().instabuild) {
                    ItemStackTemplate remainderTemplate = stack.getItem().getCraftingRemainder();
                    stack.shrink(1);
                    if (stack.isEmpty() && remainderTemplate != null) {
                        player.setItemInHand(hand, remainderTemplate.create());
                    }
                }
                // A null player sends the crackle to everyone nearby, the user included.
                this.level().playSound(
                    null,
                    this.blockPosition(),
                    SoundEvents.FURNACE_FIRE_CRACKLE,
                    SoundSource.NEUTRAL,
                    0.8f,
                    1.25f
                );
            }
            return InteractionResult.SUCCESS;
        }

        return super.interact(player, hand, hitPos);
    }

    @Override
    public void setInput(boolean left, boolean right, boolean up, boolean down) {
        // The boat's own inputs and paddles are cleared so its code sees no steering; the
        // directions go to this class's fields instead.
        super.setInput(false, false, false, false);
        this.setPaddleState(false, false);
        this.inputLeft = left;
        this.inputRight = right;
        this.inputForward = up;
        this.inputBack = down;
    }

    /**
     * Jump also counts as throttle in hasThrottleInput.
     */
    public void setJumpInput(boolean jumping) {
        this.inputJump = jumping;
    }

    /**
     * Each call restarts the timeout, so throttle has to be signalled again within six ticks to
     * stay on.
     */
    public void setThrottleInput(boolean throttle) {
        this.throttleInput = throttle;
        this.throttleInputTicks = 0;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt(FUEL_TICKS_KEY, this.getFuelTicks());
        output.putFloat(AIRCRAFT_PITCH_KEY, this.getAircraftPitch());
        output.putFloat(AIRCRAFT_ROLL_KEY, this.getAircraftRoll());
        ItemStack engineFuel = this.engineInventory.getItem(ENGINE_FUEL_SLOT);
        // An empty slot is not written; loading then falls back to an empty stack.
        if (!engineFuel.isEmpty()) {
            output.store(ENGINE_FUEL_KEY, ItemStack.OPTIONAL_CODEC, engineFuel);
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Loaded values pass through the setters, so fuel is clamped to 0..12000 and angles are
        // wrapped.
        this.setFuelTicks(input.getIntOr(FUEL_TICKS_KEY, 0));
        this.setAircraftPitch(input.getFloatOr(AIRCRAFT_PITCH_KEY, 0.0f));
        this.setAircraftRoll(input.getFloatOr(AIRCRAFT_ROLL_KEY, 0.0f));
        this.engineInventory.setItem(
            ENGINE_FUEL_SLOT,
            input.read(ENGINE_FUEL_KEY, ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY)
        );
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // The fuel left in the engine slot falls out when the aircraft is broken or removed.
        if (!this.level().isClientSide() && reason.shouldDestroy()) {
            Containers.dropContents(this.level(), this, this.engineInventory);
        }
        super.remove(reason);
    }

    @Override
    protected int getMaxPassengers() {
        return 1;
    }

    @Override
    protected double rideHeight(EntityDimensions dimensions) {
        return 0.35D;
    }

    /**
     * The seat sits 1.65 blocks behind the centre and 0.34 up, turned with the aircraft's yaw; at
     * yaw 0 the offset stays (0, 0.34, -1.65).
     */
    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vec3(0.0D, 0.34D, -1.65D).yRot((float) Math.toRadians(-this.getYRot()));
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // A second rider is refused whenever anyone is aboard, matching the one-passenger limit.
        return this.getPassengers().isEmpty();
    }

    @Override
    public boolean isFlyingVehicle() {
        return true;
    }

    @Override
    protected SoundEvent getPaddleSound() {
        return null;
    }

    /**
     * Server only: a player pilot's last client input overwrites the input fields, including jump;
     * any other controller keeps the previous values.
     */
    private void refreshServerPilotInput() {
        if (this.level().isClientSide()) {
            return;
        }

        if (this.getControllingPassenger() instanceof ServerPlayer player) {
            Input input = player.getLastClientInput();
            this.inputLeft = input.left();
            this.inputRight = input.right();
            this.inputForward = input.forward();
            this.inputBack = input.backward();
            this.inputJump = input.jump();
        }
    }

    /**
     * Control authority is speed / 0.65 clamped to 0.45..1. At speed 0.2 it is 0.45, giving steps
     * of 1.08° pitch, 1.8° roll and 1.35° yaw; from 0.65 up it is full. Back raises the nose, left
     * rolls positive and turns yaw down. Holding both sides cancels out and stops leveling.
     */
    private void applyPilotControls() {
        Vec3 velocity = this.getDeltaMovement();
        double speed = velocity.length();
        boolean runway = this.onGround() || this.isSupportedByWater();
        double speedControl = Mth.clamp(speed / 0.65D, 0.45D, 1.0D);
        double pitchStep = PITCH_DEGREES * speedControl;
        double rollStep = ROLL_DEGREES * speedControl;
        float pitch = this.getAircraftPitch();
        float roll = this.getAircraftRoll();

        if (this.inputBack) {
            pitch += (float) pitchStep;
        }
        if (this.inputForward) {
            pitch -= (float) pitchStep;
        }
        if (this.inputLeft) {
            roll += (float) rollStep;
            this.setYRot(this.getYRot() - (float) (TURN_DEGREES * speedControl));
        }
        if (this.inputRight) {
            roll -= (float) rollStep;
            this.setYRot(this.getYRot() + (float) (TURN_DEGREES * speedControl));
        }

        // Released controls ease back to level, faster on ground or water than in the air.
        if (!this.inputLeft && !this.inputRight) {
            roll = (float) approachDegrees(roll, 0.0D, runway ? 4.0D : 1.8D);
        }
        if (!this.inputBack && !this.inputForward) {
            pitch = (float) approachDegrees(pitch, 0.0D, runway ? 2.0D : 0.8D);
        }

        // Limits are -24..28° pitch and ±28° roll.
        pitch = (float) Mth.clamp(Mth.wrapDegrees(pitch), MAX_DIVE_PITCH, MAX_CLIMB_PITCH);
        roll = (float) Mth.clamp(Mth.wrapDegrees(roll), -MAX_ROLL, MAX_ROLL);
        this.setAircraftPitch(pitch);
        this.setAircraftRoll(roll);

        this.yRotO = this.getYRot();
        this.xRotO = this.getXRot();
        // Entity pitch is the negated aircraft pitch, since the entity's pitch is positive when
        // facing down.
        this.setXRot(Mth.clamp(-this.getAircraftPitch(), -90.0f, 90.0f));
    }

    /**
     * Thrust ignores pitch and always pushes along the horizontal heading; climb and dive come
     * from applyArcadeFlight. In level air flight with steady throttle, stored speed settles near
     * 0.90 from (S + 0.072) × 0.985 × 0.94 = S, about 0.96 moved per tick, under the 1.18 cap.
     */
    private void applyFlightPhysics(boolean throttleActive) {
        Vec3 horizontalForward = Vec3.directionFromRotation(0.0f, this.getYRot()).normalize();
        boolean onWater = this.isSupportedByWater();
        boolean grounded = this.onGround();
        boolean inAir = !grounded && !onWater;
        Vec3 movement = this.getDeltaMovement();
        double pitch = this.getAircraftPitch();

        if (throttleActive) {
            double thrust = onWater ? WATER_THRUST : (grounded ? GROUND_THRUST : AIR_THRUST);
            movement = movement.add(horizontalForward.scale(thrust));
        }

        // Water: 10% horizontal drag while vertical speed is steered toward the float line;
        // ground: 16% drag and no downward speed.
        if (onWater) {
            movement = new Vec3(
                movement.x * 0.90D,
                waterFloatVelocity(movement.y),
                movement.z * 0.90D
            );
        } else if (grounded) {
            movement = new Vec3(
                movement.x * 0.84D,
                Math.max(movement.y * 0.50D, 0.0D),
                movement.z * 0.84D
            );
        } else {
            movement = applyArcadeFlight(movement, horizontalForward, pitch, throttleActive);
        }

        double horizontalSpeed = Math.sqrt(movement.x * movement.x + movement.z * movement.z);
        // Takeoff needs throttle, back held, contact with ground or water, and horizontal speed
        // above 0.30.
        if (throttleActive
            && this.inputBack
            && (grounded || onWater)
            && horizontalSpeed > TAKEOFF_SPEED) {
            // A raised nose adds up to 0.08 of lift, e.g. pitch 20° gives sin 20° × 0.08 ≈ 0.027,
            // so a ground takeoff climbs at least 0.197.
            double noseLift = Math.max(0.0D, Math.sin(Math.toRadians(Math.max(0.0f, this.getAircraftPitch()))) * 0.08D);
            movement = new Vec3(movement.x, Math.max(movement.y, (onWater ? 0.20D : 0.17D) + noseLift), movement.z);
        }

        double maxSpeed = inAir ? AIR_MAX_SPEED : (onWater ? WATER_MAX_SPEED : GROUND_MAX_SPEED);
        // In the air the cap limits full 3D speed; on ground or water only horizontal speed is
        // capped, so the takeoff climb is left alone. For example, a horizontal speed of 1.0 on
        // ground is scaled by 0.82.
        double speed = inAir ? movement.length() : Math.sqrt(movement.x * movement.x + movement.z * movement.z);
        if (speed > maxSpeed) {
            double scale = maxSpeed / speed;
            movement = inAir
                ? movement.scale(scale)
                : new Vec3(movement.x * scale, movement.y, movement.z * scale);
        }

        this.move(MoverType.SELF, movement);
        // The stored velocity is scaled after the move, so only part of it carries into the next
        // tick: 94% in the air, 78% on a throttled surface, 60% coasting.
        double carry = inAir ? 0.94D : (throttleActive ? 0.78D : 0.60D);
        this.setDeltaMovement(movement.scale(carry));
        // Flags the entity so its new velocity is sent to clients.
        this.hurtMarked = true;
    }

    /**
     * Speed lift is (horizontal − 0.22) × 0.055 clamped to 0..0.07, e.g. 0.6 gives 0.0209.
     * Nose-down pitch counts almost twice as strongly: pitch -12° gives sin × 0.145 ≈ -0.030, and
     * dive amount 0.5, which adds 0.0275 forward and 0.0175 extra sink. Above 8° of pitch, drag
     * grows, e.g. 18° takes 0.01 off the factor. Gliding sinks 0.055 per tick against 0.028 with
     * throttle. The vertical result is kept within -0.24..0.26.
     */
    private Vec3 applyArcadeFlight(Vec3 movement, Vec3 horizontalForward, double pitch, boolean throttleActive) {
        double horizontalSpeed = Math.sqrt(movement.x * movement.x + movement.z * movement.z);
        double lift = Mth.clamp((horizontalSpeed - 0.22D) * 0.055D, 0.0D, 0.07D);
        double pitchLift = Math.sin(Math.toRadians(pitch)) * (pitch < 0.0D ? 0.145D : 0.075D);
        double gravity = throttleActive ? POWERED_GRAVITY : GLIDE_GRAVITY;
        double diveAmount = pitch < -3.0D ? Mth.clamp((-pitch) / (-MAX_DIVE_PITCH), 0.0D, 1.0D) : 0.0D;
        double diveBoost = diveAmount * 0.055D;
        double climbDrag = pitch > 8.0D ? Mth.clamp((pitch - 8.0D) / 20.0D, 0.0D, 1.0D) * 0.020D : 0.0D;
        double horizontalDrag = throttleActive ? 0.985D - climbDrag : 0.975D - climbDrag;
        double vertical = movement.y * 0.88D + lift + pitchLift - gravity - diveAmount * 0.035D;

        if (!throttleActive) {
            vertical -= 0.015D;
        }

        movement = movement.add(horizontalForward.scale(diveBoost));

        return new Vec3(
            movement.x * horizontalDrag,
            Mth.clamp(vertical, STALL_SINK_SPEED, 0.26D),
            movement.z * horizontalDrag
        );
    }

    /**
     * Idle on water: 35% drag, the float correction, only 70% of that kept for the next tick, and
     * pitch and roll relaxing to level.
     */
    private void floatIdleOnWater() {
        Vec3 velocity = this.getDeltaMovement();
        Vec3 movement = new Vec3(velocity.x * 0.65D, waterFloatVelocity(velocity.y), velocity.z * 0.65D);
        this.move(MoverType.SELF, movement);
        this.setDeltaMovement(movement.scale(0.70D));
        this.setAircraftPitch((float) approachDegrees(this.getAircraftPitch(), 0.0D, 2.0D));
        this.setAircraftRoll((float) approachDegrees(this.getAircraftRoll(), 0.0D, 3.0D));
    }

    /**
     * The target is 0.12 below the surface. The correction is 18% of the gap, limited to 0.04 down
     * and 0.075 up. For example, 0.5 under the surface gives a gap of 0.38 and 0.068 up, added to
     * 35% of the current vertical speed.
     */
    private double waterFloatVelocity(double currentYVelocity) {
        double targetY = this.waterSurfaceY() - 0.12D;
        double correction = Mth.clamp((targetY - this.getY()) * 0.18D, -0.04D, 0.075D);
        return currentYVelocity * 0.35D + correction;
    }

    /**
     * Scans every block column under the box, from one block below it to one above, and keeps the
     * highest water top (block y plus fluid height). The x and z upper bounds are exclusive after
     * ceil, so a face on a block boundary adds no extra column.
     */
    private double waterSurfaceY() {
        AABB box = this.getBoundingBox();
        int minX = Mth.floor(box.minX);
        int maxX = Mth.ceil(box.maxX);
        int minY = Mth.floor(box.minY) - 1;
        int maxY = Mth.ceil(box.maxY) + 1;
        int minZ = Mth.floor(box.minZ);
        int maxZ = Mth.ceil(box.maxZ);
        double waterSurface = Double.NEGATIVE_INFINITY;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x < maxX; x++) {
                for (int z = minZ; z < maxZ; z++) {
                    pos.set(x, y, z);
                    var fluidState = this.level().getFluidState(pos);
                    if (fluidState.is(FluidTags.WATER)) {
                        waterSurface = Math.max(waterSurface, y + fluidState.getHeight(this.level(), pos));
                    }
                }
            }
        }

        // With no water found, the top of the bounding box is used as the surface.
        return waterSurface == Double.NEGATIVE_INFINITY ? this.getY() + this.getBbHeight() : waterSurface;
    }

    private boolean isSupportedByWater() {
        return this.isInWater() || this.getFluidHeight(FluidTags.WATER) > 0.0D;
    }

    private Vec3 getAircraftForward() {
        return Vec3.directionFromRotation(-this.getAircraftPitch(), this.getYRot()).normalize();
    }

    private boolean hasThrottleInput() {
        // && binds tighter than ||, so jump alone counts as throttle and the throttle flag counts
        // only while its timeout is live.
        return this.inputJump || this.throttleInput && this.throttleInputTicks <= THROTTLE_INPUT_TIMEOUT;
    }

    private void tickThrottleInput() {
        if (this.throttleInputTicks <= THROTTLE_INPUT_TIMEOUT) {
            this.throttleInputTicks++;
        } else {
            this.throttleInput = false;
        }
    }

    private void spawnEngineParticles() {
        // Client only: smoke needs the synched engine flag and this side's input, with a
        // one-in-five chance each tick. It spawns 1.25 blocks behind the centre and 1.15 to 1.23
        // up, drifting backward.
        if (this.isEngineRunning() && this.hasThrottleInput() && this.random.nextInt(5) == 0) {
            Vec3 forward = Vec3.directionFromRotation(0.0f, this.getYRot()).normalize();
            double x = this.getX() - forward.x * 1.25D;
            double y = this.getY() + 1.15D + this.random.nextDouble() * 0.08D;
            double z = this.getZ() - forward.z * 1.25D;
            this.level().addParticle(ParticleTypes.SMOKE, x, y, z, -forward.x * 0.02D, 0.02D, -forward.z * 0.02D);
        }
    }

    private int getFuelTicks() {
        return this.entityData.get(FUEL_TICKS);
    }

    private void setFuelTicks(int fuelTicks) {
        // Every write is clamped to 0..12000, so over-filling and over-burning are absorbed here.
        this.entityData.set(FUEL_TICKS, Mth.clamp(fuelTicks, 0, MAX_FUEL_TICKS));
    }

    public float getAircraftPitch() {
        return this.entityData.get(AIRCRAFT_PITCH);
    }

    public float getAircraftPitch(float partialTick) {
        // rotLerp takes the short way across ±180°, so a wrap from 179° to -179° does not spin the
        // model.
        return Mth.rotLerp(partialTick, this.aircraftPitchO, this.getAircraftPitch());
    }

    public float getAircraftRoll() {
        return this.entityData.get(AIRCRAFT_ROLL);
    }

    public float getAircraftRoll(float partialTick) {
        return Mth.rotLerp(partialTick, this.aircraftRollO, this.getAircraftRoll());
    }

    public boolean isEngineRunning() {
        return this.entityData.get(ENGINE_RUNNING);
    }

    private void setAircraftPitch(float pitch) {
        this.entityData.set(AIRCRAFT_PITCH, Mth.wrapDegrees(pitch));
    }

    private void setAircraftRoll(float roll) {
        this.entityData.set(AIRCRAFT_ROLL, Mth.wrapDegrees(roll));
    }

    private void setEngineRunning(boolean engineRunning) {
        this.entityData.set(ENGINE_RUNNING, engineRunning);
    }

    /**
     * The menu gets this entity's own slot container and fuel data.
     */
    private void openEngineMenu(ServerPlayer player) {
        player.openMenu(new SimpleMenuProvider(
            (containerId, inventory, ignored) -> new AircraftEngineMenu(
                containerId,
                inventory,
                this.engineInventory,
                this.engineData
            ),
            ENGINE_TITLE
        ));
    }

    /**
     * Refuels only when the tank is empty, so exactly one item is burned at a time and no fuel is
     * lost to the cap.
     */
    private void refuelFromEngineSlot() {
        if (this.getFuelTicks() > 0) {
            return;
        }

        ItemStack fuel = this.engineInventory.getItem(ENGINE_FUEL_SLOT);
        int burnTicks = this.fuelTicksFor(fuel);
        if (burnTicks <= 0) {
            return;
        }

        // The remainder is read before shrinking, since an emptied stack no longer reports its
        // item.
        ItemStackTemplate remainderTemplate = fuel.getItem().getCraftingRemainder();
        ItemStack remainder = remainderTemplate == null ? ItemStack.EMPTY : remainderTemplate.create();
        this.setFuelTicks(this.getFuelTicks() + burnTicks);
        fuel.shrink(1);
        if (fuel.isEmpty()) {
            this.engineInventory.setItem(ENGINE_FUEL_SLOT, remainder);
        }
        this.level().playSound(
            null,
            this.blockPosition(),
            SoundEvents.FURNACE_FIRE_CRACKLE,
            SoundSource.NEUTRAL,
            0.35f,
            1.35f
        );
    }

    /**
     * Empty stacks give 0; otherwise the furnace burn time × 4, capped at a full tank, so non-fuel
     * items give 0 and are rejected by the slot and by interact.
     */
    private int fuelTicksFor(ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        }
        return Math.min(this.level().fuelValues().burnDuration(stack) * FUEL_BURN_MULTIPLIER, MAX_FUEL_TICKS);
    }

    /**
     * Steps at most step degrees toward target along the shorter way around, e.g. 10 toward 0 by
     * 1.5 gives 8.5, and 179 toward -179 moves up across 180 by 1.5.
     */
    private static double approachDegrees(double value, double target, double step) {
        return value + Mth.clamp(Mth.wrapDegrees(target - value), -step, step);
    }
}
