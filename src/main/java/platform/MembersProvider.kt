/*
 * Declares how functions by name, constructors, supertypes and nested class names are obtained for
 * a class descriptor. EmptyMembersProvider is an implementation that reports none of them.
 */
package platform

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.c0_2

interface MembersProvider {
	fun getFunctions(
		name: Name,
		classDescriptor: ClassDescriptor
	): Collection<p0_2>

	fun getConstructors(classDescriptor: ClassDescriptor): Collection<d_2>

	fun getSupertypes(classDescriptor: ClassDescriptor): Collection<c0_2>

	fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

	/**
	 * Returns an empty list from every method whatever the arguments, so any class seen through it
	 * has no functions, constructors, supertypes or nested names.
	 */
	object EmptyMembersProvider : MembersProvider {
		override fun getFunctions(
			name: Name,
			classDescriptor: ClassDescriptor
		): Collection<p0_2> = emptyList<p0_2>()

		override fun getConstructors(classDescriptor: ClassDescriptor): Collection<d_2> =
			emptyList<d_2>()

		override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<c0_2> = emptyList<c0_2>()

		override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList<Name>()
	}
}
