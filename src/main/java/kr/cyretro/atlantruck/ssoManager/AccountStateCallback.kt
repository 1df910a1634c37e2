/*
 * Publishes a sign-in outcome kept in shared refs. The isValid argument is not read, so both the
 * stored flag and the callback take their values from the refs.
 */
package kr.cyretro.atlantruck.ssoManager

import kotlin.jvm.internal.Ref

internal class AccountStateCallback(
    private val manager: SingleSignOnManager,
    private val ref: Ref.BooleanRef,
    private val callback: (Boolean, Int) -> Unit,
    private val intRef: Ref.IntRef
) : Function1<Boolean, Unit> {
    override fun invoke(isValid: Boolean) {
        // Assigned before the callback runs, so the callback already sees the updated isSignedIn.
        manager.isSignedIn = ref.element
        callback(ref.element, intRef.element)
    }
}
