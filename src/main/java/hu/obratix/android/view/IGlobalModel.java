/*
 * A global model that keeps a usage count its users can decrement.
 */
package hu.obratix.android.view;

public interface IGlobalModel {

  void decrementUsageCounter();

}
