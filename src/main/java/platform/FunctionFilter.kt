/*
 * Decides for each class whether a function descriptor is visible. AllowAll keeps every function,
 * while ExcludeAnnotated hides those annotated with the PlatformDependent name.
 */
package platform

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2

interface FunctionFilter {
	fun isVisible(
		classDescriptor: ClassDescriptor,
		functionDescriptor: p0_2
	): Boolean

	object AllowAll : FunctionFilter {
		override fun isVisible(
			classDescriptor: ClassDescriptor,
			functionDescriptor: p0_2
		) = true
	}

	/**
	 * Uses only the function's annotations and does not consult the class.
	 */
	object ExcludeAnnotated : FunctionFilter {
		override fun isVisible(
			classDescriptor: ClassDescriptor,
			functionDescriptor: p0_2
		) = !functionDescriptor.annotations.hasAnnotation(platformDependentFqName)
	}
}
