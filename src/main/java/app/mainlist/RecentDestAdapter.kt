/*
 * Supplies the rows of the main list's recent-destinations section. In portrait it shows one
 * destination per row, optionally after a banner row; in landscape it shows two destinations per
 * row. setRecentDestList stores the list and recomputes the row count. getView then binds each row
 * through bindItemViews and bindClickListeners, which share the current row binding through a
 * field. Taps call view-model actions for detail, weather and routing. Long taps enter the edit
 * state and open a delete confirmation, which can remove the checked destinations from two
 * database tables and from the in-memory lists before reloading.
 */
package app.mainlist

import android.content.Context
import android.database.sqlite.SQLiteException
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

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.BannerPagerAdapter
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.databinding.RecentDestAdapterBinding
import kr.cyretro.atlantruck.databinding.RecentDestPagerBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.RecentVisitManager
import kr.cyretro.atlantruck.scenario.ScenarioDatabase
import kr.cyretro.atlantruck.scenario.SearchPoi
import kr.cyretro.atlantruck.viewmodel.MainListViewModel

import navigation.AppNavigator

/**
 * BaseAdapter whose row count does not equal the list size: a row can hold a banner, one
 * destination or two, depending on orientation and on the view model's visibility flags.
 */
class RecentDestAdapter(private val viewModel: MainListViewModel, private val context: Context, private val recentDestPagerBinding: RecentDestPagerBinding, private val Viewlayout: ViewGroup) : BaseAdapter() {
    /**
     * Cached row count. It is recomputed only by recalcCount, so a flag or orientation change
     * shows up only after setRecentDestList is called again.
     */
    private var count: Int = 0
    /**
     * Binding of the row currently being bound. getView must assign it before bindItemViews and
     * bindClickListeners run, because both read it instead of taking it as a parameter.
     */
    private lateinit var binding: RecentDestAdapterBinding
    /**
     * Last list passed to setRecentDestList. getView reads it, and the click lambdas capture it,
     * so a later reload does not change the list an already bound handler indexes.
     */
    private var recentDestList: List<SearchPoi> = emptyList()
    private lateinit var bannerEventAdapter: BannerPagerAdapter
    val manager : AppState = AppState.getInstance()
    /**
     * Listener handed to the delete confirmation popup. When it runs, it deletes whatever recent
     * destinations are currently checked in the view model's shared edit state.
     */
    val clickListener = View.OnClickListener { view -> deleteCheckedRecentDest(view) }


    /**
     * Entry point for new data; it updates the stored list, the row count and the data-set
     * notification in one step.
     */
    fun setRecentDestList(recentDestList: List<SearchPoi>) {
        recalcCount(recentDestList)
    }

    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Any {
        return recentDestList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Reuses the binding attached to a recycled view, or inflates a new row. The !! assumes every
     * convertView came from this adapter's own inflate call.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            RecentDestAdapterBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        } else {
            DataBindingUtil.getBinding<RecentDestAdapterBinding>(convertView)!!
        }
        // Must be stored before the two bind calls below, which read this field.
        this.binding = binding
        binding.viewModel = viewModel
        val visibility = viewModel.recentVisitVisibility.get()
        // A null banner flag counts as hidden here. recalcCount instead applies !! to the same
        // value in portrait when recent visits are visible, so a null there throws.
        val eventVisibility = viewModel.bannerEventVisibility.get() ?: false
        val recentDestList = recentDestList

        // Both calls get the same flags and list snapshot, so visible content and click targets
        // agree on which index a row shows.
        bindItemViews(position, visibility, eventVisibility, recentDestList)
        bindClickListeners(position, visibility, eventVisibility, recentDestList)

        // Flushes the viewModel variable into the layout now, so the row is complete before the
        // list measures it.
        binding.executePendingBindings()
        return binding.root
    }

    // In landscape two destinations share one row; the banner takes an extra row in portrait.
    private fun recalcCount(list: List<SearchPoi>) {
        this.recentDestList = list
        // Example with recent visits hidden and 5 items: portrait gives 5 rows; landscape gives
        // 5/2 + 5%2 = 3 rows, the last holding one item.
        count = if (!viewModel.recentVisitVisibility.get()) {
            if (viewModel.isVertical()) {
                list.size
            } else {
                val size = list.size
                size / 2 + (size % 2)
            }
        } else if (viewModel.isVertical()) {
            // With the banner shown, portrait gets one extra row at position 0. For example, 4
            // items plus the banner gives 5 rows.
            list.size + if (viewModel.bannerEventVisibility.get()!!) 1 else 0
        } else {
            // Odd sizes are first rounded up to even, so 5 becomes 6 and gives 3 rows, and 4 gives
            // 2. The final modulo term is then always zero.
            val visibleCount = if (list.size % 2 == 0) list.size else list.size + 1
            visibleCount / 2 + (visibleCount % 2)
        }
        // Tells the list to re-query getCount and rebind the visible rows with the new list.
        notifyDataSetChanged()
    }

    /**
     * Sets every view's visibility and content for one row. Because rows are recycled, each branch
     * has to reset the views it uses rather than rely on the defaults from inflation.
     */
    private fun bindItemViews(position: Int,
                              visibility: Boolean,
                              eventVisibility: Boolean,
                              recentDestList: List<SearchPoi>) {
        val rowBinding = binding

        // Baseline state for a recycled row; the branches below show these views again only where
        // they have content.
        rowBinding.menuIcon.visibility = View.INVISIBLE
        rowBinding.closeIcon?.visibility = View.INVISIBLE
        rowBinding.shadowView.visibility = View.VISIBLE

        if (viewModel.isVertical()) {
            rowBinding.searchLayout?.visibility = View.GONE

            // The banner occupies position 0 only when both recent-visit and banner flags are set.
            // This is the same condition recalcCount uses to add the extra row.
            if (visibility && eventVisibility && position == 0) {
                rowBinding.searchLayout?.visibility = View.VISIBLE
                rowBinding.eventImage.visibility = View.VISIBLE
                rowBinding.bannerIndicator.visibility = View.VISIBLE
                rowBinding.shadowView.visibility = View.INVISIBLE

                // A fresh pager adapter is built from the configured banner info every time the
                // banner row binds.
                bannerEventAdapter = BannerPagerAdapter(
                    viewModel,
                    AtlanSmart.appContext,
                    MgrConfig.getInstance().bannerEventInfo,
                    1
                )

                binding.eventImage.adapter = bannerEventAdapter

                // The indicator and the paging are bound only when there is more than one banner.
                // The cast throws if the current chapter is not a MainListChapter.
                if (MgrConfig.getInstance().bannerEventCount > 1) {
                    (AppNavigator.getInstance().getCurrentChapter() as MainListChapter).setBannerIndicator(
                        binding.eventImage, binding.bannerIndicator
                    )

                    (AppNavigator.getInstance().getCurrentChapter() as MainListChapter).setBannerPager(binding.eventImage)
                }
            } else {
                // Shifts past the banner row. For example, with the banner shown, row 3 displays
                // list index 2.
                val recentPos = if (visibility && eventVisibility) position - 1 else position

                // A row past the end of the list, such as a leftover recycled position, hides its
                // icons instead of indexing out of bounds.
                if (recentPos >= recentDestList.size) {
                    rowBinding.menuIcon.visibility = View.INVISIBLE
                    rowBinding.backIcon.visibility = View.INVISIBLE
                    rowBinding.arrowIcon.visibility = View.INVISIBLE
                } else {
                    rowBinding.titleText.text = recentDestList[recentPos].poiName
                    // Lets the view model set the menu icon from whether this destination matches
                    // one of the saved places.
                    viewModel.checkMyPlaceWithRecentDest(recentDestList[recentPos], rowBinding.menuIcon)

                    // The weather icon appears only for weather codes the view model accepts;
                    // otherwise it is GONE, so it takes no space.
                    if (viewModel.isShowWeatherIcon(recentDestList[recentPos].weatherNum)) {
                        rowBinding.arrowIcon.visibility = View.VISIBLE
                        rowBinding.arrowIcon.setImageDrawable(viewModel.getWeatherImageByNum(recentDestList[recentPos].weatherNum))
                    } else {
                        rowBinding.arrowIcon.visibility = View.GONE
                    }
                }

                rowBinding.eventImage.visibility = View.GONE
                rowBinding.bannerIndicator.visibility = View.GONE
            }
        } else {
            // In landscape, row r holds items 2r and 2r+1. With an odd size, the row at size/2
            // holds only the last item.
            val isOdd = recentDestList.size % 2 != 0

            rowBinding.shadowView.visibility = View.VISIBLE
            rowBinding.overlayView?.visibility = View.VISIBLE
            rowBinding.emptyView?.visibility = View.VISIBLE
            rowBinding.lineView?.visibility = View.GONE

            // Example: with 5 items, row 2 equals 5/2, so it shows index 4 alone, hides the second
            // slot and shows the divider line.
            if (isOdd && position == recentDestList.size / 2) {
                val recentPos = recentDestList.size - 1
                rowBinding.titleText.text = recentDestList[recentPos].poiName
                rowBinding.backIcon.visibility = View.VISIBLE

                if (viewModel.isShowWeatherIcon(recentDestList[recentPos].weatherNum)) {
                    rowBinding.arrowIcon.visibility = View.VISIBLE
                    rowBinding.arrowIcon.setImageDrawable(viewModel.getWeatherImageByNum(recentDestList[recentPos].weatherNum))
                } else {
                    rowBinding.arrowIcon.visibility = View.GONE
                }

                rowBinding.sortIcon?.visibility = View.INVISIBLE
                rowBinding.emptyView?.visibility = View.INVISIBLE
                rowBinding.lineView?.visibility =View.VISIBLE
            } else {
                // Example: row 1 maps to index 2 for the first slot and index 3 for the second
                // slot.
                val recentPos = position * 2

                if (recentPos >= recentDestList.size) {
                    rowBinding.overlayView?.visibility = View.INVISIBLE
                    rowBinding.backIcon.visibility = View.INVISIBLE
                    rowBinding.menuIcon.visibility = View.INVISIBLE
                    rowBinding.shadowView.visibility = View.INVISIBLE
                } else {
                    rowBinding.overlayView?.visibility = View.VISIBLE
                    rowBinding.backIcon.visibility = View.VISIBLE
                    rowBinding.titleText.text = recentDestList[recentPos].poiName
                    viewModel.checkMyPlaceWithRecentDest(recentDestList[recentPos], rowBinding.menuIcon)

                    if (viewModel.isShowWeatherIcon(recentDestList[recentPos].weatherNum)) {
                        rowBinding.arrowIcon.visibility = View.VISIBLE
                        rowBinding.arrowIcon.setImageDrawable(viewModel.getWeatherImageByNum(recentDestList[recentPos].weatherNum))
                    } else {
                        rowBinding.arrowIcon.visibility = View.GONE
                    }
                }

                rowBinding.eventImage.visibility = View.GONE
                rowBinding.bannerIndicator.visibility = View.GONE

                rowBinding.lineView?.visibility = View.GONE

                // The second slot's views are sortIcon, subtitleText, closeIcon and filterIcon,
                // all optional bindings. They are hidden when no item follows recentPos.
                val nextPos = recentPos + 1
                if (nextPos >= recentDestList.size) {
                    rowBinding.sortIcon?.visibility = View.INVISIBLE
                    rowBinding.closeIcon?.visibility = View.INVISIBLE
                    rowBinding.emptyView?.visibility = View.INVISIBLE
                } else {
                    rowBinding.emptyView?.visibility = View.VISIBLE
                    rowBinding.sortIcon?.visibility = View.VISIBLE
                    rowBinding.subtitleText?.text = recentDestList[nextPos].poiName
                    viewModel.checkMyPlaceWithRecentDest(recentDestList[nextPos], rowBinding.closeIcon)

                    if (viewModel.isShowWeatherIcon(recentDestList[nextPos].weatherNum)) {
                        rowBinding.filterIcon?.visibility = View.VISIBLE
                        rowBinding.filterIcon?.setImageDrawable(viewModel.getWeatherImageByNum(recentDestList[nextPos].weatherNum))
                    } else {
                        rowBinding.filterIcon?.visibility = View.GONE
                    }
                }
            }

            // The first landscape row uses a different footer background from the rows after it.
            rowBinding.footerLine.setBackgroundResource(
                if (position == 0) R.drawable.main_place_list_bg else R.drawable.main_bottom_list_bg2
            )

            // Replaces the footer's layout params with match-parent sizing and 4dp side margins.
            // Any rules set on it in the layout file are not carried over.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            params.leftMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp4)
            params.rightMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp4)

            rowBinding.footerLine.layoutParams = params
        }
    }

    // Deletes every checked recent destination from both tables and the in-memory lists.
    private fun deleteCheckedRecentDest(view: View) {
        val favoriteManager = FavoriteManager.getInstance()
        // Opens the scenario database before the state check, so it is opened even when nothing is
        // deleted.
        val db = ScenarioDatabase.getInstance().openDatabase()

        val pCommon = viewModel.m_pCommon

        // Deletion runs only while the list is in the recent-destination edit state and at least
        // one key is checked.
        if (pCommon.editListState == viewModel.STATE_RECENT
            && pCommon.selectedRecentKeys.size > 0
        ) {
            val size = pCommon.selectedRecentKeys.size
            for (i in 0 until size) {
                val index = pCommon.selectedRecentKeys[i]

                // Errors are caught per selected key, so a failure on one key does not stop the
                // remaining keys from being processed.
                try {
                    val recentSize = favoriteManager.recentDests.size
                    for (j in 0 until recentSize) {
                        if (favoriteManager.recentDests[j].dbKey == index) {
                            val cipherHelper = MgrConfig.getInstance().m_cipher

                            // Values are turned into strings so they can be bound as query
                            // arguments for the plain RecentDest table.
                            val built = (favoriteManager.recentDests[j].poiId).toString()
                            val info  = (favoriteManager.recentDests[j].poiName).toString()
                            val lat = (favoriteManager.recentDests[j].poiX).toString()
                            val lng = (favoriteManager.recentDests[j].poiY).toString()

                            // A row is deleted only when POI id, title and both coordinates all
                            // match the destination's values.
                            db.execSQL(
                                "DELETE FROM RecentDest WHERE m_nPoiID = ?" +
                                        " AND " +
                                        "(m_szLocTitle = ?)" +
                                        " AND " +
                                        "(m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)",
                                arrayOf<Any>(built, info, lat, lng)
                            )

                            // recentVisitInfo2 is queried with the title and coordinates passed
                            // through padToBlock and encryptEcbHex, while the POI id stays in
                            // plain form.
                            val infoEnc  = cipherHelper.encryptEcbHex(cipherHelper.padToBlock(favoriteManager.recentDests[j].poiName))
                            val latEnc   = cipherHelper.encryptEcbHex(cipherHelper.padToBlock(lat))
                            val lngEnc   = cipherHelper.encryptEcbHex(cipherHelper.padToBlock(lng))

                            db.execSQL(
                                "DELETE FROM recentVisitInfo2 WHERE m_nPoiID = ?" +
                                        " AND " +
                                        "(m_szLocTitle = ?)" +
                                        " AND " +
                                        "(m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)",
                                arrayOf<Any?>(built, infoEnc, latEnc, lngEnc)
                            )

                            // Also removes the matching entry from RecentVisitManager's in-memory
                            // groups, so they stay in line with the deleted rows.
                            val list = RecentVisitManager.getInstance().groups
                            for (listSize in 0 until list.size) {
                                // An entry matches in one of two ways. Either its type is non-zero
                                // and equals poiId, or its type is zero, poiId is also zero, and
                                // the coordinates and name all match.
                                if ((list[listSize].type != 0 && favoriteManager.recentDests[j].poiId == list[listSize].type) ||
                                    (list[listSize].type == 0) && favoriteManager.recentDests[j].poiId == list[listSize].type &&
                                    favoriteManager.recentDests[j].poiX == list[listSize].latitude &&
                                    favoriteManager.recentDests[j].poiY == list[listSize].longitude &&
                                    favoriteManager.recentDests[j].poiName == list[listSize].placeName
                                ) {
                                    // The loop breaks right after the removal, so the loop index
                                    // never runs past the shortened list. At most one group entry
                                    // is removed per destination.
                                    list.removeAt(listSize)
                                    FavoriteManager.getInstance().setChanged(true)
                                    break
                                }
                            }
                        }
                    }
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Second pass: removes the checked destinations from FavoriteManager's list only after
            // all database deletes are done, so the first pass can still look them up by dbKey.
            var i = 0
            val itemSize = pCommon.selectedRecentKeys.size
            while (i < itemSize) {
                val index = pCommon.selectedRecentKeys[i]
                var j = 0
                val recentSize = favoriteManager.recentDests.size

                while (j < recentSize) {
                    if (favoriteManager.recentDests[j].dbKey == index) {
                        favoriteManager.recentDests.removeAt(j)
                        break
                    }
                    j++
                }
                i++
            }
            // Clearing the checked keys ends this deletion batch; a later call with no checked
            // keys then only dismisses the dialog.
            pCommon.selectedRecentKeys.clear()

            // Reloads the view model's recent items, then pushes them back through
            // setRecentDestList so the row count and views are recomputed.
            viewModel.selectAllRecentDest()
            setRecentDestList(viewModel.recentDestItems)
        }
        // Runs in every case, so the confirmation dialog closes even when nothing was deleted.
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Builds the confirmation message: the formatted first sentence with s inserted, a newline,
     * then the warning sentence.
     */
    private fun showDeleteConfirm(s: String) {
        var str = AtlanSmart.getStringRes(R.string.messagebox_msg_del_selected_item)
        var result: String = String.format(str, *arrayOf(s))
        result += "\n" + AtlanSmart.getStringRes(R.string.message_delete_warning)
        val length = s.length
        // The first sentence is formatted again on its own to find where the warning part starts.
        // The size and color spans cover from there to the end of the message.
        val firstSentenceLength: Int = AtlanSmart.getStringRes(R.string.messagebox_msg_del_selected_item).format(s).length
        val messageLength = result.length
        val onClickListener: View.OnClickListener = View.OnClickListener { view ->
            onDeleteConfirmClick(view)
        }

        val spannableString = SpannableString(result)
        // Bolds the first s.length characters of the message.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.dp16_5), false),
            firstSentenceLength, messageLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_808080)),
            firstSentenceLength, messageLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The popup gets clickListener, which deletes the checked items, and onClickListener,
        // which only dismisses the dialog.
        PopupManager.getInstance().showLoginPopupWithSpannable(
            context,
            R.string.chaptermap_delete,
            spannableString,
            R.string.delete,
            R.string.cancel,
            clickListener,
            onClickListener
        )
    }

    /**
     * Only closes the dialog; checked keys and the edit state are left as they are.
     */
    private fun onDeleteConfirmClick(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Attaches row and icon handlers using the same position mapping as bindItemViews, so each tap
     * acts on the destination that the row displays.
     */
    private fun bindClickListeners(position: Int, visibility: Boolean, bannerEventVisibility: Boolean, list: List<SearchPoi>) {
        val rowBinding = binding
        if (viewModel.isVertical()) {
            // The banner row clears both handlers, so a recycled destination row does not keep its
            // old handlers here.
            if (visibility && bannerEventVisibility && position == 0) {
                // banner
                rowBinding.root.setOnClickListener(null)
                rowBinding.root.setOnLongClickListener(null)
            } else {
                // Shifts past the banner row, as in bindItemViews. Rows at or past the list size
                // get no new handlers.
                val pos = if (visibility && bannerEventVisibility) position - 1 else position
                if (pos < list.size) {
                    rowBinding.backIcon.setOnClickListener { view -> onRecentChapterClickVertical(list, pos, view) }
                    rowBinding.arrowIcon.setOnClickListener { view -> onWeatherClick(list, pos, view) }
                    rowBinding.root.setOnClickListener { view -> onRouteClick(list, pos, view) }
                    rowBinding.root.setOnLongClickListener { view -> onRecentLongClickPos(list, pos, view) }
                }
            }
        } else {
            val isOdd = list.size % 2 != 0
            // The single-item final row gets handlers on its first slot; its divider line gets an
            // empty click handler.
            if (isOdd && position == list.size / 2) {
                val pos = list.size - 1
                rowBinding.backIcon.setOnClickListener { view -> onRecentChapterClickHorizontal(list, pos, view) }
                rowBinding.arrowIcon.setOnClickListener { view -> onLocationWeatherClick(list, pos, view) }
                rowBinding.contentLayout?.setOnClickListener { view -> onRouteRecentClick(list, pos, view) }
                rowBinding.contentLayout?.setOnLongClickListener { view -> onRecentLongClick(list, pos, view) }
                rowBinding.lineView?.setOnClickListener { view -> onNoOpClick(view) }
            } else {
                // The first slot of row r acts on index 2r. A row with no item at that index hides
                // contentLayout instead.
                val pos = position * 2
                if (pos >= list.size) {
                    rowBinding.contentLayout?.visibility = View.INVISIBLE
                } else {
                    rowBinding.backIcon.setOnClickListener { view -> onRecentChapterClickHorizontal(list, pos, view) }
                    rowBinding.arrowIcon.setOnClickListener { view -> onWeatherClickVertical(list, pos, view) }
                    rowBinding.contentLayout?.setOnClickListener { view -> onRouteRecentClick(list, pos, view) }
                    rowBinding.contentLayout?.setOnLongClickListener { view -> onRecentLongClick(list, pos, view) }
                }
                // The second slot acts on index 2r+1; it hides bottomLayout when that index is
                // past the end of the list.
                val nextPos = pos + 1
                if (nextPos >= list.size) {
                    rowBinding.bottomLayout?.visibility = View.INVISIBLE
                } else if (list.size != nextPos) {
                    rowBinding.sortIcon?.setOnClickListener { view -> onRecentChapterClick(list, nextPos, view) }
                    rowBinding.filterIcon?.setOnClickListener { view -> onRecentWeatherClick(list, nextPos, view) }
                    rowBinding.bottomLayout?.setOnClickListener { view -> onRecentRouteClick(list, nextPos, view) }
                    rowBinding.bottomLayout?.setOnLongClickListener { view -> onRecentLongClickAt(list, nextPos, view) }
                }
            }
        }
    }

    /**
     * Opens the detail view for the tapped destination. This and the other click handlers resolve
     * list[pos] only when tapped, using the list captured at bind time.
     */
    private fun onRecentChapterClickVertical(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.recentDestToChapterDetail(list[pos])
    }

    private fun onRecentChapterClickHorizontal(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.recentDestToChapterDetail(list[pos])
    }

    private fun onWeatherClick(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.locationToDetailWeather(list[pos])
    }
    private fun onRouteClick(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.startRouteRecentDest(list[pos])
    }

    /**
     * Long press asks the view model to enter the recent edit state for this destination, and
     * shows the confirmation only if that returns true.
     */
    private fun onRecentLongClickPos(list: List<SearchPoi>, pos: Int, view: View): Boolean {
        if (viewModel.editViewSetting(viewModel.STATE_RECENT, list[pos])) {
            showDeleteConfirm(list[pos].poiName)
        }
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true
    }

    private fun onWeatherClickVertical(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.locationToDetailWeather(list[pos])
    }

    private fun onLocationWeatherClick(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.locationToDetailWeather(list[pos])
    }

    private fun onRouteRecentClick(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.startRouteRecentDest(list[pos])
    }

    /**
     * Handler for the divider line; it does nothing on purpose.
     */
    private fun onNoOpClick(view: View) {}

    private fun onRecentLongClick(list: List<SearchPoi>, pos: Int, view: View): Boolean {
        if (viewModel.editViewSetting(viewModel.STATE_RECENT, list[pos])) {
            showDeleteConfirm(list[pos].poiName)
        }
        return true
    }

    private fun onRecentChapterClick(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.recentDestToChapterDetail(list[pos])
    }

    private fun onRecentWeatherClick(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.locationToDetailWeather(list[pos])
    }

    private fun onRecentRouteClick(list: List<SearchPoi>, pos: Int, view: View) {
        viewModel.startRouteRecentDest(list[pos])
    }

    private fun onRecentLongClickAt(list: List<SearchPoi>, pos: Int, view: View): Boolean {
        if (viewModel.editViewSetting(viewModel.STATE_RECENT, list[pos])) {
            showDeleteConfirm(list[pos].poiName)
        }
        return true
    }
}
