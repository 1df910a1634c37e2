/*
 * Stores the member-vehicle response in MgrConfig. It sets isOwner first. For owners it then
 * copies the vehicle's truck fields, updates the load weight and pushes the configuration through
 * SetJNIConfiguration; for non-owners it writes default values. The callback gets true whenever a
 * body arrived, and false on an HTTP error, an empty body or a transport failure.
 */
package kr.cyretro.atlantruck.ssoManager

import gsondata.vehicle.GetMemberVehicleResBody
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleInfoCallback(
    private val callback: (Boolean) -> Unit
) : Callback<GetMemberVehicleResBody> {
    override fun onFailure(call: Call<GetMemberVehicleResBody>, t: Throwable) {
        callback(false)
    }

    override fun onResponse(call: Call<GetMemberVehicleResBody>, response: Response<GetMemberVehicleResBody>) {
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()
            MgrConfig.getInstance().isOwner = body!!.isOwner

            if (MgrConfig.getInstance().isOwner) {
                MgrConfig.getInstance().mVehicleInfo.vehicleType = body.vehicle.vehicleType
                MgrConfig.getInstance().mVehicleInfo.drivingOpt = body.vehicle.drivingOpt
                MgrConfig.getInstance().mVehicleInfo.truckSize = body.vehicle.truckSize
                MgrConfig.getInstance().mVehicleInfo.stowageWeight = body.vehicle.stowageWeight
                MgrConfig.getInstance().mVehicleInfo.stowageType = body.vehicle.stowageType
                MgrConfig.getInstance().mVehicleInfo.stowageType2 = body.vehicle.stowageType2
                MgrConfig.getInstance().mVehicleInfo.stowageOpt = body.vehicle.stowageOpt
                MgrConfig.getInstance().mVehicleInfo.loadingboxLen = body.vehicle.loadingboxLen
                MgrConfig.getInstance().mVehicleInfo.loadablePaletteCnt = body.vehicle.loadablePaletteCnt
                // Runs after every field is copied, so the load weight and the JNI configuration
                // see the new stowageWeight and the other values.
                MgrConfig.getInstance().setTruckLoadWeight(MgrConfig.getInstance().mVehicleInfo.stowageWeight)
                MgrConfig.getInstance().SetJNIConfiguration()

            } else {
                // Non-owners get -1 for type, size, weight and stowage type, 0 for the options and
                // an empty stowageType2. loadingboxLen and loadablePaletteCnt are not reset and
                // keep their earlier values.
                MgrConfig.getInstance().mVehicleInfo.vehicleType = -1
                MgrConfig.getInstance().mVehicleInfo.drivingOpt = 0
                MgrConfig.getInstance().mVehicleInfo.truckSize = -1
                MgrConfig.getInstance().mVehicleInfo.stowageWeight = -1f
                MgrConfig.getInstance().mVehicleInfo.stowageType = -1
                MgrConfig.getInstance().mVehicleInfo.stowageType2 = ""
                MgrConfig.getInstance().mVehicleInfo.stowageOpt = 0
            }

            callback(true)
        } else
            callback(false)
    }

}
