// Host stand-in.
package net.minecraft.world.level.gameevent;

import net.minecraft.resources.Identifier;

public final class GameEvent {
    public static final Identifier ENTITY_PLACE = Identifier.withDefaultNamespace("entity_place");
}
