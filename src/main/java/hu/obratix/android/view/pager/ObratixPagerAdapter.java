/*
 * Base adapter for a ViewPager whose pages are elements identified by an array of ids and loaded
 * lazily into a list that holds one slot per id. loadBufferIfNeeded keeps a window of loaded
 * positions around the current page and treats the id array as circular. It hands the ids it still
 * needs, with their positions, to the subclass's loadByIds. Results come back through
 * fillElemBuffer, which writes each item into its slot and refreshes the pager.
 * init(PagerFragment) must run first, because the refresh and tap code use the pager and activity
 * it sets. Subclasses supply the page views, position storage, loading and the actions each page
 * offers.
 */
package hu.obratix.android.view.pager;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base pager adapter with a ring buffer of loaded elements.
 *
 * @param <T> T
 */
public abstract class ObratixPagerAdapter<T> extends PagerAdapter {

	/**
	 * TAG.
	 */
	private static final String TAG = "ObratixPagerAdapter";

	/**
	 * Activity.
	 */
	protected Activity activity;

	/**
	 * PagerFragment.
	 */
	protected PagerFragment pager;

	/**
	 * IDs.
	 */
	protected long[] idList;

	/**
	 * Id of the parent the elements belong to, kept for subclasses to pass on.
	 */
	protected Long parentId;

	/**
	 * List.
	 */
	protected List<T> elemList = new ArrayList<T>();

	/**
	 * Inclusive start of the loaded window as an index into idList, null until loadBufferIfNeeded
	 * first runs; it is greater than lastLoadedPosition when the window wraps past the end of the
	 * array.
	 */
	private Integer firstLoadedPosition = null;

	/**
	 * Inclusive end of the loaded window, set with firstLoadedPosition on the first load and moved
	 * forward when more is read at the end.
	 */
	private Integer lastLoadedPosition = null;

	/** MAX_BUFFER_OFFSET. */
	private static final int MAX_BUFFER_OFFSET = 10;

	/**
	 * ScrollView.
	 */
	private ScrollView galleryScrollView;

	/**
	 * Starts true and is cleared when elements arrive in fillElemBuffer or when a subclass calls
	 * setLoadingData(false).
	 */
	private boolean isLoadingData = true;

	/**
	 * Typeface that getTextView applies to every text view it returns.
	 */
	private Typeface face;

	/**
	 * How close, in positions, the page may come to either edge of the loaded window before more
	 * is read.
	 */
	private static final int REREAD_OFFSET = 5;

	/**
	 * Persists the current page position; setIdListOnly stores -1 to mark that no page is chosen
	 * yet.
	 */
	abstract protected void storePosition(int pos);
	abstract public int getPosition();

	/**
	 * Fetches the elements for the given ids; positions runs parallel to ids and gives the slot in
	 * elemList for each result, to be passed back through fillElemBuffer.
	 */
	abstract protected void loadByIds(ArrayList<Long> ids, List<Integer> positions);

	abstract public void onFragmentEvent(BaseFragment.FragmentEvent fe, int position);

	/**
	 * Lists the actions the page at the given position offers.
	 */
	abstract public List<BaseFragment.FragmentEvent> getSupportedActionTypes(int position);

	/**
	 * Returning false leaves the menu item to the normal menu handling.
	 */
	public boolean onOptionsItemSelected(final MenuItem item,
			final int position) {
		return false;
	}

	public boolean onPrepareOptionsMenu(final Menu menu, final int position) {
		return false;
	}

	/**
	 * Reads more elements when the given page comes near either end of the loaded window, and
	 * returns at once when there are no ids.
	 */
	protected void loadBufferIfNeeded(final int position) {
		if (idList == null || idList.length <= 0) {

			return;
		}

		// Half-width of the window: ten, or the whole id count when there are no more ids than
		// that.
		int BUFFER_OFFSET;
		if (idList.length > MAX_BUFFER_OFFSET) {
			BUFFER_OFFSET = MAX_BUFFER_OFFSET;
		} else {
			BUFFER_OFFSET = idList.length;
		}

		int rrcheckPos;

		int rrcheckBegin;
		int rrcheckEnd;

		int readBegin;
		int readEnd;

		Log.d(TAG, "ready:" + firstLoadedPosition + ":" + lastLoadedPosition);

		// set initial buffer
		if (firstLoadedPosition == null && lastLoadedPosition == null) {

			// load initial buffer
			readBegin = position - BUFFER_OFFSET;
			readEnd = position + BUFFER_OFFSET;

			// set buffer limit
			firstLoadedPosition = (int) (idList.length + readBegin)
					% idList.length;
			// With 30 ids and position 2, readBegin is -8 and readEnd is 12, so the window runs
			// from 22, around the end of the array, to 12; adding the length before taking the
			// remainder keeps negative indexes in range.
			lastLoadedPosition = (int) (idList.length + readEnd) % idList.length;
		} else {

			// An unwrapped window, so the page is compared with its edges as they are.
			if (firstLoadedPosition < lastLoadedPosition) {
				// simple case

				rrcheckBegin = firstLoadedPosition;
				rrcheckPos = position;
				rrcheckEnd = lastLoadedPosition;
			} else if (firstLoadedPosition < position) {
				// normal case
				rrcheckBegin = firstLoadedPosition;
				// The window wraps and the page lies in its upper part, so the end is moved past
				// the array length to keep begin, page and end in increasing order.
				rrcheckPos = position;
				rrcheckEnd = lastLoadedPosition + idList.length;
			} else {
				// going back to list beginning
				if (position >= lastLoadedPosition) {
					// everything loaded (strange)
					return;
				}

				// The window wraps and the page lies in its lower part, so both page and end are
				// shifted by the length; with 30 ids, window 22..12 and page 9, this gives begin
				// 22, page 39 and end 42.
				rrcheckBegin = firstLoadedPosition;
				rrcheckPos = position + idList.length;
				rrcheckEnd = lastLoadedPosition + idList.length;
			}

			Log.d(TAG, "check:" + rrcheckBegin + ":" + rrcheckPos + ":"
					+ rrcheckEnd);

			// decide what to load
			if (rrcheckPos - rrcheckBegin < REREAD_OFFSET) {
				// loading more from begin of the list
				readBegin = rrcheckPos - BUFFER_OFFSET;
				// Extends backwards, from BUFFER_OFFSET before the page up to just before the old
				// start, and moves the start there.
				readEnd = rrcheckBegin - 1;
				// set buffer limit
				firstLoadedPosition = (int) (idList.length + readBegin)
						% idList.length;
			} else if (rrcheckEnd - rrcheckPos < REREAD_OFFSET) {
				// loading more from end of the list
				readBegin = rrcheckEnd + 1;
				// Extends forwards past the old end; in the example above, 42 minus 39 is 3, below
				// REREAD_OFFSET, so indexes 43 to 49 are read, which map to positions 13 to 19,
				// and lastLoadedPosition becomes 19.
				readEnd = rrcheckPos + BUFFER_OFFSET;
				// set buffer limit
				lastLoadedPosition = (int) (idList.length + readEnd)
						% idList.length;
			} else {
				// no need to read more
				return;
			}

			Log.d(TAG, "read:" + readBegin + ":" + readEnd);
		}

		// remove doubled ones
		final ArrayList<Long> ids = new ArrayList<Long>();
		// ids and positions grow in parallel, one entry each per distinct id.
		final ArrayList<Integer> positions = new ArrayList<Integer>();

		// load dataList
		int i;
		Long id;
		int p;
		for (i = readBegin; i <= readEnd; ++i) {
			// Maps the shifted index back into the array; this holds because no read index falls
			// below minus the length, since BUFFER_OFFSET never exceeds it.
			p = (int) (idList.length + i) % idList.length;

			id = idList[p];

			// An id met again, for example when a short array is covered more than once, is
			// skipped, so each id is requested only for the first position where it appears.
			if (ids.contains(id)) {
				continue;
			}

			ids.add(id);
			positions.add(p);
		}

		Log.d(TAG, "ready:" + firstLoadedPosition + ":" + lastLoadedPosition);

		Log.d(TAG, "ids:" + positions);

		loadByIds(ids, positions);
	}

	/**
	 * Requests one element through loadByIds, with position as its slot in elemList.
	 */
	protected void loadById(final Long id, final Integer position) {
		final List<Long> ids = new ArrayList<Long>();
		ids.add(idList[position]);

		final List<Integer> positions = new ArrayList<Integer>();
		positions.add(position);

		loadByIds((ArrayList<Long>) ids, positions);
	}

	/**
	 * Looks up the text view and applies the shared typeface; when useCapitals is set, it also
	 * rewrites the view's current text in upper case.
	 */
	protected TextView getTextView(final View view, final int resourceId, boolean useCapitals) {
		TextView ret=(TextView)view.findViewById(resourceId);
		ret.setTypeface(face);
		if((useCapitals)) {
			ret.setText(ret.getText().toString().toUpperCase());
		}
		return ret;
	}

	/**
	 * setItems.
	 *
	 * @param loadedElemList
	 *            List
	 * @param loadedIdList
	 *            List
	 */
	protected void setElemAndIdList(final List<T> loadedElemList,
			long[] loadedIdList) {
		// Both lists are replaced by reference; with a null id array, getCount falls back to the
		// element count.
		elemList = loadedElemList;
		idList = loadedIdList;
	}

	protected void setElemListOnly(final List<T> elemList) {
		this.elemList = elemList;
	}

	/**
	 * Copies the boxed ids into idList and gives elemList one null slot per id, so fillElemBuffer
	 * can set loaded elements by position and getItem can tell unloaded slots by their null.
	 */
	protected void setIdListOnly(final Long[] loadedIdList) {
		idList = new long[loadedIdList.length];
		elemList = new ArrayList<T>();
		for (int i = 0; i < loadedIdList.length; i++) {
			elemList.add(null);// it will be used to check count of loaded
			// elements
			idList[i] = loadedIdList[i];
		}

		// Stores -1 so that no page counts as chosen for the new list.
		storePosition(-1);
	}

	abstract public void init(PagerFragment pager,Long parentId, final List<Long> categories,
			final long[] loadedIdList, final List<T> elemList);

	/**
	 * getCount.
	 *
	 * @return int
	 */
	@Override
	public int getCount() {
		// Without an id array, the element list alone gives the count; otherwise every id counts,
		// loaded or not.
		if (idList == null) {
			return elemList.size();
		} else {
			return idList.length;
		}
	}

	/**
	 * fillElemBuffer.
	 *
	 * @param newItems
	 *            List
	 * @param positions
	 *            List
	 */
	protected void fillElemBuffer(final List<T> newItems,
			final List<Integer> positions) {

		// newItems and positions are parallel, and each position must already be a slot of
		// elemList, as set up by setIdListOnly, or set throws.
		for (int i = 0; i < positions.size(); ++i) {
			elemList.set(positions.get(i), newItems.get(i));
		}

		setLoadingData(false);
		notifyDataSetChanged();

		// no item selected yet
		if (pager.getPager().getCurrentItem() == -1) {
			pager.restorePosition();
		}
	}

	/**
	 * notifyDataSetChanged.
	 */
	@Override
	public void notifyDataSetChanged() {
		// Also tells the pager fragment, so every refresh made through the adapter reaches it.
		super.notifyDataSetChanged();
		pager.onDataChanged();
	}

	/**
	 * tap.
	 *
	 * @param pager
	 *            PagerFragment
	 * @param detailsLayout
	 *            View
	 * @param position
	 *            int
	 */
	protected void tap(final PagerFragment pager, final View detailsLayout,
			final int position) {
		// Wires the page's gallery scroll view so that a confirmed single tap or a click opens the
		// element details and any touch stops automatic paging.
		galleryScrollView = (ScrollView) detailsLayout
				.findViewById(R.id.galleryScrollView);
		// Asks the scroll view's parents not to intercept its touch events.
		galleryScrollView.requestDisallowInterceptTouchEvent(true);
		final GestureDetector tapGestureDetector = new GestureDetector(
				pager.getActivity(), new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapConfirmed(final MotionEvent event) {
						onFragmentEvent(BaseFragment.FragmentEvent.element_details, position);
						return true;
					}
				});
		galleryScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				tapGestureDetector.onTouchEvent(event);

				pager.stopAutoPagerAnim();

				// Returning false leaves the touch unconsumed, so the scroll view's own handling,
				// including the click, still runs.
				return false;
			}
		});
		galleryScrollView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onFragmentEvent(BaseFragment.FragmentEvent.element_details, position);
			}
		});
	}

	/**
	 * getItem.
	 *
	 * @param index
	 *            int
	 * @return T
	 */
	@SuppressWarnings("unchecked")
	public T getItem(final int index) {
		// Returns null and logs an error when the list is missing, when the index lies beyond it,
		// or when the slot is not loaded yet.
		Object t = null;

		if (elemList == null) {
			Log.e(TAG, "misseing elementlist");
		} else if (elemList.size() <= index) {
			Log.e(TAG, "misseing element at index :" + index);
		} else {
			t = elemList.get(index);
			if (t == null) {
				Log.e(TAG, "misseing element at index :" + index);
			}
		}

		return (T) t;
	}

	/**
	 * getItemPosition.
	 *
	 * @param object
	 *            Object
	 * @return int
	 */
	@Override
	public int getItemPosition(final Object object) {
		// Pages are treated as ScrollViews; one without a tag is reported as POSITION_NONE, so the
		// pager drops and recreates it on the next notifyDataSetChanged.
		final ScrollView w = (ScrollView) object;

		final Object t = w.getTag();

		if (t == null) {
			return POSITION_NONE;
		} else {
			return super.getItemPosition(object);
		}
	}

	/**
	 * isViewFromObject.
	 *
	 * @param view
	 *            View
	 * @param object
	 *            Object
	 * @return boolean
	 */
	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		// The page object is the page view itself.
		return view.equals((View) object);
	}

	/**
	 * destroyItem.
	 *
	 * @param container
	 *            View
	 * @param position
	 *            int
	 * @param object
	 *            Object
	 */
	@Override
	public void destroyItem(final View container, final int position,
			final Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * isLoadingData.
	 *
	 * @return boolean
	 */
	public boolean isLoadingData() {
		return isLoadingData;
	}

	/**
	 * setLoadingData.
	 *
	 * @param isLoadingData
	 *            boolean
	 */
	public void setLoadingData(final boolean isLoadingData) {
		this.isLoadingData = isLoadingData;
	}

	/**
	 * Must run before anything that uses pager or activity, such as notifyDataSetChanged.
	 */
	public void init(final PagerFragment pager) {
		this.pager = pager;
		this.activity = pager.getActivity();
	}
}
