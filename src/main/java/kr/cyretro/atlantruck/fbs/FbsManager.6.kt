package kr.cyretro.atlantruck.fbs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import gsondata.fbs.AgreeTosInfo
import gsondata.fbs.ForderQueryResults
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.OfficeInfo
import gsondata.fbs.QueryAgreeReceiveAdinfoReqBody
import gsondata.fbs.QueryAgreeReceiveAdinfoResBody

import app.config.AppPaths

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.common.BooleanBox
import kr.cyretro.atlantruck.manager.ScreenModeBridge
import kr.cyretro.atlantruck.manager.TmapUtils
import kr.cyretro.atlantruck.manager.TurnIconMapper
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.obclass.ObTopBar
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.BitmapManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.AppState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Drives the turn-by-turn distance panels for the current and next turn, caches the last icon
 * drawn on each so images are decoded only on change, and queries the advertising-consent terms
 * list.
 */
class FbsManager {

    enum class RequestState {
        Unidentified,
        Success,
        Fail
    }

    private var memberInfo: MemberBaseInfo? = null
    var agreeTosList = ArrayList<AgreeTosInfo>()
    private var isOfficeListLoaded = false
    private val officeList = ArrayList<OfficeInfo>()
    /**
     * -1 means no current-turn image is shown, so the next positive icon always forces a decode.
     */
    private var btbtImageIndex = -1
    private var ntbtImageIndex = -1
    /**
     * Whether the last current-turn image was the green or pass variant; a change in
     * ObTopBar.isWithinDist forces a redraw.
     */
    private var isSRU = false
    private var isSSRU = false

    fun updateDistanceViews(
        btbtImage: ImageView,
        btbtDistance: TextView,
        btbtDistanceUnit: TextView,
        ntbtImage: ImageView,
        ntbtDistance: TextView,
        ntbtDistanceUnit: TextView,
        ntbtLayout: LinearLayout,
        forceDistance: Boolean,
    ) {
        var btbtDistM: Int
        var ntbtDistM: Int

        var btbtIcon: Int
        var ntbtIcon: Int

        val mgr: MgrConfig = MgrConfig.getInstance()
        val g_stDriveInfo = mgr.m_stDriveInfo
        val turnInfo = g_stDriveInfo.m_stTurnInfo
        val g_stHighwayInfo = mgr.m_stHighwayInfo

        val subCodeBtbt: IntArray
        val subCodeNtbt: IntArray

        // In screen mode 8 the highway info supplies the turn data, except for turn codes 302/318 or a forced distance
        if (ScreenModeBridge.getScreenMode() == 8) {
            if (turnInfo.m_nTurnCode[0] == 302 || turnInfo.m_nTurnCode[0] == 318 || turnInfo.m_nTurnCode[1] == 302 || turnInfo.m_nTurnCode[1] == 318 || forceDistance) {
                btbtIcon = TurnIconMapper.getTurnIconType(turnInfo.m_nTurnCode[0])
                subCodeBtbt = turnInfo.m_nSubTurnCode[0]
            } else {
                btbtIcon = TurnIconMapper.getTurnIconType(g_stHighwayInfo.m_nTurnCode[0])
                subCodeBtbt = g_stHighwayInfo.m_nSubTurnCode[0]
            }

            // Only in screen mode 8 is an unmapped code (-1) replaced with icon 14; elsewhere -1
            // stays and the image is cleared below.
            if (btbtIcon == -1) {
                btbtIcon = 14
            }

            // Unlike the current-turn check, this looks only at the second turn code, so each
            // panel can take its source independently.
            if (turnInfo.m_nTurnCode[1] == 302 || turnInfo.m_nTurnCode[1] == 318 || forceDistance) {
                ntbtIcon = TurnIconMapper.getTurnIconType(turnInfo.m_nTurnCode[1])
                subCodeNtbt = turnInfo.m_nSubTurnCode[1]
            } else {
                ntbtIcon = TurnIconMapper.getTurnIconType(g_stHighwayInfo.m_nTurnCode[1])
                subCodeNtbt = g_stHighwayInfo.m_nSubTurnCode[1]
            }

            if (ntbtIcon == -1) {
                ntbtIcon = 14
            }

            if (turnInfo.m_nTurnCode[0] == 302 || turnInfo.m_nTurnCode[0] == 318 || turnInfo.m_nTurnCode[1] == 302 || turnInfo.m_nTurnCode[1] == 318 || forceDistance) {
                btbtDistM = TmapUtils.roundUpTo10m(turnInfo.m_nDist[0])
            } else {
                btbtDistM = TmapUtils.roundUpTo10m(g_stHighwayInfo.m_nDist[0])
            }

        } else {
            btbtIcon = TurnIconMapper.getTurnIconType(turnInfo.m_nTurnCode[0])
            ntbtIcon = TurnIconMapper.getTurnIconType(turnInfo.m_nTurnCode[1])

            btbtDistM = TmapUtils.roundUpTo10m(turnInfo.m_nDist[0])

            subCodeBtbt = turnInfo.m_nSubTurnCode[0]
            subCodeNtbt = turnInfo.m_nSubTurnCode[1]
        }

        // Truck limit: when the first turn is beyond the limit distance, show the limit instead.
        // This forces m_nTurnCount to 1 on the shared drive info, which hides the next-turn panel
        // below unless it is set always on.
        if (mgr.naviMode.getCurrType() == NaviModeType.TRUCK) {
            if (mgr.m_stTruckLimitInfo.m_nUseLimit[0] == 1) {
                if (btbtDistM > mgr.m_stTruckLimitInfo.m_nLimitDist[0]) {
                    btbtDistM = mgr.m_stTruckLimitInfo.m_nLimitDist[0]
                    turnInfo.m_nTurnCount = 1
                    AppState.getInstance().truckLimitApplied = true
                    btbtIcon = 69
                    ntbtIcon = 0
                }
            }
        }

        // A distance that rounds to 0 is shown as 10 m, so the panel never reads zero; negative
        // values skip the text update entirely.
        if (btbtDistM == 0) {
            btbtDistM = 10
        }

        // Output flag filled by formatDistanceValue. It is reused for the next turn, and the
        // second call overwrites it.
        val isKmUnit = BooleanBox()

        if (btbtDistM > 0) {
            val strBtbt = TmapUtils.formatDistanceValue(btbtDistM, isKmUnit)
            var strBtbtUnit: String

            strBtbtUnit = if (isKmUnit.value) {
                AtlanSmart.getStringRes(R.string.unit_km)
            } else {
                AtlanSmart.getStringRes(R.string.unit_m)
            }

            val newText = TmapUtils.buildSizedText(strBtbt, AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_btbt_vertical_dist_decimal_txt_size), "", AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_btbt_vertical_meter_txt_size))

            btbtDistance.setText(newText)

            btbtDistanceUnit.setText(strBtbtUnit)

            // Icon 44 never takes the green or pink colouring, even when within distance.
            if (ObTopBar.isTypeGreen(subCodeBtbt[0], subCodeBtbt[1], subCodeNtbt[0], subCodeNtbt[1]) && btbtIcon != 44 && ObTopBar.isWithinDist(btbtDistM)) {
                btbtDistance.setTextColor(Color.parseColor("#22E490"))
                btbtDistanceUnit.setTextColor(Color.parseColor("#22E490"))
            } else if (ObTopBar.isTypePass(subCodeBtbt[0], subCodeBtbt[1], subCodeNtbt[0], subCodeNtbt[1]) && btbtIcon != 44 && ObTopBar.isWithinDist(btbtDistM)) {
                btbtDistance.setTextColor(Color.parseColor("#F77FC0"))
                btbtDistanceUnit.setTextColor(Color.parseColor("#F77FC0"))
            } else {
                btbtDistance.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613))
                btbtDistanceUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613))
            }
        }

        if (btbtIcon > 0) {
            // Decode only when the drawable is missing or the icon, sub codes or within-distance
            // state changed; otherwise the bitmap is kept across updates.
            if(btbtImage.drawable == null || btbtImageIndex != btbtIcon || btbtRouteIndex != subCodeBtbt[0] || btbtPointIndex != subCodeBtbt[1] || isSRU != ObTopBar.isWithinDist(btbtDistM)) {
                btbtImageIndex = btbtIcon
                btbtRouteIndex = subCodeBtbt[0]
                btbtPointIndex = subCodeBtbt[1]

                // The previous bitmap is released before a new one is decoded into the same view.
                BitmapManager.recycleImageView(btbtImage)

                val option: BitmapFactory.Options
                val szPath: String?
                var btbtBitmap: Bitmap?

                // Icons 23 and 61 use their own image when the language is not 0
                if ((btbtImageIndex == 23 || btbtImageIndex == 61) && MgrConfig.getInstance().language != 0) {
                    // This options object comes from AppState and is changed in place, so
                    // inSampleSize 2 also stays set for its other users. A sample size of 2
                    // decodes at half width and height, a quarter of the pixels.
                    option = AppState.getInstance().bitmapOptions
                    option.inSampleSize = 2
                    isSRU = false
                    szPath = String.format(
                        "%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_en.png", AppPaths.rootCopy, btbtImageIndex
                    )
                    btbtBitmap = BitmapFactory.decodeFile(szPath, option)
                } else {
                    if (ObTopBar.isTypeGreen(
                            subCodeBtbt[0], subCodeBtbt[1], subCodeNtbt[0], subCodeNtbt[1]
                        ) && btbtIcon != 44  && ObTopBar.isWithinDist(btbtDistM)) {
                        val op: BitmapFactory.Options = AppState.getInstance().bitmapOptions
                        op.inSampleSize = 2
                        isSRU = true
                        val path = String.format(
                            "%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_g.png", AppPaths.rootCopy, btbtImageIndex
                        )
                        btbtBitmap = BitmapFactory.decodeFile(path, op)
                    } else if (ObTopBar.isTypePass(
                            subCodeBtbt[0], subCodeBtbt[1], subCodeNtbt[0], subCodeNtbt[1]
                        ) && btbtIcon != 44  && ObTopBar.isWithinDist(btbtDistM)) {
                        val op = AppState.getInstance().bitmapOptions
                        op.inSampleSize = 2
                        isSRU = true
                        val path = String.format(
                            "%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_p.png", AppPaths.rootCopy, btbtImageIndex
                        )
                        btbtBitmap = BitmapFactory.decodeFile(path, op)
                    } else {
                        isSRU = false
                        val op = AppState.getInstance().bitmapOptions
                        op.inSampleSize = 2
                        val path = String.format(
                            "%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b.png", AppPaths.rootCopy, btbtImageIndex
                        )
                        btbtBitmap = BitmapFactory.decodeFile(path, op)
                    }
                }

                // decodeFile returns null when the file is missing or unreadable, which leaves the
                // view empty.
                btbtImage.setImageBitmap(btbtBitmap)
            }
        } else {
            // Resetting to -1 makes the next positive icon reload even if it matches the last one.
            BitmapManager.recycleImageView(btbtImage)
            btbtImage.setImageResource(0)
            btbtImageIndex = -1
        }

        // ntbtImageIndex still holds the next-turn icon drawn on the previous update. When both
        // are 44, the next-turn panel is hidden by collapsing the count to 1.
        if (btbtImageIndex == 44 && btbtImageIndex == ntbtImageIndex) {
            turnInfo.m_nTurnCount = 1
        }

        // The next-turn panel is drawn only for a positive icon and more than one turn. This also
        // covers the case where the truck limit set its icon to 0.
        if (ntbtIcon > 0 && turnInfo.m_nTurnCount > 1) {
            if (ScreenModeBridge.getScreenMode() == 8) {
                if (turnInfo.m_nTurnCode[1] == 302 || turnInfo.m_nTurnCode[1] == 318 || forceDistance) {
                    ntbtDistM = TmapUtils.roundUpTo10m(turnInfo.m_nDist[1])
                } else {
                    ntbtDistM = TmapUtils.roundUpTo10m(g_stHighwayInfo.m_nDist[1])
                }
            } else {
                ntbtDistM = TmapUtils.roundUpTo10m(turnInfo.m_nDist[1])
            }

            if (MgrConfig.getInstance().naviMode
                    .getCurrType() == NaviModeType.TRUCK
            ) {
                if (MgrConfig.getInstance().m_stTruckLimitInfo.m_nUseLimit[0] == 1) {
                    // The flag is read from index 0 but the limit distance from index 1.
                    if (ntbtDistM > MgrConfig.getInstance().m_stTruckLimitInfo.m_nLimitDist[1]) {
                        ntbtDistM = MgrConfig.getInstance().m_stTruckLimitInfo.m_nLimitDist[1]
                        ntbtIcon = 69
                    }
                }
            }

            if (ntbtDistM > 0) {
                val strNtbt = TmapUtils.formatDistanceValue(ntbtDistM, isKmUnit)
                var strNtbtUnit: String

                strNtbtUnit = if (isKmUnit.value) {
                    AtlanSmart.getStringRes(R.string.unit_km)
                } else {
                    AtlanSmart.getStringRes(R.string.unit_m)
                }

                val newText = TmapUtils.buildSizedText(strNtbt, AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_ntbt_vertical_dist_decimal_txt_size), "", AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.obtopbar_ntbt_vertical_meter_txt_size))

                ntbtDistance.setText(newText)

                ntbtDistanceUnit.setText(strNtbtUnit)

                // Whether the next turn counts as within distance depends on both distances, not
                // on the next one alone.
                if (subCodeNtbt[0] == 11 && subCodeNtbt[1] == 1 && ntbtIcon != 44 && ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {
                    ntbtDistance.setTextColor(Color.parseColor("#22E490"))
                    ntbtDistanceUnit.setTextColor(Color.parseColor("#22E490"))
                } else if (subCodeNtbt[0] == 11 && subCodeNtbt[1] == 2 && ntbtIcon != 44 && ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {
                    ntbtDistance.setTextColor(Color.parseColor("#F77FC0"))
                    ntbtDistanceUnit.setTextColor(Color.parseColor("#F77FC0"))
                } else {
                    ntbtDistance.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5))
                    ntbtDistanceUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5))
                }
            }

            if (ntbtIcon > 0) {
                if(ntbtImage.drawable == null || ntbtImageIndex != ntbtIcon || ntbtRouteIndex != subCodeNtbt[0] || ntbtPointIndex != subCodeNtbt[1] || isSSRU != ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {
                    ntbtImageIndex = ntbtIcon
                    ntbtRouteIndex = subCodeNtbt[0]
                    ntbtPointIndex = subCodeNtbt[1]

                    BitmapManager.recycleImageView(ntbtImage)

                    val option: BitmapFactory.Options
                    val szPath: String?
                    var ntbtBitmap: Bitmap?

                    if ((ntbtImageIndex == 23 || ntbtImageIndex == 61) && MgrConfig.getInstance().language != 0) {
                        option = AppState.getInstance().bitmapOptions
                        option.inSampleSize = 2
                        isSSRU = false
                        szPath = String.format(
                            "%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_en.png", AppPaths.rootCopy, ntbtImageIndex
                        )
                        ntbtBitmap = BitmapFactory.decodeFile(szPath, option)
                    } else {

                        // Same shared AppState options object as for the current turn, set to
                        // half-size decoding.
                        option = AppState.getInstance().bitmapOptions
                        option.inSampleSize = 2


                        if (subCodeNtbt[0] == 11 && subCodeNtbt[1] == 1 && ntbtIcon != 44 && ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {

                            isSSRU = true

                            val path = String.format(
                                "%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_g.png",
                                AppPaths.rootCopy,
                                ntbtImageIndex
                            )

                            ntbtBitmap = BitmapFactory.decodeFile(path, option)

                        } else if (subCodeNtbt[0] == 11 && subCodeNtbt[1] == 2 && ntbtIcon != 44 && ObTopBar.isNtbtWithinDist(btbtDistM, ntbtDistM)) {

                            isSSRU = true

                            val path = String.format(
                                "%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_p.png",
                                AppPaths.rootCopy,
                                ntbtImageIndex
                            )

                            ntbtBitmap = BitmapFactory.decodeFile(path, option)

                        } else {

                            isSSRU = false

                            val path = String.format(
                                "%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png",
                                AppPaths.rootCopy,
                                ntbtImageIndex
                            )

                            ntbtBitmap = BitmapFactory.decodeFile(path, option)

                        }
                    }

                    ntbtImage.setImageBitmap(ntbtBitmap)
                }
            }
        } else {
            BitmapManager.recycleImageView(ntbtImage)
            ntbtImage.setImageResource(0)
            ntbtImageIndex = -1
        }

        // The always-on flag overrides the turn count. INVISIBLE, not GONE, keeps the layout's
        // space when only one turn is known.
        if (g_stDriveInfo.m_stDisplayInfo.m_nNtbtAlwaysOn == 1) {
            ntbtLayout.visibility = View.VISIBLE
        } else {
            if (turnInfo.m_nTurnCount == 1) {
                ntbtLayout.visibility = View.INVISIBLE
            } else {
                ntbtLayout.visibility = View.VISIBLE
            }
        }

    }


    /**
     * Returns "" when the office list is not loaded or nothing matches; the first match wins.
     */
    fun getOfficeName(orderRegistryType: Int): String {
        var ret = ""

        if (isOfficeListLoaded) {
            for (officeInfo in officeList) {
                if (officeInfo.order_registry_type == orderRegistryType) {
                    ret = officeInfo.office_name
                    break
                }
            }
        }

        return ret
    }

    fun requestAgreeReceiveAdinfo() {
        DialogManager.showInfoDialogOnUiThread()

        val host = MgrConfig.getInstance().fbsHost
        val apiServiceFBS = RetrofitFactoryFBS.getService(host)

        // memberInfo must be set before this call; otherwise it throws here, after the info dialog
        // is already shown.
        val req = QueryAgreeReceiveAdinfoReqBody(memberInfo!!)

        val callback = object : Callback<QueryAgreeReceiveAdinfoResBody> {
            override fun onResponse(
                call: Call<QueryAgreeReceiveAdinfoResBody>,
                response: Response<QueryAgreeReceiveAdinfoResBody>
            ) {
                try {
                    // The list is cleared on every outcome, so a failed, unsuccessful or throwing
                    // response leaves it empty rather than stale.
                    agreeTosList.clear()
                    if (response.isSuccessful && response.body() != null) {
                        agreeTosList.addAll(response.body()!!.agree_tos_list)

                        // The permission request runs only when selectedRouteIndex is 0. If the
                        // resolved version is older than the configured notificationVersion,
                        // permission is requested unconditionally; otherwise only when the
                        // returned terms call for a reminder.
                        if (selectedRouteIndex == 0) {
                            val version = resolveNotificationVersion()
                            if (version >= MgrConfig.getInstance().notificationVersion) {
                                if(needsPushPermissionReminder(agreeTosList)) {
                                    requestNotificationPermission()
                                }
                            } else {
                                requestNotificationPermission()
                            }
                        }

                        // Set only after a successful body has been applied.
                        setPendingCount(1)
                    }
                    // The dialog is dismissed on every path, including exceptions and network
                    // failure, so it cannot stay up.
                    DialogManager.dismissAllOnUiThread()
                } catch (e: Exception) {
                    agreeTosList.clear()
                    DialogManager.dismissAllOnUiThread()
                }
            }

            override fun onFailure(
                call: Call<QueryAgreeReceiveAdinfoResBody>, t: Throwable
            ) {
                agreeTosList.clear()
                DialogManager.dismissAllOnUiThread()
            }
        }

        // Asynchronous; agreeTosList is filled later on the callback, not when this returns.
        apiServiceFBS.queryAgreeReceiveAdinfo(
            SingleSignOnManager.getInstance().signUserInfo.authorization,
            "v1",
            req
        ).enqueue(callback)
    }

    private var forderQueryResults = ArrayList<ForderQueryResults>()

    fun setForderQueryResults(ret: ArrayList<ForderQueryResults>) {
        // Keeps the caller's list itself, not a copy, so later changes by the caller are seen
        // here.
        forderQueryResults = ret
    }

    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        const val THIRTY_MINUTES_MS = 1800000L

        /**
         * Held in the companion, so these last-drawn sub codes are shared by every FbsManager
         * instance, while the icon indices and isSRU/isSSRU are per instance.
         */
        private var btbtRouteIndex = 0
        private var btbtPointIndex = 0
        private var ntbtRouteIndex = 0
        private var ntbtPointIndex = 0
    }

}
