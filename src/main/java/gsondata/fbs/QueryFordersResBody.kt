/*
 * Immutable paged response listing forder_results with totals, next-request hints and exclusion
 * words.
 */
package gsondata.fbs

/**
 * exclusion_word_list is a mutable ArrayList, and val fixes only the reference.
 */
data class QueryFordersResBody (
        val processing_time: Int,
        val status: ResponseStatus,
        val query_forder_response_id: String,
        val forder_results: List<ForderQueryResults>,
        val page: Int,
        val total_item_count: Int,
        val next_req_time: String,
        val next_req_count: Int,
        val rec_noti_condition: ForderRecNotiCondition,
        val exclusion_word_list: ArrayList<String>
)
