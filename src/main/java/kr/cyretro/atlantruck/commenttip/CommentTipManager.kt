/*
 * Holds a lazily created singleton and shared companion state for destination tips, and sends
 * three requests to the FBS server through Retrofit: a push request for a place to write a tip
 * about, a tip count request for a list of places, and a delete request. Each request returns
 * early while the sign-on manager reports the server busy, reads FbsManager's memberInfo with !!
 * so it must already be set, and runs its blocking call on an IO coroutine. register must set
 * locInfo before commentPush runs, because commentPush reads it. commentPushSeq holds the server's
 * reply until reset restores -1.
 */
package kr.cyretro.atlantruck.commenttip

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log

import gsondata.fbs.ReqCommentCount
import gsondata.fbs.ReqCommentCountInfo
import gsondata.fbs.ReqCommentCountSubInfo
import gsondata.fbs.ReqCommentDelete
import gsondata.fbs.ReqCommentItemPush
import gsondata.fbs.ReqCommentPush
import gsondata.fbs.ResBody
import gsondata.fbs.ResCommentCount
import gsondata.fbs.ResCommentPush

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO

import retrofit2.Call

class CommentTipManager {

    companion object{

        /**
         * Volatile so that a thread reading instance outside the lock in getInstance sees a fully
         * built object.
         */
        @Volatile
        private var instance: CommentTipManager? = null

        var enabled: Boolean = false

        var locInfo: LOCINFO = LOCINFO()

        var coordX = 0.0
        var coordY = 0.0

        var commentCount = 0

        /**
         * -1 means no push sequence has been received; commentPush sets it on success and reset
         * restores it.
         */
        var commentPushSeq = -1

        var searchText = "검색"

        var locTitle: String = ""
        var newAddress: String = ""
        var jibun: String = ""
        var addrCode: String = ""
        var poiName: String = ""


        /**
         * Keeps the goal of a finished drive as the place to write a tip for, and asks the server
         * to push the tip request for it (commentPush reads locInfo).
         */
        fun register(goal: LOCINFO) {
            locInfo = goal
            getInstance().commentPush()
        }

        /**
         * Double-checked locking: the first read skips the lock once an instance exists, and the
         * second read inside synchronized keeps two racing threads from both constructing one.
         */
        fun getInstance(): CommentTipManager {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: CommentTipManager().also {
                            instance = it
                        }
                }
        }
    }


    fun commentPush() {
        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return
        }

        // Every field comes from locInfo, so without a prior register the request is built from a
        // default LOCINFO().
        val reqCommentItemPush = ReqCommentItemPush(
            locInfo.m_nPoiID,
            locInfo.m_nAddrecode,
            locInfo.m_szNewAddress,
            locInfo.m_szJibun
        )
        val reqCommentPush = ReqCommentPush(
            FbsManager.getInstance().memberInfo!!,
            reqCommentItemPush,
            locInfo.m_szLocTitle,
            locInfo.m_nPoiCoordX,
            locInfo.m_nPoiCoordY
        )

        val call: Call<ResCommentPush> =
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).commentPush(
                SingleSignOnManager.getInstance().signUserInfo
                    .authorization, "v1", reqCommentPush
            )
        // execute blocks the thread, so the call runs on Dispatchers.IO and commentPush returns
        // before any reply arrives.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    commentPushSeq = body!!.comment_push_seq
                } else {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Log.d(
                            "CommentTipLog",
                            "write_comment_push_api 실패 :: " +
                                    response.raw().code.toString() + " / " + response.raw().message
                        )
                    }
                }
            } catch (e: Exception) {
                // Network or parse errors are printed only; no caller is told.
                e.printStackTrace()
            }
        }
    }

    /**
     * numberStart is the index of the space after tipText, so both spans begin at the space. With
     * a 3-char tipText, a 1-char countText and count 12, pillText has 7 chars: the color span
     * covers 3..7 (space, digits, suffix) and the bold span covers 3..6 (space and digits). With
     * count 0 there is no color, but " 0" is still bold.
     */
    fun buildCommentCountText(count: Int): Spannable {
        val tipText = AtlanSmart.getStringRes(R.string.tip)
        val countText = AtlanSmart.getStringRes(R.string.tip_count)
        val pillText = "$tipText $count$countText"

        val spannable = SpannableString(pillText)

        val numberStart = tipText.length
        val numberEnd = pillText.length

        // 건수가 있을 때만 건수 부분에 강조색 적용
        if (count > 0) {
            spannable.setSpan(
                ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_main1)),
                numberStart,
                numberEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 숫자 부분은 bold 처리
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            numberStart,
            numberEnd - countText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Clears only the address fields, the coordinates and commentPushSeq; locInfo, commentCount,
     * enabled and searchText keep their values.
     */
    fun reset() {
        locTitle = ""
        newAddress = ""
        jibun = ""
        addrCode = ""
        poiName = ""

        commentPushSeq = -1

        coordX = 0.0
        coordY = 0.0
    }

    /**
     * Sends one entry per place, tagged with its list index i, plus sub-entrance entries tagged
     * with j. The callback is called on the IO thread, or never if the server is busy.
     */
    fun requestCommentCount(locInfos: ArrayList<LOCINFO>, commentCountCallback: RetrofitInterface.CommentCountCallback) {
        if (SingleSignOnManager.getInstance().isServerStateBusy) {
            return
        }
        val reqCommentCountinfoList= ArrayList<ReqCommentCountInfo>()
        for(i in locInfos.indices){
            val reqCommentCountSubInfoList = ArrayList<ReqCommentCountSubInfo>()
            // The sub list stays empty when m_nSubTotCnt is 0 or less, even if m_SubEntPois has
            // entries.
            if(locInfos[i].m_nSubTotCnt > 0 ){
                for(j in locInfos[i].m_SubEntPois.indices ){
                    reqCommentCountSubInfoList.add( ReqCommentCountSubInfo(j,
                        locInfos[i].m_SubEntPois[j].m_nPoiID,
                        locInfos[i].m_SubEntPois[j].m_nAddrecode,
                        locInfos[i].m_SubEntPois[j].m_szNewAddress,
                        locInfos[i].m_SubEntPois[j].m_szJibun
                    ) )
                }
            }

            reqCommentCountinfoList.add( ReqCommentCountInfo( i,
                locInfos[i].m_nPoiID,
                locInfos[i].m_nAddrecode,
                locInfos[i].m_szNewAddress,
                locInfos[i].m_szJibun,
                reqCommentCountSubInfoList )
            )
        }


        val reqCommentCount = ReqCommentCount( FbsManager.getInstance().memberInfo!!, reqCommentCountinfoList)
        val call: Call<ResCommentCount> =
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).getCommentCount(
                SingleSignOnManager.getInstance().signUserInfo
                    .authorization, "v1", reqCommentCount
            )
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = call.execute()
                val resCommentCount = response.body()
                if (response.isSuccessful) {
                    // onResponse needs all three: HTTP success, status code 0 and a non-empty info
                    // list. Code 0 with an empty list goes to onFailure with code 0. A null body
                    // makes the !! throw, which the catch reports as the exception failure.
                    if (resCommentCount?.status!!.code == 0 && !resCommentCount!!.response_comment_info_list.isEmpty()) {
                        commentCountCallback.onResponse(response.body()!!)
                    }
                    else{
                        commentCountCallback.onFailure("목적지댓글 가져오기 실패 :: ${resCommentCount!!.status
                            .code} / ${resCommentCount.status.message}")
                    }
                } else {
                    commentCountCallback.onFailure("목적지댓글 가져오기 통신 실패 :: ${response.raw()
                        .code} / ${response.raw().message}")
                }
            } catch (e: Exception) {
                commentCountCallback.onFailure("목적지댓글 가져오기 통신 실패 Exception ")
                e.printStackTrace()
            }
        }
    }

    /**
     * On HTTP success onResponse gets a text with the server's status code and message, whatever
     * that code is. Status code checks are left to the callback, which runs on the IO thread.
     */
    fun requestCommentDelete(poiID: Int, callback: RetrofitInterface.CommentDeleteCallback) {
        if (SingleSignOnManager.getInstance().isServerStateBusy) return

        val reqBody = ReqCommentDelete(FbsManager.getInstance().memberInfo!!, poiID)
        val call: Call<ResBody> =
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).deleteCommentCount(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1", reqBody
            )
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = call.execute()
                val data = response.body()
                if (response.isSuccessful) {
                    callback.onResponse("목적지댓글 삭제 :: ${data!!.status.code} / ${data.status.message}")
                } else {
                    callback.onFailure("목적지댓글 삭제 통신 실패 :: ${response.raw().code} / ${response.raw().message}")
                }
            } catch (e: Exception) {
                // Unlike the other requests, the exception is neither printed nor included in the
                // message.
                callback.onFailure("목적지댓글 삭제 통신 실패 1Exception ")
            }
        }
    }
}
