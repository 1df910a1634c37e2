/*
 * Response for a tax invoice query, carrying processing time, shipper id, invoice details and a
 * status, each declared non-null.
 */
package gsondata.fbs

data class QueryTaxInvoiceResBody(val processing_time: Int, //处理时长
                             val shipper_id: Int,   //shipper ID
                             val tax_invoice_info: TaxInvoiceInfo,
                             val status: ResponseStatus)
