/*
 * Holds an integer code paired with a message string as an immutable value.
 */
package gsondata

data class Error(val code: Int, val message: String)
