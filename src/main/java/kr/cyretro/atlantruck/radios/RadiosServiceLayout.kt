/*
 * Runs the push-to-talk radio screen as a custom RelativeLayout. It inflates its binding,
 * registers itself with the RadiosManager instance, and drives every visual state through
 * RadiosViewModel observables. setupViews must be called once to wire the touch listeners, apply
 * the theme drawables, choose the off or standby state and add the inflated root to this layout. A
 * click or long press plays a short cue through MediaPlayer boosted by a LoudnessEnhancer; when
 * the cue completes, recording starts under a 100 ms timer task, and finishRecording queues the
 * file and uploads it. Session registration (setVoiceMode) and the receiver count
 * (fetchVoiceMembers) are asynchronous Retrofit calls whose callbacks write back into the view
 * model, while flags such as hasVoice, enabled, finished and timerTask live on the manager rather
 * than here.
 */
package kr.cyretro.atlantruck.radios

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.media.audiofx.LoudnessEnhancer
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import gsondata.fbs.ReqSetVoiceMode
import gsondata.fbs.ReqVoiceMembers
import gsondata.fbs.ResSetVoiceMode
import gsondata.fbs.ResVoiceMembers
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.PermissionActivity
import kr.cyretro.atlantruck.databinding.RadiosBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.obclass.NaviBottomBar
import kr.cyretro.atlantruck.popup.VolumeSettingDialog
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.viewmodel.RadiosViewModel
import kr.cyretro.atlantruck.viewmodel.viewModelFactory
import navigation.AppNavigator
import navigation.ScreenInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kr.cyretro.atlantruck.radios.struct.RadioStream
import kr.cyretro.atlantruck.radios.struct.SocketState

class RadiosServiceLayout : RelativeLayout {
    /**
     * Passed to scheduleTimerTask. At the 100 ms period that is 80 ticks, or 8 seconds, which
     * matches the "8" that showRecordingState puts in secondText.
     */
    private val recordLimit: Int = 80
    /**
     * Inflated from the application context without a parent, so its views exist from construction
     * but appear on screen only after setupViews adds binding.root.
     */
    var binding: RadiosBinding = RadiosBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
    private val mgrConfig: MgrConfig = MgrConfig.getInstance()
    private val voiceManager = RadiosManager.getInstance()
    /**
     * This initializer and the two below read from voiceManager, so the manager instance must
     * exist before this view is constructed, or the !! throws.
     */
    private val timer = voiceManager!!.timer
    /**
     * The player exists only while the view is attached. It is released on detach and rebuilt on
     * the next attach, tracked by playerReleased.
     */
    private var player: MediaPlayer = MediaPlayer.create(AtlanSmart.appContext, R.raw.radios_temp)
    private var playerReleased = false
    /**
     * The distance between the draggable box and the finger, captured on ACTION_DOWN so the box
     * keeps its grip point while moving.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Bound to the player's audio session. It is created anew by each startPlayback and freed when
     * the cue completes or the view detaches.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null
    // 애니메이션
    private var scaleAnimation = ScaleAnimation(
        1f, 1f, 1f, 1f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )


    // 툴팁
    private val TOOLTIP_MAIN_BTN = 0
    /**
     * Both tooltip constants serve as Message.what codes. setupViews and startRecording post them
     * 5000 ms after showing a tooltip, so the handler below can hide the matching one.
     */
    private val TOOLTIP_SEND_BTN = 1

    // 핸들러 : 일정 시간 후 툴팁 숨김
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            // Each code hides only its own tooltip, so the two delayed messages never interfere
            // with each other.
            if (msg.what == TOOLTIP_MAIN_BTN) {
                binding.radiosTooltip.visibility = View.GONE
            } else if (msg.what == TOOLTIP_SEND_BTN) {
                binding.recordingTooltip.visibility = View.GONE
            }
        }
    }
    /**
     * The handler and the poll runnable are shared with the manager. startRecording posts the
     * runnable and stopVoiceSession removes it again.
     */
    private val uiHandler = voiceManager!!.handler
    private var pollRunnable: Runnable? = voiceManager!!.pollTask
    /**
     * The starting scale of the next animateScale, so consecutive animations continue from where
     * the previous one ended.
     */
    private var currentScale = 1f
    /**
     * Set true only by the long-press cue's completion. The next ACTION_UP on either button clears
     * it after trying finishRecording.
     */
    var longClickFlag = false
    // onCreate 대용
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // 사전 작업
        binding.viewModel = ViewModelProvider(AtlanSmart.appContext as AtlanSmart, viewModelFactory.getInstance((AtlanSmart.appContext as AtlanSmart).application)).get(
            RadiosViewModel::class.java)

        // setupViews' standby branch and SetVoiceModeCallback both test this reference, so
        // registering here affects both.
        voiceManager!!.layout = this
        // 초기 상태
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a player released by an earlier detach is rebuilt, so re-attaching the same view
        // gives it a fresh MediaPlayer while the first attach reuses the one from construction.
        if (playerReleased) {
            player = MediaPlayer.create(AtlanSmart.appContext, R.raw.radios_temp)
            playerReleased = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The enhancer is released before the player because it is attached to the player's audio
        // session.
        loudnessEnhancer?.release()
        loudnessEnhancer = null
        player.release()
        playerReleased = true
    }

    fun adjustBottomMargin() {
        // Only tablets move layoutOptional, setting its bottom margin to dp127. If layoutOptional
        // is null, or its params are not MarginLayoutParams, the cast throws and is only logged.
        if(AppState.getInstance().isTablet){
            try {
                val newBottomMargin =
                    AtlanSmart.appContext.resources.getDimension(R.dimen.dp127).toInt()
                val layoutParams =
                    binding!!.layoutOptional?.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = newBottomMargin
                binding!!.layoutOptional?.layoutParams = layoutParams
            } catch (e: Exception) {
                DebugLog.logDebug(e.message)
            }
        }
    }

    fun applyThemeImages() {
        // An engine status of 1 selects one drawable set, and every other value selects the n_
        // set. Both branches write the same eight fields, so switching themes replaces every
        // image.
        if (ServerConfig.getEngineStatus() == 1) {
            binding!!.viewModel!!.bgImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.walkie_bg_full));
            binding!!.viewModel!!.bgImgResLand.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.walkie_bg_full_l));
            binding!!.viewModel!!.bgImgResMini.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.walkie_bg_mini));
            binding!!.viewModel!!.btnBottomImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_walkie_full_drivemode));
            binding!!.viewModel!!.btnMiniBottomImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_walkie_fullmode));
            binding!!.viewModel!!.btnMiniCloseImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_walkie_mini_close));

            binding!!.viewModel!!.bgVolImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.walkie_vol_popup_bg));
            binding!!.viewModel!!.bgImgResMiniOff.set(ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.btn_walkie_off));
        } else {
            binding!!.viewModel!!.bgImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.n_walkie_bg_full));
            binding!!.viewModel!!.bgImgResLand.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.n_walkie_bg_full_l));
            binding!!.viewModel!!.bgImgResMini.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.n_walkie_bg_mini));
            binding!!.viewModel!!.btnBottomImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.n_btn_walkie_drivemode));
            binding!!.viewModel!!.btnMiniBottomImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.n_btn_walkie_fullmode));
            binding!!.viewModel!!.btnMiniCloseImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.n_btn_walkie_mini_close));

            binding!!.viewModel!!.bgVolImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.n_walkie_vol_bg));
            binding!!.viewModel!!.bgImgResMiniOff.set(ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.n_btn_walkie_off));
        }
    }

    // 수신 가능 인원 다시 조회
    fun refreshVoiceMembers(){
        // Uses the bound view model, so this throws if setupViews ran before a view model was
        // assigned. The constructor always assigns one.
        fetchVoiceMembers(binding.viewModel!!)
    }

    // 무전기 화면 초기화 및 입력 이벤트 등록
    @SuppressLint("ClickableViewAccessibility")
    fun setupViews() {
        // 탑 마진 설정
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            // Applies only on navigator state 3. Tablets get dp92, and phones get dp106 minus the
            // status bar height, since phone layouts count from below the status bar.
            binding!!.layoutRoot.layoutParams =
                (binding!!.layoutRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin =
                        if (AppState.getInstance().isTablet)
                            AtlanSmart.appContext.resources.getDimension(R.dimen.dp92).toInt()
                       else {
                            AtlanSmart.appContext.resources.getDimension(R.dimen.dp106).toInt() - ScreenInfo.getInstance().statusBarHeight
                        }
                }
        }

        // A tap on the empty background first closes an open sub menu, or else an open error
        // report. Any exception from the bottom bar is swallowed.
        binding!!.layoutRoot.setOnClickListener {
            try {
                if (mgrConfig.m_bMenuOpen)
                    NaviBottomBar.getInstance().postHideSubMenu()
                else if (mgrConfig.m_bErrorReportOpen)
                    NaviBottomBar.getInstance().showErrorReport(false)
            } catch (e : Exception){}
        }
        // With the sender socket in any state other than ON_OPEN, only a toast is shown. Otherwise
        // the session starts if the secondary audio permission check passes.
        binding!!.miniBackgroundView.setOnClickListener {
            if (voiceManager!!.sender!!.state != SocketState.Event.ON_OPEN.ordinal) {
                Toast.makeText(AtlanSmart.appContext, "서버 연결 실패\n잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            } else if (PermissionActivity.checkRecordAudioPermissionSecondary()) {
                startRecording()
            }
        }
        // 무전 서비스 종료
        binding.miniCloseBtnView.setOnClickListener { stopVoiceSession() }

        // Volume 버튼
        binding.ibSound.setOnClickListener {
            // The dialog is only constructed here; the result is not kept.
            VolumeSettingDialog()
        }

        binding.ibFullClose.setOnClickListener {
            // Tooltip 이 띄워져 있다면 사라지게 만든 후 종료.
            binding.recordingTooltip.visibility = View.GONE
            stopVoiceSession()
        }

        // 클릭, 롱 클릭
        // 음성 재생, 녹음, 녹음 중지 -> 상태에 따라 다르게 반응
        binding.mainButton.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                // 클릭모드
                if (!voiceManager!!.showRemainVoice) {
                    // A short press goes through onMainButtonClick. After a long-press recording,
                    // the release ends it instead. The finished flag makes finishRecording run at
                    // most once per recording.
                    if (!longClickFlag) {
                        onMainButtonClick()
                    } else {
                        if (longClickFlag) {
                            // A non-null timerTask means the recording timer is still running.
                            // clearTimerAndAnimations nulls it, so a release after the timer was
                            // cleared does not call finishRecording.
                            if (voiceManager!!.timerTask != null) {
                                // 롱클릭으로 녹음중임을 의미함.
                                if (voiceManager!!.finished) {
                                    voiceManager!!.finished = false
                                    finishRecording()
                                }
                            }
                            longClickFlag = false
                        }
                    }
                }
            }
            // Returning false leaves the event to the view's own handling, which is what lets the
            // long-click listener below still fire.
            false
        }

        // 롱클릭
        binding.mainButton.setOnLongClickListener {            // 이미 녹음중이거나 다른사람이 말함. -> 리턴
            // A long press starts a recording only while nothing is being received or replayed.
            if (!binding.viewModel!!.listening.get() && !binding.viewModel!!.replay.get()) {
                startListening()
            }
            false
        }

        // 미니버튼도 마찬가지
        binding.miniMainBtnBackgroundView.setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Unlike the main button, the mini button ignores releases while receiving or
                // replaying instead of checking showRemainVoice.
                if (!binding.viewModel!!.listening.get() && !binding.viewModel!!.replay.get()) {
                    if (!longClickFlag) {
                        onMainButtonClick()
                    } else {
                        if (longClickFlag) {
                            // 롱클릭으로 녹음중임을 의미함.
                            if (voiceManager!!.finished) {
                                voiceManager!!.finished = false
                                finishRecording()
                            }
                            longClickFlag = false
                        }
                    }
                }
            }
            false
        }
        binding.miniMainBtnBackgroundView.setOnLongClickListener {
            if (!binding.viewModel!!.listening.get() && !binding.viewModel!!.replay.get()) {
                startListening()
            }
            false
        }

        // Dragging anywhere in frameContainer moves layoutBottom. Returning true consumes every
        // event, so frameContainer itself gets no clicks.
        binding.frameContainer.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 손가락이 눌린 순간에 박스와 손가락의 거리를 저장해둠.
                    touchOffsetX = binding.layoutBottom.x - event.rawX
                    touchOffsetY = binding.layoutBottom.y - event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // For example, with the box at x=100 touched at rawX=150, the offset is -50;
                    // moving the finger to rawX=300 puts the box at 250.
                    val newX = event.rawX + touchOffsetX
                    val newY = event.rawY + touchOffsetY

                    // 화면 밖으로 나가지 않도록 Box 범위와 창을 매치.
                    val sidePadding: Int
                    // The horizontal limit is the root width minus the box width, and on phones
                    // also minus the side inset. For example, root 1080, box 400 and inset 0 give
                    // a maximum x of 680.
                    if (AppState.getInstance().isTablet) {
                        sidePadding =
                            rootView.width - binding.layoutBottom.width
                    } else {
                        sidePadding =
                            rootView.width - (binding.layoutBottom.width + ScreenInfo.getInstance().sideInset)
                    }

                    var verticalPadding = 0
                    // The vertical limit leaves dp208 below the box on tablets and dp70 on phones.
                    if (AppState.getInstance().isTablet) {
                        verticalPadding =
                            rootView.height - binding.layoutBottom.height - AtlanSmart.appContext
                                .resources.getDimension(R.dimen.dp208).toInt()
                    } else {
                        verticalPadding =
                            rootView.height - binding.layoutBottom.height - AtlanSmart.appContext
                                .resources.getDimension(R.dimen.dp70).toInt()
                    }

                    // 범위로 지정
                    val minXRange = 0f
                    val maxXRange = sidePadding.toFloat()
                    val minYRange = 0f
                    val maxYRange = verticalPadding.toFloat()

                    // 범위 내에서만 움직일 수 있도록 조절
                    val clampedX = newX.coerceIn(minXRange, maxXRange)
                    val clampedY = newY.coerceIn(minYRange, maxYRange)

                    // Setting x and y moves the box by translation, so its layout position stays
                    // unchanged.
                    binding.layoutBottom.x = clampedX
                    binding.layoutBottom.y = clampedY
                }
            }
            true
        }

        // 더미 버튼 : 미니 모드로 전환
        binding.barImageView.setOnClickListener {
            // Does the same as showMiniMode: full view hidden, mini view shown, status report 10.
            binding!!.viewModel!!.visibleMiniOn.set(true)
            binding!!.viewModel!!.visibleFull.set(false)
            FbsManager.getInstance().sendStatusReport(10)
        }

        // The theme images are set before the state is chosen, so the first visible frame already
        // uses the right set.
        applyThemeImages()
        // 현재 Visibility 확인
        if (!binding.viewModel!!.visibleFull.get() && !binding.viewModel!!.visibleMiniOn.get()) {
            // With neither the full nor the mini-on view visible, the service is treated as off.
            // The server registration is dropped with mode 2, and the mini-off button is shown.
            setVoiceMode(2)
            binding.viewModel!!.visibleMiniOff.set(true)
            voiceManager!!.playing = false
        } else {
            // Runs only when no layout is registered with the manager.
            if (voiceManager!!.layout == null) {
                showStandbyState()
                AtlanSmart.startRadio()
                setVoiceMode(1)
            }
        }

        try {
            // The tooltip is shown at most twice in total, counted in shared preferences under the
            // key as spelled, and only on navigator states 3 or 104. The handler hides it after
            // 5000 ms.
            val showCntTooltipRadios =
                AtlanSmart.sharedPrefs.getInt("shwoToolTipRadios", 0)
            // 해당 화면이 아니거나 2번 이상 보여줬으면 -> Tooltip 사용 X
            if ((AppNavigator.getInstance().getCurrentStateId() == 3 || AppNavigator.getInstance().getCurrentStateId() == 104)
                && showCntTooltipRadios < 2
            ) {
                binding.radiosTooltip.visibility = View.VISIBLE
                AtlanSmart.sharedPrefs.edit().putInt("shwoToolTipRadios", showCntTooltipRadios + 1)
                    .apply()
                handler.sendEmptyMessageDelayed(TOOLTIP_MAIN_BTN, 5000)
            } else {
                binding.radiosTooltip.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 마지막
        this.addView(binding.root)
    }

    /**
     * Interprets the outcome of a setVoiceMode request. It carries the requested mode so success
     * and failure can be handled per mode. As an inner class, it calls this layout's
     * stopVoiceSession directly.
     */
    internal inner class SetVoiceModeCallback(
        private var voiceMode: Int,
        private var layout: RadiosServiceLayout
    ) :
        Callback<ResSetVoiceMode> {
        override fun onFailure(call: Call<ResSetVoiceMode>, t: Throwable) {
            DebugLog.logDebug("reqSetVoiceMode($voiceMode) 실패 // 오류 메시지 - ${t.message}")
            // 무전 서비스 시작 실패 1번일 경우에만
            if (voiceMode == 1) {
                Toast.makeText(AtlanSmart.appContext, "서버 연결 실패\n잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
                    .show()
                stopVoiceSession()
            }
        }

        override fun onResponse(call: Call<ResSetVoiceMode>, response: Response<ResSetVoiceMode>) {
            // Only the status code 0 branch changes any state. A null body, a non-zero code and an
            // HTTP error are only logged.
            if (response.isSuccessful) {
                if (response.body() == null) {
                    DebugLog.logDebug("reqSetVoiceMode($voiceMode) -> Success / Response fields are null")
                } else if (response.body()!!.status.code == 0) {
                        DebugLog.logDebug("reqSetVoiceMode($voiceMode) -> Success / Error Code 0 기대 // Error Code : " + response.body())
                        if(voiceMode == 1){
                            // The channel status flag changes only on status code 0, and only while
                            // the manager still has a layout registered. Mode 1 sets it to 1 and
                            // mode 2 sets it to 0.
                            if(voiceManager!!.layout != null){
                                MgrConfig.getInstance().fbsRadiosMsgChStatus = 1
                            }
                        }else if(voiceMode == 2){
                            if(voiceManager!!.layout != null){
                                MgrConfig.getInstance().fbsRadiosMsgChStatus = 0
                            }
                        }
                } else {
                    DebugLog.logDebug("reqSetVoiceMode($voiceMode) -> Success / Error Code != 0 // Error Code : "+response.body())
                }
            } else {
                DebugLog.logDebug("reqSetVoiceMode($voiceMode) -> Fail // 오류 코드 - ${response.code()}")
            }
        }

    }

    // 하단 음성 대기중 클릭
    fun onMainButtonClick() {
        // A closed socket ends the whole session, not just this press.
        if (voiceManager!!.sender!!.state != SocketState.Event.ON_OPEN.ordinal) {
            Toast.makeText(AtlanSmart.appContext, "서버 연결 실패\n잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
                .show()
            stopVoiceSession()
        } else if (voiceManager!!.listener == null || voiceManager!!.listener!!.recorder == null) {
            // 다른사람이 말하고 있지 않고 플레이어를 사용할 수 있는 경우.
            if (!voiceManager!!.hasVoice && voiceManager!!.enabled) {
                // Claims the button. enabled=false blocks another press, hasVoice=true lets the
                // cue's completion start recording, and finished=true arms exactly one
                // finishRecording call.
                voiceManager!!.enabled = false
                voiceManager!!.hasVoice = true
                voiceManager!!.finished = true
                startPlayback(0)
            }
        } else {
            // 녹음 종료로 이어짐.
            if (voiceManager!!.finished) {
                // finished is cleared before finishing, so a second release cannot run
                // finishRecording again.
                voiceManager!!.finished = false
                finishRecording()
            }
        }
    }

    // 롱 클릭
    fun startListening() {
        // 플레이어인 상태이고(내가말하고 있지는 않음)
        // 다른사람이 말하고 있지 않을 때만 재생
        if (!voiceManager!!.hasVoice && voiceManager!!.enabled) {
            // Same claim as a click, but mode 1 makes the cue's completion set longClickFlag.
            voiceManager!!.enabled = false
            voiceManager!!.hasVoice = true
            voiceManager!!.finished = true
            startPlayback(1)
        }
    }

    // 안내음 재생 후 녹음 시작
    // 0 : 클릭으로 음성송신 시작
    // 1 : 롱클릭으로 음성송신 시작
    fun startPlayback(nMode: Int) {
        // The completion listener is replaced on every call, so it always sees the nMode of the
        // latest cue. When the cue ends, it frees the enhancer. If hasVoice is still true, it
        // then starts recording. stopVoiceSession clears hasVoice first, so a cue that ends
        // after the session stopped only sets enabled back to true.
        player.setOnCompletionListener {
            // The cue is over, so its enhancer is freed. The next startPlayback creates a new one.
            if (loudnessEnhancer != null) {
                loudnessEnhancer!!.release()
            }
            loudnessEnhancer = null
            if (voiceManager!!.hasVoice) {
                // While the manager reports loading, the radio thread is interrupted before the
                // microphone is taken for recording.
                if (voiceManager!!.loading) {
                    if (AtlanSmart.radioThread != null) {
                        AtlanSmart.radioThread.interrupt()
                    }
                }
                // Shows the recording state, starts the 8 s timer, and then starts the recorder.
                startRecordingSession()
                if(nMode == 0){
                    DebugLog.logVerbose("radios ::: 일반 녹음 시작")
                }else if(nMode == 1){
                    // longClickFlag becomes true only once the long-press cue has finished. A
                    // finger lifted before then goes through onMainButtonClick, which does nothing
                    // while hasVoice is true and enabled is false. The next ACTION_UP then
                    // ends the recording.
                    longClickFlag = true
                    DebugLog.logVerbose("radios ::: 롱클릭 녹음 시작")
                }


            } else {
                // 음성 송신 없이 플레이어만 실행했을 경우
                voiceManager!!.enabled = true
            }
        }
        // 오디오 포커스 요청
        AtlanSmart.radioManager.requestAudioFocus()

        // 음량 증폭값 계산
        val initialValue: Int

        // LoudnessEnhancer takes its target gain in millibels.
        val max = 2000

        // transform
        val result =
            Math.round(max * Math.log10(voiceManager!!.pollInterval.toDouble())).toDouble()
        // gain = round(2000 × log10(pollInterval)). For example, a pollInterval of 10 gives 2000
        // mB (20 dB), and 1 gives 0.
        initialValue = result.toInt()

        // A new enhancer is created for every cue on the player's current audio session, then
        // enabled before its gain is set.
        loudnessEnhancer = LoudnessEnhancer(player.audioSessionId)
        loudnessEnhancer!!.setEnabled(true)
        if (loudnessEnhancer != null) {
            loudnessEnhancer!!.setTargetGain(initialValue)
        }
        // The cue plays asynchronously, and the completion listener above continues the flow.
        player.start()
    }

    // 음성 수신 대기
    // 수신자 수 갱신
    // 버튼 대기로 변경
    // 남은 음성 없애기
    // 플레이어/녹음 아님
    fun showStandbyState(){

        // The member query is asynchronous. Its callback runs after this method returns and
        // replaces the "0명" set below, provided the three activity flags are still false by then.
        fetchVoiceMembers(binding.viewModel!!)
        binding.viewModel!!.barMainText.set("0명")
        binding.viewModel!!.barSubText.set(" 무전 대기중")
        binding.viewModel!!.barImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext,
            R.drawable.dp_walkie_standby_full))
        binding.viewModel!!.barImgResLand.set(ContextCompat.getDrawable(AtlanSmart.appContext,
            R.drawable.dp_walkie_standby_full_l))
        binding.viewModel!!.mainBtnImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext,
            R.drawable.btn_walkie_standby))
        binding.viewModel!!.mainBtnImgResMini.set(
            ContextCompat.getDrawable(AtlanSmart.appContext,
            R.drawable.btn_walkie_standby)
        )
        // All three activity flags are cleared here so the member-count callback is allowed to
        // write the bar text.
        binding.viewModel!!.recording.set(false)
        binding.viewModel!!.listening.set(false)
        binding.viewModel!!.replay.set(false)
        binding.viewModel!!.remainVoiceVisible.set(false)
        voiceManager!!.showRemainVoice = false
        // With hasVoice false, a cue that is still playing only re-enables the button when it
        // completes.
        voiceManager!!.hasVoice = false
    }

    // 음량 조절부분
    fun energyToGain(value: Int?): Float {

        // The value is clamped to 950..2000 and then mapped linearly with a slope of 0.75/1000.
        // Null or anything below 950 gives 1.0, 1450 gives 1.375, and anything above 2000 gives
        // 1.7875.
        val start_value = 950
        val end_value = 2000

        val start_gain = 1f
        val end_gain = 1.75f
        val input_value =
            if (value == null || value < start_value) start_value
            else if (value > end_value) end_value
            else value

        val result = start_gain + ((input_value - start_value) * (end_gain - start_gain) / 1000)
        return result
    }

    fun amplitudeToGain(value: Int?): Float {

        // The value is clamped to 500..30000 and then mapped with a slope of 0.75/20000. Null or
        // anything below 500 gives 1.0, 10500 gives 1.375, and anything above 30000 gives 2.10625.
        val start_value = 500
        val end_value = 30000

        val start_gain = 1f
        val end_gain = 1.75f
        val input_value =
            if (value == null || value < start_value) start_value
            else if (value > end_value) end_value
            else value

        val result = start_gain + ((input_value - start_value) * (end_gain - start_gain) / 20000)
        return result
    }

    // 무전 서비스 시작
    fun startRecording() {
        // The order is: mark playing, start the radio, reset to standby, show the mini-on view,
        // register mode 1, then send status report 9.
        voiceManager!!.playing = true
        AtlanSmart.startRadio()

        showStandbyState()
        binding!!.viewModel!!.visibleMiniOn.set(true)
        binding!!.viewModel!!.visibleMiniOff.set(false)
        setVoiceMode(1)
        FbsManager.getInstance().sendStatusReport(9)
        binding.radiosTooltip.visibility = View.GONE
        try {
            val showCntTooltipRecording =
                AtlanSmart.sharedPrefs.getInt("shwoToolTipRecording", 0)
            // 해당 화면이 아니거나 2번 이상 보여줬으면 -> Tooltip 사용 X
            if ((AppNavigator.getInstance().getCurrentStateId() == 3 || AppNavigator.getInstance().getCurrentStateId() == 104)
                && showCntTooltipRecording < 2
            ) {
                binding.recordingTooltip.visibility = View.VISIBLE
                AtlanSmart.sharedPrefs.edit().putInt("shwoToolTipRecording", showCntTooltipRecording + 1)
                    .apply()
                handler.sendEmptyMessageDelayed(TOOLTIP_SEND_BTN, 5000)
            } else {
                binding.recordingTooltip.visibility = View.GONE
            }
            // Removing before posting keeps only one copy of the poll runnable queued. A null
            // handler or runnable is only printed.
            uiHandler!!.removeCallbacks(pollRunnable!!)
            uiHandler!!.post(pollRunnable!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 녹음 시작
    // 버튼 상태 녹음 중으로
    // 타이머 시작
    fun startRecordingSession() {
        // The order matters. The UI is switched first, then the timer starts with the 80-tick
        // limit, and only then does the recorder start.
        showRecordingState()
        scheduleTimerTask(recordLimit)
        attachSessionListener()
    }

    fun showRecordingState() {
        binding.viewModel!!.barMainText.set("음성 녹음 중")
        binding.viewModel!!.barSubText.set("입니다.")
        binding.viewModel!!.barImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.dp_walkie_rec_full))
        binding.viewModel!!.barImgResLand.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.dp_walkie_rec_full_l))
        binding.viewModel!!.mainBtnImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.btn_walkie_rec))
        binding.viewModel!!.mainBtnImgResMini.set(ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.btn_walkie_rec))
        // This matches recordLimit: 80 ticks × 100 ms = 8 s.
        binding.viewModel!!.secondText.set("8")
        binding.viewModel!!.recording.set(true)
        binding.viewModel!!.listening.set(false)
        binding.viewModel!!.replay.set(false)
    }


    // 무전 서비스 종료
    // 진행중인 녹음 중지
    fun stopVoiceSession() {
        // hasVoice is cleared before anything else, so a cue still playing does not start
        // recording while the session shuts down.
        voiceManager!!.playing = false
        voiceManager!!.hasVoice = false
        binding.viewModel!!.visibleMiniOff.set(true)
        binding.viewModel!!.visibleFull.set(false)
        binding.viewModel!!.visibleMiniOn.set(false)
        // 무전 종료시 남은 음성 메시지 사라지게
        binding.viewModel!!.remainVoiceVisible.set(false)
        // The unregister request is asynchronous, and the teardown below does not wait for it.
        setVoiceMode(2)
        clearTimerAndAnimations()
        if (voiceManager!!.listener != null) {
            voiceManager!!.listener!!.stop()
        }
        voiceManager!!.reset()
        // enabled is set after reset(), so the button is ready for the next click or long press
        // whatever reset() leaves.
        voiceManager!!.enabled = true
        // The radio manager is checked for null before stopping.
        if (AtlanSmart.radioManager != null) {
            AtlanSmart.radioManager.stop()
        }
        try {
            // A failure to remove the callbacks (for example, a null runnable) is ignored, so the
            // stop always completes.
            uiHandler!!.removeCallbacks(pollRunnable!!)
        } catch (e: Exception) {

        }
    }

    // 녹음 타이머 (100ms 간격)
    fun scheduleTimerTask(limit: Int) {
        // Fresh mutable counters, both starting at 0, are handed to the task by reference. Each
        // recording therefore counts from zero.
        val i: Ref.IntRef = Ref.IntRef()
        val millis: Ref.IntRef = Ref.IntRef()
        // The previous task is cancelled so only one progress task runs on the shared Timer.
        // Cancelling a TimerTask leaves the Timer itself running.
        if (voiceManager!!.timerTask != null) {
            voiceManager!!.timerTask!!.cancel()
        }
        // limit counts tenths of a second: the task moves the progress bar and the sound effect
        // and ends the recording (or the playback's timers) when it is reached.
        voiceManager!!.timerTask = ProgressTimerTask(millis, i, this, limit)
        // Starts immediately and repeats every 100 ms with fixed delay.
        timer.schedule(voiceManager!!.timerTask!!, 0, 100)
    }

    // 녹음 끝
    fun finishRecording() {
        // The timer and animations are cleared first, so progress stops even when there is no
        // recorder to finish.
        clearTimerAndAnimations()
        // Without an active recorder this does nothing, which makes a repeated call harmless.
        if (voiceManager!!.listener != null && voiceManager!!.listener!!.recorder != null) {
            DebugLog.logVerbose("radios ::: 녹음 종료")
            try {
                voiceManager!!.listener!!.release()

                // finish recording audio
                val req: RadioStream = RadioStream()
                // The own recording is queued with sequence "0" under the "ADD-FIRST" mode and
                // then uploaded from the same path with the configured message type.
                req.sequence = "0"
                req.url = voiceManager!!.settings.path
                voiceManager!!.enqueue(req, "ADD-FIRST")
                RadiosManager.getInstance()!!.hasVoice = false
                voiceManager!!.enabled = true
                val uploader: RadioUploader = RadioUploader()
                uploader.uploadFile(
                    voiceManager!!.settings.path,
                    voiceManager!!.settings.messageType
                )
                // Clearing the listener makes the next onMainButtonClick see no recorder, so it
                // plays a cue and records again instead of trying to finish.
                voiceManager!!.listener = null
            } catch (e: Exception) {
                // On any failure, the button is freed, the standby state is shown and the recorder
                // reference is dropped.
                voiceManager!!.hasVoice = false
                voiceManager!!.enabled = true
                showStandbyState()
                voiceManager!!.listener = null
            }
        }
    }

    fun clearTimerAndAnimations() {
        // Nulling the task matters because the main button's ACTION_UP treats a non-null timerTask
        // as a recording in progress.
        if (voiceManager!!.timerTask != null) {
            voiceManager!!.timerTask!!.cancel()
            voiceManager!!.timerTask = null
        }
        binding!!.replayLayout.clearAnimation()
        binding!!.recordingLayout.clearAnimation()
        binding!!.listeningLayout.clearAnimation()
    }

    fun attachSessionListener() {
        voiceManager!!.listener = VoiceRecorder()
        voiceManager!!.listener!!.start(voiceManager!!.settings)
    }

    /**
     * Scales from currentScale to the given scale over 100 ms, pivoting on the view's center. With
     * fillAfter false, the view snaps back when the animation ends, while currentScale keeps the
     * target. For example, 1→1.2 then 1.2→1.1.
     */
    fun animateScale(scale: Float, view: ImageView) {
        scaleAnimation = ScaleAnimation(
            currentScale, scale, currentScale, scale,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // Cancelling the freshly built animation before it starts has no visible effect. The
        // view's previous animation is replaced by startAnimation.
        scaleAnimation.cancel()
        scaleAnimation.duration = 100
        scaleAnimation.fillAfter = false
        view.startAnimation(scaleAnimation)
        currentScale = scale
    }

    /**
     * A hit test in screen coordinates with inclusive edges. For example, a button at (100,200)
     * sized 50×50 accepts rawX 100..150 and rawY 200..250.
     */
    fun isTouchInMiniButton(rawX: Float, rawY: Float): Boolean {
        val view = binding.miniMainBtnBackgroundView
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val ixLeft = location[0]
        val iyTop = location[1]
        val viewWidth = view.width
        val viewHeight = view.height

        return (rawX >= ixLeft && rawX <= (ixLeft + viewWidth)) && (rawY >= iyTop && rawY <= (iyTop + viewHeight))
    }

    /**
     * Throws if no view model is bound.
     */
    val viewmodelVisibleFull : Boolean
        get() = binding.viewModel!!.visibleFull.get()

    // 수신인원 업데이트
    fun setListeningCount(string: String){
        // The caller passes only the number, and the unit is appended here.
        binding!!.viewModel!!.barMainText.set("${string}명")
    }

    // 일반 무전기 대기인원 조회
    fun fetchVoiceMembers(viewModel: RadiosViewModel) {
        try {
            // The request sends the member info and the GPS position as [longitude, latitude].
            var config = MgrConfig.getInstance().fbsMsgChHost
            var service = RetrofitFactoryFBS.getService(config)
            var gpsList = listOf(mgrConfig.m_GpsInfo.longitude, mgrConfig.m_GpsInfo.latitude)
            var memberInfo = FbsManager.getInstance().memberInfo
            // A null memberInfo throws here. The outer catch swallows it, so no request is sent
            // and nothing is logged.
            var requestField =
                ReqVoiceMembers(memberInfo!!, gpsList)

            var result =
                service.queryVoiceMembers(
                    SingleSignOnManager.getInstance()!!.signUserInfo.authorization,
                    "v1",
                    requestField
                )

            result.enqueue(object : Callback<ResVoiceMembers> {
                override fun onFailure(call: Call<ResVoiceMembers>, t: Throwable) {
                    DebugLog.logDebug("무전기 서버 통신 실패 메시지 - " + t.message);
                }

                override fun onResponse(
                    call: Call<ResVoiceMembers>,
                    response: Response<ResVoiceMembers>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        DebugLog.logDebug(
                            "무전 수신가능자수 조회 성공 :: " + response.body()!!.receive_mtruck_id_count
                        )
                        // A count of zero or less hides the waiting badge, 1..99 shows the number,
                        // and 100 or more shows "99+". For example, 150 shows "99+" on the badge.
                        if (response.body()!!.receive_mtruck_id_count <= 0) {
                            binding.viewModel!!.waitingVisible.set(false)
                        } else {
                            // 100명 미만일 때는 인원수, 이상일 때는 99+
                            if (response.body()!!.receive_mtruck_id_count < 100) {
                                binding.viewModel!!.waitingVisible.set(true)
                                binding.viewModel!!.waitingPerson.set(
                                    response.body()!!.receive_mtruck_id_count.toString()
                                )
                                // Only under 100 is the count also written straight into
                                // waitingPersonView.
                                binding!!.waitingPersonView?.setText(
                                    response.body()!!.receive_mtruck_id_count
                                        .toString()
                                )
                            } else {
                                binding.viewModel!!.waitingVisible.set(true)
                                binding.viewModel!!.waitingPerson.set("99+")
                            }
                        }
                        // 녹음, 수신, 재생 중이 아닐 때만 인원수 표시
                        if (!viewModel.recording.get() && !viewModel.listening.get() && !viewModel.replay.get()) {
                            // The bar text uses the full count (for example "150명"), not the
                            // capped badge value, and only while the view is idle.
                            viewModel.barMainText.set(response.body()!!.receive_mtruck_id_count.toString() + "명")
                        }
                    } else if (response.errorBody() != null) {
                        DebugLog.logDebug("Http코드 : " + response.code() + " ::: error - " + response.errorBody() + ".")
                    } else {
                        DebugLog.logDebug("Http코드 : " + response.code())
                    }
                }
            })

        } catch (e: Exception) {
        }
    }

    // 무전기 서비스 등록(1)/해제(2)
    fun setVoiceMode(nVoiceMode: Int) {
        // The service is built before the member check, even when no request is sent.
        var config = MgrConfig.getInstance().fbsMsgChHost
        var service = RetrofitFactoryFBS.getService(config)

        // 회원 정보가 없으면 요청하지 않음
        if (FbsManager.getInstance().memberInfo == null) {
           DebugLog.logDebug("reqSetVoiceMode($nVoiceMode) 실패")
            // Only a failed start stops the session. stopVoiceSession calls this with mode 2,
            // which returns here without stopping again, so there is no recursion.
            if(nVoiceMode == 1){
                Toast.makeText(AtlanSmart.appContext, "서버 연결 실패\n잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
                    .show()
                stopVoiceSession()
            }
            return
        }
        var memberInfo = FbsManager.getInstance().memberInfo
        var requestField =
            ReqSetVoiceMode(memberInfo!!, nVoiceMode)

        var result =
            service.setVoiceMode(
                SingleSignOnManager.getInstance()!!.signUserInfo.authorization,
                "v1",
                requestField
            )

        // The callback keeps the requested mode so it can react per mode.
        result.enqueue(SetVoiceModeCallback(nVoiceMode, this))
    }

    // 미니 모드로 전환
    fun showMiniMode() {
        // The same transition as tapping barImageView in setupViews.
        binding!!.viewModel!!.visibleMiniOn.set(true)
        binding!!.viewModel!!.visibleFull.set(false)
        FbsManager.getInstance().sendStatusReport(10)
    }


    // 일반 무전기 음성 끝
    // 음성 수신 끝
    fun showReplayState() {
        // The listener count is reset to "0명" until a later update replaces it.
        binding.viewModel!!.barMainText.set("0명")
        binding.viewModel!!.barSubText.set("이 듣고 있습니다.")
        binding.viewModel!!.barImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.dp_walkie_play_full))
        binding.viewModel!!.barImgResLand.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.dp_walkie_play_full_l))
        binding.viewModel!!.mainBtnImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_walkie_play))
        binding.viewModel!!.mainBtnImgResMini.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_walkie_play))
        binding.viewModel!!.replay.set(true)
        binding.viewModel!!.listening.set(false)
        binding.viewModel!!.recording.set(false)
    }

    // 무전기 하단 배너 재생 상태
    // 일반 음성 수신
    fun showListeningState(stream : RadioStream?) {
        // The message is split on single spaces. The first word becomes the main text, and the
        // remaining words are joined, each prefixed with a space. For example, "A B C" gives "A"
        // and " B C", and a single word gives "". A null stream or message throws at the !! below.
        val text = stream?.message

        val words = text?.split(" ")
        val mainBottomText =  words?.get(0)
        val subBottomText = words?.subList(1, words.size)!!.fold("") { acc, word -> "$acc $word" }

        binding.viewModel!!.barMainText.set(mainBottomText)
        binding.viewModel!!.barSubText.set(subBottomText)
        binding.viewModel!!.barImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.dp_walkie_play_full))
        binding.viewModel!!.barImgResLand.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.dp_walkie_play_full_l))
        binding.viewModel!!.mainBtnImgRes.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_walkie_play))
        binding.viewModel!!.mainBtnImgResMini.set(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_walkie_play))
        // The stream must be non-null here, since both the weight and the type are read from it.
        binding.viewModel!!.listenWeight.set(stream!!.senderVehicleWeight)
        binding.viewModel!!.listenType.set(stream.senderVehicleType)
        binding.viewModel!!.listening.set(true)
        binding.viewModel!!.recording.set(false)
        binding.viewModel!!.replay.set(false)
    }

    // 남은 음성 처리
    fun setRemainVoice(nResult: Int) {
        // A positive count shows the remaining voices in both the full and the mini views. Zero or
        // a negative count hides them.
        if(nResult > 0){
            binding.viewModel!!.remainVoiceVisible.set(true)
            binding.viewModel!!.remainVoice.set("음성 ${nResult}개 남음")
            binding.viewModel!!.remainVoiceMini.set(nResult.toString())
        }else{
            binding.viewModel!!.remainVoiceVisible.set(false)
        }
    }

}
