/*
 * Marker view contract for the add-nickname screen, adding no methods.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.IBaseView;

public interface IAddNickNameView extends IBaseView {

}
