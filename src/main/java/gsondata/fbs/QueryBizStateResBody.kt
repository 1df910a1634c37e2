/*
 * Response payload with processing time, status and an integer state code.
 */
package gsondata.fbs

data class QueryBizStateResBody(
    val processing_time: Int,
    val status: ResponseStatus,
    val biz_state: Int
)
