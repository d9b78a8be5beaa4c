package hu.obratix.android.view.pager;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Class for handling single taps on the view.
 */
public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
	/**
	 * Handles a confirmed single tap without consuming it.
	 * 
	 * @return false
	 */
	public boolean onSingleTapConfirmed(MotionEvent event) {
		// Returning false reports the tap as not handled to the GestureDetector caller.
		return false;
	}
}
