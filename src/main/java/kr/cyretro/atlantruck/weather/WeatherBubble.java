/*
 * Works out where a weather bubble goes around a point on the map and sets the matching background
 * and weather icon on the Android views. placeAtGoal (or placeAtPoint) turns a map position into a
 * screen pixel, and update then uses that pixel to place the layout. Inside update, buildPosOrder
 * ranks the six positions by where the goal lies relative to the start on screen. choosePosition
 * keeps the previous position if its rectangle still fits, or else takes the first ranked position
 * that clears every screen limit. placeLayout and setBubbleBackground then apply the chosen
 * position to the layout.
 */
package kr.cyretro.atlantruck.weather;

import navigation.AppNavigator;
import navigation.ScreenInfo;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.IntPair;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.obclass.ObservableControlView;
import kr.cyretro.atlantruck.struct.LabelRecord;
import kr.cyretro.atlantruck.utils.SeasonTimeChecker;

public class WeatherBubble {
	final public int POS_NONE = -1;
	final public int POS_LEFT = 0;
	final public int POS_LEFT_MID = 1;
	final public int POS_MIDDLE = 2;
	final public int POS_RIGHT_MID = 3;
	final public int POS_RIGHT = 4;
	final public int POS_FAR = 5;
	
	final private int ARROW_NONE_IDX = 0;
	final private int ARROW_LEFT_IDX = 1;
	final private int ARROW_MID_IDX = 2;
	final private int ARROW_RIGHT_IDX = 3;
	
	/**
	 * Each size is read once from a dimension resource when the instance is built, in pixels;
	 * computeRect and placeLayout subtract these offsets from the target pixel to find the
	 * bubble's left and top edges.
	 */
	public final float bubbleWidth = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_width);
	public final float bubbleHeight = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_height);
	public final float shadowSize = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_shadow);
	public final float leftArrow = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_left_arrow);
	public final float middleArrow = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_middle_arrow);
	public final float rightArrow = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_right_arrow);
	public final float arrowShadow = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_arrow_shadow);
	public final float arrowDiameterNormal = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_arrow_diameter_normal);
	public final float arrowDiameterMiddle = AtlanSmart.getDimensionRes(R.dimen.weather_bubble_arrow_diameter_middle);

	/**
	 * Carries over between update calls: choosePosition keeps it while its rectangle is unblocked,
	 * and if every ranked position is blocked it keeps its earlier value.
	 */
	public int currentPos = POS_LEFT;
	/**
	 * Set only by computeVariant to a value from 0 to 3, then used by buildPosOrder to pick one of
	 * four rankings.
	 */
	public int variant = 0;
	
	/**
	 * Filled only by placeAtGoal from the course's start and goal; computeVariant reads both, so
	 * the ranking follows the last course loaded by placeAtGoal.
	 */
	LabelRecord startPoint = new LabelRecord();
	LabelRecord goalPoint = new LabelRecord();
	
    /**
     * Holds the last rectangle tested by isPositionBlocked or choosePosition, which can be a
     * rejected candidate rather than the final choice; isPlacementValid sends this rectangle to
     * native code.
     */
    Rect bubbleRect = new Rect();
	/**
	 * Ranked candidate positions, best first, rebuilt by buildPosOrder on every update.
	 */
	private int[] posOrder = new int[6];
	
	private static WeatherBubble instance;

	@SuppressWarnings("static-access")
	public static WeatherBubble getInstance() {
		if (instance == null) {
			synchronized (WeatherBubble.class) {
				if (instance == null)
					instance = new WeatherBubble();

			}

		}
		return instance;
	}

	@SuppressWarnings("static-access")
	WeatherBubble() {
		// posOrder holds zeros (POS_LEFT) until the first buildPosOrder call fills it.
		for(int i=0; i<posOrder.length; i++) {
			posOrder[i] = 0;
		}
	}
	
	/**
	 * The left edge is pixel.first minus the shadow and the arrow offset for the position. For
	 * POS_RIGHT, POS_RIGHT_MID and POS_FAR the top is pixel.second + arrowShadow, so the bubble
	 * hangs below the point; the other three raise it by bubbleHeight and flah_bottom.
	 */
	private void placeLayout(int pos, RelativeLayout layout, IntPair pixel, float addSize) {
		// Worked example: a flag height of 80 and pixel.second 300 give flah_bottom -220; with
		// bubbleHeight 100 and arrowShadow 4, the upper cases put the top at 300 - 100 + 4 + 220 =
		// 424.
		float flah_bottom = MgrConfig.getInstance().GetFlagHeight() - pixel.second;
		switch(pos) {
		case POS_RIGHT:
			layout.setTranslationX((float)pixel.first - shadowSize - middleArrow - arrowDiameterMiddle/2);
			layout.setTranslationY((float)pixel.second + arrowShadow);                    
			break;

		case POS_RIGHT_MID:
			layout.setTranslationX((float)pixel.first - shadowSize - rightArrow + arrowShadow);
			layout.setTranslationY((float)pixel.second + arrowShadow);
			break;
			
		case POS_MIDDLE:
			layout.setTranslationX((float)pixel.first - shadowSize - rightArrow);
			layout.setTranslationY((float)pixel.second - bubbleHeight + arrowShadow - flah_bottom);
			break;

		case POS_LEFT_MID:
			layout.setTranslationX((float)pixel.first - shadowSize - middleArrow - arrowDiameterMiddle/2);
			layout.setTranslationY((float)pixel.second - bubbleHeight + arrowShadow  - flah_bottom);
			break;
			
		case POS_LEFT:
			layout.setTranslationX((float)pixel.first - shadowSize - leftArrow - arrowDiameterNormal - addSize);
			layout.setTranslationY((float)pixel.second - bubbleHeight + arrowShadow - flah_bottom);
			break;

		// Any value outside the five named cases, POS_NONE included, falls through to this
		// below-left placement.
		case POS_FAR:
		default:
			layout.setTranslationX((float)pixel.first - shadowSize - leftArrow - arrowDiameterNormal - addSize);
			layout.setTranslationY((float)pixel.second + arrowShadow);
			break;
		}
	}
	
	// Goal relative to start on screen: 0: up-left, 1: up-right, 2: down-right, 3: otherwise
	private void buildPosOrder() {
		// The ranking depends on variant, so computeVariant must run first to read the current
		// screen positions of start and goal.
		computeVariant();
		// Screen y grows downward. For example, variant 0 (goal up-left of start) tries the three
		// raised positions first: LEFT, LEFT_MID, MIDDLE.
		switch(variant) {
		case 1:
			posOrder[0] = POS_MIDDLE;
			posOrder[1] = POS_LEFT_MID;
			posOrder[2] = POS_LEFT;
			posOrder[3] = POS_RIGHT_MID;
			posOrder[4] = POS_RIGHT;
			posOrder[5] = POS_FAR;
			break;
			
		case 2:
			posOrder[0] = POS_RIGHT_MID;
			posOrder[1] = POS_RIGHT;
			posOrder[2] = POS_FAR;
			posOrder[3] = POS_MIDDLE;
			posOrder[4] = POS_LEFT_MID;
			posOrder[5] = POS_LEFT;
			break;
			
		case 3:
			posOrder[0] = POS_FAR;
			posOrder[1] = POS_RIGHT;
			posOrder[2] = POS_RIGHT_MID;
			posOrder[3] = POS_LEFT;
			posOrder[4] = POS_LEFT_MID;
			posOrder[5] = POS_MIDDLE;
			break;	
			
		case 0:
			posOrder[0] = POS_LEFT;
			posOrder[1] = POS_LEFT_MID;
			posOrder[2] = POS_MIDDLE;
			posOrder[3] = POS_FAR;
			posOrder[4] = POS_RIGHT;
			posOrder[5] = POS_RIGHT_MID;
			break;

		// computeVariant only yields 0 to 3, so this branch would leave the earlier ranking
		// unchanged.
		default:
			break;
		}
	}
	
	/**
	 * Projects the start and goal through requestPointPair and compares their raw pixels. No
	 * status-bar shift is applied, but that leaves the comparison unchanged because both points
	 * would shift equally.
	 */
	private void computeVariant() {
		FixedPoint px = new FixedPoint();
		IntPair pixel1 = new IntPair();
		FixedPoint px2 = new FixedPoint();
		IntPair pixel2 = new IntPair();
		
		px.setX(startPoint.extra.from.getX());
		px.setY(startPoint.extra.from.getY());
		ModuleDraw.getInstance().requestPointPair(px, pixel1);
		px2.setX(goalPoint.extra.from.getX());
		px2.setY(goalPoint.extra.from.getY());
		ModuleDraw.getInstance().requestPointPair(px2, pixel2);
		
		// Ties go to the earliest branch. Example: start (100,200) and goal (150,120): 120 <= 200
		// but 150 > 100, so the first test fails and the second gives variant 1. A goal at the
		// same pixel as the start gives variant 0.
		if(pixel2.second <= pixel1.second && pixel2.first <= pixel1.first) {
			variant = 0;
		} else if(pixel2.second <= pixel1.second && pixel2.first >= pixel1.first) {
			variant = 1;
		} else if(pixel2.second >= pixel1.second && pixel2.first >= pixel1.first) {
			variant = 2;
		} else {
			variant = 3;
		}
	}
	
	/**
	 * Each named position has its own drawable; POS_FAR and any other value get weather_bg03.
	 */
	private void setBubbleBackground(int pos, RelativeLayout layout) {
		switch(pos) {
		case POS_RIGHT:
			layout.setBackgroundResource(R.drawable.weather_bg05);
			break;

		case POS_RIGHT_MID:
			layout.setBackgroundResource(R.drawable.weather_bg04);
			break;
			
		case POS_MIDDLE:
			layout.setBackgroundResource(R.drawable.weather_bg02);
			break;

		case POS_LEFT_MID:
			layout.setBackgroundResource(R.drawable.weather_bg06);
			break;
			
		case POS_LEFT:
			layout.setBackgroundResource(R.drawable.weather_bg01);
			break;
			
		default:
			layout.setBackgroundResource(R.drawable.weather_bg03);
			break;
		}
	}

	// Returns true when the native draw module answers 1 for the current bubble rectangle.
	public boolean isPlacementValid() {
        // Packs bubbleRect as four little-endian ints (left, top, right, bottom) in 16 bytes, then
        // reads a 4-byte little-endian int that the native call writes back.
        ByteBuffer intBuff = ByteBuffer.allocate(4);
        intBuff.order(ByteOrder.LITTLE_ENDIAN);

        ByteBuffer inputBuff = ByteBuffer.allocate(16);
        inputBuff.order(ByteOrder.LITTLE_ENDIAN);
        inputBuff.putInt(bubbleRect.left);
        inputBuff.putInt(bubbleRect.top);
        inputBuff.putInt(bubbleRect.right);
        inputBuff.putInt(bubbleRect.bottom);

        // The native module fills the array behind intBuff, so the result is read from intBuff
        // after the call returns.
        Natives.JNIModuleDraw(inputBuff.array(), 48,
                intBuff.array());
        // getInt reads from position 0, because nothing has been put into intBuff and its position
        // is unchanged.
        return (intBuff.getInt() == 1);
	}

    /**
     * The limit is screen height minus the status bar, minus a bottom panel height in portrait
     * that depends on the navigator state (3, 11 or any other). Landscape subtracts no panel.
     */
    public boolean isBelowBottom(Rect rect) {
        int bottom_limit = 0;
        if(AppNavigator.getInstance().getCurrentStateId() == 3) {
            int infoHeight = 0;
            if(AppState.getInstance().isPortrait) {
                infoHeight = ScreenInfo.getInstance().getScreenHeight() - (int)AtlanSmart.getDimensionRes(R.dimen.obbottom_layer_height) - (int)AtlanSmart.getDimensionRes(R.dimen.obbottom_address_height) - ScreenInfo.getInstance().getStatusBarHeight();
            } else {
                infoHeight = ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getStatusBarHeight();
            }

            bottom_limit = infoHeight;

        } else if(AppNavigator.getInstance().getCurrentStateId() == 11) {
            int infoHeight = 0;
            if(AppState.getInstance().isPortrait) {
                infoHeight = ScreenInfo.getInstance().getScreenHeight() - (int)AtlanSmart.getDimensionRes(R.dimen.route_summary_info_bottom_height) - ScreenInfo.getInstance().getStatusBarHeight();
            }else{
                infoHeight = ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getStatusBarHeight();
            }
            // In state 11, truck mode lowers the limit by a further dp60 in both orientations.
            if(MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
                infoHeight -= (int)AtlanSmart.getDimensionRes(R.dimen.dp60);
            }

            bottom_limit = infoHeight;

        } else {
            int infoHeight = 0;
            if(AppState.getInstance().isPortrait) {
                infoHeight = ScreenInfo.getInstance().getScreenHeight() - (int)AtlanSmart.getDimensionRes(R.dimen.gas_station_bottom_summary_height) - ScreenInfo.getInstance().getStatusBarHeight();
            }else {
                infoHeight = ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getStatusBarHeight();
            }
            bottom_limit = infoHeight;
        }

        // Only strictly greater counts, so a bottom edge equal to the limit still fits.
        if (rect.bottom > bottom_limit) {
            return true;
        }

        return false;
    }

    /**
     * In landscape, state 11 keeps the summary width free on the left, and states other than 3 and
     * 11 use RecommendOnRouteManager.sDisplayFlag as the pixel limit; portrait and state 3 allow
     * any left edge of 0 or more.
     */
    public boolean isLeftOfLimit(Rect rect) {
        int left_limit = 0;
        if(AppNavigator.getInstance().getCurrentStateId() == 3)
            left_limit = 0;
        else if(AppNavigator.getInstance().getCurrentStateId() == 11) {
            if(!AppState.getInstance().isPortrait) {
                left_limit = (int) AtlanSmart.getDimensionRes(R.dimen.summaryinfo_land_width);
            } else {
                left_limit = 0;
            }
        } else {
            if (!AppState.getInstance().isPortrait) {
                left_limit = RecommendOnRouteManager.sDisplayFlag;
            } else {
                left_limit = 0;
            }
        }

        if (rect.left < left_limit) {
            return true;
        }

        return false;
    }

    /**
     * Builds the summary layout's box from its x, y, width and height; when no summary layout
     * exists, the bubble never counts as blocked by it.
     */
    public boolean intersectsButton(Rect rect) {
        if(null != ObservableControlView.getInstance().getSummaryLayout()) {
            Rect buttonRect = new Rect();
            buttonRect.left = (int)ObservableControlView.getInstance().getSummaryLayout().getX();
            buttonRect.top = (int)ObservableControlView.getInstance().getSummaryLayout().getY();
            buttonRect.right = buttonRect.left + ObservableControlView.getInstance().getSummaryLayout().getWidth();
            buttonRect.bottom = buttonRect.top + ObservableControlView.getInstance().getSummaryLayout().getHeight();

            // When the two overlap, android.graphics.Rect.intersect also shrinks the passed rect
            // to the overlap, so the caller's rectangle (bubbleRect as well) is changed.
            return rect.intersect(buttonRect);
        }
        return false;
    }

    /**
     * Compares against the full screen width; the right edge already includes addSize.
     */
    public boolean isBeyondRight(Rect rect) {
        if (rect.right > ScreenInfo.getInstance().getScreenWidth()) {
            return true;
        }
        return false;
    }

    /**
     * Only portrait in states 3 and 11 reserves a top bar height; every other case allows any top
     * edge of 0 or more.
     */
    public boolean isAboveTop(Rect rect) {
        int top_limit = 0;
        if(AppNavigator.getInstance().getCurrentStateId() == 3) {
            if(!AppState.getInstance().isPortrait) {
                top_limit = 0;
            } else {
                top_limit = (int) AtlanSmart.getDimensionRes(R.dimen.obtopbar_lane_margin_top);
            }
        }else if(AppNavigator.getInstance().getCurrentStateId() == 11) {
            if(!AppState.getInstance().isPortrait) {
                top_limit = 0;
            } else {
                top_limit = (int) AtlanSmart.getDimensionRes(R.dimen.route_summary_info_rltopbar_height);
            }
        } else {
            top_limit = 0;
        }

        if(rect.top < top_limit) {
            return true;
        }

        return false;
    }

    /**
     * Checks the remembered currentPos and stores its rectangle in bubbleRect. It runs the same
     * checks, in the same order, as the candidate loop in choosePosition.
     */
    private boolean isPositionBlocked(IntPair pixel, float addSize) {
        // With no position remembered, the caller must search the ranking.
        if(currentPos == POS_NONE) {
            return true;
        }

        Rect rect = computeRect(currentPos, pixel, addSize);
        bubbleRect = rect;

        // The summary button is checked only in navigator state 3.
        if(AppNavigator.getInstance().getCurrentStateId() == 3 && intersectsButton(rect)) {
            return true;
        }
        if(isLeftOfLimit(rect)) {
            return true;
        }
        if(isBeyondRight(rect)) {
            return true;
        }
        if(isAboveTop(rect)) {
            return true;
        }
        if(isBelowBottom(rect)) {
            return true;
        }

        return false;
    }

	/**
	 * Example for POS_FAR: pixel (200,300), shadow 4, leftArrow 10, arrowDiameterNormal 12,
	 * bubbleWidth 120, bubbleHeight 80, arrowShadow 3, addSize 20 gives left 174, top 303, right
	 * 314, bottom 383. addSize widens only the right edge, and the int casts drop the fractions.
	 */
	private Rect computeRect(int pos, IntPair pixel, float addSize) {
		Rect rect = new Rect();
		// flah_bottom only affects the three raised positions, which pull the top and bottom edges
		// by the same amount.
		float flah_bottom = MgrConfig.getInstance().GetFlagHeight() - pixel.second;
		switch(pos) {
		case POS_RIGHT:
			rect.set((int)((float)pixel.first - shadowSize - middleArrow - arrowDiameterMiddle/2),
					(int)((float)pixel.second + arrowShadow),
					(int)((float)pixel.first + bubbleWidth - shadowSize - middleArrow - arrowDiameterMiddle/2 + addSize),
					(int)((float)pixel.second + bubbleHeight + arrowShadow));
			break;

		case POS_RIGHT_MID:
			rect.set((int)((float)pixel.first - shadowSize - rightArrow),
					(int)((float)pixel.second + arrowShadow),
					(int)((float)pixel.first + bubbleWidth - shadowSize - rightArrow + addSize),
					(int)((float)pixel.second + bubbleHeight + arrowShadow));
			break;
			
		case POS_MIDDLE:
			rect.set((int)((float)pixel.first - shadowSize - rightArrow),
					(int)((float)pixel.second - bubbleHeight + arrowShadow - flah_bottom),
					(int)((float)pixel.first + bubbleWidth - shadowSize - rightArrow + addSize),
					(int)((float)pixel.second + arrowShadow - flah_bottom));
			break;

		case POS_LEFT_MID:
			rect.set((int)((float)pixel.first - shadowSize - middleArrow - arrowDiameterMiddle/2),
					(int)((float)pixel.second - bubbleHeight + arrowShadow - flah_bottom),
					(int)((float)pixel.first + bubbleWidth - shadowSize - middleArrow - arrowDiameterMiddle/2 + addSize),
					(int)((float)pixel.second + arrowShadow - flah_bottom));
			break;
			
		case POS_LEFT:
			rect.set((int)((float)pixel.first - shadowSize - leftArrow - arrowDiameterNormal),
					(int)((float)pixel.second - bubbleHeight + arrowShadow - flah_bottom),
					(int)((float)pixel.first + bubbleWidth - shadowSize - leftArrow - arrowDiameterNormal + addSize),
					(int)((float)pixel.second + arrowShadow - flah_bottom));
			break;

		case POS_FAR:
		default:
			rect.set((int)((float)pixel.first - shadowSize - leftArrow - arrowDiameterNormal),
					(int)((float)pixel.second + arrowShadow),
					(int)((float)pixel.first + bubbleWidth - shadowSize - leftArrow - arrowDiameterNormal + addSize),
					(int)((float)pixel.second + bubbleHeight + arrowShadow));
			break;
		}

        return rect;
	}
	
	/**
	 * If the current position is blocked, walks posOrder and takes the first candidate that passes
	 * all five checks. If none passes, currentPos keeps its old value and bubbleRect is left at
	 * the last candidate tested.
	 */
	private void choosePosition(IntPair pixel, float addSize) {
		if(isPositionBlocked(pixel, addSize)) {
			Rect rect;
			for(int i=0; i<posOrder.length; i++) {
				rect = computeRect(posOrder[i], pixel, addSize);
                bubbleRect = rect;

				
				if(AppNavigator.getInstance().getCurrentStateId() == 3 && intersectsButton(rect)) {
					continue;
				}
				
				if(isLeftOfLimit(rect)) {
					continue;
				}
				
				if(isBeyondRight(rect)) {
					continue;
				}
				
				if(isAboveTop(rect)) {
					continue;
				}

    			if(isBelowBottom(rect)) {
    				continue;
    			}
    			
    			// The match is remembered so the next update tries it before the ranking.
    			currentPos = posOrder[i];
    			return;
			}
		}
	}
	
	/**
	 * Projects the record's map point to a screen pixel in place, then lifts it by the status bar
	 * height so y is measured below the status bar.
	 */
	public void placeAtPoint(LabelRecord record, IntPair pixel) {
		FixedPoint px = new FixedPoint();
		px.setX(record.extra.from.getX());
		px.setY(record.extra.from.getY());
		ModuleDraw.getInstance().requestPointPair(px, pixel);
        pixel.second -= ScreenInfo.getInstance().getStatusBarHeight();
	}
	
	/**
	 * Also reloads startPoint and goalPoint from the course info, which the next update needs for
	 * the ranking; pixel is then set to the goal shifted up by the status bar height.
	 */
	public void placeAtGoal(IntPair pixel) {
		FixedPoint px2 = new FixedPoint();
		MgrConfigCourseInfo.getInstance().GetStartPos(startPoint);
		MgrConfigCourseInfo.getInstance().GetGoalPos(goalPoint);
		px2.setX(goalPoint.extra.from.getX());
		px2.setY(goalPoint.extra.from.getY());
		ModuleDraw.getInstance().requestPointPair(px2, pixel);
        pixel.second -= ScreenInfo.getInstance().getStatusBarHeight();
	}
	
	/**
	 * The steps depend on each other in this order: the ranking must exist before choosing, and
	 * placement and background both use the currentPos that choosePosition leaves.
	 */
	public void update(RelativeLayout layout, IntPair pixel, float addSize) {
		buildPosOrder();
		choosePosition(pixel, addSize);
		placeLayout(currentPos, layout, pixel, addSize);
		setBubbleBackground(currentPos, layout);
	}

    /**
     * Weather codes accepted by setWeatherIcon; each named code except 0 maps to a day or night
     * drawable.
     */
    public static final int WEATHER_CODE_0 = 0;
    public static final int WEATHER_CODE_10 = 10;
    public static final int WEATHER_CODE_20 = 20;
    public static final int WEATHER_CODE_30 = 30;
    public static final int WEATHER_CODE_31 = 31;
    public static final int WEATHER_CODE_40 = 40;
    public static final int WEATHER_CODE_41 = 41;
    public static final int WEATHER_CODE_50 = 50;
    public static final int WEATHER_CODE_51 = 51;
    public static final int WEATHER_CODE_52 = 52;
    public static final int WEATHER_CODE_60 = 60;
    public static final int WEATHER_CODE_61 = 61;
    public static final int WEATHER_CODE_62 = 62;
    public static final int WEATHER_CODE_63 = 63;
    public static final int WEATHER_CODE_70 = 70;
    public static final int WEATHER_CODE_71 = 71;
    public static final int WEATHER_CODE_80 = 80;
    public static final int WEATHER_CODE_81 = 81;
    public static final int WEATHER_CODE_90 = 90;
    public static final int WEATHER_CODE_91 = 91;

    /**
     * Picks the day or night drawable for the code. Code 0 and codes not listed leave the
     * ImageView's current image unchanged.
     */
    public void setWeatherIcon(ImageView imageView, int weaCode) {
        // -1 asks for the current weather's wf value held by WeatherManager.
        if(weaCode == -1) {
            weaCode = WeatherManager.getInstance().weatherInfo.currWeather.wf;
        }

        // Night is chosen only when SeasonTimeChecker.isWithinSeasonHours returns 0; any other
        // return value picks the day icon.
        boolean isNight = ((SeasonTimeChecker.isWithinSeasonHours() == 0) ? true : false);

        switch (weaCode) {
        // Sets no image, so the view keeps what it showed before.
        case WEATHER_CODE_0:

            break;

        case WEATHER_CODE_10:
            if(isNight) {
            imageView.setImageResource(R.drawable.weather_icon_n_10);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_10);
            }
            break;
        case WEATHER_CODE_20:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_20);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_20);
            }
            break;
        case WEATHER_CODE_30:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_30);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_30);
            }
            break;
        // Code 31 shows the same drawables as code 41.
        case WEATHER_CODE_31:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_41);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_41);
            }
            break;
        case WEATHER_CODE_40:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_40);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_40);
            }
            break;
        case WEATHER_CODE_41:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_41);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_41);
            }
            break;
        case WEATHER_CODE_50:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_50);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_50);
            }
            break;
        case WEATHER_CODE_51:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_51);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_51);
            }
            break;
        case WEATHER_CODE_52:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_52);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_52);
            }
            break;
        case WEATHER_CODE_60:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_60);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_60);
            }
            break;
        case WEATHER_CODE_61:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_61);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_61);
            }
            break;
        case WEATHER_CODE_62:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_62);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_62);
            }
            break;
        case WEATHER_CODE_63:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_63);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_63);
            }
            break;
        case WEATHER_CODE_70:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_70);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_70);
            }
            break;
        case WEATHER_CODE_71:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_71);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_71);
            }
            break;
        case WEATHER_CODE_80:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_80);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_80);
            }
            break;
        case WEATHER_CODE_81:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_81);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_81);
            }
            break;
        case WEATHER_CODE_90:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_90);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_90);
            }
            break;
        case WEATHER_CODE_91:
            if(isNight) {
                imageView.setImageResource(R.drawable.weather_icon_n_91);
            } else {
                imageView.setImageResource(R.drawable.weather_icon_d_91);
            }
            break;
        // Unknown codes, including an unlisted wf value, change nothing.
        default:
            break;
        }
    }

}
