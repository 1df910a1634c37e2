/*
 * Plays queued radio voice clips one at a time from a background loop. run() checks the shared
 * RadiosManager every 100 ms. When items are queued and its enabled flag is set, it clears the
 * flag, and pollNext() passes the next RadioStream to startPlayback(). startPlayback() builds a
 * fresh MediaPlayer with a LoudnessEnhancer and a Visualizer that feeds fftValue. The completion
 * listener, or the IOException path, frees those effects and sets enabled again so the loop can
 * take the next clip. After a run of consecutive clips the loop pauses for LOCK_TIME seconds.
 */
package kr.cyretro.atlantruck.radios

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Visualizer
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import java.io.IOException
import kotlin.math.log10
import kotlin.math.sqrt
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.radios.struct.RadioStream

class RadioPlayer : Runnable {
    private var stopped = false

    private var loudnessEnhancer: LoudnessEnhancer? = null

    var audioManager: AudioManager
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioAttributes: AudioAttributes? = null
    /**
     * Result of the last focus request on API 26 and up; below that it is never written.
     * abandonAudioFocus() abandons only when it equals AUDIOFOCUS_REQUEST_GRANTED.
     */
    var audioFocusResult = 0

    /**
     * Set once pollNext() has taken a clip. While it is set, run() counts each further clip in
     * remainVoiceBase toward the pause.
     */
    var waitingLock = false

    var mediaPlayer: MediaPlayer? = null
        private set

    /**
     * Sum of FFT magnitudes from the latest capture, written on the Visualizer callback thread.
     */
    var fftValue: Int = 0

    private var visualizer: Visualizer? = null

    var radiosState: RadiosManager
    var currentResponse: RadioStream? = null

    // True until stop() has been called on the background loop
    val isRunning: Boolean
        get() = !stopped

    init {

        this.audioManager = AtlanSmart.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.radiosState = RadiosManager.getInstance()
        this.createMediaPlayer()
    }

    /**
     * Reads the bytes as interleaved real and imaginary pairs and adds each pair's magnitude, so a
     * pair (3, 4) adds 5. Byte products are Int, so the squares cannot overflow.
     */
    private fun sumMagnitudes(fft: ByteArray): Double {
        var energySum = 0.0
        for (k in 0..<fft.size / 2) {
            val real = fft[2 * k]
            val imag = fft[2 * k + 1]
            energySum += sqrt((real * real + imag * imag).toDouble())
        }
        return energySum
    }

    /**
     * Releases the current player before polling, so mediaPlayer stays null until startPlayback()
     * creates the next one.
     */
    private fun pollNext() {
        waitingLock = true
        mediaPlayer!!.release()
        mediaPlayer = null

        this.currentResponse = this.radiosState.enqueue(null, "POLL")

        if (this.currentResponse != null) {
            this.radiosState.showRemainVoice = true
            AtlanSmart.radioManager.requestAudioFocus()
            this.startPlayback(this.currentResponse)

            // Shows the smaller of the queue length and the clips left before the pause. With
            // remainVoiceBase 1 the cap is 3, so a queue of 5 shows 3 and a queue of 2 shows 2.
            if (MAX_REMAIN_VOICES - this.radiosState.remainVoiceBase > this.radiosState.queue.size) {
                this.radiosState.layout?.setRemainVoice(this.radiosState.queue.size)
            } else {
                this.radiosState.layout?.setRemainVoice(MAX_REMAIN_VOICES - this.radiosState.remainVoiceBase)
            }
        } else {
            this.radiosState.enabled = true
        }
    }

    /**
     * A DELAYED or FAILED result on API 26 and up leaves the request in place. Below API 26, focus
     * is abandoned with the same null listener that was used when it was requested.
     */
    fun abandonAudioFocus() {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            if (this.audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && this.audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(this.audioFocusRequest!!)
            }
        } else {
            audioManager.abandonAudioFocus(null)
        }
    }

    fun createMediaPlayer() {
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setVolume(1f, 1f)
        // Each finished clip reopens the enabled gate for run() and shows standby only when
        // nothing is queued. It also frees the enhancer and visualizer built for that clip.
        mediaPlayer!!.setOnCompletionListener { mp: MediaPlayer? ->
            this.radiosState.showRemainVoice = false
            AtlanSmart.radioManager.abandonAudioFocus()
            if (this.radiosState.queue.size == 0) {
                this.radiosState.layout?.showStandbyState()
            }

            this.radiosState.enabled = true
            DebugLog.logDebug("radios ::: 재생완료")

            if (loudnessEnhancer != null) {
                loudnessEnhancer!!.release()
                loudnessEnhancer = null
            }

            try {
                if (visualizer != null) {
                    visualizer!!.setEnabled(false)
                    visualizer!!.release()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun requestAudioFocus() {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            // Attributes and request are built once and reused, so every call asks for the same
            // transient focus, with delayed gain accepted.
            if (this.audioAttributes == null) {
                this.audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            }
            if (this.audioFocusRequest == null) {
                this.audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(this.audioAttributes!!)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener { modifiedFocus: Int -> onFocusChanged(modifiedFocus) }
                    .build()
            }
            this.audioFocusResult = audioManager.requestAudioFocus(this.audioFocusRequest!!)
        } else {
            audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    /**
     * prepare() is synchronous, so this blocks the calling thread until the stream is ready. When
     * reached through pollNext(), that thread is the run() loop.
     */
    fun startPlayback(playerResponse: RadioStream?) {
        try {
            createMediaPlayer()
            this.mediaPlayer!!.setDataSource(playerResponse?.url)

            mediaPlayer!!.setVolume(1f, 1f)

            mediaPlayer!!.prepare()
            // Gain grows with the log of pollInterval: 10 gives 2000, 100 gives 4000 and 1 gives
            // 0. LoudnessEnhancer reads the value in millibels.
            val gain = Math.round(
                log10(
                    radiosState.pollInterval.toDouble()
                ) * 2000
            )
            loudnessEnhancer = LoudnessEnhancer(mediaPlayer!!.audioSessionId)
            loudnessEnhancer!!.setEnabled(true)
            loudnessEnhancer!!.setTargetGain(gain.toInt())
            mediaPlayer!!.start()
            // Duration in milliseconds divided by 100, so a 2500 ms clip gives 25. Clips under 100
            // ms, or an unknown duration of -1, give 0, which is raised to 1.
            val playerDuration = mediaPlayer!!.duration / 100
            this.radiosState.layout?.scheduleTimerTask(if (playerDuration == 0) 1 else playerDuration)

            // A url starting with 'h', such as an http address, shows the listening state; any
            // other url shows the replay state.
            if (playerResponse?.url?.get(0) == 'h') {
                this.radiosState.layout?.showListeningState(playerResponse)
            } else {
                this.radiosState.layout?.showReplayState()
            }

            DebugLog.logVerbose("radios ::: 재생 시작.")

            visualizer = Visualizer(mediaPlayer!!.audioSessionId)
            visualizer!!.setCaptureSize(Visualizer.getCaptureSizeRange()[1])
            visualizer!!.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                override fun onWaveFormDataCapture(
                    visualizer: Visualizer?,
                    bytes: ByteArray?,
                    samplingRate: Int
                ) {
                }

                override fun onFftDataCapture(
                    visualizer: Visualizer?,
                    fftData: ByteArray?,
                    samplingRate: Int
                ) {
                    if (fftData != null) {
                        val sum = sumMagnitudes(fftData)

                        fftValue = sum.toInt()
                    }
                }
            }, Visualizer.getMaxCaptureRate(), false, true)
            visualizer!!.setEnabled(true)
        } catch (e: IOException) {
            DebugLog.logVerbose("radios ::: mediaplayer url 오류")

            this.radiosState.showRemainVoice = false
            AtlanSmart.radioManager.abandonAudioFocus()
            if (this.radiosState.queue.size == 0) {
                this.radiosState.layout?.showStandbyState()
            }

            this.radiosState.enabled = true

            if (loudnessEnhancer != null) {
                loudnessEnhancer!!.release()
                loudnessEnhancer = null
            }

            try {
                if (visualizer != null) {
                    visualizer!!.setEnabled(false)
                    visualizer!!.release()
                }
            } catch (ignored: Exception) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A clip that did start still ends through the completion listener.
            this.radiosState.enabled = mediaPlayer?.isPlaying != true
        }
    }


    /**
     * The first clip of a run is polled with waitingLock false, and each later clip raises
     * remainVoiceBase. Clips at bases 1 to 4 play, and the next ready clip triggers the pause
     * instead. The pause sets enabled and clears waitingLock, so the pass after the sleep starts a
     * new run.
     */
    override fun run() {
        DebugLog.logVerbose("radios ::: playBackgroundThread 시작.")

        while (!stopped) {
            if (this.radiosState.queue.size > 0) {
                if (this.radiosState.enabled) {
                    this.radiosState.enabled = false

                    if (waitingLock) {
                        if (this.radiosState.remainVoiceBase >= MAX_REMAIN_VOICES) {
                            this.radiosState.remainVoiceBase = 0
                            waitingLock = false

                            try {
                                this.radiosState.layout?.showStandbyState()
                                DebugLog.logDebug("radios ::: 5초 LOCK")
                                this.radiosState.enabled = true

                                this.radiosState.loading = true
                                Thread.sleep((LOCK_TIME * 1000).toLong())
                                this.radiosState.loading = false
                                DebugLog.logDebug("radios ::: 5초 LOCK 해제.")
                            } catch (e: InterruptedException) {
                                this.radiosState.loading = false
                                e.printStackTrace()
                                DebugLog.logDebug("radios ::: 5초 LOCK 강제 해제.")
                            }
                        } else {
                            this.radiosState.remainVoiceBase++
                            this.pollNext()
                        }
                    } else {
                        this.pollNext()
                    }
                }
            } else {
                // The run resets only when no clip is showing, so a clip still playing after the
                // queue drains keeps the count.
                if (!this.radiosState.showRemainVoice) {
                    waitingLock = false
                    this.radiosState.remainVoiceBase = 0
                }
            }
            try {
                Thread.sleep(100)
            } catch (ignored: InterruptedException) {
            }
        }
        DebugLog.logVerbose("radios ::: playBackgroundThread 종료.")
    }

    /**
     * run() notices the flag at its next check, after the current pass and its sleep. A clip that
     * is already playing keeps playing.
     */
    fun stop() {
        this.stopped = true
    }

    companion object {
        private const val MAX_REMAIN_VOICES = 4
        private const val LOCK_TIME = 5

        // Focus changes are ignored
        private fun onFocusChanged(modifiedFocus: Int) {
        }
    }
}
