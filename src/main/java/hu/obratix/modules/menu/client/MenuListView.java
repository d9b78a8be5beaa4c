package hu.obratix.modules.menu.client;

import android.content.Intent;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.modules.search.client.SearchScreen;

/**
 * A beállított menü design-tól függően inicializálja a megfelelő layoutot.
 * 
 */
public class MenuListView extends GeneralFragmentScreen {

	/**
	 * Stays null until the first restart check records the current layout.
	 */
	private Integer actualDesignLayout = null;

	@Override
	protected int getDynamicLayout() {

		MenuPrefs p = new MenuPrefs();
		
		// The layout is read from preferences each time, so a changed design takes effect on the
		// next creation.
		return p.getMenuLayout(this);

	}

	@Override
	public boolean checkIfRestartNeeded() {

		boolean ret = false;
		MenuPrefs p = new MenuPrefs();
		Integer tmp = p.getMenuLayout(this);

		// amikor az activity első példánya indul, akkor a layout nullról a tmp felvett értékére áll át,
		// ilyenkor nem kell restartolni az activityt. Ellenben ha már beálltunk valamilyen layout-ra, akkor amikor változik,
		// akkor csak restartban tudjuk végrehajtani.
		if (actualDesignLayout != null && !actualDesignLayout.equals(tmp)) {
			ret = true;
		} else {
			// Store the layout being used now for later comparisons.
			actualDesignLayout = tmp;
			ret = super.checkIfRestartNeeded();
		}
		return ret;
	}

    @Override
    public void onFragmentEvent(BaseFragment<?, ?> source, BaseFragment.FragmentEvent eventCode) {
        if (BaseFragment.FragmentEvent.action_search.equals(eventCode)) {
            MenuPrefs menuPrefs = new MenuPrefs();
            // When nothing is stored, the mode is "programs". "programs" searches "event",
            // "places" searches "institution", and anything else searches "all".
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
        } else {
            super.onFragmentEvent(source, eventCode);
        }
    }
	
}
