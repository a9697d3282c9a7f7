/*
 * Callbacks to the platform host; MemoryGame.create calls onGameReady after showing the loading
 * screen.
 */
package gruv.game.memory;

public interface GameHost {
    void onPause();

    void onResume();

    String getVersion();

    void onGameReady();

    void onExit();
}
