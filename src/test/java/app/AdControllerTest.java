/*
 * Tests the main menu through the emulator, starting each case from the title screen and tapping
 * through to the menu. The cases cover wrapping navigation, starting a game, the help round trip,
 * help text splitting, the shared option toggles and exit.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class AdControllerTest {

	private StartMidlet midlet;
	private AdController menu;

	@Before
	public void openMenu() throws Exception {
		midlet = Phone.start();
		((MainScreen) Phone.current(midlet, MainScreen.class)).pointerReleased(10, 10);
		menu = (AdController) Phone.current(midlet, AdController.class);
	}

	@Test
	public void navigationWrapsAtBothEnds() {
		// Up from the first of four items wraps to index 3; Down from there wraps back to 0.
		menu.keyPressed(-1);
		assertEquals(3, menu.selectedIndex);
		menu.keyPressed(Canvas.KEY_NUM8);
		assertEquals(0, menu.selectedIndex);
		// Fire on item 2 opens the options list at index 0, where Up wraps to 2 because the list
		// has three items: (0 + 3 - 1) % 3 = 2.
		menu.selectedIndex = 2;
		menu.keyPressed(-5);
		menu.keyPressed(Canvas.KEY_NUM2);
		assertEquals(2, menu.selectedIndex);
	}

	@Test
	public void playStartsANewGame() throws Exception {
		GameCanvas game = midlet.gameCanvas;
		// A leftover score of 15 proves that Play resets the game rather than resuming it.
		Phone.set(game, "score", Integer.valueOf(15));
		menu.keyPressed(Canvas.KEY_NUM5);
		assertSame(game, Phone.current(midlet, GameCanvas.class));
		assertEquals(game.statePlaying, game.state);
		assertEquals(Integer.valueOf(0), Phone.get(game, "score"));
	}

	@Test
	public void helpComesBackWithTheRightSoftKey() throws Exception {
		// Down selects Help and fire opens it; the right soft key (-7) must come back to this same
		// menu instance.
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		HelpCanvas help = (HelpCanvas) Phone.current(midlet, HelpCanvas.class);
		help.keyPressed(-7);
		assertSame(menu, Phone.current(midlet, AdController.class));
	}

	@Test
	public void helpTextBreaksAtEveryMarker() throws Exception {
		ScrollText text = new ScrollText("Ghosts # fall #", 240, 320);
		// Text between markers becomes one line with the spaces around markers dropped, and the
		// trailing marker adds no empty line.
		assertArrayEquals(new String[] { "Ghosts", "fall" }, (String[]) Phone.get(text, "lines"));
	}

	@Test
	public void optionsToggleSoundAndVibrationInBothLists() {
		OptionsMenu pause = midlet.gameCanvas.optionScreen;
		// The flags are static and shared by every test, so vibration is fixed to a known value
		// before it is toggled.
		OptionsMenu.vibrationOn = true;
		menu.selectedIndex = 2;
		menu.keyPressed(-5);
		// The first fire opens the options list, the second toggles Sound at index 0.
		menu.keyPressed(-5);
		assertFalse(OptionsMenu.musicOn);
		assertSame(Resources.soundOnSelected, menu.selectedImages[0]);
		assertSame(Resources.soundOnUnselected, pause.normalImages[1]);
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertFalse(OptionsMenu.vibrationOn);
		assertSame(Resources.vibrationOnUnselected, pause.normalImages[2]);
		menu.keyPressed(-5);
		assertTrue(OptionsMenu.vibrationOn);
		assertSame(Resources.vibrationOffSelected, pause.selectedImages[2]);

		// and the pause menu's toggle shows in this list
		pause.selectedIndex = 1;
		// Pause index 1 is Sound there.
		pause.onFireKey(-5);
		assertTrue(OptionsMenu.musicOn);
		assertSame(Resources.soundOffUnselected, menu.normalImages[0]);
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		// The MIDlet can end after keyPressed returns, so this polls for up to 100 × 50 ms.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
			Thread.sleep(50);
		}
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
