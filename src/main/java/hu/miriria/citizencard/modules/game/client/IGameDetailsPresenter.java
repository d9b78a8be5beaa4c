/*
 * The presenter contract for the game details screen, typed to GameDetailsModel and adding no
 * methods.
 */
package hu.miriria.citizencard.modules.game.client;

import hu.obratix.android.view.IPresenter;

public interface IGameDetailsPresenter extends IPresenter<GameDetailsModel> {

}
