/*
 * View contract for the splash screen; it declares no methods.
 */
package hu.obratix.modules.splash.client;

public interface ISplashView
{

}
