/*
 * Binds a list of LOCINFO places to rows of an Android list through a getView-style adapter built
 * on SingleSelectAdapter. Each inflated row keeps a ViewHolder in its tag, and getView fills it
 * with title, tag icon, phone, distance and either open-time or detail-description lines. Colours
 * come from a theme flag and the bottom layout from a detail-mode flag, both read once at
 * construction. The highlighted row follows the base class's selected position, and the map and
 * detail buttons of every row share one click listener, told apart by the position stored in their
 * tags.
 */
package kr.cyretro.atlantruck.truckservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import navigation.AppNavigator

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.struct.LOCINFO

/**
 * Holds the caller's ArrayList itself, not a copy, so entries added here or by the caller land in
 * the same list that getView reads.
 */
class TruckServiceCenterListAdapter(
    private val context: Context,
    private val infos: ArrayList<LOCINFO>,
    private val layoutId: Int,
    private val onClickListener: View.OnClickListener
) : SingleSelectAdapter() {
    private val appState = AppState.getInstance()
    /**
     * Read only once, when the adapter is created, so later rows keep this choice even if the
     * engine status changes; updateSelection instead rereads the status for each row. True picks
     * the tag_ and color_main1 resources, false the n_ prefixed drawables and fixed hex colours.
     */
    private val useLightTheme: Boolean = ServerConfig.getEngineStatus() == 1
    /**
     * Fixed at construction from the navigator's current state id; true selects the open-time
     * layout of the bottom lines, false the detail-description layout.
     */
    private val useDetailMode: Boolean =
        AppNavigator.getInstance().getCurrentStateId() == 102

    private fun setBrandLogo(locinfo: LOCINFO, imageView: ImageView) {
        // The fuel type of the current navigation mode decides which brand field is matched:
        // m_szGasBrand in this branch, m_szOilBrand in the other.
        if (MgrConfig.getInstance().naviMode.getFuelTypeByModeType(MgrConfig.getInstance().naviMode.getCurrType()) == 129) { //LPG
            if (locinfo.m_szGasBrand == "SKE" || locinfo.m_szGasBrand == "SKG") {
                imageView.setImageResource(R.drawable.logo_sk_lpg)
            } else if (locinfo.m_szGasBrand == "GSC") {
                imageView.setImageResource(R.drawable.logo_gs_lpg)
            } else if (locinfo.m_szGasBrand == "HDO") {
                imageView.setImageResource(R.drawable.logo_oilbank_lpg)
            } else if (locinfo.m_szGasBrand == "SOL") {
                imageView.setImageResource(R.drawable.logo_soil_lpg)
            } else if (locinfo.m_szGasBrand == "E1G") {
                imageView.setImageResource(R.drawable.recomm_logo_e1)
            } else if (locinfo.m_szGasBrand == "CNG") {
                imageView.setImageResource(R.drawable.recomm_logo_cng)
            } else if (RecommendOnRouteManager.instance.m_CategoryType == 5) {
                imageView.setImageResource(R.drawable.recomm_logo_lpg)
            } else {
                imageView.setImageResource(0)
            }
        } else {
            if (locinfo.m_szOilBrand == "SKE" || locinfo.m_szOilBrand == "SKG") {
                imageView.setImageResource(R.drawable.recomm_logo_sk)
            } else if (locinfo.m_szOilBrand == "GSC") {
                imageView.setImageResource(R.drawable.recomm_logo_gs)
            } else if (locinfo.m_szOilBrand == "HDO") {
                imageView.setImageResource(R.drawable.recomm_logo_hyundai)
            } else if (locinfo.m_szOilBrand == "SOL") {
                imageView.setImageResource(R.drawable.recomm_logo_soil)
            } else if (locinfo.m_szOilBrand == "NHO") {
                imageView.setImageResource(R.drawable.recomm_logo_nh)
            } else if (locinfo.m_szOilBrand == "NCO") {
                imageView.setImageResource(R.drawable.recomm_logo_nc)
            } else if (locinfo.m_szOilBrand == "RTO" || locinfo.m_szOilBrand == "RTX") {
                imageView.setImageResource(R.drawable.recomm_logo_altteul)
            } else if (RecommendOnRouteManager.instance.m_CategoryType == 5) {
                imageView.setImageResource(R.drawable.recomm_logo_etc)
            } else {
                imageView.setImageResource(0)
            }
        }
    }

    override fun getLocInfo(i: Int): LOCINFO {
        return infos[i]
    }

    /**
     * Appends to the shared list and notifies nothing, so the new row appears only after the
     * adapter is refreshed.
     */
    fun addInfo(info: LOCINFO) {
        infos.add(info)
    }

    /**
     * Returns the live list, so changes made through it alter what getView draws.
     */
    fun getInfos(): ArrayList<LOCINFO> {
        return infos
    }

    override fun getCount(): Int {
        // An empty list still reports one row, which getView draws with its contents layout
        // hidden; a list of three entries reports three.
        return if (infos.isEmpty()) 1 else infos.size
    }

    override fun getItem(i: Int): Any {
        return getLocInfo(i)
    }

    /**
     * Ids are simply positions, so they shift when entries are inserted before a row.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val rowView: View
        if (view == null) {
            // Inflating with a null parent skips the parent's layout params; the new ViewHolder
            // goes into the row's tag so reuse skips the findViewById lookups.
            rowView = LayoutInflater.from(context).inflate(layoutId, null as ViewGroup?)
            rowView.tag = ViewHolder(rowView)
        } else {
            rowView = view
        }
        val viewHolder = rowView.tag as ViewHolder
        // Each branch below sets visibility both ways, because a reused row still shows whatever
        // its previous position left visible.
        if (infos.size != 0) {
            val layoutsearch = infos[i]
            viewHolder.titleView.text = layoutsearch.m_szLocTitle
            if (layoutsearch.m_strOTCStr == null || layoutsearch.m_strOTCStr.length == 0) {
                viewHolder.tagView.setBackgroundResource(0)
                viewHolder.tagView.visibility = View.GONE
            } else {
                viewHolder.tagView.visibility = View.VISIBLE
                if (layoutsearch.m_strOTCStr != null) {
                    // Only the three known tag strings get an icon, in the light or n_ variant by
                    // theme; any other non-empty text hides the tag.
                    when (layoutsearch.m_strOTCStr) {
                        "추천" -> viewHolder.tagView.setImageResource(if (useLightTheme) R.drawable.tag_recomm else R.drawable.n_tag_recomm)
                        "최저가" -> viewHolder.tagView.setImageResource(if (useLightTheme) R.drawable.tag_lowest else R.drawable.n_tag_lowest)
                        "가까운" -> viewHolder.tagView.setImageResource(if (useLightTheme) R.drawable.tag_near else R.drawable.n_tag_near)
                        else -> viewHolder.tagView.visibility = View.GONE
                    }
                } else {
                    viewHolder.tagView.visibility = View.GONE
                }
            }
            // Only an exact empty string hides the phone line; any other value is shown.
            if (layoutsearch.m_szTelNum == "") {
                viewHolder.middleLayout.visibility = View.GONE
            } else {
                viewHolder.phoneView.text = layoutsearch.m_szTelNum
                viewHolder.middleLayout.visibility = View.VISIBLE
            }
            // spendTimeView may be absent from the inflated layout, so each use is guarded; in
            // this mode the split line follows whether the spend-time text is shown.
            if (useDetailMode) {
                // 다른 검색 업장 정보가 있을 때만 보이도록
                if (layoutsearch.m_strAddSpendTimeDesc == null || layoutsearch.m_strAddSpendTimeDesc.isEmpty()) {
                    if (viewHolder.spendTimeView != null) {
                        viewHolder.spendTimeView.visibility = View.GONE
                    }

                    viewHolder.splitLineView.visibility = View.GONE
                } else {
                    if (viewHolder.spendTimeView != null) {
                        viewHolder.spendTimeView.visibility = View.VISIBLE
                        viewHolder.spendTimeView.text =
                            layoutsearch.m_strAddSpendTimeDesc
                    }
                    if (viewHolder.spendTimeView != null) {
                        viewHolder.spendTimeView.setTextColor(
                            AtlanSmart.getColorRes(
                                if (useLightTheme) R.color.color_main1 else R.color.color_1c6ad3
                            )
                        )
                    }
                    viewHolder.splitLineView.visibility = View.VISIBLE
                }
            }

            // The distance line is always filled, in both modes, with its colour chosen by the
            // theme flag.
            viewHolder.distanceView.text = RouteTextFormatter.formatDistanceWithSpace(
                layoutsearch.m_nDistance
            )

            viewHolder.distanceView.setTextColor(
                AtlanSmart.getColorRes(
                    if (!useLightTheme)
                        R.color.color_1c6ad3
                    else
                        R.color.color_main1
                )
            )

            var isVisibleContents = true
            if (useDetailMode) {
                // The open-time string is split on spaces, for example "A B" puts A in isOpenView
                // and B in openTimeView; tokens after the second are dropped, and an empty or
                // single-token string yields one part, hiding both views.
                val openTimeParts = layoutsearch.m_openTime.split(" ")
                if (openTimeParts.size > 1) {
                    viewHolder.isOpenView.text = openTimeParts[0]
                    viewHolder.isOpenView.setTextColor(
                        AtlanSmart.getColorRes(
                            if (!useLightTheme) R.color.color_da4444 else R.color.color_point
                        )
                    )
                    viewHolder.isOpenView.visibility = View.VISIBLE

                    viewHolder.openTimeView.text = openTimeParts[1]
                    viewHolder.openTimeView.setTextColor(
                        AtlanSmart.getColorRes(
                            if (!useLightTheme)
                                R.color.color_545454
                            else
                                R.color.color_font4
                        )
                    )

                    viewHolder.openTimeView.visibility = View.VISIBLE
                } else {
                    viewHolder.isOpenView.visibility = View.GONE
                    viewHolder.openTimeView.visibility = View.GONE
                    isVisibleContents = false
                }

                // The lower bottom row may not exist in the layout; when it does, it is shown only
                // if the open time had at least two parts.
                viewHolder.bottomBottomLayout?.visibility =
                    if (isVisibleContents) View.VISIBLE else View.GONE

                viewHolder.contentsLayout.visibility = View.VISIBLE
            } else {
                // Outside detail mode the same two views show the detail description and the first
                // detail item instead of the open time.
                val isVisibleDesc: Boolean
                if (layoutsearch.m_DetailDesc.isNotEmpty()) {
                    viewHolder.isOpenView.text = layoutsearch.m_DetailDesc
                    viewHolder.isOpenView.setTextColor(
                        AtlanSmart.getColorRes(
                            if (!useLightTheme)
                                R.color.color_da4444
                            else
                                R.color.color_point
                        )
                    )

                    viewHolder.isOpenView.visibility = View.VISIBLE
                    isVisibleDesc = true
                } else {
                    viewHolder.isOpenView.visibility = View.GONE
                    isVisibleDesc = false
                }

                // 상세 항목이 없으면 설명 표시 여부를 따름
                if (layoutsearch.m_DetailItemCnt > 0) {
                    // Only the first detail item is shown, however many m_DetailItemCnt reports.
                    viewHolder.openTimeView.text = layoutsearch.m_DetailItem[0]
                    viewHolder.openTimeView.setTextColor(
                        AtlanSmart.getColorRes(
                            if (!useLightTheme)
                                R.color.color_545454
                            else
                                R.color.color_font4
                        )
                    )

                    viewHolder.openTimeView.visibility = View.VISIBLE
                } else {
                    viewHolder.openTimeView.visibility = View.GONE
                    isVisibleContents = isVisibleDesc
                }

                // Worked case: an empty description with zero items sets isVisibleContents false
                // and hides the split line; with any detail item it stays true, even when the
                // description is empty.
                if (isVisibleContents) {
                    viewHolder.splitLineView.visibility = View.VISIBLE
                } else {
                    viewHolder.splitLineView.visibility = View.GONE
                }

                viewHolder.contentsLayout.visibility =  View.VISIBLE
            }
        } else {
            // This is the single placeholder row that getCount reports for an empty list; only the
            // contents layout is hidden, and the selection and buttons below are still set up.
            viewHolder.contentsLayout.visibility = View.GONE
        }

        // Runs for every row, including the placeholder, so the highlight tracks the current
        // selected position on reuse.
        updateSelection(viewHolder, i)

        viewHolder.mapButton.visibility = View.VISIBLE
        // Both buttons store the row position in their tag and get the same listener, so the
        // clicked view and its tag are what distinguish a map click from a detail click and one
        // row from another.
        viewHolder.mapButton.tag = i
        viewHolder.mapButton.setOnClickListener(onClickListener)
        viewHolder.detailButton.tag = i
        viewHolder.detailButton.setOnClickListener(onClickListener)

        // Refreshed on every bind, so a reused holder reports its current position rather than the
        // one it was created for.
        viewHolder.listPosition = i

        return rowView
    }

    /**
     * Built once per inflated row; the two nullable fields let one holder serve layouts that lack
     * the spend-time view or the lower bottom row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.listView_root_layout)
        val contentsLayout: RelativeLayout = itemView.findViewById(R.id.listView_contents_layout)
        val topLayout: ConstraintLayout = itemView.findViewById(R.id.listView_top_layout)
        val titleView: TextView = itemView.findViewById(R.id.listView_top_tv_title)
        val tagView: ImageView = itemView.findViewById(R.id.listView_top_tag)
        val middleLayout: LinearLayout = itemView.findViewById(R.id.listView_middle_layout)
        val phoneView: TextView = itemView.findViewById(R.id.listView_middle_tv_phone)
        val bottomLayout: LinearLayout = itemView.findViewById(R.id.listView_bottom_layout)
        val spendTimeView: TextView? = itemView.findViewById(R.id.listView_bottom_tv_spendTime)
        val distanceView: TextView = itemView.findViewById(R.id.listView_bottom_tv_distance)
        val splitLineView: ImageView = itemView.findViewById(R.id.listView_bottom_iv_split_line)
        val isOpenView: TextView = itemView.findViewById(R.id.listView_bottom_tv_isOpen)
        val openTimeView: TextView = itemView.findViewById(R.id.listView_bottom_tv_openTime)
        val bottomBottomLayout: LinearLayout? = itemView.findViewById(R.id.listView_bottom_bottom)
        val mapButton: ImageView = itemView.findViewById(R.id.listView_btn_map)
        val detailButton: ImageView = itemView.findViewById(R.id.listView_btn_detail)
        var listPosition: Int = 0
    }

    /**
     * Backgrounds change only while appState reports not selectable: the selected position gets
     * the themed highlight and every other row is cleared with resource 0. While selectable, the
     * background is left as it was.
     */
    private fun updateSelection(viewHolder: ViewHolder, i: Int) {
        if (!appState.isSelectable) {
            if (i == getSelectedPosition()) {
                if (ServerConfig.getEngineStatus() == 1) {
                    viewHolder.rootLayout.setBackgroundResource(R.drawable.list_select_bg)
                } else {
                    viewHolder.rootLayout.setBackgroundResource(R.drawable.n_list_select_bg)
                }
            } else {
                viewHolder.rootLayout.setBackgroundResource(0)
            }
        }
    }

    /**
     * These accessors return the constructor arguments unchanged.
     */
    fun getContext(): Context {
        return context
    }

    fun getLayoutId(): Int {
        return layoutId
    }

    fun getOnClickListener(): View.OnClickListener {
        return onClickListener
    }
}
