/*
 * Shows a list of Series records as expandable cards, with at most one card expanded at a time,
 * tracked by its adapter position. onBindViewHolder fills each card's texts, state badge and
 * action button from the Series at that position, then shows the detail layout or the summary
 * layout depending on whether that position is the selected one. Tapping a card sets or clears the
 * selection, and notifyItemChanged rebinds only the affected rows. A nested RecyclerView lists the
 * middle addresses and passes short taps on to the card, and the action button asks the shared
 * TspManager to query optimized tasks for that series id.
 */
package kr.cyretro.atlantruck.listview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspListComponentBinding
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.Series

class TspListAdapter(options: List<Series>) :
    RecyclerView.Adapter<TspListAdapter.SeriesViewHolder>() {

    /**
     * The list is held as given; getItemCount and every bind read it by position.
     */
    private var series: List<Series> = options
    /**
     * Shared instance used only by the action button's click handler.
     */
    val tspManager = TspManager.getInstance()
    private var selectedPosition = -1 // 기본값: 선택된 항목 없음

    inner class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tsp_list_component, parent, false)
        return SeriesViewHolder(view)
    }

    /**
     * Rebinds both the old and the new row so the old one collapses and the new one expands;
     * passing the current selection does nothing. Example: with 2 selected, selectPosition(5)
     * rebinds rows 2 and 5.
     */
    fun selectPosition(position: Int) {
        if (selectedPosition != position) {
            val previousSelected = selectedPosition
            selectedPosition = position

            // 이전 선택 항목 업데이트
            notifyItemChanged(previousSelected)
            // 새 선택 항목 업데이트
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        return series.size
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        // The binding is recreated from the existing item view on every bind rather than kept in
        // the holder.
        val binding = TspListComponentBinding.bind(holder.itemView)

        // 첫 번째 아이템에만 상단 마진 10dp 추가
        if (position == 0) {
            // The dimension resource comes back in pixels as a Float and is truncated to Int.
            val topMarginPx = AtlanSmart.appContext.resources.getDimension(R.dimen.dp10).toInt()
            val layoutParams = binding.rootLayout?.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMarginPx
            binding.rootLayout?.layoutParams = layoutParams
        } else {
            // 다른 아이템의 상단 마진은 0(dp)으로 초기화
            val layoutParams = binding.rootLayout?.layoutParams as ViewGroup.MarginLayoutParams
            // Holders are recycled, so a view that last showed position 0 would keep its top
            // margin without this reset.
            layoutParams.topMargin = 0
            binding.rootLayout?.layoutParams = layoutParams
        }
        // 1) 목적지 주소 리스트만 표시 (start / end 제외)
        if(series[position].task_addresses.size > 2) {
            // The first and last addresses have their own text views, so the nested list gets only
            // the middle ones. Example: 4 addresses give subList(1, 3), which is indices 1 and 2.
            binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
            binding.recyclerView.adapter =
                AddressListAdapter(series[position].task_addresses.subList(
                    1,
                    series[position].task_addresses.size - 1
                ))
        } else {
            // With two or fewer addresses the nested list is cleared so a recycled card does not
            // keep another series' addresses.
            binding.recyclerView.layoutManager =null
            binding.recyclerView.adapter =null
        }

        binding.idDate.text = series[position].name

        // Joins the parts with U+30FB, and the toll is appended only when it is non-null and
        // non-empty. Example: distance "A", duration "B", toll "C" give "A・B・C", while an empty
        // toll gives "A・B".
        binding.disTimeToll.text = ("${series[position].distance}\u30fb${series[position].duration}" +
                (if(!series[position].toll.isNullOrEmpty()) ("\u30fb${series[position].toll}") else "") )

        // first() and last() need at least one address; on an empty list they throw
        // NoSuchElementException.
        binding.startAddressText.text = series[position].task_addresses.first()
        binding.middleSummaryText.text = series[position].task_count
        binding.endAddressText.text = series[position].task_addresses.last()

        // Without a corp name the badge goes in seriesStateLine2 alone; with one, the corp name
        // and the badge use seriesStateLine1. In both branches a positive tms_corp_event_seq wins
        // (red); otherwise series_state 0 is gray and any other value is blue.
        if(series[position].corp_name.isNullOrEmpty()){
            binding.seriesStateLine1.visibility = View.GONE
            binding.corpNameText.visibility = View.GONE
            binding.seriesStateLine2.visibility = View.VISIBLE
            if(series[position].tms_corp_event_seq > 0){
                binding.seriesStateLine2.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_round_red)
                binding.seriesStateLine2.text = AtlanSmart.appContext.getString(R.string.tms_new_route)
            } else {
                if(series[position].series_state == 0){
                    binding.seriesStateLine2.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_round_gray)
                    binding.seriesStateLine2.text = AtlanSmart.appContext.getString(R.string.tms_transport_none)
                } else {
                    binding.seriesStateLine2.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_round_blue)
                    binding.seriesStateLine2.text = AtlanSmart.appContext.getString(R.string.tms_transport_ing)
                }
            }
        } else {
            binding.seriesStateLine1.visibility = View.VISIBLE
            binding.corpNameText.visibility = View.VISIBLE
            binding.seriesStateLine2.visibility = View.GONE
            binding.corpNameText.text =  String.format(AtlanSmart.appContext.getString(R.string.tms_corp_name), series[position].corp_name)

            if(series[position].tms_corp_event_seq > 0){
                binding.seriesStateLine1.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_round_red)
                binding.seriesStateLine1.text = AtlanSmart.appContext.getString(R.string.tms_new_route)
            } else {
                if(series[position].series_state == 0){
                    binding.seriesStateLine1.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_round_gray)
                    binding.seriesStateLine1.text = AtlanSmart.appContext.getString(R.string.tms_transport_none)
                } else {
                    binding.seriesStateLine1.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_round_blue)
                    binding.seriesStateLine1.text = AtlanSmart.appContext.getString(R.string.tms_transport_ing)
                }
            }

        }


        // Only series_state exactly 1 gets the filled blue button, whereas the badge above treats
        // any nonzero state as blue.
        if(series[position].series_state == 1){
            binding.addLayout.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_m_blue)
            binding.addText.text = "계속 배송하기"
            binding.addText.setTextColor(Color.parseColor("#ffffff"))
        } else {
            binding.addLayout.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_white)
            binding.addText.text = "경로 확인"
            binding.addText.setTextColor(Color.parseColor("#4189EB"))
        }

        // 2) 아이템 클릭 시 확장/축소
        // 선택된 항목 처리
        if (selectedPosition == holder.bindingAdapterPosition) {
            // The check uses the holder's current bindingAdapterPosition rather than the position
            // argument.
            binding.rootLayout.background = AtlanSmart.appContext.getDrawable(R.drawable.btn_optimize_list_sel_bg)
            binding.summaryLayout.visibility = View.GONE
            binding.detailLayout.visibility = View.VISIBLE
        } else {
            binding.rootLayout.background = AtlanSmart.appContext.getDrawable(R.drawable.bg_tsp_select_list_component)
            // Collapsed cards hide the summary only when task_count is exactly the string "0 지점".
            if(series[position].task_count == "0 지점"){
                binding.summaryLayout.visibility = View.GONE
            } else {
                binding.summaryLayout.visibility = View.VISIBLE
            }
            binding.detailLayout.visibility = View.GONE
        }

        // Touch-down coordinates for this bind; the listener below captures and updates them.
        var initialX = 0f
        var initialY = 0f


        // 2) RecyclerView에 OnTouchListener 달아서 움직임 감지
        binding.recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                // Only DOWN and UP are handled, and move events pass through untouched.
                MotionEvent.ACTION_DOWN -> {
                    initialX = event.x
                    initialY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // A tap counts as a click when it moves less than 10 pixels on both axes.
                    // Example: down at (100,50) and up at (105,58) gives deltas 5 and 8, so it
                    // counts as a click. Returning false lets the nested list still scroll.
                    val deltaX = kotlin.math.abs(event.x - initialX)
                    val deltaY = kotlin.math.abs(event.y - initialY)
                    if (deltaX < 10 && deltaY < 10) {
                        // “거의 움직임이 없다” 판단 -> 클릭으로 처리
                        binding.rootLayout.performClick()
                    }
                }
            }
            // 이 터치 이벤트를 RecyclerView 내부에서도 그대로 처리하도록 함
            false
        }


        // 클릭 이벤트 설정
        binding.rootLayout.setOnClickListener {

            // 클릭 시 현재 선택 상태 변경
            if (holder.bindingAdapterPosition == selectedPosition) {
                // 이미 선택된 항목을 다시 누르면 선택 해제
                selectedPosition = -1
                // Clearing the selection rebinds only this row, which then shows its collapsed
                // layout.
                notifyItemChanged(holder.bindingAdapterPosition)
            } else {
                // 새 항목 선택
                selectPosition(holder.bindingAdapterPosition)
            }
        }

        binding.addLayout.setOnClickListener {
            // The series is looked up by the position at click time, not the position from when
            // the card was bound.
            tspManager.reqQueryOptimizedTasksBySeriesId(seriesId = series[holder.bindingAdapterPosition].series_id)
        }



    }

}
