/*
 * Sets up the mod at load. It registers entity types, items and menus, then declares the
 * client-to-server control payload and a server handler that applies the payload's throttle flag
 * to the aircraft the sending player rides. The id helper builds identifiers in the mod namespace,
 * which the payload type also uses.
 */
package fr.zalvilio.aircraft;

import fr.zalvilio.aircraft.aircraft.AircraftControlPayload;
import fr.zalvilio.aircraft.aircraft.AircraftEntity;
import fr.zalvilio.aircraft.registry.AircraftEntityTypes;
import fr.zalvilio.aircraft.registry.AircraftItems;
import fr.zalvilio.aircraft.registry.AircraftMenus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AircraftMod implements ModInitializer {
    public static final String MOD_ID = "aircraft";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        AircraftEntityTypes.register();
        AircraftItems.register();
        AircraftMenus.register();

        PayloadTypeRegistry.serverboundPlay().register(AircraftControlPayload.ID, AircraftControlPayload.CODEC);
        // Runs for each received payload. Packets from players who are not riding an
        // AircraftEntity are dropped with no effect.
        ServerPlayNetworking.registerGlobalReceiver(AircraftControlPayload.ID, (payload, context) -> {
            Entity vehicle = context.player().getVehicle();
            if (vehicle instanceof AircraftEntity aircraft && aircraft.hasPassenger(context.player())) {
                aircraft.setThrottleInput(payload.throttle());
            }
        });

        LOGGER.info("Aircraft 26.1.2 charge.");
    }

    /**
     * For example, id("aircraft_control") yields aircraft:aircraft_control.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
