/*
 * Groups the listener interfaces through which request results come back to callers instead of
 * being returned. Every callback pairs an onResponse with an onFailure that takes a nullable error
 * string. DefaultInterface adds a third path for an error reply, and SearchProcessInterface is the
 * only member that also declares the request itself, answering through its nested callback.
 */
package kr.cyretro.atlantruck.model.retrofit

import gsondata.Search_Result
import gsondata.fbs.ResBody
import gsondata.fbs.ResCommentCount
import gsondata.fbs.ResDirectQueryFolder
import gsondata.fbs.ResDirectQueryFolderDetail
import gsondata.fbs.ResDirectReRegist

/**
 * Serves only as a namespace; it holds no state and is never needed as an instance.
 */
class RetrofitInterface {

    interface DirectOrderQueryFolderInterface {
        fun onResponse(response: ResDirectQueryFolder)
        fun onFailure(errString: String?)
    }

    interface DirectQueryFolderDetailInterface {
        fun onResponse(response: ResDirectQueryFolderDetail)
        fun onFailure(errString: String?)
    }

    interface DirectOrderReregistInterface {
        fun onResponse(response: ResDirectReRegist)
        fun onFailure(errString: String?)
    }

    /**
     * onResponse carries no payload here, while an error reply arrives already parsed as ResBody
     * rather than as a string.
     */
    interface DefaultInterface {
        fun onResponse()
        fun onResErrorBody(body: ResBody)
        fun onFailure(errString: String?)
    }

    interface SearchProcessInterface {

        interface SearchProcessCallback {
            fun onResponse(response: Search_Result)
            fun onFailure(err: String?)
        }

        /**
         * Returns nothing; implementations deliver the Search_Result or an error string through
         * callback.
         */
        fun searchProcess(
            searchWord: String,
            region: String,
            pageNo: Int,
            pageSize: Int,
            sortType: Int,
            filterType: Int,
            categoryType: Int,
            startDate: String,
            endDate: String,
            distance: Int,
            timestamp: Long,
            minLevel: Int,
            maxLevel: Int,
            lane: Int,
            roadName: String,
            regionCode: String,
            startHour: Int,
            endHour: Int,
            weekday: Int,
            memo: String,
            option: Int,
            callback: SearchProcessCallback
        )
    }

    // 댓글 삭제
    interface CommentDeleteCallback {
        /**
         * result may be null, so listeners must handle onResponse(null).
         */
        fun onResponse(result: String?)
        fun onFailure(err: String?)
    }

    interface CommentCountCallback {
        fun onResponse(response: ResCommentCount)
        fun onFailure(err: String?)
    }
}
