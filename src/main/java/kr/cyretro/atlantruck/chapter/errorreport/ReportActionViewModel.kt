/*
 * Handles the five report buttons and the visibility flags their layout binds to. Each start
 * method first closes the bottom bar's report panel when the navigator is in state 3. It then asks
 * isReportAllowed, which shows its own notice or popup when it refuses. If allowed, the method
 * either sends at once through ErrorReportManager or stores a report type and raises event 199.
 * Which of these happens depends on loginRequired, which ErrorReportChapter raises while its
 * new-report page exists.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel

import navigation.AppNavigator

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.NetworkStateUtil
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.obclass.NaviBottomBar

/**
 * The five start methods differ only in the reportStatus value used for an immediate send and the
 * reportType stored for the login route.
 */
class ReportActionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read once at construction. isReportAllowed uses its map-match mode.
     */
    val mgrConfig: MgrConfig = MgrConfig.getInstance()

    val newReportVisible = ObservableBoolean(true)
    val tempReportVisible = ObservableBoolean(false)
    /**
     * Chooses the route in every start method: false sends immediately, true defers through event
     * 199.
     */
    val loginRequired = ObservableBoolean(false)
    val isNight = ObservableBoolean(false)
    // set by NaviBottomBar: report panel open, model attached to the drive screen, detail shown
    val isReportOpen = ObservableBoolean(false)
    val isActive = ObservableBoolean(false)
    val isDetailOpen = ObservableBoolean(false)

    fun startReportType0() {
        // The panel is closed before the permission check, so it closes even when the report is
        // then refused.
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            NaviBottomBar.getInstance().showErrorReport(false)
        }

        if (!isReportAllowed()) return

        // For example, with loginRequired false, reportStatus becomes 101 and sendReport(1, 1)
        // runs. With it true, reportType becomes 0, event 199 is raised and nothing is sent here.
        if (!loginRequired.get()) {
            ErrorReportManager.getInstance().reportStatus = 101
            ErrorReportManager.getInstance().sendReport(1, 1)
        }else {
            ErrorReportManager.getInstance().reportType = 0
            AppNavigator.getInstance().handleEvent(199)
        }
    }

    fun startReportType1() {

        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            NaviBottomBar.getInstance().showErrorReport(false)
        }

        if (!isReportAllowed()) return

        if (!loginRequired.get()) {
            ErrorReportManager.getInstance().reportStatus = 102
            ErrorReportManager.getInstance().sendReport(1, 1)
        }else {
            ErrorReportManager.getInstance().reportType = 1
            AppNavigator.getInstance().handleEvent(199)
        }
    }

    fun startReportType2() {

        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            NaviBottomBar.getInstance().showErrorReport(false)
        }

        if (!isReportAllowed()) return

        if (!loginRequired.get()) {
            // This method stores 10, where the other four store values from 101 to 104.
            ErrorReportManager.getInstance().reportStatus = 10
            ErrorReportManager.getInstance().sendReport(1, 1)
        }else {
            ErrorReportManager.getInstance().reportType = 2
            AppNavigator.getInstance().handleEvent(199)
        }
    }

    fun startReportType3() {
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            NaviBottomBar.getInstance().showErrorReport(false)
        }

        if (!isReportAllowed()) return

        if (!loginRequired.get()) {
            ErrorReportManager.getInstance().reportStatus = 103
            ErrorReportManager.getInstance().sendReport(1, 1)
        }else {
            ErrorReportManager.getInstance().reportType = 3
            AppNavigator.getInstance().handleEvent(199)
        }
    }

    fun startReportType4() {
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            NaviBottomBar.getInstance().showErrorReport(false)
        }

        if (!isReportAllowed()) return

        if (!loginRequired.get()) {
            ErrorReportManager.getInstance().reportStatus = 104
            ErrorReportManager.getInstance().sendReport(1, 1)
        }else {
            ErrorReportManager.getInstance().reportType = 4
            AppNavigator.getInstance().handleEvent(199)
        }
    }

    /**
     * The checks run in order and stop at the first refusal, so a map-match refusal never reaches
     * the network check. In state 3 with map-match mode 0, providerStatus 0 shows report_err_msg3
     * and any other value shows report_err_msg2, both with true as the first argument.
     */
    private fun isReportAllowed():Boolean {
        if (AppNavigator.getInstance().getCurrentStateId() == 3 && mgrConfig.m_MapMatchInfo.mode == 0) {
            if (AtlanSmartService.providerStatus == 0) {
                NaviBottomBar.getInstance().showReportNoti(true,
                    R.string.report_err_msg3
                )
            } else {
                NaviBottomBar.getInstance().showReportNoti(true,
                    R.string.report_err_msg2
                )
            }
            return false
        }

        // Without any network transport, state 3 gets a bottom-bar notice with false as the first
        // argument, and any other state gets an information popup.
        if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                NaviBottomBar.getInstance()
                    .showReportNoti(false,
                        R.string.messagebox_msg_network
                    )
            }else {
                PopupManager.getInstance().showInfoPopupRes(
                    R.string.messagebox_title_information,
                    R.string.messagebox_msg_network
                )
            }
            return false
        }

        return true
    }
}
