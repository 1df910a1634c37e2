/*
 * Turns a list of LOCINFO search results into list rows and routes a tapped row into the shared
 * DirectOrderTradeManager singleton. Each row is either a compact sub-entrance row or a full row
 * with title, address and an optional attached-building icon. Tapping a row stores the item in the
 * load or alight slot, depending on the manager's pageIndex, clears
 * TradeSearchChapter.lastSearchWord and fires navigator event 205. Tapping the building icon fills
 * the via slot and fires event 208. Callers that change list must call refresh so the rows are
 * rebuilt.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.struct.LOCINFO
import navigation.AppNavigator

class TradeResultAdapter(private val context: Context, val list: ArrayList<LOCINFO>) :
   BaseAdapter() {
    /**
     * Fetched once per adapter. Both click handlers write into this shared instance, so its
     * pageIndex at the moment of the tap decides which slot a row fills.
     */
    val tradeManager = DirectOrderTradeManager.getInstance()

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val item = list[position]
        // A new row is inflated and a fresh holder is filled on every call. The recycled view
        // argument is ignored, which is why the ViewHolder lint warning is suppressed.
        val holder = ViewHolder()
        var v: View? = null
        var inflater: LayoutInflater? = null
        inflater = LayoutInflater.from(context)
        v = inflater.inflate(R.layout.listview_item_trade_result, null) as View
        holder.mainPoiLayout = v.findViewById(R.id.fl_item_root)
        holder.rootLayout = v.findViewById(R.id.cl_main_poi)
        holder.subPoiLayout = v.findViewById(R.id.fl_sub_poi)
        holder.titleView = v.findViewById(R.id.tv_title)
        holder.addressView = v.findViewById(R.id.tv_address)
        holder.subBuildingIcon = v.findViewById(R.id.iv_sub_bulding)
        holder.subPoiTitle = v.findViewById(R.id.tv_subpoi_title)

        // Sub-entrance entries hide the main block entirely and show only their title in the sub
        // layout.
        if (item.m_bIsSubEntPoi) {
            (holder.subPoiTitle as TextView).setText(item.m_szLocTitle)
            (holder.subPoiLayout as FrameLayout).visibility = View.VISIBLE
            (holder.rootLayout as ConstraintLayout).visibility = View.GONE
        } else {
            (holder.titleView as TextView).setText(item.m_szLocTitle)
            (holder.addressView as TextView).setText(
                when {
                    // The address falls back in order: m_LCodeNm, then m_szHcodeAddress, then
                    // m_szLcodeAddress, even when that last one is empty. For example, with an
                    // empty m_LCodeNm and a non-empty m_szHcodeAddress, the latter is shown.
                    item.m_LCodeNm.length > 0 -> {
                        item.m_LCodeNm
                    }
                    item.m_szHcodeAddress.length > 0 -> {
                        item.m_szHcodeAddress
                    }
                    else -> {
                        item.m_szLcodeAddress
                    }
                }
            )
            (holder.rootLayout as ConstraintLayout).visibility = View.VISIBLE

            if (item.m_bAttatchedBuilding) {
                (holder.subBuildingIcon as ImageView).visibility = View.VISIBLE
            } else {
                (holder.subBuildingIcon as ImageView).visibility = View.GONE
            }

            (holder.subPoiLayout as FrameLayout).visibility = View.GONE
        }

        (holder.mainPoiLayout as FrameLayout).setOnClickListener {
            if (tradeManager.pageIndex == 0) {
                // A pageIndex of 0 fills loadLocInfo, and any other value fills alightLocInfo.
                tradeManager.loadLocInfo = item.Copy()
            } else {
                tradeManager.alightLocInfo = item.Copy()
            }

            TradeSearchChapter.lastSearchWord = ""
            AppNavigator.getInstance().handleEvent(205)
        }

        (holder.subBuildingIcon as ImageView).setOnClickListener {
           tradeManager.viaLocInfo = item.Copy()
            AppNavigator.getInstance().handleEvent(208)
        }

        return v
    }

    inner class ViewHolder {
        var mainPoiLayout: FrameLayout? = null
        var titleView: TextView? = null
        var addressView: TextView? = null
        var subBuildingIcon: ImageView? = null
        var subPoiTitle: TextView? = null
        var rootLayout: ConstraintLayout? = null
        var subPoiLayout: FrameLayout? = null
    }
}
