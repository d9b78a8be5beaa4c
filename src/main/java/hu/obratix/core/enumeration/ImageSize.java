/*
 * Fixed image sizes, each given as width, height and a screen-dimension flag. getWidth and
 * getHeight return the card size, while the getScreen getters return the constructor arguments as
 * given. getByDimensions looks only at constants that carry the flag and picks one for a given
 * screen.
 */
package hu.obratix.core.enumeration;

public enum ImageSize{ SMALL_ICON(24, 24, false),//24x24
							 ICON(48, 48, false),//48x48
							 MEDIUM_ICON(120, 120, false),//120x120
							 LARGE_ICON(240, 240, false),//240x240

							 CARD_IMAGE(320, 480, false),//320x480
							 POI_MARKER(30, 30, false),//30x30
							 OPTION_ICON(40, 40, false),//40x40
							 /**
							  * The arguments are width then height, so this size is 90 wide and 60
							  * high.
							  */
							 LIST_ICON(90, 60, false),
							 WIDGET_ICON(48, 48, false),//48x48


							 NORMAL_IMAGE(450,450, false),
							 SMALL_IMAGE(240,240, false),

							 CARD_ICON(120,66, false),
							 CARD_MARKER(120,66, false);


	private final int screenHeight;
	private final int screenWidth;
	private final boolean screenDimension;

	/**
	 * These equal the screen fields unless screenDimension is set.
	 */
	private final int cardHeight;
	private final int cardWidth;

	/**
	 * With the flag set, the constructor takes 38 from the width and 156 from the height, then
	 * shrinks one side to a 0.63 width-to-height ratio: 480x800 gives h=644 and w=442, and since
	 * 644*0.63=405.72 is less than 442, w becomes 405.
	 */
	private ImageSize(int width, int height, boolean screenDimension) {
		this.screenHeight=height;
		this.screenWidth=width;
		this.screenDimension=screenDimension;


		// Here we calculate the actual width and height according to the card size.
		if(screenDimension) {
			int h=(height - 38 - 118);
			int w=(width - 38);

			if((h * 0.63) < w) {
				w=(int) (h * 0.63);
			} else {
				h=(int) (w / 0.63);
			}

			this.cardHeight=w;
			this.cardWidth=h;
		}
		else {
			this.cardHeight=height;
			this.cardWidth=width;
		}
	}

	public int getWidth() {
		return cardWidth;
	}

	public int getHeight() {
		return cardHeight;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * Among the flagged constants, this keeps the one that fits the screen in both dimensions and
	 * is at least as large in both as the earlier pick, so declaration order decides ties. If
	 * nothing fits, it returns the smallest flagged constant, and it returns null when no constant
	 * carries the flag.
	 */
	public static ImageSize getByDimensions(int screenWidth, int screenHeight) {
		ImageSize max=null;
		ImageSize min=null;

		for(ImageSize c : ImageSize.values()) {
			if(c.screenDimension) {
				if(c.screenWidth <= screenWidth && c.screenHeight <= screenHeight && (max == null || (max.screenHeight <= c.screenHeight && max.screenWidth <= c.screenWidth))) {
					max=c;
				}
				if(min == null || (min.screenHeight > c.screenHeight && min.screenWidth > c.screenWidth)) {
					min=c;
				}
			}
		}

		if(max != null) {
			min=max;
		}

		return min;
	}
}
