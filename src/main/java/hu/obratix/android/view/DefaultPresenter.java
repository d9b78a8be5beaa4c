/*
 * Presenter for DefaultModel whose hooks all do nothing.
 */
package hu.obratix.android.view;

import java.sql.SQLException;

public class DefaultPresenter<R> extends BasePresenter<DefaultModel, R> {

	/**
	 * Empty, so synchronous reads don't throw the base UnsupportedOperationException.
	 */
	@Override
	public void readSyncDataIntoModel() throws SQLException {
	}

	@Override
	public void viewResumed() {
	}

	@Override
	public void viewPaused() {
	}

}
