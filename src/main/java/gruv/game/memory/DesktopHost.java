package gruv.game.memory;

/**
 * A plain stand-in for the phone wrapper that hosts the game: it gives the project's version and
 * does nothing on the other callbacks. The game quits through Gdx.app.exit from its own menus.
 */
public class DesktopHost implements GameHost {
    public void onPause() {
    }

    public void onResume() {
    }

    public String getVersion() {
        return "1.0";
    }

    public void onGameReady() {
    }

    public void onExit() {
    }
}
