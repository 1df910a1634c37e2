/*
 * Mutable entry identifying a location by sequence number, poiID and address strings, with nested
 * ReqCommentCountSubInfo entries.
 */
package gsondata.fbs

import java.util.ArrayList

class ReqCommentCountInfo (
    var request_list_seq: Int,
    var poiID: Int,
    var addrCode: String,
    var nAddrStr: String,
    var jibunStr: String,
    var sub_request_comment_info_list: ArrayList<ReqCommentCountSubInfo>
)
