/*
 * Shows one month as a 35- or 42-cell day grid and turns taps and month navigation into
 * date-select, month-change and range-change callbacks. The day values, grid offset and displayed
 * month come from a CalendarModel. The adapter keeps selectedIndex, the grid position of the
 * chosen day, in step with the model's selectedDay and the day-of-month of its calendar, and its
 * selection paths set all three together. The popup type decides which cells can be tapped and
 * what a selection triggers: start and end types check the chosen date against a reference date
 * held in CalendarPopup and report the range, while COLLECTION allows only today or later and
 * reports the month change. Events reach a listener only after its setter has been called; until
 * then the safe calls drop them.
 */
package kr.cyretro.atlantruck.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kr.cyretro.atlantruck.basecontrol.CalendarModel
import kr.cyretro.atlantruck.databinding.ListviewItemCalendarBinding
import kr.cyretro.atlantruck.popup.CalendarPopup

/**
 * 캘린더 그리드 형태 UI를 위한 RecyclerView.Adapter
 *
 * - [CalendarType]에 따라 날짜 선택 동작 변화
 *   (단일 선택 / 날짜 범위 제한 / 현재 기준 제한 등)
 * - [CalendarModel]을 내부 상태 관리용으로 사용
 *
 * 지원 타입:
 * - TRANSPORT_COMPLETE_START / END
 * - ORDER_VIEW_START / END
 * - DIRECT_TRADE_LIST_START / END
 * - COLLECTION
 */
class CalendarAdapter(
    private val context: Context,
    private val type: CalendarPopup.CalendarType,
    private val target: Calendar,
) : RecyclerView.Adapter<CalendarAdapter.DayViewHolder>() {

    /** 현재 표시 월 관리 모델 */
    private val calendarModel = CalendarModel()

    /** 선택된 날짜의 인덱스 */
    private var selectedIndex = -1

    /** 날짜 범위를 벗어났는지 여부 (종료일이 시작일보다 빠른 경우 등) */
    private var outOfRange = false

    /**
     * Each listener is null until its setter is called, so any event raised before then, including
     * the one from init, goes nowhere.
     */
    private var onDateSelectListener: OnDateSelectListener? = null
    private var onMonthChangeListener: OnMonthChangeListener? = null
    private var onRangeChangeListener: OnRangeChangeListener? = null

    /**
     * Each callback receives a Calendar that the adapter still holds.
     */
    interface OnDateSelectListener { fun onDateSelected(calendar: Calendar) }
    interface OnMonthChangeListener { fun onMonthChanged(calendar: Calendar) }
    interface OnRangeChangeListener { fun onRangeChanged(start: Calendar, end: Calendar) }

    /**
     * 초기화 블록
     *
     * - target(현재 대상 Calendar)을 기준으로 [CalendarModel.navigateTo] 호출
     * - 선택된 날짜 인덱스/모델 상태 초기화 후 선택 알림
     */
    init {
        // The navigation callback places the initial selection on target's own day of the month
        // before the first bind.
        calendarModel.navigateTo(target) { cal ->
            val dayIndex = calendarModel.firstWeekdayIndex + target[Calendar.DAY_OF_MONTH] - 1
            selectedIndex = dayIndex
            calendarModel.selectedDay = calendarModel.days[dayIndex]
            calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
            notifySelection(cal)
        }
    }

    /**
     * 현재 선택된 날짜 인덱스를 찾는 함수
     *
     * - 현재 달 1일~마지막 날을 순회하며,
     *   [CalendarModel.selectedDay]와 비교해서 위치 찾기
     */
    private fun findDayIndex(): Int {
        // Scans only the positions of real days in the month, so the padding cells around the
        // month are never returned.
        val selectedDay = calendarModel.selectedDay
        val startIdx = calendarModel.firstWeekdayIndex
        val endIdx = calendarModel.firstWeekdayIndex + calendarModel.daysInMonth
        // For example, with 31 selected and firstWeekdayIndex 2, a 30-day month finds no match and
        // returns position 31 instead, which is day 30.
        for (i in startIdx until endIdx) {
            val day = calendarModel.days[i]
            if (selectedDay == day) {
                return i
            } else {
                // If no cell matches, the last day of the month is returned, which clamps a day
                // number the new month does not have.
                if (i == (endIdx - 1)) {
                    return i
                }
            }
        }
        // Reached only when the loop range is empty, that is, when daysInMonth is 0.
        return calendarModel.firstWeekdayIndex
    }

    /** 선택된 날짜 UI 스타일 */
    private fun showSelectedStyle(holder: DayViewHolder) {
        holder.selectedMark.visibility = View.VISIBLE
        holder.dateText.setTextColor(Color.parseColor("#ffffff"))
    }

    /** 일반 날짜 UI 스타일 (요일 색상 구분) */
    private fun showDayStyle(holder: DayViewHolder, position: Int) {
        // Also applied to disabled cells in onBindViewHolder, so a recycled holder that showed the
        // selected mark gets it hidden.
        holder.selectedMark.visibility = View.INVISIBLE
        when (position % 7) {
            0 -> holder.dateText.setTextColor(Color.parseColor("#ff7979")) // 일요일
            6 -> holder.dateText.setTextColor(Color.parseColor("#4189eb")) // 토요일
            else -> holder.dateText.setTextColor(Color.parseColor("#3d3d3d")) // 평일
        }
    }

    /** 클릭 시 선택 처리 - 날짜 범위 시작일 */
    private fun onStartTypeClick(position: Int, view: View) {
        // Selection state must be updated before updateRangeStart, because the range check reads
        // the model's calendar with the new day set.
        selectedIndex = position
        calendarModel.selectedDay = calendarModel.days[selectedIndex]
        calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
        updateRangeStart(type)
        // A full refresh is needed because both the old and the new selected cell change
        // appearance.
        notifyDataSetChanged()
    }

    /** 클릭 시 선택 처리 - 날짜 범위 종료일 */
    private fun onEndTypeClick(position: Int, view: View) {
        selectedIndex = position
        calendarModel.selectedDay = calendarModel.days[selectedIndex]
        calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
        updateRangeEnd(type)
        notifyDataSetChanged()
    }

    /** 클릭 시 선택 처리 - 수집 타입 (현재 달) */
    private fun onCollectionCurrentClick(position: Int, view: View) {
        // Reports the month change in place of a range, since COLLECTION has no reference date to
        // check against.
        selectedIndex = position
        calendarModel.selectedDay = calendarModel.days[selectedIndex]
        calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
        notifyMonthChanged()
        notifyDataSetChanged()
    }

    /** 클릭 시 선택 처리 - 수집 타입 (다른 달) */
    private fun onCollectionClick(position: Int, view: View) {
        selectedIndex = position
        calendarModel.selectedDay = calendarModel.days[selectedIndex]
        calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
        notifyMonthChanged()
        notifyDataSetChanged()
    }

    /** 날짜 선택 이벤트 전달 */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifySelection(calendar: Calendar) {
        // Refreshes the grid after the listener runs, so every bound cell reflects the new
        // selectedIndex and month.
        onDateSelectListener?.onDateSelected(calendar)
        notifyDataSetChanged()
    }

    /** 월 변경 이벤트 전달 */
    private fun notifyMonthChanged() {
        onMonthChangeListener?.onMonthChanged(calendarModel.calendar)
    }

    /** 날짜 범위 종료일 변경 */
    private fun updateRangeEnd(type: CalendarPopup.CalendarType) {
        // 기준 종료 시점 가져오기
        val endCal = when (type) {
            // Clones keep the shared reference calendars in CalendarPopup unchanged when the reset
            // below rewrites endCal.
            CalendarPopup.CalendarType.TRANSPORT_COMPLETE_END -> CalendarPopup.transportEnd.clone() as Calendar
            CalendarPopup.CalendarType.ORDER_VIEW_END -> CalendarPopup.orderEnd.clone() as Calendar
            CalendarPopup.CalendarType.DIRECT_TRADE_LIST_END -> CalendarPopup.directStart.clone() as Calendar
            else -> calendarModel.calendar.clone() as Calendar
        }

        val currentCal = calendarModel.calendar
        // Division by 1000 and 86400 truncates toward zero, so a gap of less than one day in
        // either direction counts as 0.
        val diffMillis = currentCal.timeInMillis - endCal.timeInMillis
        val diffDays = (diffMillis / 1000) / 86400

        // 3개월 후 날짜
        val maxEndCal = endCal.clone() as Calendar
        // Calendar normalizes the month overflow, so a 3-month window takes its real length in
        // days, e.g. from Jan 10 to Apr 10 in a non-leap year is 90 days.
        maxEndCal[Calendar.MONTH] += 3
        val allowedRangeDays = ((maxEndCal.timeInMillis - endCal.timeInMillis) / 1000) / 86400

        // The selected end is valid only from the reference date up to three months after it;
        // earlier or later sets outOfRange.
        if (diffDays < 0 || diffDays > allowedRangeDays) {
            outOfRange = true
            // 현재 날짜 기준 3개월 전으로 리셋
            endCal[Calendar.YEAR] = currentCal[Calendar.YEAR]
            // Moves the reported start three months before the selected date. In a lenient
            // calendar a month of -2 resolves to November of the previous year.
            endCal[Calendar.MONTH] = currentCal[Calendar.MONTH] - 3
            endCal[Calendar.DATE] = currentCal[Calendar.DATE]
        } else {
            outOfRange = false
        }
        // The reference date (or its reset value) is reported as the range start, and the selected
        // date as the range end.
        onRangeChangeListener?.onRangeChanged(endCal, currentCal)
    }

    /** 날짜 범위 시작일 변경 */
    private fun updateRangeStart(type: CalendarPopup.CalendarType) {
        val currentCal = calendarModel.calendar
        val startCal = when (type) {
            CalendarPopup.CalendarType.TRANSPORT_COMPLETE_START -> CalendarPopup.transportStart.clone() as Calendar
            CalendarPopup.CalendarType.ORDER_VIEW_START -> CalendarPopup.orderStart.clone() as Calendar
            CalendarPopup.CalendarType.DIRECT_TRADE_LIST_START -> CalendarPopup.directStart.clone() as Calendar
            else -> calendarModel.calendar.clone() as Calendar
        }

        // This mirrors updateRangeEnd with the sign reversed: a positive difference means the
        // selected start lies before the reference.
        val diffMillis = startCal.timeInMillis - currentCal.timeInMillis
        val diffDays = (diffMillis / 1000) / 86400

        val minStartCal = startCal.clone() as Calendar
        // Subtracting 3 months, e.g. from Apr 10 back to Jan 10, gives a window of 90 days in a
        // non-leap year.
        minStartCal[Calendar.MONTH] -= 3
        val allowedRangeDays = ((startCal.timeInMillis - minStartCal.timeInMillis) / 1000) / 86400

        // A selected start later than the reference, or more than three months before it, is out
        // of range.
        if (diffDays < 0 || diffDays > allowedRangeDays) {
            outOfRange = true
            // 현재 날짜 기준 3개월 후로 리셋
            startCal[Calendar.YEAR] = currentCal[Calendar.YEAR]
            // The reset puts the reported end three months after the selected start, and the month
            // overflow rolls into the next year.
            startCal[Calendar.MONTH] = currentCal[Calendar.MONTH] + 3
            startCal[Calendar.DATE] = currentCal[Calendar.DATE]
        } else {
            outOfRange = false
        }
        // The selected date is reported as the start, and the reference date (or its reset value)
        // as the end.
        onRangeChangeListener?.onRangeChanged(currentCal, startCal)
    }

    /** 다음 달로 이동 */
    fun moveToNext() {
        // Runs after the model has switched months, so days and firstWeekdayIndex already describe
        // the new month.
        calendarModel.nextMonth { cal ->
            when (type) {
                CalendarPopup.CalendarType.TRANSPORT_COMPLETE_START,
                CalendarPopup.CalendarType.ORDER_VIEW_START,
                CalendarPopup.CalendarType.DIRECT_TRADE_LIST_START -> {
                    // Keeps the same day number in the new month and clamps it to the last day
                    // when the month is shorter, then repeats the range check.
                    selectedIndex = findDayIndex()
                    calendarModel.selectedDay = calendarModel.days[selectedIndex]
                    calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
                    updateRangeStart(type)
                }

                CalendarPopup.CalendarType.TRANSPORT_COMPLETE_END,
                CalendarPopup.CalendarType.ORDER_VIEW_END,
                CalendarPopup.CalendarType.DIRECT_TRADE_LIST_END  -> {
                    selectedIndex = findDayIndex()
                    calendarModel.selectedDay = calendarModel.days[selectedIndex]
                    calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
                    updateRangeEnd(type)
                }

                CalendarPopup.CalendarType.COLLECTION -> {
                    // In the current month the selection jumps to today's cell, and in any other
                    // month to day 1.
                    selectedIndex = if (
                        calendarModel.calendar[Calendar.YEAR] == calendarModel.currentYear &&
                        calendarModel.calendar[Calendar.MONTH] == calendarModel.currentMonth
                    ) {
                        calendarModel.firstWeekdayIndex + calendarModel.currentDay - 1
                    } else {
                        calendarModel.firstWeekdayIndex
                    }
                    calendarModel.selectedDay = calendarModel.days[selectedIndex]
                    calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
                    notifyMonthChanged()
                }

                else -> {}
            }
            // All branches end here so the popup is told about the new date and the grid is
            // rebound.
            notifySelection(cal)
        }
    }

    /** 이전 달로 이동 */
    fun moveToPrevious() {
        // Mirrors moveToNext for the previous month, with the same per-type reselection rules.
        calendarModel.previousMonth { cal ->
            when (type) {
                CalendarPopup.CalendarType.TRANSPORT_COMPLETE_START,
                CalendarPopup.CalendarType.ORDER_VIEW_START,
                CalendarPopup.CalendarType.DIRECT_TRADE_LIST_START -> {
                    selectedIndex = findDayIndex()
                    calendarModel.selectedDay = calendarModel.days[selectedIndex]
                    calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
                    updateRangeStart(type)
                }

                CalendarPopup.CalendarType.TRANSPORT_COMPLETE_END,
                CalendarPopup.CalendarType.ORDER_VIEW_END,
                CalendarPopup.CalendarType.DIRECT_TRADE_LIST_END  -> {
                    selectedIndex = findDayIndex()
                    calendarModel.selectedDay = calendarModel.days[selectedIndex]
                    calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
                    updateRangeEnd(type)
                }

                CalendarPopup.CalendarType.COLLECTION -> {
                    selectedIndex = if (
                        calendarModel.calendar[Calendar.YEAR] == calendarModel.currentYear &&
                        calendarModel.calendar[Calendar.MONTH] == calendarModel.currentMonth
                    ) {
                        calendarModel.firstWeekdayIndex + calendarModel.currentDay - 1
                    } else {
                        calendarModel.firstWeekdayIndex
                    }
                    calendarModel.selectedDay = calendarModel.days[selectedIndex]
                    calendarModel.calendar[Calendar.DAY_OF_MONTH] = calendarModel.days[selectedIndex]
                    notifyMonthChanged()
                }
                else -> {}
            }
            notifySelection(cal)
        }
    }

    /** 범위를 벗어나 있는지 반환 */
    fun isOutOfRange(): Boolean = outOfRange

    /** 선택 타입별 UI 스타일 적용 및 클릭 리스너 설정 */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: DayViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The type block below can override this by calling showDayStyle on cells outside the
        // allowed range.
        if (selectedIndex == position) {
            showSelectedStyle(holder)
        } else {
            showDayStyle(holder, position)
        }

        when (type) {
            CalendarPopup.CalendarType.TRANSPORT_COMPLETE_START,
            CalendarPopup.CalendarType.ORDER_VIEW_START,
            CalendarPopup.CalendarType.DIRECT_TRADE_LIST_START -> {
                // Only cells that hold a day of the displayed month are clickable; padding cells
                // are dimmed to 0.3 alpha.
                if (position >= calendarModel.firstWeekdayIndex &&
                    position < calendarModel.firstWeekdayIndex + calendarModel.daysInMonth) {
                    holder.dateText.alpha = 1f
                    // The listener is set again on each bind because holders are recycled across
                    // positions.
                    holder.container.setOnClickListener { v -> onStartTypeClick(position, v) }
                } else {
                    showDayStyle(holder, position)
                    // Clearing the listener keeps a recycled holder from keeping a click handler
                    // from an earlier position.
                    holder.container.setOnClickListener(null)
                    holder.dateText.alpha = 0.3f
                }
            }

            CalendarPopup.CalendarType.TRANSPORT_COMPLETE_END,
            CalendarPopup.CalendarType.ORDER_VIEW_END,
            CalendarPopup.CalendarType.DIRECT_TRADE_LIST_END -> {
                if (position >= calendarModel.firstWeekdayIndex &&
                    position < calendarModel.firstWeekdayIndex + calendarModel.daysInMonth) {
                    holder.dateText.alpha = 1f
                    holder.container.setOnClickListener { v -> onEndTypeClick(position, v) }
                } else {
                    showDayStyle(holder, position)
                    holder.container.setOnClickListener(null)
                    holder.dateText.alpha = 0.3f
                }
            }

            CalendarPopup.CalendarType.COLLECTION -> {
                // Months before the current one are fully disabled for COLLECTION.
                if (calendarModel.calendar[Calendar.YEAR] < calendarModel.currentYear ||
                    (calendarModel.calendar[Calendar.YEAR] == calendarModel.currentYear &&
                            calendarModel.calendar[Calendar.MONTH] < calendarModel.currentMonth)) {
                    showDayStyle(holder, position)
                    holder.container.setOnClickListener(null)
                    holder.dateText.alpha = 0.3f
                } else if (calendarModel.calendar[Calendar.YEAR] == calendarModel.currentYear &&
                    calendarModel.calendar[Calendar.MONTH] == calendarModel.currentMonth) {
                    // In the current month, days before today are disabled, e.g. with
                    // firstWeekdayIndex 2 and today the 10th, positions below 11 cannot be tapped.
                    if (position >= calendarModel.firstWeekdayIndex + calendarModel.currentDay - 1 &&
                        position < calendarModel.firstWeekdayIndex + calendarModel.daysInMonth) {
                        holder.dateText.alpha = 1f
                        holder.container.setOnClickListener { v -> onCollectionCurrentClick(position, v) }
                    } else {
                        showDayStyle(holder, position)
                        holder.container.setOnClickListener(null)
                        holder.dateText.alpha = 0.3f
                    }
                } else {
                    // Every day of a future month can be selected.
                    if (position >= calendarModel.firstWeekdayIndex &&
                        position < calendarModel.firstWeekdayIndex + calendarModel.daysInMonth) {
                        holder.dateText.alpha = 1f
                        holder.container.setOnClickListener { v -> onCollectionClick(position, v) }
                    } else {
                        showDayStyle(holder, position)
                        holder.container.setOnClickListener(null)
                        holder.dateText.alpha = 0.3f
                    }
                }
            }
            else -> {}
        }

        // Padding cells also show their days value; they are only dimmed and made unclickable.
        holder.dateText.text = calendarModel.days[position].toString()
    }

    /**
     * The item view is inflated without a parent, so parent layout params are not applied to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder(ListviewItemCalendarBinding.inflate(LayoutInflater.from(context)))

    /**
     * Inner class, so each holder keeps a reference to this adapter.
     */
    inner class DayViewHolder(binding: ListviewItemCalendarBinding) : RecyclerView.ViewHolder(binding.root) {
        var container: RelativeLayout = binding.calendarItem
        var selectedMark: ImageView = binding.ivSelected
        var dateText: TextView = binding.tvDate
    }

    /**
     * Lets the caller clear or force the out-of-range flag, which otherwise changes only in
     * updateRangeStart and updateRangeEnd.
     */
    fun setOutOfRange(state: Boolean) { this.outOfRange = state }
    fun setOnDateSelectListener(listener: OnDateSelectListener) { onDateSelectListener = listener }
    fun setOnMonthChangeListener(listener: OnMonthChangeListener) { onMonthChangeListener = listener }
    fun setOnRangeChangeListener(listener: OnRangeChangeListener) { onRangeChangeListener = listener }

    /** 달력의 6주(또는 5주) 전체 표시 개수 반환 */
    override fun getItemCount(): Int {
        // Six rows are used only when the offset plus the month's days exceed five rows, e.g.
        // offset 5 and 31 days make 36, giving 42 cells, while offset 0 and 28 days give 35.
        return if ((calendarModel.firstWeekdayIndex + calendarModel.daysInMonth) > 35) 42 else 35
    }
}
