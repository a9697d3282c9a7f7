/*
 * Menu screen with three tap regions; each frame, render runs handleInput and then draw. A region
 * fires only when touchState is 3 and isBothIn accepts it. It then plays the click sound and calls
 * resetTouch before acting. One region sets MemoryGame.ready, saves preferences and exits the app,
 * one opens ModeMenuScreen and one opens MainMenuScreen. The Back key also opens ModeMenuScreen.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class MainMenuScreen2 extends BaseScreen {
	private Rectangle quitBounds;
	private Rectangle playBounds;
	private Rectangle aboutBounds;

	public MainMenuScreen2(MemoryGame game) {
		this.game = game;
		Assets.loadAll(game);
		// These two regions split the row at y 499.2 into x 0–360 and 360–720, so each is wider
		// than the 152-wide panel that draw places inside it at x 104 or 464.
		quitBounds = new Rectangle(0, 499.2f, 360, 153.59999f);
		playBounds = new Rectangle(360, 499.2f, 360, 153.59999f);
		// Same rectangle as the third panel drawn in draw.
		aboutBounds = new Rectangle(156.0f, 244, 408, 152);
	}

	public void handleInput() {
		if (touchState != 3) {
			return;
		}
		if (isBothIn(quitBounds)) {
			Assets.playSound(Assets.clickSound);
			MemoryGame.ready = true;
			resetTouch();
			Settings.savePrefs();
			Gdx.app.exit();
		}
		else if (isBothIn(playBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			game.showScreen(new ModeMenuScreen(game), 1, 5);
		} else if (isBothIn(aboutBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			game.showScreen(new MainMenuScreen(game), 4, 5);
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean handled = true;
		if (keycode == Keys.BACK) {
			game.showScreen(new ModeMenuScreen(game), 1, 5);
		} else {
			handled = false;
		}
		return handled;
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.enableBlending();
		Assets.panelPatch.draw(batch, 104, 500, 152, 152);
		Assets.panelPatch.draw(batch, 464, 500, 152, 152);
		Assets.panelPatch.draw(batch, 156, 244, 408, 152);
		Assets.confirmExitLabel1.draw(batch, 1.0f, 360, 1024, false);
		Assets.confirmExitLabel2.draw(batch, 1.0f, 360, 832, false);
		Assets.yesLabel.draw(batch, 1.0f, 180, 576, false);
		Assets.noLabel.draw(batch, 1.0f, 540, 576, false);
		Assets.aboutLabelCopy.draw(batch, 1.0f, 360, 320, false);
		batch.end();
	}

	@Override
	public void render(float delta) {
		handleInput();
		draw();
	}

}
