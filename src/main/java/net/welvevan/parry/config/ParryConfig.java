/*
 * Holds the parry window length in a static field and saves it as pretty-printed JSON in
 * parry.json under the loader's config directory, using ParryConfigData as the serialized holder.
 */
package net.welvevan.parry.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.welvevan.parry.Parry;

public class ParryConfig {
    /**
     * The 500 ms default is kept when the file is missing, empty or cannot be read.
     */
    public static long parryWindowMs = 500;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("parry.json");

    public static void load() {
        // A missing file is created with the current default value.
        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            ParryConfigData data = GSON.fromJson(reader, ParryConfigData.class);
            // Gson returns null for an empty file, and in that case the current value is kept.
            if (data != null) {
                parryWindowMs = data.parryWindowMs;
            }
        } catch (IOException e) {
            Parry.LOGGER.error("Couldn't read {}", CONFIG_PATH, e);
        }
    }

    public static void save() {
        try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(new ParryConfigData(parryWindowMs), writer);
        } catch (IOException e) {
            Parry.LOGGER.error("Couldn't write {}", CONFIG_PATH, e);
        }
    }

    public static class ParryConfigData {
        public long parryWindowMs;

        public ParryConfigData(long parryWindowMs) {
            this.parryWindowMs = parryWindowMs;
        }
    }
}
