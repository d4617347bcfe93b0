// Stands in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    private static FabricLoader instance;
    private final List<JsonObject> mods;

    /** Made by the game at start, with each mod's fabric.mod.json. */
    public FabricLoader(List<JsonObject> mods) {
        this.mods = mods;
        instance = this;
    }

    public static FabricLoader getInstance() { return instance; }

    public Path getConfigDir() {
        new File("config").mkdirs();
        return Path.of("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : all != null && all.has(key) ? all.getAsJsonArray(key) : List.<JsonElement>of()) {
                // Only plain class names work here; Fabric Loader also takes entries with a
                // language adapter and field or method references.
                Class<?> entrypoint = Class.forName(name.getAsString(), true, FabricLoader.class.getClassLoader());
                entrypoints.add(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
