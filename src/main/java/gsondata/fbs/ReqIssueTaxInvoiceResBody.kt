package gsondata.fbs

// 제목 : 전자 세금계산서 발행 응답
data class ReqIssueTaxInvoiceResBody(
    val processing_time: Int,
    val tax_invoice_approve_num: String,
    val status: ResponseStatus
)
