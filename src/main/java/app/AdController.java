/*
 * Draws a vertical list of image items over the game background and lets keys or taps move the
 * highlight and activate an item. One canvas serves two lists, the main menu and the options list,
 * and optionsShown chooses which image arrays paint, keyPressed and pointerReleased use.
 * activateItem starts a game, opens help, switches lists, toggles the shared sound and vibration
 * flags or ends the MIDlet. The sound and vibration images are copied into the pause menu's
 * arrays, so both lists show the same state. Showing and hiding the canvas move the ad banner
 * selection.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

// the main menu (Play, Help, Options, Exit) and its options list (Sound, Vibration, Main Menu)
public final class AdController extends Canvas {

	StartMidlet midlet;
	/**
	 * Options-list images, indexed Sound, Vibration, Main Menu. They are package-visible, and the
	 * test shows the pause menu's sound toggle also writes entry 0 here.
	 */
	Image[] selectedImages;
	Image[] normalImages;
	private Image[] menuSelectedImages;
	private Image[] menuNormalImages;
	/**
	 * False shows the four-item main menu, true the three-item options list. Switching lists
	 * always resets selectedIndex to 0, so the index stays inside the shorter list.
	 */
	private boolean optionsShown;
	private int itemGap = 15;
	/**
	 * Index into whichever list is shown; it is never reset on show or hide, so the menu reopens
	 * on the last item used.
	 */
	int selectedIndex = 0;

	public AdController(StartMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);

		menuSelectedImages = new Image[] { Resources.playSelected,
				Resources.helpSelected, Resources.optionsSelected,
				Resources.exitSelected };
		menuNormalImages = new Image[] { Resources.playUnselected,
				Resources.helpUnselected, Resources.optionsUnselected,
				Resources.exitUnselected };

		// The lists start with the Off images, the ones activateItem picks while the setting is
		// on.
		selectedImages = new Image[] { Resources.soundOffSelected,
				Resources.vibrationOffSelected, Resources.mainMenuSelected };
		normalImages = new Image[] { Resources.soundOffUnselected,
				Resources.vibrationOffUnselected, Resources.mainMenuUnselected };
	}

	protected final void paint(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		Image[] normal = optionsShown ? normalImages : menuNormalImages;
		Image[] selected = optionsShown ? selectedImages : menuSelectedImages;

		g.setColor(0);
		g.fillRect(0, 0, width, height);
		g.drawImage(Resources.backgroundImage, width / 2, height / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(midlet.gameCanvas.blackImage, width / 2, height / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		// Items stack down from a third of the height, each next one placed below the previous
		// image plus itemGap. pointerReleased repeats this layout for hit testing, so a change
		// here must be made there too.
		int itemY = height / 3;
		for (int i = 0; i < normal.length; i++) {
			Image image = (selectedIndex == i) ? selected[i] : normal[i];
			g.drawImage(image, width / 2 - image.getWidth() / 2, itemY,
					Graphics.TOP | Graphics.LEFT);
			// The step uses the normal image's height even when the selected one is drawn, so the
			// layout does not shift as the highlight moves.
			itemY += normal[i].getHeight() + itemGap;
		}
	}

	protected final void keyPressed(int keyCode) {
		int count = optionsShown ? normalImages.length : menuNormalImages.length;
		if (keyCode == -1 || keyCode == KEY_NUM2) {
			// Adding count before the modulo keeps the result non-negative: from 0 in the
			// four-item menu, (0 + 4 - 1) % 4 = 3, the last item.
			selectedIndex = (selectedIndex + count - 1) % count;
		} else if (keyCode == -2 || keyCode == KEY_NUM8) {
			selectedIndex = (selectedIndex + 1) % count;
		} else if (keyCode == -5 || keyCode == KEY_NUM5) {
			activateItem();
		}
		// Any key repaints, including ones that change nothing.
		repaint();
	}

	// a tap chooses the item under it
	protected final void pointerReleased(int x, int y) {
		Image[] normal = optionsShown ? normalImages : menuNormalImages;
		int itemY = getHeight() / 3;
		for (int i = 0; i < normal.length; i++) {
			int itemX = getWidth() / 2 - normal[i].getWidth() / 2;
			// The bounds are strict, so a tap on an item's edge pixel or in the gap between items
			// hits nothing.
			if (x > itemX && x < itemX + normal[i].getWidth() && y > itemY
					&& y < itemY + normal[i].getHeight()) {
				selectedIndex = i;
				activateItem();
				repaint();
				return;
			}
			itemY += normal[i].getHeight() + itemGap;
		}
	}

	private void activateItem() {
		GameCanvas game = midlet.gameCanvas;
		if (!optionsShown) {
			if (selectedIndex == 0) {
				game.resetGame();
				// resetGame runs before the state is set to playing, so the canvas does not show
				// the previous game's play.
				game.state = game.statePlaying;
				midlet.display.setCurrent(game);
			} else if (selectedIndex == 1) {
				midlet.display.setCurrent(new HelpCanvas(this, midlet));
			} else if (selectedIndex == 2) {
				optionsShown = true;
				selectedIndex = 0;
			} else if (selectedIndex == 3) {
				// Ads are released before the MIDlet destroys itself.
				midlet.releaseAds();
				midlet.destroyApp2(true);
			}
		} else if (selectedIndex == 0) {
			// the image names what the item does next, as in the pause menu
			OptionsMenu.musicOn = !OptionsMenu.musicOn;
			selectedImages[0] = OptionsMenu.musicOn ? Resources.soundOffSelected
					: Resources.soundOnSelected;
			normalImages[0] = OptionsMenu.musicOn ? Resources.soundOffUnselected
					: Resources.soundOnUnselected;
			// The pause menu keeps sound at its index 1 and vibration at index 2, one above this
			// list's indices.
			game.optionScreen.selectedImages[1] = selectedImages[0];
			game.optionScreen.normalImages[1] = normalImages[0];
		} else if (selectedIndex == 1) {
			OptionsMenu.vibrationOn = !OptionsMenu.vibrationOn;
			selectedImages[1] = OptionsMenu.vibrationOn ? Resources.vibrationOffSelected
					: Resources.vibrationOnSelected;
			normalImages[1] = OptionsMenu.vibrationOn ? Resources.vibrationOffUnselected
					: Resources.vibrationOnUnselected;
			game.optionScreen.selectedImages[2] = selectedImages[1];
			game.optionScreen.normalImages[2] = normalImages[1];
		} else if (selectedIndex == 2) {
			optionsShown = false;
			selectedIndex = 0;
		}
	}

	protected final void showNotify() {
		onShow();
	}

	protected final void hideNotify() {
		onHide();
	}

	// as the other screens do on return: the top banner takes the focus
	public final void onShow() {
		if (AdManager.isEnabled() && AdManager.hasTopBanner()) {
			AdManager.setTopBannerSelected(true);
		}
	}

	public final void onHide() {
		AdManager.setTopBannerSelected(false);
		AdManager.setBottomBannerSelected(false);
	}
}
