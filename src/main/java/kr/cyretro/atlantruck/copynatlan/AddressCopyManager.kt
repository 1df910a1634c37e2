/*
 * Turns a piece of copied text into a navigation destination. The text goes to an
 * address-extraction service, each extracted address is geocoded with the location search, and the
 * user picks one of up to two results in a dialog. copyAddress resets the state,
 * requestExtractAddress fills addressList off the main thread, then searchLocation runs once per
 * address, keeps its first hit in locInfoByAddress and counts completions. When the count reaches
 * resultCount, the UI thread shows a one-time explanation popup or the picker dialog, whose choice
 * goes to AppState and to sendRouteLog. Per-request state is held in instance fields that every
 * copyAddress call resets, while the dialog and the chosen location live in the companion and are
 * shared by all instances.
 */
package kr.cyretro.atlantruck.copynatlan

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import gsondata.Search_Result
import gsondata.fbs.ResBody
import gsondata.fbs.ResExtractAddress
import gsondata.fbs.extractAddreeReqBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.text.removePrefix
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.common.AesCipher
import kr.cyretro.atlantruck.common.LongBox
import kr.cyretro.atlantruck.databinding.PopupCopyAddressBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.model.retrofit.manager.SearchProcessManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class AddressCopyManager {

    /**
     * Companion members are shared by every instance, so a second manager overwrites the dialog
     * and selection that another instance shows or reads.
     */
    companion object {
        /**
         * Location the user has currently picked in the dialog; onConfirmClicked converts it and
         * sendRouteLog reads its coordinates.
         */
        var currentLocInfo = LOCINFO()
        /**
         * Set only by buildAddressDialog, so dismissDialog throws
         * UninitializedPropertyAccessException if it is called before any dialog was built.
         */
        lateinit var dialog: Dialog
    }

    /**
     * Reassigned on each buildAddressDialog call; the row click handlers receive it as a
     * parameter.
     */
    private lateinit var binding: PopupCopyAddressBinding

    /**
     * Key returned by the extraction service and sent back unchanged in the route log.
     */
    private var routeLogKey: Int = 0
    /**
     * Number of addresses the extraction returned; copyAddress waits until completedCount equals
     * it.
     */
    private var resultCount = 0
    /**
     * Index into addressList of the highlighted row, 0 or 1; sendRouteLog uses it to pick the
     * reported address.
     */
    private var selectedIndex: Int = 0
    /**
     * Extracted address strings in response order; entries are removed when their search fails or
     * returns no location, or when they duplicate another entry's road-name address.
     */
    private val addressList = ArrayList<String>()
    /**
     * Maps the original extracted text, not the cleaned query, to the first location the search
     * returned for it.
     */
    private val locInfoByAddress = HashMap<String, LOCINFO>()

    /**
     * Incremented once per finished search, whether it found a location or failed.
     */
    private var completedCount = 0

    /**
     * Removes every occurrence of each listed punctuation character, e.g. "A-1, B/2" becomes "A-1
     * B2" because the hyphen and space are not in the list.
     */
    private fun removeSpecialChars(inStr: String): String {
        // Metacharacters are wrapped in a class or escaped so each pattern matches its literal
        // character.
        val text = arrayOf("[.]", "[?]", "/", "~", "!", "@", "#", "[$]", "%", "\\^", "&", "[*]", ",", "_", "[+]", "=", "\\}", "\\]", "\\{", "\\[", "\"", "'", ":", ";", "<", ">", "[|]", "`", "\\\\")
        var outStr = inStr
        // The bound is fixed, so a pattern appended to the array is skipped unless the bound is
        // raised too.
        for (i in 0..28) { // 29개 = 특수문자 개수, 0~28 까지이므로 개수가 29개 된다.
            val mexp: String = text.get(i)
            val replace = mexp.toRegex()
            outStr = outStr.replace(replace, "")
        }

        return outStr
    }

    /**
     * Sends the text to the extraction service and reports success through the callback. The
     * callback runs on an IO thread, so a caller must switch threads before touching views.
     * Addresses are appended, not replaced, so the caller clears addressList first.
     */
    private fun requestExtractAddress(address: String, callback: (success: Boolean) -> Unit) {
        // Throws before any request is made if no member info is loaded; this line is outside the
        // try block, so the exception reaches the caller.
        val mMember = FbsManager.getInstance().memberInfo!!
        val body = extractAddreeReqBody(mMember, address)
        val extractAddressFromText: Call<ResExtractAddress> = RetrofitFactoryFBS
            .getService(MgrConfig.getInstance().extAddressHost)
            .getExtractAddressFromText(SingleSignOnManager.getInstance().signUserInfo.authorization.removePrefix("Bearer"), "v1", body)

        // execute() blocks, so the call runs in a new IO-dispatcher scope instead of the calling
        // thread.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val response: Response<ResExtractAddress> = extractAddressFromText.execute()
                val body: ResExtractAddress? = response.body()
                if (response.isSuccessful) {
                    // A null body on a successful response throws here, and the generic catch
                    // turns that into a false callback. Success needs status code 0 and at least
                    // one result.
                    if (body!!.status.code == 0 && body.address_results.size > 0) {
                        // For example, two results give resultCount 2 and append both addresses in
                        // response order.
                        resultCount = body.address_results.size
                        for (i in 0 until body.address_results.size) {
                            addressList.add(body.address_results[i].address)
                        }
                        routeLogKey = body.route_log_key
                        callback.invoke(true)
                    } else {
                        callback.invoke(false)
                    }
                } else {
                    callback.invoke(false)
                }
            } catch (e: SocketTimeoutException) {
                callback.invoke(false)
            } catch (e: Exception) {
                callback.invoke(false)
            }
        }
    }

    /**
     * Searches for one extracted address and reports the running completion count. The callback
     * fires once per search, so the last search to finish reports a count equal to resultCount.
     */
    private fun searchLocation(keyword: String, callback: (Int) -> Unit) {

        val mCipher: AesCipher = MgrConfig.getInstance().m_cipher

        // Filled by ServerConfig.fillLocationResult from the current GPS position, then its value
        // is passed to the search.
        val nMapRet = LongBox()

        // 위치 검색 가능한 파라미터 채우기
        ServerConfig.fillLocationResult(MgrConfig.getInstance().m_GpsInfo.longitude, MgrConfig.getInstance().m_GpsInfo.latitude, nMapRet)
        // Only the query is cleaned; the original keyword stays the key for addressList and
        // locInfoByAddress, so later lookups still match.
        val query = removeSpecialChars(keyword)
        // The GPS longitude and latitude are passed through the cipher's padToBlock and
        // encryptEcbHex before being sent.
        SearchProcessManager().searchProcess(
            query,
            "전체",
            0,
            MgrConfig.getInstance().m_nSearchResultSortOption,
            0,
            1,
            0,
            mCipher.encryptEcbHex(mCipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.longitude.toString())),
            mCipher.encryptEcbHex(mCipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.latitude.toString())),
            1,
            nMapRet.value,
            2,
            MgrConfig.getInstance().m_nUserCode,
            MgrConfig.getInstance().language,
            MgrConfig.getInstance().m_nProgramVersion.toString(),
            "", 0, 1, 8,
            MgrConfig.getInstance().dcsAuthNum, 0,
            object : RetrofitInterface.SearchProcessInterface.SearchProcessCallback {
                override fun onResponse(responseBody: Search_Result) {
                    // With no locations, the keyword leaves addressList so index-based reads skip
                    // it; the map gets no entry for it.
                    if (responseBody.locInfoList == null) {
                        for (i in 0 until addressList.size) {
                            if (addressList[i] == keyword) {
                                addressList.removeAt(i)
                                break
                            }
                        }
                    } else {
                        // Only the first returned location is kept per address.
                        locInfoByAddress[keyword] = responseBody.getLocInfoList()[0]
                    }

                    // Counted after the map update, so the final callback sees every stored
                    // location.
                    completedCount++
                    callback.invoke(completedCount)
                }

                // The failed search still counts toward completion, so the final check can still
                // reach resultCount.
                override fun onFailure(errorMsg: String?) {
                    completedCount++
                    callback.invoke(completedCount)
                    // Runs after the callback, so the address is still in addressList while that
                    // callback executes.
                    for (i in 0 until addressList.size) {
                        if (addressList[i] == keyword) {
                            addressList.removeAt(i)
                            break
                        }
                    }
                }

            })
    }

    /**
     * Builds and shows the picker for the first one or two entries of addressList. It relies on
     * those entries having locations in locInfoByAddress. Any exception, including a failed `!!`
     * lookup, is printed and the dialog is not shown.
     */
    @SuppressLint("SetTextI18n")
    private fun buildAddressDialog(
        context: Context,
        rootView: ViewGroup?,
        clickListener: View.OnClickListener
    ) {
        try {
            binding = PopupCopyAddressBinding.inflate(LayoutInflater.from(context))
            // Detaches the inflated root from rootView if it is already a child there; otherwise
            // nothing changes.
            rootView?.removeView(binding.getRoot())

            // Stored in the companion so dismissDialog and onConfirmClicked can reach it.
            dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The first row starts selected, matching its default look.
            currentLocInfo = locInfoByAddress[addressList[0]]!!
            selectedIndex = 0

            // Row 2 is filled only when at least two locations were found; with one, row 2 is
            // hidden below.
            if (locInfoByAddress.size >= 2) {
                val locInfo1: LOCINFO = locInfoByAddress[addressList[0]]!!
                val locInfo2: LOCINFO = locInfoByAddress[addressList[1]]!!
                // The lot-number line shows the abbreviated m_LCodeNm plus m_szJibun, but only
                // when m_szLcodeAddress is non-empty; otherwise the view is hidden.
                if (locInfo1.m_szLcodeAddress.isNotEmpty()) {
                    val address = MgrConfig.getInstance().abbreviationAddress(locInfo1.m_LCodeNm)
                    binding.address1Text.text =
                        address + " " + locInfo1.m_szJibun

                } else {
                    binding.address1Text.visibility = View.GONE
                }
                if (locInfo1.m_szNewAddress.isNotEmpty()) {
                    val address = MgrConfig.getInstance().abbreviationAddress(locInfo1.m_szNewAddress)
                    binding.newAddress1Text.text =
                        "(" + address + ")"
                } else {
                    binding.newAddress1Text.visibility = View.GONE
                }
                if (locInfo2.m_szLcodeAddress.isNotEmpty()) {
                    val address = MgrConfig.getInstance().abbreviationAddress(locInfo2.m_LCodeNm)
                    binding.address2Text.text =
                        address + " " + locInfo2.m_szJibun
                } else {
                    binding.address2Text.visibility = View.GONE
                }
                if (locInfo2.m_szNewAddress.isNotEmpty()) {
                    val address = MgrConfig.getInstance().abbreviationAddress(locInfo2.m_szNewAddress)
                    binding.newAddress2Text.text ="(" + address + ")"

                } else {
                    binding.newAddress2Text.visibility = View.GONE
                }

            } else if (locInfoByAddress.size == 1) {
                val locInfo1: LOCINFO = locInfoByAddress[addressList[0]]!!
                if (locInfo1.m_szLcodeAddress.isNotEmpty()) {
                    val address = MgrConfig.getInstance().abbreviationAddress(locInfo1.m_LCodeNm)
                    binding.address1Text.text =
                        address + " " + locInfo1.m_szJibun

                } else {
                    binding.address1Text.visibility = View.GONE
                }
                if (locInfo1.m_szNewAddress.isNotEmpty()) {
                    val address = MgrConfig.getInstance().abbreviationAddress(locInfo1.m_szNewAddress)
                    binding.newAddress1Text.text ="(" + address + ")"

                } else {
                    binding.newAddress1Text.visibility = View.GONE
                }
                // A single result hides the whole second row, so onSecondAddressClick cannot be
                // reached.
                binding.autoAddressLayout2.visibility = View.GONE
            }

            // Reapplies the row-1 default after the rows are filled.
            currentLocInfo = locInfoByAddress[addressList[0]]!!
            selectedIndex = 0

            binding.autoAddressLayout1.setOnClickListener { onFirstAddressClick(binding,context, it) }
            binding.autoAddressLayout2.setOnClickListener { onSecondAddressClick(binding, context, it) }
            // The route action is the caller's listener; this class does not handle it.
            binding.routeText.setOnClickListener(clickListener)
            binding.saveText.setOnClickListener { onConfirmClicked(it) }
            (context as AtlanSmart).clearClipboard()
            // The context is cast to AtlanSmart in order to clear the clipboard before showing, so
            // any other context type throws into the catch block.
            dialog.show()

        } catch (e: Exception) {
            // Errors are only printed; the caller gets no signal that the dialog failed.
            e.printStackTrace()
        }
    }

    /**
     * Highlights row 1 with the selected background, blue text and medium font, puts row 2 back to
     * black regular text, and selects the first location.
     */
    private fun onFirstAddressClick(binding: PopupCopyAddressBinding, context: Context, view: View) {
        binding.autoAddressLayout1.setBackgroundResource(R.drawable.address_selected_bg)
        binding.autoAddressLayout2.setBackgroundResource(R.drawable.address_not_seleted_bg)
        binding.address1Text.setTextColor(ContextCompat.getColor(context, R.color.color_4189eb))
        binding.newAddress1Text.setTextColor(ContextCompat.getColor(context, R.color.color_4189eb))
        binding.address2Text.setTextColor(ContextCompat.getColor(context, R.color.color_black))
        binding.newAddress2Text.setTextColor(ContextCompat.getColor(context, R.color.color_black))
        binding.address1Text.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        binding.newAddress1Text.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        binding.address2Text.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        binding.newAddress2Text.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        // Both the companion location and the index are updated together so confirm and route log
        // agree.
        currentLocInfo = locInfoByAddress[addressList[0]]!!
        selectedIndex = 0
    }

    /**
     * Mirror of onFirstAddressClick that selects row 2 and index 1.
     */
    private fun onSecondAddressClick(binding: PopupCopyAddressBinding, context: Context, view: View) {
        binding.autoAddressLayout1.setBackgroundResource(R.drawable.address_not_seleted_bg)
        binding.autoAddressLayout2.setBackgroundResource(R.drawable.address_selected_bg)
        binding.address1Text.setTextColor(ContextCompat.getColor(context, R.color.color_black))
        binding.newAddress1Text.setTextColor(ContextCompat.getColor(context, R.color.color_black))
        binding.address2Text.setTextColor(ContextCompat.getColor(context, R.color.color_4189eb))
        binding.newAddress2Text.setTextColor(ContextCompat.getColor(context, R.color.color_4189eb))
        binding.address1Text.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        binding.newAddress1Text.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        binding.address2Text.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        binding.newAddress2Text.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        // Needs a second entry in addressList; the row is only visible when two locations exist.
        currentLocInfo = locInfoByAddress[addressList[1]]!!
        selectedIndex = 1
    }

    /**
     * Converts the selected location into the app's search item, then closes the dialog.
     */
    private fun onConfirmClicked(view: View) {
        AppState.getInstance().searchItem = currentLocInfo.ToUistruct_searchitem()
        dismissDialog()
    }

    /**
     * Safe to call repeatedly once the dialog exists; it only dismisses a showing dialog.
     */
    fun dismissDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * Entry point: resets all per-request state and starts extraction. The result dialog appears
     * later, on the UI thread, once every search has finished.
     */
    fun copyAddress(address: String, context: Context, rootView: ViewGroup, clickListener: View.OnClickListener) {

        // Read failures leave developer mode off; the flag only gates the diagnostic toasts.
        var fbpDevelopMode = false
        try {
            fbpDevelopMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }

        if (fbpDevelopMode)
            Toast.makeText(context, "copy text : " + address + " ", Toast.LENGTH_SHORT).show()

        // Clearing before the request keeps results from an earlier copy out of the new dialog.
        locInfoByAddress.clear()
        addressList.clear()
        resultCount = 0
        selectedIndex = 0

        completedCount = 0
        // Runs on an IO thread, so every UI step below is posted through runOnUiThread.
        requestExtractAddress(address) { success ->
            if (success) {
                // Starts one search per extracted address; the searches can finish in any order.
                for (index in 0 until addressList.size) {
                    searchLocation(addressList[index]) { count ->
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            // Acts only on the callback whose count equals resultCount; for
                            // example, with 3 addresses the third completion shows the UI.
                            if (count == resultCount) {
                                // Nothing is shown when every search failed or found nothing.
                                if (locInfoByAddress.size > 0) {

                                    // The duplicate filter and the direct dialog apply only after
                                    // the explanation popup has been shown once.
                                    if (AtlanSmart.sharedPrefs.getBoolean("autoAddress", false)) {
                                        // 다른 주소의 도로명 주소와 같은 추출 주소는 중복으로 제거
                                        for (i in 0 until addressList.size) {
                                            // For example, if address 0 resolves to a road-name
                                            // address equal to the text of address 2, address 2 is
                                            // dropped. The break limits this to one removal per
                                            // outer address.
                                            for (j in i + 1 until addressList.size) {
                                                // Each outer address must have a stored location, or
                                                // the `!!` throws.
                                                val infoObj = locInfoByAddress[addressList[i]]!!

                                                if (infoObj.m_szNewAddress.equals(addressList[j])) {
                                                    locInfoByAddress.remove(addressList[j])
                                                    addressList.removeAt(j)
                                                    break
                                                }
                                            }
                                        }

                                        buildAddressDialog(context, rootView, clickListener)
                                    } else {
                                        // Set before the popup so the explanation appears only on
                                        // the first qualifying copy.
                                        AtlanSmart.sharedPrefs.edit().putBoolean("autoAddress", true).apply()

                                        val startStr: String = AtlanSmart.getStringRes(R.string.address_auto_copy_popup_desc1)
                                        val endStr: String = AtlanSmart.getStringRes(R.string.address_auto_copy_popup_desc2)

                                        // The first string is styled at dp18 in black and the
                                        // second at dp15 in color_bf000000.
                                        val completeStr = SpannableString(startStr + endStr)
                                        completeStr.setSpan(AbsoluteSizeSpan(AtlanSmart.appContext.resources.getDimensionPixelSize(
                                            R.dimen.dp18
                                        ), false),0,startStr.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        completeStr.setSpan(ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_black)),0,startStr.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        completeStr.setSpan(AbsoluteSizeSpan(AtlanSmart.appContext.resources.getDimensionPixelSize(
                                            R.dimen.dp15
                                        ), false),startStr.length,completeStr.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        completeStr.setSpan(ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_bf000000)),startStr.length,completeStr.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                                        // Accepting records the copyNatlan preference and then
                                        // opens the picker.
                                        val okClick = View.OnClickListener {
                                            PopupManager.getInstance().dismissDialog()
                                            AtlanSmart.sharedPrefs.edit().putBoolean("copyNatlan", true).apply()
                                            buildAddressDialog(context, rootView, clickListener)
                                        }

                                        // Cancelling only closes the popup; the found locations
                                        // stay in memory without a dialog.
                                        val cancelClick = View.OnClickListener {
                                            PopupManager.getInstance().dismissDialog()
                                        }

                                        PopupManager.getInstance().showLoginSpannablePopup(
                                            AtlanSmart.appContext,
                                            R.string.address_auto_copy_popup_title,
                                            completeStr,
                                            okClick,
                                            cancelClick
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    // In developer mode a toast reports the extraction failure; otherwise the
                    // failure is silent.
                    if (fbpDevelopMode)
                        Toast.makeText(context, "extractAddress failed ", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Reports the chosen address back to the extraction service asynchronously. It reads
     * addressList[selectedIndex] and currentLocInfo, so it must run after a selection exists. The
     * result is only surfaced in developer mode.
     */
    fun sendRouteLog(){
        var fbpDevelopMode = false
        try {
            fbpDevelopMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }
        // The body nests member identity under member_info beside the route fields.
        val body = JsonObject().apply {
            //member info
            val memInfo = JsonObject()
            val mMember = FbsManager.getInstance().memberInfo!!
            memInfo.addProperty("login_id",mMember.login_id)
            memInfo.addProperty("mtruck_id",mMember.mtruck_id)
            memInfo.addProperty("navi_user_id",mMember.navi_user_id)
            memInfo.addProperty("fbp_member_id",mMember.fbp_member_id)
            memInfo.addProperty("fbp_member_type",mMember.fbp_member_type)
            memInfo.addProperty("version","3.3.049")
            add("member_info",memInfo)
            // Ties this log to the extraction request that produced the addresses.
            addProperty("route_log_key",routeLogKey)
            // Sends the raw extracted text, not the geocoded address, at the selected index.
            addProperty("route_address",addressList[selectedIndex])
            addProperty("route_coord_x", currentLocInfo.m_nPoiCoordX)
            addProperty("route_coord_y", currentLocInfo.m_nPoiCoordY)
        }

        val apiInterface = RetrofitFactoryFBS.getService(MgrConfig.getInstance().extAddressHost)
        // removePrefix strips only a leading "Bearer" and leaves the header unchanged when it is
        // absent.
        apiInterface.requestExtractAddressRouteLog(SingleSignOnManager.getInstance().signUserInfo.authorization.removePrefix("Bearer"), "v1", body).enqueue(object : Callback<ResBody>{
            override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
                // Both outcomes only log and toast in developer mode; no retry is made.
                if (fbpDevelopMode){
                    Log.d("jdoe","문자추출로그전송 성공 code = ${response.raw().code}, msg = ${response.raw().message}")
                    Toast.makeText(AtlanSmart.appContext,"문자추출로그전송 성공 code = ${response.raw().code}, msg = ${response.raw().message}",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResBody>, t: Throwable) {
                if (fbpDevelopMode){
                    Log.d("jdoe","문자추출로그전송 실패 ${t.message}")
                    Toast.makeText(AtlanSmart.appContext,"문자추출로그전송 실패 ${t.message}",Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
