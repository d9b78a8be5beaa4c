package hu.miriria.vlc.discount.service;

import hu.obratix.discount.vo.DiscountDetailsVO;

/**
 * VLC-hez tartozó kedvezmény szolgáltatás távoli interfész.
 */
public interface DiscountServiceRestInterface {
	/**
	 * Visszaadja egy kedvezmény adatait.
	 * 
	 * @param discountId A kedvezmény azonosítója.
	 * @return A kedvezmény adatait tartalmazó objektum.
	 */
	DiscountDetailsVO getDiscount(Long discountId);
}
