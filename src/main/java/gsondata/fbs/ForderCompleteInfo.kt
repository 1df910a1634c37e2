package gsondata.fbs

/**
 * A plain class rather than a data class, so instances compare by identity and get no generated
 * copy or toString. Every property is a non-null var with no default, so every value must be
 * supplied. Dates and times stay as unparsed strings, and the three state fields use the 0, 1, 2
 * codes noted beside them.
 */
class ForderCompleteInfo(
    var forder_id : Long,
    var forder_delivery_state : Int, //해당 탁송의 탁송 상태값
    var expected_date_to_collect_money:String, //수금 예정일자
    //상태값
    var collecting_money_state : Int, //수금의뢰 상태값 (0: 수금의뢰 전, 1: 수금의뢰 후, 2: 수금의뢰 최종완료)
    var tax_invoice_state : Int, //세금계산서 상태값 (0: 발행의뢰 전, 1: 발행의뢰 후, 2: 발행의뢰 최종완료)
    var accept_certi_state : Int, //인수증 상태값 (0: 업로드 전, 1: 업로드 후, 2: 업로드 최종완료 (미사용))
    var bank_account_state: Int, //탁송번호에 대한 계좌등록여부
    //인수증 정보
    var thumbnail_url_accept_certi : List<String>, //인수증 원격 URL 리스트
    var thumbnail_url_uploading : List<String>,
    var thumbnail_url_uploading_sign : String,
    var thumbnail_url_alight : List<String>,
    var thumbnail_url_alight_sign : String,
    //전자세금계산서
    var tax_invoice : TaxInvoiceInfo,
    //시간값
    var forder_assign_datetime : String, //탁송등록 일시
    var actual_loading_datetime:String,     // 차량 적재 실제 일시
    var actual_alight_datetime:String,      // 차량 하차 실제 일시
    //지역값
    var loading_loc_addr : String,
    var alight_loc_addr : String,
    //기타 주문 정보
    var duration : Int,
    var distance : Int,
    var loading_method : String,
    var alight_method : String,
    var vehicle_type : String,
    var vehicle_weight : String,
    var pay_type : String,
    var freight_info : String,
    var freight_charge : Int,
    var commission : Int,
    var freight_charge_shipper : Int,
    var roundtrip : Int,
    var shipper_note : String, //기사 특이사항
    //추가정보
    var multi_loading : String, //다권적재 여부
    var order_registry_type : Int, //오더 등록 타입: 일반(0), 사용자정의(1), 임시오더생성(2), 수동오더생성(3), 다중·등록 오더(4)
    var is_enable_shipper_phone_num : Boolean,
    var shipper_phone_num : String,
    var shipper_manager_phone_num : String
)
