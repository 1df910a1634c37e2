/*
 * Shows a popup for the music stream's volume and the radio auto-volume preference. The class
 * subclasses Dialog but builds and shows a separate inner Dialog that holds the inflated layout,
 * and its dismiss override closes that inner one. The seek bar and the mute and max buttons write
 * the volume through AudioManager. A broadcast receiver, registered after the popup is shown and
 * unregistered when the inner dialog is dismissed, feeds volume changes back into the seek bar and
 * mute icon. The auto-volume switch reads and writes the radiosAutoVolume preference.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.VolumeDialogBinding

class VolumeSettingDialog : Dialog(AtlanSmart.appContext) {

    private val popupView: View = View.inflate(AtlanSmart.appContext, R.layout.dialog_radios_volume_setting, null)
    private var binding: VolumeDialogBinding = VolumeDialogBinding.bind(popupView)
    /**
     * The window actually shown. This subclass's own window gets no content here.
     */
    private var dialog = Dialog(AtlanSmart.appContext)

    private val audioManager: AudioManager =
        AtlanSmart.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // 볼륨 변경 리시버를 정의
    private val volumeReceiver = object : BroadcastReceiver() {
        // Reacts only to music-stream changes; a missing stream-type extra gives -1, which never
        // matches. Setting progress here does not call setVolume, because the seek bar writes only
        // when a touch ends, so no feedback loop forms.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                if (streamType == AudioManager.STREAM_MUSIC) {
                    val currentVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1)
                    binding.volumeSeekBar.progress = currentVolume

                    // The mute icon follows the reported level: 0 shows the mute drawable and any
                    // other level shows the low drawable.
                    if (binding.volumeSeekBar.progress == 0) {
                        binding.btnMute.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.icon_walkie_vol_popup_mute)
                    } else {
                        binding.btnMute.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.icon_walkie_vol_popup_low)
                    }
                }
            }
        }
    }

    // 다이얼로그 초기화
    init {

        ////////////////////////////////////////////////////////
        // 팝업 다이얼로그 초기화
        ////////////////////////////////////////////////////////
        binding.volumeSeekBar.max = getMaxVolume()
        binding.volumeSeekBar.progress = getCurrentVolume()
        // Defaults to on when the preference has never been written.
        binding.autoVolumeSwitch.isChecked = AtlanSmart.sharedPrefs.getBoolean("radiosAutoVolume", true)

        ////////////////////////////////////////////////////////
        // 시크바 리스너 설정
        ////////////////////////////////////////////////////////
        binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The volume is written once when the finger lifts, not on every progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setVolume(seekBar.progress)
            }
        })
        binding.autoVolumeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoVolumeChanged(buttonView, isChecked)
        }

        binding.btnClose.setOnClickListener { onCloseClick() }
        binding.btnMute.setOnClickListener { onMuteClick() }
        binding.btnMax.setOnClickListener { onMaxClick() }

        // Only the zero case is set here. Otherwise the button keeps the layout's background until
        // a volume broadcast arrives.
        if (getCurrentVolume() == 0) {
            binding.btnMute.background =
                ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.icon_walkie_vol_popup_mute)
        }

        ////////////////////////////////////////////////////////
        // 다이얼로그 설정
        ////////////////////////////////////////////////////////
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(popupView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = dialog.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Landscape fills the screen in both directions; portrait fills only the width.
        if(!AppState.getInstance().isPortrait) params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = params
        // Tied to the inner dialog, so the receiver is released on every dismissal path, including
        // the close button and the override below.
        dialog.setOnDismissListener { AtlanSmart.appContext.unregisterReceiver(volumeReceiver) }
        // Registration follows show(), so the receiver is only active once the popup is visible.
        dialog.show()

        ////////////////////////////////////////////////////////
        // 볼륨 변경 리시버 등록
        ////////////////////////////////////////////////////////
        AtlanSmart.appContext.registerReceiver(
            volumeReceiver,
            IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        )
    }

    ////////////////////////////////////////////////////////
    // 함수
    ////////////////////////////////////////////////////////

    // 현재 볼륨을 반환
    private fun getCurrentVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    // 최대 볼륨을 반환
    private fun getMaxVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    // 볼륨을 설정
    fun setVolume(n: Int) {
        // Clamps out-of-range input. For example, with a maximum of 15, 20 becomes 15 and -3
        // becomes 0. Flag 0 asks for no system volume UI.
        val volume = n.coerceIn(0, getMaxVolume())
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    ////////////////////////////////////////////////////////
    // 이벤트 핸들러
    ////////////////////////////////////////////////////////

    // 자동 볼륨 변경 이벤트 핸들러
    private fun onAutoVolumeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Stores the switch state as is; apply() writes in the background.
        if(isChecked) {
            AtlanSmart.sharedPrefs.edit().putBoolean("radiosAutoVolume", true).apply()
        } else {
            AtlanSmart.sharedPrefs.edit().putBoolean("radiosAutoVolume", false).apply()
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////// Click Events /////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////

    // 닫기 이벤트 핸들러
    private fun onCloseClick() {
        dialog.dismiss()
    }

    // 음소거 클릭 이벤트 핸들러
    private fun onMuteClick() {
        // The icon only changes to mute when the receiver gets the broadcast, not from this
        // handler.
        applyMinVolume()
    }

    // 최대 볼륨 클릭 이벤트 핸들러
    private fun onMaxClick() {
        applyMaxVolume()
    }

    // 최대 볼륨 적용
    private fun applyMaxVolume() {
        setVolume(getMaxVolume())
    }

    // 최소 볼륨 적용
    private fun applyMinVolume() {
        setVolume(0)
    }

    /**
     * super.dismiss() acts on this subclass's own window, while the visible popup is the inner
     * dialog.
     */
    override fun dismiss() {
        super.dismiss()
        // Closes the inner dialog; its dismiss listener unregisters the receiver.
        dialog.dismiss()
    }
}
