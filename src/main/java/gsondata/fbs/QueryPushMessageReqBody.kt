/*
 * Immutable request body with member info, start and end date strings, and an Int message_type
 * list.
 */
package gsondata.fbs

data class QueryPushMessageReqBody (
    val member_info : MemberBaseInfo,
    val search_start_date: String,
    val search_end_date: String,
    val message_type: List<Int>
) { }
