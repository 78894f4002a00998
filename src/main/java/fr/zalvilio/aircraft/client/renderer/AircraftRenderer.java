/*
 * Draws aircraft through the boat renderer, with AircraftModel and the colour's texture in place
 * of the boat's own. Each frame it copies pitch, roll and engine state from the entity into
 * AircraftRenderState, where they travel with the rest of the render state.
 */
package fr.zalvilio.aircraft.client.renderer;

import fr.zalvilio.aircraft.aircraft.AircraftColor;
import fr.zalvilio.aircraft.aircraft.AircraftEntity;
import fr.zalvilio.aircraft.client.model.AircraftModel;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.AbstractBoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

/**
 * Renderer des aircraft, avec la texture de leur couleur et une structure
 * d'avion personnalisee.
 */
public final class AircraftRenderer extends AbstractBoatRenderer {
    private final AircraftModel model;

    public AircraftRenderer(EntityRendererProvider.Context context, AircraftColor color) {
        super(context, color.entityTexture());
        this.model = new AircraftModel(context.bakeLayer(AircraftModel.LAYER_LOCATION));
        this.shadowRadius = 0.8F;
    }

    @Override
    protected EntityModel<BoatRenderState> model() {
        return this.model;
    }

    @Override
    public BoatRenderState createRenderState() {
        // Returning the subclass here is what lets extractRenderState fill the extra fields below.
        return new AircraftRenderState();
    }

    @Override
    public void extractRenderState(AbstractBoat boat, BoatRenderState state, float partialTick) {
        super.extractRenderState(boat, state, partialTick);
        // If the entity or the state is of another type, only the boat fields set by super are
        // filled.
        if (boat instanceof AircraftEntity aircraft && state instanceof AircraftRenderState aircraftState) {
            // Pitch and roll are taken for partialTick, the fraction of the current tick being
            // drawn.
            aircraftState.pitch = aircraft.getAircraftPitch(partialTick);
            aircraftState.roll = aircraft.getAircraftRoll(partialTick);
            aircraftState.engineRunning = aircraft.isEngineRunning();
        }
    }
}
