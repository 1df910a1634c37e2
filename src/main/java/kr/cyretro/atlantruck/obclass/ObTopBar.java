/*
 * A lazily created singleton fills the top turn-by-turn bar from the shared configInstance and
 * appSettings state. initViews must run first, since it inflates the layout, finds the views and
 * creates the Handler. attachTo then adds the content to a container, binds touch listeners, keeps
 * or resets the night cost discount data, and sets loaded, which gates most other methods. Each
 * onDestroyView call refreshes the bar: updateTurnInfo sets icons, distances, colors, lanes and
 * text for the first (BTBT) and second (NTBT) turns, and updateUturnState fades a U-turn image. A
 * Handler loop swaps colored and white first-turn icons every 800 ms, and clearData stops it.
 */
package kr.cyretro.atlantruck.obclass;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import app.config.AppPaths;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.common.BooleanBox;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.manager.HighwayLangDatabase;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.RouteTextFormatter;
import kr.cyretro.atlantruck.manager.ScreenModeBridge;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.manager.TurnIconMapper;
import kr.cyretro.atlantruck.manager.ViewUtils;
import kr.cyretro.atlantruck.mgrconfig.GUIDEPOINTDATA;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviMode;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.obclass.allroute.AllRouteDestinationView;
import kr.cyretro.atlantruck.obclass.allroute.AllRouteViaView;
import kr.cyretro.atlantruck.struct.LabelRecord;
import kr.cyretro.atlantruck.service.LabelSet;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.NameInfo;
import kr.cyretro.atlantruck.service.RouteHeader;
import kr.cyretro.atlantruck.service.RouteTable;
import kr.cyretro.atlantruck.service.SatState;
import kr.cyretro.atlantruck.service.SegmentInfo;
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener;
import kr.cyretro.atlantruck.utils.BitmapUtils;
import kr.cyretro.atlantruck.utils.DebugLog;
import navigation.ScreenInfo;

/**
 * 상단 경로 안내 마커 클래스.
 *
 */
public class ObTopBar extends ChapterViewBase {
  /**
   * The single instance, created by getInstance. It holds view references for as long as the
   * process lives, which is why the static-leak lint warning is suppressed.
   */
  @SuppressLint("StaticFieldLeak")
  private static ObTopBar instance = null;
  /**
   * The two Handler message codes. Each updateBtbtView step posts the other code after 800 ms, so
   * the pair forms a toggle loop until a stop condition removes all pending messages.
   */
  final private static int MSG_BTBT_FIRST = 1;
  final private static int MSG_BTBT_SECOND = 2;

  // 거리 제한값
  public static final int DIST_LIMIT_SMALL_A = 500;
  /**
   * updateTurnInfo and updateBtbtView use LARGE_A (1100) as the blink range when roadClass <= 1,
   * and SMALL_A (500) otherwise.
   */
  public static final int DIST_LIMIT_LARGE_A = 1100;
  public static final int DIST_LIMIT_SMALL_B = 700;
  /**
   * The B pair has the values that isWithinDist and isNtbtWithinDist compare against, and C has
   * the values isNtbtWithinDist uses for the second turn. Those methods use literals, so editing
   * these constants does not change them.
   */
  public static final int DIST_LIMIT_LARGE_B = 2100;
  public static final int DIST_LIMIT_SMALL_C = 500;
  public static final int DIST_LIMIT_LARGE_C = 1000;

  private TextView routeOptionText = null;
  private TextView tollText = null;
  /**
   * True from showUturn until hideUturn runs. Both methods test it, so repeated calls with the
   * same state do not restart the animations.
   */
  private boolean isUturnAnimating = false;
  /**
   * The icon types last drawn for each turn, with -1 meaning nothing is drawn. updateTurnInfo
   * declares locals with the same names and compares them against these fields to skip decoding
   * the same bitmap again.
   */
  private int btbtTurnType = 0;
  private int ntbtTurnType = 0;
  /**
   * The two status codes taken from bt_status and nt_status when each icon was last decoded. All
   * four values feed isTypeGreen, isTypePass and isAnyTbtType, and the -1 set by initViews matches
   * none of them.
   */
  private int btbtCode0 = 0;
  private int btbtCode1 = 0;
  private int ntbtCode0 = 0;
  private int ntbtCode1 = 0;
  private RouteChapterManager guideManager = null;
  private View allRouteBackground = null;
  /**
   * The onHighway value seen at the last refresh. initViews sets it to -1, so the first refresh
   * sends a DAYNIGHT notification unless onHighway is itself -1.
   */
  private int lastDayNightMode;
  private ImageView uturnImage = null;
  /**
   * uturnFadeAnimator holds the current fade in or out. uturnBlinkAnimator holds the endless pulse
   * started after a fade-in, and its own listeners set it back to null.
   */
  private ValueAnimator uturnFadeAnimator;
  private ValueAnimator uturnBlinkAnimator;

  private LinearLayout laneLayout = null;
  private LinearLayout laneDirectionLayout = null;

  private LinearLayout parkingHeightLayout = null;
  private TextView parkingHeightText = null;

  /**
   * These cache the resource id last applied, so background and status bar calls run only when the
   * choice changes. Resource ids are positive, so the -1 set by initViews forces the first call
   * through.
   */
  private int tbtBackgroundRes;
  private int statusBarColorRes;
  /**
   * The start point of the segment buildLaneView last drew. Setting it to (-1,-1) in initViews and
   * reset forces the next lane build.
   */
  private FixedPoint lastLanePos;
  private Handler handler;
  /**
   * True while the Handler blink loop is scheduled. It stops updateTurnInfo from queueing a second
   * loop on top of the running one.
   */
  private boolean isBtbtBlinking = false;
  /**
   * The rounded distance to the first turn, set by updateTurnInfo. updateBtbtView reads it from
   * Handler messages between refreshes.
   */
  private int btbtDistance = 0;
  private int ntbtDistance = 0;
  /**
   * Whether the decoded icon is a colored variant. A change in the in-range test compared against
   * this flag forces the icon to be decoded again, so colors switch on when the distance threshold
   * is crossed.
   */
  private boolean isBtbtShown = false;
  private boolean isNtbtShown = false;
  /**
   * Sticky across refreshes on the screen-mode-8 path. It is set by first-turn ids 155 or 157 and
   * cleared only by the conditions listed in updateTurnInfo.
   */
  private boolean isRestArea = false;
  /**
   * Set only by refreshAllRoute when waypoints exist, and cleared by closeAllRoute.
   * hideAllRouteView collapses it when it is present.
   */
  private AllRouteViaView allRouteViewLocal = null;

  private RelativeLayout obTopBarLayout;
  private ImageView btbtImage;
  private ImageView btbtBackground;
  private TextView btbtDist;
  private TextView btbtUnit;
  private TextViewEx btbtDirectionInfo;
  private ImageView ntbtImage;
  private TextViewEx ntbtDist;
  private TextViewEx ntbtUnit;
  private RelativeLayout allRouteBottomLayout;
  private RelativeLayout allRouteRoot;
  private LinearLayout allRouteToll;

  /**
   * Forwards all-route touches to the static onAllRouteTouch. bindTouchListeners wraps it in
   * FrameTouchListener for the root and bottom layouts.
   */
  final FrameTouchListener.TouchDispatchListener touchListener = ((v, event) -> ObTopBar.onAllRouteTouch(v, event));

  /**
   * Private so that getInstance is the only way to create an instance.
   */
  private ObTopBar() {
  }

  /**
   * 상태 코드가 분홍색 표시 조건(11, 2)인지 확인한다.
   */
  public static boolean isTypePass(int type, int code, int type_noGPS48Country, int code_noGPS48Country) {
    // The first pair decides: type must be 11 and code 2. Code 99 defers to the second pair, which
    // must then be (11,2). For example, (11,99,11,2) gives true, while (11,99,11,1) gives false,
    // because that combination is green.
    return type == 11 && (code == 2 || (code == 99 && type_noGPS48Country == 11 && code_noGPS48Country == 2));
  }

  /**
   * BTBT / NTBT 거리가 색상 표시 범위 이내인지 확인한다.
   *
   * @param btbt BTBT 거리
   * @param ntbt NTBT 거리
   * @return 범위 이내 여부
   */
  static public boolean isNtbtWithinDist(int btbt, int ntbt) {
    // Both distances must be inside their limits. Example: with roadClass 0, btbt 1500 and ntbt
    // 1200 give false because 1200 > 1000, and with roadClass 2, btbt 600 and ntbt 400 give true.
    if (configInstance.m_stDriveInfo.roadInfo.roadClass <= 1) {
      return btbt <= 2100 && ntbt <= 1000;
    } else {
      return btbt <= 700 && ntbt <= 500;
    }
  }

  /**
   * Used as the top bar's touch listener. It returns true, consuming the touch, when onHighway is
   * 0, and false otherwise so the touch passes through. It never reads v or event.
   */
  private static boolean isNormalDriveMode(View v, MotionEvent event) {
    if (configInstance.m_stDriveInfo.guidance.onHighway == 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * All three update listeners copy the animated float into uturnImage's alpha, and they differ
   * only in which animator drives them.
   */
  private void onFadeOutUpdate(ValueAnimator animation) {
    float progress = (float) animation.getAnimatedValue();
    uturnImage.setAlpha(progress);
  }

  private void onFadeInUpdate(ValueAnimator animation) {
    float progress = (float) animation.getAnimatedValue();
    uturnImage.setAlpha(progress);
  }

  private void onBlinkUpdate(ValueAnimator animation) {
    float progress = (float) animation.getAnimatedValue();
    uturnImage.setAlpha(progress);
  }

  /**
   * 전체 경로 안내 View의 Touch listener
   *
   * @param v
   * @param event
   * @return
   */
  private static boolean onAllRouteTouch(View v, MotionEvent event) {
    // Only touches on allroute_root cancel a running countdown and stamp lastInteractionTime. The event is
    // always consumed.
    if (v.getId() == R.id.allroute_root) {
      if (ObservableControlView.getInstance().isCountdownRunning()) {
        BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
        ObservableControlView.getInstance().hideCountdown();
      }
    }
    return true;
  }

  /**
   * @param target 배경을 해제할 View
   */
  private void releaseBackground(View target) {
    // Clears the drawable's callback before removing it, so the detached drawable no longer points
    // back at the view. A null target or a missing background does nothing.
    if (target != null) {
      final Drawable background = target.getBackground();
      if (background != null) {
        background.setCallback(null);
        target.setBackground(null);
      }
    }
  }

  @SuppressLint("DefaultLocale")
  private void updateParkingHeight() {
    try {
      // Each early return leaves parkingHeightLayout's visibility as it was, including when the
      // truck limit flag first[0] is 1.
      if (configInstance.m_stRGServiceData == null) {
        return;
      } else if (configInstance.m_stRGServiceData.streets == null) {
        return;
      } else if (configInstance.m_stRGServiceData.pois == null) {
        return;
      } else if (configInstance.m_stTruckLimitInfo.first[0] == 1) {
        return;
      }
      int nNightLevel = 0;
      String strParkingHeight = "";
      // A height is shown only when gpsState.count is 1 and the all-route background is not
      // VISIBLE; otherwise the layout is hidden.
      if (configInstance.m_stDriveInfo.gpsState.count == 1 && allRouteBackground.getVisibility() != View.VISIBLE) {
        // Takes count from the first poi whose level is at least 318 as the key. If no poi
        // matches, the key stays 0.
        for (int i = 0; i < configInstance.m_stRGServiceData.pois.length; i++) {
          if (configInstance.m_stRGServiceData.pois[i].level >= 318) {
            nNightLevel = configInstance.m_stRGServiceData.pois[i].count;
            break;
          }
        }
        // Finds the first street whose refId equals the key and whose flag bit 0x40 is set. Its
        // height is in tenths, so 45 formats as "4.5".
        for (int i = 0; i < configInstance.m_stRGServiceData.streets.length; i++) {
          if (nNightLevel == configInstance.m_stRGServiceData.streets[i].refId &&
                  (configInstance.m_stRGServiceData.streets[i].flags & 0x40) == 0x40) {
            strParkingHeight = String.format("%d.%d", configInstance.m_stRGServiceData.streets[i].height / 10, configInstance.m_stRGServiceData.streets[i].height % 10);
            break;
          }
        }

        if (!strParkingHeight.isEmpty()) {
          String strUnit = AtlanSmart.getStringRes(R.string.unit_m);
          SpannableString ssvalDist = new SpannableString(strParkingHeight + strUnit);
          // The number gets the dp16 size and the unit string the dp12 size. For "4.5" plus a
          // one-letter unit, the spans cover 0–3 and 3–4.
          ssvalDist.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp16), false), 0, strParkingHeight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          ssvalDist.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp12), false), strParkingHeight.length(), ssvalDist.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          parkingHeightText.setText(ssvalDist);
          parkingHeightLayout.setVisibility(View.VISIBLE);
        } else {
          parkingHeightLayout.setVisibility(View.GONE);
        }
      } else
        parkingHeightLayout.setVisibility(View.GONE);
    } catch (Exception e) {
      // Any exception, such as an index past the end of first, hides the layout instead of leaving
      // a stale value.
      parkingHeightLayout.setVisibility(View.GONE);
      e.printStackTrace();
    }
  }

  /**
   * BTBT 깜빡임 처리. 단계마다 색상 이미지와 흰색 이미지를 번갈아 표시한다.
   *
   * @param step MSG_BTBT_FIRST 또는 MSG_BTBT_SECOND
   */
  @SuppressLint("DefaultLocale")
  private void updateBtbtView(int step) {
    // A hidden bar ends the loop. removeCallbacksAndMessages(null) drops every pending message of
    // this handler, including the step that would have come next.
    if (obTopBarLayout.getVisibility() != View.VISIBLE) {
      isBtbtBlinking = false;
      btbtBackground.setVisibility(View.GONE);
      handler.removeCallbacksAndMessages(null);
      return;
    }
    // The tighter cut applies only on the white (SECOND) step. Example: with roadClass 0 and 1500
    // m, a FIRST step still draws color because 1500 <= 2100, but the following SECOND step stops
    // the loop because 1500 > 1100.
    if (configInstance.m_stDriveInfo.roadInfo.roadClass <= 1) {
      if (btbtDistance > DIST_LIMIT_LARGE_A && step == MSG_BTBT_SECOND) {
        isBtbtBlinking = false;
        btbtBackground.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
        return;
      }
    } else if (btbtDistance > DIST_LIMIT_SMALL_A && step == MSG_BTBT_SECOND) {
      isBtbtBlinking = false;
      btbtBackground.setVisibility(View.GONE);
      handler.removeCallbacksAndMessages(null);
      return;
    }
    // Second check using isWithinDist (2100 or 700), so a FIRST step past that range also stops.
    if (!isWithinDist(btbtDistance)) {
      isBtbtBlinking = false;
      btbtBackground.setVisibility(View.GONE);
      handler.removeCallbacksAndMessages(null);
      return;
    }
    // Green wins over pass, the same order updateTurnInfo uses, so the blink colors match the
    // static icon.
    String colorSuffix;
    if (isTypeGreen(btbtCode0, btbtCode1, ntbtCode0, ntbtCode1)) {
      colorSuffix = "g";
    } else if (isTypePass(btbtCode0, btbtCode1, ntbtCode0, ntbtCode1)) {
      colorSuffix = "p";
    } else {
      colorSuffix = "";
    }
    if (!colorSuffix.equals("")) {
      // Types 44 and 45 fall through to the stop code below, so they never blink even with a
      // colored status.
      if (btbtTurnType != 44 && btbtTurnType != 45) {
        BitmapUtils.recycleImageView(btbtImage);
        Bitmap bitmap;
        // The FIRST step decodes the colored file, for example btbt07_b_g.png for type 7 and
        // green, hides the colored background, and schedules SECOND.
        if (step == MSG_BTBT_FIRST) {
          bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_%s.png", AppPaths.rootCopy, btbtTurnType, colorSuffix), appSettings.bitmapOptions);
          btbtBackground.setVisibility(View.GONE);
          handler.sendEmptyMessageDelayed(MSG_BTBT_SECOND, 800L);
          isBtbtShown = true;
        } else {
          // The SECOND step decodes the white _b_w variant and shows the matching colored
          // background behind it, then schedules FIRST. One full cycle takes 1.6 s.
          bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_w.png", AppPaths.rootCopy, btbtTurnType), appSettings.bitmapOptions);
          btbtBackground.setVisibility(View.VISIBLE);
          if ("g".equals(colorSuffix)) {
            btbtBackground.setBackgroundResource(R.drawable.tbt_g_bg);
          } else if ("p".equals(colorSuffix)) {
            btbtBackground.setBackgroundResource(R.drawable.tbt_p_bg);
          }
          isBtbtShown = true;
          handler.sendEmptyMessageDelayed(MSG_BTBT_FIRST, 800L);
        }
        btbtImage.setImageBitmap(bitmap);
        return;
      }
    }
    // Reached when no color applies or the type is 44 or 45. Clearing isBtbtBlinking lets a later
    // updateTurnInfo start a new loop.
    isBtbtBlinking = false;
    btbtBackground.setVisibility(View.GONE);
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * @param btbt BTBT 거리
   * @return BTBT 거리가 색상 표시 범위 이내인지 여부
   */
  public static boolean isWithinDist(int btbt) {
    // Example: with roadClass 3, 800 m gives false and 700 m gives true; with roadClass 1, 2100 m
    // is the last value in range.
    if (configInstance.m_stDriveInfo.roadInfo.roadClass <= 1) {
      return btbt <= 2100;
    } else {
      return btbt <= 700;
    }
  }

  /**
   * 녹색 또는 분홍색 표시 조건인지 확인한다.
   */
  public static boolean isAnyTbtType(int btbt, int btbtCode, int ntbt, int ntbtCode) {
    // True exactly when isTypeGreen or isTypePass would be true, since && binds tighter than ||.
    // updateTurnInfo uses it to decide whether to start the blink loop.
    return btbt == 11 && (btbtCode == 2 || btbtCode == 1 || btbtCode == 99 && ntbt == 11 && (ntbtCode == 2 || ntbtCode == 1));
  }

  /**
   * 상태 코드가 녹색 표시 조건(11, 1)인지 확인한다.
   */
  public static boolean isTypeGreen(int type, int code, int type_noGPS, int code_noGPS) {
    // Example: (11,1,x,y) gives true whatever the second pair is, (11,99,11,1) gives true, and
    // (12,1,11,1) gives false.
    return type == 11 && (code == 1 || (code == 99 && type_noGPS == 11 && code_noGPS == 1));
  }

  public static ObTopBar getInstance() {
    // Creation is locked on the class, so two threads cannot each build an instance. The field is
    // read again outside the lock for the return.
    synchronized (ObTopBar.class) {
      if (instance == null) {
        instance = new ObTopBar();
      }
    }
    return instance;
  }

  /**
   * Forgets the drawn icon types and lane position, so the next updateTurnInfo decodes both icons
   * again and buildLaneView rebuilds. Status codes and the blink state are left untouched.
   */
  public void reset() {
    btbtTurnType = -1;
    ntbtTurnType = -1;
    if (lastLanePos == null) {
      lastLanePos = new FixedPoint(-1, -1);
    } else {
      lastLanePos.set(-1, -1);
    }
  }

  /**
   * 차선 정보 표시 / 미표시 설정 변경을 외부 클래스에서 처리할 수 있도록 세팅하는 함수
   *
   * @param visibility 화면에 표시할 지 여부, View.VISIBLE, View.INVISIBLE, View.GONE
   */
  public void setLaneVisibility(@ChapterViewBase.VisibilityState int visibility) {
    // Null before initViews has run, in which case the call does nothing.
    if (laneLayout != null) {
      laneLayout.setVisibility(visibility);
    }
  }

  /**
   * TOP BAR의 표시 / 미표시 설정 변경을 외부 클래스에서 처리할 수 있도록 세팅하는 함수
   *
   * @param visibility 화면에 표시할 지 여부, View.VISIBLE, View.INVISIBLE, View.GONE
   */
  public void setTopBarVisibility(@ChapterViewBase.VisibilityState int visibility) {
    // Null before initViews has run. updateTurnInfo may override this on its next pass.
    if (obTopBarLayout != null) {
      obTopBarLayout.setVisibility(visibility);
    }
  }

  @Override
  @SuppressLint("InflateParams")
  public void initViews() {
    // Set to -1 so the first day/night notification and the first background and status bar
    // choices are applied.
    lastDayNightMode = -1;
    tbtBackgroundRes = -1;
    statusBarColorRes = -1;

    lastLanePos = new FixedPoint(-1, -1);

    // -1 matches none of the color predicates, so nothing blinks or turns colored until
    // updateTurnInfo stores real codes.
    btbtCode0 = -1;
    btbtCode1 = -1;
    ntbtCode0 = -1;
    ntbtCode1 = -1;
    isBtbtBlinking = false;
    btbtDistance = 0;
    ntbtDistance = 0;
    LayoutInflater inflater = LayoutInflater.from(AtlanSmart.appContext);
    // Inflated without a parent. attachTo adds it with MATCH_PARENT params.
    contentView = inflater.inflate(R.layout.obtopbar, null);
    obTopBarLayout = (RelativeLayout) contentView.findViewById(R.id.obtopbar);
    btbtImage = (ImageView) contentView.findViewById(R.id.obtop_BTBT);
    btbtBackground = (ImageView) contentView.findViewById(R.id.obtop_BTBT_background);
    btbtDist = (TextView) contentView.findViewById(R.id.obtop_BTBT_right_dist);
    btbtUnit = (TextView) contentView.findViewById(R.id.obtop_BTBT_right_dist_unit);
    btbtDirectionInfo = (TextViewEx) contentView.findViewById(R.id.obtop_BTBT_right_direction_info);

    ntbtImage = (ImageView) contentView.findViewById(R.id.obtop_NTBT);
    ntbtDist = (TextViewEx) contentView.findViewById(R.id.obtop_NTBT_dist);
    ntbtUnit = (TextViewEx) contentView.findViewById(R.id.obtop_NTBT_dist_unit);
    // updateTurnInfo toggles this view for the second-turn area, and updateParkingHeight reads its
    // visibility.
    allRouteBackground = contentView.findViewById(R.id.obtop_NTBT_normal_root);
    allRouteBottomLayout = (RelativeLayout) contentView.findViewById(R.id.allroute_bottom_layout);
    allRouteRoot = (RelativeLayout) contentView.findViewById(R.id.allroute_root);
    allRouteToll = (LinearLayout) contentView.findViewById(R.id.allRoute_toll);
    routeOptionText = (TextView) contentView.findViewById(R.id.allroute_routeoption);
    tollText = (TextView) contentView.findViewById(R.id.tv_allroute_toll);
    uturnImage = (ImageView) contentView.findViewById(R.id.iv_U_Turn);

    parkingHeightLayout = (LinearLayout) contentView.findViewById(R.id.ll_parking_height);
    parkingHeightText = (TextView) contentView.findViewById(R.id.tv_parking_height);


    btbtTurnType = -1;
    ntbtTurnType = -1;
    // Kept until clearData sets it to null.
    guideManager = RouteChapterManager.getInstance();
    laneLayout =
            (LinearLayout) contentView.findViewById(R.id.route_detail_info_bottom_lane);
    laneDirectionLayout = (LinearLayout) contentView.findViewById(R.id.obtop_lane_direction);

    // 초기 색 설정.
    btbtDirectionInfo.setTextColor(AtlanSmart.getColorRes(R.color.Color_Main3));
    // These defaults are the same colors updateTurnInfo falls back to when no green or pass
    // condition holds.
    btbtDist.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613));
    btbtUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613));
    ntbtDist.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));
    ntbtUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));

    // The no-argument Handler binds to the Looper of the thread that runs initViews, so
    // updateBtbtView runs on that thread. Each message code is passed through as the step.
    handler = new Handler() {

      @Override
      public void handleMessage(Message msg) {
        // BTBT 블링크 결정
        switch (msg.what) {
          case MSG_BTBT_FIRST:
            updateBtbtView(MSG_BTBT_FIRST);
            break;

          case MSG_BTBT_SECOND:
            updateBtbtView(MSG_BTBT_SECOND);
            break;
        }
      }
    };
  }

  /**
   * 전체 경로 View를 새로고침한다.
   */
  public void refreshAllRoute() {
    // Does nothing until attachTo has set loaded.
    if (!loaded) {
      return;
    }

    // Raises the bar above its siblings in the container, so the all-route panel is drawn on top.
    contentView.bringToFront();
    routeOptionText.setText(RouteManager.GetRouteOptionString(configInstance.m_nSelectRouteOption));

    NaviMode naviMode = configInstance.naviMode;
    // carType 6 hides the toll row without indexing the cost table. For other types,
    // costs[carType] is shown only when it is positive.
    int carType = naviMode.getCarTypeByModeType(naviMode.getCurrType(), 0);
    if (carType == 6) {
      allRouteToll.setVisibility(View.GONE);
    } else {
      int totaltoll = configInstance.m_stRGServiceData.tollInfo.costs[carType];
      if (totaltoll > 0) {
        tollText.setText(RouteTextFormatter.formatNumber(totaltoll));
        allRouteToll.setVisibility(View.VISIBLE);
      } else {
        allRouteToll.setVisibility(View.GONE);
      }
    }

    // Clears the previous panel so repeated refreshes do not stack views.
    allRouteBottomLayout.removeAllViews();

    // 경유지 유무 판단 처리
    final MgrConfigCourseInfo instance = MgrConfigCourseInfo.getInstance();
    // With one or more waypoints, the via view is added and kept for hideAllRouteView; otherwise
    // an unreferenced destination view is added.
    int waypointCount = instance.GetMidWayCount();

    if (waypointCount > 0) {
      allRouteViewLocal = new AllRouteViaView(AtlanSmart.appContext);
      allRouteBottomLayout.addView(allRouteViewLocal);
    } else {
      AllRouteDestinationView destinationView = new AllRouteDestinationView(AtlanSmart.appContext);
      allRouteBottomLayout.addView(destinationView);
    }

    allRouteRoot.setVisibility(View.VISIBLE);

  }

  @Override
  public void attachTo(ViewGroup container) {
    try {
      // Removing first prevents a double add to this container. If contentView still has another
      // parent, addView throws IllegalStateException, and the catch detaches it from that parent
      // and retries.
      container.removeView(contentView);
      container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    } catch (IllegalStateException e) {
      ((ViewGroup) contentView.getParent()).removeView(contentView);
      container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Starts the U-turn image fully transparent, so it appears only through showUturn's fade-in.
    resetUturnAlpha();
    bindTouchListeners();

    // loaded is set before refreshAllRoute because that method returns at once when loaded is
    // false.
    if (appSettings.allRouteRequested) {
      OverlayController.setAllRouteMenuOpen(true);
      loaded = true;
      refreshAllRoute();
    }

    DebugLog.logTagged("ObTopBar.java", "m_fEnterTime=" + configInstance.m_fEnterTime + ", m_nPrevTgID=" + configInstance.m_nPrevTgID);
    // 고속도로 모드 사용 시
    if (configInstance.m_stDriveInfo.guidance.onHighway == 1) {
      configInstance.getPrefNightCostDiscountInfo();
      DebugLog.logTagged("ObTopBar.java", "고속도로 모드 m_fEnterTime=" + configInstance.m_fEnterTime + ", m_nPrevTgID=" + configInstance.m_nPrevTgID);

      if (configInstance.m_fEnterTime != 0 && configInstance.m_nPrevTgID != 0) {
        configInstance.getNightCostDiscountInfo(false);

        if (!configInstance.isWithinExitTime30() && !configInstance.isWithinExitTime50()) {
          configInstance.initNightCostDiscountInfo();
          configInstance.savePrefNightCostDiscountInfo();
          DebugLog.logTagged("ObTopBar.java", "할인 정보 초기화");
        } else {
          DebugLog.logTagged("ObTopBar.java", "앱 재시작 해도 할인 정보 띄우기");
        }
      } else {
        DebugLog.logTagged("ObTopBar.java", "아직 톨게이트를 안지난 고속도로인것,,? 아니면 고속도로 중간에 네비를 킨것,,,??");
      }

    } else {
      configInstance.initNightCostDiscountInfo();
      configInstance.savePrefNightCostDiscountInfo();
      DebugLog.logTagged("ObTopBar.java", "할인 정보 초기화");
    }

    // Gates refreshAllRoute, clearData, onDestroyView, onStatusUpdate, updateLaneGuide and
    // closeAllRoute.
    loaded = true;
  }

  @Override
  public void clearData() {
    if (!loaded) {
      return;
    }

    // Does anything only while the U-turn is animating, in which case it starts a fade-out.
    hideUturn();
    releaseBackground(obTopBarLayout);

    if (guideManager != null) {
      guideManager = null;
    }

    recycleViewDrawables(contentView);

    // Stops the blink loop so no pending message decodes into or sets images on the views whose
    // drawables were just recycled.
    isBtbtBlinking = false;
    handler.removeCallbacksAndMessages(null);

    // A later attachTo sets it back to true.
    loaded = false;
  }

  @Override
  public void onDestroyView() {
    if (!loaded) {
      return;
    }

    // Keeps the bar in front while the all-route menu is open.
    if (configInstance._isAllRouteMenuOpen) {
      contentView.bringToFront();
    }

    // In express mode the turn info is skipped, but the U-turn state and the day/night check still
    // run.
    if (!appSettings.isExpressMode) {
      updateTurnInfo();
    }

    updateUturnState();

    // 주야 모드 값이 바뀌면 상태 변경을 알린다.
    int currentDayNightMode = configInstance.m_stDriveInfo.guidance.onHighway;
    if (lastDayNightMode != currentDayNightMode) {
      lastDayNightMode = currentDayNightMode;
      StateManager.getInstance().notifyStateChange(StateManager.StateType.DAYNIGHT);
    }
  }

  /**
   * 주야 테마에 따라 배경과 상태바 색상을 갱신한다.
   *
   * @param state 주야 모드 값
   */
  @Override
  public void onStatusUpdate(int state) {
    if (!loaded) {
      return;
    }

    final NavState naviInfo = configInstance.m_stDriveInfo;

    // Route guidance here means more than one guidance point or the highway flag set. Then the
    // route background is used, and the status bar is recolored only when OverlayController is not
    // active.
    if (naviInfo.gpsState.count != 1 || naviInfo.guidance.onHighway == 1) { // 경로 안내 일 때
      if (OverlayController.isActiveSync()) {
        setTbtBackground(state);
      } else {
        setTbtBackground(state);
        setStatusBarColor(false, state);
      }
    } else { // 목적지일 때
      // Goal backgrounds: state 0 picks the n_ variants, and any other state picks the d_
      // variants. Example: portrait, state 0, count 1, not on highway → n_tbt_bg2 plus the goal
      // status bar color.
      if (state == 0) {
        if (appSettings.isPortrait == false) {
          if (tbtBackgroundRes != R.drawable.n_tbt_l_bg2) {
            obTopBarLayout.setBackgroundResource(R.drawable.n_tbt_l_bg2);
            tbtBackgroundRes = R.drawable.n_tbt_l_bg2;
          }
        } else {
          if (tbtBackgroundRes != R.drawable.n_tbt_bg2) {
            obTopBarLayout.setBackgroundResource(R.drawable.n_tbt_bg2);
            tbtBackgroundRes = R.drawable.n_tbt_bg2;
          }
        }
      } else {
        if (appSettings.isPortrait == false) {
          if (tbtBackgroundRes != R.drawable.d_tbt_l_bg3) {
            obTopBarLayout.setBackgroundResource(R.drawable.d_tbt_l_bg3);
            tbtBackgroundRes = R.drawable.d_tbt_l_bg3;
          }
        } else {
          if (tbtBackgroundRes != R.drawable.d_tbt_bg3) {
            obTopBarLayout.setBackgroundResource(R.drawable.d_tbt_bg3);
            tbtBackgroundRes = R.drawable.d_tbt_bg3;
          }
        }
      }
      setStatusBarColor(true, state);
    }
  }

  /**
   * 차선정보 표기
   */
  void updateLaneGuide() {
    if (!loaded) {
      return;
    }
    final MgrConfig config = configInstance;
    final NavState driveInfo = config.m_stDriveInfo;
    // Any one of these conditions hides the lanes, including a hidden top bar and screen modes 1
    // and 2.
    if (!config.m_bMapLaneInfo || appSettings.getViewMode() == 1
            || configInstance._isAllRouteMenuOpen || driveInfo.previousIndex == 0 || configInstance.m_nMapModeViewType == 5
            || obTopBarLayout.getVisibility() != View.VISIBLE
            || ScreenModeBridge.getScreenMode() == 2
            || ScreenModeBridge.getScreenMode() == 1) {
      if (laneLayout != null) {
        laneLayout.setVisibility(View.GONE);
      }
      return;
    }

    // Lanes are drawn only on the new lane guide path. The speedLimit field of segments[0] serves
    // as the lane count that buildLaneView iterates over.
    if (ChapterViewBase.configInstance.useNewLaneGuide() == true) {
      final SegmentInfo segment = driveInfo.segments[0];
      if (segment.speedLimit > 0) {
        // A failed image load in buildLaneView hides the lane row instead of leaving it half
        // built.
        if (buildLaneView(segment, laneDirectionLayout)) {
          laneLayout.setVisibility(View.VISIBLE);
        } else {
          laneLayout.setVisibility(View.GONE);
        }
      } else {
        laneLayout.setVisibility(View.GONE);
      }
    } else {
      laneLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 경유지 전체 경로 뷰를 접는다.
   */
  public void hideAllRouteView() {
    // Only the waypoint variant of the panel can be collapsed, so with no waypoints this does
    // nothing.
    if (allRouteViewLocal != null) {
      allRouteViewLocal.collapse();
    }
  }

  public RelativeLayout getTopBarLayout() {
    return obTopBarLayout;
  }

  public void closeAllRoute() {
    if (!loaded) {
      return;
    }

    // Clears the open flag that updateLaneGuide and onDestroyView check, and drops the via view so
    // hideAllRouteView becomes a no-op.
    configInstance._isAllRouteMenuOpen = false;
    allRouteRoot.setVisibility(View.GONE);
    allRouteViewLocal = null;
  }

  private void hideUturn() {
    // Without a running U-turn there is nothing to fade, so the image keeps its current alpha.
    if (!isUturnAnimating) {
      return;
    }

    // The fade is cancelled before the blink check. Cancelling a fade-in still runs its end
    // listener, which starts uturnBlinkAnimator, and the check that follows then cancels that
    // blink.
    if (uturnFadeAnimator != null && uturnFadeAnimator.isRunning()) {
      uturnFadeAnimator.cancel();
    }

    if (uturnBlinkAnimator != null && uturnBlinkAnimator.isRunning()) {
      uturnBlinkAnimator.cancel();
    }

    isUturnAnimating = false;
    // Fades from the current alpha, so an interrupted fade-in continues smoothly. Example: at
    // alpha 0.6, it goes to 0 over 1000 ms and then sets the image GONE.
    uturnFadeAnimator = ValueAnimator.ofFloat(uturnImage.getAlpha(), 0f).setDuration(1000L);
    uturnFadeAnimator.addUpdateListener(animation -> onFadeOutUpdate(animation));
    uturnFadeAnimator.addListener(new ValueAnimator.AnimatorListener() {

      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        uturnImage.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }
    });

    uturnFadeAnimator.start();
  }

  private boolean showRouteText() {

    // Truck guidance that has finished shows the finish message and reports success before any
    // id-based text is tried.
    if (configInstance.naviMode.getCurrType() == NaviModeType.TRUCK && appSettings.truckGuideFinished) {
      String strArriveMsg = AtlanSmart.getStringRes(R.string.truck_guide_finish);
      ViewUtils.setTextIfChanged(btbtDirectionInfo, strArriveMsg);
      btbtDirectionInfo.setVisibility(View.VISIBLE);
      return true;
    }

    final NavState stDriveInfo = configInstance.m_stDriveInfo;
    final SatState stGpsStatus = stDriveInfo.gpsState;
    final LabelSet labelInfo = stDriveInfo.labels;
    String labelAddress = "";
    String labelMemo = "";
    boolean hasAddress = false;
    boolean hasMemo = false;

    // 경유지 / 목적지 TBT가 나오는 경우.
    if (stGpsStatus.count > 0) {
      // First-turn ids 302–317 show the stops text and return true without changing visibility.
      // Ids 318–320 look for a goal name in order: the course goal name, then the goal label
      // record's name, then the detail location title.
      switch (stGpsStatus.ids[0]) {
        case 302:
        case 303:
        case 304:
        case 305:
        case 306:
        case 307:
        case 308:
        case 309:
        case 310:
        case 311:
        case 312:
        case 313:
        case 314:
        case 315:
        case 316:
        case 317:
          ViewUtils.setTextResource(btbtDirectionInfo, R.string.text_stops_location);
          return true;

        case 318:
        case 319:
        case 320:
          MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();

          LabelRecord pLabelRecord = new LabelRecord();
          String strLocName = "";

          if (!"".equals(courseInfo.m_szGoalName)) {
            strLocName = courseInfo.m_szGoalName;
          } else {
            courseInfo.GetGoalPos(pLabelRecord);

            strLocName = "";
            if (!"".equals(pLabelRecord.extra.name)) {
              strLocName = pLabelRecord.extra.name;
            } else {
              strLocName = configInstance.m_stDetailLocInfo.m_szLocTitle;
            }
          }

          // If all three names are empty, the switch breaks and the address or memo labels are
          // tried next.
          if (!"".equals(strLocName)) {
            ViewUtils.setTextIfChanged(btbtDirectionInfo, strLocName);
            return true;
          }
          break;

        default:
          break;
      }
    }

    if (labelInfo.address.length() != 0) {
      labelAddress = labelInfo.address;
      hasAddress = true;
    }

    if (labelInfo.memo.length() != 0) {
      labelMemo = labelInfo.memo;
      hasMemo = true;
    }

    // 주소, 텍스트 모두 없는 경우에는 여기서 return.
    if (!hasAddress && !hasMemo) {
      return false;
    }

    // 둘 다 있으면 합친 문자열이 12자를 넘을 때 두 번째 값만 사용한다.
    if (hasAddress && hasMemo) {
      labelAddress = String.format("%s, %s", labelAddress, labelMemo);

      // Example: address "ABCDE" and memo "FGHIJ" join to "ABCDE, FGHIJ", which has 12 characters
      // and is kept. With a six-letter memo the length is 13, so only the memo is shown.
      if (labelAddress.length() > 12) {
        labelAddress = labelMemo;
      }
    } else if (hasMemo) {
      labelAddress = labelMemo;
    }

    // A space and the direction suffix string are appended to the chosen label.
    String direction_str = labelAddress + " " + resources.getString(R.string.direction);
    ViewUtils.setTextIfChanged(btbtDirectionInfo, direction_str);
    btbtDirectionInfo.setVisibility(View.VISIBLE);
    return true;
  }

  private void showDestinationNote() {
    final NameInfo pstName = configInstance.m_stDriveInfo.route;
    // Shows the route name only when it is non-empty and the language is 0; in all other cases the
    // text is left as it was.
    if (pstName.name.equals("")) {
      return;
    }

    if (configInstance.getLanguage() != 0) {
      return;
    }

    if (pstName.name.length() != 0) {
      ViewUtils.setTextIfChanged(btbtDirectionInfo, pstName.name);
    }
  }

  private void showUturn() {

    // Repeated calls while the U-turn is active return here, so the blink is not restarted.
    if (isUturnAnimating) {
      return;
    }

    // Cancelling a fade-out runs its end listener, which sets the image GONE; the fade-in's start
    // listener below makes it VISIBLE again.
    if (uturnFadeAnimator != null && uturnFadeAnimator.isRunning()) {
      uturnFadeAnimator.cancel();
    }

    isUturnAnimating = true;

    int margintop = 0, marginLeft = 0;

    margintop = resources.getDimensionPixelSize(R.dimen.obtopbar_uturn_margin_top);

    // In portrait the left margin is 0. In landscape it is half the screen width, minus half the
    // image width, plus half of either the express panel width or dp90. Example: 1920 px wide, 100
    // px image and 400 px express width → 960 − 50 + 200 = 1110.
    if (appSettings.isPortrait) {
      marginLeft = 0;
    } else {
      if (appSettings.isExpressMode || OverlayController.isActiveSync()) {
        marginLeft = ScreenInfo.getInstance().getScreenWidth() / 2 - resources.getDimensionPixelSize(R.dimen.obtopbar_uturn_image_width) / 2 + resources.getDimensionPixelSize(R.dimen.obtopbar_express_width_horizontal) / 2;
      } else {
        // 고속/일반 또는 고속 경로 모드 구분
        boolean expressMode = false;
        // The express width is used only on a highway that has at least one entry and an expanded
        // HighwayPanel.
        if (configInstance.m_stDriveInfo.guidance.onHighway == 1 && configInstance.m_stHighwayInfo.entryCount >= 1) {
          if (HighwayPanel.getInstance().isExpanded()) {
            expressMode = true;
          } else {
            expressMode = false;
          }
        } else {
          expressMode = false;
        }

        if (expressMode) {
          marginLeft = ScreenInfo.getInstance().getScreenWidth() / 2 - resources.getDimensionPixelSize(R.dimen.obtopbar_uturn_image_width) / 2 + resources.getDimensionPixelSize(R.dimen.obtopbar_express_width_horizontal) / 2;
        } else {
          marginLeft = ScreenInfo.getInstance().getScreenWidth() / 2 - resources.getDimensionPixelSize(R.dimen.obtopbar_uturn_image_width) / 2 + resources.getDimensionPixelSize(R.dimen.dp90) / 2;
        }
      }
    }

    // Adjusts the existing layout params in place instead of creating new ones.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) uturnImage.getLayoutParams();
    params.setMargins(marginLeft, margintop, 0, 0);

    // Fades from the current alpha up to 1 over one second. Its end listener starts
    // uturnBlinkAnimator, which is created below before this fade is started.
    uturnFadeAnimator = ValueAnimator.ofFloat(uturnImage.getAlpha(), 1f).setDuration(1000L);
    uturnFadeAnimator.addUpdateListener(animation -> onFadeInUpdate(animation));
    uturnFadeAnimator.addListener(new ValueAnimator.AnimatorListener() {

      @Override
      public void onAnimationStart(Animator animator) {
        uturnImage.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        uturnFadeAnimator = null;

        uturnBlinkAnimator.start();
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }
    });

    // Pulses between alpha 1 and 0.3, taking 1 s in each direction, without end. Only hideUturn's
    // cancel stops it, and its listeners then set the field to null.
    uturnBlinkAnimator = ValueAnimator.ofFloat(1f, 0.3f).setDuration(1000L);
    uturnBlinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
    uturnBlinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
    uturnBlinkAnimator.addUpdateListener(animation -> onBlinkUpdate(animation));
    uturnBlinkAnimator.addListener(new ValueAnimator.AnimatorListener() {

      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        uturnBlinkAnimator = null;
      }

      @Override
      public void onAnimationCancel(Animator animator) {
        uturnBlinkAnimator = null;
      }
    });

    // Only the fade is started here; the blink follows from the fade's end listener.
    uturnFadeAnimator.start();
  }

  private void resetUturnAlpha() {
    // Alpha 0 keeps the image invisible even while it is VISIBLE.
    uturnImage.setAlpha(0f);
  }

  private void setStatusBarColor(boolean isGoal, int dayNightMode) {
    // The cache holds a logical key rather than the color applied: the night branch stores
    // drive_statusbar_nomal_n_a but applies color_1D262C. The status bar is recolored only when
    // the key changes.
    if (isGoal) {
      if (statusBarColorRes != R.color.drive_statusbar_goal) {
        AtlanSmart.setStatusBarColorRes(R.color.drive_statusbar_goal);
        statusBarColorRes = R.color.drive_statusbar_goal;
      }
    } else if (dayNightMode == 0) {
      if (statusBarColorRes != R.color.drive_statusbar_nomal_n_a) {
        AtlanSmart.setStatusBarColorRes(R.color.color_1D262C);
        statusBarColorRes = R.color.drive_statusbar_nomal_n_a;
      }
    } else {
      if (statusBarColorRes != R.color.drive_statusbar_nomal_a) {
        AtlanSmart.setStatusBarColorRes(R.color.color_1b272f);
        statusBarColorRes = R.color.drive_statusbar_nomal_a;
      }
    }
  }

  private void setTbtBackground(int dayNightMode) {
    try {
      // In landscape both modes use tbt_l_bg, so a day/night switch there changes nothing. In
      // portrait, state 0 uses n_tbt_bg and any other state uses d_tbt_bg.
      if (dayNightMode == 0) {
        if (appSettings.isPortrait == false) {
          if (tbtBackgroundRes != R.drawable.tbt_l_bg) {
            obTopBarLayout.setBackgroundResource(R.drawable.tbt_l_bg);
            tbtBackgroundRes = R.drawable.tbt_l_bg;
          }
        } else {
          if (tbtBackgroundRes != R.drawable.n_tbt_bg) {
            obTopBarLayout.setBackgroundResource(R.drawable.n_tbt_bg);
            tbtBackgroundRes = R.drawable.n_tbt_bg;
          }
        }
      } else {
        if (appSettings.isPortrait == false) {
          if (tbtBackgroundRes != R.drawable.tbt_l_bg) {
            obTopBarLayout.setBackgroundResource(R.drawable.tbt_l_bg);
            tbtBackgroundRes = R.drawable.tbt_l_bg;
          }
        } else {
          if (tbtBackgroundRes != R.drawable.d_tbt_bg) {
            obTopBarLayout.setBackgroundResource(R.drawable.d_tbt_bg);
            tbtBackgroundRes = R.drawable.d_tbt_bg;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * BTBT / NTBT 안내 정보와 방면 문구를 갱신한다.
   */
  @SuppressLint("DefaultLocale")
  private void updateTurnInfo() {
    final NavState driveInfo = configInstance.m_stDriveInfo;
    final SatState gpsStatus = driveInfo.gpsState;
    final int bufferIndex = driveInfo.routePos.routeIndex;

    // The bar and lanes are hidden when the route index is past nameCount, when there is no first
    // guidance id, or when view mode is 1.
    if (bufferIndex >= configInstance.m_stRGServiceData.nameCount || gpsStatus.ids[0] == 0 || appSettings.getViewMode() == 1) {
      obTopBarLayout.setVisibility(View.GONE);
      laneLayout.setVisibility(View.GONE);
      return;
    }

    // The bar is shown only while simulating or with fixed map matching, and never in map view
    // type 4.
    if ((configInstance.m_bSimulation != 1 && !configInstance.m_bFixMapMatching)
            || configInstance.m_nMapModeViewType == 4) {
      obTopBarLayout.setVisibility(View.GONE);
      laneLayout.setVisibility(View.GONE);
      return;
    }

    // Bit 0x10 of this header's id selects the highway, distance and toll branches below.
    final RouteHeader routeInfo = configInstance.m_stRGServiceData.routes[bufferIndex];
    obTopBarLayout.setVisibility(View.VISIBLE);

    final RouteTable highwayInfo = configInstance.m_stHighwayInfo;
    // These locals shadow the fields of the same names; the this.-qualified fields still hold the
    // values last drawn.
    int btbtTurnType;
    int ntbtTurnType;
    int[] bt_status;
    int[] nt_status;

    // The normal path takes both icon types from gpsState ids 0 and 1, with status pairs from
    // table 0 and 1.
    if (ScreenModeBridge.getScreenMode() != 8 && configInstance.m_nMapModeViewType != 5) {
      btbtTurnType = TurnIconMapper.getTurnIconType(gpsStatus.ids[0]);
      ntbtTurnType = TurnIconMapper.getTurnIconType(gpsStatus.ids[1]);
      bt_status = gpsStatus.table[0];
      nt_status = gpsStatus.table[1];
      // 고속도로 구간에서는 다음 안내를 고속도로 정보로 대체
      if (OverlayController.isActiveSync() && (routeInfo.id & 0x10) == 0x10) {
        // The second turn is replaced only when the first id is not 94 and the first highway range
        // id differs from it.
        int firstId = gpsStatus.ids[0];
        if (firstId != 94) {
          int highwayId = highwayInfo.range[0];
          if (highwayId != firstId) {
            ntbtTurnType = TurnIconMapper.getTurnIconType(highwayId);
            nt_status = highwayInfo.matrix[0];
          }
        }
      }
    } else {
      // Screen mode 8 or view type 5 hides the lanes. isRestArea is set by first ids 155 or 157,
      // and cleared when 302 or 318 appears in either slot, or when GetIsRestArea reports false.
      laneLayout.setVisibility(View.GONE);

      if (gpsStatus.ids[0] == 155 || gpsStatus.ids[0] == 157) {
        isRestArea = true;
      } else if (gpsStatus.ids[0] == 302 || gpsStatus.ids[0] == 318
              || gpsStatus.ids[1] == 302 || gpsStatus.ids[1] == 318) {
        isRestArea = false;
      } else if (isRestArea && configInstance.GetIsRestArea() == false) {
        isRestArea = false;
      }

      // Highway range and matrix data are used unless a 302 or 318 id is present or a rest area is
      // active. An unmapped type (-1) falls back to icon 14.
      if (gpsStatus.ids[0] != 302 && gpsStatus.ids[0] != 318
              && gpsStatus.ids[1] != 302 && gpsStatus.ids[1] != 318 && !isRestArea) {
        btbtTurnType = TurnIconMapper.getTurnIconType(highwayInfo.range[0]);
        bt_status = highwayInfo.matrix[0];
      } else {
        btbtTurnType = TurnIconMapper.getTurnIconType(gpsStatus.ids[0]);
        bt_status = gpsStatus.table[0];
      }
      if (btbtTurnType == -1) {
        btbtTurnType = 14;
      }

      if (gpsStatus.ids[1] != 302 && gpsStatus.ids[1] != 318 && !isRestArea) {
        ntbtTurnType = TurnIconMapper.getTurnIconType(highwayInfo.range[1]);
        nt_status = highwayInfo.matrix[1];
      } else {
        ntbtTurnType = TurnIconMapper.getTurnIconType(gpsStatus.ids[1]);
        nt_status = gpsStatus.table[1];
      }
      if (ntbtTurnType == -1) {
        ntbtTurnType = 14;
      }
    }

    // In mode 8 the distance comes from highway bounds[0], under the same condition as the icon
    // choice; otherwise it comes from snrs[0]. Either value is rounded by roundUpTo10m.
    if (ScreenModeBridge.getScreenMode() == 8 && gpsStatus.ids[0] != 302 && gpsStatus.ids[0] != 318
            && gpsStatus.ids[1] != 302 && gpsStatus.ids[1] != 318 && !isRestArea) {
      btbtDistance = RouteTextFormatter.roundUpTo10m(highwayInfo.bounds[0]);
    } else {
      btbtDistance = RouteTextFormatter.roundUpTo10m(gpsStatus.snrs[0]);
    }

    // 트럭 제한 지점까지 남은 거리로 안내를 대체한다.
    final NaviModeType truckType = NaviModeType.TRUCK;
    // In truck mode with limit flag first[0] set, once the distance reaches the limit it is
    // clamped. gpsState.count is forced to 1 in the shared config, which hides the second turn
    // below, and icon 69 is shown.
    if (configInstance.naviMode.getCurrType() == truckType) {
      if (configInstance.m_stTruckLimitInfo.first[0] == 1) {
        int limitDistance = configInstance.m_stTruckLimitInfo.second[0];
        if (btbtDistance >= limitDistance) {
          btbtDistance = limitDistance;
          gpsStatus.count = 1;
          appSettings.truckGuideFinished = true;
          ntbtTurnType = 0;
          btbtTurnType = 69;
        }
      }
      // A simulation that reaches first id 318 clears the truck finished flag again.
      if (configInstance.m_bSimulation == 1 && gpsStatus.ids[0] == 318) {
        appSettings.truckGuideFinished = false;
      }
    }

    // This test uses the status codes stored at the previous draw, since new ones are saved
    // further down. The first message is SECOND, so the white frame comes 800 ms after the limit
    // is entered.
    if (!isBtbtBlinking && isAnyTbtType(btbtCode0, btbtCode1, ntbtCode0, ntbtCode1)
            && btbtTurnType != 44 && btbtTurnType != 45) {
      if (configInstance.m_stDriveInfo.roadInfo.roadClass <= 1) {
        if (btbtDistance <= DIST_LIMIT_LARGE_A) {
          isBtbtBlinking = true;
          handler.sendEmptyMessageDelayed(MSG_BTBT_SECOND, 800L);
        }
      } else {
        if (btbtDistance <= DIST_LIMIT_SMALL_A) {
          isBtbtBlinking = true;
          handler.sendEmptyMessageDelayed(MSG_BTBT_SECOND, 800L);
        }
      }
    }

    if (btbtTurnType > 0) {
      // The icon is decoded again when the image is missing, the type changes, either code
      // changes, or the in-range result differs from what isBtbtShown recorded.
      if (btbtImage.getDrawable() == null || this.btbtTurnType != btbtTurnType || btbtCode0 != bt_status[0]
              || btbtCode1 != bt_status[1] || this.isBtbtShown != isWithinDist(this.btbtDistance)) {
        this.btbtTurnType = btbtTurnType;
        btbtCode0 = bt_status[0];
        btbtCode1 = bt_status[1];
        BitmapUtils.recycleImageView(btbtImage);

        Bitmap btbt_bitmap = null;
        // Types 23 and 61 use the _en image whenever the language is not 0. inSampleSize 2 halves
        // both dimensions and is written into the shared appSettings.bitmapOptions, which
        // updateBtbtView also decodes with.
        if ((this.btbtTurnType != 23 && this.btbtTurnType != 61) || configInstance.getLanguage() == 0) {
          appSettings.bitmapOptions.inSampleSize = 2;
          // Priority is green, then pass, then plain. Example: codes (11,1), type 7, roadClass 2:
          // at 600 m btbt07_b_g.png is loaded, and at 800 m btbt07_b.png.
          if (isTypeGreen(btbtCode0, btbtCode1, ntbtCode0, ntbtCode1) && this.btbtTurnType != 44 && this.btbtTurnType != 45 && isWithinDist(btbtDistance)) {
            btbt_bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_g.png", AppPaths.rootCopy, this.btbtTurnType), appSettings.bitmapOptions);
            isBtbtShown = true;
          } else if (isTypePass(btbtCode0, btbtCode1, ntbtCode0, ntbtCode1) && this.btbtTurnType != 44 && this.btbtTurnType != 45 && isWithinDist(btbtDistance)) {
            btbt_bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_p.png", AppPaths.rootCopy, this.btbtTurnType), appSettings.bitmapOptions);
            isBtbtShown = true;
          } else {
            btbt_bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b.png", AppPaths.rootCopy, this.btbtTurnType), appSettings.bitmapOptions);
            isBtbtShown = false;
          }
        } else {
          // 영문 이미지일 때
          appSettings.bitmapOptions.inSampleSize = 2;
          isBtbtShown = false;
          btbt_bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_en.png", AppPaths.rootCopy, this.btbtTurnType), appSettings.bitmapOptions);
        }
        btbtImage.setImageBitmap(btbt_bitmap);
      }
    } else {
      // A type of 0 or below clears the image and stores -1, so the next positive type is decoded.
      BitmapUtils.recycleImageView(btbtImage);
      btbtImage.setImageResource(0);
      this.btbtTurnType = -1;
    }

    // 0m 표시 방지
    if (btbtDistance == 0) {
      btbtDistance = 10;
    }

    BooleanBox isKm = new BooleanBox();
    // Because of the bump from 0 to 10 just above, only a negative distance skips the text.
    // formatDistanceValue sets isKm to choose the km or m unit string.
    if (btbtDistance > 0) {
      String valDist = RouteTextFormatter.formatDistanceValue(btbtDistance, isKm);
      String strVal = "";
      if (isKm.value) {
        strVal = resources.getString(R.string.unit_km);
      } else {
        strVal = resources.getString(R.string.unit_m);
      }

      Spannable ssBtbtDist;
      // Portrait and landscape use separate number and unit text sizes; the second string passed
      // to buildSizedText is empty.
      if (appSettings.isPortrait) {
        ssBtbtDist =
                RouteTextFormatter.buildSizedText(valDist,
                        resources.getDimensionPixelSize(R.dimen.obtopbar_btbt_vertical_dist_decimal_txt_size), "",
                        resources.getDimensionPixelSize(R.dimen.obtopbar_btbt_vertical_meter_txt_size));
      } else {
        ssBtbtDist =
                RouteTextFormatter.buildSizedText(valDist,
                        resources.getDimensionPixelSize(R.dimen.obtopbar_btbt_horizontal_dist_decimal_txt_size), "",
                        resources.getDimensionPixelSize(R.dimen.obtopbar_btbt_horizontal_meter_txt_size));
      }

      ViewUtils.setSpannableIfChanged(btbtDist, ssBtbtDist);
      btbtUnit.setText(strVal);

      // Text colors follow the same priority as the icon: green hex, then pink hex, then the
      // default yellow resource.
      if (isTypeGreen(btbtCode0, btbtCode1, ntbtCode0, ntbtCode1) && this.btbtTurnType != 44 && this.btbtTurnType != 45 && isWithinDist(btbtDistance)) {
        btbtDist.setTextColor(Color.parseColor("#22E490"));
        btbtUnit.setTextColor(Color.parseColor("#22E490"));
      } else {
        if (isTypePass(btbtCode0, btbtCode1, ntbtCode0, ntbtCode1) && this.btbtTurnType != 44 && this.btbtTurnType != 45 && isWithinDist(btbtDistance)) {
          btbtDist.setTextColor(Color.parseColor("#F77FC0"));
          btbtUnit.setTextColor(Color.parseColor("#F77FC0"));
        } else {
          btbtDist.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613));
          btbtUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613));
        }
      }
    }

    // When both icons are type 44, the second is dropped by forcing count to 1. this.ntbtTurnType
    // still holds the previous refresh's value at this point.
    if (this.btbtTurnType == 44 && this.btbtTurnType == this.ntbtTurnType) {
      gpsStatus.count = 1;
    }

    // The second turn is shown only with a positive type and more than one guidance point.
    if (ntbtTurnType > 0 && gpsStatus.count > 1) {
      allRouteBackground.setVisibility(View.VISIBLE);

      // Distance sources: mode 8 uses highway bounds[1]; an active overlay on a highway-bit route
      // with an unmapped second id uses bounds[0]; otherwise snrs[1].
      if (ScreenModeBridge.getScreenMode() == 8 && gpsStatus.ids[1] != 302 && gpsStatus.ids[1] != 318 && !isRestArea) {
        ntbtDistance = RouteTextFormatter.roundUpTo10m(highwayInfo.bounds[1]);
      } else if (OverlayController.isActiveSync() && (routeInfo.id & 0x10) == 0x10
              && TurnIconMapper.getTurnIconType(gpsStatus.ids[1]) == -1) {
        ntbtDistance = RouteTextFormatter.roundUpTo10m(highwayInfo.bounds[0]);
      } else {
        ntbtDistance = RouteTextFormatter.roundUpTo10m(gpsStatus.snrs[1]);
      }

      if (configInstance.naviMode.getCurrType() == truckType) {
        if (configInstance.m_stTruckLimitInfo.first[1] == 1) {
          int limitDistance = configInstance.m_stTruckLimitInfo.second[1];
          // The second-turn truck clamp applies only when the distance is strictly greater than
          // the limit, and then icon 69 is used.
          if (ntbtDistance > limitDistance) {
            ntbtDistance = limitDistance;
            ntbtTurnType = 69;
          }
        }
      }

      // Same redraw rule as the first icon, but the range test is isNtbtWithinDist, which checks
      // both distances.
      if (ntbtImage.getDrawable() == null || this.ntbtTurnType != ntbtTurnType || ntbtCode0 != nt_status[0]
              || ntbtCode1 != nt_status[1] || isNtbtWithinDist(btbtDistance, ntbtDistance) != this.isNtbtShown) {
        this.ntbtTurnType = ntbtTurnType;
        ntbtCode0 = nt_status[0];
        ntbtCode1 = nt_status[1];
        BitmapUtils.recycleImageView(ntbtImage);
        Bitmap bitmap = null;
        if ((this.ntbtTurnType != 23 && this.ntbtTurnType != 61) || configInstance.getLanguage() == 0) {
          appSettings.bitmapOptions.inSampleSize = 2;
          // Colors test nt_status directly rather than the shared predicates, so the code 99
          // fallback does not apply here. Example: (11,99) draws the plain icon.
          if (nt_status[0] == 11 && nt_status[1] == 1 && this.ntbtTurnType != 44 && this.ntbtTurnType != 45 && isNtbtWithinDist(btbtDistance, ntbtDistance)) {
            bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_g.png", AppPaths.rootCopy, this.ntbtTurnType), appSettings.bitmapOptions);
            isNtbtShown = true;
          } else if (nt_status[0] == 11 && nt_status[1] == 2 && this.ntbtTurnType != 44 && this.ntbtTurnType != 45 && isNtbtWithinDist(btbtDistance, ntbtDistance)) {
            bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_p.png", AppPaths.rootCopy, this.ntbtTurnType), appSettings.bitmapOptions);
            isNtbtShown = true;
          } else {
            bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", AppPaths.rootCopy, this.ntbtTurnType), appSettings.bitmapOptions);
            isNtbtShown = false;
          }
        } else {
          // 영문 이미지일 때
          appSettings.bitmapOptions.inSampleSize = 2;
          isNtbtShown = false;
          bitmap = BitmapFactory.decodeFile(String.format("%sUI/MapUI/STATICIMAGE/NTBT/ntbt%02d_en.png", AppPaths.rootCopy, this.ntbtTurnType), appSettings.bitmapOptions);
        }
        ntbtImage.setImageBitmap(bitmap);
      }

      BooleanBox isNtbtKm = new BooleanBox();
      String valDist = RouteTextFormatter.formatDistanceValue(ntbtDistance, isNtbtKm);
      String strVal = "";
      if (isNtbtKm.value) {
        strVal = resources.getString(R.string.unit_km);
      } else {
        strVal = resources.getString(R.string.unit_m);
      }

      Spannable ssNtbtDist;
      if (appSettings.isPortrait) {
        ssNtbtDist =
                RouteTextFormatter.buildSizedText(valDist,
                        resources.getDimensionPixelSize(R.dimen.obtopbar_ntbt_vertical_dist_decimal_txt_size), "",
                        resources.getDimensionPixelSize(R.dimen.obtopbar_ntbt_vertical_meter_txt_size));
      } else {
        ssNtbtDist =
                RouteTextFormatter.buildSizedText(valDist,
                        resources.getDimensionPixelSize(R.dimen.obtopbar_ntbt_horizontal_dist_decimal_txt_size), "",
                        resources.getDimensionPixelSize(R.dimen.obtopbar_ntbt_horizontal_meter_txt_size));
      }

      ViewUtils.setSpannableIfChanged(ntbtDist, ssNtbtDist);
      ntbtUnit.setText(strVal);
      // Text colors mirror the second icon's choice, with the grey-blue resource as the default.
      if (nt_status[0] == 11 && nt_status[1] == 1 && this.ntbtTurnType != 44 && this.ntbtTurnType != 45 && isNtbtWithinDist(btbtDistance, ntbtDistance)) {
        ntbtDist.setTextColor(Color.parseColor("#22E490"));
        ntbtUnit.setTextColor(Color.parseColor("#22E490"));
      } else {
        if (nt_status[0] == 11 && nt_status[1] == 2 && this.ntbtTurnType != 44 && this.ntbtTurnType != 45 && isNtbtWithinDist(btbtDistance, ntbtDistance)) {
          ntbtDist.setTextColor(Color.parseColor("#F77FC0"));
          ntbtUnit.setTextColor(Color.parseColor("#F77FC0"));
        } else {
          ntbtDist.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));
          ntbtUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));
        }
      }

    } else {
      // Clears the second icon and stores -1, so it is decoded again when it returns.
      BitmapUtils.recycleImageView(ntbtImage);
      ntbtImage.setImageResource(0);
      this.ntbtTurnType = -1;
    }

    // 전체 경로 안내
    if (driveInfo.guidance.onHighway != 1) {
      // Off the highway, a single point makes the background INVISIBLE, keeping its layout space;
      // on the highway it stays VISIBLE.
      if (gpsStatus.count == 1) {
        allRouteBackground.setVisibility(View.INVISIBLE);
      } else {
        allRouteBackground.setVisibility(View.VISIBLE);
      }
    } else {
      allRouteBackground.setVisibility(View.VISIBLE);
      final GUIDEPOINTDATA pTempGuide = new GUIDEPOINTDATA();

      if (highwayInfo.entryCount > 0) {
        // Scans entries from the last one backwards, stops at the first with type 2, and loads its
        // guide detail into pTempGuide.
        for (int i = highwayInfo.entryCount - 1; i >= 0; i--) {
          if (highwayInfo.entries[i].type == 2) {
            configInstance.GetDetailedDataOfGuidePoint(highwayInfo.entries[i].kind, pTempGuide);
            break;
          }
        }
        allRouteBackground.setVisibility(View.VISIBLE);
      }
    }

    // Runs after allRouteBackground's visibility has been set, because updateParkingHeight reads
    // it.
    updateParkingHeight();

    try {
      int index = driveInfo.routePos.linkIndex;
      // The toll gate id at the current link index; 0 means no gate, and the type then counts as
      // 0.
      int tgID = configInstance.m_stRGServiceData.header.tollGateIds[index];

      int tgtype;
      if (tgID != 0) {
        tgtype = configInstance.getTollType(tgID);
        DebugLog.logTagged("ObTopBar.java", "TG TOLLRATE :: tollGateType=" + tgtype);
      } else {
        tgtype = 0;
      }

      if (configInstance.m_bNightCostDiscount) {
        // 폐쇄형 진입 톨게이트
        if ((routeInfo.id & 0x10) == 0x10 && routeInfo.pointCount <= 0 && tgID != 0
                && configInstance.m_nPrevTgID != tgID && tgtype != 3) {
          configInstance.m_nPrevTgID = tgID;
          configInstance.getNightCostDiscountInfo(true);
          configInstance.savePrefNightCostDiscountInfo();
          DebugLog.logTagged("ObTopBar.java", "TG TOLLRATE :: 폐쇄형 진입 톨게이트 m_nPrevTgID=" + configInstance.m_nPrevTgID);
        }

        // 폐쇄형 진출 톨게이트
        if ((routeInfo.id & 0x10) == 0x10 && tgID != 0) {
          int cost = routeInfo.pointCount;
          int prevTgID;
          // Leaving a gate: either a positive pointCount with a different non-zero previous gate,
          // or pointCount -1 at a type 3 gate. Either case clears and saves the discount data.
          if (cost > 0 && (prevTgID = configInstance.m_nPrevTgID) != tgID && prevTgID != 0
                  || cost == -1 && tgtype == 3) {
            configInstance.initNightCostDiscountInfo();
            configInstance.savePrefNightCostDiscountInfo();

            DebugLog.logTagged("ObTopBar.java", "TG TOLLRATE :: 폐쇄형 진출 톨게이트");
          }
        }
      }

      int visu_EntryCount = routeInfo.pointCount;
      // When pointCount is 0, it is replaced by the largest bound of the section whose startIndex
      // equals routeInfo.mode; if several match, the last wins. Example: bounds {300, 1200, 800} →
      // 1200. An empty bounds array throws and is handled by the catch below.
      if (visu_EntryCount == 0) {
        for (int i = 0; i < configInstance.m_stRGServiceData.sectionCount; i++) {
          if (configInstance.m_stRGServiceData.sections[i].startIndex == routeInfo.mode) {
            int[] bounds = configInstance.m_stRGServiceData.sections[i].bounds;
            int entryCount = bounds.length;

            int[] array = new int[entryCount];

            System.arraycopy(bounds, 0, array, 0, bounds.length);
            Arrays.sort(array);

            visu_EntryCount = array[entryCount - 1];
          }
        }
      }

      // A positive value on a highway-bit route with an active overlay shows the tg_cost text and
      // returns, so lanes and route text are not updated.
      if (OverlayController.isActiveSync() && (routeInfo.id & 0x10) == 0x10 && visu_EntryCount > 0) {
        StringBuilder strCost = new StringBuilder(resources.getString(R.string.tg_cost));
        strCost.append(RouteTextFormatter.formatCost(visu_EntryCount));
        ViewUtils.setTextIfChanged(btbtDirectionInfo, strCost.toString());
        return;
      }

      // A blank is written first, so any path below that sets nothing leaves the text empty rather
      // than stale.
      ViewUtils.setTextIfChanged(btbtDirectionInfo, " ");

      // Ids 155 and 157 followed by a stop or goal id take their text from highway guides[0]: 155
      // shows the cross name with the SA suffix, and 157 shows the stopover or goal access text.
      if (gpsStatus.ids[0] == 155 || gpsStatus.ids[0] == 157) {
        if (gpsStatus.ids[1] == 302 || gpsStatus.ids[1] == 318) {
          GUIDEPOINTDATA guideData = new GUIDEPOINTDATA();
          configInstance.GetDetailedDataOfGuidePoint(highwayInfo.guides[0].kind, guideData);

          if (gpsStatus.ids[0] == 155) {
            ViewUtils.setTextIfChanged(btbtDirectionInfo, guideData.m_szCrossName + resources.getString(R.string.GUIDEDATATYPE_SA));
            return;
          }
          if (gpsStatus.ids[0] == 157 && gpsStatus.ids[1] == 302) {
            ViewUtils.setTextIfChanged(btbtDirectionInfo, AppState.getInstance().stopoverAccessText);
            return;
          }
          if (gpsStatus.ids[0] == 157 && gpsStatus.ids[1] == 318) {
            ViewUtils.setTextIfChanged(btbtDirectionInfo, AppState.getInstance().goalAccessText);
          }
          return;
        }
      }

      // In mode 8, the highway name is cut just after the first "IC", then "JC", then "TG".
      // Example: "AbcIC north" → "AbcIC". An empty name leaves the blank text.
      if (ScreenModeBridge.getScreenMode() == 8) {
        if (gpsStatus.ids[0] == 302) {
          ViewUtils.setTextIfChanged(btbtDirectionInfo, resources.getString(R.string.text_stops_location));
          return;
        }

        StringBuilder currHighwayName = new StringBuilder(highwayInfo.name);
        String refineCurrHighwayName = null;
        boolean existHighwayKeyword = false;

        if (currHighwayName.length() != 0) {
          if (currHighwayName.toString().contains("IC")) {
            int indexOfICKeyword = currHighwayName.toString().indexOf("IC");
            refineCurrHighwayName = currHighwayName.toString().substring(0, indexOfICKeyword + 2);
            existHighwayKeyword = true;
          } else if (currHighwayName.toString().contains("JC")) {
            int indexOfJCKeyword = currHighwayName.toString().indexOf("JC");
            refineCurrHighwayName = currHighwayName.toString().substring(0, indexOfJCKeyword + 2);
            existHighwayKeyword = true;
          } else if (currHighwayName.toString().contains("TG")) {
            int indexOfTGKeyword = currHighwayName.toString().indexOf("TG");
            refineCurrHighwayName = currHighwayName.toString().substring(0, indexOfTGKeyword + 2);
            existHighwayKeyword = true;
          }

          // For a language other than 0, the translation is cached under the full name but
          // computed from the cut name. A name without a keyword shows a blank, and language 0
          // shows the full name.
          if (existHighwayKeyword == true &&
                  configInstance.getLanguage() != 0) {
            // 번역 결과는 캐시에 저장해 재사용한다.
            if (appSettings.topbarEngList != null &&
                    appSettings.topbarEngList.size() > 0 &&
                    appSettings.topbarEngList.containsKey(currHighwayName.toString())) {
              ViewUtils.setTextIfChanged(btbtDirectionInfo, appSettings.topbarEngList.get(currHighwayName.toString()));
              return;
            }
            String orgHighwayName = refineCurrHighwayName;
            String translatedHighwayName = HighwayLangDatabase.getInstance().getTranslation(orgHighwayName);

            appSettings.topbarEngList.put(currHighwayName.toString(), translatedHighwayName);
            ViewUtils.setTextIfChanged(btbtDirectionInfo, translatedHighwayName);
            return;
          }
          if (existHighwayKeyword == false &&
                  configInstance.getLanguage() != 0) {
            ViewUtils.setTextIfChanged(btbtDirectionInfo, " ");
            return;
          }
          ViewUtils.setTextIfChanged(btbtDirectionInfo, currHighwayName.toString());
        }
        return;
      }

      // Outside mode 8, lanes are updated, then route text, with the destination note as the
      // fallback.
      updateLaneGuide();
      if (showRouteText() == false) {
        showDestinationNote();
      }
    } catch (ArrayIndexOutOfBoundsException ae) {
      ae.printStackTrace();
      // When not routing, the chapter list is rebuilt after an index failure; in both catch
      // branches the direction text is blanked.
      if (!configInstance.IsRouting()) {
        RouteChapterManager.getInstance().buildChapterList(0, false);
      }
      ViewUtils.setTextIfChanged(btbtDirectionInfo, " ");
    } catch (NullPointerException npe) {
      npe.printStackTrace();
      ViewUtils.setTextIfChanged(btbtDirectionInfo, " ");
    }
  }

  private void updateUturnState() {
    int count = 0;

    // U-turn handling runs only with valid service data, no reroute or school zone, a first id,
    // view mode other than 1, simulation or map matching, and no screen mode 8 or view types 4 and
    // 5.
    if (configInstance.getValidServiceData() == 1 && !configInstance._isReRouteReq
            && configInstance.m_nShowSchoolZone != 1 && configInstance.m_stDriveInfo.gpsState.ids[0] != 0
            && appSettings.getViewMode() != 1 && (configInstance.m_bSimulation == 1 || configInstance.m_bFixMapMatching)
            && ScreenModeBridge.getScreenMode() != 8 && configInstance.m_nMapModeViewType != 4 && configInstance.m_nMapModeViewType != 5) {

      final SatState gpsStatus = configInstance.m_stDriveInfo.gpsState;
      count = TurnIconMapper.getTurnIconType(gpsStatus.ids[0]);
      int countSnr = gpsStatus.snrs[0];

      // 유턴 안내는 300m 이내에서 표시
      if (count == 24 && countSnr <= 300 && countSnr > 0) {
        showUturn();
      }

      if (count == 24 && countSnr > 0) {
        return;
      }
    }
    hideUturn();
  }

  @SuppressLint("ClickableViewAccessibility")
  private void bindTouchListeners() {
    // The top bar consumes touches only off the highway, through isNormalDriveMode. The all-route
    // root and bottom layouts route touches to onAllRouteTouch, so this must run after initViews.
    laneLayout.setOnTouchListener(new FrameTouchListener());
    obTopBarLayout.setOnTouchListener((v, event) -> isNormalDriveMode(v, event));
    allRouteRoot.setOnTouchListener(new FrameTouchListener(touchListener));
    allRouteBottomLayout.setOnTouchListener(new FrameTouchListener(touchListener));
  }

  /**
   * 차선 정보 이미지를 구성한다. 이미지 로드에 실패하면 false를 반환한다.
   */
  private boolean buildLaneView(final SegmentInfo pstSegment, LinearLayout routeDetailInfoLaneView) {

    // The same segment start as the last build keeps the existing lane views and reports success.
    if (pstSegment.startPoint.getX() == lastLanePos.getX() && pstSegment.startPoint.getY() == lastLanePos.getY()) {
      return true;
    }
    // 차선 수에 따른 scale 조정
    final Resources res = AtlanSmart.appContext.getResources();
    int nSpeedLimit = pstSegment.speedLimit;
    int LaneGuideW = res.getDimensionPixelSize(R.dimen.dp30_5);
    int LaneGuideH = res.getDimensionPixelSize(R.dimen.dp37_5);

    // Landscape scales the size by 0.9, then the lane count scales it again. Example: 100 px wide,
    // landscape, 12 lanes → 90 → 70, because 90 × 0.78 = 70.2 is truncated.
    if (!appSettings.isPortrait) {
      LaneGuideW = (int) (LaneGuideW * 0.9f);
      LaneGuideH = (int) (LaneGuideH * 0.9f);
    }
    if (nSpeedLimit >= 13) {
      LaneGuideW = (int) (LaneGuideW * 0.72f);
      LaneGuideH = (int) (LaneGuideH * 0.72f);
    } else if (nSpeedLimit == 12) {
      LaneGuideW = (int) (LaneGuideW * 0.78f);
      LaneGuideH = (int) (LaneGuideH * 0.78f);
    } else if (nSpeedLimit == 11) {
      LaneGuideW = (int) (LaneGuideW * 0.85f);
      LaneGuideH = (int) (LaneGuideH * 0.85f);
    } else if (nSpeedLimit == 10) {
      LaneGuideW = (int) (LaneGuideW * 0.94f);
      LaneGuideH = (int) (LaneGuideH * 0.94f);
    }

    // Only images set as image content are recycled; lane shapes were set as backgrounds. Every
    // child added below is an ImageView, which is what the cast relies on.
    int nChildCount = routeDetailInfoLaneView.getChildCount();
    for (int i = 0; i < nChildCount; i++) {
      ImageView mLaneView = (ImageView) (routeDetailInfoLaneView.getChildAt(i));

      Drawable backgound = mLaneView.getDrawable();
      if (backgound != null) {
        backgound.setCallback(null);
        mLaneView.setImageBitmap(null);
        ((BitmapDrawable) backgound).getBitmap().recycle();
      }
    }

    routeDetailInfoLaneView.removeAllViews();

    int nLaneCount = 0;
    for (int i = 0; i < pstSegment.speedLimit; i++) {
      // A lane is highlighted when any of the upper 16 bits of its node value is set.
      final boolean bHighLight = (pstSegment.nodes[i] & 0xFFFF0000) > 0;
      // A single lane is drawn as left cap, center and right cap, 13 px, W − 26 and 13 px.
      // Example: W 70 → 13 + 44 + 13.
      if (pstSegment.speedLimit == 1) {
        ImageView mLaneLeft = new ImageView(AtlanSmart.appContext);
        ImageView mLaneCenter = new ImageView(AtlanSmart.appContext);
        ImageView mLaneRight = new ImageView(AtlanSmart.appContext);

        if (bHighLight) {
          mLaneLeft.setBackgroundResource(R.drawable.lane_bg02_left);
          mLaneCenter.setBackgroundResource(R.drawable.lane_bg02_center);
          mLaneRight.setBackgroundResource(R.drawable.lane_bg02_right);
        } else {
          mLaneLeft.setBackgroundResource(R.drawable.lane_bg01_left);
          mLaneCenter.setBackgroundResource(R.drawable.lane_bg01_center);
          mLaneRight.setBackgroundResource(R.drawable.lane_bg01_right);
        }

        mLaneLeft.setLayoutParams(new LinearLayout.LayoutParams(13, LaneGuideH));
        mLaneCenter.setLayoutParams(new LinearLayout.LayoutParams(LaneGuideW - 13 - 13, LaneGuideH));
        mLaneRight.setLayoutParams(new LinearLayout.LayoutParams(13, LaneGuideH));

        routeDetailInfoLaneView.addView(mLaneLeft, nLaneCount++);
        routeDetailInfoLaneView.addView(mLaneCenter, nLaneCount++);
        routeDetailInfoLaneView.addView(mLaneRight, nLaneCount++);
      } else {
        ImageView mLane = new ImageView(AtlanSmart.appContext);

        // With several lanes, the first gets the left cap, the last the right cap, and the others
        // the center piece, each W wide.
        if (i == 0) {
          if (bHighLight) {
            mLane.setBackgroundResource(R.drawable.lane_bg02_left);
          } else {
            mLane.setBackgroundResource(R.drawable.lane_bg01_left);
          }
        } else if (i + 1 == pstSegment.speedLimit) {
          if (bHighLight) {
            mLane.setBackgroundResource(R.drawable.lane_bg02_right);
          } else {
            mLane.setBackgroundResource(R.drawable.lane_bg01_right);
          }
        } else {
          if (bHighLight) {
            mLane.setBackgroundResource(R.drawable.lane_bg02_center);
          } else {
            mLane.setBackgroundResource(R.drawable.lane_bg01_center);
          }
        }

        mLane.setLayoutParams(new LinearLayout.LayoutParams(LaneGuideW, LaneGuideH));
        routeDetailInfoLaneView.addView(mLane, nLaneCount++);
      }

      ImageView mLaneOption = new ImageView(AtlanSmart.appContext);
      try {
        // The overlay file name is the node value as eight hex digits, for example 0x00010002 →
        // 00010002.png. A missing or unreadable file deletes swversion.txt and returns false,
        // leaving the views added so far in place.
        final Uri laneOptionUri = Uri.fromFile(new File(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/LANE/%08x.png", pstSegment.nodes[i])));
        final Bitmap bm_guide = MediaStore.Images.Media.getBitmap(AtlanSmart.appContext.getContentResolver(), laneOptionUri);
        mLaneOption.setImageBitmap(bm_guide);
        mLaneOption.setScaleType(ImageView.ScaleType.FIT_XY);
        final LinearLayout.LayoutParams laneParams = new LinearLayout.LayoutParams(LaneGuideW, LaneGuideH);

        // 차선 배경 위에 겹쳐 표시
        laneParams.leftMargin = LaneGuideW * -1;
        mLaneOption.setLayoutParams(laneParams);

        routeDetailInfoLaneView.addView(mLaneOption, nLaneCount++);
      } catch (Exception e) {
        e.printStackTrace();
        File file = new File(AppPaths.rootCopy + "swversion.txt");
        if (file.exists()) {
          file.delete();
        }
        return false;
      }

      if (i > 0 && i < pstSegment.speedLimit) {
        ImageView mLaneLine = new ImageView(AtlanSmart.appContext);

        try {
          final Uri laneLineUri = Uri.fromFile(new File(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/LANE/line01.png"));
          final Bitmap bm_line_guide = MediaStore.Images.Media.getBitmap(AtlanSmart.appContext.getContentResolver(), laneLineUri);
          final LinearLayout.LayoutParams param =
                  new LinearLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.dp1_5), LaneGuideH);

          // The line is centered on the boundary with the previous lane and takes no net width.
          // Example: W 70, d 4 → left margin −72, width 4, right margin 68, a sum of 0.
          param.leftMargin = (LaneGuideW + (res.getDimensionPixelSize(R.dimen.dp1_5) / 2)) * -1;
          param.rightMargin = (LaneGuideW + (res.getDimensionPixelSize(R.dimen.dp1_5) / 2)) - res.getDimensionPixelSize(R.dimen.dp1_5);

          mLaneLine.setLayoutParams(param);
          mLaneLine.setImageBitmap(bm_line_guide);
          mLaneLine.setScaleType(ImageView.ScaleType.FIT_XY);
          routeDetailInfoLaneView.addView(mLaneLine, nLaneCount++);
        } catch (Exception e) {
          e.printStackTrace();
          File file = new File(AppPaths.rootCopy + "swversion.txt");
          if (file.exists()) {
            file.delete();
          }
          return false;
        }
      }
    }

    // Recorded only after a full build, so a failed build is tried again on the next call.
    lastLanePos.set(pstSegment.startPoint.getX(), pstSegment.startPoint.getY());

    return true;
  }
}
