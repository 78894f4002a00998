package fr.zalvilio.aircraft;

import static org.junit.jupiter.api.Assertions.*;

import fr.zalvilio.aircraft.aircraft.AircraftColor;
import fr.zalvilio.aircraft.client.model.AircraftModel;
import fr.zalvilio.aircraft.registry.*;

import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

class EntrypointsTest {
    @Test
    void mainRegistersTheTypesItemMenuAndPayload() {
        ExampleHost.start("main");
        for (AircraftColor color : AircraftColor.values()) {
            assertEquals(AircraftEntityTypes.typeFor(color), BuiltInRegistries.ENTITY_TYPE.getValue(AircraftMod.id(color.itemPath())));
        }
        assertEquals(1, BuiltInRegistries.ITEM.getValue(AircraftMod.id("aircraft")).getDefaultMaxStackSize());
        assertEquals(AircraftMenus.AIRCRAFT_ENGINE, BuiltInRegistries.MENU.getValue(AircraftMod.id("aircraft_engine")));
        assertTrue(PayloadTypeRegistry.serverboundPlay().codecs.containsKey(AircraftMod.id("aircraft_control")));
    }

    @Test
    void clientRegistersTheRenderersLayerAndScreen() {
        ExampleHost.start("main");
        ExampleHost.start("client");
        assertEquals(6, EntityRendererRegistry.PROVIDERS.size());
        assertTrue(ModelLayerRegistry.LAYERS.containsKey(AircraftModel.LAYER_LOCATION));
        assertTrue(MenuScreens.SCREENS.containsKey(AircraftMenus.AIRCRAFT_ENGINE));
    }
}
