/*
 * Data-binding adapters for the main list screen: each turns one bound value into a layout change
 * on a view, or hands a list to the ListView's existing adapter. @JvmStatic makes each a static
 * method, which data binding needs to call it from generated code. Each adapter casts the view's
 * layoutParams or adapter with `as`, so the view must sit in the matching parent or already carry
 * the matching adapter, or the cast throws.
 */
package kr.cyretro.atlantruck.chapter.mainlist

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.scenario.SearchPoi
import app.mainlist.MyPlaceAdapter
import app.mainlist.RecentDestAdapter

object MainListBindings {

    @BindingAdapter("homeComLayout")
    @JvmStatic
    fun setHomeComLayoutCentered(relativeLayout: RelativeLayout, isShowJrnCount: Boolean) {
        val layoutParams = relativeLayout.layoutParams as RelativeLayout.LayoutParams
        if (isShowJrnCount) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE) // 가로 가운데
            layoutParams.leftMargin = 0 // 좌측 여백 초기화
        } else {
            // A value of 0 removes the centering rule; the margin comes from R.dimen.dp14,
            // returned in pixels by getDimension and truncated by toInt.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
            layoutParams.leftMargin = AtlanSmart.appContext.resources.getDimension(R.dimen.dp14).toInt()
        }
        relativeLayout.requestLayout() // 레이아웃 갱신
    }

    @BindingAdapter("homeTitleTop")
    @JvmStatic
    fun setHomeTitleTop(textView: TextView, topMargin: Float) {
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        // The Float is truncated toward zero, so 12.9 becomes a 12 px margin.
        layoutParams.topMargin = topMargin.toInt()
        textView.requestLayout() // 레이아웃 갱신
    }

    /**
     * The ListView's adapter must already be a MyPlaceAdapter; recentDestList below likewise needs
     * a RecentDestAdapter.
     */
    @BindingAdapter("myPlaceList")
    @JvmStatic
    fun setMyPlaceList(listView: ListView, myPlaceList: List<SearchPoi>) {
        (listView.adapter as MyPlaceAdapter).setMyPlaceList(myPlaceList)
    }

    @BindingAdapter("recentDestList")
    @JvmStatic
    fun setRecentDestList(listView: ListView, recentDestList: List<SearchPoi>) {
        (listView.adapter as RecentDestAdapter).setRecentDestList(recentDestList)
    }

    @BindingAdapter("selectTapStart")
    @JvmStatic
    fun setSelectTapStart(imageView: ImageView, translation: Float) {
        // Width is read before left moves, since width is right minus left. Example: translation
        // 40.6 and width 100 give left 40 and right 140, keeping the width at 100.
        val width = imageView.width
        imageView.left = translation.toInt()
        imageView.right = (translation + width).toInt()
    }

    @BindingAdapter("leftToleft")
    @JvmStatic
    fun setLeftToLeft(guideline: Guideline, translation: Float) {
        val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
        // The value is a fraction of the parent, not pixels: 0.25 places the guideline a quarter
        // of the way along its axis, and reassigning layoutParams applies it.
        layoutParams.guidePercent = (translation)
        guideline.layoutParams = layoutParams
    }

    @BindingAdapter("rightToright")
    @JvmStatic
    fun setRightToRight(v: ImageView, translation: Float) {
        val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.rightMargin = translation.toInt()
        v.requestLayout() // 레이아웃 갱신
    }
}
