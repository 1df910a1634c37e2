/*
 * Pairs a processing_time and ResponseStatus with a list of TmsRegDriverEvent values.
 */
package gsondata.fbs

data class ResQueryTmsRegDriverEvent (val processing_time : Int,
                                      val status : ResponseStatus,
                                      val tmsRegDriverEvents : List<TmsRegDriverEvent>)
