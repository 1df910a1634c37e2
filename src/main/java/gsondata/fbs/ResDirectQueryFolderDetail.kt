/*
 * Response wrapping processing time, status and one ResDirectOrderDetail detail result.
 */
package gsondata.fbs

data class ResDirectQueryFolderDetail(
        val processing_time: Int,
        val status: ResponseStatus,
        val forder_detail_result: ResDirectOrderDetail
)
