/*
 * Enumerates the four ways a function menu entry can be opened.
 */
package hu.obratix.modules.menu.enumertaion;

public enum FunctionMenuType {

	OUTHER_APP,
	WEB_VIEW_LOCAL_ASSET,
	WEB_VIEW_LOCAL_DOWNLOAD,
	WEB_VIEW_OUTER_URL
	
}
