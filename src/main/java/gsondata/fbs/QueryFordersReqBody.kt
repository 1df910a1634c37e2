/*
 * Immutable paged query request in which member_info alone may be null and every other property is
 * required.
 */
package gsondata.fbs

data class QueryFordersReqBody(
    val member_info: MemberBaseInfo?,
    val search_option: SearchOption,
    val owner_vehicle_info: OwnerVehicleInfo,
    val vehicle_dinfo: VehicleDynamicInfo,
    val req_time_lastest: Long,
    val req_time_current: Long,
    val page: Int,
    val count_per_page: Int,
    val query_type: String
)
