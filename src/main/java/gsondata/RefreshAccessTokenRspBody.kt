/*
 * Maps a token response through SerializedName keys: the access token, its expiry value, the token
 * type and a current-time value.
 */
package gsondata

import com.google.gson.annotations.SerializedName

data class RefreshAccessTokenRspBody (
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("accessTokenExpiresIn")
    val accessTokenExpiresIn: Long,
    @SerializedName("tokenType")
    val tokenType: String,
    @SerializedName("currentTime")
    val currentTime: Long
)
