/*
 * Settings screen opened from the play screen's top bar, which handles input and then draws each
 * frame: a back icon above one row that switches Settings.randomSequence. A touchState-3 tap on
 * the icon, or the Back key, returns to PlayScreen, whose show restores the saved round.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class InfoScreen extends BaseScreen {
	private Rectangle backBounds;
	private Rectangle shuffleBounds;

	public InfoScreen(MemoryGame game) {
		this.game = game;
		this.backBounds = new Rectangle(10.079998f, 1154.24f, 97.920006f, 97.920006f);
		// The full-width row is 192 tall and centred on the label's y of 1024.
		this.shuffleBounds = new Rectangle(0.0f, 928.0f, 720.0f, 192.0f);
	}

	public void handleInput() {
		if (this.touchState != 3)
			return;
		if (isBothIn(this.backBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			this.game.showScreen(new PlayScreen(this.game), 3, 6);
		} else if (isBothIn(this.shuffleBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			Settings.randomSequence = !Settings.randomSequence;
			Settings.savePrefs();
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean handled = true;
		if (keycode == Keys.BACK) {
			game.showScreen(new PlayScreen(this.game), 3, 6);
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
		Assets.shuffleLabel.draw(this.batch, 0.71f, 320.0f, 1024.0f, false);
		this.batch.drawFitted(Settings.randomSequence ? Assets.checkIcon : Assets.cancelIcon, 640.0f, 1024.0f);
		this.batch.end();
	}

	@Override
	public void render(float delta) {
		handleInput();
		draw();
	}
}
