/*
 * Immutable response body pairing a processing time and tax invoice approval number with a
 * ResponseStatus.
 */
package gsondata.fbs

data class ReqCancelTaxInvoiceResBody(
    val processing_time: Int,
    val tax_invoice_approve_num: String,
    val status: ResponseStatus
)
