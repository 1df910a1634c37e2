/*
 * Response body where cellphone, email and error are all nullable, so any may be absent.
 */
package gsondata.member

import gsondata.Error

internal data class MemberPrivacyResBody(
    val cellphone: String?,
    val email: String?,
    val error: Error?
)
