/*
 * Lists the two feed channel kinds, ARTICLE and MESSAGE.
 */
package hu.obratix.feed.enumeration;

public enum FeedChannelType {
	ARTICLE, MESSAGE
}
