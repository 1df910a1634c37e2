/*
 * Holds a status and two integer results; instances compare by identity.
 */
package gsondata.fbs

class ResRoutingTripCount(
    val processing_time: Int,
    val status: ResponseStatus,
    val rptrip_count: Int,
    val event_result: Int
)
