/*
 * Drives the map camera: it keeps one SearchState per animation kind, keyed by single-bit ANIM_
 * flags in animFlags, and either starts those animations or, in auto mode, pushes their current
 * values straight into ModuleDraw. A fit-to-area request goes through startAnimation. It builds
 * the free screen rectangle and the bounding box of the points to show, sends both to the engine,
 * and waits for the scale estimate to come back through mbrListener. The listener then picks the
 * target center and scale, queues focus, zoom, rotate, route and pitch animations, and applies
 * them. The class also loads the drive auto-animation rules into AppState, from a JSON file or
 * from a built-in default set, and findAutoAnimIndex matches the current driving situation against
 * them. Each animation setter stores its state only when its flag is already set, so callers add
 * flags first, then set values, then call applyAnimations.
 */
package kr.cyretro.atlantruck.manager;

import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;

import gsondata.DriveAutoAnim;
import gsondata.DriveAutoAnim.DriveAngleType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.chapter.SearchResultChapter;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.jni.callback;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.obclass.OverlayController;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.LabelRecord;
import kr.cyretro.atlantruck.struct.SearchState;
import kr.cyretro.atlantruck.service.StateRecord;
import kr.cyretro.atlantruck.utils.DebugLog;

import navigation.AppNavigator;
import navigation.ScreenInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppPaths;

/**
 * Shared through getInstance. The fields below carry state from startAnimation to the later
 * mbrListener callback. A second startAnimation before the callback arrives therefore overwrites
 * the bounds, rectangle and mode flags that the callback will read.
 */
public class MapManager {
	private static MapManager instance;
	/**
	 * Fetched once when the class loads, so every instance method reads and writes the same
	 * MgrConfig object, including the map mode view type that selects most layout branches below.
	 */
	private static MgrConfig config = MgrConfig.getInstance();
	/**
	 * Cached singletons. naviState supplies the recommended items and the recommend-focus flag for
	 * view type 7. courseInfo supplies start, goal and stopover positions.
	 */
	private RecommendOnRouteManager naviState = RecommendOnRouteManager.Companion.getInstance();
	private MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();

	/**
	 * Each flag is one bit, so kinds combine with | in animFlags. isAnimActive, getAnim,
	 * setAnimation and stopAnimation switch on the masked value, so they match only one bit at a
	 * time. applyAnimations visits the bits 0x0001 through 0x0100 by shifting nine times, so a new
	 * flag above 0x0100 would not be started there.
	 */
	public static final int ANIM_NONE = 0x0000;
	public static final int ANIM_LOCATION = 0x0001;
	public static final int ANIM_ROUTE = 0x0002;
	public static final int ANIM_TILT = 0x0004;
	public static final int ANIM_ZOOM = 0x0008;
	public static final int ANIM_ROTATE = 0x0010;
	public static final int ANIM_PITCH = 0x0020;
	public static final int ANIM_DRIVE = 0x0040;
	public static final int ANIM_FOCUS = 0x0080;
	public static final int ANIM_OVERVIEW = 0x0100;

	public static final int ANIM_MODE_0 = 0;
	public static final int ANIM_MODE_1 = 1;
	public static final int ANIM_MODE_2 = 2;
	public static final int ANIM_MODE_3 = 3;
	public static final int ANIM_MODE_4 = 4;
	public static final int ANIM_MODE_5 = 5;
	public static final int ANIM_MODE_6 = 6;
	public static final int ANIM_MODE_7 = 7;
	public static final int ANIM_MODE_8 = 8;
	public static final int ANIM_MODE_9 = 9;
	public static final int ANIM_MODE_10 = 10;

	/**
	 * One state per flag, null when that animation is not set up. isAnimActive reports a kind as
	 * running only when both its bit in animFlags is set and its field is non-null.
	 */
	public SearchState locAnim, routeAnim, tiltAnim, zoomAnim, rotateAnim, pitchAnim, driveAnim, focusAnim,
			overviewAnim;

	public float nearScaleLimit = 14800f;
	public float nearAngleBase = 60f;
	public float midScaleLimit = 10000f;
	public float midScaleStep = 5f;
	public float farAngleBase = 60f;
	public float farScaleLimit = 14000f;
	public float farScaleStep = 5f;
	public float farthestScaleLimit = 29000f;
	public float farthestScaleStep = 5f;
	public float cityScaleLimit = 14000f;
	public float cityScaleStep = 5f;
	public float highwayScaleLimit = 7400f;
	public float highwayScaleStep = 5f;
	public float ramp5kScale = 5000f;
	public float ramp5kScaleMax = 5000f;
	public float ramp5kStep = 5f;
	public float ramp30Angle = 30f;
	public float rampScaleLimit = 5000f;
	public float rampScaleMax = 5000f;
	public float rampStep = 5f;
	public float rampAngle = 40f;
	public float tunnelScale = 7500f;
	public float tunnelScaleMax = 7500f;
	public float tunnelStep = 5f;
	public float tunnelAngle = 40f;
	public float ferryScale = 10000f;
	public float ferryScaleMax = 10000f;
	public float ferryStep = 5f;
	public float curveAngle = 45f;
	public float curveScale = 12500f;
	public float curveScaleMax = 12500f;
	public float curveStep = 5f;
	public float bridgeAngle = 50f;
	public float bridgeScale = 15000f;
	public float bridgeScaleMax = 15000f;
	public float bridgeStep = 5f;
	public float junctionAngle = 60f;
	public float junctionScale = 15000f;
	public float junctionScaleMax = 15000f;
	public float junctionStep = 5f;
	public float exitAngle = 60f;
	public float exitScale = 14000f;
	public float exitStep = 5f;
	public float exitScaleMax = 7400f;
	public float exitStepB = 5f;
	public float mergeScale = 14000f;
	public float mergeStep = 5f;
	public float mergeScaleMax = 7400f;
	public float mergeStepB = 5f;
	public float offRampScale = 14000f;
	public float offRampStep = 5f;
	public float offRampScaleMax = 29000f;
	public float offRampStepB = 5f;
	public float offRampAngle = 5f;
	/** Scale a chapter zooms in to when it focuses one item; startAnimation's focus never goes below it either. */
	public float focusScale = 2500f;
	/**
	 * Targets of the POI detail screen (PoiDetailChapter): each view zooms to the focus scale above and
	 * tilts to 5, the near top-down angle the route chapters use.
	 */
	public float detailPoiZoom = 2500f;
	public float detailPoiTilt = 5f;
	public float detailAddressZoom = 2500f;
	public float detailAddressTilt = 5f;
	public float detailExpandedZoom = 2500f;
	public float detailExpandedTilt = 5f;
	public float foodDefaultZoom = 2500f;
	public float foodDefaultTilt = 5f;
	public float foodNoImageZoom = 2500f;
	public float foodNoImageTilt = 5f;

	/**
	 * The box of map points to fit and the screen rectangle to fit it into. startAnimation builds
	 * them, and mbrListener reads them when the scale estimate arrives. The callback also shrinks
	 * viewRect in place by the flag half size.
	 */
	FixedPoint maxBound, minBound;
	Rect viewRect;
	/**
	 * Read by mbrListener as the camera target when it holds positive coordinates. startAnimation
	 * stores it when a given point has a non-positive coordinate and clears it when no point is
	 * given.
	 */
	FixedPoint manualPoint;

	/**
	 * Bitmask of requested animation kinds. A set bit alone does nothing; the matching SearchState
	 * must also be stored by one of the setters, and those setters store nothing unless the bit
	 * was added first.
	 */
	public int animFlags = 0;
	/**
	 * Time stamp of the last non-auto applyAnimations, returned by getLastAnimTime.
	 */
	public long lastAnimTime = 0;
	/**
	 * Chooses how applyAnimations works: true pushes current values into ModuleDraw at once and
	 * clears, false starts each animation.
	 */
	boolean autoModeOn = false;

	/**
	 * Copied from the arguments of each startAnimation call so that the asynchronous mbrListener
	 * can choose its layout and whether to run the focus animation.
	 */
	boolean tbtMode = false;
	boolean allRouteMenu = false;
	boolean locationMode = false;
	boolean detailMode = false;

	/**
	 * True when startAnimation got a point with both coordinates positive. The callback then
	 * centres on the bounds with a scale of at least 29000, and non-tbt fits start from the
	 * current map point.
	 */
	boolean hasManualPoint = false;

	/**
	 * Callbacks for one client at a time. Nothing in this class calls onAnimStart. onAnimComplete
	 * is called from stopAnimation and notifyAnimComplete.
	 */
	public interface AnimationListener {
		void onAnimStart(int animFlag, int value);
		/**
		 * Returning true from stopAnimation's call tells it the listener has handled the end. The
		 * local release and flag clearing are then skipped. notifyAnimComplete ignores the result.
		 */
		boolean onAnimComplete(int animFlag, int value);
		/** Each frame of a running animation, from the renderer; listeners that need no frames leave it. */
		default void onAnimUpdate(int animFlag, int value) {
		}
	}

	/**
	 * Replaced by setListener and set to null by clearListener. Only a single listener is kept, so
	 * a new one silently displaces the previous one.
	 */
	AnimationListener listener = null;


	/**
	 * Last value picked in mbrListener from the link's remaining length or the route zoom. It
	 * decides whether the rotate animation runs.
	 */
	int lastAngle = 0;
	/**
	 * 3 selects the maximum bottom-sheet height in the layout math. startWithMode sets it,
	 * startDefault and startWithFlags reset it to -1, and the other entry points keep the previous
	 * value.
	 */
	int sheetState = -1;

	/**
	 * Receives the engine's estimated scale for the box sent by startAnimation, together with an
	 * angle-check value and a flag half size. It picks the target center and final scale, works
	 * out the vertical focus offset from the screen parts covered by UI, decides on rotation, and
	 * queues focus, zoom, rotate, route and pitch animations before starting them with
	 * applyAnimations(1).
	 */
	private callback.LoadScaleByMBRListener mbrListener = new callback.LoadScaleByMBRListener() {
		@Override
		public void onComplete(int changeMBRScale, int checkHAngleInRect, int flagHalfSize) {
			DebugLog.logTagged("devuser",
					"ScaleMBR curScale : " + ModuleDraw.getInstance().getScaleDistance() + ", changeMBRScale :" + changeMBRScale
							+ ", checkHAngleInRect : " + checkHAngleInRect + ", flagHalfSize : " + flagHalfSize);

			// The route animation starts from a copy of the present map center, so later moves of
			// the map do not change the start value.
			FixedPoint startPoint = new FixedPoint(ModuleDraw.getInstance().getMapCenterPoint());
			FixedPoint endPoint = new FixedPoint();
			// Default scale for view type 7 when the estimate is below 29000.
			int truckScale = 29000;

			// A manual point centres on the middle of the box, by integer halves. For x from 100
			// to 301 the center x is 200. The scale is raised to at least 29000.
			if (hasManualPoint) {
				endPoint.set((minBound.getX() + maxBound.getX()) / 2, (minBound.getY() + maxBound.getY()) / 2);
				if (changeMBRScale < 29000) {
					changeMBRScale = 29000;
				}
			} else if (manualPoint != null && manualPoint.getX() > 0 && manualPoint.getY() > 0) {
				endPoint.set(manualPoint.getX(), manualPoint.getY());
				if (changeMBRScale < 29000) {
					changeMBRScale = 29000;
				}
			} else {
				// The plain case centres on the box. The 29000 floor applies here only in state
				// 135.
				endPoint.set((minBound.getX() + maxBound.getX()) / 2, (minBound.getY() + maxBound.getY()) / 2);
				if (AppNavigator.getInstance().getCurrentStateId() == 135
						&& changeMBRScale < 29000) {
					changeMBRScale = 29000;
				}
			}

			// View type 7 always ends with truckScale. An estimate of 30000 becomes 30000 + 6000 =
			// 36000, while an estimate of 20000 leaves truckScale at its default of 29000.
			if (config.m_nMapModeViewType == 7) {
				if (changeMBRScale >= 29000) {
					truckScale = changeMBRScale + (int) (changeMBRScale * 0.2F);
				}
				// With overlay view mode 2 and recommend focus on, the target is the car: the
				// map-matched position when matching is fixed, or else the converted map point.
				// The recommend focus flag is cleared afterwards in every view type 7 case.
				if (OverlayController.getViewMode() == 2 && naviState.getM_isRecommendFocus()) {
					FixedPoint carPoint = new FixedPoint();
					if (config.m_bFixMapMatching) {
						carPoint = config.m_MapMatchInfo.position;
					} else {
						carPoint = ModuleDraw.getInstance().convertToMapPoint(ModuleDraw.getInstance().fetchMapFloatPoint());
					}
					endPoint.set(carPoint.getX(), carPoint.getY());
					endPoint.set(carPoint.getX(), carPoint.getY());
				}
				naviState.setRecommendFocus(false);
				changeMBRScale = truckScale;
			}

			// The rectangle object shared with startAnimation is shrunk in place: its right edge
			// moves left and its top moves down by flagHalfSize. setFocusAnimation then receives
			// this changed rectangle.
			viewRect.right -= flagHalfSize;
			viewRect.top += flagHalfSize;

			// The focus never zooms below 2500. An estimate of 1800 gives 2500, while 3200 stays
			// 3200.
			int focusScale = 2500;
			if (changeMBRScale >= 2500) {
				focusScale = changeMBRScale;
			}

			// These bits must be set before setAnimation, setFocusAnimation and setRouteAnimation
			// run, because each of them stores its state only when its bit is already in
			// animFlags.
			addAnimFlags(ANIM_FOCUS | ANIM_ZOOM | ANIM_ROUTE);

			// Screen height in pixels, used as the denominator of both vertical ratios below.
			int screenHeight = ScreenInfo.getInstance().getScreenHeight();

			// Portrait: top and bottom become the pixel heights of the UI covering the map above
			// and below, chosen by the tbt flag, map view type and current navigator state. The
			// pitch target then puts the focus at the middle of the band left between them.
			if (AppState.getInstance().isPortrait) {
				int top;
				int bottom;

				// View type 4 in portrait: the top bar preview adds its height, plus a further row
				// when there is a midway stop, and the bottom layer height is always covered.
				if (tbtMode) {
					if (config.m_nMapModeViewType == 4) {
						if (AppState.getInstance().showTopBarPreview) {
							top = (int) AtlanSmart.getDimensionRes(R.dimen.obtopbar_preview_height);
							if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
								top += (int) AtlanSmart.getDimensionRes(R.dimen.dp55_5);
							}
						} else {
							top = 0;
						}
						bottom = (int) AtlanSmart.getDimensionRes(R.dimen.obbottom_layer_height);
					} else if (config.m_nMapModeViewType != 7) {
						int header;
						float button;

						// State 24 picks a gas, food or normal header height from the detail
						// location info. The food header is used only when exactly one detail
						// extension exists.
						if (AppNavigator.getInstance().getCurrentStateId() == 24) {
							top = (int) AtlanSmart.getDimensionRes(R.dimen.universal_topbar_height)
									+ (int) AtlanSmart.getDimensionRes(R.dimen.dp13_5);
							if (config.m_stDetailLocInfo.m_DetailExtCnt == 1) {
								if (config.m_stDetailLocInfo.m_DetailType == 10) {
									header = (int) AtlanSmart.getDimensionRes(R.dimen.detail_header_gas_height);
									button = AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
								} else if (AppState.getInstance().blogInfo != null
										&& AppState.getInstance().blogInfo.count > 0
										|| AppState.getInstance().poiDetail != null
										&& (AppState.getInstance().poiDetail.menuCount > 0
										|| AppState.getInstance().poiPictures != null && AppState.getInstance().poiPictures.hasPics())) {
									header = (int) AtlanSmart.getDimensionRes(R.dimen.detail_header_food_height);
									button = AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
								} else {
									header = (int) AtlanSmart.getDimensionRes(R.dimen.detail_header_normal_height);
									button = AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
								}
							} else {
								header = (int) AtlanSmart.getDimensionRes(R.dimen.detail_header_normal_height);
								button = AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
							}
						} else {
							// Outside state 24 the sheet height depends on sheetState. 3 uses the
							// max height; any other value, including -1, uses the peek height.
							top = (int) AtlanSmart.getDimensionRes(R.dimen.dp145);
							header = (int) (sheetState == 3
									? AtlanSmart.getDimensionRes(R.dimen.route_summary_info_route_bottomsheet_max_height)
									: AtlanSmart.getDimensionRes(R.dimen.route_summary_info_route_bottomsheet_peek_height));
							button = AtlanSmart.getDimensionRes(R.dimen.dp5);
						}
						// The float button height is truncated to whole pixels before it is added.
						bottom = header + (int) button;
					} else {
						// View type 7 covers the card view height plus its bottom margin and
						// leaves the top free.
						bottom = (int) (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom)
								+ AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height));
						top = 0;
					}
				} else if (AppNavigator.getInstance().getCurrentStateId() == 5
						|| AppNavigator.getInstance().getCurrentStateId() == 103) {
					top = (int) AtlanSmart.getDimensionRes(R.dimen.merge_scenariotop_height);
					bottom = (int) AtlanSmart.getDimensionRes(R.dimen.unisearchresult_btn_list_margin_bottom);
				} else if (AppNavigator.getInstance().getCurrentStateId() != 135) {
					if (AppNavigator.getInstance().getCurrentStateId() != 175
							&& AppNavigator.getInstance().getCurrentStateId() != 174
							&& AppNavigator.getInstance().getCurrentStateId() != 197
							&& AppNavigator.getInstance().getCurrentStateId() != 173) {
						if (AppNavigator.getInstance().getCurrentStateId() == 199) {
							top = ScreenInfo.getInstance().getStatusBarHeight()
									+ (int) AtlanSmart.getDimensionRes(R.dimen.dp46);
							bottom = (int) AtlanSmart.getDimensionRes(R.dimen.dp100);
						} else {
							top = 0;
							bottom = 0;
						}
					} else {
						// The extra top grows with screen density. A densityDpi of 480 adds
						// 480/320 × 160 × 0.4 = 96 px to dp56. The lower half of the screen counts
						// as covered.
						top = (int) AtlanSmart.getDimensionRes(R.dimen.dp56)
								+ (int) (AppState.getInstance().densityDpi / 320.0 * 160.0 * 0.4);
						bottom = ScreenInfo.getInstance().getScreenHeight() / 2;
					}
				} else {
					bottom = (int) (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom)
							+ AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height));
					top = 0;
				}

				// Worked example: height 2000, bottom 400, top 100, status bar 50. Then
				// bottomRatio = 0.2 and topOffset/height = 0.075, and the target is 0.2 + (1 − 0.2
				// − 0.075)/2 = 0.5625, the middle of the free band measured from the bottom.
				float topOffset = top + ScreenInfo.getInstance().getStatusBarHeight();
				float height = screenHeight;
				// height is declared float, so bottom / height divides in floating point. With two
				// ints the ratio would truncate to 0 for any bottom smaller than the screen.
				float bottomRatio = bottom / height;
				addAnimFlags(ANIM_PITCH);
				// The pitch runs from the renderer's current rotation offset to that ratio over
				// 1000 ms. It is flagged first so that setAnimation stores it.
				setAnimation(ANIM_PITCH, 0L, 1000, ModuleDraw.getInstance().getMapRotationOffsetY(),
						bottomRatio + (1.0F - bottomRatio - topOffset / height) / 2.0F);
			} else {
				int top;
				int bottom;

				// Landscape: only view types other than 4 and 7 cover anything in tbt mode. Type 3
				// uses detail or route-start button sizes, and the rest cover just the start
				// button at the bottom.
				if (tbtMode) {
					if (config.m_nMapModeViewType != 4 && config.m_nMapModeViewType != 7) {
						if (config.m_nMapModeViewType == 3) {
							float buttonHeight;
							if (AppNavigator.getInstance().getCurrentStateId() == 24) {
								top = (int) AtlanSmart.getDimensionRes(R.dimen.surrounding_layer_top_height);
								buttonHeight = AtlanSmart.getDimensionRes(R.dimen.detail_btn_route_guide_diameter);
							} else {
								top = (int) AtlanSmart.getDimensionRes(R.dimen.dp20);
								buttonHeight = AtlanSmart.getDimensionRes(R.dimen.route_summary_info_route_start_btn_height);
							}
							bottom = (int) buttonHeight;
						} else {
							bottom = (int) AtlanSmart.getDimensionRes(R.dimen.route_summary_info_route_start_btn_height);
							top = 0;
						}
					} else {
						top = 0;
						bottom = 0;
					}
				} else if (AppNavigator.getInstance().getCurrentStateId() == 5
						|| AppNavigator.getInstance().getCurrentStateId() == 103) {
					top = (int) AtlanSmart.getDimensionRes(R.dimen.merge_scenariotop_height);
					bottom = (int) AtlanSmart.getDimensionRes(R.dimen.unisearchresult_btn_list_margin_bottom);
				} else {
					AppNavigator.getInstance().getCurrentStateId();
					top = 0;
					bottom = 0;
				}

				// Same focus formula as in portrait, applied to the landscape heights.
				float topOffset = top + ScreenInfo.getInstance().getStatusBarHeight();
				float height = screenHeight;
				float bottomRatio = bottom / height;
				addAnimFlags(ANIM_PITCH);
				setAnimation(ANIM_PITCH, 0L, 1000, ModuleDraw.getInstance().getMapRotationOffsetY(),
						bottomRatio + (1.0F - bottomRatio - topOffset / height) / 2.0F);
			}

			boolean startRotate;
			// Rotation is suppressed only in view type 4 with the all-route menu closed, and only
			// when the chosen lastAngle lies in 1..10000. Every other case rotates the map back to
			// heading 0.
			if (config.m_nMapModeViewType == 4 && config.m_nMapModeViewType != 7 && !config._isAllRouteMenuOpen) {
				if (config.m_stRGServiceData.corners != null) {
					try {
						// Worked cases: a remaining length of 8000 gives 8000, so no rotation. A
						// remaining length of 0 with route zoom 5000 gives 10000, so no rotation.
						// A remaining length of 0 with zoom 12000 gives 12000, which rotates.
						if (config.m_stDriveInfo.linkInfo.remainLength > 0) {
							lastAngle = config.m_stDriveInfo.linkInfo.remainLength;
						} else if (config.m_stDriveInfo.linkInfo.remainLength == 0
								&& config.m_stRGServiceData.zoom < 10000) {
							lastAngle = 10000;
						} else {
							lastAngle = config.m_stRGServiceData.zoom;
						}
						startRotate = !(lastAngle <= 10000 && lastAngle != 0);
					} catch (Exception e) {
						Log.d("Exception", "Position LoadScaleByMBRListener : " + e.toString());
						startRotate = true;
					}
				} else {
					startRotate = true;
				}
				// Records when this view type 4 rescale happened, whatever the rotation outcome.
				AppState.getInstance().lastScaleTime = System.currentTimeMillis();
			} else {
				startRotate = true;
			}

			// All the queued animations share one 1000 ms duration and start without delay, so
			// they finish together.
			long duration = 1000;
			// The zoom runs from the current scale value toward 0.0F, while the target scale
			// itself travels in the focus animation below.
			setAnimation(ANIM_ZOOM, 0L, duration, ModuleDraw.getInstance().getMapScaleValue(), 0.0F);
			if (startRotate) {
				addAnimFlags(ANIM_ROTATE);
				setAnimation(ANIM_ROTATE, 0L, duration, ModuleDraw.getInstance().fetchHeadingAngle(), 0.0F);
			}
			// Detail mode leaves the focus animation out. Its flag stays set, but no state is
			// stored, so isAnimActive reports it as not running.
			if (!detailMode) {
				setFocusAnimation(ANIM_FOCUS, maxBound, minBound, viewRect, checkHAngleInRect,
						ModuleDraw.getInstance().getScaleDistance(), focusScale, 0L, duration);
			}
			// Moves the center from the copied start point to the chosen target. The
			// one-argument-shorter setRouteAnimation always asks for snapping.
			setRouteAnimation(ANIM_ROUTE, 0L, duration, startPoint, endPoint);

			if (config.m_nMapModeViewType == 4) {
				if (allRouteMenu) {
					config.SetShowTpegLine(1);
				} else if (config._isAllRouteMenuOpen) {
					config.SetShowTpegLine(1);
				} else {
					config.SetShowTpegLine(1);
				}
			}
			// Mode 1 is handed to each SearchState.start. In auto mode the values are applied at
			// once instead.
			applyAnimations(1);
		}
	};

	/**
	 * Returns the index of the first rule in AppState.driveAutoAnims whose condition fits the
	 * given distances and modes, or -1. On a match it writes start and end vertical angle to
	 * flag[0] and flag[1], and start and end scale to flag[2] and flag[3], when the rule defines
	 * them, so flag needs at least four slots. It also updates AppState's driveAngleType and
	 * rampDistance.
	 */
	public static int findAutoAnimIndex(int distTurn, int distJuction, int distEntry,
			int startDist, int mapStyle, int sensitivity, int map3DMode, int roadType, int orientation,
			int tbtType, int linkCateWithDist, int linkCateNoDist, int[] flag) {

		// A null rule list, left by a failed load, makes every call return -1.
		if (AppState.getInstance().driveAutoAnims != null) {
			for (int i = 0; i < AppState.getInstance().driveAutoAnims.size(); i++) {
				int nExtType = -1;
				int nFromExt = -1;
				int nToExt = -1;
				int nMapStyle = -1;
				int nSensitivity = -1;
				int nMap3DMode = -1;
				int nRoadType = -1;
				int nOrientation = -1;
				int[] nTBTType;
				int[] linkCates;
				nExtType = AppState.getInstance().driveAutoAnims.get(i).getCondition().getType();
				nMapStyle = AppState.getInstance().driveAutoAnims.get(i).getCondition().getMapStyle();
				nSensitivity = AppState.getInstance().driveAutoAnims.get(i).getCondition().getSensitivity();
				nMap3DMode = AppState.getInstance().driveAutoAnims.get(i).getCondition().getMap3DMode();
				nRoadType = AppState.getInstance().driveAutoAnims.get(i).getCondition().getRoadType();
				nOrientation = AppState.getInstance().driveAutoAnims.get(i).getCondition().getOrientation();

				nTBTType = AppState.getInstance().driveAutoAnims.get(i).getCondition().getTBTType();
				linkCates = AppState.getInstance().driveAutoAnims.get(i).getCondition().getLinkCateArr();

				// Without a Distance block the range stays at -1 for both ends. Each distance test
				// below first checks whether the block exists.
				int nFromDist = -1;
				int nTokDist = -1;

				if (AppState.getInstance().driveAutoAnims.get(i).getCondition().getDistance() != null) {
					nFromExt = AppState.getInstance().driveAutoAnims.get(i).getCondition().getDistance().getFrom_Distance();
					nToExt = AppState.getInstance().driveAutoAnims.get(i).getCondition().getDistance().getTo_Distance();

					// From and To may be given in either order. For From 200 and To 100 the
					// accepted range is 100..200, with both ends excluded by the strict
					// comparisons.
					nTokDist = Math.max(nFromExt, nToExt);
					nFromDist = Math.min(nFromExt, nToExt);
				}

				// No Type matches anything. Type 3 tests distTurn and type 4 tests distJuction
				// against the range. Type 2 needs startDist == 2. Type 1, and type 6 when
				// m_nShowSchoolZone is 1, test distEntry, and a From of -1 then means "farther
				// than To". Types 5 and other values skip the distance test. Type 6 never matches
				// while m_nShowSchoolZone is 0.
				if (nExtType == -1
						|| ((nExtType == 3
								? AppState.getInstance().driveAutoAnims.get(i).getCondition().getDistance() == null
										|| (nTokDist > distTurn && distTurn > nFromDist)
								: nExtType == 4
										? AppState.getInstance().driveAutoAnims.get(i).getCondition().getDistance() == null
												|| (nTokDist > distJuction && distJuction > nFromDist)
										: nExtType == 2
												? startDist == 2
												: (nExtType != 1 && (nExtType != 6 || config.m_nShowSchoolZone != 1))
														|| AppState.getInstance().driveAutoAnims.get(i).getCondition()
																.getDistance() == null
														|| (nFromExt == -1
																? distEntry > nTokDist
																: (nTokDist > distEntry && distEntry > nFromDist)))
								&& (nExtType != 6 || config.m_nShowSchoolZone != 0))) {

					// A rule value of -1 means "any". Otherwise map style, sensitivity, 3D mode,
					// road type and orientation must each equal the given argument. All five must
					// pass before the list checks.
					if (nMapStyle == -1 || nMapStyle == mapStyle) {

						if (nSensitivity == -1 || nSensitivity == sensitivity) {

							if (nMap3DMode == -1 || nMap3DMode == map3DMode) {

								if (nRoadType == -1 || nRoadType == roadType) {

									if (nOrientation == -1 || nOrientation == orientation) {

										// A TBTType list matches when any entry equals the
										// normalized current type. An empty array matches nothing
										// unless the type 5 ramp rule below forces a match.
										if (nTBTType != null) {
											int currentType = tbtType;

											currentType = normalizeTbtType(currentType);

											boolean tbtTypeOk = false;
											for (int b = 0; b < nTBTType.length; b++) {
												int aa = nTBTType[b];

												if (aa == currentType)
													tbtTypeOk = true;
											}

											if (nExtType == 5) { // 특정 램프의 처리..

												// Type 5 rules with a TBT list only apply while the
												// previous match left driveAngleType on one of the
												// eight ramp-turn types. Otherwise the rule is
												// skipped without touching rampDistance.
												if (!(AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_HIGHWAY_RAMP_TURN_PREV_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_LAND_HIGHWAY_RAMP_TURN_PREV_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_HIGHWAY_RAMP_TURN_NEXT_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_LAND_HIGHWAY_RAMP_TURN_NEXT_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_HIGHWAY_RAMP_TURN_PREV_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_TURN_PREV_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_HIGHWAY_RAMP_TURN_NEXT_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_TURN_NEXT_500M))
													continue;

												// Distance already driven along the current link: a
												// link of 900 with 650 left gives 250.
												int dist = config.m_stDriveInfo.linkInfo.linkLength - config.m_stDriveInfo.linkInfo.remainLength; // 링크하고의 거리

												// The first ramp check stores the driven distance.
												// Later checks compare against that stored value.
												if( AppState.getInstance().rampDistance == 0 ) {
													AppState.getInstance().rampDistance = dist;
												} else {
													// 그전에 저장해둔 값보다 커진다면...
													if( dist - AppState.getInstance().rampDistance > 500 ) {
														// Once the driven distance has grown by more than
														// 500 since it was stored, for example stored 120
														// and now 700, the ramp rule stops matching and the
														// store resets to 0.
														AppState.getInstance().rampDistance = 0;
														continue;
													}
												}

												// Within that 500 window the ramp rule matches
												// whatever the TBT list holds.
												tbtTypeOk = true;

											}
											if (tbtTypeOk == false)
												continue;
										}

										// A LinkCate list matches when any entry equals the
										// category given for this rule kind. Rules with a Distance
										// block compare against linkCateWithDist, and rules
										// without one compare against linkCateNoDist.
										if (linkCates != null) {
											boolean isCateOk = false;
											int currentLinkType = -1;

											if (AppState.getInstance().driveAutoAnims.get(i).getCondition().getDistance() != null)
												currentLinkType = linkCateWithDist; // 거리 붙어있는 거
											else
												currentLinkType = linkCateNoDist; // 거리 없는 거

											for (int a = 0; a < linkCates.length; a++) {
												int tp = linkCates[a];

												if (tp == currentLinkType)
													isCateOk = true;
											}

											if (nExtType == 5) { // 특정 램프의 처리..

												// The same ramp window as above, but gated on the
												// eight plain ramp angle types instead of the
												// ramp-turn ones.
												if (!(AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_HIGHWAY_RAMP
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_LAND_HIGHWAY_RAMP
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_HIGHWAY_RAMP_NEXT_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_LAND_HIGHWAY_RAMP_NEXT_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_HIGHWAY_RAMP
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_HIGHWAY_RAMP_NEXT_500M
														|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_NEXT_500M))
													continue;

												int dist = config.m_stDriveInfo.linkInfo.linkLength - config.m_stDriveInfo.linkInfo.remainLength; // 링크하고의 거리

												if( AppState.getInstance().rampDistance == 0 ) {
													AppState.getInstance().rampDistance = dist;
												} else {
													// 그전에 저장해둔 값보다 커진다면...
													if( dist - AppState.getInstance().rampDistance > 500 ) {
														AppState.getInstance().rampDistance = 0;
														continue;
													}
												}

												isCateOk = true;
											}
											if (isCateOk == false)
												continue;
										}

										// Only defined parts are written, so a rule without VAngle
										// or Scale leaves those caller slots as they were.
										if (AppState.getInstance().driveAutoAnims.get(i).getDefinition().getVAngle() != null) {
											flag[0] = AppState.getInstance().driveAutoAnims.get(i).getDefinition().getVAngle().getStart_VAngle();
											flag[1] = AppState.getInstance().driveAutoAnims.get(i).getDefinition().getVAngle().getEnd_VAngle();
										}

										if (AppState.getInstance().driveAutoAnims.get(i).getDefinition().getScale() != null) {
											flag[2] = AppState.getInstance().driveAutoAnims.get(i).getDefinition().getScale().getStart_Scale();
											flag[3] = AppState.getInstance().driveAutoAnims.get(i).getDefinition().getScale().getEnd_Scale();
										}

										// The rule's position in the list becomes the angle type,
										// so reordering rules in the JSON changes which
										// DriveAngleType each situation reports and which ramp
										// gates apply next time.
										AppState.getInstance().driveAngleType = DriveAngleType.intToDriveAngleType(i);

										//--- 램프 타입이 아니면 저장된 거리 초기화
										if (!(AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_HIGHWAY_RAMP_TURN_PREV_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_LAND_HIGHWAY_RAMP_TURN_PREV_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_HIGHWAY_RAMP_TURN_NEXT_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_LAND_HIGHWAY_RAMP_TURN_NEXT_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_HIGHWAY_RAMP_TURN_PREV_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_TURN_PREV_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_HIGHWAY_RAMP_TURN_NEXT_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_TURN_NEXT_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_HIGHWAY_RAMP
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_LAND_HIGHWAY_RAMP
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_HIGHWAY_RAMP_NEXT_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_LAND_HIGHWAY_RAMP_NEXT_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_HIGHWAY_RAMP
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_HIGHWAY_RAMP_NEXT_500M
												|| AppState.getInstance().driveAngleType == DriveAngleType.DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_NEXT_500M
												)) {

											// Leaving all sixteen ramp types clears the stored
											// ramp distance, so the next ramp starts a fresh 500
											// window.
											AppState.getInstance().rampDistance = 0;
										}

										// Rules are tried in list order, so an earlier broad rule
										// hides any later, narrower one that would also match.
										return i;

									}

								}

							}

						}

					}

				}
			}
		}
		return -1;
	}

	/**
	 * Fills AppState.driveAutoAnims with DriveAutoAnim rules. With bError false it reads the JSON
	 * file. With bError true it uses the built-in rule text. A missing file or a parse failure of
	 * the file leads to one retry with the built-in text. If that also fails, the list is left
	 * null.
	 */
	private void loadAutoAnimJson(boolean bError) {

		// Start time, used only for the read-duration log line.
		long time = System.currentTimeMillis();

		// Rule file under AppPaths.rootCopy. Its absence is not an error by itself; it just
		// triggers the default rules.
		File f = new File(AppPaths.rootCopy + "AtlanDriveAutoAnim.json");

		StringBuffer strBuffer = new StringBuffer();

		boolean bSuccess = false;

		// --- 디폴트로 가야 한다면..
		if (bError) {

			// Built-in rules in the same JSON shape as the file: an AutoAnimation array of
			// Condition and Definition objects. Their order sets the index and so the
			// DriveAngleType each rule reports. Rules are grouped by type and then by 3D mode.
			strBuffer.append("{ \n")
					.append("   \"Version\":20200121,\n")
					.append("   \"AutoAnimation\":[ \n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":6,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":100\n")
					.append("            }\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":50,\n")
					.append("               \"End_VAngle\":50\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":6,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":200,\n")
					.append("               \"To_Distance\":100\n")
					.append("            }\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":6,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"To_Distance\":201\n")
					.append("            }\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":70,\n")
					.append("               \"End_VAngle\":70\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":6,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":70,\n")
					.append("               \"End_VAngle\":70\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":3,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":200\n")
					.append("            },\n")
					.append("            \"Map3DMode\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":30,\n")
					.append("               \"End_VAngle\":30\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":4000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":4,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":200\n")
					.append("            },\n")
					.append("            \"Map3DMode\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":30,\n")
					.append("               \"End_VAngle\":30\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":4000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":20000,\n")
					.append("               \"End_Scale\":20000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":50,\n")
					.append("               \"End_VAngle\":50\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":5,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":50,\n")
					.append("               \"End_VAngle\":50\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"TBTType\":[ \n")
					.append("               3,\n")
					.append("               4\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":20000,\n")
					.append("               \"End_Scale\":20000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":5,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"TBTType\":[ \n")
					.append("               3,\n")
					.append("               4\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":50,\n")
					.append("               \"End_VAngle\":50\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":70,\n")
					.append("               \"End_VAngle\":70\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":40000,\n")
					.append("               \"End_Scale\":40000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":20000,\n")
					.append("               \"End_Scale\":20000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":50,\n")
					.append("               \"End_VAngle\":50\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":5,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":50,\n")
					.append("               \"End_VAngle\":50\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"TBTType\":[ \n")
					.append("               3,\n")
					.append("               4\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":20000,\n")
					.append("               \"End_Scale\":20000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":5,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"TBTType\":[ \n")
					.append("               3,\n")
					.append("               4\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":50,\n")
					.append("               \"End_VAngle\":50\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":40000,\n")
					.append("               \"End_Scale\":40000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":2,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":70,\n")
					.append("               \"End_VAngle\":70\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"To_Distance\":1301\n")
					.append("            },\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":65,\n")
					.append("               \"End_VAngle\":65\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":7500,\n")
					.append("               \"End_Scale\":7500\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":301,\n")
					.append("               \"To_Distance\":1300\n")
					.append("            },\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":300\n")
					.append("            },\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"TBTType\":[ \n")
					.append("               1,\n")
					.append("               2\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":300\n")
					.append("            },\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":40\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":2,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":50,\n")
					.append("               \"End_VAngle\":50\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"To_Distance\":1301\n")
					.append("            },\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":65,\n")
					.append("               \"End_VAngle\":65\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":7500,\n")
					.append("               \"End_Scale\":7500\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":301,\n")
					.append("               \"To_Distance\":1300\n")
					.append("            },\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":300\n")
					.append("            },\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"TBTType\":[ \n")
					.append("               1,\n")
					.append("               2\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":60\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":300\n")
					.append("            },\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Map3DMode\":2,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":60,\n")
					.append("               \"End_VAngle\":40\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":3,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":200\n")
					.append("            },\n")
					.append("            \"Map3DMode\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":4000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":4,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":200\n")
					.append("            },\n")
					.append("            \"Map3DMode\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":4000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":20000,\n")
					.append("               \"End_Scale\":20000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":5,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"TBTType\":[ \n")
					.append("               3,\n")
					.append("               4\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":20000,\n")
					.append("               \"End_Scale\":20000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":5,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"TBTType\":[ \n")
					.append("               3,\n")
					.append("               4\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":40000,\n")
					.append("               \"End_Scale\":40000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":20000,\n")
					.append("               \"End_Scale\":20000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":5,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"LinkCate\":[ \n")
					.append("               3,\n")
					.append("               5\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"TBTType\":[ \n")
					.append("               3,\n")
					.append("               4\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":20000,\n")
					.append("               \"End_Scale\":20000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":5,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":500\n")
					.append("            },\n")
					.append("            \"TBTType\":[ \n")
					.append("               3,\n")
					.append("               4\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":15000,\n")
					.append("               \"End_Scale\":15000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":1,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":40000,\n")
					.append("               \"End_Scale\":40000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":2,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":7500,\n")
					.append("               \"End_Scale\":7500\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"To_Distance\":1301\n")
					.append("            },\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":7500,\n")
					.append("               \"End_Scale\":7500\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":301,\n")
					.append("               \"To_Distance\":1300\n")
					.append("            },\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":7500,\n")
					.append("               \"End_Scale\":7500\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":300\n")
					.append("            },\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":1,\n")
					.append("            \"TBTType\":[ \n")
					.append("               1,\n")
					.append("               2\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":300\n")
					.append("            },\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"Orientation\":1\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":2,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"To_Distance\":1301\n")
					.append("            },\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":7500,\n")
					.append("               \"End_Scale\":7500\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":301,\n")
					.append("               \"To_Distance\":1300\n")
					.append("            },\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":7500,\n")
					.append("               \"End_Scale\":7500\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":300\n")
					.append("            },\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Orientation\":2,\n")
					.append("            \"TBTType\":[ \n")
					.append("               1,\n")
					.append("               2\n")
					.append("            ]\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      },\n")
					.append("      { \n")
					.append("         \"Condition\":{ \n")
					.append("            \"Type\":1,\n")
					.append("            \"Distance\":{ \n")
					.append("               \"From_Distance\":0,\n")
					.append("               \"To_Distance\":300\n")
					.append("            },\n")
					.append("            \"RoadType\":2,\n")
					.append("            \"Map3DMode\":1,\n")
					.append("            \"Orientation\":2\n")
					.append("         },\n")
					.append("         \"Definition\":{ \n")
					.append("            \"VAngle\":{ \n")
					.append("               \"Start_VAngle\":5,\n")
					.append("               \"End_VAngle\":5\n")
					.append("            },\n")
					.append("            \"Scale\":{ \n")
					.append("               \"Start_Scale\":5000,\n")
					.append("               \"End_Scale\":5000\n")
					.append("            }\n")
					.append("         }\n")
					.append("      }\n")
					.append("   ]\n")
					.append("}");

			// Only building the text counts as success here. Parsing below can still fail and
			// clear the list.
			bSuccess = true;
		}

		// --- 저장된 파일에서 읽기
		if (!bError) {

			// A missing file leaves bSuccess false, which sends the method to the default rules.
			if (f.exists()) {

				try {
					// Decoded as UTF-8 regardless of the device's default charset.
					BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF8"));

					String line = "";

					// readLine strips line breaks, so the lines are joined without separators.
					// JSON parses the same without them.
					while ((line = br.readLine()) != null) {
						strBuffer.append(line);
					}
					br.close();

					DebugLog.logTagged("driveJson",
							"bufferedReader End Time delayTime : " + (System.currentTimeMillis() - time));

					bSuccess = true;

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (bSuccess) {

			// The existing list object is reused when present, so holders of the old reference see
			// the new rules.
			if (AppState.getInstance().driveAutoAnims == null) {
				AppState.getInstance().driveAutoAnims = new ArrayList<DriveAutoAnim>();
			} else {
				AppState.getInstance().driveAutoAnims.clear();
			}

			try {

				// Throws JSONException when the text is not an object or lacks the AutoAnimation
				// array. That leads to the failure path.
				JSONObject json = new JSONObject(strBuffer.toString());
				JSONArray items = json.getJSONArray("AutoAnimation");
				DriveAutoAnim data;
				JSONObject rule;

				// Each array element becomes one rule at the same index, and its index later
				// becomes the angle type in findAutoAnimIndex.
				for (int i = 0; i < items.length(); i++) {
					data = new DriveAutoAnim();
					rule = items.getJSONObject(i);
					// Condition and Definition are optional. A rule with neither matches any
					// situation and defines nothing.
					if (rule.has("Condition")) {// 조건

						JSONObject condition = rule.getJSONObject("Condition");

						// Absent condition keys keep the values DriveAutoAnim starts with.
						// findAutoAnimIndex treats -1 as "any".
						if (condition.has("Type")) { // Type
							data.getCondition().setType(condition.getInt("Type"));
						}

						if (condition.has("MapStyle")) { // MapStyle
							data.getCondition().setMapStyle(condition.getInt("MapStyle"));
						}

						if (condition.has("Sensitivity")) { // Sensitivity
							data.getCondition().setSensitivity(condition.getInt("Sensitivity"));
						}

						if (condition.has("Map3DMode")) { // Map3DMode
							data.getCondition().setMap3DMode(condition.getInt("Map3DMode"));
						}

						if (condition.has("RoadType")) { // RoadType
							data.getCondition().setRoadType(condition.getInt("RoadType"));
						}

						if (condition.has("Orientation")) { // Orientation
							data.getCondition().setOrientation(condition.getInt("Orientation"));
						}

						// Copied into an int array. getInt throws for a non-numeric entry, which
						// fails the whole load.
						if (condition.has("TBTType")) { // tbtType

							JSONArray tbtType = condition.getJSONArray("TBTType");
							int[] ar = new int[tbtType.length()];

							for (int a = 0; a < tbtType.length(); a++) {

								ar[a] = tbtType.getInt(a);
							}

							data.getCondition().setTBTType(ar);

						}

						if (condition.has("LinkCate")) { // LinkCate

							JSONArray linkCateArr = condition.getJSONArray("LinkCate");
							int[] ar = new int[linkCateArr.length()];

							for (int a = 0; a < linkCateArr.length(); a++) {

								ar[a] = linkCateArr.getInt(a);
							}

							data.getCondition().setLinkCateArr(ar);

						}

						// Within Distance, From_Distance is optional but To_Distance is required.
						// getInt throws if it is missing, which rejects the whole rule set.
						if (condition.has("Distance")) { // Distance

							data.getCondition().newDistanceInfo();

							JSONObject conditionDistance = condition.getJSONObject("Distance");

							if (conditionDistance.has("From_Distance"))
								data.getCondition().getDistance().setFrom_Distance(conditionDistance.getInt("From_Distance"));

							data.getCondition().getDistance().setTo_Distance(conditionDistance.getInt("To_Distance"));

						}

					}

					if (rule.has("Definition")) {// 정의
						JSONObject definition = rule.getJSONObject("Definition");
						if (definition.has("VAngle")) { // VAngle
							// Start_VAngle and End_VAngle are both required once a VAngle block
							// exists.
							data.getDefinition().newVangleInfo();

							JSONObject definitionVAngle = definition.getJSONObject("VAngle");
							data.getDefinition().getVAngle().setStart_VAngle(definitionVAngle.getInt("Start_VAngle"));
							data.getDefinition().getVAngle().setEnd_VAngle(definitionVAngle.getInt("End_VAngle"));

							// Marks the rule as changing the angle over its course, for example 60
							// to 40. Equal values leave the flag unset.
							if (data.getDefinition().getVAngle().getStart_VAngle() != data.getDefinition()
									.getVAngle().getEnd_VAngle()) {
								data.set_isChangeVAngle(true);
							}
						}

						if (definition.has("Scale")) { // Scale
							data.getDefinition().newScaleInfo();

							JSONObject definitionscale = definition.getJSONObject("Scale");
							data.getDefinition().getScale().setStart_Scale(definitionscale.getInt("Start_Scale"));
							data.getDefinition().getScale().setEnd_Scale(definitionscale.getInt("End_Scale"));

							// Likewise for scale: a rule with Start_Scale 4000 and End_Scale 5000
							// is flagged as changing scale.
							if (data.getDefinition().getScale().getStart_Scale() != data.getDefinition().getScale()
									.getEnd_Scale()) {
								data.set_isChangeScale(true);
							}

						}
					}

					// Rules are appended as they are parsed. A failure part-way leaves a partial
					// list until the failure path clears it.
					AppState.getInstance().driveAutoAnims.add(data);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				// Any failure, JSON or otherwise, discards everything parsed so far through the
				// block below.
				bSuccess = false;
			} catch (Exception e) {
				e.printStackTrace();
				bSuccess = false;
			}

		}

		// On failure the list is cleared and set to null, so findAutoAnimIndex returns -1 until a
		// load succeeds.
		if (bSuccess == false) {

			if (AppState.getInstance().driveAutoAnims != null) {
				AppState.getInstance().driveAutoAnims.clear();
			}

			AppState.getInstance().driveAutoAnims = null;

			// Only the file path retries. The retry passes true, so recursion stops after one
			// level even if the defaults fail.
			if (bError == false)
				loadAutoAnimJson(true);
		}
	}

	/**
	 * Creates the instance on first use. The lock is taken only while the instance is still null.
	 */
	public static MapManager getInstance() {
		if (instance == null) {
			synchronized (MapManager.class) {
				if (instance == null) {
					instance = new MapManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Folds turn codes into groups before TBTType comparison. 3, 4, 10, 60, 63 and 64 become 1; 96
	 * becomes 2; 30, 31, 100..107 and 123..130 become 4. Any other code, such as 5, passes through
	 * unchanged.
	 */
	private static int normalizeTbtType(int type) {
		switch (type) {
		case 3:
		case 4:
		case 10:
		case 60:
		case 63:
		case 64:
			return 1;
		case 96:
			return 2;
		case 30:
		case 31:
		case 100:
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
		case 106:
		case 107:
		case 123:
		case 124:
		case 125:
		case 126:
		case 127:
		case 128:
		case 129:
		case 130:
			return 4;
		}
		return type;
	}

	public void setAutoModeOn(boolean autoModeOn) {
		this.autoModeOn = autoModeOn;
	}

	/**
	 * Mode 0 is passed to each start call, while mbrListener uses mode 1.
	 */
	public void refreshAnimations() {
		applyAnimations(0);
	}

	/**
	 * Starts or applies every animation whose flag bit is set and whose state is stored. The mode
	 * argument is handed unchanged to SearchState.start and has no effect in auto mode.
	 */
	public void applyAnimations(int mode) {
		int limit = 0x01;

		// Auto mode does not animate. Each active state's current value goes straight to
		// ModuleDraw, then everything is cleared and a refresh is requested.
		if (autoModeOn) {
			if (isAnimActive(ANIM_ROUTE)) {
				// The map is refreshed right after the center moves, before the remaining values
				// are set.
				ModuleDraw.getInstance().setMapCenter(new FixedPoint(routeAnim.getX(), routeAnim.getY()));
				ModuleDraw.getInstance().refresh();
			}
			if (isAnimActive(ANIM_TILT)) {
				ModuleDraw.getInstance().setScaleDistance((int) tiltAnim.getValue());
			}
			if (isAnimActive(ANIM_ZOOM)) {
				ModuleDraw.getInstance().setMapScaleFloat(zoomAnim.getValue());
			}
			if (isAnimActive(ANIM_ROTATE)) {
				ModuleDraw.getInstance().setMapDistance(rotateAnim.getValue());
			}
			if (isAnimActive(ANIM_PITCH)) {
				ModuleDraw.getInstance().setRotateOffset(0f, pitchAnim.getValue());
			}
			if (isAnimActive(ANIM_FOCUS)) {
				ModuleDraw.getInstance().setScaleDistance((int) focusAnim.getValue());
			}
			if (isAnimActive(ANIM_OVERVIEW)) {
				ModuleDraw.getInstance().setScreenWidthCenter((short) (int) overviewAnim.getValue());
			}
			clearAnimations();

			AppState.getInstance().needsRefresh = true;

		} else {
			// A focus animation takes over: a running tilt or drive animation is stopped first,
			// through stopAnimation, so the listener hears about it.
			if (isAnimActive(ANIM_FOCUS)) {
				if (isAnimActive(ANIM_TILT)) {
					stopAnimation(ANIM_TILT, getTiltAnim().getState());
				}
				if (isAnimActive(ANIM_DRIVE)) {
					stopAnimation(ANIM_DRIVE, getDriveAnim().getState());
				}
			}

			// Visits the bits in ascending order (location, route, tilt, zoom, rotate, pitch,
			// drive, focus, overview). Each active one is started with the same mode.
			for (int i = 0; i < 9; i++) {
				if (isAnimActive(limit)) {
					getAnim(limit).start(mode);
				}
				limit <<= 1;
			}
			lastAnimTime = System.currentTimeMillis();

			// Touch state 104 makes the next clearAnimations drop only the flags and keep the
			// started states alive.
			AppState.getInstance().mapTouch.setState(104);
		}
	}


	/**
	 * Fits the map to a location list without tbt mode, without an all-route menu and without a
	 * congestion box.
	 */
	public void startWithLocations(List<LOCINFO> list, boolean locationMode, boolean detailMode) {
		startAnimation(null, list, false, false, locationMode, detailMode, false);
	}

	/**
	 * Same as startWithLocations, but also passes tbt mode and the all-route menu flag.
	 */
	public void startWithLocationsExt(List<LOCINFO> list, boolean tbtMode, boolean allRouteMenu, boolean locationMode,
			boolean detailMode) {
		startAnimation(null, list, tbtMode, allRouteMenu, locationMode, detailMode, false);
	}

	/**
	 * Requests a fit only when tbtMode is set or list has entries. Otherwise it just records the
	 * mode flags and point. The work is split: this method builds viewRect and the bounds and
	 * sends them to the engine, and the result arrives later in mbrListener, which must be
	 * registered before the estimate starts.
	 */
	public void startAnimation(FixedPoint pt, List<LOCINFO> list, boolean tbtMode, boolean allRouteMenu,
			boolean locationMode, boolean detailMode, boolean isCongest) {
		this.tbtMode = tbtMode;
		this.allRouteMenu = allRouteMenu;
		this.locationMode = locationMode;
		this.detailMode = detailMode;
		// Cleared on every call, so a manual point never carries over from an earlier request.
		this.hasManualPoint = false;

		// A point with both coordinates positive only sets hasManualPoint. Any other point is
		// copied into manualPoint.
		if (pt != null) {
			if (pt.getX() > 0 && pt.getY() > 0)
				hasManualPoint = true;
			else {
				manualPoint = new FixedPoint();

				manualPoint.setX(pt.getX());
				manualPoint.setY(pt.getY());
			}

		} else {
			manualPoint = null;
		}

		if (tbtMode || (list != null && list.size() != 0)) {
			// Registered before the estimate is started, so the result cannot arrive before the
			// listener is in place.
			callback.getInstance().SetLoadScaleByMBRListener(mbrListener);
			// The estimate is called with false before the rectangle and bounds are sent, and with
			// true after them.
			config.StartEstimateScaleForMBR(false);

			// Each branch below shrinks the full-screen edges by the UI that covers the map.
			int bottom = ScreenInfo.getInstance().getScreenHeight();
			int right = ScreenInfo.getInstance().getScreenWidth();

			if (AppState.getInstance().isPortrait) {
				if (tbtMode) {
					int left, top;

					// View type 4 in portrait: state 102 covers only the resume-height bottom.
					// Other states cover the top bar preview and the bottom layer, mirroring the
					// mbrListener layout.
					if (config.m_nMapModeViewType == 4) {
						if (AppNavigator.getInstance().getCurrentStateId() != 102) {
							if (AppState.getInstance().showTopBarPreview) {
								top = (int) AtlanSmart.getDimensionRes(R.dimen.obtopbar_preview_height);
								if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
									top += (int) AtlanSmart.getDimensionRes(R.dimen.dp55_5);
								}
							} else {
								top = 0;
							}
							bottom = bottom - (int) AtlanSmart.getDimensionRes(R.dimen.obbottom_layer_height);
						} else {
							bottom = bottom
									- (int) AtlanSmart.getDimensionRes(R.dimen.route_summary_bottom_height_added_resume);
							top = 0;
						}
						left = 0;
					} else if (config.m_nMapModeViewType != 7) {
						// View type 6 keeps equal side margins. With a screen width of 1080 and a
						// margin of 40, the rectangle spans x 40 to 1040.
						if (config.m_nMapModeViewType == 6) {
							top = (int) AtlanSmart.getDimensionRes(R.dimen.dp230);
							left = config.autoModeChangeMarginLR;
							right -= left;
							bottom = bottom - (int) (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)
									+ AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom)
									+ AtlanSmart.getDimensionRes(R.dimen.dp53));
						} else {
							// State 24 subtracts the same detail header and button heights that
							// mbrListener later uses for the focus offset.
							if (AppNavigator.getInstance().getCurrentStateId() == 24) {
								top = (int) AtlanSmart.getDimensionRes(R.dimen.universal_topbar_height)
										+ (int) AtlanSmart.getDimensionRes(R.dimen.dp13_5);
								int header;
								float button;
								if (config.m_stDetailLocInfo.m_DetailExtCnt == 1) {
									if (config.m_stDetailLocInfo.m_DetailType == 10) {
										header = (int) AtlanSmart.getDimensionRes(R.dimen.detail_header_gas_height);
										button = AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
									} else if (AppState.getInstance().blogInfo != null
											&& AppState.getInstance().blogInfo.count > 0
											|| AppState.getInstance().poiDetail != null
											&& (AppState.getInstance().poiDetail.menuCount > 0
											|| AppState.getInstance().poiPictures != null && AppState.getInstance().poiPictures.hasPics())) {
										header = (int) AtlanSmart.getDimensionRes(R.dimen.detail_header_food_height);
										button = AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
									} else {
										header = (int) AtlanSmart.getDimensionRes(R.dimen.detail_header_normal_height);
										button = AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
									}
								} else {
									header = (int) AtlanSmart.getDimensionRes(R.dimen.detail_header_normal_height);
									button = AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
								}
								bottom = bottom - (header + (int) button);
							} else {
								int sheetTop;
								float margin;

								// Other states end the rectangle at the top of the bottom sheet,
								// max or peek height by sheetState, minus a dp52 margin.
								top = (int) AtlanSmart.getDimensionRes(R.dimen.dp130);
								if (this.sheetState == 3) {
									sheetTop = bottom - (int) AtlanSmart
											.getDimensionRes(R.dimen.route_summary_info_route_bottomsheet_max_height);
									margin = AtlanSmart.getDimensionRes(R.dimen.dp52);
								} else {
									sheetTop = bottom - (int) AtlanSmart
											.getDimensionRes(R.dimen.route_summary_info_route_bottomsheet_peek_height);
									margin = AtlanSmart.getDimensionRes(R.dimen.dp52);
								}
								bottom = sheetTop - (int) margin;
								// On scaled displays the right and bottom edges pull in by the dp
								// size times the display scale cubed. A scale of 1.1 multiplies
								// dp4 by 1.331.
								if (ScreenInfo.getInstance().isScaledDisplay()) {
									right -= (int) (AtlanSmart.getDimensionRes(R.dimen.dp4) * Math
											.pow(ScreenInfo.getInstance().getDisplayScale(), 3.0));

									bottom -= (int) (AtlanSmart.getDimensionRes(R.dimen.dp5) * Math
											.pow(ScreenInfo.getInstance().getDisplayScale(), 3.0));
								}
							}
							left = 0;
						}
					} else {
						bottom = bottom - (int) (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)
								+ AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom));
						top = 0;
						left = 0;
					}
					viewRect = new Rect(left, top, right, bottom);
				} else {
					// Non-tbt portrait layouts. Only the states listed below get a non-empty
					// rectangle, and any other state leaves the bottom at 0.
					int left = 0, top = 0, rightMargin = 0;

					if (AppNavigator.getInstance().getCurrentStateId() == 5) {
						// merge_scenariotop_height is already a pixel size, so it is used as is.
						top = (int) AtlanSmart.getDimensionRes(R.dimen.merge_scenariotop_height);
						bottom = bottom
								- (int) AtlanSmart.getDimensionRes(R.dimen.unisearchresult_btn_list_margin_bottom);
					} else if (AppNavigator.getInstance().getCurrentStateId() != 117) {
						// State 135 keeps the full width and top and removes the card view from
						// the bottom.
						if (AppNavigator.getInstance().getCurrentStateId() == 135) {
							bottom = bottom - (int) (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)
									+ AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_margin_bottom));
						} else if (AppNavigator.getInstance().getCurrentStateId() != 175
								&& AppNavigator.getInstance().getCurrentStateId() != 174
								&& AppNavigator.getInstance().getCurrentStateId() != 173
								&& AppNavigator.getInstance().getCurrentStateId() != 197) {
							// State 199 leaves dp60 on each side and covers the status bar plus
							// dp46 at the top and dp100 at the bottom.
							if (AppNavigator.getInstance().getCurrentStateId() == 199) {
								top = ScreenInfo.getInstance().getStatusBarHeight()
										+ (int) AtlanSmart.getDimensionRes(R.dimen.dp46);
								bottom = bottom - (int) AtlanSmart.getDimensionRes(R.dimen.dp100);
								left = (int) AtlanSmart.getDimensionRes(R.dimen.dp60);
								rightMargin = (int) AtlanSmart.getDimensionRes(R.dimen.dp60);
							} else {
								bottom = 0;
							}
						} else {
							// The density terms are twice the mbrListener ones. A densityDpi of
							// 480 adds 192 px to the top and gives a right margin of 153 px, and
							// half the screen is removed from the bottom.
							top = (int) AtlanSmart.getDimensionRes(R.dimen.dp56)
									+ (int) (AppState.getInstance().densityDpi / 320.0 * 160.0 * 2.0 * 0.4);
							bottom = bottom - ScreenInfo.getInstance().getScreenHeight() / 2;
							rightMargin = (int) (AppState.getInstance().densityDpi / 320.0 * 256.0 * 0.4);
						}
					} else {
						// State 117 is cut by the surrounding layer's top and the tab bar's
						// height.
						top = (int) AtlanSmart.getDimensionRes(R.dimen.surrounding_layer_top_height);
						bottom = bottom - (int) AtlanSmart.getDimensionRes(R.dimen.chaptermap_tab_layout_height);
					}

					viewRect = new Rect(left, top, right - rightMargin, bottom);
				}

			} else {
				// Landscape tbt layouts mostly cover a side panel, so left grows, while top stays
				// 0 except in view type 6.
				if (tbtMode) {
					int left, top;

					if (config.m_nMapModeViewType == 4) {
						if (AppNavigator.getInstance().getCurrentStateId() != 102) {
							// getDimensionPixelSize rounds the dimension to whole pixels. Without
							// the top bar preview nothing is covered on the left.
							left = AppState.getInstance().showTopBarPreview
									? AtlanSmart.appContext.getResources()
											.getDimensionPixelSize(R.dimen.obtopbar_tbt_width)
									: 0;
						} else {
							left = (int) AtlanSmart.getDimensionRes(R.dimen.truckservice_movable_width_landscape);
						}
						top = 0;
					} else if (config.m_nMapModeViewType == 7) {
						left = (int) AtlanSmart.getDimensionRes(R.dimen.truckservice_movable_width_landscape);
						top = 0;
					} else if (config.m_nMapModeViewType == 6) {
						// View type 6 puts a dp360 panel plus the margin on the left, removes the
						// same margin on the right, and covers dp180 at the top.
						left = (int) (AtlanSmart.getDimensionRes(R.dimen.dp360)) + config.autoModeChangeMarginLR;

						top = (int) (AtlanSmart.getDimensionRes(R.dimen.dp180));

						right = right - (config.autoModeChangeMarginLR);
					} else {
						if (AppNavigator.getInstance().getCurrentStateId() != 24) {
							int sheetBottom = (int) (bottom - AtlanSmart.getDimensionRes(R.dimen.dp10));
							// The integer resource is read as dp and converted to pixels with the
							// display metrics. A value of 320 at density 3.0 gives 960 px.
							left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
									AtlanSmart.appContext.getResources()
											.getInteger(R.integer.route_summary_width_DP_horizontal),
									AtlanSmart.appContext.getResources().getDisplayMetrics());
							// Together with sheetBottom this removes dp10 plus dp100 from the
							// bottom.
							bottom = (int) (sheetBottom - AtlanSmart.getDimensionRes(R.dimen.dp100));
							if (ScreenInfo.getInstance().isScaledDisplay()) {
								right -= (int) (AtlanSmart.getDimensionRes(R.dimen.dp5) * Math
										.pow(ScreenInfo.getInstance().getDisplayScale(), 3.0));
								bottom -= (int) (AtlanSmart.getDimensionRes(R.dimen.dp4) * Math
										.pow(ScreenInfo.getInstance().getDisplayScale(), 3.0));
							}
						} else {
							left = (int) AtlanSmart.getDimensionRes(R.dimen.detail_observable_scrollview_width);
						}
						top = 0;
					}
					viewRect = new Rect(left, top, right, bottom);

				} else {
					// Non-tbt landscape: states 5, 117 and 135 have their own insets. Any other
					// state gets a rectangle with a bottom of 0.
					int left, top;
					if (AppNavigator.getInstance().getCurrentStateId() == 5) {
						left = (int) AtlanSmart.getDimensionRes(R.dimen.hotplace_left_margin);
						top = (int) AtlanSmart.getDimensionRes(R.dimen.merge_scenariotop_height);
						bottom -= (int) AtlanSmart.getDimensionRes(R.dimen.unisearchresult_btn_list_margin_bottom);
					} else if (AppNavigator.getInstance().getCurrentStateId() == 117) {
						top = (int) AtlanSmart.getDimensionRes(R.dimen.surrounding_layer_top_height);
						bottom -= (int) AtlanSmart.getDimensionRes(R.dimen.chaptermap_tab_layout_height);
						left = 0;
					} else if (AppNavigator.getInstance().getCurrentStateId() == 135) {
						left = (int) AtlanSmart.getDimensionRes(R.dimen.truckservice_movable_width_landscape);
						top = 0;
					} else {
						left = 0;
						top = 0;
						bottom = 0;
					}
					viewRect = new Rect(left, top, right, bottom);
				}
			}
			// Every rectangle is pushed down by the status bar, whatever branch built it.
			viewRect.top += ScreenInfo.getInstance().getStatusBarHeight();
			// Fresh points for every request, so bounds from a previous fit never leak in.
			maxBound = new FixedPoint();
			minBound = new FixedPoint();

			// A congestion fit takes the section's start and end points as the two bounds, as they
			// come, without sorting their coordinates.
			if (isCongest) {
				maxBound = CongestedSectionManager.getInstance().getStartPoint();
				minBound = CongestedSectionManager.getInstance().getEndPoint();
			} else if (tbtMode) {
				if (config.m_nMapModeViewType == 4) {

					// The box starts at the map-matched car position when matching is fixed, and
					// otherwise at the route extent and origin. Link corners are added afterwards.
					if (config.m_bFixMapMatching) {
						maxBound.set(config.m_MapMatchInfo.position.getX(), config.m_MapMatchInfo.position.getY());
						minBound.set(config.m_MapMatchInfo.position.getX(), config.m_MapMatchInfo.position.getY());
					} else {
						maxBound.set(config.m_stRGServiceData.extent.getX(), config.m_stRGServiceData.extent.getY());
						minBound.set(config.m_stRGServiceData.origin.getX(), config.m_stRGServiceData.origin.getY());
					}

					RouteChapterManager.getInstance().pruneChapterList();

					// A shallow copy of the first chapter list, so the loop reads a stable
					// snapshot after pruning.
					ArrayList<StateRecord> chapterDrawing = (ArrayList<StateRecord>) RouteChapterManager.getInstance().chapterLists[0]
							.clone();

					if (chapterDrawing.size() > 0) {

						// Sized for one int per record: the count first, then one link index for
						// each record after the first. Five records give 20 bytes, holding 5 and
						// four indices.
						ByteBuffer mapBuf = ByteBuffer.allocate(chapterDrawing.size() * 4);
						((Buffer) mapBuf).clear();
						mapBuf.order(ByteOrder.LITTLE_ENDIAN);

						mapBuf.putInt(chapterDrawing.size());

						// Starts at 1, so the first chapter record neither widens the box nor
						// appears in the buffer.
						for (int i = 1; i < chapterDrawing.size(); i++) {
							StateRecord current = chapterDrawing.get(i);

							FixedPoint corner = config.m_stRGServiceData.points[config.m_stRGServiceData.header.indices[current.linkIndex]].point;

							minBound.setX(Math.min(minBound.getX(), corner.getX()));
							minBound.setY(Math.min(minBound.getY(), corner.getY()));
							maxBound.setX(Math.max(maxBound.getX(), corner.getX()));
							maxBound.setY(Math.max(maxBound.getY(), corner.getY()));

							mapBuf.putInt(config.m_stRGServiceData.header.indices[current.linkIndex]);

						}

						// Hands the packed corner indices to the engine with command 115.
						Natives.JNIMgrConfig(mapBuf.array(), 115, null);
					}
				} else if (config.m_nMapModeViewType == 7) {
					// View type 7 without a point starts the box at the car.
					if (pt == null) {
						FixedPoint carPoint = new FixedPoint();
						if (config.m_bFixMapMatching) {
							carPoint = config.m_MapMatchInfo.position;
						} else {
							carPoint = ModuleDraw.getInstance().convertToMapPoint(ModuleDraw.getInstance().fetchMapFloatPoint());
						}
						maxBound.set(carPoint.getX(), carPoint.getY());
						minBound.set(carPoint.getX(), carPoint.getY());

						if (naviState.recommendItems.size() > 0) {
							// Four little-endian bytes filled by the native call. getInt then
							// reads them from position 0 as the focused item's index, where a
							// negative value means no item is focused.
							ByteBuffer selBuf = ByteBuffer.allocate(4);
							selBuf.order(ByteOrder.LITTLE_ENDIAN);
							Natives.JNIRecommendOnRoute(null, RecommendOnRouteManager.RMD_CMD_GET_FOCUS, selBuf.array());
							int selected = selBuf.getInt();

							// With recommend focus on, or nothing focused, the box takes the
							// focused item if there is one, then ranked or recommended items. With
							// a focused item and focus off, only that item is added, in the last
							// branch.
							if (naviState.getM_isRecommendFocus() || selected < 0) {
								int size = naviState.recommendItems.size();
								int count;
								if (selected >= 0) {
									minBound.setX(Math.min(minBound.getX(), (int) (naviState.recommendItems.get(selected).m_nPoiCoordX * 524288.0)));
									minBound.setY(Math.min(minBound.getY(), (int) (naviState.recommendItems.get(selected).m_nPoiCoordY * 524288.0)));
									maxBound.setX(Math.max(maxBound.getX(), (int) (naviState.recommendItems.get(selected).m_nPoiCoordX * 524288.0)));
									maxBound.setY(Math.max(maxBound.getY(), (int) (naviState.recommendItems.get(selected).m_nPoiCoordY * 524288.0)));
									count = 1;
								} else {
									count = 0;
								}

								// 순위 순서대로 최대 4개까지 영역에 포함, 찾으면 목록을 처음부터 다시 검사
								int rank = 1;
								// For the ranked types each pass looks for the next rank, adds it,
								// and rescans from the start, up to four items in all. Ranks 2, 1,
								// 3 at indices 0, 1, 2 are found in three passes and the fourth
								// ends the loop. The other types add every recommended item in one
								// pass.
								boolean matched = true;
								while (matched) {
									matched = false;
									for (int j = 0; j < size; j++) {
										// Items with a zero coordinate or a negative rank never
										// enter the box.
										if (naviState.recommendItems.get(j).m_nPoiCoordX == 0.0
												|| naviState.recommendItems.get(j).m_nPoiCoordY == 0.0
												|| naviState.recommendItems.get(j).recomendRank < 0) {
											continue;
										}
										// count already includes the focused item, so at most
										// three further items are added when one is focused.
										if (count >= 4) {
											break;
										}
										// Which branch runs depends only on the recommend type and
										// navi mode, so it is the same for every item in a pass.
										if ((MgrConfig.getInstance().naviMode.getCurrType() != NaviModeType.ELECTRIC
												|| RecommendOnRouteManager.Companion.getInstance().getRecommendType() != 6)
												&& RecommendOnRouteManager.Companion.getInstance().getRecommendType() != 1
												&& RecommendOnRouteManager.Companion.getInstance().getRecommendType() != 9) {
											if (rank == naviState.recommendItems.get(j).recomendRank) {
												minBound.setX(Math.min(minBound.getX(), (int) (naviState.recommendItems.get(j).m_nPoiCoordX * 524288.0)));
												minBound.setY(Math.min(minBound.getY(), (int) (naviState.recommendItems.get(j).m_nPoiCoordY * 524288.0)));
												maxBound.setX(Math.max(maxBound.getX(), (int) (naviState.recommendItems.get(j).m_nPoiCoordX * 524288.0)));
												maxBound.setY(Math.max(maxBound.getY(), (int) (naviState.recommendItems.get(j).m_nPoiCoordY * 524288.0)));
												rank++;
												count++;
												matched = true;
												break;
											}
										} else if (naviState.recommendItems.get(j).m_isRecommend) {
											// Here matched stays false, so the while loop ends
											// after this single pass.
											minBound.setX(Math.min(minBound.getX(), (int) (naviState.recommendItems.get(j).m_nPoiCoordX * 524288.0)));
											minBound.setY(Math.min(minBound.getY(), (int) (naviState.recommendItems.get(j).m_nPoiCoordY * 524288.0)));
											maxBound.setX(Math.max(maxBound.getX(), (int) (naviState.recommendItems.get(j).m_nPoiCoordX * 524288.0)));
											maxBound.setY(Math.max(maxBound.getY(), (int) (naviState.recommendItems.get(j).m_nPoiCoordY * 524288.0)));
											count++;
										}
									}
								}

								// Recommend types 1 and 9 also include every stopover with
								// positive coordinates and, when found, the goal.
								if (RecommendOnRouteManager.Companion.getInstance().getRecommendType() == 1
										|| RecommendOnRouteManager.Companion.getInstance().getRecommendType() == 9) {
									for (int i = 0; i < courseInfo.m_MultiStopoverInfo.size(); i++) {
										FixedPoint point = new FixedPoint(
												(int) (courseInfo.m_MultiStopoverInfo.get(i).m_nEPoiCoordX * 524288.0),
												(int) (courseInfo.m_MultiStopoverInfo.get(i).m_nEPoiCoordY * 524288.0));
										if (point.getX() > 0 && point.getY() > 0) {
											minBound.setX(Math.min(minBound.getX(), point.getX()));
											minBound.setY(Math.min(minBound.getY(), point.getY()));
											maxBound.setX(Math.max(maxBound.getX(), point.getX()));
											maxBound.setY(Math.max(maxBound.getY(), point.getY()));
										}
									}
									LabelRecord record = new LabelRecord();
									if (courseInfo.GetGoalPos(record) && record.extra.from.getX() > 0
											&& record.extra.from.getY() > 0) {
										minBound.setX(Math.min(minBound.getX(), record.extra.from.getX()));
										minBound.setY(Math.min(minBound.getY(), record.extra.from.getY()));
										maxBound.setX(Math.max(maxBound.getX(), record.extra.from.getX()));
										maxBound.setY(Math.max(maxBound.getY(), record.extra.from.getY()));
									}
								}
								// In overlay mode 2 the box widens on each side by half the
								// distance from its center to the car. A center x of 1000 and a
								// car x of 600 widen x by 200 on both sides.
								if (OverlayController.getViewMode() == 2) {
									FixedPoint center = new FixedPoint();
									center.set((minBound.getX() + maxBound.getX()) / 2, (minBound.getY() + maxBound.getY()) / 2);
									int xDiff = Math.abs(center.getX() - carPoint.getX()) / 2;
									int yDiff = Math.abs(center.getY() - carPoint.getY()) / 2;
									minBound.setX(minBound.getX() - xDiff);
									minBound.setY(minBound.getY() - yDiff);
									maxBound.setX(maxBound.getX() + xDiff);
									maxBound.setY(maxBound.getY() + yDiff);
								}
							} else {
								minBound.setX(Math.min(minBound.getX(), (int) (naviState.recommendItems.get(selected).m_nPoiCoordX * 524288.0)));
								minBound.setY(Math.min(minBound.getY(), (int) (naviState.recommendItems.get(selected).m_nPoiCoordY * 524288.0)));
								maxBound.setX(Math.max(maxBound.getX(), (int) (naviState.recommendItems.get(selected).m_nPoiCoordX * 524288.0)));
								maxBound.setY(Math.max(maxBound.getY(), (int) (naviState.recommendItems.get(selected).m_nPoiCoordY * 524288.0)));
							}
						} else {
							// Without recommended items the box holds the car, every stopover with
							// positive coordinates, and the goal.
							for (int i = 0; i < courseInfo.m_MultiStopoverInfo.size(); i++) {
								FixedPoint point = new FixedPoint(
										(int) (courseInfo.m_MultiStopoverInfo.get(i).m_nEPoiCoordX * 524288.0),
										(int) (courseInfo.m_MultiStopoverInfo.get(i).m_nEPoiCoordY * 524288.0));
								if (point.getX() > 0 && point.getY() > 0) {
									minBound.setX(Math.min(minBound.getX(), point.getX()));
									minBound.setY(Math.min(minBound.getY(), point.getY()));
									maxBound.setX(Math.max(maxBound.getX(), point.getX()));
									maxBound.setY(Math.max(maxBound.getY(), point.getY()));
								}
							}
							LabelRecord record = new LabelRecord();
							if (courseInfo.GetGoalPos(record)) {
								minBound.setX(Math.min(minBound.getX(), record.extra.from.getX()));
								minBound.setY(Math.min(minBound.getY(), record.extra.from.getY()));
								maxBound.setX(Math.max(maxBound.getX(), record.extra.from.getX()));
								maxBound.setY(Math.max(maxBound.getY(), record.extra.from.getY()));
							}
						}
					} else {
						// With a point, the box spans the point and whichever of start and goal is
						// nearer. A failed position lookup counts as distance 0 for that end.
						LabelRecord startRecord = new LabelRecord();
						LabelRecord goalRecord = new LabelRecord();
						if ((courseInfo.GetStartPos(startRecord) ? courseInfo.GetDistanceTwoPoint(pt, startRecord.extra.from) : 0)
								< (courseInfo.GetGoalPos(goalRecord) ? courseInfo.GetDistanceTwoPoint(pt, goalRecord.extra.from) : 0)) {
							minBound.setX(Math.min(pt.getX(), startRecord.extra.from.getX()));
							minBound.setY(Math.min(pt.getY(), startRecord.extra.from.getY()));
							maxBound.setX(Math.max(pt.getX(), startRecord.extra.from.getX()));
							maxBound.setY(Math.max(pt.getY(), startRecord.extra.from.getY()));
						} else {
							minBound.setX(Math.min(pt.getX(), goalRecord.extra.from.getX()));
							minBound.setY(Math.min(pt.getY(), goalRecord.extra.from.getY()));
							maxBound.setX(Math.max(pt.getX(), goalRecord.extra.from.getX()));
							maxBound.setY(Math.max(pt.getY(), goalRecord.extra.from.getY()));
						}
						// Then 1.5 times half the center-to-point distance is added on each side.
						// For a point x of 1000 and a start x of 3000, the center is 2000 and the
						// margin is 750, giving x from 250 to 3750.
						FixedPoint center = new FixedPoint();
						center.set((minBound.getX() + maxBound.getX()) / 2, (minBound.getY() + maxBound.getY()) / 2);
						int xDiff = Math.abs(center.getX() - pt.getX()) / 2;
						int yDiff = Math.abs(center.getY() - pt.getY()) / 2;
						int xMargin = (int) (xDiff * 1.5);
						int yMargin = (int) (yDiff * 1.5);
						minBound.setX(minBound.getX() - xMargin);
						minBound.setY(minBound.getY() - yMargin);
						maxBound.setX(maxBound.getX() + xMargin);
						maxBound.setY(maxBound.getY() + yMargin);
					}
				} else if (config.m_nMapModeViewType == 6) {
					// View type 6 boxes the car together with the selected search result.
					FixedPoint carPoint = new FixedPoint();
					if (config.m_bFixMapMatching) {
						carPoint = config.m_MapMatchInfo.position;
					} else {
						carPoint = ModuleDraw.getInstance().convertToMapPoint(ModuleDraw.getInstance().fetchMapFloatPoint());
					}
					maxBound.set(carPoint.getX(), carPoint.getY());
					minBound.set(carPoint.getX(), carPoint.getY());

					// Requires the current chapter to be a SearchResultChapter. Any other chapter
					// throws ClassCastException here.
					int selectedIndex = ((SearchResultChapter) AppNavigator.getInstance().getCurrentChapter())
							.getSelectedIndex();

					if (config.m_stLocInfo.size() > 0 && config.m_stLocInfo.size() >= selectedIndex) {
						minBound.setX(Math.min(minBound.getX(), (int) (config.m_stLocInfo.get(selectedIndex).m_nPoiCoordX * 524288.0)));
						minBound.setY(Math.min(minBound.getY(), (int) (config.m_stLocInfo.get(selectedIndex).m_nPoiCoordY * 524288.0)));
						maxBound.setX(Math.max(maxBound.getX(), (int) (config.m_stLocInfo.get(selectedIndex).m_nPoiCoordX * 524288.0)));
						maxBound.setY(Math.max(maxBound.getY(), (int) (config.m_stLocInfo.get(selectedIndex).m_nPoiCoordY * 524288.0)));
					}
				} else {
					// Other tbt view types box the start, every stopover with positive
					// coordinates, the goal, and both reserved route slots.
					LabelRecord record = new LabelRecord();
					if ((courseInfo.GetStartPos(record))) {
						maxBound.set(record.extra.from.getX(), record.extra.from.getY());
						minBound.set(record.extra.from.getX(), record.extra.from.getY());
					}

					for (int i = 0; i < courseInfo.m_MultiStopoverInfo.size(); i++) {
						FixedPoint point = new FixedPoint(
								(int) (courseInfo.m_MultiStopoverInfo.get(i).m_nEPoiCoordX * 524288.0),
								(int) (courseInfo.m_MultiStopoverInfo.get(i).m_nEPoiCoordY * 524288.0));

						if (point.getX() > 0 && point.getY() > 0) {
							minBound.setX(Math.min(minBound.getX(), point.getX()));
							minBound.setY(Math.min(minBound.getY(), point.getY()));
							maxBound.setX(Math.max(maxBound.getX(), point.getX()));
							maxBound.setY(Math.max(maxBound.getY(), point.getY()));

						}
					}

					record = new LabelRecord();
					if ((courseInfo.GetGoalPos(record))) {
						minBound.setX(Math.min(minBound.getX(), record.extra.from.getX()));
						minBound.setY(Math.min(minBound.getY(), record.extra.from.getY()));
						maxBound.setX(Math.max(maxBound.getX(), record.extra.from.getX()));
						maxBound.setY(Math.max(maxBound.getY(), record.extra.from.getY()));

					}

					//--- 예약 경로 안내 ㄱㄱ
					for (int i = 0; i < 2; i++) {
						// A slot whose origin x is 0 is skipped. A used slot contributes its
						// origin to the minimum and its extent to the maximum.
						if (config.m_stRGServiceDataSlot[i].origin.getX() != 0) {
							minBound.setX(Math.min(minBound.getX(), config.m_stRGServiceDataSlot[i].origin.getX()));
							minBound.setY(Math.min(minBound.getY(), config.m_stRGServiceDataSlot[i].origin.getY()));
							maxBound.setX(Math.max(maxBound.getX(), config.m_stRGServiceDataSlot[i].extent.getX()));
							maxBound.setY(Math.max(maxBound.getY(), config.m_stRGServiceDataSlot[i].extent.getY()));
						}
					}
				}
			} else if (AppNavigator.getInstance().getCurrentStateId() == 5
					|| AppNavigator.getInstance().getCurrentStateId() == 103
					|| AppNavigator.getInstance().getCurrentStateId() == 117
					|| AppNavigator.getInstance().getCurrentStateId() == 24
					|| AppNavigator.getInstance().getCurrentStateId() == 135
					|| AppNavigator.getInstance().getCurrentStateId() == 174
					|| AppNavigator.getInstance().getCurrentStateId() == 197
					|| AppNavigator.getInstance().getCurrentStateId() == 199
					|| AppNavigator.getInstance().getCurrentStateId() == 173
					|| AppNavigator.getInstance().getCurrentStateId() == 175) {

				// These states fit the box to the location list. The outer condition ensures that
				// list is non-null and non-empty here, because tbtMode is false. A manual point
				// starts the box at the current map point instead of the first entry.
				if (hasManualPoint) {
					FixedPoint startPoint = ModuleDraw.getInstance().getCurrentPoint();
					minBound.set(startPoint.getX(), startPoint.getY());
					maxBound.set(startPoint.getX(), startPoint.getY());
				} else {
					LOCINFO startLoc = list.get(0);
					FixedPoint startPoint = new FixedPoint((int) (startLoc.m_nEPoiCoordX * 524288.0),
							(int) (startLoc.m_nEPoiCoordY * 524288.0));
					maxBound.set(startPoint.getX(), startPoint.getY());
					minBound.set(startPoint.getX(), startPoint.getY());
				}

				// Every entry, including the first, widens the box using its E-prefixed
				// coordinates.
				for (int i = 0; i < list.size(); i++) {
					LOCINFO subLoc = list.get(i);
					FixedPoint endPoint = new FixedPoint((int) (subLoc.m_nEPoiCoordX * 524288.0),
							(int) (subLoc.m_nEPoiCoordY * 524288.0));

					minBound.setX(Math.min(minBound.getX(), endPoint.getX()));
					minBound.setY(Math.min(minBound.getY(), endPoint.getY()));
					maxBound.setX(Math.max(maxBound.getX(), endPoint.getX()));
					maxBound.setY(Math.max(maxBound.getY(), endPoint.getY()));
				}
			}

			// Sends the box, the free rectangle and the map's pixel size and density to the
			// engine. The scale estimate for them comes back through mbrListener.
			ModuleDraw.getInstance().sendRectCommand(maxBound, minBound, viewRect, AppState.getInstance().mapWidth,
					AppState.getInstance().mapHeight, AppState.getInstance().densityDpi);

			// In tbt mode a view type of 0 is switched to 3 on the renderer.
			if( tbtMode && config.m_nMapModeViewType == 0 ) {
				ModuleDraw.getInstance().setMapModeViewType(3);
			}

			config.StartEstimateScaleForMBR(true);

			AppState.getInstance().needsRefresh = true;
		}

	}

	/**
	 * Fits without a point or list in the given tbt mode, resetting the sheet state first.
	 */
	public void startDefault(boolean tbtMode) {
		this.sheetState = -1;
		startAnimation(null, null, tbtMode, false, false, false, false);
	}


	/**
	 * Same fit, but records the sheet state, where 3 means the max-height sheet in the layouts.
	 */
	public void startWithMode(boolean tbtMode, int state) {
		this.sheetState = state;
		startAnimation(null, null, tbtMode, false, false, false, false);
	}



	/**
	 * Passes the point on. The sheet state from the previous call is kept.
	 */
	public void startWithPoint(boolean tbtMode, FixedPoint pt) {
		startAnimation(pt, null, tbtMode, false, false, false, false);
	}

	/**
	 * Fits with the all-route menu flag and resets the sheet state.
	 */
	public void startWithFlags(boolean tbtMode, boolean allRouteMenu) {
		this.sheetState = -1;
		startAnimation(null, null, tbtMode, allRouteMenu, false, false, false);
	}

	/**
	 * Ends one animation kind. The listener may claim it by returning true, and in that case the
	 * state and flag are left alone. Otherwise the matching state is released and nulled, and its
	 * flag bit is flipped off.
	 */
	public void stopAnimation(int ANIM_VALUE, int animType) {
		boolean localProcessOnly = true;

		if (listener != null) {
			if (listener.onAnimComplete(ANIM_VALUE, animType)) {
				localProcessOnly = false;
			}
		}

		if (localProcessOnly) {
			// Only single-bit values match a case. A combined mask such as ANIM_ZOOM | ANIM_ROTATE
			// releases nothing.
			int state = animFlags & ANIM_VALUE;

			switch (state) {
			case ANIM_ROUTE:
				if (routeAnim != null) {
					routeAnim.release();
				}
				routeAnim = null;
				break;
			case ANIM_TILT:
				if (tiltAnim != null) {
					tiltAnim.release();
				}
				tiltAnim = null;
				break;
			case ANIM_ZOOM:
				if (zoomAnim != null) {
					zoomAnim.release();
				}
				zoomAnim = null;
				break;
			case ANIM_ROTATE:
				if (rotateAnim != null) {
					rotateAnim.release();
				}
				rotateAnim = null;
				break;
			case ANIM_PITCH:
				if (pitchAnim != null) {
					pitchAnim.release();
				}
				pitchAnim = null;
				break;
			case ANIM_DRIVE:
				if (driveAnim != null) {
					driveAnim.release();
				}
				driveAnim = null;
				break;
			case ANIM_FOCUS:
				if (focusAnim != null) {
					focusAnim.release();
				}
				focusAnim = null;
				break;
			case ANIM_OVERVIEW:
				if (overviewAnim != null) {
					overviewAnim.release();
				}
				overviewAnim = null;
				break;
			case ANIM_LOCATION:
				if (locAnim != null) {
					locAnim.release();
				}
				locAnim = null;
			}
			// XOR flips the bit, so it clears it only when the bit was set. The callers in this
			// class check isAnimActive first.
			animFlags ^= ANIM_VALUE;
		}
	}


	public AnimationListener getListener() {
		return listener;
	}

	/**
	 * Reloads rules from the file and falls back to the defaults on failure.
	 */
	public void reloadAutoAnim() {
		loadAutoAnimJson(false);
	}

	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports every active kind to the listener, in order location, drive, route, tilt, zoom,
	 * rotate, pitch, focus and overview, ignoring the return values, then clears. Without a
	 * listener nothing is reported or cleared.
	 */
	public void notifyAnimComplete() {

		if (listener != null) {
			DebugLog.logTagged("autoMode", "CallAllAnimComplete");

			if (isAnimActive(ANIM_LOCATION)) {
				listener.onAnimComplete(ANIM_LOCATION, getLocAnim().getState());
			}
			if (isAnimActive(ANIM_DRIVE)) {
				listener.onAnimComplete(ANIM_DRIVE, getDriveAnim().getState());
			}
			if (isAnimActive(ANIM_ROUTE)) {
				listener.onAnimComplete(ANIM_ROUTE, getRouteAnim().getState());
			}
			if (isAnimActive(ANIM_TILT)) {
				listener.onAnimComplete(ANIM_TILT, getTiltAnim().getState());
			}
			if (isAnimActive(ANIM_ZOOM)) {
				listener.onAnimComplete(ANIM_ZOOM, getZoomAnim().getState());
			}
			if (isAnimActive(ANIM_ROTATE)) {
				listener.onAnimComplete(ANIM_ROTATE, getRotateAnim().getState());
			}
			if (isAnimActive(ANIM_PITCH)) {
				listener.onAnimComplete(ANIM_PITCH, getPitchAnim().getState());
			}
			if (isAnimActive(ANIM_FOCUS)) {
				listener.onAnimComplete(ANIM_FOCUS, getFocusAnim().getState());
			}
			if (isAnimActive(ANIM_OVERVIEW)) {
				listener.onAnimComplete(ANIM_OVERVIEW, getOverviewAnim().getState());
			}
			clearAnimations();
		}
	}

	/**
	 * True only for a single flag whose bit is set and whose state is stored. For example,
	 * ANIM_ZOOM returns false right after addAnimFlags(ANIM_ZOOM) until setAnimation stores
	 * zoomAnim.
	 */
	public boolean isAnimActive(int ANIM_VALUE) {
		boolean ret = false;

		// A mask with several bits set matches no case and returns false.
		switch (ANIM_VALUE & animFlags) {
		case ANIM_LOCATION:
			if (locAnim != null) {
				ret = true;
			}
			break;
		case ANIM_ROUTE:
			if (routeAnim != null) {
				ret = true;
			}
			break;
		case ANIM_TILT:
			if (tiltAnim != null) {
				ret = true;
			}
			break;
		case ANIM_ZOOM:
			if (zoomAnim != null) {
				ret = true;
			}
			break;
		case ANIM_ROTATE:
			if (rotateAnim != null) {
				ret = true;
			}
			break;
		case ANIM_PITCH:
			if (pitchAnim != null) {
				ret = true;
			}
			break;
		case ANIM_DRIVE:
			if (driveAnim != null) {
				ret = true;
			}
			break;
		case ANIM_FOCUS:
			if (focusAnim != null) {
				ret = true;
			}
			break;
		case ANIM_OVERVIEW:
			if (overviewAnim != null) {
				ret = true;
			}
			break;
		case ANIM_NONE: {
			ret = false;
			break;
		}
		}
		return ret;
	}

	/** Clears the map's animations for a new session; with freeRouteImage also the engine's cached textures. */
	public void reset(boolean freeRouteImage) {
		clearAnimations();
		if (freeRouteImage) {
			Natives.ClearTextureCache();
		}
	}

	/**
	 * Normally clears all flags and releases every state. While the touch state is 104, set by
	 * applyAnimations, a call that finds flags set drops only the flags and keeps the states. With
	 * flags 0x18 the first call clears the flags and the next call releases the states.
	 */
	public void clearAnimations() {

		//--- 오픈 직후 클리어는 노노...
		boolean bClearEnable = true;

		if( AppState.getInstance().mapTouch.getState() == 104 ) {
			if( animFlags != ANIM_NONE ) {
				animFlags = ANIM_NONE;
				bClearEnable = false;
			}
		} else {
			animFlags = ANIM_NONE;
		}

		// Release failures are only logged. Fields already nulled before the failure stay null.
		if(bClearEnable){
			try {
				if (locAnim != null) {
					locAnim.release();
				}
				locAnim = null;
				if (routeAnim != null) {
					routeAnim.release();
				}
				routeAnim = null;
				if (tiltAnim != null) {
					tiltAnim.release();
				}
				tiltAnim = null;
				if (zoomAnim != null) {
					zoomAnim.release();
				}
				zoomAnim = null;
				if (rotateAnim != null) {
					rotateAnim.release();
				}
				rotateAnim = null;
				if (pitchAnim != null) {
					pitchAnim.release();
				}
				pitchAnim = null;
				if (driveAnim != null) {
					driveAnim.release();
				}
				driveAnim = null;
				if (focusAnim != null) {
					focusAnim.release();
				}
				focusAnim = null;
				if (overviewAnim != null) {
					overviewAnim.release();
				}
				overviewAnim = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public AnimationListener getAnimListener() {
		return listener;
	}

	public long getLastAnimTime() {
		return lastAnimTime;
	}

	/**
	 * Returns the stored state for a single flag whose bit is set, or null. Unlike the typed
	 * getters, it never builds a placeholder.
	 */
	public SearchState getAnim(int animFalgs) {
		int state = animFalgs & animFlags;
		switch (state) {
		case ANIM_LOCATION:
			if (locAnim != null) {
				return locAnim;
			}
			break;
		case ANIM_ROUTE:
			if (routeAnim != null) {
				return routeAnim;
			}
			break;
		case ANIM_TILT:
			if (tiltAnim != null) {
				return tiltAnim;
			}
			break;
		case ANIM_ZOOM:
			if (zoomAnim != null) {
				return zoomAnim;
			}
			break;
		case ANIM_ROTATE:
			if (rotateAnim != null) {
				return rotateAnim;
			}
			break;
		case ANIM_PITCH:
			if (pitchAnim != null) {
				return pitchAnim;
			}
			break;
		case ANIM_DRIVE:
			if (driveAnim != null) {
				return driveAnim;
			}
			break;
		case ANIM_FOCUS:
			if (focusAnim != null) {
				return focusAnim;
			}
			break;
		case ANIM_OVERVIEW:
			if (overviewAnim != null) {
				return overviewAnim;
			}
			break;
		}
		return null;
	}

	public int getAnimFlags() {
		return animFlags;
	}

	/**
	 * The typed getters never return null. A missing state yields a new SearchState that is not
	 * stored, so changes made to it are lost.
	 */
	public SearchState getPitchAnim() {
		if (pitchAnim != null) {
			return pitchAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public SearchState getRotateAnim() {
		if (rotateAnim != null) {
			return rotateAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public SearchState getLocAnim() {
		if (locAnim != null) {
			return locAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public SearchState getRouteAnim() {
		if (routeAnim != null) {
			return routeAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public SearchState getTiltAnim() {
		if (tiltAnim != null) {
			return tiltAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public SearchState getFocusAnim() {
		if (focusAnim != null) {
			return focusAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public SearchState getDriveAnim() {
		if (driveAnim != null) {
			return driveAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public SearchState getZoomAnim() {
		if (zoomAnim != null) {
			return zoomAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public SearchState getOverviewAnim() {
		if (overviewAnim != null) {
			return overviewAnim;
		} else {
			SearchState insalidAnim = new SearchState();
			return insalidAnim;
		}
	}

	public boolean isAutoModeOn() {
		return autoModeOn;
	}

	public void clearListener() {
		listener = null;
	}

	/**
	 * Builds a value animation starting now. It is stored only for location, tilt, zoom, rotate,
	 * pitch and overview, and only when that bit is already in animFlags. Route, drive and focus
	 * need their own setters.
	 */
	public void setAnimation(int ANIM_VALUE, long delay, long duration, float start, float end) {

		long animStartTime = System.currentTimeMillis();

		SearchState anim = new SearchState();

		anim.setStartTime(animStartTime);

		anim.setDelay(delay);
		anim.setDuration(duration);

		// Location uses truncated int values and repeats indefinitely (repeat count -1). Start
		// 10.7 and end 3.2 give 10 and 3, a delta of -7.
		if (ANIM_VALUE == ANIM_LOCATION) {
			anim.setDelay(delay);
			anim.setDuration(duration);
			int startValue = (int) start;
			anim.setStartInt(startValue);
			int endValue = (int) end;
			anim.setEndInt(endValue);
			anim.setDeltaInt(endValue - startValue);
			anim.setRepeatCount(-1);
		} else {
			anim.setStartValue(start);
			anim.setEndValue(end);
		}

		// An unflagged kind falls through with no case, and the new state is dropped.
		switch (ANIM_VALUE & animFlags) {
		case ANIM_LOCATION:
			locAnim = anim;
			break;
		case ANIM_TILT:
			tiltAnim = anim;
			break;
		case ANIM_ZOOM:
			zoomAnim = anim;
			break;
		case ANIM_ROTATE:
			rotateAnim = anim;
			break;
		case ANIM_PITCH:
			pitchAnim = anim;
			break;
		case ANIM_OVERVIEW:
			overviewAnim = anim;
			break;
		}
	}

	/**
	 * Stores a drive animation only when ANIM_DRIVE is already flagged. The start tilt and the
	 * headings go into the state, with a second delay kept apart from the initial delay.
	 */
	public void setDriveAnimation(int ANIM_VALUE, long delay, long duration, long secondDelay, int startTilt,
			int startHeading, int endHeading) {
		if ((ANIM_VALUE & animFlags) == ANIM_DRIVE) {

			SearchState anim = new SearchState();

			anim.setStartTime(System.currentTimeMillis());

			anim.setDelay(delay);
			anim.setDriveDuration(duration);
			anim.setDriveDelay(secondDelay);

			anim.setStartValue(startTilt);
			anim.setStartHeading(startHeading);
			anim.setEndHeading(endHeading);

			driveAnim = anim;
		}
	}

	/**
	 * Route move with snapping requested.
	 */
	public void setRouteAnimation(int ANIM_VALUE, long delay, long duration, FixedPoint start, FixedPoint end) {
		setRouteAnimationEx(ANIM_VALUE, delay, duration, start, end, true);
	}

	/**
	 * Stores the move only when ANIM_ROUTE is flagged. Both points must be non-null, because their
	 * coordinates are read at once.
	 */
	public void setRouteAnimationEx(int ANIM_VALUE, long delay, long duration, FixedPoint start, FixedPoint end,
			boolean shouldSnap) {

		if ((ANIM_VALUE & animFlags) == ANIM_ROUTE) {

			SearchState anim = new SearchState();

			anim.setStartTime(System.currentTimeMillis());

			anim.setDelay(delay);
			anim.setDuration(duration);

			anim.setStartX(start.getX());
			anim.setStartY(start.getY());

			anim.setEndX(end.getX());
			anim.setEndY(end.getY());

			// Deltas are end minus start. A start of (100, 200) and an end of (160, 150) give (60,
			// -50).
			anim.setDeltaX(end.getX() - start.getX());
			anim.setDeltaY(end.getY() - start.getY());

			anim.setSnap(shouldSnap);

			routeAnim = anim;
		}
	}

	/**
	 * Stores a zoom from startZoom to endZoom along with the box and rectangle, only when
	 * ANIM_FOCUS is flagged. startCenter is stored as the max bound and endCenter as the min
	 * bound, the order mbrListener passes them in.
	 */
	public void setFocusAnimation(int ANIM_VALUE, FixedPoint startCenter, FixedPoint endCenter, Rect rect,
			int checkHAngle, int startZoom, float endZoom, long delay, long duration) {

		if ((ANIM_VALUE & animFlags) == ANIM_FOCUS) {

			SearchState anim = new SearchState();

			anim.setStartTime(System.currentTimeMillis());

			anim.setDelay(delay);
			anim.setDuration(duration);

			anim.setStartValue(startZoom);
			anim.setEndValue(endZoom);
			anim.setMaxBound(startCenter);
			anim.setMinBound(endCenter);
			anim.setViewRect(rect);
			anim.setHAngleCheck(checkHAngle);
			focusAnim = anim;
		}
	}

	/** Flags one value animation and sets it up (start it with applyAnimations). */
	public void addAnim(int ANIM_VALUE, long delay, long duration, float start, float end) {
		// The flag must come first, or setAnimation would drop the state.
		addAnimFlags(ANIM_VALUE);
		setAnimation(ANIM_VALUE, delay, duration, start, end);
	}

	/** Stops the animation of ANIM_VALUE when it runs. */
	public void cancelAnim(int ANIM_VALUE) {
		// A kind that is not active is ignored, so calling this twice is harmless.
		if (isAnimActive(ANIM_VALUE)) {
			stopAnimation(ANIM_VALUE, getAnim(ANIM_VALUE).getState());
		}
	}

	/**
	 * Adds bits without clearing any, so earlier requests stay flagged until stopAnimation or
	 * clearAnimations removes them.
	 */
	public void addAnimFlags(int animFlags) {
		this.animFlags |= animFlags;
	}

}
