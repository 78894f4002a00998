// Host stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public record EntityDimensions(float width, float height) {
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height); }

    public AABB makeBoundingBox(Vec3 pos) {
        double half = this.width / 2.0D;
        return new AABB(pos.x - half, pos.y, pos.z - half, pos.x + half, pos.y + this.height, pos.z + half);
    }
}
