/*
 * Chains a successful sign-in step into a member-vehicle request, sent to MgrConfig's dynamic host
 * with the signed-in user's authorization. If the step failed, the request is skipped and false is
 * reported.
 */
package kr.cyretro.atlantruck.ssoManager

import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import network.ApiClientFactory

internal class VehicleInfoLoader(
    private val callback: (Boolean) -> Unit
) : Function2<Boolean, Int, Unit> {
    override fun invoke(result: Boolean, errCode: Int) {
        if (result) {
            val endPoint = MgrConfig.getInstance().getDynamicHost()
            ApiClientFactory.create(endPoint).getMemberVehicle(SingleSignOnManager.getInstance().signUserInfo.authorization)
                .enqueue(VehicleInfoCallback(callback))
        } else {
            callback(false)
        }
    }
}
