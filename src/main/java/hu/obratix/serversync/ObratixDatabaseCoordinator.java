package hu.obratix.serversync;

import android.content.Context;

/**
 * Obratix Database Coordinator
 * 
 * @deprecated
 * 
 */
@Deprecated
public class ObratixDatabaseCoordinator extends ObratixAsyncChainExecuter {
	
	/**
	 * Adds no behaviour of its own beyond ObratixAsyncChainExecuter.
	 */
	public ObratixDatabaseCoordinator(Context cxt, AsyncChainItem[] items) {
		super(cxt, items);		
	}
	
}
