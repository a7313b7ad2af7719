/*
 * Checks that the MIDlet opens on the title screen and that a key there shows the main menu
 * instance the MIDlet holds.
 */
package app;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartMidletTest {

	@Test
	public void startsOnTheTitleScreenAndAKeyOpensTheMenu() throws Exception {
		StartMidlet midlet = Phone.start();
		MainScreen title = (MainScreen) Phone.current(midlet, MainScreen.class);
		title.keyPressed(-5);
		assertSame(midlet.adController, Phone.current(midlet, AdController.class));
	}
}
