/*
 * Binds the presenter contract to ChooseTeamModel for injection.
 */
package hu.obratix.nfl.modules.team;

import hu.obratix.android.view.IPresenter;

public interface IChooseTeamPresenter extends IPresenter<ChooseTeamModel>
{

}
