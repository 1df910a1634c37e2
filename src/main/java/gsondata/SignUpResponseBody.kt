package gsondata

import d6.c_2

data class SignUpResponseBody(
    @c_2("result")
    val result: Result
) {
    /**
     * Shadows gsondata.Result inside this class, with the same two fields.
     */
    data class Result(
        @c_2("code")
        val code: Int,
        @c_2("message")
        val message: String
    )
}
