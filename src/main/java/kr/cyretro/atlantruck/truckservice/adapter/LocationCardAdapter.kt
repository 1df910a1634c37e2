/*
 * Builds the bottom location cards of a ViewPager, one page per LOCINFO, or a single "no item"
 * page when the list is empty. The constructor captures the item list, the layout id, a shared
 * click listener, the day/night flag and a showOpenTime flag from the navigator's current state
 * id. instantiateItem inflates a card, binds it through CardViewHolder, and chooses between two
 * bottom-row modes from showOpenTime. It then records the card in views until destroyItem removes
 * it. Because getItemPosition always returns POSITION_NONE, every notifyDataSetChanged rebuilds
 * all live cards from items.
 */
package kr.cyretro.atlantruck.truckservice.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import navigation.AppNavigator

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.struct.LOCINFO

/**
 * LocationCardAdapter - 하단 위치 카드 뷰페이저 어댑터
 *
 * - 카드 항목: OTC 태그, 위치명, 전화번호, 시간, 거리, 영업 상태, 클릭 버튼
 */
class LocationCardAdapter(
    m_Context: Context,
    infos: ArrayList<LOCINFO>,
    layoutID: Int,
    onClick: View.OnClickListener
) : PagerAdapter() {

    /**
     * This holds the same list reference as the constructor argument. Changes the caller makes to
     * that list show up here only after the pager rebuilds its pages.
     */
    val items = infos
    val layoutId = layoutID
    val clickListener = onClick

    /**
     * The inflater is created once from the constructor context and reused for every card in
     * instantiateItem.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(m_Context)
    /**
     * This is read once at construction, so the text colours chosen from it do not follow later
     * day/night switches until a new adapter is made.
     */
    private val isDayMode = ServerConfig.getDayNightMode() == 1
    /**
     * This is sampled once from the navigator state when the adapter is built. It selects which
     * bottom-row layout every card uses: opening hours and spend time, or detail description and
     * first detail item.
     */
    private val showOpenTime = AppNavigator.getInstance().getCurrentStateId() == 102
    /**
     * This maps a page position to its currently attached card. instantiateItem fills it and
     * destroyItem clears it, so it holds only the pages the ViewPager keeps alive.
     */
    var views: SparseArray<View> = SparseArray()

    /**
     * 브랜드 로고 설정 (주유소, 충전소 등)
     */
    private fun setBrandLogo(locinfo: LOCINFO, view: ImageView) {
        // If the current navi mode's fuel type equals 129, the logo comes from the gas brand
        // field. Otherwise it comes from the oil brand field. An unknown code shows a generic logo
        // when the route category type is 5, and otherwise sets resource 0, which leaves the
        // ImageView without an image.
        if (MgrConfig.getInstance().naviMode.getFuelTypeByModeType(
                MgrConfig.getInstance().naviMode.currType
            ) == 129
        ) {
            // LPG
            if (locinfo.m_szGasBrand == "SKE" || locinfo.m_szGasBrand == "SKG") {
                view.setImageResource(R.drawable.logo_sk_lpg)
            } else if (locinfo.m_szGasBrand == "GSC") {
                view.setImageResource(R.drawable.logo_gs_lpg)
            } else if (locinfo.m_szGasBrand == "HDO") {
                view.setImageResource(R.drawable.logo_oilbank_lpg)
            } else if (locinfo.m_szGasBrand == "SOL") {
                view.setImageResource(R.drawable.logo_soil_lpg)
            } else if (locinfo.m_szGasBrand == "E1G") {
                view.setImageResource((R.drawable.recomm_logo_e1))
            } else if (locinfo.m_szGasBrand == "CNG") {
                view.setImageResource((R.drawable.recomm_logo_cng))
            } else {
                // This fallback covers a gas brand code that matched none of the cases above,
                // including an empty code.
                if (RecommendOnRouteManager.instance.m_CategoryType == 5) {
                    view.setImageResource(R.drawable.recomm_logo_lpg)
                } else {
                    view.setImageResource(0)
                }
            }
        } else {
            if (locinfo.m_szOilBrand == "SKE" || locinfo.m_szOilBrand == "SKG") {
                view.setImageResource(R.drawable.recomm_logo_sk)
            } else if (locinfo.m_szOilBrand == "GSC") {
                view.setImageResource(R.drawable.recomm_logo_gs)
            } else if (locinfo.m_szOilBrand == "HDO") {
                view.setImageResource(R.drawable.recomm_logo_hyundai)
            } else if (locinfo.m_szOilBrand == "SOL") {
                view.setImageResource(R.drawable.recomm_logo_soil)
            } else if (locinfo.m_szOilBrand == "NHO") {
                view.setImageResource(R.drawable.recomm_logo_nh)
            } else if (locinfo.m_szOilBrand == "NCO") {
                view.setImageResource(R.drawable.recomm_logo_nc)
            } else if (locinfo.m_szOilBrand == "RTO" || locinfo.m_szOilBrand == "RTX") {
                view.setImageResource(R.drawable.recomm_logo_altteul)
            } else {
                // This is the oil-brand fallback and follows the same category-type rule as the
                // gas-brand branch.
                if (RecommendOnRouteManager.instance.m_CategoryType == 5) {
                    view.setImageResource(R.drawable.recomm_logo_etc)
                } else {
                    view.setImageResource(0)
                }
            }
        }
    }

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        // The object is the card view returned by instantiateItem, so this cast holds for objects
        // produced by this adapter.
        val view = `object` as View
        (container as ViewPager).removeView(view)
        // Dropping the entry keeps views in step with the pages the ViewPager still holds.
        views.remove(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
        // cards, so edited items and the empty-to-filled switch are redrawn.
        return POSITION_NONE
    }

    override fun getCount(): Int {
        // An empty list still yields one page, so the pager can show the "no item" card. For
        // example, 0 items gives 1 page and 4 items give 4 pages.
        return if (items.isEmpty()) 1 else items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The view itself serves as the page key, which matches what instantiateItem returns.
        return `object` === view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        lateinit var cardView: View
        // attachToRoot is false because the ViewPager adds the card itself further down with
        // container.addView.
        cardView = inflater.inflate(layoutId, container, false)

        val holder = CardViewHolder(cardView)

        // An empty list means position is 0. Only the placeholder layout is shown, and the detail
        // button is hidden so there is nothing to click.
        if (items.isEmpty()) {
            holder.noItemLayout.visibility = View.VISIBLE
            holder.contentsLayout.visibility = View.GONE
            holder.detailButton.visibility = View.GONE
        } else {
            // position is always below items.size here, because getCount equals items.size
            // whenever the list is not empty.
            items[position].let { locInfo ->
                holder.noItemLayout.visibility = View.GONE
                holder.contentsLayout.visibility = View.VISIBLE

                // 위치 제목 설정
                holder.topTitle.text = locInfo.m_szLocTitle

                // OTC 태그 설정
                if (!locInfo.m_strOTCStr.isNullOrEmpty()) {
                    holder.topTag.visibility = View.VISIBLE
                    // Only the three known OTC strings get a tag image, picked for day or night.
                    // Any other non-empty value hides the tag.
                    when (locInfo.m_strOTCStr) {
                        "추천" -> holder.topTag.setImageResource(if (isDayMode) R.drawable.tag_recomm else R.drawable.n_tag_recomm)
                        "최저가" -> holder.topTag.setImageResource(if (isDayMode) R.drawable.tag_lowest else R.drawable.n_tag_lowest)
                        "가까운" -> holder.topTag.setImageResource(if (isDayMode) R.drawable.tag_near else R.drawable.n_tag_near)
                        else -> holder.topTag.visibility = View.GONE
                    }
                } else {
                    // This clears any background on the tag as well as hiding it when there is no
                    // OTC string.
                    holder.topTag.setBackgroundResource(0)
                    holder.topTag.visibility = View.GONE
                }

                // 전화번호 설정
                if (locInfo.m_szTelNum == "") {
                    // An empty phone number hides the whole middle row rather than showing a blank
                    // number.
                    holder.middleLayout.visibility = View.GONE
                } else {
                    holder.phoneText.text = locInfo.m_szTelNum
                    holder.middleLayout.visibility = View.VISIBLE
                }

                // 추가 소요 시간 표시
                if (showOpenTime) {
                    // When the spend-time description is empty, both the text and the divider
                    // after it are hidden. When showOpenTime is false, this block is skipped and
                    // the layout's own visibility stands.
                    if (!locInfo.m_strAddSpendTimeDesc.isNullOrEmpty()) {
                        holder.let {
                            it.spendTimeText?.text = locInfo.m_strAddSpendTimeDesc
                            it.spendTimeText?.setTextColor(
                                AtlanSmart.getColorRes(
                                    if (isDayMode)
                                        R.color.color_main1
                                    else
                                        R.color.color_1c6ad3
                                )
                            )
                            it.splitLine.visibility = View.VISIBLE
                        }
                    } else {
                        holder.let {
                            it.spendTimeText?.visibility = View.GONE
                            it.splitLine.visibility = View.GONE
                        }
                    }
                }
                // 거리 설정
                holder.distanceText.text = RouteTextFormatter.formatDistanceWithSpace(locInfo.m_nDistance)
                holder.distanceText.setTextColor(
                    AtlanSmart.getColorRes(
                        if (isDayMode)
                            R.color.color_main1
                        else
                            R.color.color_1c6ad3
                    )
                )

                // 영업 상태 또는 상세 정보 표시
                if (showOpenTime) {
                    // m_openTime is split on single spaces. For example, "영업중 09:00~18:00" gives
                    // the status "영업중" and the time "09:00~18:00". Any tokens after the second are
                    // ignored.
                    val aTimes = locInfo.m_openTime.split(" ")
                    var bShowBox: Boolean = true
                    // A value without a space, including an empty string, splits into one token.
                    // Both texts are then hidden and the footer box is collapsed.
                    if (aTimes.size > 1) {
                        holder.openStatusText.text = aTimes[0]
                        holder.openStatusText.setTextColor(
                            AtlanSmart.getColorRes(
                                if (isDayMode)
                                    R.color.color_point
                                else
                                    R.color.color_da4444
                            )
                        )
                        holder.openStatusText.visibility = View.VISIBLE
                        holder.openTimeText.text = aTimes[1]
                        holder.openTimeText.setTextColor(
                            AtlanSmart.getColorRes(
                                if (isDayMode)
                                    R.color.color_font4
                                else
                                    R.color.color_545454
                            )
                        )
                        holder.openTimeText.visibility = View.VISIBLE
                    } else {
                        holder.openStatusText.visibility = View.GONE
                        holder.openTimeText.visibility = View.GONE

                        bShowBox = false
                    }
                    // The footer uses a safe call because some card layouts may not contain it.
                    holder.let { it.bottomFooterLayout?.visibility = if( bShowBox ) View.VISIBLE else View.GONE }
                } else {
                    var bShowBox: Boolean = false
                    // With showOpenTime off, the status slot shows the detail description and the
                    // time slot shows the first detail item. bShowBox turns true if either one is
                    // shown.
                    if (locInfo.m_DetailDesc.isNotEmpty()) {
                        holder.openStatusText.text = locInfo.m_DetailDesc
                        holder.openStatusText.setTextColor(
                            AtlanSmart.getColorRes(
                                if (isDayMode)
                                    R.color.color_point
                                else
                                    R.color.color_da4444
                            )
                        )
                        holder.openStatusText.visibility = View.VISIBLE
                        bShowBox = true
                    } else {
                        holder.openStatusText.visibility = View.GONE
                    }

                    // Only m_DetailItem[0] is read, and only when the count is positive. For
                    // example, an empty description with a count of 2 shows item 0 and the
                    // divider.
                    if (locInfo.m_DetailItemCnt > 0) {
                        holder.let {
                            it.openTimeText.text = locInfo.m_DetailItem[0]
                            it.openTimeText.setTextColor(
                                AtlanSmart.getColorRes(
                                    if (isDayMode)
                                        R.color.color_font4
                                    else
                                        R.color.color_545454
                                )
                            )
                            it.openTimeText.visibility = View.VISIBLE
                            bShowBox = true
                        }
                    } else {
                        holder.openTimeText.visibility = View.GONE
                    }

                    // The divider appears only when at least one of the two detail texts is
                    // visible.
                    if( bShowBox == true ) {
                        holder.let { it.splitLine.visibility = View.VISIBLE }
                    }else {
                        holder.let { it.splitLine.visibility = View.GONE }
                    }
                    holder.let { it.contentsLayout.visibility = View.VISIBLE }
                }

                // 상세 버튼 클릭 리스너
                holder.detailButton.setOnClickListener(clickListener)
                holder.detailButton.visibility = View.VISIBLE
                // The position is stored on the button, so the single shared click listener can
                // tell which card was tapped.
                holder.detailButton.tag = position
            }
        }
        // This reads the mode again instead of using isDayMode, and compares it with 0. Value 0
        // gives the night background, and any other value gives the day background.
        if( ServerConfig.getDayNightMode() == 0 ) {
            holder.rootLayout.setBackgroundResource(R.drawable.n_map_card_bg)
        }else {
            holder.rootLayout.setBackgroundResource(R.drawable.map_card_bg)
        }

        container.addView(cardView)
        views.put(position, cardView)
        // The tag is a per-position string. For example, position 3 gets "CardViewPosition3".
        cardView.setTag("CardViewPosition$position")

        return cardView
    }

    /**
     * The ViewHolder base is used only to look up each card's child views once. Non-null fields
     * throw while the holder is built if the inflated layout lacks that id.
     */
    private class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.cardView_root_layout)
        val noItemLayout: RelativeLayout = itemView.findViewById(R.id.cardView_no_item_layout)
        val noItemText: TextView = itemView.findViewById(R.id.cardView_no_item_txt)
        val contentsLayout: RelativeLayout = itemView.findViewById(R.id.cardView_contents_layout)

        val topLayout: ConstraintLayout = itemView.findViewById(R.id.cardView_top_layout)
        val topTitle: TextView = itemView.findViewById(R.id.cardView_top_tv_title)
        val topTag: ImageView = itemView.findViewById(R.id.cardView_top_tag)

        val middleLayout: LinearLayout = itemView.findViewById(R.id.cardView_middle_layout)
        val phoneText: TextView = itemView.findViewById(R.id.cardView_middle_tv_phone)

        val bottomLayout: LinearLayout = itemView.findViewById(R.id.cardView_bottom_layout)
        // 추가 소요 시간 표시
        val spendTimeText: TextView? = itemView.findViewById(R.id.cardView_bottom_tv_spendTime)
        val distanceText: TextView = itemView.findViewById(R.id.cardView_bottom_tv_distance)
        val splitLine: ImageView = itemView.findViewById(R.id.cardView_bottom_iv_split_line)
        val openStatusText: TextView = itemView.findViewById(R.id.cardView_bottom_tv_isOpen)
        val openTimeText: TextView = itemView.findViewById(R.id.cardView_bottom_tv_openTime)
        /**
         * This is nullable for the same reason, since only some card layouts have a bottom footer.
         */
        val bottomFooterLayout: LinearLayout? = itemView.findViewById(R.id.cardView_bottom_bottom)

        // 상세정보 버튼
        val detailButton: ImageView = itemView.findViewById(R.id.cardView_btn_detail)
    }
}
