package kr.cyretro.atlantruck.chapter.drivingHabit

import com.google.gson.Gson
import gsondata.DriveScoreCancelStatusReqBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 주행 시작 동의 취소 액션 클래스
 *
 * [주행 시작 동의 취소 기능]
 * - 서버에 취소 상태를 전송하고 콜백으로 결과 통보
 *
 * [동의 취소 절차]
 * 1. 이전 액션 성공 여부 확인
 * 2. 성공 시: 인증 헤더를 포함해 서버 API 호출하여 동의 상태 취소
 * 3. 실패 시: 에러 메시지 표시 및 콜백으로 결과 전달
 *
 * @param callback 동의 취소 완료 후 호출될 콜백 (true=성공, false=실패)
 */
class CancelDrivingAction(private val callback: ((Boolean) -> Unit)?) : (Boolean, Int) -> Unit {

    /**
     * 주행 시작 동의 취소 액션 실행
     *
     * @param success 이전 액션 성공 여부
     */
    override fun invoke(success: Boolean, pathId: Int) {
        sendCancelDriving(success, pathId)
    }

    /**
     * 주행 시작 동의 취소 API 호출 메서드
     *
     * [처리 로직]
     * - 이전 액션 성공 시: 인증 헤더를 포함해 서버에 취소 요청
     * - 요청 본문: hardwareId만 포함 (간단한 요청)
     * - 실패 시: 재시작 안내 팝업 표시 및 콜백(false) 호출
     *
     * [콜백 반환값]
     * - true: 취소 성공
     * - false: 취소 실패 또는 에러 발생
     *
     * @param success 이전 액션 성공 여부
     */
    fun sendCancelDriving(success: Boolean, pathId: Int) {
        // The request body carries only the hardware id. The result reaches the caller
        // asynchronously through CancelDrivingCallback.
        if (success) {
            val json = Gson().toJson(
                DriveScoreCancelStatusReqBody(SingleSignOnManager.getInstance().deviceId)
            )
            val retrofit = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
            val body =
                json.toRequestBody("application/json".toMediaType())
            retrofit.cancelDrivingScoreService(
                SingleSignOnManager.getInstance().signUserInfo
                    .authorization, body
            ).enqueue(CancelDrivingCallback(this.callback))
        } else {
            // This popup is shown on the calling thread, not posted to the main looper. The number
            // 3 marks the cancel action.
            PopupManager.getInstance().showInfoPopup(
                AtlanSmart.getStringRes( R.string.messagebox_title_information),
                String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart), 3)
            )
            // The callback is optional. With null, only the popup reports the failure.
            if (this.callback != null) {
                callback.invoke(false)
            }
        }
    }
}
