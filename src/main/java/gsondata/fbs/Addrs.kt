/*
 * Immutable value holding two address strings, each paired with its own number string; equality
 * compares all four.
 */
package gsondata.fbs

data class Addrs(
	val naddr: String,
	val naddrNo: String,
	val oaddr: String,
	val oaddrNo: String
)
