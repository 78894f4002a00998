// Host stand-in.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
    public static final Predicate<Entity> CAN_BE_PICKED = entity -> entity.isAlive() && entity.isPickable();
}
