package hu.obratix.android.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.inject.Inject;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.exception.GeneralErrorListener;
import hu.obratix.android.preferences.IPreferenceView;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.error.ObratixUserErrorHandler;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.help.client.IHelpView;

import java.sql.SQLException;

/**
 * Base presenter implementation to be used by all presenters. It separates
 * the data handling logic from the views.
 */
public abstract class BasePresenter<M extends BaseModel, R> implements
		IPresenter<M> {
	/**
	 * Own model of the presenter. It is taken from the view when the
	 * presenter is assigned to it.
	 */
	protected M model;

	/**
	 * Own view to be queried for data and to post results to.
	 */
	protected IBaseActivity<M> view;

	/**
	 * Injected global model, shared between views.
	 */
	@Inject
	protected IGlobalModel vtkModel;

	/**
	 * Injected local db connection to load/store data locally.
	 */
	@Inject
	protected ILocalDb localDb;

	@Inject
	protected GeneralErrorListener errorHandler;

	@Inject
	protected IViewManager viewManager;

	/**
	 * Flag telling whether an asynchronous read or update operation is in
	 * progress or not.
	 */
	private boolean asyncInProgress = false;

	/**
	 * Flag telling whether local filter processing is in progress or not.
	 */
	private boolean localFilterInProgress = false;

	@Override
	public final M getModel() {
		return model;
	}

	@Override
	public ILocalDb getLocalDb() {
		return localDb;
	}

	@Override
	public IGlobalModel getVtkModel() {
		return vtkModel;
	}

	@Override
	public void initModel() {
	};

	@Override
	public void viewDestroyed() {
		// Once per destroyed view, releases the local db helper and lowers the shared global
		// model's usage count.
		localDb.releaseHelper();

		vtkModel.decrementUsageCounter();
	}

	@Override
	public abstract void viewResumed();

	@Override
	public abstract void viewPaused();

	@Override
	public void menuHelpRequested() {
		errorHandler.onError(getContext(), GeneralError.NOT_IMPLEMENTED, null);
	}

	@Override
	public final void menuSynchronizeRequested() {
		errorHandler.onError(getContext(), GeneralError.NOT_IMPLEMENTED, null);
	}

	@Override
	public void handleError(GeneralError error) {

		errorHandler.onError(getContext(), error, null);
	}

	@Override
	public final void assignToView(IBaseActivity<M> view) {
		this.view = view;
		// The view must already hold its model here. initAfterAssign then runs with both view and
		// model set.
		this.model = this.view.getModel();

		initAfterAssign();
	}

	protected void initAfterAssign() {

	}

	/**
	 * Hook for subclasses to filter the model data locally, without
	 * interacting with the local db. Called after the model data changed.
	 */
	protected void localFilterOnModel() {
	}

	/**
	 * This function sets model as dirty and initiates localFilterOnModel(),
	 * then it notifies the view about the change.
	 */
	@Override
	public final void onLocalFilterChange() {
		// The progress flag brackets only the filter hook, and dirty is cleared before the view is
		// told. The view therefore never reads a model that is still marked dirty.
		this.model.setDirty(true);

		setLocalFilterProgress(true);
		localFilterOnModel();
		this.model.setDirty(false);
		setLocalFilterProgress(false);

		this.view.onDataChanged();
		this.view.refreshView();
	}

	protected final void readDataHandelError() {
	}

	/**
	 * Asynchron indicator telling if updating is managed asynchronously or
	 * synchronously.
	 * 
	 * @return true if updating is asynchron operation
	 */
	protected boolean isAsync() {
		// The model, not the presenter, decides whether onRemoteFilterChange takes the async or
		// the sync read path.
		return model.isAsync();
	}

	/**
	 * Set if asynchron operation is in progress or not
	 * 
	 * @param asyncInProgress
	 *            The value to be set
	 */
	private void setAsyncInProgress(final boolean asyncInProgress) {
		this.asyncInProgress = asyncInProgress;
		// Every change of the flag also notifies the view, so its progress indicator follows the
		// flag.
		this.view.notifyProgressStatusChanged();
	}

	/**
	 * Indicator telling if an asynchron operation is in progress or not.
	 * 
	 * @return true if asynchron operation in is in progress.
	 */
	@Override
	public boolean isAsyncInProgress() {
		return this.asyncInProgress;
	}

	/**
	 * Set if local filter operation is in progress or not
	 * 
	 * @param localFilterInProgress
	 *            The value to be set
	 */
	private void setLocalFilterProgress(boolean localFilterInProgress) {
		this.localFilterInProgress = localFilterInProgress;
		this.view.notifyProgressStatusChanged();
	}

	/**
	 * Indicator telling if a local filter operation is in progress or not.
	 * 
	 * @return true if local filter operation in is in progress.
	 */
	@Override
	public boolean isLocalFilterInProgress() {
		return this.localFilterInProgress;
	}

	/**
	 * Handles all error which is produced asynchronously (e.g. by http)
	 * 
	 * @param error
	 *            Error messages to be displayed
	 */
	public void handleAsyncReceiveError(GeneralError error, String title) {
		// A new ObratixUserErrorHandler is used here; this local hides the injected errorHandler
		// field.
		ObratixUserErrorHandler errorHandler = new ObratixUserErrorHandler();
		errorHandler.onError(getContext(), error, title);
	}

	/**
	 * Handles all user errors produced asynchronously (e.g. by http), except
	 * "insufficient_filter".
	 * 
	 * @param error
	 *            Error messages to be displayed
	 */
	public void handleAsyncReceiveUserError(String error, String title) {
		// An "insufficient_filter" error is not shown. The read is still finished with it through
		// testableReadAsyncDataFinish.
		if (!"insufficient_filter".equals(error)) {
			ObratixUserErrorHandler errorHandler = new ObratixUserErrorHandler();
			errorHandler.onError(getContext(), error, title);
		}
	}

	@Override
	public final void onRemoteFilterChange() {
		// The model stays dirty until testableAfterModelDataChanged runs. It stays dirty if the
		// read fails before reaching that point.
		this.model.setDirty(true);

		if (isAsync()) {
			try {
				// Progress is set before the read is started.
				setAsyncInProgress(true);
				// All three outcomes end by refreshing the view. A GeneralError skips
				// readAsyncDataFinish. A user error passes it the error with a null result, and a
				// result passes a null error.
				readAsyncDataStart(new DefaultCallback<R>() {
					@Override
					public boolean handleError(final GeneralError error,
							final String exception) {
						testableHandleAsyncReceiveError(error, exception);
						testableAfterModelDataChanged();
						view.notifyProgressStatusChanged();
						return true;
					}

					@Override
					public boolean handleUserError(final String error,
							final String exception) {
						testableHandleAsyncReceiveUserError(error, exception);
						testableReadAsyncDataFinish(error, null);
						testableAfterModelDataChanged();
						view.notifyProgressStatusChanged();
						return true;
					}

					@Override
					public void receiveResult(Bundle resultData,
							R retFieldsFromRemote) {
						testableReadAsyncDataFinish(null, retFieldsFromRemote);
						testableAfterModelDataChanged();
						view.notifyProgressStatusChanged();
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
				setAsyncInProgress(false);
			}
		} else {
			try {
				// An UnsupportedOperationException from a missing override is not an SQLException,
				// so it propagates to the caller.
				readSyncDataIntoModel();

				testableAfterModelDataChanged();
			} catch (final SQLException e1) {
				e1.printStackTrace();
				((IBaseView) view.getDialogParent()).showNotification("adatbázis hiba");
				readDataHandelError();
			}
		}
	}

	/**
	 * For data placed into the model directly, without a read, this runs the same
	 * filter-and-refresh steps.
	 */
	public final void afterStaticDataSet() {
		testableAfterModelDataChanged();
	}

	// ---------------------------------------------------------------------------
	// Functions below are invoked by the functions above.
	// Subclasses shall implement the read functions below to execute database
	// and remote connection operations.
	// ---------------------------------------------------------------------------
	public void testableAfterModelDataChanged() {
		localFilterOnModel();
		this.model.setDirty(false);
		this.view.onDataChanged();
		this.view.refreshView();

	}

	public void testableHandleAsyncReceiveUserError(String error, String title) {
		handleAsyncReceiveUserError(error, title);
	}

	/**
	 * Clears async progress after reporting, so a failed read does not leave the indicator
	 * running.
	 */
	public void testableHandleAsyncReceiveError(GeneralError error, String title) {
		handleAsyncReceiveError(error, title);
		setAsyncInProgress(false);
	}

	public void testableReadAsyncDataFinish(String error,
			R retFieldsFromRemote) {
		readAsyncDataFinish(error, retFieldsFromRemote);
		setAsyncInProgress(false);
	}

	/**
	 * Presenters that read synchronously must override this. The async ones must override
	 * readAsyncDataStart and readAsyncDataFinish instead.
	 */
	public void readSyncDataIntoModel() throws SQLException {
		throw new UnsupportedOperationException();
	}

	public void readAsyncDataFinish(String error, final R answer) {
		throw new UnsupportedOperationException();
	}

	public void readAsyncDataStart(final DefaultCallback<R> callback) {
		throw new UnsupportedOperationException();
	}

	public Activity getViewForDialog() {
		// A support Fragment yields its host activity, which is null while detached. Any other
		// view must itself be an Activity, or the cast fails.
		if (view instanceof Fragment) {
			return ((Fragment) view).getActivity();
		} else {
			return (Activity) view;
		}
	}

	public Context getContext() {
		if (view instanceof Fragment) {
			return ((Fragment) view).getActivity();
		} else {
			return (Context) view;
		}
	}

	public void goToSettings() {
		viewManager.forwardToView(IPreferenceView.class, Integer.valueOf(0));
	}

	public void gotToHelp() {
		viewManager.forwardToView(IHelpView.class, Integer.valueOf(0), view.getScreenCode());
	}
}
