/*
 * Turns a list of cargo order query results into rows of a ListView. On each call, getView
 * inflates a fresh row, collects its child views into a CargoOrderViewHolder and fills each one
 * from the order at that position. FbsManager and RouteTextFormatter do the icon, date, bold-span
 * and distance formatting. Some fields are shown or hidden per order: the commission, vehicle
 * weight/type, mixed-load, urgent and office tag all depend on the order's values. One shared
 * DecimalFormat groups every money amount.
 */
package kr.cyretro.atlantruck.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import gsondata.fbs.ForderQueryResults
import java.text.DecimalFormat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.RouteTextFormatter

class CargoOrderAdapter(context: Context, cargoOrderListInfo: ArrayList<ForderQueryResults>) :
    BaseAdapter() {
    /**
     * getCount, getItem and getView all read this same list object, so entries added to or removed
     * from the caller's list are what the adapter shows.
     */
    private var orderList: ArrayList<ForderQueryResults> = cargoOrderListInfo
    private var context: Context? = context
    /**
     * Groups thousands with commas and shows no fraction digits, e.g. 1234567 becomes "1,234,567".
     * It is used for the profit, the shipper's freight charge and the commission.
     */
    val df = DecimalFormat("#,###")

    /**
     * 수익/km 값을 설정하는 메서드
     * @param view: TextView
     * @param position: Int
     */
    private fun setProfitPerDist(view: TextView, position: Int) {
        // Zero or a missing value is written as a literal "0". Other values go through the grouping format, e.g.
        // 12345 shows as "12,345".
        if (orderList[position].estimated_profit != null && orderList[position].estimated_profit != 0)
            view.text = df.format(orderList[position].estimated_profit)
        else
            view.text = "0"
    }


    override fun getCount(): Int {
        // One row per order in the list, including when the list is empty (zero rows).
        return orderList.size
    }

    override fun getItem(position: Int): Any {
        // Returns the ForderQueryResults at that position, typed only as Any.
        return orderList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun getView(i: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call. The holder built next only gathers this row's child
        // views for the rest of the call.
        val view = LayoutInflater.from(context).inflate(R.layout.listview_item_allocate_cargo, null)
        val cargoOrderViewHolder = CargoOrderViewHolder()
        // Each lookup is a nullable cast, so an id missing from the layout gives null here, and
        // the later !! on that field throws.
        cargoOrderViewHolder.root = view!!.findViewById(R.id.ll_root) as LinearLayout?
        cargoOrderViewHolder.profitPerDist = view.findViewById(R.id.tv_profit_per_dist) as TextView?
        cargoOrderViewHolder.notDetailAddress = view.findViewById(R.id.tv_no_detail_address) as TextView?
        cargoOrderViewHolder.payTypeIcon = view.findViewById(R.id.iv_pay_type) as ImageView?
        cargoOrderViewHolder.freightCharge = view.findViewById(R.id.tv_freight_charge) as TextView?
        cargoOrderViewHolder.commission = view.findViewById(R.id.tv_commission) as TextView?
        cargoOrderViewHolder.loadingLocAddr = view.findViewById(R.id.tv_loading_loc_addr) as TextView?
        cargoOrderViewHolder.loadingDistance = view.findViewById(R.id.tv_loading_distance) as TextView?
        cargoOrderViewHolder.loadingMethodIcon = view.findViewById(R.id.iv_loading_method) as ImageView?
        cargoOrderViewHolder.loadingDateIcon = view.findViewById(R.id.iv_loading_date) as ImageView?
        cargoOrderViewHolder.loadingDate = view.findViewById(R.id.tv_loading_date) as TextView?
        cargoOrderViewHolder.unloadingLocAddr = view.findViewById(R.id.tv_unloading_loc_addr) as TextView?
        cargoOrderViewHolder.unloadingDistance = view.findViewById(R.id.tv_unloading_distance) as TextView?
        cargoOrderViewHolder.unloadingMethodIcon = view.findViewById(R.id.iv_unloading_method) as ImageView?
        cargoOrderViewHolder.unloadingDateIcon = view.findViewById(R.id.iv_unloading_date) as ImageView?
        cargoOrderViewHolder.unloadingDate = view.findViewById(R.id.tv_unloading_date) as TextView?
        cargoOrderViewHolder.freightInfo = view.findViewById(R.id.tv_freight_info) as TextView?
        cargoOrderViewHolder.registryDate = view.findViewById(R.id.tv_registry_date) as TextView?
        cargoOrderViewHolder.vehicleTypeWeight = view.findViewById(R.id.tv_vehicle_type_weight) as TextView?
        cargoOrderViewHolder.multiLoading = view.findViewById(R.id.tv_multi_loading) as TextView?
        cargoOrderViewHolder.urgent = view.findViewById(R.id.tv_urgent) as TextView?
        cargoOrderViewHolder.interworkingTag = view.findViewById(R.id.iv_order_interworking_tag) as TextView?

        //화물id list에 있을 경우 backgorund색 변경
        if (FbsManager.getLongList().contains(orderList[i].forder_id)) {
            // Orders whose forder_id is in FbsManager.getLongList() get a grey background. All others
            // are white.
            cargoOrderViewHolder.root!!.setBackgroundColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_f2f3f3
                )
            )
        } else {
            cargoOrderViewHolder.root!!.setBackgroundColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_white
                )
            )
        }


        //주선사 연동표시
        val forderRegistryType = FbsManager.getInstance().getOfficeName(orderList[i].order_registry_type)
        // An empty office name from getOfficeName hides the office tag. Any other name is written
        // into the tag as its text.
        if (forderRegistryType == "")
            cargoOrderViewHolder.interworkingTag!!.visibility = View.GONE
        else cargoOrderViewHolder.interworkingTag!!.text = forderRegistryType

        //상세주소 없는 경우
        cargoOrderViewHolder.notDetailAddress!!.visibility = View.GONE

        //수익/km
        cargoOrderViewHolder.profitPerDist!!.visibility = View.VISIBLE
        // Runs only after the view has been made visible. A zero or missing profit still shows as
        // "0" rather than hiding the field.
        setProfitPerDist(cargoOrderViewHolder.profitPerDist!!, i)

        //결제방법 아이콘
        FbsManager.setPayTypeIcon(cargoOrderViewHolder.payTypeIcon!!, orderList[i].pay_type)

        //운임
        cargoOrderViewHolder.freightCharge!!.text = df.format(orderList[i].freight_charge_shipper)
        // The freight amount is always shown in the fixed blue #0076ff, whatever the order's
        // values.
        cargoOrderViewHolder.freightCharge!!.setTextColor(Color.parseColor("#0076ff"))

        //수수료
        if (orderList[i].order_registry_type == 2)
            cargoOrderViewHolder.commission!!.visibility = View.GONE
        else {
            if (orderList[i].pay_type == AtlanSmart.getStringRes(R.string.receipt))
                cargoOrderViewHolder.commission!!.visibility = View.GONE
            else {
                cargoOrderViewHolder.commission!!.visibility = View.VISIBLE
                cargoOrderViewHolder.commission!!.text = "수수료 " + df.format(orderList[i].commission)
                cargoOrderViewHolder.commission!!.setTextColor(Color.parseColor("#0076ff"))
            }
        }

        //상차지
        cargoOrderViewHolder.loadingLocAddr!!.text = FbsManager.toBoldSpan(orderList[i].loading_loc_addr)

        //상차지-회송거리
        cargoOrderViewHolder.loadingDistance!!.text =
            RouteTextFormatter.formatDistanceWithSpace(orderList[i].rp_segment!![0].distance).trim()

        //상차지-상차방법
        FbsManager.setMethodIcon(cargoOrderViewHolder.loadingMethodIcon!!, orderList[i].loading_method, 2)

        //하차지
        cargoOrderViewHolder.unloadingLocAddr!!.text = FbsManager.toBoldSpan(orderList[i].alight_loc_addr)

        //하차지-회송거리
        cargoOrderViewHolder.unloadingDistance!!.text =
            RouteTextFormatter.formatDistanceWithSpace(orderList[i].rp_segment!![1].distance).trim()

        //하차지-하차방법
        FbsManager.setMethodIcon(cargoOrderViewHolder.unloadingMethodIcon!!, orderList[i].alight_method, 2)

        //상차일시
        cargoOrderViewHolder.loadingDate!!.text =
            FbsManager.formatDateTime(orderList[i].loading_date, orderList[i].loading_time)
        //하차일시
        cargoOrderViewHolder.unloadingDate!!.text =
            FbsManager.formatDateTime(orderList[i].alight_date, orderList[i].alight_time)

        //상차/하차 일시 아이콘
        FbsManager.setDateIcon(cargoOrderViewHolder.loadingDateIcon!!, orderList[i].loading_date)
        FbsManager.setDownloadIcon(cargoOrderViewHolder.unloadingDateIcon!!, orderList[i].alight_date)

        //등록일시
        cargoOrderViewHolder.registryDate!!.text = FbsManager.formatRegDate(orderList[i].registry_date)

        //톤수
        if (orderList[i].vehicle_weight.isNotEmpty() && orderList[i].vehicle_type.isNotEmpty()) {
            cargoOrderViewHolder.vehicleTypeWeight!!.text = orderList[i].vehicle_weight + "/" + orderList[i].vehicle_type
        } else if (orderList[i].vehicle_weight.isNotEmpty()) {
            cargoOrderViewHolder.vehicleTypeWeight!!.text = orderList[i].vehicle_weight
        } else if (orderList[i].vehicle_type.isNotEmpty()) {
            cargoOrderViewHolder.vehicleTypeWeight!!.text = orderList[i].vehicle_type
        } else {
            cargoOrderViewHolder.vehicleTypeWeight!!.visibility = View.GONE
        }

        //적요
        cargoOrderViewHolder.freightInfo!!.text = orderList[i].freight_info

        //혼적 or 독차
        if (orderList[i].multi_loading == "혼적")
            cargoOrderViewHolder.multiLoading!!.visibility = View.VISIBLE
        else
            cargoOrderViewHolder.multiLoading!!.visibility = View.GONE

        // The text is set for every value, including ones that keep the label hidden.
        cargoOrderViewHolder.multiLoading!!.text = orderList[i].multi_loading

        //긴급
        if (orderList[i].is_urgent == 1)
            cargoOrderViewHolder.urgent!!.visibility = View.VISIBLE
        else
            cargoOrderViewHolder.urgent!!.visibility = View.GONE


        return view
    }

    /**
     * Holds the row's child views only for the call of getView that built it. None of them are
     * stored on the view.
     */
    private class CargoOrderViewHolder {
        var root: LinearLayout? = null
        var profitPerDist: TextView? = null
        var notDetailAddress: TextView? = null
        var payTypeIcon: ImageView? = null
        var freightCharge: TextView? = null
        var commission: TextView? = null
        var loadingLocAddr: TextView? = null
        var loadingDistance: TextView? = null
        var loadingMethodIcon: ImageView? = null
        var loadingDateIcon: ImageView? = null
        var loadingDate: TextView? = null
        var unloadingLocAddr: TextView? = null
        var unloadingDistance: TextView? = null
        var unloadingMethodIcon: ImageView? = null
        var unloadingDateIcon: ImageView? = null
        var unloadingDate: TextView? = null
        var freightInfo: TextView? = null
        var registryDate: TextView? = null
        var vehicleTypeWeight: TextView? = null
        var multiLoading: TextView? = null
        var urgent: TextView? = null
        var interworkingTag: TextView? = null

    }

}
