/*
 * Shows one RecyclerView row per entry of DirectOrderTradeManager's forderList, and reads that
 * list on every call instead of keeping a copy. onCreateViewHolder inflates
 * component_trade_list_item and wraps it in ItemViewHolder. onBindViewHolder reads the row's
 * order, sets texts, colors and visibilities by status, and attaches click listeners. A row tap
 * requests the order's folder detail and, on success, records the row position in TradeListScreen
 * and raises navigation event 209. The other listeners dial or text the driver, copy share or
 * driver text to the clipboard, or request a short URL through ForderShareDialog callbacks.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import gsondata.fbs.ResDirectQueryFolderDetail
import java.text.NumberFormat
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.ordermanage.TradeListScreen
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import navigation.AppNavigator

/**
 * Holds only the Context used for inflation, colors and starting activities. The list lives in the
 * DirectOrderTradeManager singleton, so whoever changes forderList must notify this adapter, or
 * the item count and the bound rows fall out of step.
 */
class TradeListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     // 데이터 개수 반환
    override fun getItemCount(): Int = DirectOrderTradeManager.getInstance().forderList.size

    // ViewHolder 클래스: 각 항목의 뷰 초기화
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var statusText: TextView
        var dateText: TextView
        var receiptImage: ImageView
        var freightText: TextView
        var startAddressText: TextView
        var endAddressText: TextView
        var driverInfoLayout: LinearLayout
        var assignInfoText: TextView
        var driverInfoText: TextView
        var phoneLayout: FrameLayout
        var shareCopyLayout: LinearLayout
        var shareLayout: LinearLayout
        var copyLayout: LinearLayout
        var driverSmsLayout: LinearLayout
        var copyDriverInfoText: TextView
        var sendSmsText: TextView
        var bottomBlank: View

         /**
          * Each child is looked up once, when the holder is made, so every later bind reuses these
          * references instead of searching the view tree again.
          */
         init {
            // 뷰 초기화
            statusText = itemView.findViewById(R.id.tv_delivery_state)
            dateText = itemView.findViewById(R.id.tv_delivery_time)
            receiptImage = itemView.findViewById(R.id.iv_delivery_receipt)
            freightText = itemView.findViewById(R.id.tv_delivery_receipt)
            startAddressText = itemView.findViewById(R.id.tv_start_address)
            endAddressText = itemView.findViewById(R.id.tv_end_address)
            driverInfoLayout = itemView.findViewById(R.id.ll_car_driver_info)
            assignInfoText = itemView.findViewById(R.id.tv_assign_info)
            driverInfoText = itemView.findViewById(R.id.tv_driver_info)
            phoneLayout = itemView.findViewById(R.id.fl_phone)
            shareCopyLayout = itemView.findViewById(R.id.ll_share_copy)
            shareLayout = itemView.findViewById(R.id.ll_share)
            copyLayout = itemView.findViewById(R.id.ll_copy)
            driverSmsLayout = itemView.findViewById(R.id.ll_driver_sms)
            copyDriverInfoText = itemView.findViewById(R.id.tv_copy_driver_info)
            sendSmsText = itemView.findViewById(R.id.tv_send_sms)
            bottomBlank = itemView.findViewById(R.id.v_bottom_blank)
        }
    }

    // ViewHolder 생성
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout parameters resolve against it.
        val v = LayoutInflater.from(context).inflate(R.layout.component_trade_list_item, parent, false)
        return ItemViewHolder(v)
    }

    // 각 항목에 데이터 바인딩
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, order: Int) {

        // Set on every bind, and replaces any listener left from the row this holder showed
        // before.
        holder.itemView.setOnClickListener {
            // 오더 상세 조회
            val directOrderTradeManager = DirectOrderTradeManager.getInstance()
            // The row index is captured when the row is bound, but the list is read only at click
            // time. If forderList changes without a rebind, this request can target a different
            // order.
            directOrderTradeManager.requestFolderDetail(directOrderTradeManager.forderList[order].order_seq, object : RetrofitInterface.DirectQueryFolderDetailInterface {
                override fun onFailure(message: String?) {
                    // Any failure, whatever its message, shows the server error popup with
                    // argument 0 and does not navigate.
                    PopupManager.getInstance().showServerErrorPopup(0)
                }

                // The scroll position is written before handleEvent is called, so it is already
                // set when event 209 is raised.
                override fun onResponse(responseBody: ResDirectQueryFolderDetail) {
                    // The screen is updated with holder.absoluteAdapterPosition rather than the bind-time index used
                    // for the request.
                    TradeListScreen.scrollPosition = holder.absoluteAdapterPosition

                    // 화면 이동
                    AppNavigator.getInstance().handleEvent(209)
                }
            })
        }

        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        val directOrderTradeManager = DirectOrderTradeManager.getInstance()
        // item is read once here and captured by the listeners below, so they act on the order
        // bound now even when they fire later.
        val item = directOrderTradeManager.forderList[order]

        // 배차 상태, 텍스트 색상
        viewHolder.statusText.text = item.status

        // Each branch sets every status-dependent color and visibility, because a recycled holder
        // keeps whatever its previous row left. "배차 전" shows the share/copy group, and "배차완료"
        // shows the driver details and the SMS row. Any other status hides all three groups and
        // switches both addresses to color_80000000.
        when (item.status) {
            "배차 전" -> {
                viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_black))
                viewHolder.driverInfoLayout.visibility = View.GONE
                viewHolder.shareCopyLayout.visibility = View.VISIBLE
                viewHolder.driverSmsLayout.visibility = View.GONE
                viewHolder.startAddressText.setTextColor(ContextCompat.getColor(context, R.color.color_black))
                viewHolder.endAddressText.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            }
            "배차완료" -> {
                viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_main1))
                viewHolder.driverInfoLayout.visibility = View.VISIBLE
                viewHolder.shareCopyLayout.visibility = View.GONE
                viewHolder.driverSmsLayout.visibility = View.VISIBLE

                // 배차 정보
                viewHolder.assignInfoText.text = String.format("%s/%s/%s", item.driver_info.vehicle_weight, item.driver_info.vehicle_type, item.driver_info.vehicle_number)
                // 차주 정보
                viewHolder.driverInfoText.text = String.format("%s/%s", item.driver_info.driver_name, item.driver_info.driver_telepone)

                viewHolder.startAddressText.setTextColor(ContextCompat.getColor(context, R.color.color_black))
                viewHolder.endAddressText.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            }
            else -> {
                viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_ff7979))
                viewHolder.driverInfoLayout.visibility = View.GONE
                viewHolder.shareCopyLayout.visibility = View.GONE
                viewHolder.driverSmsLayout.visibility = View.GONE
                viewHolder.startAddressText.setTextColor(ContextCompat.getColor(context, R.color.color_80000000))
                viewHolder.endAddressText.setTextColor(ContextCompat.getColor(context, R.color.color_80000000))
            }
        }

        // 배차 등록 시간
        if (item.registry_date.isNotEmpty()) {
            // A non-empty date d appears as "(d)". An empty one clears the field, so a recycled
            // row never keeps the previous order's date.
            viewHolder.dateText.text = "(" + item.registry_date + ")"
        } else {
            viewHolder.dateText.text = ""
        }

        // 결제 방식 아이콘
        FbsManager.setPayTypeIcon(viewHolder.receiptImage, directOrderTradeManager.forderList[order].pay_type)

        // 운송 요금
        viewHolder.freightText.text = NumberFormat.getInstance(Locale.getDefault()).format(item.freight_charge)

        // 출발지 주소
        viewHolder.startAddressText.text = item.loading_loc_addr + item.loading_loc_addr_detail
        // 도착지 주소
        viewHolder.endAddressText.text = item.alight_loc_addr + item.alight_loc_addr_detail

        // 전화 LinearLayout 표시
        if (item.driver_info.driver_telepone.isEmpty()) {
            // This check sits outside the status switch, so the dial button hides for any status
            // when driver_telepone is empty.
            viewHolder.phoneLayout.visibility = View.GONE
        } else {
            viewHolder.phoneLayout.visibility = View.VISIBLE
        }
        // 아래 여백 표시
        if (order == directOrderTradeManager.forderList.size - 1) {
            // Only the last row shows the bottom spacer. With five orders, order 4 equals size - 1
            // and gets VISIBLE, while rows 0 to 3 get GONE.
            viewHolder.bottomBlank.visibility = View.VISIBLE
        } else {
            viewHolder.bottomBlank.visibility = View.GONE
        }

        // 이벤트 설정
        viewHolder.phoneLayout.setOnClickListener { view: View? ->
            // 전화 걸기
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number filled in and waits for the user to
            // place the call, so no call permission is needed.
            intent.data = Uri.parse("tel:" + item.driver_info.driver_telepone)
            context.startActivity(intent)
        }

        // 공유용 URL
        viewHolder.shareLayout.setOnClickListener { view: View? ->
            ForderShareDialog(order, 1, object :
                ForderShareDialog.ShareListener {
                // Runs only through the dialog's callback, passing the bound row's message_share
                // and message_share_url to requestShortUrl.
                override fun onShareConfirmed() {
                    // 단축 URL 요청 API
                    directOrderTradeManager.requestShortUrl(item.message_share,
                        item.message_share_url)
                }
            })
        }

        // 공유 메시지 복사
        viewHolder.copyLayout.setOnClickListener { view: View? ->
            ForderShareDialog(order, 0, object :
                ForderShareDialog.ShareListener {
                override fun onShareConfirmed() {
                    // The clipboard service comes from AtlanSmart.appContext, while the adapter's
                    // own context is used for the toast.
                    val clipboard = AtlanSmart.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("share", item.message_share)
                    clipboard.setPrimaryClip(clip)

                    // The toast appears only up to API 32 (S_V2); from API 33 the platform shows
                    // its own confirmation when the clipboard changes.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        Toast.makeText(context,context.getText(R.string.copied_clipboard), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }

        // 차주 정보 복사
        viewHolder.copyDriverInfoText.setOnClickListener { view: View? ->
            val clipboard = AtlanSmart.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Same clipboard steps as the share copy, but with message_copy_driver under label
            // driverInfoCopy and no dialog first.
            val clip = ClipData.newPlainText("driverInfoCopy", item.message_copy_driver)
            clipboard.setPrimaryClip(clip)

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(context,context.getText(R.string.copied_clipboard), Toast.LENGTH_SHORT).show()
            }
        }

        // 차주 및 화주/담당자에게 sms 발송
        viewHolder.sendSmsText.setOnClickListener {view: View? ->
            ConfirmDialog(object : ConfirmDialog.ConfirmListener {
                // Both choices end in an SMS screen: confirm targets the shipper manager and
                // cancel targets the driver.
                override fun onConfirm() {
                    // With no manager number, only a toast is shown and no SMS screen opens.
                    if (item.shipper_manager_telephone.isEmpty()) {
                        // 담당자 번호가 없으면 안내 메시지 표시
                        Toast.makeText(AtlanSmart.appContext, AtlanSmart.appContext.getText(R.string.notice_no_manager_member), Toast.LENGTH_SHORT).show()
                    } else {
                        // 화주 및 담당자에게 sms 발송
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.shipper_manager_telephone))
                        // sms_body prefills the message. ACTION_SENDTO with an smsto: URI opens a
                        // messaging app without sending, so the user still sends it.
                        intent.putExtra("sms_body", item.message_send_to_shipper_manager)
                        context.startActivity(intent)
                    }
                }
                // Cancelling is the path for texting the driver, with message_send_to_driver as
                // the prefilled body.
                override fun onCancel() {
                    // 차주에게 sms 발송
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.driver_info.driver_telepone))
                    intent.putExtra("sms_body", item.message_send_to_driver)
                    context.startActivity(intent)
                }
            })
        }
    }
}
