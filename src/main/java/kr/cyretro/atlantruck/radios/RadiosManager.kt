/*
 * Holds one shared radio state: a queue of RadioStream items capped at 20 by the ADD path,
 * per-session flags that reset() clears, and a main-thread handler carrying a 30-second refresh
 * runnable. Queue access goes through enqueue, whose string type picks add-to-tail, add-to-head or
 * take-from-head, and through clearQueue. Both take the lock object, so producer and consumer
 * threads see a consistent queue. The layout reference is nullable, and every call on it is
 * skipped while it is null.
 */
package kr.cyretro.atlantruck.radios

import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import kr.cyretro.atlantruck.radios.struct.RadioStream
import kr.cyretro.atlantruck.radios.struct.RecordOption
import kr.cyretro.atlantruck.radios.struct.SocketState
import kr.cyretro.atlantruck.utils.DebugLog

class RadiosManager {

    val timer: Timer
    lateinit var settings: RecordOption
    var playing = false
    var listener: VoiceRecorder? = null
    var timerTask: TimerTask? = null
    var layout: RadiosServiceLayout? = null
    var loading: Boolean = false
    var hasVoice: Boolean = false
    lateinit var queue: Queue<RadioStream?>
    var finished = false
    var showRemainVoice = false
    var remainVoiceBase: Int = 0
    lateinit var lock: Object
    var handler: Handler = Handler(Looper.getMainLooper())
    var pollTask: Runnable? = null
    var pollInterval = 20f
    lateinit var sender: SocketState

    init {
        layout = null
        loading = false

        timer = Timer()
        settings = RecordOption()
        queue = LinkedList()
        lock = Object()
        finished = false
        hasVoice = false
        showRemainVoice = false
        remainVoiceBase = 0
        sender = SocketState()
        // The enum's ordinal is passed, not the enum, so the sender starts in its failure state.
        sender.onEvent(SocketState.Event.ON_FAILURE.ordinal)
        // refreshes the voice members and schedules itself again every 30 seconds
        pollTask = object : Runnable {
            override fun run() {
                // Reposting before the refresh keeps the cycle alive even if the refresh throws.
                // It stops only when the runnable is removed from the handler.
                handler.postDelayed(this, 30000L)
                layout?.refreshVoiceMembers()
            }
        }
    }

    /**
     * Synchronized on the instance and on lock. ADD, ADD-FIRST and any unknown type return null,
     * while POLL returns the head, or null when the queue is empty.
     */
    @Synchronized
    fun enqueue(response: RadioStream?, type: String): RadioStream? {
        DebugLog.logVerbose("radios :::type(add/poll) - ${type}")
        when (type) {
            "ADD" ->
                synchronized(lock) {
                    // At 20 items the new item is dropped without notice. ADD-FIRST has no such
                    // cap.
                    if (queue.size < 20) {
                        queue.add(response)
                        // The remaining-voice count is shown only while the size is at most 4
                        // minus remainVoiceBase. For example, with a base of 1 it updates for
                        // sizes 1 to 3.
                        if (showRemainVoice && 4 - remainVoiceBase >= queue.size)
                            layout?.setRemainVoice(queue.size)
                    }
                }
            "ADD-FIRST" ->
                synchronized(lock) {
                    (queue as LinkedList<RadioStream?>).addFirst(response)
                }
            "POLL" ->
                synchronized(lock) {
                    return queue.poll()
                }
        }
        return null
    }

    fun clearQueue() {
        synchronized(lock) {
            // Swaps in a fresh list instead of clearing, and restores the ADD threshold to 4.
            queue = LinkedList()
            remainVoiceBase = 0
        }
    }

    /**
     * Leaves the queue, playing and enabled untouched.
     */
    fun reset() {
        loading = false
        hasVoice = false
        finished = false
        showRemainVoice = false
        layout = null
    }

    /** Ends the voice session the radio layout runs, if one is shown (route cancel). */
    fun stopAll() {
        layout?.stopVoiceSession()
    }

    fun noOp() {

    }

    var enabled = true
        @Synchronized
        get() = field
        @Synchronized
        set(value) {
            field = value
        }

    companion object {
        @Volatile
        private var instance: RadiosManager? = null

        fun getInstance(): RadiosManager {
            // Double-checked locking on the volatile field yields a single instance.
            return instance ?: synchronized(this) {
                instance ?: RadiosManager().also { instance = it }
            }
        }
    }
}
