/*
 * Four kinds of menu node: menu, list, detail and function.
 */
package hu.obratix.menu.enumeration;

public enum MenuNodeType {
	MENU,
	LIST,
	DETAIL,
	FUNCTION
}
