package gsondata.fbs

//트럭별 경로 생성 횟수 read
data class RptripCountByMtruckReqBody(
    val mtruck_id: Long,
    val navi_user_id: Long,
    val reg_date: String
)
