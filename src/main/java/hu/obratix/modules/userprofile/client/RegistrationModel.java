/*
 * Empty serializable model passed to the registration view and presenter.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.BaseModel;

public class RegistrationModel extends BaseModel {
    private static final long serialVersionUID = 5274743766689583806L;
}
