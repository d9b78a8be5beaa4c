/*
 * An activity that shows the game_view layout, wiring the injected presenter and a new empty model
 * through afterOnCreate with the game title. Its refreshView does nothing, so no model data is
 * ever drawn.
 */
package hu.miriria.citizencard.modules.game.client;

import android.os.Bundle;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.miriria.citizencard.R;

public class GameDetailsView extends
		BaseFragmentActivity<IGameDetailsPresenter, GameDetailsModel>
		implements IGameDetailsView {
	
	@Inject
	private IGameDetailsPresenter presenter;
	
	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.game_view, presenter, new GameDetailsModel(),
				R.string.title_game);
	}
	
	@Override
	public void refreshView() {
	}
	
}
