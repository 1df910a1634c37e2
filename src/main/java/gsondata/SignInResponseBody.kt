/*
 * Models a sign-in response whose JSON wraps every user field under the key "user". Gson maps each
 * property through its @SerializedName key, so renaming a Kotlin property leaves the JSON mapping
 * unchanged.
 */
package gsondata

import com.google.gson.annotations.SerializedName

data class SignInResponseBody(
    @SerializedName("user")
    val user: User
) {
    /**
     * Nested so that its fields are read from the object under "user" rather than from the top
     * level of the response.
     */
    data class User(
        @SerializedName("userUnique")
        val userUnique: String,
        @SerializedName("userDisplayId")
        val userDisplayId: String,
        @SerializedName("signinLoc")
        val signinLoc: String,
        @SerializedName("accessToken")
        val accessToken: String,
        @SerializedName("accessTokenExpiresIn")
        val accessTokenExpiresIn: Long,
        @SerializedName("refreshToken")
        val refreshToken: String,
        @SerializedName("refreshTokenExpiresIn")
        val refreshTokenExpiresIn: Long,
        @SerializedName("tokenType")
        val tokenType: String,
        @SerializedName("currentTime")
        val currentTime: Long,
        @SerializedName("isInAppFree")
        val isInAppFree: Boolean,
        @SerializedName("regDate")
        val regDate: String
    )
}
