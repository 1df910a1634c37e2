package gsondata.fbs

/**
 * position and dest_coord are unchecked List<Double> values. Distance is in km and duration in
 * seconds, both measured before the gate. send_type 1 means message share and 0 means forward.
 */
data class ReqRegistShareInfo(
    val member_info: MemberBaseInfo,
    val vehicle_number: String, //string :차량 번호 (전화번호와 조합해서 공유하기 쓸때 field값으로 사용)
    val vehicle_type: String, //string :개인차량 (전화번호와 조합해서 공유하기 쓸때 field값으로 사용)
    val phone_number: String, //string :010xxxxxxx (전화번호와 조합해서 공유하기 쓸때 field값으로 사용)
    val position: List<Double>, //Position :공유경로의 시작 위치
    val dest_coord: List<Double>, //CoordWGS84 :공유경로의 목적지 좌표
    val dest_name: String, //string :공유경로의 목적지 주소명
    val distance: Int, //int :공유경로의 출발지부터의 거리 (km, 게이트를 들어서기 전 주행거리)
    val duration: Int, //int :공유경로의 출발지부터의 경과시간(초, 게이트를 들어서기 전 경과시간)
    val send_type: Int, //int :url 공유방식(1=메시지 공유, 0 = 전달하기방식)
    val address_info: ReqCommentItemPush
)
