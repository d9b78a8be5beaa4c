/*
 * Exposes only the list of Long brand ids linked to a seller.
 */
package hu.miriria.vtk.jpa.skeleton;

import java.util.List;

public interface ISeller {
	
	public List<Long> getBrandIds();
	
}
