// Stand-in for the Naver login SDK (not served by any registry): the profile the app reads.
package com.navercorp.nid.profile.data

data class NidProfileResponse(val profile: NidProfile?)

data class NidProfile(
    val id: String?,
    val email: String?,
    val nickname: String?,
    val profileImage: String?,
    val age: String?,
    val gender: String?,
    val name: String?,
    val birthday: String?
)
