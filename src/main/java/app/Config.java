package app;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class Config {

	// the last player started
	public Player player;

	// 'T' needle thrown, 'C' ghost caught, 'G' game over
	private static final String events = "TCG";
	/**
	 * The order must match events: events.indexOf gives the index into this array.
	 */
	private static final String[] sounds = { "/Sounds/Throw.wav",
			"/Sounds/Catch.wav", "/Sounds/Game-Over.wav" };

	public Config() {
		// This first player is never started; the first sound that plays closes it.
		player = createPlayer(sounds[0]);
	}

	public final void sendEvent(char event) {
		int index = events.indexOf(event);
		// With sound off, or for an unknown event, no player is created.
		if (!OptionsMenu.musicOn || index == -1) {
			return;
		}
		// a player does not rewind, so every sound gets a fresh one
		Player next = createPlayer(sounds[index]);
		if (next == null) {
			return;
		}
		try {
			next.start();
			// The old player is closed only after the new one has started.
			if (player != null) {
				player.close();
			}
			player = next;
		} catch (Exception e) {
			System.out.println(">>>>Error in playing sound");
			e.printStackTrace();
		}
	}

	private Player createPlayer(String path) {
		try {
			return Manager.createPlayer(getClass().getResourceAsStream(path),
					"audio/x-wav");
		} catch (Exception e) {
			System.out.println(">>>>Error in loading sound");
			e.printStackTrace();
			// With null, sendEvent plays nothing and keeps the current player.
			return null;
		}
	}
}
