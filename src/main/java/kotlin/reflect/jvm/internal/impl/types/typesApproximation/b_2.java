/*
 * Holds two arrays, indexed by Variance ordinal, that turn each Variance into a small case number;
 * any constant not listed keeps the array default of 0.
 */
package kotlin.reflect.jvm.internal.impl.types.typesApproximation;

import kotlin.reflect.jvm.internal.impl.types.Variance;

// Ordinal lookup tables for when-expressions over Variance.
public final class b_2 {
    public static final int[] $EnumSwitchMapping$0 = new int[Variance.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Variance.INVARIANT.ordinal()] = 1;
        Variance inVariance = Variance.IN_VARIANCE;
        $EnumSwitchMapping$0[inVariance.ordinal()] = 2;
        Variance outVariance = Variance.OUT_VARIANCE;
        $EnumSwitchMapping$0[outVariance.ordinal()] = 3;
        // The second table leaves out INVARIANT, so INVARIANT maps to 0 here, while IN_VARIANCE
        // gives 1 and OUT_VARIANCE gives 2.
        $EnumSwitchMapping$1 = new int[Variance.values().length];
        $EnumSwitchMapping$1[inVariance.ordinal()] = 1;
        $EnumSwitchMapping$1[outVariance.ordinal()] = 2;
    }
}
