/*
 * Shows a grid of truck brand abbreviations and keeps the check mark on the brand index stored in
 * TruckServiceManager. createRootView checks the stored index and then attaches the adapter. A tap
 * writes the new index back, moves the mark and sets the PreferenceManager config-changed flag
 * that CarInfoFragment checks before sending car info.
 */
package kr.cyretro.atlantruck.chapter.preferences.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.CheckBoxListAdapter
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterPreferencesCarinfoBrandBinding
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.truckservice.manager.TruckServiceManager
import navigation.AppNavigator

class CarBrandFragment(iStateID: Int) : BaseChapterActivity(iStateID) {

    private lateinit var binding: ChapterPreferencesCarinfoBrandBinding

    private val serviceManager: TruckServiceManager = TruckServiceManager.getInstance()

    /**
     * Built on first use in createRootView and kept for the fragment's lifetime, so check states
     * set on it carry over between taps.
     */
    private val brandAdapter by lazy {
        CheckBoxListAdapter(
            AtlanSmart.appContext,
            R.array.truck_brand_list_abbreviation,
            false
        )
    }

    private fun onBackClicked(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    // Stores the tapped brand and moves the check mark to it
    private fun onBrandSelected(brandIndex: Int) {
        serviceManager.setBrandIndex(brandIndex)
        // Unchecking the previously checked cell first leaves only the tapped one marked: moving
        // from 2 to 5 clears 2, then sets 5.
        brandAdapter.setChecked(brandAdapter.findFirstChecked(), false)
        brandAdapter.setChecked(brandIndex, true)
        // Redraws the grid so both changed cells show their new state.
        brandAdapter.notifyDataSetChanged()
        PreferenceManager.setConfigChangedFlag(true)
    }

    override fun createRootView(): ViewGroup {
        binding = ChapterPreferencesCarinfoBrandBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }

        // In landscape the description's newline becomes a space, so the text runs on one line.
        if (AppState.getInstance().isPortrait) {
            binding.description.text = AtlanSmart.getStringRes(R.string.brand_setting_desc)
        } else {
            binding.description.text = AtlanSmart.getStringRes(R.string.brand_setting_desc)
                .replace("\n", " ")
        }

        // Set before the adapter is attached, so the grid's first draw already shows the stored
        // brand.
        brandAdapter.setChecked(serviceManager.getBrandIndex(), true)
        binding.brandGrid.apply {
            adapter = brandAdapter
            onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                onBrandSelected(i)
            }
        }

        return rootView
    }

    override fun initLayout() {
    }

    /**
     * Fires the same navigator event 2 as the back button, then runs the base handling.
     */
    override fun onDataLoaded() {
        AppNavigator.getInstance().handleEvent(2)
        super.onDataLoaded()
    }
}
