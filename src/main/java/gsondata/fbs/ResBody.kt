/*
 * Shared response shape; unlike the other responses here, processing_time is a Double.
 */
package gsondata.fbs

data class ResBody(val processing_time: Double,
                   val status: ResponseStatus
)
