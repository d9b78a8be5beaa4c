/*
 * Describes a card template level as a Serializable bean with a Long id: a name, the owning
 * ICardTemplate, and front and back images held as IDocument.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IDocument;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

public interface ITemplateLevel extends Serializable, IsomBean<Long> {

	public IDocument getBackImage();

	public ICardTemplate getCardTemplate();

	public IDocument getFrontImage();

	public String getName();

	public void setBackImage(IDocument backImage);

	public void setCardTemplate(ICardTemplate cardTemplate);

	public void setFrontImage(IDocument frontImage);

	public void setName(String name);

}
