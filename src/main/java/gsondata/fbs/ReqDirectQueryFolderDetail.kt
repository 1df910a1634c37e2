package gsondata.fbs

// 직접화물 상세 조회
data class ReqDirectQueryFolderDetail(
    val member_info: MemberBaseInfo,
    val OrderID: Int,
)
