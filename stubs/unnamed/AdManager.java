// Stand-in for the banner ads of the ad SDK, which is not to be had: no network, no ads.
// Ads are off unless a test sets enabled; the banners keep their places, sizes and selection,
// are drawn as plain rectangles and print which one was opened.
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AdManager {
	public static boolean enabled;

	private static final int REFRESH_INTERVAL = 30;

	private static int topY, bottomY;
	private static int topWidth, topHeight, bottomWidth, bottomHeight;
	private static boolean topSelected, bottomSelected, loaded;

	public static boolean isEnabled() {
		return enabled;
	}

	// a top banner at topY and a bottom banner ending at bottomY, both of the screen's width
	public static void setScreenBounds(int width, int height, int topY, int bottomY) {
		AdManager.topY = topY;
		AdManager.bottomY = bottomY;
		topWidth = width;
		bottomWidth = width;
	}

	public static void setTopBannerSize(int width, int height) {
		topWidth = width;
		topHeight = height;
	}

	public static void setBottomBannerSize(int width, int height) {
		bottomWidth = width;
		bottomHeight = height;
	}

	public static int getTopBannerWidth() {
		return topWidth;
	}

	public static int getTopBannerHeight() {
		return topHeight;
	}

	public static int getBottomBannerWidth() {
		return bottomWidth;
	}

	public static int getBottomBannerHeight() {
		return bottomHeight;
	}

	public static boolean hasTopBanner() {
		return enabled && topWidth > 0 && topHeight > 0;
	}

	public static boolean hasBottomBanner() {
		return enabled && bottomWidth > 0 && bottomHeight > 0;
	}

	public static void setTopBannerSelected(boolean selected) {
		topSelected = selected;
	}

	public static void setBottomBannerSelected(boolean selected) {
		bottomSelected = selected;
	}

	public static boolean isTopBannerSelected() {
		return topSelected;
	}

	public static boolean isBottomBannerSelected() {
		return bottomSelected;
	}

	public static void paintTopBanner(Graphics g) {
		paint(g, topY, topWidth, topHeight, topSelected);
	}

	public static void paintBottomBanner(Graphics g) {
		paint(g, bottomY - bottomHeight, bottomWidth, bottomHeight, bottomSelected);
	}

	private static void paint(Graphics g, int y, int width, int height, boolean selected) {
		g.setColor(selected ? 0xA0A0A0 : 0x606060);
		g.fillRect(0, y, width, height);
	}

	public static void openTopBanner() {
		System.out.println("top banner opened");
	}

	public static void openBottomBanner() {
		System.out.println("bottom banner opened");
	}

	// seconds between two ad refreshes
	public static int getRefreshInterval() {
		return REFRESH_INTERVAL;
	}

	public static void setLoaded(boolean loaded) {
		AdManager.loaded = loaded;
	}

	public static String getPlatform() {
		String platform = System.getProperty("microedition.platform");
		return platform == null ? "" : platform;
	}
}
