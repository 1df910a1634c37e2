/*
 * Shows route series as expandable cards with at most one expanded, tracked in selectedPosition. A
 * tap on a card, or a tap without dragging inside its nested address list, toggles selection.
 * selectPosition and the click handler request rebinds of the affected rows, and onBindViewHolder
 * redraws each card as collapsed or expanded from selectedPosition. An expanded card hosts an
 * AddressListAdapter for its middle stops, and its add button asks TspManager for the tasks of
 * that series.
 */
package kr.cyretro.atlantruck.listview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspSelectListComponentBinding
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.Series

class SeriesListAdapter(options: List<Series>) : RecyclerView.Adapter<SeriesListAdapter.SeriesViewHolder>() {
    class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var series: List<Series> = options
    val tspManager = TspManager.getInstance()

    /**
     * Index of the expanded card, or -1 when none is expanded; only selectPosition and the card
     * click handler change it.
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tsp_select_list_component, parent, false)
        return SeriesViewHolder(itemView)
    }

    fun selectPosition(position: Int) {
        // 현재 위치와 다를 때만 변경
        if (selectedPosition != position) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Both the old and the new row are rebound, so the old one collapses and the new one
            // expands.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        return series.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val binding= TspSelectListComponentBinding.bind(holder.itemView)

        // The margin is set in both branches because a recycled holder may still carry the first
        // row's top margin.
        if (position == 0) {
            // 첫 번째 아이템에만 topMargin 설정
            val topMargin = AtlanSmart.appContext.resources.getDimension(R.dimen.dp10).toInt()
            val params = binding.rootLayout?.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin
            binding.rootLayout?.layoutParams = params
        } else {
            // 첫 번째 아이템이 아닌 경우 margin 제거
            val params = binding.rootLayout?.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            binding.rootLayout?.layoutParams = params
        }

        val addressCount = series[position].task_addresses.size
        // Only stops between the first and last go into the nested list, since those two have
        // their own text views; with 5 addresses, subList(1, 4) yields the three at indices 1 to
        // 3. With 2 or fewer there are no middle stops, so the nested adapter is cleared.
        if(addressCount > 2 ) {
            binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)

            // TSP Task 주소 리사이클러뷰
            val subAddress: List<String> = series[position].task_addresses.subList(1, series[position].task_addresses.size - 1)
            val subTaskAdapter = AddressListAdapter(subAddress)
            binding.recyclerView.adapter = subTaskAdapter
        } else {
            binding.recyclerView.layoutManager = null
            binding.recyclerView.adapter = null
        }

        if(series[position].corp_name.isNullOrEmpty()) {
            binding.tvCorp.visibility = GONE
        } else {
            binding.tvCorp.visibility = VISIBLE
            binding.tvCorp.text =  String.format(AtlanSmart.appContext.getString(R.string.tms_corp_name), series[position].corp_name)
        }
        binding.idDate.text = series[position].name
        // The toll is appended with its separator only when present, so distance 12km and duration
        // 30min with no toll read "12km・30min".
        val toll = if (series[position].toll.isNullOrEmpty()) {
            ""
        } else {
            "・" + series[position].toll
        }
        binding.disTimeToll.text = series[position].distance + "・" + series[position].duration + toll
        binding.tvStartAddress.text = series[position].task_addresses.first()
        binding.tvMiddleSummary.text = series[position].task_count
        binding.tvEndAddress.text = series[position].task_addresses.last()

        // 선택된 아이템 배경 변경
        if (selectedPosition == holder.bindingAdapterPosition) {
            // 선택된 경우 배경 변경

            binding.rootLayout.background = AtlanSmart.appContext.getDrawable(R.drawable.btn_optimize_list_sel_bg)
            // A selected card swaps its summary for the detail block; an unselected card also
            // hides its summary when task_count equals the zero-count label.
            binding.clSummary.visibility = GONE
            binding.rlDetail.visibility = VISIBLE
        } else {
            // 선택되지 않은 경우 기본 배경
            binding.rootLayout.background = AtlanSmart.appContext.getDrawable(R.drawable.bg_tsp_select_list_component)
            if(series[position].task_count == "0 지점")
                binding.clSummary.visibility = GONE
            else
                binding.clSummary.visibility = VISIBLE
            binding.rlDetail.visibility = GONE
        }

        //RecyclerView 클릭 시 대신 rootLayout 으로 클릭되도록 처리
        var initialX = 0f
        var initialY = 0f
        // The nested list would otherwise take taps meant for the card. A touch that ends within
        // 10 pixels of its start on both axes is forwarded as a card click, and returning false
        // leaves scrolling to the list. initialX and initialY are captured by this listener for
        // each bind.
        binding.recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = event.x
                    initialY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val deltaX = abs(event.x - initialX)
                    val deltaY = abs(event.y - initialY)
                    if (deltaX < 10 && deltaY < 10) {
                        binding.rootLayout.performClick()
                    }
                }
            }
            false
        }

        binding.rootLayout.setOnClickListener {
            // Clicking the expanded card collapses it and rebinds only that row; clicking any
            // other card goes through selectPosition.
            if (holder.bindingAdapterPosition == selectedPosition) {
                // 현재 선택된 아이템을 다시 클릭하여 선택 취소
                selectedPosition = -1
                notifyItemChanged(holder.bindingAdapterPosition)
            } else {
                // 새로운 아이템을 선택
                selectPosition(holder.bindingAdapterPosition)
            }
        }
        binding.add.setOnClickListener {
            // The series is looked up at click time through bindingAdapterPosition, not the bound
            // position, so it follows rows that moved after binding.
            tspManager.reqQuerytasksBySeriesId(series[holder.bindingAdapterPosition].series_id)
        }
    }
}
