/*
 * Pairs processing_time and ResponseStatus with a list of TmsSeriesEvent values.
 */
package gsondata.fbs

data class ResQueryTmsSeriesEvent (val processing_time : Int,
                                   val status : ResponseStatus,
                                   val tmsSeriesEvents : List<TmsSeriesEvent>)
