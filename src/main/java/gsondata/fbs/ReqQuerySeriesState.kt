/*
 * Same two fields as the series query record, but a separate type.
 */
package gsondata.fbs

data class ReqQuerySeriesState(
    val request_id: String?,
    val member_info: MemberBaseInfo)
