/*
 * Marks a type with the ObjectSerializer class it should use. The marker is kept at run time, so
 * it can be read by reflection.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    /**
     * When not given, the value is the ObjectSerializer interface itself.
     */
    Class<? extends ObjectSerializer> with() default ObjectSerializer.class;
}
