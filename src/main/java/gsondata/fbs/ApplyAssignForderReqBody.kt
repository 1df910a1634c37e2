/*
 * Immutable request value; the data class derives equals, hashCode, copy and toString from all six
 * fields.
 */
package gsondata.fbs

data class ApplyAssignForderReqBody(
        val member_info: MemberBaseInfo,
        val forder_id: Long,
        val vehicle_dinfo: VehicleDynamicInfo,
        val freight_charge: Int,
        val forder_vehicle_type: String,
        val forder_vehicle_weight: String
)
