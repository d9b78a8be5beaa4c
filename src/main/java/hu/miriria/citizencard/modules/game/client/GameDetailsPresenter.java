/*
 * The presenter for the game details screen, whose resume and pause hooks do nothing.
 */
package hu.miriria.citizencard.modules.game.client;

import hu.obratix.android.view.BasePresenter;

public class GameDetailsPresenter extends
		BasePresenter<GameDetailsModel, Void>
		implements IGameDetailsPresenter {

	@Override
	public void viewResumed() {
	}

	@Override
	public void viewPaused() {
	}
}
