package gsondata.fbs

/**
 * Shares many fields with ForderCompleteInfo and adds the actual collection date, actual alight
 * date and prepayment flag. The same rules apply: identity equality, and non-null vars with no
 * defaults.
 */
class ForderCompleteInfoSimple(
    var forder_id : Long,
    var forder_delivery_state : Int, //해당 탁송의 탁송 상태값
    //시간값
    var forder_assign_datetime : String,
    var expected_date_to_collect_money:String, //수금 예정일자
    var actual_date_to_collect_money:String, //수금 실제일자
    var collecting_money_state : Int, //수금의뢰 상태값(0: 수금의뢰 전, 1: 수금의뢰 후, 2: 수금의뢰 확인)
    var tax_invoice_state : Int, //세금계산서 상태값(0: 발행의뢰 전, 1: 발행의뢰 후, 2: 발행 확인)
    var accept_certi_state : Int, //인수증 상태값(0: 업로드 전, 1: 업로드 후, 2: 업로드 확인(X))
    var loading_loc_addr : String,
    var alight_loc_addr : String,
    var freight_charge : Int,
    var commission : Int,
    var freight_charge_shipper : Int,
    var prepayment_flag : Int, //선수금 구분플래그: 0/1/2/3->착불, 즉납, 계산서, 신용 선납, 4/5/6/7->착불, 즉납, 계산서, 신용 후납
    //추가정보
    var actual_alight_date: String, //실제 하차일자
    var order_registry_type: Int //오더 등록 타입: 일반(0), 사용자정의(1), 임시오더생성(2), 수동오더생성(3), 다중·등록 오더(4)
)
