/*
 * Defines orderings that carry stable ids. A constant can be found from its id through a map
 * filled once at class load, or from its exact name by scanning all constants.
 */
package hu.miriria.vtk.jpa.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public enum OrderingType {
	DISTANCE(1),
	NEWEST(2),
	SHORTEST(3);
	
	/**
	 * Fills the map in the static block below, one entry per constant keyed by getId. If two
	 * constants shared an id, the later one would replace the earlier.
	 */
	private static final Map<Integer, OrderingType> lookup = new HashMap<Integer, OrderingType>();

    static {
        for(OrderingType s : EnumSet.allOf(OrderingType.class))
            lookup.put(s.getId(), s);
    }
	
	private final int id;
	
	private OrderingType(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * Returns null when no constant has the id. For example, getById(2) gives NEWEST and
	 * getById(4) gives null.
	 */
	public static OrderingType getById(int code) {
		return lookup.get(code);
	}
	
	/**
	 * The match is case-sensitive, so "newest" returns null. A null or unknown name also gives
	 * null instead of an exception.
	 */
	public static OrderingType getByName(final String s) {
		OrderingType result = null;
		Iterator it = EnumSet.allOf(OrderingType.class).iterator();
		
		while (it.hasNext()) {
			OrderingType ot = (OrderingType) it.next();
			if (ot.name().equals(s)) {
				result = ot;
				break;
			}
		}
		
		return result;
	}
}
