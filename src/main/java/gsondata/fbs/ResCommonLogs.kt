/*
 * Response shape with only a processing time and a status.
 */
package gsondata.fbs

data class ResCommonLogs(
        val processing_time: Int,
        val status: ResponseStatus
)
