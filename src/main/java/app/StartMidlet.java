/*
 * Runs the MIDlet lifecycle: startApp asks MobileRated for a result code and, on 0, builds the
 * display, screen, controllers, config and au objects before showing the main screen. Shutdown
 * goes through old_da and notifyDestroyed2, and MobileRated can refuse destruction or take over
 * the exit call.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.MobileRated;
import unnamed.au;

public class StartMidlet extends MIDlet
{
	public Display display;
	private MainScreen screen;
	public GameCanvas gameCanvas;
	public Config config;
	private au adManager;
	public AdController adController;

	public StartMidlet() {}

	public void old_sa() {}

	public final void releaseAds() {
		au.q();
	}

	public void pauseApp() {}

	public void old_da(boolean unconditional) throws MIDletStateChangeException {
		// Any exception on the exit path is swallowed, so shutdown is not interrupted; the
		// unconditional flag is not used.
		try {  System.gc(); notifyDestroyed2();} catch(Exception ex) {}
	}

	public void old_con() {
		display = Display.getDisplay(this);
		new Resources();
		screen = new MainScreen(this);
		adController=new AdController(this);
		gameCanvas = new GameCanvas(this);
		new Options();
		config = new Config();
		adManager = new au(this,adController);

		au.a(240, 320, 3, 300);
		au.a(240, 320);
		// when the ad layer takes over the display, it shows the screen itself
		if(au.k()) {
			au.b(screen);
			return;
		}
		// Reached only when au.k() is false, so the screen is handed over exactly once.
		display.setCurrent(screen);

	}

	protected final void startApp() throws MIDletStateChangeException {
		int resMobileRated = MobileRated.mr_startApp(this);

		// Code 2 runs old_sa without old_con, so nothing is rebuilt; any other code does nothing.
		if (resMobileRated == 0) {
			old_con();
			old_sa();
		} else if (resMobileRated == 2) {
			old_sa();
		}
	}

	protected final void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		this.old_da(unconditional);
		// A true result refuses the destroy request, even though old_da has already run its
		// cleanup.
		if (MobileRated.mr_destroyApp(unconditional) == true) {
			throw new MIDletStateChangeException();
		}
	}

	public final void destroyApp2(boolean unconditional) {
		// Gives callers the same cleanup without the checked exception, and without consulting
		// mr_destroyApp.
		try {  this.old_da(unconditional); } catch(MIDletStateChangeException ex) {}
	}

	public final void notifyDestroyed2() {
		// notifyDestroyed is called only when mr_notifyDestroyed returns false.
		if (MobileRated.mr_notifyDestroyed() == false) {
			notifyDestroyed();
		}
	}
}
