/*
 * Holds only an integer processing_time and a ResponseStatus, nothing else.
 */
package gsondata.fbs

data class ResSaveActualDriveInfo (val processing_time : Int,
                                   val status : ResponseStatus)
