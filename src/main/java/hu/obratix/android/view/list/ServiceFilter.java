/*
 * Serializable async filter that describes a remote request: the RestService class, an action
 * string and a title, with an optional id, list type and category. Because it is Serializable it
 * can travel as an intent extra, and because it is an AsyncFilter the model reports itself as
 * async. The presenter casts the filter to this type and passes it to FilterOperations.
 */
package hu.obratix.android.view.list;

import hu.obratix.android.service.RestService;

import java.io.Serializable;

@Deprecated
public class ServiceFilter implements Serializable, AsyncFilter {

    private static final long serialVersionUID = 5223603741540417588L;
    private String title;
    private String action;
    /**
     * The REST service class the request is sent to, together with the action string.
     */
    private Class<? extends RestService> serviceClass;
    /**
     * Filled from the rootMenuId constructor argument.
     */
    private Long listItemId;
    /**
     * Untyped; it must hold a serializable value, or serializing the filter throws
     * NotSerializableException.
     */
    private Object listType;
    private String category;

    /**
     * Each constructor sets only the fields it takes; the rest stay null.
     */
    public ServiceFilter(
    		Class<? extends RestService> serviceClass,
    		String action, String title) {
        this.title = title;
        this.action = action;
        this.serviceClass = serviceClass;
    }

    public ServiceFilter(
    		Class<? extends RestService> serviceClass,
    		String action, String title, String category, Object listType) {
        this.title = title;
        this.action = action;
        this.serviceClass = serviceClass;
        this.category = category;
        this.listType = listType;
    }


    public ServiceFilter(
    		Class<? extends RestService> serviceClass,
    		String action, String title, Long rootMenuId) {
        this.title = title;
        this.action = action;
        this.serviceClass = serviceClass;
        this.listItemId = rootMenuId;
    }

    public ServiceFilter(
    		Class<? extends RestService> serviceClass,
    		String action, String title, Long rootMenuId, Object listType) {
        this.title = title;
        this.action = action;
        this.serviceClass = serviceClass;
        this.listItemId = rootMenuId;
        this.listType = listType;
    }


    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

	public Class<? extends RestService> getServiceClass() {
		return serviceClass;
	}

	public void setServiceClass(Class<? extends RestService> serviceClass) {
		this.serviceClass = serviceClass;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Long getListItemId() {
		return listItemId;
	}

	public void setListItemId(Long listItemId) {
		this.listItemId = listItemId;
	}

	public Object getListType() {
		return listType;
	}

	public void setListType(Object listType) {
		this.listType = listType;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}


}
