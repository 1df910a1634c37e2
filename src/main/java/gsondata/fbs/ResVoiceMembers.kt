package gsondata.fbs

//음성톡 멤버 스위치 컨트롤
data class ResVoiceMembers(
        val receive_mtruck_id_count:Int,
        val processing_time: Int,
        val status: ResponseStatus
)
