/*
 * Dialog contract with no members of its own, fixing the dialog's model type to DefaultModel.
 */
package hu.obratix.modules.userprofile.debug;

import hu.obratix.android.view.DefaultModel;
import hu.obratix.android.view.IBaseDialog;

public interface IDevSettingsDialog extends IBaseDialog<DefaultModel> {

}
