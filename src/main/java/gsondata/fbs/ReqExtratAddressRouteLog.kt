package gsondata.fbs

// 제목 : 경로 주소 요청
data class ReqExtratAddressRouteLog(
    val member_info: MemberBaseInfo,
    val route_log_key: Int,
    val route_address: String,
    val route_coord: List<Double>
)
