/*
 * Binds a list of LOCINFO station records to row views through an adapter built on
 * SingleSelectAdapter, using its getCount, getItem and getView contract. getView inflates or
 * reuses a row, keeps its child views in a SubActivityViewHolder stored in the view tag, and then
 * fills in the price, brand logo, tag image, title, distance and bottom icons from the record,
 * choosing day or night resources. The fuel type of MgrConfig's current navi mode picks which
 * price field and which logo set apply. The map and detail buttons share one click listener and
 * carry the row position in their tags.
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

import androidx.recyclerview.widget.RecyclerView

import navigation.AppNavigator

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.struct.LOCINFO

/**
 * locInfos is kept by reference, so addInfo and getInfos work on the caller's own list. A caller
 * that adds items must refresh the adapter itself, because nothing here notifies the list view.
 */
class TruckServiceGasListViewAdapter(
    private val context: Context,
    private val locInfos: ArrayList<LOCINFO>,
    private val layoutId: Int,
    private val clickListener: View.OnClickListener
) : SingleSelectAdapter() {

    private val dataManager = AppState.getInstance()
    /**
     * Read once at construction, so a later change in engine status does not reach rows bound by
     * this adapter. Status 1 selects the day drawables and colours, and any other value selects
     * the n_ (night) set. updateSelection does not use this field and rereads the status on every
     * bind.
     */
    private val isDayMode: Boolean = ServerConfig.getEngineStatus() == 1
    /**
     * Also fixed at construction: when the navigator's current state id is 102, rows show the
     * extra spend-time text and use the bottom-bottom layout rules further down.
     */
    private val showAddSpendTime: Boolean = AppNavigator.getInstance().getCurrentStateId() == 102

    override fun getLocInfo(position: Int): LOCINFO {
        return locInfos[position]
    }

    fun addInfo(info: LOCINFO) {
        locInfos.add(info)
    }

    fun getInfos(): ArrayList<LOCINFO> = locInfos

    /**
     * An empty list still reports one row, so the list shows a single placeholder whose contents
     * layout getView hides. getItem and getLocInfo index the list directly and have no guard for
     * that placeholder position.
     */
    override fun getCount(): Int = if (locInfos.isEmpty()) 1 else locInfos.size

    override fun getItem(position: Int): Any = getLocInfo(position)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every bind resets each view it touches to VISIBLE or GONE, because a recycled row still
     * carries the state of whatever record it last showed.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: SubActivityViewHolder

        if (convertView == null) {
            // The row is inflated with no parent. The holder goes into the view tag so that a
            // later call with this convertView can take it back without repeating the findViewById
            // lookups.
            view = LayoutInflater.from(context).inflate(layoutId, null)
            holder = SubActivityViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as SubActivityViewHolder
        }
        // This branch runs only for real records. For the placeholder row it hides the contents,
        // but the selection, the buttons and the position tags below are still set for position 0.
        if (locInfos.isNotEmpty()) {
            val info = this.locInfos[position]
            setBrandLogo(info, holder.getLogoView())
            // The fuel type picks the price field, label background and label text: 1 uses the
            // gasoline price, 2 the diesel price and 129 the LPG price. Any other value matches no
            // branch, so the price and label keep whatever this view last showed.
            when (MgrConfig.getInstance().naviMode.getFuelTypeByModeType(MgrConfig.getInstance().naviMode.getCurrType())) {
                1 -> {
                    holder.getPriceText().text =
                        AppState.getInstance().formatPrice(info.m_szGasolinePrice)
                    holder.getGasTypeText()
                        .setBackgroundResource(R.drawable.icon_gasoline_bg)
                    holder.getGasTypeText()
                        .setText(R.string.gasoline_text)
                }
                2 -> {
                    holder.getPriceText().text =
                        AppState.getInstance().formatPrice(info.m_szDieselPrice)
                    holder.getGasTypeText()
                        .setBackgroundResource(R.drawable.icon_diesel_bg)
                    holder.getGasTypeText()
                        .setText(R.string.diesel_text)
                }
                129 -> {
                    holder.getPriceText().text =
                        AppState.getInstance().formatPrice(info.m_szLpgPrice)
                    holder.getGasTypeText()
                        .setBackgroundResource(R.drawable.icon_lpg_bg)
                    holder.getGasTypeText()
                        .setText(R.string.lpg_text)
                }
            }

            // The decision rests on the formatted text, not the raw field. If formatPrice returns
            // "0" or an empty string, the price and its unit are hidden and the no-price text is
            // shown instead; any other text, such as a formatted amount, shows the price.
            if (holder.getPriceText().text.toString() != "0" && holder.getPriceText().text.toString() != "") {
                holder.getPriceText().visibility = View.VISIBLE
                holder.getPriceUnitText().visibility = View.VISIBLE
                holder.getNoPriceText().visibility = View.GONE
            } else {
                holder.getPriceText().visibility = View.GONE
                holder.getPriceUnitText().visibility = View.GONE
                holder.getNoPriceText().visibility = View.VISIBLE
            }

            // Only three exact tag strings map to an image, each in a day or night version. A
            // non-empty string that matches none of them hides the tag view, the same as a null or
            // empty one.
            if (info.m_strOTCStr != null && info.m_strOTCStr!!.isNotEmpty()) {
                holder.getTagView().visibility = View.VISIBLE
                when (info.m_strOTCStr) {
                    "추천" -> holder.getTagView()
                        .setImageResource(if (isDayMode) R.drawable.tag_recomm else R.drawable.n_tag_recomm)

                    "최저가" -> holder.getTagView()
                        .setImageResource(if (isDayMode) R.drawable.tag_lowest else R.drawable.n_tag_lowest)

                    "가까운" -> holder.getTagView()
                        .setImageResource(if (isDayMode) R.drawable.tag_near else R.drawable.n_tag_near)

                    else -> holder.getTagView().visibility = View.GONE
                }
            } else {
                holder.getTagView().setBackgroundResource(0)
                holder.getTagView().visibility = View.GONE
            }

            holder.getTitleText().text = info.m_szLocTitle
            holder.getTitleText().setTextColor(
                AtlanSmart.getColorRes(if (isDayMode) R.color.color_font4 else R.color.color_545454)
            )
            // The spend-time text is optional in the layout, so it is filled only when the view
            // exists and the adapter was built in add-spend-time mode.
            if (showAddSpendTime) {
                holder.getSpendTimeText()?.let {
                    it.text = info.m_strAddSpendTimeDesc
                    it.setTextColor(AtlanSmart.getColorRes(if (isDayMode) R.color.color_main1 else R.color.color_1c6ad3))
                }
            }
            holder.getDistanceText().text =
                RouteTextFormatter.formatDistanceWithSpace(info.m_nDistance)
            holder.getDistanceText().setTextColor(
                AtlanSmart.getColorRes(if (isDayMode) R.color.color_main1 else R.color.color_1c6ad3)
            )
            // Set when any of the preferential, self or maintenance markers is shown. It decides
            // below whether the split line and the bottom-bottom layout appear.
            var bExistBottomIcon = false
            if (info.m_szTruckPreferential == "Y") {
                holder.getPreferentialText().setBackgroundResource(if (isDayMode) R.drawable.preferential_bg else R.drawable.n_preferential_bg)
                holder.getPreferentialText().setTextColor(AtlanSmart.getColorRes(if (isDayMode) R.color.color_e97f02 else R.color.color_da7100))
                holder.getPreferentialText().visibility = View.VISIBLE
                bExistBottomIcon = true
            } else {
                holder.getPreferentialText().visibility = View.GONE
            }
            if (info.m_szSelfStatus == "Y") {
                holder.getSelfIconView()
                    .setImageResource(if (isDayMode) R.drawable.icon_self else R.drawable.n_icon_self)
                holder.getSelfIconView().visibility = View.VISIBLE
                bExistBottomIcon = true
            } else {
                holder.getSelfIconView().visibility = View.GONE
            }
            if (info.m_bMaintenance) {
                holder.getCarFixLayout()
                    .setBackgroundResource(if (isDayMode) R.drawable.car_fix_bg else R.drawable.n_car_fix_bg)
                holder.getCarFixText().setTextColor(
                    AtlanSmart.getColorRes(
                        if (isDayMode) R.color.color_545454 else R.color.color_333333
                    )
                )
                holder.getCarFixLayout().visibility = View.VISIBLE
                bExistBottomIcon = true
            } else {
                holder.getCarFixLayout().visibility = View.GONE
            }
            // The split line is hidden only when the row is not in add-spend-time mode and has no
            // marker. For example, with showAddSpendTime false and only m_szSelfStatus "Y", the
            // flag is true and the line stays visible.
            if (!showAddSpendTime && !bExistBottomIcon) {
                holder.getSplitLineView().visibility = View.GONE
            } else {
                holder.getSplitLineView().visibility = View.VISIBLE
            }
            // In add-spend-time mode the bottom-bottom layout, when the layout has one, appears
            // only if at least one marker was shown. Outside that mode it is left as inflated.
            if (showAddSpendTime) {
                holder.getBottomBottomLayout()?.let {
                    it.visibility = if (bExistBottomIcon) View.VISIBLE else View.GONE
                }
            }
            holder.getContentsLayout().visibility = View.VISIBLE
        } else {
            holder.getContentsLayout().visibility = View.GONE
        }
        // Selection is applied before the buttons are tagged. The map button is forced visible
        // because nothing else here changes its visibility.
        updateSelection(holder, position)
        holder.getMapButton().visibility = View.VISIBLE
        // Both buttons share clickListener, so the listener tells rows apart by the Int position
        // in the view tag. The tag must be rewritten on every bind because recycled views move
        // between positions.
        holder.getMapButton().tag = position
        holder.getMapButton().setOnClickListener(clickListener)
        holder.getDetailButton().tag = position
        holder.getDetailButton().setOnClickListener(clickListener)
        // This records the bound position in the holder. updateSelection instead calls the
        // unqualified getSelectedPosition, which resolves to the adapter's inherited method, not
        // to this holder value.
        holder.setSelectedPosition(position)
        return view
    }

    fun getLayoutId(): Int = layoutId

    fun getContext(): Context = context

    fun getClickListener(): View.OnClickListener = clickListener

    /**
     * The logo follows the same fuel-type test as getView. Type 129 matches m_szGasBrand against
     * the LPG logo set, and every other type matches m_szOilBrand against the oil logo set. An
     * unmatched or null brand falls through to a generic logo, so the image view is always
     * overwritten, including on recycled rows.
     */
    private fun setBrandLogo(locInfo: LOCINFO, view: ImageView) {
        if (MgrConfig.getInstance().naviMode.getFuelTypeByModeType(MgrConfig.getInstance().naviMode.getCurrType()) == 129) {
            if (locInfo.m_szGasBrand == "SKE" || locInfo.m_szGasBrand == "SKG") {
                view.setImageResource(R.drawable.logo_sk_lpg)
            } else if (locInfo.m_szGasBrand == "GSC") {
                view.setImageResource(R.drawable.logo_gs_lpg)
            } else if (locInfo.m_szGasBrand == "HDO") {
                view.setImageResource(R.drawable.logo_oilbank_lpg)
            } else if (locInfo.m_szGasBrand == "SOL") {
                view.setImageResource(R.drawable.logo_soil_lpg)
            } else if (locInfo.m_szGasBrand == "E1G") {
                view.setImageResource(R.drawable.recomm_logo_e1)
            } else if (locInfo.m_szGasBrand == "CNG") {
                view.setImageResource(R.drawable.recomm_logo_cng)
            } else {
                view.setImageResource(R.drawable.recomm_logo_lpg)
            }
        } else {
            if (locInfo.m_szOilBrand == "SKE" || locInfo.m_szOilBrand == "SKG") {
                view.setImageResource(R.drawable.recomm_logo_sk)
            } else if (locInfo.m_szOilBrand == "GSC") {
                view.setImageResource(R.drawable.recomm_logo_gs)
            } else if (locInfo.m_szOilBrand == "HDO") {
                view.setImageResource(R.drawable.recomm_logo_hyundai)
            } else if (locInfo.m_szOilBrand == "SOL") {
                view.setImageResource(R.drawable.recomm_logo_soil)
            } else if (locInfo.m_szOilBrand == "NHO") {
                view.setImageResource(R.drawable.recomm_logo_nh)
            } else if (locInfo.m_szOilBrand == "NCO") {
                view.setImageResource(R.drawable.recomm_logo_nc)
            } else if (locInfo.m_szOilBrand == "RTO" || locInfo.m_szOilBrand == "RTX") {
                view.setImageResource(R.drawable.recomm_logo_altteul)
            } else {
                view.setImageResource(R.drawable.recomm_logo_etc)
            }
        }
    }

    /**
     * This applies only while dataManager.isLoaded is false. In that case the selected row gets a
     * day or night highlight and every other row has its background cleared to 0. When isLoaded is
     * true the background is left untouched and keeps whatever the recycled view had.
     */
    private fun updateSelection(holder: SubActivityViewHolder, position: Int) {
        if (!dataManager.isLoaded) {
            if (position == getSelectedPosition()) {
                if (ServerConfig.getEngineStatus() == 1) {
                    holder.getRootLayout().setBackgroundResource(R.drawable.list_select_bg)
                } else {
                    holder.getRootLayout().setBackgroundResource(R.drawable.n_list_select_bg)
                }
            } else {
                holder.getRootLayout().setBackgroundResource(0)
            }
        }
    }

    /**
     * The views are looked up once in the constructor. Each cast to a non-null type requires the
     * inflated layout to contain that id with a matching view class, or constructing the holder
     * fails. Only the bottom-bottom layout and the spend-time text are nullable, so layouts
     * without them still work.
     */
    class SubActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Written by setSelectedPosition on every bind. It holds the row this holder last showed,
         * not necessarily the selected row.
         */
        private var position: Int = 0
        private val rootLayout: RelativeLayout =
            itemView.findViewById<View>(R.id.listView_root_layout) as RelativeLayout
        private val contentsLayout: RelativeLayout =
            itemView.findViewById<View>(R.id.listView_contents_layout) as RelativeLayout
        private val topLayout: LinearLayout =
            itemView.findViewById<View>(R.id.listView_top_layout) as LinearLayout
        private val logoView: ImageView =
            itemView.findViewById<View>(R.id.listView_top_iv_logo) as ImageView
        private val gasTypeText: TextView =
            itemView.findViewById<View>(R.id.listView_top_tv_gas_type) as TextView
        private val priceText: TextView =
            itemView.findViewById<View>(R.id.listView_top_tv_price) as TextView
        private val priceUnitText: TextView =
            itemView.findViewById<View>(R.id.listView_top_tv_price_unit) as TextView
        private val noPriceText: TextView =
            itemView.findViewById<View>(R.id.listView_top_tv_no_price) as TextView
        private val tagView: ImageView =
            itemView.findViewById<View>(R.id.listView_tag_layout) as ImageView
        private val middleLayout: LinearLayout =
            itemView.findViewById<View>(R.id.listView_middle_layout) as LinearLayout
        private val titleText: TextView =
            itemView.findViewById<View>(R.id.listView_middle_tv_title) as TextView
        private val bottomLayout: LinearLayout =
            itemView.findViewById<View>(R.id.listView_bottom_layout) as LinearLayout
        /**
         * Typed as nullable because findViewById returns null when the layout lacks the id.
         * getView reaches this view and spendTimeText only through safe calls.
         */
        private val bottomBottomLayout: LinearLayout? =
            itemView.findViewById<LinearLayout?>(R.id.listView_bottom_bottom)
        private val spendTimeText: TextView? =
            itemView.findViewById<TextView?>(R.id.listView_bottom_tv_spendTime)
        private val distanceText: TextView =
            itemView.findViewById<View>(R.id.listView_bottom_tv_distance) as TextView
        private val splitLineView: ImageView =
            itemView.findViewById<View>(R.id.listView_bottom_iv_split_line) as ImageView
        private val preferentialText: TextView =
            itemView.findViewById<View>(R.id.listView_bottom_tv_preferential) as TextView
        private val selfIconView: ImageView =
            itemView.findViewById<View>(R.id.listView_bottom_iv_self) as ImageView
        private val carFixLayout: LinearLayout =
            itemView.findViewById<View>(R.id.listView_bottom_ll_carfix) as LinearLayout
        private val carFixText: TextView =
            itemView.findViewById<View>(R.id.listView_bottom_tv_carfix) as TextView
        private val mapButton: ImageView =
            itemView.findViewById<View>(R.id.listView_btn_map) as ImageView
        private val detailButton: ImageView =
            itemView.findViewById<View>(R.id.listView_btn_detail) as ImageView

        fun getBottomBottomLayout(): LinearLayout? = bottomBottomLayout

        fun getBottomLayout(): LinearLayout = bottomLayout

        fun getDetailButton(): ImageView = detailButton

        fun getMapButton(): ImageView = mapButton

        fun getContentsLayout(): RelativeLayout = contentsLayout

        fun getSelfIconView(): ImageView = selfIconView

        fun getSplitLineView(): ImageView = splitLineView

        fun getLogoView(): ImageView = logoView

        fun getTagView(): ImageView = tagView

        fun getCarFixLayout(): LinearLayout = carFixLayout

        fun getMiddleLayout(): LinearLayout = middleLayout

        fun getRootLayout(): RelativeLayout = rootLayout

        fun getSelectedPosition(): Int = position

        fun getTopLayout(): LinearLayout = topLayout

        fun getCarFixText(): TextView = carFixText

        fun getDistanceText(): TextView = distanceText

        fun getGasTypeText(): TextView = gasTypeText

        fun getNoPriceText(): TextView = noPriceText

        fun getPreferentialText(): TextView = preferentialText

        fun getPriceText(): TextView = priceText

        fun getPriceUnitText(): TextView = priceUnitText

        fun getSpendTimeText(): TextView? = spendTimeText

        fun getTitleText(): TextView = titleText

        fun setSelectedPosition(index: Int) {
            position = index
        }
    }
}
