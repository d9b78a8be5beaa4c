/*
 * Stores the String value that one ICard holds for one IFormField. Values of every FieldType,
 * including DATE, NUMBER and BOOLEAN, are stored as text. It exposes a Long id and an int version.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

public interface IFormFieldData extends Serializable, IsomBean<Long> {
	
	public ICard getCard();

	public IFormField getFormField();

	public String getValue();

	public Long getId();

	@SuppressWarnings("serial")
	public int getVersion();

	public void setCard(ICard card);

	public void setFormField(IFormField formField);

	public void setValue(String value);

	public void setId(Long id);

	@SuppressWarnings("serial")
	public void setVersion(int version);

}
