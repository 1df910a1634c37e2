// Stand-in for the Kakao SDK (not served by any registry): the user and token models the app reads.
package com.kakao.sdk.user.model

data class User(val id: Long?, val kakaoAccount: Account?)

data class Account(val email: String?, val profile: Profile?)

data class Profile(val nickname: String?, val profileImageUrl: String?)

data class AccessTokenInfo(val id: Long?, val expiresIn: Long)
