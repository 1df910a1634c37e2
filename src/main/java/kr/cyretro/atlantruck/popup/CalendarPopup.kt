/*
 * Shows a calendar dialog as soon as it is constructed, for either one date (COLLECTION) or a
 * start and end range for one of three list types, and reports the confirmed choice through a
 * callback. A CalendarAdapter in a grid draws the month and reports taps back through listeners
 * picked by type. Those listeners only record the pending date or range in instance fields. On
 * confirm, range types copy the pending range into companion state shared by every popup of the
 * same list type, call the range callback and may show a toast. COLLECTION passes the pending
 * single date instead.
 */
package kr.cyretro.atlantruck.popup

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.CalendarAdapter
import kr.cyretro.atlantruck.databinding.PopupCalendarBinding

class CalendarPopup(type: CalendarType, target: Calendar) {
    /**
     * Only one of these is used on confirm, picked by type: the date listener for COLLECTION and
     * the range listener for every other type.
     */
    private var onDateConfirmListener: ((Calendar) -> Unit)? = null
    private var onRangeConfirmListener: ((Calendar, Calendar) -> Unit)? = null

    private val adapter = CalendarAdapter(AtlanSmart.appContext, type, target)
    private val binding = PopupCalendarBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
    private val dialog = Dialog(AtlanSmart.appContext)
    /**
     * Left unassigned for COLLECTION, whose confirm path never reads them; every other type
     * assigns both in init before any adapter callback can fire.
     */
    private lateinit var copyStartCalendar: Calendar
    private lateinit var copyEndCalendar: Calendar
    /**
     * Registered as the adapter's date-select listener for every type; it stores the tapped date
     * as pending and rewrites the header, e.g. a date in March 2024 shows "2024년 03월".
     */
    private val monthChangeListener = object:CalendarAdapter.OnDateSelectListener {
        override fun onDateSelected(calendar: Calendar) {
            setSelectedDate(calendar)
            val formatter: DateFormat = SimpleDateFormat("yyyy년 MM월", Locale.KOREA)
            binding.dateText.text = formatter.format(calendar.time)
        }
    }
    /**
     * Registered only for COLLECTION as the month-change listener; it replaces the pending date
     * with the adapter's calendar but leaves the header text as it is.
     */
    private val dateSelectListener = object:CalendarAdapter.OnMonthChangeListener {
        override fun onMonthChanged(calendar: Calendar) {
            setSelectedDate(calendar)
        }
    }
    /**
     * Holds the adapter's latest range as pending; companion values stay untouched until confirm,
     * so cancelling keeps the last confirmed range.
     */
    private val rangeSelectListener = object : CalendarAdapter.OnRangeChangeListener {
        override fun onRangeChanged(start: Calendar, end: Calendar) {
            setCopyStart(start)
            setCopyEnd(end)
        }
    }
    /**
     * Pending single date for COLLECTION; it starts at target, so confirming without any tap
     * reports the date passed in.
     */
    private var selectedDate = target

    init {
        // Seven columns, one per weekday, so the adapter's day cells wrap into week rows.
        binding.popupCalendar.layoutManager = GridLayoutManager(AtlanSmart.appContext, 7)
        binding.popupCalendar.adapter = adapter

        when(type) {
            CalendarType.TRANSPORT_COMPLETE_START, CalendarType.TRANSPORT_COMPLETE_END -> {
                binding.noticeView.visibility = View.VISIBLE
                // Cloned so that changing the pending range cannot alter the shared companion
                // values before confirm.
                copyStartCalendar = transportStart.clone() as Calendar
                copyEndCalendar = transportEnd.clone() as Calendar
                adapter.setOnDateSelectListener(monthChangeListener)
                adapter.setOnRangeChangeListener(rangeSelectListener)
            }
            CalendarType.ORDER_VIEW_START, CalendarType.ORDER_VIEW_END -> {
                binding.noticeView.visibility = View.VISIBLE
                copyStartCalendar = orderStart.clone() as Calendar
                copyEndCalendar = orderEnd.clone() as Calendar
                adapter.setOnDateSelectListener(monthChangeListener)
                adapter.setOnRangeChangeListener(rangeSelectListener)
            }
            CalendarType.COLLECTION -> {
                binding.noticeView.visibility = View.GONE
                adapter.setOnDateSelectListener(monthChangeListener)
                adapter.setOnMonthChangeListener(dateSelectListener)
            }
            CalendarType.DIRECT_TRADE_LIST_START, CalendarType.DIRECT_TRADE_LIST_END -> {
                binding.noticeView.visibility = View.GONE
                copyStartCalendar = directStart.clone() as Calendar
                copyEndCalendar = directEnd.clone() as Calendar
                adapter.setOnDateSelectListener(monthChangeListener)
                adapter.setOnRangeChangeListener(rangeSelectListener)
            }
        }

        // Header starts at target's month; after this, only date taps through monthChangeListener
        // update it.
        val formatter: DateFormat = SimpleDateFormat("yyyy년 MM월", Locale.KOREA)
        binding.dateText.text = formatter.format(target.time)

        binding.minusIcon.setOnClickListener(this::onPrevMonthClick)
        binding.plusIcon.setOnClickListener(this::onNextMonthClick)
        // START and END types differ only in this title; each pair shares one stored range.
        binding.titleText.text =
            when(type) {
                CalendarType.TRANSPORT_COMPLETE_START -> {
                    AtlanSmart.getStringRes(R.string.calendar_start_day)
                }
                CalendarType.TRANSPORT_COMPLETE_END -> {
                    AtlanSmart.getStringRes(R.string.calendar_end_day)
                }
                CalendarType.ORDER_VIEW_START -> {
                    AtlanSmart.getStringRes(R.string.calendar_start_day)
                }
                CalendarType.ORDER_VIEW_END -> {
                    AtlanSmart.getStringRes(R.string.calendar_end_day)
                }
                CalendarType.COLLECTION -> {
                    AtlanSmart.getStringRes(R.string.calendar_collection_date)
                }
                CalendarType.DIRECT_TRADE_LIST_START -> {
                    AtlanSmart.getStringRes(R.string.calendar_start_day)
                }
                CalendarType.DIRECT_TRADE_LIST_END -> {
                    AtlanSmart.getStringRes(R.string.calendar_end_day)
                }
            }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // A transparent window background, so only the layout's own shape shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancelButton.setOnClickListener(this::onDismissClick)
        binding.verifyButton.setOnClickListener{ onConfirmClick(type, it) }
        // Shown from the constructor, so the caller sets confirm listeners right after creating
        // the popup; they are read only when confirm is pressed.
        dialog.show()
    }

    /**
     * For range types, the pending range is committed and reported only when a range listener is
     * set; otherwise nothing is saved. The dialog closes for every type.
     */
    private fun onConfirmClick(type: CalendarType, v: View) {
        when(type) {
            CalendarType.TRANSPORT_COMPLETE_START,
            CalendarType.TRANSPORT_COMPLETE_END -> {
                if(onRangeConfirmListener != null) {
                    // Stores the pending calendars themselves, so the next popup of this list type
                    // clones from them.
                    transportStart = copyStartCalendar
                    transportEnd = copyEndCalendar

                    onRangeConfirmListener?.invoke(transportStart, transportEnd)

                    // After the callback runs, a toast is posted to the UI thread when the adapter
                    // reports the range as out of range.
                    if(adapter.isOutOfRange()) {
                        (AtlanSmart.appContext as Activity).runOnUiThread{ showTransportNotice() }
                    }
                }
            }
            CalendarType.ORDER_VIEW_START,
            CalendarType.ORDER_VIEW_END -> {
                if(onRangeConfirmListener != null) {
                    orderStart = copyStartCalendar
                    orderEnd = copyEndCalendar

                    onRangeConfirmListener?.invoke(orderStart, orderEnd)

                    if(adapter.isOutOfRange()) {
                        (AtlanSmart.appContext as Activity).runOnUiThread{ showOrderNotice() }
                    }
                }
            }
            CalendarType.COLLECTION -> {
                // Reports target unchanged if no date was picked or the month was never changed.
                onDateConfirmListener?.invoke(selectedDate)
            }
            CalendarType.DIRECT_TRADE_LIST_START,
            CalendarType.DIRECT_TRADE_LIST_END -> {
                if(onRangeConfirmListener != null) {
                    directStart = copyStartCalendar
                    directEnd = copyEndCalendar

                    onRangeConfirmListener?.invoke(directStart, directEnd)

                    if(adapter.isOutOfRange()) {
                        (AtlanSmart.appContext as Activity).runOnUiThread{ showDirectNotice() }
                    }
                }
            }
        }
        dialog.dismiss()
    }

    /**
     * All three notice methods show the same string.
     */
    private fun showTransportNotice() {
        Toast.makeText(
            AtlanSmart.appContext,
            AtlanSmart.getStringRes(R.string.cargo_popup_calendar_notice2),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showOrderNotice() {
        Toast.makeText(
            AtlanSmart.appContext,
            AtlanSmart.getStringRes(R.string.cargo_popup_calendar_notice2),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showDirectNotice() {
        Toast.makeText(
            AtlanSmart.appContext,
            AtlanSmart.getStringRes(R.string.cargo_popup_calendar_notice2),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun setCopyEnd(calendar: Calendar) {
        copyEndCalendar = calendar
    }
    private fun setCopyStart(calendar: Calendar) {
        copyStartCalendar = calendar
    }
    private fun setSelectedDate(calendar: Calendar) {
        selectedDate = calendar
    }

    private fun onPrevMonthClick(view: View) {
        // Month paging is left entirely to the adapter, which can then report through the
        // listeners above.
        adapter.moveToPrevious()
    }
    private fun onNextMonthClick(view: View) {
        adapter.moveToNext()
    }
    private fun onDismissClick(view: View) {
        dialog.dismiss()
    }

    fun setOnDateConfirmListener(listener: (Calendar)->Unit) {
        this.onDateConfirmListener = listener
    }
    fun setOnRangeConfirmListener(listener: (Calendar, Calendar)->Unit) {
        this.onRangeConfirmListener = listener
    }

    /**
     * Shared by every CalendarPopup; until the first confirm for a type, start and end both hold
     * the moment the companion was first used.
     */
    companion object {
        // Last confirmed ranges per list type, reused when the popup is opened again
        var transportStart: Calendar = Calendar.getInstance()
        var transportEnd: Calendar = Calendar.getInstance()
        var orderStart: Calendar = Calendar.getInstance()
        var orderEnd: Calendar = Calendar.getInstance()
        var directStart: Calendar = Calendar.getInstance()
        var directEnd: Calendar = Calendar.getInstance()
    }

    enum class CalendarType{
        TRANSPORT_COMPLETE_START, TRANSPORT_COMPLETE_END,
        ORDER_VIEW_START, ORDER_VIEW_END,
        COLLECTION,
        DIRECT_TRADE_LIST_START, DIRECT_TRADE_LIST_END
    }
}
