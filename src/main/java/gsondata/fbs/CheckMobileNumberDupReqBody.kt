/*
 * Request body that carries an mtruck_id and the mobile_number to check for duplicates.
 */
package gsondata.fbs

data class CheckMobileNumberDupReqBody(
    val mtruck_id: Long,
    val mobile_number: String
)
