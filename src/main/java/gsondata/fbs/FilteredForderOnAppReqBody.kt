/*
 * Request that sends member info with push, filter and close types and two sequence numbers.
 */
package gsondata.fbs

data class FilteredForderOnAppReqBody(
    val member_info: MemberBaseInfo,
    val push_type: String ,
    val filter_type: Int,
    val close_type: Int,
    val order_seq: Long,
    val rec_log_seq: Long
)
