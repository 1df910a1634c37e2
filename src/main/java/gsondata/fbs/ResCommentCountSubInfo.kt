/*
 * Holds the same fields as the parent entry but has no nested list. Its internal constructor means
 * only this module can build one.
 */
package gsondata.fbs

class ResCommentCountSubInfo{
 var request_list_seq : Int
 var poiID : Int = 0
 var addrCode : String
 var nAddrStr : String
 var jibunStr : String
 var total_count: Int
 internal constructor(request_list_seq: Int, poiID: Int, addrCode: String, nAddrStr: String,
		      jibunStr: String, total_count: Int){
  this.request_list_seq = request_list_seq
  this.poiID = poiID
  this.addrCode = addrCode
  this.nAddrStr = nAddrStr
  this.jibunStr = jibunStr
  this.total_count = total_count
 }

}
