// Host stand-in.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public final class FabricEntityTypeBuilder<T extends Entity> {
    private final Factory<T> factory;
    private EntityDimensions dimensions = EntityDimensions.scalable(0.25F, 0.25F);

    private FabricEntityTypeBuilder(Factory<T> factory) { this.factory = factory; }

    /**
     * The spawn category is ignored here, while Fabric's builder keeps it for the built type.
     */
    public static <T extends Entity> FabricEntityTypeBuilder<T> create(MobCategory category, Factory<T> factory) {
        return new FabricEntityTypeBuilder<>(factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(EntityDimensions dimensions) { this.dimensions = dimensions; return this; }

    // The stand-in tracks no entities for clients.
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) { return this; }
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) { return this; }

    public EntityType<T> build(ResourceKey<EntityType<?>> key) {
        return new EntityType<>(this.factory::create, this.dimensions);
    }

    public interface Factory<T extends Entity> { T create(EntityType<T> type, Level level); }
}
