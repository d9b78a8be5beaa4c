/*
 * Lists four discount kinds as plain constants, with no ids or fields.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum DiscountType {

    FIXED_VALUE,
    GROUP,
    PRODUCT,
    PRE_PAID,
}
