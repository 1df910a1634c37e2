/*
 * Immutable response payload with status, timing, one forder's details and an mtruck_id.
 */
package gsondata.fbs

data class QueryForderDetailResBody(
        val processing_time: Int,
        val status :ResponseStatus,
        val forder_info: ForderDetailInfo,
        val mtruck_id: Long
)
