/*
 * Describes one search tab: its id, an indicator given either as text or as a View, the Fragment
 * class and arguments for its content, and whether it starts selected. Each constructor fills only
 * one of the two indicator fields and leaves the other null. SearchScreen uses the View whenever
 * it is non-null, otherwise the text.
 */
package hu.obratix.modules.search.client;

import android.os.Bundle;
import android.view.View;

public class SearchDefinition
{

	/**
	 * Search Tab ID-ja
	 */
	private String tabId;

	/**
	 * Tab indikator szovegkent
	 */
	private String tabIndicatorString;

	/**
	 * Tab indikator View kent
	 */
	private View tabIndicatorView;

	/**
	 * Tab tartalmat elkeszito Fragment ososztalyanak osztalya
	 */
	private Class<?> tabContentClass;

	/**
	 * Tab tartalmat elkeszito Fragment-nek atadandó argumentumok
	 */
	private Bundle tabContentArgs;

	/***
	 * Jelzi, hogy a tab kezdetben aktív legyen-e
	 */
	private boolean isSelected;

	/**
	 * Text-indicator form; tabIndicatorView stays null, so SearchScreen shows the string.
	 */
	public SearchDefinition(String tabId, String indicatorString, Class<?> tabContentClass,
			Bundle tabContentArgs, boolean isSelected)
	{
		super();
		this.tabId = tabId;
		this.tabIndicatorString = indicatorString;
		this.tabContentClass = tabContentClass;
		this.tabContentArgs = tabContentArgs;
		this.isSelected = isSelected;
	}

	/**
	 * View-indicator form; the View takes precedence even if a string is set later through
	 * setindicatorString.
	 */
	public SearchDefinition(String tabId, View indicatorView, Class<?> tabContentClass,
			Bundle tabContentArgs, boolean isSelected)
	{
		super();
		this.tabId = tabId;
		this.tabIndicatorView = indicatorView;
		this.tabContentClass = tabContentClass;
		this.tabContentArgs = tabContentArgs;
		this.isSelected = isSelected;
	}

	public String getTabId()
	{
		return tabId;
	}

	public void setTabId(String tabId)
	{
		this.tabId = tabId;
	}

	public String getTabindicatorString()
	{
		return tabIndicatorString;
	}

	public void setindicatorString(String indicatorString)
	{
		this.tabIndicatorString = indicatorString;
	}

	public View getTabIndicatorView()
	{
		return tabIndicatorView;
	}

	public void setTabIndicatorView(View indicatorView)
	{
		this.tabIndicatorView = indicatorView;
	}

	/**
	 * FragmentTabHost.addTab instantiates this class for the tab content, so it must be a Fragment
	 * subclass.
	 */
	public Class<?> getTabContentClass()
	{
		return tabContentClass;
	}

	public void setTabContentClass(Class<?> tabContentClass)
	{
		this.tabContentClass = tabContentClass;
	}

	public Bundle getTabContentArgs()
	{
		return tabContentArgs;
	}

	public void setTabContentArgs(Bundle tabContentArgs)
	{
		this.tabContentArgs = tabContentArgs;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	/**
	 * If several definitions are selected, SearchScreen ends on the last one, because each
	 * setCurrentTab call replaces the previous selection.
	 */
	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}

}
