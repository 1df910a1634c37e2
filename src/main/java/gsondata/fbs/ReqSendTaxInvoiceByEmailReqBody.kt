package gsondata.fbs

/**
 * The email address is a plain String with no format check here.
 */
data class ReqSendTaxInvoiceByEmailReqBody(
    val member_info: MemberBaseInfo,
    val tax_invoice_id: Int, //tax_invoice_id :전송할 세금계산서 아이디
    val email_to_get_tax_invoice: String //String :이메일 주소
)
