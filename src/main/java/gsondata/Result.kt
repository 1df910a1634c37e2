/*
 * Holds an integer code with its message, compared by value as a data class.
 */
package gsondata

data class Result(

    val code: Int,
    val message: String
)
