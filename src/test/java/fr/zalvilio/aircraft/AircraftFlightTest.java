/*
 * Server-side flight tests on the terrain from World, which has stone for x below 8 and water from
 * x 8. A pilot's last client input supplies forward, back, left, right and jump. Each test checks
 * positions, angles or fuel after a counted number of ticks. The cases are thrust and burn,
 * take-off, tilt limits and levelling, an empty tank, gliding and floating without a pilot, the
 * throttle payload, and save and load.
 */
package fr.zalvilio.aircraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import fr.zalvilio.aircraft.aircraft.*;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class AircraftFlightTest {
    private final ServerLevel level = World.build(new ServerLevel());

    @Test
    void holdingJumpThrustsAlongTheYawAndBurnsFuel() {
        AircraftEntity aircraft = World.fuelled(World.aircraft(this.level, 0.5D, 64.0D), 1000);
        // Yaw 90 faces negative x, so thrust should carry the aircraft west while z stays at 0.5.
        aircraft.setYRot(90.0F);
        World.pilot(aircraft, false, false, false, false, true);
        World.tick(aircraft, 39);
        assertTrue(aircraft.getX() < -10.0D && aircraft.onGround() && aircraft.isEngineRunning());
        // 39 ticks with jump held burn 39 units, from 1000 to 961. Without back input the aircraft
        // stays on the ground at y 64.
        assertEquals(List.of(64.0D, 961), List.of(aircraft.getY(), World.fuel(aircraft)));
        assertEquals(0.5D, aircraft.getZ(), 1.0E-9D);
        aircraft.setDeltaMovement(new Vec3(-2.0D, 0.0D, 0.0D));
        double x = aircraft.getX();
        aircraft.tick();
        // Starting at 2 blocks per tick toward negative x, one tick moves it exactly 0.82 blocks.
        assertEquals(0.82D, x - aircraft.getX(), 1.0E-9D);
    }

    @Test
    void holdingBackTakesOffFromGroundAndWater() {
        // At x 0.5 the aircraft starts on stone, and at x 10.5 on water. In both cases, holding
        // back and jump for 30 ticks must lift it above y 65.
        for (double start : new double[] {0.5D, 10.5D}) {
            AircraftEntity aircraft = World.fuelled(World.aircraft(this.level, start, 64.0D), 1000);
            aircraft.setYRot(-90.0F);
            World.pilot(aircraft, false, true, false, false, true);
            World.tick(aircraft, 30);
            assertTrue(aircraft.getY() > 65.0D);
        }
    }

    @Test
    void inTheAirTheControlsTiltWithinLimitsAndLevelOut() {
        AircraftEntity aircraft = World.fuelled(World.aircraft(this.level, 0.5D, 90.0D), 1000);
        ServerPlayer pilot = World.pilot(aircraft, false, true, true, false, true);
        World.tick(aircraft, 30);
        // After 30 ticks of back and left in mid-air, pitch and roll both read 28 degrees.
        assertEquals(List.of(28.0F, 28.0F), List.of(aircraft.getAircraftPitch(), aircraft.getAircraftRoll()));
        // Left input also turns the yaw below -40.
        assertTrue(aircraft.getYRot() < -40.0F);
        // Input arguments are forward, back, left, right, jump, so this holds forward, right and
        // jump.
        pilot.setLastClientInput(new Input(true, false, false, true, true));
        World.tick(aircraft, 40);
        // Forty ticks of forward and right bring pitch to -24 and roll to -28.
        assertEquals(List.of(-24.0F, -28.0F), List.of(aircraft.getAircraftPitch(), aircraft.getAircraftRoll()));
        pilot.setLastClientInput(new Input(false, false, false, false, true));
        // With only jump held, 60 ticks return both angles to 0.
        World.tick(aircraft, 60);
        assertEquals(List.of(0.0F, 0.0F), List.of(aircraft.getAircraftPitch(), aircraft.getAircraftRoll()));
    }

    @Test
    void anEmptyTankGivesNoThrust() {
        AircraftEntity aircraft = World.fuelled(World.aircraft(this.level, 0.5D, 64.0D), 2);
        World.pilot(aircraft, false, false, false, false, true);
        // Two ticks with throttle use both units, and the engine still reads as running.
        World.tick(aircraft, 2);
        assertTrue(aircraft.isEngineRunning());
        // Position and speed are reset so that any later movement could only come from thrust.
        aircraft.setPos(0.5D, 64.0D, 0.5D);
        aircraft.setDeltaMovement(Vec3.ZERO);
        World.tick(aircraft, 5);
        // With the tank empty, five more ticks leave the engine off and x unchanged.
        assertFalse(aircraft.isEngineRunning());
        assertEquals(0.5D, aircraft.getX(), 1.0E-9D);
    }

    @Test
    void unpilotedItGlidesDownAndFloatsOnWater() {
        AircraftEntity glider = World.aircraft(this.level, 0.5D, 70.0D);
        for (double y = 70.0D; y > 64.0D; y = glider.getY()) {
            glider.tick();
            // Each tick without a pilot lowers y by more than 0 and by at most 0.24, until the
            // aircraft reaches the ground at 64.
            assertTrue(glider.getY() < y && glider.getY() >= y - 0.24D - 1.0E-9D);
        }
        AircraftEntity floating = World.aircraft(this.level, 10.5D, 64.5D);
        World.tick(floating, 80);
        // On water at x 10.5, the aircraft settles near y 63.77 after 80 ticks.
        assertEquals(63.77D, floating.getY(), 0.01D);
    }

    @Test
    void aThrottlePayloadFromThePilotThrustsForSixTicks() {
        AircraftEntity aircraft = World.fuelled(World.aircraft(this.level, 0.5D, 64.0D), 1000);
        ServerPlayer pilot = World.pilot(aircraft, false, false, false, false, false);
        // A payload from a player who is not riding gives no thrust, so fuel stays at 1000.
        this.receive(World.player(this.level, ItemStack.EMPTY), true);
        World.tick(aircraft, 3);
        assertEquals(1000, World.fuel(aircraft));
        this.receive(pilot, true);
        // From the pilot, one true payload burns 6 units over the next 10 ticks, from 1000 to 994.
        World.tick(aircraft, 10);
        assertEquals(994, World.fuel(aircraft));
    }

    @Test
    void saveAndLoadKeepFuelAnglesAndEngineSlot() {
        AircraftEntity aircraft = World.fuelled(World.aircraft(this.level, 0.5D, 90.0D), 5000);
        World.pilot(aircraft, false, true, true, false, false);
        World.tick(aircraft, 3);
        World.engineSlot(aircraft).set(new ItemStack(Items.COAL, 3));
        AircraftEntity copy = this.saveAndLoad(aircraft);
        ItemStack slot = World.engineSlot(copy).getItem();
        // The loaded copy must match pitch, roll, the fuel of 5000 and the 3 coal in the slot.
        assertEquals(List.of(aircraft.getAircraftPitch(), aircraft.getAircraftRoll(), 5000, Items.COAL, 3),
                List.of(copy.getAircraftPitch(), copy.getAircraftRoll(), World.fuel(copy), slot.getItem(), slot.getCount()));
        // Loading 20000 fuel gives 12000, so loading caps fuel at the tank size.
        assertEquals(12000, World.fuel(World.fuelled(copy, 20000)));
    }

    private void receive(ServerPlayer sender, boolean throttle) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        AircraftControlPayload.CODEC.encode(buffer, new AircraftControlPayload(throttle));
        // The payload goes through the codec's encode and decode before the server handler sees
        // it, so the codec is exercised too.
        ServerPlayNetworking.receive(AircraftControlPayload.CODEC.decode(buffer), sender);
    }

    private AircraftEntity saveAndLoad(AircraftEntity aircraft) {
        ValueOutput output = new ValueOutput();
        aircraft.saveWithoutId(output);
        // A fresh aircraft receives the save, so every checked value comes from the saved data.
        AircraftEntity copy = World.aircraft(this.level, 0.5D, 64.0D);
        copy.load(output.toInput());
        return copy;
    }
}
