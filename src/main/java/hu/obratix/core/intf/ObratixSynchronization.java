/*
 * Runtime-retained annotation for classes or fields, so it can be read by reflection. Its two
 * flags, synchronizable and toUser, both default to true.
 */
package hu.obratix.core.intf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ObratixSynchronization {
	
	public boolean synchronizable() default true;
	
	public boolean toUser() default true;

}
