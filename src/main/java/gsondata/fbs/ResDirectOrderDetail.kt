package gsondata.fbs

/**
 * A plain class, not a data class, so no equals, hashCode, copy or toString is generated and two
 * instances compare by identity. freight_charge is the only var, so the charge is the one field
 * that can be reassigned after construction.
 */
class ResDirectOrderDetail(
        val order_seq: Int, // 오더번호
        val registry_date: String, // 등록날짜
        val loading_loc_addr: String, // 상차지
        val loading_loc_addr_detail: String, // 상차지 상세주소
        val loading_loc_coord: List<Double>, // 상차지 좌표
        val alight_loc_addr: String, // 하차지 주소
        val alight_loc_addr_detail: String, // 하차지 상세주소
        val alight_loc_coord: List<Double>, // 하차지 좌표
        val status: String, //오더 상태
        val pay_type: String, // 결제 방법
        var freight_charge: Int, // 운임료
        val goods: String, // 상품정보
        val memo: String, // 추가 메모
        val shipper_manager_telephone: String, // 담당자 전화번호

        val is_enable_modify: Boolean, // 수정 가능 여부
        val loading_method: String, //상차 방법
        val alight_method: String, //하차 방법
        val loading_date: String, //상차날짜
        val loading_time: String, //상차시간
        val alight_date: String, //하차날짜
        val alight_time: String, //하차시간

        val vehicle_type: String, // 차량 타입
        val vehicle_weight: String, // 차량 무게
        val multi_loading: String, // 혼적 여부

        val rp_segment: RpSegment, // rp구분

        val driver_info: DriverInfo // 기사 정보
)
