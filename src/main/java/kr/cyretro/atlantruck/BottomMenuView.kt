/*
 * Drives a five-tab bottom navigation bar. bindViews looks up the tab, label, icon, indicator and
 * badge views under a parent, stores the starting tab, paints that selection and only then
 * attaches one shared click listener. Each tap goes through handleButtonClick, which ignores the
 * tab already selected, runs a login check for every tab except NAVI, and passes a numeric event
 * to AppNavigator; it never changes currentMenu itself. updateMenuState paints the tab held in
 * currentMenu as active and the rest as inactive, reports the pick to FbsManager, and refreshes
 * the document dot, the order dot and the talk-count badge.
 */
package kr.cyretro.atlantruck

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

/**
 * Holds no views until bindViews runs, so every other public method throws
 * UninitializedPropertyAccessException if it is called first.
 */
class BottomMenuView {
    /**
     * Declaration order matches the menuIndex that bindViews stores, 1 through 5, which is ordinal
     * + 1.
     */
    enum class MenuType {
        NAVI, ORDERVIEW, ORDERMAP, ATLANTALK, MYATLAN
    }

    // UI 컴포넌트는 나중에 초기화될 것이므로 lateinit 사용
    private lateinit var naviButton: RelativeLayout
    private lateinit var orderViewButton: RelativeLayout
    private lateinit var orderMapButton: RelativeLayout
    /**
     * Shown or hidden by updateGoAreaIcon according to FbsManager.driveState; it gets no click
     * listener.
     */
    private lateinit var goAreaIcon: RelativeLayout
    private lateinit var atlanTalkButton: RelativeLayout
    private lateinit var myAtlanButton: RelativeLayout

    private lateinit var naviText: TextView
    private lateinit var orderViewText: TextView
    private lateinit var orderMapText: TextView
    private lateinit var atlanTalkText: TextView
    private lateinit var myAtlanText: TextView
    private lateinit var goAreaText: TextView

    private lateinit var naviIcon: ImageView
    private lateinit var orderViewIcon: ImageView
    private lateinit var orderMapIcon: ImageView
    private lateinit var atlanTalkIcon: ImageView
    private lateinit var myAtlanIcon: ImageView

    private lateinit var naviActive: View
    private lateinit var orderViewActive: View
    private lateinit var orderMapActive: View
    private lateinit var atlanTalkActive: View
    private lateinit var myAtlanActive: View

    /**
     * Visible only while FbsManager reports active and the "openPendingDocs" preference is still
     * false.
     */
    private lateinit var documentAlertDot: ImageView
    /**
     * Visible until the ORDERVIEW tab is first tapped, because that tap stores "orderInteract" as
     * true and nothing shown here clears it.
     */
    private lateinit var orderViewAlertDot: ImageView
    private lateinit var talkCountText: TextView

    /**
     * Reassigned only in bindViews, so the "already on this tab" checks compare against the tab
     * that was bound, not the last tab tapped.
     */
    private var currentMenu: MenuType = MenuType.NAVI

    /**
     * goAreaIcon is not in this list, so taps on it are not handled by this class.
     */
    private fun setClickListeners() {
        naviButton.setOnClickListener(onClickListener)
        orderViewButton.setOnClickListener(onClickListener)
        orderMapButton.setOnClickListener(onClickListener)
        atlanTalkButton.setOnClickListener(onClickListener)
        myAtlanButton.setOnClickListener(onClickListener)
    }

    private fun styleInactiveTab(v: TextView) {
        // 0x80 is 128 of 255, which gives the half-transparent white that the existing note
        // describes.
        v.setTextColor(Color.parseColor("#80ffffff"))  // alpha 50%
        v.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    private fun styleActiveTab(v: TextView) {
        v.setTextColor(Color.parseColor("#ffffff"))
        v.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
    }

    /**
     * Initialized at construction but only attached in setClickListeners, so taps are ignored
     * until bindViews has finished.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        handleButtonClick(view)
    }

    /**
     * Every branch returns early when its tab is the currentMenu, so tapping the selected tab does
     * nothing.
     */
    private fun handleButtonClick(view: View) {
        when (view) {
            naviButton -> {
                if (currentMenu == MenuType.NAVI) return

                // 현재 하단 메뉴 상태에 따라 이동할 화면 결정
                when (MgrConfig.getInstance().bottomMenuStateID) {
                    3 -> AppNavigator.getInstance().handleEvent(7)
                    104 -> AppNavigator.getInstance().handleEvent(107)
                    117 -> AppNavigator.getInstance().handleEvent(120)
                }
            }

            orderViewButton -> {
                if (currentMenu == MenuType.ORDERVIEW) return
                // When the login check returns true it has already shown its error, and the tap
                // stops before any preference or navigation change.
                if (PopupManager.getInstance().checkAndShowLoginError()) return

                // SharedPreferences에서 "orderInteract"를 true로 설정
                AtlanSmart.sharedPrefs.edit().putBoolean("orderInteract", true).apply()
                updateOrderViewAlertDot()

                AppNavigator.getInstance().handleEvent(157)
            }

            orderMapButton -> {
                if (currentMenu == MenuType.ORDERMAP) return
                if (PopupManager.getInstance().checkAndShowLoginError()) return

                AppNavigator.getInstance().handleEvent(211)
            }

            atlanTalkButton -> {
                if (currentMenu == MenuType.ATLANTALK) return
                if (PopupManager.getInstance().checkAndShowLoginError()) return

                // The badge is not redrawn here; it disappears the next time updateTalkCount runs,
                // for example from updateMenuState.
                MgrConfig.getInstance().TalkCount = 0  // 톡 카운트 초기화
                AppNavigator.getInstance().handleEvent(212)
            }

            myAtlanButton -> {
                if (currentMenu == MenuType.MYATLAN) return
                if (PopupManager.getInstance().checkAndShowLoginError()) return

                // FbsManager를 통한 push 설정 확인
                if (FbsManager.getInstance().isPushEnabled()) {
                    DialogManager.showInfoDialogOnUiThread()

                    FbsManager.getInstance().queryMemberBaseInfo {
                        DialogManager.dismissAllOnUiThread()
                        AppNavigator.getInstance().handleEvent(131)
                    }
                } else {
                    AppNavigator.getInstance().handleEvent(131)
                }
            }
        }
    }

    /**
     * 이동 지역 아이콘 업데이트
     * 로딩/하차 상태에 따라 아이콘 표시
     */
    private fun updateGoAreaIcon() {
        // Only Loading and Alight set a label; every other drive state hides the container without
        // touching the text.
        val loadState = FbsManager.getInstance().driveState

        when (loadState) {
            FbsManager.LoadState.Loading -> {
                goAreaText.text = AtlanSmart.getStringRes(R.string.loading_area_omw)
                goAreaIcon.visibility = View.VISIBLE
            }
            FbsManager.LoadState.Alight -> {
                goAreaText.text = AtlanSmart.getStringRes(R.string.alight_area_omw)
                goAreaIcon.visibility = View.GONE.let { View.VISIBLE }
            }
            else -> {
                goAreaIcon.visibility = View.GONE
            }
        }
    }

    /**
     * 카고 서비스 요청 처리
     * GPS 정보 값에 따라 서비스 가입 여부 확인
     */
    private fun requestCargoService() {
        // Below 5 km/h (m_GpsInfo.speed) the join check runs. At 5 or more, only the join
        // info popup is shown and no member lookup is made.
        if (MgrConfig.getInstance().m_GpsInfo.speed < 5) {
            // At low speed there are three outcomes: a successful query shows the "already joined"
            // information popup, a failed query shows the join popup, and push disabled shows the
            // join popup with no query.
            if (FbsManager.getInstance().isPushEnabled()) {
                // DialogManager를 사용한 다이얼로그 표시
                DialogManager.showInfoDialogOnUiThread()

                // The dialog is dismissed before either popup is shown, so the popup never appears
                // underneath the progress dialog.
                FbsManager.getInstance().queryMemberBaseInfo { success ->
                    DialogManager.dismissAllOnUiThread()

                    if (success) {
                        PopupManager.getInstance().showInfoPopup(
                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                            AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle5)
                        )
                    } else {
                        PopupManager.getInstance().showCargoJoinPopup()
                    }
                }
            } else {
                PopupManager.getInstance().showCargoJoinPopup()
            }
        } else {
            PopupManager.getInstance().showInfoPopup(
                AtlanSmart.getStringRes(R.string.cargo_popup_service_join_title),
                AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle)
            )
        }
    }

    /**
     * Each branch follows the same pattern. The chosen tab gets its "_a" drawable, bold white
     * label and visible indicator. The other four get "_n" drawables, 50% white labels and GONE
     * indicators. Then the tab's label string goes to FbsManager.requestPickMenu.
     */
    private fun updateMenuState() {
        when (currentMenu) {
            MenuType.NAVI -> {
                // Drawables come from the application context instead of the parent view's
                // context, so the theme of the hosting screen does not apply to them.
                naviIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_navi_icon_a))
                orderViewIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_orderview_icon_n))
                orderMapIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_ordermap_icon_n))
                atlanTalkIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_atlantalk_icon_n))
                myAtlanIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_my_icon_n))

                styleActiveTab(naviText)
                styleInactiveTab(orderViewText);
                styleInactiveTab(orderMapText);
                styleInactiveTab(atlanTalkText);
                styleInactiveTab(myAtlanText)

                naviActive.visibility = View.VISIBLE
                orderViewActive.visibility = View.GONE
                orderMapActive.visibility = View.GONE
                atlanTalkActive.visibility = View.GONE
                myAtlanActive.visibility = View.GONE

                FbsManager.getInstance().requestPickMenu("길안내")
            }

            MenuType.ORDERVIEW -> {
                naviIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_navi_icon_n))
                orderViewIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_orderview_icon_a))
                orderMapIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_ordermap_icon_n))
                atlanTalkIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_atlantalk_icon_n))
                myAtlanIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_my_icon_n))

                styleInactiveTab(naviText)
                styleActiveTab(orderViewText);
                styleInactiveTab(orderMapText);
                styleInactiveTab(atlanTalkText);
                styleInactiveTab(myAtlanText)

                naviActive.visibility = View.GONE
                orderViewActive.visibility = View.VISIBLE
                orderMapActive.visibility = View.GONE
                atlanTalkActive.visibility = View.GONE
                myAtlanActive.visibility = View.GONE

                FbsManager.getInstance().requestPickMenu("오더보기")
            }

            MenuType.ORDERMAP -> {
                naviIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_navi_icon_n))
                orderViewIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_orderview_icon_n))
                orderMapIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_ordermap_icon_a))
                atlanTalkIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_atlantalk_icon_n))
                myAtlanIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_my_icon_n))

                styleInactiveTab(naviText)
                styleInactiveTab(orderViewText);
                styleActiveTab(orderMapText);
                styleInactiveTab(atlanTalkText);
                styleInactiveTab(myAtlanText)

                naviActive.visibility = View.GONE
                orderViewActive.visibility = View.GONE
                orderMapActive.visibility = View.VISIBLE
                atlanTalkActive.visibility = View.GONE
                myAtlanActive.visibility = View.GONE

                FbsManager.getInstance().requestPickMenu("오더지도")
            }

            MenuType.ATLANTALK -> {
                naviIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_navi_icon_n))
                orderViewIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_orderview_icon_n))
                orderMapIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_ordermap_icon_n))
                atlanTalkIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_atlantalk_icon_a))
                myAtlanIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_my_icon_n))

                styleInactiveTab(naviText)
                styleInactiveTab(orderViewText);
                styleInactiveTab(orderMapText);
                styleActiveTab(atlanTalkText);
                styleInactiveTab(myAtlanText)

                naviActive.visibility = View.GONE
                orderViewActive.visibility = View.GONE
                orderMapActive.visibility = View.GONE
                atlanTalkActive.visibility = View.VISIBLE
                myAtlanActive.visibility = View.GONE

                FbsManager.getInstance().requestPickMenu("아틀란톡")
            }

            MenuType.MYATLAN -> {
                naviIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_navi_icon_n))
                orderViewIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_orderview_icon_n))
                orderMapIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_ordermap_icon_n))
                atlanTalkIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_atlantalk_icon_n))
                myAtlanIcon.setImageDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_my_icon_a))

                styleInactiveTab(naviText)
                styleInactiveTab(orderViewText);
                styleInactiveTab(orderMapText);
                styleInactiveTab(atlanTalkText);
                styleActiveTab(myAtlanText)

                naviActive.visibility = View.GONE
                orderViewActive.visibility = View.GONE
                orderMapActive.visibility = View.GONE
                atlanTalkActive.visibility = View.GONE
                myAtlanActive.visibility = View.VISIBLE

                FbsManager.getInstance().requestPickMenu("my아틀란")
            }
        }

        // These three run after whichever branch was taken, so every repaint also refreshes all
        // badges from current preferences and MgrConfig.
        updateDocumentAlertDot()
        updateOrderViewAlertDot()
        updateTalkCount()
    }

    /**
     * Order matters here. All views must be found before updateMenuState touches them, and
     * listeners are attached last, so no tap can arrive while the views are still half bound.
     * Calling it again on a new parent rebinds every field and adds the listeners again.
     */
    fun bindViews(parent: ViewGroup, menuType: MenuType) {
        // find button views
        naviButton = parent.findViewById(R.id.rl_navi_btn)
        orderViewButton = parent.findViewById(R.id.rl_orderview_btn)
        // The ORDERMAP tab is bound to the "myorder" IDs in the layout.
        orderMapButton = parent.findViewById(R.id.rl_myorder_btn)
        goAreaIcon = parent.findViewById(R.id.rl_go_area_icon)
        atlanTalkButton = parent.findViewById(R.id.rl_atlan_talk_btn)
        myAtlanButton = parent.findViewById(R.id.rl_myatlan_btn)

        // find text views
        naviText = parent.findViewById(R.id.tvNavi)
        orderViewText = parent.findViewById(R.id.tvOrderview)
        orderMapText = parent.findViewById(R.id.tvMyorder)
        atlanTalkText = parent.findViewById(R.id.tv_atlan_talk)
        myAtlanText = parent.findViewById(R.id.tvMyAtlan)
        goAreaText = parent.findViewById(R.id.tvGoArea)

        // find icon views
        naviIcon = parent.findViewById(R.id.iv_navi_icon)
        orderViewIcon = parent.findViewById(R.id.iv_orderview_icon)
        orderMapIcon = parent.findViewById(R.id.iv_myorder_icon)
        atlanTalkIcon = parent.findViewById(R.id.iv_atlan_talk_icon)
        myAtlanIcon = parent.findViewById(R.id.iv_myatlan_icon)

        // find active indicators
        naviActive = parent.findViewById(R.id.active_navi_btn)
        orderViewActive = parent.findViewById(R.id.active_orderview_btn)
        orderMapActive = parent.findViewById(R.id.active_myorder_btn)
        atlanTalkActive = parent.findViewById(R.id.active_atlan_talk_btn)
        myAtlanActive = parent.findViewById(R.id.active_myatlan_btn)

        // find alert dots
        documentAlertDot = parent.findViewById(R.id.iv_document_alert_dot)
        orderViewAlertDot = parent.findViewById(R.id.iv_orderview_alert_dot)

        // find talk count
        talkCountText = parent.findViewById(R.id.tv_talk_count)

        // 현재 메뉴 설정
        currentMenu = menuType

        // MenuIndex 설정
        val stateIndex = when (menuType) {
            MenuType.NAVI -> 1
            MenuType.ORDERVIEW -> 2
            MenuType.ORDERMAP -> 3
            MenuType.ATLANTALK -> 4
            MenuType.MYATLAN -> 5
        }
        // Set before updateMenuState, so anything reading AppState during requestPickMenu already
        // sees the new index.
        AppState.getInstance().menuIndex = stateIndex

        // UI 초기 설정
        updateMenuState()

        // Set click listeners
        setClickListeners()
    }

    /**
     * Simulates a tap, so the same guards apply. Selecting the current tab does nothing, a failed
     * login check stops the change, and the screen change happens only through AppNavigator.
     * Before bindViews the buttons are uninitialized and this throws.
     */
    fun selectMenu(type: MenuType) {
        when (type) {
            MenuType.NAVI -> naviButton.performClick()
            MenuType.ORDERVIEW -> orderViewButton.performClick()
            MenuType.ORDERMAP -> orderMapButton.performClick()
            MenuType.ATLANTALK -> atlanTalkButton.performClick()
            MenuType.MYATLAN -> myAtlanButton.performClick()
        }
    }

    /**
     * 문서 알림 점 업데이트
     */
    fun updateDocumentAlertDot() {
        // Both conditions must hold for the dot to show. If active is false, or "openPendingDocs"
        // is true, the dot is GONE; a missing preference counts as false.
        val hasNewDocs = FbsManager.getInstance().active

        documentAlertDot.visibility =
            if (hasNewDocs && !AtlanSmart.sharedPrefs.getBoolean("openPendingDocs", false)) View.VISIBLE else View.GONE
    }

    /**
     * 주문 뷰 알림 점 업데이트
     */
    private fun updateOrderViewAlertDot() {
        // A missing key reads as false, so the dot shows on a fresh install until the first
        // ORDERVIEW tap.
        val hasInteracted = AtlanSmart.sharedPrefs.getBoolean("orderInteract", false)
        orderViewAlertDot.visibility = if (!hasInteracted) View.VISIBLE else View.GONE
    }

    /**
     * 톡 카운트 업데이트
     */
    fun updateTalkCount() {
        // Zero and negative counts both hide the badge. A count of 3, for example, shows the text
        // "3".
        val talkCount = MgrConfig.getInstance().TalkCount

        if (talkCount > 0) {
            talkCountText.visibility = View.VISIBLE
            // Reads TalkCount again instead of using the local copy.
            talkCountText.text = MgrConfig.getInstance().TalkCount.toString()
        } else {
            talkCountText.visibility = View.GONE
        }
    }
}
