/*
 * Level picker: a 4×5 grid of 20 cells shown a page at a time, where page 0 or 1 gives levels 1 to
 * 40 of the current Progress.mode. Lock and played state is read from Settings.completedLevels on
 * every draw and tap. The constructor sets the page, and show and resume replace it with the value
 * saved in Settings.savedValues. When no page is saved, they use the page of the highest unlocked
 * level. hide and pause write the page back. handleInput serves the locked notice and reset panel
 * first, then the top buttons, the cells and lastly horizontal swipes.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class LevelSelectScreen extends BaseScreen {
	private int page = 0;
	/**
	 * Static and shared by all instances. isCompact always returns false, so updateVisibleCount
	 * always sets 20.
	 */
	private static int visibleLevelCount = 20;
	private float[] levelX;
	private float[] levelY;
	private boolean lockedNoticeShown = false;
	private Rectangle[] levelBounds;
	private Rectangle backBounds;
	private Rectangle forwardBounds;
	private Rectangle clearBounds;
	private Rectangle deleteBounds;
	private boolean resetPanelShown = false;

	public LevelSelectScreen(MemoryGame memoryGame, int pageNumber) {
		game = memoryGame;
		levelBounds = new Rectangle[20];
		levelX = new float[20];
		levelY = new float[20];

		// Columns centre at x 90, 270, 450 and 630, and rows at y 1024, 832, 640, 448 and 256.
		// Cells fill row by row, so cell 6 is row 1, column 2, at (450, 832).
		int[] columnX = {90, 270, 720 - 270, 720 - 90};

		for (int row = 0; row < 5; row++) {
			for (int col = 0; col < 4; col++) {
				levelX[row * 4 + col] = columnX[col] ;
				levelY[row * 4 + col] = 1024 - 192 * row;
			}
		}

		for (int i = 0; i < 20; i++) {
			// Each hit box is a 152 square centred on its cell, e.g. x 374–526, y 756–908 for cell
			// 6.
			levelBounds[i] = new Rectangle(levelX[i] - 76, levelY[i] - 76, 152, 152);
		}
		backBounds = new Rectangle(10.079998f, 1154.24f, 97.920006f, 97.920006f);
		forwardBounds = new Rectangle(612, 1154.24f, 97.920006f, 97.920006f);
		// clearBounds is the top panel behind clearLabel and opens the reset panel.
		// deleteBounds is the panel behind deleteHistoryLabel (487.2 + 76 = 563.2).
		clearBounds = new Rectangle(156, 1127.2f, 408, 152);
		deleteBounds = new Rectangle(156, 487.2f, 408, 152);

		if (pageNumber < 0)
			scrollToProgress();
		else
			page = pageNumber;

		updateVisibleCount();
		lockedNoticeShown = false;
		resetPanelShown = false;
	}

	/**
	 * The world-wide index is page * 20 + levelIndex. Index 0 is always open; any other needs a
	 * positive entry for the level before it, e.g. page 1 cell 0 needs completedLevels[world][19]
	 * > 0.
	 */
	private boolean isLevelUnlocked(int levelIndex) {
		return ((page * 20 + levelIndex == 0)
				|| (Settings.completedLevels[Progress.mode][(page * 20 + levelIndex)
						- 1] > 0));
	}

	private boolean isLevelPlayed(int levelIndex) {
		return (Settings.completedLevels[Progress.mode][page * 20 + levelIndex] > 0);
	}

	private void updateVisibleCount() {
		if (isCompact())
			visibleLevelCount = 10;
		else
			visibleLevelCount = 20;
	}

	/**
	 * Only an entry of exactly 1 draws the icon, 32 below the cell centre; other positive values
	 * count as played without it.
	 */
	private void drawLevelMarker(int levelIndex) {
		if (Settings.completedLevels[Progress.mode][page * 20 + levelIndex] == 1)
			batch.drawCentered(Assets.closeIcon, levelX[levelIndex],
					levelY[levelIndex] - 32);
	}

	private boolean isCompact() {
		return false;
	}

	private void scrollToProgress() {
		int currentLevel = 0;
		// Scans down from 39 to the first unlocked index and takes its page; e.g. with levels 0–24
		// complete it stops at 25, giving page 1. With none complete it stops at 0, giving page 0.
		for (int i = 39; i >= 0; i--) {
			if ((i != 0) && (Settings.completedLevels[Progress.mode][i - 1] <= 0))
				continue;
			currentLevel = i;
			break;
		}
		this.page = (currentLevel / 20);
	}

	private void saveProgress() {
		Settings.savedValues[Progress.mode] = page;
		Settings.savePrefs();
	}

	private void reloadProgress() {
		Settings.loadPrefs();
		// The scrolled page is overwritten right after by the saved page when that is
		// non-negative.
		scrollToProgress();
		lockedNoticeShown = false;
		if (Settings.savedValues[Progress.mode] < 0)
			scrollToProgress();
		else
			page = Settings.savedValues[Progress.mode];
		updateVisibleCount();
	}

	public void handleInput() {
		// While the locked notice shows, the next touchState 1 only dismisses it.
		if ((touchState == 1) && lockedNoticeShown) {
			lockedNoticeShown = false;
			resetTouch();
		} else {
			if (touchState == 3) {
				// The reset panel swallows every tap. Inside deleteBounds it clears the world
				// through Settings.resetMode; anywhere else, including the lower panel, it just
				// closes.
				if (resetPanelShown) {
					Assets.playSound(Assets.clickSound);
					if (isBothIn(deleteBounds)) {
						Settings.resetMode(Progress.mode);
					}
					resetPanelShown = false;
					resetTouch();
					return;
				}

				if (this.isBothIn(backBounds)) {
					Assets.playSound(Assets.clickSound);
					resetTouch();
					// Steps from page 1 to 0, and from page 0 leaves for ModeSelectScreen.
					if (page > 0) {
						page -= 1;
						updateVisibleCount();
					} else {
						this.game.showScreen(new ModeSelectScreen(this.game), 2, 8);
					}
					return;
				}
				if (isBothIn(forwardBounds)) {
					if (page < 1) {
						Assets.playSound(Assets.clickSound);
						page += 1;
						resetTouch();
						updateVisibleCount();
					}
					return;
				}
				if (isBothIn(clearBounds)) {
					Assets.playSound(Assets.clickSound);
					resetTouch();
					resetPanelShown = true;
					return;
				}
				// A locked cell raises the notice. An unlocked one stores its world-wide index in
				// Progress.level, turns hints off and opens PlayScreen.
				for (int i = 0; i < visibleLevelCount; i++) {
					if (!isBothIn(levelBounds[i]))
						continue;
					Assets.playSound(Assets.clickSound);
					resetTouch();
					if (isLevelUnlocked(i)) {
						Progress.level = i + page * 20;
						Settings.hintsEnabled = false;
						game.showScreen(new PlayScreen(this.game), 3, 8);
					} else
						lockedNoticeShown = true;
					return;
				}
			}

			// horizontal swipe switches pages
			if ((resetPanelShown) || (touchDownPos.x < 0.0f)
					|| (touchDownPos.y < 0.0f) || (touchUpPos.x < 0.0f))
				return;
			// Runs when no tap target matched. A leftward drag over 108 (down x 500, up x 380
			// gives 120) moves forward from page 0; a rightward one goes back, or leaves from page
			// 0.
			if (touchDownPos.x - touchUpPos.x > 108.00001f) {
				if (page < 1) {
					Assets.playSound(Assets.clickSound);
					page += 1;
					resetTouch();
					updateVisibleCount();
				}
			} else if (touchUpPos.x - touchDownPos.x > 108.00001f) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				if (page > 0) {
					page -= 1;
					updateVisibleCount();
				} else {
					this.game.showScreen(new ModeSelectScreen(this.game), 2, 8);
				}
			}
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean handled = true;
		if (keycode == Keys.BACK) {
			this.game.showScreen(new ModeSelectScreen(this.game), 2, 8);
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
		for (int i = 0; i < visibleLevelCount; i++) {
			if (isLevelUnlocked(i))
				Assets.panelPatch.draw(batch, levelX[i] - 76,
						levelY[i] - 76, 152, 152);
			if (isLevelPlayed(i))
				drawLevelMarker(i);
		}
		batch.drawFitted(Assets.backIcon, 59.04f, 1203.2f);
		// The forward arrow is the back icon turned 180 degrees, drawn only on page 0, where
		// forward works.
		if (page < 1)
			batch.drawFittedRotated(Assets.backIcon, 660.96f, 1203.2f, 180.0f);
		Assets.panelPatch.draw(batch, 156.0f, 1127.2f, 408, 152);
		// Locked cells are drawn at alpha 0.7, and opaque colour is restored before the numbers.
		batch.setColor(1.0f, 1.0f, 1.0f, 0.7f);
		for (int i = 0; i < visibleLevelCount; i++) {
			if (!isLevelUnlocked(i)) {
				Assets.panelPatch.draw(batch, levelX[i] - 76,
						levelY[i] - 76, 152, 152);
			}
		}
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);

		for (int i = 0; i < visibleLevelCount; i++) {
			// Played levels lift their number 19.2 above centre, clear of the marker drawn 32
			// below.
			if (isLevelPlayed(i))
				batch.drawNumber(levelX[i], levelY[i] + 19.199999f, 1.0f, page
						* 20 + i + 1);
			else {
				batch.drawNumber(levelX[i], levelY[i], 1.0f, page * 20 + i
						+ 1);
			}
		}
		Assets.clearLabel.draw(batch, 1.0f, 360f, 1203.2f, false);
		if (lockedNoticeShown) {
			batch.drawCenteredSized(Assets.selectorDot, 360.0f, 704.0f,
					576.0f, 1024);
			Assets.impLevelLabel.draw(batch, 1.0f, 360f, 704f, false);
		}
		if (resetPanelShown) {
			batch.drawCenteredSized(Assets.selectorDot, 360.0f, 704.0f, 576.0f, 1024.0f);
			Assets.panelPatch.draw(batch, 156.0f, 487.2f, 408, 152);
			Assets.panelPatch.draw(batch, 156.0f, 282.4f, 408, 152);
			Assets.confirmDeleteLabel.draw(batch, 1.0f, 360f, 921.60004f, false);
			Assets.deleteHistoryLabel.draw(batch, 1.0f, 360f, 563.2f, false);
			Assets.cancelLabel2.draw(batch, 1.0f, 360f, 358.4f, false);
		}
		batch.end();
	}

	@Override
	public void hide() {
		saveProgress();
	}

	@Override
	public void pause() {
		saveProgress();
	}

	@Override
	public void render(float delta) {
		handleInput();
		draw();
	}

	@Override
	public void resume() {
		reloadProgress();
	}

	@Override
	public void show() {
		reloadProgress();
	}
}
