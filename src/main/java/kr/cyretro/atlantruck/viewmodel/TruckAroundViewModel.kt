/*
 * Drives the nearby truck-service map screen: it holds the data-binding flags and selections the
 * layout observes, sends a search request to the search server, and pushes each returned place
 * into the native drawing layer. initDataList picks one of two request paths by the route
 * manager's category type, reads the radius, brand and filter indexes from the observables, and
 * reports the async result to dataLoadListener through onEmpty, onFail or onSuccess. Each
 * successful response replaces or extends dataList, resets the native item count, sends every item
 * to native code as a little-endian byte record, then flags loading finished. The JNI helpers
 * share one pattern: pack ints little-endian, call Natives.JNITruckService with an opcode
 * constant, and for queries read an int back from a second array.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import navigation.AppNavigator
import network.ApiClientFactory
import gsondata.Search_Result
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.common.LongBox
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.obclass.PoiCardView
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetFilterListViewAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetGasListViewAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetRadiusListViewAdapter
import kr.cyretro.atlantruck.truckservice.manager.TruckServiceManager
import kr.cyretro.atlantruck.utils.DialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TruckAroundViewModel(val context: Application) : AndroidViewModel(context) {
    /**
     * Opcodes passed as the second argument of Natives.JNITruckService; each JNI helper below
     * sends exactly one of them, so the values must stay in step with the native side.
     */
    val JNI_IS_DATALOADFINISHED = 1
    val JNI_SET_DATALOADFINISHED = 0
    val JNI_SET_DRAWLINGLOOP = 2
    val JNI_SET_COUNT = 3
    val JNI_SET_SERVICETYPE = 4
    val JNI_SET_DRAWITEM = 5
    val JNI_SET_SELECTED_POSITION = 6
    val JNI_CHECK_SYMBOL_TOUCH = 7

    private val mgrConfig = MgrConfig.getInstance()

    val showSetRadiusOpen: ObservableBoolean = ObservableBoolean(false)
    val showSetRadiusMovableOpen: ObservableBoolean = ObservableBoolean(false)
    val showSetFilterMovableOpen: ObservableBoolean = ObservableBoolean(false)
    val showSetGasMovableOpen: ObservableBoolean = ObservableBoolean(false)

    // filter
    val showSetFilter: ObservableBoolean = ObservableBoolean(false)
    val showSetGas: ObservableBoolean = ObservableBoolean(false)
    val showSetPreferential: ObservableBoolean = ObservableBoolean(false)
    val showSetBrand: ObservableBoolean = ObservableBoolean(false)

    // controller
    val showBackBtn: ObservableBoolean = ObservableBoolean(false)
    val showSearchAgainBtn: ObservableBoolean = ObservableBoolean(false)
    val showListBtn: ObservableBoolean = ObservableBoolean(false)
    val showSetRadiusBtn: ObservableBoolean = ObservableBoolean(false)
    val showCurrentBtn: ObservableBoolean = ObservableBoolean(false)
    val showRouteBtn: ObservableBoolean = ObservableBoolean(false)

    val truckPreferential = ObservableBoolean()
    val truckPreferentialEnable = ObservableBoolean(true)

    /**
     * Label and index start on the first radius entry; initDataList looks up the radius string to
     * send by indexing this same array with radius.get(), so the index must stay within its
     * bounds.
     */
    val radiusStr: ObservableField<String> = ObservableField(AtlanSmart.appContext.resources.getStringArray(R.array.truckaround_radius)[0])
    val radius = ObservableInt(0)

    val filterStr: ObservableField<String> = ObservableField(AtlanSmart.appContext.resources.getStringArray(R.array.truckaround_filter)[0])

    /**
     * Sent to the server as its decimal string, so the default goes out as "7" until a filter is
     * chosen.
     */
    val filter = ObservableInt(7)

    /**
     * brand is an index into the gas or oil category array chosen by fuel type; initDataList,
     * gasListViewAdapter and getGasBrandIndex all pick the array by the same 129 check, so the
     * index only makes sense against that array.
     */
    val brandStr: ObservableField<String> = ObservableField(AtlanSmart.appContext.resources.getStringArray(R.array.oilstation_category)[0])
    val brand = ObservableInt(0)

    private val rorManager = RecommendOnRouteManager.instance
    var selectedPosition = 0

    var canChangeRadiusStr = false
    var dontMoveWhenEmptyOrFail = false
    var isFromInnerChapter = false

    /**
     * Search centre in degrees-like units, set by initFirstSearch or by a search-again from the
     * map centre; every request encrypts these two values, so they must be set before
     * initDataList.
     */
    var searchX = 0.0
    var searchY = 0.0
    /**
     * Page number for initGasDataList; a value above 1 makes a success append to dataList, and a
     * failure steps it back by one so a retry asks for the same page.
     */
    var reqPageNo = 1
    var resPerPage = 50
    var firstLCodeNm = ""
    var prevLCodeNm = ""

    var lCodeNm = ""

    val radiusListViewAdapter = TruckServiceSetRadiusListViewAdapter(AtlanSmart.appContext.resources.getStringArray(R.array.truckaround_radius), AtlanSmart.appContext)
    val filterListViewAdapter = TruckServiceSetFilterListViewAdapter(AtlanSmart.appContext.resources.getStringArray(R.array.truckaround_filter), AtlanSmart.appContext)
    /**
     * The 129 fuel type selects the gas category list; any other fuel type uses the oil list,
     * matching the brand lookup in initDataList.
     */
    val gasListViewAdapter = if (mgrConfig.naviMode.getFuelTypeByModeType(mgrConfig.naviMode.currType) == 129) {
        TruckServiceSetGasListViewAdapter(AtlanSmart.appContext.resources.getStringArray(R.array.gasstation_category), AtlanSmart.appContext)
    } else {
        TruckServiceSetGasListViewAdapter(AtlanSmart.appContext.resources.getStringArray(R.array.oilstation_category), AtlanSmart.appContext)
    }

    /**
     * Holds the items currently drawn; element positions equal the index each item is sent to
     * native code with, so selection and touch results line up with it.
     */
    var dataList: ArrayList<LOCINFO> = ArrayList()
    val dataCount: ObservableInt = ObservableInt(0)

    interface DataLoadListener {
        fun onEmpty(rwr: Int, searchAgain: Boolean, changeRadiusOrGasOrBrand: Boolean)
        fun onFail(searchAgain: Boolean, changeRadiusOrGasOrBrand: Boolean)
        fun onSuccess(list: ArrayList<LOCINFO>, rwr: Int, searchAgain: Boolean)
    }

    /**
     * Must be assigned before initDataList runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataLoadListener: DataLoadListener

    private fun initGasDataList(listener: DataLoadListener, brand: String, filter: String, radius: String, rwr: Int, searchAgain: Boolean, changeRadius: Boolean, ardOpts: String = "") {
        val api = ApiClientFactory.create(ServerConfig.getSearchUrl())
        // On a search-again the centre moves to the current map centre; the fixed-point value is
        // divided by 256 and 2048, so x = 66060288 gives 126.0.
        if (searchAgain) {
            ModuleDraw.getInstance().fetchMapCenter()
            val point = FixedPoint(ModuleDraw.getInstance().getMapCenterPoint())
            searchX = (point.x / 256.0f / 2048.0f).toDouble()
            searchY = (point.y / 256.0f / 2048.0f).toDouble()
        }

        val lgBox = LongBox()
        // Fills lgBox from the GPS position; its value is sent as a string argument of the
        // request.
        ServerConfig.fillLocationResult(mgrConfig.m_GpsInfo.longitude, mgrConfig.m_GpsInfo.latitude, lgBox)

        try {
            val sx = mgrConfig.m_cipher.encryptEcbHex(mgrConfig.m_cipher.padToBlock(searchX.toString()).toString())
            val sy = mgrConfig.m_cipher.encryptEcbHex(mgrConfig.m_cipher.padToBlock(searchY.toString()).toString())
            val gpsDistanceA = mgrConfig.m_cipher.encryptEcbHex(mgrConfig.m_cipher.padToBlock(mgrConfig.m_GpsInfo.longitude.toString()).toString())
            val gpsDistanceB = mgrConfig.m_cipher.encryptEcbHex(mgrConfig.m_cipher.padToBlock(mgrConfig.m_GpsInfo.latitude.toString()).toString())
            val call = api.searchIndex(brand, "2", "8", filter, "0", sx, sy, gpsDistanceA, gpsDistanceB, reqPageNo, resPerPage,
                    lgBox.value.toString(), "2", mgrConfig.m_nUserCode, mgrConfig.naviMode.getFuelTypeByModeType(mgrConfig.naviMode.currType).toString(),
                    mgrConfig.m_nProgramVersion.toString(),
                    radius, mgrConfig.dcsAuthNum, rwr.toString(), ardOpts)

            DialogManager.showInfoDialogOnUiThread()

            call.enqueue(object : Callback<Search_Result> {
                override fun onFailure(call: Call<Search_Result>, t: Throwable) {
                    setNoResult()
                    if (reqPageNo > 1) reqPageNo--
                    listener.onFail(searchAgain, changeRadius)
                }

                override fun onResponse(call: Call<Search_Result>, response: Response<Search_Result>) {
                    val result = response.body()
                    // A non-empty result needs a successful status, a body and a nonzero TotCnt;
                    // anything else is reported as empty, not as a failure.
                    if (response.isSuccessful && result != null && result.TotCnt != 0) {
                        // With ardOpts "256" only items marked "Y" for truck preference are kept,
                        // so a response with results can still end as empty here.
                        val filterItemList = (if (ardOpts == "256") result.truckServiceItemList.filter { it.m_szTruckPreferential == "Y" } else result.truckServiceItemList) as ArrayList<LOCINFO>

                        if (filterItemList.size == 0) {
                            setNoResult()
                            listener.onEmpty(if (rwr > 0) result.RWR!! else 0, searchAgain, changeRadius)
                        } else {
                            // Later pages append to dataList, while the first page makes dataList
                            // the very list passed to onSuccess, so a later setNoResult clears
                            // that list too.
                            if (reqPageNo > 1) {
                                for (item in filterItemList) dataList.add(item)
                                dataCount.set(dataList.size)
                            } else {
                                dataList = filterItemList
                                dataCount.set(filterItemList.size)
                            }

                            val fuelType = mgrConfig.naviMode.getFuelTypeByModeType(mgrConfig.naviMode.currType)

                            // The native count is the full dataList size, and the loop below
                            // resends every item from index 0, not only the new page.
                            JNISetCount(dataList.size)

                            var i = 0
                            while (i < dataList.size) {
                                val title = dataList[i].m_strOTCStr.toByteArray()
                                // Seven ints take 28 bytes, plus the title bytes; a 10-byte title
                                // gives a 38-byte record in the order index, brand, x, y, price,
                                // title length, title, preference flag.
                                val data = ByteBuffer.allocate(28 + title.size)
                                data.order(ByteOrder.LITTLE_ENDIAN)

                                data.putInt(i)
                                data.putInt(getGasBrandIndex(dataList[i], fuelType))
                                // Coordinates become fixed point by the factor 524288, which is
                                // 256 × 2048, the inverse of the map-centre conversion; 127.0
                                // becomes 66584576.
                                data.putInt((dataList[i].m_nPoiCoordX * 524288.0f).toInt())
                                data.putInt((dataList[i].m_nPoiCoordY * 524288.0f).toInt())
                                // The price sent follows the current fuel type; other fuel types
                                // send 0.
                                data.putInt(when (fuelType) {
                                    2 -> dataList[i].m_szDieselPrice
                                    1 -> dataList[i].m_szGasolinePrice
                                    129 -> dataList[i].m_szLpgPrice
                                    else -> 0
                                })
                                data.putInt(title.size)
                                data.put(dataList[i].m_strOTCStr.toByteArray(), 0, dataList[i].m_strOTCStr.toByteArray().size)
                                data.putInt(if (dataList[i].m_szTruckPreferential == "Y") 1 else 0)

                                Natives.JNITruckService(data.array(), JNI_SET_DRAWITEM, null)

                                i++
                            }

                            // Marks loading done only after every item record has been sent.
                            JNISetDataLoadFinished(true)
                            listener.onSuccess(filterItemList, if (rwr > 0) result.RWR!! else 0, searchAgain)
                        }
                    } else {
                        setNoResult()
                        // RWR is only read back when rwr was positive; a missing body then falls
                        // back to 0.
                        listener.onEmpty(if (rwr > 0) result?.RWR ?: 0 else 0, searchAgain, changeRadius)
                    }
                }
            })
        } catch (e: Exception) {
            // Covers errors while building and queueing the request; the callbacks above run later
            // and report on their own.
            e.printStackTrace()
            setNoResult()
            listener.onFail(searchAgain, changeRadius)
        }
    }

    private fun initServiceCenterDataList(listener: DataLoadListener, tid: String, radius: String, rwr: Int, searchAgain: Boolean, changeRadiusOrGasOrBrand: Boolean) {
        val api = ApiClientFactory.create(ServerConfig.getSearchUrl())
        if (searchAgain) {
            ModuleDraw.getInstance().fetchMapCenter()
            val point = FixedPoint(ModuleDraw.getInstance().getMapCenterPoint())
            searchX = (point.x / 256.0f / 2048.0f).toDouble()
            searchY = (point.y / 256.0f / 2048.0f).toDouble()
        }

        val lgBox = LongBox()
        ServerConfig.fillLocationResult(mgrConfig.m_GpsInfo.longitude, mgrConfig.m_GpsInfo.latitude, lgBox)

        try {
            val sx = mgrConfig.m_cipher.encryptEcbHex(mgrConfig.m_cipher.padToBlock(searchX.toString()).toString())
            val sy = mgrConfig.m_cipher.encryptEcbHex(mgrConfig.m_cipher.padToBlock(searchY.toString()).toString())
            val gpsDistanceA = mgrConfig.m_cipher.encryptEcbHex(mgrConfig.m_cipher.padToBlock(mgrConfig.m_GpsInfo.longitude.toString()).toString())
            val gpsDistanceB = mgrConfig.m_cipher.encryptEcbHex(mgrConfig.m_cipher.padToBlock(mgrConfig.m_GpsInfo.latitude.toString()).toString())
            val call = api.searchResult(tid, "32", "8", "1", "0",
                    mgrConfig.m_nProgramVersion.toString(),
                    "2",
                    mgrConfig.m_nUserCode,
                    mgrConfig.dcsAuthNum, lgBox.value.toString(), sx, sy, gpsDistanceA, gpsDistanceB, 1, 1000, radius, rwr.toString())

            DialogManager.showInfoDialogOnUiThread()

            call.enqueue(object : Callback<Search_Result> {
                override fun onFailure(call: Call<Search_Result>, t: Throwable) {
                    setNoResult()
                    listener.onFail(searchAgain, changeRadiusOrGasOrBrand)
                }

                override fun onResponse(call: Call<Search_Result>, response: Response<Search_Result>) {
                    val result = response.body()
                    if (response.isSuccessful && result != null && result.TotCnt != 0) {
                        val items = arrayListOf<LOCINFO>()

                        for (i in result.truckServiceItemList) {
                            // Only items whose m_tTrcnm equals this exact string are kept; the
                            // rest of the response is dropped.
                            if (i.m_tTrcnm == "\uc11c\ube44\uc2a4\uc13c\ud130") {
                                items.add(i)
                            }
                        }

                        if (items.size == 0) {
                            setNoResult()
                            listener.onEmpty(if (rwr > 0) result.RWR!! else 0, searchAgain, changeRadiusOrGasOrBrand)
                        } else {
                            dataCount.set(items.size)
                            dataList = items

                            JNISetCount(items.size)

                            var i = 0
                            while (i < items.size) {
                                // 제목은 첫 '(' 앞부분만 사용
                                val locTitle = items[i].m_szLocTitle
                                // Cuts the title at the first "(" only when it is not the first
                                // character, so "Shop(North)" becomes "Shop" and "(A)" stays
                                // whole.
                                val titleStr = if (locTitle.indexOf("(") > 0) locTitle.substring(0, locTitle.indexOf("(")) else locTitle
                                val title = titleStr.toByteArray()
                                // Seven ints take 28 bytes plus the title and the m_strOTCStr
                                // bytes; the field order differs from the gas record, with the
                                // title right after the index.
                                val data = ByteBuffer.allocate(28 + title.size + items[i].m_strOTCStr.toByteArray().size)
                                data.order(ByteOrder.LITTLE_ENDIAN)

                                data.putInt(i)
                                data.putInt(title.size)
                                data.put(title, 0, title.size)
                                // Characters 4 and 5 of m_tTrcid are parsed as a number and
                                // lowered by one, so "03" there gives 2.
                                data.putInt(Integer.parseInt(items[i].m_tTrcid.substring(4, 6)) - 1)
                                data.putInt((items[i].m_nPoiCoordX * 524288.0f).toInt())
                                data.putInt((items[i].m_nPoiCoordY * 524288.0f).toInt())
                                // A fixed 0 stands in the price slot of this record.
                                data.putInt(0)
                                data.putInt(items[i].m_strOTCStr.toByteArray().size)
                                data.put(items[i].m_strOTCStr.toByteArray(), 0, items[i].m_strOTCStr.toByteArray().size)

                                Natives.JNITruckService(data.array(), JNI_SET_DRAWITEM, null)

                                i++
                            }

                            JNISetDataLoadFinished(true)
                            listener.onSuccess(items, if (rwr > 0) result.RWR!! else 0, searchAgain)
                        }
                    } else {
                        setNoResult()
                        listener.onEmpty(if (rwr > 0) result?.RWR ?: 0 else 0, searchAgain, changeRadiusOrGasOrBrand)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            setNoResult()
            listener.onFail(searchAgain, changeRadiusOrGasOrBrand)
        }
    }

    /**
     * Resets both the native and the bound count, empties dataList and still flags loading
     * finished, so empty and failed searches end the load the same way as a success.
     */
    private fun setNoResult() {
        JNISetCount(0)
        dataCount.set(0)
        dataList.clear()
        JNISetDataLoadFinished(true)
    }

    /**
     * Native code fills the 4-byte result array; its first int, read little-endian, is returned
     * unchanged.
     */
    fun JNICheckSymbolTouch(x: Int, y: Int): Int {
        val data = ByteBuffer.allocate(8)
        data.order(ByteOrder.LITTLE_ENDIAN)
        data.putInt(x)
        data.putInt(y)

        val result = ByteBuffer.allocate(4)
        result.order(ByteOrder.LITTLE_ENDIAN)

        Natives.JNITruckService(data.array(), JNI_CHECK_SYMBOL_TOUCH, result.array())

        return result.int
    }

    fun JNIIsDataLoadFinished(): Boolean {
        val result = ByteBuffer.allocate(4)
        result.order(ByteOrder.LITTLE_ENDIAN)

        // Resets the position so the int read below starts at byte 0 of the array native code
        // filled.
        result.clear()
        Natives.JNITruckService(null, JNI_IS_DATALOADFINISHED, result.array())
        // Only the value 1 counts as finished; any other value reads as not finished.
        return result.int == 1
    }

    fun JNISetCount(value: Int) {
        val data = ByteBuffer.allocate(4)
        data.order(ByteOrder.LITTLE_ENDIAN)
        data.putInt(value)
        Natives.JNITruckService(data.array(), JNI_SET_COUNT, null)
    }

    fun JNISetDataLoadFinished(value: Boolean) {
        val data = ByteBuffer.allocate(4)
        data.order(ByteOrder.LITTLE_ENDIAN)

        data.clear()
        data.putInt(if (value) 1 else 0)
        Natives.JNITruckService(data.array(), JNI_SET_DATALOADFINISHED, null)
    }

    fun JNISetSelectedPosition(value: Int) {
        val data = ByteBuffer.allocate(4)
        data.order(ByteOrder.LITTLE_ENDIAN)
        data.putInt(value)
        Natives.JNITruckService(data.array(), JNI_SET_SELECTED_POSITION, null)
    }

    /**
     * Type 8 maps to 2; otherwise the 129 fuel type maps to 1 and all else to 0, so type 8 wins
     * over fuel type.
     */
    fun JNISetServiceType(type: Int) {
        val data = ByteBuffer.allocate(4)
        data.order(ByteOrder.LITTLE_ENDIAN)

        when {
            type == 8 -> data.putInt(2)
            mgrConfig.naviMode.getFuelTypeByModeType(mgrConfig.naviMode.currType) == 129 -> data.putInt(1)
            else -> data.putInt(0)
        }

        Natives.JNITruckService(data.array(), JNI_SET_SERVICETYPE, null)
    }

    /**
     * Scans the key array picked by fuel type and keeps the last entry that contains the item's
     * brand; with no match the result stays 0.
     */
    fun getGasBrandIndex(item: LOCINFO, currFuelType: Int): Int {
        var index = 0

        if (currFuelType == 129) {
            AtlanSmart.appContext.resources.getStringArray(R.array.gasstation_category_key).forEachIndexed { i, s ->
                if (s.contains(item.m_szGasBrand)) {
                    index = i
                }
            }
        } else {
            AtlanSmart.appContext.resources.getStringArray(R.array.oilstation_category_key).forEachIndexed { i, s ->
                if (s.contains(item.m_szOilBrand)) {
                    index = i
                }
            }
        }

        return index
    }

    fun initDataList(rwr: Int = 0, searchAgain: Boolean = false, changeRadius: Boolean = false) {
        AppState.getInstance().truckAroundSearchStarted = true
        DialogManager.showInfoDialogOnUiThread()

        // Inside this initializer radius still refers to the ObservableInt field, because the
        // local is not in scope yet; the same holds for brand and filter below.
        val radius = AtlanSmart.appContext.resources.getStringArray(R.array.truckaround_radius)[radius.get()]

        if (rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
            // Takes the value of the first service entry whose key starts with the selected brand
            // label; the map iteration order decides which one is first.
            val code = TruckServiceManager.instance.service.filter { it.key.startsWith(brandStr.get().toString()) }.toList()[0].second

            initServiceCenterDataList(dataLoadListener, code, radius, rwr, searchAgain, changeRadius)
        } else {
            val brand = if (mgrConfig.naviMode.getFuelTypeByModeType(mgrConfig.naviMode.currType) == 129) {
                context.resources.getStringArray(R.array.gasstation_category)[brand.get()]
            } else {
                context.resources.getStringArray(R.array.oilstation_category)[brand.get()]
            }
            val filter = filter.get().toString()

            // Truck preference is sent as ardOpts "256", which also turns on the client-side
            // preference filter in the response handler.
            initGasDataList(dataLoadListener, brand, filter, radius, rwr, searchAgain, changeRadius, if (truckPreferential.get()) "256" else "")
        }
    }

    fun initFirstSearch() {
        // Outside state 117, or while mapTouch.state is nonzero, the search centres on the map
        // centre; otherwise it uses the current GPS position.
        if (AppNavigator.getInstance().getCurrentStateId() != 117 || AppState.getInstance().mapTouch.state != 0) {
            ModuleDraw.getInstance().fetchMapCenter()
            val point = FixedPoint(ModuleDraw.getInstance().getMapCenterPoint())
            searchX = (point.x / 256.0f / 2048.0f).toDouble()
            searchY = (point.y / 256.0f / 2048.0f).toDouble()
        } else {
            searchX = mgrConfig.m_GpsInfo.longitude
            searchY = mgrConfig.m_GpsInfo.latitude
        }
    }

    fun showCommonViews(visible: Boolean) {
        showBackBtn.set(visible)

        // The service category shows only the brand selector, while every other category shows
        // preference, filter and gas selectors; either way the hidden ones are forced off.
        when (rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
            true -> {
                showSetBrand.set(visible)
                showSetPreferential.set(false)
                showSetFilter.set(false)
                showSetGas.set(false)
            }

            false -> {
                showSetBrand.set(false)
                showSetPreferential.set(visible)
                showSetFilter.set(visible)
                showSetGas.set(visible)
            }
        }

        showListBtn.set(visible)
        showSetRadiusBtn.set(visible)

        // Always hidden here whatever visible is.
        showSearchAgainBtn.set(false)

        PoiCardView.getInstance().setCardVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    // 현재 주소의 마지막 단어를 LCodeNm에 저장
    fun updateLCodeNm() {
        val lcode_nm = AppState.getInstance().currentAddress
        // Keeps the last space-separated word of the address, so "A B C" gives "C" and a single
        // word is kept as it is.
        lCodeNm = if (lcode_nm == "") AppState.getInstance().currentAddress else (lcode_nm.split(" ").let { when (it.size == 1) { true -> it[0]; false -> it[it.size-1] } })
    }
}
