/*
 * Mutable holder of business-license fields; equality is by reference, since it is not a data
 * class.
 */
package gsondata.fbs

class BizLicenseDocument(
	var biz_lic_state:Int,
	var biz_number:String,
	var biz_name:String,
	var biz_ceo_name:String,
	var biz_address:String,
	var biz_state:String,
	var biz_type:String,
	var biz_items:String,
	var picture_path:String
){
}
