package hu.obratix.discount.vo;

import java.io.Serializable;

/**
 * A discount of a zone, as ZoneServiceRestInterface lists it. The app reads none of its fields.
 */
public class DiscountVO implements Serializable {
	private static final long serialVersionUID = 1L;
}
