/*
 * Global model whose usage counter decrement is a no-op.
 */
package hu.obratix.android.view;

public class DummyGlobalModel implements IGlobalModel {

	@Override
	public void decrementUsageCounter() {
	}

}
