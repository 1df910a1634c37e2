/*
 * Log request pairing an event key and member info with a free-form Gson JsonObject payload.
 */
package gsondata.fbs

import com.google.gson.JsonObject

data class ReqCommonLogs(
    val event_key: String,
    val member_info: MemberBaseInfo,
    val event_log_data: JsonObject
)
