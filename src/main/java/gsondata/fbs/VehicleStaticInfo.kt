package gsondata.fbs

/**
 * Only vehicle_number_type and the two string lists may be null. vehicle_home_addr and
 * vehicle_home_coord are var, so they can be reassigned after construction.
 */
class VehicleStaticInfo(
    val vehicle_number_type: String?, // 차량번호 구분 P:번호판, C:차대번호
    val vehicle_operation_type_list: List<String>?,  // B2B,B2C
    val vehicle_size    : String, // 차량 톤수
    val loadable_weight : Int, // 차량 적재 가능 중량
    val loadingbox_len  : Float, // 차량 적재함 길이
    val loadable_palette_cnt : Int, // 최대 팔레트 적재가능 장수
    val vehicle_type    : String, // 차량 유형
    val vehicle_type_detail : String, // 차량 유형 상세
    val loadingbox_type_list: List<String>?, // 적재함 유형 리스트
    var vehicle_home_addr: String, // 운전자 주소(~시까지만 구분)
    var vehicle_home_coord: List<Double>, // 운전자 설정 지정지 좌표
    val vehicle_home_poi_id : Int,
    val vehicle_home_addrcode:String,
    val vehicle_home_entry_coord: List<Double>, // 운전자 설정 지정지 차량정차위치
)
