/*
 * Lets the player pick one of four game modes, each a labelled panel, or clear saved progress
 * through a confirmation overlay. When touchState is 3, a mode row stores its index in
 * Progress.mode and opens LevelSelectScreen with that mode's saved value. The top panel opens the
 * overlay, where the yes panel calls Settings.resetAllLevels and any touch closes it. A rightward
 * swipe, the back icon or the BACK key lead to ModeMenuScreen. Preferences are reloaded on show
 * and resume; on hide and pause the current mode's saved value is set to -1 and saved.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class ModeSelectScreen extends BaseScreen
{
	/**
	 * Center y of each row, top to bottom: numbers, letters, colors, mix; Progress.mode indexes
	 * this array.
	 */
	private static final float modeRowYs[] = new float[]{960, 742.39996f, 524.8f, 320};
	private Rectangle modeRows[];
	private boolean confirmOpen = false;
	private Rectangle homeBounds, clearBounds, confirmYesBounds;
	
	public ModeSelectScreen(MemoryGame g)
	{
		game = g;
		modeRows = new Rectangle[4];
		for(int i = 0; i < modeRows.length; i++)
		modeRows[i] = new Rectangle(720 / 2f - 504 / 2f, modeRowYs[i] - 96, 504, 192);
		homeBounds = new Rectangle(10.079998f, 1154.24f, 97.920006f, 97.920006f);
		clearBounds = new Rectangle(720 / 2f - 408 / 2f, 1127.2f, 408, 152);
		confirmYesBounds = new Rectangle(720 / 2f - 408 / 2f, 487.2f, 408, 152);
		confirmOpen = false;
	}
	
	public void update()
	{
		if(touchState == 3)
		{
			// While the overlay is open, it takes every completed touch: the click always sounds,
			// yes resets, any other spot just closes it, and no row or button below is tested.
			if(confirmOpen)
			{
				Assets.playSound(Assets.clickSound);
				if(isBothIn(confirmYesBounds))
					Settings.resetAllLevels();
				confirmOpen = false;
				resetTouch();
				return;
			}
			for(int i = 0; i < 4; i++)
			{
				if(isBothIn(modeRows[i]))
				{
					Assets.playSound(Assets.clickSound);
					Progress.mode = i;
					resetTouch();
					// Settings.savedValues is indexed by mode, so it needs at least four entries.
					game.showScreen(new LevelSelectScreen(game, Settings.savedValues[Progress.mode]), 8, 2);
					return;
				}
			}
			if(isBothIn(homeBounds))
			{
				Assets.playSound(Assets.clickSound);
				resetTouch();
				game.showScreen(new ModeMenuScreen(game), 1, 2);
				return;
			}
			// The top panel, drawn under clearLabel, only opens the overlay; nothing is cleared
			// until yes is pressed.
			if(isBothIn(clearBounds))
			{
				Assets.playSound(Assets.clickSound);
				resetTouch();
				confirmOpen = true;
				return;
			}
		}
		// Swipe to the right goes back
		if(!confirmOpen)
		{
			// Checked on each update regardless of touchState, but only while the overlay is
			// closed. Both x values and the down y must be non-negative, and up must be more than
			// 108 units right of down. Example: down x 100, up x 250 gives 150 > 108, so the
			// screen goes back.
			if
			(
				touchDownPos.x >= 0 && touchDownPos.y >= 0 && touchUpPos.x >= 0 && !(touchDownPos.x - touchUpPos.x > 108.00001f) &&
				touchUpPos.x - touchDownPos.x > 108.00001f
			)
			{
				Assets.playSound(Assets.clickSound);
				resetTouch();
				game.showScreen(new ModeMenuScreen(game), 1, 2);
				return;
			}
		}
	}

	@Override
	public boolean keyDown(int keycode)
	{
		boolean handled = true;
		if(keycode == Keys.BACK)
		{
			game.showScreen(new ModeMenuScreen(game), 1, 2);
		}
		else
			handled = false;
		return handled;
	}
	
	public void draw()
	{
		final GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.enableBlending();
		for(int i = 0; i < 4; i++)
		Assets.panelPatch.draw(batch, 720 / 2f - 408 / 2f, modeRowYs[i] - 76, 408, 152);
		batch.drawFitted(Assets.backIcon, 59.04f, 1203.2f);
		Assets.panelPatch.draw(batch, 720 / 2f - 408 / 2f, 1127.2f, 408, 152);
		Assets.clearLabel.draw(batch, 1.0f, 720 / 2f, 1203.2f, false);
		Assets.numbersLabel.draw(batch, 1.0f, 720 / 2f, modeRowYs[0], false);
		Assets.lettersLabel.draw(batch, 1.0f, 720 / 2f, modeRowYs[1], false);
		Assets.colorsLabel.draw(batch, 1.0f, 720 / 2f, modeRowYs[2], false);
		Assets.mixLabel.draw(batch, 1.0f, 720 / 2f, modeRowYs[3], false);
		// The overlay is drawn after the mode panels in the same batch, so it appears over them.
		if(confirmOpen)
		{
			batch.drawCenteredSized(Assets.selectorDot, 720 / 2f, 704, 720 * 0.8f, 1280 * 0.8f);
			Assets.panelPatch.draw(batch, 720 / 2f - 408 / 2f, 487.2f, 408, 152);
			// This lower panel, under cancelLabel, has no hit box; only confirmYesBounds at 487.2,
			// under deleteHistoryLabel, triggers the reset.
			Assets.panelPatch.draw(batch, 720 / 2f - 408 / 2f, 282.4f, 408, 152);
			Assets.confirmDeleteLabel.draw(batch, 1.0f, 720 / 2f, 1280 * 0.72f, false);
			Assets.deleteHistoryLabel.draw(batch, 1.0f, 720 / 2f, 1280 * 0.44f, false);
			Assets.cancelLabel.draw(batch, 1.0f, 720 / 2f, 1280 * 0.28f, false);
		}
		batch.end();
	}
	
	private void loadSettings()
	{
		Settings.loadPrefs();
	}
	
	private void clearSavedPage()
	{
		// Writes -1 for the current mode only and saves it every time the screen is hidden or
		// paused.
		Settings.savedValues[Progress.mode] = -1;
		Settings.savePrefs();
	}
	
	@Override
	public void show()
	{
		// Reloads preferences so that savedValues is current before a mode is picked.
		loadSettings();
	}
	
	@Override
	public void resume()
	{
		loadSettings();
	}

	@Override
	public void hide()
	{
		clearSavedPage();
	}

	@Override
	public void pause()
	{
		clearSavedPage();
	}

	@Override
	public void render(float delta)
	{
		update();
		draw();
	}
}
