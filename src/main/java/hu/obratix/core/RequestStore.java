/*
 * Keeps a per-thread map of objects by key, created on the first set, so code running on one
 * thread can share values without passing them along.
 */
package hu.obratix.core;

import java.util.Hashtable;

public class RequestStore {
	
	private static final ThreadLocal <Hashtable <String, Object>> store=new ThreadLocal<Hashtable <String,Object>>();
	
	public static Object get(String key) {
		final Hashtable<String, Object> map=store.get();
		// Returns null both when this thread has stored nothing and when the key is absent.
		return (map==null ? null :map.get(key));
	}
	
	public static void set(String key, Object object) {
		Hashtable<String, Object> map=store.get();
		if(map==null) {
			map=new Hashtable<String, Object>();
			store.set(map);
		}
		// Hashtable rejects null keys and values, so storing a null object throws
		// NullPointerException.
		map.put(key, object);
	}
	

}
