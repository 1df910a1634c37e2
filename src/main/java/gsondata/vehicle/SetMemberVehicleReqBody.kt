/*
 * Request body of vehicle settings: seven string options, then loadingboxLen as Double and
 * loadablePaletteCnt as Int.
 */
package gsondata.vehicle

data class SetMemberVehicleReqBody(
    val vehicleType: String,
    val drivingOpt: String,
    val truckSize: String,
    val stowageWeight: String,
    val stowageType: String,
    val stowageType2: String,
    val stowageOpt: String,
    val loadingboxLen: Double,
    val loadablePaletteCnt: Int
)
