/*
 * Selects which users an IMessage targets, by an age range, a gender and a radius. Every criterion
 * is boxed, so each one can be null.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.enumeration.Gender;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

public interface IMessageDestinationFilter extends IsomBean<Long>, Serializable {
	
	public IMessage getMessage();
	
	/**
	 * The age bounds are two independent Integers, so nothing here enforces that the lower one is
	 * not above the upper one.
	 */
	public Integer getAgeFrom();

	public Integer getAgeTo();

	public Gender getGender();

	public Double getRadius();

	public void setAgeFrom(Integer from);

	public void setAgeTo(Integer to);

	public void setGender(Gender gender);

	public void setRadius(Double radius);

	public void setMessage(IMessage message);
	
}
