/*
 * Maps menu type or class-name strings to the activity classes and pager adapter class that open
 * them, and lists all known classes.
 */
package hu.obratix.modules.menu.client;

import hu.obratix.android.view.pager.ObratixPagerAdapter;

import java.util.List;

public interface IMenuMapper {

	Class<?> getFunctionActivityClass(String className);

	List<Class<?>> getAllClass();

	Class<?> getDetailActivityClass(String type);

	Class<?> getListActivityClass(String type);

	Class<? extends ObratixPagerAdapter<?>> getPagerAdapterClass(String type);

}
