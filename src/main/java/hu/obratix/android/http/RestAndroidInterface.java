/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package hu.obratix.android.http;

public interface RestAndroidInterface {
}
