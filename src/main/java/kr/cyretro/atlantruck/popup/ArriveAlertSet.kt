/*
 * Shows a full-screen dialog that collects one of three alert options, a phone number and a car
 * number, then hands them to LocationShareManager to start location sharing. Building the object
 * does all the setup and shows it: init loads the saved recent phones, restores earlier choices
 * from shared preferences, attaches listeners and registers the contact-pick callback. The
 * remaining route time disables options that cannot fit, and two text watchers keep the confirm
 * button enabled only while both inputs are valid. The first confirm press swaps the time layout
 * for the car number layout; the second saves the inputs and starts sharing. recentPhones is the
 * same list object the phone filter adapter displays.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import animation.FadeAnimation

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.PermissionActivity
import kr.cyretro.atlantruck.databinding.DialogArriveAlertSetBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.LocationShareManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.truckservice.adapter.ArriveAlertPhoneFilterAdapter

import navigation.AppNavigator

class ArriveAlertSet(context : Context) : Dialog(context){
    private var manager : LocationShareManager = LocationShareManager.getInstance()

    /**
     * State values for the two-step confirm flow: the first press moves from stateList to
     * stateCarNum, and the second press in stateCarNum submits.
     */
    private val stateList = 1;
    private val stateCarNum = 2;

    private var state = stateList;

    private var recentPhones: ArrayList<String> = arrayListOf()

    lateinit var selectionViewlist: List<RadioButton>
    private val popupView = View.inflate(AtlanSmart.appContext, R.layout.dialog_arrive_alert_set, null)
    private val binding = DialogArriveAlertSetBinding.bind(popupView)

    /**
     * Index 0..2 into selectionViewlist; it is passed to shareLocation and saved as
     * arriveAlertTimeIndex.
     */
    private var selectedIndex = 0;

    val changeListener by lazy {
        RadioGroup.OnCheckedChangeListener { radioGroup, i ->
            val selected = radioGroup.findViewById<RadioButton>(i)
            // The previously selected button is reset to black before selectedIndex changes.
            // Example: going from list1 to list3 turns list1 black, sets selectedIndex to 2 and
            // makes list3 blue. An id that is not one of the three leaves selectedIndex unchanged.
            normalizeButton(selectionViewlist[selectedIndex])
            when(i) {
                binding.list1.id -> {
                    selectedIndex = 0
                }
                binding.list2.id ->{
                    selectedIndex = 1
                }
                binding.list3.id ->{
                    selectedIndex = 2
                }
            }
            highlightButton(selected)
        }
    }

    private fun enableConfirm(){
        binding.okButton.isEnabled = true
        binding.okButton.background = ContextCompat.getDrawable(context,R.drawable.popup_bottom2_bg)
        binding.okText.setTextColor(Color.parseColor("#ffffff"))
    }

    private fun disableConfirm(){
        binding.okButton.isEnabled = false
        binding.okButton.background = ContextCompat.getDrawable(context,R.drawable.popup_bottom_bg)
        binding.okText.setTextColor(Color.parseColor("#4D202020"))
    }

    private fun dimButton(btn : RadioButton){
        btn.setTextColor(Color.parseColor("#33000000"))
    }

    private fun highlightButton(btn : RadioButton){
            btn.setTextColor(Color.parseColor("#4189eb"))
    }

    private fun normalizeButton(btn : RadioButton){
        btn.setTextColor(Color.parseColor("#000000"))
    }

    private fun initOptions(){
        selectionViewlist = listOf(
            binding.list1,
            binding.list2,
            binding.list3
        );

        // Remaining time in seconds: from the route summary, or else from the current drive
        var remainTime: Int
        // The total time comes from m_simplyResult at the selected route index when the navigator
        // state id is 11. Otherwise it comes from the drive's remaining time, falling back to the
        // guidance summary total when that is 0.
        if(AppNavigator.getInstance().getCurrentStateId()==11){
            remainTime = MgrConfig.getInstance().m_simplyResult[AppState.getInstance().getSelectedRouteIndex()].totalTime
        }else{
            remainTime = MgrConfig.getInstance().m_stDriveInfo.location.remainTime
            if(remainTime == 0){
                remainTime = MgrConfig.getInstance().m_stRGServiceData.summary.totalTime
            }
        }
        // second holds whole minutes, because remainTime is in seconds.
        val second = remainTime/60

        // 30 minutes or less disables the third option, and 10 minutes or less also disables the
        // second. The first option stays enabled. Example: 1500 s gives 25, so only list3 is
        // dimmed and disabled.
        if(second <= 30) {
            dimButton(selectionViewlist[2])
            selectionViewlist[2].isEnabled = false
        }
        if(second <= 10) {
            dimButton(selectionViewlist[1])
            selectionViewlist[1].isEnabled = false
        }

        val prevIndex = AtlanSmart.sharedPrefs.getInt(
            "arriveAlertTimeIndex", 0)
        // A saved index is restored only if its button is still enabled; otherwise list1 is
        // checked and selectedIndex stays 0. The change listener is attached later in
        // bindListeners, so these checks do not run it.
        if(prevIndex == 1 && selectionViewlist[1].isEnabled){
            selectionViewlist[1].isChecked = true
            selectedIndex = 1;
        }else if(prevIndex == 2 && selectionViewlist[2].isEnabled){
            selectionViewlist[2].isChecked = true
            selectedIndex = 2;
        }else
            selectionViewlist[0].isChecked = true

        var prevCarNum = AtlanSmart.sharedPrefs.getString(
            "arriveAlertCarNum", "")
        // With no saved car number, the field is filled from the vehicle registration document
        // when one exists. Otherwise the saved value is used.
        if(prevCarNum=="" && prevCarNum!=null){
            if(FbsManager.getInstance().vehicleRegistrationDocument!=null){
                var vinfo =FbsManager.getInstance().vehicleRegistrationDocument!!
                binding.carNumInput.setText(vinfo.vehicle_number)
            }
        }else{
            binding.carNumInput.setText(prevCarNum)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        // The adapter gets the list that loadPhoneList set, so loadPhoneList must run first;
        // savePhoneNumber later changes this same list in place.
        binding.recyclerView.adapter = ArriveAlertPhoneFilterAdapter(recentPhones,this)
        // Confirm starts disabled. The car number set above does not enable it, because the text
        // watchers are not attached yet.
        disableConfirm()
    }

    private fun loadPhoneList(){
        val jsonData = AtlanSmart.sharedPrefs.getString("arriveAlertPhoneList", "")

        if (!jsonData.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                // A null parse result becomes an empty list. Any parse exception is swallowed and
                // leaves recentPhones empty.
                recentPhones = Gson().fromJson(jsonData, type) ?: arrayListOf()
            } catch (e: Exception) {
            }
        }
    }

    private val contactPickResult : (Uri?) -> Unit = { uri ->
        val cols = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        val resolver = AtlanSmart.appContext.contentResolver
        val cursor = resolver.query(uri!!, cols, null, null, null)!!

        if(cursor.moveToFirst()){
            // Column 1 is NUMBER. All non-digits are stripped, so "(02) 123-4567" becomes
            // "021234567", which the digits-only phone watcher then accepts.
            val num = cursor.getString(1)
            val cleanNum = num.replace("[^0-9]".toRegex(),"")
            binding.phoneInput.setText(cleanNum)
        }
        cursor.close()
    }

    private var dialog : Dialog

    init{
        dialog = this
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(popupView)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

        loadPhoneList()

        initOptions()
        bindListeners()
        // The global pick listener is pointed at this dialog, so AtlanSmart.pickContact results
        // fill phoneInput.
        AtlanSmart.uriPickListener = null
        AtlanSmart.uriPickListener = contactPickResult

        // Logs a different event name depending on whether the navigator state id is 11.
        if(AppNavigator.getInstance().getCurrentStateId()==11){
            ExternalAppLauncher.getInstance().requestCommonLogs("UI_routeSummaryInfo_arriveAlertSet", JsonObject())
        } else {
            ExternalAppLauncher.getInstance().requestCommonLogs("UI_drive_arriveAlertSet", JsonObject())
        }

        // Constructing the dialog shows it immediately.
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // The callback is registered again on each start in case another screen replaced it while
        // this dialog was stopped.
        AtlanSmart.uriPickListener = contactPickResult
    }

    override fun onStop() {
        // The listener is cleared only if it is still this dialog's callback, so a listener set by
        // someone else is kept.
        if (AtlanSmart.uriPickListener === contactPickResult) {
            AtlanSmart.uriPickListener = null
        }
        super.onStop()
    }

    private fun bindListeners() {
        binding.radioGroup.setOnCheckedChangeListener(changeListener)

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only blank or digits-only text is kept. Anything else clears the field, and that
                // change runs this watcher again with empty text, which disables confirm. Enabling
                // needs a non-blank car number and at least 10 characters. Example: 0212345678
                // enables it, while 021234567 does not.
                if(s==null||s.isBlank()||s.matches("[0-9]+".toRegex())){
                    if(binding.carNumInput.text.isBlank()||binding.phoneInput.text.length < 10){
                        disableConfirm()
                    } else{
                        enableConfirm()
                    }
                }else{
                    binding.phoneInput.setText(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.phoneInput.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                // With focus, either the "no recent phone" view or the recent list fades in over
                // 200 ms, depending on whether recentPhones is empty. Losing focus fades out the
                // same view.
                if(recentPhones.isEmpty()){
                    FadeAnimation.fadeIn(binding.noRecentPhone, 200)
                }else{
                    FadeAnimation.fadeIn(binding.recentPhoneList, 200)
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }else{
                if(recentPhones.isEmpty()){
                    FadeAnimation.fadeOut(binding.noRecentPhone, 200)
                }else{
                    FadeAnimation.fadeOut(binding.recentPhoneList, 200)
                    binding.recyclerView.visibility = View.GONE
                }
            }
        }
        binding.phoneInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Returning true consumes the Next action so focus goes to the car number field.
                EditorInfo.IME_ACTION_NEXT -> {
                    // 다음 포커스 이동하기
                    binding.carNumInput.requestFocus()
                    true
                }

                else -> false
            }
        }

        binding.carNumInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This mirrors the phone watcher so that either field's edit re-checks both
                // conditions.
                if(s==null||s.isBlank()||binding.phoneInput.text.length < 10){
                    disableConfirm()
                }else{
                    enableConfirm()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.phoneAddress.setOnClickListener {
            // The contact picker opens only when the permission check passes. The result comes
            // back through uriPickListener to contactPickResult.
            if(PermissionActivity.checkContactsPermission()){
                AtlanSmart.pickContact()
            }
        }
        binding.arriveAlertTop.setOnClickListener {
            // Clearing focus also runs the focus listener, which fades out the recent-phone views.
            binding.phoneInput.clearFocus()
            hideKeyboard(binding.root)
        }

        binding.okButton.setOnClickListener {
            if(state==stateList){
                binding.alertTimeLayout.visibility = View.GONE
                binding.carNumLayout.visibility = View.VISIBLE

                state = stateCarNum
                hideKeyboard(binding.root)
            }
            else{
                // The manager is reset before the new values are set. Car number and time index
                // are persisted first so they are restored on the next open.
                manager.resetAll()
                AtlanSmart.sharedPrefs.edit().putString(
                    "arriveAlertCarNum", binding.carNumInput.text.toString()).apply()
                AtlanSmart.sharedPrefs.edit().putInt(
                    "arriveAlertTimeIndex", selectedIndex).apply()

                savePhoneNumber()

                manager.carNumber = binding.carNumInput.text.toString()
                // Builds "<weight as Int>톤/<stowageType2>", for example weight 5 gives "5톤/"
                // followed by the stowage type.
                manager.carType = MgrConfig.getInstance().mVehicleInfo.stowageWeight.toInt().toString()+"톤/"+MgrConfig.getInstance().mVehicleInfo.stowageType2
                manager.phoneNumber = binding.phoneInput.text.toString()
                manager.shareLocation(selectedIndex)

                dialog.dismiss()
            }
        }
        // A tap on the root view closes the dialog without sharing.
        binding.root.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun savePhoneNumber(){
        // Keeps at most three numbers with the newest first and no duplicates. Example: [A,B,C]
        // plus D becomes [D,A,B,C], then [D,A,B]. A number already in the list is not moved and
        // nothing is written.
        if(!recentPhones.contains(binding.phoneInput.text.toString())){
            recentPhones.add(0, binding.phoneInput.text.toString())
            if(recentPhones.size > 3){
                recentPhones.removeLast()
            }
            AtlanSmart.sharedPrefs.edit().putString("arriveAlertPhoneList", Gson().toJson(recentPhones)).apply()
        }
    }

    fun selectRecentPhone(index: Int) {
        // index must be within recentPhones. setText runs the phone watcher, and clearFocus fades
        // out the recent list.
        binding.phoneInput.setText(recentPhones[index])
        binding.phoneInput.clearFocus()
        hideKeyboard(binding.root)
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the given view's window token to hide the soft keyboard for that window.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
