/*
 * Mutable holder of ten non-null business and contact strings; as a plain class it has no
 * data-class equality or copy.
 */
package gsondata.fbs

class BizInfo (
    var biz_number: String,
    var biz_name: String,
    var biz_ceo_name: String,
    var biz_address: String,
    var biz_type: String,
    var biz_items: String,
    var email_addr: String,
    var phone_num: String,
    var fax_num: String,
    var postal_addr: String
)
