/*
 * Serializable description of a REST call: the intent action, its parameter object and the
 * RestService subclass that handles it, all fixed at construction and exposed through getters.
 */
package hu.obratix.android.service;

import java.io.Serializable;

/**
 *
 * @param <S> Service.
 */
public abstract class RestCall<S extends RestService> implements Serializable {

    private static final long serialVersionUID = 4576141211744382754L;

    private final String action;
    private final SerializableParams params;
    /**
     * Class objects are serializable, so keeping the class rather than a service instance keeps
     * RestCall serializable.
     */
    private final Class<S> serviceClass;

    public RestCall(final String action, //
            final SerializableParams params, //
            final Class<S> serviceClass //
    ) {
        this.action = action;
        this.params = params;
        this.serviceClass = serviceClass;
    }

    /**
     * @return the action
     */
    public String getAction() {
        return action;
    }

    /**
     * @return the params
     */
    public SerializableParams getParams() {
        return params;
    }

    /**
     * @return the serviceClass
     */
    public Class<S> getServiceClass() {
        return serviceClass;
    }

}
