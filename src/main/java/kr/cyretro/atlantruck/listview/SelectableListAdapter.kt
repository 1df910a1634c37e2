/*
 * Shows a table of strings as selectable rows. options holds columns: column 0 gives each row's
 * main text, columns 1 to 3 are joined into its subtext, and the row count comes from column 0.
 * The mode set through setMode picks the behavior. Modes 0, 1 and 2 allow one selection, kept in
 * selectedPosition, and mode 0 also switches the Next button of the current TspExcelChapter. Mode
 * 3 allows many selections, kept in selectedPositions. Rows listed in TspManager's
 * excelSelectIndexList have their content layout hidden, and rows with empty main text are hidden
 * entirely.
 */
package kr.cyretro.atlantruck.listview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.tsp.TspExcelChapter
import kr.cyretro.atlantruck.databinding.RadioButtonListItemBinding
import kr.cyretro.atlantruck.tsp.TspManager
import navigation.AppNavigator

class SelectableListAdapter(private var options: List<List<String>>) : RecyclerView.Adapter<SelectableListAdapter.SelectableItemHolder>() {

    class SelectableItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * -1 means no row is selected in the single-choice modes.
     */
    private var selectedPosition = -1
    private var selectedPositions = mutableListOf<Int>()  // Track multiple selections
    /**
     * Read on every bind, so a change takes effect only as rows are rebound.
     */
    private var mode = 0

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Returns the live list, in the order the rows were checked.
     */
    fun getSelectedPositions(): List<Int>{
        return selectedPositions
    }
    /**
     * Resets only the single selection and leaves selectedPositions as is. Rows already on screen
     * keep their check until they are rebound.
     */
    fun clearSelection(){
        selectedPosition = -1
    }
    override fun onBindViewHolder(holder: SelectableItemHolder, position: Int) {
        // Binds to the holder's inflated view on each call instead of keeping the binding in the
        // holder.
        val binding = RadioButtonListItemBinding.bind(holder.itemView)

        val isExcelSelect = TspManager.getInstance().excelSelectIndexList.contains(position)

        if (isExcelSelect) {
            binding.editInfoRootLayout.visibility = View.GONE
        } else {
            binding.editInfoRootLayout.visibility = View.VISIBLE
        }

         // Joins this row's non-blank values from columns 1 to 3 with commas, and a missing column
         // or a row past a column's end counts as blank. For example, "Seoul", "" and "Box truck"
         // give "Seoul, Box truck".
         val subText = buildString {
             val subItems = listOf(
                 options.getOrNull(1)?.getOrNull(position),
                 options.getOrNull(2)?.getOrNull(position),
                 options.getOrNull(3)?.getOrNull(position)
             )
             subItems.filterNot { it.isNullOrBlank() }.forEach { value ->
                 if(length > 0){
                     append(", ")
                 }
                 append(value)
             }
        }
        binding.mainContent.text = options[0][position]
        binding.subContent.text = subText

        // Hiding the root keeps rows with no main text out of view, but they still count in
        // getItemCount.
        if(binding.mainContent.text.isNullOrEmpty()){
            binding.root.visibility = View.GONE
        } else{
            binding.root.visibility = View.VISIBLE
        }
        when(mode){

            0 -> {  // ExcelSelect

                // Every bind with a selection re-enables Next, including one restored through
                // setSelectedPosition. This assumes the current chapter is TspExcelChapter;
                // any other chapter makes the cast throw.
                if(selectedPosition >= 0){
                    val currentChapter = (AppNavigator.getInstance().getCurrentChapter() as TspExcelChapter)
                    currentChapter.setNextEnabled(true)
                }

                binding.deleteCheck.buttonDrawable = ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.radio_check)
                binding.deleteCheck.isChecked = (position == selectedPosition)  // Check if this item is selected

                // Tapping the selected row clears the selection and disables Next. Tapping another
                // row moves the selection there, and notifyDataSetChanged rebinds every row so the
                // one checked before is drawn unchecked.
                binding.editInfoRootLayout.setOnClickListener {
                    // bindingAdapterPosition is read at click time rather than using the bound
                    // position, so it still matches if rows have shifted since this bind.
                    if(selectedPosition == holder.bindingAdapterPosition){
                        binding.deleteCheck.isChecked = false
                        selectedPosition = -1
                        val currentChapter = (AppNavigator.getInstance().getCurrentChapter() as TspExcelChapter)
                        currentChapter.setNextEnabled(false)
                    } else {
                        binding.deleteCheck.isChecked = true
                        selectedPosition = holder.bindingAdapterPosition
                        notifyDataSetChanged()
                        val currentChapter = (AppNavigator.getInstance().getCurrentChapter() as TspExcelChapter)
                        currentChapter.setNextEnabled(true)
                    }
                }

                binding.deleteCheck.buttonDrawable = ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.radio_check)
                binding.deleteCheck.isChecked = (position == selectedPosition)  // Check if this item is selected

                // The radio box runs the same toggle as the row, so tapping either one gives the
                // same result.
                binding.deleteCheck.setOnClickListener{
                    if(selectedPosition == holder.bindingAdapterPosition){
                        binding.deleteCheck.isChecked = false
                        selectedPosition = -1
                        val currentChapter = (AppNavigator.getInstance().getCurrentChapter() as TspExcelChapter)
                        currentChapter.setNextEnabled(false)
                    } else{
                        binding.deleteCheck.isChecked = true
                        selectedPosition = holder.bindingAdapterPosition
                        notifyDataSetChanged()
                        val currentChapter = (AppNavigator.getInstance().getCurrentChapter() as TspExcelChapter)
                        currentChapter.setNextEnabled(true)
                    }
                }
            }
            // Modes 1 and 2 keep the single-choice toggle of mode 0 but never touch a chapter's
            // Next button.
            1 -> {
                binding.deleteCheck.buttonDrawable = ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.radio_check)
                binding.deleteCheck.isChecked = (position == selectedPosition)  // Check if this item is selected

                binding.editInfoRootLayout.setOnClickListener {
                    if(selectedPosition == holder.bindingAdapterPosition){
                        binding.deleteCheck.isChecked = false
                        selectedPosition = -1
                    } else {
                        binding.deleteCheck.isChecked = true
                        selectedPosition = holder.bindingAdapterPosition
                        notifyDataSetChanged()
                    }
                }

                binding.deleteCheck.setOnClickListener{
                    if(selectedPosition == holder.bindingAdapterPosition){
                        binding.deleteCheck.isChecked = false
                        selectedPosition = -1
                    } else{
                        binding.deleteCheck.isChecked = true
                        selectedPosition = holder.bindingAdapterPosition
                        notifyDataSetChanged()
                    }
                }
            }
            // Same behavior as mode 1.
            2 -> {
                binding.deleteCheck.buttonDrawable = ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.radio_check)
                binding.deleteCheck.isChecked = (position == selectedPosition)  // Check if this item is selected

                binding.editInfoRootLayout.setOnClickListener {
                    if(selectedPosition == holder.bindingAdapterPosition){
                        binding.deleteCheck.isChecked = false
                        selectedPosition = -1
                    } else {
                        binding.deleteCheck.isChecked = true
                        selectedPosition = holder.bindingAdapterPosition
                        notifyDataSetChanged()
                    }
                }

                binding.deleteCheck.setOnClickListener{
                    if(selectedPosition == holder.bindingAdapterPosition){
                        binding.deleteCheck.isChecked = false
                        selectedPosition = -1
                    } else{
                        binding.deleteCheck.isChecked = true
                        selectedPosition = holder.bindingAdapterPosition
                        notifyDataSetChanged()
                    }
                }
            }
            // Multi-select: the checkbox drawable replaces the radio one, and each row's check
            // comes from selectedPositions, so several rows stay checked without a full rebind.
            3 -> {

                binding.deleteCheck.buttonDrawable = ContextCompat.getDrawable(AtlanSmart.appContext,R.drawable.checkbox_edit)
                binding.deleteCheck.isChecked = selectedPositions.contains(position)

                binding.editInfoRootLayout.setOnClickListener {

                    // A row tap flips the box in code. Setting isChecked does not run the box's
                    // click listener, so the position is added or removed only once.
                    if(binding.deleteCheck.isChecked){
                        binding.deleteCheck.isChecked = false
                        selectedPositions.remove(holder.bindingAdapterPosition)
                    } else{
                        binding.deleteCheck.isChecked = true
                        selectedPositions.add(holder.bindingAdapterPosition)
                    }

                }

                binding.deleteCheck.setOnClickListener {

                    // A CheckBox has already flipped its state when its click listener runs, so
                    // isChecked here is the new state.
                    if(binding.deleteCheck.isChecked){
                        selectedPositions.add(holder.bindingAdapterPosition)
                    } else{
                        // remove takes the position as a value, not an index.
                        selectedPositions.remove(holder.bindingAdapterPosition)
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.radio_button_list, parent, false)
        return SelectableItemHolder(view)
    }

    fun setMode(i:Int){
        mode = i
    }

    /**
     * Sets the single selection without redrawing. In mode 0, a value of 0 or more also re-enables
     * Next on the next bind.
     */
    fun setSelectedPosition(b:Int){
        selectedPosition = b
    }


    /**
     * Columns 1 to 3 may be shorter, and only column 0 sets how many rows exist.
     */
    override fun getItemCount(): Int = options[0].size
}
