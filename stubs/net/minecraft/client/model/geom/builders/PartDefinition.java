// Host stand-in.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public final class PartDefinition {
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    /**
     * Cubes and pose are dropped, and a replaced part loses its children, which Minecraft carries
     * over to the new part.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition();
        this.children.put(name, child);
        return child;
    }

    public ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        this.children.forEach((name, child) -> baked.put(name, child.bake()));
        return new ModelPart(baked);
    }
}
