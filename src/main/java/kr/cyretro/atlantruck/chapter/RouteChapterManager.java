/*
 * Builds per-route lists of guidance chapters and animates the map as the user steps between them.
 * buildChapterList reloads route data from MgrConfig into routeServiceData, then filters its layer
 * records into chapterLists[routeIdx]; pruneChapterList rebuilds slot 0 and recomputes remaining
 * distances. updateChapter selects one chapter and stores its distance, guideText, roadCode and
 * turnIconId, which showGuideText, showDistance and showTurnIcon later render, so it must run
 * before them. animateRouteView uses currentIndex and previousIndex and turns chapters into vertex
 * ranges through getVertexRange. Which slot list is read depends on whether the navigator state id
 * is 3, on the valid slot count and on the selected slot.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppNavigator;
import navigation.ScreenInfo;

import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import app.config.AppPaths;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.common.BooleanBox;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.RouteTextFormatter;
import kr.cyretro.atlantruck.manager.TurnIconMapper;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.obclass.OverlayController;
import kr.cyretro.atlantruck.struct.GridRange;
import kr.cyretro.atlantruck.struct.LabelRecord;
import kr.cyretro.atlantruck.service.ColumnArrays;
import kr.cyretro.atlantruck.service.DriveInfo;
import kr.cyretro.atlantruck.service.MapData;
import kr.cyretro.atlantruck.service.RouteHeader;
import kr.cyretro.atlantruck.service.SatState;
import kr.cyretro.atlantruck.service.StateRecord;
import kr.cyretro.atlantruck.utils.BitmapUtils;

/**
 * 경로 구간 정보를 관리하는 클래스
 *
 */
public class RouteChapterManager {
    /**
     * Compared against StateRecord.type. buildChapterList only considers NONE, FIRST and SECOND
     * records. updateChapter maps SECOND to 2, NONE to 0 and every other type to -1.
     */
    public static final int STATE_INVALID = -1;
    public static final int STATE_NONE = 0;
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;
    public static final int STATE_FOURTH = 4;

    /**
     * Created lazily by getInstance and returned on every later call.
     */
    private static RouteChapterManager instance;

    /**
     * 구간 정보 리스트
     * 인덱스는 경로 슬롯이다.
     * [0] - 경로1
     * [1] - 경로2
     */
    @SuppressWarnings("unchecked")
	public ArrayList<StateRecord>[] chapterLists = new ArrayList[2];

    /**
     * Remaining distance of the chapter last chosen by updateChapter. showDistance clears its view
     * when this is zero or below.
     */
    private int distance = 0;

    /**
     * Label of the last updated chapter. showGuideTextTrimFee can write a shortened copy back into
     * it in bike mode.
     */
    private String guideText = "";

    /**
     * Icon number taken from TurnIconMapper for the current roadCode. It is reset to 0 on each
     * updateChapter and used by showTurnIcon to build the image file name.
     */
    private int turnIconId = 0;

    /**
     * Written by buildChapterList as a scratch value while filtering and by updateChapter for the
     * selected chapter. A rebuild therefore overwrites the value left by the last update.
     */
    private int roadCode = 0;

    /**
     * False while buildChapterList runs and true afterwards. While guiding, pruneChapterList and
     * updateChapter return early when it is false.
     */
    private boolean listReady = false;

    public boolean guidanceActive = false;

    /**
     * Chapter that animateRouteView last animated to. It is compared with currentIndex to detect a
     * jump of more than one chapter and is then replaced.
     */
    public int previousIndex = 0;

    /**
     * Set by updateChapter and read by animateRouteView as the animation target.
     */
    private int currentIndex = 0;

    private MgrConfig mgrConfig = MgrConfig.getInstance();

    /**
     * Route data that every chapter lookup reads. refreshRouteData and updateChapter replace it
     * with the main or the slot-specific MapData, so it reflects whichever of them ran last.
     */
    public MapData routeServiceData = mgrConfig.m_stRGServiceData;

    private MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();

    private AppState naviSettings = AppState.getInstance();

    /**
     * Receives all animation setup calls issued by animateRouteView.
     */
    private MapManager mapManager;

    /**
     * Only the third entry is read. buildChapterList drops SECOND records whose road name equals
     * it.
     */
    private final String[] directionNames = {"우회전", "좌회전", "직진", "유턴"};

    public RouteChapterManager() {
        if (chapterLists[0] == null) {
            chapterLists[0] = new ArrayList<>();
        }
        if (chapterLists[1] == null) {
            chapterLists[1] = new ArrayList<>();
        }
        this.mapManager = MapManager.getInstance();
    }

    /**
     * Asks MgrConfig to reload either the per-slot tables for routeIdx or the main route tables,
     * then points routeServiceData at the matching MapData. Exceptions are printed and swallowed;
     * if one is thrown before the final assignment, routeServiceData keeps its previous object.
     */
    private void refreshRouteData(int routeIdx, boolean isSlotBased) {
        try {
            if (isSlotBased) {
                mgrConfig.GetRouteGuideServiceDataSlot(routeIdx);
                mgrConfig._GetRouteSummaryInfo(routeIdx);
                mgrConfig._GetRoutePosServiceData(routeIdx);
                mgrConfig._GetTotalLinkCount(routeIdx);
                mgrConfig._GetRouteLinkInfo(routeIdx);
                mgrConfig._GetRouteRoadData(routeIdx);
                mgrConfig._GetRouteSlotAllVertexWorldPoint(routeIdx);
                mgrConfig._GetTruckLimitCateData(routeIdx);
                // Assigned only after all the loads have run. routeIdx must be a valid index into
                // m_stRGServiceDataSlot.
                routeServiceData = mgrConfig.m_stRGServiceDataSlot[routeIdx];
            } else {
                mgrConfig.GetDriveInfo();
                mgrConfig.GetTotalLinkCount();
                mgrConfig.GetRouteLinkInfo();
                mgrConfig.GetRouteAllVertexWorldPoint();
                mgrConfig.GetRouteGuideServiceData();
                mgrConfig.GetRoutePosServiceData();
                mgrConfig.GetRouteRoadData();
                mgrConfig.GetRouteSummaryInfo();
                mgrConfig.GetServiceDataRouteSummaryBaseInfo();
                mgrConfig.getTollGateData();
                mgrConfig.GetTruckLimitCateData();
                routeServiceData = mgrConfig.m_stRGServiceData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 구간의 버텍스 인덱스 범위를 구한다.
    private int[] getVertexRange(int chapterIndex) {

        // Returns {start, end} vertex indices into routeServiceData for a chapter. Chapter 0 is
        // located from the driver's current link and vertex in m_stDriveInfo.routePos. Every other
        // chapter starts at header.counts of a link index looked up by its record type, and its
        // end is start + 1.
        Log.d("devlog", "Drawmap GetVertexIndex input index : " + chapterIndex);

        int[] vertexRange = new int[2];

        int linkListIndex = 0;
        int vertextStartIndex = 0;
        int nextVertexIndex = 0;

        StateRecord curState;
        // State 3 always reads slot 0. Other states read slot 0 when only one slot is valid, and
        // the selected slot otherwise. Only chapters above 0 use the record, but get still throws
        // IndexOutOfBoundsException for an index outside the list.
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            curState = chapterLists[0].get(chapterIndex);
        } else {
            if (mgrConfig.m_nValidSlotCount == 1)
                curState = chapterLists[0].get(chapterIndex);
            else
                curState = chapterLists[naviSettings.getSelectedSlot()].get(chapterIndex);
        }

        if (chapterIndex == 0) {
            ColumnArrays pRg = routeServiceData.header;
            int nTotalLink = 0;
            int nMaxLink = 0;

            // If linkIndex is outside either array, both values stay 0. The difference is then 0,
            // so with a non-negative vertexIndex the first branch gives start -1, which is
            // corrected to 0, and end 0.
            if (pRg.counts.length > mgrConfig.m_stDriveInfo.routePos.linkIndex
                    && pRg.indices.length > mgrConfig.m_stDriveInfo.routePos.linkIndex) {
                nTotalLink = pRg.counts[mgrConfig.m_stDriveInfo.routePos.linkIndex];
                nMaxLink = pRg.indices[mgrConfig.m_stDriveInfo.routePos.linkIndex];
            }
            //지금연결된 한개의 Link라면
            if (nMaxLink - nTotalLink == 1 || mgrConfig.m_stDriveInfo.routePos.vertexIndex >= (nMaxLink - nTotalLink)) {
                vertextStartIndex = nMaxLink - 1;
                // When nMaxLink is 0 the start would be -1, so it is set to nMaxLink instead.
                if (vertextStartIndex < 0)
                    vertextStartIndex = nMaxLink;
                nextVertexIndex = nMaxLink;
            } else {
                //여러개라면 현재 link번호 +1이 nMaxLink보다 작다면
                if (nTotalLink + mgrConfig.m_stDriveInfo.routePos.vertexIndex + 1 < nMaxLink) {
                    vertextStartIndex = nTotalLink + mgrConfig.m_stDriveInfo.routePos.vertexIndex;
                    nextVertexIndex = vertextStartIndex + 1;
                } else {
                    vertextStartIndex = nTotalLink + mgrConfig.m_stDriveInfo.routePos.vertexIndex;
                    nextVertexIndex = vertextStartIndex + 1;
                }
            }

            linkListIndex = 0;
        } else {
            // Type 0 takes the link from the poi's count. Type 2 takes it from the route's type,
            // using the route at the first gpsState elevation when dataIndex is -1. Type 1 and any
            // other type keep link 0.
            switch (curState.type) {
                case 0:
                    linkListIndex = routeServiceData.pois[curState.dataIndex].count;
                    break;

                case 1:
                    break;

                case 2: {
                    if (curState.dataIndex != -1)
                        linkListIndex = routeServiceData.routes[curState.dataIndex].type;
                    else
                        linkListIndex = routeServiceData.routes[mgrConfig.m_stDriveInfo.gpsState.elevations[0]].type;

                    break;
                }
            }

            // The chapter range is a single step starting at the counts entry of its link.
            vertextStartIndex = routeServiceData.header.counts[linkListIndex];
            nextVertexIndex = vertextStartIndex + 1;
        }

        // An end beyond pointCount is replaced by routeServiceData.dirty rather than being clamped
        // to pointCount.
        if (nextVertexIndex > routeServiceData.pointCount)
            vertexRange[1] = routeServiceData.dirty;
        else
            vertexRange[1] = nextVertexIndex;

        vertexRange[0] = vertextStartIndex;

        Log.i("devlog", "Drawmap "
                + "m_nTotalLinkCount : " + routeServiceData.dirty
                + ", pRg.m_nRouteVertexCount : " + routeServiceData.pointCount
                + ", linkListIndex : " + linkListIndex
                + ", vertextStartIndex : " + vertexRange[0]
                + ", _nextVertexIndex : " + vertexRange[1]);

        return vertexRange;
    }

    /**
     * Writes the map-matched x and y as two little-endian ints into an 8-byte buffer and passes it
     * to JNIChapterMap with argument 6 and a 256-byte output buffer. The output is decoded as
     * UTF-8. updateChapter uses the result as the start label in state 3 with fixed map matching.
     */
    private String queryMapMatchName() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(256);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        ByteBuffer param = ByteBuffer.allocate(8);
        param.order(ByteOrder.LITTLE_ENDIAN);

        param.clear();
        param.putInt(mgrConfig.m_MapMatchInfo.position.getX());
        param.putInt(mgrConfig.m_MapMatchInfo.position.getY());

        byteBuffer.clear();
        Natives.JNIChapterMap(param.array(), 6, byteBuffer.array());

        byteBuffer.position(0);
        byte[] bytes = new byte[256];
        Arrays.fill(bytes, (byte) 0);
        byteBuffer.get(bytes, 0, bytes.length);

        String address = "";
        try {
            // trim removes every character up to U+0020 from both ends, so the trailing zero bytes
            // of the fixed buffer are dropped too. An unsupported encoding leaves the empty
            // string.
            address = new String(bytes, "utf-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Creates the shared instance on the first call. The null test is repeated under the class
     * lock because another thread may have created the instance while this one waited.
     */
    public static RouteChapterManager getInstance() {
        if (instance == null) {
            synchronized (RouteChapterManager.class) {
                if (instance == null) {
                    instance = new RouteChapterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 전체보기 그리기
     *
     * animate :
     * true : 고정된 시간으로 구간을 보여준다
     * false : 거리에 따라 애니메이션 시간을 정한다
     */
    public void animateRouteView(boolean animate) {
        // 화면 반 높이를 길이로 환산
        GridRange rcDraw = new GridRange();
        // Moves the map from the previous chapter to currentIndex. Both branches finish with
        // refreshAnimations: the mode 0 path inside the non-fixed branch calls it itself and
        // returns early.
        ModuleDraw.getInstance().getViewportRect(rcDraw);
        float fHalfLength = (rcDraw.bottom - rcDraw.top) / 2;
        float fHeight = fHalfLength / (naviSettings.isLandscape ? naviSettings.landscapeDpi : naviSettings.portraitDpi);
        // Example: a 1000-pixel viewport at 320 dpi gives 500 / 320 × 63.5 ≈ 99.2. The value is
        // only used for nRevRatio in the distance-based branch.
        fHeight = fHeight * 2.54f * 25;

        // 꺾이는 구간은 애니메이션을 따로 준다.
        naviSettings.setViewMode(1);
        boolean bSkipChapter = false;
        int prevIndex = previousIndex;
        // When the view mode is not 0 and the index moved by more than one, the animation starts
        // from the neighbour of the target instead. Example: going from 2 to 6 animates from 5 to
        // 6 and sets bSkipChapter.
        if (OverlayController.getViewMode() != 0) {
            if (currentIndex - previousIndex > 1) {
                bSkipChapter = true;
                prevIndex = currentIndex - 1;
            } else if (currentIndex - previousIndex < -1) {
                bSkipChapter = true;
                prevIndex = currentIndex + 1;
            }
        }
        // Stored before the ranges are computed, so the next call compares against this chapter
        // whichever branch runs.
        previousIndex = currentIndex;

        // 이전, 다음 구간 버텍스 인덱스
        int[] endVertexPreviousIndex = getVertexRange(prevIndex);
        // Only element 0 of each range is used for positions and the index animation. The zoom
        // below also uses the end of the current chapter's range.
        int[] endVertexIndex = getVertexRange(currentIndex);

        // Measured between the two corners of the current chapter's range. It becomes the end
        // value of animation 16, which starts from the current heading angle.
        float fZoom = ModuleDraw.getInstance().measureMapDistance(routeServiceData.corners[endVertexIndex[0]],
                routeServiceData.corners[endVertexIndex[1]]);

        // Example: a 60-pixel status bar on a 1200-pixel screen gives 0.3 − 0.05 = 0.25 in
        // portrait, or 0.61 in landscape.
        float fPitch;
        if (naviSettings.isLandscape)
            fPitch = 0.66f - ((float) ScreenInfo.getInstance().getStatusBarHeight() / (float) ScreenInfo.getInstance().getScreenHeight());
        else
            fPitch = 0.3f - ((float) ScreenInfo.getInstance().getStatusBarHeight() / (float) ScreenInfo.getInstance().getScreenHeight());

        if (animate) {
            // Fixed timings whatever the distance: 2000 ms for the scale, heading, angle and pitch
            // animations, 1000 ms for the centre move and 500 ms for the index animation.
            mapManager.addAnimFlags(30);
            mapManager.setAnimation(4, 0L, 2000L, ModuleDraw.getInstance().getScaleDistance(), 14999.0f);
            mapManager.setRouteAnimation(2, 0L, 1000L, ModuleDraw.getInstance().getMapCenterPoint(), routeServiceData.corners[endVertexIndex[0]]);
            mapManager.setAnimation(16, 0L, 2000L, ModuleDraw.getInstance().fetchHeadingAngle(), fZoom);
            mapManager.setAnimation(8, 0L, 2000L, ModuleDraw.getInstance().getMapVAngle(), 5.0f);
            // The pitch animation and its flag are added only when the offset differs, so a
            // matching pitch is left alone.
            if (ModuleDraw.getInstance().getMapRotationOffsetY() != fPitch) {
                mapManager.addAnimFlags(32);
                mapManager.setAnimation(32, 0L, 2000L, ModuleDraw.getInstance().getMapRotationOffsetY(), fPitch);
            }

            mapManager.addAnimFlags(1);
            mapManager.setAnimation(1, 0L, 500L, endVertexPreviousIndex[0], endVertexIndex[0]);
        } else {
            // 이동 거리에 따라 애니메이션 시간을 정한다.
            int nDistance = 0;

            // After a skip the centre jumps to the neighbouring chapter first, so the following
            // move covers only one chapter.
            if (bSkipChapter) {
                ModuleDraw.getInstance().setMapCenter(routeServiceData.corners[endVertexPreviousIndex[0]]);
                ModuleDraw.getInstance().refresh();
            }

            // 모드 0에서는 현재 위치로부터 거리를 구한다.
            if (OverlayController.getViewMode() == 0)
                nDistance = courseInfo.GetDistanceTwoPoint(routeServiceData.corners[endVertexPreviousIndex[0]], mgrConfig.m_MapMatchInfo.position);

            // 그외에는 구간시작위치와 구간종료위치 부터 구하면 된다.
            if (nDistance == 0)
                nDistance = courseInfo.GetDistanceTwoPoint(routeServiceData.corners[endVertexPreviousIndex[0]], routeServiceData.corners[endVertexIndex[0]]);

            int nInitMeter = 0;
            int nNextMeter = 0;
            float fStartSecond = 0;
            if (OverlayController.getViewMode() == 0)
                mapManager.addAnimFlags(66);
            else
                mapManager.addAnimFlags(90);

            // Each distance band sets a reference distance nInitMeter, a base time fStartSecond
            // and a moved distance nNextMeter. nNextMeter is the distance minus the band's
            // subtracted value, or the band default when that result is 0. Example: 5000 m falls
            // in the second band and gives 8000, 3000 and 2000.
            if (nDistance < 2000) {
                nInitMeter = 2000;
                nNextMeter = nInitMeter;
                fStartSecond = 1500;
                if (nDistance != 0)
                    nNextMeter = nDistance;
            } else if (nDistance < 10000) {
                nInitMeter = 8000;
                nNextMeter = 2000;
                fStartSecond = 2000;
                if (nDistance - (2000) != 0)
                    nNextMeter = nDistance - (2000);
            } else if (nDistance < 30000) {
                nInitMeter = 20000;
                nNextMeter = 10000;
                fStartSecond = 2500;
                if (nDistance - (10000) != 0)
                    nNextMeter = nDistance - (10000);
            } else if (nDistance < 100000) {
                nInitMeter = 70000;
                nNextMeter = 30000;
                fStartSecond = 3000;
                if (nDistance - (30000) != 0)
                    nNextMeter = nDistance - (30000);
            } else if (nDistance < 200000) {
                nInitMeter = 100000;
                nNextMeter = nInitMeter;
                fStartSecond = 3500;
                if (nDistance - (100000) != 0)
                    nNextMeter = nDistance - (100000);
            } else {
                nInitMeter = 200000;
                nNextMeter = nInitMeter;
                fStartSecond = 4000;
                if (nDistance - (200000) != 0)
                    nNextMeter = nDistance - (200000);
            }
            // Continuing the example: 1000 × 3000 / (8000 × 2000) = 0.1875, so lAnimTime = 2000 ×
            // 0.1875 + 2000 = 2375 ms.
            float fSecondRatio = 1000 * nNextMeter / (nInitMeter * fStartSecond);

            long lAnimTime = (long) (fStartSecond * fSecondRatio + fStartSecond);

            // The maximum scale grows with distance and shrinks as fHeight grows, and never drops
            // below 14999, which is also the end scale. Example: 5000 m with fHeight ≈ 99.2 gives
            // about 84000.
            int nRevRatio = (int) (nDistance * 2500 / (fHeight * 1.5f));
            if (nRevRatio < 14999)
                nRevRatio = 14999;

            // Mode 0 discards the computed time for a fixed 2000 ms, while nRevRatio still depends
            // on the distance.
            if (OverlayController.getViewMode() == 0)
                lAnimTime = 2000L;

            Log.d("devlog", "Drawmap standardMeter : " + nInitMeter
                    + ", standardSecond : 1000, startSecond : " + fStartSecond
                    + ",  distance : " + nDistance
                    + "moveDistance : " + nNextMeter
                    + ", secondRatio : " + fSecondRatio
                    + ", duration : " + lAnimTime
                    + ", maxScale : " + nRevRatio);

            mapManager.setDriveAnimation(64,
                    0L,
                    500L,
                    lAnimTime,
                    ModuleDraw.getInstance().getScaleDistance(),
                    nRevRatio,
                    14999);

            // Mode 0 only moves the centre to the map-matched position and resets the animation
            // state. It skips the index, angle, heading and pitch animations and returns after its
            // own refresh.
            if (OverlayController.getViewMode() == 0) {
                mapManager.setRouteAnimation(2, 0L, lAnimTime, ModuleDraw.getInstance().getMapCenterPoint(), mgrConfig.m_MapMatchInfo.position);
                mapManager.refreshAnimations();
                naviSettings.setAnimState(0);
                return;
            } else {
                mapManager.addAnimFlags(1);
                mapManager.setAnimation(1, 0L, lAnimTime, endVertexPreviousIndex[0], endVertexIndex[0]);

                // After a skip the move starts at the neighbouring chapter's corner, matching the
                // centre set earlier. Otherwise it starts from the current map centre.
                if (bSkipChapter)
                    mapManager.setRouteAnimation(2, 0L, lAnimTime, routeServiceData.corners[endVertexPreviousIndex[0]], routeServiceData.corners[endVertexIndex[0]]);
                else
                    mapManager.setRouteAnimation(2, 0L, lAnimTime, ModuleDraw.getInstance().getMapCenterPoint(), routeServiceData.corners[endVertexIndex[0]]);

                mapManager.setAnimation(8, 0L, 2000L, ModuleDraw.getInstance().getMapVAngle(), 5.0f);
                mapManager.setAnimation(16, 0L, lAnimTime, ModuleDraw.getInstance().fetchHeadingAngle(), fZoom);

                if (ModuleDraw.getInstance().getMapRotationOffsetY() != fPitch) {
                    mapManager.addAnimFlags(32);
                    mapManager.setAnimation(32, 0L, lAnimTime, ModuleDraw.getInstance().getMapRotationOffsetY(), fPitch);
                }
            }
        }

        // Shared refresh for the fixed branch and for the non-mode-0 distance-based branch.
        mapManager.refreshAnimations();

    }

    /**
     * 구간 리스트 정보 생성
     *
     * @param routeIdx   - 경로 인덱스
     * @param slotSwitch - 슬롯별 데이터를 사용할지 구분합니다.
     */
    public int buildChapterList(int routeIdx, boolean slotSwitch) {
        // Rebuilds chapterLists[routeIdx] from routeServiceData.layers and returns its new size.
        // FIRST records are never added. SECOND records are kept only for road codes outside the
        // excluded set. NONE records are dropped for pois with code 64 when no midway points
        // remain.
        StateRecord stat = null;
        String prevRoadName = "";
        String currentRoadName = "";

        // Marks the list as not ready for the whole rebuild; guided updates and prunes are refused
        // until it is set back.
        listReady = false;
        // routeIdx is used as the data slot and as the chapterLists index, so it must be 0 or 1
        // whatever slotSwitch is.
        refreshRouteData(routeIdx, slotSwitch);
        // 구간 리스트를 새로 만들기 위해 지운다.
        synchronized (chapterLists[routeIdx]) {
            if (chapterLists[routeIdx].size() != 0)
                chapterLists[routeIdx].clear();

            int nChapterCount = 0;

            // routeServiceData.zoom is used as the number of layer records to scan.
            for (int nCount = 0; nCount < routeServiceData.zoom; nCount++) {
                // An exception on one record is printed and only that record is skipped; the loop
                // continues.
                try {
                    stat = routeServiceData.layers[nCount];

                    if (stat.type == STATE_NONE || stat.type == STATE_SECOND || stat.type == STATE_FIRST) {

                        // FIRST records with link mark 3 or 5 leave here. All other FIRST records
                        // leave at the type check below, so none are ever added.
                        if (stat.type == STATE_FIRST && (routeServiceData.header.marks[stat.linkIndex] == 3 || routeServiceData.header.marks[stat.linkIndex] == 5))
                            continue;

                        if (stat.type == STATE_SECOND) {
                            RouteHeader pRoute = routeServiceData.routes[stat.dataIndex];
                            roadCode = pRoute.extent;

                            // A name containing 에서 is cut before its first occurrence, so X에서Y
                            // becomes X.
                            if (pRoute.name.contains("에서"))
                                currentRoadName = routeServiceData.routes[stat.dataIndex].name.substring(0, routeServiceData.routes[stat.dataIndex].name.indexOf("에서"));
                            else
                                currentRoadName = routeServiceData.routes[stat.dataIndex].name;

                            // Road codes 0, 93, 96, 156 and 157, and names equal to
                            // directionNames[2], drop the record before it gets an id.
                            if ((roadCode != 0 && roadCode != 156 && roadCode != 157) &&
                                    (roadCode != 96 && roadCode != 93) &&
                                    !currentRoadName.equals(directionNames[2])) {

                                // A junction-like name equal to the last kept junction name is
                                // disabled, even when other roads came between. Names without
                                // these markers are enabled and leave prevRoadName unchanged.
                                if (currentRoadName.contains("IC") || currentRoadName.contains("JC") ||
                                        currentRoadName.contains("오거리") || currentRoadName.contains("사거리") ||
                                        currentRoadName.contains("삼거리") || currentRoadName.contains("교차로")) {
                                    if (!currentRoadName.equals(prevRoadName)) {
                                        stat.enabled = true;
                                        prevRoadName = currentRoadName;
                                    } else {
                                        stat.enabled = false;
                                    }
                                } else {
                                    stat.enabled = true;
                                }

                            } else {
                                continue;
                            }
                        }

                        if (stat.type == STATE_FIRST) {
                            continue;
                        } else if (stat.type == STATE_NONE) {
                            // Any exception here, such as a dataIndex outside pois, skips the
                            // record without giving it an id.
                            try {
                                // 남은 경유지가 없으면 제외한다.
                                if (routeServiceData.pois[stat.dataIndex].code == 64) {
                                    if (MgrConfigCourseInfo.getInstance().GetMidWayCount() == 0) {
                                        stat.enabled = false;
                                        continue;
                                    }
                                    stat.enabled = true;
                                } else
                                    stat.enabled = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                        }

                        // Every record that reaches this line gets an id, including disabled
                        // repeats, so the ids in the list can have gaps. Example: kept, repeat,
                        // kept gives ids 0 and 2.
                        stat.id = nChapterCount++;

                        if (stat.enabled) {
                            chapterLists[routeIdx].add(stat);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }// for

        }
        // Set only after the list is complete. If refreshRouteData failed, the list was built from
        // whatever routeServiceData already held.
        listReady = true;
        naviSettings.chapterListChanged = true;
        return chapterLists[routeIdx].size();
    }

    /**
     * 구간 리스트를 정리후 안내를 준비한다.
     * 슬롯 0번 기준.
     */
    public void pruneChapterList() {
        // 구간 생성에도 생성 안되는 경우라면 리턴
        if (!listReady && naviSettings.isGuiding)
            return;

        // 일단 리스트 만든다.
        buildChapterList(0, false);

        // When the location status is non-zero, each entry's distance becomes the width of its
        // link minus the distance driven, passed through roundUpTo10m. A failing array lookup sets
        // 0 instead. A driven distance beyond the width yields a negative value.
        synchronized (chapterLists[0]) {
            for (int idx = 0; idx < chapterLists[0].size(); idx++) {
                StateRecord statInfo = chapterLists[0].get(idx);
                DriveInfo curInfo = mgrConfig.m_stDriveInfo.location;
                if (curInfo.status != 0) {
                    try {
                        statInfo.distance = RouteTextFormatter.roundUpTo10m(routeServiceData.header.widths[statInfo.linkIndex] - curInfo.drivenDistance);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        statInfo.distance = 0;
                        e.printStackTrace();
                    }
                }

                // 남은 거리가 0보다 작고 출발지 항목(링크 인덱스 0, 타입 0)이 아니면 삭제
                if (statInfo.distance < 0 && (statInfo.linkIndex != 0 || statInfo.type != 0)) {
                    chapterLists[0].remove(idx);
                    // Stepping idx back makes the next pass read the element that slid into the
                    // removed position.
                    idx--;
                } else {
                    chapterLists[0].set(idx, statInfo);
                }
            }
        }

    }

    /**
     * 구간 항목의 데이터 인덱스를 구한다.
     */
    public int getLinkIndexAt(final ArrayList<StateRecord>[] aUpdate, int index) {
        // Returns the entry's dataIndex (not its linkIndex), picking the slot by the same rules as
        // getVertexRange. It returns 0 when index is past the end; a negative index still throws.
        int slot = 0;
        StateRecord tmpState;
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            if (aUpdate[0].size() <= index) {
                return 0;
            }
            slot = 0;
            tmpState = aUpdate[slot].get(index);
        } else {
            if (mgrConfig.m_nValidSlotCount == 1)
                slot = 0;
            else
                slot = naviSettings.getSelectedSlot();

            if (aUpdate[slot].size() <= index) {
                return 0;
            }
            tmpState = aUpdate[slot].get(index);
        }
        return tmpState.dataIndex;
    }

    /**
     * Shows the text stored by the last updateChapter without changes.
     */
    public void showGuideText(TextViewEx text) {
        text.setText(guideText);
    }

    public void showGuideTextTrimFee(TextViewEx text, boolean bFix) {
        // In bike mode the text is cut before "(요금" and the cut text is stored back into
        // guideText. Other modes only insert a line break before it for display. Example: A(요금…)
        // shows A in bike mode, and A with (요금…) on the next line otherwise.
        int bracketsIndex = guideText.indexOf("(요금");

        if (bracketsIndex != -1) {
            StringBuffer strBuf;

            // 바이크 모드에서는 요금 정보를 잘라낸다.
            if (mgrConfig.naviMode.getCurrType() == NaviModeType.BIKE) {
                guideText = guideText.substring(0, bracketsIndex);
                strBuf = new StringBuffer(guideText);
            } else {
                strBuf = new StringBuffer(guideText);
                strBuf.insert(bracketsIndex, "\n");
            }

            text.setText(strBuf.toString());
        } else {
            text.setText(guideText);
        }
    }

    public void showDistance(TextView dst) {
        BooleanBox kilometerValue = new BooleanBox();
        // Zero or negative distances clear the text and skip all formatting.
        if (distance <= 0) {
            dst.setText("");
            return;
        }

        // formatDistanceValue reports through kilometerValue whether the km or the m unit string
        // applies. The number is then drawn at the dp14_5 size and the unit at dp12_5.
        String strDistance = RouteTextFormatter.formatDistanceValue(Integer.parseInt(String.valueOf(RouteTextFormatter.roundUpTo10m(distance))), kilometerValue);
        String strUnit = AtlanSmart.getStringRes(kilometerValue.value ? R.string.unit_km : R.string.unit_m);

        SpannableString spanString = new SpannableString(strDistance + strUnit);

        spanString.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp14_5), false), 0, strDistance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp12_5), false), strDistance.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        dst.setText(spanString);
    }

    /**
     * 구간 리스트의 마지막을 구한다.
     */
    public int getLastIndex() {
        // Uses the same slot rules as getVertexRange and returns size − 1, so an empty list gives
        // -1.
        int slot = 0;
        int lastIndex = 0;

        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            lastIndex = chapterLists[0].size();
        } else {
            if (MgrConfig.getInstance().m_nValidSlotCount == 1)
                slot = 0;
            else
                slot = naviSettings.getSelectedSlot();

            lastIndex = chapterLists[slot].size();
        }
        return --lastIndex;
    }

    /**
     * 첫 구간과 마지막 구간을 제외하고 처음 나오는 타입 0 구간까지의 거리를 구한다.
     */
    public int getNextTurnDistance() {
        // Only slot 0 is searched. With fewer than three entries the loop never runs and 0 is
        // returned. Example: types [0, 2, 0, 0] return the distance of entry 2.
        int nextDistance = 0;

        if (chapterLists[0].size() > 0) {
            for (int i = 1; i < chapterLists[0].size() - 1; i++) {
                StateRecord statInfo = chapterLists[0].get(i);
                if (statInfo.type == 0) {
                    nextDistance = statInfo.distance;
                    break;
                }
            }
        }
        return nextDistance;
    }

    /**
     * 구간 정보 업데이트(현재 위치 저장)
     * 반환값 : 0 - 출발지, 도착지, 경유지 구간
     *         2 - 경로 안내 구간
     *        -1 - 실패
     */
    public int updateChapter(final ArrayList<StateRecord>[] aUpdate, int CurChapter) {

        // 초기화 처리
        if (!listReady && naviSettings.isGuiding) {
            return -1;
        }

        // Icon and road code are reset first, so a failed lookup leaves 0. distance and guideText
        // are not reset and keep the previous chapter's values when the call returns -1.
        turnIconId = 0;
        roadCode = 0;

        try {
            // Stored even when the call later returns -1, and animateRouteView then targets this
            // index.
            currentIndex = CurChapter;

            int nChapterLastIndex = 0;
            StateRecord objState = null;

            // State 3 reads slot 0 with the main route data. Other states switch routeServiceData
            // to the slot's data, which later getVertexRange and animateRouteView calls also use.
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                routeServiceData = mgrConfig.m_stRGServiceData;

                if (aUpdate[0].size() <= CurChapter) {
                    return -1;
                }

                objState = aUpdate[0].get(CurChapter);
                nChapterLastIndex = aUpdate[0].size() - 1;
            } else {
                int IDSlot;
                if (mgrConfig.m_nValidSlotCount == 1)
                    IDSlot = 0;
                else
                    IDSlot = naviSettings.getSelectedSlot();

                routeServiceData = mgrConfig.m_stRGServiceDataSlot[IDSlot];

                if (aUpdate[IDSlot].size() <= CurChapter) {
                    return -1;
                }
                objState = aUpdate[IDSlot].get(CurChapter);
                nChapterLastIndex = aUpdate[IDSlot].size() - 1;
            }
            int retValue = 2;

            switch (objState.type) {
                case STATE_SECOND: {
                    retValue = 2;
                    if (objState.dataIndex != -1) {
                        distance = objState.distance;
                        roadCode = routeServiceData.routes[objState.dataIndex].extent;
                        turnIconId = TurnIconMapper.getTurnIconType(roadCode);

                        // Disabled records show empty text, except at index 1, which always shows
                        // the road name.
                        if (objState.enabled || CurChapter == 1) {
                            guideText = routeServiceData.routes[objState.dataIndex].name;
                        } else {
                            guideText = "";
                        }
                    } else {
                        // With no route record, the values come from live drive info: the first
                        // snrs entry for distance, the first ids entry for road code, and the
                        // current road name.
                        SatState curLink = null;

                        curLink = mgrConfig.m_stDriveInfo.gpsState;

                        distance = curLink.snrs[0];
                        roadCode = curLink.ids[0];
                        turnIconId = TurnIconMapper.getTurnIconType(roadCode);

                        guideText = mgrConfig.m_stDriveInfo.roadInfo.name;
                    }
                }
                break;

                case STATE_FIRST: {
                    retValue = -1;
                }
                break;

                case STATE_NONE: {
                    retValue = 0;
                    // In state 3 with fixed matching the start label is the native map-match name.
                    // An empty text or GetStartPos reporting not found replaces it anyway, with
                    // the current-location string in state 3 or the start-location string
                    // elsewhere.
                    if (CurChapter == 0) {
                        LabelRecord startName = new LabelRecord();
                        boolean found = courseInfo.GetStartPos(startName);

                        if (AppNavigator.getInstance().getCurrentStateId() == 3 && mgrConfig.m_bFixMapMatching)
                            guideText = queryMapMatchName();
                        else
                            guideText = startName.extra.name;

                        if ("".equals(guideText) || !found) {
                            if (AppNavigator.getInstance().getCurrentStateId() == 3)
                                guideText = AtlanSmart.getStringRes(R.string.text_current_location);
                            else
                                guideText = AtlanSmart.getStringRes(R.string.text_start_location);
                        }
                    } else if (CurChapter == nChapterLastIndex) {
                        LabelRecord destName = new LabelRecord();
                        boolean found = courseInfo.GetGoalPos(destName);

                        guideText = destName.extra.name;
                        if ("".equals(guideText) || !found) {
                            guideText = AtlanSmart.getStringRes(R.string.text_goal_loaction);
                        }
                    } else {
                        // Middle NONE entries are stopovers and dataIndex − 1 indexes
                        // m_MultiStopoverInfo, so dataIndex 1 maps to the first stopover.
                        guideText = courseInfo.m_MultiStopoverInfo.get(objState.dataIndex - 1).m_szLocTitle;

                        // 경유지 이름이 비어 있는 경우 처리
                        if ("".equals(guideText)) {
                            guideText = AtlanSmart.getStringRes(R.string.text_stops_location);
                        }
                    }

                    // For NONE entries the road code comes from the poi's level instead of a route
                    // record.
                    roadCode = routeServiceData.pois[objState.dataIndex].level;
                    turnIconId = TurnIconMapper.getTurnIconType(roadCode);
                    distance = objState.distance;
                }
                break;

                default: {
                    retValue = -1;
                }
                break;
            }

            return retValue;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A negative icon id clears the image. Otherwise the file name carries turnIconId as two
     * digits: id 7 gives btbt07_b.png for navigation icons and STBT07_b.png for others.
     */
    public void showTurnIcon(ImageView image, boolean bNaviIcon) {
        if (turnIconId >= 0) {
            // Removing the old drawable's callback stops it from holding a reference back to this
            // view once it is replaced.
            if (image.getDrawable() != null)
                image.getDrawable().setCallback(null);

            // 모드 3에서는 43번 아이콘 대신 46번 아이콘을 쓴다.
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                // The field itself is changed, so later calls in any state use 46 until the next
                // updateChapter.
                if (turnIconId == 43)
                    turnIconId += 3;
            }

            String iconPath = null;
            String fileFormat = "";

            if (bNaviIcon) {
                // 23, 61번 아이콘은 언어별 이미지를 쓴다.
                if (turnIconId == 23 || turnIconId == 61) {
                    // Language 0 uses the plain file and any other language the _en variant, e.g.
                    // btbt23_b_en.png.
                    if (mgrConfig.getLanguage() == 0) {
                        fileFormat = ".png";
                    } else {
                        fileFormat = "_en.png";
                    }

                    iconPath = String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b" + fileFormat, turnIconId);
                } else {
                    iconPath = String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b.png", turnIconId);
                }
            } else {
                iconPath = String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/STBT/STBT%02d_b.png", turnIconId);
            }

            BitmapUtils.recycleImageView(image);
            // decodeFile returns null when the file cannot be decoded, which leaves the view with
            // no image.
            image.setImageBitmap(BitmapFactory.decodeFile(iconPath, naviSettings.bitmapOptions));
        } else {
            if (image.getDrawable() != null)
                image.getDrawable().setCallback(null);
            image.setImageDrawable(null);
        }
    }

}
