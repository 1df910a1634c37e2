/*
 * Bundles member info, a Long forder_id and an expected_date string.
 */
package gsondata.fbs

data class RegExpectedDateToCollectMoneyReqBody(
    val member_info : MemberBaseInfo,
    val forder_id : Long,
    val expected_date : String
)
