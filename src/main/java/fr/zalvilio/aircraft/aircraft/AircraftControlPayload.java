/*
 * Carries one throttle flag from client to server. CODEC encodes it as a single boolean, and ID
 * binds it to aircraft:aircraft_control, the type the mod's receiver listens on.
 */
package fr.zalvilio.aircraft.aircraft;

import fr.zalvilio.aircraft.AircraftMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record AircraftControlPayload(boolean throttle) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<AircraftControlPayload> ID =
            new CustomPacketPayload.Type<>(AircraftMod.id("aircraft_control"));

    public static final StreamCodec<RegistryFriendlyByteBuf, AircraftControlPayload> CODEC = CustomPacketPayload.codec(
            (payload, buffer) -> payload.write(buffer),
            buffer -> new AircraftControlPayload(buffer)
    );

    /**
     * Decoding side of CODEC: reads the one boolean that write emits, so the two must stay in
     * step.
     */
    public AircraftControlPayload(RegistryFriendlyByteBuf buffer) {
        this(buffer.readBoolean());
    }

    private void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeBoolean(this.throttle);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
