/*
 * Declares a class with no fields or methods.
 */
package hu.obratix.poll.enumeration;

public class PollDisplayMode {
}
