/*
 * Plays the game headless, with a HeadlessApplication whose getPreferences hands out one shared
 * object, a GL20 proxy that answers every call, and a MockGraphics fixed at 720x1280 with 0.1
 * seconds per frame. Each test builds a fresh MemoryGame, renders until screen id 1 shows, then
 * taps world coordinates and checks the static state of GameLogic, Progress and Settings and the
 * stored preferences. That static state outlives each test, so clearState empties the preferences
 * and resets mode and level before every one.
 */
package gruv.game.memory;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Arrays;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plays the game headless, through MemoryGame's input methods, on a 720x1280 screen.
 */
public class GameTest {
    private static HeadlessApplication app;
    /**
     * One object for every preferences name; clearState creates it before each test, so tests can
     * seed keys before startGame.
     */
    private static Preferences prefs;
    private MemoryGame game;

    @BeforeClass
    public static void startBackend() {
        app = new HeadlessApplication(new ApplicationAdapter() {}) {
            public Preferences getPreferences(String name) {
                if (prefs == null)
                    prefs = new HeadlessPreferences(new FileHandle(new File("target/prefs", name)));
                return prefs;
            }
        };
        // No GL context headless: every call does nothing, shaders compile and link.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    // These queries write into args[2] at index 0: 1 for a compile or link status
                    // and 0 otherwise, so shaders built at startup report success.
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                        ((IntBuffer) args[2]).put(0, (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
                    Class<?> type = method.getReturnType();
                    // Calls returning an int get 1, except glGetError, which gets 0 for no error;
                    // booleans get false and other object types null.
                    return type == int.class ? (name.equals("glGetError") ? 0 : 1) : type == boolean.class ? false : type == String.class ? "" : null;
                });
        Gdx.graphics = new MockGraphics() {
            public int getWidth() { return 720; }
            public int getHeight() { return 1280; }
            public int getBackBufferWidth() { return 720; }
            public int getBackBufferHeight() { return 1280; }
            // Each frame advances game time by 0.1 s, so level 0's lock of 1 + 0.5 * 3 = 2.5 s
            // ends after about 25 frames, well within waitUnlocked's 200.
            public float getDeltaTime() { return 0.1f; }
        };
    }

    @AfterClass
    public static void stopBackend() {
        app.exit();
    }

    @Before
    public void clearState() {
        // Completion masks and other settings from the last test would otherwise decide which
        // levels open.
        Gdx.app.getPreferences("MyPreferencesMemoryTrainer2").clear();
        Progress.mode = 0;
        Progress.level = 0;
    }

    private void startGame() {
        game = new MemoryGame(new DesktopHost());
        game.create();
        // The AssetManager loads on its own thread, so frames wait for it.
        for (int i = 0; i < 2000 && MemoryGame.currentScreenId != 1; i++) {
            game.render();
            java.util.concurrent.locks.LockSupport.parkNanos(5000000);
        }
        assertEquals(1, MemoryGame.currentScreenId);
    }

    /**
     * A tap at world coordinates, with a frame before it (a screen's camera unprojects touches once
     * it has drawn), one after the press and one after the release.
     */
    private void tap(float x, float y) {
        game.render();
        // Touch y counts down from the top, so world y 934.4 becomes 1280 - 934.4 = 345.6, cast to
        // 345.
        game.touchDown((int) x, (int) (1280 - y), 0, 0);
        game.render();
        game.touchUp((int) x, (int) (1280 - y), 0, 0);
        game.render();
    }

    private void back() {
        // 4 is the code of Keys.BACK, which InfoScreen's keyDown also matches.
        game.keyDown(4);
    }

    /** From the main menu to the mode's levels. */
    private void openLevels(int mode) {
        tap(360, 934.4f);
        // The mode buttons are stacked top to bottom in mode order 0..3.
        tap(360, new float[]{960, 742.4f, 524.8f, 320}[mode]);
        assertEquals(8, MemoryGame.currentScreenId);
    }

    /** Then level cell 0..19 of page 0. */
    private void openBoard(int mode, int cell) {
        openLevels(mode);
        // Cells sit four to a row, 180 wide and 192 apart from y 1024 downward; cell 5 is column
        // 1, row 1, tapped at (270, 832).
        tap(90 + 180 * (cell % 4), 1024 - 192 * (cell / 4));
    }

    private void pressStart() {
        tap(360, 640);
        assertEquals(0, GameLogic.phase);
    }

    private void waitUnlocked() {
        for (int i = 0; i < 200 && GameLogic.locked; i++)
            game.render();
        assertFalse(GameLogic.locked);
    }

    private void tapTarget(int k) {
        int size = Progress.gridSizes[Progress.level];
        // Taps the centre of the cell holding order k, using the same x and y mapping Background
        // draws with; if no cell holds k, nothing is tapped.
        for (int row = 0; row < size; row++)
            for (int col = 0; col < size; col++)
                if (GameLogic.matrix[row][col] == k)
                    tap(Assets.letterboxOffset + (col + 0.5f) * GameLogic.cellSize,
                            Assets.bottomY + (row + 0.5f) * GameLogic.cellSize * Assets.screenScale);
    }

    private int[][] copyBoard() {
        // Clones each row, so the copy stays apart from GameLogic.matrix and its rows.
        return Arrays.stream(GameLogic.matrix).map(int[]::clone).toArray(int[][]::new);
    }

    @Test
    public void startReachesTheMainMenu() {
        startGame();
        assertTrue(game.getScreen() instanceof ModeMenuScreen);
    }

    @Test
    public void mainMenuButtonsAndBackKeyLeadToTheirScreens() {
        startGame();
        tap(360, 934.4f);
        assertTrue(game.getScreen() instanceof ModeSelectScreen);
        back();
        assertEquals(1, MemoryGame.currentScreenId);
        tap(360, 729.6f);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        tap(59, 1203);
        assertEquals(1, MemoryGame.currentScreenId);
        tap(360, 524.8f);
        assertTrue(game.getScreen() instanceof WorldSelectScreen);
        back();
        assertEquals(1, MemoryGame.currentScreenId);
        back();
        assertTrue(game.getScreen() instanceof MainMenuScreen2);
        tap(360, 320);
        assertEquals(4, MemoryGame.currentScreenId);
        back();
        assertEquals(5, MemoryGame.currentScreenId);
        tap(540, 576);
        assertEquals(1, MemoryGame.currentScreenId);
    }

    @Test
    public void modeAndLevelOpenThatBoard() {
        // Bit i of hs2_0 marks level i of mode 2, so 31 completes levels 0..4 and opens level 5.
        prefs.putInteger("hs2_0", 31);
        startGame();
        openBoard(2, 5);
        assertTrue(game.getScreen() instanceof PlayScreen);
        assertEquals(2, Progress.mode);
        assertEquals(5, Progress.level);
        assertEquals(6, GameLogic.phase);
        int targets = 0;
        for (int row = 0; row < 5; row++)
            for (int col = 0; col < 5; col++)
                if (GameLogic.matrix[row][col] >= 0) {
                    targets++;
                    assertEquals(2, GameLogic.matrixCategory[row][col]);
                }
        // Level 5 has 3 + 5 / 5 = 4 targets.
        assertEquals(Progress.targetCounts[5], targets);
    }

    @Test
    public void roundWonInOrderCompletesTheLevelAndUnlocksTheNext() {
        startGame();
        openBoard(1, 0);
        pressStart();
        waitUnlocked();
        for (int k = 0; k < Progress.targetCounts[0]; k++)
            tapTarget(k);
        assertTrue(GameLogic.phase == 1 || GameLogic.phase == 3);
        // completedLevels is indexed by mode and then level, so only mode 1 gains the win.
        assertEquals(1, Settings.completedLevels[1][0]);
        assertEquals(0, Settings.completedLevels[0][0]);
        // The button at 864 moves on to the next level; the frames let its board reach phase 6.
        tap(360, 864);
        for (int i = 0; i < 5; i++)
            game.render();
        assertEquals(1, Progress.level);
        assertEquals(6, GameLogic.phase);
        assertEquals(1, prefs.getInteger("hs1_0"));
        back();
        assertEquals(8, MemoryGame.currentScreenId);
        // Cell 1 is level 1, open now that level 0 is done.
        tap(270, 1024);
        assertEquals(3, MemoryGame.currentScreenId);
        assertEquals(1, Progress.level);
    }

    @Test
    public void wrongTapLosesTheRound() {
        startGame();
        openBoard(0, 0);
        pressStart();
        waitUnlocked();
        // Order 1 before order 0 ends the round at phase 4 without marking the level.
        tapTarget(1);
        assertEquals(4, GameLogic.phase);
        assertEquals(0, Settings.completedLevels[0][0]);
        tap(360, 640);
        assertEquals(6, GameLogic.phase);
    }

    @Test
    public void boardShowsTargetsByPhaseAndLock() {
        startGame();
        openBoard(0, 0);
        int[] drawn = new int[1];
        // Counts draw calls instead of drawing.
        Background board = new Background(new DigitBatch() {
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                drawn[0]++;
            }
        });
        int[] counts = new int[5];
        for (int step = 0; step < 5; step++) {
            if (step == 1)
                pressStart();
            else if (step == 2)
                waitUnlocked();
            else if (step > 2)
                tapTarget(step == 3 ? 0 : 2);
            drawn[0] = 0;
            board.draw();
            counts[step] = drawn[0];
        }
        // Before Start phase 6 hides all; locked shows all 3; unlocked with streak 0 shows none;
        // after order 0 one shows; order 2 out of turn loses and phase 4 shows all 3.
        assertArrayEquals(new int[]{0, 3, 0, 1, 3}, counts);
    }

    @Test
    public void pauseMenuResumesStartsANewGameOrLeaves() {
        startGame();
        openBoard(0, 0);
        pressStart();
        // The top-left icon pauses at phase 2; 1024 resumes with the timer running, 832 starts a
        // new board at phase 6 and 640 leaves to the mode list.
        tap(59, 1203);
        assertEquals(2, GameLogic.phase);
        tap(360, 1024);
        assertEquals(0, GameLogic.phase);
        assertTrue(GameLogic.timerRunning);
        tap(59, 1203);
        tap(360, 832);
        assertEquals(6, GameLogic.phase);
        pressStart();
        tap(59, 1203);
        tap(360, 640);
        assertTrue(game.getScreen() instanceof ModeSelectScreen);
    }

    @Test
    public void infoScreenSwitchesToShuffledSymbolsAndReturnsToTheRound() {
        startGame();
        openBoard(0, 0);
        pressStart();
        waitUnlocked();
        tapTarget(0);
        // The top bar icon at x 504 opens InfoScreen; its row at 1024 flips randomSequence and
        // saves it under rs.
        tap(504, 1203);
        assertTrue(game.getScreen() instanceof InfoScreen);
        tap(360, 1024);
        assertTrue(Settings.randomSequence);
        assertTrue(prefs.getBoolean("rs"));
        tap(59, 1203);
        assertTrue(game.getScreen() instanceof PlayScreen);
        // The streak of 1 from before the settings screen survives the return.
        assertEquals(1, GameLogic.streak);
        tap(360, 832);
        boolean shuffled = false;
        // Each round's first three symbols must be ascending, and shuffled turns true once some
        // round's third symbol is not 2.
        for (int round = 0; round < 8; round++, GameLogic.startRound()) {
            for (int k = 1; k < 3; k++)
                assertTrue(GameLogic.randSeq[k - 1] < GameLogic.randSeq[k]);
            shuffled |= GameLogic.randSeq[2] != 2;
        }
        assertTrue(shuffled);
    }

    @Test
    public void pauseSavesTheRoundAndResumeRestoresIt() {
        startGame();
        openBoard(0, 0);
        pressStart();
        waitUnlocked();
        tapTarget(0);
        int[][] board = copyBoard();
        // pause saves the round, startRound overwrites it, and resume brings back the board and
        // streak in the paused phase 2.
        game.pause();
        GameLogic.startRound();
        game.resume();
        assertArrayEquals(board, GameLogic.matrix);
        assertEquals(1, GameLogic.streak);
        assertEquals(2, GameLogic.phase);
        tap(360, 1024);
        tapTarget(1);
        assertEquals(2, GameLogic.streak);
    }

    @Test
    public void clearingHistoryOfOneModeAndOfAll() {
        // hs0_0 of 3 completes levels 0 and 1 of mode 0; hs1_0 of 1 completes level 0 of mode 1.
        prefs.putInteger("hs0_0", 3);
        prefs.putInteger("hs1_0", 1);
        startGame();
        openLevels(0);
        // From a mode's level list the top button and its confirm at 563 clear only that mode.
        tap(360, 1203);
        tap(360, 563);
        assertEquals(0, Settings.completedLevels[0][0]);
        assertEquals(0, prefs.getInteger("hs0_0"));
        assertEquals(1, Settings.completedLevels[1][0]);
        back();
        // From the mode list the same two taps clear every mode.
        tap(360, 1203);
        tap(360, 563);
        assertEquals(0, Settings.completedLevels[1][0]);
        assertEquals(0, prefs.getInteger("hs1_0"));
    }

    @Test
    public void aLevelOpensOnlyAfterTheOneBeforeItAcrossPages() {
        // Levels 0 and 19 are complete, so level 20 on the second page of 20 is the next one open.
        prefs.putInteger("hs0_0", 1 | 1 << 19);
        prefs.putInteger("cpfu0", 1);
        startGame();
        // Choosing the mode keeps the player on page 1, where level 20 is next.
        openBoard(0, 0);
        assertEquals(20, Progress.level);
        back();
        tap(59, 1203);
        tap(450, 1024);
        assertEquals(8, MemoryGame.currentScreenId);
        game.touchDown(360, 640, 0, 0);
        game.render();
        tap(660, 1203);
        tap(90, 1024);
        assertEquals(3, MemoryGame.currentScreenId);
        // Level 20 means cell 0 of page 1 was tapped, so the page is still 1 after the unreleased
        // press and the tap at (660, 1203).
        assertEquals(20, Progress.level);
    }

    @Test
    public void completionMasksRoundTripThroughPreferences() {
        // Loaded from cleared preferences, every mask starts empty.
        Settings.loadPrefs();
        Settings.completedLevels[2][20] = 1;
        Settings.completedLevels[2][22] = 5;
        Settings.completedLevels[3][19] = 1;
        Settings.savePrefs();
        // Levels 20 and 22 are bits 0 and 2 of hs2_1, giving 1 + 4 = 5; any nonzero entry counts
        // as set.
        assertEquals(5, prefs.getInteger("hs2_1"));
        assertEquals(1 << 19, prefs.getInteger("hs3_0"));
        Settings.completedLevels[2][20] = 0;
        Settings.completedLevels[2][21] = 1;
        // Reloading replaces the in-memory edits: level 21 returns to 0 and level 22's 5 reads
        // back as 1.
        Settings.loadPrefs();
        assertEquals(1, Settings.completedLevels[2][20]);
        assertEquals(0, Settings.completedLevels[2][21]);
        assertEquals(1, Settings.completedLevels[2][22]);
        assertEquals(1, Settings.completedLevels[3][19]);
    }

    @Test
    public void shufflerDrawsDistinctAscendingValuesFromAllTen() {
        boolean[] seen = new boolean[10];
        for (int count = 1; count <= 10; count++)
            for (int draw = 0; draw < 200; draw++) {
                int[] values = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
                Shuffler.shuffle(values, count);
                for (int k = 1; k < count; k++)
                    assertTrue(values[k - 1] < values[k]);
                // The largest drawn value is recorded only below ten draws, since drawing all ten
                // always ends in 9.
                if (count < 10)
                    seen[values[count - 1]] = true;
                Arrays.sort(values);
                // Sorting the whole array back to 0..9 shows the swaps only reorder it.
                assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, values);
            }
        for (int k = 0; k < 10; k++)
            assertTrue(seen[k]);
    }

    @Test
    public void touchesOffTheBoardOrWhileLockedAreIgnored() {
        startGame();
        openBoard(0, 0);
        pressStart();
        // A tap while the targets are still locked changes nothing.
        tapTarget(1);
        waitUnlocked();
        // Taps above and below the board leave phase and streak as they were, and order 0 still
        // counts next.
        tap(360, 1140);
        tap(360, 300);
        assertEquals(0, GameLogic.phase);
        assertEquals(0, GameLogic.streak);
        tapTarget(0);
        assertEquals(1, GameLogic.streak);
    }
}
