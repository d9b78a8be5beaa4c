/*
 * Connects the ranking fragment to the background service. Requests go out with the model's weekly
 * flag, and the list from the reply is stored in the model before the view is told to redraw.
 */
package hu.obratix.nfl.modules.poll.ranking.client;

import android.os.Bundle;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.nfl.modules.poll.ranking.rest.NFLRankingOperations;
import hu.obratix.poll.vo.PollRankResponseVO;

public class NFLRankingPresenter extends BasePresenter<NFLRankingModel, PollRankResponseVO> implements INFLRankingPresenter {

    private NFLRankingOperations rankingOperations;

    public NFLRankingPresenter() {
    }

    @Override
    public void initAfterAssign() {
	// Must run before requestRankingList, which uses this field.
	rankingOperations = new NFLRankingOperations(this.getContext());
    }

    @Override
    public void viewPaused() {

    }

    @Override
    public void viewResumed() {

    }

    @Override
    public void requestRankingList() {
	rankingOperations.getRankingList(model.isWeekly(),
                new DefaultCallback<PollRankResponseVO>() {

		    @Override
		    public void receiveResult(final Bundle bundle, final PollRankResponseVO resp) {
                // The model is updated before refreshView so that the new adapter reads the new
                // list.
                model.setRankingList(resp.getRankingList());
		NFLRankingPresenter.this.view.refreshView();
		    }

		});

    }

}
