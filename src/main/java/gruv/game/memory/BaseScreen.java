/*
 * Base for every screen: a fixed 720 by 1280 world camera plus touch tracking that turns raw
 * screen coordinates into world coordinates. MemoryGame forwards touchDown, touchDragged and
 * touchUp here. Each one unprojects the point into its own vector and sets touchState, and
 * subclasses then hit-test with isDownIn, isUpIn and isBothIn before calling resetTouch. A
 * position of -1,-1 means no touch and lies outside any rectangle placed at non-negative world
 * coordinates.
 */
package gruv.game.memory;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class BaseScreen implements Screen {
    public DigitBatch batch = null;
    public Camera camera = null;
    public MemoryGame game = null;
    public Vector3 touchDownPos = null;
    /**
     * Holds 0 when idle, 1 when pressed, 2 while dragging and 3 when released; the touch handlers
     * set it and resetTouch clears it.
     */
    public int touchState = 0;
    public Vector3 dragPos = null;
    public Vector3 touchUpPos = null;

    public BaseScreen() {
        // Centering the camera at half its viewport maps world x from 0 to 720 and y from 0 to
        // 1280, with y growing upward after unproject.
        this.camera = new OrthographicCamera(720.0F, 1280.0F);
        this.camera.position.set(360.0F, 640.0F, 0.0F);
        this.touchDownPos = new Vector3(-1.0F, -1.0F, 0.0F);
        this.touchUpPos = new Vector3(-1.0F, -1.0F, 0.0F);
        this.dragPos = new Vector3(-1.0F, -1.0F, 0.0F);
        this.batch = new DigitBatch();
        this.touchState = 0;
    }

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        this.dragPos.x = screenX;
        this.dragPos.y = screenY;
        this.camera.unproject(this.dragPos);
        this.touchState = 2;
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Clearing the release point stops isBothIn from matching a release left over from the
        // previous gesture.
        this.touchUpPos.x = -1.0F;
        this.touchUpPos.y = -1.0F;
        this.touchDownPos.x = screenX;
        this.touchDownPos.y = screenY;
        this.camera.unproject(this.touchDownPos);
        this.touchState = 1;
        return false;
    }

    public boolean isBothIn(Rectangle rect) {
        return rect.contains(this.touchDownPos.x, this.touchDownPos.y) && rect.contains(this.touchUpPos.x, this.touchUpPos.y);
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        this.touchUpPos.x = screenX;
        this.touchUpPos.y = screenY;
        this.camera.unproject(this.touchUpPos);
        this.touchState = 3;
        return false;
    }

    public boolean isDownIn(Rectangle rect) {
        return rect.contains(this.touchDownPos.x, this.touchDownPos.y);
    }

    /**
     * Only the press point is cleared; the release point stays until the next touchDown.
     */
    public void resetTouch() {
        this.touchDownPos.x = -1.0F;
        this.touchDownPos.y = -1.0F;
        this.touchState = 0;
    }

    public boolean isUpIn(Rectangle rect) {
        return rect.contains(this.touchUpPos.x, this.touchUpPos.y);
    }

    public void dispose() {
    }

    public void hide() {
    }

    public void pause() {
    }

    public void render(float delta) {
    }

    public void resize(int width, int height) {
        Assets.updateLayout(width, height);
    }

    public void resume() {
    }

    public void show() {
    }
}
