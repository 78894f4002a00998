// Host stand-in.
package net.minecraft.world.phys;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AABB inflate(double amount) {
        return new AABB(this.minX - amount, this.minY - amount, this.minZ - amount,
                this.maxX + amount, this.maxY + amount, this.maxZ + amount);
    }

    public AABB expandTowards(Vec3 direction) {
        return new AABB(this.minX + Math.min(0.0D, direction.x), this.minY + Math.min(0.0D, direction.y),
                this.minZ + Math.min(0.0D, direction.z), this.maxX + Math.max(0.0D, direction.x),
                this.maxY + Math.max(0.0D, direction.y), this.maxZ + Math.max(0.0D, direction.z));
    }

    public boolean contains(Vec3 point) {
        return point.x >= this.minX && point.x < this.maxX && point.y >= this.minY && point.y < this.maxY
                && point.z >= this.minZ && point.z < this.maxZ;
    }

    public boolean intersects(AABB other) {
        return this.minX < other.maxX && this.maxX > other.minX && this.minY < other.maxY && this.maxY > other.minY
                && this.minZ < other.maxZ && this.maxZ > other.minZ;
    }
}
