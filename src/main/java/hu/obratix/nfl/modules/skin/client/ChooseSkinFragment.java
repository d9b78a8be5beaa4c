/*
 * Shows a grid of skins: one per team read from the local database, plus a final default entry.
 * Each entry is paired by index with a drawable name from a resource array. Choosing a cell stores
 * that drawable name as the chosen skin in preferences and closes the hosting activity.
 */
package hu.obratix.nfl.modules.skin.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseModel;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.team.db.Team;
import hu.obratix.nfl.modules.team.db.TeamDbUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseSkinFragment extends BaseFragment<IChooseSkinPresenter, BaseModel> {

    @Inject
    private ILocalDb localDb;

    @Inject
    private IChooseSkinPresenter presenter;

    public ChooseSkinFragment() {

    }

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
	super.afterOnCreate(R.layout.choose_skin_fragment, presenter, new BaseModel());
    }

    @Override
    public void initComponentFromArgs(final Bundle args) {

    }

    @Override
    public void initComponentFromIntent(final Intent arg0) {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
	final View view = super.onCreateView(inflater, container, savedInstanceState);

	final GridView gridView = (GridView) view.findViewById(R.id.skin_list);

	// Copied into an ArrayList because Arrays.asList gives a fixed-size list, and clearing its
	// subList below would throw.
	final List<String> skinDrawableNames = new ArrayList<String>(Arrays.asList(parent.getResources().getStringArray(R.array.skin_image_names)));

	final List<String> teamNames = new ArrayList<String>();

	// The order in which teams come back from the database decides which drawable each team is
	// paired with.
	try {
	    final List<Team> teams = TeamDbUtil.getAllTeam(localDb);
	    for (final Team team : teams) {
		teamNames.add(team.getName());
	    }
	} catch (final SQLException e) {
	    e.printStackTrace();
	    // No teams could be read: keep only the default skin so it stays matched to the default entry.
	    skinDrawableNames.subList(0, skinDrawableNames.size() - 1).clear();
	}
	// The default entry is added on both paths and always goes last, matching the last drawable
	// name; after a read failure an array of 5 names is cut down to its last name, which pairs
	// with this single entry.
	teamNames.add(getResources().getString(R.string.default_skin));
	final ChooseSkinAdapter adapter = new ChooseSkinAdapter(parent, teamNames, skinDrawableNames) {

	    @Override
	    public void select(final int position) {
		final NFLPrefs prefs = new NFLPrefs();
		// The position indexes the drawable list, not the team names, so the saved value is an
		// image name.
		prefs.setChoosedSkin(parent, skinDrawableNames.get(position));
		parent.finish();
	    }
	};

	gridView.setAdapter(adapter);

	return view;
    }

    @Override
    public void refreshView() {

    }
}
