package kr.cyretro.atlantruck.chapter.drivingHabit

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LabelRecord
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 주행 시작 보고 액션 클래스
 *
 * [주행 시작 보고 기능]
 * - 주행 시작 시간을 기록하고 서버에 보고
 * - 예상 소요 시간/거리 및 출발지/목적지 정보 전송
 * - 인증 헤더를 포함한 API 호출
 *
 * [주행 시작 보고 내용]
 * - 시작 시간: yyyyMMddHHmmss 형식
 * - 예상 소요 시간: 분 단위
 * - 예상 거리
 * - 출발지명 및 목적지명
 */
object StartDrivingAction : (Boolean, Int) -> Unit {

    /**
     * 주행 시작 보고 액션 실행
     *
     * @param success 이전 액션 성공 여부
     */
    override fun invoke(success: Boolean, pathId: Int) {
        sendStartDriving(success, pathId)
    }

    /**
     * 주행 시작 보고 메서드
     *
     * [처리 단계]
     * 1. 타임스탬프 초기화 및 시작 시간 기록
     * 2. 경로 요약 정보에서 예상 소요 시간/거리 추출
     * 3. 출발지/목적지 정보 취득 및 빈 값 처리
     * 4. 인증 헤더 설정
     * 5. JSON 요청 본문 생성
     * 6. 비동기로 서버 API 호출
     *
     * [중요 사항]
     * - 출발지명이 현재위치(R.string.current_position)인 경우
     *   AppState에서 실제 현재위치 제목 취득
     * - 시작/종료 시간은 Unix timestamp 밀리초 단위로 저장
     *
     * @param success 이전 액션 성공 여부
     */
    fun sendStartDriving(success: Boolean, pathId: Int) {
        if (success) {
            val mgrConfig = MgrConfig.getInstance()
            mgrConfig.pathId

            // Clearing both slots means a stale end time from an earlier drive never survives into
            // this one. Slot 0 is then set to now.
            DrivingScoreManager.getTimestamps()[0] = 0L
            DrivingScoreManager.getTimestamps()[1] = 0L
            DrivingScoreManager.getTimestamps()[0] = System.currentTimeMillis()

            val stLabelRecord = LabelRecord()
            run {
                val locale = Locale("UTF-8")
                val dateFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", locale)

                @Suppress("MapGetWithNotNullAssertionOperator")
                val startTimestamp: String =
                    dateFormat.format(Date(DrivingScoreManager.getTimestamps()[0]!!))

                // The first two parts are combined as hours and minutes, e.g. [1, 25] gives 85
                // minutes.
                val eta = RouteTextFormatter.splitDuration(mgrConfig.m_simplyResult[AppState.getInstance().currentIndex].totalTime * 1000L)
                val estimateTime = eta[0] * 60 + eta[1]

                val estimateDistance =
                    mgrConfig.m_simplyResult[AppState.getInstance().currentIndex].totalDistance

                // stLabelRecord is reused for the goal below. The start name must be read before
                // GetGoalPos overwrites its text.
                MgrConfigCourseInfo.getInstance().GetStartPos(stLabelRecord)

                // This holder is handed to StartDrivingCallback, which reads element only when the
                // response arrives.
                val stName = Ref.ObjectRef<String>()

                // An empty label text falls back to the stored location title.
                stName.element =
                    if (stLabelRecord.extra.name == "") MgrConfigCourseInfo.getInstance().m_StartPosInfo.m_szLocTitle
                    else stLabelRecord.extra.name

                // The generic current-position label is swapped for the actual location title from
                // AppState.
                if (stName.element == AtlanSmart.getStringRes(R.string.current_position)) {
                    stName.element = AppState.getInstance().getCurrentLocationTitle()
                }

                // This overwrites the start text in stLabelRecord. Empty text again falls back to
                // the stored title.
                MgrConfigCourseInfo.getInstance().GetGoalPos(stLabelRecord)
                val destName: String =
                    if (stLabelRecord.extra.name == "") MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_szLocTitle
                    else stLabelRecord.extra.name

                val gson = Gson()
                val jsonBody = gson.toJson(
                    DrivingScoreManager.DrivingScoreStartDrivingEventReqBody(
                        ssaid = SingleSignOnManager.getInstance().deviceId,
                        pathId = mgrConfig.mtPathId,
                        startTime = startTimestamp,
                        estimateTime = estimateTime,
                        estimateDistance = estimateDistance,
                        startName = stName.element as String,
                        destName = destName
                    )
                )
                val body: RequestBody = jsonBody.toRequestBody("application/json".toMediaType())

                ApiClientFactory.create(mgrConfig.getDynamicHost())
                    .startDrivingScoreDrive(
                        SingleSignOnManager.getInstance()
                            .signUserInfo.authorization, body
                    )
                    .enqueue(
                        StartDrivingCallback(
                            startTimestamp,
                            estimateTime,
                            estimateDistance,
                            stName,
                            destName
                        )
                    )
            }
        } else {
            // The popup is posted to the main looper. The number 4 tells this message apart from
            // the end (5) and cancel (3) actions.
            Handler(Looper.getMainLooper()).post(Runnable { this.showRestartMessage() })
        }
    }

    /**
     * 에러 상황 시 재시작 안내 메시지 표시
     */
    private fun showRestartMessage() {
        PopupManager.getInstance().showInfoPopup(
            AtlanSmart.getStringRes(R.string.messagebox_title_information),
            String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart), 4)
        )
    }
}
