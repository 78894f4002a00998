/*
 * Client-side tests that run a server aircraft and a client aircraft side by side, copying synced
 * entity data from the first into the second with packAll and assignValues. They check four
 * things. The end-of-tick hook sends the jump key as throttle only while the local player rides.
 * Each colour's renderer uses its own texture, and the model follows interpolated pitch, roll and
 * engine state. Smoke needs both fuel and throttle. The item is inserted after the oak boat in the
 * tools tab.
 */
package fr.zalvilio.aircraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import fr.zalvilio.aircraft.aircraft.*;
import fr.zalvilio.aircraft.client.renderer.*;
import fr.zalvilio.aircraft.registry.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class AircraftClientTest {
    @Test
    void theEndOfEachClientTickSendsTheJumpKeyAsThrottle() {
        AircraftEntity served = World.fuelled(World.aircraft(World.build(new ServerLevel()), 0.5D, 64.0D), 1000);
        // Payloads sent from the client reach this player, who rides the server aircraft with no
        // keys held, so any fuel burn comes from the client's throttle.
        ClientPlayNetworking.connection = World.pilot(served, false, false, false, false, false);
        AircraftEntity aircraft = World.aircraft(World.build(new Level(true)), 0.5D, 64.0D);
        // Copies every synced data value from the server aircraft to the client one, as entity
        // tracking would.
        aircraft.getEntityData().assignValues(served.getEntityData().packAll());
        Minecraft client = new Minecraft();
        client.options.keyJump.setDown(true);
        // There is no local player yet, so the hook sends nothing.
        this.endTick(client, served);
        client.player = new LocalPlayer(aircraft.level());
        // A player who is not riding sends no throttle either, so fuel is still 1000.
        this.endTick(client, served);
        assertEquals(1000, World.fuel(served));
        client.player.startRiding(aircraft);
        this.endTick(client, served);
        // Riding with jump held burns one unit on the next server tick, taking fuel from 1000 to
        // 999.
        assertEquals(999, World.fuel(served));
        client.options.keyJump.setDown(false);
        // On the tick after jump is released, fuel stays at 999, so the release ends the burn at
        // once.
        this.endTick(client, served);
        assertEquals(999, World.fuel(served));
    }

    @Test
    void eachColourIsDrawnWithItsTextureAndTheModelFollowsTheState() {
        for (AircraftColor color : AircraftColor.values()) {
            AircraftRenderer renderer = this.renderer(color);
            assertEquals(color.entityTexture(), renderer.texture());
            // Also requires each texture file to exist on the test classpath under
            // /assets/aircraft.
            assertNotNull(this.getClass().getResource("/assets/aircraft/" + color.entityTexture().path()));
        }
        AircraftEntity aircraft = World.fuelled(World.aircraft(World.build(new ServerLevel()), 0.5D, 90.0D), 1000);
        World.pilot(aircraft, false, true, true, false, true);
        // Two ticks of back and left input tilt the aircraft. The pitch is read before one more
        // tick so that the render can be checked halfway between the two ticks.
        World.tick(aircraft, 2);
        float pitch = aircraft.getAircraftPitch();
        aircraft.tick();
        AircraftRenderer renderer = this.renderer(AircraftColor.BLUE);
        AircraftRenderState state = (AircraftRenderState) renderer.createRenderState();
        renderer.extractRenderState(aircraft, state, 0.5F);
        // With a partial tick of 0.5, the state's pitch is the midpoint of the previous and
        // current pitch.
        assertEquals((pitch + aircraft.getAircraftPitch()) / 2.0F, state.pitch, 1.0E-5F);
        ModelPart body = renderer.render(state).getChild("body");
        assertEquals(Math.toRadians(-state.pitch), body.xRot, 1.0E-5D);
        assertEquals(Math.toRadians(state.roll), body.zRot, 1.0E-5D);
        // With the engine running, the propeller angle comes from ageInTicks times 1.5 and is
        // expected to be nonzero.
        assertNotEquals(0.0F, body.getChild("propeller").zRot);
        state.engineRunning = false;
        assertEquals(0.0F, renderer.render(state).getChild("body").getChild("propeller").zRot);
    }

    @Test
    void aRunningEngineWithThrottleSmokes() {
        // The three cases are a full tank with throttle, which smokes; an empty tank with
        // throttle, which does not; and a full tank without throttle, which does not.
        assertEquals(List.of(true, false, false), List.of(this.smokes(1000, true), this.smokes(0, true), this.smokes(1000, false)));
    }

    @Test
    void theItemFollowsTheOakBoatInTheToolsTab() {
        // These are the tab's existing entries, and the listener must insert the aircraft between
        // them.
        CreativeModeTabEvents.Output output = new CreativeModeTabEvents.Output(new ArrayList<>(List.of(Items.OAK_BOAT, Items.BUCKET)));
        CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB,
                Identifier.withDefaultNamespace("tools_and_utilities"))).invoker().modifyOutput(output);
        assertEquals(List.of(Items.OAK_BOAT, AircraftItems.AIRCRAFT, Items.BUCKET), output.items);
    }

    private void endTick(Minecraft client, AircraftEntity served) {
        // Runs the registered client tick listeners, then one server tick so that the server acts
        // on any payload they sent.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        served.tick();
    }

    private AircraftRenderer renderer(AircraftColor color) {
        // Creates the renderer from the provider registered for that colour's entity type.
        return (AircraftRenderer) EntityRendererRegistry.PROVIDERS.get(AircraftEntityTypes.typeFor(color))
                .create(new EntityRendererProvider.Context());
    }

    private boolean smokes(int fuel, boolean throttle) {
        // The server aircraft ticks once with the given fuel before its synced data is copied to
        // the client aircraft. The client aircraft then ticks 100 times with jump held or
        // released. Smoke shows up as a recorded level event.
        AircraftEntity served = World.fuelled(World.aircraft(new ServerLevel(), 0.5D, 90.0D), fuel);
        served.tick();
        AircraftEntity aircraft = World.aircraft(new Level(true), 0.5D, 90.0D);
        aircraft.getEntityData().assignValues(served.getEntityData().packAll());
        aircraft.setJumpInput(throttle);
        World.tick(aircraft, 100);
        return aircraft.level().events.contains(ParticleTypes.SMOKE);
    }
}
