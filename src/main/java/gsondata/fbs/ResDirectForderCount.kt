package gsondata.fbs

// 제목 : 직접 운송 주문 미배차 건수 응답
data class ResDirectForderCount(
    val processing_time: Int,
    val status: ResponseStatus,
    val unassigned_forder_count_result: UnassignedForderCountResult?
) {
    data class UnassignedForderCountResult(
        val unassigned_forder_count: Int
    )
}
