/*
 * A callback that receives one value of the given type.
 */
package hu.obratix.android.view;

public interface ICallbackWithParam<T> {

  void callback(T param);

}
