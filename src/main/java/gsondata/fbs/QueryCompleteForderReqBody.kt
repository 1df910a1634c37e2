/*
 * Request payload holding member info, a date range as strings, two filter values and paging
 * values.
 */
package gsondata.fbs

data class QueryCompleteForderReqBody(
    val member_info: MemberBaseInfo,
    val search_start_date: String,
    val search_end_date: String,
    val collecting_money_state: Int,
    val pay_type: String,
    val page_num: Int,
    val count_per_page: Int
)
