/*
 * After starting the main entrypoint, checks that each colour's entity type is registered under
 * its own path. It also checks that the item registered as aircraft stacks to 1 and that the
 * engine menu type is registered as aircraft_engine.
 */
package fr.zalvilio.aircraft;

import static org.junit.jupiter.api.Assertions.*;

import fr.zalvilio.aircraft.aircraft.AircraftColor;
import fr.zalvilio.aircraft.registry.*;

import net.fabricmc.loader.ExampleHost;
import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

class EntrypointsTest {
    @Test
    void mainRegistersTheTypesItemAndMenu() {
        ExampleHost.start("main");
        for (AircraftColor color : AircraftColor.values()) {
            assertEquals(AircraftEntityTypes.typeFor(color), BuiltInRegistries.ENTITY_TYPE.getValue(AircraftMod.id(color.entityPath())));
        }
        assertEquals(1, BuiltInRegistries.ITEM.getValue(AircraftMod.id("aircraft")).getDefaultMaxStackSize());
        assertEquals(AircraftMenus.AIRCRAFT_ENGINE, BuiltInRegistries.MENU.getValue(AircraftMod.id("aircraft_engine")));
    }
}
