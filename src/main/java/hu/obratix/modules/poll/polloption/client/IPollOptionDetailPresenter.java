/*
 * Presenter contract for the poll option detail screen, adding a vote action.
 */
package hu.obratix.modules.poll.polloption.client;

import hu.obratix.android.view.IPresenter;

public interface IPollOptionDetailPresenter extends IPresenter<PollOptionDetailModel>{
    public void updatePollOption();
}
