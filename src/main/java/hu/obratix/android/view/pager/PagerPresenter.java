/*
 * Pager presenter whose sync-read, resume and pause hooks all do nothing, leaving paging entirely
 * to the fragment.
 */
package hu.obratix.android.view.pager;

import hu.obratix.android.view.BasePresenter;

import java.sql.SQLException;

public class PagerPresenter<R> extends BasePresenter<PagerModel, R> {
	@Override
	public void readSyncDataIntoModel() throws SQLException {
	}

	@Override
	public void viewResumed() {}

	@Override
	public void viewPaused() {
	}
}
