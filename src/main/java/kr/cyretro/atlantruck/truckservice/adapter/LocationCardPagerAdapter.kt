/*
 * Builds a ViewPager of cards, one per LOCINFO entry, that show a station's brand logo, fuel
 * price, tag, name, distance and service badges. A single placeholder card is shown when the list
 * is empty. Each time the pager asks for a page, instantiateItem inflates the given layout, fills
 * it through a CardViewHolder and records it in views by position; destroyItem removes it again.
 * Day/night styling and the custom-mode extras are read once when the adapter is built. Fuel type
 * is read from MgrConfig on every page, so a card matches the fuel setting in force when it was
 * created.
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

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import java.util.ArrayList

import navigation.AppNavigator

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.struct.LOCINFO

/**
 * The detail button on each card uses clickListener, and the button's tag holds the card's
 * position so the listener can look up infos. layoutId may be a layout that lacks the optional
 * spend-time and bottom-bottom views.
 */
class LocationCardPagerAdapter(
    context: Context,
    val infos: ArrayList<LOCINFO>,
    val layoutId: Int,
    val clickListener: View.OnClickListener
) : PagerAdapter() {


    private val inflater = LayoutInflater.from(context)
    /**
     * Holds only the pages that are currently attached, keyed by position. Pages are added in
     * instantiateItem and removed in destroyItem.
     */
    var views = SparseArray<View>()
    /**
     * Read once at construction. A later change of engine status only shows on cards after a new
     * adapter is created.
     */
    private val isDayMode = ServerConfig.getEngineStatus() == 1
    /**
     * Also fixed at construction. It decides whether spend time and the bottom-bottom row are
     * filled in.
     */
    private val isCustomMode = AppNavigator.getInstance().getCurrentStateId() == 102

    /**
     * With fuel type 0x81 the logo comes from m_szGasBrand and the lpg logo set; any other type
     * uses m_szOilBrand. For example, "GSC" gives logo_gs_lpg in the first case and recomm_logo_gs
     * in the second. An unmatched or null code falls back to the generic logo, since Kotlin == on
     * a nullable String does not throw.
     */
    private fun setBrandLogo(info: LOCINFO, imageView: ImageView) {
        if (MgrConfig.getInstance().naviMode.getFuelTypeByModeType(MgrConfig.getInstance().naviMode.getCurrType()) == 0x81) {
            if (info.m_szGasBrand == "SKE" || info.m_szGasBrand == "SKG") imageView.setImageResource(R.drawable.logo_sk_lpg)
            else if (info.m_szGasBrand == "GSC") imageView.setImageResource(R.drawable.logo_gs_lpg)
            else if (info.m_szGasBrand == "HDO") imageView.setImageResource(R.drawable.logo_oilbank_lpg)
            else if (info.m_szGasBrand == "SOL") imageView.setImageResource(R.drawable.logo_soil_lpg)
            else if (info.m_szGasBrand == "E1G") imageView.setImageResource(R.drawable.recomm_logo_e1)
            else if (info.m_szGasBrand == "CNG") imageView.setImageResource(R.drawable.recomm_logo_cng)
            else imageView.setImageResource(R.drawable.recomm_logo_lpg)
        } else {
            if (info.m_szOilBrand == "SKE" || info.m_szOilBrand == "SKG") imageView.setImageResource(R.drawable.recomm_logo_sk)
            else if (info.m_szOilBrand == "GSC") imageView.setImageResource(R.drawable.recomm_logo_gs)
            else if (info.m_szOilBrand == "HDO") imageView.setImageResource(R.drawable.recomm_logo_hyundai)
            else if (info.m_szOilBrand == "SOL") imageView.setImageResource(R.drawable.recomm_logo_soil)
            else if (info.m_szOilBrand == "NHO") imageView.setImageResource(R.drawable.recomm_logo_nh)
            else if (info.m_szOilBrand == "NCO") imageView.setImageResource(R.drawable.recomm_logo_nc)
            else if (info.m_szOilBrand == "RTO" || info.m_szOilBrand == "RTX") imageView.setImageResource(R.drawable.recomm_logo_altteul)
            else imageView.setImageResource(R.drawable.recomm_logo_etc)
        }
    }


    /**
     * instantiateItem returns the inflated view itself as the page key, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` === view
    }

    /**
     * The container is cast to ViewPager, so this adapter only works when attached to one. The
     * entry in views is dropped so that the array never points at a detached page.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
        views.remove(position)
    }

    /**
     * An empty list still reports one page, so the pager can show the no-item card.
     * instantiateItem then reaches its else branch and never indexes infos.
     */
    override fun getCount(): Int {
        return if (infos.isEmpty()) 1 else infos.size
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so cards always
     * reflect the current contents of infos.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }


    /**
     * The page is filled before it is added to the container, and then it is registered in views.
     * With a non-empty list, position must be below infos.size.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        val view = inflater.inflate(layoutId, container, false)
        val viewHolder = CardViewHolder(view)
        if (!infos.isEmpty()) {
            val info = infos[position]
            viewHolder.noItemLayout.visibility = View.GONE
            viewHolder.contentsLayout.visibility = View.VISIBLE
            // 브랜드 로고

            setBrandLogo(info, viewHolder.logoImage)

            // Has no else branch. A fuel type other than 1, 2 or 0x81 leaves the price text and
            // label as the inflated layout defines them.
            when (MgrConfig.getInstance().naviMode.getFuelTypeByModeType(MgrConfig.getInstance().naviMode.getCurrType())) {
                1 -> {
                    viewHolder.priceText.text = AppState.getInstance().formatPrice(info.m_szGasolinePrice)
                    viewHolder.gasTypeText.setBackgroundResource(R.drawable.icon_gasoline_bg)
                    viewHolder.gasTypeText.setText(R.string.gasoline_text)
                }
                2 -> {
                    viewHolder.priceText.text = AppState.getInstance().formatPrice(info.m_szDieselPrice)
                    viewHolder.gasTypeText.setBackgroundResource(R.drawable.icon_diesel_bg)
                    viewHolder.gasTypeText.setText(R.string.diesel_text)
                }
                0x81 -> {
                    viewHolder.priceText.text = AppState.getInstance().formatPrice(info.m_szLpgPrice)
                    viewHolder.gasTypeText.setBackgroundResource(R.drawable.icon_lpg_bg)
                    viewHolder.gasTypeText.setText(R.string.lpg_text)
                }
            }

            // If the formatted price is exactly "0" or empty, the price and its unit are hidden
            // and the no-price label is shown. For example, a station with no diesel price in
            // diesel mode shows the no-price label if formatPrice returns "0" or "".
            when (viewHolder.priceText.text.toString() == "0" || viewHolder.priceText.text.toString() == "") {
                false -> {
                    viewHolder.priceText.visibility = View.VISIBLE
                    viewHolder.priceUnitText.visibility = View.VISIBLE
                    viewHolder.noPriceText.visibility = View.GONE
                }
                else -> {
                    viewHolder.priceText.visibility = View.GONE
                    viewHolder.priceUnitText.visibility = View.GONE
                    viewHolder.noPriceText.visibility = View.VISIBLE
                }
            }

            // A null or empty tag string hides the tag. A non-empty string that matches none of
            // the three known labels also hides it. Each known label picks a day or night
            // drawable.
            info.m_strOTCStr?.let {
                if (!it.isEmpty()) {
                    viewHolder.topTag.visibility = View.VISIBLE
                    when (info.m_strOTCStr) {
                        "최저가" -> {
                            viewHolder.topTag.setImageResource(if (isDayMode) R.drawable.tag_lowest else R.drawable.n_tag_lowest)
                        }
                        "추천" -> {
                            viewHolder.topTag.setImageResource(if (isDayMode) R.drawable.tag_recomm else R.drawable.n_tag_recomm)
                        }
                        "가까운" -> {
                            viewHolder.topTag.setImageResource(if (isDayMode) R.drawable.tag_near else R.drawable.n_tag_near)
                        }
                        else -> viewHolder.topTag.visibility = View.GONE
                    }
                } else {
                    // Clears any background before hiding the tag.
                    viewHolder.topTag.setBackgroundResource(0)
                    viewHolder.topTag.visibility = View.GONE
                }
            } ?: run {
                viewHolder.topTag.setBackgroundResource(0)
                viewHolder.topTag.visibility = View.GONE
            }


            viewHolder.titleText.text = info.m_szLocTitle

            viewHolder.titleText.setTextColor(AtlanSmart.getColorRes(if (isDayMode) R.color.color_font4 else R.color.color_545454))
            // The spend-time view is nullable because some layouts passed as layoutId do not
            // contain it. Without custom mode the field keeps its layout default.
            if (isCustomMode) {
                viewHolder.spendTimeText?.let {
                    it.text = info.m_strAddSpendTimeDesc
                }
                viewHolder.spendTimeText?.let {
                    it.setTextColor(AtlanSmart.getColorRes(if (isDayMode) R.color.color_main1 else R.color.color_1c6ad3))
                }
            }

            // 거리
            viewHolder.distanceText.text = RouteTextFormatter.formatDistanceWithSpace((info.m_nDistance))
            // Distance uses the main colour by day and a fixed blue at night.
            viewHolder.distanceText.setTextColor((
                    AtlanSmart.getColorRes(when (isDayMode) {
                        false -> R.color.color_1c6ad3
                        else -> R.color.color_main1
                    })))

            // 우대/셀프/정비소
            var isOtc = false
            // isOtc becomes true if any of the preferential, self-service or maintenance badges is
            // shown. The split line and the bottom-bottom row depend on it.
            if (info.m_szTruckPreferential == "Y") {
                viewHolder.preferentialText.setBackgroundResource((if (isDayMode) R.drawable.preferential_bg else R.drawable.n_preferential_bg))
                viewHolder.preferentialText.setTextColor(AtlanSmart.getColorRes(if (isDayMode) R.color.color_e97f02 else R.color.color_da7100))
                viewHolder.preferentialText.visibility = View.VISIBLE
                isOtc = true
            } else {
                viewHolder.preferentialText.visibility = View.GONE
            }

            if (info.m_szSelfStatus == "Y") {
                viewHolder.selfIcon.setImageResource(if (isDayMode) R.drawable.icon_self else R.drawable.n_icon_self)
                viewHolder.selfIcon.visibility = View.VISIBLE
                isOtc = true
            } else viewHolder.selfIcon.visibility = View.GONE

            if (info.m_bMaintenance) {
                viewHolder.carFixLayout.setBackgroundResource(if (isDayMode) R.drawable.car_fix_bg else R.drawable.n_car_fix_bg)
                viewHolder.carFixText.setTextColor(AtlanSmart.getColorRes(if (isDayMode) R.color.color_545454 else R.color.color_333333))
                viewHolder.carFixLayout.visibility = View.VISIBLE
                isOtc = true
            } else {
                viewHolder.carFixLayout.visibility = View.GONE
            }

            // The split line is shown in custom mode, or whenever at least one badge is visible.
            if (isCustomMode || isOtc) viewHolder.splitLine.visibility = View.VISIBLE else viewHolder.splitLine.visibility = View.GONE
            // In custom mode the bottom-bottom row appears only when a badge is present. Outside
            // custom mode it keeps its layout default.
            if (isCustomMode) viewHolder.bottomBottomLayout?.let { view -> if (isOtc) view.visibility = View.VISIBLE else view.visibility = View.GONE }

            // The tag is an Int position. clickListener reads it to find the chosen entry in
            // infos.
            viewHolder.detailButton.setOnClickListener(clickListener)
            viewHolder.detailButton.visibility = View.VISIBLE
            viewHolder.detailButton.tag = position
        } else {
            // Placeholder card: the content is hidden and the detail button is hidden too, so no
            // click can reach a missing entry.
            viewHolder.noItemLayout.visibility = View.VISIBLE
            viewHolder.contentsLayout.visibility = View.GONE
            viewHolder.detailButton.visibility = View.GONE
        }

        // Here the engine status is read fresh, not taken from isDayMode. Status 0 gets the night
        // background and any other value gets the day one.
        if (ServerConfig.getEngineStatus() == 0) {
            viewHolder.rootLayout.setBackgroundResource(R.drawable.n_map_card_bg)
        } else {
            viewHolder.rootLayout.setBackgroundResource(R.drawable.map_card_bg)
        }

        container.addView(view)
        // The string tag, for example "CardViewPosition3" for the fourth card, lets callers find a
        // card with findViewWithTag. The detail button keeps its own Int tag.
        view.tag = "CardViewPosition$position"
        views.put(position, view)

        return view
    }

    /**
     * Subclasses RecyclerView.ViewHolder only to hold the looked-up views. It is built fresh for
     * each page and not stored.
     */
    private class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.cardView_root_layout)
        val noItemLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.cardView_no_item_layout)
        val contentsLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.cardView_contents_layout)

        // Top Layout
        val topLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.cardView_top_layout)
        val logoImage: ImageView = itemView.findViewById<ImageView>(R.id.cardView_top_iv_logo)
        val gasTypeText: TextView = itemView.findViewById<TextView>(R.id.cardView_top_tv_gas_type)
        val priceText: TextView = itemView.findViewById<TextView>(R.id.cardView_top_tv_price)
        val priceUnitText: TextView = itemView.findViewById<TextView>(R.id.cardView_top_tv_price_unit)
        val noPriceText: TextView = itemView.findViewById<TextView>(R.id.cardView_top_tv_no_price)

        // Middle Layout
        val middleLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.cardView_middle_layout)
        val titleText: TextView = itemView.findViewById<TextView>(R.id.cardView_middle_tv_title)

        // Bottom Layout
        val bottomLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.cardView_bottom_layout)
        /**
         * Both nullable fields come from views that exist only in some card layouts. Callers reach
         * them through safe calls.
         */
        val bottomBottomLayout: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.cardView_bottom_bottom)
        val spendTimeText: TextView? = itemView.findViewById<TextView>(R.id.cardView_bottom_tv_spendTime)
        val distanceText: TextView = itemView.findViewById<TextView>(R.id.cardView_bottom_tv_distance)
        val splitLine: ImageView = itemView.findViewById<ImageView>(R.id.cardView_bottom_iv_split_line)
        val preferentialText: TextView = itemView.findViewById<TextView>(R.id.cardView_bottom_tv_preferential)
        val selfIcon: ImageView = itemView.findViewById<ImageView>(R.id.cardView_bottom_iv_self)
        val carFixLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.cardView_bottom_ll_carfix)
        val carFixText: TextView = itemView.findViewById<TextView>(R.id.cardView_bottom_tv_carfix)
        val detailButton: ImageView = itemView.findViewById<ImageView>(R.id.cardView_btn_detail)

        val topTag: ImageView = itemView.findViewById<ImageView>(R.id.cardView_top_tag)


    }

}
