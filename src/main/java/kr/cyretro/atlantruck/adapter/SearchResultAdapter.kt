/*
 * Backs a ListView of LOCINFO search results. getView binds each row from displayList into a
 * cached Holder. It picks either a main layout or a sub-entrance layout and shows fuel,
 * truck-service, parking and tip details. handleItemClick turns taps on the row or its buttons
 * into updates of shared singletons and navigator events, and both methods branch on AppState
 * (search type, search mode, change-location flag) and on the navigator's current state id, so one
 * row renders and reacts differently per mode. Each tap stores a copy of the chosen LOCINFO, so
 * list entries are never edited, and getView must run before any click because it records the
 * ListView that clicks map back to rows.
 */
package kr.cyretro.atlantruck.adapter

import navigation.AppNavigator

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Objects

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.NetworkStateUtil
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.basecontrol.TextViewEx
import kr.cyretro.atlantruck.chapter.SearchResultChapter
import kr.cyretro.atlantruck.commenttip.CommentTipManager
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.utils.DialogManager

/**
 * The list passed in is kept as resultList. displayList is the list actually shown and the one
 * replaced by setResults.
 */
class SearchResultAdapter(list: ArrayList<LOCINFO>) : BaseAdapter() {
    /**
     * Assigned from the parent on every getView call. handleItemClick reads it to turn a tapped
     * view into a row index, so it is only usable once a row has been bound.
     */
    private lateinit var listView: ListView
    private val resources: Resources = AtlanSmart.appContext.resources
    private val resultList: ArrayList<LOCINFO> = list
    /**
     * getCount, getItem, getView and every click branch read this list. Because it is a separate
     * ArrayList, clearing it in setResults leaves resultList's contents untouched.
     */
    private var displayList: ArrayList<LOCINFO>
    /**
     * Row that gets the selection background when not in search mode. It starts at 0, so the first
     * row is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = 0
    private val config: MgrConfig = MgrConfig.getInstance()
    /**
     * One listener is shared by every clickable child of every row; handleItemClick tells them
     * apart by view id.
     */
    private val clickListener = View.OnClickListener { v -> this.handleItemClick(v) }

    /**
     * Copies the entries instead of aliasing the constructor's list, so displayList and resultList
     * can diverge after setResults.
     */
    init {
        this.displayList = ArrayList()
        displayList.clear()
        displayList.addAll(list)
    }

    /**
     * Caps the title so it cannot run under the sub-building button: maxWidth = box width -
     * (button width + button left margin). With a 600px box, a 48px button and a 12px margin, the
     * title gets 540px. It needs measured widths, which is why getView calls it through post.
     */
    private fun limitTitleWidth(holder: Holder) {
        val layoutParams = holder.subBuildingButton.layoutParams as ViewGroup.MarginLayoutParams
        val margin = layoutParams.leftMargin
        holder.titleText.maxWidth = holder.titleBox.width - (holder.subBuildingButton.width + margin)
    }

    /**
     * True when the station is truck-preferential or self-service (each flagged by the literal
     * "Y") or offers maintenance. getView uses it only to decide whether the divider before those
     * tags is shown.
     */
    private fun hasTruckService(info: LOCINFO): Boolean {
        return (Objects.equals(info.m_szTruckPreferential, "Y")
                || Objects.equals(info.m_szSelfStatus, "Y")
                || info.m_bMaintenance)
    }

    /**
     * Dispatches on the id of the tapped view. The rl_root branch splits on the navigator state
     * id: any id other than 97 goes through the search-result chapter, while 97 handles the tap
     * directly. Each branch that completes a selection returns after its last step, so no later
     * branch runs on the same tap.
     */
    private fun handleItemClick(v: View) {
        // getPositionForView counts header views, so they are subtracted to index displayList.
        // With one header, the row at list position 4 is displayList[3].
        val position = listView.getPositionForView(v) - listView.headerViewsCount
        when (v.id) {
            R.id.rl_root -> {
                if (AppNavigator.getInstance().getCurrentStateId() != 97) {
                    // Every id other than 97 is expected to host a SearchResultChapter. The
                    // cast throws otherwise.
                    val searchResultChapter = AppNavigator.getInstance().getCurrentChapter() as SearchResultChapter
                    // Unless the chapter's FAB is visible, the tap does nothing and the method
                    // only returns.
                    if (searchResultChapter.isFabVisible) {
                        // Without a network connection the dialogs are dismissed and nothing else
                        // happens; no state has been changed before this check.
                        if (!DialogManager.checkNetworkConnected()) {
                            DialogManager.dismissAllOnUiThread()
                            return
                        }
                        // In search mode a tap commits the item. Otherwise, further down, it only
                        // moves the selection and the chapter to that result.
                        if (AppState.instance.isSearchMode) {
                            // The chapter is reset and its result index set to 0 before the item
                            // is acted on, on every committing path.
                            searchResultChapter.setInitialState(true)
                            searchResultChapter.selectResultIndex(0)
                            // A copy, so the title prefixing below and any later change by the
                            // receiving manager never reach displayList.
                            val selectedItem = displayList[position].Copy()

                            // When changing a location, the item goes to MgrConfigCourseInfo and
                            // skips every search-type branch. It then continues to the route-state
                            // step below.
                            if (AppState.instance.isChangeLocation) {
                                MgrConfigCourseInfo.getInstance().ChangeLocation(selectedItem)
                            } else {
                                // Home and office registration differ only in the first argument
                                // to registerPlace (1 or 2). Both reset searchType to NONE, so
                                // later taps and binds no longer take these branches.
                                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_REG_HOME) {
                                    FavoriteManager.getInstance().registerPlace(1, selectedItem.ToUistruct_searchitem())
                                    AppNavigator.getInstance().handleEvent(120)
                                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                                    return
                                }
                                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_REG_OFFICE) {
                                    FavoriteManager.getInstance().registerPlace(2, selectedItem.ToUistruct_searchitem())
                                    AppNavigator.getInstance().handleEvent(120)
                                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                                    return
                                }
                                // Cargo registration asks FavoriteManager for a route instead of
                                // registering a place, and sends no navigator event from here.
                                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_REG_CARGO) {
                                    FavoriteManager.getInstance().requestRoute(selectedItem.ToUistruct_searchitem())
                                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                                    return
                                }
                                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_EDITBIZ) {
                                    // Stores the copy as FbsManager's current location and sends
                                    // event 2 twice, as the TSP-start branch does.
                                    FbsManager.getInstance().currentLocation = selectedItem.Copy()
                                    AppNavigator.getInstance().handleEvent(2)
                                    AppNavigator.getInstance().handleEvent(2)
                                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                                    return
                                }
                                //tsp start
                                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_TSP_START) {
                                    TspManager.getInstance().tspStartLocInfo = selectedItem.Copy()
                                    // Sub-entrance entries get the parent name in front of their
                                    // own title: m_PName "Terminal" with title "Gate 2" becomes
                                    // "Terminal Gate 2".
                                    if (TspManager.getInstance().tspStartLocInfo.m_bIsSubEntPoi) {
                                        TspManager.getInstance().tspStartLocInfo.m_szLocTitle = TspManager.getInstance().tspStartLocInfo.m_PName + " " + TspManager.getInstance().tspStartLocInfo.m_szLocTitle
                                    }
                                    AppNavigator.getInstance().handleEvent(2)
                                    AppNavigator.getInstance().handleEvent(2)
                                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                                    MgrConfig.getInstance().m_szSearchWord = ""
                                    return
                                }
                                //tsp point

                                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_TSP_POINT) {
                                    // Same title prefixing as for the start point. The point is
                                    // appended through addTspPointLocInfoFormat, and event 215 is
                                    // sent instead of event 2.
                                    val value = selectedItem.Copy()
                                    if (value.m_bIsSubEntPoi) {
                                        value.m_szLocTitle = value.m_PName + " " + value.m_szLocTitle
                                    }
                                    TspManager.getInstance().addTspPointLocInfoFormat(value)
                                    AppNavigator.getInstance().handleEvent(215)
                                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                                    MgrConfig.getInstance().m_szSearchWord = ""
                                    return
                                }
                            
                                // Default path: the copy becomes the shared detail location that
                                // the popup and the route guide below read, so it must be stored
                                // before them.
                                MgrConfig.getInstance().m_stDetailLocInfo = selectedItem.Copy()

                                if (MgrConfig.getInstance().m_stDetailLocInfo.m_bIsSubEntPoi) {
                                    MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle =
                                        MgrConfig.getInstance().m_stDetailLocInfo.m_PName + " " + MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle
                                }

                                MgrConfig.getInstance().m_stDetailLocInfo.ToUistruct_searchitem()
                                // Only when validServiceData is 0: on the chapter's first search
                                // the map's auto mode is turned on, and the title is remembered as
                                // lastSearchTitle.
                                if (MgrConfig.getInstance().validServiceData == 0) {
                                    if (searchResultChapter.isFirstSearch()) {
                                        MapManager.getInstance().setAutoModeOn(true)
                                    }
                                    AppState.instance.lastSearchTitle = MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle
                                }
                            }
                            // Reached by both the change-location path and the default path. The
                            // state is set before either the popup or the route guide starts.
                            MgrConfig.getInstance().m_RpSearchState = 3
                            // With validServiceData 1 and the goal popup not skipped, the user
                            // chooses through the stopover popup, whose buttons use RouteManager's
                            // listeners. No route is started here.
                            if (!AppState.instance.skipGoalPopup && MgrConfig.getInstance().validServiceData == 1) {
                                PopupManager.getInstance().showStopoverPopup(
                                    MgrConfig.getInstance().m_stDetailLocInfo,
                                    RouteManager.addGoalClickListener,
                                    RouteManager.goGoalClickListener
                                )
                                return
                            }
                            // Otherwise the tapped row index is saved and the route summary starts
                            // from the stored detail location, followed by a session reset.
                            MgrConfig.getInstance().m_nCellIdxWayfinding = position
                            RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
                            BaseChapterActivity.resetSession(true)
                            return
                        }
                        // Outside search mode the tap only selects: the index is stored, the list
                        // redraws so getView moves the highlight, and the chapter moves to that
                        // result.
                        setSelectedPosition(position)
                        notifyDataSetChanged()
                        searchResultChapter.moveToResult(position, displayList)
                    }
                    return
                }
                // State 97 path: the same network check as above, with no FAB check and no
                // search-mode split.
                if (!DialogManager.checkNetworkConnected()) {
                    DialogManager.dismissAllOnUiThread()
                    return
                }
                val selectloc = displayList[position].Copy()
                // Here the title is always rebuilt from the parent name and the subtitle. This
                // matches getView, which shows m_szLocSubTitle in state 97.
                selectloc.m_szLocTitle = selectloc.m_PName + " " + selectloc.m_szLocSubTitle
                // In change-location mode the copy is also stored as the unified-search location,
                // and the route summary starts at once with no popup.
                if (AppState.instance.isChangeLocation) {
                    AppState.instance.unifiedSearchFlag = true
                    MgrConfig.getInstance().m_stUnifisearchLocinfo = selectloc
                    MgrConfig.getInstance().m_RpSearchState = 4
                    MgrConfigCourseInfo.getInstance().ChangeLocation(selectloc)
                    RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
                    BaseChapterActivity.resetSession(true)
                    return
                }
                // The registration branches clear isChangeLocation and searchType before calling
                // FavoriteManager, so the mode is already reset when event 120 is handled.
                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_REG_HOME) {
                    AppState.instance.isChangeLocation = false
                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                    FavoriteManager.getInstance().registerPlace(1, selectloc.ToUistruct_searchitem())
                    AppNavigator.getInstance().handleEvent(120)
                    return
                }
                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_REG_OFFICE) {
                    AppState.instance.isChangeLocation = false
                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                    FavoriteManager.getInstance().registerPlace(2, selectloc.ToUistruct_searchitem())
                    AppNavigator.getInstance().handleEvent(120)
                    return
                }
                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_REG_CARGO) {
                    AppState.instance.isChangeLocation = false
                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                    FavoriteManager.getInstance().requestRoute(selectloc.ToUistruct_searchitem())
                    return
                }
                // Default path for state 97: the copy becomes the detail location, and its
                // search-item form supplies the poiName that is saved as lastSearchTitle.
                MgrConfig.getInstance().m_stDetailLocInfo = selectloc
                val poi = MgrConfig.getInstance().m_stDetailLocInfo.ToUistruct_searchitem()
                MgrConfig.getInstance().m_RpSearchState = 4
                // Unlike the path for other states, this popup check does not consult
                // skipGoalPopup.
                if (MgrConfig.getInstance().validServiceData == 1) {
                    PopupManager.getInstance().showStopoverPopup(
                        MgrConfig.getInstance().m_stDetailLocInfo,
                        RouteManager.addGoalClickListener,
                        RouteManager.goGoalClickListener
                    )
                    return
                }
                AppState.instance.lastSearchTitle = poi.poiName
                RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
                BaseChapterActivity.resetSession(true)
            }
            // The row index comes from the button's tag, set in getView, rather than from
            // listView.
            R.id.btn_detail_info -> {
                // The previous detail location is backed up before it is overwritten, so these two
                // steps must stay in this order.
                if (AppState.instance.backupGoalPos) {
                    MgrConfig.getInstance().setGoalPosBackup(MgrConfig.getInstance().m_stDetailLocInfo.Copy())
                }
                MgrConfig.getInstance().m_stDetailLocInfo = displayList[v.tag as Int].Copy()
                // The title is rebuilt only when the parent name is non-empty; an empty m_PName
                // keeps the item's own title.
                if (MgrConfig.getInstance().m_stDetailLocInfo.m_PName != "") {
                    MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle = (MgrConfig.getInstance().m_stDetailLocInfo.m_PName
                            + " " + MgrConfig.getInstance().m_stDetailLocInfo.m_szLocSubTitle)
                }
                // In state 97 the search state becomes 4, the same value that the state-97 rl_root
                // path sets.
                if (AppNavigator.getInstance().getCurrentStateId() == 97) {
                    MgrConfig.getInstance().m_RpSearchState = 4
                }
                // Quick-button searches leave CommentTipManager.searchText unchanged.
                if (AppState.instance.searchType != SearchType.SEARCH_TYPE_BTN_QUICK) {
                    CommentTipManager.searchText = "검색"
                }
                // The map moves to the item before the detail screen opens; both calls read the
                // same stored copy.
                ModuleDraw.getInstance().moveToLocation(MgrConfig.getInstance().m_stDetailLocInfo)
                AppState.instance.showPoiDetail(MgrConfig.getInstance().m_stDetailLocInfo)
            }
            // Stores a copy of the row for the sub-building screen, then sends event 100.
            R.id.btn_sub_building -> {
                MgrConfig.getInstance().m_searchSubBuilding = displayList[position].Copy()
                AppNavigator.getInstance().handleEvent(100)
            }
            // Opens the road view for a copy of the row. getView shows this layout only in
            // road-view search mode.
            R.id.ll_roadview -> AppState.instance.showRoadView(R.id.layout_unisearch_result, displayList[position].Copy(), "검색")
            // Both tip labels open the comment screen. Here the network is checked with
            // NetworkStateUtil, and when no transport is found an information popup is shown
            // instead of dismissing dialogs.
            R.id.tv_sub_tip, R.id.tv_tip -> {
                if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
                    PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network)
                    return
                }
                CommentTipManager.searchText = "검색"
                val selectedItem = displayList[position].Copy()
                CommentTipManager.locInfo = selectedItem
                // The count is reset to 0 for the new locInfo before event 203 is sent.
                CommentTipManager.commentCount = 0
                AppNavigator.getInstance().handleEvent(203)
            }
            // The TSP label is visible only in the two TSP search types. It applies the same start
            // and point handling as the search-mode rl_root branch, but without the FAB, network
            // or search-mode checks.
            R.id.tv_tsp -> {
                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_TSP_START) {
                    TspManager.getInstance().tspStartLocInfo = displayList[position].Copy()
                    if (TspManager.getInstance().tspStartLocInfo.m_bIsSubEntPoi) {
                        TspManager.getInstance().tspStartLocInfo.m_szLocTitle = TspManager.getInstance().tspStartLocInfo.m_PName + " " + TspManager.getInstance().tspStartLocInfo.m_szLocTitle
                    }
                    AppNavigator.getInstance().handleEvent(2)
                    AppNavigator.getInstance().handleEvent(2)
                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                    MgrConfig.getInstance().m_szSearchWord = ""
                    return
                }
                if (AppState.instance.searchType == SearchType.SEARCH_TYPE_TSP_POINT) {
                    val value = displayList[position].Copy()
                    if (value.m_bIsSubEntPoi) {
                        value.m_szLocTitle = value.m_PName + " " + value.m_szLocTitle
                    }
                    TspManager.getInstance().addTspPointLocInfoFormat(value)
                    AppNavigator.getInstance().handleEvent(215)
                    AppState.instance.searchType = SearchType.SEARCH_TYPE_NONE
                    MgrConfig.getInstance().m_szSearchWord = ""
                }
            }
        }
    }

    private fun setAddress(view: TextView, selectedItem: LOCINFO) {
        view.text = selectedItem.getFullAddress()
    }


    /**
     * Returns the list given to the constructor. setResults does not change it, so after a refresh
     * it can differ from what the ListView shows.
     */
    fun getResultList(): ArrayList<LOCINFO> {
        return resultList
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Sized from displayList, so the count follows setResults.
     */
    override fun getCount(): Int {
        return displayList.size
    }

    override fun getItem(position: Int): Any {
        return displayList[position]
    }

    /**
     * The row position doubles as the id. Ids are therefore not tied to a location and shift
     * whenever setResults changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Binds one row. Recycled views keep every text and visibility from their previous item, so
     * each branch sets both the shown and the hidden state of the views it touches. The
     * sub-entrance layout and the main layout exclude each other, and the trailing blocks
     * (buttons, bottom line, selection, listeners) apply to both.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // The parent must be a ListView, or this cast throws; the reference is kept for
        // handleItemClick.
        listView = parent as ListView
        val holder: Holder
        // A view is inflated once, and its child lookups are cached in a Holder stored as the
        // view's tag. Recycled rows take the Holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.listview_item_searchresult, null)
            holder = Holder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as Holder
        }
        val item = displayList[position]
        if (item.m_bIsSubEntPoi) {
            holder.mainLayout.visibility = View.GONE
            holder.subLayout.visibility = View.VISIBLE
            // Parking info is shown when the type code or the height limit is present. Each inner
            // label is hidden on its own, and the block collapses when both labels end up hidden.
            if (item.subEntPoi.BasicType.isNotEmpty() || item.subEntPoi.BasicHeightLmt.isNotEmpty()) {
                holder.parkingInfoLayout.visibility = View.VISIBLE
                if (item.subEntPoi.BasicType.isNotEmpty()) {
                    // Codes 1, 2 and 7 share one label. Any unlisted code maps to empty text,
                    // which hides the label just below.
                    holder.parkingEtcText.text = when (item.subEntPoi.BasicType) {
                        "1", "2", "7" -> "야외"
                        "3" -> "지하"
                        "4" -> "주차빌딩"
                        "5" -> "지상/지하"
                        "6" -> "건물내"
                        "8" -> "기계식"
                        else -> ""
                    }
                    if (holder.parkingEtcText.text.isNotEmpty()) holder.parkingEtcText.visibility = View.VISIBLE else holder.parkingEtcText.visibility = View.GONE
                } else {
                    holder.parkingEtcText.visibility = View.GONE
                }
                if (item.subEntPoi.BasicHeightLmt.isNotEmpty()) {
                    // The height tag reads the road-guide height string, then the limit, then "m".
                    holder.parkingHeightText.text = resources.getString(R.string.road_guide_height) + " " + item.subEntPoi.BasicHeightLmt + "m"
                    holder.parkingHeightText.visibility = View.VISIBLE
                    // The limit is parsed as a float and compared with the vehicle height of the
                    // current navi mode. A lower limit gets the red tag, otherwise blue: a limit
                    // of "3.5" against a vehicle height of 4.0 is red.
                    if (item.subEntPoi.BasicHeightLmt.toFloat() < config.naviMode.getCarHeightValueByModeType(config.naviMode.getCurrType())) {
                        holder.parkingHeightText.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.list_tag_red)
                        holder.parkingHeightText.setTextColor(Color.parseColor("#eb4141"))
                    } else {
                        holder.parkingHeightText.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.list_tag_blue)
                        holder.parkingHeightText.setTextColor(Color.parseColor("#4189eb"))
                    }
                } else {
                    holder.parkingHeightText.visibility = View.GONE
                }
                if (holder.parkingHeightText.visibility == View.GONE && holder.parkingEtcText.visibility == View.GONE) {
                    holder.parkingInfoLayout.visibility = View.GONE
                }
            } else {
                holder.parkingInfoLayout.visibility = View.GONE
            }
            // While the server state is busy, the tip views of this row are hidden. Otherwise
            // entry POIs get no tip, and other rows show their comment count.
            if (SingleSignOnManager.instance.isServerStateBusy) {
                holder.tipInfoLayout.visibility = View.GONE
                holder.subTipText.visibility = View.GONE
            } else {
                if(item.isEntryPoi) {
                    holder.tipInfoLayout.visibility = View.GONE
                    holder.subTipText.visibility = View.GONE
                } else {
                    holder.subTipText.text = CommentTipManager.getInstance().buildCommentCountText(item.commentCount)
                    holder.tipInfoLayout.visibility = View.VISIBLE
                    holder.subTipText.visibility = View.VISIBLE
                }
            }

            // truckRecommend values 1 and 2 select one of two entry labels. Any other value gives
            // an empty token, which hides all three recommendation views.
            val subEntPoiFlag = item.subEntPoi.truckRecommend
            var token: CharSequence = when (subEntPoiFlag) {
                1 -> resources.getText(R.string.truck_recommend_entry)
                2 -> resources.getText(R.string.truck_only_entry)
                else -> ""
            }

            // The token goes into the first visible area: beside the parking info, else beside the
            // tip, else into the standalone view. The two unused views are hidden and emptied, so
            // a recycled row shows no stale label.
            if (!Objects.equals(token, "")) {
                if(holder.parkingInfoLayout.visibility == View.VISIBLE) {
                    holder.recommendParkText.text = token
                    holder.recommendParkText.visibility = View.VISIBLE
                    holder.recommendTipText.visibility = View.GONE
                    holder.recommendNoneText.visibility = View.GONE
                    holder.recommendTipText.text = ""
                    holder.recommendNoneText.text = ""

                } else if(holder.subTipText.visibility == View.VISIBLE) {
                    holder.recommendTipText.text = token
                    holder.recommendTipText.visibility = View.VISIBLE
                    holder.recommendParkText.visibility = View.GONE
                    holder.recommendNoneText.visibility = View.GONE
                    holder.recommendParkText.text = ""
                    holder.recommendNoneText.text = ""

                } else {
                    holder.recommendNoneText.text = token
                    holder.recommendNoneText.visibility = View.VISIBLE
                    holder.recommendParkText.visibility = View.GONE
                    holder.recommendTipText.visibility = View.GONE
                    holder.recommendTipText.text = ""
                    holder.recommendParkText.text = ""
                }

            } else {
                holder.recommendParkText.visibility = View.GONE
                holder.recommendTipText.visibility = View.GONE
                holder.recommendNoneText.visibility = View.GONE
            }
            
            holder.subTitleText.text = item.m_szLocTitle
        } else {
            holder.mainLayout.visibility = View.VISIBLE
            holder.subLayout.visibility = View.GONE

            // In the main layout the tip is hidden when the server is busy. It is also hidden for
            // entries with POI id 0, a non-empty m_nAddrecode and an empty m_szJibun; all other
            // rows show the comment count.
            if(SingleSignOnManager.instance.isServerStateBusy) {
                holder.tipText.visibility = View.GONE
            } else {
                if(item.m_nPoiID == 0 && item.m_nAddrecode.isNotEmpty() && item.m_szJibun.isEmpty()) {
                    holder.tipText.visibility = View.GONE
                } else {
                    holder.tipText.visibility = View.VISIBLE
                    holder.tipText.text = CommentTipManager.getInstance().buildCommentCountText(item.commentCount)
                }
            }

            // In state 97 rows show the subtitle, matching the title that handleItemClick builds
            // from the subtitle in that state.
            if (AppNavigator.getInstance().getCurrentStateId() == 97) {
                holder.titleText.text = item.m_szLocSubTitle
            } else {
                holder.titleText.text = item.m_szLocTitle
            }

            // Posted so the width is computed after layout has measured the box and the button.
            holder.titleBox.post {
                limitTitleWidth(holder)
            }
            holder.distanceText.text = RouteTextFormatter.formatDistanceWithSpace(item.m_nDistance)

            setAddress(holder.addressText, item)
            // Fuel and truck-service tags appear only for items whose m_DetailType equals
            // AppState's detailType. The fuel shown depends on the current navi mode.
            if (item.m_DetailType == AppState.instance.detailType) {
                holder.oilStationLayout.visibility = View.VISIBLE
                // fuel type of the current navi mode: 1 gasoline, 4 premium, 2 diesel, 129 LPG
                when (MgrConfig.getInstance().naviMode.getFuelTypeByModeType(MgrConfig.getInstance().naviMode.getCurrType())) {
                    1 -> {
                        // A price of 0 means no price is given, so the whole fuel block is hidden.
                        if (item.m_szGasolinePrice != 0) {
                            holder.gasSymbol.text = resources.getString(R.string.gasoline_text)
                            holder.gasSymbol.setBackgroundResource(R.drawable.gasoline_bg01)
                            holder.gasPrice.text = AppState.instance.formatPrice(item.m_szGasolinePrice)
                        } else {
                            holder.oilStationLayout.visibility = View.GONE
                        }
                    }
                    4 -> {
                        // Premium falls back to the regular gasoline price when its own price is
                        // 0; with both at 0 the block is hidden.
                        if (item.m_szPreGasolinePrice != 0) {
                            holder.gasSymbol.text = resources.getString(R.string.gasoline_premium_text)
                            holder.gasSymbol.setBackgroundResource(R.drawable.gasoline_bg01)
                            holder.gasPrice.text = AppState.instance.formatPrice(item.m_szPreGasolinePrice)
                        } else if(item.m_szGasolinePrice != 0){
                            holder.gasSymbol.text = resources.getString(R.string.gasoline_text)
                            holder.gasSymbol.setBackgroundResource(R.drawable.gasoline_bg01)
                            holder.gasPrice.text = AppState.instance.formatPrice(item.m_szGasolinePrice)
                        }  else {
                            holder.oilStationLayout.visibility = View.GONE
                        }
                    }
                    2 -> {
                        if (item.m_szDieselPrice != 0) {
                            holder.gasSymbol.text = resources.getString(R.string.diesel_text)
                            holder.gasSymbol.setBackgroundResource(R.drawable.icon_diesel2_bg)
                            holder.gasPrice.text = AppState.instance.formatPrice(item.m_szDieselPrice)
                            holder.oilStationLayout.visibility = View.VISIBLE
                        } else {
                            holder.oilStationLayout.visibility = View.GONE
                        }
                    }
                    129 -> {
                        if (item.m_szLpgPrice != 0) {
                            holder.gasSymbol.text = resources.getString(R.string.lpg_text)
                            holder.gasSymbol.setBackgroundResource(R.drawable.gasoline_bg03)
                            holder.gasPrice.text = AppState.instance.formatPrice(item.m_szLpgPrice)
                        } else {
                            holder.oilStationLayout.visibility = View.GONE
                        }
                    }
                }
                // The divider appears exactly when at least one of the three truck-service tags
                // below is shown, since it uses the same conditions.
                if(hasTruckService(item)) {
                    holder.dividerLine.visibility = View.VISIBLE
                } else {
                    holder.dividerLine.visibility = View.GONE
                }

                if (Objects.equals(item.m_szTruckPreferential, "Y")) {
                    holder.preferentialSymbol.text = resources.getString(R.string.truckservice_preferential_truck)
                    holder.preferentialSymbol.setBackgroundResource(R.drawable.preferential_bg)
                    holder.preferentialSymbol.visibility = View.VISIBLE
                } else {
                    holder.preferentialSymbol.visibility = View.GONE
                }
                if (Objects.equals(item.m_szSelfStatus, "Y")) {
                    holder.gasSelfSymbol.visibility = View.VISIBLE
                } else {
                    holder.gasSelfSymbol.visibility = View.GONE
                }
                if (item.m_bMaintenance) {
                    holder.carFixText.text = resources.getString(R.string.truckservice_fix)
                    holder.carFixText.setBackgroundResource(R.drawable.car_fix_bg)
                    holder.carFixText.visibility = View.VISIBLE
                } else {
                    holder.carFixText.visibility = View.GONE
                }
            } else {
                holder.oilStationLayout.visibility = View.GONE
            }
            // Requires an exact match on the category tag; any other tag hides the car-wash label.
            if (item.CateTag == "#대형세차장") {
                holder.carWashText.visibility = View.VISIBLE
                holder.carWashText.text = "#대형세차"
            } else {
                holder.carWashText.visibility = View.GONE
            }
        }
        // Row index for btn_detail_info, which reads it back from the tag on click.
        holder.detailInfoButton.tag = position
        // In change-location, road-view and both TSP search types the detail button is INVISIBLE,
        // so it keeps its space in the layout.
        if (AppState.instance.isChangeLocation || AppState.instance.searchType == SearchType.SEARCH_TYPE_BTN_ROADVIEW || AppState.instance.searchType == SearchType.SEARCH_TYPE_TSP_POINT || AppState.instance.searchType == SearchType.SEARCH_TYPE_TSP_START) {
            holder.detailInfoButton.visibility = View.INVISIBLE
            holder.subBuildingButton.visibility = View.INVISIBLE
        } else {
            holder.detailInfoButton.visibility = View.VISIBLE
        }
        // The sub-building button needs an attached building and a search type other than
        // road-view or the two TSP types; otherwise it is GONE.
        if (item.m_bAttatchedBuilding && AppState.instance.searchType != SearchType.SEARCH_TYPE_BTN_ROADVIEW && AppState.instance.searchType != SearchType.SEARCH_TYPE_TSP_POINT && AppState.instance.searchType != SearchType.SEARCH_TYPE_TSP_START) {
            holder.subBuildingButton.visibility = View.VISIBLE
            val matrix = Matrix()
            matrix.postTranslate(0f, 0f)
            holder.subBuildingButton.imageMatrix = matrix
            holder.subBuildingButton.invalidate()
        } else {
            holder.subBuildingButton.visibility = View.GONE
        }
        // The road-view action is offered only in road-view search mode.
        if (AppState.instance.searchType == SearchType.SEARCH_TYPE_BTN_ROADVIEW) {
            holder.roadviewLayout.visibility = View.VISIBLE
        } else {
            holder.roadviewLayout.visibility = View.GONE
        }

        // The TSP label is shown only while picking a TSP start or point, the two types that the
        // tv_tsp click branch handles.
        if (AppState.instance.searchType == SearchType.SEARCH_TYPE_TSP_START || AppState.instance.searchType == SearchType.SEARCH_TYPE_TSP_POINT) {
            holder.tspText.visibility = View.VISIBLE
        } else {
            holder.tspText.visibility = View.GONE
        }

        // The bottom line is indented by dp30 under sub-entrance rows that are not the last of
        // their group and under rows with sub entries (m_nSubTotCnt > 0). Other rows get a
        // full-width line, and new params are built on each bind so a recycled row does not keep
        // the indent.
        if ((item.m_bIsSubEntPoi && !item.m_bIsFinalSubPoi) || item.m_nSubTotCnt > 0) {
            var lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp0_5)
            )
            lp.leftMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp30)
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            holder.bottomLine.layoutParams = lp
        } else {
            var lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp0_5)
            )
            lp.leftMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp0)
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            holder.bottomLine.layoutParams = lp
        }

        // The selection background is managed only outside search mode; in search mode this method
        // leaves the background unchanged.
        if (!AppState.instance.isSearchMode) {
            if (selectedPosition == position) {
                // The drawable depends on whether ServerConfig.getEngineStatus() returns 1. Other
                // rows get background 0, which removes a highlight left on a recycled view.
                val isGPSon = ServerConfig.getEngineStatus() == 1
                holder.rootLayout.setBackgroundResource(if (isGPSon) R.drawable.list_select_bg else R.drawable.n_list_select_bg)
            } else {
                holder.rootLayout.setBackgroundResource(0)
            }
        }
        // Listeners are reattached on every bind, and all of them point to the same clickListener.
        holder.rootLayout.setOnClickListener(clickListener)
        holder.detailInfoButton.setOnClickListener(clickListener)
        holder.subBuildingButton.setOnClickListener(clickListener)
        holder.roadviewLayout.setOnClickListener(clickListener)
        holder.tipText.setOnClickListener(clickListener)
        holder.subTipText.setOnClickListener(clickListener)
        holder.tspText.setOnClickListener(clickListener)
        // Non-null here, because a null convertView was replaced by an inflated view above.
        return convertView!!
    }

    /**
     * Replaces the shown entries in place and redraws. resultList and selectedPosition are left as
     * they were, so an old selection keeps pointing at the same index in the new list.
     */
    fun setResults(list: ArrayList<LOCINFO>) {
        displayList.clear()
        displayList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only stores the index. notifyDataSetChanged must follow, as it does in handleItemClick, for
     * the highlight to move.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * Caches the child views of one row; they are found once on inflation and kept as the row's
     * tag. It extends RecyclerView.ViewHolder, but this adapter only uses it as a holder for these
     * fields.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Row root: it receives the rl_root clicks and the selection background.
         */
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rl_root)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.ll_mainlayout)
        val titleBox: ConstraintLayout = itemView.findViewById(R.id.title_box)
        val titleText: TextViewEx = itemView.findViewById(R.id.tv_title)
        val distanceText: TextViewEx = itemView.findViewById(R.id.tv_distance)
        val addressText: TextView = itemView.findViewById(R.id.tv_address)
        val oilStationLayout: LinearLayout = itemView.findViewById(R.id.ll_oilstation)
        val gasSymbol: TextView = itemView.findViewById(R.id.gas_symbol)
        val gasPrice: TextViewEx = itemView.findViewById(R.id.gas_price)
        val dividerLine: ImageView = itemView.findViewById(R.id.div_line)
        val preferentialSymbol: TextView = itemView.findViewById(R.id.preferential_truck_symbol)
        val gasSelfSymbol: ImageView = itemView.findViewById(R.id.gas_self_symbol)
        val carFixText: TextView = itemView.findViewById(R.id.car_fix)
        val tipText: TextView = itemView.findViewById(R.id.tv_tip)
        val carWashText: TextView = itemView.findViewById(R.id.tv_car_wash)
        val subLayout: LinearLayout = itemView.findViewById(R.id.ll_sublayout)
        val subTitleText: TextViewEx = itemView.findViewById(R.id.tv_sub_title)
        val parkingInfoLayout: LinearLayout = itemView.findViewById(R.id.ll_parking_info)
        val parkingHeightText: TextView = itemView.findViewById(R.id.tv_parking_height)
        val parkingEtcText: TextView = itemView.findViewById(R.id.tv_parking_etc)
        val tipInfoLayout: LinearLayout = itemView.findViewById(R.id.ll_tip_info)
        val subTipText: TextView = itemView.findViewById(R.id.tv_sub_tip)
        val recommendParkText: TextView = itemView.findViewById(R.id.tv_recommend_info_park)
        val recommendTipText: TextView = itemView.findViewById(R.id.tv_recommend_info_tip)
        val recommendNoneText: TextView = itemView.findViewById(R.id.tv_recommend_info_none)
        val roadviewLayout: LinearLayout = itemView.findViewById(R.id.ll_roadview)
        val subBuildingButton: ImageView = itemView.findViewById(R.id.btn_sub_building)
        val detailInfoButton: ImageView = itemView.findViewById(R.id.btn_detail_info)
        val bottomLine: ImageView = itemView.findViewById(R.id.iv_bottom_line)
        val tspText: TextView = itemView.findViewById(R.id.tv_tsp)
    }

}
