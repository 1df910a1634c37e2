/*
 * Immutable holder for a processing time, a status, two detail records, and two thumbnail URL
 * lists, each list paired with one sign string.
 */
package gsondata.fbs

/**
 * Each property is a non-null val, and the three trailing Int codes have no range checks.
 */
data class QueryAssignForderDetailResBody (  
      val processing_time : Int,
      val status : ResponseStatus,
      val forder_detail_info : ForderDetailInfo,
      val assign_forder_added_info : MyAssignForderAddedInfo,
      val thumbnail_url_uploading : List<String>,
      val thumbnail_url_uploading_sign : String,
      val thumbnail_url_alight : List<String>,
      val thumbnail_url_alight_sign : String,
      val tax_invoice_state : Int,
      val accept_certi_state : Int,
      val order_registry_type : Int

)
