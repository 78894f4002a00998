// Host stand-in.
package net.minecraft.client.model.geom.builders;

// The stand-in draws nothing, so neither boxes nor positions are kept.
public final class CubeListBuilder {
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) { return this; }
}
