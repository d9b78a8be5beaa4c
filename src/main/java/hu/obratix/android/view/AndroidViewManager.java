/*
 * Turns navigation requests into Android calls on the injected Activity. A view interface is
 * resolved through the RoboGuice injector to its concrete class, which is started directly if it
 * is an Activity or hosted inside FragmentWrapper if it is a support Fragment. A dialog interface
 * is mapped by name to an implementation class, built by reflection with the Activity as its
 * Context, given the view and an optional callback, and then opened. A successful start hides the
 * waiting indicator through DialogUtil, and finishActual closes the current Activity.
 */
package hu.obratix.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.inject.Inject;

import hu.obratix.android.util.DialogUtil;

import java.io.Serializable;
import java.lang.reflect.Constructor;

import roboguice.RoboGuice;

public class AndroidViewManager<M extends BaseModel> implements IViewManager {

	/**
	 * Intent extra key for the Serializable payload; the started screen must read it under the
	 * same key.
	 */
	public static final String ACTIVITY_DATA = "ACTIVITY_DATA";

	@Inject
	private Activity currentContext;
	
	@Override
	public void forwardToDialog(Class<? extends IBaseDialog<?>> clazz, IBaseView view) {
		forwardToDialog(clazz, view, null);
	}
	
	@Override
	public void forwardToDialog(Class<? extends IBaseDialog<?>> clazz, IBaseActivity<?> view) {
		forwardToDialog(clazz, view, null);
	}
	
	@Override
	public void forwardToDialog(Class<? extends IBaseDialog<?>> clazz, IActivityView view, ICallback callback) {
		// The waiting indicator is hidden before the dialog is built, so it is also gone when
		// building fails.
		DialogUtil.hideWaitingForOperation();
		try {
			if (callback != null) {
				startDialog(clazz, view, callback);
			}
			else {
				startDialog(clazz, view);
			}
        } 
		catch (Exception e) {
			// A reflection failure, such as a missing implementation class or a missing (Context)
			// constructor, is shown to the user as an error notification and does not propagate.
			e.printStackTrace();
			DialogUtil.showNotificationOnError(currentContext, e.toString());
		}
	}
	
	@Override
	public void forwardToView(Class<? extends IActivityView> clazz) {
		// The overloads fill the missing request code or payload with null; a null request code
		// means no result is expected.
		forwardToView(clazz, null, null);
	}
	
	@Override
	public void forwardToView(Class<? extends IActivityView> clazz, Integer requestCode) {
		forwardToView(clazz, requestCode, null);
	}

	@Override
	public void forwardToView(Class<? extends IActivityView> clazz, Serializable data) {
		forwardToView(clazz, null, data);
	}
		
	@SuppressWarnings("unchecked")
	@Override
	public void forwardToView(Class<? extends IActivityView> clazz, Integer requestCode, Serializable data) {
		Class<Activity> c = Activity.class;
		// getInstance builds an instance only to learn the bound implementation class; the Intent
		// later creates the instance that is actually shown.
		Class<? extends IActivityView> implementationClass = RoboGuice.getInjector(currentContext).getInstance(clazz).getClass();		
		if (c.isAssignableFrom(implementationClass)) {
			startActivity(implementationClass, requestCode, data, null);
			DialogUtil.hideWaitingForOperation();
		}
		else {
			// A Fragment cannot be started on its own, so FragmentWrapper is launched and receives
			// the fragment class in the "fragment_class" extra.
			if (Fragment.class.isAssignableFrom(implementationClass)) {
				startActivity(FragmentWrapper.class, requestCode, data, implementationClass);
				DialogUtil.hideWaitingForOperation();
			}
			else {
				throw new IllegalArgumentException("View must be an Activity!");
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void forwardToActivity(Class<?> clazz) {
		Class<Activity> c = Activity.class;
		// Any type is accepted at compile time, but only a binding whose implementation is an
		// Activity passes the check below.
		Class<?> implementationClass = RoboGuice.getInjector(currentContext).getInstance(clazz).getClass();
		
		if (c.isAssignableFrom(implementationClass)) {
			startActivity(implementationClass, null, null, null);
			DialogUtil.hideWaitingForOperation();
		}
		else {
			throw new IllegalArgumentException("View must be an Activity!");
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void forwardToActivity(Class<?> clazz, Serializable data) {
		Class<Activity> c = Activity.class;
		Class<?> implementationClass = RoboGuice.getInjector(currentContext).getInstance(clazz).getClass();
		
		if (c.isAssignableFrom(implementationClass)) {
			startActivity(implementationClass, null, data, null);
			DialogUtil.hideWaitingForOperation();
		}
		else {
			throw new IllegalArgumentException("View must be an Activity!");
		}
	}
	
	@Override
	public void forwardToAction(String action, Serializable data) {
		// The Intent names only an action, so the platform picks the receiving Activity, and no
		// result is requested.
		startAction(action, null, data, null);
		DialogUtil.hideWaitingForOperation();
	}

	private void startActivity(Class<?> clazz, Integer requestCode, Serializable data, Class<?> fragmentClass) {
		Intent intent = new Intent(currentContext, clazz);
		if (data != null) {
			intent.putExtra(ACTIVITY_DATA, data);
		}
		if (fragmentClass != null) {
			intent.putExtra("fragment_class", fragmentClass);
		}
		// With a request code, the result comes back to currentContext's onActivityResult under
		// that code.
		if (requestCode == null) {
			currentContext.startActivity(intent);
		}
		else {
			currentContext.startActivityForResult(intent, requestCode);
		}
	}
	
	private void startAction(String action, Integer requestCode, Serializable data, Class<?> fragmentClass) {
		Intent intent = new Intent(action);
		if (data != null) {
			intent.putExtra(ACTIVITY_DATA, data);
		}
		if (fragmentClass != null) {
			intent.putExtra("fragment_class", fragmentClass);
		}
		if (requestCode == null) {
			currentContext.startActivity(intent);
		}
		else {
			currentContext.startActivityForResult(intent,  requestCode);
		}
	}
	
	private void startDialog(Class<?> clazz, IActivityView view, ICallback callback) throws Exception {
		String cn = clazz.getCanonicalName();
		int dotIndex = cn.lastIndexOf(".");
		// Drops the first letter of the simple name and swaps the package segment. For example,
		// with a.common.IFoo, dotIndex is 8, which gives a.common.Foo and then a.android.Foo.
		Class<?> implClass = Class.forName((cn.substring(0,  dotIndex + 1) + cn.substring(dotIndex + 2)).replaceAll(".common.",  ".android."));
		// The implementation needs a public constructor taking a Context; otherwise getConstructor
		// throws and forwardToDialog reports the error.
		Constructor<?> constructor = implClass.getConstructor(Context.class);
		IBaseDialog<?> dialog = (IBaseDialog<?>) constructor.newInstance(currentContext);
		// The callback and view are set before open, so they are in place once the dialog is
		// shown.
		dialog.setCallback(callback);
		dialog.setView(view);
		dialog.open();
	}
	
	private void startDialog(Class<?> clazz, IActivityView view) throws Exception {
		String cn = clazz.getCanonicalName();
		int dotIndex = cn.lastIndexOf(".");
		Class<?> implClass = Class.forName((cn.substring(0,  dotIndex + 1) + cn.substring(dotIndex + 2)).replaceAll(".common.",  ".android."));
		Constructor<?> constructor = implClass.getConstructor(Context.class);
		IBaseDialog<?> dialog = (IBaseDialog<?>) constructor.newInstance(currentContext);
		dialog.setView(view);
		dialog.open();
	}
	
	@Override
	public void finishActual() {
		// Closes the injected Activity and then hides any waiting indicator that is still showing.
		currentContext.finish();
		DialogUtil.hideWaitingForOperation();
	}

	@Override
	public Context getContext() {
		return currentContext;
	}
}
