/*
 * Registers the aircraft item, which stacks to one and is uncommon, and on register() places it in
 * the vanilla tools and utilities creative tab right after the oak boat. The item itself is
 * registered during class initialisation, which the register() call triggers.
 */
package fr.zalvilio.aircraft.registry;

import fr.zalvilio.aircraft.AircraftMod;
import fr.zalvilio.aircraft.aircraft.AircraftItem;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

/**
 * Items explicites du mod Aircraft.
 */
public final class AircraftItems {
    private static final ResourceKey<Item> AIRCRAFT_KEY = key("aircraft");
    private static final ResourceKey<CreativeModeTab> TOOLS_TAB =
            vanillaTab("tools_and_utilities");

    /**
     * setId receives the same key that is used for registration, so the properties and the
     * registry entry name the same item.
     */
    public static final Item AIRCRAFT = Registry.register(
            BuiltInRegistries.ITEM,
            AIRCRAFT_KEY,
            new AircraftItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.UNCOMMON)
                    .setId(AIRCRAFT_KEY)));

    private AircraftItems() {
    }

    public static void register() {
        // The tab is addressed by a vanilla-namespace key, because the tab belongs to the base
        // game and not to this mod.
        CreativeModeTabEvents.modifyOutputEvent(TOOLS_TAB)
                .register(entries -> entries.insertAfter(Items.OAK_BOAT, AIRCRAFT));
        AircraftMod.LOGGER.debug("Objets Aircraft enregistres.");
    }

    private static ResourceKey<Item> key(String path) {
        return ResourceKey.create(Registries.ITEM, AircraftMod.id(path));
    }

    private static ResourceKey<CreativeModeTab> vanillaTab(String path) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(path));
    }
}
