/*
 * Holds invoice figures, a BankAccountInfo and a BizInfo in mutable fields; as a plain class it
 * compares by reference.
 */
package gsondata.fbs

class TaxInvoiceInfo(
    var tax_invoice_id : Int,
    var publish_date : String,
    var approve_num : String,
    var supply_price : Int,
    var vat : Int,
    var total_price : Int,
    var message : String,
    var issue_type: Int,
    var deposit_account: BankAccountInfo,
    var shipper_info: BizInfo
)
