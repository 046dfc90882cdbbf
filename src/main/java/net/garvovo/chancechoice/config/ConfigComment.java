/*
 * Runtime-retained field annotation whose value ConfigScreen reads by reflection as the key for
 * that field's label.
 */
package net.garvovo.chancechoice.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigComment {
	String value();
}
