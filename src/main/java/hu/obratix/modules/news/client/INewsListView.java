/*
 * Marker interface for the news list screen; declares no methods.
 */
package hu.obratix.modules.news.client;

public interface INewsListView {

}
