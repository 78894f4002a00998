// Host stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public abstract class AbstractBoatRenderer {
    protected float shadowRadius;
    private final Identifier texture;

    protected AbstractBoatRenderer(EntityRendererProvider.Context context, Identifier texture) { this.texture = texture; }

    protected abstract EntityModel<BoatRenderState> model();

    public Identifier texture() { return this.texture; }
    public BoatRenderState createRenderState() { return new BoatRenderState(); }

    public void extractRenderState(AbstractBoat boat, BoatRenderState state, float partialTick) {
        state.yRot = boat.getYRot();
        state.ageInTicks = boat.tickCount + partialTick;
    }

    /**
     * Poses the model and returns its root instead of drawing it, as Minecraft's renderer would.
     */
    public ModelPart render(BoatRenderState state) { this.model().setupAnim(state); return this.model().root(); }
}
