/*
 * Receives GameLogic's round outcomes and its valid taps on grid cells.
 */
package gruv.game.memory;

public interface RoundListener {
    void onRoundWon();

    void onRoundLost();

    void onCellTapped();
}
