/*
 * Hosts a fragment screen built from tagged fragments: a title bar, an action bar, a footer menu
 * and a main content fragment, all found by tag in onCreateImpl. Each attached BaseFragment gets
 * its tag recorded with a visibility descriptor, and those tags are how the screen later finds
 * listener fragments by interface. Actions flow in two directions. Supported action types are
 * gathered from SubjectOfActions fragments and pushed to the bars as visibility, while bar clicks
 * come back through onFragmentEvent and are either handled here or forwarded to those fragments.
 * Project broadcasts, option menu items and title changes are routed to the matching fragments.
 */
package hu.obratix.android.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.NetworkStateListener;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.DefaultModel;
import hu.obratix.android.view.DefaultPresenter;
import hu.obratix.android.view.FragmentDescriptor;
import hu.obratix.android.view.TitleBarFragmentWithButtons;
import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.base.R;
import hu.obratix.modules.menu.client.FooterMenuFragment;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;
import hu.obratix.modules.message.client.MessageListView;
import hu.obratix.modules.search.client.SearchScreen;
import hu.obratix.modules.userfeedback.client.UserFeedbackView;
import hu.obratix.serversync.SyncServiceOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Abstract activity class. Specialized activities extends this.
 */
public abstract class GeneralFragmentScreen extends BaseFragmentActivity<DefaultPresenter<Void>, DefaultModel> implements
		OnFragmentEventListener {

	/**
	 * Distinct option menu ids; onPrepareOptionsMenu adds only the developer feedback and sync
	 * items.
	 */
	public static final int SHARE_MENU_ID = 993;
	public static final int FEEDBACK_MENU_ID = 999;
	public static final int FEEDBACK_MENU_DEVELOPER_ID = 998;
	public static final int SYNC_MENU_ID = 997;
	public static final int REMOVE_FROM_FAVOURITE = 996;
	public static final int MARK_AS_FAVOURITE = 995;

	public void onFragmentResume(BaseFragment<?, ?> baseFragment) {
	}

	/**
	 * Copied from the content fragment in initContentFragment, and null if no fragment has the
	 * main content tag.
	 */
	private String screenCode;

	private TitleBarFragmentWithButtons titleBarFragment;

	private ActionBarFragment actionBarFragment;

	private FooterMenuFragment menuBarFragment;

	public final static String fragment_title_bar = "fragment_title_bar";
	public final static String fragment_filter = "fragment_filter";

	public final static String fragment_footer_bar = "fragment_footer_bar";
	public final static String fragment_main_content = "fragment_main_content";
	public static final String fragment_action_bar = "fragment_action_bar";
	protected BaseFragment<?, ?> contentFragment;

	@Override
	public String getScreenCode() {
		return screenCode;
	}

	@Inject
	protected DefaultPresenter<Void> presenter;
	protected TextView tv2;

	/**
	 * Layout resource passed to afterOnCreate; when no constructor supplied it, onCreateImpl asks
	 * getDynamicLayout.
	 */
	private Integer layout_2;
	/**
	 * Keyed by fragment tag. Only tags of attached BaseFragment instances are added, so
	 * getFragments never returns fragments of other types, such as ActionBarFragment.
	 */
	private HashMap<String, FragmentDescriptor> fragments = new HashMap<String, FragmentDescriptor>();

	/**
	 * Subclasses built with the no-argument constructor must override this, otherwise onCreateImpl
	 * fails with this exception.
	 */
	protected int getDynamicLayout() {
		throw new UnsupportedOperationException("nincs megadva sem explicit sem dinamikus layout");
	}

	public GeneralFragmentScreen() {
		System.out.println("x");
	}

	public GeneralFragmentScreen(int layout) {
		super();
		layout_2 = layout;
	}

	/**
	 * Only records the flag on a known tag; nothing changes on screen until
	 * refreshFragmentVisibility commits a transaction. Unknown tags are ignored.
	 */
	public void setFragmentVisible(String tag, boolean flipFlopFragment) {
		FragmentDescriptor fragmentDescriptor = fragments.get(tag);
		if (fragmentDescriptor != null) {
			fragmentDescriptor.setVisible(flipFlopFragment);
		}
	}

	/**
	 * An unregistered tag reads as not visible, so refreshFragmentVisibility would hide a fragment
	 * found under it.
	 */
	public boolean isFragmentVisible(String tag) {
		FragmentDescriptor fragmentDescriptor = fragments.get(tag);
		if (fragmentDescriptor != null) {
			return fragmentDescriptor.isVisible();
		}

		return false;
	}

	/**
	 * Re-adding a tag replaces its descriptor, which resets any visibility stored for it.
	 */
	public void addFragmentTag(String tag) {
		FragmentDescriptor fragmentDescriptor = new FragmentDescriptor();
		fragments.put(tag, fragmentDescriptor);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		if (fragment instanceof BaseFragment) {
			addFragmentTag(fragment.getTag());
		}
	}

	@Override
	protected void onBroadcast(Intent intent) {
		super.onBroadcast(intent);

		if (BroadcastHelper.isProjectBroadcast(this, intent)) {
			BroadcastEvent extra = BroadcastHelper.getProjectBroadcastCommand(intent);
			if ("EVENT_MSG_CHANGE".equals(extra.getEventType())) {
				if (titleBarFragment != null) {
					titleBarFragment.refreshMessageCounter();
				}
			} else if ("EVENT_NETWORK_STATUS".equals(extra.getEventType())) {
				// This local list shadows the fragments map field.
				List<NetworkStateListener> fragments = getFragments(NetworkStateListener.class);
				for (NetworkStateListener networkStateListener : fragments) {
					networkStateListener.onNetworkStateChanged();
				}
			}
		}

	}

	public TitleBarFragmentWithButtons getTitleBarFragment() {
		return titleBarFragment;
	}

	public ActionBarFragment getActionBarFragment() {
		return actionBarFragment;
	}

	public FooterMenuFragment getMenuBarFragment() {
		return menuBarFragment;
	}

	public BaseFragment<?, ?> getMainFragment() {
		return contentFragment;
	}

	protected void initContentFragment() {
		// The cast fails if a fragment under the main content tag is not a BaseFragment.
		contentFragment = (BaseFragment<?, ?>) getSupportFragmentManager().findFragmentByTag(fragment_main_content);
		if (contentFragment != null) {
			screenCode = contentFragment.getScreenCode();
		}
		refreshContentActions();
	}

	/**
	 * Looks each recorded tag up in the fragment manager and keeps those that implement the
	 * interface. Detached tags return null, and isInstance rejects null, so they are skipped.
	 */
	private <I> List<I> getFragments(Class<I> intf) {
		List<I> ret = new ArrayList<>();

		Set<String> keySet = fragments.keySet();
		for (String tag : keySet) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
			if (intf.isInstance(fragment)) {
				I matchingFragment = (I) fragment;
				ret.add(matchingFragment);
			}
		}

		return ret;
	}

	/**
	 * Builds the union of action types from every SubjectOfActions fragment, keeping duplicates,
	 * and hands the same list to both bars. A fragment that returns null or an empty list
	 * contributes nothing.
	 */
	public final void refreshContentActions() {
		List<FragmentEvent> supportedActionTypes = new ArrayList<>();
		List<SubjectOfActions> fragments2 = getFragments(SubjectOfActions.class);
		for (SubjectOfActions subjectOfActions : fragments2) {
			List<FragmentEvent> tmp = subjectOfActions.getSupportedActionTypes();
			if (tmp != null && tmp.size() > 0) {
				supportedActionTypes.addAll(tmp);
			}
		}

		if (titleBarFragment != null) {
			titleBarFragment.changeVisibility(supportedActionTypes);
		}

		if (actionBarFragment != null) {
			actionBarFragment.changeVisibility(supportedActionTypes);
		}

	}

	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		if (layout_2 == null) {
			// Runs only when the no-argument constructor was used.
			layout_2 = getDynamicLayout();
		}

		super.afterOnCreate(layout_2, presenter, new DefaultModel());

		// The bars are looked up before setTitle and initContentFragment, so the title and the
		// computed action visibility can reach them.
		titleBarFragment = (TitleBarFragmentWithButtons) getSupportFragmentManager().findFragmentByTag(
				fragment_title_bar);
		actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentByTag(fragment_action_bar);
		menuBarFragment = (FooterMenuFragment) getSupportFragmentManager().findFragmentByTag(fragment_footer_bar);

		setTitle(getTitle());

		initContentFragment();

		if (titleBarFragment != null) {
			titleBarFragment.refreshMessageCounter();
		}
	}

	/**
	 * Compares the recorded flag with the fragment's actual state and queues hide or show only on
	 * a mismatch. A missing fragment is skipped.
	 */
	private void refreshFragmentVisibility(FragmentTransaction ft, String tag) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null) {
			if (!isFragmentVisible(tag)) {
				if (fragment.isVisible()) {
					ft.hide(fragment);
				}
			} else {
				if (!fragment.isVisible()) {
					ft.show(fragment);
				}
			}
		}
	}

	/**
	 * Queues changes for three tags and commits them in one transaction; the action bar tag is not
	 * among them.
	 */
	public void refreshFragmentVisibility() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		refreshFragmentVisibility(ft, fragment_title_bar);
		refreshFragmentVisibility(ft, fragment_footer_bar);
		refreshFragmentVisibility(ft, fragment_main_content);

		ft.commit();

	}

	public void setCountTitle(String txt) {
		if (titleBarFragment != null) {
			titleBarFragment.setScreenCounter(txt);
		}

	}

	@Override
	public void refreshView() {
		if (contentFragment != null) {
			contentFragment.refreshView();
		}

		if (titleBarFragment != null) {
			titleBarFragment.refreshMessageCounter();
		}

	}

	boolean displayAddNewElement;

	public boolean isDisplayAddNewElement() {
		return displayAddNewElement;
	}

	public void setDisplayAddNewElement(boolean displayAddNewElement) {
		this.displayAddNewElement = displayAddNewElement;
	}

	public Typeface getTypeFace() {
		return null;
	}

	/**
	 * Filter, favorite, search, message and sync events are handled here. Every other event,
	 * including the navigate, call, email and calendar clicks from the action bar, goes to each
	 * SubjectOfActions fragment.
	 */
	@Override
	public void onFragmentEvent(BaseFragment<?, ?> source, FragmentEvent eventCode) {
		if (FragmentEvent.local_filter_changed.equals(eventCode)) {
			// Assumes a content fragment exists.
			contentFragment.getPresenter().onLocalFilterChange();
			contentFragment.refreshView();
		} else if (FragmentEvent.action_favorite.equals(eventCode)) {
			if (contentFragment instanceof ListAndFilterFragment) {
				ListAndFilterFragment<?, ?> fragmentWithListAndFilter = (ListAndFilterFragment<?, ?>) contentFragment;
				// Flips the model's favorite filter, updates the title bar icon to match, and asks
				// the presenter to reload with the new remote filter.
				boolean isFavorite = fragmentWithListAndFilter.getModel().isFavoriteFilter();
				if (isFavorite) {
					isFavorite = false;
				} else {
					isFavorite = true;
				}
				fragmentWithListAndFilter.getModel().setFavoriteFilter(isFavorite);
				titleBarFragment.changeActionIcon(eventCode, isFavorite);

				fragmentWithListAndFilter.getPresenter().onRemoteFilterChange();
			}

		} else if (FragmentEvent.action_search.equals(eventCode)) {
			if (contentFragment instanceof ListAndFilterFragment) {
				ListAndFilterFragment<?, ?> fragmentWithListAndFilter = (ListAndFilterFragment<?, ?>) contentFragment;
				// Returns whether the filter is now visible. When toggling hid it, the search
				// screen opens instead.
				boolean filterVisibility = fragmentWithListAndFilter.toggleFilterVisivility();

				// if filter != visible
				if (!filterVisibility) {

					MenuPrefs menuPrefs = new MenuPrefs();
					// The menu sub mode picks the search scope, with "programs" as the default.
					// For example, "places" sends "institution", and any unlisted mode sends
					// "all".
					String mode = menuPrefs.getString(this, MenuPrefsData.MENU_SUB_MODE, "programs");

					Intent intent = new Intent(this, SearchScreen.class);
					if (mode.equals("programs")) {
						intent.putExtra("ACTIVE_MENU_URL", "event");
					} else if (mode.equals("places")) {
						intent.putExtra("ACTIVE_MENU_URL", "institution");
					} else {
						intent.putExtra("ACTIVE_MENU_URL", "all");
					}
					startActivity(intent);

				}
			}

		} else if (FragmentEvent.action_messages.equals(eventCode)) {
			Intent intent = new Intent(this, MessageListView.class);
			startActivity(intent);
		} else if (FragmentEvent.action_sync.equals(eventCode)) {
			SyncServiceOperations oper = new SyncServiceOperations(this);
			oper.sync(null, new DefaultCallback<List<Boolean>>() {
				@Override
				public void receiveResult(Bundle resultData, List<Boolean> resp) {
				}
			});

		} else {
			List<SubjectOfActions> fragments2 = getFragments(SubjectOfActions.class);
			for (SubjectOfActions subjectOfActions : fragments2) {
				// Each fragment gets its own try block, so an exception in one is printed and the
				// rest are still notified.
				try {
					subjectOfActions.onFragmentEvent(source, eventCode);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		if (contentFragment != null) {
			contentFragment.onPrepareOptionsMenu(menu);
		}

		// Added after the content fragment has prepared its entries, in menu order 1 and 2.
		menu.add(0, FEEDBACK_MENU_DEVELOPER_ID, 1, getString(R.string.preferences_reportToDeveloper)).setIcon(
				R.drawable.option_menu_send_msg);
		menu.add(0, SYNC_MENU_ID, 2, getString(R.string.action_sync)).setIcon(R.drawable.option_menu_refresh);

		return true;
	}

	@Override
	public void setTitle(int titleId) {
		// A resource id of -1 is ignored, leaving the title unchanged.
		if (titleId != -1) {
			super.setTitle(titleId);
			if (titleBarFragment != null) {
				titleBarFragment.setScreenTitle(getTitle());
			}
		}

	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleBarFragment != null) {
			titleBarFragment.setScreenTitle(getTitle());
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The superclass gets the item first, then the content fragment, and only an unhandled
		// item reaches this screen's own feedback and sync ids.
		boolean ret = super.onOptionsItemSelected(item);
		if (contentFragment != null) {
			if (!ret) {
				ret = contentFragment.onOptionsItemSelected(item);
			}
		}

		if (!ret) {
			if (item.getItemId() == GeneralFragmentScreen.FEEDBACK_MENU_DEVELOPER_ID) {
				goToFeedbackView();
				ret = true;
			} else if (item.getItemId() == GeneralFragmentScreen.SYNC_MENU_ID) {
				SyncServiceOperations oper = new SyncServiceOperations(this);
				oper.sync(null, new DefaultCallback<List<Boolean>>() {
					@Override
					public void receiveResult(Bundle resultData, List<Boolean> resp) {
					}
				});

				ret = true;
			}
		}

		return ret;
	}

	private void goToFeedbackView() {
		Intent i = new Intent(this, UserFeedbackView.class);
		startActivity(i);
	}

	@Override
	public final void onDataChanged() {
		refreshContentActions();

	}

	@Override
	public void notifyProgressStatusChanged() {
	}

	protected void startHomeActivity() {
		// Uses an implicit intent by action name; with FLAG_ACTIVITY_CLEAR_TOP, a matching
		// activity already on the stack has those above it cleared.
		Intent i = new Intent("hu.obratix.HOME_SCREEN");
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
}
