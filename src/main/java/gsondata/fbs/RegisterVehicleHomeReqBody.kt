/*
 * Request body pairing member_info with the vehicle home address, coord, poi_id, addrcode and
 * entry coord.
 */
package gsondata.fbs

data class RegisterVehicleHomeReqBody (
    val member_info: MemberBaseInfo,
    val vehicle_home_addr: String,
    val vehicle_home_coord: List<Double>,
    val vehicle_home_poi_id: Long,
    val vehicle_home_addrcode: String,
    val vehicle_home_entry_coord: List<Double>
)
