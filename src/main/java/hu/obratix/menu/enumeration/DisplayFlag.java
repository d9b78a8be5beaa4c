/*
 * Named flags, each a hide_ or show_ switch for menu display.
 */
package hu.obratix.menu.enumeration;

public enum DisplayFlag {
    hide_favorites,
    hide_poi_name,
    hide_document_detail,
    show_comment_button,
    show_institution
}
