/*
 * Request body that sends a MemberBaseInfo, a forder_id and an integer collecting_money_state code
 * together.
 */
package gsondata.fbs

data class ChangeCollectingMoneyStateReqBody(
    val member_info: MemberBaseInfo,
    val forder_id: Long,
    val collecting_money_state: Int
)
