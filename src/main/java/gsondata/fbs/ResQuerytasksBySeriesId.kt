/*
 * Pairs an integer processing_time and a ResponseStatus with the OptimizedTask list held in tasks.
 */
package gsondata.fbs

import kr.cyretro.atlantruck.tsp.struct.OptimizedTask

data class ResQuerytasksBySeriesId (val processing_time :  Int,
                                    val status : ResponseStatus,
                                    val tasks : List<OptimizedTask>
                                          )
