/*
 * Enumerates the four kinds a brand can be classified as.
 */
package hu.obratix.poi.enumeration;

public enum BrandType {
    ORGANIZATION, PRODUCT, COUPON, OTHER;
}
