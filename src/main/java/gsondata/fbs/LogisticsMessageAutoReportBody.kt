/*
 * Immutable pair of Strings, response and status info, with data-class value equality.
 */
package gsondata.fbs

data class LogisticsMessageAutoReportBody(
    val response: String,
    val status_info: String
)
