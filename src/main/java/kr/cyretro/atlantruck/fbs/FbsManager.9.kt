package kr.cyretro.atlantruck.fbs

import android.app.Activity
import com.google.gson.Gson
import gsondata.fbs.AgreeTosInfo
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.DeliveryStepInfo
import gsondata.fbs.FreightDeliveryLicenseDocument
import gsondata.fbs.LogisticsMessageSendBody
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MyAssignForderAddedInfo
import gsondata.fbs.ReqExternalLinkHistory
import gsondata.fbs.ReqUserPopupOption
import gsondata.fbs.ResBody
import gsondata.fbs.SaveAgreeReceiveAdinfoReqBody
import gsondata.fbs.TaxInvoiceInfo
import gsondata.fbs.UploadDeliveryStepPictureReqBody
import gsondata.fbs.VehicleRegistrationDocument
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.io.IOException
import java.util.Timer
import java.util.concurrent.TimeUnit
import kr.cyretro.atlantruck.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.custom.ErrorLoggingInterceptor
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class FbsManager {
    var selectedIndex: Int = -1
    var currentFolderId: String = ""
    var memberInfo: MemberBaseInfo? = null
    var isFirstRequest: Boolean = true
    var active: Boolean = false
    var isRegistering: Boolean = false
    var lastErrorMessage: String = ""
    var noticeList: ArrayList<String> = ArrayList()
    var searchKeyword: String = ""
    var forderCount: Int = 0
    var carNumber: String = ""
    var phoneNumber: String = ""
    var imagePaths: ArrayList<String> = ArrayList()
    var firstDocumentImage: ByteArray? = null
    var secondDocumentImage: ByteArray? = null
    var bizLicenseDocument: BizLicenseDocument? = null
    var thirdDocumentImage: ByteArray? = null
    var isDocumentChanged: Boolean = false
    var locInfo: LOCINFO? = null
    var statusText: String = ""
    var currentStep: Int = 0
    var isNavigating: Boolean = false
    var assignForderAddedInfo: MyAssignForderAddedInfo? = null
    var pictureUrls: List<String>? = null
    var noticeText: String = ""
    var pictureNames: List<String>? = null
    var pictureComment: String = ""
    var selectedForderType: Int = -1
    var selectedCargoType: Int = -1
    var taxInvoiceInfo: TaxInvoiceInfo? = null
    var bizCount: Int = 0
    var uploadStep: Int = 0
    var regDocument: VehicleRegistrationDocument? = null
    var freightLicenseDocument: FreightDeliveryLicenseDocument? = null
    var tosVersion: String = ""
    var lastLogSeq: String = ""
    var agreeTosList: ArrayList<AgreeTosInfo> = ArrayList()
    var refreshTimer: Timer? = null
    var loadState: LoadState = LoadState.Normal
    var lastErrorCode: Int = -1
    var lastResBody: ResBody? = null
    var unreadCount: Int = 0
    var lastRequestTime: Long = 0
    var isPopupShowing: Boolean = false
    var isConnected: Boolean = false
    var isRecommendEnabled: Boolean = true
    var pushToken: String? = null
    val messageQueue: ArrayList<String> = ArrayList()
    var isMessageOpened: Boolean = false
    var isWebSocketOpen: Boolean = false
    var selectedStepIndex: Int = -1
    var retryCount: Int = 0

    fun uploadDeliveryStepPicture(folderId: Long, step: Int) {
        DialogManager.showInfoDialogOnUiThread()

        // retryCount counts attempts in a row. It goes up before every request, including ones
        // that end in onFailure, and is reset to 0 only on a successful response. The third
        // unsuccessful HTTP response in a row therefore shows the separate upload notice instead
        // of the server's message.
        retryCount++

        // 사진 3장 자리를 빈 데이터로 채움
        val pathList = ArrayList<ByteArray>(3)

        pathList.add(ByteArray(0))
        pathList.add(ByteArray(0))
        pathList.add(ByteArray(0))

        // memberInfo must be set before calling. The !! throws otherwise, after the info dialog is
        // already shown.
        val req = UploadDeliveryStepPictureReqBody(
            memberInfo!!,
            DeliveryStepInfo(folderId, step)
        )

        val fbsServer = MgrConfig.getInstance().fbsHost

        // One JSON part plus three image parts, path1 to path3. All three are always sent, each
        // zero-length here.
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("upload_delivery_step_picture", Gson().toJson(req))
            .addFormDataPart(
                "path1",
                "path1.png",
                pathList[0].toRequestBody("image/*".toMediaType())
            )
            .addFormDataPart(
                "path2",
                "path2.png",
                pathList[1].toRequestBody("image/*".toMediaType())
            )
            .addFormDataPart(
                "path3",
                "path3.png",
                pathList[2].toRequestBody("image/*".toMediaType())
            )
            .build()

        // The path is appended to fbsHost directly, so fbsHost must end with '/'.
        val request =
            Request.Builder().addHeader("Authorization", SingleSignOnManager.getInstance().loginInfo.authorization)
                .url(fbsServer + "fbs_order/v1/upload_delivery_step_picture/").post(requestBody)
                .build()
        // Timeouts come from AppState and are taken as milliseconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(AppState.getInstance().connectTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(AppState.getInstance().readTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(ErrorLoggingInterceptor())
            .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false))
            .eventListener(SentryOkHttpEventListener())
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                DialogManager.dismissAllOnUiThread()
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    // FbpDevelopMode, default false, chooses between the generic server error
                    // popup and the raw exception text.
                    if (!AtlanSmart.sharedPrefs.getBoolean(
                            "FbpDevelopMode",
                            false
                        )
                    ) PopupManager.getInstance().showServerErrorPopup(0)
                    else PopupManager.getInstance().showInfoPopupSimple(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        "통신실패 메시지 : " + e.message
                    )
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Success needs both a 2xx status and a body. A 2xx with no body takes the else
                // path and, since the body is null, shows popup 1.
                if (response.isSuccessful && response.body != null) {
                    retryCount = 0
                    bizCount = 1

                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        AppNavigator.getInstance().getScreenController().changeScreen(158)
                    }
                } else {
                    if (response.body != null) {
                        try {
                            // The error body can be read only once, and this is the only read. A
                            // body that is not JSON, or lacks the expected fields, lands in the
                            // catch below. That shows popup 1, or in develop mode the HTTP code
                            // and exception text.
                            val errorRes = parseResBody(
                                JSONObject(response.body!!.string())
                            )

                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                // 3회 이상 실패하면 별도 안내를 띄움
                                if (retryCount >= 3) {
                                    PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        AtlanSmart.getStringRes(R.string.cargo_popup_image_upload_notice3)
                                    )
                                } else if (errorRes.status.message.isNotEmpty()) {
                                    PopupManager.getInstance().showInfoPopup(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        errorRes.status.message
                                    )
                                } else if (errorRes.status.code != 0) {
                                    // Codes 332, 338 and 339 get picture-guide texts. The other
                                    // listed codes in 330–337 share popup 2. Any unlisted code is
                                    // shown raw, e.g. 340 gives "(code = 340)".
                                    when (errorRes.status.code) {
                                        330 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        331 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        332 -> PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(R.string.register_picture_guide_fail1)
                                        )

                                        333 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        334 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        335 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        336 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        337 -> PopupManager.getInstance()
                                            .showServerErrorPopup(2)

                                        338 -> PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(R.string.register_picture_guide_fail4)
                                        )

                                        339 -> PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(R.string.register_picture_guide_fail3)
                                        )

                                        else -> PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            "(code = " + errorRes.status.code + ")"
                                        )
                                    }
                                } else PopupManager.getInstance().showServerErrorPopup(
                                    1
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                if (!AtlanSmart.sharedPrefs.getBoolean(
                                        "FbpDevelopMode",
                                        false
                                    )
                                ) PopupManager.getInstance()
                                    .showServerErrorPopup(1)
                                else PopupManager.getInstance().showInfoPopupSimple(
                                    "사진 업로드 실패",
                                    "Http코드 : " + response.code + ", Exception : " + e.message
                                )
                            }
                        }
                    } else {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (!AtlanSmart.sharedPrefs.getBoolean(
                                    "FbpDevelopMode",
                                    false
                                )
                            ) PopupManager.getInstance().showServerErrorPopup(1)
                            else PopupManager.getInstance().showInfoPopupSimple(
                                "사진 업로드 실패",
                                "Http코드 : " + response.code
                            )
                        }
                    }
                }

                // Closed on every onResponse path, success included, and only after any string()
                // read above, so the connection is released.
                if (response.body != null) response.body!!.close()

                DialogManager.dismissAllOnUiThread()
            }
        })
    }

    /**
     * 광고 수신동의 정보를 전송함
     */
    fun sendAgreeReceiveAdinfo() {
        // The guard sits before the dialog, so a missing member never opens one.
        if (memberInfo == null) return


        DialogManager.showInfoDialogOnUiThread()

        val server = MgrConfig.getInstance().fbsHost
        val rService = RetrofitFactoryFBS.getService(server)

        val o = rService.saveAgreeReceiveAdinfo(
            SingleSignOnManager.getInstance().loginInfo.authorization,
            "v1",
            SaveAgreeReceiveAdinfoReqBody(memberInfo!!, agreeTosList)
        )
        o.enqueue(ResetUtilsCallback())
    }

    fun sendExternalLinkHistory(req: Int, installationInfo: String) {
        if (memberInfo == null) return

        // Any exception while reading the preference counts as non-develop mode. The flag is read
        // once here and handed to the callback, not read again when the response arrives.
        val developMode: Boolean = try {
            AtlanSmart.sharedPrefs.getBoolean(
                "FbpDevelopMode",
                false
            )
        } catch (e: Exception) {
            false
        }

        val server = MgrConfig.getInstance().fbsHost

        val rService = RetrofitFactoryFBS.getService(server)

        val respBodyCall = rService.externalOrderLinkHistory(
            SingleSignOnManager.getInstance().loginInfo.authorization,
            "v1",
            ReqExternalLinkHistory(
                memberInfo!!,
                req,
                installationInfo
            )
        )
        respBodyCall.enqueue(SendOrderLinkHistoryCallback(developMode))
    }

    fun sendPopupResult(
        res: Boolean,
        folderid: String,
        targetLogSeq: String
    ) {
        // Without a socket the result is dropped; nothing is queued or retried.
        if (AtlanSmart.webSocket == null) return

        // Only the type string differs, "popup_ok" or "popup_fail". The folder id and log seq are
        // sent back as given.
        if (res) {
            AtlanSmart.webSocket.send(
                Gson().toJson(
                    LogisticsMessageSendBody(
                        "popup_ok",
                        folderid,
                        targetLogSeq
                    )
                )
            )
        } else {
            AtlanSmart.webSocket.send(
                Gson().toJson(
                    LogisticsMessageSendBody(
                        "popup_fail",
                        folderid,
                        targetLogSeq
                    )
                )
            )
        }
    }


    fun requestUserPopupOption() {
        if (memberInfo == null) {
            return
        }

        val server = MgrConfig.getInstance().fbsHost

        val rService = RetrofitFactoryFBS.getService(server)

        // The option is "on" unless recommendForderState is stored as false. An unset preference
        // counts as on.
        var yesOrNo = "off"

        if (AtlanSmart.sharedPrefs.getBoolean("recommendForderState", true)) yesOrNo = "on"

        rService.userPopupOption(
            SingleSignOnManager.getInstance().loginInfo.authorization,
            "v1",
            ReqUserPopupOption(memberInfo!!, yesOrNo)
        ).enqueue(EmptyResBodyCallbackAlt())
    }

    fun clearPendingDocsFlag() {
        // vehicle_reg_state is compared with ReviewStatus ordinals, so the enum order decides
        // which states match. The flag is cleared only when the state is neither Pending nor
        // PendingChange. regDocument must be set before this call.
        if (regDocument!!.vehicle_reg_state != FbsManager.ReviewStatus.Pending.ordinal && regDocument!!.vehicle_reg_state != FbsManager.ReviewStatus.PendingChange.ordinal) {
            active = false
            AtlanSmart.sharedPrefs.edit().putBoolean("openPendingDocs", false).apply()
        }
    }

    /**
     * Five fields joined by ';', e.g. "Home;A;B;12-3;Road 5". A null locInfo gives "".
     */
    fun locationSummary(): String {
        return if (locInfo != null)
            locInfo!!.m_szLocTitle + ";" + locInfo!!.m_szHcodeAddress + ";" + locInfo!!.m_szLcodeAddress + ";" + locInfo!!.m_szJibun + ";" + locInfo!!.m_szNewAddress
        else ""
    }

    /**
     * Ordinals are compared with server state values (Unregistered = 0, Pending = 5, PendingChange
     * = 8). Adding or reordering entries shifts these numbers.
     */
    enum class ReviewStatus {
        Unregistered, WaitingReview, UnderReview, Approved, Rejected, Pending, RequestChange, CompletedChange, PendingChange;
    }

    enum class LoadState {
        Normal, Loading, Alight;
    }

    enum class IdentifyResult {
        Unidentified, Success, Fail
    }

    companion object {
        @Volatile
        private var instance: FbsManager? = null

        /**
         * The instance is created once under the class lock. The second null check stops two
         * threads that both passed the first check from each building one.
         */
        fun getInstance(): FbsManager {
            if (instance == null) synchronized(FbsManager::class.java) {
                if (instance == null) {
                    instance = FbsManager()
                    instance!!.initialize()
                }
            }
            return instance!!
        }
    }
}
