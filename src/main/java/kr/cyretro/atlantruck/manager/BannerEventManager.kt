/*
 * Downloads a JSON list of banner events once per configured banner version, caches it under the
 * app files directory, and publishes the entries whose date window contains the current time to
 * the shared MgrConfig. fetchBannerEvents is the entry point: if the file for the current version
 * already exists it is applied at once, otherwise a Retrofit request hands the body to
 * BannerDownloadTask, which writes the file and then applies it. applyBannerEvents reads and
 * filters the file, sets bannerEventCount and bannerEventInfo, and asks the main list chapter to
 * reload its images when that screen is current. The companion functions act on a chosen banner by
 * showing a notice, opening an app page by code, or opening a URL.
 */
package kr.cyretro.atlantruck.manager

import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.widget.ImageView

import gsondata.BannerEventInfo

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.chapter.drivingHabit.DrivingScoreManager
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.preference.Notice
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.fbs.FbsManager

import navigation.AppNavigator
import network.ApiClientFactory

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BannerEventManager {

    private val config: MgrConfig = MgrConfig.getInstance()
    /**
     * Every cached version file lives in this one directory, and only the file named for the
     * current bannerEventVersion is ever read.
     */
    private val bannerDir = "${AtlanSmart.appContext.filesDir.absolutePath}/EVENT/BANNER"

    companion object {
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_READY = 2
        const val STATE_ERROR = 3

        var instance: BannerEventManager? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getOrCreateInstance(): BannerEventManager {

            if(instance == null) {
                BannerEventManager().run { instance = this }
            }
            return instance!!
        }

        /**
         * An empty seq skips both config writes, so the Notice screen opens with whatever notice
         * id and flag were set before; a non-numeric seq makes parseInt throw
         * NumberFormatException before anything opens.
         */
        fun showBannerNotice(seq: String) {
            if (seq != "") {
                MgrConfig.getInstance().bannerEventNoticeId = Integer.parseInt(seq)
                MgrConfig.getInstance().showBannerEvent = true
            } // if end

            var intent = Intent(AtlanSmart.appContext, Notice::class.java)

            var activity = PendingIntent.getActivity(AtlanSmart.appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            activity.send()
        }

        fun openPage(page: String) {

            // Each page code maps to one navigator event. Codes "3" and "9" pick their target from
            // the driving-score agreement or the membership state, codes "14" to "17" only store
            // the code in m_RandingCode, and "8" or any unlisted code does nothing.
            when(page) {
                "1"  -> AppNavigator.getInstance().handleEvent(132)
                "2"  -> AppNavigator.getInstance().handleEvent(136)
                "3"  ->  { if(DrivingScoreManager.agreed) AppNavigator.getInstance().handleEvent(142) else AppNavigator.getInstance().handleEvent(141) }
                "4"  -> AppNavigator.getInstance().handleEvent(135)
                "5"  -> AppNavigator.getInstance().handleEvent(115)
                "6"  -> AppNavigator.getInstance().handleEvent(20)
                "7"  -> AtlanSmart.openNotificationSettings(0)
                "8"  -> {}// 8 예비
                "9"  -> { if(FbsManager.getInstance().membershipState == FbsManager.statusCodeB) AppNavigator.getInstance().handleEvent(192) else AppNavigator.getInstance().handleEvent(157) }
                "10" -> AppNavigator.getInstance().handleEvent(157)
                "11" -> AppNavigator.getInstance().handleEvent(131)
                "14" -> {  MgrConfig.getInstance().m_RandingCode = page }
                "15" -> {  MgrConfig.getInstance().m_RandingCode = page }
                "16" -> {  MgrConfig.getInstance().m_RandingCode = page }
                "17" -> {  MgrConfig.getInstance().m_RandingCode = page }
            }
        }

        fun openUrl(url: String) {
            // Surrounding whitespace is trimmed before parsing so that a padded URL still
            // resolves.
            val u = Uri.parse(url.trim())
            val i = Intent(Intent.ACTION_VIEW, u)
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AtlanSmart.appContext.startActivity(i)
        }
    }

    fun fetchBannerEvents() {
        val name = versionFileName()
        createBannerDir()

        try {
            var file = File(bannerDir, name)
            // A file already cached for this version means no network request is made.
            if(file.exists()) {
                applyBannerEvents()
            } else {
                ApiClientFactory.create(config.getDynamicHost()).getEventBanner().enqueue(object : Callback<ResponseBody?> {
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    }

                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        if(response.body() != null && response.isSuccessful) {
                            // The body is passed to a background task so that reading its stream
                            // and writing the file stay off the callback thread.
                            BannerDownloadTask().execute(response.body())
                        }
                    }
                })
            }
        } catch (e: IllegalArgumentException) {
            DebugLog.logInfoTagged("BannerEventInfoManager", "IllegalArgumentException : $e")
        }
    }

    fun showBannerImage(imageView: ImageView, path: String) {

        // createFromPath returns null for a missing or undecodable file, and in that case the view
        // keeps its current background.
        var bi = Drawable.createFromPath(path)
        if(bi != null) imageView.background = bi

    }

    private fun createBannerDir() {

        var dir = File(bannerDir)
        // mkdirs also creates the EVENT parent, so the first run works on an empty files
        // directory.
        if(!dir.exists()) dir.mkdirs()

    }

    inner class BannerDownloadTask : AsyncTask<ResponseBody, Void, Void?>() {
        override fun doInBackground(vararg body: ResponseBody): Void? {
            // Only the first body passed to execute is written.
            writeBodyToFile(body[0])
            return null
        }
    }

    /**
     * The body is copied to the version file in 4096-byte chunks. On any exception the partial
     * file is deleted, so the next fetchBannerEvents downloads again instead of applying truncated
     * JSON. The events are applied only if a complete file remains.
     */
    private fun writeBodyToFile(body: ResponseBody) {

        var count: Int
        val data = ByteArray(4096)
        val name = versionFileName()

        try {
            val input: InputStream = BufferedInputStream(body.byteStream(), 8192)
            input.use {
                val output: OutputStream = FileOutputStream(File(bannerDir, name))
                output.use {

                    // read returns the number of bytes filled, or -1 at end of stream, and only
                    // that many bytes are written.
                    while (input.read(data).also { count = it } != -1) {
                        output.write(data, 0, count)
                    }

                    output.flush()
                    output.close()
                    input.close()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            File(bannerDir, name).delete()
        }

        if(File(bannerDir, name).exists())
            applyBannerEvents()
    }

    private fun versionFileName() : String {

        // For example, a bannerEventVersion of 3 gives version_3.json, so raising the version
        // forces a new download.
        return "version_" + config.bannerEventVersion + ".json"
    }

    private fun applyBannerEvents() {

        var bannerEvents = readBannerEvents()

        // An empty list, which is also what readBannerEvents returns for a missing or unparsable
        // file, clears both the count and the info.
        if(bannerEvents.size <= 0) {
            config.run {
                bannerEventCount = 0
                bannerEventInfo = null
            }

        } else {
            // Locale.US keeps the English month abbreviation and AM/PM marker independent of
            // device language. The time zone is the device default. An item whose date is in
            // another pattern is skipped.
            val dateFormat: DateFormat = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US)
            var currentBannerItems: ArrayList<BannerEventInfo.BannerEventInfoItem> = ArrayList<BannerEventInfo.BannerEventInfoItem>()

            for (pos in bannerEvents.indices) {

                // An item with an empty start or finish date is never shown, test mode included.
                if(bannerEvents.get(pos).evtStartDate == "" || bannerEvents.get(pos).evtFinishDate == "")
                    continue

                // The continue inside each catch skips only the item whose date fails to parse.
                val eventStartTime = try { dateFormat.parse(bannerEvents.get(pos).evtStartDate).time } catch (e: ParseException) { continue }
                val eventFinishTime = try { dateFormat.parse(bannerEvents.get(pos).evtFinishDate).time } catch (e: ParseException) { continue }
                val currentTime = Calendar.getInstance().timeInMillis

                // Test mode adds every item with two parsable dates, whatever the current time.
                if(config.isBannerTest) {
                    currentBannerItems.add(bannerEvents.get(pos))
                } else {
                    // Both bounds are inclusive: with a start of 1000 ms, a finish of 2000 ms and
                    // a current time of 2000 ms, the item is kept.
                    if (eventStartTime <= currentTime && currentTime <= eventFinishTime) {
                        currentBannerItems.add(bannerEvents.get(pos))
                    }
                }
            }

            config.run {
                bannerEventCount = currentBannerItems.size
                // Null rather than an empty list marks that no banner is current.
                bannerEventInfo = if(currentBannerItems.size > 0) currentBannerItems else null
            }
        }
        var dr = AppNavigator.getInstance().getCurrentStateId()

        // 메인 화면(117)이 열려 있으면 배너 이미지 갱신
        if(dr == 117) {

            // Assumes the chapter of entry 117 is a MainListChapter; anything else throws
            // ClassCastException.
            var chapter = AppNavigator.getInstance().getCurrentChapter() as MainListChapter
            chapter.loadBannerImages()
        }
    }

    /**
     * The whole file is joined into one string and parsed as a JSON array, and each object's keys
     * are copied into a new item by name. Unknown keys are ignored and missing keys keep the
     * item's defaults. If an exception occurs, for example a non-integer seq, parsing stops and
     * the items collected so far are returned.
     */
    private fun readBannerEvents(): ArrayList<BannerEventInfo.BannerEventInfoItem> {

        val name = versionFileName()
        var list = ArrayList<BannerEventInfo.BannerEventInfoItem>()

        val file = File(bannerDir, name)
        if(file.exists()) {
            try {
                val sb = StringBuilder()
                val fileReader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF8"))
                for (line in fileReader.readLines()) {
                    sb.append(line)
                }
                fileReader.close()

                val jsonArray = JSONArray(sb.toString())
                val count = jsonArray.length()

                for(jsonPosition in 0..count-1) {
                    var item = BannerEventInfo.BannerEventInfoItem()
                    var jitem = jsonArray.getJSONObject(jsonPosition)

                    var jsonObjCount = jitem.length()

                    for (i in 0..jsonObjCount - 1) {

                        // The key order from names() does not matter, because each key is assigned
                        // to its own field.
                        var sname = jitem.names().getString(i)

                        when (sname) {
                            "subj" -> item.subj = jitem.getString(sname)
                            "randingPage" -> item.randingPage = jitem.getString(sname)
                            "displayPaymentPage" -> item.displayPaymentPage = jitem.getString(sname)
                            "evtFinishDate" -> item.evtFinishDate = jitem.getString(sname)
                            "seq" -> item.seq = jitem.getInt(sname)
                            "evtStartDate" -> item.evtStartDate = jitem.getString(sname)
                            "randingType" -> item.randingType = jitem.getString(sname)
                        }
                    }

                    list.add(item)
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        return list
    }
}
