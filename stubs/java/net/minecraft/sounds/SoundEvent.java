// Stands in for Minecraft's SoundEvent: a sound's id and its range, fixed or (null) scaling with volume.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location, Float fixedRange) {
    public static SoundEvent createFixedRangeEvent(Identifier id, float range) { return new SoundEvent(id, range); }
    public static SoundEvent createVariableRangeEvent(Identifier id) { return new SoundEvent(id, null); }
}
