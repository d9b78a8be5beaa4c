/*
 * Provides a presenter-driven base fragment that keeps a model, saves and restores it across
 * instance state, and forwards lifecycle steps to its presenter. Subclasses call afterOnCreate
 * from onCreateImpl to set the layout, presenter and first model. onStart pushes the parent
 * activity's model parameters into this model and re-initializes it, and onResume reports back to
 * a GeneralFragmentScreen host. Events go to the activity through OnFragmentEventListener, and
 * data changes go to it through onDataChanged.
 */
package hu.obratix.android.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.view.BaseModel;
import hu.obratix.android.view.IBaseActivity;
import hu.obratix.android.view.IBaseParentModel;
import hu.obratix.android.view.IDialogParent;
import hu.obratix.android.view.IPresenter;

import roboguice.fragment.RoboFragment;

public abstract class BaseFragment<P extends IPresenter<M>, M extends BaseModel> extends RoboFragment implements
		IBaseActivity<M> {

	public static final int REQUEST_CODE_ACTION_WIFI_SETTINGS = 50;
	/**
	 * Bundle key that onSaveInstanceState writes the model under and onCreate reads it back from.
	 */
	private static final String SAVED_MODEL = "savedModel";

	/**
	 * Enum type for UI events.
	 */
	public static enum FragmentEvent {
		/**
		 * ActionBarFragment and GeneralFragmentScreen branch on these constants by identity, so
		 * renaming one changes which button or handler reacts.
		 */
		action_add, action_map, action_search, action_messages, action_favorite, action_custom, action_list_view, action_galery_view, action_card_places, action_sync,

		local_filter_changed,

		goto_navigate, goto_call, goto_email, goto_url,

		element_details,

		goto_calendar
	}

	/**
	 * Set by afterOnCreate and inflated by onCreateView; it stays 0 if afterOnCreate was never
	 * called.
	 */
	private int contentViewResId;

	@Inject
	protected HttpClientContext httpClient;

	protected M model;

	/**
	 * Null unless the attached activity implements OnFragmentEventListener, in which case
	 * fireFragmentEvent does nothing.
	 */
	private OnFragmentEventListener mCallback;

	/**
	 * Null when the host is not a GeneralFragmentScreen, yet onDataChanged dereferences it.
	 */
	protected GeneralFragmentScreen parent;

	private IPresenter<M> presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(this.getClass().getName(), "onCreate");

		// A restored model is set before onCreateImpl runs, so afterOnCreate sees a non-null model
		// and keeps it instead of the fresh one.
		if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_MODEL)) {
			setModel((M) savedInstanceState.getSerializable(SAVED_MODEL));
		}

		onCreateImpl(savedInstanceState);
	}

	protected void onCreateImpl(Bundle savedInstanceState) {
	}

	public void onActivityNewIntent(Intent intent) {
	}

	protected void onStartImpl() {
	}

	@Override
	public final void onStart() {
		super.onStart();
		Log.i(this.getClass().getName(), "onStart");

		refreshFragmentWithParentParemeters();

		onStartImpl();
	}

	protected void onResumeImpl() {
	}

	public boolean onBackPressed() {
		return false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		Log.i(this.getClass().getName(), "onResume");

		// The subclass hook runs first, then the presenter, then the host's onFragmentResume
		// callback.
		onResumeImpl();

		presenter.viewResumed();

		FragmentActivity activity = getActivity();
		if (activity instanceof GeneralFragmentScreen) {
			GeneralFragmentScreen generalFragmentScreen1 = (GeneralFragmentScreen) activity;
			generalFragmentScreen1.onFragmentResume(this);
		}
	}

	/**
	 * Runs on every start. If the activity's model is an IBaseParentModel, it copies its
	 * parameters into this fragment's model, then presenter.initModel rebuilds state from them.
	 * presenter must already be set by afterOnCreate.
	 */
	public void refreshFragmentWithParentParemeters() {
		IDialogParent dialogParent = getDialogParent();
		if (dialogParent instanceof IBaseActivity) {
			BaseModel pm = ((IBaseActivity) dialogParent).getModel();
			if (pm instanceof IBaseParentModel) {
				((IBaseParentModel) pm).updateParametersOfChild(this.getModel());

			}
		}

		presenter.initModel();

	}

	public void fireFragmentEvent(FragmentEvent eventCode) {
		if (mCallback != null) {
			mCallback.onFragmentEvent(this, eventCode);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (this.getActivity() instanceof GeneralFragmentScreen) {
			parent = (GeneralFragmentScreen) this.getActivity();
		}

		if (activity instanceof OnFragmentEventListener) {
			mCallback = (OnFragmentEventListener) activity;
		}
	}

	/**
	 * For a fresh start, model is null: newModel is stored, the presenter is bound, and then
	 * initModel runs. After a restore, the saved model is kept and initModel is skipped here,
	 * although onStart still calls it. The intent and argument hooks run last, once the presenter
	 * is bound.
	 */
	protected final void afterOnCreate(int viewId, P presenter, M newModel) {
		contentViewResId = viewId;
		this.presenter = presenter;

		boolean initModel = model == null;
		if (initModel) {
			setModel(newModel);
		}

		this.presenter.assignToView(this);

		if (initModel) {
			this.presenter.initModel();
		}

		// Requires an attached activity, which holds during onCreate.
		initComponentFromIntent(getActivity().getIntent());
		initComponentFromArgs(getArguments());

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The model goes into the bundle before the superclass saves its own state. It must be
		// serializable at runtime for the restore in onCreate to work.
		outState.putSerializable(SAVED_MODEL, model);

		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(contentViewResId, container, false);

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();

		presenter.viewPaused();
	}

	@Override
	public void onDestroy() {
		// The presenter is told before the superclass tears the fragment down.
		presenter.viewDestroyed();

		super.onDestroy();
	}

	@Override
	public void setModel(M model) {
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
	public IDialogParent getDialogParent() {
		// The host activity must implement IDialogParent, or this cast throws ClassCastException
		// on every start.
		return (IDialogParent) getActivity();
	}

	@Override
	public HttpClientContext getHttpClient() {
		return httpClient;
	}

	@Override
	public String getScreenCode() {
		// Default screen code; GeneralFragmentScreen copies its content fragment's value as its
		// own screen code.
		return "base_fragment";
	}

	@Override
	public void onDataChanged() {
		// Lets the host activity recompute which actions to show, through
		// GeneralFragmentScreen.onDataChanged.
		parent.onDataChanged();
	}

	@Override
	public void notifyProgressStatusChanged() {
	}

	public abstract void initComponentFromArgs(Bundle argument);

	public abstract void initComponentFromIntent(Intent i);

	public abstract void refreshView();

}
