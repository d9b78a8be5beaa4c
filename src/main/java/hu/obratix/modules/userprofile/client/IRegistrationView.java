/*
 * Registration view contract combining the base view and base activity for RegistrationModel.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.IBaseActivity;
import hu.obratix.android.view.IBaseView;

public interface IRegistrationView extends IBaseView, IBaseActivity<RegistrationModel> {


}
