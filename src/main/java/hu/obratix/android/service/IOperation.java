package hu.obratix.android.service;

/**
 * Marker interface.
 */
public interface IOperation {

}
