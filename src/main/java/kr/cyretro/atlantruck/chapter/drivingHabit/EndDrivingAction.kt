package kr.cyretro.atlantruck.chapter.drivingHabit

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 주행 종료 처리 액션 클래스
 *
 * [주행 종료 기능]
 * - 주행 종료 시간 및 경과 시간 계산하여 종료 이벤트 전송
 * - 주행 거리 및 평균 속도 계산하여 포함
 * - 인증 헤더를 포함한 서버 API 호출
 * - finishActivity 설정에 따라 Activity 종료 처리
 *
 * @param finishActivity 요청 전송 후 Activity 종료 여부
 */
class EndDrivingAction(private val finishActivity: Boolean) : (Boolean, Int) -> Unit {

    override fun invoke(success: Boolean, pathId: Int) {
        sendEndDriving(success, pathId)
    }

    /**
     * 에러 상황 시 재시작 안내 메시지 표시
     */
    private fun showRestartMessage() {
        PopupManager.getInstance().showInfoPopup(
            AtlanSmart.getStringRes(R.string.messagebox_title_information),
            String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart), 5)
        )
    }

    /**
     * 주행 종료 이벤트 전송 메서드
     *
     * [처리 절차]
     * 1. 경과 시간 계산 (종료 시간 - 시작 시간, 분 단위)
     * 2. 주행 거리 계산 (누적 거리 + 추가 거리)
     * 3. 평균 속도 계산 (km ÷ 시간)
     * 4. 인증 헤더 포함하여 서버 API 호출
     * 5. 응답은 EndEventCallback에서 처리
     *
     * @param success 이전 액션 성공 여부
     */
    fun sendEndDriving(success: Boolean, pathId: Int) {
        if (success) {
            val mgrConfig = MgrConfig.getInstance()
            mgrConfig.pathId

            // Slot 1 gets the end time here; slot 0 still holds the start time set by
            // StartDrivingAction.
            DrivingScoreManager.getTimestamps()[1] = System.currentTimeMillis()
            val trueTimeStamp = DrivingScoreManager.getTimestamps()

            val endTimeStamp = trueTimeStamp[1]
            val locale = Locale("UTF-8")
            // Produces a 14-digit yyyyMMddHHmmss string, the same format the start event sends.
            val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", locale)

            val strEndTime: String = dateFormat.format(Date(endTimeStamp))

            // Rounds elapsed milliseconds to whole minutes, e.g. 90,000 ms becomes 1.5 and then 2.
            // Slot 0 must be set, or the assertion throws.
            @Suppress("MapGetWithNotNullAssertionOperator")
            val estimateTime: Int = ((trueTimeStamp[1]!! - trueTimeStamp[0]!!) / 60000.0).roundToInt()


            // The sum is truncated to Int and treated as metres in the speed step below.
            val estimateDistance: Int =
                (mgrConfig.m_stDriveInfo.location.drivenDistance + AppState.getInstance().extraDistance).toInt()

            // Gives km/h from metres and minutes: 30,000 m over 45 min is 30 / 0.75 = 40. Drives
            // that round to 0 minutes (under 30 seconds) send 0 instead of dividing by zero.
            val maxSpeed: Int =
                if (estimateTime == 0) 0
                else ((estimateDistance / 1000.0) / (estimateTime / 60.0)).roundToInt()

            val gson = Gson()
            val jsonBody = gson.toJson(
                DrivingScoreManager.DrivingScoreEndDrivingEventReqBody(
                    ssaid = SingleSignOnManager.getInstance().deviceId,
                    pathId = mgrConfig.mtPathId,
                    endTime = strEndTime,
                    realTime = estimateTime,
                    realDistance = estimateDistance,
                    speed = maxSpeed
                )
            )
            val body: RequestBody = jsonBody.toRequestBody("application/json".toMediaType())

            ApiClientFactory.create(mgrConfig.getDynamicHost())
                .endDrivingScoreDrive(
                    SingleSignOnManager.getInstance()
                        .signUserInfo.authorization,
                    body
                )
                .enqueue(
                    EndEventCallback(
                        strEndTime,
                        estimateTime,
                        estimateDistance,
                        maxSpeed
                    )
                )

            // Runs right after enqueue, before any response. The cast requires appContext to be an
            // Activity.
            if (finishActivity) {
                (AtlanSmart.appContext as Activity).finish()
            }
        } else {
            // The popup is posted to the main looper. The number 5 tells this message apart from
            // the start (4) and cancel (3) actions.
            Handler(Looper.getMainLooper()).post(Runnable { this.showRestartMessage() })
        }
    }
}
