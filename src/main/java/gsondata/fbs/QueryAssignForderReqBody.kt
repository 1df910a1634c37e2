/*
 * Request payload holding member info, a date range as strings, vehicle info and paging values.
 */
package gsondata.fbs

data class QueryAssignForderReqBody(
    val member_info: MemberBaseInfo,
    val search_start_date : String,
    val search_end_date : String,
    val owner_vehicle_info: OwnerVehicleInfo,
    val page_num: Int,
    val count_per_page: Int
)
