package gsondata.fbs

/**
 * The datetimes stay raw strings, with no parsing or format check done here.
 */
class DepositServiceStatus(
    val service_status: Int,			// 서비스 이용 상태 코드
    val check_start_datetime: String,		// 시작 시간
    val check_end_datetime: String		// 완료 시간
)
