/*
 * Maps menu ids to the classes that display them, using a pager adapter map, a list view map, and
 * function and detail maps, all filled in the constructor. Each lookup is a plain HashMap get, so
 * an unknown id returns null. getAllClass joins the function and list values into a new list, and
 * getListActivityNumber finds a list class's position in that joined list.
 */
package hu.obratix.nfl.robo;

import com.google.inject.Singleton;

import hu.obratix.android.view.pager.ObratixPagerAdapter;
import hu.obratix.modules.menu.client.IMenuMapper;
import hu.obratix.nfl.modules.menu.NFLMenuMode;
import hu.obratix.nfl.modules.news.NFLPagerAdapterToNewsView;
import hu.obratix.nfl.modules.news.client.NFLNewsListView;
import hu.obratix.nfl.modules.poll.client.NFLPollListView;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The menu mapper class. */
@Singleton
public class MenuMapper implements IMenuMapper {
	/**
	 * Keyed by the enum constant's name, "NEWS", so pager lookups use the upper-case name while
	 * list lookups use lower-case ids such as "news".
	 */
	private HashMap<String, Class<? extends ObratixPagerAdapter<?>>> mapPages =
			new HashMap<String, Class<? extends ObratixPagerAdapter<?>>>();
	private HashMap<String, Class<?>> mapFunction;
	HashMap<String, Class<?>> mapList;
	private HashMap<String, Class<?>> mapDetails;

	/** Instantiates a new menu mapper. */
	public MenuMapper() {

		// news fragmentpager
		mapPages.put(NFLMenuMode.NEWS.name(), NFLPagerAdapterToNewsView.class);

		// menu function
		mapFunction = new HashMap<String, Class<?>>();

		// menu details
		mapDetails = new HashMap<String, Class<?>>();

		// menu list
		mapList = new HashMap<String, Class<?>>();
		mapList.put("news", NFLNewsListView.class);
		mapList.put("message", NFLMessagesListView.class);
		mapList.put("poll", NFLPollListView.class);
	}

	/** {@inheritDoc} */
	@Override
	public Class<? extends ObratixPagerAdapter<?>> getPagerAdapterClass(String id) {
		return mapPages.get(id);
	}

	/** {@inheritDoc} */
	@Override
	public Class<?> getListActivityClass(String id) {
		return mapList.get(id);
	}

	/** Returns the position of the list activity class among all classes, or -1 if it is not found. */
	public int getListActivityNumber(String id) {
		// Stays -1 when the id has no list class, because getListActivityClass then returns null
		// and equals(null) is false for every class.
		int ret = -1;
		int i = 0;
		// The index follows HashMap iteration order, not the order of the puts, so it can change
		// when the maps' contents change.
		for (Class<?> cls : getAllClass()) {
			if (cls.equals(getListActivityClass(id))) {
				ret = i;
				break;
			}
			++i;
		}
		return ret;
	}

	/** {@inheritDoc} */
	@Override
	public Class<?> getFunctionActivityClass(String id) {
		return mapFunction.get(id);
	}

	/** {@inheritDoc} */
	@Override
	public Class<?> getDetailActivityClass(String id) {
		return mapDetails.get(id);
	}

	/** {@inheritDoc} */
	@Override
	public List<Class<?>> getAllClass() {
		List<Class<?>> ret = new ArrayList<Class<?>>();
		// Function classes come first, so each list class's position is shifted by the size of
		// mapFunction.
		for (Class<?> cls : mapFunction.values()) ret.add(cls);
		for (Class<?> cls : mapList.values()) ret.add(cls);
		return ret;
	}

}
