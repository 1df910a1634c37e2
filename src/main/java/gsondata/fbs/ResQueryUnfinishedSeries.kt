/*
 * Pairs an integer processing_time and a ResponseStatus with a list of Series values.
 */
package gsondata.fbs

import kr.cyretro.atlantruck.tsp.struct.Series

data class ResQueryUnfinishedSeries (val processing_time :  Int,
                               val status : ResponseStatus,
                               val series : List<Series>
                                     )
