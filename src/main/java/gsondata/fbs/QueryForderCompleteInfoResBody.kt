/*
 * Response body returning a status and processing time with the completion info of one forder.
 */
package gsondata.fbs

data class QueryForderCompleteInfoResBody(val processing_time:Int,
                                          val status:ResponseStatus,
                                          val forder_complete_info:ForderCompleteInfo )
