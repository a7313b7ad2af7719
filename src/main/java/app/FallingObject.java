/*
 * Holds one falling ghost or bird: its sprite, position, speed, lane and whether it is in play.
 * Each render call moves an active object one speed step downward and paints it. An inactive
 * object keeps its position and is hidden.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class FallingObject {

	private Sprite sprite;
	private int x, y, speed, lane;
	private boolean active;

	public FallingObject(Sprite sprite, int x, int y, int speed, int lane,
			boolean active) {
		this.sprite = sprite;
		this.x = x;
		this.y = y;
		this.speed = speed;
		this.lane = lane;
		this.active = active;
	}

	public final void setLane(int lane) {
		this.lane = lane;
	}

	public final int getLane() {
		return lane;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final int getX() {
		return x;
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final int getY() {
		return y;
	}

	public final void setSpeed(int speed) {
		this.speed = speed;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final Sprite getSprite() {
		return sprite;
	}

	// moves an active object down by its speed and paints it; lanes 0-4 are ghosts, 5-6 birds
	public final void render(Graphics g) {
		if (active) {
			// Movement happens inside render, so the object only moves when it is drawn.
			y += speed;
		}
		// The lane doubles as the sprite frame, so changing the lane changes the picture.
		sprite.setFrame(lane);
		sprite.setPosition(x, y);
		sprite.setVisible(active);
		sprite.paint(g);
	}
}
