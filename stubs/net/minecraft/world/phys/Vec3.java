// Host stand-in.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public static Vec3 directionFromRotation(float pitch, float yaw) {
        double yawRadians = Math.toRadians(-yaw) - Math.PI;
        double pitchRadians = Math.toRadians(-pitch);
        double horizontal = -Math.cos(pitchRadians);
        return new Vec3(Math.sin(yawRadians) * horizontal, Math.sin(pitchRadians), Math.cos(yawRadians) * horizontal);
    }

    public Vec3 add(Vec3 other) { return new Vec3(this.x + other.x, this.y + other.y, this.z + other.z); }
    public Vec3 subtract(Vec3 other) { return new Vec3(this.x - other.x, this.y - other.y, this.z - other.z); }
    public Vec3 scale(double factor) { return new Vec3(this.x * factor, this.y * factor, this.z * factor); }
    public double length() { return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z); }

    public Vec3 normalize() {
        double length = this.length();
        return length < 1.0E-5D ? ZERO : this.scale(1.0D / length);
    }

    public Vec3 yRot(float angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vec3(this.x * cos + this.z * sin, this.y, this.z * cos - this.x * sin);
    }
}
