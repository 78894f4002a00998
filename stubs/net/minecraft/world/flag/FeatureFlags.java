// Host stand-in.
package net.minecraft.world.flag;

import java.util.Set;
import net.minecraft.resources.Identifier;

public final class FeatureFlags {
    public static final Set<Identifier> VANILLA_SET = Set.of(Identifier.withDefaultNamespace("vanilla"));
}
