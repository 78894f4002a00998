// Host stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public record RegistryFriendlyByteBuf(ByteBuf source) {
    public boolean readBoolean() { return this.source.readBoolean(); }
    public void writeBoolean(boolean value) { this.source.writeBoolean(value); }
}
