/*
 * Declares the accessors for a discount. A discount has a name, description, image, conditions and
 * a source URL. Its amount is described by a minimum purchase amount, a maximum discount, a
 * percent range, a fixed value, an original price and a quota. Its validity is limited by a date
 * range, a minute-of-day range and a set of weekdays. All numeric fields are boxed, so each can be
 * null.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IDocument;
import hu.obratix.core.intf.IsomBean;
import hu.obratix.poi.enumeration.DayOfWeek;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public interface IDiscount extends Serializable, IsomBean<Long> {

	public String getName();

	public Double getMinimumAmount();

	public Double getMaximumDiscount();

	/**
	 * The percent is a range given by a minimum and a maximum. Both setters name their parameter
	 * discountPercent, so check which setter is being called.
	 */
	public Double getDiscountPercentMin();

	public Double getDiscountPercentMax();

	public Double getDiscountValue();

	public Integer getQuota();

	/**
	 * These two minute-of-day bounds are separate from the date range below. This interface does
	 * not combine them.
	 */
	public Integer getValidFromMinuteOfDay();
	
	public Integer getValidToMinuteOfDay();

	public Date getValidFromDate();

	public Date getValidToDate();

	/**
	 * Products is held as one String, not as a collection.
	 */
	public String getProducts();

	public Double getOriginalPrice();

	public Boolean getPrePaid();

	public String getDescription();

	public IDocument getImage();

	public String getConditions();
	
	public String getDiscountSourceUrl();

	/**
	 * DayOfWeek here is the enum imported from the poi enumeration package, not
	 * java.time.DayOfWeek, so values from java.time cannot be passed in directly.
	 */
	public Collection<DayOfWeek> getValidAtDaysOfWeek();

	public void setName(String name);

	public void setMinimumAmount(Double minimumAmount);

	public void setMaximumDiscount(Double maximumDiscount);

	public void setDiscountPercentMin(Double discountPercent);

	public void setDiscountPercentMax(Double discountPercent);

	public void setDiscountValue(Double discountValue);

	public void setQuota(Integer quota);

	public void setValidFromMinuteOfDay(Integer validFromMinuteOfDay);
	
	public void setValidToMinuteOfDay(Integer validToMinuteOfDay);

	public void setValidFromDate(Date validFromDate);

	public void setValidToDate(Date validToDate);

	public void setProducts(String products);

	public void setOriginalPrice(Double originalPrice);

	public void setPrePaid(Boolean prePaid);

	public void setDescription(String description);

	public void setImage(IDocument image);

	public void setConditions(String conditions);
	
	public void setDiscountSourceUrl(String discountSourceUrl);

	public void setValidAtDaysOfWeek(Collection<DayOfWeek> validAtDaysOfWeek);
	
}
