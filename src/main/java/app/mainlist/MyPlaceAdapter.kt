/*
 * Feeds the saved places (SearchPoi) held by MainListViewModel into an Android list as
 * MyplaceAdapterBinding rows, using one of two layouts. When the view model reports vertical, each
 * row holds one place and row 0 may be an event banner; otherwise each row holds two places side
 * by side. setMyPlaceList hands off to applyItems, which stores the list, derives the row count
 * and notifies the list. getView then prepares the shared viewDataBinding field and must call
 * bindItemViews and bindClickListeners right after, because both work on that field. A long press
 * on a place can open a delete confirmation built by dismissDialogWith, whose delete button is
 * okClickListener; that listener syncs FavoriteManager and reloads the rows from
 * viewModel.myPlaceItems.
 */
package app.mainlist

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.BannerPagerAdapter
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.databinding.MyPlacePagerBinding
import kr.cyretro.atlantruck.databinding.MyplaceAdapterBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.SearchPoi
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.viewmodel.MainListViewModel
import navigation.AppNavigator

/**
 * The view model decides the orientation, banner visibility and every place action, and it is
 * attached to each row's binding as it is bound.
 */
class MyPlaceAdapter(
    private val viewModel: MainListViewModel,
    private val context: Context,
    private val myPlacePagerBinding: MyPlacePagerBinding,
    private val Viewlayout: ViewGroup
) : BaseAdapter() {

    /**
     * Row count returned by getCount, set only in applyItems; it differs from myPlaceList.size
     * because of the banner row or the pairing of places.
     */
    private var itemCount: Int = 0
    /**
     * Binding of the row being built; each getView call overwrites it, so the bind helpers must
     * run within the same getView call, straight after it is assigned.
     */
    private lateinit var viewDataBinding: MyplaceAdapterBinding
    /**
     * Replaced by a new adapter every time the banner row is bound.
     */
    private lateinit var bannerEventAdapter: BannerPagerAdapter
    var myPlaceList: List<SearchPoi> = emptyList()
    /**
     * The click listeners below declare a local placeManager that shadows this field and points to
     * FavoriteManager instead.
     */
    private val placeManager = kr.cyretro.atlantruck.manager.BannerEventManager.getOrCreateInstance()

    /**
     * Delete button of the confirmation dialog; while the sign-on manager reports state 2 it shows
     * a server error popup and leaves the dialog open.
     */
    private val okClickListener = View.OnClickListener {
        if (SingleSignOnManager.getInstance().isState(2)) {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.server_error_noti_msg
            )
        } else {
            val placeManager = FavoriteManager.getInstance()
            // With no selected ids nothing is synced, but the dialog is still dismissed below.
            if (viewModel.m_pCommon.selectedIds.isNotEmpty()) {
                placeManager.syncSelectedItems(0)
                // Reloading after the sync lets the rows show the list the view model holds once
                // the selected items have been processed.
                setMyPlaceList(viewModel.myPlaceItems)
            }
            PopupManager.getInstance().dismissDialog()
        }
    }

    /**
     * Same state-2 guard as okClickListener, but the refresh and reload run unconditionally; it is
     * exposed through refreshClickListenerValue for code outside the adapter.
     */
    private val refreshClickListener = View.OnClickListener {
        if (SingleSignOnManager.getInstance().isState(2)) {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.server_error_noti_msg
            )
        } else {
            val placeManager = FavoriteManager.getInstance()
            placeManager.refreshListType(0)
            setMyPlaceList(viewModel.myPlaceItems)
            PopupManager.getInstance().dismissDialog()
        }
    }

    /**
     * Read-only access so callers can attach the same handlers to their own buttons.
     */
    val okClickListenerValue: View.OnClickListener
        get() = okClickListener

    val refreshClickListenerValue: View.OnClickListener
        get() = refreshClickListener

    /**
     * 내장소 아이템 정보 목록 세팅
     */
    @JvmName("applyMyPlaceList")
    fun setMyPlaceList(myPlaceList: List<SearchPoi>) {
        // The property myPlaceList already gives a JVM setter named setMyPlaceList, so the JvmName
        // annotation renames this function to avoid a signature clash, while Kotlin callers still
        // write setMyPlaceList.
        applyItems(myPlaceList)
    }

    /**
     * Builds the delete confirmation text and shows it with delete and cancel buttons; message is
     * the place name put into the format resource.
     */
    private fun dismissDialogWith(message: String) {
        val stringBuilder = String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_del_selected_item), message) + "\n" +
                AtlanSmart.getStringRes(R.string.message_delete_warning)

        // Length of the first line only; the spans below run from here to the end, covering the
        // newline and warning. For example, a 20-character first line and a 10-character warning
        // give a span from 20 to 31.
        val getMessageLength = String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_del_selected_item), message).length

        val spannableBuilder = SpannableString(stringBuilder)

        // Bold covers the first message.length characters, so it marks the name only when the
        // format resource starts with its placeholder.
        spannableBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.dp16_5), false), getMessageLength, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_808080)), getMessageLength, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Cancel only closes the dialog; delete runs okClickListener.
        val cancelListener = View.OnClickListener { PopupManager.getInstance().dismissDialog() }

        PopupManager.getInstance().showLoginPopupWithSpannable(
            context,
            R.string.chaptermap_delete,
            spannableBuilder,
            R.string.delete, R.string.cancel, okClickListener, cancelListener)
    }

    /**
     * Example: vertical with 5 places and the banner on gives 6 rows. Otherwise 5 is rounded up to
     * 6 and halved to 3 rows, and 4 gives 2. An empty list always gives 0 rows, so the banner is
     * not shown either. In vertical mode a null banner visibility throws here because of the !!,
     * while getView treats null as false.
     */
    private fun applyItems(list: List<SearchPoi>) {
        myPlaceList = list
        itemCount = if (myPlaceList.isEmpty()) 0 else {
            if (viewModel.isVertical()) {
                val bannerVisibility = viewModel.bannerEventVisibility.get()!!
                list.size + (if (bannerVisibility) 1 else 0)
            } else {
                // 전체 아이템 수를 2로 나눈 값(올림)만큼 아이템 갯수를 생성
                list.size.run { if (this % 2 == 0) this else this + 1 }.run { (this / 2) + this % 2 }
            }
        }
        // Called after both myPlaceList and itemCount are updated, so getCount and getView see
        // matching state.
        notifyDataSetChanged()
    }

    override fun getCount() = itemCount

    /**
     * Indexes the place list with the raw row position, not with the banner shift or the pairing
     * used in the bind helpers.
     */
    override fun getItem(position: Int) = myPlaceList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int) = position

    /**
     * Reuses the binding attached to a recycled view or inflates a new one, then binds content
     * before listeners and flushes the bindings before returning the root.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        viewDataBinding = if (convertView == null) {
            MyplaceAdapterBinding.inflateView(LayoutInflater.from(parent?.context), parent, false)
        } else {
            // The !! and the cast assume the recycled view was produced by this adapter with a
            // data binding attached.
            DataBindingUtil.getBinding<ViewDataBinding>(convertView)!! as MyplaceAdapterBinding
        }
        // the row's bound expressions and the bind helpers below read the row binding's view model
        viewDataBinding.viewModel = viewModel

        // A null value counts as no banner.
        val bannerVisibility = viewModel.bannerEventVisibility.get() ?: false

        // bindItemViews catches its own exceptions; bindClickListeners does not, so a failure
        // there propagates out of getView.
        bindItemViews(position, bannerVisibility, myPlaceList)
        bindClickListeners(position, bannerVisibility, myPlaceList)

        viewDataBinding.run {
            // Runs the pending bound expressions now instead of on the next frame, so a recycled
            // row does not briefly show its old values.
            executePendingBindings()
        }
        return viewDataBinding.root
    }

    /**
     * 아이템 데이타 바인딩
     * @param position 원본 아이템 목록 index
     * @param bannerVisibility 배너 표출 여부
     * @param itemList 내장소 아이템 정보 목록
     */
    private fun bindItemViews(position: Int, bannerVisibility: Boolean, itemList: List<SearchPoi>) {
        // Any exception during binding is printed and swallowed. This includes a failed
        // MainListChapter cast or an out-of-range index. The row then keeps whatever visibility and
        // text were set before the throw.
        try {
            // Vertical mode shows one place per row; row 0 becomes the banner when
            // bannerVisibility is true.
            viewDataBinding.run {
                if (viewModel.isVertical()) {
                    // Visibilities are reset first because a recycled view may have been the
                    // banner row, which hides or shows these views.
                    optionalRelativeLayout?.visibility = View.GONE
                    secondView.visibility = View.VISIBLE
                    if (bannerVisibility && position == 0) {
                        optionalRelativeLayout?.visibility = View.VISIBLE
                        imageView.visibility = View.INVISIBLE
                        eventImage.visibility = View.VISIBLE
                        bannerIndicator.visibility = View.VISIBLE
                        secondView.visibility = View.INVISIBLE

                        // Built from the config's current banner info on each bind, with 2 passed
                        // as the last argument.
                        bannerEventAdapter = BannerPagerAdapter(
                            viewModel, AtlanSmart.appContext,
                            MgrConfig.getInstance().bannerEventInfo, 2
                        )


                        eventImage.adapter = bannerEventAdapter

                        // The indicator and paging are set up only for more than one banner; the
                        // current chapter must be a MainListChapter, or the cast throws and is
                        // caught below.
                        if (MgrConfig.getInstance().bannerEventCount > 1) {
                            (AppNavigator.getInstance().getCurrentChapter() as MainListChapter).run {
                                setBannerIndicator(eventImage, bannerIndicator)
                            }

                            (AppNavigator.getInstance().getCurrentChapter() as MainListChapter).run {
                                setBannerPager(eventImage)
                            }
                        }
                    } else {
                        // The banner occupies row 0, so for example row 3 with the banner on shows
                        // place index 2.
                        var pos = position
                        if (bannerVisibility) pos--
                        if (pos >= itemList.size) {
                            imageView.visibility = View.INVISIBLE
                        } else {
                            textView.text = itemList[pos].poiName
                            imageView.visibility = View.VISIBLE
                        }

                        // The weather icon appears only when isShowWeatherIcon accepts the place's
                        // weatherNum.
                        if (viewModel.isShowWeatherIcon(itemList[pos].weatherNum)) {
                            secondImageView.visibility = View.VISIBLE
                            secondImageView.setImageDrawable(
                                viewModel.getWeatherImageByNum(itemList[pos].weatherNum))
                        } else {
                            secondImageView.visibility = View.GONE
                        }

                        // Hides banner views that a recycled banner row may have left visible.
                        eventImage.visibility = View.GONE
                        bannerIndicator.visibility = View.GONE
                    }
                } else {
                    // 내장소 아이템 정보가 1개거나 홀수일때
                    val hasOddLengthList = (itemList.size % 2 != 0)
                    // Both slots of the paired row are reset, because recycled rows may have
                    // hidden them.
                    secondView.visibility = View.VISIBLE
                    fourthOptionalView?.visibility = View.VISIBLE
                    thirdOptionalView?.visibility = View.VISIBLE
                    fifthOptionalView?.visibility = View.GONE
                    // With an odd count the last row holds one place: 5 places give rows 0 to 2,
                    // and row 2 (5 / 2) shows place 4 in the first slot, hides the second slot and
                    // shows fifthOptionalView.
                    if (hasOddLengthList && position == itemList.size / 2) {
                        textView.text = itemList[itemList.size - 1].poiName
                        imageView.visibility = View.VISIBLE
                        // Unlike the paired branch, this shows the weather icon without checking
                        // isShowWeatherIcon.
                        secondImageView.visibility = View.VISIBLE

                        secondImageView.setImageDrawable(
                            viewModel.getWeatherImageByNum(itemList[itemList.size - 1].weatherNum))

                        optionalImageView?.visibility = View.INVISIBLE
                        thirdOptionalView?.visibility = View.INVISIBLE
                        fifthOptionalView?.visibility = View.VISIBLE
                    } else {
                        // 내장소 아이템 정보가 2개 이상일때
                        val index = position * 2

                        // Row n shows places 2n and 2n+1; for example row 1 shows places 2 and 3,
                        // and an index past the end hides the first slot.
                        if (index >= itemList.size) {
                            imageView.visibility = View.INVISIBLE
                            secondView.visibility = View.INVISIBLE
                            fourthOptionalView?.visibility = View.INVISIBLE
                        } else {
                            textView.text = itemList[index].poiName
                            imageView.visibility = View.VISIBLE

                            if (viewModel.isShowWeatherIcon(itemList[index].weatherNum)) {
                                secondImageView.visibility = View.VISIBLE
                                secondImageView.setImageDrawable(
                                    viewModel.getWeatherImageByNum(itemList[index].weatherNum))
                            } else {
                                secondImageView.visibility = View.GONE
                            }
                        }
                        // The banner exists only in vertical mode, so these are always hidden
                        // here.
                        eventImage.visibility = View.GONE
                        bannerIndicator.visibility = View.GONE

                        // The second slot is hidden when there is no place at index + 1.
                        if ((index+1) >= itemList.size) {
                            optionalImageView?.visibility = View.INVISIBLE
                            thirdOptionalView?.visibility = View.INVISIBLE

                        } else {
                            optionalTextView?.text = itemList[(index+1)].poiName
                            optionalImageView?.visibility = View.VISIBLE
                        }

                        if (viewModel.isShowWeatherIcon(itemList[(index + 1)].weatherNum)) {
                            secondOptionalImageView?.visibility = View.VISIBLE
                            secondOptionalImageView?.setImageDrawable(
                                viewModel.getWeatherImageByNum(
                                    itemList[(index + 1)].weatherNum))
                        } else {
                            secondOptionalImageView?.visibility = View.GONE
                        }
                    }
                    // Row 0 gets its own background and all other rows share a second one.
                    sixthView.setBackgroundResource(
                        if (position == 0) {
                            R.drawable.main_place_list_bg
                        } else {
                            R.drawable.main_bottom_list_bg2
                        }
                    )

                    // New parameters are set on every bind: fill the parent with 4dp left and
                    // right margins, replacing whatever a recycled view had.
                    val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

                    lp.leftMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp4)
                    lp.rightMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp4)
                    sixthView.layoutParams = lp

                }
            }
        } catch (e: Exception) {
            // Only printed; the list keeps showing the partly bound row.
            e.printStackTrace()
        }
    }

    /**
     * 아이템 클릭 리스너 바인딩
     * @param position 원본 아이템 목록 index
     * @param bannerVisibility 배너 표출 여부
     * @param itemList 내장소 아이템 정보 목록
     */
    private fun bindClickListeners(position: Int, bannerVisibility: Boolean, itemList: List<SearchPoi>) {
        // Each lambda below captures itemList and the computed index at bind time, so it keeps
        // pointing at the old list until the row is bound again after setMyPlaceList.
        viewDataBinding.run {
            if (viewModel.isVertical()) {
                if (bannerVisibility && position == 0) {
                    // Clears listeners that a recycled place row may have left on the root; the
                    // return exits bindClickListeners because run is inline.
                    root.setOnClickListener(null)
                    root.setOnLongClickListener(null)
                    return
                } else {
                    // Same banner shift as bindItemViews, so the listeners act on the place the
                    // row displays.
                    var pos = position
                    if (bannerVisibility) pos--
                    if (pos < itemList.size) {
                        // Image opens the place detail, the weather icon opens weather detail, a
                        // tap on the row starts routing, and a long press asks editViewSetting and
                        // opens the delete confirmation if that returns true.
                        imageView.setOnClickListener {
                            viewModel.myPlaceToChapterDetail(itemList[pos])
                        }

                        secondImageView.setOnClickListener {
                            viewModel.locationToDetailWeather(itemList[pos])
                        }

                        root.setOnClickListener {
                            viewModel.startRouteMyPlace(itemList[pos])
                        }

                        root.setOnLongClickListener {
                            if (viewModel.editViewSetting(viewModel.STATE_FAVORITE, null, itemList[pos]))  {
                                val message = itemList[pos].poiName
                                dismissDialogWith(message)
                            }
                            // Returning true consumes the long press, so no click follows it.
                            true
                        }
                    }
                }
            } else {
                // 내장소 아이템 정보가 1개거나 홀수일때
                if (itemList.size % 2 != 0 && position == itemList.size / 2) {
                    // The lone place in the last row of an odd list is the final element.
                    val pos = itemList.size - 1
                    imageView.setOnClickListener {
                        viewModel.myPlaceToChapterDetail(itemList[pos])
                    }

                    secondImageView.setOnClickListener {
                        viewModel.locationToDetailWeather(itemList[pos])
                    }

                    // In paired mode the slot containers, not the root, carry the route and
                    // long-press actions.
                    optionalConstraintLayout?.setOnClickListener {
                        viewModel.startRouteMyPlace(itemList[pos])
                    }

                    optionalConstraintLayout?.setOnLongClickListener {
                        if (viewModel.editViewSetting(viewModel.STATE_FAVORITE, null, itemList[pos]))  {
                            dismissDialogWith(itemList[pos].poiName)
                        }
                        true
                    }

                    // 클릭 무시
                    fifthOptionalView?.setOnClickListener { }
                } else {
                    // 내장소 아이템 정보가 2개 이상일때

                    val index = position * 2
                    // The first slot container is hidden when the row has no place at index 2n.
                    if (index >= itemList.size) {
                        optionalConstraintLayout?.visibility = View.INVISIBLE

                    } else {
                        imageView.setOnClickListener {
                            viewModel.myPlaceToChapterDetail(itemList[index])
                        }


                        secondImageView.setOnClickListener {
                            viewModel.locationToDetailWeather(itemList[index])
                        }

                        optionalConstraintLayout?.setOnClickListener {
                            viewModel.startRouteMyPlace(itemList[index])
                        }

                        optionalConstraintLayout?.setOnLongClickListener {
                            if (viewModel.editViewSetting(
                                    viewModel.STATE_FAVORITE,
                                    null,
                                    itemList[index]
                                )
                            ) {
                                dismissDialogWith(itemList[index].poiName)
                            }
                            true
                        }
                    }

                    // The second slot container is hidden when there is no place at index + 1.
                    if ((index + 1) >= itemList.size) {
                        secondOptionalConstraintLayout?.visibility = View.INVISIBLE

                    } else {
                        optionalImageView?.setOnClickListener {
                            viewModel.myPlaceToChapterDetail(itemList[(index + 1)])
                        }

                        secondOptionalImageView?.setOnClickListener {
                            viewModel.locationToDetailWeather(itemList[(index + 1)])
                        }

                        // All of the second slot's listeners target the place at index + 1.
                        secondOptionalConstraintLayout?.setOnClickListener {
                            viewModel.startRouteMyPlace(itemList[(index + 1)])
                        }

                        secondOptionalConstraintLayout?.setOnLongClickListener {
                            if (viewModel.editViewSetting(
                                    viewModel.STATE_FAVORITE,
                                    null,
                                    itemList[(index + 1)]
                                )
                            ) {
                                dismissDialogWith(itemList[(index + 1)].poiName)
                            }
                            true
                        }
                    }
                }
            }
        }
    }
}
