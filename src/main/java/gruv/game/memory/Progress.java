package gruv.game.memory;

/**
 * Static state of the current choice: the mode 0..3 (numbers, letters, colors, mix), the level
 * 0..39, and each level's board size and target count.
 */
public class Progress {
    public static int mode = 0;
    public static int level = 0;
    /**
     * Levels 0..13 play on 5x5, 14..26 on 6x6 and 27..39 on 7x7, so the last entry is the largest.
     */
    public static int[] gridSizes = new int[40];
    /**
     * From 3 targets on level 0 to 10 on levels 35..39.
     */
    public static int[] targetCounts = new int[40];

    static {
        for (int i = 0; i < 40; i++) {
            gridSizes[i] = 5 + (i * 3) / 40;
            targetCounts[i] = 3 + i / 5;
        }
    }

    /**
     * Seconds the targets stay shown after Start: one, plus half a second per target.
     */
    public static float timeLimit() {
        return 1.0F + 0.5F * targetCounts[level];
    }
}
