/*
 * Immutable request value: the first three fields of ApplyAssignForderReqBody, without charge,
 * vehicle type or weight.
 */
package gsondata.fbs

data class CancelAssignForderReqBody(
        val member_info: MemberBaseInfo,
        val forder_id: Long,
        val vehicle_dinfo: VehicleDynamicInfo
)
