// Stands in for Minecraft's client: its player, GUI, window and integrated server, and the files under assets/.
package net.minecraft.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.Window;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static Minecraft instance;
    public final MinecraftServer server;
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    private final Window window = new Window();
    public LocalPlayer player;

    public Minecraft(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public Window getWindow() { return window; }

    /** A file or folder under assets/ on the class path, or null. */
    public static Path asset(String path) {
        URL url = Minecraft.class.getResource("/assets/" + path);
        return url == null ? null : Path.of(URI.create(url.toString()));
    }

    /** The JSON in the file, or null when there is no file. */
    public static JsonObject json(Path file) {
        if (file == null) return null;
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
