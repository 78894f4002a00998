package fr.zalvilio.aircraft.client.renderer;

import net.minecraft.client.renderer.entity.state.BoatRenderState;

/**
 * Etat transporte entre le monde et le thread de rendu pour un aircraft.
 */
public final class AircraftRenderState extends BoatRenderState {
    /**
     * These are filled per frame from the entity, with interpolation by partial tick.
     */
    public float pitch;
    public float roll;
    public boolean engineRunning;
}
