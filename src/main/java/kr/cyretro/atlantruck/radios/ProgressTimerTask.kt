/*
 * Drives a timed progress display and level animation for a radio session. Each timer run posts a
 * tick to the main-thread handler. Each tick advances two IntRef counters passed in by reference,
 * then writes the remaining-count text and the progress percentage to the layout's view model. It
 * then either ends the session once the limit is reached, or scales the active mode's layout to
 * the current audio level.
 */
package kr.cyretro.atlantruck.radios

import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.AtlanSmart

class ProgressTimerTask(
    private val tenths: Ref.IntRef,
    private val seconds: Ref.IntRef,
    private val layout: RadiosServiceLayout,
    private val limit: Int
) : TimerTask() {
    override fun run() {
        // The tick moves views and may end the recording: it runs on the main thread, unless the
        // task was cancelled (or replaced) while it waited there.
        RadiosManager.getInstance().handler.post { if (RadiosManager.getInstance().timerTask === this) tick() }
    }

    /**
     * Elapsed progress is seconds plus tenths, in the same unit as limit. For example, with limit
     * 300, seconds 50 and tenths 3, progress is 100*53/300 = 17 after integer division.
     */
    private fun tick() {
        tenths.element++
        // every 10 ticks are moved into the elapsed count
        if (tenths.element == 10) {
            seconds.element += 10
            tenths.element = 0
            // Set only on a rollover, this shows what is left of limit divided by 10. With limit
            // 300 and seconds 50, it reads 25.
            layout.binding.viewModel!!.secondText.set(
                ((-seconds.element + limit) / 10).toString()
            )
        }

        layout.binding.viewModel!!.progressStatus.set(
            (100 * (seconds.element + tenths.element)) / limit
        )

        if ((seconds.element + tenths.element) >= limit) {
            // At the limit, a live recording is flagged off before finishRecording runs. In any
            // other mode, only the timer and animations are cleared.
            if (layout.binding.viewModel!!.recording.get()) {
                layout.binding.viewModel!!.recording.set(false)
                layout.finishRecording()
            } else {
                layout.clearTimerAndAnimations()
            }
        } else {
            if (layout.binding.viewModel!!.recording.get()) {
                // If the listener or recorder is null, amp is null and goes to amplitudeToGain
                // unchanged.
                val amp = RadiosManager.getInstance().listener?.recorder?.maxAmplitude
                val gain = layout.amplitudeToGain(amp)

                layout.animateScale(gain, RadiosManager.getInstance().layout?.binding!!.recordingLayout)
            } else if (layout.binding.viewModel!!.replay.get()) {
                // Replay and listening read the same fftValue and differ only in which layout they
                // scale.
                val energy =
                    AtlanSmart.radioManager.fftValue
                val gain = layout.energyToGain(energy)

                layout.animateScale(gain, RadiosManager.getInstance().layout?.binding!!.replayLayout)
            } else if (layout.binding.viewModel!!.listening.get()) {
                val energy =
                    AtlanSmart.radioManager.fftValue
                val gain = layout.energyToGain(energy)

                layout.animateScale(gain, RadiosManager.getInstance().layout?.binding!!.listeningLayout)
            }
        }
    }
}
