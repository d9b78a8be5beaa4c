package hu.obratix.android.service;

/**
 * Marker interface.
 */
public interface IAndroidService {

}
