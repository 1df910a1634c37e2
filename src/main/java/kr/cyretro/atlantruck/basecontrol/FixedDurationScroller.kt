package kr.cyretro.atlantruck.basecontrol

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * FixedDurationScroller
 *
 * [기능 개요]
 * - Scroller 애니메이션 속도를 조절하기 위한 커스텀 클래스.
 * - 호출 시 전달된 duration 대신 생성 시 정한 고정 duration을 적용함.
 *
 * [동작 원리]
 * - `startScroll(...)` 함수를 오버라이드하여 `duration`을 고정값으로 설정.
 *
 * [파라미터]
 * @param context Android의 Context (생성자 요구사항)
 * @param interpolator 스크롤 애니메이션의 보간 방식 (null일 경우 기본 보간기 사용)
 * @param duration 고정된 스크롤 애니메이션 시간 (밀리초 단위)
 */
class FixedDurationScroller(
    context: Context,
    interpolator: Interpolator?,
    private val duration: Int // 애니메이션 속도 조절을 위한 커스텀 duration (ms)
) : Scroller(context, interpolator) {

    /**
     * Scroller의 기본 startScroll()을 오버라이드하여
     * 전달된 duration 대신 고정된 duration을 항상 적용한다.
     */
    override fun startScroll(
        startX: Int,
        startY: Int,
        dx: Int,
        dy: Int,
        duration: Int
    ) {
        // 내부 Scroller 호출 시 duration 값을 무시하고 고정값으로 전달
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
