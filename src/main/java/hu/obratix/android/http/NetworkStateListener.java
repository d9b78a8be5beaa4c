/*
 * Callback interface whose single no-argument method signals a network state change.
 */
package hu.obratix.android.http;

public interface NetworkStateListener {
	public void onNetworkStateChanged();
}
