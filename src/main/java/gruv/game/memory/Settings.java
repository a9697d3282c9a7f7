/*
 * Stores options, per-level completion and in-progress round state in one libGDX Preferences
 * store, which most methods create lazily. loadPrefs and savePrefs move options and completion
 * between the static fields and the store. saveRoundState and loadRoundState copy the current
 * Progress mode and level's round state to and from GameLogic's static fields, under keys built by
 * currentKey. setCompleted changes only memory; completion reaches storage when a later save packs
 * it into bitmasks.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
    public static int ballShowValue = 50;
    /**
     * Indexed as completedLevels[mode][level], four modes by forty levels; any nonzero value
     * counts as completed.
     */
    public static int[][] completedLevels = null;
    public static int currentScreenId = 0;
    public static boolean hintsEnabled = true;
    public static int previousScreenId = 0;
    public static boolean randomSequence = false;
    public static int[] savedValues = new int[]{-1, -1, -1, -1};
    private static Preferences prefs = null;
    public static boolean soundEnabled = true;

    public static void loadPrefs() {
        // Any failure inside the try is swallowed, which leaves every field not yet read at its
        // prior value.
        try {
            if (prefs == null) {
                prefs = Gdx.app.getPreferences("MyPreferencesMemoryTrainer2");
            }
            soundEnabled = prefs.getBoolean("soundEnabled", true);
            ballShowValue = prefs.getInteger("ballShowValueX", 50);
            randomSequence = prefs.getBoolean("rs", false);
            if (completedLevels == null) {
                completedLevels = new int[4][40];
            }
            currentScreenId = prefs.getInteger("currentScreenID", 0);
            previousScreenId = prefs.getInteger("previousScreenID", 0);
            for (int i = 0; i < 4; i++) {
                savedValues[i] = prefs.getInteger("cpfu" + i, -1);
            }
            // Completion is read last, once completedLevels has been allocated above.
            loadCompletion();
        } catch (Throwable th) {
        }
    }

    public static void resetMode(int mode) {
        try {
            if (prefs == null) {
                prefs = Gdx.app.getPreferences("MyPreferencesMemoryTrainer2");
            }
            clearStats(mode);
            for (int i = 0; i < 40; i++) {
                completedLevels[mode][i] = 0;
                // Removing indices 0 and 1 drops the two bitmask keys that saveCompletion writes,
                // so the mode's stored completion is cleared as well.
                prefs.remove("hs" + mode + "_" + i);
            }
            prefs.flush();
        } catch (Throwable th) {
        }
    }

    public static void setCompleted(int result) {
        completedLevels[Progress.mode][Progress.level] = result;
    }

    public static boolean hasSavedProgress() {
        String key = currentKey();
        // Any stored phase other than the absent default of 1000 counts as saved progress. This
        // method does not create prefs, so one of the other methods must run first.
        return prefs.getInteger("st" + key, 1000) != 1000;
    }

    private static void clearStats(int mode) {
        if (prefs == null) {
            prefs = Gdx.app.getPreferences("MyPreferencesMemoryTrainer2");
        }
        int i = 0;
        while (i < 40) {
            String key = mode + "_" + i;
            prefs.remove("st" + key);
            prefs.remove("pcl" + key);
            i++;
        }
    }

    public static boolean loadRoundState() {
        if (prefs == null) {
            prefs = Gdx.app.getPreferences("MyPreferencesMemoryTrainer2");
        }
        String key = currentKey();
        // Phase and streak default to 0 when nothing was saved for this mode and level.
        GameLogic.phase = prefs.getInteger("st" + key, 0);
        GameLogic.streak = prefs.getInteger("pcl" + key, 0);
        // When the grids are not yet allocated, only phase and streak are restored.
        if (GameLogic.matrix == null) {
            return true;
        }
        for (int i = 0; i < Progress.gridSizes[Progress.level]; i++) {
            for (int o = 0; o < Progress.gridSizes[Progress.level]; o++) {
                // Keys mirror saveRoundState: mode 1, level 5 and cell 2,3 give 1_51_52_3,
                // followed by the matrix or matrixCategorie suffix.
                String key2 = key + key + i + "_" + o;
                GameLogic.matrix[i][o] = prefs.getInteger(key2 + "matrix", -1);
                GameLogic.matrixCategory[i][o] = prefs.getInteger(key2 + "matrixCategorie", -1);
            }
        }
        for (int i2 = 0; i2 < 10; i2++) {
            String key3 = key + i2 + "randSeq";
            // An entry missing from the store leaves the current randSeq value in place.
            if (prefs.contains(key3)) {
                GameLogic.randSeq[i2] = prefs.getInteger(key3, i2);
            }
        }
        return true;
    }

    public static void savePrefs() {
        try {
            if (prefs == null) {
                prefs = Gdx.app.getPreferences("MyPreferencesMemoryTrainer2");
            }
            prefs.putBoolean("soundEnabled", soundEnabled);
            prefs.putInteger("ballShowValueX", ballShowValue);
            prefs.putBoolean("rs", randomSequence);
            saveCompletion();
            // Screen ids are taken from MemoryGame at save time, not from the values loaded
            // earlier.
            currentScreenId = MemoryGame.currentScreenId;
            previousScreenId = MemoryGame.previousScreenId;
            prefs.putInteger("currentScreenID", currentScreenId);
            prefs.putInteger("previousScreenID", previousScreenId);
            for (int i = 0; i < 4; i++) {
                prefs.putInteger("cpfu" + i, savedValues[i]);
            }
            saveCompletion();
            prefs.flush();
        } catch (Throwable th) {
        }
    }

    public static void saveRoundState() {
        if (prefs == null) {
            prefs = Gdx.app.getPreferences("MyPreferencesMemoryTrainer2");
        }
        String key = currentKey();
        // Grid and sequence are written only when streak is non-negative; completion is saved and
        // flushed either way.
        if (GameLogic.streak >= 0) {
            prefs.putInteger("st" + key, GameLogic.phase);
            prefs.putInteger("pcl" + key, GameLogic.streak);
            // Only the top-left gridSizes[level] square is stored, which matches what
            // loadRoundState reads back.
            for (int i = 0; i < Progress.gridSizes[Progress.level]; i++) {
                for (int o = 0; o < Progress.gridSizes[Progress.level]; o++) {
                    String key2 = key + key + i + "_" + o;
                    prefs.putInteger(key2 + "matrix", GameLogic.matrix[i][o]);
                    prefs.putInteger(key2 + "matrixCategorie", GameLogic.matrixCategory[i][o]);
                }
            }
            for (int i2 = 0; i2 < 10; i2++) {
                String key3 = key + i2 + "randSeq";
                prefs.putInteger(key3, GameLogic.randSeq[i2]);
            }
        }
        saveCompletion();
        prefs.flush();
    }

    /**
     * Does what resetMode does for all four modes, with a single flush at the end.
     */
    public static void resetAllLevels() {
        try {
            if (prefs == null) {
                prefs = Gdx.app.getPreferences("MyPreferencesMemoryTrainer2");
            }
            for (int i = 0; i < 4; i++) {
                clearStats(i);
                for (int k = 0; k < 40; k++) {
                    completedLevels[i][k] = 0;
                    prefs.remove("hs" + i + "_" + k);
                }
            }
            prefs.flush();
        } catch (Throwable th) {
        }
    }

    private static String currentKey() {
        return Progress.mode + "_" + Progress.level;
    }

    // Each mode's 40 completion flags are stored as two 20-bit masks
    private static void loadCompletion() {
        for (int mode = 0; mode < 4; mode++) {
            for (int i = 0; i < 2; i++) {
                // Bit o of key hs<mode>_<i> marks level i*20+o; for example, the value 5 stored in
                // hs2_1 marks levels 20 and 22 of mode 2 as completed.
                int saved = prefs.getInteger("hs" + mode + "_" + i, 0);
                for (int o = 0; o < 20; o++) {
                    if ((saved & (1 << o)) > 0) {
                        completedLevels[mode][(i * 20) + o] = 1;
                    } else {
                        completedLevels[mode][(i * 20) + o] = 0;
                    }
                }
            }
        }
    }

    private static void saveCompletion() {
        for (int mode = 0; mode < 4; mode++) {
            for (int i = 0; i < 2; i++) {
                int written = 0;
                for (int o = 0; o < 20; o++) {
                    if (completedLevels[mode][(i * 20) + o] > 0) {
                        // Any positive entry sets its bit; bit 19 is the highest one used, so each
                        // mask stays positive.
                        written += 1 << o;
                    }
                }
                prefs.putInteger("hs" + mode + "_" + i, written);
            }
        }
    }
}
