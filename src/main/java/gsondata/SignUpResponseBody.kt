/*
 * Reads a code and message nested under the JSON key "result"; inside this class, that nested
 * Result shadows gsondata.Result.
 */
package gsondata

import com.google.gson.annotations.SerializedName

data class SignUpResponseBody(
    @SerializedName("result")
    val result: Result
) {
    data class Result(
        @SerializedName("code")
        val code: Int,
        @SerializedName("message")
        val message: String
    )
}
