/*
 * Response pairing processing time and status with a ResDirectReRegist detail result.
 */
package gsondata.fbs

data class ResDirectForderReregist(
        val processing_time: Int,
        val status: ResponseStatus,
        val forder_detail_result: ResDirectReRegist
)
