/*
 * End-to-end tests that run the game's Main in a child JVM on the test classpath, feed it typed
 * lines, and check the printed output and the config files it leaves behind. Files written before
 * play() act as existing configs. The first test plays twice, so its second run sees what the
 * first run wrote.
 */
package com.mirotor.skillissueclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job played through the stand-in game, as a user starts it, in a fresh game folder. */
class GameTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so no config carries over
     * between tests.
     */
    @TempDir
    Path gameDir;

    private String play(String... lines) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", gameDir.toString())
                .redirectErrorStream(true).start();
        game.getOutputStream().write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        // Closing stdin after the last line ends Main's read loop, so the child exits instead of
        // waiting for more input.
        game.getOutputStream().close();
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit fails the test, with the whole output as the message.
        assertEquals(0, game.waitFor(), output);
        return output;
    }

    private static void assertShows(String output, String... expected) {
        // These are plain substring checks, so order and extra lines are ignored.
        for (String line : expected) {
            assertTrue(output.contains(line), "missing '" + line + "' in:\n" + output);
        }
    }

    private Path config(String name) {
        return gameDir.resolve("config").resolve(name);
    }

    @Test
    void loadingWritesTheDefaultsAndAClassAddedToClassesJsonGetsItsGuide() throws Exception {
        play();
        Path classes = config("skillissueclasses/classes.json");
        assertTrue(Files.exists(config("skillissueclasses/attributescales.json")));
        // Adds a paladin as the first entry of the classes object. If that text is not found, the
        // file stays unchanged and the paladin asserts fail.
        Files.writeString(classes, Files.readString(classes).replace("\"classes\": {",
                "\"classes\": {\"paladin\": {\"id\": \"paladin\", \"attributeScales\": [{\"key\": \"minecraft:generic.max_health\", \"scaling\": \"S\"}]},"));
        assertShows(play("creative", "Steve /chooseclass paladin"), "tab Class Guides",
                "item.skillissueclasses.paladin_guide: Use to become a paladin", "Fighter Guide: Use to become a fighter",
                "Netherite Soul Coin: Grants 500 soul(s) when used.", "[Steve] ✅ Class set to 'paladin'.");
    }

    @Test
    void chooseClassSetsAKnownClassAndRefusesAnUnknownOneAndTheConsole() throws Exception {
        // The last line has no player name, so it runs from the console and must be refused.
        assertShows(play("Steve /chooseclass barbarian", "Steve attributes", "Steve /chooseclass wizard", "/chooseclass fighter"),
                "[Steve] ✅ Class set to 'barbarian'.", "[Steve] minecraft:generic.max_health = 24.0",
                "[Steve] (failed) ⚠ Unknown class: wizard", "[server] (failed) Only players can use this command.");
    }

    @Test
    void getClassAndRemoveClass() throws Exception {
        assertShows(play("Steve /chooseclass rogue", "Steve /getclass", "Steve /removeclass", "Steve /getclass", "Steve attributes"),
                "[Steve] Your class is: rogue", "[Steve] Class removed. Attributes reset to default.", "[Steve] Your class is: none",
                "[Steve] minecraft:generic.max_health = 20.0", "[Steve] minecraft:generic.attack_damage = 1.0");
    }

    @Test
    void soulsShowsTheLevelAndTheSoulsOfTheLevel() throws Exception {
        assertShows(play("Steve use iron_soul_coin 3", "Steve /souls", "/souls"),
                "[Steve] Soul Level: 0 | XP: 15", "[server] (failed) This command can only be used by a player.");
    }

    @Test
    void soulCoinsRaiseTheSoulLevelAndTheHudFollows() throws Exception {
        // Two netherite coins at 500 each leave the hand empty and give 1000, while sneaking
        // spends one gold coin. Levels 1 to 4 cost 720 in all, so 300 of 305 means that coin gave
        // 20. With 6-pixel characters on a 427-wide screen, 427 - 60 - 5 = 362 and 427 - 54 - 5 =
        // 368, so both HUD lines end 5 pixels from the right edge.
        assertShows(play("Steve use netherite_soul_coin 2", "Steve use gold_soul_coin 3 sneak", "hud", "Steve attributes"),
                "[Steve] success, hand: 0 skillissueclasses:netherite_soul_coin", "[Steve] success, hand: 2 skillissueclasses:gold_soul_coin",
                "hud \"Soul Lv. 4\" at 362,5", "hud \"300 / 305\" at 368,15", "[Steve] minecraft:generic.max_health = 20.08");
    }

    @Test
    void aClassGuideSetsTheClassAndIsUsedUp() throws Exception {
        assertShows(play("Steve use fighter_guide", "Steve /getclass", "Steve use none_guide", "Steve /getclass"),
                "[Steve] You have chosen the class: fighter", "[Steve] success, hand: 0 skillissueclasses:fighter_guide",
                "[Steve] Your class is: fighter", "[Steve] Your class has been reset.", "[Steve] Your class is: none");
    }

    @Test
    void aKillerTakesTheVictimsSoulsAndANaturalDeathLosesSkillIssuesShare() throws Exception {
        // Steve logs in first with no verb, because die looks the killer up only among players
        // already logged in and would otherwise treat this as a natural death.
        assertShows(play("Steve", "Alex use diamond_soul_coin", "Alex die Steve", "Alex /souls", "Steve /souls", "Steve die", "Steve /souls"),
                "[Alex] Soul Level: 0 | XP: 70", "[Steve] Soul Level: 0 | XP: 30", "[Steve] Soul Level: 0 | XP: 25");
    }

    @Test
    void respawnAndLoggingInAgainKeepTheClassAndTheSouls() throws Exception {
        // The 'attributes' line after quit logs Steve back in, since a name not in the game logs
        // in first.
        String output = play("Steve /chooseclass rogue", "Steve use iron_soul_coin", "Steve die", "Steve /getclass", "Steve /souls",
                "Steve quit", "Steve attributes", "Steve /getclass", "Steve /souls", "hud");
        // The output from Steve's death onwards is split at the logout, so class and souls are
        // checked once after respawning and again after logging back in.
        for (String part : output.substring(output.indexOf("Steve died")).split("left the game")) {
            assertShows(part, "[Steve] Your class is: rogue", "[Steve] Soul Level: 0 | XP: 5");
        }
        // The connection map keeps Steve's entry, so after re-login he is again the client's
        // player and the HUD shows his 5 of 125 souls.
        assertShows(output.substring(output.indexOf("left the game")), "[Steve] minecraft:generic.max_health = 14.0", "hud \"5 / 125\"");
    }

    @Test
    void withSoulLevellingOffXpLevelsDriveSkillIssuesLevelAndTheClass() throws Exception {
        Files.createDirectories(config(""));
        Files.writeString(config("skillissueclasses-common.toml"), "[Config]\n\"Levelling via soul coins instead of XP\" = false\n");
        assertShows(play("Steve /chooseclass barbarian", "Steve xp 3", "Steve attributes"),
                "[Steve] minecraft:generic.max_health = 24.18");
    }

    @Test
    void aBrokenJsonConfigLoadsTheDefaultsAndIsKept() throws Exception {
        Files.createDirectories(config("skillissueclasses"));
        Files.writeString(config("skillissueclasses/attributescales.json"), "{ broken");
        assertShows(play("Steve /chooseclass barbarian", "Steve attributes"),
                "Failed to load config from", "[Steve] minecraft:generic.max_health = 24.0");
        // The broken file must survive: the defaults are used in memory and are not written over
        // it.
        assertEquals("{ broken", Files.readString(config("skillissueclasses/attributescales.json")));
    }
}
