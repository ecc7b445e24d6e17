// Stand-in for Forge's FMLPaths: the config folder under the game's folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /** The game's folder, set from the launcher's --gameDir. */
    public static Path gameDir = Path.of("").toAbsolutePath();

    public Path get() {
        return gameDir.resolve("config");
    }
}
