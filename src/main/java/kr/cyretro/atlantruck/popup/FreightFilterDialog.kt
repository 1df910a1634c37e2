/*
 * Lets the user edit two freight filters, a set of excluded titles and a set of shared-freight
 * offices. It works for either the order map chapter or the order list chapter, depending on the
 * navigator's current state. Both selections start as copies of the stored filters and are toggled
 * in memory by the two list click handlers. They are written back, saved and used to refresh the
 * chapter only when apply is tapped. In order list mode, opening the dialog cancels the list's
 * refresh progress, and dismiss resets it unless the filters were applied.
 */
package kr.cyretro.atlantruck.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.orderlist.OrderListChapter
import kr.cyretro.atlantruck.chapter.orderlist.PagerOrderList
import kr.cyretro.atlantruck.chapter.ordermap.ChapterOrderMap
import kr.cyretro.atlantruck.chapter.ordermap.OrderMapController
import kr.cyretro.atlantruck.databinding.DialogFreightFilterBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import navigation.AppNavigator

class FreightFilterDialog(context: Context) : Dialog(context) {
    /**
     * This points at the instance itself, so dismiss calls made through it reach the override
     * below.
     */
    private val dialog: Dialog
    private var filterView: View = View.inflate(context, R.layout.dialog_freight_filter, null)
    private var binding = DialogFreightFilterBinding.bind(filterView)

    // 199: 오더맵 챕터
    private val isOrderMapMode: Boolean = AppNavigator.getInstance().getCurrentStateId() == 199

    /**
     * Copied with ArrayList(...) so that toggles here leave the stored list untouched until apply;
     * cancelling simply drops the copy.
     */
    private val selectedTitles: ArrayList<String> = if (isOrderMapMode) ArrayList(OrderMapController.getInstance().excludeFilterList) else ArrayList(
        PagerOrderList.searchFilters)
    private val titleAdapter = TitleFilterAdapter()

    /**
     * This is copied the same way as selectedTitles. The handlers keep it non-empty, with the "전체"
     * entry standing for every office.
     */
    private val selectedOffices: ArrayList<String> = if (isOrderMapMode) ArrayList(OrderMapController.getInstance().shareFreightFilterList) else ArrayList(
        PagerOrderList.freightFilters)
    private val officeAdapter = OfficeFilterAdapter()

    private var filterApplied = false  // 필터 적용 여부

    init {
        dialog = this

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(filterView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setupAdapters()
        bindListeners()
        
        // In order list mode the current chapter must be an OrderListChapter, or the cast throws.
        // Its refresh progress is cancelled here and reset again in dismiss.
        if (!isOrderMapMode) {
            (AppNavigator.getInstance().getCurrentChapter() as OrderListChapter).pagerOrderList.cancelRefreshProgress()
        }

        dialog.show()
    }

    private fun setupAdapters() {
        // An adapter is attached only when its source list has items; if the list is empty, the
        // view gets no adapter.
        if (FbsManager.getInstance().selections.size > 0)
            binding.excludeFilterItems.adapter = titleAdapter
        if (FbsManager.getInstance().officeList.size > 0)
            binding.shareFreightItems.adapter = officeAdapter

        // 화물 화주 필터는 반드시 1개의 항목이 지정되어 있어야 하므로 전체 항목을 추가 하도록 한다
        if (selectedOffices.size == 0) {
            selectedOffices.add("전체")
        }

        binding.shareFreightItems.setExpanded(true)
        binding.excludeFilterItems.setExpanded(true)
    }

    private fun bindListeners() {
        binding.applyButton.setOnClickListener {
            filterApplied = true  // 필터가 적용되었음을 표시
            // In map mode the copies are stored on OrderMapController and saved, then the counts
            // are updated and the map is queried again with a fixed label. In list mode the same
            // steps run through PagerOrderList's statics. The current chapter must match the mode,
            // or the casts throw ClassCastException.
            if (isOrderMapMode) {
                val orderMap = OrderMapController.getInstance()
                orderMap.excludeFilterList = selectedTitles
                orderMap.shareFreightFilterList = selectedOffices
                orderMap.saveFilters()

                (AppNavigator.getInstance().getCurrentChapter() as ChapterOrderMap).updateCounts()
                (AppNavigator.getInstance().getCurrentChapter() as ChapterOrderMap).requestQueryForders("제외화물")
            } else {
                PagerOrderList.searchFilters = selectedTitles
                PagerOrderList.freightFilters = selectedOffices
                PagerOrderList.savePrefFilters()

                (AppNavigator.getInstance().getCurrentChapter() as OrderListChapter).pagerOrderList.updateCountText()
                (AppNavigator.getInstance().getCurrentChapter() as OrderListChapter).pagerOrderList.refreshList()
            }
            // filterApplied is already true here, so the overridden dismiss does not reset the
            // refresh progress.
            dialog.dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // The position indexes FbsManager's selections directly, as TitleFilterAdapter.getView
        // does, so a tap toggles that title in or out of selectedTitles and the redraw recolours
        // it.
        binding.excludeFilterItems.setOnItemClickListener { _, _, position, _ ->
            val title = FbsManager.getInstance().selections[position]
            if (selectedTitles.contains(title)) {
                selectedTitles.remove(title)
            } else {
                selectedTitles.add(title)
            }
            titleAdapter.notifyDataSetChanged()
        }

        /**
         * [전체]가 설정된 상태에서 대리점을 선택하면 현재 대리점만 지정, [전체]로 변경 할수있도록 한다,
         * 대리점 갯수 만큼 선택이 되었을때 [전체]를 지정해 주도록 한다
         */
        binding.shareFreightItems.setOnItemClickListener { _, _, position, _ ->
            val officeName = FbsManager.getInstance().officeList[position].office_name
            // Traced: with ["전체"] selected, tapping office A gives ["A"]. Tapping A again empties
            // the list, which falls back to ["전체"]. Tapping "전체" while offices are picked resets
            // the selection to ["전체"].
            if (selectedOffices.contains("전체")) {


                // 전체가 선택되어 있는 상에서 [전체]가 선택한 경우엔 아무런 작업을 하지 않도록 한다
                if (officeName == "전체") {
                    // do nothing
                }

                // [전체]가 선택되어 있는 상에서 대리점을 선택하면 [전체]를 해제 하고 선택한 대리점만 선택하도록 한다
                else {
                    selectedOffices.clear()
                    selectedOffices.add(officeName)
                }

            } else {
                // 전체가 선택되어 있지 않은 상태에서 [전체] 를 선택하면, 모든 대리점을 선택하도록 변경한다
                if (officeName == "전체") {
                    selectedOffices.clear()
                    selectedOffices.add(officeName)
                }

                else {

                    // 선택하지 않은 대리점을 선택하면 대리점을 추가한다
                    if (!selectedOffices.contains(officeName)) {
                        selectedOffices.add(officeName)

                        // 대리점 갯수 만큼 선택이 되었을때 [전체]를 지정해 주도록 한다
                        if (selectedOffices.size == FbsManager.getInstance().officeList.size - 1) {
                            selectedOffices.clear()
                            selectedOffices.add("전체")
                        }

                    } else {
                        // 선택된 대리점을 선택하면 삭제한다
                        selectedOffices.remove(officeName)

                        // 화물 화주 필터는 반드시 1개의 항목이 지정되어 있어야 하므로 전체 항목을 추가 하도록 한다
                        if (selectedOffices.size == 0) {
                            selectedOffices.add("전체")
                        }
                    }
                }
            }

            officeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Cancel, apply, back presses and outside touches all reach this method. Only a close without
     * apply in list mode resets the refresh progress, and that again needs the current chapter to
     * be an OrderListChapter.
     */
    override fun dismiss() {
        if (!isOrderMapMode && !filterApplied) {
            (AppNavigator.getInstance().getCurrentChapter() as OrderListChapter).pagerOrderList.resetRefreshProgress()
        }
        super.dismiss()
    }

    /**
     * Rows are read from FbsManager's selections on every redraw. A selected title gets the
     * #0076ff text colour on btn_key_bg2; any other title gets black on btn_key_bg1.
     */
    inner class TitleFilterAdapter : BaseAdapter() {
        private val viewHolder = FilterItemHolder()

        override fun getCount(): Int = FbsManager.getInstance().selections.size
        override fun getItem(position: Int): Any = FbsManager.getInstance().selections[position]
        override fun getItemId(position: Int): Long = position.toLong()

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Each call inflates a new row and ignores convertView. viewHolder is one shared field
            // that is overwritten for each row and used only within this call.
            val view = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.item_orderview_filter, null)
            viewHolder.label = view.findViewById<View>(R.id.tv_name) as TextView
            val title = FbsManager.getInstance().selections[position]
            viewHolder.label!!.text = title

            if (selectedTitles.contains(title)) {
                viewHolder.label!!.setTextColor(Color.parseColor("#0076ff"))
                viewHolder.label!!.setBackgroundResource(R.drawable.btn_key_bg2)
            } else {
                viewHolder.label!!.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
                viewHolder.label!!.setBackgroundResource(R.drawable.btn_key_bg1)
            }

            return view
        }
    }

    /**
     * Builds rows the same way as TitleFilterAdapter, but matches each office_name against
     * selectedOffices, so the "전체" row is highlighted whenever the selection is that single entry.
     */
    inner class OfficeFilterAdapter : BaseAdapter() {
        private val viewHolder = FilterItemHolder()

        override fun getCount(): Int = FbsManager.getInstance().officeList.size
        override fun getItem(position: Int): Any = FbsManager.getInstance().officeList[position]
        override fun getItemId(position: Int): Long = position.toLong()

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.item_orderview_filter, null)
            viewHolder.label = view.findViewById<View>(R.id.tv_name) as TextView
            val officeName = FbsManager.getInstance().officeList[position].office_name
            viewHolder.label!!.text = officeName

            if (selectedOffices.contains(officeName)) {
                viewHolder.label!!.setTextColor(Color.parseColor("#0076ff"))
                viewHolder.label!!.setBackgroundResource(R.drawable.btn_key_bg2)
            } else {
                viewHolder.label!!.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
                viewHolder.label!!.setBackgroundResource(R.drawable.btn_key_bg1)
            }

            return view
        }
    }

    private class FilterItemHolder {
        var label: TextView? = null
    }
}
