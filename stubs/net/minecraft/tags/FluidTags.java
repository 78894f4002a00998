// Host stand-in.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public final class FluidTags {
    public static final Identifier WATER = Identifier.withDefaultNamespace("water");
}
