// Host stand-in.
package net.minecraft.client.renderer.entity;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    AbstractBoatRenderer create(Context context);

    final class Context {
        public ModelPart bakeLayer(ModelLayerLocation location) {
            // An unregistered layer gives NullPointerException here, but IllegalArgumentException
            // in Minecraft.
            return ModelLayerRegistry.LAYERS.get(location).createLayerDefinition().bakeRoot();
        }
    }
}
