/*
 * A callback with no parameters, used for example after a dialog closes.
 */
package hu.obratix.android.view;

public interface ICallback {

  void callback();

}
