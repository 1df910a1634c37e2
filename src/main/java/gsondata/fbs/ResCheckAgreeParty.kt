package gsondata.fbs

/**
 * The flag is an Int, not a Boolean, so compare it against 1.
 */
data class ResCheckAgreeParty(
	val processing_time: Int,
	val status: ResponseStatus,
	val is_agree_party: Int		// 1: 권한 있음, 0: 권한 없음
)
