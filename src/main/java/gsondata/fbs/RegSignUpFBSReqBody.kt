/*
 * Immutable pairing of an integer type with an ssaid string.
 */
package gsondata.fbs

data class RegSignUpFBSReqBody(
    val type : Int,
    val ssaid : String
)
