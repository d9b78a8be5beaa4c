package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IDocument;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * Declares one entry of an ICatalog, optionally placed in an ICatalogElementGroup. An entry
 * carries a name, description, image, point and extra point values, a percent, an original and a
 * catalog price, and an order index.
 */
public interface ICatalogElement extends Serializable, IsomBean<Long> {
	
	public String getName();

	public String getDescription();

	/**
	 * The point, extra point and percent values are boxed Integers, so any of them can be null.
	 */
	public Integer getPoint();

	public Integer getExtraPoint();

	public Integer getPercent();

	public IDocument getImage();
	
	/**
	 * Both prices are boxed Doubles with no rule linking them here.
	 */
	public Double getOriginalPrice();
	
	public Double getCatalogPrice();

	public ICatalogElementGroup getGroup();

	public ICatalog getCatalog();
	
	/**
	 * A boxed Integer, so a null order index has to be handled by any code that sorts entries.
	 */
	public Integer getOrderIndex();

	public void setName(String name);
	
	public void setOrderIndex(Integer orderIndex);

	public void setDescription(String description);

	public void setPoint(Integer point);

	public void setExtraPoint(Integer extraPoint);

	public void setPercent(Integer percent);

	public void setImage(IDocument image);

	public void setGroup(ICatalogElementGroup group);

	public void setCatalog(ICatalog catalog);
	
	public void setCatalogPrice(Double price);
	
	public void setOriginalPrice(Double originalPrice);
}
