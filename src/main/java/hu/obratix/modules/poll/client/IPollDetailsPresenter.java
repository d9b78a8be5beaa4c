/*
 * Presenter contract for the poll details screen: submitting a vote for an option, and opening an
 * option's detail screen, both by list position.
 */
package hu.obratix.modules.poll.client;

import hu.obratix.android.view.IPresenter;

public interface IPollDetailsPresenter extends IPresenter<PollDetailsModel> {

	public abstract void updatePollOption(int selected, Long id);

	public abstract void goToDetailView(int position);

}
