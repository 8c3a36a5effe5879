/*
 * A runtime-retained field annotation giving the property name under which SystemConfiguration.xml
 * sets that field; value has no default, so each use must supply it.
 */
package belmevo.app.fundamental.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field that SystemConfiguration.xml may set, under this name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PropertyName {
    String value();
}
