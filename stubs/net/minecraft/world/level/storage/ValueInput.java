// Host stand-in.
package net.minecraft.world.level.storage;

import java.util.*;
import com.mojang.serialization.Codec;

public final class ValueInput {
    private final Map<String, Object> values;

    ValueInput(Map<String, Object> values) { this.values = values; }

    public int getIntOr(String key, int fallback) {
        return this.values.get(key) instanceof Integer value ? value : fallback;
    }

    public float getFloatOr(String key, float fallback) {
        return this.values.get(key) instanceof Float value ? value : fallback;
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        return Optional.ofNullable(this.values.get(key)).map(codec.decode());
    }
}
