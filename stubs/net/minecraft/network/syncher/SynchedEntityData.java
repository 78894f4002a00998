// Host stand-in.
package net.minecraft.network.syncher;

import java.util.*;

public final class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }

    /**
     * The owner class is ignored, so all classes draw ids from one shared counter, while Minecraft
     * numbers them per entity class hierarchy.
     */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) {
        return new EntityDataAccessor<>(nextId++);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) { return (T) this.values.get(accessor.id()); }
    public <T> void set(EntityDataAccessor<T> accessor, T value) { this.values.put(accessor.id(), value); }

    // What the host's entity-data packet carries to the client: each value by its id.
    public Map<Integer, Object> packAll() { return new HashMap<>(this.values); }
    public void assignValues(Map<Integer, Object> packed) { this.values.putAll(packed); }

    public static final class Builder {
        private final Map<Integer, Object> values = new HashMap<>();

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            this.values.put(accessor.id(), value);
            return this;
        }

        public SynchedEntityData build() { return new SynchedEntityData(this.values); }
    }
}
