/*
 * Lets the user pick favourite teams from a multiselect list of all stored teams, with current
 * favourites passed in as the initial selection. onCreateView builds a MultiselectAdapter from the
 * local database, passing this fragment as its MultiselectScreen, and wires the check-all box and
 * OK button to the adapter. selectionDone writes the difference between old and new favourites to
 * the database, sets the refresh flag in NFLPrefs, and then either opens the first list screen
 * after the very first choice or goes back.
 */
package hu.obratix.nfl.modules.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.generic.MultiselectAdapter;
import hu.obratix.android.view.generic.MultiselectScreen;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.menu.NFLMenuMode;
import hu.obratix.nfl.modules.news.client.NFLNewsListView;
import hu.obratix.nfl.modules.poll.client.NFLPollListView;
import hu.obratix.nfl.modules.team.db.Team;
import hu.obratix.nfl.modules.team.db.TeamDbUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChooseTeamFragment extends BaseFragment<IChooseTeamPresenter, ChooseTeamModel> implements
        MultiselectScreen<Team>
{
    @Inject
    private IChooseTeamPresenter presenter;
    
    private Button okBtn;

    @Inject
    protected ILocalDb localDb;

    private MultiselectAdapter<Team> multiselectAdapter;
    private CheckBox checkAll;
    
    @Override
    public void onCreateImpl(Bundle savedInstanceState)
    {
        // Registers the layout, the injected presenter and a new ChooseTeamModel with the base
        // fragment.
        super.afterOnCreate(R.layout.choose_team_fragment, presenter, new ChooseTeamModel());
    }

    /**
     * Nothing is read from the intent or arguments; the team list comes only from the database.
     */
    @Override
    public void initComponentFromIntent(Intent intent)
    {
    }

    @Override
    public void initComponentFromArgs(Bundle args)
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        okBtn = (Button) v.findViewById(R.id.okBtn);
        
        ListView lv = (ListView) v.findViewById(R.id.md_multiselect_list);
        
        checkAll = (CheckBox) v.findViewById(R.id.checkAll);
        // Applies the box's new checked state to every row; the null check covers an adapter that
        // was never built because the database read threw.
        checkAll.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
                if (multiselectAdapter != null)
                    multiselectAdapter.selectAll(checkAll.isChecked());
            }
        });
        try
        {
            // Ids of current favourites, handed to the adapter as its starting selection.
            List<Long> selected = new ArrayList<Long>();
            for(Team favourite : TeamDbUtil.getFavouriteTeams(localDb)){
                selected.add(favourite.getId());
            }
            multiselectAdapter = new MultiselectAdapter<Team>(getActivity(), this,
                    TeamDbUtil.getAllTeam(localDb),
                    selected, true, true, new ImageDownloader(getActivity(),
                            ImageSize.OPTION_ICON));
        }
        catch (SQLException e)
        {
            // After a database error the adapter stays null, the list gets a null adapter and both
            // click handlers do nothing.
            e.printStackTrace();
        }
        lv.setAdapter(multiselectAdapter);

        okBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
                if (multiselectAdapter != null)
                    multiselectAdapter.selectionDone();
            }
        });
      
        return v;
    }

    @Override
    public void refreshView()
    {
    }

    @Override
    public void selectCheckAll(boolean isChecked)
    {
        // setChecked does not fire the box's OnClickListener, so syncing the box here does not
        // loop back into selectAll.
        checkAll.setChecked(isChecked);
    }

    @Override
    public void selectionDone(List<Long> selected)
    {
        try
        {
            // Syncs as a diff: each favourite missing from selected is unmarked, each still
            // selected is removed from selected, so the second loop marks only new choices.
            // Example: favourites {1,2}, selected {2,3} gives team 1 unmarked, 2 untouched, 3
            // marked. The caller's list is modified.
            List<Team> favourites = TeamDbUtil.getFavouriteTeams(localDb);
            for(Team team : favourites){
                // remove receives the id as an object, so it deletes that value, not an index.
                if(!selected.contains(team.getId()))
                    TeamDbUtil.markTeam(getActivity(), localDb, team, false);
                else
                    selected.remove(team.getId());
            }
            for(Long teamId : selected){
                TeamDbUtil.markTeam(getActivity(), localDb, TeamDbUtil.getTeamById(localDb, teamId), true);
            }
        }
        catch (SQLException e)
        {
            // A database error skips the remaining marks, yet the refresh flag and navigation
            // below still run.
            e.printStackTrace();
        }
        
        // The refresh flag is set on every confirmation, even when the selection did not change.
        NFLPrefs p= new NFLPrefs();
        p.setNeedRefresh(getActivity(), true);
        /* az első csapatválasztás után a menümódnak megfelelő listára lépünk */
        if(!p.getChoosedTeam(getActivity())){
            p.setChoosedTeam(getActivity(), true);
            Intent intentList;
            // GAME mode leads to the poll list, any other mode to the news list; finishing the
            // host activity takes team choice off the back stack.
            if(p.getMenuMode(getActivity()).equals(NFLMenuMode.GAME))
                intentList = new Intent(getActivity(),NFLPollListView.class);
            else
                intentList = new Intent(getActivity(),NFLNewsListView.class);
            startActivity(intentList);
            parent.finish();
        }else{
            // On later visits simply return to the screen that opened this one.
            parent.onBackPressed();
        }

    }
}
