/*
 * Serializable entry that exposes only a Long id and a name.
 */
package hu.obratix.core.intf;

import java.io.Serializable;

public interface ListItem extends Serializable {
	
	public Long getId();
	
	public String getName();
}
