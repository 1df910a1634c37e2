/*
 * Immutable request payload asking about one forder_id, with member, vehicle and home-coordinate
 * data attached.
 */
package gsondata.fbs

data class QueryForderDetailReqBody (
    val member_info: MemberBaseInfo,
    val forder_id: Long,
    val vehicle_dinfo: VehicleDynamicInfo,
    val owner_vehicle_info: OwnerVehicleInfo,
    val vehicle_home_coord: List<Double>,
    val query_type: String
)
