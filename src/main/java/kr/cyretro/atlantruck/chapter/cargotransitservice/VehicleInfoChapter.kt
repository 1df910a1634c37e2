/*
 * Edits an existing user's truck info and syncs it with the server. When the verify button is
 * tapped, onNextClicked records a stowage weight change, validates input for signed-up members and
 * submits the form with ConfirmAction. For those members it also saves locally and uploads a
 * VehicleStaticInfo built from FbsManager. The upload goes through Retrofit to
 * VehicleUpdateCallback, which stores the info on success or picks an error popup, and always
 * dismisses the loading dialog opened before the call.
 */
package kr.cyretro.atlantruck.chapter.cargotransitservice

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import gsondata.fbs.ResBody
import gsondata.fbs.UpdateVehicleStaticInfoReqBody
import gsondata.fbs.VehicleStaticInfo
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterRegisterTruckInfoBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class VehicleInfoChapter(iStateID: Int) : ChapterRegisterTruckInfo(iStateID) {

    lateinit var binding: ChapterRegisterTruckInfoBinding

    private val config = MgrConfig.getInstance()

    private fun onNextClicked(view: View) {
        // Compares the weight saved in config with the value on screen. Only a difference sets
        // both PopupManager change flags and saves navigation settings.
        if (config.mVehicleInfo.getStowageWeight() != this.stowageWeight) {
            PopupManager.getInstance().truckInfoChanged = true
            PopupManager.getInstance().stowageWeightChanged = true

            saveNaviSettings()
        }

        // 회원가입 후
        if (FbsManager.getInstance().memberInfo!!.fbp_member_id > 0 && FbsManager.getInstance().membershipState > FbsManager.statusCodeB) {
            // Validation applies only when the member id is positive and the membership state is
            // above statusCodeB. A failed check returns before anything is submitted or uploaded.
            if (!validateInput()) {
                return
            }
        }

        // ConfirmAction runs as the post-processing step of submitVehicleInfo. The member check
        // below is evaluated again, so the local save and upload happen only for the same members
        // that were validated.
        submitVehicleInfo(ConfirmAction) // 후처리

        // 회원가입 후 최신화 & 동기화
        if (FbsManager.getInstance().memberInfo!!.fbp_member_id > 0 && FbsManager.getInstance().membershipState > FbsManager.statusCodeB) {
            saveVehicleInfo()
            uploadVehicleStaticInfo()
        }
    }

    object ConfirmAction : () -> Unit {
        override fun invoke() {
            FbsManager.getInstance().setSyncing(true)
            AppNavigator.getInstance().handleEvent(2)
        }
    }

    private fun uploadVehicleStaticInfo() {
        // Shows the loading dialog first, and VehicleUpdateCallback dismisses it on every outcome,
        // failure included.
        DialogManager.showInfoDialogOnUiThread()
        val owner: String = FbsManager.getInstance().displayName // 차량 소유자 구분
        val businessLicense: ArrayList<String> = FbsManager.getInstance().getDrivingOptNames()
        val title: String = FbsManager.getInstance().keyword                 // 상호명
        val truckSize: Int = FbsManager.getInstance().getTruckSize()            // 차량 톤수
        val weight: Float = FbsManager.getInstance().getWeight()              // 최대적재량
        val vehicleType: Int = FbsManager.getInstance().getVehicleType()
        val name: String = FbsManager.getInstance().accountKey                   // 화주명(차주명)
        val stowageType2: String = FbsManager.getInstance().accountName         // 적재함 세부 유형
        val stowageOptNames: ArrayList<String> = FbsManager.getInstance()
            .getStowageOptNames() // 화물 타입
        val stowageOthers: String = FbsManager.getInstance().getCargoAddress()
        // When getGarageLocInfo returns null, the coordinates fall back to 0.0, the POI id to 0
        // and the address code to an empty string, so the request is still built.
        val garagePoiCoordXY = listOf(
            FbsManager.getInstance().getGarageLocInfo()?.m_nPoiCoordX ?: 0.0,
            FbsManager.getInstance().getGarageLocInfo()?.m_nPoiCoordY ?: 0.0
        )
        val garagePoiId: Int = FbsManager.getInstance().getGarageLocInfo()?.m_nPoiID        ?: 0
        val garageAddressCode: String = FbsManager.getInstance().getGarageLocInfo()?.m_nAddrecode ?: ""
        val ePoiCoordXY = listOf(
            FbsManager.getInstance().getGarageLocInfo()?.m_nEPoiCoordX ?: 0.0,
            FbsManager.getInstance().getGarageLocInfo()?.m_nEPoiCoordY ?: 0.0
        )

        // The arguments are passed positionally, so their order must match the VehicleStaticInfo
        // constructor parameters.
        val newVehicleInfo = VehicleStaticInfo(
            owner, businessLicense, title, truckSize, weight, vehicleType, name, stowageType2,
            stowageOptNames, stowageOthers, garagePoiCoordXY, garagePoiId, garageAddressCode, ePoiCoordXY
        )

        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)

        val body = UpdateVehicleStaticInfoReqBody(FbsManager.getInstance().memberInfo!!, newVehicleInfo)
        val vehicleUpdateCall = service.updateVehicleStaticInfo(
            SingleSignOnManager.instance.signUserInfo.authorization, "v1",
            body
        )
        // The same info object goes to the callback, so it is stored in FbsManager only once the
        // server accepts it.
        vehicleUpdateCall.enqueue(VehicleUpdateCallback(newVehicleInfo, this))
    }

    class VehicleUpdateCallback(
        private val info: VehicleStaticInfo,
        private val chapter: VehicleInfoChapter
    ) : Callback<ResBody> {

        /**
         * On a network failure, developMode shows the throwable message; otherwise server error
         * popup 0 is shown.
         */
        override fun onFailure(call: Call<ResBody>, t: Throwable) {
            DialogManager.dismissAllOnUiThread()
            if (chapter.developMode)
                PopupManager.getInstance().showInfoPopupSimple(
                    AtlanSmart.getStringRes( R.string.messagebox_title_information), "통신실패 메시지 : " + t.message
                )
            else
                PopupManager.getInstance().showServerErrorPopup(0)
        }

        /**
         * A successful response with a body stores the info. An error body is parsed as JSON into
         * a ResBody and shown, or, if parsing throws, the HTTP code and exception are shown. With
         * neither, only the HTTP code is shown, which covers a successful status with a null body.
         */
        override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
            val addRes = response.body()
            if (response.isSuccessful() && addRes != null)
                FbsManager.getInstance().setVehicleStaticInfo(info)
            else if (response.errorBody() != null) {
                try {
                    val errJsonRes = JSONObject(response.errorBody()!!.string())
                    val errorRes = FbsManager.parseResBody(errJsonRes)

                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        showUpdateErrorBody(chapter, errorRes)
                    }
                } catch (e: Exception) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        showHttpException(chapter, response, e)
                    }
                }
            } else {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    showHttpError(chapter, response)
                }
            }

            // Loading Dialog 관리
            DialogManager.dismissAllOnUiThread()
        }

        /**
         * Outside developMode, a non-empty server message is always shown with its code. With an
         * empty message, code 136 gives server error popup 2, any other nonzero code gives a
         * conditional popup and code 0 gives popup 1. For example, code 136 with a message shows
         * that message rather than popup 2.
         */
        private  fun showUpdateErrorBody(chapter: VehicleInfoChapter, errorRes: ResBody) {
            if (chapter.developMode) {
                PopupManager.getInstance().showInfoPopupSimple(
                    "내 차량정보 변경 실패", errorRes.status.message + " (code = " + errorRes.status.code + ")"
                )
            } else {
                if (errorRes.status.message.length > 0) {
                    PopupManager.getInstance().showInfoPopupConditional(
                        AtlanSmart.getStringRes( R.string.messagebox_title_information),
                        errorRes.status.code,
                        errorRes.status.message
                    )
                } else {
                    if (errorRes.status.code == 136)
                        PopupManager.getInstance().showServerErrorPopup(2)
                    else if (errorRes.status.code != 0)
                        PopupManager.getInstance().showInfoPopupConditional(
                            AtlanSmart.getStringRes( R.string.messagebox_title_information),
                            errorRes.status.code,
                            errorRes.status.message
                        )
                    else
                        PopupManager.getInstance().showServerErrorPopup(1)
                }
            }
        }

        /**
         * Reached when the error body is not valid JSON or parseResBody throws.
         */
        private  fun showHttpException(chapter: VehicleInfoChapter, response: Response<ResBody>, e: Exception) {
            if (chapter.developMode) PopupManager.getInstance().showInfoPopupSimple(
                "내 차량정보 변경 실패",
                "Http코드 : " + response.code() + ", Exception : " + e.message
            )
            else PopupManager.getInstance().showServerErrorPopup(1)
        }

        private  fun showHttpError(chapter: VehicleInfoChapter, response: Response<ResBody>) {
            if (chapter.developMode) PopupManager.getInstance().showInfoPopupSimple(
                "내 차량정보 변경 실패", "Http코드 : " + response.code()
            )
            else PopupManager.getInstance().showServerErrorPopup(1)
        }
    }

    override fun createRootView(): ViewGroup {
        super.createRootView()

        binding = ChapterRegisterTruckInfoBinding.bind(rootView)

        binding.btnVerify.setOnClickListener { v -> onNextClicked(v) }

        scrollToTopSoon()

        return rootView
    }

}
