/*
 * Keeps a point with a fixed-size hit rectangle centred on it, and setPosition moves both
 * together; e.g. Pointer(100, 200, 40, 20) gives bounds starting at (80, 190).
 */
package gruv.game.memory;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Pointer {
	public final Vector2 position;
	public final Rectangle bounds;

	public Pointer(final float x, final float y, final float hitWidth, final float hitHeight) {
		position = new Vector2(x, y);
		bounds = new Rectangle(x - hitWidth / 2, y - hitHeight / 2, hitWidth, hitHeight);
	}

	public void setPosition(final float x, final float y) {
		position.x = x;
		position.y = y;
		bounds.setCenter(x, y);
	}
}
