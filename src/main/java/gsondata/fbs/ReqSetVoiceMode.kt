package gsondata.fbs

/**
 * voice_mode is 0 for the default avatar and 1 for the custom voice. Other ints are not rejected
 * here.
 */
data class ReqSetVoiceMode(
    val member_info: MemberBaseInfo,
    val voice_mode: Int //아바타 음성출력 타입(0 기존 아바타 1 커스텀 아바타 성우)

)
