package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;
import hu.miriria.vtk.jpa.enumeration.CatalogType;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares a named catalog of one CatalogType, valid between two dates and tied to an
 * ITemplateLevel.
 */
public interface ICatalog extends Serializable, IsomBean<Long> {
	
	public String getName();

	public CatalogType getType();

	/**
	 * Both bounds are java.util.Date values. This interface neither relates them to each other nor
	 * says whether they are inclusive.
	 */
	public Date getValidFrom();

	public Date getValidTo();

	public ITemplateLevel getTemplateLevel();

	public void setName(String name);

	public void setType(CatalogType type);

	public void setValidFrom(Date validFrom);

	public void setValidTo(Date validTo);

	public void setTemplateLevel(ITemplateLevel templateLevel);

}
