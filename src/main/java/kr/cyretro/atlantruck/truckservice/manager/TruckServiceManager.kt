package kr.cyretro.atlantruck.truckservice.manager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.DialogBrandBinding
import kr.cyretro.atlantruck.truckservice.adapter.BrandAdapter

/**
 * Singleton for the truck service screens. It keeps the vehicle brand of the car settings, the
 * brand picked for the service center search, and owns the brand selection popup that reports
 * the pick to the registered chapter.
 */
class TruckServiceManager private constructor() {

    /** Brand popup listener of the trucks-around chapter. index -1 means every brand. */
    interface OnBrandSelectListener {
        fun onBrandSelected(index: Int)
        fun cancel()
    }

    /** Brand popup listener of the recommend-on-route chapter, the same callback by its own name. */
    interface CurrentPosListener : OnBrandSelectListener {
        fun onSelected(index: Int)
        override fun onBrandSelected(index: Int) = onSelected(index)
    }

    /** Service center brand name to the theme id the search takes. "브랜드 전체" searches all brands. */
    val service: Map<String, String> = LinkedHashMap<String, String>().apply {
        put("브랜드 전체", "0")
        AtlanSmart.getStringArrayRes(R.array.truck_brand_list_abbreviation)
            .forEachIndexed { i, name -> put(name, (i + 1).toString()) }
    }

    /** Sub category the recommend-on-route search starts with for service centers. */
    var selectedServiceIndex: Int = 0

    private var brandSelectListener: OnBrandSelectListener? = null
    private var brandBinding: DialogBrandBinding? = null
    private var brandAdapter: BrandAdapter? = null
    /** Stored brand of the popup: index + 1, 0 for every brand. */
    private var selectedBrand: Int = 0
    private var brandReset: Boolean = false
    /** Runs after OK or back has closed the popup; the brand screen leaves with it. */
    private var closeListener: (() -> Unit)? = null

    private val prefs get() = AtlanSmart.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun setBrandIndex(index: Int) {
        prefs.edit().putInt(KEY_VEHICLE_BRAND, index).apply()
    }

    fun getBrandIndex(): Int = prefs.getInt(KEY_VEHICLE_BRAND, 0)

    fun getVehicleBrandIndex(): Int = getBrandIndex()

    fun setBrandSelectListener(listener: OnBrandSelectListener?) {
        brandSelectListener = listener
    }

    fun getSelectedBrand(): Int = selectedBrand

    /** The brand to show again; a reset (no result with the brand) gives every brand. */
    fun getSavedBrand(): Int = if (brandReset) 0 else selectedBrand

    fun setBrandReset(reset: Boolean) {
        brandReset = reset
        if (reset) {
            selectedBrand = 0
            brandAdapter?.selectPosition(-1)
        }
    }

    fun getPopupView(): View? = brandBinding?.root?.takeIf { it.parent != null }

    fun getBrandView(): View? = getPopupView()

    /** Shows the brand popup over parent; OK reports the checked brand, back cancels, then onClose runs. */
    fun showBrandPopup(parent: ViewGroup, onClose: (() -> Unit)? = null) {
        closeListener = onClose
        val binding = brandBinding ?: DialogBrandBinding.inflateView(LayoutInflater.from(parent.context)).also { b ->
            val adapter = BrandAdapter(parent.context, R.array.truck_brand_list_abbreviation)
            brandAdapter = adapter
            b.gridView.adapter = adapter
            b.gridView.setOnItemClickListener { _, _, position, _ -> adapter.selectPosition(position) }
            b.brandAll.setOnClickListener { adapter.selectPosition(-1) }
            b.btnOk.setOnClickListener {
                val index = (0 until adapter.count).firstOrNull { adapter.isChecked(it) } ?: -1
                selectedBrand = index + 1
                brandReset = false
                hideBrandPopup()
                brandSelectListener?.onBrandSelected(index)
                closeListener?.invoke()
            }
            b.ivBack.setOnClickListener {
                hideBrandPopup()
                brandSelectListener?.cancel()
                closeListener?.invoke()
            }
            brandBinding = b
        }
        brandAdapter?.selectPosition(selectedBrand - 1)
        if (binding.root.parent == null) {
            parent.addView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        binding.root.bringToFront()
    }

    fun hideBrandPopup() {
        val root = brandBinding?.root ?: return
        (root.parent as? ViewGroup)?.removeView(root)
    }

    companion object {
        private const val PREF_NAME = "truck_service"
        private const val KEY_VEHICLE_BRAND = "vehicle_brand"

        @get:JvmName("sharedInstance")
        val instance: TruckServiceManager by lazy { TruckServiceManager() }

        @JvmStatic
        fun getInstance(): TruckServiceManager = instance
    }
}
