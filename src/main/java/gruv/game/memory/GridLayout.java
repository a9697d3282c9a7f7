/*
 * Keeps seven completion flags, which reset clears and which must all be nonzero for isComplete to
 * return true. It also precomputes the pixel centers of the nine 3 by 3 blocks of a 9 by 9 grid
 * over a given width and height.
 */
package gruv.game.memory;

public class GridLayout {
    private int cellHeight;
    private int cellWidth;
    private int[][] colCenters;
    private int[] filled;
    private int filledCount;
    private int height = 0;
    private int[] pattern;
    private int[][] rowCenters;
    private int width = 0;

    public GridLayout() {
        initPattern();
    }

    private void initPattern() {
        this.pattern = new int[7];
        this.pattern[0] = 2;
        this.pattern[1] = 5;
        this.pattern[2] = 8;
        this.pattern[3] = 4;
        this.pattern[4] = 0;
        this.pattern[5] = 3;
        this.pattern[6] = 6;
        this.filled = new int[7];
    }

    private void computeCenters() {
        this.rowCenters = new int[3][3];
        this.colCenters = new int[3][3];
        float cellW = this.width / 9.0F;
        float cellH = this.height / 9.0F;
        this.cellWidth = (int) (this.width / 9.0F);
        this.cellHeight = (int) (this.height / 9.0F);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // Index 3r+1 plus half a cell is the middle cell of each block; with height 1280,
                // cellH is about 142.2 and the row centers fall at 213, 640 and 1066.
                this.rowCenters[r][c] = (int) (((r * 3) + 1 + 0.5F) * cellH);
                this.colCenters[r][c] = (int) (((c * 3) + 1 + 0.5F) * cellW);
            }
        }
    }

    public void reset() {
        for (int i = 0; i < 7; i++) {
            this.filled[i] = 0;
        }
        this.filledCount = 0;
    }

    /**
     * Takes height first, then width; GameLogic passes 1280, 720.
     */
    public void setSize(int screenHeight, int screenWidth) {
        this.height = screenHeight;
        this.width = screenWidth;
        computeCenters();
    }

    public boolean isComplete() {
        for (int i = 0; i < 7; i++) {
            if (this.filled[i] == 0) {
                return false;
            }
        }
        return true;
    }
}
