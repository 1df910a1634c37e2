/*
 * Holds the order map screen's shared state in one process-wide instance and sends its two FBS
 * requests. The loaded orders, picked orders, selected index and card pager live here so screens
 * can read and change them between calls, and clearOrders and hideCardView both put the selection
 * back to -1. The exclude and shared-freight filters are stored in shared preferences as JSON
 * string lists: loadFilters reads them and saveFilters writes them under the same keys.
 * requestPickForders and registerSearchOption each build a SearchOption and enqueue an authorized
 * Retrofit call, and cardView must be assigned before the card methods run.
 */
package kr.cyretro.atlantruck.chapter.ordermap

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import gsondata.fbs.ForderQueryResults
import gsondata.fbs.PickFordersReqBody
import gsondata.fbs.RegMySearchOptionReqBody
import gsondata.fbs.MySearchOptionItem
import gsondata.fbs.ResBody
import gsondata.fbs.SearchOption
import gsondata.fbs.VehicleDynamicInfo

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderMapController {
    companion object {
        @Volatile
        private var instance: OrderMapController? = null

        fun getInstance(): OrderMapController {
            return instance ?: synchronized(this) {
                instance ?: OrderMapController().also { instance = it }
            }
        }
    }

    private val resources: Resources = AtlanSmart.appContext.resources

    var searchKeyword: String = ""

    val orderInfoList: ArrayList<ForderQueryResults> = arrayListOf()
    val pickedOrderList: ArrayList<ForderQueryResults> = arrayListOf()
    /**
     * Read once, when the instance is built.
     */
    var orientation: Int = resources.configuration.orientation
    /**
     * -1 means no order is selected. requestPickForders indexes orderInfoList with this value, so
     * it must be a valid index before that call.
     */
    var selectedIndex: Int = -1
    var selectedPositions: ArrayList<Int> = arrayListOf()
    val visibleRect: Rect = Rect()
    var excludeFilterList: ArrayList<String> = arrayListOf()
    var shareFreightFilterList: ArrayList<String> = arrayListOf()
    lateinit var rootView: ViewGroup
    lateinit var cardView: ViewPager

    var searchChanged: Boolean = false
    var pageNumber: Int = 0
    var lastRefreshTime: Long = 0
    var searchType: Int = 0

    /**
     * Snaps a scale down to the nearest step of a fixed ladder, e.g. 150 falls in [100, 200) and
     * gives 100, and 7000 gives 6400. Anything below 50, negatives included, gives 25, and
     * anything at 100000 or above gives 100000.
     */
    fun roundScale(scale: Int): Int {
        return if (scale < 50) {
            25
        } else if (scale >= 50 && scale < 100) {
            50
        } else if (scale >= 100 && scale < 200) {
            100
        } else if (scale >= 200 && scale < 400) {
            200
        } else if (scale >= 400 && scale < 800) {
            400
        } else if (scale >= 800 && scale < 1600) {
            800
        } else if (scale >= 1600 && scale < 3200) {
            1600
        } else if (scale >= 3200 && scale < 6400) {
            3200
        } else if (scale >= 6400 && scale < 12500) {
            6400
        } else if (scale >= 12500 && scale < 25000) {
            12500
        } else if (scale >= 25000 && scale < 50000) {
            25000
        } else if (scale >= 50000 && scale < 100000) {
            50000
        } else
            100000
    }

    /**
     * Drops the loaded and picked orders together and resets the selection, so selectedIndex never
     * points into an emptied list.
     */
    fun clearOrders() {
        orderInfoList.clear()
        selectedIndex = -1
        pickedOrderList.clear()
    }

    /**
     * Hiding also forgets the selected positions and index. Reopening with showCardView only moves
     * the pager and does not restore them.
     */
    fun hideCardView() {
        cardView.visibility = View.GONE
        selectedPositions.clear()
        selectedIndex = -1
    }

    /**
     * When a stored value is missing or empty, the list in memory is kept as it is rather than
     * cleared.
     */
    fun loadFilters() {
        val json = AtlanSmart.sharedPrefs.getString("ordermapSearchFilter", null)
        try {
            if (json.isNullOrEmpty().not()) {
                // A null parse result becomes an empty list. A parse exception leaves the previous
                // list in place, and the catch only logs it.
                excludeFilterList = Gson().fromJson<ArrayList<String>>(
                    json,
                    object : TypeToken<ArrayList<String>>() {}.type
                ) ?: arrayListOf()
            }
        } catch (ignore: Exception) {
            DebugLog.logTagged("devuser", "excludeFilterList = $excludeFilterList")
        }

        val shareJson = AtlanSmart.sharedPrefs.getString("ordermapShareFreightFilter", null)
        try {
            if (shareJson.isNullOrEmpty().not()) {
                shareFreightFilterList = Gson().fromJson<ArrayList<String>>(
                    shareJson,
                    object : TypeToken<ArrayList<String>>() {}.type
                ) ?: arrayListOf()
            }
        } catch (ignore: Exception) {
            DebugLog.logTagged("devuser", "shareFreightFilterList = $shareFreightFilterList")
        }
    }

    /**
     * Reports picked orders for the current selection. It throws and logs, with no request, if
     * selectedIndex is out of range or memberInfo is null.
     */
    fun requestPickForders(pickType: Int) {
        try {
            // Fixed map-search values. Only searchType comes from this controller, unlike the
            // settings-based option in registerSearchOption.
            val searchOption = SearchOption(
                "FreightMap",
                "",
                0,
                0,
                0,
                "",
                "",
                "",
                "전체",
                0,
                0,
                listOf(""),
                listOf(""),
                listOf(""),
                listOf(""),
                listOf(0),
                listOf(0),
                arrayListOf(),
                arrayListOf(),
                searchType,
                arrayListOf(0)
            )

            // Longitude first, then latitude; zeros when no location is known yet
            val location = AtlanSmartService.lastLocation
            val currentLocation = if (location != null) {
                listOf(location.longitude, location.latitude)
            } else {
                listOf(0.0, 0.0)
            }

            // The second coordinate pair is always zeros.
            val vehicleInfo = VehicleDynamicInfo(currentLocation, listOf(0.0, 0.0))
            val validServiceData = MgrConfig.getInstance().getValidServiceData()
            val reqId = MgrConfig.getInstance().m_GpsInfo.speed
            // At most the first six loaded orders are sent. A selectedIndex of -1 makes
            // the indexed lookup below throw, and so does a null member info. The catch at the end
            // logs either of these, and no request is sent.
            val orderViewList = orderInfoList.subList(0, minOf(6, orderInfoList.size))

            // The selected order's id and its index are both sent, along with the current
            // searchKeyword and the first orders from orderViewList.
            val body = PickFordersReqBody(
                FbsManager.getInstance().memberInfo!!,
                pickType,
                searchOption,
                FbsManager.getInstance().getOwnerVehicleInfo(),
                vehicleInfo,
                orderInfoList[selectedIndex].forder_id,
                selectedIndex,
                searchKeyword,
                validServiceData,
                reqId,
                orderViewList,
                0
            )

            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).pickForders(
                    SingleSignOnManager.instance.signUserInfo.authorization,
                    "v1",
                    body
                ).enqueue(
                    object : Callback<ResBody> {
                        override fun onResponse(
                            call: Call<ResBody>,
                            response: Response<ResBody>
                        ) {
                        }

                        override fun onFailure(call: Call<ResBody>, t: Throwable) {
                        }
                    })
        } catch (ignore: java.lang.Exception) {
            DebugLog.logVerbose(ignore.toString())
        }
    }

    /**
     * Saves the user's current search settings as a stored search option. There is no try/catch
     * here, so a null memberInfo throws out to the caller.
     */
    fun registerSearchOption() {
        val fbsService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val searchSettingManager = OrderSearchSettingManager.getInstance()

        // Cargo count and width are multiplied by 1000 before sending, e.g. a count of 3 is sent
        // as 3000.
        @Suppress("MagicNumber")
        val searchOption = SearchOption(
            "FreightMap",
            "",
            0,
            searchSettingManager.getCargoCount() * 1000,
            searchSettingManager.getCargoWidth() * 1000,
            searchSettingManager.getLoadDate(),
            searchSettingManager.getUnloadDate(),
            searchSettingManager.getLoadMethod(),
            searchSettingManager.getPaymentMethod(),
            searchSettingManager.getMinLoad(),
            searchSettingManager.getMaxLoad(),
            searchSettingManager.selectedNamesWithoutSpaces,
            searchSettingManager.getSelectedLoadMethods(),
            searchSettingManager.locationNames,
            searchSettingManager.savedLocationNames,
            searchSettingManager.cargoCodes,
            searchSettingManager.savedCargoCodes,
            arrayListOf(),
            arrayListOf(),
            searchType,
            searchSettingManager.officeTypeCodes
        )

        // Stored under the fixed name and number 99 shown here.
        val item = MySearchOptionItem(
            "지도",
            99,
            searchOption
        )

        val body = RegMySearchOptionReqBody(
            FbsManager.getInstance().memberInfo!!,
            item
        )

        fbsService.regMySearchOption(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            body
        ).enqueue(
            object : Callback<ResBody> {
                override fun onResponse(
                    call: Call<ResBody>,
                    response: Response<ResBody>
                ) {
                }

                override fun onFailure(call: Call<ResBody>, t: Throwable) {
                }
            }
        )
    }

    /**
     * Writes both lists as JSON under the keys loadFilters reads. apply() commits in memory at
     * once and writes to disk in the background, so the method returns before the disk write ends.
     */
    fun saveFilters() {
        AtlanSmart.sharedPrefs.edit().putString(
            "ordermapSearchFilter",
            Gson().toJson(excludeFilterList)
        ).apply()
        AtlanSmart.sharedPrefs.edit().putString(
            "ordermapShareFreightFilter",
            Gson().toJson(shareFreightFilterList)
        ).apply()
    }

    /**
     * Needs cardView to be assigned, or the lateinit access throws. The position should be a valid
     * page in the pager's adapter.
     */
    fun showCardView(position: Int) {
        cardView.visibility = View.VISIBLE
        cardView.currentItem = position
    }
}
