/*
 * Tests the running game by driving GameCanvas directly. Setup starts a new game from the menu and
 * cancels its timer, so each test calls tick itself and the results do not depend on timing.
 * Private fields are read and written through Phone, and the place helper stages falling objects
 * so that throws, catches, misses and game over can be checked.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.sound.sampled.Clip;

import org.junit.Before;
import org.junit.Test;

import unnamed.AdManager;

public class GameCanvasTest {

	private StartMidlet midlet;
	private GameCanvas game;

	// a new game from the menu, its timer stopped so that the test ticks it
	@Before
	public void play() throws Exception {
		// Fire on the title opens the menu, and fire on its first item, Play, starts the game.
		midlet = Phone.start();
		((MainScreen) Phone.current(midlet, MainScreen.class)).keyPressed(-5);
		((AdController) Phone.current(midlet, AdController.class)).keyPressed(-5);
		game = (GameCanvas) Phone.current(midlet, GameCanvas.class);
		((Timer) Phone.get(game, "timer")).cancel();
	}

	private int score() throws Exception {
		return ((Integer) Phone.get(game, "score")).intValue();
	}

	private int playerX() throws Exception {
		return ((Integer) Phone.get(game, "playerX")).intValue();
	}

	// an object falling in the given lane at (x, y); the others are not started yet
	private FallingObject place(int index, int lane, int x, int y) throws Exception {
		FallingObject object = ((FallingObject[]) Phone.get(game, "fallingObjects"))[index];
		object.setLane(lane);
		object.setX(x);
		object.setY(y);
		object.setSpeed(1);
		object.setActive(true);
		return object;
	}

	// throws the needle and ticks until it has hit something
	private void throwNeedle() throws Exception {
		game.keyPressed(-5);
		// Stops at the first score change or game over, or after 40 ticks if neither happens.
		for (int i = 0; i < 40 && score() == 0 && !((Boolean) Phone.get(game, "gameOver")).booleanValue(); i++) {
			game.tick();
		}
	}

	@Test
	public void bonesMoveByKeysAndByDragging() throws Exception {
		int x = playerX();
		// Each left or right key moves the bones by 20, so one left and two rights end 20 right of
		// the start.
		game.keyPressed(-3);
		assertEquals(x - 20, playerX());
		game.keyPressed(Canvas.KEY_NUM6);
		game.keyPressed(Canvas.KEY_NUM6);
		assertEquals(x + 20, playerX());
		// Dragging sets the x from the pointer directly rather than stepping it.
		game.pointerDragged(30, game.height - 5);
		assertEquals(30, playerX());
	}

	@Test
	public void needleCatchesAGhost() throws Exception {
		Player thrown = midlet.config.player;
		// A ghost (lane 3) straight above the bones at mid height is the first thing the needle
		// can meet.
		place(0, 3, playerX(), game.height / 2);
		// an inactive bird below the ghost is not there
		place(1, 5, playerX(), game.height / 2 + 40).setActive(false);
		throwNeedle();
		assertEquals(5, score());
		// A catch plays a sound, which replaces the player Config held before.
		assertNotSame(thrown, midlet.config.player);
	}

	@Test
	public void missedGhostCostsFiveWhileTheScoreIsAboveZero() throws Exception {
		Phone.set(game, "score", Integer.valueOf(10));
		// A ghost close to the bottom is left to fall for ten ticks. From 10 a miss takes the
		// score to 5, and from 0 it stays at 0 rather than going negative.
		place(0, 2, 0, game.height - 30);
		for (int i = 0; i < 10; i++) {
			game.tick();
		}
		assertEquals(5, score());
		Phone.set(game, "score", Integer.valueOf(0));
		place(0, 2, 0, game.height - 30);
		for (int i = 0; i < 10; i++) {
			game.tick();
		}
		assertEquals(0, score());
	}

	@Test
	public void needleOnABirdEndsTheGame() throws Exception {
		// Lane 5 is a bird, so the hit ends the game and gives no points.
		place(0, 5, playerX(), game.height / 2);
		throwNeedle();
		assertTrue(((Boolean) Phone.get(game, "gameOver")).booleanValue());
		assertEquals(0, score());
	}

	@Test
	public void replayStartsANewGame() throws Exception {
		Phone.set(game, "score", Integer.valueOf(20));
		Phone.set(game, "gameOver", Boolean.TRUE);
		// With the game over, Down, Up and fire choose the first option, which must restart on the
		// same canvas with the score back at 0.
		game.keyPressed(-2);
		game.keyPressed(-1);
		game.keyPressed(Canvas.KEY_NUM5);
		assertFalse(((Boolean) Phone.get(game, "gameOver")).booleanValue());
		assertEquals(0, score());
		assertSame(game, Phone.current(midlet, GameCanvas.class));
	}

	@Test
	public void pauseMenuResumesAndGoesToTheMainMenu() throws Exception {
		// The right soft key pauses the game; state 2 is the pause menu.
		game.keyPressed(-7);
		assertEquals(2, game.state);
		// The pause menu acts on key release, and fire on its first item resumes play.
		game.keyReleased(-5);
		assertEquals(game.statePlaying, game.state);
		// After a wait the game must still be playing, so nothing pauses it again on its own.
		Thread.sleep(300);
		assertEquals(game.statePlaying, game.state);

		// the pause button's tap opens the menu and its release picks nothing
		game.tick();
		game.pointerPressed(game.width - 5, 20);
		game.pointerReleased(game.width - 5, 20);
		assertEquals(2, game.state);

		// a tap beside the items picks nothing, not the item the keys chose
		game.keyPressed(Canvas.KEY_NUM8);
		game.pointerPressed(5, game.height - 5);
		game.pointerReleased(5, game.height - 5);
		assertEquals(2, game.state);

		game.keyPressed(Canvas.KEY_NUM2);
		game.keyReleased(Canvas.KEY_NUM5);
		// The main menu shown is the MIDlet's single adController instance.
		assertSame(midlet.adController, Phone.current(midlet, AdController.class));
	}

	@Test
	public void soundsPlayOnlyWithSoundOn() throws Exception {
		Player last = midlet.config.player;
		OptionsMenu.musicOn = false;
		// With sound off, sendEvent returns before creating a player, so the held player is
		// unchanged.
		midlet.config.sendEvent('C');
		assertSame(last, midlet.config.player);
		OptionsMenu.musicOn = true;
		midlet.config.sendEvent('C');
		assertNotSame(last, midlet.config.player);
		// the player it replaced gave back its sound line
		assertFalse(((Clip) Phone.get(last, "clip")).isOpen());
	}

	@Test
	public void adsAreReloadedAfterTheRefreshInterval() throws Exception {
		// AdManager keeps the loaded flag private, so it is set through reflection.
		Field loaded = AdManager.class.getDeclaredField("loaded");
		loaded.setAccessible(true);
		loaded.setBoolean(null, true);
		// 10 ticks for each unit of getRefreshInterval, plus 10 more, must be enough to clear the
		// flag.
		for (int i = 0; i < 10 * AdManager.getRefreshInterval() + 10; i++) {
			game.tick();
		}
		assertFalse(loaded.getBoolean(null));
	}
}
