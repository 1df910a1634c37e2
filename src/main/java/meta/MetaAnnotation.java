package meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks an annotation type (app.marker.MemberMarker carries it).
 */
@Documented
@Target(ElementType.ANNOTATION_TYPE)
public @interface MetaAnnotation {
}
