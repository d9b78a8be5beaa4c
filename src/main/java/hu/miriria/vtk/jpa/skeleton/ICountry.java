package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * Describes a country by its name and a separate citizen name, keyed by Long.
 */
public interface ICountry extends Serializable, IsomBean<Long> {

	public String getCitizenName();

	public String getName();

	public void setCitizenName(String citizenName);

	public void setName(String name);

}
