/*
 * Immutable request body pairing a MemberBaseInfo with a forder_id Long; both are required.
 */
package gsondata.fbs

data class QueryInfoForWritingTaxInvoiceReqBody(
    val member_info : MemberBaseInfo,
    val forder_id : Long
) {
}
