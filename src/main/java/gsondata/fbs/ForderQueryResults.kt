package gsondata.fbs

/**
 * Unlike ForderItem, rp_segment, profit_distance, estimated_profit and tag are nullable here, so
 * readers must handle null. order_registry_type may also be 3, beyond ForderItem's 0 and 1.
 * insurance and is_urgent are 0/1 flags held as Int.
 */
class ForderQueryResults (
    var seq_id:Int,
    var forder_id:Long,
    var rp_segment:List<RpSegment>?,
    var popup_flag: Int,
    var profit_distance:Int?,
    var estimated_profit:Int?,
    var tag:String?,
    var registry_date:String,//등록 날짜(시간)
    var loading_loc_addr: String, //상차주소
    var loading_loc_addr_alias:String,//상차 주소(별명)
    var alight_loc_addr_alias:String,//하차 주소 (별명)
    var loading_loc_addr_detail:String,//상차 상세주소
    var loading_loc_coord: List<Double>,//상차 좌표 [y,x]로 구성
    var alight_loc_addr:String,//하차주소
    var alight_loc_addr_detail:String,//하차 상세주소
    var alight_loc_coord:List<Double>,//하차 좌표 [y,x]로 구성
    var loading_date: String, //상차 날짜
    var loading_time: String,//상차 시간
    var alight_date: String,//하차 날짜
    var alight_time:String, //하차 시간
    var loading_method:String, //상차형태
    var alight_method:String, //하차형태
    var vehicle_type:String  ,//차량종류
    var vehicle_weight:String,//차량톤수
    var pay_type:String ,//결재방식
    var freight_info: String, //화물 정보 > JSONObject > "weight_type": "패키지 중량", "weight": "약 100kg", "is_pallet": "팔레트", "freight_type": "육류"
    var freight_charge:Int,//운임
    var commission:Int,  // 수수료
    var freight_charge_shipper:Int, //차주 지불 수수료
    var roundtrip: Int,
    var multi_loading:String, // 다중상차 여부
    var order_registry_type:Int,//0이면 일반콜 1이면 즉시콜로 표기 //3이면 전국
    var insurance:Int, //보험 가입 여부 (가입 되면 1, 아니면 0)
    var is_urgent:Int, // 긴급 여부 (긴급 등록이면 1 일반 등록이면 0)
    var rec_flag: Int, //추천화물표시여부
)
