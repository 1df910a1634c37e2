/*
 * Immutable response body with processing_time, a ResponseStatus and a non-null Int
 * message_type_list.
 */
package gsondata.fbs

data class QueryPushMessageTypeResBody(
    val processing_time: Int,
    val status: ResponseStatus,
    val message_type_list: List<Int>
) {
}
