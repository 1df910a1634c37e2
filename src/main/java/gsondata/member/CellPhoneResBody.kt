/*
 * Response body pairing the isCellphone flag and cellphone with a nullable result and error.
 */
package gsondata.member

import gsondata.Error
import gsondata.Result

internal data class CellPhoneResBody(
    val isCellphone: Boolean,
    val cellphone: String,
    val result: Result?,
    val error: Error?
)
