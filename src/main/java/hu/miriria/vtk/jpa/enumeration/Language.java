/*
 * Has two locale-style constants whose names pair a language code with a country code.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum Language{
    hu_HU,
    en_GB
}
