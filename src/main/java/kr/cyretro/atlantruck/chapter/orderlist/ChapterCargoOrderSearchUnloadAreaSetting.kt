/*
 * Reuses the load-area chapter's screen to choose unload areas and hides the view used only for
 * load areas. The confirm button appends the chosen codes to OrderSearchSettingManager's saved
 * locations, then navigates with event 2.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import navigation.AppNavigator

class ChapterCargoOrderSearchUnloadAreaSetting(iStateID:Int) :CargoOrderSearchLoadAreaChapter(iStateID) {
	
	override fun initLayout() {
	
	
	}
	
	@SuppressLint("InflateParams")
	override fun createRootView():ViewGroup {
		
		super.createRootView()
		
		binding.loadAreaOnlyView.visibility = View.GONE
		// A view holds one click listener, so this replaces whatever confirm handling the parent
		// set.
		binding.btnSettingVerify.setOnClickListener {
			
			onLocationConfirmClicked(it)
		}
		
		return rootView
	}
	
	private fun onLocationConfirmClicked(view:View) {
		
		// A single selectedCode takes precedence over selectedCodes. A code is added only when no
		// saved location has its MCode; the check runs against the growing list, so two selected
		// codes sharing an MCode add one entry.
		if ( selectedCode != null ) {
			
			val firstOrNull = OrderSearchSettingManager.getInstance().getSavedLocations().firstOrNull { it.MCode == selectedCode!!.MCode }
			
			if ( firstOrNull == null ) {
				
				OrderSearchSettingManager.getInstance().getSavedLocations().add(selectedCode!!)
			}
		}
		else {
			
			if ( selectedCodes.size > 0 ) {
				
				for ( v in selectedCodes ) {
					
					val firstOrNull = OrderSearchSettingManager.getInstance().getSavedLocations().firstOrNull { it.MCode == v.MCode }
					
					if ( firstOrNull == null ) {
						
						OrderSearchSettingManager.getInstance().getSavedLocations().add(v)
					}
				}
			}
		}
		
		AppNavigator.getInstance().handleEvent(2)
	}
}
