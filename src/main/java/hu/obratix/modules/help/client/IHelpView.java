/*
 * View contract for the help screen; adds nothing to IActivityView.
 */
package hu.obratix.modules.help.client;

import hu.obratix.android.view.IActivityView;

public interface IHelpView extends IActivityView {
}
