package gsondata.fbs

//임시신고 건수 read
data class ResTempReportCount(
    val processing_time: Int,
    val status: ResponseStatus,
    val temp_report_count: Int
)
