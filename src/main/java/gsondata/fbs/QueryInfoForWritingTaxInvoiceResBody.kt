/*
 * Immutable response body with processing_time, a ResponseStatus and TaxInvoiceInfo, all non-null.
 */
package gsondata.fbs

data class QueryInfoForWritingTaxInvoiceResBody(
    val processing_time : Int,
    val status : ResponseStatus,
    val tax_invoice_info : TaxInvoiceInfo
) {

}
