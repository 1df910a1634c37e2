/*
 * Decides, each time the vehicle's screen position is reported, whether the map shows the chosen
 * route or the default view. updateFromNative sends x and y to the native draw call with code 47,
 * whose reply gives a found flag and a point kept as currentPos; each found reply flips between
 * the route animation and the default view, and a change of selected route index forces the route
 * view. restartTimer starts a one-shot 5 s timer while the route view is shown, which clears the
 * toggle and, for map view type 3 or 4, returns to the default view. showGoalRoute separately
 * animates toward a given point, zooming by its distance from the goal.
 */
package kr.cyretro.atlantruck.manager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;

import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.obclass.ObservableControlView;
import kr.cyretro.atlantruck.struct.LabelRecord;

/**
 * 차량 현재 위치 스크린 좌표를 네이티브로 보내어 경로 정보를 얻고
 * 경로가 있는 화면과 기본 화면을 스위칭
 */

public class RouteViewManager {
    private static RouteViewManager instance;

    public static RouteViewManager getInstance()
    {
        if( instance == null ) {
            synchronized (RouteViewManager.class) {
                instance = new RouteViewManager();
            }
        }
        return instance;
    }

    private Timer timer;
    private TimerTask timerTask;


    /**
     * Null until the first reply with a found point; showRouteView animates toward it.
     */
    FixedPoint currentPos;		// 현재위치
    private final int unsetCode = -1;

    private final long delayMs = 5000;
    private final int timeoutMs = 10000;

    private boolean routeToggle = false;
    /**
     * -1 matches no route index, so the first found reply, and the first after reset, counts as a
     * route change.
     */
    private int routeIdx = -1;

    public boolean goalActive = false;


    public RouteViewManager() {

    }

    // ===== 경로 화면 노출
    // 애니메이션 플래그와 타입 값은 MapManager 쪽 정의를 따름
    private void showRouteView() {
        MapManager.getInstance().addAnimFlags(6);
        // Scale goes from getScaleDistance() to 10000.0f and the route animation from the map
        // centre to currentPos, both with duration argument 2000; refreshAnimations runs after
        // every setting is in place.
        MapManager.getInstance().setAnimation(4,	0,2000,	ModuleDraw.getInstance().getScaleDistance(), 10000.0f);
        MapManager.getInstance().setRouteAnimationEx(2,0,2000,ModuleDraw.getInstance().getMapCenterPoint(), currentPos, false);
        MapManager.getInstance().refreshAnimations(); // 애니메이션 리플래쉬
    }

    // ===== 기본 화면 노출
    private void showDefaultView() {
        MapManager.getInstance().startDefault(true);
    }


    // ===== 5초 후 한 번 호출되어 기본 화면으로 복귀
    private void startTimer()
    {
        timerTask = new TimerTask() {
            @Override
            public void run()
            {
                synchronized (RouteViewManager.this) {
                    // A task cancelled or replaced after it started running sees another timerTask
                    // and does nothing; holding the manager's lock keeps it from interleaving with
                    // updateFromNative, reset or restartTimer.
                    if (timerTask != this) return;
                    // After the timeout the toggle is false, so the next found reply for the same
                    // route shows the route view again.
                    RouteViewManager.this.routeToggle = false;

                    // 표출유형이 3 또는 4인 경우 기본 화면으로 복귀
                    if (MgrConfig.getInstance().m_nMapModeViewType == 3 || MgrConfig.getInstance().m_nMapModeViewType == 4)
                    {
                        showDefaultView();
                    }
                }
            }
        };

        timer = new Timer();
        timer.schedule(timerTask, delayMs);
    }

    public void cancelTimer() {
        if( timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if( timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //** Update currentPos Screen Coordinates
    public void updatePosition(int x, int y) {
        updateFromNative(x,y, false);
    }

    //** Update currentPos Screen Coordinates
    public synchronized void updateFromNative(int x, int y, boolean needUpdate) {
        boolean found = false;
        int chosenPath = -1;

        // The reply is three little-endian ints, flag then x then y, and the request two ints, x
        // then y.
        ByteBuffer bufRetInt = ByteBuffer.allocate(12);
        bufRetInt.order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer bufParamInt = ByteBuffer.allocate(8);
        bufParamInt.order(ByteOrder.LITTLE_ENDIAN);
        bufParamInt.position(0);
        bufParamInt.putInt(x);
        bufParamInt.putInt(y);

        // The native call fills the array behind bufRetInt, whose position is still 0, so the
        // getInt calls below read flag, x and y in order.
        Natives.JNIModuleDraw(bufParamInt.array(), 47, bufRetInt.array());

        found = (bufRetInt.getInt() == 1); // 리턴값은 int로 수신

        if(found) {
            if(currentPos == null) currentPos = new FixedPoint();

            currentPos.setX(bufRetInt.getInt());
            currentPos.setY(bufRetInt.getInt());

            // 이전입력(추적에 쓰일)과 다를 경우. 경로변경. 깜빡깜빡 꺼졌다켜졌다(경로만 표시되어야할 순간을 기다림)
            chosenPath = RouteManager.GetRouteIdx(MgrConfig.getInstance().m_nSelectRouteOption);
            // Example: routeIdx -1 and index 0 set the toggle and show the route; further replies
            // with index 0 alternate default, route, default.
            if( routeIdx !=  chosenPath ) {
                routeIdx = chosenPath;
                routeToggle = true;
            } else { // 경로가 동일할 경우에도 깜빡깜빡
                routeToggle = !routeToggle;
            }

            if( routeToggle ) {
                showRouteView();
            } else {
                showDefaultView();
            }
        } else {
            // Without a point, only an updating call returns to the default view and clears the
            // toggle.
            if(needUpdate) {
                showDefaultView();
            }
            if (needUpdate) {
                if( routeToggle ) {
                    routeToggle = false;
                }
            }
        }
    }

    // ===== 클래스 내부 변수들 초기화
    public synchronized void reset() {
        cancelTimer();
        routeToggle = false;
        routeIdx = -1;
    }

    // ===== 타이머 초기화 후 다시 시작
    public synchronized void restartTimer()
    {
        cancelTimer();
        // The timer only runs while the route view is the one last shown.
        if (routeToggle) startTimer();
    }


    public void showGoalRoute(FixedPoint point)
    {
        goalActive = true;
        FixedPoint focusPos;

        LabelRecord pTarget = new LabelRecord();
        // Focus is the goal position when the course has one, otherwise the current map centre.
        if(MgrConfigCourseInfo.getInstance().GetGoalPos(pTarget)) {
            focusPos = pTarget.extra.from;
        } else {
            focusPos = ModuleDraw.getInstance().getMapCenterPoint();
        }

        int distance = MgrConfigCourseInfo.getInstance().GetDistanceTwoPoint(focusPos, point);

        MapManager.getInstance().addAnimFlags(14);
        MapManager.getInstance().setAnimation(8, 0, 1000, 0, 0);
        // Target scale is the distance times 50 on a wide screen and times 30 otherwise, e.g. 200
        // gives 10000 or 6000.
        MapManager.getInstance().setAnimation(4,	0,1000,	ModuleDraw.getInstance().getScaleDistance(), AppState.getInstance().wideScreen ? distance * 50 : distance * 30);
        MapManager.getInstance().setRouteAnimation(2,0,1500,ModuleDraw.getInstance().getMapCenterPoint(), point);
        // Rotation offset Y is animated back to 0.5f only when it differs.
        if(ModuleDraw.getInstance().getMapRotationOffsetY() != 0.5f)
        {
            MapManager.getInstance().addAnimFlags(46);

            MapManager.getInstance().setAnimation(32, 0, 1000, ModuleDraw.getInstance().getMapRotationOffsetY(), 0.5f);
        }

        MapManager.getInstance().applyAnimations(9);
        ObservableControlView.getInstance().setCountdownRunning(false); // disable countdown
    }
}
