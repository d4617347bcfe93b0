// Stands in for Minecraft's Entity: a named thing at a place, with a motion.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public final String name;
    // Taken from the name, so the client's and the server's Player share it.
    private final UUID uuid;
    protected double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    public Entity(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes());
    }

    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
}
