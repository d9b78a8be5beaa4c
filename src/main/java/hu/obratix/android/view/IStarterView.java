package hu.obratix.android.view;

/**
 * A marker view type with no members beyond getScreenCode.
 */
public interface IStarterView extends IActivityView {

}
