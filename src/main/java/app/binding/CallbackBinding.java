/*
 * Type annotation recorded in class files but not visible through runtime reflection; it carries a
 * class, defaulting to Void.class, and a method name, defaulting to empty.
 */
package app.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface CallbackBinding {
    public Class<?> ofClass() default Void.class;

    public String callMethod() default "";
}
