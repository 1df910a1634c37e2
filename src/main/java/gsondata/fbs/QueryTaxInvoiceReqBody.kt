/*
 * Immutable request body pairing a MemberBaseInfo with a forder_id Long, compared by value.
 */
package gsondata.fbs

data class QueryTaxInvoiceReqBody (
    val member_info : MemberBaseInfo,
    val forder_id : Long
    ) {
}
