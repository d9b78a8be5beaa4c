/*
 * Presenter for team choice with empty pause and resume hooks; any behaviour comes from
 * BasePresenter.
 */
package hu.obratix.nfl.modules.team;

import hu.obratix.android.view.BasePresenter;
import hu.obratix.modules.institution.db.Institution;

public class ChooseTeamPresenter extends
        BasePresenter<ChooseTeamModel, Institution> implements
        IChooseTeamPresenter
{    

    @Override
    public void viewPaused()
    {
    }

    @Override
    public void viewResumed()
    {
    }
}
