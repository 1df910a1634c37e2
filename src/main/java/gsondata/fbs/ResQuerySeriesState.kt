/*
 * Immutable response reporting status plus integer counts of undelivered and new series.
 */
package gsondata.fbs

data class ResQuerySeriesState(
        val processing_time: Int,
        val status: ResponseStatus,
        val undelivered_series_count : Int,
        val new_series_count : Int) {
}
