/*
 * Game entry point that is also the input processor: create registers it, and it forwards key and
 * touch events to the current screen cast to BaseScreen, so every screen it shows must extend
 * BaseScreen. showScreen records screen ids in static fields, which Settings.savePrefs copies into
 * storage.
 */
package gruv.game.memory;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

public class MemoryGame extends Game implements InputProcessor {
    public static int currentScreenId = 0;
    public static GameHost host = null;
    public static int previousScreenId = 0;
    public static boolean ready = false;
    public AssetManager assets = null;

    public MemoryGame() {}

    public MemoryGame(GameHost gameHost) {
        // create calls host.onGameReady, so this constructor must be used rather than the
        // no-argument one.
        host = gameHost;
    }

    public void showScreen(Screen screen, int screenId, int previousId) {
        super.setScreen(screen);
        currentScreenId = screenId;
        previousScreenId = previousId;
    }

    public void create() {
        ready = false;
        Gdx.input.setInputProcessor(this);
        // Catching the back key delivers it to keyDown instead of leaving it to the system.
        Gdx.input.setCatchBackKey(true);
        // The logo must be loaded before LoadingScreen is built, because that screen draws it
        // every frame.
        Settings.loadPrefs();
        Assets.loadLogo();
        showScreen(new LoadingScreen(this), 0, 0);
        host.onGameReady();
    }

    public void dispose() {
        super.dispose();
        // The current screen is disposed explicitly here, after Game's own dispose.
        getScreen().dispose();
    }

    public boolean keyDown(int keycode) {
        return ((BaseScreen) getScreen()).keyDown(keycode);
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public void render() {
        super.render();
    }

    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return ((BaseScreen) getScreen()).touchDown(screenX, screenY, pointer, button);
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return ((BaseScreen) getScreen()).touchDragged(screenX, screenY, pointer);
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return ((BaseScreen) getScreen()).touchUp(screenX, screenY, pointer, button);
    }
}
