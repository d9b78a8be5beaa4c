package hu.obratix.discount.vo;

import java.io.Serializable;

/**
 * A discount's details, as DiscountServiceRestInterface returns them. The app reads none of its fields.
 */
public class DiscountDetailsVO implements Serializable {
	private static final long serialVersionUID = 1L;
}
