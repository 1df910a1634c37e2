/*
 * Bundles member, vehicle and search data with pick parameters, earlier forder_results and
 * push_log_seq into one immutable request.
 */
package gsondata.fbs

/**
 * The generated equals compares member_info and owner_vehicle_info by reference, because those are
 * plain classes.
 */
data class PickFordersReqBody(
        val member_info : MemberBaseInfo,

        val pick_type: Int,
        val search_option: SearchOption,
        val owner_vehicle_info: OwnerVehicleInfo,
        val vehicle_dinfo: VehicleDynamicInfo,
        val pick_forder_id: Long,
        val pick_forder_rank: Int,
        val query_forder_response_id: String,
        val routed_flag: Int,
        val vehicle_speed: Int,

        val forder_results: List<ForderQueryResults>,
        val push_log_seq: Long
)
