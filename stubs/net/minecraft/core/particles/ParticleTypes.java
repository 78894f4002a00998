// Host stand-in.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier SMOKE = Identifier.withDefaultNamespace("smoke");
}
