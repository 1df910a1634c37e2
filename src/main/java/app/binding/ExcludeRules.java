/*
 * Class-retained type annotation with two nested annotations: Marker, which has no members and
 * applies to types, and Exclude, which applies to types and methods and lists annotation classes,
 * empty by default.
 */
package app.binding;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ExcludeRules {
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE})
    @interface Marker {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD})
    @interface Exclude {
        Class<? extends Annotation>[] exclude() default {};
    }
}
