/*
 * Implemented by types that expose a photo reference as a Long.
 */
package hu.obratix.core.intf;

public interface HasPhoto {
	
	public Long getPhoto();

}
