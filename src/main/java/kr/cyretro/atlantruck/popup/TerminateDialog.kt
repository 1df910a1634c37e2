/*
 * Shows a full-screen exit confirmation that, as soon as it is constructed, requests the daily
 * driving totals, loads an event image and shows itself. The distance and time fields start at
 * zero through setDrivingInfo(0, 0), and a successful response overwrites them. Confirming, or
 * releasing the back key, runs exitApp. exitApp unbinds the service, saves settings, stops GPS,
 * sends a finish broadcast and finishes the owning activity. Tapping the image opens its
 * configured link once the image has loaded, or a fixed feedback page otherwise.
 */
package kr.cyretro.atlantruck.popup

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonParser
import gsondata.ReqDrivingInfo
import gsondata.ResDrivingInfo
import java.text.DecimalFormat
import java.text.NumberFormat
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.chapter.ordermap.OrderMapController
import kr.cyretro.atlantruck.databinding.DialogTerminateBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.BannerEventManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.GlobalFlags
import kr.cyretro.atlantruck.utils.DebugLog
import navigation.AppNavigator
import network.ApiClientFactory
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TerminateDialog(context: Activity) : Dialog(context) {

    private val popupView: View
    private var binding: DialogTerminateBinding
    val dialog: TerminateDialog
    val activity: Activity
    /**
     * Set only when Glide delivers the terminate image. The image tap handler uses it to choose
     * between the configured link and the fallback page.
     */
    var imageLoaded = false

    init {
        popupView = View.inflate(context, R.layout.dialog_terminate_view, null)
        binding = DialogTerminateBinding.bind(popupView)
        dialog = this
        activity = context

        // The request is only enqueued here. Retrofit delivers the callback later on the main
        // thread, after initDisplay has written the zeros, so real figures replace the zeros and
        // not the other way round.
        loadDrivingInfo()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(popupView)
        setCancelable(true)
        // The window is made transparent and stretched to the full screen, so the inflated
        // layout's root container covers everything and can catch taps outside the card.
        val window = window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        initDisplay()
        setListeners()

        // The dialog shows itself, so callers only need to construct it.
        show()
    }

    private fun setListeners() {
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvTerminate.setOnClickListener{
            dialog.dismiss()
            exitApp()
        }
        // Tapping the surrounding area only closes the dialog and does not exit the app.
        binding.rootContainer.setOnClickListener {
            dialog.dismiss()
        }
        // This empty listener makes the card clickable, so taps on its blank areas are consumed
        // here instead of reaching rootContainer and dismissing the dialog.
        binding.top.setOnClickListener {
        }
        binding.ivMain.setOnClickListener {
            if(imageLoaded){
                // randingType picks the action for randingPage: u opens it as a URL, i as a page,
                // n as a banner notice, and any other value does nothing. The same config is
                // parsed again with Gson as the payload of the log event.
                val json = JSONObject(MgrConfig.getInstance().terminateViewConfig)
                val linktype = json["randingType"] as String
                val link = json["randingPage"] as String
                val jsonElement = JsonParser.parseString(MgrConfig.getInstance().terminateViewConfig).asJsonObject
                ExternalAppLauncher.getInstance().requestCommonLogs("UI_TERMINATEVIEW_IMG_EVENT", jsonElement)
                // Errors while opening the target are swallowed, so the dismiss below still runs.
                try {
                    when (linktype) {
                        "u" -> BannerEventManager.openUrl(link)
                        "i" -> BannerEventManager.openPage(link)
                        "n" -> BannerEventManager.showBannerNotice(link)
                    }
                } catch (e: Exception) {
                }
            }else {
                // No event image shown: open the feedback form instead
                BannerEventManager.openUrl("https://feedback.example/form")
            }
            dialog.dismiss()
        }

        // Back exits the app instead of just closing the dialog. Only the key release is acted on,
        // so one press triggers exitApp once, and returning true stops the dialog's default cancel
        // handling.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss()
                exitApp()
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun initDisplay() {
        loadTerminateImage()
        setDrivingInfo(0, 0)
    }

    /**
     * Runs the shutdown in a fixed order. It unbinds the service, does state-specific cleanup,
     * sets isSuspended, saves config, records normalTerminate, stops GPS, broadcasts and finishes
     * the activity.
     */
    fun exitApp() {
        // unbindService throws when the connection is not registered. That exception is ignored,
        // and finally clears isServiceBound either way.
        try {
            if (AppState.getInstance().isServiceBound) {
                AtlanSmart.appContext.unbindService(AppState.getInstance().serviceConnection)
            }
        } catch (e: Exception) {
        } finally {
            AppState.getInstance().isServiceBound = false
        }
        // Only two navigator state ids get extra cleanup: 147 resets DialogManager and 199 saves
        // the order map filters. Every other state skips both.
        val id = AppNavigator.getInstance().getCurrentStateId()
        if (id == 147) {
            DialogManager.reset()
        } else if (id == 199) {
            OrderMapController.getInstance().saveFilters()
        }
        AtlanSmart.isSuspended=true
        MgrConfig.getInstance().SaveConfigData()
        // apply writes the flag to memory at once and to disk asynchronously.
        AtlanSmart.sharedPrefs.edit().putBoolean("normalTerminate", true).apply()
        ServerConfig.getGpsModule().stop()
        val intent = Intent()
        intent.action = "kr.cyretro.AtlanSmart.BMSG_FROM_ATLAN"
        intent.putExtra("TYPE", "ATLAN_FINISH_BRO")
        intent.putExtra("PARAM0", "")
        intent.putExtra("PARAM1", "")
        AtlanSmart.appContext.sendBroadcast(intent)
        // The second broadcast goes out only when GlobalFlags.debug is set and the package named
        // by m_strAppAuthPackagename is installed.
        if (GlobalFlags.debug) {
            if (AtlanSmart.isPackageInstalled(AtlanSmart.appContext, MgrConfig.getInstance().m_strAppAuthPackagename)) {
                val returnIntent = Intent()
                returnIntent.action = "kr.cyretro.AtlanSmart.BMSG_FROM_ATLAN"
                returnIntent.putExtra("TYPE", "BEFINISHED_ATLAN_RETURN")
                returnIntent.putExtra("PARAM0", "")
                returnIntent.putExtra("PARAM1", "")
                AtlanSmart.appContext.sendBroadcast(returnIntent)
            }
        }
        // When hosted by SingleSignOnActivity, the result is set before finish, so the caller
        // receives RESULT_OK with isFinish set to true.
        if (activity is SingleSignOnActivity){
            val mIntent = Intent().apply {
                putExtra("isFinish", true)
            }
            activity.setResult(Activity.RESULT_OK, mIntent)
        }
        activity.finish()
    }

    /**
     * Under 1000 the distance is shown in m and from 1000 in km, while time is split by 60 into
     * the hour and minute fields. Both values start at zero from initDisplay and are refreshed
     * from the daily driving response.
     */
    fun setDrivingInfo(distance: Int, time: Int){
        var strDistanceNumber = "0"
        var strDistanceUnit = "0"
        var strHour = "0"
        var strMin = "0"

        // Examples: 0 or a negative value shows 0 m, and 850 shows 850 m. 12,499 rounds to 12 km
        // and 12,500 to 13 km, because Math.round rounds halves up. 999,500 to 999,999 still take
        // the km branch below and show 1000 with no separator.
        if (distance <= 0)
        {
            strDistanceNumber = "0"
            strDistanceUnit = "m"

            binding.tvDistanceContent1.setText(strDistanceNumber)
            binding.tvDistanceContent2.setText(strDistanceUnit)
        }
        else if (distance < 1000)
        {
            strDistanceNumber = distance.toString()
            strDistanceUnit = "m"

            binding.tvDistanceContent1.setText(strDistanceNumber)
            binding.tvDistanceContent2.setText(strDistanceUnit)
        }
        else if (distance < 1000000) {
            val iDistanceResult = Math.round(distance / 1000.0).toInt()
            strDistanceNumber = iDistanceResult.toString()
            strDistanceUnit = "km"

            binding.tvDistanceContent1.setText(strDistanceNumber)
            binding.tvDistanceContent2.setText(strDistanceUnit)
        }
        else
        {
            // Only this branch groups digits, using the default locale's separator. For example,
            // 2,345,678 rounds to 2346 and shows as 2,346.
            val formatter: NumberFormat = DecimalFormat("#,###")
            val iDistanceResult = Math.round(distance / 1000.0)
            strDistanceNumber = formatter.format(iDistanceResult)
            strDistanceUnit = "km"
            binding.tvDistanceContent1.setText(strDistanceNumber)
            binding.tvDistanceContent2.setText(strDistanceUnit)
        }

        // Zero or negative time shows 0 and 0. Under 60 the value goes straight to minutes, so 45
        // shows 0 hours and 45 minutes.
        if (time <= 0)
        {
            strHour = "0"
            strMin = "0"

            binding.tvTimeContent1.setText(strHour)
            binding.tvTimeContent3.setText(strMin)
        }
        else if (time < 60) {
            strHour = "0"
            strMin = time.toString()

            binding.tvTimeContent1.setText(strHour)
            binding.tvTimeContent3.setText(strMin)

        } else {
            // Hours come from integer division and minutes from the remainder, so 135 gives 2 and
            // 15. Minutes are not zero-padded, so 61 gives 1 and 1.
            val hours = time / 60
            val minutes = time % 60
            strHour = hours.toString()
            strMin = minutes.toString()

            binding.tvTimeContent1.setText(strHour)
            binding.tvTimeContent3.setText(strMin)
        }
    }

    /**
     * Without member info no request is made and the zeros stay. Only a successful response with a
     * body updates the fields; error bodies and transport failures are only logged.
     */
    fun loadDrivingInfo(){
        if (FbsManager.getInstance().memberInfo == null)
            return
        val api = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
        val token = SingleSignOnManager.getInstance().signUserInfo.authorization
        val requestBody = ReqDrivingInfo(FbsManager.getInstance().memberInfo!!.mtruck_id.toInt())

        api.getDrivingInfoDaily(token, requestBody).enqueue(object :
            Callback<ResDrivingInfo?> {
            override fun onResponse(
                call: Call<ResDrivingInfo?>, response: Response<ResDrivingInfo?>
            ) {
                val gson = Gson()

                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()!!

                    // A successful body must carry drivingInfo, since it is dereferenced with !!.
                    val dis = responseBody.drivingInfo!!.distance
                    val time = responseBody.drivingInfo!!.time

                    DebugLog.logVerbose("reqDrivingInfoDaily ::: dis "+dis+" time "+time)

                    setDrivingInfo(dis,time)
                    return
                }
                if (response.errorBody() != null) DebugLog.logVerbose("reqDrivingInfoDaily ::: errBody " +                                   gson.toJson(response.errorBody())
                )

                DebugLog.logVerbose("reqDrivingInfoDaily ::: response is fail ")
            }

            override fun onFailure(call: Call<ResDrivingInfo?>, t: Throwable) {
                DebugLog.logVerbose("reqDrivingInfoDaily ::: onFailure "+t.message)
            }
        })
    }

    /**
     * The image path is terminateViewDownloadPath, then the config's version value, then
     * /terminate_view.png. For example, version 3 gives the path followed by 3/terminate_view.png.
     * Any exception while parsing the config or starting the load is swallowed, leaving
     * imageLoaded false.
     */
    fun loadTerminateImage(){
        try{
            val jsonobject = JSONObject(MgrConfig.getInstance().terminateViewConfig)
            val version = jsonobject["version"]
            val imagePath = MgrConfig.getInstance().terminateViewDownloadPath + version + "/terminate_view.png"
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(imagePath).listener(TerminateImageListener())
            // A custom target lets success set imageLoaded together with the drawable. Clear and
            // failure leave both the view and the flag unchanged.
            requestBuilder.into(object : CustomViewTarget<ImageView, Drawable>(binding.ivMain) {
                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    imageLoaded = true
                    binding.ivMain.setImageDrawable(drawable)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })
        }catch (e:Exception){
        }
    }

    /**
     * Returning false on success lets Glide hand the drawable to the target. Returning true on
     * failure marks the failure as handled, so the target's onLoadFailed is not called.
     */
    private class TerminateImageListener : RequestListener<Drawable> {
        override fun onResourceReady(
            drawable: Drawable, model: Any, target: Target<Drawable>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return true
        }
    }
}
