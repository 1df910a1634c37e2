/*
 * Code and message carried in the status field of response bodies.
 */
package gsondata.fbs

data class ResponseStatus(
    val code: Int,
    val message: String
)
