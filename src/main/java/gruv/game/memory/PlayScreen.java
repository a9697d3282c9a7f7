/*
 * Runs the game board screen. update and draw both switch on the shared static GameLogic.phase, so
 * handlers move the game on by writing that field, calling GameLogic.startRound or advanceLevel,
 * or switching screens. render first serves the short delay held in the static fadeTimer, then
 * calls update and draw. show and resume reload saved state through handleResume, which picks a
 * phase; hide and pause save it through saveAndPause. The host helpers notify MemoryGame.host
 * once per change of hostPaused.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class PlayScreen extends BaseScreen {
	/**
	 * Static, so shared by every PlayScreen. Values above -9 mean a delay is active, a negative
	 * value in that range means it begins on the next render, and -10 means idle.
	 */
	private static float fadeTimer = -10;
	private RoundListener soundListener;
	private boolean pressedFirst = false;
	private boolean pressedSecond = false;
	private boolean pressedThird = false;
	private boolean pressedFourth = false;
	private boolean hostPaused = false;

	private Background bg;
	private Rectangle menuButtonBounds;
	private Rectangle soundButtonBounds;
	private Rectangle infoButtonBounds;
	private Rectangle restartButtonBounds;
	private Rectangle topItemBounds;
	private Rectangle upperItemBounds;
	private Rectangle lowerItemBounds;
	private Rectangle centerItemBounds;
	private Rectangle lowestItemBounds;
	private Rectangle linkBounds;

	public PlayScreen(MemoryGame game) {
		this.game = game;
		soundListener = new ScreenSoundListener(this);
		GameLogic.init(soundListener);

		bg = new Background(batch);
		menuButtonBounds = new Rectangle(10.079998f, 1154.24f, 97.920006f, 97.920006f);
		soundButtonBounds = new Rectangle(612, 1154.24f, 97.920006f, 97.920006f);
		infoButtonBounds = new Rectangle(455.04f, 1154.24f, 97.920006f, 97.920006f);
		restartButtonBounds = new Rectangle(167.04001f, 1154.24f, 97.920006f, 97.920006f);

		// Each item rectangle is 192 tall and centred on a label's y: 1024 - 96 = 928 to 1120 for
		// the label drawn at 832 + 192 in drawMenuButtons. lowestItemBounds equals
		// lowerItemBounds.
		topItemBounds = new Rectangle(0, 1024 - 192 * 0.5f, 720, 192);
		upperItemBounds = new Rectangle(0, 832 - 192 * 0.5f, 720, 192);
		lowerItemBounds = new Rectangle(0, 640 - 192 * 0.5f, 720, 192);
		centerItemBounds = new Rectangle(0, 864 - 192 * 0.5f, 720, 192);
		lowestItemBounds = new Rectangle(0, 640 - 192 * 0.5f, 720, 192);
		// In phases 1, 3 and 4 this is tested first and only when GameLogic.randomSwitch is set,
		// so a tap here opens the link instead of that phase's action.
		linkBounds = new Rectangle(0, 1182.0161f, 720, 97.920006f);
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.enableBlending();

		bg.draw();

		// Phases 0 and 2 also call pauseHost from here, and phases 1, 3 and 4 may call
		// resumeHost through drawBanner. Any other phase gets only the background and the shared
		// overlays.
		switch (GameLogic.phase) {
			case 0 :
				pauseHost();
				drawTopBar();
				break;
			case 1 :
				drawWonPanel();
				break;
			case 2 :
				pauseHost();
				drawMenuButtons();
				break;
			case 4 :
				drawLostPanel();
				break;
			case 3 :
				drawLastLevelPanel();
				break;
			case 6 :
				drawStartPanel();
				break;
			default :
				break;
		}
		// Drawn in every phase, above the phase-specific layer.
		drawCounter();
		Assets.info1Label.draw(batch, 0.62f, 360f, Assets.headerY, false);
		Assets.info2Label.draw(batch, 0.62f, 360f, Assets.subHeaderY, false);
		batch.end();
	}

	public void update(float delta) {
		// Caps the step at 0.1 s, so a 0.5 s stall advances the game timer by only 0.1.
		if (delta > 0.1f)
			delta = 0.1f;
		// Phase 6 waits in handleStartTap and phase 4 in handleLostTap. Only phase 0 advances the
		// game timer.
		switch (GameLogic.phase) {
			case 0 :
				handlePlayInput(delta);
				break;
			case 1 :
				handleWonTap(delta);
				break;
			case 2 :
				handleMenuTap();
				break;
			case 3 :
				handleLastLevelTap(delta);
				break;
			case 6 :
				handleStartTap();
				break;
			case 4 :
				handleLostTap();
				break;
			default :
				break;
		}
	}

	private void handleStartTap() {
		// Unlike the other phase handlers, this one fires on touchState 1. It restarts play in
		// phase 0 with GameLogic locked, elapsed set to 0 and the timer running.
		if (touchState != 1) {
			return;
		}
		Assets.playSound(Assets.clickSound);
		resetTouch();
		GameLogic.locked = true;
		GameLogic.elapsed = 0.0f;
		GameLogic.phase = 0;
		GameLogic.timerRunning = true;
	}

	private void handleWonTap(float delta) {
		if (touchState != 3) {
			return;
		}
		if ((GameLogic.randomSwitch) && isBothIn(linkBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			Gdx.net.openURI("http://developer.example/");
		} else if (isBothIn(centerItemBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			// Setting -1 arms the delay in render, which later saves, switches to phase 0 and
			// calls GameLogic.advanceLevel.
			fadeTimer = -1.0f;
			MemoryGame.host.onExit();
		} else if (isBothIn(lowestItemBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			saveAndPause();
			GameLogic.startRound();
			MemoryGame.host.onExit();
		} else {
			Assets.playSound(Assets.clickSound);
			resetTouch();
		}
	}

	private void handleLastLevelTap(float delta) {
		if (touchState != 3) {
			return;
		}
		if ((GameLogic.randomSwitch) && isBothIn(linkBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			Gdx.net.openURI("http://developer.example/");
		} else {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			saveAndPause();
			GameLogic.startRound();
			MemoryGame.host.onExit();
		}
	}

	private void handleLostTap() {
		if (touchState != 3) {
			return;
		}
		if ((GameLogic.randomSwitch) && isBothIn(linkBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			Gdx.net.openURI("http://developer.example/");
		} else {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			GameLogic.startRound();
			GameLogic.phase = 6;
			MemoryGame.host.onExit();
		}

	}

	private void handlePlayInput(float delta) {
		// On touchState 1, all four flags are cleared and only the down position is tested,
		// recording which icon was hit. The action waits for touchState 3 and needs the up
		// position inside that same icon.
		if (touchState == 1) {
			pressedFirst = pressedSecond = pressedThird = pressedFourth = false;
			if (isDownIn(menuButtonBounds)) {
				Assets.playSound(Assets.clickSound);
				pressedFirst = true;
				resetTouch();
			} else if (isDownIn(soundButtonBounds)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				pressedSecond = true;
			} else if (isDownIn(restartButtonBounds)) {
				pressedThird = true;
				Assets.playSound(Assets.clickSound);
				resetTouch();
			} else if (isDownIn(infoButtonBounds)) {
				pressedFourth = true;
				Assets.playSound(Assets.clickSound);
				resetTouch();
			} else {
				// A down touch on no icon goes to GameLogic.onTap with the down position.
				GameLogic.onTap(touchDownPos.x, touchDownPos.y);
				resetTouch();
			}
		} else {
			if (touchState == 3) {
				// Releasing on a different icon than the one pressed matches no branch, so the
				// release reaches GameLogic.onTouch like a board touch.
				if (isUpIn(menuButtonBounds) && pressedFirst) {
					GameLogic.phase = 2;
					GameLogic.onTouch(touchUpPos.x, touchUpPos.y);
					resetTouch();
					return;
				} else if (isUpIn(soundButtonBounds) && pressedSecond) {
					Settings.soundEnabled = !Settings.soundEnabled;
					GameLogic.onTouch(touchUpPos.x, touchUpPos.y);
					resetTouch();
					return;
				} else if (isUpIn(restartButtonBounds) && pressedThird) {
					GameLogic.startRound();
					GameLogic.phase = 6;
					return;
				} else if (isUpIn(infoButtonBounds) && pressedFourth) {
					resetTouch();
					game.showScreen(new InfoScreen(this.game), 6, 3);
					return;
				} else {
					GameLogic.onTouch(touchUpPos.x, touchUpPos.y);
					resetTouch();
				}
			}
			// The only place the game timer advances: in phase 0, on frames that are not
			// touchState 1 and did not return from a button release.
			GameLogic.updateTimer(delta);
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean handled = true;
		if (keycode == Keys.BACK) {
			// Reopens level selection at the page stored in Settings.savedValues for the current
			// world.
			game.showScreen(new LevelSelectScreen(this.game, Settings.savedValues[Progress.mode]), 8, 3);
		} else {
			handled = false;
		}
		return handled;
	}

	private void handleMenuTap() {
		if (touchState != 3) {
			return;
		}
		// The top row resumes phase 0 with the timer running, the next starts a round in phase 6,
		// the third opens ModeSelectScreen, and the sound icon toggles Settings.soundEnabled
		// without leaving phase 2.
		if (isBothIn(topItemBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			GameLogic.phase = 0;
			GameLogic.timerRunning = true;
		} else if (isBothIn(upperItemBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			GameLogic.startRound();
			GameLogic.phase = 6;
		} else if (isBothIn(lowerItemBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			game.showScreen(new ModeSelectScreen(this.game), 2, 3);
		} else if (isBothIn(soundButtonBounds)) {
			Assets.playSound(Assets.clickSound);
			resetTouch();
			Settings.soundEnabled = !Settings.soundEnabled;
		}
	}

	
	private void drawLostPanel() {
		// The 419-wide panel starts at 150.5, so its centre is 150.5 + 209.5 = 360, the labels' x.
		Assets.panelPatch.draw(batch, 150.5f, 769.5f, 373 + 46, 162 + 27);
		Assets.youLostLabel.draw(batch, 0.71f, 360, 865.12f + 36, false);
		Assets.tryAgainLabel.draw(batch, 0.71f, 360, 801.12f + 36, false);
		drawBanner();
	}

	private void drawTopBar() {
		// Each icon x is the centre of a tap rectangle from the constructor, e.g. 455.04 + 48.96 =
		// 504 for infoButtonBounds and about 216 for restartButtonBounds.
		batch.drawFitted(Assets.helpIcon, 59.04f, 1203.2f);
		drawSoundIcon();
		batch.drawFitted(Assets.shareIcon, 504, 1203.2f);
		batch.drawFitted(Assets.settingsIcon, 216.00002f, 1203.2f);
	}

	private void drawSoundIcon() {
		if (Settings.soundEnabled)
			batch.drawFitted(Assets.playIcon, 660.96f, 1203.2f);
		else
			batch.drawFitted(Assets.infoIcon, 660.96f, 1203.2f);
	}

	private void drawMenuButtons() {
		Assets.panelPatch.draw(batch, 156, 756 + 192, 408, 152);
		Assets.panelPatch.draw(batch, 156, 564 + 192, 408, 152);
		Assets.panelPatch.draw(batch, 156, 372 + 192, 408, 152);
		drawSoundIcon();
		Assets.resumeLabel.draw(batch, 0.71f, 360, 832f + 192, false);
		Assets.newGameLabel.draw(batch, 0.71f, 360, 640f + 192, false);
		Assets.mainMenuLabel.draw(batch, 0.71f, 360, 448f + 192, false);
	}

	private void drawWonPanel() {
		Assets.panelPatch.draw(batch, 150.5f, 769.5f, 373 + 46, 162 + 27);
		Assets.youWonLabel.draw(batch, 0.71f, 360, 865.12f + 36, false);
		Assets.nextLevelLabel.draw(batch, 0.71f, 360, 801.12f + 36, false);

		Assets.panelPatch.draw(batch, 150.5f, 545.5f, 373 + 46, 162 + 27);
		Assets.tryAgainLabel.draw(batch, 0.71f, 360, 640f, false);
		drawBanner();
	}

	private void drawLastLevelPanel() {
		Assets.panelPatch.draw(batch, 150.5f, 769.5f, 373 + 46, 162 + 27);
		Assets.youWonLabel.draw(batch, 0.71f, 360, 865.12f + 36, false);
		Assets.tryAgainLabel.draw(batch, 0.71f, 360, 801.12f + 36, false);
		drawBanner();
	}

	/**
	 * This helper and pauseHost act only when hostPaused changes, so calls made every frame
	 * reach MemoryGame.host at most once per change. A null host is skipped, but the flag still
	 * flips.
	 */
	private void resumeHost() {
		if (!hostPaused)
			return;
		if (MemoryGame.host != null)
			MemoryGame.host.onResume();
		hostPaused = false;
	}

	private void pauseHost() {
		if (hostPaused)
			return;
		if (MemoryGame.host != null)
			MemoryGame.host.onPause();
		hostPaused = true;
	}

	private void drawBanner() {
		// Drawn only when randomSwitch is set, and drawing it also calls resumeHost.
		if (GameLogic.randomSwitch) {
			resumeHost();
			batch.drawCentered(Assets.titleBanner, 360, 1230.9761f);
		}
	}

	private void drawStartPanel() {
		Assets.panelPatch.draw(batch, 156, 564, 408, 152);
		Assets.startLabel.draw(batch, 0.71f, 360, 640f, false);
	}

	private void drawCounter() {
		if (!GameLogic.randomSwitch) {
			// Progress.level is zero-based here, so level 0 shows as 1.
			batch.drawNumber(360, 1203.2f, 0.71f, Progress.level + 1);
		}
	}

	@Override
	public void dispose() {
	}

	private void saveAndPause() {
		// Used by hide, pause, the render delay and the phase 1 and 3 handlers, so round state and
		// preferences are saved before a new round starts or the screen goes away.
		Settings.saveRoundState();
		Settings.savePrefs();
		Settings.hintsEnabled = true;
		pauseHost();
	}

	@Override
	public void hide() {
		saveAndPause();
	}

	@Override
	public void pause() {
		saveAndPause();
	}

	private void handleResume() {
		Settings.loadPrefs();
		Settings.loadRoundState();
		// With saved progress, phases 1, 3 and 4 become a new round in phase 6, and phase 0
		// becomes phase 2, so a resumed game opens on the phase-2 options. Other phases stay as
		// loaded. Without saved progress, a round always starts in phase 6.
		if (Settings.hasSavedProgress()) {
			if ((GameLogic.phase == 3)
					|| (GameLogic.phase == 1)
					|| (GameLogic.phase == 4)) {
				GameLogic.startRound();
				GameLogic.phase = 6;
			} else if (GameLogic.phase == 0)
				GameLogic.phase = 2;
		} else {
			GameLogic.startRound();
			GameLogic.phase = 6;
		}
		pauseHost();
	}

	@Override
	public void render(float deltaTime) {
		// brief pause before starting the next level
		if (fadeTimer > -9.0f) {
			// The first frame after arming only sets 0.01 and draws, so that frame's delta does
			// not count toward the delay.
			if (fadeTimer < 0.0f) {
				fadeTimer = 0.01f;
				draw();
				return;
			}
			// At about 0.0167 s per frame, 0.01 passes 0.1 after six more frames (0.01 + 6 ×
			// 0.0167 ≈ 0.11). Until then only draw runs and input is ignored.
			fadeTimer += deltaTime;
			if (fadeTimer < 0.1f) {
				draw();
				return;
			}
			// Once the delay is over, state is saved, play moves to phase 0, the level advances
			// and fadeTimer returns to idle before the normal update runs.
			saveAndPause();
			GameLogic.phase = 0;
			GameLogic.advanceLevel(deltaTime);
			fadeTimer = -10.0f;
		}

		update(deltaTime);
		draw();
	}

	@Override
	public void resume() {
		handleResume();
	}

	@Override
	public void show() {
		handleResume();
	}
}
