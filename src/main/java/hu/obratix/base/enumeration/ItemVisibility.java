/*
 * Three visibility states an item can carry: IGNORED, FAVORITE or NONE.
 */
package hu.obratix.base.enumeration;

public enum ItemVisibility {
    IGNORED, FAVORITE, NONE
}
