/*
 * Keeps SETTING_COUNT (7) default cargo-order search presets in companion-level arrays and
 * persists them as one JSON array in shared preferences. Each getter and setter reads or edits
 * only the preset that activeIndex points to. Because the arrays are static, every instance and
 * the singleton from getInstance() share them, and each constructor reloads them from preferences.
 * A caller can snapshot with backupSettings() before editing, roll back with restoreSettings(),
 * then commit with saveSettings(). Derived properties turn the active preset's locations and
 * names, plus the current freight filter titles, into code and name lists.
 */
package kr.cyretro.atlantruck.fbs

import com.google.gson.Gson
import gsondata.fbs.LocationSearchCode
import gsondata.fbs.MySearchOptionItem
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.orderlist.PagerOrderList
import kr.cyretro.atlantruck.chapter.ordermap.OrderMapController
import navigation.AppNavigator

class OrderSearchSettingManager {

    /**
     * One preset. The index is used only for the default label, so index 0 gives a label ending in
     * 1. The manager's setters change its lists in place rather than replacing them.
     */
    class SearchSetting(index: Int) {

        var label: String = "설정 ${index + 1}"
        var locationCodes: ArrayList<LocationSearchCode> = ArrayList(4)
        val savedLocations: ArrayList<LocationSearchCode> = ArrayList(4)
        var cargoCount = 0
        var cargoWidth = 0
        var minLoad = 0
        var maxLoad = 0
        val selectedNames: ArrayList<String> = arrayListOf()
        val selectedLoadMethods: ArrayList<String> = arrayListOf()
        /**
         * These defaults are read from app resources whenever a SearchSetting is built, including
         * in resetActiveSetting(), so resources must be reachable at that point.
         */
        var loadDate: String = AtlanSmart.getStringRes(R.string.all)
        var unloadDate: String = AtlanSmart.getStringRes(R.string.all)
        var loadMethod: String = AtlanSmart.getStringRes(R.string.all)
        var paymentMethod: String = AtlanSmart.getStringRes(R.string.all)
        var showLabel: String = AtlanSmart.getStringRes(R.string.all_show)

        /**
         * A new preset starts with one fixed entry in selectedNames and the resource "all" text in
         * selectedLoadMethods.
         */
        init {
            selectedNames.add("자차")
            selectedLoadMethods.add(AtlanSmart.getStringRes(R.string.all))
        }
    }

    lateinit var loadDateStringArray: Array<String>
    lateinit var unloadDateStringArray: Array<String>
    lateinit var paymentMethodStringArray: Array<String>
    lateinit var loadMethodStringArray: Array<String>
    lateinit var editSearchOptionItem: MySearchOptionItem
    /**
     * Nothing here or in loadSettings() range-checks this value. An index outside 0 until
     * settings.size makes every accessor throw ArrayIndexOutOfBoundsException.
     */
    var activeIndex = 0

    init {
        loadSettings()
    }

    fun loadSettings() {
        val jsonString = AtlanSmart.sharedPrefs.getString("cargoSearchOptionList", "")
        if (!jsonString.isNullOrEmpty()) {
            try {
                // A stored list of SETTING_COUNT or more entries replaces the array outright, so
                // its length follows the JSON: 9 stored entries give 9 presets. If parsing throws,
                // the key is removed so the next load starts from defaults, and the presets in
                // memory are left as they were.
                val newArray = Gson().fromJson(jsonString, Array<SearchSetting>::class.java)

                // Fewer saved entries than slots: overwrite only those, keep the defaults for the rest
                if (newArray.size < SETTING_COUNT) {
                    newArray.forEachIndexed { index, mySearchOptionItem ->
                        settings[index] = mySearchOptionItem
                    }
                } else
                    settings = newArray
            } catch (e: Exception) {
                AtlanSmart.sharedPrefs.edit().remove("cargoSearchOptionList").apply()
            }
        }
        // The active index is read even when the list key was missing or just removed.
        activeIndex = AtlanSmart.sharedPrefs.getInt("cargoSearchOptionActiveIndex", 0)
    }

    fun restoreSettings() {
        // The JSON round trip yields objects independent of savedSettings. This discards edits
        // made since the last backupSettings(), or yields defaults if no backup was ever taken.
        val backupString = Gson().toJson(savedSettings, Array<SearchSetting>::class.java)
        settings = Gson().fromJson(backupString, Array<SearchSetting>::class.java)
    }

    fun saveSettings() {
        AtlanSmart.sharedPrefs.edit()
            .putString("cargoSearchOptionList", Gson().toJson(settings, Array<SearchSetting>::class.java)).apply()
        // The active index is persisted only while FbsManager.checked is false. The list itself
        // is always written.
        if (!FbsManager.getInstance().checked)
            // If checked is true, the stored index keeps its earlier value, so the next
            // loadSettings() may select a different preset than the one active now.
            AtlanSmart.sharedPrefs.edit().putInt("cargoSearchOptionActiveIndex", activeIndex).apply()
    }

    fun backupSettings() {
        // Serialising and parsing again produces a deep copy, so later edits to settings do not
        // reach the backup.
        val backupString = Gson().toJson(settings, Array<SearchSetting>::class.java)
        savedSettings = Gson().fromJson(backupString, Array<SearchSetting>::class.java)
    }

    /**
     * Only the active preset returns to defaults, and its current label is carried over to the
     * fresh object.
     */
    fun resetActiveSetting() {
        val label = settings[activeIndex].label
        settings[activeIndex] = SearchSetting(activeIndex)
        settings[activeIndex].label = label
    }

    fun getCargoCount() = settings[activeIndex].cargoCount

    fun setCargoCount(value: Int) {
        settings[activeIndex].cargoCount = value
    }

    fun getLocationCodes() = settings[activeIndex].locationCodes

    /**
     * clear() then addAll() keeps the same list object, so references obtained from
     * getLocationCodes() stay live. Passing that very list here leaves it empty, because it is
     * cleared before it is copied.
     */
    fun setLocationCodes(value: ArrayList<LocationSearchCode>) {
        settings[activeIndex].locationCodes.clear()
        settings[activeIndex].locationCodes.addAll(value)
    }

    fun getSavedLocations() = settings[activeIndex].savedLocations

    fun setSavedLocations(value: ArrayList<LocationSearchCode>) {
        settings[activeIndex].savedLocations.clear()
        settings[activeIndex].savedLocations.addAll(value)
    }

    fun getCargoWidth() = settings[activeIndex].cargoWidth

    fun setCargoWidth(value: Int) {
        settings[activeIndex].cargoWidth = value
    }

    fun getLoadDate() = settings[activeIndex].loadDate

    fun setLoadDate(value: String) {
        settings[activeIndex].loadDate = value
    }

    fun getPaymentMethod() = settings[activeIndex].paymentMethod

    fun setPaymentMethod(value: String) {
        settings[activeIndex].paymentMethod = value
    }

    fun getMinLoad() = settings[activeIndex].minLoad

    fun setMinLoad(value: Int) {
        settings[activeIndex].minLoad = value
    }

    fun getMaxLoad() = settings[activeIndex].maxLoad

    fun setMaxLoad(value: Int) {
        settings[activeIndex].maxLoad = value
    }

    fun getLoadMethod() = settings[activeIndex].loadMethod

    fun setLoadMethod(value: String) {
        settings[activeIndex].loadMethod = value
    }

    fun getLabel() = settings[activeIndex].label

    fun setLabel(value: String) {
        settings[activeIndex].label = value
    }

    fun getSelectedLoadMethods() = settings[activeIndex].selectedLoadMethods

    fun setSelectedLoadMethods(value: ArrayList<String>) {
        settings[activeIndex].selectedLoadMethods.clear()
        settings[activeIndex].selectedLoadMethods.addAll(value)
    }

    fun getSelectedNames() = settings[activeIndex].selectedNames

    fun setSelectedNames(value: ArrayList<String>) {
        settings[activeIndex].selectedNames.clear()
        settings[activeIndex].selectedNames.addAll(value)
    }

    /**
     * Only the space character is removed, so "a b" becomes "ab" while tabs stay. A new list is
     * built on each access.
     */
    val selectedNamesWithoutSpaces: ArrayList<String>
        get() {
            val words = ArrayList<String>()
            settings[activeIndex].selectedNames.forEach {
                words.add(it.replace(" ", ""))
            }
            return words
        }

    fun getUnloadDate() = settings[activeIndex].unloadDate

    fun setUnloadDate(value: String) {
        settings[activeIndex].unloadDate = value
    }

    val cargoCodes: ArrayList<Int>
        get() {
            val cargoCodes = ArrayList<Int>()
            // This reads through getInstance() rather than this, so it uses the singleton's
            // activeIndex over the shared settings array.
            getInstance().getLocationCodes().forEach {
                cargoCodes.add(it.MCode.toInt())
            }
            return cargoCodes
        }

    val savedCargoCodes: ArrayList<Int>
        get() {
            val cargoCodes = ArrayList<Int>()
            getInstance().getSavedLocations().forEach {
                cargoCodes.add(it.MCode.toInt())
            }
            return cargoCodes
        }

    val locationNames: ArrayList<String>
        get() {
            val nameList = ArrayList<String>()
            getInstance().getLocationCodes().forEach {
                // Each entry is formatted as "Lv1/Lv2", so Lv1 "A" with Lv2 "B" gives "A/B".
                nameList.add("%s/%s".format(it.Lv1, it.Lv2))
            }
            return nameList
        }

    val savedLocationNames: ArrayList<String>
        get() {
            val nameList = ArrayList<String>()
            getInstance().getSavedLocations().forEach {
                nameList.add("%s/%s".format(it.Lv1, it.Lv2))
            }
            return nameList
        }

    val officeTypeCodes: ArrayList<Int>
        get() {
            // Navigator state 199 selects the map controller's share filter titles. Any other
            // state uses the order list pager's freight filters.
            val ff_list =
                when (AppNavigator.getInstance().getCurrentStateId()) {
                    199 -> {
                        true
                    }
                    else -> {
                        false
                    }
                }

            val officeCodes = arrayListOf<Int>()
            val officeNames = if (ff_list) {
                OrderMapController.getInstance().shareFreightFilterList
            } else {
                PagerOrderList.freightFilters
            }

            // Without verification no title is mapped to a code.
            if (FbsManager.getInstance().verified) {
                officeNames.forEach { title ->
                    for (officeInfo in FbsManager.getInstance().officeList) {
                        if (title == officeInfo.office_name) {
                            officeCodes.add(officeInfo.order_registry_type)
                            // The break means the first office whose name matches wins. Repeated
                            // titles still add repeated codes.
                            break
                        }
                    }
                }
            }

            // An empty result becomes [0], for example when unverified or when no title matched an
            // office name.
            if (officeCodes.size == 0) officeCodes.add(0)
            return officeCodes
        }

    companion object {

        @Volatile
        private var instance: OrderSearchSettingManager? = null
        /**
         * Shared by all instances. Every accessor indexes this array directly.
         */
        @Volatile
        private var settings: Array<SearchSetting>
        /**
         * Holds the snapshot that backupSettings() writes and restoreSettings() reads back.
         */
        @Volatile
        private var savedSettings: Array<SearchSetting>
        const val SETTING_COUNT = 7

        init {
            settings = Array(SETTING_COUNT) { SearchSetting(it) }
            savedSettings = Array(SETTING_COUNT) { SearchSetting(it) }
        }

        fun getInstance(): OrderSearchSettingManager {
            // The synchronized block checks again, so two threads racing here still create only
            // one instance. The four string arrays are read from resources once, at creation.
            return instance ?: synchronized(this) {
                instance ?: OrderSearchSettingManager().also {
                    instance = it
                    instance!!.loadDateStringArray =
                        AtlanSmart.appContext.resources.getStringArray(R.array.order_search_setting_load_date)
                    instance!!.unloadDateStringArray =
                        AtlanSmart.appContext.resources.getStringArray(R.array.order_search_setting_unload_date)

                    // loadMethod is sent as pay_type and picked in the payment popup, paymentMethod as multi_loading
                    instance!!.paymentMethodStringArray =
                        AtlanSmart.appContext.resources.getStringArray(R.array.order_search_setting_load_method)
                    instance!!.loadMethodStringArray =
                        AtlanSmart.appContext.resources.getStringArray(R.array.order_search_setting_payment_method)
                }
            }
        }

        /**
         * Returns the live shared array, not a copy, so edits through it change the presets that
         * saveSettings() writes.
         */
        fun getSettings() = settings
    }
}
