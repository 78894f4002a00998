// Host stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
    private final Map<Identifier, T> values = new LinkedHashMap<>();

    public static <T, V extends T> V register(Registry<T> registry, Identifier id, V value) {
        // Registering an id a second time overwrites the value here, while Minecraft's registries
        // reject duplicate keys.
        registry.values.put(id, value);
        return value;
    }

    public static <T, V extends T> V register(Registry<T> registry, ResourceKey<T> key, V value) {
        return register(registry, key.location(), value);
    }

    public T getValue(Identifier id) { return this.values.get(id); }

    public Identifier getKey(T value) {
        return this.values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
