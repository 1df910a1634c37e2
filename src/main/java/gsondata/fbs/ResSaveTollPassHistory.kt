/*
 * Read-only holder of an integer processing_time and a ResponseStatus, no list.
 */
package gsondata.fbs

data class ResSaveTollPassHistory(val processing_time :  Int,
                                  val status : ResponseStatus)
