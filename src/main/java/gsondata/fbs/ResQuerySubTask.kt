/*
 * Pairs a processing_time and ResponseStatus with a list of SubTask values.
 */
package gsondata.fbs

import kr.cyretro.atlantruck.tsp.struct.SubTask

data class  ResQuerySubTask  (val processing_time :  Int,
                              val status : ResponseStatus,
                              val sub_tasks : List<SubTask>)
