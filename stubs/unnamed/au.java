// Stand-in for the ad layer of the ad SDK, which is not to be had: no full-screen ad
// ever takes the display, so the game's own screens are shown as they are.
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class au {
	private static MIDlet midlet;
	private static Displayable displayable;
	private static int width, height, bannerWidth, bannerHeight;

	public au(MIDlet midlet, Displayable displayable) {
		au.midlet = midlet;
		au.displayable = displayable;
	}

	// the screen's size and the ad's size
	public static void a(int width, int height, int bannerWidth, int bannerHeight) {
		au.width = width;
		au.height = height;
		au.bannerWidth = bannerWidth;
		au.bannerHeight = bannerHeight;
	}

	public static void a(int width, int height) {
		au.width = width;
		au.height = height;
	}

	// true while a full-screen ad holds the display: never here
	public static boolean k() {
		return false;
	}

	public static void b(Displayable next) {
		Display.getDisplay(midlet).setCurrent(next);
	}

	public static void q() {
		midlet = null;
		displayable = null;
	}
}
