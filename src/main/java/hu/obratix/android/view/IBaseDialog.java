/*
 * Contract for a dialog that is attached to a view, given a callback, then opened.
 */
package hu.obratix.android.view;

public interface IBaseDialog<M extends BaseModel> {

	void setView(IActivityView activity);

	void setCallback(ICallback callback);

	void open();

}
