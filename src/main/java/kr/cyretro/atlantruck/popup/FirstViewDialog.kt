/*
 * Shows a bottom-anchored popup with the user's driving distance and time, plus an optional image
 * named by the first-view config. The constructor starts the driving-info request, sets up the
 * window, writes zero placeholders, wires the click handlers and shows the dialog, so creating an
 * instance is enough to display it. The network reply later overwrites the placeholders through
 * setDistanceTime. A successful image load switches the text-only layout chosen in bindViews to
 * the image layout. Tapping the image logs an event and opens the configured landing, while the
 * not-today row stores today's date in shared preferences.
 */
package kr.cyretro.atlantruck.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.JsonParser
import gsondata.ReqDrivingInfo
import gsondata.ResDrivingInfo
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.DialogFirstViewBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.BannerEventManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import network.ApiClientFactory
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirstViewDialog(context: Context) : android.app.Dialog(context) {
    private var dialog: Dialog = this

    /**
     * Inflated with the application context rather than the constructor's context; the binding
     * below wraps this same view tree.
     */
    private val view = View.inflate(AtlanSmart.appContext, R.layout.dialog_first_view, null)
    private var binding: DialogFirstViewBinding = DialogFirstViewBinding.bind(this.view)


    init {
        // Only starts the request; its reply reaches the views later through setDistanceTime.
        requestDrivingInfo()

        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bindViews()
        setListeners()
        dialog.show()
    }

    private fun setListeners() {
        binding.todayNotShowLayout.setOnClickListener {
            // Saves today as an eight-digit yyyyMMdd string under firstViewDate before closing;
            // this class only writes the key and never reads it.
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val todayDate = sdf.format(Date())
            AtlanSmart.sharedPrefs.edit().putString("firstViewDate", todayDate).apply()
            dialog.dismiss()
        }

        binding.tvClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.ivMain.setOnClickListener {
            // The config is parsed again on each tap. Both keys must be present string values,
            // because these reads sit outside the try below and would throw here.
            val randingJson = JSONObject(MgrConfig.getInstance().firstViewConfig)
            val randingType = randingJson.get("randingType") as String
            val randingPage = randingJson.get("randingPage") as String

            // 첫 화면 이미지 클릭 이벤트 기록
            ExternalAppLauncher.getInstance().requestCommonLogs(
                "UI_FIRSTVIEW_IMG_EVENT",
                JsonParser.parseString(MgrConfig.getInstance().firstViewConfig).asJsonObject
            )

            try {
                // n, i and u select showBannerNotice, openPage or openUrl with randingPage; any
                // other type opens nothing, but the dialog still closes.
                when (randingType) {
                    "n" -> BannerEventManager.showBannerNotice(randingPage)
                    "i" -> BannerEventManager.openPage(randingPage)
                    "u" -> BannerEventManager.openUrl(randingPage)
                }
            } catch (e: Exception) {
                // 랜딩 이동 실패는 무시
            }
            dialog.dismiss()
        }
    }

    private fun bindViews() {
        loadFirstViewImage()

        // Pattern M gives the month number without a leading zero, e.g. 3 rather than 03, which
        // fills the title template.
        val simpleDateFormat = SimpleDateFormat("M", Locale.getDefault())
        val month = simpleDateFormat.format(Date())

        val titleTxt = String.format(
            AtlanSmart.appContext.getString(R.string.first_view_title_month),
            month
        )
        binding.tvTitle.text = titleTxt

        // Shows 0 m and 0 h 0 min until the reply arrives; a failed or empty reply leaves these
        // values on screen.
        setDistanceTime(0, 0)

        binding.ivMainFrame.visibility = View.GONE

        // Outside display mode the text-only variant is used: the second time row replaces the
        // first and the root is narrowed to dp340. onResourceReady undoes all four visibility
        // changes and the width once the image arrives.
        if (!AppState.getInstance().isDisplayMode) {
            binding.clTime.visibility = View.GONE
            binding.popLine1.visibility = View.GONE

            // Safe calls because ViewBinding makes these fields nullable when the views are
            // missing from some layout variants; where they are absent, nothing happens.
            binding.clTime2?.visibility = View.VISIBLE
            binding.popLine2?.visibility = View.VISIBLE

            val layoutParams =  binding.rootLayout.layoutParams
            layoutParams.width = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp340)
            binding.rootLayout.layoutParams = layoutParams
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDistanceTime(dis:Int, time:Int) {
        val distance = dis
        val times = time

        // 거리
        var distanceContent = "0"
        var distanceUnit = "m"

        if (distance <= 0) {
            distanceContent = "0"
            distanceUnit = "m"
        } else if (distance < 1000) {
            distanceContent = distance.toString()
            distanceUnit = "m"
        } else if (distance < 1000000) {
            distanceContent = Math.round(distance / 1000.0).toInt().toString()
            distanceUnit = "km"
        } else {
            // From 1,000,000 m onward, DecimalFormat adds grouping separators in the default
            // locale, e.g. 1234567 shows as 1,235 km in an English locale.
            val decimalFormat = DecimalFormat("#,###")
            distanceContent = decimalFormat.format(Math.round(distance / 1000.0))
            distanceUnit = "km"
        }

        binding.tvDistanceContent1.text = distanceContent
        binding.tvDistanceContent2.text = distanceUnit

        // 시간
        var timeContentHour: String
        var timeContentMin: String

        if (times <= 0) {
            timeContentHour = "0"
            timeContentMin = "0"
        } else if (times < 60) {
            timeContentHour = "0"
            timeContentMin = times.toString()
        } else {
            timeContentHour = (times / 60).toString()
            timeContentMin = (times % 60).toString()
        }

        binding.tvTimeContent1.text = timeContentHour
        binding.tvTimeContent3.text = timeContentMin

        binding.tvTimeContent5?.text = timeContentHour
        binding.tvTimeContent7?.text = timeContentMin
    }

    fun requestDrivingInfo() {
        // Checks the access token before calling the API. If the check fails, the restart message
        // is shown in an information popup with argument 1, and no request is sent.
        SingleSignOnManager.getInstance().checkAccessToken { success, errorCode ->
            if (success) {

                val host = MgrConfig.getInstance().dynamicHost

                val authApi = ApiClientFactory.create(host)

                val authrization = SingleSignOnManager.getInstance().signUserInfo.authorization

                // Member info must already be loaded and mtruck_id must hold a whole number,
                // otherwise the !! or toInt throws inside this callback.
                val mtruckId = FbsManager.getInstance().memberInfo!!.mtruck_id.toInt()
                val requestDataMonthly = ReqDrivingInfo(mtruckId)
                val callMonthly = authApi.getDrivingInfoMonthly(authrization, requestDataMonthly)

                callMonthly.enqueue(object : Callback<ResDrivingInfo> {
                    override fun onResponse(call: Call<ResDrivingInfo>, response: Response<ResDrivingInfo>) {
                        val gson = Gson()

                        // An error status or empty body is only logged.
                        if (!response.isSuccessful || response.body() == null) {
                            if (response.errorBody() != null) {
                                DebugLog.logVerbose("reqDrivingInfoMonthly ::: errBody " + gson.toJson(response.errorBody()))
                            }

                            DebugLog.logVerbose("reqDrivingInfoMonthly ::: response is fail ")
                            return
                        }

                        val dis = response.body()!!.drivingInfo.distance
                        DebugLog.logVerbose("reqDrivingInfoMonthly ::: dis " + dis + " time " + response.body()!!.drivingInfo.time)

                        setDistanceTime(dis, response.body()!!.drivingInfo.time)
                    }

                    override fun onFailure(call: Call<ResDrivingInfo>, t: Throwable) {
                        DebugLog.logVerbose("reqDrivingInfoMonthly ::: onFailure " + t.message)
                    }
                })
            } else {
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart), 1)
                )
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadFirstViewImage() {
        try {
            val randingJson = JSONObject(MgrConfig.getInstance().firstViewConfig)
            val version = randingJson.get("version") as String
            val imgUrl = MgrConfig.getInstance().firstViewDownloadPath + "$version/first_view.png"
            // Saved before the load starts, so the version is stored even when the image fails.
            AtlanSmart.sharedPrefs.edit().putString("firstViewVersion", version).apply()

            Glide.with(this.context).load(imgUrl).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Runs only after a successful load and reverts the text-only adjustments from
                    // bindViews.
                    binding.ivMainFrame.visibility = View.VISIBLE

                    if (!AppState.getInstance().isDisplayMode) {
                        binding.clTime.visibility = View.VISIBLE
                        binding.popLine1.visibility = View.VISIBLE

                        binding.clTime2?.visibility = View.GONE
                        binding.popLine2?.visibility = View.GONE

                        val layoutParams =  binding.rootLayout.layoutParams
                        layoutParams.width = -2
                        binding.rootLayout.layoutParams = layoutParams

                    }

                    // Returning false lets Glide still put the drawable into ivMain.
                    return false
                }
            }).into(this.binding.ivMain)
        } catch (e: Exception) {
            e.printStackTrace()
            // 이미지 로드 에러
            DebugLog.logVerbose("jdoe :: " + Unit)
        }
    }
}
