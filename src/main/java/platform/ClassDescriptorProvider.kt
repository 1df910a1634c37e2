/*
 * Declares class descriptor lookups: a name check within a qualified name, all descriptors under
 * one, and a nullable lookup by ClassId.
 */
package platform

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassDescriptorProvider {
	fun containsName(fqName: FqName, name: Name): Boolean

	fun getClassDescriptors(fqName: FqName): Collection<ClassDescriptor>

	fun findClass(classId: ClassId): ClassDescriptor?
}
