/*
 * Backs a number picker built on a RecyclerView, where each string of the array becomes one row.
 * The row at selectedIndex is drawn larger and opaque, and the others smaller and half
 * transparent. The last row shows a slide spacer instead of the styled number layout.
 * setSelectedIndex rebinds every row, while a change to disabled only shows on the next bind.
 * CustomLayoutManager slows smooth scrolls and snaps the target to the top.
 * TouchConsumingListener, once added to a list, takes every touch. Row clicks reach
 * onItemClickListener with the adapter position, but only if a listener was set.
 */
package kr.cyretro.atlantruck.adapter

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmName
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R

/**
 * Strings are copied into itemList once, so later changes to valueArray do not reach the list.
 */
class RecyclerNumberPickerAdapter(val context: Context, valueArray: Array<String>) : RecyclerView.Adapter<RecyclerNumberPickerAdapter.ItemViewHolder>() {
    private val itemList: ArrayList<String> = ArrayList<String>()

    lateinit var onItemClickListener: OnItemClickListener

    /**
     * Starts at 1, so a new picker draws the second row as selected until setSelectedIndex is
     * called.
     */
    private var selectedIndex = 1
    var disabled = false
    /**
     * Only created here; it takes effect once a caller adds it to a RecyclerView.
     */
    val touchListener: RecyclerView.SimpleOnItemTouchListener = TouchConsumingListener()

    init {
        for (i in valueArray.indices) {
            itemList.add(valueArray[i])
        }
        notifyDataSetChanged()
    }

    /**
     * Container and slideView change only when container is in the other state, so repeated calls
     * are no-ops. The two stay opposite only if the layout starts them that way.
     */
    private fun updateSlideVisibility(isScrollAble: Boolean, holder: ItemViewHolder) {
        if (isScrollAble) {
            // visible
            if (holder.container.visibility == View.GONE) {
                holder.container.visibility = View.VISIBLE
                holder.slideView.visibility = View.GONE
            }
        } else {
            // invisible
            if (holder.container.visibility == View.VISIBLE) {
                holder.container.visibility = View.GONE
                holder.slideView.visibility = View.VISIBLE
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.container)
        val numberText: TextView = itemView.findViewById<TextView>(R.id.number)
        val leftUnitImage: ImageView = itemView.findViewById<ImageView>(R.id.unit0)
        val rightUnitImage: ImageView = itemView.findViewById<ImageView>(R.id.unit1)
        val slideView: View = itemView.findViewById<View>(R.id.slideSlop)

        init {
            // The isInitialized check avoids the exception from reading an unset lateinit.
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row has no position.
            itemView.setOnClickListener {
                if (this@RecyclerNumberPickerAdapter::onItemClickListener.isInitialized) {
                    onItemClickListener.onItemClick(it, this@ItemViewHolder.adapterPosition)
                }
            }
        }
    }

    // smooth scrolling to a position runs twelve times slower than the default
    class CustomLayoutManager(val context: Context) : LinearLayoutManager(context) {

        override fun smoothScrollToPosition(
            view: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {

            val smoothScroller: RecyclerView.SmoothScroller = PositionSmoothScroller(context)
            smoothScroller.setTargetPosition(position)
            startSmoothScroll(smoothScroller)
        }

        private class PositionSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // The base value is time per pixel, so the factor stretches the duration rather
                // than the distance.
                return super.calculateSpeedPerPixel(displayMetrics) * 12
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return super.computeScrollVectorForPosition(targetPosition)
            }

            /**
             * Aligns the target row with the top edge of the list.
             */
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
    }

    fun getItem(index: Int) : String {
        return itemList.get(index)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.numberText.text = itemList.get(position)

        // The last row only gets its text and the slide spacer. With five items, position 4 skips
        // the selection, disabled and unit styling.
        if (position == itemCount -1) {
            // 마지막 아이템
            // visible, invisible 처리
            updateSlideVisibility(false, holder)
        } else {
            // COMPLEX_UNIT_PX takes the dimension resources as raw pixels, with no further
            // scaling.
            holder.numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                if (selectedIndex == position) AtlanSmart.getDimensionRes(R.dimen.numberpicker_unit_adapter_selected).toFloat()
                else AtlanSmart.getDimensionRes(R.dimen.numberpicker_unit_adapter_unselected).toFloat())
            holder.numberText.alpha = if (selectedIndex == position) 1f else 0.5f

            if (disabled) {
                holder.numberText.setTextColor(AtlanSmart.getColorRes(R.color.color_bfbdbd))
                // Orientation picks the vertical or horizontal unit background, and disabled picks
                // the _d or _n variant.
                if (AppState.getInstance().isVertical) {
                    holder.leftUnitImage.setBackgroundResource(R.drawable.unit_bg_d)
                    holder.rightUnitImage.setBackgroundResource(R.drawable.unit_bg_d)
                } else {
                    holder.leftUnitImage.setBackgroundResource(R.drawable.unit_bg_horizontal_d)
                    holder.rightUnitImage.setBackgroundResource(R.drawable.unit_bg_horizontal_d)
                }
            } else {
                holder.numberText.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
                if (AppState.getInstance().isVertical) {
                    holder.leftUnitImage.setBackgroundResource(R.drawable.unit_bg_n)
                    holder.rightUnitImage.setBackgroundResource(R.drawable.unit_bg_n)
                } else {
                    holder.leftUnitImage.setBackgroundResource(R.drawable.unit_bg_horizontal_n)
                    holder.rightUnitImage.setBackgroundResource(R.drawable.unit_bg_horizontal_n)
                }
            }

            // visible, invisible 처리
            updateSlideVisibility(true, holder)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.listview_item_numberpicker_unit, null, false)
        return ItemViewHolder(itemView)
    }

    // intercepts every touch event of the list
    class TouchConsumingListener : RecyclerView.SimpleOnItemTouchListener() {
        /**
         * Returning true for every event routes the whole gesture to this listener's onTouchEvent.
         * While it is attached, the list neither scrolls nor delivers row clicks.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * There is no range check here. Every bound row is rebound, so the old and new selected rows
     * both restyle.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index

        notifyDataSetChanged() // re-render
    }

    fun getSelectedIndex() : Int {
        return selectedIndex
    }

    // onItemClickListener
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * The lateinit property already generates a JVM setter with this signature, so this function
     * gets another JVM name to avoid the clash.
     */
    @JvmName("setOnItemClickListener1")
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
