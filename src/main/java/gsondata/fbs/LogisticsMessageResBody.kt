/*
 * Immutable message record: an Int event code, message text and two String ids.
 */
package gsondata.fbs

data class LogisticsMessageResBody(
    val event_code: Int,        // 이벤트 코드
    val message: String,        // 메시지
    val forder_id: String,
    val target_log_seq: String
)
