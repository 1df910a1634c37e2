/*
 * Holds the filter and sort settings for one search, built in a single constructor call; as a
 * plain class rather than a data class, it gets no generated equals, hashCode, copy or toString.
 */
package gsondata.fbs

/**
 * The first seventeen properties are var and can be reassigned later; the last four are val,
 * though their ArrayList contents can still change.
 */
class SearchOption(
    var search_cate: String,
    var sort_priority: String,
    var max_count: Int,
    var radian_current_pos_loading: Int,    // 출발지와 현재위치 사이의 반경거리
    var radian_target_pos_loading: Int,     // 출발지와 도착지 사이의 반경거리
    var loading_date: String,               // 출발일
    var alight_date: String,                // 도착일
    var pay_type: String,
    var multi_loading: String,
    var min_charge: Int,                    // 최소 요금
    var min_price_per_km: Int,              // 최소 km당 단가
    var weight: List<String>,                              // 톤수
    var vehicle_type_list: List<String>,
    var fav_area_loading: List<String>,
    var fav_area_alight: List<String>,
    var fav_area_code_loading: List<Int>,
    var fav_area_code_alight: List<Int>,

    val exclusion_word_list: ArrayList<String>,
    val map_loc_coord: ArrayList<List<Double>>,
    val order_only_today: Int,
    val multi_order_registry_type: ArrayList<Int>
)
