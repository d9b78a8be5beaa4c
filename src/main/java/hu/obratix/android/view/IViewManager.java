/*
 * Contract for moving between screens. It can start an activity or an intent action with optional
 * serializable data, or open a view class with an optional display mode and parameter. It can also
 * open a dialog class bound to a view with an optional callback, and finish the current activity.
 */
package hu.obratix.android.view;

import android.content.Context;

import java.io.Serializable;

public interface IViewManager {

	Context getContext();

	void forwardToActivity(Class<?> viewClass);

	void forwardToActivity(Class<?> viewClass, Serializable data);

	void forwardToAction(String action, Serializable data);

	void forwardToView(Class<? extends IActivityView> nextView);

	void forwardToView(Class<? extends IActivityView> nextView, Serializable param);

	void forwardToView(Class<? extends IActivityView> nextView, Integer displayMode);

	void forwardToView(Class<? extends IActivityView> nextView, Integer displayMode, Serializable param);

	void forwardToDialog(Class<? extends IBaseDialog<?>> nextDialog, IActivityView activity, ICallback callback);

	void forwardToDialog(Class<? extends IBaseDialog<?>> nextDialog, IBaseActivity<?> activity);

	void forwardToDialog(Class<? extends IBaseDialog<?>> nextDialog, IBaseView activity);
	
	/**
	 * Activity bezáráshoz.
	 */
	void finishActual();

}
