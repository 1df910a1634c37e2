package kr.cyretro.atlantruck.chapter.tsp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterTspSelectExcelBinding
import kr.cyretro.atlantruck.listview.SelectableListAdapter
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.TspPoint
import navigation.AppNavigator

/**
 * Chapter for matching the columns of the loaded Excel sheet to the four fields of a TSP point
 * (address, name, item, client request), one field a step. Each row of the list is one column:
 * its header cell with the first values below it. Columns already taken are hidden by the adapter.
 */
class TspExcelChapter(stateId: Int) : BaseChapterActivity(stateId) {
    private val tspManager = TspManager.getInstance()
    private lateinit var binding: ChapterTspSelectExcelBinding
    private lateinit var adapter: SelectableListAdapter

    /** Index into excelSelectIndexList of the field being chosen. */
    private var step = 0

    override fun createRootView(): ViewGroup {
        binding = ChapterTspSelectExcelBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root as ViewGroup
        tspManager.initExcelIndex()
        // Rows 0 to 3 of the sheet give the header and three sample values of every column.
        adapter = SelectableListAdapter(tspManager.excelData.take(4))
        adapter.setMode(0)
        binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        binding.recyclerView.adapter = adapter
        binding.ibBack.setOnClickListener { onBackClick(it) }
        binding.okButton.setOnClickListener { onOkClick(it) }
        showStep()
        return rootView
    }

    fun setNextEnabled(enabled: Boolean) {
        binding.okButton.isEnabled = enabled
    }

    private fun showStep() {
        binding.subTitleContent.text = FIELD_NAMES[step]
        binding.subTitleSelect.text = "${step + 1}/${FIELD_NAMES.size}"
        adapter.clearSelection()
        // Only the address is required; the other fields may be left without a column.
        setNextEnabled(step > 0)
        adapter.notifyDataSetChanged()
    }

    private fun onOkClick(view: View) {
        val selected = tspManager.excelSelectIndexList.toMutableList()
        selected[step] = adapter.getSelectedPosition()
        tspManager.excelSelectIndexList = selected
        if (step < FIELD_NAMES.size - 1) {
            step++
            showStep()
        } else {
            addExcelPoints()
            tspManager.reqRefineSearch { AppNavigator.getInstance().handleEvent(215) }
        }
    }

    private fun onBackClick(view: View) {
        if (step > 0) {
            step--
            val selected = tspManager.excelSelectIndexList.toMutableList()
            selected[step] = -1
            tspManager.excelSelectIndexList = selected
            showStep()
        } else {
            AppNavigator.getInstance().handleEvent(213)
        }
    }

    /**
     * Every row under the header with an address becomes a point still to be refined.
     */
    private fun addExcelPoints() {
        val columns = tspManager.excelSelectIndexList
        fun cell(row: List<String>, field: Int): String = row.getOrNull(columns[field]) ?: ""
        for (row in tspManager.excelData.drop(1)) {
            val address = cell(row, 0)
            if (address.isBlank()) continue
            tspManager.tspPointList.add(
                TspPoint(false, address, cell(row, 1), cell(row, 2), cell(row, 3),
                    emptyList(), "", 0, TspManager.task_source_excel)
            )
        }
    }

    override fun onDataLoaded() {
        onBackClick(binding.ibBack)
    }

    companion object {
        private val FIELD_NAMES = arrayOf("주소", "상호명", "품목", "요청사항")
    }
}
