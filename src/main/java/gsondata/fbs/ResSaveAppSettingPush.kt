/*
 * Carries just two values: an integer processing_time and a ResponseStatus.
 */
package gsondata.fbs

data class ResSaveAppSettingPush (val processing_time : Int,
                                   val status : ResponseStatus)
