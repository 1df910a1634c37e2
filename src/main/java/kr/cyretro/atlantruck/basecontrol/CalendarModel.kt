package kr.cyretro.atlantruck.basecontrol

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 달력 데이터를 관리하는 모델 클래스
 * - `calendar`를 기반으로 현재 연/월/일 및 요일 정보를 갖고 있음
 * - `days` 리스트는 이전 달의 앞쪽 날짜, 해당 달의 일자, 다음 달의 뒤쪽 날짜로 채워짐
 * - 다음/이전 월/임의 날짜 이동을 지원함
 */
class CalendarModel {
    var days: ArrayList<Int> = arrayListOf()              // 달력 칸에 표시할 날짜들 (이전 달 + 현재 달 + 다음 달)
    /**
     * currentYear, currentMonth and currentDay are read once at construction. Navigation moves
     * calendar but never updates them.
     */
    val calendar = Calendar.getInstance()             // 현재 시각이 설정된 Calendar 인스턴스

    /** 오늘 기준 연도 */
    val currentYear = calendar.get(Calendar.YEAR)

    /** 오늘 기준 월 (0-based) */
    val currentMonth = calendar.get(Calendar.MONTH)

    /** 오늘 기준 일자 */
    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

    /** 선택된 날짜 */
    var selectedDay : Int = 1

    /** 현재 월의 1일이 시작되는 요일의 인덱스 (일=0, 토=6) */
    var firstWeekdayIndex = 0

    /** 현재 월의 총 일수 (28~31일) */
    var daysInMonth = 0

    /** 현재 월 이후 남는 빈 칸 수 (35칸 또는 42칸 기준) */
    var trailingBlanks = 0

    init {
        // 초기 달력 날짜 설정 (현재 날짜로 초기화)
        calendar.time = Date()
    }

    /**
     * 현재 월의 총 일수만큼 `1부터 마지막 날`까지 days에 추가
     */
    private fun fillMonthDays(calendar: Calendar) {
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..max) days.add(day)
    }

    /**
     * `calendar`가 새로운 년/월로 변경되었을 때 호출.
     * 이전 월 날짜, 현재 월 날짜, 다음 월 날짜를 채워넣고 콜백 실행
     *
     * @param onChange 날짜 구성이 완료된 후 호출할 콜백
     */
    private fun rebuild(onChange: (Calendar) -> Unit) {
        days.clear()

        // 1) 현재 월의 1일이 무슨 요일인지 계산 (일=0, 월=1, ..., 토=6)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). After subtracting 1, the result is
        // also the number of leading days taken from the previous month.
        firstWeekdayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1

        // 2) 해당 월의 총 일수
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 3) 앞쪽 빈 칸 + 현재 월 + 뒤쪽 빈 칸 = 5주(35칸) 또는 6주(42칸) 유지
        trailingBlanks =
            if ((firstWeekdayIndex + daysInMonth) > 35)
                // Example: a Friday start (5) with 31 days gives 36 > 35, so 6 rows and 42-36 = 6
                // trailing days. A Sunday start with 28 days gives 35-28 = 7 trailing days.
                MAX_WEEK_ROWS * DAYS_IN_WEEK - (firstWeekdayIndex + daysInMonth)
            else
                (MAX_WEEK_ROWS - 1) * DAYS_IN_WEEK - (firstWeekdayIndex + daysInMonth)

        // 4) 이전/현재/다음 달 날짜들로 채우기
        addLeadingDays(calendar.clone() as Calendar)      // 이전 달 날짜
        // days is built by appending, so leading, current and trailing days must be added in this
        // order. The leading step above uses a clone because it moves the month back.
        fillMonthDays(calendar)                           // 현재 달 날짜
        appendNextMonthDays()                             // 다음 달 날짜

        // 5) 콜백 실행
        onChange(calendar)
    }

    /**
     * 다음 달 날짜를 마지막에 추가하여 35칸 또는 42칸 채우기
     */
    private fun appendNextMonthDays() {
        var day = 1
        // Trailing days always count up from 1 of the next month.
        repeat(trailingBlanks) {
            days.add(day++)
        }
    }

    /**
     * 이전 달의 날짜 중 현재 월의 1일 이전에 해당하는 날짜만 days의 앞에 채우기
     *
     * 예시: 3월 1일이 금요일이고 2월이 28일까지라면, 2월 24~28일을 days 맨 앞에 추가함
     */
    private fun addLeadingDays(calendar: Calendar) {
        // 현재 월의 1일 기준 → 한 달 전으로 설정
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1)

        // DAY_OF_MONTH is 1 at this point, so stepping the month back cannot overflow into another
        // month. January steps back to December of the previous year.
        val maxPrevDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Example: Friday start (5) with a 28-day previous month gives 24..28. A Sunday start (0)
        // gives an empty range with no leading days.
        val startDay = maxPrevDay - firstWeekdayIndex + 1

        for (day in startDay..maxPrevDay) {
            days.add(day)
        }
    }

    /**
     * 다음 달로 이동. 주어진 콜백을 통해 UI 갱신 등 처리
     */
    fun nextMonth(onChange: (Calendar) -> Unit) {
        if (calendar[Calendar.MONTH] == 11) {
            // 12월 → 다음 해 1월
            calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + 1
            calendar[Calendar.MONTH] = 0
        } else {
            calendar[Calendar.MONTH] = calendar[Calendar.MONTH] + 1
        }
        rebuild(onChange)
    }

    /**
     * 이전 달로 이동. 주어진 콜백을 통해 UI 갱신 등 처리
     */
    fun previousMonth(onChange: (Calendar) -> Unit) {
        if (calendar[Calendar.MONTH] == 0) {
            // 1월 → 이전 해 12월
            calendar[Calendar.YEAR] = calendar[Calendar.YEAR] - 1
            calendar[Calendar.MONTH] = 11
        } else {
            calendar[Calendar.MONTH] = calendar[Calendar.MONTH] - 1
        }
        rebuild(onChange)
    }

    /**
     * 특정 날짜(target)의 연/월로 calendar를 설정하고 달력을 다시 구성
     */
    fun navigateTo(target: Calendar, onChange: (Calendar) -> Unit) {
        // Only the year and month are copied. rebuild then sets the day to 1.
        calendar[Calendar.YEAR] = target[Calendar.YEAR]
        calendar[Calendar.MONTH] = target[Calendar.MONTH]
        rebuild(onChange)
    }

    companion object {
        const val DAYS_IN_WEEK = 7                         // 한 주는 7일
        const val MAX_WEEK_ROWS = 6                        // 한 달을 표시할 때 최대 6주
        const val DAY_OF_MONTH_FIELD = Calendar.DAY_OF_MONTH
    }
}
