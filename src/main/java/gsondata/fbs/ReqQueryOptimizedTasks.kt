/*
 * Immutable record holding only a nullable request id and member info.
 */
package gsondata.fbs

data class ReqQueryOptimizedTasks(
    val request_id: String?,
    val member_info: MemberBaseInfo)
