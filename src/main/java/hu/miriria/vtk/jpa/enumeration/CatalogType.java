/*
 * Lists the kinds of catalog, which ICatalog holds through getType and setType.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum CatalogType {
	PRODUCT,
	POINT,
	DISCOUNT
}
