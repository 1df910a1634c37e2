/*
 * Builds and at once shows a dialog offering up to six radio-button choices, with the title, item
 * count and item styling supplied by subclasses. Construction follows field order: binding,
 * resources and rootView are set first. Then setupViews sets the title, hides unused rows, styles
 * the visible items and checks the starting one, and only after that are the dialog, buttons and
 * change listener wired. selectedIndex is the shared state: the change listener moves it as the
 * user taps, and the OK button passes its final value to the listener set through
 * bindOnOkListener.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.DialogRadiogroupBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

abstract class BaseSelectionPopup(listNumAtBegin: Int) {
    val binding: DialogRadiogroupBinding = DialogRadiogroupBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
    val config: MgrConfig = MgrConfig.getInstance()
    val resources: Resources = AtlanSmart.appContext.resources
    /**
     * Zero-based index of the highlighted row; the starting value must be 0..5, since setupViews
     * indexes selectionViewlist with it.
     */
    var selectedIndex = listNumAtBegin
    abstract val visibleCount: Int
    abstract val title: String
    lateinit var selectionViewlist: List<RadioButton>
    var dialog: Dialog

    lateinit var mOnOKBtnListener: (Int) -> Unit
    abstract fun styleSelectedItem(index: Int, radioButton: RadioButton)
    abstract fun styleItem(index: Int, radioButton: RadioButton)

    // Restyles the previously selected item and highlights the newly checked one.
    val checkedListener: RadioGroup.OnCheckedChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            // The old row is restyled before selectedIndex changes, or its position would be lost.
            // Example: selectedIndex is 0 and list2 is tapped, so list1 gets the plain style,
            // selectedIndex becomes 1 and list2 gets the highlight.
            styleItem(selectedIndex, selectionViewlist[selectedIndex])
            when(checkedId) {
                binding.list1.id -> selectedIndex = 0
                binding.list2.id -> selectedIndex = 1
                binding.list3.id -> selectedIndex = 2
                binding.list4.id -> selectedIndex = 3
                binding.list5.id -> selectedIndex = 4
                binding.list6.id -> selectedIndex = 5
            }
            styleSelectedItem(selectedIndex, radioButton)
        }
    }
    /**
     * Declared before init so it is already set when the dialog takes it as content.
     */
    var rootView: View = binding.root
    init {
        setupViews()

        dialog = Dialog(AtlanSmart.appContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // A transparent window background means only the layout's own background is seen.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Cancel, back and outside taps all close the dialog without calling the OK listener.
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.okButton.setOnClickListener {
            // The listener is optional and checked at click time, so bindOnOkListener still works
            // when called after construction, while the dialog is already showing.
            if (this::mOnOKBtnListener.isInitialized) {
                mOnOKBtnListener(selectedIndex)
            }
            dialog.dismiss()
        }

        // Attached only after setupViews has checked the starting row, so that first check does
        // not run the restyle logic.
        binding.radioGroup.setOnCheckedChangeListener(checkedListener)
        dialog.show()
    }

    private fun setupViews() {
        binding.popupTitle.text = title
        onPopupTitleBound(binding.popupTitle)
        hideUnusedItems()

        // This fixed order maps list1..list6 to indexes 0..5, the same mapping the change listener
        // and checkSelectedItem use.
        selectionViewlist =
            listOf(binding.list1, binding.list2, binding.list3, binding.list4, binding.list5, binding.list6)
        // Rows at or past visibleCount are hidden and are left unstyled.
        selectionViewlist.forEachIndexed { index, item ->
            if (index < visibleCount) {
                styleItem(index, item)
            }
        }
        // Runs after the loop so the highlight replaces the plain style given to the same row.
        styleSelectedItem(selectedIndex, selectionViewlist[selectedIndex])
        checkSelectedItem()
    }

    open fun onPopupTitleBound(popupTitle: TextView){

    }
    private fun hideUnusedItems() {
        // Each count hides every row and divider after it. Example: 3 hides list4 to list6 and
        // divider4 to divider6, while 6 or any unlisted value hides nothing.
        when(visibleCount) {
            2 -> {
                binding.divider3.visibility = View.GONE
                binding.list3.visibility = View.GONE
                binding.divider4.visibility = View.GONE
                binding.list4.visibility = View.GONE
                binding.divider5.visibility = View.GONE
                binding.list5.visibility = View.GONE
                binding.divider6.visibility = View.GONE
                binding.list6.visibility = View.GONE
            }
            3 -> {
                binding.divider4.visibility = View.GONE
                binding.list4.visibility = View.GONE
                binding.divider5.visibility = View.GONE
                binding.list5.visibility = View.GONE
                binding.divider6.visibility = View.GONE
                binding.list6.visibility = View.GONE
            }
            4 -> {
                binding.divider5.visibility = View.GONE
                binding.list5.visibility = View.GONE
                binding.divider6.visibility = View.GONE
                binding.list6.visibility = View.GONE
            }
            5 -> {
                binding.divider6.visibility = View.GONE
                binding.list6.visibility = View.GONE
            }
        }
    }

    private fun checkSelectedItem() {
        // An index outside 0..5 leaves every row unchecked.
        when(selectedIndex) {
            0 -> binding.list1.isChecked = true
            1 -> binding.list2.isChecked = true
            2 -> binding.list3.isChecked = true
            3 -> binding.list4.isChecked = true
            4 -> binding.list5.isChecked = true
            5 -> binding.list6.isChecked = true
        }
    }

    /**
     * This and the two description helpers change views inside the dialog that is already showing.
     */
    fun showBackground(resId: Int) {
        binding.background.visibility = View.VISIBLE
        binding.background.setBackgroundResource(resId)
    }

    fun showTopDescription(desc: String) {
        binding.topDescription.text = desc
        binding.topDescription.visibility = View.VISIBLE
    }

    fun showBottomDescription(desc: String) {
        binding.bottomDescription.text = desc
        binding.bottomDescription.visibility = View.VISIBLE
    }

    /**
     * Makes the item unclickable and greys its text; any value outside 0..5 maps to list1.
     */
    fun disableItem(index: Int) {
        val toDisable: RadioButton = when(index) {
            0 -> binding.list1
            1 -> binding.list2
            2 -> binding.list3
            3 -> binding.list4
            4 -> binding.list5
            5 -> binding.list6
            else -> binding.list1
        }
        toDisable.apply {
            isClickable = false
            isEnabled = false
            setTextColor(AtlanSmart.getColorRes(R.color.Color_font2))
        }
    }

    fun bindOnOkListener(listener: (Int) -> Unit) {
        this.mOnOKBtnListener = listener
    }
}
