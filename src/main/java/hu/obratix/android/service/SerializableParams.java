/*
 * Empty serializable class used as the parameter type held by RestCall.
 */
package hu.obratix.android.service;

import java.io.Serializable;

public class SerializableParams implements Serializable {

    private static final long serialVersionUID = -2672047355740221727L;

}
