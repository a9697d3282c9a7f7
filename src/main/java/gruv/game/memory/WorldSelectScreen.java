/*
 * Text screen that handles input and then draws each frame: a back icon above eight lines from
 * Assets.helpLines. A touchState-3 tap on the icon returns to ModeMenuScreen. The Back key picks
 * its target from MemoryGame.previousScreenId.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class WorldSelectScreen extends BaseScreen {
	private Rectangle backBounds;

	public WorldSelectScreen(MemoryGame game) {
		this.game = game;
		this.backBounds = new Rectangle(10.079998f, 1154.24f, 97.920006f, 97.920006f);
	}

	public void handleInput() {
		// Any tap outside backBounds is ignored.
		if (this.touchState != 3 || !isBothIn(this.backBounds))
			return;
		Assets.playSound(Assets.clickSound);
		resetTouch();
		this.game.showScreen(new ModeMenuScreen(this.game), 1, 7);
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean handled = true;
		if (keycode == Keys.BACK) {
			// Only ids 1 and 5 lead anywhere; with any other id, the key is reported handled but
			// no screen opens.
			if (MemoryGame.previousScreenId == 1) {
				game.showScreen(new ModeMenuScreen(this.game), 1, 7);
			}
			if (MemoryGame.previousScreenId == 5) {
				game.showScreen(new MainMenuScreen2(this.game), 5, 7);
			}
		} else {
			handled = false;
		}
		return handled;
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera.update();
		this.batch.setProjectionMatrix(this.camera.combined);
		this.batch.begin();
		this.batch.enableBlending();
		this.batch.drawFitted(Assets.backIcon, 59.04f, 1203.2f);
		for (int i = 0; i < 8; i++) {
			// Lines step down 51.2 from y 1024, so the eighth (i = 7) sits at 1024 - 358.4 =
			// 665.6. helpLines needs at least eight entries.
			Assets.helpLines[i].draw(this.batch, 0.62f, 360.0f, 1024.0f - 51.199997f * i, false);
		}
		this.batch.end();
	}

	@Override
	public void render(float delta) {
		handleInput();
		draw();
	}

	/**
	 * Empty overrides; this screen loads and saves no preferences.
	 */
	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}

	
}
