package hu.obratix.nfl.modules.team;

import hu.obratix.android.view.BaseModel;

/**
 * The team choice screen keeps no state of its own in the model.
 */
public class ChooseTeamModel extends BaseModel
{
    private static final long serialVersionUID = 1L;
}
