package hu.obratix.serversync;

import android.content.Context;

import hu.obratix.android.view.ICallback;

/**
 * Egy async láncban futtatható lépés.
 */
public interface AsyncChainItem {

	/**
	 * Elvégzi a lépést, majd a végén meghívja a callbacket.
	 *
	 * @param context
	 * @param callback
	 */
	public void doWork(Context context, ICallback callback);
	
}
