// Host stand-in.
package net.minecraft.client.renderer.entity.state;

public class BoatRenderState {
    public float yRot;
    public float ageInTicks;
}
