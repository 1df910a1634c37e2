package gsondata.fbs

// 직접화물 조회
data class ReqDirectQueryFolder(
    val member_info: MemberBaseInfo, // 회원기본 정보
    val search_status: String, // 검색상태 구분자
    val search_start_date: String, // 시작날짜
    val search_end_date: String, // 끝 날짜
    val page_num: Int, // 페이지 번호
    val count_per_page: Int, // 페이지 내용갯수
)
