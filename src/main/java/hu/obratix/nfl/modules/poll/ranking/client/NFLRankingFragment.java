/*
 * Shows the ranking list with a radio group that switches between the last-week ranking and the
 * all-time ranking. Each switch stores the choice in the shared model and asks the presenter to
 * reload. The presenter later calls refreshView, which builds a new adapter over the model's list.
 */
package hu.obratix.nfl.modules.poll.ranking.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.inject.Inject;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.nfl.R;

public class NFLRankingFragment extends BaseFragment<INFLRankingPresenter, NFLRankingModel> {

    public static final String WEEKLY = "weekly";

    private ListView listView;

    private RadioGroup selectGroup;

    @Inject
    private INFLRankingPresenter presenter;

    public NFLRankingFragment() {

    }

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
	afterOnCreate(R.layout.ranking_list_fragment, presenter, new NFLRankingModel());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
	final View view = super.onCreateView(inflater, container, savedInstanceState);
	listView = (ListView) view.findViewById(R.id.main_list);
	selectGroup = (RadioGroup) view.findViewById(R.id.select);

	selectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

	    @Override
	    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
		// Only these two ids change the flag; any other checked id reloads with the flag
		// unchanged.
		if (checkedId == R.id.hall_of_fame) {
		    model.setWeekly(false);
		} else if (checkedId == R.id.last_week) {
		    model.setWeekly(true);
		}
		presenter.requestRankingList();

	    }

	});
	// The first load, before any radio button is touched, uses whatever weekly flag the model
	// currently holds.
	presenter.requestRankingList();
	return view;
    }

    @Override
    public void initComponentFromArgs(final Bundle bundle) {

    }

    @Override
    public void initComponentFromIntent(final Intent intent) {

    }

    @Override
    public void refreshView() {
	// A new adapter per refresh picks up the replaced list, and parent serves as the Activity the
	// adapter needs for inflation.
	final NFLRankingAdapter adapter = new NFLRankingAdapter(parent, model.getRankingList());
	listView.setAdapter(adapter);
    }

}
