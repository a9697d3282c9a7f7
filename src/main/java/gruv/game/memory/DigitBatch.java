/*
 * SpriteBatch with helpers that draw texture regions centered on a point, either rotated about
 * their center or with height scaled by Assets.screenScale. It also lays out a non-negative
 * integer as a centered row of digit labels.
 */
package gruv.game.memory;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DigitBatch extends SpriteBatch {
    /**
     * Scratch digit buffer shared by all instances and overwritten on every call to
     * drawScaledNumber.
     */
    private static int[] digits = new int[10];
    private static float[] vertices = new float[20];

    public void drawScaledNumber(float x, float y, float scale, float spacing, int value) {
        int count = 0;
        int remaining = value;
        // Split the value into up to ten decimal digits, least significant first
        for (int i = 0; i < 10; i++) {
            // Counting only while remaining is positive gives the digit count without leading
            // zeros: 305 yields count 3 and digits 5, 0, 3.
            if (remaining > 0) {
                count++;
            }
            digits[i] = remaining % 10;
            remaining /= 10;
        }
        // Zero never has a positive remainder, so it is forced to one digit and draws a single 0.
        if (count == 0) {
            count = 1;
        }
        // One step width, the ones digit's label width times spacing, is used for every digit.
        float digitWidth = spacing * Assets.digitLabelsAlt[digits[0]].getWidth();
        // Shifting left by half the span of count-1 steps centers the row on x; with three digits
        // and a step of 20, the first digit is drawn at x-20.
        float startX = x - ((count - 1) * digitWidth) / 2.0F;
        for (int i = 0; i < count; i++) {
            // Reading digits from index count-1 downward draws the most significant digit first.
            Assets.digitLabelsAlt[digits[(count - i) - 1]].draw(this, scale, spacing, startX, y);
            startX += digitWidth;
        }
    }

    public void drawNumber(float x, float y, float spacing, int value) {
        drawScaledNumber(x, y, 1.0F, spacing, value);
    }

    public void drawFitted(TextureRegion region, float x, float y) {
        drawCenteredSized(region, x, y, region.getRegionWidth(), region.getRegionHeight() * Assets.screenScale);
    }

    public void drawFittedRotated(TextureRegion region, float x, float y, float rotation) {
        drawRotated(region, x, y, rotation, region.getRegionWidth(), region.getRegionHeight() * Assets.screenScale);
    }

    public void drawScaledRotated(TextureRegion region, float x, float y, float rotation, float scale) {
        drawRotated(region, x, y, rotation, region.getRegionWidth() * scale, region.getRegionHeight() * scale * Assets.screenScale);
    }

    public void drawRotated(TextureRegion region, float x, float y, float rotation, float width, float height) {
        // Putting the origin at half the size makes the rotation, in degrees, turn the region
        // about its center.
        draw(region, x - (0.5F * width), y - (0.5F * height), width * 0.5F, height * 0.5F, width, height, 1.0F, 1.0F, rotation);
    }

    public void drawCentered(TextureRegion region, float x, float y) {
        draw(region, x - (0.5F * region.getRegionWidth()), y - (0.5F * region.getRegionHeight()));
    }

    public void drawCenteredSized(TextureRegion region, float x, float y, float width, float height) {
        draw(region, x - (0.5F * width), y - (0.5F * height), width, height);
    }
}
