package gsondata.vehicle

/**
 * The member's vehicle in the member-vehicle query, with the fields MgrConfig's mVehicleInfo keeps.
 */
data class Vehicle(
    val vehicleType: Int,
    val drivingOpt: Int,
    val truckSize: Int,
    val stowageWeight: Float,
    val stowageType: Int,
    val stowageType2: String,
    val stowageOpt: Int,
    val loadingboxLen: Float,
    val loadablePaletteCnt: Int
)
