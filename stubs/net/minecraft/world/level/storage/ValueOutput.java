// Host stand-in.
package net.minecraft.world.level.storage;

import java.util.*;
import com.mojang.serialization.Codec;

public final class ValueOutput {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) { this.values.put(key, value); }
    public void putFloat(String key, float value) { this.values.put(key, value); }
    public <T> void store(String key, Codec<T> codec, T value) { this.values.put(key, codec.encode().apply(value)); }
    public ValueInput toInput() { return new ValueInput(new HashMap<>(this.values)); }
}
