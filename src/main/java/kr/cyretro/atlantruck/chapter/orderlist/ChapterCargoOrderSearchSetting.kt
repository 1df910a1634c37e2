/*
 * Builds the search-filter form from the values OrderSearchSettingManager returns, and writes each
 * user choice straight back to that manager. createRootView runs bindViews, then bindListeners,
 * then refreshRowsAndLabels. The click handlers open option dialogs or navigator events and then
 * redraw a single label or the whole form. Pickup rows and drop rows each have six fixed slots,
 * tracked by pickupRowCount and dropRowCount. The search button turns the current values into a
 * SearchOption and posts it with regMySearchOption. destroyView calls saveSettings and restores
 * the soft-input mode.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import gsondata.fbs.LocationSearchCode
import gsondata.fbs.MySearchOptionItem
import gsondata.fbs.RegMySearchOptionReqBody
import gsondata.fbs.ResBody
import gsondata.fbs.SearchOption

import io.sentry.Sentry

import java.text.NumberFormat
import java.util.Locale

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.ordermap.OrderMapController
import kr.cyretro.atlantruck.databinding.CargoOrderSearchSettingBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitServiceFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager

import navigation.AppNavigator

import order.search.options.LoadDateOptions
import order.search.options.LoadMethodOptions
import order.search.options.PaymentMethodOptions
import order.search.options.UnloadDateOptions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Search-filter settings screen. All filter state lives in OrderSearchSettingManager; this screen
 * copies it into views and writes user choices back. When FbsManager.getInstance().checked is true,
 * it runs as the map setting: no preset tabs, no pickup-area picker, fixed preset label.
 */
open class ChapterCargoOrderSearchSetting(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Number of pickup-group slots currently shown. refreshRowsAndLabels rebuilds it from zero,
     * removeFilterRow decrements it, and the pickup-area add handler compares it against the
     * six-slot limit.
     */
    private var pickupRowCount: Int = 0
    /**
     * Number of drop-group slots currently shown. It is kept the same way as pickupRowCount and
     * checked by the drop-area add handler against six.
     */
    private var dropRowCount: Int = 0
    /**
     * Fetched once from the application context when the object is built. Its only reader is
     * getInputMethodManager.
     */
    private val inputMethodManager: InputMethodManager = AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Assigned in createRootView. Any method that touches binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : CargoOrderSearchSettingBinding

    /**
     * Preset tab buttons in on-screen order. Index i here matches index i of OrderSearchSettings
     * and the manager's activeIndex.
     */
    private var tabButtons: ArrayList<Button> = ArrayList<Button>(6)

    /**
     * Three parallel lists for the pickup group. The same index in each list refers to one slot's
     * layout, label and delete button.
     */
    private val locationRowLayouts: ArrayList<RelativeLayout> = ArrayList<RelativeLayout>(6)
    private val locationRowTexts: ArrayList<TextView> = ArrayList<TextView>(6)
    private val locationRowButtons: ArrayList<Button> = ArrayList<Button>(6)

    /**
     * Parallel lists for the drop group. removeFilterRow matches a delete button from
     * radiusRowButtons and hides the radiusRowLayouts entry at the same index.
     */
    private val radiusRowLayouts: ArrayList<RelativeLayout> = ArrayList<RelativeLayout>(6)
    private val radiusRowTexts: ArrayList<TextView> = ArrayList<TextView>(6)
    private val radiusRowButtons: ArrayList<Button> = ArrayList<Button>(6)

    /**
     * Views are created in createRootView, so this override has nothing to do.
     */
    override fun initLayout() {
    }

    /**
     * Reloads the stored settings and then fires navigator event 2. The back button makes the same
     * pair of calls.
     */
    override fun onDataLoaded() {
        OrderSearchSettingManager.getInstance().restoreSettings()
        AppNavigator.getInstance().handleEvent(2)
        super.onDataLoaded()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createRootView(): ViewGroup {
        // Inflates with the application context, not with an Activity passed in.
        // AtlanSmart.appContext is also cast to Activity further down, so it must be one.
        binding = CargoOrderSearchSettingBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // rootView has to be set before returning. The ADJUST_PAN soft-input mode set next stays
        // in force until destroyView switches the window back to ADJUST_RESIZE.
        rootView = binding.root
        (AtlanSmart.appContext as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // bindViews fills the row and tab lists that bindListeners and refreshRowsAndLabels index
        // into, so it must run first.
        bindViews()
        bindListeners()

        // Clear and search are always visible on this screen. The edit button is hidden and its
        // listener does nothing.
        binding.clearButton.visibility = View.VISIBLE
        binding.searchButton.visibility = View.VISIBLE
        binding.editButton.visibility = View.GONE

        // Fills every row and label from the manager's current values before the view is first
        // shown.
        refreshRowsAndLabels()

        // Tab styling is skipped in map mode. There the screen works on a single fixed setting,
        // not on the presets.
        if (!FbsManager.getInstance().checked) {
            updateTabStyles()
        }
        return rootView
    }

    @SuppressLint("SetTextI18n")
    fun bindViews() {
        // Each list is cleared before it is filled, so calling bindViews again does not duplicate
        // entries or shift the indexes.
        this.tabButtons.clear()
        this.tabButtons.add(binding.searchOption1Button)
        this.tabButtons.add(binding.searchOption2Button)
        this.tabButtons.add(binding.searchOption3Button)
        this.tabButtons.add(binding.searchOption4Button)
        this.tabButtons.add(binding.searchOption5Button)
        this.tabButtons.add(binding.searchOption6Button)

        // Pickup slots 01 to 06. refreshRowsAndLabels fills them in order with location codes,
        // then the current-position radius row, then the destination radius row.
        this.locationRowLayouts.clear()
        this.locationRowLayouts.add(binding.loadArea01Layout)
        this.locationRowLayouts.add(binding.loadArea02Layout)
        this.locationRowLayouts.add(binding.loadArea03Layout)
        this.locationRowLayouts.add(binding.loadArea04Layout)
        this.locationRowLayouts.add(binding.loadArea05Layout)
        this.locationRowLayouts.add(binding.loadArea06Layout)

        this.locationRowTexts.clear()
        this.locationRowTexts.add(binding.loadArea01Text)
        this.locationRowTexts.add(binding.loadArea02Text)
        this.locationRowTexts.add(binding.loadArea03Text)
        this.locationRowTexts.add(binding.loadArea04Text)
        this.locationRowTexts.add(binding.loadArea05Text)
        this.locationRowTexts.add(binding.loadArea06Text)

        this.locationRowButtons.clear()
        this.locationRowButtons.add(binding.closeLoadArea01Button)
        this.locationRowButtons.add(binding.closeLoadArea02Button)
        this.locationRowButtons.add(binding.closeLoadArea03Button)
        this.locationRowButtons.add(binding.closeLoadArea04Button)
        this.locationRowButtons.add(binding.closeLoadArea05Button)
        this.locationRowButtons.add(binding.closeLoadArea06Button)

        // The drop layouts are listed in this order. Delete button N hides the layout at position
        // N of this list.
        this.radiusRowLayouts.clear()
        this.radiusRowLayouts.add(binding.orderMapDescLayout2)
        this.radiusRowLayouts.add(binding.settingLowestFareLayout)
        this.radiusRowLayouts.add(binding.unloadArea01Layout)
        this.radiusRowLayouts.add(binding.unloadArea02Layout)
        this.radiusRowLayouts.add(binding.unloadArea03Layout)
        this.radiusRowLayouts.add(binding.unloadArea04Layout)

        this.radiusRowTexts.clear()
        this.radiusRowTexts.add(binding.unloadArea01Text)
        this.radiusRowTexts.add(binding.unloadArea02Text)
        this.radiusRowTexts.add(binding.unloadArea03Text)
        this.radiusRowTexts.add(binding.unloadArea04Text)
        this.radiusRowTexts.add(binding.unloadArea05Text)
        this.radiusRowTexts.add(binding.unloadArea06Text)

        this.radiusRowButtons.clear()
        this.radiusRowButtons.add(binding.closeUnloadArea01Button)
        this.radiusRowButtons.add(binding.closeUnloadArea02Button)
        this.radiusRowButtons.add(binding.closeUnloadArea03Button)
        this.radiusRowButtons.add(binding.closeUnloadArea04Button)
        this.radiusRowButtons.add(binding.closeUnloadArea05Button)
        this.radiusRowButtons.add(binding.closeUnloadArea06Button)

        binding.topMenuSimpleBinding.btnBack.visibility = View.VISIBLE
        binding.topMenuSimpleBinding.tvTitle.visibility = View.VISIBLE

        // Map mode hides the preset tabs, the pickup-area picker and the pickup guide, and shows
        // the map description and map load sections instead.
        if (FbsManager.getInstance().checked) {
            binding.topMenuSimpleBinding.tvTitle.text = AtlanSmart.getStringRes(R.string.ordermap_setting)

            binding.easySearchLayout.visibility = View.GONE
            binding.cargoOrderSettingLoadAreaLayout.visibility = View.GONE
            binding.loadAreaGuideText.visibility = View.GONE
            binding.orderMapDescLayout.visibility = View.VISIBLE
            binding.ordermapLoadLayout.visibility = View.VISIBLE
        } else {
            binding.topMenuSimpleBinding.tvTitle.text = AtlanSmart.getStringRes(R.string.top_menu_search_setting)
        }
    }

    fun bindListeners() {
        // Each tab passes its zero-based position, which becomes the manager's activeIndex.
        binding.searchOption1Button.setOnClickListener { view ->  selectTab(0) }
        binding.searchOption2Button.setOnClickListener { view ->  selectTab(1) }
        binding.searchOption3Button.setOnClickListener { view ->  selectTab(2) }
        binding.searchOption4Button.setOnClickListener { view ->  selectTab(3) }
        binding.searchOption5Button.setOnClickListener { view ->  selectTab(4) }
        binding.searchOption6Button.setOnClickListener { view ->  selectTab(5) }

        // Leaves without saving the on-screen edits: restoreSettings runs before navigating away.
        binding.topMenuSimpleBinding.btnBack.setOnClickListener { view -> OrderSearchSettingManager.getInstance().restoreSettings()
            AppNavigator.getInstance().handleEvent(2)
        }

        // Blocks adding a seventh pickup entry. For example, four location codes plus both radius
        // rows make six, so a tap only shows the info popup.
        binding.cargoOrderSettingLoadAreaLayout.setOnClickListener { view ->
            if (pickupRowCount >= 6) {
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    "최대 6개까지 설정할 수 있습니다.\n설정한 항목을 삭제하고 다시 추가해 주세요." )
            } else {
                // Navigator event 163 is sent only while at least one pickup slot is free.
                AppNavigator.getInstance().handleEvent(163)
            }
        }

        // Same six-slot limit for the drop group, based on dropRowCount. When a slot is free it
        // sends event 167.
        binding.cargoOrderSettingUnloadAreaLayout.setOnClickListener { view ->
            if (dropRowCount >= 6) {
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    "최대 6개까지 설정할 수 있습니다.\n" +
                            "설정한 항목을 삭제하고 다시 추가해 주세요." )
            } else {
                AppNavigator.getInstance().handleEvent(167)
            }
        }

        // Opens the rename popup pre-filled with the active preset's label. The callback gets the
        // popup's input view, which it casts to EditText.
        binding.editSettingPresetButton.setOnClickListener { view ->
            PopupManager.getInstance().showEditPresetOnUi(
                AtlanSmart.appContext,
                true,
                OrderSearchSettingManager.getInstance().getLabel()
            ) { view ->
                val inputField = view as EditText
                // An empty name leaves the popup open and only shows a toast. The label is not
                // changed.
                if (inputField.text.isEmpty()) {
                    (AtlanSmart.appContext as Activity).runOnUiThread { showNameRequiredToast() }
                } else {
                    // The tabs are restyled right after setLabel, because updateTabStyle reads
                    // each button's text from the settings' label.
                    OrderSearchSettingManager.getInstance().setLabel(inputField.text.toString())
                    updateTabStyles()

                    // The popup is dismissed only on a successful rename, and the toast goes
                    // through runOnUiThread.
                    PopupManager.getInstance().dismissDialog()
                    (AtlanSmart.appContext as Activity).runOnUiThread { showNameChangedToast() }
                }
            }
        }

        // 최저 화물료
        binding.loadArea06Layout2.setOnClickListener { view -> val savedFareType = if (OrderSearchSettingManager.getInstance().getMinLoad() > 0) {
            1
        } else if (OrderSearchSettingManager.getInstance().getMaxLoad() > 0) 2 else 0
            // Picks the dialog's starting choice: 1 if a minimum fare is stored, else 2 if the max
            // value is above zero, else 0. With min 0 and max 3000 it starts at 2. Only onConfirm
            // is handled, and it redraws the fare text from the manager.
            LowestFareDialog(savedFareType, object : LowestFareDialog.FareConfirmListener {
                override fun onConfirm() {
                    binding.settingLowestFareText.text = buildFareText()
                }
            })
        }
        // The fare text opens the same dialog, with the same starting-choice logic, as the layout
        // above.
        binding.settingLowestFareText.setOnClickListener { view ->

            val savedFareType = if (OrderSearchSettingManager.getInstance().getMinLoad() > 0) {
                1
            } else if (OrderSearchSettingManager.getInstance().getMaxLoad() > 0) 2 else 0
            LowestFareDialog(savedFareType, object : LowestFareDialog.FareConfirmListener {
                override fun onConfirm() {
                    binding.settingLowestFareText.text = buildFareText()
                }
            })
        }
        // 화물료 리셋
        binding.delLowestFareImage.setOnClickListener { view ->
            OrderSearchSettingManager.getInstance().setMinLoad(0)
            // With both values at zero, buildFareText falls to its last branch: it shows the "all"
            // string and hides this delete icon.
            OrderSearchSettingManager.getInstance().setMaxLoad(0)

            binding.settingLowestFareText.text = buildFareText()
        }
        // Turns the stored load date back into a dialog index by comparing it with entries 1 to 3
        // of loadDateStringArray. Any other value, including entry 0 itself, maps to 0.
        binding.cargoSearchSettingLoadDateLayout.setOnClickListener { view ->
            val savedDateIndex = if (OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(1)) {
                1
            } else if (OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(2)) {
                2
            } else if (OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(3)) 3 else 0

            // The OK callback gets the chosen index. A rejected choice returns early, so the
            // stored date and its label stay as they were.
            val dialog = LoadDateOptions(savedDateIndex)
            // 적용 버튼 클릭시
            dialog.bindOnOkListener { loadDateIndex -> when (loadDateIndex) {
                0 -> OrderSearchSettingManager.getInstance().setLoadDate(OrderSearchSettingManager.getInstance().loadDateStringArray.get(0))
                1 -> OrderSearchSettingManager.getInstance().setLoadDate(OrderSearchSettingManager.getInstance().loadDateStringArray.get(1))
                // When both dates are past index 0, the load index may not be greater than the
                // unload index. Load 2 is therefore refused while unload is 1.
                2 -> if (OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(1)) {
                    showMismatchMessage(true)
                    return@bindOnOkListener
                } else {
                    OrderSearchSettingManager.getInstance().setLoadDate(OrderSearchSettingManager.getInstance().loadDateStringArray.get(2))
                }
                // Load 3 is refused while unload is 1 or 2. For example, load 3 with unload 2
                // shows the mismatch toast and keeps the old value.
                3 -> if (OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(1) || OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(2)) {
                    showMismatchMessage(true)
                    return@bindOnOkListener
                } else {
                    OrderSearchSettingManager.getInstance().setLoadDate(OrderSearchSettingManager.getInstance().loadDateStringArray.get(3))
                }
                else -> OrderSearchSettingManager.getInstance().setLoadDate(OrderSearchSettingManager.getInstance().loadDateStringArray.get(0))
            }
                // Reached only for an accepted choice. The label shows the string the manager now
                // stores.
                binding.cargoSearchSettingLoadDateText.setText(OrderSearchSettingManager.getInstance().getLoadDate())
            }
        }

        // Works like the load-date handler, using unloadDateStringArray to find the dialog's
        // starting index.
        binding.cargoSearchSettingUnloadDateLayout.setOnClickListener { view ->
            val savedDateIndex = if (OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(1)) {
                1
            } else if (OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(2)) {
                2
            } else if (OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(3)) 3 else 0

            val dialog = UnloadDateOptions(savedDateIndex)
            // Applies the same ordering rule from the other side: the chosen unload index must not
            // be less than a nonzero load index.
            dialog.bindOnOkListener { unloadDateIndex -> when (unloadDateIndex) {
                0 -> OrderSearchSettingManager.getInstance().setUnloadDate(OrderSearchSettingManager.getInstance().unloadDateStringArray.get(0))
                // Unload 1 is refused while load is 2 or 3.
                1 -> if (OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(2) || OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(3)) {
                    showMismatchMessage(false)
                    return@bindOnOkListener
                } else {
                    OrderSearchSettingManager.getInstance().setUnloadDate(OrderSearchSettingManager.getInstance().unloadDateStringArray.get(1))
                }
                // Unload 2 is refused only while load is 3. Unload 3 and unload 0 are never
                // refused.
                2 -> if (OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(3)) {
                    showMismatchMessage(false)
                    return@bindOnOkListener
                } else {
                    OrderSearchSettingManager.getInstance().setUnloadDate(OrderSearchSettingManager.getInstance().unloadDateStringArray.get(2))
                }
                3 -> OrderSearchSettingManager.getInstance().setUnloadDate(OrderSearchSettingManager.getInstance().unloadDateStringArray.get(3))
                else -> OrderSearchSettingManager.getInstance().setUnloadDate(OrderSearchSettingManager.getInstance().unloadDateStringArray.get(0))
            }
                binding.cargoSearchSettingUnloadDateText.text = OrderSearchSettingManager.getInstance().getUnloadDate()
            }
        }

        // The starting index is 1 or 2 when getLoadMethod equals that entry of
        // loadMethodStringArray, otherwise 0.
        binding.cargoSearchSettingPaymentMethodLayout.setOnClickListener { view ->
            val savedMethodIndex =
                if (OrderSearchSettingManager.getInstance().getLoadMethod() == OrderSearchSettingManager.getInstance().loadMethodStringArray.get(1)) {
                    1
                } else if (OrderSearchSettingManager.getInstance().getLoadMethod() == OrderSearchSettingManager.getInstance().loadMethodStringArray.get(2)) 2 else 0

            val dialog = PaymentMethodOptions(savedMethodIndex)
            // Writes the chosen entry of loadMethodStringArray back. An index outside 0 to 2 falls
            // back to entry 0. The text view is then refreshed from getLoadMethod.
            dialog.bindOnOkListener { loadMethodIndex -> when (loadMethodIndex) {
                0 -> OrderSearchSettingManager.getInstance().setLoadMethod(OrderSearchSettingManager.getInstance().loadMethodStringArray.get(0))
                1 -> OrderSearchSettingManager.getInstance().setLoadMethod(OrderSearchSettingManager.getInstance().loadMethodStringArray.get(1))
                2 -> OrderSearchSettingManager.getInstance().setLoadMethod(OrderSearchSettingManager.getInstance().loadMethodStringArray.get(2))
                else -> OrderSearchSettingManager.getInstance().setLoadMethod(OrderSearchSettingManager.getInstance().loadMethodStringArray.get(0))
            }
                binding.cargoSearchSettingPaymentMethodText.text = OrderSearchSettingManager.getInstance().getLoadMethod()
            }
        }

        // The starting index is 1 or 2 when getPaymentMethod equals that entry of
        // paymentMethodStringArray, otherwise 0.
        binding.cargoSearchSettingLoadMethodLayout.setOnClickListener { view ->
            val savedTypeIndex = if (OrderSearchSettingManager.getInstance().getPaymentMethod() == OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(1)) {
                1
            } else if (OrderSearchSettingManager.getInstance().getPaymentMethod() == OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(2)) 2 else 0

            val dialog = LoadMethodOptions(savedTypeIndex)
            // Stores the chosen entry of paymentMethodStringArray, with entry 0 for any unknown
            // index, then redraws this row's text from getPaymentMethod.
            dialog.bindOnOkListener { paymentMethodIndex -> when (paymentMethodIndex) {
                0 -> OrderSearchSettingManager.getInstance().setPaymentMethod(OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(0))
                1 -> OrderSearchSettingManager.getInstance().setPaymentMethod(OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(1))
                2 -> OrderSearchSettingManager.getInstance().setPaymentMethod(OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(2))
                else -> OrderSearchSettingManager.getInstance().setPaymentMethod(OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(0))
            }
                binding.cargoSearchSettingLoadMethodText.text = OrderSearchSettingManager.getInstance().getPaymentMethod()
            }
        }

        // Truck weight and stowage are picked on another screen, reached through navigator event
        // 160. Their labels are filled in by refreshRowsAndLabels.
        binding.cargoSearchSettingTruckAndStowageLayout.setOnClickListener { view ->
            AppNavigator.getInstance().handleEvent(160)
        }

        // Resets only the active setting, then redraws every row and label from the reset values.
        binding.clearButton.setOnClickListener { view ->
            OrderSearchSettingManager.getInstance().resetActiveSetting()
            refreshRowsAndLabels()
        }

        // submitSearchOption only queues the request. Navigation happens right away, without
        // waiting for the server's response.
        binding.searchButton.setOnClickListener { view -> submitSearchOption()
            AppNavigator.getInstance().handleEvent(2)
        }

        // createRootView hides this button, and its listener does nothing.
        binding.editButton.setOnClickListener { view -> }
    }

    /**
     * activeIndex changes first, so the tab styling and refreshRowsAndLabels both read the newly
     * chosen preset's values.
     */
    private fun selectTab(tabIndex: Int) {
        OrderSearchSettingManager.getInstance().activeIndex = tabIndex
        val tabCount = OrderSearchSettingManager.getSettings().size

        for (index in 0..<tabCount - 1) {
            this.updateTabStyle(index, OrderSearchSettingManager.getInstance().activeIndex == index)
        }
        this.refreshRowsAndLabels()
    }

    private fun updateTabStyles() {
        val tabCount = OrderSearchSettingManager.getSettings().size

        for (index in 0..<tabCount - 1) {
            this.updateTabStyle(index, OrderSearchSettingManager.getInstance().activeIndex == index)
        }
    }

    /**
     * Sets the button's text from the setting at the same index. Selected tabs get white bold text
     * and unselected ones blue medium text.
     */
    private fun updateTabStyle(index: Int, selected: Boolean) {
        // Throws if index is past the end of the settings list or of tabButtons. Callers pass tab
        // positions that come from the settings list size.
        val setting = OrderSearchSettingManager.getSettings().get(index)
        this.tabButtons.get(index).text = setting.label

        if (selected) {
            this.tabButtons.get(index).setTextColor(Color.parseColor("#ffffff"))
            this.tabButtons.get(index).setTypeface(Typeface.create("sans-serif", Typeface.BOLD))
        } else {
            this.tabButtons.get(index).setTextColor(Color.parseColor("#0076ff"))
            this.tabButtons.get(index).typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }

        // isSelected is set alongside the text style, so the button's selected state always
        // follows the selected flag.
        this.tabButtons.get(index).isSelected = selected
    }

    @SuppressLint("SetTextI18n")
    protected fun refreshRowsAndLabels() {
        // The whole refresh runs inside one try. If any step throws, it is reported to Sentry and
        // the rest of the labels are not updated.
        try {
            // Both counts restart at zero and every slot is hidden, so rows left over from an
            // earlier preset or from a delete never stay on screen.
            pickupRowCount = 0
            dropRowCount = 0

            for (layout in this.locationRowLayouts) {
                layout.visibility = View.GONE
            }

            for (layout in this.radiusRowLayouts) {
                layout.visibility = View.GONE
            }

            // Each location code takes the next pickup slot. Because slots are taken by
            // pickupRowCount, there are no gaps, even after deletions.
            if (OrderSearchSettingManager.getInstance().getLocationCodes().isNotEmpty()) {
                for (locationSearchCode in OrderSearchSettingManager.getInstance().getLocationCodes()) {
                    this.locationRowLayouts.get(pickupRowCount).visibility = View.VISIBLE
                    // A level "2" code shows its Lv2 name. Every other level shows Lv1.
                    this.locationRowTexts.get(pickupRowCount).text = if ((locationSearchCode.Lv == "2")) locationSearchCode.Lv2 else locationSearchCode.Lv1
                    // The delete handler reads the code back from the tag to remove that exact
                    // object from getLocationCodes.
                    this.locationRowButtons.get(pickupRowCount).tag = locationSearchCode
                    // Removes the code from the manager's list first, then hides only this slot.
                    // The rows below do not move up until the next full refresh.
                    this.locationRowButtons.get(pickupRowCount).setOnClickListener { view ->
                        OrderSearchSettingManager.getInstance().getLocationCodes().remove(view.tag as LocationSearchCode)
                        this.removeFilterRow(view as Button)
                    }
                    pickupRowCount += 1
                }
            }

            // A nonzero current-position radius takes the next free pickup slot, after the
            // location codes. For example, with 2 codes and a radius of 5, slot 3 shows "현위치 반경
            // 5km".
            if (OrderSearchSettingManager.getInstance().getCargoCount() != 0) {
                locationRowLayouts.get(pickupRowCount).visibility = View.VISIBLE
                locationRowTexts.get(pickupRowCount).text =
                    "현위치 반경 " + OrderSearchSettingManager.getInstance().getCargoCount() + "km"
                locationRowButtons.get(pickupRowCount).setOnClickListener { view ->
                    OrderSearchSettingManager.getInstance().setCargoCount(0)
                    this.removeFilterRow(view as Button)
                }
                pickupRowCount += 1
            }

            // The destination radius takes the slot after that. Deleting it sets the value to 0,
            // so the row is left out on the next refresh.
            if (OrderSearchSettingManager.getInstance().getCargoWidth() != 0) {
                locationRowLayouts.get(pickupRowCount).visibility = View.VISIBLE
                locationRowTexts.get(pickupRowCount).text =
                    "목적지 반경 " + OrderSearchSettingManager.getInstance().getCargoWidth() + "km"
                locationRowButtons.get(pickupRowCount).setOnClickListener { view ->
                    OrderSearchSettingManager.getInstance().setCargoWidth(0)
                    this.removeFilterRow(view as Button)
                }
                pickupRowCount += 1
            }

            // The guide text shows only when no pickup slot was filled. In that case all pickup
            // layouts are hidden again.
            if (pickupRowCount > 0) {
                binding.loadAreaGuideText.visibility = View.GONE
            } else {
                binding.loadAreaGuideText.visibility = View.VISIBLE

                for (layout in locationRowLayouts) {
                    layout.visibility = View.GONE
                }
            }

            // Map mode always hides the pickup guide, whatever the row count is.
            if (FbsManager.getInstance().checked) {
                binding.loadAreaGuideText.visibility = View.GONE
            }

            // Saved locations fill the drop slots, using the same level-based naming and tag-based
            // delete as the pickup codes.
            if (OrderSearchSettingManager.getInstance().getSavedLocations().size > 0) {
                for (locationSearchCode in OrderSearchSettingManager.getInstance().getSavedLocations()) {
                    radiusRowLayouts.get(dropRowCount).visibility = View.VISIBLE
                    radiusRowTexts.get(dropRowCount).text =
                        if ((locationSearchCode.Lv == "2")) locationSearchCode.Lv2 else locationSearchCode.Lv1
                    radiusRowButtons.get(dropRowCount).tag = locationSearchCode
                    radiusRowButtons.get(dropRowCount).setOnClickListener { view ->
                        OrderSearchSettingManager.getInstance().getSavedLocations().remove(view.tag as LocationSearchCode)
                        removeFilterRow(
                            view as Button
                        )
                    }
                    dropRowCount += 1
                }
            }

            // The drop guide shows only when the drop group is empty.
            if (dropRowCount > 0) {
                binding.unloadAreaGuideText.visibility = View.GONE
            } else {
                binding.unloadAreaGuideText.visibility = View.VISIBLE

                for (layout in radiusRowLayouts) {
                    layout.visibility = View.GONE
                }
            }

            // buildFareText also sets the fare delete icon's visibility as a side effect.
            binding.settingLowestFareText.text = buildFareText()

            // The ton label is a bracketed prefix plus the selected names joined with " / ".
            val tonPrefix = "[" + AtlanSmart.getStringRes(R.string.number_tons) + "] "
            // More than five names shows the first five plus a count of the rest. For example, 7
            // names gives five names then "외 2개".
            if (OrderSearchSettingManager.getInstance().getSelectedNames().size > 5) {
                val displayList = OrderSearchSettingManager.getInstance().getSelectedNames().subList(0, 5)
                binding.truckWeightText.text = tonPrefix + displayList.joinToString(separator = " / ") + "외 " + (OrderSearchSettingManager.getInstance().getSelectedNames().size - 5) + "개"
            } else if (OrderSearchSettingManager.getInstance().getSelectedNames().size == 1 && OrderSearchSettingManager.getInstance().getSelectedNames().get(0) == "자차") {
                // The single entry "자차" shows the string for searching by vehicle info instead of
                // the raw name.
                binding.truckWeightText.text = tonPrefix + AtlanSmart.getStringRes(R.string.auto_search_by_vehicle_info)
            } else {
                binding.truckWeightText.text = tonPrefix + OrderSearchSettingManager.getInstance().getSelectedNames().joinToString(separator = " / ")
            }

            val readyPrefix = "[" + AtlanSmart.getStringRes(R.string.stowage) + "] "
            // The stowage label uses the same five-item cut-off as the ton label, but has no
            // special single-entry case.
            if (OrderSearchSettingManager.getInstance().getSelectedLoadMethods().size > 5) {
                val displayList = OrderSearchSettingManager.getInstance().getSelectedLoadMethods().subList(0, 5)
                binding.loadingBoxText.text = readyPrefix + displayList.joinToString(separator = " / ") + "외 " + (OrderSearchSettingManager.getInstance().getSelectedLoadMethods().size - 5) + "개"
            } else {
                binding.loadingBoxText.text = readyPrefix + OrderSearchSettingManager.getInstance().getSelectedLoadMethods().joinToString(separator = " / ")
            }

            // Only a stored value equal to entry 1, 2 or 3 is shown as is. Anything else is shown
            // as entry 0 of the matching array.
            if (OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(1) || OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(2) || OrderSearchSettingManager.getInstance().getLoadDate() == OrderSearchSettingManager.getInstance().loadDateStringArray.get(3)) {
                binding.cargoSearchSettingLoadDateText.text = OrderSearchSettingManager.getInstance().getLoadDate()
            } else {
                binding.cargoSearchSettingLoadDateText.text = OrderSearchSettingManager.getInstance().loadDateStringArray.get(0)
            }

            if (OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(1) || OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(2) || OrderSearchSettingManager.getInstance().getUnloadDate() == OrderSearchSettingManager.getInstance().unloadDateStringArray.get(3)) {
                binding.cargoSearchSettingUnloadDateText.text = OrderSearchSettingManager.getInstance().getUnloadDate()
            } else {
                binding.cargoSearchSettingUnloadDateText.text = OrderSearchSettingManager.getInstance().unloadDateStringArray.get(0)
            }

            // The two method rows accept entries 1 and 2 only and fall back to entry 0 for any
            // other value.
            if (OrderSearchSettingManager.getInstance().getLoadMethod() == OrderSearchSettingManager.getInstance().loadMethodStringArray.get(1) || OrderSearchSettingManager.getInstance().getLoadMethod() == OrderSearchSettingManager.getInstance().loadMethodStringArray.get(2)) {
                binding.cargoSearchSettingPaymentMethodText.text = OrderSearchSettingManager.getInstance().getLoadMethod()
            } else {
                binding.cargoSearchSettingPaymentMethodText.text = OrderSearchSettingManager.getInstance().loadMethodStringArray.get(0)
            }

            if (OrderSearchSettingManager.getInstance().getPaymentMethod() == OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(1) || OrderSearchSettingManager.getInstance().getPaymentMethod() == OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(2)) {
                binding.cargoSearchSettingLoadMethodText.text = OrderSearchSettingManager.getInstance().getPaymentMethod()
            } else {
                binding.cargoSearchSettingLoadMethodText.text = OrderSearchSettingManager.getInstance().paymentMethodStringArray.get(0)
            }
        } catch (e: Exception) {
            // Errors are reported to Sentry and not rethrown, so a failed refresh leaves the
            // screen in place.
            Sentry.captureException(e)
        }
    }

    /**
     * Hides the layout whose delete button was tapped and updates that group's count. The
     * manager's data has already been changed by the caller's click handler.
     */
    private fun removeFilterRow(button: Button) {
        // Buttons are matched by identity against each list. A button found in neither list hides
        // nothing.
        if (button == this.locationRowButtons.get(0)) {
            this.locationRowLayouts.get(0).visibility = View.GONE
        } else if (button == this.locationRowButtons.get(1)) {
            this.locationRowLayouts.get(1).visibility = View.GONE
        } else if (button == this.locationRowButtons.get(2)) {
            this.locationRowLayouts.get(2).visibility = View.GONE
        } else if (button == this.locationRowButtons.get(3)) {
            this.locationRowLayouts.get(3).visibility = View.GONE
        } else if (button == this.locationRowButtons.get(4)) {
            this.locationRowLayouts.get(4).visibility = View.GONE
        } else if (button == this.locationRowButtons.get(5)) {
            this.locationRowLayouts.get(5).visibility = View.GONE
        } else if (button == this.radiusRowButtons.get(0)) {
            this.radiusRowLayouts.get(0).visibility = View.GONE
        } else if (button == this.radiusRowButtons.get(1)) {
            this.radiusRowLayouts.get(1).visibility = View.GONE
        } else if (button == this.radiusRowButtons.get(2)) {
            this.radiusRowLayouts.get(2).visibility = View.GONE
        } else if (button == this.radiusRowButtons.get(3)) {
            this.radiusRowLayouts.get(3).visibility = View.GONE
        } else if (button == this.radiusRowButtons.get(4)) {
            this.radiusRowLayouts.get(4).visibility = View.GONE
        } else if (button == this.radiusRowButtons.get(5)) {
            this.radiusRowLayouts.get(5).visibility = View.GONE
        }

        // 삭제된 행이 속한 목록의 개수만 줄인다
        val isPickup = this.locationRowButtons.contains(button)
        // Only the group that held the tapped button loses a count, which frees one slot for that
        // group's add handler.
        if (isPickup) {
            --pickupRowCount
        } else if (this.radiusRowButtons.contains(button)) {
            --dropRowCount
        }

        // Once all six pickup layouts are hidden, the pickup guide reappears.
        if (this.locationRowLayouts.get(0).visibility == View.GONE && this.locationRowLayouts.get(1).visibility == View.GONE && this.locationRowLayouts.get(2).visibility == View.GONE && this.locationRowLayouts.get(3).visibility == View.GONE && this.locationRowLayouts.get(4).visibility == View.GONE && this.locationRowLayouts.get(5).visibility == View.GONE) {
            this.binding.loadAreaGuideText.visibility = View.VISIBLE
        }

        if (this.radiusRowLayouts.get(0).visibility == View.GONE && this.radiusRowLayouts.get(1).visibility == View.GONE && this.radiusRowLayouts.get(2).visibility == View.GONE && this.radiusRowLayouts.get(3).visibility == View.GONE && this.radiusRowLayouts.get(4).visibility == View.GONE && this.radiusRowLayouts.get(5).visibility == View.GONE) {
            this.binding.unloadAreaGuideText.visibility = View.VISIBLE
        }

        // Map mode keeps the pickup guide hidden, even right after the last pickup row is removed.
        if (FbsManager.getInstance().checked) {
            this.binding.loadAreaGuideText.visibility = View.GONE
        }
    }

    /**
     * Builds a SearchOption from the manager's current values and posts it as the user's saved
     * search option.
     */
    private fun submitSearchOption() {
        // The service is created for the FBS host that MgrConfig holds at the moment of the call.
        val rs: RetrofitServiceFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        // The !! operator throws NullPointerException when no member info is loaded, and in that
        // case nothing is sent.
        val memberInfo = FbsManager.getInstance().memberInfo !!

        // The source id depends on map mode: "FreightMap" when FbsManager is checked,
        // "FreightViewer" otherwise.
        val ms_id = if ((FbsManager.getInstance().checked)) "FreightMap" else "FreightViewer"
        // is_on is 1 only in map mode with OrderMapController's searchType equal to 1, and 0 in
        // every other case.
        val is_on = if (FbsManager.getInstance().checked && (OrderMapController.getInstance().searchType == 1)) 1 else 0
        val accountKey = FbsManager.getInstance().accountKey

        // The km radii shown in the rows are multiplied by 1000 before sending. For example, a 5
        // km radius goes out as 5000.
        var searchOption = SearchOption(
            ms_id, accountKey, 0,
            OrderSearchSettingManager.getInstance().getCargoCount() * 1000,
            OrderSearchSettingManager.getInstance().getCargoWidth() * 1000,
            OrderSearchSettingManager.getInstance().getLoadDate(),
            OrderSearchSettingManager.getInstance().getUnloadDate(),
            OrderSearchSettingManager.getInstance().getLoadMethod(),
            OrderSearchSettingManager.getInstance().getPaymentMethod(),
            OrderSearchSettingManager.getInstance().getMinLoad(),
            OrderSearchSettingManager.getInstance().getMaxLoad(),
            OrderSearchSettingManager.getInstance().selectedNamesWithoutSpaces,
            OrderSearchSettingManager.getInstance().getSelectedLoadMethods(),
            OrderSearchSettingManager.getInstance().locationNames,
            OrderSearchSettingManager.getInstance().savedLocationNames,
            OrderSearchSettingManager.getInstance().cargoCodes,
            OrderSearchSettingManager.getInstance().savedCargoCodes,
            ArrayList(),
            ArrayList(),
            is_on, OrderSearchSettingManager.getInstance().officeTypeCodes)

        // In map mode the option is stored under a fixed label and index 99, not under a preset
        // tab.
        var myOption = if (FbsManager.getInstance().checked) {
            MySearchOptionItem("지도", 99, searchOption)
        } else {
            // Otherwise it uses the active tab's current button text and activeIndex. activeIndex
            // must be a valid index into tabButtons.
            MySearchOptionItem(
                this.tabButtons.get(OrderSearchSettingManager.getInstance().activeIndex).text.toString(),
                OrderSearchSettingManager.getInstance().activeIndex,
                searchOption
            )
        }

        val reqBody = RegMySearchOptionReqBody(
            memberInfo,
            myOption)

        // The request carries the single sign-on authorization and the literal "v1" argument. Both
        // callbacks are empty, so the screen shows no result or error.
        rs.regMySearchOption(
            SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqBody).enqueue(object : Callback<ResBody> {
            override fun onFailure(call: Call<ResBody>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
            }
        })
    }

    /**
     * Returns the fare label and shows or hides the fare delete icon to match it.
     */
    private fun buildFareText(): String {
        var text = ""
        // The minimum fare wins when both values are set. For example, min 150000 with max 2000
        // formats only 150000.
        if (OrderSearchSettingManager.getInstance().getMinLoad() > 0) {
            binding.delLowestFareImage.visibility = View.VISIBLE
            // The amount is grouped by NumberFormat for the device locale (for example 150000
            // becomes "150,000" in an English locale) and inserted into the shipping-fare string.
            text = String.format(
                AtlanSmart.appContext.getString(R.string.loweat_fare_shipping),
                NumberFormat.getInstance(Locale.getDefault()).format(OrderSearchSettingManager.getInstance().getMinLoad())
            )
        } else if (OrderSearchSettingManager.getInstance().getMaxLoad() > 0) {
            binding.delLowestFareImage.visibility = View.VISIBLE
            text = String.format(
                AtlanSmart.appContext.getString(R.string.loweat_fare_per_km),
                NumberFormat.getInstance(Locale.getDefault()).format(OrderSearchSettingManager.getInstance().getMaxLoad())
            )
        } else {
            // With both values at zero, the delete icon is hidden and the label is the "all"
            // string.
            binding.delLowestFareImage.visibility = View.GONE
            text = AtlanSmart.getStringRes(R.string.all)
        }

        return text
    }

    /**
     * Gives out the InputMethodManager captured when the object was built.
     */
    fun getInputMethodManager(): InputMethodManager {
        return this.inputMethodManager
    }

    /**
     * Returns the window to ADJUST_RESIZE, undoing the ADJUST_PAN mode set in createRootView.
     */
    override fun destroyView() {
        (AtlanSmart.appContext as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Saves before the base teardown, so edits kept in the manager outlast this screen.
        OrderSearchSettingManager.getInstance().saveSettings()
        super.destroyView()
    }

    /**
     * Shown when the rename popup's input is empty.
     */
    private fun showNameRequiredToast() {
        Toast.makeText(AtlanSmart.appContext, "명칭을 입력해 주세요.", Toast.LENGTH_LONG).show()
    }

    /**
     * Shown after a non-empty name has been stored and the popup dismissed.
     */
    private fun showNameChangedToast() {
        Toast.makeText(AtlanSmart.appContext, "명칭이 변경되었습니다.", Toast.LENGTH_LONG).show()
    }

    /**
     *
     * @param isLoadDate true: 상차일, false: 하차일
     */
    private fun showMismatchMessage(isLoadDate: Boolean) {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            // isLoadDate is true when the load-date choice was the one refused, and picks which of
            // the two messages is shown.
            val message = if (isLoadDate) {
                "선택한 상차일이 하차일과 맞지 않습니다."
            } else {
                "선택한 하차일이 상차일과 맞지 않습니다."
            }

            // Built and shown inside runOnUiThread, the same as the other toasts on this screen.
            Toast.makeText(AtlanSmart.appContext, message, Toast.LENGTH_LONG).show()
        }
    }
}
