/*
 * Customizes login so that synchronizing the user ends by closing the current screen.
 */
package hu.miriria.citizencard.user;

import hu.obratix.modules.userprofile.client.LoginPresenter;

/**
 * A {@link LoginPresenter} implementációja.
 * 
 * @see hu.obratix.modules.userprofile.client.LoginPresenter
 */
public class CitizenLoginPresenter extends LoginPresenter {
    
    @Override
    public void synchronizeUser() {
        System.out.println("login");
        // Closes the login screen.
        viewManager.finishActual();
    }
}
