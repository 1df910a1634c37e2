package gsondata

import d6.c_2

/**
 * Each annotated key equals its property name, so renaming a property leaves the key unchanged.
 */
data class SignInResponseBody(
    @c_2("user")
    val user: User
) {
    /**
     * The expiry fields and currentTime are Longs, while regDate stays a String.
     */
    data class User(
        @c_2("userUnique")
        val userUnique: String,
        @c_2("userDisplayId")
        val userDisplayId: String,
        @c_2("signinLoc")
        val signinLoc: String,
        @c_2("accessToken")
        val accessToken: String,
        @c_2("accessTokenExpiresIn")
        val accessTokenExpiresIn: Long,
        @c_2("refreshToken")
        val refreshToken: String,
        @c_2("refreshTokenExpiresIn")
        val refreshTokenExpiresIn: Long,
        @c_2("tokenType")
        val tokenType: String,
        @c_2("currentTime")
        val currentTime: Long,
        @c_2("isInAppFree")
        val isInAppFree: Boolean,
        @c_2("regDate")
        val regDate: String
    )
}
