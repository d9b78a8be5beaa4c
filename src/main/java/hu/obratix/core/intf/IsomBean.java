/*
 * Generic bean with an id of type T; IDocument fixes T to Long.
 */
package hu.obratix.core.intf;

public interface IsomBean<T> {
	
	public T getId();
	
	public void setId(T id);

}
