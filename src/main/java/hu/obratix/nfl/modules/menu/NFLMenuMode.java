/*
 * The four footer menu modes, saved in preferences and matched to the footer buttons.
 */
package hu.obratix.nfl.modules.menu;

public enum NFLMenuMode {

	NEWS, TEAM, BLOG, GAME

}
