/*
 * Defines a boxy aircraft mesh on a 128 by 64 texture and poses it from the render state. The body
 * is the parent of the wings, tail and propeller, so pitch and roll set on the body carry all of
 * them. setupAnim adds tilt and propeller spin only when the state is an AircraftRenderState. A
 * plain BoatRenderState gets nothing beyond the base call.
 */
package fr.zalvilio.aircraft.client.model;

import fr.zalvilio.aircraft.AircraftMod;
import fr.zalvilio.aircraft.client.renderer.AircraftRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.BoatRenderState;

/**
 * Modele de l'avion : fuselage, ailes, queue et helice.
 */
public final class AircraftModel extends EntityModel<BoatRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(AircraftMod.id("aircraft"), "main");
    private final ModelPart body;
    private final ModelPart propeller;

    public AircraftModel(ModelPart root) {
        super(root);
        // The propeller is looked up under body, not the root, which is where createBodyLayer adds
        // it. getChild throws if a name does not match.
        this.body = root.getChild("body");
        this.propeller = this.body.getChild("propeller");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The fuselage spans x -4 to 4, y -8 to 0 and z -16 to 16 about a pivot 20 units down.
        PartDefinition body = mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create()
            .texOffs(0, 0).addBox(-4.0F, -8.0F, -16.0F, 8.0F, 8.0F, 32.0F), PartPose.offset(0.0F, 20.0F, 0.0F));
        // PartPose.ZERO puts the wings and tail at the body's pivot, so they follow its rotations
        // exactly.
        body.addOrReplaceChild("wings", CubeListBuilder.create()
            .texOffs(0, 40).addBox(-24.0F, -2.0F, -4.0F, 48.0F, 2.0F, 10.0F), PartPose.ZERO);
        body.addOrReplaceChild("tail", CubeListBuilder.create()
            .texOffs(0, 52).addBox(-8.0F, -3.0F, -16.0F, 16.0F, 1.0F, 5.0F)
            .texOffs(42, 52).addBox(-0.5F, -12.0F, -16.0F, 1.0F, 9.0F, 5.0F), PartPose.ZERO);
        // The pivot sits at z 16, the fuselage's end, and y -4, its vertical middle. Turning zRot
        // therefore spins the 14-wide blade about the fuselage's long axis.
        body.addOrReplaceChild("propeller", CubeListBuilder.create()
            .texOffs(80, 0).addBox(-7.0F, -1.0F, 0.0F, 14.0F, 2.0F, 1.0F), PartPose.offset(0.0F, -4.0F, 16.0F));
        // The highest texture offsets used are u 80 for the propeller and v 52 for the tail, both
        // inside the 128 by 64 size.
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(BoatRenderState state) {
        // The base call resets the parts to their default pose, so the tilts below are applied
        // fresh each frame and do not accumulate.
        super.setupAnim(state);
        if (state instanceof AircraftRenderState aircraftState) {
            // Positive pitch is nose up, a negative turn about the model's x axis.
            this.body.xRot = (float) Math.toRadians(-aircraftState.pitch);
            // Roll is converted from degrees to radians without a sign change, unlike pitch.
            this.body.zRot = (float) Math.toRadians(aircraftState.roll);
            // The angle grows by 1.5 radians per tick of age. It is set to 0 when the engine
            // stops, so the blade snaps back instead of freezing.
            this.propeller.zRot = aircraftState.engineRunning ? state.ageInTicks * 1.5F : 0.0F;
        }
    }
}
