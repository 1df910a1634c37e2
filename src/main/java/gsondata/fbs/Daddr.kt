/*
 * Immutable value pairing an rmnumber string with an addrnm string; two instances are equal when
 * both match.
 */
package gsondata.fbs

data class Daddr(
	val rmnumber: String,
	val addrnm: String
)
