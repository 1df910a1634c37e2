package gsondata.fbs

/**
 * This is a plain class, not a data class, so it has no generated equals, copy or toString.
 */
class ResCancelMembershipIsReady(
    val processing_time: Int,
    val status: ResponseStatus,
    val ready_status: Int, // 0: OK, -1: Not ready, -2: More deposit, -3: OTP Vaild Failed
    val ready_status_reason: String,    // ready_status가 -로 내려갈 때, 그 사유, -1일 때만 있음
    val ds_avail_status: DepositServiceStatus
)
