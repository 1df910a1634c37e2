/*
 * Callback that, only on success, copies the signed-in member's cellphone into the shared
 * reference; on failure the reference keeps its previous value.
 */
package kr.cyretro.atlantruck.fbs

import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager

class CellphoneFetcher(private val cellphone: Ref.ObjectRef<String>) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            cellphone.element = SingleSignOnManager.instance.memberPrivacy.cellphone
        }
    }
}
