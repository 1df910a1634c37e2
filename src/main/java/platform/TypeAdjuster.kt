/*
 * Declares a hook that may replace a computed type for a given ClassId. Identity returns the type
 * unchanged.
 */
package platform

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.k0_2

interface TypeAdjuster {
	fun adjustType(
		classId: ClassId,
		computedType: k0_2
	): k0_2

	object Identity : TypeAdjuster {
		override fun adjustType(
			classId: ClassId,
			computedType: k0_2
		): k0_2 = computedType
	}
}
