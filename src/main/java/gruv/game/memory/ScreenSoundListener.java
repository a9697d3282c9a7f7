/*
 * Maps each of the three RoundListener callbacks to one sound played through Assets.playSound.
 */
package gruv.game.memory;

class ScreenSoundListener implements RoundListener {
	final PlayScreen screen;

	ScreenSoundListener(PlayScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onRoundWon() {
		Assets.playSound(Assets.winSound);
	}

	@Override
	public void onRoundLost() {
		Assets.playSound(Assets.loseSound);
	}

	@Override
	public void onCellTapped() {
		Assets.playSound(Assets.hitSound);
	}
}
