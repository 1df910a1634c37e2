/*
 * Immutable data class pairing a response with its forder_id and target_log_seq.
 */
package gsondata.fbs

data class LogisticsMessageSendBody(
        val response: String,
        val forder_id: String,
        val target_log_seq: String
)
