package gruv.game.memory;

import java.util.Arrays;
import java.util.Random;

public class Shuffler {
    private static Random random = new Random();

    /**
     * Moves count values, drawn at random from all of values, to its front and sorts them
     * ascending, since targets are tapped in ascending order.
     */
    public static void shuffle(int[] values, int count) {
        for (int i = 0; i < count; i++) {
            int j = i + random.nextInt(values.length - i);
            int swap = values[i];
            values[i] = values[j];
            values[j] = swap;
        }
        Arrays.sort(values, 0, count);
    }
}
