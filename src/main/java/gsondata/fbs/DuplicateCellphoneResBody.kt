/*
 * Response holding a nullable duplicate flag and a nullable error; either may be absent.
 */
package gsondata.fbs

data class DuplicateCellphoneResBody(
   val isduplicate : Boolean?,
   val error: gsondata.Error?
)
