package hu.obratix.discount.vo;

import java.io.Serializable;

/**
 * A link between a discount and a place in a ZoneVO. The app reads none of its fields.
 */
public class PoiOfDiscountVO implements Serializable {
	private static final long serialVersionUID = 1L;
}
