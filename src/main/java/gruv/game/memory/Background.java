package gruv.game.memory;

/**
 * Draws the board of the current round from GameLogic: the target of order k shows the symbol
 * randSeq[k] of its cell's category, in the cell that GameLogic.columnAt and rowAt map a touch to.
 */
public class Background {
    private DigitBatch batch;

    public Background(DigitBatch batch) {
        this.batch = batch;
    }

    public void draw() {
        // Once a round is won or lost the whole board shows; on the start panel nothing does.
        boolean showAll = GameLogic.phase == 1 || GameLogic.phase == 3 || GameLogic.phase == 4;
        float cellHeight = GameLogic.cellSize * Assets.screenScale;
        for (int row = 0; row < Progress.gridSizes[Progress.level]; row++) {
            for (int col = 0; col < Progress.gridSizes[Progress.level]; col++) {
                int k = GameLogic.matrix[row][col];
                if (k < 0) {
                    continue;
                }
                // While locked, after Start, every target shows; then only those tapped in order.
                if (showAll || (GameLogic.phase != 6 && (GameLogic.locked || k < GameLogic.streak))) {
                    this.batch.draw(Assets.digitTiles[GameLogic.matrixCategory[row][col]][GameLogic.randSeq[k]],
                            Assets.letterboxOffset + col * GameLogic.cellSize, Assets.bottomY + row * cellHeight,
                            GameLogic.cellSize, cellHeight);
                }
            }
        }
    }
}
