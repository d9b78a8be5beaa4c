/*
 * Lists the kinds of card, which ICard holds through getCardType and setCardType.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum CardType {
	
	NORMAL,
	CUSTOM,
	TEMPLATE,
	
}
