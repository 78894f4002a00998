/*
 * Registers one entity type per aircraft colour and maps colours to those types. All of them share
 * the AircraftEntity constructor and the same size and tracking settings. Registration runs in the
 * static field initialisers, so the first use of the class, such as a call to register() or
 * randomType, performs it.
 */
package fr.zalvilio.aircraft.registry;

import fr.zalvilio.aircraft.AircraftMod;
import fr.zalvilio.aircraft.aircraft.AircraftColor;
import fr.zalvilio.aircraft.aircraft.AircraftEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Types d'entite des variantes de couleur de l'avion.
 */
public final class AircraftEntityTypes {
    public static final Identifier AIRCRAFT_ID = AircraftMod.id("aircraft");
    /**
     * Each colour type is registered during static init under the id given by that colour's
     * entityPath().
     */
    public static final EntityType<AircraftEntity> AIRCRAFT = register(AircraftColor.RED);
    public static final EntityType<AircraftEntity> AIRCRAFT_GREEN = register(AircraftColor.GREEN);
    public static final EntityType<AircraftEntity> AIRCRAFT_BLUE = register(AircraftColor.BLUE);
    public static final EntityType<AircraftEntity> AIRCRAFT_CYAN = register(AircraftColor.CYAN);
    public static final EntityType<AircraftEntity> AIRCRAFT_MAGENTA = register(AircraftColor.MAGENTA);
    public static final EntityType<AircraftEntity> AIRCRAFT_YELLOW = register(AircraftColor.YELLOW);

    private AircraftEntityTypes() {
    }

    /**
     * This method only logs. Its effect is to force class initialisation, which runs the six
     * register(color) calls above.
     */
    public static void register() {
        AircraftMod.LOGGER.debug("Entites Aircraft enregistrees.");
    }

    public static EntityType<AircraftEntity> randomType(RandomSource random) {
        AircraftColor[] colors = AircraftColor.values();
        // nextInt(length) returns 0 to length-1, so the index always stays in bounds and each
        // colour is equally likely.
        return typeFor(colors[random.nextInt(colors.length)]);
    }

    public static EntityType<AircraftEntity> typeFor(AircraftColor color) {
        // A switch expression over the enum with no default must name every constant, so adding a
        // colour without a type here fails to compile.
        return switch (color) {
            case RED -> AIRCRAFT;
            case GREEN -> AIRCRAFT_GREEN;
            case BLUE -> AIRCRAFT_BLUE;
            case CYAN -> AIRCRAFT_CYAN;
            case MAGENTA -> AIRCRAFT_MAGENTA;
            case YELLOW -> AIRCRAFT_YELLOW;
        };
    }

    private static EntityType<AircraftEntity> register(AircraftColor color) {
        // The id comes from the colour's entityPath. The same id backs both the registry entry and
        // the builder's key, so the two cannot disagree.
        Identifier entityId = AircraftMod.id(color.entityPath());
        ResourceKey<EntityType<?>> entityKey = ResourceKey.create(Registries.ENTITY_TYPE, entityId);
        FabricEntityTypeBuilder.Factory<AircraftEntity> factory = AircraftEntity::new;
        return Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                entityId,
                FabricEntityTypeBuilder.create(MobCategory.MISC, factory)
                        .dimensions(EntityDimensions.scalable(1.7F, 0.7F))
                        .trackRangeBlocks(96)
                        .trackedUpdateRate(1)
                        .build(entityKey));
    }
}
