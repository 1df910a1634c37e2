package gsondata.fbs

//위치공유 정보 설정
data class ResUpdateShareInfo(
    val processing_time: Int,
    val status: ResponseStatus,
    val loc_share_key: String
)
