// Host stand-in.
package net.minecraft.network.syncher;

// Entity data keeps values as they are, so a serializer is just the value's type.
public final class EntityDataSerializers {
    public static final Class<Integer> INT = Integer.class;
    public static final Class<Float> FLOAT = Float.class;
    public static final Class<Boolean> BOOLEAN = Boolean.class;
}
