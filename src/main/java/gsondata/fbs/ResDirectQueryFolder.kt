/*
 * Response holding processing time, status, count info and a DirectForderResult list.
 */
package gsondata.fbs

import java.util.ArrayList

data class ResDirectQueryFolder(
        val processing_time: Int,
        val status: ResponseStatus,
        val count_info: DirectCountInfo,
        val forder_results: ArrayList<DirectForderResult>
)
