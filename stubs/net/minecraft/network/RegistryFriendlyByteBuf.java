// Host stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public final class RegistryFriendlyByteBuf {
    private final ByteBuf source;

    public RegistryFriendlyByteBuf(ByteBuf source) { this.source = source; }
    public boolean readBoolean() { return this.source.readBoolean(); }
    public void writeBoolean(boolean value) { this.source.writeBoolean(value); }
}
