// Stands in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    private static final List<KeyMapping> MAPPINGS = new ArrayList<>();

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        MAPPINGS.add(mapping);
        return mapping;
    }

    /**
     * Fabric API has no such method. This one clicks every mapping bound to the key.
     */
    public static void press(int key) {
        MAPPINGS.stream().filter(mapping -> mapping.key == key).forEach(KeyMapping::click);
    }
}
