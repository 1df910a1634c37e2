/*
 * Shows one order card per entry of orderInfoList in a ViewPager. instantiateItem inflates a fresh
 * card binding and wraps it in a holder. It fills every field from orderInfoList[position], then
 * adds the card root to the container and returns that root as the page key. isViewFromObject
 * compares views by identity and destroyItem removes the same root, so the key and the view are
 * one object. Tapping a card asks FbsManager for order details when the order's registry type is a
 * partner type; otherwise it shows a popup that can open the app store.
 */
package kr.cyretro.atlantruck.chapter.ordermap

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import gsondata.fbs.ForderQueryResults

import java.text.DecimalFormat

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.CardviewOrderMapBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteTextFormatter

class OrderMapPagerAdapter(
    private val orderInfoList: ArrayList<ForderQueryResults>
) : PagerAdapter()  {

    /**
     * Groups thousands and drops decimals, e.g. 1234567 becomes "1,234,567".
     */
    private val priceFormat = DecimalFormat("#,###")

    override fun getCount(): Int = orderInfoList.size

    /**
     * Works because instantiateItem returns the inflated root view itself as the key object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = obj === view

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the card root that instantiateItem added to the container.
        val view = obj as View
        (container as ViewPager).removeView(view)
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any  {
        val binding = CardviewOrderMapBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // The holder only gathers view references; it is not kept after this call.
        val holder = OrderMapViewHolder(binding)

        // The lambda captures this page's position, so the click handler indexes the same order.
        holder.orderRoot.setOnClickListener { v -> onOrderItemClick(position, v) }

        // 수익 표시
        holder.profitView.setText(priceFormat.format(orderInfoList[position].estimated_profit ?: 0))

        // 출발지 정보
        holder.loadingAddrView.setText(FbsManager.toBoldSpan(orderInfoList[position].loading_loc_addr))
        // Requires rp_segment to be non-null with at least two entries: index 0 is the loading leg
        // and index 1 the unloading leg. Otherwise this line throws.
        holder.loadingDistanceView.setText(
            RouteTextFormatter.formatDistanceWithSpace(orderInfoList[position].rp_segment!![0].distance).trim()
        )
        // The method icon is set from loading_method; the unloading icon below uses alight_method.
        FbsManager.setMethodIcon(holder.loadingMethodIcon, orderInfoList[position].loading_method, 2)

        // 도착지 정보
        holder.unloadingAddrView.setText(FbsManager.toBoldSpan(orderInfoList[position].alight_loc_addr))
        holder.unloadingDistanceView.setText(
            RouteTextFormatter.formatDistanceWithSpace(orderInfoList[position].rp_segment!![1].distance).trim()
        )
        FbsManager.setMethodIcon(holder.unloadingMethodIcon, orderInfoList[position].alight_method, 2)

        // 출발/도착 날짜 시간
        holder.loadingDateView.setText(FbsManager.formatDateTime(orderInfoList[position].loading_date, orderInfoList[position].loading_time))
        holder.unloadingDateView.setText(FbsManager.formatDateTime(orderInfoList[position].alight_date, orderInfoList[position].alight_time))
        FbsManager.setDateIcon(holder.loadingDateIcon, orderInfoList[position].loading_date)
        // The unloading date icon is set by setDownloadIcon, while the loading one uses
        // setDateIcon.
        FbsManager.setDownloadIcon(holder.unloadingDateIcon, orderInfoList[position].alight_date)

        // 차량 정보
        if (orderInfoList[position].vehicle_weight.length > 0 && orderInfoList[position].vehicle_type.length > 0) {
            // Both present gives "weight/type", e.g. "5t" and "cargo" become "5t/cargo". If only
            // one is present, it is shown alone; if both are empty, the view is hidden. Each page
            // is freshly inflated, so a hidden view never carries over.
            holder.vehicleInfoView.setText(orderInfoList[position].vehicle_weight + "/" + orderInfoList[position].vehicle_type)
        } else if (orderInfoList[position].vehicle_weight.length > 0) {
            holder.vehicleInfoView.setText(orderInfoList[position].vehicle_weight)
        } else if (orderInfoList[position].vehicle_type.length > 0) {
            holder.vehicleInfoView.setText(orderInfoList[position].vehicle_type)
        } else {
            holder.vehicleInfoView.setVisibility(View.GONE)
        }

        // 운임 정보
        FbsManager.setPayTypeIcon(holder.payTypeIcon, orderInfoList[position].pay_type)
        // Unlike estimated_profit, this value is formatted with no null fallback.
        holder.freightChargeView.setText(priceFormat.format(orderInfoList[position].freight_charge_shipper))
        holder.freightInfoView.setText(orderInfoList[position].freight_info)

        // The root that is added is also the returned key, so the identity check and destroyItem
        // both match it.
        container.addView(binding.root)
        return binding.root
    }

    private fun onOrderItemClick(position: Int, v: View) {
        // Detail requests go only to orders whose order_registry_type is in FbsManager's partner
        // types, tagged with "FreightMap".
        if (FbsManager.getPartnerTypes().contains(orderInfoList[position].order_registry_type)) {
            FbsManager.getInstance().requestForderDetail(orderInfoList[position].forder_id, "FreightMap")
        } else {
            // For any other order, an info popup appears whose button handler opens the store
            // listing.
            PopupManager.getInstance().showInfoPopupFull(R.string.update_for_order_title, R.string.update_for_order_content, null, { view: View ->
                openAppStore(view)
            })
        }
    }

    private fun openAppStore(v: View) {
        // Opens the market page for this fixed package id.
        ExternalAppLauncher.getInstance().openMarket("kr.cyretro.atlantruck")
    }

    /**
     * Holds the card's views under readable names. It extends RecyclerView.ViewHolder only to
     * reuse that base class.
     */
    internal inner class OrderMapViewHolder(itemView: CardviewOrderMapBinding) : RecyclerView.ViewHolder(itemView.root) {
        var orderRoot: RelativeLayout = itemView.rlOrdermapRoot
        var profitView: TextView = itemView.tvProfitPerDist
        var vehicleInfoView: TextView = itemView.tvVehicleTypeWeight
        var payTypeIcon: ImageView = itemView.ivPayType
        var freightChargeView: TextView = itemView.tvFreightCharge
        var loadingDateIcon: ImageView = itemView.ivLoadingDate
        var loadingAddrView: TextView = itemView.tvLoadingLocAddr
        var loadingDistanceView: TextView = itemView.tvLoadingDistance
        var loadingDateView: TextView = itemView.tvLoadingDate
        var loadingMethodIcon: ImageView = itemView.ivLoadingMethod
        var unloadingDateIcon: ImageView = itemView.ivUnloadingDate
        var unloadingAddrView: TextView = itemView.tvUnloadingLocAddr
        var unloadingDistanceView: TextView = itemView.tvUnloadingDistance
        var unloadingDateView: TextView = itemView.tvUnloadingDate
        var unloadingMethodIcon: ImageView = itemView.ivUnloadingMethod
        var freightInfoView: TextView = itemView.tvFreightInfo
    }
}
