/*
 * Registers the aircraft engine menu type under the mod's namespace. register() only logs, but
 * calling it loads the class and so runs the registration.
 */
package fr.zalvilio.aircraft.registry;

import fr.zalvilio.aircraft.AircraftMod;
import fr.zalvilio.aircraft.aircraft.AircraftEngineMenu;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public final class AircraftMenus {
    public static final MenuType<AircraftEngineMenu> AIRCRAFT_ENGINE = Registry.register(
            BuiltInRegistries.MENU,
            AircraftMod.id("aircraft_engine"),
            new MenuType<>(AircraftEngineMenu::new, FeatureFlags.VANILLA_SET));

    private AircraftMenus() {
    }

    public static void register() {
        AircraftMod.LOGGER.debug("Menus Aircraft enregistres.");
    }
}
