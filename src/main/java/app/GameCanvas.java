/*
 * Runs a catch-the-falling-objects game on a full-screen MIDP canvas. startTimer schedules a
 * RepaintTask every 100 ms. tick advances the fired projectile, switches falling objects on at
 * fixed frame counts and forces a synchronous repaint. paint draws either the play field, where it
 * also runs collision checks and scoring, or the game-over screen with replay and menu buttons.
 * Key and pointer handlers move the player, fire, pause into OptionsMenu by switching state
 * between statePlaying and stateOptions, and drive the game-over selection, which also moves focus
 * across AdManager banners when ads are enabled.
 */
package app;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.AdManager;

public final class GameCanvas extends Canvas implements CommandListener {

	/**
	 * Cleared by hideNotify and set by showNotify and resetGame; while false, paint draws nothing
	 * unless the platform check at the top of paint matches.
	 */
	public static boolean running;

	StartMidlet midlet;

	// states of game canvas
	public int state, statePlaying;
	/**
	 * statePlaying is 1 and stateOptions is 2; leaving for the main menu sets state to 0, which
	 * neither paint branch draws.
	 */
	private int stateOptions;

	/**
	 * frameCount drives the object activation schedule and the ad refresh counter; tickCount times
	 * the +5/-5 indicators, which paint hides at the next multiple of 10 and then zeroes.
	 */
	private int frameCount, tickCount;
	private Timer timer;
	private Font font;

	private Image spriteImage, playerImage, backgroundImage, emittedImage,
			gameOverImage, plusimage, minusimage, pausedSelected,
			pausedUnselected, replayUnSelected, replaySelected;
	private Sprite playerSprite, emittedSprite;

	/**
	 * Top-left corner of the player sprite; playerY stays at the bottom edge and only playerX
	 * changes.
	 */
	private int playerX;
	private int playerY;

	public OptionsMenu optionScreen;
	private Random random;
	public Image blackImage;
	/**
	 * Entry i wraps objectSprites[i], so checkCollisions reads positions from objectSprites[i] for
	 * the object at the same index.
	 */
	private FallingObject[] fallingObjects;
	private Sprite[] objectSprites;
	private int objectCount;
	/**
	 * Random value in 0..6 compared against catchThreshold: lanes 0-4 score when hit and cost
	 * points when missed, lanes 5-6 end the game when hit.
	 */
	private int lane;
	private int score;
	private int scoreDelta;
	private int newObjectY;
	private int objectSpeed;
	private int catchThreshold;
	private int objectX;

	private Command confirmYesCommand;
	private Command confirmNoCommand;
	private Command retryYesCommand;
	private Command retryNoCommand;

	/**
	 * Projectile's vertical position, starting at height minus the player image height and
	 * shrinking by emittedSpeed each tick until it reaches 0.
	 */
	private int emittedY;
	private int emittedSpeed;
	private int moveStep;

	private boolean gameOver;

	private boolean plusVisible;
	private boolean minusVisible;

	private int buttonHeight;
	// game over screen positions
	private int replayX, replayY, backX, backY, scoreX, scoreY;

	// pause button and score indicator positions
	private int pauseX, pauseY, plusX, plusY, minusX, minusY;

	/**
	 * Game-over menu focus: 0 is replay and 1 is main menu; with ads enabled, -1 and 2 mean a top
	 * or bottom banner holds focus instead.
	 */
	private int selectedIndex = -1;

	/**
	 * Incremented once every 10 frames; when it reaches AdManager's refresh interval, ads are
	 * marked unloaded and it restarts, e.g. with an interval of 3 that happens at frame 20 (counts
	 * at frames 0, 10, 20).
	 */
	private int adCounter = 0;
	private boolean isResume;
	// Touch events*****************************************
	private int pointerX = -100;
	private int pointerY = -100;
	private int dragX = -100;
	/**
	 * A press in the lower three quarters sets isTapped, any drag clears it and sets isDragged,
	 * and pointerReleased fires only for a tap that was not dragged.
	 */
	private boolean isDragged;
	private boolean isTapped = false;
	/**
	 * Set when a press lands on a game-over button; the action itself runs on release.
	 */
	private boolean isReplayPressed, isMenuButtonPressed;
	boolean isPused;
	
	/**
	 * Read once, right after full-screen mode is switched on; sizeChanged does not update them.
	 */
	public final int width;
	public final int height;

	/**
	 * Full-screen mode must be set before reading the size, and loadImages must precede resetGame,
	 * which uses playerImage, emittedSprite and the fallingObjects array built there.
	 */
	public GameCanvas(StartMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		this.width = getWidth();
		this.height = getHeight();
		this.optionScreen = new OptionsMenu(this);
		statePlaying = 1;
		stateOptions = 2;
		state = statePlaying;

		loadImages();
		resetGame();
	}

	/**
	 * An IOException stops loading at the image that failed; the error is printed and construction
	 * carries on with the remaining image fields unset.
	 */
	private void loadImages() {
		objectCount = 7; // Number of different object types

		try {
			String basePath = "/GameCanvasUI";

			spriteImage = Image.createImage(basePath + "/Sprite.png");
			playerImage = Image.createImage(basePath + "/moving_obj.png");
			backgroundImage = Image.createImage(basePath + "/Background.jpg");
			plusimage = Image.createImage(basePath + "/plus_5.png");
			minusimage = Image.createImage(basePath + "/minus_5.png");
			emittedImage = Image.createImage(basePath + "/emitted_obj.png");
			pausedSelected = Image.createImage(basePath + "/Pause_S.png");
			pausedUnselected = Image.createImage(basePath + "/Pause_US.png");
			replayUnSelected = Image
					.createImage(basePath + "/Replay_US.png");
			replaySelected = Image.createImage(basePath + "/Replay_S.png");
			gameOverImage = Image.createImage(basePath + "/Game-Over.png");
			blackImage = Image.createImage(basePath + "/Black.png");
			System.out.println("img loaded successfully");

		} catch (IOException e) {
			System.out.println(">>>>Error in loading images");
			e.printStackTrace();
		}

		// The array must be sized before createSprites fills it, and random must exist before the
		// loop below calls randomInt.
		objectSprites = new Sprite[objectCount];
		createSprites();
		random = new Random();

		fallingObjects = new FallingObject[objectCount];
		// Each object starts at y 0, inactive, with speed 1 to 4 and x in [0, width - spriteWidth
		// - 10); e.g. width 240 and a 30-pixel frame give x from 0 to 199.
		for (int i = 0; i < fallingObjects.length; i++) {
			lane = randomInt(objectCount);
			objectX = randomInt(width - objectSprites[i].getWidth() - 10);
			objectSpeed = randomRange(1, 4);
			fallingObjects[i] = new FallingObject(objectSprites[i], objectX, 0,
					objectSpeed, lane, false);
		}
	}

	/**
	 * Restores score and tuning values, centres the player at the bottom, hides the projectile and
	 * parks every falling object above the screen as inactive so tick's activation schedule
	 * replays from frame 0; it always returns true.
	 */
	public final boolean resetGame() {

		score = 0;
		scoreDelta = 5;
		catchThreshold = 5;
		frameCount = 0;
		tickCount = 0;
		emittedSpeed = 10;
		moveStep = 20;

		// With ads, game-over focus starts on the top banner (-1); without ads it starts on replay
		// (0).
		if (AdManager.isEnabled()==true) {
			selectedIndex = -1;
		} else {
			selectedIndex = 0;
		}

		emittedY = height - playerImage.getHeight();
		// Centres the player, e.g. width 240 and a 40-pixel player image give playerX 100.
		playerX = width / 2 - playerImage.getWidth() / 2;
		playerY = height - playerImage.getHeight();
		gameOver = false;

		plusVisible = false;
		minusVisible = false;

		isReplayPressed = false;
		isMenuButtonPressed = false;

		isPused = false;

		running = true;
		emittedSprite.setVisible(false);

		for (int i = 0; i < fallingObjects.length; i++) {
			lane = randomInt(objectCount);
			// Objects restart one to two sprite heights above the top edge; a 30-pixel sprite
			// height gives y between -60 and -30.
			newObjectY = randomRange(spriteImage.getHeight(),
					2 * spriteImage.getHeight());
			objectSpeed = randomRange(1, 4);
			objectX = randomInt(width - objectSprites[i].getWidth() - 10);

			if (fallingObjects[i] != null) {
				fallingObjects[i].setLane(lane);
				fallingObjects[i].setX(objectX);
				fallingObjects[i].setY(-newObjectY);
				fallingObjects[i].setSpeed(objectSpeed);
				fallingObjects[i].setActive(false);
			} else {
				System.out.println("Game resetting problem");
			}
		}
		System.out.println("Game has been resetted");

		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

		// New Command objects are made on every reset, and commandAction matches by identity, so
		// only the instances currently held in these fields are recognised.
		confirmYesCommand = new Command("Yes", Command.SCREEN, 4);
		confirmNoCommand = new Command("No", Command.BACK, 2);
		retryYesCommand = new Command("Yes", Command.SCREEN, 4);
		retryNoCommand = new Command("No", Command.BACK, 2);

		// Touch events*****************************************
		pointerX = -100;
		pointerY = -100;
		dragX = -100;

		isDragged = false;

		return true;
	}

	/**
	 * Recycles one object above the screen with a new lane and x; unlike resetGame it keeps the
	 * object's speed and active flag.
	 */
	private void resetObject(int index) {
		lane = randomInt(objectCount);
		newObjectY = randomRange(spriteImage.getHeight(),
				2 * spriteImage.getHeight());
		objectX = randomInt(width - objectSprites[index].getWidth() - 10);

		if (fallingObjects[index] != null) {
			fallingObjects[index].setLane(lane);
			fallingObjects[index].setX(objectX);
			fallingObjects[index].setY(-newObjectY);
		} else {
			System.out.println("falling object is null in resetting");
		}

	}

	/**
	 * The sprite sheet is cut into objectCount equal-width frames, e.g. a 210-pixel-wide sheet
	 * gives 30-pixel frames, and each object gets its own Sprite on the shared image; an exception
	 * is printed and leaves the remaining sprites unset.
	 */
	private void createSprites() {

		try {
			for (int i = 0; i < objectCount; i++) {
				objectSprites[i] = new Sprite(spriteImage, spriteImage
						.getWidth()
						/ objectCount, spriteImage.getHeight());
			}
			playerSprite = new Sprite(playerImage, playerImage.getWidth(),
					playerImage.getHeight());
			emittedSprite = new Sprite(emittedImage, emittedImage.getWidth(),
					emittedImage.getHeight());
			emittedSprite.setVisible(false);
		} catch (Exception e) {
			System.out.println("Exception in load Sprite Block"
					+ e.getMessage());
		}

	}

	/**
	 * On a wide screen (over 340 pixels) whose platform string is "J205", only a black fill is
	 * drawn; otherwise it draws the play field and runs collisions, the options screen, or the
	 * game-over screen.
	 */
	protected final void paint(Graphics g) {
		// If device is J205, then show only a black screen on game canvas
		if (getWidth() > 340 && AdManager.getPlatform().equals("J205")) {
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255, 255, 255);
			g.setColor(0);
		} else {
			if (!running) {
				return;
			}

			g.setFont(font);

			if (!gameOver) {
				if (state == statePlaying) {
					g.setFont(font);
					// Draw background
					{
						g.setColor(0);
						g.drawImage(backgroundImage, 0, 0, 0);
					}

					// Draw falling objects
					for (int i = 0; i < fallingObjects.length; i++) {
						fallingObjects[i].render(g);
					}

					// Draw score and buttons
					{
						// The pause button position is computed here and stored, and
						// pointerPressed hit-tests against these stored values from the last
						// paint.
						pauseX = width - pausedUnselected.getWidth();
						if(AdManager.isEnabled()==true){
							// With ads, the button is pushed down by the top banner's height so it
							// is not covered.
							pauseY = pausedUnselected.getHeight() / 2 + AdManager.getTopBannerHeight();
						} else {
							pauseY = pausedUnselected.getHeight() / 2;
						}
						
						if (isPused) {
							g.drawImage(pausedSelected, pauseX, pauseY, 0);
						} else {
							g.drawImage(pausedUnselected, pauseX, pauseY, 0);
						}

						g.setColor(255, 255, 255);
						// The score is drawn on the pause button's row, inset by a quarter of the
						// width of "Score:".
						g.drawString("Score:" + score, font.stringWidth("Score:") / 4, pauseY,
								0);
					}

					// Draw player and emitted object
					if (playerImage != null && emittedSprite != null) {
						playerSprite.setFrame(0);
						this.playerSprite.setPosition(playerX,
								playerY);
						playerSprite.paint(g);
						emittedSprite.setFrame(0);
						if (emittedSprite.isVisible() == true) {
							// The projectile is drawn only while inside the screen, and its x
							// follows playerX (offset by twice its own width), so it tracks the
							// player horizontally.
							if (emittedY > 0 && emittedY < height) {
								emittedSprite.setRefPixelPosition(playerX + 2
										* emittedImage.getWidth(), emittedY
										- emittedImage.getHeight() / 2);
								emittedSprite.paint(g);
							}
						} else {
							// A hidden projectile is parked just off-screen.
							emittedSprite.setRefPixelPosition(-10, -10);
						}
					}

					// Draw score change indicators
					if (minusimage != null && plusimage != null) {
						// Each paint lifts the indicator 5 pixels; it vanishes at the next
						// tickCount that is a multiple of 10, so it shows for at most 10 ticks.
						if (plusVisible) {
							plusY = plusY - 5;
							g.drawImage(plusimage, plusX, plusY, 0);
							if (tickCount % 10 == 0) {
								plusVisible = false;
								plusY = 0;
								plusX = 0;
								tickCount = 0;
							}
						}
						if (minusVisible) {
							minusY = minusY - 5;
							g.drawImage(minusimage, minusX, minusY, 0);
							if (tickCount % 10 == 0) {
								minusVisible = false;
								minusY = 0;
								minusY = 0;
								tickCount = 0;
							}
						}
					} else
						System.out.println("Minus or Plus five image loading problem");

					// Collisions
					checkCollisions();
					
					if(AdManager.isEnabled()==true){	
						// The top banner's height is capped at 40, and the clip is reset to the
						// full canvas before it is drawn.
						AdManager.setScreenBounds(width,height,0,height-2);
						
						if (AdManager.getTopBannerHeight() > 40){
							AdManager.setTopBannerSize(AdManager.getTopBannerWidth(), 40);
						}
						g.setClip(0, 0, width, height);
						AdManager.paintTopBanner(g);
					}if(AdManager.isEnabled()==true){
						AdManager.setTopBannerSelected(true);
					}else{
						return;
					}
				} else if (state == stateOptions) {
					System.out.println("Inside option paint*******************");
					optionScreen.render(g);
				}
			}

			else {
				// The game-over screen is drawn only once the media player is no longer STARTED;
				// drawing it also stops the timer, so tick no longer runs while it is shown.
				int playerState = midlet.config.player.getState();
				if (playerState != Player.STARTED) {

					state = statePlaying;

					stopTimer();

					if (isResume) {
						isResume = false;

						System.out.println("comeeeeeeeeeeee here");
					}

					g.drawImage(Resources.backgroundImage, 0, 0, 0);
					g.drawImage(blackImage, 0, 0, 0);
					System.out.println("sele index ==" + selectedIndex);
					buttonHeight = replayUnSelected.getHeight();
					// Layout example: height 320, a 40-pixel game-over image and 30-pixel buttons
					// give offset 80, scoreY 110, replayY 200 and backY 230; the score text itself
					// is drawn at height/2 minus the font height.
					int offset = height / 2 - 2 * gameOverImage.getHeight();
					// Draw score and options
					{
						scoreX = width / 2
								- font.stringWidth("Score - ") / 2;
						scoreY = offset + buttonHeight;
						replayX = width / 2
								- replayUnSelected.getWidth() / 2;
						replayY = scoreY + 3 * buttonHeight;
						backX = width / 2
								- Resources.mainMenuUnselected.getWidth() / 2;
						backY = replayY + buttonHeight;

						g.setFont(font);
						g.setColor(255, 255, 255);
						g.drawImage(gameOverImage, width / 2
								- gameOverImage.getWidth() / 2, offset, 0);
						g.drawString("Score :" + score, scoreX, height
								/ 2 - font.getHeight(), 0);

						// A button shows as selected when it is pressed by pointer or focused by
						// key.
						if (isReplayPressed == true || selectedIndex == 0) {
							g.drawImage(replaySelected, replayX, replayY, 0);
						} else {
							g.drawImage(replayUnSelected, replayX, replayY,
									0);
						}

						if (isMenuButtonPressed == true || selectedIndex == 1) {
							g.drawImage(Resources.mainMenuSelected, backX, backY,
									0);
						} else {
							g.drawImage(Resources.mainMenuUnselected, backX, backY,
									0);
						}

					}
				}
				
				// On the game-over screen, the top banner is capped at 40 pixels high and the
				// bottom banner at 50.
				if(AdManager.isEnabled()==true){
					// ad banners on the game over screen
						AdManager.setScreenBounds(width,height,0,height-2);
						
						if (AdManager.getTopBannerHeight() > 40){
							AdManager.setTopBannerSize(AdManager.getTopBannerWidth(), 40);
						}
						
						if(AdManager.getBottomBannerHeight() > 50){
							AdManager.setBottomBannerSize(AdManager.getBottomBannerWidth(),50);
						}
						g.setClip(0, 0, width, height);
						AdManager.paintTopBanner(g);	
				}	
					if(AdManager.isEnabled()==true){
						AdManager.paintBottomBanner(g);
					}else{
						return;
					}
			}

		}

	}

	/**
	 * The first pass recycles at most one object that reached the bottom, costing 5 points if it
	 * was catchable and the score is positive. The second pass uses a bounding-box test of the
	 * projectile against every object: a catchable lane scores and ends the check, any other lane
	 * sets gameOver.
	 */
	private void checkCollisions() {

		if (objectSprites != null) {
			for (int i = 0; i < fallingObjects.length; i++) {

				// An object counts as at the bottom once its sprite's top reaches the canvas
				// height minus the sprite height.
				if ((fallingObjects[i] != null)
						&& (objectSprites[i].getY() >= getHeight()
								- objectSprites[i].getHeight())) {

					// Letting a lane 5 or 6 object fall costs nothing; only catchable lanes are
					// penalised.
					if (fallingObjects[i].getLane() < catchThreshold) {

						// The score starts at 0 and only moves in steps of 5, so this check keeps
						// it from going below 0.
						if (score > 0) {
							minusVisible = true;
							if (OptionsMenu.vibrationOn)
								midlet.display.vibrate(500);
							score -= scoreDelta;

							System.out.println("deleted>>>>>>>>>>>>>>>>>>>123");
							minusX = fallingObjects[i].getX();
							minusY = fallingObjects[i].getY();
						}
					}
					resetObject(i);
					break;
				}
			}
			for (int i = 0; i < fallingObjects.length; i++) {
				// MicroEmulator's pixel-level test throws for every frame after the first
				if (emittedSprite.collidesWith(fallingObjects[i].getSprite(),
						false)) {
					if ((emittedSprite.isVisible() == true && fallingObjects[i]
							.getSprite().isVisible() == true)) {
						if (fallingObjects[i].getLane() < catchThreshold) {
							plusVisible = true;
							plusX = emittedSprite.getX();
							plusY = emittedSprite.getY();

							// After a catch, the projectile returns to its start height and is
							// hidden, so the player may fire again.
							score += scoreDelta;
							resetObject(i);
							emittedY = getHeight() - playerImage.getHeight();
							midlet.config.sendEvent('C');
							emittedSprite.setVisible(false);
							return;
						} else {
							minusVisible = false;
							gameOver = true;
							if(AdManager.isEnabled()==true){
								if(AdManager.hasTopBanner()==true){
									AdManager.setTopBannerSelected(true);
								}	
							}
							emittedSprite.setVisible(false);
							if (OptionsMenu.vibrationOn) {
								midlet.display.vibrate(500);
							}
							midlet.config.sendEvent('G');
							System.out.println("&&&&&&&&&&Game Over&&&&&&&&");
						}
					}
				}
			}
		}
	}

	/**
	 * Yes on the confirm command leaves for midlet.adController, while retry Yes restarts the game
	 * and timer; both No commands and retry Yes then show this canvas again, and any other command
	 * is ignored.
	 */
	public final void commandAction(Command cmd, Displayable d) {
		if (cmd == confirmYesCommand) {
			{
				midlet.display.setCurrent(midlet.adController);
			}
			return;

		} else if (cmd == retryYesCommand) {
			resetGame();
			startTimer();
		} else if (cmd != confirmNoCommand && cmd != retryNoCommand) {
			return;
		}
		midlet.display.setCurrent(this);
	}

	/**
	 * Returns 0 to range-1; Random.nextInt throws IllegalArgumentException when range is not
	 * positive, e.g. when the screen is narrower than a frame plus 10 pixels.
	 */
	private int randomInt(int range) {
		return random.nextInt(range);
	}

	/**
	 * Inclusive on both ends: randomRange(1, 4) is nextInt(4) + 1, giving 1 to 4.
	 */
	private int randomRange(int lower, int upper) {
		return random.nextInt(upper - lower + 1) + lower;
	}

	/**
	 * Order per tick: ad refresh counter, frame and tick counters, projectile step, activation
	 * schedule, and finally repaint plus serviceRepaints, which blocks until paint (and so
	 * collision checking) has finished.
	 */
	public final void tick() {
		if (frameCount % 10 == 0) {
			adCounter++;
		}
		if (adCounter >= AdManager.getRefreshInterval()) {
			AdManager.setLoaded(false);
			adCounter = 0;
			System.out.println("ADDS UPDATED ###################################");
		}

		frameCount++;
		tickCount++;

		// With emittedSpeed 10 and a start height of 280 (320 minus a 40-pixel player), the
		// projectile rises for 28 ticks before it is hidden and reset.
		if (emittedSprite.isVisible() == true && emittedY > 0) {
			emittedY -= emittedSpeed;
		} else {
			emittedSprite.setVisible(false);
			emittedY = height - playerImage.getHeight();
		}

		// Each object is switched on at one exact frame count, at 5, 30, 60, 90, 130, 150 and 190,
		// roughly half a second to 19 seconds apart at the 100 ms period.
		if (frameCount == 5) {
			fallingObjects[0].setActive(true);
			System.out.println("object created");
		} else if (frameCount == 30) {
			fallingObjects[1].setActive(true);
		} else if (frameCount == 60) {
			fallingObjects[2].setActive(true);
		} else if (frameCount == 90) {
			fallingObjects[3].setActive(true);
		} else if (frameCount == 130) {
			fallingObjects[4].setActive(true);
		} else if (frameCount == 150) {
			fallingObjects[5].setActive(true);
		} else if (frameCount == 190) {
			fallingObjects[6].setActive(true);
		}
		repaint();
		serviceRepaints();
	}

	/**
	 * When the canvas is hidden, the timer stops, any playing media is stopped and flagged for
	 * resume, and the game drops into the paused options state.
	 */
	protected final void hideNotify() {
		stopTimer();

		int playerState = midlet.config.player.getState();
		
		if (playerState == Player.STARTED) {
			try {
				midlet.config.player.stop();
				isResume = true;
			} catch (MediaException e) {
				e.printStackTrace();
			}
		}
		running = false;
		isPused = true;
		state = stateOptions;
	}

	/**
	 * During play, input is handled only while no projectile is in flight: left and right move by
	 * moveStep, fire makes the projectile visible for tick to move, -7 toggles pause into the
	 * options screen, and -6 opens the top banner. Game-over navigation waits for the media player
	 * to stop.
	 */
	protected final void keyPressed(int keyCode) {

		if (state == statePlaying) {
			if (emittedSprite.isVisible() == false && !gameOver) {
				switch (keyCode) {
				case KEY_NUM4:
				case -3: {
					if (playerX > 0) {
						playerX -= moveStep;
					}
					return;
				}
				case KEY_NUM6:
				case -4: {
					if (playerX < width - playerImage.getWidth()) {
						playerX += moveStep;
					}
					return;

				}
				case KEY_NUM5:
				case -5:
					midlet.config.sendEvent('T');
					emittedSprite.setVisible(true);
					break;

				case -7:
					// pause the game here

					if (!isPused) {
						// With ads and a top banner, options focus starts on the banner (-1);
						// without ads it starts on item 0.
						isPused = true;
						state = stateOptions;
						if(AdManager.isEnabled()==true){
							if(AdManager.hasTopBanner()==true){
								AdManager.setTopBannerSelected(true);
								optionScreen.selectedIndex = -1;
							}
						}else{
							optionScreen.selectedIndex = 0;
						}
						
					} else {
						isPused = false;
					}

					break;

				case -6: {
					if(AdManager.isEnabled()==true){
						if(AdManager.hasTopBanner() ==true){
							AdManager.openTopBanner();
						}
					}
					return;
				}
				default:
					return;
				}
			} else {
				if (gameOver) {

					int playerState = midlet.config.player.getState();
					if (playerState != Player.STARTED) {

						switch (keyCode) {
						case KEY_NUM2:
						case -1: {

							// Without ads, moving up from 0 wraps to 1. With ads, going below 0
							// focuses the top banner, and the next press moves to the bottom
							// banner and sets index 2 so that a further up press returns to the
							// main menu button.
							selectedIndex--;

							System.out.println(selectedIndex);
							if (AdManager.isEnabled()==true) {

								if (selectedIndex < 0) {
									if ((AdManager.hasTopBanner() ==true)
											&& !(AdManager.isTopBannerSelected())) {
										AdManager.setTopBannerSelected(true);
										AdManager.setBottomBannerSelected(false);
									} else if ((AdManager.hasBottomBanner() ==true)
											&& AdManager.isTopBannerSelected() == true) {
										AdManager.setBottomBannerSelected(true);
										AdManager.setTopBannerSelected(false);
										selectedIndex = 2;
									}

								} else {
									AdManager.setBottomBannerSelected(false);
									AdManager.setTopBannerSelected(false);
								}
							}  else {
								if (selectedIndex < 0)
									selectedIndex = 1;
							}

							break;
						}

						case KEY_NUM8:
						case -2: {

							System.out.println("doen keu vbalus is***********");
							// Without ads, moving down past 1 wraps to 0. With ads, it focuses the
							// bottom banner, then the top banner with index -1, and the next press
							// reaches replay at 0 and clears banner focus.
							selectedIndex++;

							System.out.println(selectedIndex);

							if (AdManager.isEnabled()==true) {
								if (selectedIndex > 1) {
									if ((AdManager.hasBottomBanner() ==true)
											&& !(AdManager.isBottomBannerSelected() == true)) {
										AdManager.setTopBannerSelected(false);
										AdManager.setBottomBannerSelected(true);
									} else if ((AdManager.hasTopBanner() ==true)
											&& AdManager.isBottomBannerSelected() == true) {
										AdManager.setTopBannerSelected(true);
										AdManager.setBottomBannerSelected(false);
										selectedIndex = -1;
									}
								}

								if (selectedIndex == 0) {
									AdManager.setTopBannerSelected(false);
									AdManager.setBottomBannerSelected(false);
								}
								
							} 
							
							else {
								if (selectedIndex > 1)
									selectedIndex = 0;
							}

							break;
						}

						case -5:
						case KEY_NUM5:
						{
							// A focused banner is opened first; the menu action below still runs
							// according to selectedIndex.
							if (AdManager.isEnabled()==true) {
								if (AdManager.isTopBannerSelected() == true) {
									AdManager.openTopBanner();
									AdManager.setTopBannerSelected(false);
								} else if (AdManager.isBottomBannerSelected() == true) {
									AdManager.openBottomBanner();
									AdManager.setBottomBannerSelected(false);
								} else {
									AdManager.setTopBannerSelected(false);
									AdManager.setBottomBannerSelected(false);
								}
							}

							if (selectedIndex == 0) {
								System.out.println("replay is clicked");
								resetGame();
								startTimer();
								state = statePlaying;
							} else if (selectedIndex == 1) {
								// State 0 matches neither handled state, so the canvas stays inert
								// until resetGame and the timer are restarted.
								state = 0;
								midlet.display
										.setCurrent(midlet.adController);
								System.out.println("back is pressed");
							}
							repaint();
							break;
						}
						}
						repaint();

					}
				}
			}
		} else if (state == stateOptions) {
			optionScreen.onKeyPressed(keyCode);
			repaint();
		}
	}

	/**
	 * Releases are forwarded to the options screen only, and only while no projectile is in flight
	 * and the game is not over.
	 */
	protected final void keyReleased(int keyCode) {

		if (emittedSprite.isVisible() == false && !gameOver) {
			if (state == stateOptions) {
				optionScreen.onFireKey(keyCode);
				repaint();
			}

		}

	}

	/**
	 * A held key repeats keyPressed, giving continuous movement while no projectile is in flight.
	 */
	protected final void keyRepeated(int keyCode) {
		if (emittedSprite.isVisible() == false && !gameOver) {
			keyPressed(keyCode);
		}

	}

	/**
	 * Presses are only recorded and armed here; firing and the game-over actions run in
	 * pointerReleased. A press inside the top banner's height selects that banner and stops
	 * further handling.
	 */
	protected final void pointerPressed(int x, int y) {

		pointerX = x;
		pointerY = y;

		if (state == stateOptions) {
			optionScreen.onPointerPressed(pointerX, pointerY);
			repaint();
		} else if (state == statePlaying) {
			if (emittedSprite.isVisible() == false && !gameOver) {
				// check for paused button pressed

				if (x > pauseX && x < pauseX + pausedUnselected.getWidth()
						&& y > pauseY
						&& y < pauseY + pausedUnselected.getHeight()) {
					// code to run on pause button
					if (!isPused) {
						isPused = true;
						state = stateOptions;
						// no item chosen yet: the tap's release must not pick one
						optionScreen.selectedIndex = -1;
					} else {
						isPused = false;
					}

					System.out.println("paused presseed");
					isTapped = false;
				} else if (x > 0 && x < width && y > height / 4 && y < height) {
					isTapped = true;
				}
				isDragged = false;
			} else if (gameOver) {

				if (x > replayX
						&& x < replayX + replayUnSelected.getWidth()
						&& y > replayY
						&& y < replayY + replayUnSelected.getHeight()) {
					isReplayPressed = true;
				} else if (x > backX
						&& x < backX + Resources.mainMenuUnselected.getWidth() && y > backY
						&& y < backY + Resources.mainMenuUnselected.getHeight()) {
					isMenuButtonPressed = true;
				}
				repaint();
			}
			
			if(AdManager.isEnabled()==true){
				if (pointerX > 0 && pointerX < getWidth() && pointerY > 0
						&& pointerY < AdManager.getTopBannerHeight()) {
					if(AdManager.isEnabled()==true){
						AdManager.setTopBannerSelected(true);
					}	
						return;
				} else {
					AdManager.setTopBannerSelected(false);
					AdManager.setBottomBannerSelected(false);
				}
			}
		}

	}

	/**
	 * The player's left edge follows the finger's x and is clamped to 0..width minus the player
	 * width; drags in the top quarter are ignored.
	 */
	protected final void pointerDragged(int x, int y) {
		if (state == statePlaying) {
			if (emittedSprite.isVisible() == false && !gameOver) {
				// only drag within the lower three quarters of the screen
				if (x > 0 && x < width && y > height / 4 && y < height) {
					isDragged = true;
					isTapped = false;

					dragX = x;

					playerX = dragX;
					if (playerX < 0) {
						playerX = 0;
						return;
					} else if (playerX > width
							- playerImage.getWidth()) {
						playerX = width
								- playerImage.getWidth();
					}
				}
			}
		}
	}

	/**
	 * A tap that was not dragged fires through keyPressed(-5); game-over buttons stop any playing
	 * media before replaying or leaving. A release inside the top banner's height opens it.
	 */
	protected final void pointerReleased(int x, int y) {

		System.out.println("isTapAntHole:   " + isTapped);

		if (state == stateOptions) {
			optionScreen.onPointerReleased(x, y);
		} else if (state == statePlaying) {
			if (!gameOver) {
				if ((isTapped == true) && isDragged == false) {
					if (emittedSprite.isVisible() == false) {
						midlet.config.sendEvent('T');
						keyPressed(-5);
						isDragged = true;
						isTapped = false;
					}
				}
			} else {
				if (isReplayPressed == true) {
					isReplayPressed = false;
					System.out.println("replay is clicked");
					int playerState = midlet.config.player.getState();
					if (playerState == Player.STARTED) {
						try {
							midlet.config.player.stop();
						} catch (MediaException e) {
							e.printStackTrace();
						}
					}
					resetGame();
					startTimer();
					state = statePlaying;
				} else if (isMenuButtonPressed == true) {
					isMenuButtonPressed = false;
					int playerState = midlet.config.player.getState();
					if (playerState == Player.STARTED) {
						try {
							midlet.config.player.stop();
						} catch (MediaException e) {
							e.printStackTrace();
						}
					}
					state = 0;

					midlet.display
							.setCurrent(midlet.adController);
					System.out.println("back is pressed");
				}
				repaint();
			}
			
			if(AdManager.isEnabled()==true){
				if (x > 0 && x < getWidth() && y > 0
						&& y < AdManager.getTopBannerHeight()) {
					if(AdManager.isEnabled()==true){
						AdManager.openTopBanner();
					}	
					AdManager.setTopBannerSelected(false);
					AdManager.setBottomBannerSelected(false);
				} else {
					AdManager.setTopBannerSelected(false);
					AdManager.setBottomBannerSelected(false);
				}
			}
		}
		// Parks the recorded pointer off-screen so the next gesture starts fresh.
		pointerX = -10;
		pointerY = -10;
	}

	public final void setFullScreenMode(boolean mode) {

		super.setFullScreenMode(mode);
	}

	/**
	 * Restarts play and the timer whenever the canvas becomes visible, which undoes hideNotify's
	 * pause flags.
	 */
	protected final void showNotify() {
		running = true;
		isPused = false;
		startTimer();
	}

	/**
	 * Only repaints; width and height are final, so the layout keeps the size read in the
	 * constructor.
	 */
	protected final void sizeChanged(int w, int h) {
		repaint();
	}

	/**
	 * At most one timer runs: the first run comes after 10 ms and then every 100 ms, and a
	 * cancelled Timer cannot be reused, which is why stopTimer clears the field so a later start
	 * can make a new one.
	 */
	private void startTimer() {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new RepaintTask(this), 10, 100);
		}
	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
