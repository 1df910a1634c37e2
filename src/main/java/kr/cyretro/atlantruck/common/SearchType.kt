package kr.cyretro.atlantruck.common

/**
 * 검색 진입 시 구분
 */
enum class SearchType {
    /**
     * Default entry; the other values record which button or registration flow opened search.
     */
    SEARCH_TYPE_NONE,             // 기본(아무것도 아님)
    SEARCH_TYPE_REG_HOME,         // 집 등록
    SEARCH_TYPE_REG_OFFICE,       // 회사 등록
    SEARCH_TYPE_REG_CARGO,        // 물류 등록
    SEARCH_TYPE_EDITBIZ,
    SEARCH_TYPE_BTN_QUICK,        // 빠른검색 버튼
    SEARCH_TYPE_BTN_ROADVIEW,     // 로드뷰 버튼
    SEARCH_TYPE_FARE_INQIURY,     // 운임조회
    SEARCH_TYPE_TSP_START,        // 경유지 최적화 - 출발지
    SEARCH_TYPE_TSP_POINT         // 경유지 최적화 - 경유지
}
