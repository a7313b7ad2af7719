// Stand-in for the MobileRated rating SDK, which is not to be had: it asks nothing
// and counts the MIDlet's starts, so the game starts once and resumes after that.
package unnamed;

import javax.microedition.midlet.MIDlet;

public final class MobileRated {
	private static MIDlet started;

	// 0 on the MIDlet's first start, 2 on every later one (a resume)
	public static int mr_startApp(MIDlet midlet) {
		if (started == midlet) {
			return 2;
		}
		started = midlet;
		return 0;
	}

	// false: the SDK keeps no MIDlet from being destroyed
	public static boolean mr_destroyApp(boolean unconditional) {
		return false;
	}

	// false: the MIDlet ends itself with notifyDestroyed()
	public static boolean mr_notifyDestroyed() {
		return false;
	}
}
