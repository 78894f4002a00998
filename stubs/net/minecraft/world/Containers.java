// Host stand-in.
package net.minecraft.world;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class Containers {
    // The stand-in has no item entities: each filled slot is dropped into the level's events.
    public static void dropContents(Level level, Entity entity, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            if (!container.getItem(slot).isEmpty()) {
                level.events.add(container.getItem(slot));
            }
        }
    }
}
