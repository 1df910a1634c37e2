/*
 * Request body sending one email string together with ssaid.
 */
package gsondata.member

data class SetEmailReqBody(
    val ssaid: String,
    val email: String
)
