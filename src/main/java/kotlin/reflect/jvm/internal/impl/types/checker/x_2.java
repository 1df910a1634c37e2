/*
 * Declares five boolean checks: a and c take two c0_2 values plus a w_2 context, b takes two x0_2
 * values, d takes a c0_2 and a z0_2, and e takes two c0_2 values with no context.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.c0_2;
import kotlin.reflect.jvm.internal.impl.types.x0_2;
import kotlin.reflect.jvm.internal.impl.types.z0_2;

import org.jetbrains.annotations.NotNull;

public interface x_2 {
    boolean a(@NotNull c0_2 first, @NotNull c0_2 second, @NotNull w_2 context);

    boolean b(@NotNull x0_2 first, @NotNull x0_2 second);

    boolean c(@NotNull c0_2 first, @NotNull c0_2 second, @NotNull w_2 context);

    boolean d(@NotNull c0_2 first, @NotNull z0_2 second);

    boolean e(@NotNull c0_2 first, @NotNull c0_2 second);
}
