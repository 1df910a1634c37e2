/*
 * Returns first unless null, else second; both null throws NullPointerException "defaultObj".
 */
package scanner.helpers;

import java.util.Objects;

public final class DefaultValues
{
    public static Object firstNonNull(Object first, Object second) {
        return first != null ? first : Objects.requireNonNull(second, "defaultObj");
    }
}
