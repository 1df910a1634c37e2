/*
 * Holds request_id, member info and two integer fields, reg_state and map_type.
 */
package gsondata.fbs

data class ReqAerialMapLog (
    val request_id: String,
    val member_info: MemberBaseInfo,
    val reg_state: Int,
    val map_type: Int

)
