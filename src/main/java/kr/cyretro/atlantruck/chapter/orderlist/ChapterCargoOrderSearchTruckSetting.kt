/*
 * Lets the user pick truck weights and load box forms as order search filters and stores them in
 * OrderSearchSettingManager. createRootView fills two grid adapters from fixed title lists. Each
 * GridViewAdapter inflates toggle buttons, restores saved choices, and tracks the selected buttons
 * in weightButtons or boxFormButtons. Toggle clicks keep those lists consistent with the "전체"
 * rule, and onVerifyClicked rebuilds the saved names and load methods from them before navigating
 * with event 2. The vehicle-info checkbox replaces any weight choice and is saved as the single
 * name "자차".
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import navigation.AppNavigator
import ui.ExpandableHeightGridView

class ChapterCargoOrderSearchTruckSetting(iStateID: Int) : BaseChapterActivity(iStateID) {
	
	private lateinit var backButton:ImageButton
	private lateinit var tvTitle:TextView
	
	private lateinit var glSettingTruckWeight:ExpandableHeightGridView
	private lateinit var cbAutoSearchByVehicleInfo:CheckBox
	private lateinit var tbAllWeight:ToggleButton
	
	private lateinit var glSettingLoadBoxForm:ExpandableHeightGridView
	private lateinit var btnSettingVerify:Button
	
	private var weightAdapter:GridViewAdapter = GridViewAdapter(SettingKind.Weight)
	/**
	 * Toggle buttons currently counted as selected weights. onVerifyClicked saves a title only if
	 * some button here carries that text, so a checked button missing from this list is not saved.
	 */
	private val weightButtons:ArrayList<ToggleButton> = arrayListOf()
	
	private var boxFormAdapter:GridViewAdapter = GridViewAdapter(SettingKind.BoxForm)
	private val boxFormButtons:ArrayList<ToggleButton> = arrayListOf()
	
	private val weightTitles:List<String> = listOf("전체",
												   "1톤 미만",
												   "1톤",
												   "1.4톤",
												   "2.5톤",
												   "3.5톤",
												   "5톤",
												   "5톤플러스",
												   "5톤축",
												   "5톤플축",
												   "8톤",
												   "9.5톤",
												   "11톤",
												   "14톤",
												   "18톤",
												   "22톤",
												   "25톤")
	
	private val boxFormTitles:List<String> = listOf("전체",
													"카고",
													"윙바디",
													"탑",
													"리프트카고",
													"리프트윙",
													"리프트탑",
													"플러스윙",
													"호루",
													"자바라",
													"냉동탑",
													"냉장탑",
													"냉동윙",
													"냉장윙",
													"츄레라",
													"무진동",
													"다마스",
													"라보")
	
	/**
	 * Leaves with event 2 without writing anything to OrderSearchSettingManager, so toggles made
	 * on this screen are not saved.
	 */
	private fun onBackClicked(view:View) {
		
		AppNavigator.getInstance().handleEvent(2)
	}
	
	public override fun initLayout() {
	
	
	}
	
	/**
	 * The inflated layout must be stored in rootView before bindViews, which looks views up
	 * through it. bindViews must also run before bindListeners, because the lateinit views would
	 * otherwise be uninitialized.
	 */
	@SuppressLint("InflateParams")
	public override fun createRootView():ViewGroup {
		
		val inflate = AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val rootView = inflate.inflate(R.layout.chapter_cargo_order_search_truck_setting, null)
		
		this.rootView = rootView as ViewGroup
		
		bindViews()
		bindListeners()
		
		// Clearing first keeps a repeated call from appending the titles a second time.
		weightAdapter.items.clear()
		
		for ( v in weightTitles ) {
			
			weightAdapter.addItem(SettingItem(v, v))
		}
		
		// Pad with disabled items so the grid always fills complete rows of three
		val weightAddCount = (3 - weightTitles.count() % 3) % 3
		
		for ( i in 0 until weightAddCount ) {
			
			weightAdapter.addItem(SettingItem("", "", false))
		}
		
		glSettingTruckWeight.adapter = weightAdapter
		
		boxFormAdapter.items.clear()
		
		for ( v in boxFormTitles ) {
			
			boxFormAdapter.addItem(SettingItem(v, v))
		}
		
		val boxFormAddCount = (3 - boxFormTitles.count() % 3) % 3
		
		for ( i in 0 until boxFormAddCount ) {
			
			boxFormAdapter.addItem(SettingItem("", "", false))
		}
		
		glSettingLoadBoxForm.adapter = boxFormAdapter
		
		val autoWeightCheckItems:List<String> = OrderSearchSettingManager.getInstance().getSelectedNames()
		
		// A single "자차" entry means weights are taken from the own vehicle info
		if ( autoWeightCheckItems.count() == 1 ) {
			
			if ( autoWeightCheckItems[0] == "자차" ) {
				
				cbAutoSearchByVehicleInfo.isChecked = true
			}
		}
		
		return rootView
	}
	
	/**
	 * Rebuilds both saved lists from scratch in title order, not click order, so a title carried
	 * by several listed buttons is saved once. When the checkbox is set, only "자차" is saved and
	 * weight buttons are ignored; box forms are saved either way.
	 */
	private fun onVerifyClicked(view:View) {
		
		OrderSearchSettingManager.getInstance().getSelectedNames().clear()
		OrderSearchSettingManager.getInstance().getSelectedLoadMethods().clear()
		
		if ( cbAutoSearchByVehicleInfo.isChecked ) {
			
			OrderSearchSettingManager.getInstance().getSelectedNames().add("자차")
		}
		else {
			
			for ( v in weightTitles ) {
				
				val btn = weightButtons.firstOrNull { it.text == v }
				
				if ( btn != null ) {
					
					OrderSearchSettingManager.getInstance().getSelectedNames().add(v)
				}
			}
		}
		
		for ( v in boxFormTitles ) {
			
			val btn = boxFormButtons.firstOrNull { it.text == v }
			
			if ( btn != null ) {
				
				OrderSearchSettingManager.getInstance().getSelectedLoadMethods().add(v)
			}
		}
		
		AppNavigator.getInstance().handleEvent(2)
	}
	
	/**
	 * Runs after the click has already flipped the checkbox. Checking it unchecks and forgets all
	 * weight buttons; unchecking it falls back to "전체" as the selection. tbAllWeight is assigned
	 * in getView when the "전체" cell is inflated.
	 */
	private fun onAutoSearchClicked(view:View) {
		
		if ( cbAutoSearchByVehicleInfo.isChecked ) {
			
			for ( btn in weightButtons ) {
				
				btn.isChecked = false
			}
			
			weightButtons.clear()
			
		}
		else {
			
			weightButtons.add(tbAllWeight)
			tbAllWeight.isChecked = true
		}
	}
	
	fun bindViews() {
		
		backButton = rootView.findViewById<ImageButton>(R.id.back)
		backButton.visibility = View.VISIBLE
		
		tvTitle = rootView.findViewById<TextView>(R.id.title2)
		tvTitle.visibility = View.VISIBLE
		tvTitle.text = AtlanSmart.getStringRes(R.string.top_menu_search_truck_setting)
		
		glSettingTruckWeight = rootView.findViewById<ExpandableHeightGridView>(R.id.gl_setting_truck_ton)
		glSettingTruckWeight.setExpanded(true)
		cbAutoSearchByVehicleInfo = rootView.findViewById<CheckBox>(R.id.cb_auto_search_by_vehicle_info)
		
		glSettingLoadBoxForm = rootView.findViewById<ExpandableHeightGridView>(R.id.gl_setting_truck_load_box_form)
		glSettingLoadBoxForm.setExpanded(true)
		btnSettingVerify = rootView.findViewById<Button>(R.id.btn_setting_verify)
		
	}
	
	fun bindListeners() {
		
		backButton.setOnClickListener {
			
			onBackClicked(it)
		}
		
		cbAutoSearchByVehicleInfo.setOnClickListener {
			
			onAutoSearchClicked(it)
		}
		
		btnSettingVerify.setOnClickListener {
			
			onVerifyClicked(it)
		}
	}
	
	/**
	 * value is stored as the button's tag. Padding cells use blank text and enable = false, so
	 * their buttons cannot be toggled.
	 */
	class SettingItem(var title:String, var value:String, var enable:Boolean = true)
	
	enum class SettingKind {
		
		Weight, BoxForm
	}
	
	/**
	 * Inner, so its cells can reach the outer button lists, the checkbox and tbAllWeight.
	 * truckSetting selects which list and which saved setting a grid uses.
	 */
	inner class GridViewAdapter(val truckSetting:SettingKind) :BaseAdapter() {
		
		var items = ArrayList<SettingItem>()
		/**
		 * SettingItem does not override equals, so this set matches item instances. add returns
		 * true only the first time an item is seen, which limits restoring a saved choice to once
		 * per item.
		 */
		private val restored = HashSet<SettingItem>()
		
		override fun getCount():Int {
			
			return items.count()
		}
		
		override fun getItem(position:Int):Any {
			
			return items[position]
		}
		
		override fun getItemId(position:Int):Long {
			
			return position.toLong()
		}
		
		fun addItem(item:SettingItem) {
			
			items.add(item)
		}
		
		override fun getView(position:Int, convertView:View?, parent:ViewGroup?):View {
			
			var convertView = convertView
			
			// Text and the click listener are applied only when a view is inflated; a recycled
			// convertView is returned unchanged. The stored choice is restored once per cell: GridView
			// inflates a cell again when it measures, after a click may have changed the choice.
			if ( convertView == null ) {
				
				val infalInflater = AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
				convertView = infalInflater.inflate(R.layout.toggle_btn_truck_setting, null)
				
				val toggleButton = convertView!!.findViewById<ToggleButton>(R.id.tb_truck_setting)
				
				toggleButton.text = items[position].title
				toggleButton.textOff = items[position].title
				toggleButton.textOn = items[position].title
				toggleButton.tag = items[position].value
				toggleButton.isEnabled = items[position].enable
				
				when ( truckSetting ) {
					
					SettingKind.Weight -> {
						
						val firstOrNull = OrderSearchSettingManager.getInstance().getSelectedNames().firstOrNull { it == items[position].title }
						
						// Example: saved names are [2.5톤]. The first inflation of the 2.5톤 cell
						// checks it and lists the button; a later inflation fails restored.add and
						// falls to the branch below.
						if ( firstOrNull != null && restored.add(items[position]) ) {
							
							toggleButton.isChecked = true
							weightButtons.add(toggleButton)
						}
						else {
							
							// A cell inflated again takes over the listed button for its weight
							val index = weightButtons.indexOfFirst { it.text == items[position].title }
							
							if ( index >= 0 ) {
								
								toggleButton.isChecked = true
								weightButtons[index] = toggleButton
							}
						}
						
						// Reassigned on every inflation of the "전체" cell, so tbAllWeight follows
						// the newest button.
						if ( items[position].title == "전체" ) {
							
							tbAllWeight = toggleButton
						}
					}
					SettingKind.BoxForm -> {
						
						val firstOrNull = OrderSearchSettingManager.getInstance().getSelectedLoadMethods().firstOrNull { it == items[position].title }
						
						if ( firstOrNull != null && restored.add(items[position]) ) {
							
							toggleButton.isChecked = true
							boxFormButtons.add(toggleButton)
						}
						else {
							
							val index = boxFormButtons.indexOfFirst { it.text == items[position].title }
							
							if ( index >= 0 ) {
								
								toggleButton.isChecked = true
								boxFormButtons[index] = toggleButton
							}
						}
					}
				}
				
				
				// Set only on freshly inflated buttons, so each button gets exactly one listener.
				toggleButton.setOnClickListener {
					
					onToggleClicked(it)
				}
			}
			
			return convertView
		}
		
		/**
		 * Runs after the ToggleButton has flipped its own state, so isChecked is the new state.
		 * "전체" excludes all others, and picking another title drops "전체". Unchecking "전체" itself,
		 * or the last listed button, is undone by checking it again.
		 */
		private fun onToggleClicked(view:View) {
			
			val button = view as ToggleButton
			
			when ( truckSetting ) {
				
				SettingKind.Weight -> {
					
					if ( cbAutoSearchByVehicleInfo.isChecked ) {
						
						// Setting isChecked from code does not fire the checkbox's click listener,
						// so onAutoSearchClicked does not run here.
						cbAutoSearchByVehicleInfo.isChecked = false
					}
					
					if ( button.isChecked ) {
						
						if ( button.text == "전체" ) {
							
							for ( v in weightButtons ) {
								
								v.isChecked = false
								
							}
							
							weightButtons.clear()
							
						}
						else {
							
							// Iterates a copy so removing from weightButtons does not disturb the
							// loop. Example: with list [전체], tapping 1톤 unchecks and removes 전체,
							// then adds 1톤, giving [1톤].
							for ( v in weightButtons.toList() ) {
								
								if ( v.text == "전체" ) {
									
									v.isChecked = false
									weightButtons.remove(v)
								}
							}
						}
						
						weightButtons.add(button)
						
					}
					else {
						
						if ( button.text == "전체" ) {
							
							button.isChecked = true
							
							return
						}
						
						// With [1톤, 2.5톤], unchecking 1톤 leaves [2.5톤]. Unchecking 2.5톤 next finds
						// a single entry and checks it back.
						if ( weightButtons.size > 1 ) {
							
							weightButtons.remove(button)
							
						}
						else {
							
							button.isChecked = true
						}
					}
				}
				
				// Same rules as Weight, without the vehicle-info checkbox.
				SettingKind.BoxForm -> {
					
					if ( button.isChecked ) {
						
						if ( button.text == "전체" ) {
							
							for ( v in boxFormButtons ) {
								
								v.isChecked = false
							}
							
							boxFormButtons.clear()
							
						}
						else {
							
							for ( v in boxFormButtons.toList() ) {
								
								if ( v.text == "전체" ) {
									
									v.isChecked = false
									boxFormButtons.remove(v)
								}
							}
						}
						
						boxFormButtons.add(button)
						
					}
					else {
						
						if ( button.text == "전체" ) {
							
							button.isChecked = true
							
							return
						}
						
						if ( boxFormButtons.size > 1 ) {
							
							boxFormButtons.remove(button)
							
						}
						else {
							
							button.isChecked = true
						}
					}
				}
			}
		}
	}
}
