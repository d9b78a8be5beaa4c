/*
 * Activity hosting the team-choice layout, titled and sliding in from the right, with its options
 * menu suppressed.
 */
package hu.obratix.nfl.modules.team;

import android.os.Bundle;
import android.view.Menu;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.nfl.R;

public class ChooseTeamView extends GeneralFragmentScreen 
{

    public ChooseTeamView() {
        super(R.layout.choose_team_screen);
    }
	@Override
    public void onCreateImpl(Bundle savedInstanceState) throws Throwable
    {
        super.onCreateImpl(savedInstanceState);
        setTitle(R.string.title_choose_team);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Returning false keeps the options menu from being shown.
        return false;
    }
	
	
}
