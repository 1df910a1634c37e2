/*
 * Request body that pairs the member's base info with updated static vehicle info.
 */
package gsondata.fbs

data class UpdateVehicleStaticInfoReqBody (
    val member_info:  MemberBaseInfo,
    val vehicle_sinfo: VehicleStaticInfo
)
