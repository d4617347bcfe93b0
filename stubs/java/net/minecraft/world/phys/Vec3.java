// Stands in for Minecraft's Vec3.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }
    // Adding 0.0 prints a zero that scale(-1) made negative as 0.0.
    @Override public String toString() { return (x + 0.0) + " " + (y + 0.0) + " " + (z + 0.0); }
}
