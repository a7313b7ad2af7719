/*
 * Title screen that paints one full-screen image and switches to the main menu canvas on any key
 * or tap.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MainScreen extends Canvas {

	private StartMidlet midlet;

	public MainScreen(StartMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	protected final void paint(Graphics g) {
		// Anchor 0 places the image's top-left corner at the screen's corner.
		g.drawImage(Resources.uiImage, 0, 0, 0);
	}

	// any key or tap shows the main menu
	protected final void keyPressed(int keyCode) {
		midlet.display.setCurrent(midlet.adController);
	}

	protected final void pointerReleased(int x, int y) {
		midlet.display.setCurrent(midlet.adController);
	}
}
