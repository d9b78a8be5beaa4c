package hu.miriria.vtk.jpa.enumeration;

/**
 * Declaration order, not name grouping, sets ordinal(), from CARD_GROUP at 0 to COUPON_GROUP at 3.
 */
public enum TemplateType {
	
	CARD_GROUP,
	CARD,
	COUPON,
	COUPON_GROUP,
	
}
