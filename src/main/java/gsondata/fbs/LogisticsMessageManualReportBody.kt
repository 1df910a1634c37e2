package gsondata.fbs

/**
 * Unlike the auto report, this one carries the chosen route plus its distance and eta as whole
 * numbers.
 */
data class LogisticsMessageManualReportBody(
    val response: String,
    val route: Int,
    val distance: Int,           // 경로 거리
    val eta: Int                 // 경로 소요시간
)
