/*
 * Holds an integer processing_time and a ResponseStatus; equality compares both.
 */
package gsondata.fbs

data class ResSaveRpInfo    (val processing_time :  Int,
                             val status : ResponseStatus)
