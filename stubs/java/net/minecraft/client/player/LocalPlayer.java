// Stands in for Minecraft's LocalPlayer: the client's own player, who hears the sounds it plays.
package net.minecraft.client.player;

import com.google.gson.JsonObject;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;

public class LocalPlayer extends AbstractClientPlayer {
    // A sound plays when sounds.json of its namespace names a file for it (ns:name is assets/ns/sounds/name.ogg) that is there.
    public void playSound(SoundEvent sound, float volume, float pitch) {
        JsonObject sounds = Minecraft.json(Minecraft.asset(sound.location().namespace() + "/sounds.json"));
        JsonObject entry = sounds == null ? null : sounds.getAsJsonObject(sound.location().path());
        boolean known = entry != null && entry.getAsJsonArray("sounds").asList().stream()
                .map(file -> file.getAsString().split(":"))
                .anyMatch(file -> Minecraft.asset(file[0] + "/sounds/" + file[1] + ".ogg") != null);
        System.out.println((known ? "sound " : "unknown sound ") + sound.location());
    }
}
