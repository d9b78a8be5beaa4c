/*
 * Hosts a ViewPager whose adapter class is chosen by the menu mapper from the stored menu
 * sub-mode, and whose ends wrap, so a drag past the first or last page jumps to the other end.
 * initComponentFromIntent builds and initializes the adapter from intent extras, and onCreateView
 * then attaches it, restores the stored position and wires the page counter. Fragment events,
 * action types and option menu calls are forwarded to the adapter with the current page index.
 * Outside full-screen mode, a Timer ticks every 10 seconds and posts to a Handler that advances
 * one page. The start and stop buttons, onPause and onResumeImpl switch this on and off, and
 * stoppedByUser keeps a user's stop across resumes.
 */
package hu.obratix.android.view.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.android.view.fragment.SubjectOfActions;
import hu.obratix.base.R;
import hu.obratix.modules.menu.client.IMenuMapper;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;
import hu.obratix.news.vo.RssMessageVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PagerFragment extends
		BaseFragment<PagerPresenter<Void>, PagerModel> implements
		MainContentFragment, SubjectOfActions {

	/**
	 * Intent extra keys read by initComponentFromIntent: a long array of ids, a serializable
	 * element list, and a flag that, when true, disables auto-paging and its buttons.
	 */
	public static final String ID_LIST = "PagerFragment_id_list";
	public static final String ELEMENT_LIST = "PagerFragment_element_list";
	public static final String IS_FULL_SCREEN_MODE = "PagerFragment_full_screen_mode";

	@Inject
	private PagerPresenter<Void> presenter;

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.pager_fragment, presenter, new PagerModel());
	}

	protected ObratixPagerAdapter<?> adapter = null;

	/**
	 * Overwritten in initComponentFromIntent, which sets it only when the IS_FULL_SCREEN_MODE
	 * extra is true, so a null intent gives false.
	 */
	public boolean fullMode = true;
	
	@Inject
	public HttpClientContext httpClient;

	@Inject
	protected IMenuMapper menuMapper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		if (getActivity() instanceof GeneralFragmentScreen) {
			parent = (GeneralFragmentScreen) getActivity();

		}

		viewPager = (ViewPager) view.findViewById(R.id.viewpager);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// This holds the last calculated page scroll state
			private int previousState;
			// This holds the current page scroll state
			private int currentState;

			public void onPageSelected(int position) {
				parent.refreshContentActions();
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// States are recorded only while on the first or last page, so an IDLE right after
			// DRAGGING means a drag that did not leave that edge page; the pager then jumps to the
			// opposite end, e.g. with 5 pages from index 4 to 0.
			public void onPageScrollStateChanged(int state) {

				int currentPosition = viewPager.getCurrentItem();

				// Have we scrolled to the first or last page?
				if (currentPosition == adapter.getCount() - 1
						|| currentPosition == 0) {
					// Yes! Now we need to determine if the user just finished
					// manually
					// scrolling
					// or if this event was caused by the change to the current
					// item.
					previousState = currentState;
					currentState = state;

					// Did we just finish being dragged?
					if (previousState == ViewPager.SCROLL_STATE_DRAGGING
							&& currentState == ViewPager.SCROLL_STATE_IDLE) {
						viewPager
								.setCurrentItem(
										currentPosition == 0 ? adapter
												.getCount() - 1 : 0);
					}

				}
			
				positionChanged();
			}
		});

		parent.refreshContentActions();

		// The adapter is built only in initComponentFromIntent; without it no adapter is attached
		// and the counter views are never looked up.
		if (adapter != null) {
			viewPager.setAdapter(adapter);
			restorePosition();

			pageCounterLayout = (LinearLayout) view
					.findViewById(R.id.pageCounterLayout);
			animateButtonLayout = (LinearLayout) view
					.findViewById(R.id.animateButtonLayout);
			counterText = (TextView) view.findViewById(R.id.counterText);
			fullSizeText = (TextView) view.findViewById(R.id.fullSizeText);

			onDataChanged();

			positionChanged();
			if (!fullMode) {
				// Advances one page with wrap-around: with 5 pages the last index is 4, so from 4
				// it goes to 0 and from 2 to 3. The position is stored before moving so
				// restorePosition later returns to this page.
				runnable = new Runnable() {
					@Override
					public void run() {
						int selectedPosition = viewPager.getCurrentItem();
						int adapter_count = adapter.getCount() - 1;
						if (selectedPosition >= adapter_count) {
							selectedPosition = 0;
						} else {
							selectedPosition++;
						}
						adapter.storePosition(selectedPosition);

						viewPager.setCurrentItem(selectedPosition, true);

						positionChanged();
					}
				};
			}
		}

		if (!fullMode) {
			btnSlideAnimationStart = (ImageView) view
					.findViewById(R.id.btnSlideAnimationStart);
			// The alpha argument runs from 0 to 255, so 127 draws the buttons about half
			// transparent.
			btnSlideAnimationStart.setAlpha(127);
			btnSlideAnimationStart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (adapter != null) {
						startAutoPagerAnim();
						// Clearing the flag lets onResumeImpl restart auto-paging again.
						stoppedByUser = false;
					}
				}
			});

			btnSlideAnimationStop = (ImageView) view
					.findViewById(R.id.btnSlideAnimationStop);
			btnSlideAnimationStop.setAlpha(127);
			btnSlideAnimationStop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					stopAutoPagerAnim();
					stoppedByUser = true;
				}
			});

			btnSlideAnimationStop.setVisibility(View.VISIBLE);
		}

		return view;
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		List<?> element_list = null;
		long[] id_list = null;
		
		// Any case other than an explicit true extra, including a null intent, leaves auto-paging
		// enabled.
		if (intent != null && intent.getBooleanExtra(IS_FULL_SCREEN_MODE, false)) {
			fullMode = true;
		} else {
			fullMode = false;
		}
		if (intent != null && intent.hasExtra(ELEMENT_LIST)) {
			element_list = (List<?>) intent.getSerializableExtra(ELEMENT_LIST);
		}

		if (intent != null && intent.hasExtra(ID_LIST)) {
			id_list = (long[]) intent.getLongArrayExtra(ID_LIST);
		}

		try {
			final IMenuMapper menuMapper1 = menuMapper;
			MenuPrefs menuPrefs = new MenuPrefs();
			String submode = menuPrefs.getString(getActivity(),
					MenuPrefsData.MENU_SUB_MODE, getText(
							R.string.config_pager_firstpage).toString());

			/**
			 * CSAK HA NINCS HÁLÓZAT AKKOR ELLENŐRIZZÜK
			 */
			if (!ObratixHttpStatus.checkNetworkAvailable(getActivity())
					|| !ObratixHttpStatus.checkNetworkConnected(getActivity())) {
				// Reached only without a usable network: "programs" falls back to "public_life"
				// and keeps the element list only if its first item is an RssMessageVo, while
				// "public_life" drops both lists.
				if ("programs".equals(submode)) {
					submode = "public_life";
					if (element_list != null && !element_list.get(0).getClass().toString().equals(RssMessageVo.class.toString())) {
						element_list = null;
						id_list = null;
					}
				} else if ("public_life".equals(submode)) {
					element_list = null;
					id_list = null;
				}
			}
			// Both filters stay null when their extras are absent; the 0L default is never
			// returned because hasExtra is checked first.
			List<Long> categoryFilterList = null;
			if (intent != null
					&& intent
							.hasExtra("ItemsListView_FILTER_CATEGORY_ID_LIST")) {
				categoryFilterList = (List<Long>) intent
						.getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST");
			}

			Long parent_id = null;
			if (intent != null
					&& intent
							.hasExtra("ItemsListView_FILTER_PARENT_ID")) {
				parent_id = intent.getLongExtra(
						"ItemsListView_FILTER_PARENT_ID", 0L);
			}

			// The mapper maps the sub-mode to an adapter class that is created through its
			// no-argument constructor; any exception in this block is only printed.
			Class<? extends ObratixPagerAdapter<?>> adapter1 = menuMapper1
					.getPagerAdapterClass(submode);

			adapter = adapter1.newInstance();
			((ObratixPagerAdapter) adapter).init(this, parent_id, categoryFilterList, id_list,
					element_list);
			// Does nothing when this runs before onCreateView has created the pager.
			restorePosition();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFragmentEvent(BaseFragment<?, ?> baseFragment,
			FragmentEvent fragmentEvent) {
		if (adapter != null) {
			adapter.onFragmentEvent(fragmentEvent, viewPager.getCurrentItem());
		}

	}

	@Override
	public List<FragmentEvent> getSupportedActionTypes() {
		// An empty list is returned when there is no adapter, no page or no pager yet.
		return adapter != null && adapter.getCount() > 0 && viewPager != null ? adapter
				.getSupportedActionTypes(viewPager.getCurrentItem())
				: new ArrayList<FragmentEvent>();
	}

	public void onPrepareOptionsMenu(Menu menu) {
		if (adapter != null) {
			adapter.onPrepareOptionsMenu(menu, viewPager.getCurrentItem());
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Reports the item as handled when there is no adapter.
		return adapter != null ? adapter.onOptionsItemSelected(item,
				viewPager.getCurrentItem()) : true;
	}

	private ViewPager viewPager;

	private Handler handler;
	private Runnable runnable;
	private Timer swipeTimer;

	private TextView counterText;
	public TextView fullSizeText;

	private boolean stoppedByUser = false;

	private ImageView btnSlideAnimationStart;
	private ImageView btnSlideAnimationStop;
	private LinearLayout pageCounterLayout;
	private LinearLayout animateButtonLayout;

	public void refreshView() {
	}

	public void initComponentFromArgs(Bundle bundle) {

	}

	/**
	 * Clearing swipeTimer also makes ticks already posted to the handler skip the page step,
	 * because they compare against the timer that scheduled them.
	 */
	public void stopAutoPagerAnim() {
		if (btnSlideAnimationStart != null) {
			btnSlideAnimationStart.setVisibility(View.VISIBLE);
		}
		if (btnSlideAnimationStop != null) {
			btnSlideAnimationStop.setVisibility(View.GONE);
		}
		if (swipeTimer != null) {
			swipeTimer.cancel();
			swipeTimer = null;
		}
		if (handler != null) {
			handler.removeCallbacks(runnable);

			handler = null;
		}
	}

	public void startAutoPagerAnim() {
		if (btnSlideAnimationStart != null) {
			btnSlideAnimationStart.setVisibility(View.GONE);
		}
		if (btnSlideAnimationStop != null) {
			btnSlideAnimationStop.setVisibility(View.VISIBLE);
		}

		if (adapter != null && !fullMode) {

			// Timer tasks run off the UI thread, so each tick is posted to a Handler created on
			// the calling thread before it touches the pager.
			swipeTimer = new Timer();
			handler = new Handler();
			final Timer timer = swipeTimer;
			final Handler postHandler = handler;

			swipeTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					postHandler.post(new Runnable() {
						@Override
						public void run() {
							// Runs only if this timer is still the current one, so ticks from a
							// stopped or replaced timer are ignored.
							if (swipeTimer == timer) {
								runnable.run();
							}
						}
					});
				}
			},

			// Set how long before
			// to start calling the
			// TimerTask (in
			// milliseconds)
					10000,

					// Set the amount of time between each execution (in
					// milliseconds)
					10000);
		}
	}

	public void onPause() {
		// Stops the timer so no ticks post while paused.
		stopAutoPagerAnim();
		super.onPause();
	}

	public void onResumeImpl() {
		// Auto-paging resumes unless the user pressed stop.
		if (!stoppedByUser) {
			startAutoPagerAnim();
		}
		super.onResumeImpl();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Returns to the adapter's stored page after another activity finishes.
		restorePosition();
	}

	public void restorePosition() {
		if (viewPager != null) {
			if (adapter != null) {
				int pos = adapter.getPosition();
				// A stored position below 0 means none is stored, and the pager is left where it
				// is.
				if (pos > -1 && adapter.getCount() > pos - 1) {
					viewPager.setCurrentItem(pos);
				}
			}
		}
	}

	/**
	 * Needs the adapter and counter views from onCreateView. The counter is 1-based, e.g. index 0
	 * shows "1". The index is stored and passed to the adapter to load more data.
	 */
	public void positionChanged() {
		counterText.setText("" + (viewPager.getCurrentItem() + 1));

		adapter.storePosition(viewPager.getCurrentItem());

		adapter.loadBufferIfNeeded(viewPager.getCurrentItem());

	}

	@Override
	public void onDataChanged() {
		super.onDataChanged();
		if (fullSizeText != null) {
			// Shows " / ..." while the adapter loads, otherwise the total, e.g. " / 5".
			if (adapter.isLoadingData()) {
				fullSizeText.setText(" / ...");
			} else {
				fullSizeText.setText(" / " + adapter.getCount());
			}

		}
	}

	public ViewPager getPager() {
		return viewPager;
	}

	/**
	 * Takes a View visibility constant and applies it to both the button row and the page counter.
	 */
	public void setLayoutVisibility(int i) {
		animateButtonLayout.setVisibility(i);
		pageCounterLayout.setVisibility(i);

	}
}
