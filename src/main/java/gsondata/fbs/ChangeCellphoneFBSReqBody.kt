/*
 * Request body that pairs a cellphone string with an ssaid string, both read-only and non-null in
 * Kotlin.
 */
package gsondata.fbs

data class ChangeCellphoneFBSReqBody(
    val cellphone: String,
    val ssaid: String
)
