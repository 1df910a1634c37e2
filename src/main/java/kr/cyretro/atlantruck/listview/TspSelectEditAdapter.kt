/*
 * Binds one row per Series in an editable list. Rows can be checked for deletion or expanded to
 * show their intermediate addresses through a nested TspSelectDetailAdapter. selectedItems and
 * detailItems are boolean lists that match seriesList by index: binding reads them, and click
 * listeners write them and call notifyItemChanged to rebind. Each checkbox change calls
 * refreshFragmentState, which sets the TspListSelectEditFragment buttons by whether any row is
 * checked. executeAllDelete sends the chosen series_id values through TspManager. On success it
 * removes those rows, stores the list in tspManager and resets both flag lists, or closes the
 * fragment when nothing is left.
 */
package kr.cyretro.atlantruck.listview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspSelectEditListComponentBinding
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspListSelectEditFragment
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.Series
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager

import com.google.gson.Gson

class TspSelectEditAdapter(
    options: MutableList<Series>
) : RecyclerView.Adapter<TspSelectEditAdapter.TspSelectEditHolder>() {
    val tspManager = TspManager.getInstance()
    /**
     * The caller's list is kept as is, not copied, so removals in executeAllDelete change the same
     * MutableList that was passed in.
     */
    private var seriesList: MutableList<Series> = options
    /**
     * Holds one flag per series at the same index. It is sized once here and rebuilt only after a
     * deletion, so it must stay as long as seriesList.
     */
    var selectedItems = MutableList(options.size) { false }
    /**
     * A true flag makes that row show detailLayout instead of summaryLayout. detailImage sets it,
     * and the nested list's up arrow clears it.
     */
    var detailItems = MutableList(options.size) { false }

    inner class TspSelectEditHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return seriesList.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: TspSelectEditHolder, position: Int) {
        val binding = TspSelectEditListComponentBinding.bind(holder.itemView)
        var params : MarginLayoutParams?

        // 첫 번째 아이템 판별
        if (position == 0) {
            //처음인 경우 top margin dp 부여
            val padding10DP = AtlanSmart.appContext.resources.getDimension(R.dimen.dp10).toInt()
            // Only the first row gets the dp10 top margin. Other rows reset it to 0 because a
            // recycled holder keeps its old layoutParams.
            params = binding.containerLayout?.layoutParams as MarginLayoutParams
            params.topMargin = padding10DP
            binding.containerLayout?.layoutParams = params
        }else{
            params = binding.containerLayout?.layoutParams as MarginLayoutParams
            params.topMargin = 0
            binding.containerLayout?.layoutParams = params
        }

        // 재사용 시 이전 리스너 제거
        binding.checkBox.setOnCheckedChangeListener(null)

        // 체크박스 상태 설정
        binding.checkBox.isChecked = selectedItems[position]

        // 경유지가 있으면 상세 목록 설정
        if(seriesList[position].task_addresses.size > 2) {
            binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
            // More than two addresses means there are stops between start and goal. subList(1,
            // size - 1) drops the first and last, so 5 addresses give indexes 1 to 3, which makes
            // three detail rows.
            binding.recyclerView.adapter = TspSelectDetailAdapter(seriesList[position].task_addresses.subList(1, seriesList[position].task_addresses.size - 1)) { // 처음과 마지막 것 빼고 path 넣기
                // 상세 페이지 닫는 버튼을 눌렀을 때의 처리
                detailItems[holder.bindingAdapterPosition] = false
                // The callback reads bindingAdapterPosition when tapped, so it targets the row's
                // current index rather than the index at bind time.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        } else {
            // Clearing the adapter keeps a recycled holder from showing another series' stops when
            // this series has two or fewer addresses.
            binding.recyclerView.layoutManager = null
            binding.recyclerView.adapter = null
        }

        //会社名の表示
        if (seriesList[position].corp_name == null || (seriesList[position].corp_name)?.isEmpty() == true){
            binding.corpText.visibility = View.GONE
        }else{
            binding.corpText.visibility = View.VISIBLE
            val corpNameText = AtlanSmart.appContext.getString(R.string.tms_corp_name)
            // tms_corp_name is a format string whose placeholder receives corp_name.
            val corpName = String.format(corpNameText, seriesList[position].corp_name)
            binding.corpText.text = corpName
        }

        //TSPの名前の表示
        binding.dateText.text = seriesList[position].name

        //距離, 経路時間 , 収費
        val tollPath = if((seriesList[position].toll)?.isNotEmpty() == true) "・" + seriesList[position].toll else ""
        // Builds distance・duration and appends ・toll only when toll is non-empty. For example,
        // distance "12", duration "30" and an empty toll give "12・30".
        binding.disTimeTollText.text = seriesList[position].distance + "・" + seriesList[position].duration + tollPath

        //Start and Goal (0,last)
        binding.startAddressText.text = (seriesList[position].task_addresses).first()
        // first() and last() throw on an empty task_addresses, so every series needs at least one
        // address. With exactly one address, start and end show the same text.
        binding.endAddressText.text = (seriesList[position].task_addresses).last()

        // 경유지 수
        binding.middleSummaryText.text = seriesList[position].task_count

        // Expanded rows swap summary for detail. Collapsed rows also hide the summary when
        // task_count is exactly the literal "0 지점".
        if(detailItems[holder.bindingAdapterPosition]) {
            binding.summaryLayout.visibility = View.GONE
            binding.detailLayout.visibility = View.VISIBLE
        } else {
            if (seriesList[position].task_count == "0 지점"){
                binding.summaryLayout.visibility = View.GONE
            } else {
                binding.summaryLayout.visibility = View.VISIBLE
            }
            binding.detailLayout.visibility = View.GONE
        }

        // Threshold in pixels, since MotionEvent x and y are pixel coordinates.
        val touchSlop = 10
        var x1 = 0f
        var y1 = 0f

        // Taps on the nested list do not reach containerLayout by themselves. This listener keeps
        // the down point and forwards a click on up when the finger barely moved. It returns false
        // so the nested list still handles scrolling.
        binding.recyclerView.setOnTouchListener { _, event ->
            //클릭 이벤트와 구별
            if(event.action == MotionEvent.ACTION_DOWN) {
                x1 = event.x
                y1 = event.y
            } else if(event.action == MotionEvent.ACTION_UP) {
                val x2 = event.x
                val y2 = event.y
                val dx = abs(x2 - x1)
                val dy = abs(y2 - y1)
                if(dx < touchSlop && dy < touchSlop){
                    // For example, down at (100, 50) and up at (105, 58) gives dx 5 and dy 8, both
                    // under 10, so it counts as a click. Up at (100, 70) gives dy 20, which counts
                    // as a scroll.
                    binding.containerLayout.performClick()
                }
            }
            false
        }

        // Toggling the checkbox fires the checked-change listener below, which updates
        // selectedItems and the fragment buttons. notifyItemChanged then rebinds the row from that
        // state.
        binding.containerLayout.setOnClickListener {
            //체크 버튼 토글
            binding.checkBox.isChecked = !binding.checkBox.isChecked
            // 변경된 아이템에 대해 업데이트
            notifyItemChanged(holder.bindingAdapterPosition)
        }

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Writes at the position captured when this row was bound.
                selectedItems[position] = true
            } else {
                selectedItems[position] = false
            }
            refreshFragmentState()
        }

        binding.detailImage.setOnClickListener {
            // Only the flag changes here. The rebind from notifyItemChanged swaps the layouts.
            detailItems[holder.bindingAdapterPosition] = true
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TspSelectEditHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tsp_select_edit_list_component, parent, false)
        return TspSelectEditHolder(view)
    }

    /**
     * With isAllDelete true, every row is targeted whatever its checkbox state. Otherwise only
     * rows whose selectedItems flag is true are targeted.
     */
    fun executeAllDelete(isAllDelete : Boolean) {
        val targetSeriesId = mutableListOf<String>()
        for (i in seriesList.indices) {
            if(isAllDelete || selectedItems[i]){ // boolean 타입을 가지는 selectedItems 와 seriesList의 인덱스가 1:1 매칭되어있는 상태.
                targetSeriesId.add(seriesList[i].series_id)
            }
        }

        // The request runs on Dispatchers.IO. Response handling, list changes and UI updates
        // happen back on Main.
        CoroutineScope(Dispatchers.IO).launch {
            // 삭제 api 호출
            val resUpdateSeriesDisplay = tspManager.reqUpdateSeriesDisplay(targetSeriesId)
            withContext(Dispatchers.Main) {
                // A null response shows server error popup 1. A successful response with a
                // non-zero status.code shows popup 2. An HTTP failure or missing body shows popup
                // 1.
                if (resUpdateSeriesDisplay == null) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                } else if (resUpdateSeriesDisplay.isSuccessful && resUpdateSeriesDisplay.body() != null) {
                    val resUpdateSeriesDisplayData = resUpdateSeriesDisplay.body()
                    if (resUpdateSeriesDisplayData!!.status.code == 0) {
                        DebugLog.logVerbose(" ::reqUpdateSeriesDisplay 성공")
                        Toast.makeText(AtlanSmart.appContext, R.string.tsp_select_list_edit_complete, Toast.LENGTH_SHORT).show()

                        // 삭제된 데이터 seriesList 에서 제거
                        for (i in seriesList.indices.reversed()) { // for 문 돌면서 MutableList 데이터 변경하려면 역순으로 for 문을 실행해야 함.
                            if(isAllDelete || selectedItems[i]) {
                                seriesList.removeAt(i)
                            }
                        }

                        // seriesList 업데이트
                        tspManager.seriesList = seriesList

                        // 아이템이 없으면 tspListSelectEdit 화면 빠져나감
                        if(seriesList.size == 0 && MgrConfig.getInstance().m_bTspListSelectEditOpen){
                            // Closes the edit screen only when the list is empty and MgrConfig
                            // reports it as open.
                            val activity = (AtlanSmart.appContext as FragmentActivity)
                            val fragmentManager = activity.supportFragmentManager
                            (fragmentManager.findFragmentByTag(FragmentTags.tspListSelectEditTag) as TspListSelectEditFragment).closeFragment()
                        } else {
                            // Both flag lists are rebuilt at the new size, all false, so
                            // refreshFragmentState then sees no selection and rows bind collapsed.
                            selectedItems = MutableList(seriesList.size) { false }
                            detailItems = MutableList(seriesList.size) { false }
                            refreshFragmentState()
                            notifyDataSetChanged()
                        }
                    } else {
                        DebugLog.logVerbose(" :: reqUpdateSeriesDisplay status " + resUpdateSeriesDisplayData.status.code + " " + resUpdateSeriesDisplayData.status.message)
                        PopupManager.getInstance().showServerErrorPopup(2)
                    }
                } else {
                    DebugLog.logVerbose(" :: reqUpdateSeriesDisplay err " + Gson().toJson(resUpdateSeriesDisplay.errorBody()))
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
                // Runs after every outcome branch, so open dialogs are dismissed whether or not
                // the request succeeded.
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    /**
     * Passes true to updateButtonStyles when at least one row is checked. The fragment is found by
     * tag and cast directly, so it must be attached under tspListSelectEditTag when this runs.
     */
    fun refreshFragmentState() {
        val activity = (AtlanSmart.appContext as FragmentActivity)
        val fragmentManager = activity.supportFragmentManager

        if(selectedItems.contains(true)) {
            (fragmentManager.findFragmentByTag(FragmentTags.tspListSelectEditTag) as TspListSelectEditFragment).updateButtonStyles(true)
        } else {
            (fragmentManager.findFragmentByTag(FragmentTags.tspListSelectEditTag) as TspListSelectEditFragment).updateButtonStyles(false)
        }
    }
}
