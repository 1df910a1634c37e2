/*
 * Holds one comment-count entry plus a nested list of sub-entries that share the same fields. The
 * single constructor sets every property.
 */
package gsondata.fbs

import java.util.ArrayList

class ResCommentCountInfo{
    // 일반 공개 게시판 코멘트 조회 수
    var request_list_seq : Int
    /**
     * The constructor always overwrites this default of 0.
     */
    var poiID : Int = 0
    var addrCode : String
    var nAddrStr : String
    var jibunStr : String
    var total_count: Int

    //내 글 코멘트 조회 수
    var sub_response_comment_info_list: ArrayList<ResCommentCountSubInfo>

    /**
     * Keeps the passed list itself, so later changes to that list show here.
     */
    constructor(request_list_seq: Int, poiID: Int, addrCode: String, nAddrStr: String, jibunStr: String,
                total_count: Int, sub_response_comment_info_list: ArrayList<ResCommentCountSubInfo>){
        this.request_list_seq = request_list_seq
        this.poiID = poiID
        this.addrCode = addrCode
        this.nAddrStr = nAddrStr
        this.jibunStr = jibunStr
        this.total_count = total_count
        this.sub_response_comment_info_list = sub_response_comment_info_list
    }
}
