// Host stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent FURNACE_FIRE_CRACKLE =
            new SoundEvent(Identifier.withDefaultNamespace("block.furnace.fire_crackle"));
}
