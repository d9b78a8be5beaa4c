/*
 * Marker interface with no members; implementing it adds no methods.
 */
package hu.obratix.android.view.fragment;

public interface MainContentFragment {

}
