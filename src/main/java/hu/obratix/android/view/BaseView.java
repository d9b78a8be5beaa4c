package hu.obratix.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;

import hu.obratix.android.ApplicationModel;
import hu.obratix.android.exception.IsViewValidationException;
import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.base.R;
import hu.obratix.error.ObratixExceptionHandler;

import roboguice.activity.RoboActivity;

/**
 * Activity base that wires a presenter to a serializable model and keeps it across recreation.
 */
@Deprecated
public abstract class BaseView<P extends IPresenter<M>, M extends BaseModel>
		extends RoboActivity implements IBaseView, IBaseActivity<M> {

	@Inject
	protected ApplicationModel applicationModel;

	protected M model;

	@Inject
	protected HttpClientContext httpClient;

	private IPresenter<M> presenter;

	/**
	 * Set by the first lifecycle failure. After that, onCreate, onStart and onResume skip their
	 * work until the activity finishes.
	 */
	protected boolean unhandledError = false;

	private static final String SAVED_MODEL = "savedModel";

	/**
	 * Called when the activity is starting. This is where most initialization
	 * should go. Add implementation to onCreateImpl(), if additional actions
	 * must be done.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// httpClient is injected by RoboActivity inside super.onCreate, so this call must come
		// first.
		super.onCreate(savedInstanceState);

		Log.i(this.getLocalClassName(), "onCreate");
		try {
			if (unhandledError == false) {
				httpClient.initHttpClient();

				// The model is restored before onCreateImpl, so afterOnCreate keeps it instead of
				// installing a new one.
				if (savedInstanceState != null
						&& savedInstanceState.containsKey(SAVED_MODEL)) {
					setModel((M) savedInstanceState.getSerializable(SAVED_MODEL));
				}
				onCreateImpl(savedInstanceState);

			}

		} catch (Throwable ex) {
			unhandledError = true;
			ObratixExceptionHandler.handle(this, ex, getIntent(), null);
			ObratixExceptionHandler.showErrorDialog(this, ex.toString(),
					new ICallback() {

						@Override
						public void callback() {
							BaseView.this.finish();
						}
					});
		}
	}

	/**
	 * Called when the activity is becoming visible. Should not be overrided!
	 * Instead add implementation to onStartImpl(), if additional actions must
	 * be done
	 */
	@Override
	protected final void onStart() {
		super.onStart();

		Log.i(this.getLocalClassName(), "onStart");
		try {
			if (unhandledError == false) {
				onStartImpl();

			}
		} catch (Throwable ex) {
			unhandledError = true;
			ObratixExceptionHandler.handle(this, ex, getIntent(), null);
			ObratixExceptionHandler.showErrorDialog(this, ex.toString(),
					new ICallback() {

						@Override
						public void callback() {
							BaseView.this.finish();
						}
					});
		}
	}

	/**
	 * Blank or whitespace-only text gives null, not zero. Otherwise "1.5" gives 1.5, while "1,5"
	 * throws a validation exception tied to the field.
	 */
	protected Double doubleValue(final EditText view)
			throws IsViewValidationException {
		final String txt = view.getText().toString();
		Double d;
		if (txt.trim().equals("")) {
			d = null;
		} else {
			try {
				d = Double.parseDouble(txt);
			} catch (final NumberFormatException e) {
				throw new IsViewValidationException(view, "Nem szám!");
			}
		}
		return d;
	}

	protected void onCreateImpl(Bundle savedInstanceState) throws Throwable {
	}

	protected void onStartImpl() throws Throwable {
	}

	protected void onResumeImpl() throws Throwable {
	}

	/**
	 * Meant to be called from onCreateImpl. setModel must precede assignToView, because the
	 * presenter takes the model from this view. initModel runs only after the assignment.
	 */
	protected void afterOnCreate(final int viewResId, P presenter, M newModel) {
		this.presenter = presenter;

		setContentView(viewResId);
		if (model == null) {
			setModel(newModel);
		}

		this.presenter.assignToView(this);
		this.presenter.initModel();
	}

	/**
	 * Called when an activity is partially hidden be another activity. This
	 * notifies this view's paused state to the corresponding presenter by
	 * calling Presenter.viewPaused(). Overriding functions must call super.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Log.i(this.getLocalClassName(), "onPause");

		// The presenter is null if afterOnCreate never ran.
		if (presenter != null) {
			presenter.viewPaused();
		}
	}

	/**
	 * Called everytime when the user is interacting with your activity. This
	 * notifies this view's resumed state to the corresponding presenter by
	 * calling Presenter.viewResumed()
	 */
	@Override
	protected final void onResume() {
		super.onResume();

		Log.i(this.getLocalClassName(), "onResume");
		try {

			if (unhandledError == false) {
				onResumeImpl();

				// Requires afterOnCreate to have run. A null presenter here ends in the error
				// dialog below.
				this.presenter.viewResumed();
			}

		} catch (Throwable ex) {
			unhandledError = true;
			ObratixExceptionHandler.handle(this, ex, getIntent(), null);
			ObratixExceptionHandler.showErrorDialog(this, ex.toString(),
					new ICallback() {

						@Override
						public void callback() {
							BaseView.this.finish();
						}
					});
		}
	}

	/**
	 * Called when the activity is no longer needed. It is called for one of two
	 * reasons: 1. the activity is being destroyed, 2. The system is temporarily
	 * destroying the activity to save space. This function is to release the
	 * resources currently allocated by view or it's corresponding presenter.
	 */
	@Override
	protected void onDestroy() {
		Log.i(this.getLocalClassName(), "onDestroy");

		if (presenter != null) {
			// The presenter releases its resources before the activity itself is torn down.
			presenter.viewDestroyed();
		}

		super.onDestroy();
	}

	/**
	 * Called if the activity was destroyed to secure resources, e.g. rotate and
	 * restoring the Activity state
	 */
	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		// Read back in onCreate under the same key. The model must therefore be serializable.
		outState.putSerializable(SAVED_MODEL, this.model);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Show notification for the user about an implicit event (e.g. dataRefresh,
	 * timeout, etc.
	 * 
	 * @param msgId
	 *            The resource key where string value storing the message to
	 *            dispaly
	 */
	@Override
	public void showNotification(final int msgId) {
		DialogUtil.showNotification(this, msgId);
	}

	@Override
	public void showNotification(final String msg) {
		DialogUtil.showNotification(BaseView.this, msg);
	}

	/**
	 * Show notification for the user about an implicit event (e.g. dataRefresh,
	 * timeout, etc. on error)
	 * 
	 * @param msgId
	 *            The resource key where string value storing the message to
	 *            display
	 */
	@Override
	public void showNotificationOnError(final int msgId) {
		DialogUtil.showNotificationOnError(this, msgId);
	}

	/**
	 * Show notification for the user about an implicit event (e.g. dataRefresh,
	 * timeout, etc. on error)
	 * 
	 * @param msg
	 *            The message to display
	 */
	@Override
	public void showNotificationOnError(final Context application,
			final String msg) {
		DialogUtil.showNotificationOnError(BaseView.this, msg);
	}

	/**
	 * Show a closeable info dialog for the user.
	 * 
	 * @param msgId
	 *            The resource key where teh string value is defining the
	 *            message to display
	 * @param cb
	 */
	@Override
	public void showCloseableInfo(int msgId, final ICallback cb) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				BaseView.this);
		// Not cancelable, so only OK closes it and cb always runs. cb must be non-null.
		builder.setMessage(msgId).setCancelable(false)
				.setTitle(R.string.dialog_title_info)
				.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog,
							final int id) {
						dialog.dismiss();
						cb.callback();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Show a closeable info dialog for the user.
	 * 
	 * @param msg
	 *            The message to display
	 * @param cb
	 */
	@Override
	public void showCloseableInfo(String msg, final ICallback cb) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				BaseView.this);
		// Not cancelable, so only OK closes it and cb always runs. cb must be non-null.
		builder.setMessage(msg).setCancelable(false)
				.setTitle(R.string.dialog_title_info)
				.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog,
							final int id) {
						dialog.dismiss();
						cb.callback();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Show notification for the user about a choice that the user has to user
	 * has close the dialog by taking such a decision.
	 * 
	 * @param msgId
	 *            The resource key where the string value is defining the
	 *            message to display
	 * @param cbOnOk
	 *            The callback to be called on OK
	 * 
	 */
	@Override
	public void showDecision(final int msgId, final ICallback cbOnOk) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(
				BaseView.this);
		// Not cancelable. Cancel only dismisses, and cbOnOk runs on the positive button alone.
		builder.setMessage(msgId)
				.setCancelable(false)
				.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog,
							final int id) {
						dialog.dismiss();
						cbOnOk.callback();
					}
				})
				.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int id) {
						dialog.dismiss();
					}
				});

		final AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void makeShortText(final CharSequence text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void makeShortText(final int msgId) {
		Toast.makeText(this, getResources().getText(msgId), Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * set model in the view. Note that this has to be done immediately after
	 * setContentView() is called, to give a chance to presenter
	 * 
	 * @param model
	 */
	@Override
	public void setModel(final M model) {
		this.model = model;
	}

	@Override
	public M getModel() {
		return model;
	}

	@Override
	public IPresenter<M> getPresenter() {
		return presenter;
	}

	@Override
	public abstract void refreshView();

	public void clickedHint(final View v) {
		final TextView tv = (TextView) v;
		final String resourceName = v.getResources().getResourceEntryName(
				tv.getId());
		final String packageName = v.getResources().getResourcePackageName(
				tv.getId());
		// The help string name replaces the first four characters of the view's id name. For
		// example, "hintSpeed" becomes "helpSpeed". The id name needs at least four characters,
		// and a missing string makes getText throw.
		final String resName = "help" + resourceName.substring(4);
		final int identifier = v.getResources().getIdentifier(resName,
				"string", packageName);
		final CharSequence help = v.getResources().getText(identifier);

		final AlertDialog.Builder builder = new AlertDialog.Builder(
				v.getContext());
		builder.setTitle(tv.getText());
		builder.setMessage(help);
		builder.setNeutralButton(R.string.btn_close,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();

	}

	@Override
	public IDialogParent getDialogParent() {
		return this;
	}

	@Override
	public HttpClientContext getHttpClient() {
		return httpClient;
	}

	@Override
	public String getScreenCode() {
		// gotToHelp passes this code on to the help view. Subclasses return their own.
		return "base_view";
	}

}
