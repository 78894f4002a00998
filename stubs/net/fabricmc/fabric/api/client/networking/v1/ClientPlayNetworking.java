// Host stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    // The server's player for this client's connection.
    public static ServerPlayer connection;

    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        return PayloadTypeRegistry.serverboundPlay().codecs.containsKey(type.id());
    }

    @SuppressWarnings("unchecked")
    public static void send(CustomPacketPayload payload) {
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>)
                PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, payload);
        // Unlike Fabric, which sends over the network, this stub decodes locally and hands the
        // payload straight to the static server player.
        ServerPlayNetworking.receive(codec.decode(buffer), connection);
    }
}
