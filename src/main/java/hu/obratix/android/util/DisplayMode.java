package hu.obratix.android.util;

/**
 * How a gallery shows its images: thumbnails in a grid or one big image at a time.
 */
public enum DisplayMode {
	GRID_MODE, GALLERY_MODE;
}
