package hu.obratix.modules.event.client;

/**
 * Empty marker type implemented by the event list screen.
 */
public interface IEventListView {

}
