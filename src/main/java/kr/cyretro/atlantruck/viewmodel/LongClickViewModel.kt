/*
 * Drives the map long-press popup: it places a pin and an address bubble (or, on a route, a single
 * panel), loads the address for the pressed point, and runs the actions offered from the popup.
 * getLongClick fills clickPosDetailInfo, strAddress and bookMarkImage from a reverse-geocode
 * response. The bookmark, share, start and goal actions all read clickPosDetailInfo, so they see a
 * default LOCINFO until a response with items has arrived. animation records the pressed map point
 * in wpView and its pixel position in origX/origY. moveLayout then compares that baseline with
 * wpView's current screen position to shift the views as the map moves, and
 * setOrigPositionAfterAnim and clearLongClickData reset the baseline.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import gsondata.GeoCode_Result
import kotlin.math.abs
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.chapter.RouteSummaryChapter
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.common.IntPair
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.manager.LoginPopup
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.manager.LongClickRetrofitInterface
import kr.cyretro.atlantruck.model.retrofit.manager.LongClickRetrofitManager
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.SharePopup
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import navigation.ScreenInfo

class LongClickViewModel(context: Application) : AndroidViewModel(context) {
    private val m_pCommon = AppState.getInstance()
    private val m_pConfig = MgrConfig.getInstance()
    private val m_shareManager: SharePopup = SharePopup()
    private val resources = AtlanSmart.appContext.resources
    private val m_pModuleDraw = ModuleDraw.getInstance()
    private val longClickRetrofitManager: LongClickRetrofitManager = LongClickRetrofitManager()
    /**
     * Replaced only by a getLongClick response whose ItemCnt is above 0, with its coordinates
     * overwritten by the pressed position.
     */
    private var clickPosDetailInfo: LOCINFO = LOCINFO()
    /**
     * Every action handler (addBookMark, openSharePopup, setGoalPos, setStartPos) sets this back
     * to false as its last step.
     */
    val longClickMode: ObservableBoolean = ObservableBoolean(false)
    val strAddress = ObservableField<String>()
    /**
     * True when the press is on the right half of the screen, so the bubble sits left of the pin;
     * moveLayout uses it to pick which bubble to shift.
     */
    val leftPopup = ObservableBoolean(false)
    val bookMarkImage: ObservableField<Drawable> = ObservableField<Drawable>()

    /**
     * Pixel baseline for the tracked map point; each axis is updated on its own, only when that
     * axis moves past moveLayout's 8 px threshold.
     */
    var origX = 0
    var origY = 0
    /**
     * Map point under the press, filled by animation via requestPointFromInts and zeroed by
     * clearLongClickData.
     */
    var wpView = FixedPoint()

    /**
     * Needs signInState in shared prefs, or the login popup is shown; with SSO state 2 only an
     * error popup appears. A place already in favorites has its dbKey added to selectedIds before
     * syncSelectedItems(0); any other place is registered as new.
     */
    fun addBookMark(view: View) {
        if (AtlanSmart.sharedPrefs.getBoolean("signInState", false)) {
            if (SingleSignOnManager.instance.isState(2)) {
                PopupManager.getInstance()
                    .showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg)
            } else {
                val searchItem = clickPosDetailInfo.ToUistruct_searchitem()
                if (FavoriteManager.getInstance().isFavoriteLocation(clickPosDetailInfo)) {
                    // Scaled into the integer units of poiXScaled/poiYScaled, e.g. poiX 127.0 becomes
                    // 66584576. A stored entry matches within ±5 units on each axis.
                    val nPoiX = (searchItem.poiX * 524288f).toInt()
                    val nPoiY = (searchItem.poiY * 524288f).toInt()
                    // Stops at the first matching entry; if none matches, nothing is added to
                    // selectedIds.
                    for (nBookMarkIndex in FavoriteManager.getInstance().favorites.indices) {
                        // Entries that both carry a POI id match by id; otherwise, with the id
                        // equality below, only entries whose ids are both zero match, by position.
                        if (searchItem.poiId != 0 && FavoriteManager.getInstance().favorites[nBookMarkIndex].poiId != 0) {
                            // entries that both carry a POI id are matched by id alone
                            if (searchItem.poiId == FavoriteManager.getInstance().favorites[nBookMarkIndex].poiId) {
                                m_pCommon.selectedIds.add(FavoriteManager.getInstance().favorites[nBookMarkIndex].dbKey)
                                FavoriteManager.getInstance().syncSelectedItems(0)
                                break
                            }
                        } else if (searchItem.poiId == FavoriteManager.getInstance().favorites[nBookMarkIndex].poiId
                            && nPoiX - 5 <= FavoriteManager.getInstance().favorites[nBookMarkIndex].poiXScaled
                            && FavoriteManager.getInstance().favorites[nBookMarkIndex].poiXScaled <= nPoiX + 5
                            && nPoiY - 5 <= FavoriteManager.getInstance().favorites[nBookMarkIndex].poiYScaled
                            && FavoriteManager.getInstance().favorites[nBookMarkIndex].poiYScaled <= nPoiY + 5
                        ) {
                            m_pCommon.selectedIds.add(FavoriteManager.getInstance().favorites[nBookMarkIndex].dbKey)
                            FavoriteManager.getInstance().syncSelectedItems(0)
                            break
                        }
                    }
                } else {
                    FavoriteManager.getInstance().registerPlace(0, searchItem)
                }
            }
        } else {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                LoginPopup.getInstance().showWithMessage(
                    resources.getString(R.string.chaptermap_tab_name_favorite),
                    resources.getString(R.string.favorite_no_login)
                )
            }
        }
        // Reached on every branch, including the not-signed-in and SSO error paths.
        longClickMode.set(false)
    }

    /**
     * Lays out the popup around screen point (x, y). If the layout has to be clamped to the screen
     * edge, it also animates the map centre over 500 so the pressed point ends up where the popup
     * points. On a route, rll_long_click must be non-null for the cast and the !! below.
     */
    fun animation(
        x: Float,
        y: Float,
        rll_long_click: LinearLayout?,
        longclickPin: ImageView,
        lltBubble_left: LinearLayout?,
        lltBubble_right: LinearLayout?
    ) {
        val h = ScreenInfo.getInstance().getScreenHeight() / 2
        val w = ScreenInfo.getInstance().getScreenWidth() / 2
        var nMapPosX = x.toInt()
        var nMapPosY = y.toInt()
        m_pModuleDraw.requestPointFromInts(nMapPosX, nMapPosY, wpView)
        this.origX = nMapPosX
        this.origY = nMapPosY
        if (m_pCommon.isOnRoute) {
            var bAnimFlagX = false
            var bAnimFlagY = false
            val params = rll_long_click?.layoutParams as FrameLayout.LayoutParams
            rll_long_click!!.setTranslationX(0f)
            rll_long_click.setTranslationY(-30f)
            // Near the left edge the panel is pinned at margin 0 and the map pans instead. With w
            // 540, panel width 400 and x 100, nMapPosX becomes 440. Centring that column moves the
            // pressed point to 200, the panel's centre.
            if (nMapPosX < params.width / 2) {
                params.leftMargin = 0
                nMapPosX = w + (nMapPosX - params.width / 2)
                bAnimFlagX = true
            } else if (nMapPosX <= ScreenInfo.getInstance().getScreenWidth() - params.width / 2) {
                params.leftMargin = nMapPosX - params.width / 2
                bAnimFlagX = false
            } else {
                params.leftMargin = ScreenInfo.getInstance().getScreenWidth() - params.width
                nMapPosX = w + (nMapPosX - (ScreenInfo.getInstance().getScreenWidth() - params.width / 2))
                bAnimFlagX = true
            }
            // With no room above the press, the panel goes to the top and the map pans up by the
            // panel height plus dp29_5.
            if (nMapPosY < params.height) {
                params.topMargin = 0
                nMapPosY = h + (nMapPosY - params.height - AtlanSmart.appContext
                    .resources.getDimension(R.dimen.dp29_5).toInt()
                )
                bAnimFlagY = true
            } else {
                params.topMargin = nMapPosY - params.height - longclickPin.layoutParams.height / 2
                bAnimFlagY = false
            }
            // The target screen point is converted to a map point. On a single-axis pan the other
            // axis keeps the current centre, so only the clamped direction moves.
            if (bAnimFlagX || bAnimFlagY) {
                val tAnimTarget = FixedPoint()
                val tCurrentOffset = ModuleDraw.getInstance().getMapCenterPoint()

                m_pModuleDraw.requestPointFromInts(nMapPosX, nMapPosY, tAnimTarget)
                if (bAnimFlagX && bAnimFlagY == false) {
                    tAnimTarget.y = tCurrentOffset.y
                } else if (bAnimFlagX == false && bAnimFlagY) {
                    tAnimTarget.x = tCurrentOffset.x
                }
                MapManager.getInstance().addAnimFlags(2)
                MapManager.getInstance().setRouteAnimation(
                    2,
                    0.toLong(),
                    500.toLong(),
                    tCurrentOffset,
                    tAnimTarget
                )
                MapManager.getInstance().applyAnimations(8)
                // Until setOrigPositionAfterAnim is called, origX/origY still hold the pre-pan
                // pixel position, so the next moveLayout would see the whole pan as movement.
                m_pCommon.setAnimState(1)
            }
        } else {
            var bAnimFlag = false
            val long_click_pin = longclickPin.layoutParams as FrameLayout.LayoutParams

            // Translations added by earlier moveLayout calls are cleared, so the margins set below
            // place the pin and bubbles on their own.
            longclickPin.translationX = 0f
            longclickPin.translationY = 0f

            if (lltBubble_left != null) {
                lltBubble_left.translationX = 0f
                lltBubble_left.translationY = 0f
            }
            if (lltBubble_right != null) {
                lltBubble_right.translationX = 0f
                lltBubble_right.translationY = 0f
            }

            val textwrap: FrameLayout.LayoutParams
            // The bubble for the chosen side must be non-null here, since its layoutParams are
            // cast as non-null FrameLayout.LayoutParams.
            if (nMapPosX > ScreenInfo.getInstance().getScreenWidth() / 2) {
                this.leftPopup.set(true)
                textwrap = lltBubble_left?.layoutParams as FrameLayout.LayoutParams
            } else {
                this.leftPopup.set(false)
                textwrap = lltBubble_right?.layoutParams as FrameLayout.LayoutParams
            }
            // If the bubble cannot fit above the press, only a vertical pan is made. With h 960, y
            // 100, pin height 60 and bubble 200, nMapPosY is 800. Centring that row moves the
            // pressed point down to 260, just below bubble and pin.
            if (nMapPosY < textwrap.height) {
                bAnimFlag = true
                nMapPosY = h + (nMapPosY - long_click_pin.height - textwrap.height)
                long_click_pin.topMargin = textwrap.height - AtlanSmart.appContext
                    .resources.getDimension(R.dimen.dp18).toInt()
                textwrap.topMargin = 0
            } else {
                // Otherwise nothing pans: the pin's top sits 1.5 pin heights above y and the
                // bubble ends dp29_5 above y.
                long_click_pin.topMargin = nMapPosY - (long_click_pin.height * 1.5).toInt()
                textwrap.topMargin =
                    nMapPosY - textwrap.height - AtlanSmart.appContext.resources.getDimension(R.dimen.dp29_5)
                        .toInt()
            }
            // The pin is centred on x, and the bubble sits against the pin's left or right edge
            // according to leftPopup.
            long_click_pin.leftMargin = nMapPosX - long_click_pin.width / 2
            if (this.leftPopup.get()) {
                textwrap.leftMargin = long_click_pin.leftMargin - textwrap.width
            } else {
                textwrap.leftMargin = long_click_pin.width + long_click_pin.leftMargin
            }

            // The x target is overwritten with the current centre on the next lines, so this pan
            // is vertical only; it ends with refreshAnimations rather than the route branch's
            // applyAnimations(8).
            if (bAnimFlag) {
                val tAnimTarget = FixedPoint()
                val tCurrentOffset = ModuleDraw.getInstance().getMapCenterPoint()

                m_pModuleDraw.requestPointFromInts(nMapPosX, nMapPosY, tAnimTarget)
                tAnimTarget.x = tCurrentOffset.x
                // animation
                MapManager.getInstance().addAnimFlags(2)
                MapManager.getInstance().setRouteAnimation(
                    2,
                    0.toLong(),
                    500.toLong(),
                    tCurrentOffset,
                    tAnimTarget
                )
                MapManager.getInstance().refreshAnimations()
                m_pCommon.setAnimState(1)
            }
        }
    }

    /**
     * Re-projects wpView and shifts the views by the change since origX/origY, per axis, only when
     * that change exceeds 8 px. Smaller changes build up because the baseline stays put, e.g. with
     * origX 500 a position of 506 does nothing and a later 510 moves the views 10 px and sets
     * origX to 510.
     */
    fun moveLayout(
        rll_long_click: LinearLayout?,
        longclickPin: ImageView,
        lltBubble_left: LinearLayout?,
        lltBubble_right: LinearLayout?
    ) {
        val curPos = IntPair()
        ModuleDraw.getInstance().requestPointPair(wpView, curPos)
        val difX = curPos.first - origX
        val difY = curPos.second - origY
        // On a route, only the panel moves, and nothing moves if it is null. Off a route, the pin
        // and the bubble on leftPopup's side move, so that bubble must be the one animation
        // positioned.
        if (rll_long_click != null && m_pCommon.isOnRoute) {
            if (abs(difX.toDouble()) > 8.0f) {
                this.origX = curPos.first
                rll_long_click.setTranslationX(rll_long_click.getTranslationX() + difX)
            }
            if (abs(difY.toDouble()) > 8.0f) {
                this.origY = curPos.second
                rll_long_click.setTranslationY(rll_long_click.getTranslationY() + difY)
            }
        } else if (!m_pCommon.isOnRoute) {
            if (abs(difX.toDouble()) > 8.0f) {
                this.origX = curPos.first
                longclickPin.translationX = longclickPin.translationX + difX
                if (this.leftPopup.get()) {
                    if (lltBubble_left != null) {
                        lltBubble_left.translationX = lltBubble_left.translationX + difX
                    }
                } else {
                    if (lltBubble_right != null) {
                        lltBubble_right.translationX = lltBubble_right.translationX + difX
                    }
                }
            }
            if (abs(difY.toDouble()) > 8.0f) {
                this.origY = curPos.second
                longclickPin.translationY = longclickPin.translationY + difY
                if (this.leftPopup.get()) {
                    if (lltBubble_left != null) {
                        lltBubble_left.translationY = lltBubble_left.translationY + difY
                    }
                } else {
                    if (lltBubble_right != null) {
                        lltBubble_right.translationY = lltBubble_right.translationY + difY
                    }
                }
            }
        }
    }

    /**
     * Moves the baseline to wpView's current screen position without touching any view, so later
     * moveLayout calls count only motion after this point.
     */
    fun setOrigPositionAfterAnim() {
        val curPos = IntPair()
        ModuleDraw.getInstance().requestPointPair(wpView, curPos)
        this.origX = curPos.first
        this.origY = curPos.second
    }

    /**
     * wpView stays (0, 0) until animation records a new point.
     */
    fun clearLongClickData() {
        origX = 0
        origY = 0
        wpView.set(0, 0)
    }


    fun closeSharePopup() {
        m_shareManager.dismissDialog()
    }

    /**
     * Sends the coordinates as strings and wraps the caller's callback. Every path dismisses all
     * dialogs after the caller's callback has run. An empty result (ItemCnt 0) is passed on as
     * onFailure with an empty message.
     */
    fun getLongClick(IsTest: String, SchType: String, CurPosX: Float, CurPosY: Float, page: Int, callback: LongClickRetrofitInterface.longClickCallback) {
        longClickRetrofitManager.getLongClick(IsTest, SchType, CurPosX.toString(), CurPosY.toString(), page, object : LongClickRetrofitInterface.longClickCallback {
            override fun onResponse(responseBody: GeoCode_Result) {
                if (responseBody.ItemCnt > 0) {
                    // responseBody.list must be non-null whenever ItemCnt is positive, or this
                    // line throws.
                    this@LongClickViewModel.clickPosDetailInfo = responseBody.list!!.Copy()
                    // Both coordinate pairs are replaced with the pressed position, so the later
                    // actions use where the user pressed rather than the coordinates the response
                    // carried.
                    clickPosDetailInfo.m_nPoiCoordX = CurPosX.toDouble()
                    clickPosDetailInfo.m_nPoiCoordY = CurPosY.toDouble()
                    clickPosDetailInfo.m_nEPoiCoordX = CurPosX.toDouble()
                    clickPosDetailInfo.m_nEPoiCoordY = CurPosY.toDouble()
                    this@LongClickViewModel.strAddress.set(clickPosDetailInfo.m_szLocTitle)
                    // The icon follows the same favorite check that addBookMark uses to choose
                    // between selecting and registering.
                    if (FavoriteManager.getInstance().isFavoriteLocation(clickPosDetailInfo)) {
                        this@LongClickViewModel.bookMarkImage.set(
                            ContextCompat.getDrawable(
                                AtlanSmart.appContext, R.drawable.detail_wish_t
                            )
                        )
                    } else {
                        this@LongClickViewModel.bookMarkImage.set(
                            ContextCompat.getDrawable(
                                AtlanSmart.appContext, R.drawable.detail_wish_n
                            )
                        )
                    }
                    callback.onResponse(responseBody)
                } else {
                    callback.onFailure("")
                }
                DialogManager.dismissAllOnUiThread()
            }

            override fun onFailure(message: String?) {
                callback.onFailure(message)
                DialogManager.dismissAllOnUiThread()
            }

        })
    }

    fun openSharePopup(view: View) {
        // m_stDetailLocInfo is also the location that setStartPos passes to StartRouteSummaryGuide
        // when the current state is 11.
        m_pConfig.m_stDetailLocInfo = clickPosDetailInfo.Copy()
        m_shareManager.show()
        longClickMode.set(false)
    }

    /**
     * Sets search state 6, records the goal title and starts route summary guidance to a copy of
     * the clicked place. In state 11 it then asks the current chapter for a detail search and its
     * summary panel; in any other state the session is reset.
     */
    fun setGoalPos(view: View) {
        m_pConfig.m_RpSearchState = 6
        m_pCommon.goalTitle = clickPosDetailInfo.m_szLocTitle
        RouteManager.StartRouteSummaryGuide(clickPosDetailInfo.Copy(), true)
        // screen 11 hosts the route summary chapter
        if (AppNavigator.getInstance().getCurrentStateId() == 11) {
            val chapter =
                AppNavigator.getInstance().getCurrentChapter() as RouteSummaryChapter
            chapter.startDetailSearch()
            val chapter1 =
                AppNavigator.getInstance().getCurrentChapter() as RouteSummaryChapter
            chapter1.showSummaryPanel()
        } else BaseChapterActivity.resetSession(true)
        longClickMode.set(false)
    }

    /**
     * Makes the clicked place the fixed start and unfixes the goal, storing a copy as the course
     * start before ChangeLocation. Outside state 11 the goal title is cleared and event 12 is
     * sent. In state 11 the chapter's start text is updated and guidance restarts toward the
     * config's m_stDetailLocInfo, not clickPosDetailInfo.
     */
    fun setStartPos(view: View) {
        m_pConfig.m_RpSearchState = 6
        m_pCommon.startName = clickPosDetailInfo.m_szLocTitle
        m_pCommon.isStartFixed = true
        m_pCommon.isGoalFixed = false
        if (AppNavigator.getInstance().getCurrentStateId() != 11) m_pCommon.goalTitle = ""
        val p = MgrConfigCourseInfo.getInstance()
        p.m_StartPosInfo = clickPosDetailInfo.Copy()
        p.ChangeLocation(p.m_StartPosInfo)
        if (AppNavigator.getInstance().getCurrentStateId() != 11) AppNavigator.getInstance().handleEvent(12) else {
            val chapter =
                AppNavigator.getInstance().getCurrentChapter() as RouteSummaryChapter
            chapter.setStartPointText(clickPosDetailInfo.m_szLocTitle)
            RouteManager.StartRouteSummaryGuide(m_pConfig.m_stDetailLocInfo, true)
        }
        DialogManager.dismissAllOnUiThread()
        longClickMode.set(false)
    }
}
