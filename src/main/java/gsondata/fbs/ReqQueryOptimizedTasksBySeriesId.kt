/*
 * Adds a non-null series id to the request id and member info.
 */
package gsondata.fbs

data class ReqQueryOptimizedTasksBySeriesId(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val series_id: String)
