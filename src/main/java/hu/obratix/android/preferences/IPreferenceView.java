package hu.obratix.android.preferences;

import hu.obratix.android.view.IActivityView;

/**
 * Interface is used to indicate suitable activity is for preferences...
 */
public interface IPreferenceView extends IActivityView {

}
