/*
 * Mutable entry with the same location fields as ReqCommentCountInfo but no nested list.
 */
package gsondata.fbs

class ReqCommentCountSubInfo (
    var request_list_seq: Int,
    var poiID: Int,
    var addrCode: String,
    var nAddrStr: String,
    var jibunStr: String
)
