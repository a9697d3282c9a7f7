package gruv.game.memory;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game on the desktop in a window of the game's 9:16 ratio.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Memory Trainer");
        config.setWindowedMode(450, 800);
        new Lwjgl3Application(new MemoryGame(new DesktopHost()), config);
    }
}
