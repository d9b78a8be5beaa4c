/*
 * Lists five client categories as plain constants, with OTHER declared last.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum ClientType {
    
    SELLER,
    PRODUCER,
    SERVICE,
    CUSTOMER_SERVICE,
    OTHER;

}
