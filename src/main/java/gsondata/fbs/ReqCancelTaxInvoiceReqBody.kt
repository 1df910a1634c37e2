/*
 * Carries member info, a Long forder_id, and integer tax_invoice_id and reason_for_cancel.
 */
package gsondata.fbs

data class ReqCancelTaxInvoiceReqBody(
    val member_info : MemberBaseInfo,
    val forder_id : Long,
    val tax_invoice_id : Int,
    val reason_for_cancel : Int
)
