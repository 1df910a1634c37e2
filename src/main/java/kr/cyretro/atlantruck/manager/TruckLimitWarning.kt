/*
 * Chooses which truck restriction warning to show on the navigation screen and drives it through
 * the visibility and text fields of a data-bound TruckLimitData view model. checkSafeWarnings
 * scans the route's POI records and keeps the first one that getWarningType flags and that lies
 * ahead of the current link. It then feeds that record to updateLimitDisplay for the small symbol
 * and to updateWarningView for the message box, and both end in showWarningType.
 * updateRgHeightWarning and updateParkingWarning run a separate height check against the current
 * route slot's POIs and raise the extended box through parkingType. attachView must run before any
 * method that touches binding. State that persists between calls includes userClosed, routeActive,
 * the two cached heights and the stepped-down distanceThreshold.
 */
package kr.cyretro.atlantruck.manager

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.config.AppPaths
import java.io.File
import java.util.Calendar
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TruckLimitWarningBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.obclass.HighwayPanel
import kr.cyretro.atlantruck.obclass.LruBitmapCache
import kr.cyretro.atlantruck.obclass.OverlayController
import kr.cyretro.atlantruck.obclass.SpeedWarningView
import kr.cyretro.atlantruck.radios.RadiosManager
import kr.cyretro.atlantruck.service.MapData
import kr.cyretro.atlantruck.service.PoiRecord
import kr.cyretro.atlantruck.viewmodel.TruckLimitData
import kr.cyretro.atlantruck.viewmodel.viewModelFactory
import navigation.ScreenInfo

class TruckLimitWarning {
    // ===== Configuration =====
    /**
     * 경고 심볼 표시 여부를 지정하여 생성
     * @param hideShowRgSymbol true 면 경고 심볼을 표시하지 않음
     */
    @JvmOverloads
    constructor(hideShowRgSymbol: Boolean = false) {
        // refreshDelay and distanceThreshold start at the same values that hideAllWarnings
        // restores, so a fresh instance and a reset one behave alike.
        this.hideShowRgSymbol = hideShowRgSymbol
        refreshDelay = 500
        distanceThreshold = 2000
    }

    /** 경고 심볼 숨김 여부 */
    private val hideShowRgSymbol: Boolean

    // ===== Static warning type codes =====
    /** 정상 상태 */
    private val normalType = 0

    /** 높이 제한 경고 */
    private val heightType = 0x01

    /** 중량 제한 경고 */
    private val weightType = 0x02

    /** 시간 제한 경고 */
    private val timeType = 0x04

    /** 위험 경고 */
    private val dangerType = 0x08

    private val extraFlag = 0x40

    /** 경고 심볼 */
    private val rgSymbolType = 0

    /** 메시지 박스 */
    private val msgBoxType = 0x01

    /** 확장 메시지 박스 */
    private val msgBox2Type = 0x03

    /** 주차 높이 경고 */
    private val parkingType = 0x04

    // ===== Binding =====
    private lateinit var binding: TruckLimitWarningBinding

    // ===== State =====
    /** 사용자가 닫은 상태 */
    private var userClosed: Boolean = false

    /** 라우트 활성 상태 */
    private var routeActive: Boolean = false

    // ===== Height limit / parking =====
    /** 라우트상의 높이 제한 */
    private var rgHeightLimit: Int = 0

    /** 주차장 높이 제한 */
    private var parkingHeight: Int = 0

    /** 주차 높이 제한 기준이 되는 드라이브 인포 인덱스 */
    private var driveInfoIndex: Int = 0

    // ===== Distance / refresh =====
    /** 경고를 표시할 최대 거리 */
    private var mapMatchThreshold: Int = 1000

    /** 다음 단계 경고 거리 */
    private var distanceThreshold: Int = 2000

    /** 갱신 지연 값 */
    private var refreshDelay: Int = 500

    // ===== Animation =====
    /** 속도 경고 애니메이션 */
    private lateinit var aniSpeedWarning: Animation

    // ===== Managers / cache =====
    private val mgrConfig = MgrConfig.getInstance()
    /**
     * Keyed by the full PNG path. The only names requested anywhere below are caution_38,
     * speed_red, caution_prohibit and caution_danger, which are four distinct paths, matching the
     * 4 passed here.
     */
    private val speedMarkCache = LruBitmapCache<String, Drawable>(4)

    // ===== View / screen helpers =====

    /**
     * 속도 경고 점등 애니메이션 시작
     */
    private fun startSpeedWarningAnimation() {
        // The animation is reloaded and a new listener is attached on every call. The blinking
        // layout is therefore visible only while an animation runs, and it returns to GONE when
        // the animation ends.
        aniSpeedWarning = AnimationUtils.loadAnimation(
            AtlanSmart.appContext,
            R.anim.speed_warning_anim
        )
        aniSpeedWarning.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.thirdRelativeLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.thirdRelativeLayout.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // hideAllWarnings and the close-button listeners call clearAnimation on this same layout
        // to stop the blinking early.
        binding.thirdRelativeLayout.startAnimation(aniSpeedWarning)
    }

    /**
     * 화면 가이드 패널 표시에 따라 안전 레이아웃의 좌측 마진 업데이트
     */
    private fun updateLeftMargin() {
        // The margin is recalculated only when getOrientation returns 2. In any other orientation
        // the existing leftMargin is left as it was.
        if (ScreenInfo.getInstance().getOrientation() == 2) {
            // && binds tighter than ||. The expanded highway panel counts only on road type 1 with
            // more than one highway entry; the express top bar or an active overlay each widen
            // the margin on their own.
            if (mgrConfig.m_stDriveInfo.roadInfo.roadType == 1 && mgrConfig.m_stHighwayInfo.entryCount > 1 &&
                HighwayPanel.getInstance().isExpanded() || AppState.getInstance().isExpressMode ||
                OverlayController.isActiveSync()
            ) {
                // The wider margin is the express top bar width plus the normal safe margin. For
                // example, bar 200px plus margin 16px gives 216px. The layout params object is
                // changed in place.
                val truckLayoutParams =
                    binding.firstRelativeLayout.layoutParams as RelativeLayout.LayoutParams
                truckLayoutParams.leftMargin =
                    AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_express_width_horizontal) +
                    AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.truck_safe_layout_margin_left)
            } else {
                // With no panel, express bar or overlay in the way, only the normal safe margin
                // applies.
                val truckLayoutParams =
                    binding.firstRelativeLayout.layoutParams as RelativeLayout.LayoutParams
                truckLayoutParams.leftMargin =
                    AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.truck_safe_layout_margin_left)
            }
        }
    }

    /**
     * 경고 중앙 영역(메시지 박스) 뷰 업데이트
     * @param safeInfo 현재 제한 객체
     */
    private fun updateWarningView(safeInfo: PoiRecord) {
        // With no view model bound, nothing at all is changed.
        val truckData: TruckLimitData? = binding.truckLimitData
        if (truckData != null) {
            // The background is set before the angle check, so even an unknown angle, which hides
            // everything, leaves this background set.
            truckData.bgImgRes.set(
                ContextCompat.getDrawable(
                    AtlanSmart.appContext,
                    R.drawable.warning_bg02
                )
            )
            // For this angle, color holds the limit height in tenths of a metre, and
            // getWarningType compares it against car height times 10.
            if (safeInfo.angle == 33) {
                // 높이 제한
                val limitHeight: Int =
                    mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType).toInt()
                // The integer and tenths parts are shown separately. Color 38 gives " 3" and ".8",
                // while color 40 gives " 4" and an empty remainder.
                truckData.limitHeight.set(" " + (safeInfo.color / 10))
                truckData.limitHeightValue.set(" " + limitHeight)
                if (safeInfo.color % 10 == 0) {
                    truckData.limitHeightRemain.set("")
                } else {
                    truckData.limitHeightRemain.set("." + safeInfo.color % 10)
                }
                // Detects a fractional car height by comparing the truncated int with the float.
                // For a car height of 3.5, limitHeight is 3, the values differ, and
                // "3.5".substring(1) yields ".5".
                if (limitHeight.toFloat() ==
                    mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)) {
                    truckData.limitHeightValueRemain.set("")
                } else {
                    truckData.limitHeightValueRemain.set(
                        mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)
                            .toString().substring(1)
                    )
                }
                // Height limits use the extended box. The early return skips the
                // showWarningType(msgBoxType) call at the end, which would otherwise swap the
                // boxes.
                showWarningType(msgBox2Type)
                return
            } else if (safeInfo.angle == 34) {
                // 중량 제한
                truckData.imgRes.set(
                    ContextCompat.getDrawable(
                        AtlanSmart.appContext,
                        R.drawable.warnaing_weight_limit
                    )
                )
                // Color counts half tonnes. Color 24 divides to a whole 12 and gives "12t ", while
                // color 25 gives 12.5 and becomes "12.5t ". The trailing space is part of the
                // string.
                val weight: String = if (safeInfo.color / 2f % 1 == 0f) {
                    (safeInfo.color / 2).toString() + "t "
                } else {
                    (safeInfo.color / 2f).toString() + "t "
                }
                val title: String = AtlanSmart.appContext.getString(R.string.limit_weight)
                val text1: String = AtlanSmart.appContext.getResources().getString(R.string.limit_weight_warning1)
                val text2: String = AtlanSmart.appContext.getResources().getString(R.string.limit_weight_warning2)
                binding.textView9.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ffe400))
                binding.textView9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.5f)
                truckData.textWarning1.set(title + " ")
                val spannable = SpannableStringBuilder(weight)
                // Bold covers the whole string. The two size spans split at length-2, so the
                // number is 23dp and the last two characters, "t" and the space, are 20dp. For
                // "12.5t " that split falls at index 4.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), 0, weight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(23, true), 0, weight.length - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(20, true), weight.length - 2, weight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.textView10.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ffe400))
                binding.textView10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f)
                truckData.textWarning2.set(spannable)
                // When getOrientation returns 1, the two explanation strings go to separate views.
                // Otherwise both are joined into textView11. textView12 is nullable in the binding
                // and is dereferenced only in this branch, and any exception thrown here reaches
                // the catch in checkSafeWarnings.
                if (ScreenInfo.getInstance().getOrientation() == 1) {
                    binding.textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning3.set(text1)
                    binding.textView12!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning4.set(text2)
                } else {
                    binding.textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning3.set("$text1 $text2")
                }
            } else if (safeInfo.angle == 37) {
                // 시간 제한
                truckData.imgRes.set(
                    ContextCompat.getDrawable(
                        AtlanSmart.appContext,
                        R.drawable.warnaing_time_limit
                    )
                )
                // Times are HHMM integers. A startTime of 2230 gives "22" from /100 and "30" from
                // %100, and %02d pads 600 to "06" and "00".
                val strStartHour: String = String.format("%02d", safeInfo.startTime / 100)
                val strStartMinute: String = String.format("%02d", safeInfo.startTime % 100)
                val strEndHour: String = String.format("%02d", safeInfo.endTime / 100)
                val strEndMinute: String = String.format("%02d", safeInfo.endTime % 100)
                // For example, "22:30~06:00 " is built from 2230 and 600.
                val timeRange: String = "$strStartHour:$strStartMinute~$strEndHour:$strEndMinute "
                val title: String = AtlanSmart.appContext.getResources().getString(R.string.limit_time_warning)
                val text1: String = AtlanSmart.appContext.getResources().getString(R.string.limit_time_dangert_warning)
                binding.textView9.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ffe400))
                binding.textView9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f)
                val spannable = SpannableStringBuilder(timeRange)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), 0, timeRange.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                truckData.textWarning1.set(spannable)
                // Cleared so that text left over from a previously shown weight warning does not
                // remain under the time range.
                truckData.textWarning2.set("")
                if (ScreenInfo.getInstance().getOrientation() == 1) {
                    binding.textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning3.set(title)
                    binding.textView12!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning4.set(text1)
                } else {
                    binding.textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning3.set("$title $text1")
                }
            } else if (safeInfo.angle == 42) {
                // 위험 지역
                truckData.imgRes.set(
                    ContextCompat.getDrawable(
                        AtlanSmart.appContext,
                        R.drawable.warnaing_danger_limit
                    )
                )
                val dangerText: String = AtlanSmart.appContext.getString(R.string.limit_danger)
                val text1: String = AtlanSmart.appContext.getResources().getString(R.string.limit_danger_warning)
                val text2: String = AtlanSmart.appContext.getResources().getString(R.string.limit_time_dangert_warning)
                binding.textView9.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ffe400))
                binding.textView9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
                // The danger message uses textWarning1 and clears textWarning2 in the same way as
                // the time branch.
                truckData.textWarning1.set(dangerText)
                truckData.textWarning2.set("")
                if (ScreenInfo.getInstance().getOrientation() == 1) {
                    binding.textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning3.set(text1)
                    binding.textView12!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning4.set(text2)
                } else {
                    binding.textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    truckData.textWarning3.set("$text1 $text2")
                }
            } else {
                // Any other angle hides the symbol and both boxes but leaves visibleLayout
                // unchanged.
                hideWarningType(rgSymbolType)
                hideWarningType(msgBoxType)
                hideWarningType(msgBox2Type)
                return
            }
            // Only the weight, time and danger branches reach this line, so they share the plain
            // message box.
            showWarningType(msgBoxType)
        }
    }

    /**
     * 지정된 타입의 경고 뷰(메시지 박스/경고 심볼) 표시
     * @param dwType 표시할 경고 타입 (MSGBOX, MSGBOX2, RG_SYMBOL, PARKING)
     */
    private fun showWarningType(dwType: Int) {
        // Each branch below returns early when its view is already visible, so later calls do not
        // restart animations or re-raise layouts.
        val truckData: TruckLimitData? = binding.truckLimitData
        if (truckData != null) {
            // The symbol ignores userClosed, so closing the box never hides the symbol.
            if (dwType == rgSymbolType) {
                if (truckData.visibleRgSymbol.get()) {
                    return
                }
                truckData.visibleRgSymbol.set(true)
            } else if (dwType == msgBox2Type) {
                // The plain box is hidden before any early return, so switching to the extended
                // box always removes it, even when the user has closed warnings.
                truckData.visibleMsgBox.set(false)
                if (truckData.visibleMsgBox2.get()) {
                    return
                }
                // userClosed stays true after a tap until checkSafeWarnings reaches a new distance
                // step or hideAllWarnings clears it, so a closed box is not reopened on every
                // refresh.
                if (userClosed) {
                    return
                }
                // A pending touch flag is consumed and pushed to the config once, when a box is
                // shown again.
                if (AppState.getInstance().truckLimitTouched) {
                    AppState.getInstance().truckLimitTouched = false
                    mgrConfig.SetTruckLimitTouchFlag()
                }
                truckData.visibleMsgBox2.set(true)
                // 속도 경고 애니메이션은 경고 표시 중에만 활성화
                startSpeedWarningAnimation()
                // Brought to the front after becoming visible so the box draws above its sibling
                // layouts. raiseMessageBox repeats this on request.
                binding.fourthRelativeLayout.bringToFront()
            } else if (dwType == msgBoxType) {
                // This mirrors the extended-box branch, hiding the other box first. The plain box
                // does not start the blinking animation.
                truckData.visibleMsgBox2.set(false)
                if (truckData.visibleMsgBox.get()) {
                    return
                }
                if (userClosed) {
                    return
                }
                if (AppState.getInstance().truckLimitTouched) {
                    AppState.getInstance().truckLimitTouched = false
                    mgrConfig.SetTruckLimitTouchFlag()
                }
                truckData.visibleMsgBox.set(true)
                binding.fourthRelativeLayout.bringToFront()
            } else if (dwType == parkingType) {
                // 주차 경고는 메시지 박스를 해제
                if (truckData.visibleMsgBox.get()) {
                    // Parking shows the extended box, so the plain box is always hidden first.
                    truckData.visibleMsgBox.set(false)
                }
                // 높이 제한 심볼이 아닌 경우 경고 심볼을 해제
                if (truckData.visibleRgSymbol.get()) {
                    // Drawable does not override equals, so this match holds only when both values
                    // come from the same cached instance of caution_38.
                    if (truckData.limitImg.get() == loadSpeedMarkDrawable("caution_38")) {
                        // 높이 제한 심볼 유지
                    } else {
                        truckData.visibleRgSymbol.set(false)
                    }
                }
                if (truckData.visibleMsgBox2.get()) {
                    return
                }
                // Unlike the other box branches, parking neither consumes truckLimitTouched nor
                // starts the blinking animation.
                if (userClosed) {
                    return
                }
                truckData.visibleMsgBox2.set(true)
                binding.fourthRelativeLayout.bringToFront()
            }
            // Reached only when a view was newly made visible, or when dwType matches no branch.
            // Every early return above skips it.
            truckData.visibleLayout.set(true)
        }
    }

    /**
     * 메인 경고 심볼 라벨 업데이트
     * @param safeInfo 현재 제한 객체
     */
    private fun updateLimitDisplay(safeInfo: PoiRecord) {
        // Does nothing without a bound view model. Otherwise every call starts from a cleared
        // label, hidden ton and time extras, and zero padding, so details from the previous
        // warning type cannot remain.
        val truckData: TruckLimitData? = binding.truckLimitData
        if (truckData != null) {
            truckData.visibleRgSymbolTonSubscript.set(false)
            truckData.visibleRgSymbolTonSuperscript.set(false)
            truckData.visibleRgSymbolTime.set(false)
            truckData.limitStr.set("")
            binding.firstTextView.setPadding(0, 0, 0, 0)
            if (safeInfo.angle == 33) {
                // Color 38 becomes "3.8" with unit "m", and color 40 divides evenly to "4" with
                // unit "m". Both go through buildSizedLimitText.
                truckData.limitImg.set(loadSpeedMarkDrawable("caution_38"))
                if (safeInfo.color % 10 == 0) {
                    truckData.limitStr.set(buildSizedLimitText((safeInfo.color / 10).toString(), "m"))
                } else {
                    truckData.limitStr.set(buildSizedLimitText((safeInfo.color / 10f).toString(), "m"))
                }
            } else if (safeInfo.angle == 34) {
                truckData.limitImg.set(loadSpeedMarkDrawable("speed_red"))
                // A whole tonnage such as color 24, giving "12", uses the subscript ton mark. A
                // half tonnage such as color 25, giving "12.5", uses the superscript mark and a
                // 6dp top padding on the label.
                if (safeInfo.color / 2f % 1 == 0f) {
                    truckData.limitStr.set(buildSizedLimitText((safeInfo.color / 2).toString(), ""))
                    truckData.visibleRgSymbolTonSubscript.set(true)
                } else {
                    truckData.limitStr.set(buildSizedLimitText((safeInfo.color / 2f).toString(), ""))
                    binding.firstTextView.setPadding(
                        0,
                        AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp6), 0, 0
                    )
                    truckData.visibleRgSymbolTonSuperscript.set(true)
                }
            } else if (safeInfo.angle == 37) {
                // For time limits, limitStr stays empty. The start and end times are shown
                // instead, in three stroke text views given a 1.5 white outline.
                truckData.limitImg.set(loadSpeedMarkDrawable("caution_prohibit"))
                truckData.visibleRgSymbolTime.set(true)
                binding.secondStrokeTextView.setHasStroke(true)
                binding.secondStrokeTextView.setStrokeWidth(1.5f)
                binding.secondStrokeTextView.setStrokeColor(
                    ContextCompat.getColor(
                        AtlanSmart.appContext,
                        R.color.color_white
                    )
                )
                binding.thirdStrokeTextView.setHasStroke(true)
                binding.thirdStrokeTextView.setStrokeWidth(1.5f)
                binding.thirdStrokeTextView.setStrokeColor(
                    ContextCompat.getColor(
                        AtlanSmart.appContext,
                        R.color.color_white
                    )
                )
                binding.firstStrokeTextView.setHasStroke(true)
                binding.firstStrokeTextView.setStrokeWidth(1.5f)
                binding.firstStrokeTextView.setStrokeColor(
                    ContextCompat.getColor(
                        AtlanSmart.appContext,
                        R.color.color_white
                    )
                )
                // Same HHMM split as in updateWarningView, but without the range separator. For
                // example, 2230 gives "22:30".
                truckData.limitStartTimeStr
                    .set(
                        String.format(
                                "%02d",
                                safeInfo.startTime / 100
                            ) + ":" + String.format(
                            "%02d",
                            safeInfo.startTime % 100
                        )
                    )
                truckData.limitEndTimeStr
                    .set(
                        String.format(
                                "%02d",
                                safeInfo.endTime / 100
                            ) + ":" + String.format(
                            "%02d",
                            safeInfo.endTime % 100
                        )
                    )
            } else if (safeInfo.angle == 42) {
                // Danger sets only the image, so limitStr remains the empty string set above.
                truckData.limitImg.set(loadSpeedMarkDrawable("caution_danger"))
            }
            // The margin is recalculated and the speed mark is hidden on every call, before the
            // symbol is shown.
            updateLeftMargin()
            SpeedWarningView.getInstance().hideSpeedMark()
            showWarningType(rgSymbolType)
        }
    }

    /**
     * 주어진 안전 정보에 해당하는 경고 타입 결정
     * @param safeInfo 안전 정보
     * @return 적용할 경고 타입 상수
     */
    private fun getWarningType(safeInfo: PoiRecord): Int {
        // Returns normalType whenever the vehicle passes the restriction, so only records that
        // actually restrict the current vehicle produce a warning. Angles not handled below also
        // stay normal.
        var type = normalType
        if (safeInfo.angle == 33) {
            // The limit, in tenths, is compared with car height times 10. With a car height of 3.5
            // the threshold is 35, so color 38 is normal and color 30 is heightType.
            type = if (safeInfo.color >= mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType) * 10) {
                normalType
            } else {
                heightType
            }
        } else if (safeInfo.angle == 34) {
            // Half-tonne units are converted before comparing. Color 25 gives 12.5t, which is
            // normal for a 12t car and weightType for a 13t car.
            type = if (safeInfo.color / 2f >= mgrConfig.naviMode.getCarWeightValueByModeType(mgrConfig.naviMode.currType)) {
                normalType
            } else {
                weightType
            }
        } else if (safeInfo.angle == 37) {
            // A time record is checked against car height first. Only a vehicle that does not pass
            // that check is then tested against the time window.
            type = if (safeInfo.color >= mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType) * 10) {
                normalType
            } else {
                val calendar = Calendar.getInstance()
                // The current time in the same HHMM form, for example 14:05 gives 1405.
                val nowTime: Int = calendar.get(Calendar.HOUR_OF_DAY) * 100 +
                        calendar.get(Calendar.MINUTE)
                // A same-day window is inclusive at both ends. With 1000~2200, 2230 is normal and
                // 2200 is timeType.
                if (safeInfo.startTime < safeInfo.endTime) {
                    // 예: 10~22시
                    if (nowTime < safeInfo.startTime || safeInfo.endTime < nowTime) {
                        normalType
                    } else {
                        timeType
                    }
                } else {
                    // 예: 22~08시
                    if (safeInfo.endTime < nowTime && nowTime < safeInfo.startTime) {
                        normalType
                    } else {
                        timeType
                    }
                }
            }
        } else if (safeInfo.angle == 42) {
            // Danger records warn only when the current mode's danger limit flag is on.
            type = if (!mgrConfig.naviMode.getDangerLimitByModeType(mgrConfig.naviMode.currType)) {
                normalType
            } else {
                dangerType
            }
        }
        return type
    }

    /**
     * 지정된 이름으로 스피드 마크 드로어블 로드 (캐시 사용)
     * @param drawableName 드로어블 파일 이름 (확장자 제외)
     * @return 드로어블, 파일이 없으면 null
     */
    private fun loadSpeedMarkDrawable(drawableName: String): Drawable? {
        // The path is rootCopy plus the SPEEDMARK folder and the name with a .png suffix. This
        // full path is also the cache key.
        val filePath = String.format(
            AppPaths.rootCopy +
                    "UI/MapUI/STATICIMAGE/SPEEDMARK/%s.png", drawableName
        )
        // On a cache hit the stored drawable is returned without touching the disk.
        if (speedMarkCache.containsKey(filePath)) {
            return speedMarkCache.get(filePath)!!
        }
        var result: Drawable? = null
        val file = File(filePath)
        // A missing file returns null and is not cached, so the file is checked again on the next
        // request.
        if (file.exists()) {
            val bitmap: Drawable? = Drawable.createFromPath(file.absolutePath)
            speedMarkCache.put(filePath, bitmap)
            result = bitmap
        }
        return result
    }

    /**
     * 단위 텍스트를 스팬으로 감싸서 포매팅된 제한 라벨 텍스트 생성
     * @param limitValue 제한 값 문자열
     * @param unit 단위 접미사 (미터 등)
     * @return 포매팅된 CharSequence
     */
    private fun buildSizedLimitText(limitValue: String, unit: String): CharSequence {
        // Builds size spans in dp. The integer part, the fractional part and the unit each get
        // their own size, and the sizes depend on how many integer digits there are.
        val str: String = limitValue + unit
        val spannable = SpannableStringBuilder(str)
        // "12.5" has two integer digits and gets 31 for "12" and 22 for ".5" and the unit. "3.8"
        // with "m" gets 32 for "3", 27 for ".8" and 17 for "m".
        if (limitValue.contains(".")) {
            val intPartLength: Int = limitValue.split(".")[0].length
            if (intPartLength > 1) {
                spannable.setSpan(
                    AbsoluteSizeSpan(31, true), 0, intPartLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(22, true), intPartLength,
                    limitValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(22, true), limitValue.length,
                    spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannable.setSpan(
                    AbsoluteSizeSpan(32, true), 0, intPartLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(27, true), intPartLength,
                    limitValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(17, true), limitValue.length,
                    spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Whole values such as "4" with "m" get 30 for the number and 19 for the unit. With an
            // empty unit, as for weights, the second span covers an empty range.
            spannable.setSpan(
                AbsoluteSizeSpan(30, true), 0, limitValue.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(19, true), limitValue.length,
                spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * 특정 경고 타입의 뷰 숨기기
     * @param dwType 숨길 경고 타입
     */
    private fun hideWarningType(dwType: Int) {
        // Only the symbol and the two box types are handled. parkingType and any other value
        // change nothing, and visibleLayout is never touched here.
        val truckData: TruckLimitData? = binding.truckLimitData
        if (truckData != null) {
            if (dwType == rgSymbolType) {
                truckData.visibleRgSymbol.set(false)
            } else if (dwType == msgBoxType) {
                truckData.visibleMsgBox.set(false)
            } else if (dwType == msgBox2Type) {
                truckData.visibleMsgBox2.set(false)
            }
        }
    }

    /**
     * True from a close tap until checkSafeWarnings enters a new distance step or hideAllWarnings
     * runs.
     */
    val isUserClosed: Boolean
        get() = userClosed

    /**
     * 다음 단계 경고 거리 설정
     */
    fun setDistanceThreshold(distance: Int) {
        // checkSafeWarnings lowers this value in steps, and hideAllWarnings restores it to 2000.
        this.distanceThreshold = distance
    }

    /**
     * 갱신 지연 값 설정
     */
    fun setRefreshDelay(delay: Int) {
        this.refreshDelay = delay
    }

    /**
     * 경고 라벨 바인딩 및 부착
     * @param parentView 경고 레이아웃을 추가할 부모 ViewGroup
     */
    fun attachView(parentView: ViewGroup) {
        // The layout is inflated without a parent and added to parentView at the end.
        val newBinding = TruckLimitWarningBinding.inflate(
            LayoutInflater.from(AtlanSmart.appContext)
        )
        // The owner is the application-level AtlanSmart instance. ViewModelProvider returns the
        // same TruckLimitData for the same owner, so every attached instance shares one view
        // model.
        val factory: viewModelFactory = viewModelFactory.getInstance((AtlanSmart.appContext as AtlanSmart).application)
        newBinding.truckLimitData = ViewModelProvider(
            (AtlanSmart.appContext as AtlanSmart),
            factory
        ).get(TruckLimitData::class.java)
        // Closing the plain box sets userClosed so that showWarningType will not reopen it. The
        // touch is recorded in AppState and pushed to the config.
        newBinding.firstLinearLayout.setOnClickListener { v ->
            userClosed = true
            val data = newBinding.truckLimitData!!
            data.visibleMsgBox.set(false)
            AppState.getInstance().truckLimitTouched = true
            mgrConfig.SetTruckLimitTouchFlag()
        }
        // Closing the extended box also stops the blinking animation on the third layout.
        newBinding.secondLinearLayout.setOnClickListener { v ->
            userClosed = true
            val data = newBinding.truckLimitData!!
            data.visibleMsgBox2.set(false)
            newBinding.thirdRelativeLayout.clearAnimation()
            AppState.getInstance().truckLimitTouched = true
            mgrConfig.SetTruckLimitTouchFlag()
        }
        // While the radio feature is running in full view, the first tap only shrinks it to mini
        // mode and the warning stays open. Both layout dereferences throw if no radio layout
        // exists.
        newBinding.thirdRelativeLayout.setOnClickListener { v ->
            if (AppState.getInstance().radiosRunning) {
                if (RadiosManager.getInstance().layout!!.viewmodelVisibleFull) {
                    RadiosManager.getInstance().layout!!.showMiniMode()
                    return@setOnClickListener
                }
            }
            userClosed = true
            val data = newBinding.truckLimitData!!
            data.visibleMsgBox2.set(false)
            newBinding.thirdRelativeLayout.clearAnimation()
            AppState.getInstance().truckLimitTouched = true
            mgrConfig.SetTruckLimitTouchFlag()
        }
        // The listeners capture newBinding rather than the field, so they keep acting on their own
        // inflated views even if attachView is called again.
        binding = newBinding
        parentView.addView(newBinding.root)
    }

    /**
     * attachView 로 붙인 경고 뷰를 부모에서 떼어 냄
     */
    fun detach() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
    }

    /**
     * 캐시를 지우고 모든 경고 상태 리셋
     */
    fun resetWarnings() {
        // Clearing the cache makes the next symbol request reload its PNG from disk.
        speedMarkCache.clear()
        hideAllWarnings()
    }

    /**
     * 표시 중인 경우 메시지 박스 2를 맨위로 올리기
     */
    fun raiseMessageBox() {
        // Throws if the bound view model is null.
        val data = binding.truckLimitData!!
        if (data.visibleMsgBox2.get()) {
            binding.fourthRelativeLayout.bringToFront()
        }
    }

    /**
     * 경로 상 높이 제한 업데이트 및 표시
     */
    fun updateRgHeightWarning() {
        // Reads POIs from the route slot that AppState reports as current.
        val currIndex: Int = AppState.getInstance().getCurrentSlot()
        // A value of 0 means the route has not been scanned yet. The loop does not break, so the
        // last POI with level of at least 318 and a positive index wins.
        if (rgHeightLimit == 0) {
            for (i in 0 until mgrConfig.m_stRGServiceDataSlot[currIndex].pois.size) {
                if (mgrConfig.m_stRGServiceDataSlot[currIndex].pois[i].level >= 318) {
                    if (mgrConfig.m_stRGServiceDataSlot[currIndex].pois[i].index > 0) {
                        rgHeightLimit =
                            mgrConfig.m_stRGServiceDataSlot[currIndex].pois[i].index
                    }
                }
            }
        }
        // When nothing is found, -1 is stored so the scan is not repeated. It stays -1 until
        // setRgHeightLimit sets it back to 0.
        if (rgHeightLimit <= 0) {
            rgHeightLimit = -1
            return
        }
        // The index is in tenths. A value of 35 means 3.5, which triggers the warning for a 3.8
        // car but not for a 3.5 car.
        if (rgHeightLimit / 10f <
            mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)) {
            val data = binding.truckLimitData
            if (data != null) {
                binding.textView2.setText(AtlanSmart.getStringRes(R.string.parking_height))
                val limitHeight: Int =
                    mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType).toInt()
                // Same split as the height message box. For example, 35 gives " 3" and ".5".
                data.limitHeight.set(" " + (rgHeightLimit / 10))
                data.limitHeightValue.set(" " + limitHeight)
                if (rgHeightLimit % 10 == 0) {
                    data.limitHeightRemain.set("")
                } else {
                    data.limitHeightRemain.set("." + rgHeightLimit % 10)
                }
                if (limitHeight.toFloat() ==
                    mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)) {
                    data.limitHeightValueRemain.set("")
                } else {
                    data.limitHeightValueRemain.set(
                        mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)
                            .toString().substring(1)
                    )
                }
            }
            // Called even when no view model is bound, in which case showWarningType does nothing.
            showWarningType(parkingType)
        }
    }

    /**
     * 주차장 높이 제한 업데이트 및 표시
     */
    fun updateParkingWarning() {
        val currIndex: Int = AppState.getInstance().getCurrentSlot()
        // A known parking height is tied to the link index where it was found. Once the vehicle is
        // on another link, the warning is hidden, the height is set to -1 so the route is not
        // rescanned, and routeActive is cleared.
        if (parkingHeight > 0) {
            if (driveInfoIndex != mgrConfig.m_stDriveInfo.routePos.linkIndex) {
                hideAllWarnings()
                parkingHeight = -1
                routeActive = false
            }
        }
        // Scans only while unscanned, and keeps the last POI with level exactly 300 and a positive
        // index, recording the link index at that moment.
        if (parkingHeight == 0) {
            for (i in 0 until mgrConfig.m_stRGServiceDataSlot[currIndex].pois.size) {
                val point = mgrConfig.m_stRGServiceDataSlot[currIndex].pois[i]
                if (point.level == 300) {
                    if (point
                            .index > 0
                    ) {
                        parkingHeight = point.index
                        driveInfoIndex = mgrConfig.m_stDriveInfo.routePos.linkIndex
                    }
                }
            }
        }
        // No match stores -1. From then on both the scan and the display are skipped until
        // setParkingHeight resets the value.
        if (parkingHeight == 0) {
            parkingHeight = -1
            return
        }
        if (parkingHeight > 0) {
            // routeActive lets checkSafeWarnings continue past its early return on the listed
            // guide types while a parking height is tracked.
            routeActive = true
            // Compared in the same way as the route height. For example, 28 means 2.8, which warns
            // for a 3.0 car.
            if (parkingHeight / 10f <
                mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)) {
                val data = binding.truckLimitData
                if (data != null) {
                    binding.textView2.setText(AtlanSmart.getStringRes(R.string.parking_height))
                    val limitHeight: Int =
                        mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType).toInt()
                    data.limitHeight.set(" " + (parkingHeight / 10))
                    data.limitHeightValue.set(" " + limitHeight)
                    if (parkingHeight % 10 == 0) {
                        data.limitHeightRemain.set("")
                    } else {
                        data.limitHeightRemain.set("." + parkingHeight % 10)
                    }
                    if (limitHeight.toFloat() ==
                        mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)) {
                        data.limitHeightValueRemain.set("")
                    } else {
                        data.limitHeightValueRemain.set(
                            mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)
                                .toString().substring(1)
                        )
                    }
                }
                // Shows the extended box through parkingType, which also hides the plain box and
                // any symbol that is not the height symbol.
                showWarningType(parkingType)
            }
        }
    }

    /**
     * 다가오는 안전 경고 확인 및 적절한 UI 표시
     */
    fun checkSafeWarnings() {
        // Any exception inside, such as an index out of range in the guide, link or distance
        // arrays, hides every warning instead of leaving stale views.
        try {
            // For the listed guide types, checking is skipped unless routeActive was set by a
            // tracked parking height.
            val eInfo = mgrConfig.m_stDriveInfo.guides[mgrConfig.m_stDriveInfo.currentIndex].type
            if (((eInfo == 0) || (eInfo == 1) || (eInfo == 2) || (eInfo == 3) ||
                (eInfo == 7) || (eInfo == 8) || (eInfo == 36) ||
                (eInfo == 38) || (eInfo == 40) || (eInfo == 41)) && !routeActive) {
                return
            }
            mgrConfig.GetReRouteFlag()
            // The display range is 2000 when the map match status is 0, and 1000 otherwise.
            mapMatchThreshold = if (mgrConfig.m_MapMatchInfo.status == 0) 2000 else 1000
            if (mgrConfig._isAllRouteMenuOpen || AppState.getInstance().getViewMode() == 1) {
                hideAllWarnings()
                return
            }
            if (AppState.getInstance().safeInfoHidden) {
                hideAllWarnings()
                return
            }
            if (mgrConfig.m_stDriveInfo.roadInfo.status == 1) {
                hideAllWarnings()
                return
            }
            var currentSafe: PoiRecord? = null
            // Called before m_stRGServiceData is read. A null or empty record list hides
            // everything.
            mgrConfig.GetSafeInfo()
            val rgServiceData: MapData = mgrConfig.m_stRGServiceData
            if (rgServiceData.poiRecords == null) {
                hideAllWarnings()
                return
            }
            if (rgServiceData.poiRecords!!.isEmpty()) {
                hideAllWarnings()
                return
            }
            var closestDistance: Int = Integer.MAX_VALUE
            val mapData: MapData = mgrConfig.m_stRGServiceData
            val driveInfoIdx: Int = mgrConfig.m_stDriveInfo.routePos.linkIndex
            // header.distances holds cumulative end positions per link. A record's route position
            // is its code offset within its link plus the end of the previous link.
            val categoryEnd = mapData.header.distances
            var idx = 0
            var closestIdx: Int = -1
            // 경고 대상인 안전 정보 중 현재 위치 앞에 있는 첫 항목과 그 거리 검색
            while (idx < rgServiceData.poiRecords!!.size) {
                val safe = rgServiceData.poiRecords!![idx]
                if (getWarningType(safe) != normalType) {
                    val linkCount: Int = mgrConfig.m_stRGServiceData.routeCount
                    for (linkIdx in driveInfoIdx until linkCount) {
                        if (mgrConfig.m_stRGServiceData.header.ids[linkIdx] == safe.category) {
                            val position: Int =
                                if (linkIdx == 0) safe.code.toInt() else (categoryEnd[linkIdx - 1] + safe.code)
                            var distance: Int =
                                position - (categoryEnd[driveInfoIdx] - mgrConfig.m_MapMatchInfo.linkOffset)
                            if (distance >= 0) {
                                currentSafe = safe
                                closestDistance = distance
                                closestIdx = linkIdx
                                break
                            }
                        }
                    }
                }
                if (currentSafe != null) {
                    break
                }
                idx++
            }
            if (currentSafe != null) {
                // The position is recomputed from closestIdx with the same formula. A negative
                // result drops the candidate.
                val pos: Int =
                    if (closestIdx == 0) currentSafe!!.code.toInt() else (categoryEnd[closestIdx - 1] + currentSafe!!.code)
                val recomputed: Int = pos - (categoryEnd[driveInfoIdx] - mgrConfig.m_MapMatchInfo.linkOffset)
                if (recomputed < 0) {
                    currentSafe = null
                } else {
                    closestDistance = recomputed
                }
            }
            // With no candidate, or one beyond the range, warnings are hidden only if neither a
            // route height nor a parking height is being tracked, so those boxes stay visible.
            if ((currentSafe == null) || (closestDistance > mapMatchThreshold)) {
                if ((rgHeightLimit <= 0) && (parkingHeight <= 0)) {
                    hideAllWarnings()
                }
                return
            }
            // The box reopens at each step because userClosed is reset. With status 1 or less, a
            // distance of 1500 lowers the threshold to 1000, and a later 800 lowers it to 500.
            // With a higher status the steps are 500, 300 and 0. A distance of 0 leaves the
            // threshold unchanged.
            if (closestDistance <= distanceThreshold) {
                userClosed = false
                if (mgrConfig.m_MapMatchInfo.status <= 1) {
                    if (closestDistance > 1000) {
                        distanceThreshold = 1000
                    } else if (closestDistance > 500) {
                        distanceThreshold = 500
                    } else if (closestDistance > 0) {
                        distanceThreshold = 0
                    }
                } else {
                    if (closestDistance > 500) {
                        distanceThreshold = 500
                    } else if (closestDistance > 300) {
                        distanceThreshold = 300
                    } else if (closestDistance > 0) {
                        distanceThreshold = 0
                    }
                }
            }
            val idxAdjusted: Int = if (closestIdx == 0) 0 else (closestIdx - 1)
            // Any index beyond the distances array hides all warnings.
            if ((idxAdjusted >= categoryEnd.size) || (driveInfoIdx >= categoryEnd.size)) {
                hideAllWarnings()
                return
            }
            // Height limits of 50 tenths, that is 5.0 or more, hide everything instead of showing
            // a warning.
            if ((currentSafe!!.angle == 33) && (currentSafe!!.color >= 50)) {
                hideAllWarnings()
            } else {
                // With hideShowRgSymbol set, only the symbol is suppressed, and the message box is
                // still updated.
                if (!hideShowRgSymbol) {
                    updateLimitDisplay(currentSafe!!)
                } else {
                    hideWarningType(rgSymbolType)
                }
                updateWarningView(currentSafe!!)
            }
        } catch (e: Exception) {
            hideAllWarnings()
        }
    }

    /**
     * 다음 단계 경고 거리 반환
     */
    fun getDistanceThreshold(): Int {
        return distanceThreshold
    }

    /**
     * 갱신 지연 값 반환
     */
    fun getRefreshDelay(): Int {
        return refreshDelay
    }

    val isRouteActive: Boolean
        get() = routeActive

    /**
     * A value of 0 means not yet scanned, and -1 means scanned with no match or not applicable.
     */
    fun getRgHeightLimit(): Int {
        return rgHeightLimit
    }

    /**
     * A value of 0 means not yet scanned, -1 means none or discarded, and a positive value is the
     * height in tenths.
     */
    fun getParkingHeight(): Int {
        return parkingHeight
    }

    /**
     * The link index recorded when the parking height was found. updateParkingWarning compares it
     * with the current link.
     */
    fun getDriveInfoIndex(): Int {
        return driveInfoIndex
    }

    fun setRouteActive(routeActive: Boolean) {
        this.routeActive = routeActive
    }

    /**
     * Setting 0 makes the next updateRgHeightWarning rescan the route slot.
     */
    fun setRgHeightLimit(rgHeightLimit: Int) {
        this.rgHeightLimit = rgHeightLimit
    }

    /**
     * Setting 0 makes the next updateParkingWarning rescan. A positive value is checked against
     * the stored driveInfoIndex.
     */
    fun setParkingHeight(parkingHeight: Int) {
        this.parkingHeight = parkingHeight
    }

    fun setDriveInfoIndex(driveInfoIndex: Int) {
        this.driveInfoIndex = driveInfoIndex
    }

    fun setUserClosed(userClosed: Boolean) {
        this.userClosed = userClosed
    }

    /**
     * 모든 경고 UI 요소를 숨기고 상태 리셋
     */
    fun hideAllWarnings() {
        // userClosed is cleared only when a view model is bound. The animation, touch flag and
        // thresholds are reset regardless, and binding must already be attached or the access
        // throws.
        val data = binding.truckLimitData
        if (data != null) {
            userClosed = false
            data.visibleLayout.set(false)
            data.visibleRgSymbol.set(false)
            data.visibleMsgBox.set(false)
            data.visibleMsgBox2.set(false)
        }
        binding.thirdRelativeLayout.clearAnimation()
        AppState.getInstance().truckLimitTouched = false
        mgrConfig.SetTruckLimitTouchFlag()
        // Restores the first distance step, so the next approach starts from 2000 again.
        distanceThreshold = 2000
        refreshDelay = 500
    }

    val isRgSymbolVisible: Boolean
        get() {
            // Returns false when no view model is bound.
            val data = binding.truckLimitData
            if (data != null) {
                val observable = data.visibleRgSymbol
                if (observable != null) {
                    return observable.get()
                }
            }
            return false
        }
}
