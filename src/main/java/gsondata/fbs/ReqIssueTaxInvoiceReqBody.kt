package gsondata.fbs

// 제목 : 전자 세금계산서 발행 요청
data class ReqIssueTaxInvoiceReqBody(
    val member_info: MemberBaseInfo,
    val forder_id: Long,
    val shipper_id: Int,
    val tax_invoice_info: TaxInvoiceInfo
)
