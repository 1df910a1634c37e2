/*
 * Class-retained type annotation whose required value names an enum class; having no default,
 * every use must supply it.
 */
package app.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EnumBinding {
    public Class<? extends Enum<?>> value();
}
