/*
 * Request body naming the caller through member base info and one forder by its Long id.
 */
package gsondata.fbs

data class QueryForderCompleteInfoReqBody(val member_info:MemberBaseInfo,
                                          val forder_id:Long)
