/*
 * Holds the annotation name that FunctionFilter.ExcludeAnnotated checks to hide functions.
 */
package platform

import kotlin.reflect.jvm.internal.impl.name.FqName

val platformDependentFqName: FqName = FqName("kotlin.internal.PlatformDependent")
