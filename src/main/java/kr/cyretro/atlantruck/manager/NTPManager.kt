package kr.cyretro.atlantruck.manager

import java.net.InetAddress
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.utils.DebugLog
import org.apache.commons.net.ntp.NTPUDPClient

/**
 * State lives in the companion, so every caller shares one sync state and one netTime.
 */
class NTPManager {

    companion object {
        @Volatile
        private var instance: NTPManager? = null
        private var netTime: Long = 0L
        private var syncNanos: Long = 0L
        const val TAG = "NTPManager"

        private const val STATE_IDLE: Int = 0
        private const val STATE_REQUESTING: Int = 1
        private const val STATE_REQUESTED: Int = 2
        private const val STATE_FINISHED: Int = 4

        private var syncState: Int = STATE_IDLE
        const val SYNC_INTERVAL_MS = 5 * 60 * 1000

        // the hosts are a setting (system property ntpHosts, comma-separated); runs point it at this machine
        private val NTP_HOSTS = (System.getProperty("ntpHosts") ?: arrayOf(
            "kr.pool.ntp.org",   // 한국 풀
            "ntp2.kornet.net",   // kornet
            "time.google.com",   // google
        ).joinToString(",")).split(",")

        fun getInstance(): NTPManager =
            instance ?: synchronized(this) {
                instance ?: NTPManager().also {
                    instance = it
                }
            }
    }

    /**
     * Falls back to the device clock while no host has answered. netTime is the server time
     * recorded at sync, advanced by the monotonic time elapsed since then.
     */
    fun currentNetTime(): Long {
        if (netTime <= 0L)
            return System.currentTimeMillis()

        return netTime + (System.nanoTime() - syncNanos) / 1_000_000L
    }

    fun requestNTP() {

        // A request in flight blocks a new one; after STATE_FINISHED, a call starts a fresh sync.
        if (syncState == STATE_REQUESTING || syncState == STATE_REQUESTED)
            return

        syncState = STATE_REQUESTING

        GlobalScope.launch(GlobalScope.coroutineContext) {
            syncState = STATE_REQUESTED

            // Reset so that readers get the device clock until this sync succeeds.
            netTime = 0L

            // try each host in order until one answers
            val job = launch {
                // Hosts are tried in order and the first answer wins. If all of them fail, netTime
                // stays 0.
                for (host in NTP_HOSTS) {
                    val client = NTPUDPClient()
                    client.defaultTimeout = 3000
                    DebugLog.logTagged(TAG, "NTPManager host : " + host)

                    try {
                        client.open()
                        val info = client.getTime(InetAddress.getByName(host))
                        syncNanos = System.nanoTime()
                        netTime = info.message.transmitTimeStamp.time
                        break
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs for each attempt, including the one that breaks out of the loop.
                        client.close()
                    }
                }

                DebugLog.logTagged(TAG, "NTPManager curNetTime : " + netTime)
            }

            // STATE_FINISHED is set only after every host attempt has ended.
            job.join()
            syncState = STATE_FINISHED
        }
    }
}
