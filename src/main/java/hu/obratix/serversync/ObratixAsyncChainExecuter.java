package hu.obratix.serversync;

import android.content.Context;

import hu.obratix.android.view.ICallback;

/**
 * Segítségünkre legyen az adatbázis szinkronizáció egyes lépéseinek specifikálásában.
 * Az elemeket egymás után futtatja, a következő elem akkor indul, amikor az előző
 * meghívta a callbackjét.
 */
public class ObratixAsyncChainExecuter {
	
	/**
	 * A sorban futtatandó elemek
	 */
	private AsyncChainItem items[];
	
	/**
	 * Az aktuálisan futó elem indexe
	 */
	private int counter;
	
	private Context context;
	
	/**
	 * @param cxt
	 * @param items
	 */
	public ObratixAsyncChainExecuter(Context cxt, AsyncChainItem[] items) {
		// The context is kept and passed to every item's doWork.
		this.context = cxt;
		this.items = items;
		
		// -1: még nem indult el a lánc
		this.counter = -1;
	}
	
	/**
	 * Elindítja a láncot, ha még nem indult el.
	 */
	public synchronized void processChain() {
		
		// Only the first call starts the chain. The counter is never reset, so later calls do
		// nothing, even after the chain has finished.
		if(this.counter <=-1)
			processNextChainItem();
				
		
	}
	
	private void processNextChainItem() {
		// The counter is incremented before the bounds check. Once it reaches items.length the
		// chain ends and stays ended. An item that never calls its callback halts the chain at
		// that item.
		counter++;
		
		// ha van ezekből, akkor adunk neki dolgot
		if (counter < items.length) {
			// The next item starts only from inside this callback, never from here directly.
			items[counter].doWork(context, new ICallback() {
				public void callback() {
					processNextChainItem();
				}
			});;
		}
		
		
		
	}

}
