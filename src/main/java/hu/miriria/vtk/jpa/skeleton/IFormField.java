/*
 * Declares one field of a card template form: its variable name, display name, FieldType,
 * description, style string and visibility flag.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;
import hu.miriria.vtk.jpa.enumeration.FieldType;

import java.io.Serializable;

public interface IFormField extends Serializable, IsomBean<Long> {
	
	/**
	 * The variable name is a plain String, so nothing here restricts it to the
	 * FormFieldVariableName constants.
	 */
	public String getVariableName();

	public String getName();

	public FieldType getFieldType();

	public ICardTemplate getCardTemplate();

	public String getDesciption();

	public String getFieldStyle();

	public void setVariableName(String variableName);

	public void setName(String name);

	public void setFieldType(FieldType fieldType);

	public void setCardTemplate(ICardTemplate cardTemplate);

	public void setDesciption(String desciption);

	public void setFieldStyle(String fieldStyle);

	/**
	 * A boxed Boolean, so visibility can be null as well as true or false.
	 */
	public Boolean getVisible();

	public void setVisible(Boolean visible);
	
}
