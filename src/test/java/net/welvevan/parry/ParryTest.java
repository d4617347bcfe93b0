/*
 * Runs the whole game through Launcher.start once per play call and checks what it prints. play
 * writes config/parry.json, joins the commands with newlines into the game's input, and returns
 * all output captured from System.out. Checks look for exact whole lines, sometimes as an ordered
 * run through assertInOrder. parry.json on disk carries over from one start to the next, which the
 * config-screen tests rely on.
 */
package net.welvevan.parry;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import org.junit.jupiter.api.Test;

// Each test starts the stand-in game as the launcher does, feeds it host commands and reads what it prints.
class ParryTest {
    private static final Path CONFIG = Path.of("config", "parry.json");
    /**
     * Matches GuiGraphicsExtractor's printed form: the quoted text, x 10, y 120, and the ARGB
     * colour, whose ff alpha lets it print.
     */
    private static final String HUD = "text \"+Parry\" 10 120 ff55ff55";

    // parry.json is written first with the window (left empty for "", removed for null), so each start reads a known one.
    private static String play(String windowMs, String... commands) throws Exception {
        // FabricLoader.getConfigDir makes this folder only once the game runs, which is after this
        // write.
        Files.createDirectories(CONFIG.getParent());
        if (windowMs == null) Files.deleteIfExists(CONFIG);
        else Files.writeString(CONFIG, windowMs.isEmpty() ? "" : "{\"parryWindowMs\": " + windowMs + "}");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // With no commands the game gets an empty reader, which play(null) uses just to start
            // it.
            Launcher.start(new BufferedReader(new StringReader(String.join("\n", commands))));
        } finally {
            // Restored even when the game throws, so output after this test is not captured.
            System.setOut(out);
        }
        return printed.toString();
    }

    /**
     * Each expected line must equal a whole printed line found after the previous match, and other
     * lines may come between. For printed a, x, b and expected a, b: a is found at 0, so at
     * becomes 1; b is at index 1 of the rest, so at becomes 3.
     */
    private static void assertInOrder(String printed, String... lines) {
        List<String> all = printed.lines().toList();
        int at = 0;
        for (String line : lines) {
            int found = all.subList(at, all.size()).indexOf(line);
            assertTrue(found >= 0, "no '" + line + "' in order in:\n" + printed);
            // found counts from the sublist's start, so it is added to at, plus one to step past
            // the match.
            at += found + 1;
        }
    }

    @Test
    void parryTurnsAMobsHitBackWithAnimationSoundsAndHud() throws Exception {
        assertInOrder(play("500", "key 89", "tick", "hurt zombie 6", "render"), "packet parry:activate to server",
                "packet parry:parry_success_sound to client", "animation parry:animation.parry.parry1 first person right",
                "sound parry:parry", "sound parry:armmove", "damage zombie 6.0 generic health 14.0", "hurt Player mob_attack 6.0 -> false", HUD);
    }

    @Test
    void windowFromParryJsonPassingIsAPunishedMiss() throws Exception {
        String printed = play("100", "key 89", "tick 4");
        assertInOrder(printed, "damage Player 2.0 generic health 18.0", "packet parry:miss to client",
                "animation parry:animation.parry.parry1_miss first person right", "sound parry:armmove");
        // The trailing newline counts only the whole line, not a longer sound id beginning the
        // same way.
        assertFalse(printed.contains("sound parry:parry\n"));
    }

    @Test
    void pressesDuringTheMissCooldownAreDroppedUntilItEnds() throws Exception {
        // The press during the cooldown leaves the hit reported true. After tick 42, a press
        // blocks the hit again, reported false.
        assertInOrder(play("100", "key 89", "tick 4", "key 89", "tick", "hurt generic 1", "tick 42", "key 89", "tick", "hurt generic 1"),
                "packet parry:miss to client", "hurt Player generic 1.0 -> true", "hurt Player generic 1.0 -> false");
    }

    @Test
    void secondPressDoesNotHoldTheWindowOpen() throws Exception {
        // The second press must not restart the 200 ms window, so the miss still comes and the
        // zombie's hit lands.
        assertInOrder(play("200", "key 89", "tick 3", "key 89", "tick 3", "hurt zombie 1"),
                "packet parry:miss to client", "hurt Player mob_attack 1.0 -> true");
    }

    @Test
    void deadPlayerOnlyGetsTheCooldown() throws Exception {
        String printed = play("100", "hurt generic 20", "key 89", "tick 4", "key 89", "tick", "hurt generic 1");
        // After the opening hit of 20, neither the 2.0 penalty nor the miss packet may appear.
        assertFalse(printed.contains("damage Player 2.0") || printed.contains("packet parry:miss"));
        assertTrue(printed.contains("hurt Player generic 1.0 -> true"));
    }

    @Test
    void counterDependsOnTheKindOfHit() throws Exception {
        String printed = play("500", "key 89", "tick", "hurt fall 20", "key 89", "tick", "hurt explosion 3",
                "key 89", "tick", "hurt creeper 10", "key 89", "tick", "hurt arrow 5", "key 89", "tick", "hurt generic 4");
        // Each pair is one kind of hit's counter, followed by the player's hurt reported false.
        assertInOrder(printed, "explosion 0.0 64.0 0.0 power 4.0 fire true MOB by Player", "hurt Player fall 20.0 -> false",
                "explosion 0.0 64.0 0.0 power 1.0 fire true MOB by Player", "hurt Player explosion 3.0 -> false",
                "explosion 0.0 64.0 0.0 power 2.0 fire true MOB by creeper", "hurt Player explosion 10.0 -> false",
                "arrow motion 0.0 0.0 1.5 owner Player", "hurt Player generic 4.0 -> false");
        // None of these counters deals direct damage.
        assertFalse(printed.contains("damage "));
    }

    @Test
    void hudCountsQuickParriesAndStartsAgainAfterAGap() throws Exception {
        String printed = play("500", "render", "key 89", "tick", "hurt generic 1", "key 89", "tick", "hurt generic 1",
                "render", "tick 22", "key 89", "tick", "hurt generic 1", "render");
        // The first render, before any parry, prints nothing. Two close parries show 2, and the
        // one after tick 22 shows the plain HUD.
        assertEquals(List.of("text \"+Parry 2\" 10 120 ff55ff55", HUD), printed.lines().filter(line -> line.startsWith("text")).toList());
    }

    @Test
    void leftHandedPlayersGetTheMirroredAnimations() throws Exception {
        assertInOrder(play("100", "hand left", "key 89", "tick", "hurt generic 1", "key 89", "tick 4"),
                "animation parry:animation.parry.parry2 first person left", "animation parry:animation.parry.parry2_miss first person left");
    }

    @Test
    void configScreenSavesAPositiveWindow() throws Exception {
        // Each x is centred on 213, half of 427, at 6 pixels a character. "Parry Config" has 12
        // characters, so it is 72 wide and 213 - 36 = 177.
        assertInOrder(play("500", "menu", "render", "type 250", "click Save"), "screen Parry Config",
                "text \"Parry Config\" 177 60 ffffffff", "text \"Parry Window Duration (ms)\" 135 75 ffaaaaaa",
                "text \"Time before taking damage to press parry\" 93 88 ff888888", "screen Mods");
        assertTrue(Files.readString(CONFIG).contains("\"parryWindowMs\": 250"));
    }

    @Test
    void configScreenDropsBadValuesAndCancelKeepsTheWindow() throws Exception {
        String printed = play("500", "menu", "type 0", "click Save", "menu", "type -5", "click Save",
                "menu", "type abc", "click Save", "menu", "type 300", "click Cancel", "menu", "render");
        // Three saves and the cancel make four, so rejected values still close the screen.
        assertEquals(4, printed.lines().filter("screen Mods"::equals).count());
        assertTrue(printed.contains("text \"500\"") && Files.readString(CONFIG).contains("500"));
    }

    @Test
    void missingParryJsonIsWrittenAndAnEmptyOneKeepsTheWindow() throws Exception {
        play(null);
        assertTrue(Files.readString(CONFIG).contains("\"parryWindowMs\": 500"));
        // An empty file keeps the window at 500.
        assertTrue(play("", "menu", "render").contains("text \"500\""));
    }
}
