/*
 * Shows a picker dialog for choosing the load or unload time of a direct trade order, and writes
 * the choice into the shared DirectOrderTradeManager singleton. Construction does all the setup:
 * it builds 21 day entries relative to the opening moment, then either restores the earlier choice
 * for the given status or rounds the current time up to the next half-hour slot, and finally shows
 * an inner Dialog. The morning, afternoon and custom buttons switch which pickers are visible. The
 * verify button reads the pickers, checks the time against the clock or the saved load time,
 * stores the fields, calls OnConfirmListener and dismisses. An invalid choice shows a popup and
 * leaves the dialog open.
 */
package tradedialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.ordermanage.trade.DirectOrderTradeManager
import kr.cyretro.atlantruck.databinding.TradeDateDialogBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager

/**
 * status decides which half of tradeOrder is used: 0 reads and writes the load fields. On confirm,
 * any other value writes the unload fields, but only 1 restores earlier unload choices at
 * construction.
 */
class TradeDateDialog(context: Context, val status: Int, private val listener : OnConfirmListener) : Dialog(context), View.OnClickListener
{
	private val dialogView : View
	private val binding : TradeDateDialogBinding
	// This inner dialog is what init shows and what onClick dismisses; the TradeDateDialog
	// instance's own Dialog base is not shown here.
	private val dialog : Dialog
	// Shared order state, read at construction to restore the earlier choice and written only on a
	// valid confirm.
	private val tradeOrder : DirectOrderTradeManager

    // Captured once at construction. Day offsets, the default slot and both validators all use
    // this instant, so a dialog left open keeps its opening time.
    var timeToDate : Date
    // Holds one entry of dateValues; setDefaultTime changes it to the second entry when the
    // rounded time passes midnight.
    var dayLabel : String = "오늘"
    var periodLabel : String = "오후"
    var timeLabel : String = "00:30"
    // Has 21 entries, and index i is the day i days after timeToDate.
    var dateValues : ArrayList<String>
    // Index 0 is the morning and 1 the afternoon; the afternoon index makes the validators read
    // the 24-hour afternoonTimes slots.
    var periods = arrayOf("오전", "오후")
    // There are 23 half-hour slots from 00:30 to 11:30, so slot i is (i+1)*30 minutes past the
    // period start. The afternoonTimes arrays below have the same length and hold the same slot 12 hours
    // later.
    var times = arrayOf("00:30", "01:00", "01:30", "02:00", "02:30", "03:00", "03:30", "04:00", "04:30", "05:00", "05:30",
                    "06:00", "06:30", "07:00", "07:30", "08:00", "08:30", "09:00", "09:30", "10:00", "10:30", "11:00", "11:30")

    private val checkTag : String = "check"
    private val uncheckTag : String = "uncheck"
    // Stored as loadingTimeType or alightTimeType for a custom slot, and compared against those
    // fields at construction to restore the custom view.
    private val selectTimeLabel = AtlanSmart.getStringRes(R.string.trade_select_time)

	init
	{
		dialogView = View.inflate(AtlanSmart.appContext, R.layout.dialog_trade_date, null)
		binding = TradeDateDialogBinding.bind(dialogView)
		dialog = Dialog(AtlanSmart.appContext)
		tradeOrder = DirectOrderTradeManager.getInstance()
		timeToDate = Date(System.currentTimeMillis())

        dateValues = buildDateValues()

        // Non-wrapping wheels keep each value in 0..size-1, so a picker value indexes its array
        // directly. The change listeners do nothing; values are read only on verify.
        binding.datePicker.displayedValues = dateValues.toTypedArray()
        binding.datePicker.setMinValue(0)
        binding.datePicker.setMaxValue(dateValues.size - 1)
        binding.datePicker.setWrapSelectorWheel(false)
        binding.datePicker.setOnValueChangedListener { picker, oldVal, newVal -> onDatePickerChanged(picker, oldVal, newVal) }

        binding.noonPicker.displayedValues = periods
        binding.noonPicker.setMinValue(0)
        binding.noonPicker.setMaxValue(periods.size - 1)
        binding.noonPicker.setWrapSelectorWheel(false)
        binding.noonPicker.setOnValueChangedListener { picker, oldVal, newVal -> onPeriodPickerChanged(picker, oldVal, newVal) }

        binding.timePicker.displayedValues = times
        binding.timePicker.setMinValue(0)
        binding.timePicker.setMaxValue(times.size - 1)
        binding.timePicker.setWrapSelectorWheel(false)
        binding.timePicker.setOnValueChangedListener { picker, oldVal, newVal -> onTimePickerChanged(picker, oldVal, newVal) }

        // The ranges are set above first, so the restored indices below fall inside each picker.
        if (status == 0)
        {
            binding.popupTitleText.text = AtlanSmart.getStringRes(R.string.trade_load_date)

            // Restores the earlier load choice. The date index is kept in loadDateIndex, the period in
            // loadingTimeDivision and the slot in loadingTime. The index is reapplied relative to the day
            // the dialog opens.
            if (tradeOrder.loadingTimeType == "오전내")
            {
                selectButton(binding.bTradeMorningDate)
                unselectButton(binding.bTradeAfternoonDate)
                unselectButton(binding.bTradeCustomDate)
                binding.noonPicker.visibility = View.INVISIBLE
                binding.timePicker.visibility = View.INVISIBLE
                binding.rightTextBar.text = (AtlanSmart.getStringRes(R.string.trade_morning_select))
                binding.rightTextBar.visibility = View.VISIBLE
                binding.noonSelectBar.visibility = View.INVISIBLE
                binding.timeSelectBar.visibility = View.INVISIBLE
                binding.datePicker.value = (tradeOrder.loadDateIndex)
            }
            else if (tradeOrder.loadingTimeType == "오후내")
            {
                unselectButton(binding.bTradeMorningDate)
                selectButton(binding.bTradeAfternoonDate)
                unselectButton(binding.bTradeCustomDate)
                binding.noonPicker.visibility = View.INVISIBLE
                binding.timePicker.visibility = View.INVISIBLE
                binding.rightTextBar.text = (AtlanSmart.getStringRes(R.string.trade_afternoon_select))
                binding.rightTextBar.visibility = View.VISIBLE
                binding.noonSelectBar.visibility = View.INVISIBLE
                binding.timeSelectBar.visibility = View.INVISIBLE
                binding.datePicker.value = (tradeOrder.loadDateIndex)
            }
            else if (tradeOrder.loadingTimeType == selectTimeLabel)
            {
                unselectButton(binding.bTradeMorningDate)
                unselectButton(binding.bTradeAfternoonDate)
                selectButton(binding.bTradeCustomDate)
                binding.noonPicker.visibility = View.VISIBLE
                binding.timePicker.visibility = View.VISIBLE
                binding.rightTextBar.visibility = View.INVISIBLE
                binding.noonSelectBar.visibility = View.VISIBLE
                binding.timeSelectBar.visibility = View.VISIBLE
                binding.datePicker.value = (tradeOrder.loadDateIndex)
                // indexOf finds the saved strings, which verify took from these same periods and
                // times arrays.
                binding.noonPicker.value = (periods.indexOf(tradeOrder.loadingTimeDivision))
                binding.timePicker.value = (times.indexOf(tradeOrder.loadingTime))

            } else
            {
                // With no saved type, the default is the next half-hour slot after opening. For
                // example, opening at 23:40 selects 내일, 오전 and 00:30.
                setDefaultTime()
                binding.datePicker.value = (dateValues.indexOf(dayLabel))
                binding.noonPicker.value = (periods.indexOf(periodLabel))
                binding.timePicker.value = (times.indexOf(timeLabel))
                selectButton(binding.bTradeCustomDate)
            }
        }

		// Mirrors the load branch using the unload fields: alightTimeType, alightDateIndex,
		// alightTimeDivision and alightTime.
		if (status == 1)
		{
            // The unload branches restore the same view as the load branches, only from
            // alightTimeType, alightDateIndex, alightTimeDivision and alightTime.
            binding.popupTitleText.text = AtlanSmart.getStringRes(R.string.trade_unload_date)

			if (tradeOrder.alightTimeType == "오전내")
			{
				selectButton(binding.bTradeMorningDate)
				unselectButton(binding.bTradeAfternoonDate)
				unselectButton(binding.bTradeCustomDate)
				binding.noonPicker.visibility = View.INVISIBLE
				binding.timePicker.visibility = View.INVISIBLE
				binding.rightTextBar.text = (AtlanSmart.getStringRes(R.string.trade_morning_select))
                binding.rightTextBar.visibility = View.VISIBLE
                binding.noonSelectBar.visibility = View.INVISIBLE
                binding.timeSelectBar.visibility = View.INVISIBLE
                binding.datePicker.value = (tradeOrder.alightDateIndex)
			}
			else if (tradeOrder.alightTimeType == "오후내")
			{
                unselectButton(binding.bTradeMorningDate)
                selectButton(binding.bTradeAfternoonDate)
                unselectButton(binding.bTradeCustomDate)
                binding.noonPicker.visibility = View.INVISIBLE
                binding.timePicker.visibility = View.INVISIBLE
                binding.rightTextBar.text = (AtlanSmart.getStringRes(R.string.trade_afternoon_select))
                binding.rightTextBar.visibility = View.VISIBLE
                binding.noonSelectBar.visibility = View.INVISIBLE
                binding.timeSelectBar.visibility = View.INVISIBLE
                binding.datePicker.value = (tradeOrder.alightDateIndex)
			}
			else if (tradeOrder.alightTimeType == selectTimeLabel)
			{
                unselectButton(binding.bTradeMorningDate)
                unselectButton(binding.bTradeAfternoonDate)
                selectButton(binding.bTradeCustomDate)
                binding.noonPicker.visibility = View.VISIBLE
                binding.timePicker.visibility = View.VISIBLE
                binding.rightTextBar.visibility = View.INVISIBLE
                binding.noonSelectBar.visibility = View.VISIBLE
                binding.timeSelectBar.visibility = View.VISIBLE
                binding.datePicker.value = (tradeOrder.alightDateIndex)
                binding.noonPicker.value = (periods.indexOf(tradeOrder.alightTimeDivision))
                binding.timePicker.value = (times.indexOf(tradeOrder.alightTime))
			}
			else
			{
                setDefaultTime()
                binding.datePicker.value = (dateValues.indexOf(dayLabel))
                binding.noonPicker.value = (periods.indexOf(periodLabel))
                binding.timePicker.value = (times.indexOf(timeLabel))
                selectButton(binding.bTradeCustomDate)
            }
		}


		// 기본적으로 생성되는 다이얼로그의 타이틀영역을 지움
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

		// 윈도우 속성(크기, 위치, 투명도 등)을 변경하는데 사용됨
		dialog.setContentView(dialogView)
		// Back press and an outside touch close the dialog without calling the listener or
		// changing tradeOrder.
		dialog.setCancelable(true)
		dialog.setCanceledOnTouchOutside(true)
		val window = dialog.window!!
		// A transparent window background leaves only the inflated layout visible.
		window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		// All five buttons share this object's onClick, which switches on the view id.
		binding.btnCancel.setOnClickListener(this)
		binding.btnVerify.setOnClickListener(this)
		binding.bTradeMorningDate.setOnClickListener(this)
		binding.bTradeAfternoonDate.setOnClickListener(this)
		binding.bTradeCustomDate.setOnClickListener(this)

		// Constructing the object shows the inner dialog, so callers do not call show themselves.
		dialog.show()
	}


    // 피커 값 변경 시 별도 처리 없음
    private fun onPickerValueChanged(newVal: Int) {

    }

    // The three change handlers all forward to the empty hook; picker state is read only when
    // verify is pressed.
    private fun onDatePickerChanged(picker: NumberPickerView, oldVal: Int, newVal: Int) {
        onPickerValueChanged(newVal)
    }

    private fun onPeriodPickerChanged(picker: NumberPickerView, oldVal: Int, newVal: Int) {
        onPickerValueChanged(newVal)
    }

    private fun onTimePickerChanged(picker: NumberPickerView, oldVal: Int, newVal: Int) {
        onPickerValueChanged(newVal)
    }

    // Index i of the result is the same day that formatDateOffset(i) gives, so a picker index
    // turns straight into a yyyyMMdd date. The first two entries are fixed words. The calendar
    // moves to tomorrow first and then one more day per pass, so the 19 formatted entries cover
    // days 2 to 20, each shaped like "M월 d일 (월)".
    private fun buildDateValues() : ArrayList<String>
    {
        var dates = arrayListOf("오늘", "내일")
        val sdf = SimpleDateFormat("M월 d일", Locale.KOREA)
        val weekdayFormat = SimpleDateFormat("u", Locale.KOREA)
        val calendar = Calendar.getInstance()
        calendar.setTime(timeToDate)
        calendar.add(Calendar.DATE, 1)

        for (i in 1..19)
        {
            calendar.add(Calendar.DATE, 1)
            val dateTxt = sdf.format(calendar.getTime())
            // Pattern "u" yields 1 for Monday through 7 for Sunday, the range weekdayName maps.
            var day = weekdayFormat.format(calendar.getTime()).toInt()
            dates.add(dateTxt + " (" + weekdayName(day) + ")")
        }

        return dates
    }


    // Returns timeToDate shifted by offset days as yyyyMMdd. Calendar.add rolls over month and
    // year, so offset 2 from the 31st of a 31-day month gives the 2nd of the next month.
    private fun formatDateOffset(offset: Int) : String
    {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        val calendar = Calendar.getInstance()
        calendar.setTime(timeToDate)
        calendar.add(Calendar.DATE, offset)
        return sdf.format(calendar.time)
    }


    fun unselectButton(v : TextView)
	{
		v.setSelected(false)
		v.setTextColor(AtlanSmart.getColorRes(R.color.color_font1))
		v.setTag(uncheckTag)
	}

	// The selected state, not the tag, is what onClick and both validators read to tell which mode
	// is active; the text color is the visual cue.
	fun selectButton(v : TextView)
	{
		v.setSelected(true)
		v.setTextColor(AtlanSmart.getColorRes(R.color.color_main3))
		v.setTag(checkTag)
	}

	// Called once per successful confirm, after tradeOrder has been updated and before the dialog
	// is dismissed, so the listener sees the new values.
	interface OnConfirmListener
	{
		fun onConfirm()
	}

	// Accepts a load start later than four hours before timeToDate; afternoon mode passes without
	// a check. Morning mode uses 11:30 of the chosen day. Custom mode uses the picked slot, moved
	// to 24-hour time through afternoonTimes when periodLabel is the afternoon; onClick sets
	// periodLabel from noonPicker just before this call. Example: opened at 15:10, fourHoursAgo is
	// 11:10, so morning of today (11:30) passes, but custom 오전 10:30 today fails.
	private fun isLoadTimeValid() : Boolean
	{
		if (binding.bTradeAfternoonDate.isSelected)
			return true

		// yyyyMMdd and HH:mm are joined with no separator, matching the strings built from
		// formatDateOffset plus a slot.
		val sdf = SimpleDateFormat("yyyyMMddHH:mm", Locale.KOREA)
		val calendar = Calendar.getInstance()
		calendar.setTime(timeToDate)
		// Adding -4 to HOUR subtracts four hours and crosses into the previous day when needed.
		calendar.add(Calendar.HOUR, -4)
		val time : String = formatDateOffset(binding.datePicker.value)
		val start : String

		// Index-aligned with times, so the same picker index gives the slot twelve hours later.
		val afternoonTimes = arrayOf("12:30", "13:00", "13:30", "14:00", "14:30", "15:00", "15:30", "16:00",
					"16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00", "20:30", "21:00", "21:30" , "22:00", "22:30",
					"23:00", "23:30")

		if (binding.bTradeMorningDate.isSelected)
			start = time + "11:30"
		else
		{
			if (periods.indexOf(periodLabel) == 0)
				start = time+times[binding.timePicker.value]
			else
				start = time+afternoonTimes[binding.timePicker.value]
		}

		// Formatting and parsing again drops seconds and milliseconds, so both sides compare at
		// minute precision.
		val fourHoursAgoText = sdf.format(calendar.time)
		val fourHoursAgo = sdf.parse(fourHoursAgoText)!!
		val chosenStart = sdf.parse(start)
		return fourHoursAgo.before(chosenStart)
	}

	// Accepts an unload moment at or after the saved load moment; with an empty load type,
	// anything passes. For morning and afternoon modes the unload side takes the last minute of
	// the half-day (11:59 or 23:59); custom takes the picked slot. The load side takes now for
	// 지금상, 00:00 or 12:00 of loadingDate for half-day types, or the saved slot. Example: load 오후내
	// on day D gives D 12:00; unload 오전내 on D (11:59) fails, custom 오후 00:30 (12:30) passes.
	private fun isUnloadTimeValid() : Boolean
	{
		var preTime : String
		if (tradeOrder.loadingTimeType == "")
			return true

		val sdf = SimpleDateFormat("yyyyMMddHH:mm", Locale.KOREA)
		val afternoonTimes = arrayOf("12:30", "13:00", "13:30", "14:00", "14:30", "15:00", "15:30", "16:00",
			"16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00", "20:30", "21:00", "21:30" , "22:00", "22:30",
			"23:00", "23:30")
		val start : String
		if (binding.bTradeMorningDate.isSelected)
			start = formatDateOffset(binding.datePicker.value) + "11:59"
		else if (binding.bTradeAfternoonDate.isSelected)
			start = formatDateOffset(binding.datePicker.value) + "23:59"
		else
		{
			if (periods.indexOf(periodLabel) == 0)
				start = formatDateOffset(binding.datePicker.value)+times[binding.timePicker.value]
			else
				start = formatDateOffset(binding.datePicker.value)+afternoonTimes[binding.timePicker.value]
		}

		// For 지금상 the load moment is timeToDate, the instant this dialog opened.
		if (tradeOrder.loadingTimeType == "지금상")
			preTime = sdf.format(timeToDate)
		else if (tradeOrder.loadingTimeType == "오전내")
			// loadingDate holds the load day as yyyyMMdd, written when the load time was confirmed.
			preTime = tradeOrder.loadingDate + "00:00"
		else if (tradeOrder.loadingTimeType == "오후내")
			preTime = tradeOrder.loadingDate + "12:00"
		else
		{
			if (tradeOrder.loadingTimeDivision == "오전")
				preTime = tradeOrder.loadingDate + tradeOrder.loadingTime
			else
			{
				// A custom afternoon load slot is shifted 12 hours through afternoonTimes.
				preTime = tradeOrder.loadingDate + afternoonTimes[times.indexOf(tradeOrder.loadingTime)]
			}
		}

		val loadMoment = sdf.parse(preTime)!!
		val unloadMoment = sdf.parse(start)!!
		// An unload at exactly the load minute also passes.
		return loadMoment.before(unloadMoment) || loadMoment.time == unloadMoment.time
	}


    // Maps the Monday-first 1-to-7 number from pattern "u" to a one-letter weekday; any other
    // number gives an empty string.
    private fun weekdayName(i: Int) : String
    {
        val result : String
        when (i)
        {
            1 -> { result = "월"}
            2 -> { result = "화"}
            3 -> { result = "수"}
            4 -> { result = "목"}
            5 -> { result = "금"}
            6 -> { result = "토"}
            7 -> { result = "일"}
            else -> { result = ""}
        }
        return result
    }

    // Rounds timeToDate up to the next half-hour slot and writes periodLabel, timeLabel and, past
    // 23:30, dayLabel. Slots run 00:30 to 11:30 in each period, so index 2h-1 is h:00 and index 2h
    // is h:30. Exactly on the hour, 14:00 gives 오후 times[3] "02:00", but noon or midnight (h 0)
    // has no 00:00 slot and gives 00:30. With 1 to 30 minutes, 9:15 gives 오전 times[18] "09:30".
    private fun setDefaultTime() {
        val hourFormat = SimpleDateFormat("H", Locale.KOREA)
        var hourNow = hourFormat.format(timeToDate).toInt()
        val minuteFormat = SimpleDateFormat("m", Locale.KOREA)
        var minutesNow = minuteFormat.format(timeToDate).toInt()

        periodLabel = if (hourNow < 12) periods[0] else periods[1]
        if (minutesNow == 0)
        {
            if (hourNow >= 12)
                hourNow = hourNow - 12
            timeLabel = if (hourNow == 0) times[0] else times[hourNow * 2 - 1]
        }
        else if (minutesNow in 1..30)
        {
            if (hourNow >= 12)
                hourNow = hourNow - 12
            timeLabel = times[hourNow * 2]
        }
        else
        {
            // Minutes 31 to 59 move to the next hour. 15:45 becomes 16, then 4, giving 오후 "04:00".
            // 11:45 becomes 12, switches to 오후 and gives 00:30. 23:40 becomes 24, which wraps to
            // 오전 00:30 of tomorrow.
            hourNow += 1
            if (hourNow == 12) periodLabel = periods[1]
            if (hourNow >= 12 && hourNow < 24) hourNow -= 12
            if (hourNow == 24)
            {
                periodLabel = periods[0]
                timeLabel = times[0]
                dayLabel = "내일"
            }
            else if (hourNow == 0) timeLabel = times[0]
            else timeLabel = times[hourNow * 2 - 1]
        }
    }


    // The three mode buttons only change selection and visibility, and nothing is stored until
    // verify. The labels the morning and afternoon buttons set are replaced from the pickers on
    // verify.
    override fun onClick(v : View)
	{
		when (v.id)
		{
            R.id.b_trade_morning_date -> {
                periodLabel = "오전"
                timeLabel = "11:30"
                selectButton(binding.bTradeMorningDate)
                unselectButton(binding.bTradeAfternoonDate)
                unselectButton(binding.bTradeCustomDate)
                binding.noonPicker.visibility = View.INVISIBLE
                binding.timePicker.visibility = View.INVISIBLE
                binding.rightTextBar.text = (AtlanSmart.getStringRes(R.string.trade_morning_select))
                binding.rightTextBar.visibility = View.VISIBLE
                binding.noonSelectBar.visibility = View.INVISIBLE
                binding.timeSelectBar.visibility = View.INVISIBLE
            }
            R.id.b_trade_afternoon_date -> {
                periodLabel = "오후"
                timeLabel = "11:30"
                unselectButton(binding.bTradeMorningDate)
                selectButton(binding.bTradeAfternoonDate)
                unselectButton(binding.bTradeCustomDate)
                binding.noonPicker.visibility = View.INVISIBLE
                binding.timePicker.visibility = View.INVISIBLE
                binding.rightTextBar.text = (AtlanSmart.getStringRes(R.string.trade_afternoon_select))
                binding.rightTextBar.visibility = View.VISIBLE
                binding.noonSelectBar.visibility = View.INVISIBLE
                binding.timeSelectBar.visibility = View.INVISIBLE
            }
            R.id.b_trade_custom_date -> {
                unselectButton(binding.bTradeMorningDate)
                unselectButton(binding.bTradeAfternoonDate)
                selectButton(binding.bTradeCustomDate)
                binding.noonPicker.visibility = View.VISIBLE
                binding.timePicker.visibility = View.VISIBLE
                binding.rightTextBar.visibility = View.INVISIBLE
                binding.noonSelectBar.visibility = View.VISIBLE
                binding.timeSelectBar.visibility = View.VISIBLE
            }
            R.id.btn_verify -> {

                // The labels are read from the pickers even when the period and time pickers are
                // hidden. periodLabel must be set here, before the validators, because the custom
                // branch of each one reads it.
                dayLabel = dateValues[binding.datePicker.value]
                periodLabel = periods[binding.noonPicker.value]
                timeLabel = times[binding.timePicker.value]

                // Any status other than 0 takes the unload path.
                if (status == 0)
				{
					if (isLoadTimeValid())
					{
						if (binding.bTradeMorningDate.isSelected)
						{
							// The half-day types store empty time and division, so the hidden
							// picker values are not kept.
							tradeOrder.loadingTimeType = "오전내"
							tradeOrder.loadingTime = ""
							tradeOrder.loadingTimeDivision = ""
							tradeOrder.loadSchedule = formatDisplayDate(dayLabel) + "  오전 내"
						}
						else if (binding.bTradeAfternoonDate.isSelected)
						{
							tradeOrder.loadingTimeType = "오후내"
							tradeOrder.loadingTime = ""
							tradeOrder.loadingTimeDivision = ""
							tradeOrder.loadSchedule = formatDisplayDate(dayLabel) + "  오후 내"
						}
						else
						{
							tradeOrder.loadingTimeType = selectTimeLabel
							tradeOrder.loadingTime = timeLabel
							tradeOrder.loadingTimeDivision = periodLabel
							tradeOrder.loadSchedule = formatDisplayDate(dayLabel) + "  " + periodLabel + " " + timeLabel
						}

						// loadingDate is the absolute day that isUnloadTimeValid compares against.
						// loadDateIndex is the relative index restored the next time the dialog
						// opens.
						tradeOrder.loadingDate = formatDateOffset(binding.datePicker.value)
						tradeOrder.loadDateIndex = binding.datePicker.value
						listener.onConfirm()
						dialog.dismiss()
					}
					else
					{
						// The dialog stays open, so a new time can be picked and verified again.
						PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information),
									AtlanSmart.getStringRes(R.string.trade_error_loading_time))
					}
				}
				else
				{
					if (isUnloadTimeValid())
					{
						if (binding.bTradeMorningDate.isSelected)
						{
							tradeOrder.alightTimeType = "오전내"
							tradeOrder.alightTime = ""
							tradeOrder.alightTimeDivision = ""
							tradeOrder.alightSchedule = formatDisplayDate(dayLabel) + "  오전 내"
						}
						else if (binding.bTradeAfternoonDate.isSelected)
						{
							tradeOrder.alightTimeType = "오후내"
							tradeOrder.alightTime = ""
							tradeOrder.alightTimeDivision = ""
							tradeOrder.alightSchedule = formatDisplayDate(dayLabel) + "  오후 내"
						}
						else
						{
							tradeOrder.alightTimeType = selectTimeLabel
							tradeOrder.alightTime = timeLabel
							tradeOrder.alightTimeDivision = periodLabel
							tradeOrder.alightSchedule = formatDisplayDate(dayLabel) + "  " + periodLabel + " " + timeLabel
						}

						// alightDate holds the absolute day, and alightDateIndex the relative
						// index that is restored at the next opening.
						tradeOrder.alightDate = formatDateOffset(binding.datePicker.value)
						tradeOrder.alightDateIndex = binding.datePicker.value
						listener.onConfirm()
						dialog.dismiss()
					}
					else
					{
						PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information),
									AtlanSmart.getStringRes(R.string.trade_error_unloading_time))
					}
				}
			}

			// Cancel closes without touching tradeOrder or calling the listener.
			R.id.btn_cancel -> dialog.dismiss()
        }
	}


    // Turns a dateValues entry into the form used in loadSchedule and alightSchedule. The two word
    // entries become the date of today or tomorrow with the word in brackets, as in "M월 d일 (내일)".
    // Later entries are already in that form and pass through unchanged.
    fun formatDisplayDate(date: String): String {
        val sdf = SimpleDateFormat("M월 d일", Locale.KOREA)
        val calendar = Calendar.getInstance()
        calendar.setTime(timeToDate)

        if (date == "오늘")
        {
            return sdf.format(calendar.time) + " (오늘)"
        }
        else if (date == "내일")
        {
            calendar.add(Calendar.DATE, 1)
            return sdf.format(calendar.time) + " (내일)"
        }
        else
            return date
    }
}
