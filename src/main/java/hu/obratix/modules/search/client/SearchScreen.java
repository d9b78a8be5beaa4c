/*
 * Hosts the search tabs. onCreateImpl sets up a FragmentTabHost from the search_view layout, asks
 * the injected provider for the tab definitions and adds one tab per definition. Whenever a tab
 * fragment is attached or resumed, afterActiveTabChanged records it as the content fragment if it
 * is a MainContentFragment, then refreshes the content actions so they follow the visible tab.
 */
package hu.obratix.modules.search.client;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;

import com.google.inject.Inject;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.base.R;
import hu.obratix.modules.menu.client.IMenuUtil;

public class SearchScreen extends GeneralFragmentScreen
{
	public static final String ACTIVE_MENU_URL = "ACTIVE_MENU_URL";

	public static final String ACTIVE_CATEGORY_ID = "ACTIVE_CATEGORY_ID";

	private FragmentTabHost mTabHost;

	@Inject
	private IMenuUtil menuUtil;

	@Inject
	private ISearchScreenProvider searchProvider;

	private SearchDefinition[] searchDefinitions;

	public SearchScreen()
	{
		super(R.layout.search_view);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable
	{
		super.onCreateImpl(savedInstanceState);

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any addTab call; R.id.realtabcontent is the container that the tab
		// fragments are placed in.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider_dark);
		searchDefinitions = searchProvider.getSearchDefinitions(this);
		// idx tracks the index addTab gives each tab, so setCurrentTab selects the tab just added.
		// For example, with definitions at 0 and 2 both selected, tab 2 ends up current.
		int idx = 0;
		for (SearchDefinition definition : searchDefinitions)
		{
			TabHost.TabSpec tab = mTabHost.newTabSpec(definition.getTabId());
			View indicatorView = definition.getTabIndicatorView();
			if (indicatorView != null)
			{
				tab.setIndicator(indicatorView);
			}
			else
			{
				tab.setIndicator(definition.getTabindicatorString());
			}
			mTabHost.addTab(tab, definition.getTabContentClass(), definition.getTabContentArgs());

			if (definition.isSelected())
			{
				mTabHost.setCurrentTab(idx);
			}

			idx++;
		}

		setTitle(getResources().getString(R.string.title_search));

	}

	@Override
	public void onAttachFragment(Fragment fragment)
	{
		super.onAttachFragment(fragment);
		afterActiveTabChanged(fragment);
	}

	/**
	 * Makes the attached or resumed main content fragment the active content and refreshes its actions.
	 */
	protected void afterActiveTabChanged(Fragment fragment)
	{
		// Any other fragment leaves contentFragment unchanged, but the actions are still
		// refreshed.
		if (fragment instanceof MainContentFragment)
		{
			MainContentFragment mainContentFragment = (MainContentFragment) fragment;
			contentFragment = (BaseFragment<?, ?>) mainContentFragment;
		}

		refreshContentActions();
	}

	@Override
	public void onFragmentResume(BaseFragment<?, ?> fragment)
	{
		afterActiveTabChanged(fragment);
	}

	@Override
	public void onStartImpl() throws Throwable
	{
		Log.i(getClass().getSimpleName(), "onStartImpl()");
	}

	@Override
	public void onResumeImpl()
	{
		Log.i(getClass().getSimpleName(), "onResume()");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void refreshView()
	{

	}

	@Override
	public String getScreenCode()
	{
		return "search";
	}
}
