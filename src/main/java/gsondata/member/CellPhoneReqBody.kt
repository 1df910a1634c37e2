/*
 * Request body carrying ssaid, cellphone and authno, all as non-null strings.
 */
package gsondata.member

data class CellPhoneReqBody(
    val ssaid: String,
    val cellphone: String,
    val authno: String
)
