/*
 * Immutable response pairing processing time and status with a read-only list of Series.
 */
package gsondata.fbs

import kr.cyretro.atlantruck.tsp.struct.Series

data class ResQuerySeries(
        val processing_time: Int,
        val status: ResponseStatus,
        val series: List<Series>
) {
}
