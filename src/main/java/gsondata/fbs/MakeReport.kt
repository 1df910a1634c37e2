package gsondata.fbs

/**
 * Which point fields apply depends on report_method: 1 uses start_point and end_point, 2 uses
 * end_point, 3 uses stopovers.
 */
class MakeReport(
    val mtruck_id: Long,
    val report_status: Int, // 0 : 신고시점 // 2 : 임시저장
    val report_type: Int, // 1 : 즉시 신고 //2. 배차신고 //3. 이동예약 신고
    val report_method: Int, // 1 : 직접 입력 신고 // 2 : 목적지 검색 // 3 : 경유지 검색
    val contents: String,
    val start_point: AddressPoint, // 직접 입력 신고
    val report_point: List<Double>, // 기사 현재위치 (경도, 위도)
    val end_point: AddressPoint, // 직접 입력 신고, 목적지 검색
    val stopovers: ArrayList<AddressPoint>, // 경유지 검색
    val driver_setting: driverSetting,
    val navi_user_id: Long
)
