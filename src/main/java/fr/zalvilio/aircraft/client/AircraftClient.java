/*
 * Client setup for the aircraft: registers the model layer, one renderer per colour entity type
 * with that colour's texture, and the screen for the engine menu. An end-of-tick hook then reads
 * the jump key while the local player rides an aircraft. It applies the key as throttle on the
 * local entity and forwards it to the server.
 */
package fr.zalvilio.aircraft.client;

import fr.zalvilio.aircraft.AircraftMod;
import fr.zalvilio.aircraft.aircraft.AircraftColor;
import fr.zalvilio.aircraft.aircraft.AircraftControlPayload;
import fr.zalvilio.aircraft.aircraft.AircraftEntity;
import fr.zalvilio.aircraft.client.gui.AircraftEngineScreen;
import fr.zalvilio.aircraft.client.model.AircraftModel;
import fr.zalvilio.aircraft.client.renderer.AircraftRenderer;
import fr.zalvilio.aircraft.registry.AircraftEntityTypes;
import fr.zalvilio.aircraft.registry.AircraftMenus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.entity.Entity;

/**
 * Point d'entree client : rendus, ecrans et envoi des commandes de vol.
 */
public final class AircraftClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The layer must be registered here so that AircraftRenderer can bake
        // AircraftModel.LAYER_LOCATION when it is constructed.
        ModelLayerRegistry.registerModelLayer(AircraftModel.LAYER_LOCATION, AircraftModel::createBodyLayer);
        EntityRendererRegistry.register(AircraftEntityTypes.AIRCRAFT, context -> new AircraftRenderer(context, AircraftColor.RED));
        EntityRendererRegistry.register(AircraftEntityTypes.AIRCRAFT_GREEN, context -> new AircraftRenderer(context, AircraftColor.GREEN));
        EntityRendererRegistry.register(AircraftEntityTypes.AIRCRAFT_BLUE, context -> new AircraftRenderer(context, AircraftColor.BLUE));
        EntityRendererRegistry.register(AircraftEntityTypes.AIRCRAFT_CYAN, context -> new AircraftRenderer(context, AircraftColor.CYAN));
        EntityRendererRegistry.register(AircraftEntityTypes.AIRCRAFT_MAGENTA, context -> new AircraftRenderer(context, AircraftColor.MAGENTA));
        EntityRendererRegistry.register(AircraftEntityTypes.AIRCRAFT_YELLOW, context -> new AircraftRenderer(context, AircraftColor.YELLOW));
        MenuScreens.register(AircraftMenus.AIRCRAFT_ENGINE, AircraftEngineScreen::new);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // There is no player until a world is joined, so the hook does nothing before then.
            if (client.player == null) {
                return;
            }
            Entity vehicle = client.player.getVehicle();
            if (vehicle instanceof AircraftEntity aircraft) {
                // Jump is the throttle key. The value is sent on every tick while mounted, not
                // only when it changes, so releasing the key reaches the server as false on the
                // next tick.
                boolean throttleDown = client.options.keyJump.isDown();
                aircraft.setThrottleInput(throttleDown);
                // canSend is false when the server has not registered this payload channel; the
                // input then only affects the local entity.
                if (ClientPlayNetworking.canSend(AircraftControlPayload.ID)) {
                    ClientPlayNetworking.send(new AircraftControlPayload(throttleDown));
                }
            }
        });
        AircraftMod.LOGGER.info("Aircraft client initialise.");
    }
}
