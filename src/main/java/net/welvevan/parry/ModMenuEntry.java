/*
 * Gives the mod-menu integration a factory that opens the parry settings screen, with the current
 * screen passed in as its parent.
 */
package net.welvevan.parry;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.welvevan.parry.config.ParryConfigScreen;

public class ModMenuEntry implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ParryConfigScreen::new;
    }
}
