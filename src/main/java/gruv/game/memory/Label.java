package gruv.game.memory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * One line of text in a BitmapFont. It is drawn with y as its vertical middle and, unless
 * leftAligned, x as its centre.
 */
public class Label {
    private BitmapFont font;
    private String text;
    private Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    private float width;
    private float height;

    public Label(BitmapFont font, String text) {
        this.font = font;
        this.text = text;
        // Measured once at scale 1; draw multiplies by its scale.
        GlyphLayout layout = new GlyphLayout(font, text);
        this.width = layout.width;
        this.height = layout.height;
    }

    public void setColor(float r, float g, float b, float a) {
        this.color.set(r, g, b, a);
    }

    public float getWidth() {
        return this.width;
    }

    public void draw(Batch batch, float scale, float x, float y, boolean leftAligned) {
        // The font is shared by every label, so its scale goes back to 1 after drawing.
        this.font.getData().setScale(scale);
        this.font.setColor(this.color);
        this.font.draw(batch, this.text, leftAligned ? x : x - 0.5F * this.width * scale, y + 0.5F * this.height * scale);
        this.font.getData().setScale(1.0F);
    }

    /**
     * Used by DigitBatch.drawScaledNumber, which steps digits by spacing times the width, so the
     * digit is drawn at scale times spacing.
     */
    public void draw(Batch batch, float scale, float spacing, float x, float y) {
        draw(batch, scale * spacing, x, y, false);
    }
}
