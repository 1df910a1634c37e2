/*
 * Runs a two-page ViewPager (recent destinations and saved places) over bindings and list adapters
 * that are passed in rather than inflated here. instantiateItem attaches the given root view for a
 * position and wires that page's header listeners, and destroyItem detaches it and toggles nested
 * scrolling on both lists. Long presses ask the view model whether an item may be edited, then
 * open a delete popup with a styled message. The saved-places page also replays the stored sort
 * order by simulating a banner click, which saves the order and reloads the list adapter.
 */
package app.mainlist

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.MainlistMyplaceHeaderBinding
import kr.cyretro.atlantruck.databinding.MainListHeaderBinding
import kr.cyretro.atlantruck.databinding.MyPlacePagerBinding
import kr.cyretro.atlantruck.databinding.RecentDestPagerBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.viewmodel.MainListViewModel

/**
 * Each page's root view is the same object every time it is instantiated, so it must be removed
 * from the container before it can be added again.
 */
class MainPagerAdapter(
    private val viewModel: MainListViewModel,
    private val recentDestPagerBinding: RecentDestPagerBinding,
    private val myPlacePagerBinding: MyPlacePagerBinding,
    private val recentHeaderBinding: MainListHeaderBinding,
    private val myplaceHeaderBinding: MainlistMyplaceHeaderBinding,
    private val recentDestListAdapter: RecentDestAdapter,
    private val myPlaceListAdapter: MyPlaceAdapter,
    private val Viewlayout : ViewGroup
) : PagerAdapter() {

    /**
     * 0 : recent / 1 : myplace
     */
    override fun getCount(): Int {
        // Position 0 is the recent page; any other position is treated as the saved-places page in
        // instantiateItem.
        return 2
    }

    /**
     * The root view doubles as the key object that isViewFromObject compares against. Listeners
     * are set again on every instantiation, and each setter replaces the previous listener instead
     * of stacking a new one.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val rootView : View
        if(position == 0){ // recent
            onRecentPageSelected()
            rootView = recentDestPagerBinding.root
            setRecentFooter()
        }else{ // myplace
            onMyPlacePageSelected()
            rootView = myPlacePagerBinding.root
            setMyPlaceFooter()
        }
        // addView throws if the view still has a parent, which is why destroyItem removes it
        // first.
        container.addView(rootView)
        return rootView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Matches by equality because instantiateItem returns the page view itself as its key.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Both flags follow the destroyed position: destroying page 0 enables nested scrolling on
        // the recent list and disables it on the saved-place list, and destroying page 1 does the
        // reverse.
        recentDestPagerBinding.listView.isNestedScrollingEnabled= (position == 0)
        myPlacePagerBinding.listView.isNestedScrollingEnabled= (position == 1)

        // Asks the pager to measure and lay out again now that a child is gone.
        container.requestLayout()
    }

    private fun onRecentPageSelected(){}

    private fun onMyPlacePageSelected(){}

    /**
     * Swaps in the view model's current list and rebinds every row; called after each re-sort.
     */
    private fun refreshMyPlaceList(){
        myPlaceListAdapter.myPlaceList = viewModel.myPlaceItems
        myPlaceListAdapter.notifyDataSetChanged()
    }


    /**
     * Each of the three fixed slots (garage, home, company) routes on tap, offers deletion on long
     * press, and registers the place when its text is tapped.
     */
    private fun setMyPlaceFooter(){
        myplaceHeaderBinding.actionLayout.setOnClickListener { view ->
            viewModel.startRouteGarage()
        }
        // Deletion is offered only when a garage exists, and unlike home and company there is no
        // editViewSetting check first. Returning true consumes the press so no click follows it.
        myplaceHeaderBinding.actionLayout.setOnLongClickListener { view ->
            if (viewModel.hasGarage.get()) {
                showDeleteDialog(
                    viewModel.garageMyPlace.get().toString(),
                    myPlaceListAdapter.okClickListenerValue
                )
            }
            return@setOnLongClickListener true
        }
        myplaceHeaderBinding.actionText.setOnClickListener { view ->
            viewModel.regGarage()
        }


        myplaceHeaderBinding.footerLayout.setOnClickListener { view ->
            viewModel.startRouteHome()
        }
        myplaceHeaderBinding.footerLayout.setOnLongClickListener { view ->
            if (viewModel.hasHome.get()) {
                // The delete popup opens only when editViewSetting returns true for this slot.
                if (viewModel.editViewSetting(
                        viewModel.STATE_FAVORITE,
                        null,
                        null,
                        -2
                    ) // 2 : 집
                ) {
                    showDeleteDialog(
                        viewModel.firstMyPlace.get().toString(),
                        myPlaceListAdapter.okClickListenerValue
                    )
                }
            }
            return@setOnLongClickListener true
        }

        myplaceHeaderBinding.footerText.setOnClickListener { view ->
            viewModel.regHome()
        }

        myplaceHeaderBinding.companyContainer.setOnClickListener { view ->
            viewModel.startRouteCom()
        }
        myplaceHeaderBinding.companyContainer.setOnLongClickListener { view ->
            if (viewModel.hasCom.get()) {
                // Same gate as the home slot, with -1 for the company slot.
                if (viewModel.editViewSetting(
                        viewModel.STATE_FAVORITE,
                        null,
                        null,
                        -1
                    ) // 1 : 사무실
                ) {
                    showDeleteDialog(
                        viewModel.secondMyPlace.get().toString(),
                        myPlaceListAdapter.okClickListenerValue
                    )
                }
            }
            return@setOnLongClickListener true
        }
        myplaceHeaderBinding.companyTitleText.setOnClickListener { view ->
            viewModel.regCom()
        }

        // The arrow and the title share the order-0 listener; the icon and the text below share
        // the order-1 listener.
        val bannerClickListener : View.OnClickListener = View.OnClickListener { view ->
            sortByFirstOrder()
        }
        myPlacePagerBinding.bannerArrow.setOnClickListener(bannerClickListener)
        myPlacePagerBinding.bannerTitle.setOnClickListener(bannerClickListener)

        val bannerSecondClickListener : View.OnClickListener = View.OnClickListener { view ->
            sortBySecondOrder()
        }
        myPlacePagerBinding.bannerIcon.setOnClickListener(bannerSecondClickListener)
        myPlacePagerBinding.bannerText.setOnClickListener(bannerSecondClickListener)


        // Replays the saved order on every instantiation, which writes the same value back and
        // re-sorts the list. Any value other than 0 or 1 triggers no click and no sort.
        when(AppState.getInstance().bookmarkOrder){
            0 -> {
                myPlacePagerBinding.bannerArrow.performClick()
            }
            1 -> {
                myPlacePagerBinding.bannerIcon.performClick()
            }
        }
    }

    private fun sortByFirstOrder(){
        // Reads the view model from the binding, not from the constructor field; if the binding
        // has none, nothing is saved or sorted.
        val viewModel = myPlacePagerBinding.viewModel
        if (viewModel != null) {
            // apply() writes asynchronously, so the preference keeps the order across restarts
            // while AppState holds the in-memory value, set before sorting and refreshing.
            val editPref = AtlanSmart.sharedPrefs.edit()
            editPref.putInt("KEY_BOOK_MARK_ORDER", 0).apply()
            AppState.getInstance().bookmarkOrder = 0 // 설정
            viewModel.sortingMyPlace()
            refreshMyPlaceList()
        }
    }

    /**
     * Mirrors sortByFirstOrder with order 1.
     */
    private fun sortBySecondOrder(){
        val viewModel = myPlacePagerBinding.viewModel
        if (viewModel != null) {
            val editPref = AtlanSmart.sharedPrefs.edit()
            editPref.putInt("KEY_BOOK_MARK_ORDER", 1).apply()
            AppState.getInstance().bookmarkOrder = 1 // 설정
            viewModel.sortingMyPlace()
            refreshMyPlaceList()
        }
    }

    /**
     * Slots are tied to fixed indices 0, 1 and 2 of recentVisitInfoObservable, so a long press
     * needs at least that many entries or the index lookup fails.
     */
    private fun setRecentFooter(){
        recentHeaderBinding.firstLayout.setOnLongClickListener { view ->
            if (viewModel.editViewSetting(
                    viewModel.STATE_RECENT,
                    viewModel.recentVisitInfoObservable[0]
                )
            ) {
                val first: String =
                    viewModel.recentVisitInfoObservable[0].poiName
                showDeleteDialog(first, recentDestListAdapter.clickListener)
            }
            return@setOnLongClickListener true
        }

        recentHeaderBinding.secondBadge.setOnLongClickListener { view ->
            if (viewModel.editViewSetting(
                    viewModel.STATE_RECENT,
                    viewModel.recentVisitInfoObservable[1]
                )
            ) {
                val second: String =
                    viewModel.recentVisitInfoObservable[1].poiName
                showDeleteDialog(second, recentDestListAdapter.clickListener)
            }
            return@setOnLongClickListener true
        }

        recentHeaderBinding.thirdLayout.setOnLongClickListener { view ->
            if (viewModel.editViewSetting(
                    viewModel.STATE_RECENT,
                    viewModel.recentVisitInfoObservable[2]
                )
            ) {
                val third: String =
                    viewModel.recentVisitInfoObservable[2].poiName
                showDeleteDialog(third, recentDestListAdapter.clickListener)
            }
            return@setOnLongClickListener true
        }

    }

    /**
     * The message is the formatted template, a newline, then the warning. For example, with name
     * "Home" and a template "%s will be deleted." the first line is 21 characters. Bold covers
     * indices 0–4, and the grey, resized span runs from index 21 (the newline) to the end.
     */
    private fun showDeleteDialog(name: String, listener: View.OnClickListener) {
        var deleteMessage: String = AtlanSmart.getStringRes(R.string.messagebox_msg_del_selected_item)
        deleteMessage = String.format(deleteMessage, name)

        deleteMessage += "\n" + AtlanSmart.getStringRes(R.string.message_delete_warning)


        val nameLength: Int = name.length
        // Bold covers the first name.length characters, which lines up with the name only when the
        // template starts with it.
        val stringBoldIndex = nameLength
        // the warning line starts right after the formatted first line
        val stringTextColor =
            String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_del_selected_item), name).length
        val endIndex: Int = deleteMessage.length
        // The cancel button only dismisses the popup; the delete button uses the listener passed
        // in by the caller.
        val clickListener : View.OnClickListener = View.OnClickListener { view ->
            closeDialog(view)
        }

        val description = SpannableString(deleteMessage)
        description.setSpan(StyleSpan(Typeface.BOLD), 0, stringBoldIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        description.setSpan(AbsoluteSizeSpan(AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp16_5), false), stringTextColor, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        description.setSpan(ForegroundColorSpan(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_808080)), stringTextColor, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The popup gets the application context plus title, message and button labels; the first
        // listener goes to the delete button and the second to cancel.
        PopupManager.getInstance().showLoginPopupWithSpannable(
            AtlanSmart.appContext,
            R.string.chaptermap_delete,
            description,
            R.string.delete,
            R.string.cancel,
            listener,
            clickListener
        )
    }

    /**
     * The view argument is ignored; it exists only to fit the click listener's signature.
     */
    private fun closeDialog(view: View) : Unit {
        // close only.
        PopupManager.getInstance().dismissDialog()
    }
}
