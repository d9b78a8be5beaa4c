package hu.obratix.modules.institution.client;

/**
 * Marker interface.
 */
public interface IContactListView {

}
