/*
 * Pairs a nullable request id and member info with an integer task id.
 */
package gsondata.fbs

data class ReqQuerySubTask(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val task_id: Int)
