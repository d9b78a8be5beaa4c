/*
 * Contract the ranking fragment calls to ask its presenter for a fresh ranking list.
 */
package hu.obratix.nfl.modules.poll.ranking.client;

import hu.obratix.android.view.IPresenter;

public interface INFLRankingPresenter extends IPresenter<NFLRankingModel> {
    public void requestRankingList();
}
