/*
 * Menu of four stacked buttons; each frame, render runs handleInput and then draw. On a
 * touchState-3 tap accepted by isBothIn, a button plays the click sound and calls resetTouch. It
 * then opens ModeSelectScreen, MainMenuScreen or WorldSelectScreen, or sets MemoryGame.ready and
 * exits the app. Back opens MainMenuScreen2. The private helpers load preferences on show and
 * resume and save them on hide and pause.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class ModeMenuScreen extends BaseScreen {
	private Rectangle firstButtonBounds;
	private Rectangle secondButtonBounds;
	private Rectangle thirdButtonBounds;
	private Rectangle exitButtonBounds;

	public ModeMenuScreen(MemoryGame game) {
		this.game = game;
		Assets.loadAll(game);
		// Buttons are 504×192 with bottoms 204.8 apart. draw centres a 408×152 panel in each: x is
		// 108 + 48 = 156 and y is bottom + 20, e.g. 858.4 to 1010.4, with the label at bottom +
		// 96, e.g. 934.4.
		firstButtonBounds = new Rectangle(108, 838.4f, 504, 192);
		secondButtonBounds = new Rectangle(108, 633.6f, 504, 192);
		thirdButtonBounds = new Rectangle(108, 428.8f, 504, 192);
		exitButtonBounds = new Rectangle(108, 224, 504, 192);
	}

	/**
	 * Only saves preferences; hide and pause call it, so settings are written when this screen is
	 * left or the app pauses.
	 */
	private void savePreferences() {
		Settings.savePrefs();
	}

	/**
	 * Only reloads preferences, for show and resume.
	 */
	private void loadPreferences() {
		Settings.loadPrefs();
	}

	public void handleInput() {
		if (touchState != 3) {
			return;
		}
		if (isBothIn(firstButtonBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			game.showScreen(new ModeSelectScreen(this.game), 2, 1);
		} else if (isBothIn(secondButtonBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			game.showScreen(new MainMenuScreen(this.game), 4, 1);
		} else if (isBothIn(thirdButtonBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			game.showScreen(new WorldSelectScreen(this.game), 7, 1);
		} else if (isBothIn(exitButtonBounds)) {
			Assets.playSound(Assets.clickSound);
			MemoryGame.ready = true;
			resetTouch();
			Gdx.app.exit();
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean handled = true;
		if (keycode == Keys.BACK) {
			game.showScreen(new MainMenuScreen2(game), 5, 1);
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
		Assets.panelPatch.draw(batch, 156, 838.4f + 20.0f, 408, 152);
		Assets.panelPatch.draw(batch, 156, 633.6f + 20.0f, 408, 152);
		Assets.panelPatch.draw(batch, 156, 428.8f + 20.0f, 408, 152);
		Assets.panelPatch.draw(batch, 156, 224 + 20.0f, 408, 152);
		Assets.playLabel.draw(batch, 1.0f, 360f, 934.4f, false);
		Assets.aboutLabel.draw(batch, 1.0f, 360f, 729.6f, false);
		Assets.helpLabel.draw(batch, 1.0f, 360f, 524.8f, false);
		Assets.exitLabel.draw(batch, 1.0f, 360f, 320f, false);
		batch.end();
	}

	@Override
	public void hide() {
		savePreferences();
	}

	@Override
	public void pause() {
		savePreferences();
	}

	@Override
	public void render(float delta) {
		handleInput();
		draw();
	}

	@Override
	public void resume() {
		loadPreferences();
	}

	@Override
	public void show() {
		loadPreferences();
	}

}
