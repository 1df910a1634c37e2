/*
 * Read-only holder of a poiID and three address strings, as a plain class without data-class
 * equality.
 */
package gsondata.fbs

class ReqCommentItemPush (
    val poiID: Int,
    val addrCode: String,
    val nAddrStr: String,
    val jibunStr: String
)
