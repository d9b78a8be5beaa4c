/*
 * Broadcast receiver that reports every network change through ObratixHttpStatus, then calls the
 * subclass hook onOnline only when the delivered NetworkInfo says the network is available.
 */
package hu.obratix.android.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

public abstract class NetworkReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo networkInfo = (NetworkInfo) intent
				.getParcelableExtra("networkInfo");
        ObratixHttpStatus.setNetworkConnectinonChanged(context);
        
		if (networkInfo.isAvailable()) {
			onOnline(context);
		}
	}

    protected abstract void onOnline(Context context);

	
}
