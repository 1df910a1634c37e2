/*
 * Immutable value for one link: id and direction strings, plus integer spendtime and speed.
 */
package gsondata.fbs

data class Links(
	val linkid: String,
	val linkdir: String,
	val spendtime: Int,
	val speed: Int
)
