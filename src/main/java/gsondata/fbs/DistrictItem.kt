package gsondata.fbs

/**
 * This is not a data class, so two items with the same district_code are still unequal.
 */
class DistrictItem (
    var level: Int,				// 레벨
    var lv1_name: String,		// 1레벨 이름 , 서울특별시
    var lv2_name: String,		// 2레벨 이름 , 강동구
    var district_code: Int		// 지역 코드
)
