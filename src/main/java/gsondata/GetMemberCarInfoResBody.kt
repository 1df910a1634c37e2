/*
 * Response carrying a CarInfo as clientConfig, plus a result code and message.
 */
package gsondata

data class GetMemberCarInfoResBody(
    val clientConfig: CarInfo,
    val resultCode: String,
    val resultMessage: String
){
}
