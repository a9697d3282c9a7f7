/*
 * Static state and rules for one memory round. Each level places Progress.targetCounts[level]
 * numbered targets on random cells of a square grid sized by Progress.gridSizes, and the player
 * must tap them in ascending order. init allocates the grids and must run before any other method;
 * resetRound then clears, fills and sizes the grid. onTouch maps world coordinates to a cell,
 * advances streak or ends the round, reports the outcome through the RoundListener and sets phase
 * for the caller to act on.
 */
package gruv.game.memory;

import java.util.Random;

public class GameLogic {
    public static boolean complete = false;
    public static float elapsed = 0.0F;
    public static int phase = 0;
    public static int[] randSeq = new int[10];
    public static float cellSize = 0.0F;
    /**
     * Each cell holds the target's order index, or -1 when empty; it is indexed as
     * matrix[row][col].
     */
    public static int[][] matrix = null;
    /**
     * Holds the category of each target, from 0 to 2 or the mode number, and -1 where matrix is
     * empty.
     */
    public static int[][] matrixCategory = null;
    private static GridLayout layout = null;
    private static Random random = new Random();
    public static int streak = 0;
    public static boolean randomSwitch = false;
    public static boolean timerRunning = false;
    public static boolean locked = true;
    public static RoundListener listener;

    public static void resetRound() {
        timerRunning = false;
        randomSwitch = false;
        complete = false;
        phase = 6;
        streak = 0;
        locked = false;
        // Clearing must come before placeTargets, which treats any non-negative cell as taken.
        clearGrid();
        placeTargets();
        setupRandomSequence();
        // Cell width in world units; rowAt treats rows as this value times Assets.screenScale.
        cellSize = Assets.innerHeight / Progress.gridSizes[Progress.level];
    }

    public static void updateTimer(float delta) {
        if (timerRunning) {
            elapsed += delta;
            if (elapsed > Progress.timeLimit()) {
                locked = false;
            }
        }
    }

    public static void onTap(float x, float y) {
        int col = columnAt(x);
        int row = rowAt(y);
        if (!locked && col >= 0 && row >= 0) {
            listener.onCellTapped();
        }
    }

    public static void init(RoundListener listener) {
        GameLogic.listener = listener;
        // Both grids are allocated once, at the last entry of Progress.gridSizes, and reused for
        // every level; only the top-left gridSizes[level] square is used.
        matrix = new int[Progress.gridSizes[Progress.gridSizes.length - 1]][Progress.gridSizes[Progress.gridSizes.length - 1]];
        matrixCategory = new int[Progress.gridSizes[Progress.gridSizes.length - 1]][Progress.gridSizes[Progress.gridSizes.length - 1]];
        layout = new GridLayout();
        layout.setSize(1280, 720);
        resetRound();
    }

    public static void startRound() {
        phase = 6;
        resetRound();
    }

    public static void advanceLevel(float delta) {
        if (Progress.level < 39) {
            Progress.level++;
        } else {
            phase = 3;
        }
        phase = 6;
        resetRound();
    }

    public static void onTouch(float x, float y) {
        if (layout.isComplete()) {
            complete = true;
        }
        layout.reset();
        int col = columnAt(x);
        int row = rowAt(y);
        // An empty cell holds -1 and never equals a non-negative streak, so tapping it counts as
        // wrong. With targets 0, 1 and 2 and streak 1, tapping 1 makes streak 2, while tapping 2
        // loses the round.
        if (!locked && col >= 0 && row >= 0) {
            // Targets must be tapped in ascending order
            if (streak == matrix[row][col]) {
                streak++;
                if (streak == Progress.targetCounts[Progress.level]) {
                    onRoundWon();
                }
            } else {
                // No target index equals the target count, so later taps all take this wrong
                // branch until resetRound.
                streak = Progress.targetCounts[Progress.level];
                onWrongAnswer();
            }
        }
    }

    private static int columnAt(float x) {
        int col;
        if (x < Assets.letterboxOffset) {
            col = -1;
        } else if (x == Assets.worldHeight) {
            col = Progress.gridSizes[Progress.level] - 1;
        } else if (x > Assets.worldHeight) {
            col = -1;
        } else {
            col = (int) ((x - Assets.letterboxOffset) / cellSize);
        }
        return col;
    }

    private static void rollRandom() {
        // True with a one in ten chance; it is rolled again after each win or loss.
        randomSwitch = random.nextInt(10) == 0;
    }

    private static int rowAt(float y) {
        int row;
        if (y < Assets.bottomY) {
            row = -1;
        } else if (y == 1126.4f) {
            row = Progress.gridSizes[Progress.level] - 1;
        } else if (y > 1126.4f) {
            row = -1;
        } else {
            // Rows are Assets.screenScale times taller than columns are wide, so the row height is
            // cellSize times that scale.
            row = (int) ((y - Assets.bottomY) / (Assets.screenScale * cellSize));
        }
        return row;
    }

    private static void onWrongAnswer() {
        rollRandom();
        listener.onRoundLost();
        phase = 4;
    }

    private static void onRoundWon() {
        rollRandom();
        listener.onRoundWon();
        // Marks the current mode and level completed in memory only; Settings stores it the next
        // time it saves completion.
        Settings.setCompleted(1);
        if (Progress.level < 39) {
            phase = 1;
        } else {
            phase = 3;
        }
    }

    private static void clearGrid() {
        for (int x = 0; x < Progress.gridSizes[Progress.level]; x++) {
            for (int y = 0; y < Progress.gridSizes[Progress.level]; y++) {
                matrix[x][y] = -1;
                matrixCategory[x][y] = -1;
            }
        }
    }

    private static void placeTargets() {
        int prevCategory = -1;
        for (int k = 0; k < Progress.targetCounts[Progress.level]; k++) {
            int col;
            int row;
            // Rejection sampling repeats until it draws an empty cell, so it ends only while the
            // target count does not exceed the grid's cell count.
            do {
                col = random.nextInt(Progress.gridSizes[Progress.level]);
                row = random.nextInt(Progress.gridSizes[Progress.level]);
            } while (matrix[row][col] >= 0);
            matrix[row][col] = k;
            if (Progress.mode == 3) {
                // Mixed mode: consecutive targets never share a category
                int nextCategory;
                do {
                    nextCategory = random.nextInt(3);
                } while (nextCategory == prevCategory);
                matrixCategory[row][col] = nextCategory;
                prevCategory = nextCategory;
            } else {
                // In any mode other than 3, every target takes the mode number as its category.
                matrixCategory[row][col] = Progress.mode;
            }
        }
    }

    private static void setupRandomSequence() {
        for (int i = 0; i < 10; i++) {
            randSeq[i] = i;
        }
        if (Settings.randomSequence) {
            // The identity order 0 to 9 stays unless random sequence is on, in which case Shuffler
            // is passed the current target count.
            Shuffler.shuffle(randSeq, Progress.targetCounts[Progress.level]);
        }
    }
}
