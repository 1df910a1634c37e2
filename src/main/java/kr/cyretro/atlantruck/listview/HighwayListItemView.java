/*
 * Binds one row of a highway route list: a guide point's symbol, name, distance and congestion
 * lines, plus fuel price and facility icons for service-area points, or hi-pass gate labels and a
 * rate line for toll gates. bindGuidePoint is the entry point. It reads route, fuel and language
 * state from the MgrConfig, OpiManager and AppState singletons and mutates the row's existing
 * views and their RelativeLayout rules in place, so anything a branch does not reset keeps its
 * value from an earlier bind. For toll gates it calls addHipassGates, which rebuilds gate-number
 * groups inside tgRateGroup while reusing child views. For fuel points with no location data it
 * starts requestLocInfo, and LocInfoLoader later fills RouteInfo.locInfo, updates the
 * truck-preferential image if the row still shows the same point, and stores the result in
 * LocInfoCache.
 */
package kr.cyretro.atlantruck.listview;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import gsondata.Opi;
import gsondata.Search_Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import network.ApiClientFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.GUIDEPOINTDATA;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.service.MapData;
import kr.cyretro.atlantruck.service.RouteHeader;
import kr.cyretro.atlantruck.service.RouteInfo;
import kr.cyretro.atlantruck.manager.HighwayLangDatabase;
import kr.cyretro.atlantruck.manager.LocInfoCache;
import kr.cyretro.atlantruck.manager.OpiDatabase;
import kr.cyretro.atlantruck.manager.OpiManager;
import kr.cyretro.atlantruck.manager.RouteTextFormatter;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.ViewUtils;
import kr.cyretro.atlantruck.obclass.ChapterViewBase;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.BooleanBox;
import kr.cyretro.atlantruck.utils.BitmapUtils;
import navigation.ScreenInfo;

/**
 * Holds references to one row's views. No field except the icon array and lastType is assigned in
 * this class, and bindGuidePoint dereferences most of them directly, so they must be set before it
 * runs. The row index it receives decides whether the row gets the fuller selected-row layout
 * (index 0).
 */
public class HighwayListItemView {
	// ====== 기본 뷰 멤버 ======
	TextView nameText, subNameText;					// 지점 이름 (메인 / 서브)
	TextView unitText, distanceText;				// 단위 (km/m), 거리 숫자
	ImageView trafficLine;							// 현재 지점 혼잡 라인
	ImageView nextTrafficLine;						// 다음 지점 혼잡 라인

	// ====== 아이콘 ======
	ImageView symbolIcon;							// 경로 지점 아이콘 (IC, JC, SA 등)
	/**
	 * bindGuidePoint fills these slots from index 0 upward. The selected-row reset loops over all
	 * nine without a null check, so every element must hold a view.
	 */
	ImageView[] facilityIcons = new ImageView[9];	// 편의시설 아이콘 배열 (최대 9개)

	// ====== 하이패스 ======
	ImageView noHipassIcon;							// 하이패스 미지원 아이콘

	// ====== 톨게이트 요금 ======
	LinearLayout tgRateGroup;						// 하이패스 게이트 그룹
	LinearLayout tgRateUnitLayout;					// 요금 표시 레이아웃
	TextView rateTitleText;
	TextView rateText, rateUnitText;				// 요금 숫자, 단위 텍스트

	// ====== 레이아웃 그룹 ======
	LinearLayout nameLayout;						// 지점 이름 그룹 (이름 + 거리/단위/신호)
	LinearLayout rateLayout;						// 톨게이트 요금 그룹

	// ====== 주유소 ======
	RelativeLayout stationLayout;					// 주유소 레이아웃
	LinearLayout fuelGroup;							// 주유소 연료 정보 그룹 (가격/유형)
	TextView fuelTypeText;							// 연료 유형 텍스트 (휘발유 등)
	TextView fuelPriceText;							// 연료 가격 텍스트
	ImageView truckPreferentialImage;				// 화물차 우대 이미지

	// ====== 휴게소 ======
	LinearLayout restLayout;						// 휴게소(휴식) 그룹
	TextView restTimeText;							// 다음 휴게소까지 거리 숫자 / 마지막 휴게소 문구
	TextView restRemainText;						// 다음 휴게소까지 거리 단위
	TextView restLabel;								// 휴게소 라벨
	LinearLayout facilityIconLayout;				// 휴게소/주유소 편의시설 레이아웃

	// ====== 기타 ======
	/** dim 배경 뷰 (시뮬레이션 alpha 0.25, 일반 0.45) */
	View dimView;

	/** 표시 타입 */
	int lastType = -1;

	/** 이름/거리/단위 텍스트 색상을 흰색으로 설정 */
	private void applyWhiteTextColor() {
		nameText.setTextColor(AtlanSmart.getColorRes(R.color.color_ffffff));
		distanceText.setTextColor(AtlanSmart.getColorRes(R.color.color_ffffff));
		unitText.setTextColor(AtlanSmart.getColorRes(R.color.color_ffffff));
	}

	/** roadId에 해당하는 편의시설 아이콘 리소스 ID 반환 (없으면 0) */
	private int getFacilityIcon(int roadId) {
		// Maps a facility code from RouteInfo.roadIds, or from a route's extra codes, to its icon.
		// Any unlisted code, for example 500 or 900, returns 0, and every caller skips a 0 result,
		// so an unknown code shows nothing. Codes 1601–1621 fold into four shared drawables.
		switch (roadId) {
			case 100:  return R.drawable.h_icon_restroom;
			case 200:  return R.drawable.h_icon_vending;
			case 300:  return R.drawable.h_icon_foodtruck;
			case 400:  return R.drawable.d_400;
			case 600:  return R.drawable.d_600;
			case 601:  return R.drawable.d_601;
			case 602:  return R.drawable.d_602;
			case 603:  return R.drawable.d_603;
			case 604:  return R.drawable.d_604;
			case 605:  return R.drawable.d_605;
			case 700:  return R.drawable.d_700;
			case 701:  return R.drawable.d_701;
			case 702:  return R.drawable.d_702;
			case 703:  return R.drawable.d_703;
			case 704:  return R.drawable.d_704;
			case 705:  return R.drawable.d_705;
			case 706:  return R.drawable.d_706;
			case 800:  return R.drawable.d_800;
			case 1000: return R.drawable.d_1000;
			case 1100: return R.drawable.d_1100;
			case 1200: return R.drawable.d_1200;
			case 1300: return R.drawable.d_1300;
			case 1400: return R.drawable.d_1400;
			case 1500: return R.drawable.d_1500;
			case 1601:
			case 1602:
			case 1603:
			case 1604:
			case 1605:
			case 1606: return R.drawable.d_2000;
			case 1607:
			case 1608:
			case 1609:
			case 1610:
			case 1611:
			case 1612:
			case 1613:
			case 1614:
			case 1617: return R.drawable.d_2100;
			case 1615:
			case 1616: return R.drawable.d_2400;
			case 1618:
			case 1619:
			case 1620:
			case 1621: return R.drawable.d_2300;
			default:   return 0;
		}
	}

	/** 현재 연료 유형에 해당하는 문자열 리소스 ID 반환 (없으면 0) */
	private int getFuelNameRes() {
		// Uses the fuel type of the current navi mode, the same value bindGuidePoint passes to
		// selectOpiPrice and tests in its icon filters, so the label matches the price beside it.
		// A fuel type other than 1, 2, 4 or 129 yields 0.
		switch (MgrConfig.getInstance().naviMode.getFuelTypeByModeType
				(MgrConfig.getInstance().naviMode.getCurrType())) {
			case 1:
				return R.string.gasoline_text;  // 휘발유
			case 2:
				return R.string.diesel_text;    // 경유
			case 4:
				return R.string.premium_gasoline_text;  // 고급휘발유
			case 129:
				return R.string.lpg_text;       // LPG
			default:
				return 0;
		}
	}

	/** 휴게소/주유소 이름에서 로컬 표기 추출 */
	private String formatServiceArea(String name) {
		// Keeps the text before the marker and drops the one character just before it, normally
		// the separating space. Example: in "Foo SA" the marker "SA" is at index 4, so
		// substring(0, 3) gives "Foo" and the result is "Service Area(Foo)". "SA" is tested first,
		// so a name holding both markers takes the Service Area form. Null, or a name with neither
		// marker, returns an empty string, and callers cache that empty string as the translation.
		if (name != null) {
			if (name.contains("SA")) {
				return "Service Area(" + name.substring(0, name.indexOf("SA") - 1) + ")";
			} else if (name.contains("Rest Area")) {
				return "Rest Area(" + name.substring(0, name.indexOf("Rest Area") - 1) + ")";
			}
		}
		return "";
	}

	/** 혼잡도 레벨별 색상 반환 */
	private int getCongestionColor(int time) {
		// Levels 1, 2 and 3 map to congestion1, congestion3 and congestion4. Every other value,
		// including 0 and negatives, gets congestion5.
		switch (time) {
			case 1:
				return AtlanSmart.getColorRes(R.color.congestion1);
			case 2:
				return AtlanSmart.getColorRes(R.color.congestion3);
			case 3:
				return AtlanSmart.getColorRes(R.color.congestion4);
			default:
				return AtlanSmart.getColorRes(R.color.congestion5);
		}
	}

	/** 혼잡도 레벨별 traffic 라인 drawable 반환 */
	@DrawableRes
	private int getTrafficLineDrawable(int time) {
		// Returns 0 outside levels 1–3. bindGuidePoint calls this only for levels 1–3 and uses a
		// colour for the rest.
		switch (time) {
			case 1:
				return R.drawable.h_traffic_line_green;   // 초록
			case 2:
				return R.drawable.h_traffic_line_yellow;  // 노랑
			case 3:
				return R.drawable.h_traffic_line_red;     // 빨강
			default:
				return 0;
		}
	}

	/** 아이콘 너비 계산 (index 0은 넓게) */
	private int getIconWidth(int index) {
		// The width depends on the row index the caller passes, not on the icon's position in the
		// row. Index 0 (the selected row) always gets dp26. Other rows get dp23_5 on a large
		// layout or a tablet, otherwise dp20_5. Slots showing code 1500 are widened separately by
		// the caller.
		Resources res = AtlanSmart.appContext.getResources();
		if(ScreenInfo.getInstance().isLargeLayout()) {
			if(index == 0) {
				return res.getDimensionPixelSize(R.dimen.dp26);
			} else {
				return res.getDimensionPixelSize(R.dimen.dp23_5);
			}
		} else {
			if(index == 0) {
				return res.getDimensionPixelSize(R.dimen.dp26);
			} else if(AppState.getInstance().isTablet) {
				return res.getDimensionPixelSize(R.dimen.dp23_5);
			} else {
				return res.getDimensionPixelSize(R.dimen.dp20_5);
			}
		}
	}

	/** 값 문자열 포맷 (태블릿이 아니고 10000 이상이면 마지막 글자 제거) */
	@NonNull
	private String formatDistance(int totalM) {
		// On phones, a value of 10000 or more loses the final character of the formatted text,
		// whatever that character is. Below 10000, or on a tablet, the formatted text is returned
		// unchanged. Used for the toll-rate number when the route's rate flag is set.
		String formatted = RouteTextFormatter.formatDistanceRounded(totalM);
		if(!AppState.getInstance().isTablet) {
			if(totalM >= 10000) {
				return formatted.substring(0, formatted.length() - 1);
			} else {
				return formatted;
			}
		} else {
			return formatted;
		}
	}

	/**
	 * 안내 지점 데이터를 뷰에 바인딩
	 * @param iSelectedIndex		현재 선택된 인덱스
	 * @param stGuidePointList		안내 지점
	 * @param nextGuidePointList	다음 안내 지점 (없으면 null)
	 */
	void bindGuidePoint(int iSelectedIndex, RouteInfo stGuidePointList, RouteInfo nextGuidePointList) throws ArrayIndexOutOfBoundsException {
		Resources res = AtlanSmart.appContext.getResources();
		MgrConfig config = MgrConfig.getInstance();
		// The row's RouteInfo is stored as the image's tag. A LocInfoLoader that finishes later
		// compares the tag by identity, so it changes the image only while this view still shows
		// the same point.
		truckPreferentialImage.setTag(stGuidePointList);

		// 현재 시뮬레이션 모드인지 확인 (엔진 상태 계산 기준)
		boolean bIsOnSimulation = ServerConfig.getEngineStatus() != 1;

		// Filled from the point's kind. Its m_nMappersId keys the OPI fuel lookup, and its
		// m_szCrossName supplies the displayed name further down.
		GUIDEPOINTDATA cData = new GUIDEPOINTDATA();
		config.GetDetailedDataOfGuidePoint(stGuidePointList.kind, cData);

		// 시뮬레이션 모드면 배경 dim 처리
		if(bIsOnSimulation) {
			dimView.setAlpha(0.25f);						// 시뮬레이션: alpha 0.25
		} else {
			dimView.setAlpha(0.45f);							// 일반: alpha 0.45
		}

		// 메인 지점 텍스트/숫자 색상 흰색 고정
		nameText.setTextColor(AtlanSmart.getColorRes(R.color.color_ffffff));
		if(subNameText != null) {
			subNameText.setTextColor(AtlanSmart.getColorRes(R.color.color_ffffff));
		}
		distanceText.setTextColor(AtlanSmart.getColorRes(R.color.color_ffffff));
		unitText.setTextColor(AtlanSmart.getColorRes(R.color.color_ffffff));

		// 지점 아이콘 & 배경
		switch( stGuidePointList.type ) {
			case 2: {										// IC
				symbolIcon.setBackgroundResource( R.drawable.h_ic_symbol );
				break;
			}
			case 4: {										// JC
				symbolIcon.setBackgroundResource( R.drawable.h_jc_symbol );
				break;
			}
			case 8: {										// 휴게소
				OpiManager opiManager = OpiManager.getInstance();
				OpiDatabase opiDatabase = opiManager.getOpiDatabase();
				boolean isMultPrice = false;

				symbolIcon.setBackgroundResource( R.drawable.h_service_a_symbol );
				// The distance to the next rest stop is shown only on the selected row (index 0)
				// and never in debug mode. roadCount holds that distance: above 0 it is split into
				// number and unit parts; 0 or less shows the last-rest text with the label and
				// unit hidden.
				if(iSelectedIndex == 0 && !ChapterViewBase.debugEnabled) {
					restTimeText.setVisibility(View.VISIBLE);
					if(stGuidePointList.roadCount > 0) {
						restLabel.setVisibility(View.VISIBLE);

						String[] parts = RouteTextFormatter.formatDistanceParts(stGuidePointList.roadCount);

						ViewUtils.setTextIfChanged(restTimeText, parts[0]);
						restRemainText.setText(parts[1]);
						restRemainText.setVisibility(View.VISIBLE);
					} else {
						ViewUtils.setTextResource(restTimeText, R.string.last_rest);
						restRemainText.setVisibility(View.GONE);
						restLabel.setVisibility(View.GONE);
					}
				} else {
					restLabel.setVisibility(View.GONE);
					restTimeText.setVisibility(View.GONE);
					restRemainText.setVisibility(View.GONE);
				}

				// Simulation dims the price text to 0.8 alpha; otherwise it is fully opaque.
				boolean useDimStyle = bIsOnSimulation;

				// 시뮬레이션 상태에 따라 유가 텍스트 투명도 설정
				if(useDimStyle) {
					fuelPriceText.setAlpha(0.8f);
				} else {
					fuelPriceText.setAlpha(1.0f);
				}

				// A fuel row needs three things: a ready OPI manager, a detail array for this
				// point's mappers id, and a price above 0. Each failing step hides fuelGroup and
				// leaves isMultPrice false, and that flag later drives both the icon limit and the
				// name layout.
				if( opiManager.isReady() ) {
					Opi.OPIDetail[] selectedOpiDetail =
							opiDatabase.selectOpi( cData.m_nMappersId );
					if( selectedOpiDetail != null ) {
						ViewUtils.setTextResource(fuelTypeText, getFuelNameRes());

						int mode = config.naviMode.getFuelTypeByModeType
								(config.naviMode.getCurrType());
						// The same fuel type picks the price from the detail array. The text is
						// set before the price check, so a price of 0 or less is written and then
						// hidden with fuelGroup.
						int price = opiDatabase.selectOpiPrice(selectedOpiDetail, mode);

						ViewUtils.setTextIfChanged(fuelPriceText, AppState.getInstance().formatPrice(price));
						
						// Location data is looked up at most once per point. RouteInfo.flags
						// doubles as the POI id and, once non-zero, is reused by later binds
						// instead of rescanning the details.
						if(stGuidePointList.locInfo == null) {
							if(stGuidePointList.flags == 0) {
								// Picks the first detail usable for the fuel type. Because &&
								// binds tighter than ||, this reads (mode 129 and gb non-empty) or
								// (any other mode and ob non-empty). That detail's pid becomes the
								// POI id.
								for(Opi.OPIDetail detail : selectedOpiDetail) {
									if(mode == 129
											&& !detail.gb.isEmpty() || mode != 129
											&& !detail.ob.isEmpty()) {
										stGuidePointList.flags = detail.pid;
										break;
									}
								}
							}

							if(stGuidePointList.flags != 0) {
								// A cache hit may be null, either because a request is still
								// pending or because it came back empty. Both cases hide the
								// truck-preferential image below.
								if(LocInfoCache.getInstance().contains(stGuidePointList.flags)) {
									stGuidePointList.locInfo = LocInfoCache.getInstance().get(stGuidePointList.flags);
								} else {
									// The null entry marks the id as requested before the network
									// call. Rows bound while the call is in flight then take the
									// cache branch and do not send a second request.
									LocInfoCache.getInstance().put(stGuidePointList.flags, null);

									requestLocInfo(stGuidePointList.flags,
											new LocInfoLoader(stGuidePointList, truckPreferentialImage));
								}
							}
						}

						if(stGuidePointList.locInfo != null) {
							truckPreferentialImage.setVisibility(stGuidePointList.locInfo.m_szTruckPreferential
									!= null && stGuidePointList.locInfo.m_szTruckPreferential.equals("Y")? View.VISIBLE: View.GONE);
						} else {
							truckPreferentialImage.setVisibility(View.GONE);
						}

						// isMultPrice ends true only when a positive price is actually shown.
						if(price > 0) {
							isMultPrice = true;
							fuelGroup.setVisibility(View.VISIBLE);
						} else {
							isMultPrice = false;
							fuelGroup.setVisibility(View.GONE);
						}
					} else {
						isMultPrice = false;
						fuelGroup.setVisibility(View.GONE);
					}
				} else {
					isMultPrice = false;
					fuelGroup.setVisibility(View.GONE);
				}

				boolean hasLimitHeightGate = false;

				// A 1500 code anywhere in the first linkCount roadIds turns on the height-limit
				// handling below. That handling hides the 1000–1200 icons and draws 1500 in a
				// wider slot.
				for(int i = 0; i < stGuidePointList.linkCount; i++) {
					if(stGuidePointList.roadIds[i] == 1500) {
						hasLimitHeightGate = true;
						break;
					}
				}

				// 선택 인덱스 0 / 그 외의 편의시설 표시 여부
				boolean isFacility = false;
				boolean isSubFacility = false;

				if( iSelectedIndex == 0 ) {
					if(stGuidePointList.linkCount > 0) {
						facilityIconLayout.setVisibility(View.VISIBLE);

						// Every slot is hidden and given the default background first, so icons
						// from an earlier bind of this row never show through.
						for(ImageView icon : facilityIcons) {
							icon.setVisibility(View.GONE);
							icon.setBackgroundResource(R.drawable.middle_info_bg);
						}

						// bgCount is the next free slot. It advances only when an icon is actually
						// drawn, so skipped codes leave no gaps.
						int count = stGuidePointList.linkCount;
						int bgCount = 0;

						// 유가 정보가 없고 전기차 모드가 아니면 최대 6개로 제한
						if(!isMultPrice && (config.naviMode.getCurrType() != NaviModeType.ELECTRIC)) {
							// Example: with 9 codes, no price and a non-electric mode, count
							// becomes 6. Only roadIds[0..5] are examined, however many of them are
							// later skipped.
							count = Math.min(stGuidePointList.linkCount, 6);
						}

						for(int j = 0; j < count; j++) {
							int iconRes = getFacilityIcon(stGuidePointList.roadIds[j]);

							if(iconRes != 0) {
								// 전기차 모드에서 주유소 관련 아이콘 숨김
								if(config.naviMode.getCurrType() == NaviModeType.ELECTRIC
										&& stGuidePointList.roadIds[j] >= 600
										&& stGuidePointList.roadIds[j] <= 800) {
									continue;
								}

								// 1601~1621 코드는 표시하지 않음
								if(stGuidePointList.roadIds[j] >= 1601 &&
										stGuidePointList.roadIds[j] <= 1621) {
									continue;
								}

								// With a 1500 code present, codes 1000–1200 are dropped, so only
								// the 1500 icon stands for the gates.
								if(hasLimitHeightGate && stGuidePointList.roadIds[j] >= 1000 &&
										stGuidePointList.roadIds[j] <= 1200) {
									continue;
								}

								// 연료 유형에 따라 해당 주유소 아이콘만 표시
								if(MgrConfig.getInstance().naviMode.getFuelTypeByModeType
										(MgrConfig.getInstance().naviMode.getCurrType())
										!= 129) {
									// With any fuel type other than 129, codes 700–705 are
									// dropped; with 129, codes 600–605 are dropped instead.
									if(stGuidePointList.roadIds[j] >= 700 &&
											stGuidePointList.roadIds[j] <= 705) {
										continue;
									}
								} else {
									if(stGuidePointList.roadIds[j] >= 600 &&
											stGuidePointList.roadIds[j] <= 605) {
										continue;
									}
								}

								// Code 1500 gets a wider dp55 slot and the alternate background.
								// Every other code gets the per-row width from getIconWidth.
								if(stGuidePointList.roadIds[j] == 1500) {
									facilityIcons[bgCount].getLayoutParams().width =
											(int) AtlanSmart.getDimensionRes(R.dimen.dp55);

									facilityIcons[bgCount].setBackgroundResource(R.drawable.middle_info_bg2);
								} else {
									facilityIcons[bgCount].getLayoutParams().width = getIconWidth(iSelectedIndex);

									facilityIcons[bgCount].setBackgroundResource(R.drawable.middle_info_bg);
								}

								// 1300 코드는 아이콘을 표시하지 않음
								if(stGuidePointList.roadIds[j] != 1300) {
									// For code 1300 the slot's width and background have already
									// been set, but bgCount does not advance, so the next drawn
									// code reuses and overwrites that slot.
									facilityIcons[bgCount].setImageResource(iconRes);

									facilityIcons[bgCount].setVisibility(View.VISIBLE);

									bgCount++;

									isFacility = true;
								}
							}
						}

						// If linkCount was above 0 but every code was skipped, the layout is
						// hidden again.
						if(!isFacility) {
							facilityIconLayout.setVisibility(View.GONE);
						}
					} else {
						facilityIconLayout.setVisibility(View.GONE);
					}
				} else {
					// Rows other than the selected one consider only codes 1500 and 1000–1200. As
					// in the selected row, a 1500 in the list suppresses the 1000–1200 codes, so
					// such a row shows only 1500 icons.
					if(stGuidePointList.linkCount > 0) {
						facilityIconLayout.setVisibility(View.VISIBLE);

						for( int i=0; i<facilityIcons.length; i++ ) {
							if( facilityIcons[i] != null ) {
								facilityIcons[i].setVisibility( View.GONE );
							}
						}

						// count is the next free slot and advances only when an icon is drawn.
						int count = 0;

						for(int j = 0; j < stGuidePointList.linkCount; j++) {
							if(stGuidePointList.roadIds[j] == 1500 ||
									(stGuidePointList.roadIds[j] >= 1000 &&
											stGuidePointList.roadIds[j] <= 1200)) {
								int iconRes = getFacilityIcon(stGuidePointList.roadIds[j]);

								if(iconRes != 0) {
									// 높이 제한 게이트가 있을 때 다른 하이패스 게이트 아이콘 숨김
									if(hasLimitHeightGate && stGuidePointList.roadIds[j] >= 1000 &&
											stGuidePointList.roadIds[j] <= 1200) {
										continue;
									}

									if(MgrConfig.getInstance().naviMode.getFuelTypeByModeType
											(MgrConfig.getInstance().naviMode.getCurrType())
											!= 129) {
										if(stGuidePointList.roadIds[j] >= 700 &&
												stGuidePointList.roadIds[j] <= 705) {
											continue;
										}
									}

									if(stGuidePointList.roadIds[j] >= 600 &&
											stGuidePointList.roadIds[j] <= 605) {
										continue;
									}

									// Code 1500 gets dp52 here, against dp55 in the selected row.
									if(stGuidePointList.roadIds[j] == 1500) {
										facilityIcons[count].getLayoutParams().width =
												res.getDimensionPixelSize(R.dimen.dp52);

										facilityIcons[count].setBackgroundResource(R.drawable.middle_info_bg2);
									} else {
										facilityIcons[count].getLayoutParams().width = getIconWidth(iSelectedIndex);
										facilityIcons[count].setBackgroundResource(R.drawable.middle_info_bg);
									}

									facilityIcons[count].setImageResource(iconRes);

									facilityIcons[count].setVisibility( View.VISIBLE );

									isSubFacility = true;

									count++;
								}
							}
						}

						if( !isSubFacility ) {
							facilityIconLayout.setVisibility( View.GONE );
						}
					} else {
						facilityIconLayout.setVisibility( View.GONE );
					}
				}

				// Picks which name view shows and re-anchors the side groups from the two results
				// above. With no price and no facilities, the sub name is centred vertically and
				// ends at the rest group. On the selected row, no price puts the facilities below
				// the second title, and no facilities puts the station group there; otherwise the
				// main name shows. INVISIBLE, unlike GONE, keeps the hidden name's space in the
				// layout.
				if(!isMultPrice && !isFacility) {
					nameText.setVisibility(View.INVISIBLE);
					subNameText.setVisibility(View.VISIBLE);

					// addRule only adds or replaces the rule for its verb. Rules set by earlier
					// binds on these params stay in place until a branch replaces or removes them.
					RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) subNameText.getLayoutParams();
					param.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

					subNameText.setLayoutParams(param);

					if(restLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) restLayout.getLayoutParams();
						p.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_title2);
						restLayout.setLayoutParams(p);
					}

					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subNameText.getLayoutParams();
					params.removeRule(RelativeLayout.START_OF);                           // 끊기
					params.addRule(RelativeLayout.START_OF, R.id.highway_list_rest_group); // 새 기준 지정
					subNameText.setLayoutParams(params);
				} else if(iSelectedIndex == 0 && !isMultPrice) {
					nameText.setVisibility(View.INVISIBLE);
					subNameText.setVisibility(View.VISIBLE);

					if(facilityIconLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) facilityIconLayout.getLayoutParams();
						p.addRule(RelativeLayout.BELOW, R.id.highway_list_title2);
						facilityIconLayout.setLayoutParams(p);
					}

					if(restLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) restLayout.getLayoutParams();
						p.addRule(RelativeLayout.ALIGN_TOP, R.id.obhighway_list_rest_img_root);
						restLayout.setLayoutParams(p);
					}
				} else if(iSelectedIndex == 0 && !isFacility) {
					nameText.setVisibility(View.INVISIBLE);
					subNameText.setVisibility(View.VISIBLE);

					if(stationLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) stationLayout.getLayoutParams();
						p.addRule(RelativeLayout.BELOW, R.id.highway_list_title2);
						stationLayout.setLayoutParams(p);
					}

					if(restLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) restLayout.getLayoutParams();
						p.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_station_group);
						restLayout.setLayoutParams(p);
					}
				} else {
					nameText.setVisibility(View.VISIBLE);
					subNameText.setVisibility(View.INVISIBLE);

					if(iSelectedIndex == 0) {
						if(facilityIconLayout != null) {
							RelativeLayout.LayoutParams p =
									(RelativeLayout.LayoutParams) facilityIconLayout.getLayoutParams();
							p.addRule(RelativeLayout.BELOW, R.id.highway_list_station_group);
							facilityIconLayout.setLayoutParams(p);
						}

						if(restLayout != null) {
							RelativeLayout.LayoutParams p =
									(RelativeLayout.LayoutParams) restLayout.getLayoutParams();
							p.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_station_group);
							restLayout.setLayoutParams(p);
						}
					}
				}

				// Because && binds tighter than ||, this branch runs in two cases: the selected
				// row when debug is on or either price or facilities are missing, or any other row
				// without gate icons. Otherwise nameLayout is simply aligned with the first title.
				if(iSelectedIndex == 0 && (ChapterViewBase.debugEnabled || !isMultPrice || !isFacility)
						|| iSelectedIndex != 0 && !isSubFacility) {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameLayout.getLayoutParams();

					if(iSelectedIndex == 0 && !isMultPrice && isFacility) {
						params.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_title2);
						params.removeRule(RelativeLayout.CENTER_VERTICAL);
					} else if(iSelectedIndex == 0 && restTimeText.getVisibility() == View.VISIBLE) {
						params.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_title);
						params.removeRule(RelativeLayout.CENTER_VERTICAL);
					} else if(iSelectedIndex == 0 && ChapterViewBase.debugEnabled && isMultPrice && isFacility) {
						params.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_station_group);
						params.removeRule(RelativeLayout.CENTER_VERTICAL);
					} else {
						params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
						params.removeRule(RelativeLayout.ALIGN_TOP);
					}

					params.topMargin = 0;
					nameLayout.setLayoutParams(params);
				} else {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameLayout.getLayoutParams();
					params.removeRule(RelativeLayout.CENTER_VERTICAL);
					params.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_title);
					params.topMargin = 0;
					nameLayout.setLayoutParams(params);
				}

				break;
			}
			case 64: {										// 경유지
				symbolIcon.setBackgroundResource( R.drawable.route_list_waypoint );
				break;
			}
			case 4194304: {									// 목적지
				symbolIcon.setBackgroundResource( R.drawable.route_list_goal );
				break;
			}
			case 8388608: {									// 휴게소 경유 지점
				// Follows the service-area case for the price row and the location lookup. It
				// never shows the rest-distance texts, and it takes facility codes from the
				// route's extra data instead of roadIds.
				OpiManager opiManager = OpiManager.getInstance();
				OpiDatabase opiDatabase = opiManager.getOpiDatabase();

				symbolIcon.setBackgroundResource( R.drawable.h_rest_symbol );

				restLabel.setVisibility(View.GONE);
				restTimeText.setVisibility(View.GONE);
				restRemainText.setVisibility(View.GONE);
				boolean isMultPrice = false;

				boolean useDimStyle = bIsOnSimulation;
				if(useDimStyle) {
					fuelPriceText.setAlpha(0.8f);
				} else {
					fuelPriceText.setAlpha(1.0f);
				}

				if( opiManager.isReady() ) {
					Opi.OPIDetail[] selectedOpiDetail =
							opiDatabase.selectOpi( cData.m_nMappersId );
					if(selectedOpiDetail != null) {
						ViewUtils.setTextResource(fuelTypeText, getFuelNameRes());

						int mode = config.naviMode.getFuelTypeByModeType
								(config.naviMode.getCurrType());
						int price = opiDatabase.selectOpiPrice(selectedOpiDetail, mode);

						ViewUtils.setTextIfChanged(fuelPriceText, AppState.getInstance().formatPrice(price));

						if(stGuidePointList.locInfo == null) {
							if(stGuidePointList.flags == 0) {
								for(Opi.OPIDetail detail : selectedOpiDetail) {
									if(mode == 129
											&& !detail.gb.isEmpty() || mode != 129
											&& !detail.ob.isEmpty()) {
										stGuidePointList.flags = detail.pid;
										break;
									}
								}
							}

							if(stGuidePointList.flags != 0) {
								if(LocInfoCache.getInstance().contains(stGuidePointList.flags)) {
									stGuidePointList.locInfo = LocInfoCache.getInstance().get(stGuidePointList.flags);
								} else {
									LocInfoCache.getInstance().put(stGuidePointList.flags, null);

									requestLocInfo(stGuidePointList.flags,
											new LocInfoLoader(stGuidePointList, truckPreferentialImage));
								}
							}
						}

						if(stGuidePointList.locInfo != null) {
							truckPreferentialImage.setVisibility(stGuidePointList.locInfo.m_szTruckPreferential
									!= null && stGuidePointList.locInfo.m_szTruckPreferential.equals("Y")? View.VISIBLE: View.GONE);
						} else {
							truckPreferentialImage.setVisibility(View.GONE);
						}

						if(price > 0) {
							isMultPrice = true;
							fuelGroup.setVisibility(View.VISIBLE);
						} else {
							isMultPrice = false;
							fuelGroup.setVisibility(View.GONE);
						}
					} else {
						isMultPrice = false;
						fuelGroup.setVisibility(View.GONE);
					}
				} else {
					isMultPrice = false;
					fuelGroup.setVisibility(View.GONE);
				}

				// Facility codes come from routes[kind].extra of the shared route data; count
				// gives how many of them are valid.
				int iCount = config.m_stRGServiceData.routes[stGuidePointList.kind].extra.count;

				// 선택 인덱스 0 / 그 외의 편의시설 표시 여부
				boolean isFacility = false;
				boolean isSubFacility = false;

				if(iCount > 0) {
					facilityIconLayout.setVisibility(View.VISIBLE);

					for( int i=0; i<facilityIcons.length; i++ ) {
						if( facilityIcons[i] != null ) {
							facilityIcons[i].setVisibility( View.GONE );
						}
					}

					int count = 0;

					// There is no electric-mode, height-gate or 16xx filtering here. Only the
					// fuel-type ranges and codes without an icon are skipped.
					for(int i = 0; i < iCount; i++) {
						int roadId = config.m_stRGServiceData.routes
								[stGuidePointList.kind].extra.codes[i];

						// 연료 유형에 해당 아이콘만 표시
						if(MgrConfig.getInstance().naviMode.getFuelTypeByModeType
								(MgrConfig.getInstance().naviMode.getCurrType())
								!= 129) {
							if(roadId >= 700 && roadId <= 705) {
								continue;
							}
						} else {
							if(roadId >= 600 && roadId <= 605) {
								continue;
							}
						}

						int iconRes = getFacilityIcon(roadId);

						if(iconRes != 0) {
							facilityIcons[count].getLayoutParams().width = getIconWidth(iSelectedIndex);
							facilityIcons[count].setBackgroundResource(R.drawable.middle_info_bg);

							facilityIcons[count].setImageResource(iconRes);

							facilityIcons[count].setVisibility( View.VISIBLE );

							if(iSelectedIndex == 0) {
								isFacility = true;
							} else {
								isSubFacility = true;
							}

							count++;
						}

						// For non-selected rows the loop breaks after handling index 2. The break
						// sits after the fuel-type continue, so it is reached only when the code
						// at index 2 passes that filter. Example: codes {700, 100, 200, 300} with
						// a non-129 fuel type skip 700, draw 100 and 200, then stop.
						if(iSelectedIndex != 0 && i == 2) {
							break;
						}
					}

					if((iSelectedIndex == 0 && !isFacility) || iSelectedIndex != 0 && !isSubFacility) {
						facilityIconLayout.setVisibility(View.GONE);
					}
				} else {
					facilityIconLayout.setVisibility(View.GONE);
				}

				// Same name-layout choice as the service-area case. Here isFacility can be set
				// only on the selected row and isSubFacility only on other rows.
				if(!isMultPrice && !isFacility) {
					nameText.setVisibility(View.INVISIBLE);
					subNameText.setVisibility(View.VISIBLE);

					RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) subNameText.getLayoutParams();
					param.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

					subNameText.setLayoutParams(param);

					if(restLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) restLayout.getLayoutParams();
						p.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_title2);
						restLayout.setLayoutParams(p);
					}

					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subNameText.getLayoutParams();
					params.removeRule(RelativeLayout.START_OF);                           // 끊기
					params.addRule(RelativeLayout.START_OF, R.id.highway_list_rest_group); // 새 기준 지정
					subNameText.setLayoutParams(params);
				} else if(iSelectedIndex == 0 && !isMultPrice) {
					nameText.setVisibility(View.INVISIBLE);
					subNameText.setVisibility(View.VISIBLE);

					if(facilityIconLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) facilityIconLayout.getLayoutParams();
						p.addRule(RelativeLayout.BELOW, R.id.highway_list_title2);
						facilityIconLayout.setLayoutParams(p);
					}

					if(restLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) restLayout.getLayoutParams();
						p.addRule(RelativeLayout.ALIGN_TOP, R.id.obhighway_list_rest_img_root);
						restLayout.setLayoutParams(p);
					}
				} else if(iSelectedIndex == 0 && !isFacility) {
					nameText.setVisibility(View.INVISIBLE);
					subNameText.setVisibility(View.VISIBLE);

					if(stationLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) stationLayout.getLayoutParams();
						p.addRule(RelativeLayout.BELOW, R.id.highway_list_title2);
						stationLayout.setLayoutParams(p);
					}

					if(restLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) restLayout.getLayoutParams();
						p.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_station_group);
						restLayout.setLayoutParams(p);
					}
				} else {
					nameText.setVisibility(View.VISIBLE);
					subNameText.setVisibility(View.INVISIBLE);

					if(iSelectedIndex == 0) {
						if(facilityIconLayout != null) {
							RelativeLayout.LayoutParams p =
									(RelativeLayout.LayoutParams) facilityIconLayout.getLayoutParams();
							p.addRule(RelativeLayout.BELOW, R.id.highway_list_station_group);
							facilityIconLayout.setLayoutParams(p);
						}

						if(restLayout != null) {
							RelativeLayout.LayoutParams p =
									(RelativeLayout.LayoutParams) restLayout.getLayoutParams();
							p.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_station_group);
							restLayout.setLayoutParams(p);
						}
					}
				}

				if(iSelectedIndex == 0 && (ChapterViewBase.debugEnabled || !isMultPrice || !isFacility)
						|| iSelectedIndex != 0 && !isSubFacility) {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameLayout.getLayoutParams();

					if(iSelectedIndex == 0 && !isMultPrice && isFacility) {
						params.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_title2);
						params.removeRule(RelativeLayout.CENTER_VERTICAL);
					} else  if(iSelectedIndex == 0 && restTimeText.getVisibility() == View.VISIBLE) {
						params.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_title);
						params.removeRule(RelativeLayout.CENTER_VERTICAL);
					} else if(iSelectedIndex == 0 && ChapterViewBase.debugEnabled && isMultPrice && isFacility) {
						params.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_station_group);
						params.removeRule(RelativeLayout.CENTER_VERTICAL);
					} else {
						params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
						params.removeRule(RelativeLayout.ALIGN_TOP);
					}

					params.topMargin = 0;
					nameLayout.setLayoutParams(params);
				} else {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameLayout.getLayoutParams();
					params.removeRule(RelativeLayout.CENTER_VERTICAL);
					params.addRule(RelativeLayout.ALIGN_TOP, R.id.highway_list_title);
					params.topMargin = 0;
					nameLayout.setLayoutParams(params);
				}
				break;
			}
			case 16: {										// 톨게이트
				// Toll gate. The selected row rebuilds the gate-number groups, and every row shows
				// a rate line whose number is the route header's pointCount.
				symbolIcon.setBackgroundResource(R.drawable.h_tg_symbol);

				MapData data = config.m_stRGServiceData;
				RouteHeader routes = data.routes[stGuidePointList.kind];

				int iDistance = routes.pointCount;
				boolean isRouteTGRate =
						data.header.tollRateFlags[routes.type] == 1;

				if(iSelectedIndex == 0) {
					// Gate groups are drawn only for the selected row, and only when at least one
					// of the three gate lists is non-empty. Other rows leave tgRateGroup as it
					// was.
					if(stGuidePointList.nodeCount > 0 || stGuidePointList.pointCount > 0 || stGuidePointList.codeCount > 0) {
						addHipassGates(tgRateGroup, stGuidePointList);

						ViewUtils.setViewVisibility(tgRateGroup, View.VISIBLE);
					} else {
						ViewUtils.setViewVisibility(tgRateGroup, View.GONE);
					}
				}

				rateLayout.setVisibility(View.VISIBLE);

				boolean hasRate = false;

				// With the toll-rate flag, the unit is shown and hasRate is set even when the
				// count is 0 and the number is blank. Without the flag, a zero count hides the
				// whole rate layout and leaves hasRate false.
				if(isRouteTGRate) {
					if(iDistance > 0) {
						ViewUtils.setTextIfChanged(rateText, formatDistance(iDistance));

						tgRateUnitLayout.setVisibility(View.VISIBLE);
					} else {
						ViewUtils.setTextIfChanged(rateText, "");

						tgRateUnitLayout.setVisibility(View.GONE);
					}

					rateUnitText.setVisibility(View.VISIBLE);
					hasRate = true;
				} else {
					if(iDistance > 0) {
						ViewUtils.setTextIfChanged(rateText,
								RouteTextFormatter.formatDistanceRounded(iDistance));

						tgRateUnitLayout.setVisibility(View.VISIBLE);

						hasRate = true;
					} else {
						ViewUtils.setTextIfChanged(rateText, "");

						tgRateUnitLayout.setVisibility(View.GONE);

						rateLayout.setVisibility(View.GONE);

						hasRate = false;
					}

					rateUnitText.setVisibility(View.GONE);
				}

				// With no rate, the sub name is shown. On the selected row, the name group is also
				// bottom-aligned to the second title with a fixed dp23_5 height.
				if(!hasRate) {
					nameText.setVisibility(View.INVISIBLE);
					subNameText.setVisibility(View.VISIBLE);

					if(iSelectedIndex == 0) {
						if(nameLayout != null) {
							RelativeLayout.LayoutParams p =
									(RelativeLayout.LayoutParams) nameLayout.getLayoutParams();
							p.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.highway_list_title2);
							p.height = (int) AtlanSmart.getDimensionRes(R.dimen.dp23_5);
							nameLayout.setLayoutParams(p);
						}

						if(tgRateGroup != null) {
							RelativeLayout.LayoutParams p =
									(RelativeLayout.LayoutParams) tgRateGroup.getLayoutParams();
							p.addRule(RelativeLayout.BELOW, R.id.highway_list_title2);
							tgRateGroup.setLayoutParams(p);
						}
					}
				} else if((iSelectedIndex == 0 && stGuidePointList.nodeCount <= 0 && stGuidePointList.pointCount <= 0
						&& stGuidePointList.codeCount <= 0)) {
					// Reached for a selected row that has a rate but no gate numbers.
					nameText.setVisibility(View.INVISIBLE);
					subNameText.setVisibility(View.VISIBLE);

					if(nameLayout != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) nameLayout.getLayoutParams();
						// An anchor of 0 clears any ALIGN_BOTTOM rule that the no-rate branch set
						// in an earlier bind, before the name group is centred.
						p.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
						p.height = (int) AtlanSmart.getDimensionRes(R.dimen.dp23_5);

						p.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
						nameLayout.setLayoutParams(p);
					}

					if(tgRateGroup != null) {
						RelativeLayout.LayoutParams p =
								(RelativeLayout.LayoutParams) rateLayout.getLayoutParams();
						p.addRule(RelativeLayout.BELOW, R.id.highway_list_title2);
						rateLayout.setLayoutParams(p);
					}
				} else {
					nameText.setVisibility(View.VISIBLE);
					subNameText.setVisibility(View.INVISIBLE);

					if(iSelectedIndex == 0) {
						if(tgRateGroup != null) {
							RelativeLayout.LayoutParams p =
									(RelativeLayout.LayoutParams) tgRateGroup.getLayoutParams();
							// With both a rate and gate numbers, the gate group sits below the
							// rate group.
							p.addRule(RelativeLayout.BELOW, R.id.highway_list_tg_rate_group);
							tgRateGroup.setLayoutParams(p);
						}
					}
				}

				break;
			}

			default: {

				break;
			}
		}

		// The name code below reads routes[kind]. A kind past the end of the route array returns
		// here and leaves the name, distance and traffic lines from the previous bind.
		int iRouteIndex = stGuidePointList.kind;

		if( iRouteIndex >= config.m_stRGServiceData.routes.length ) {
			return;
		}

		// 지점 이름 (기존 텍스트로 설정)
		if( stGuidePointList.type == 4194304 ) {
			// The destination shows the searched item's POI name instead of route data.
			nameText.setText( MgrConfigCourseInfo.getInstance().m_kSearchItem.poiName );
		} else {
			String szMapperName = config.m_stRGServiceData.routes[ iRouteIndex ].name;
			// The fields are blanked only when both the route's mapper name and the crossing name
			// are empty. Otherwise the crossing name drives every case below, even if only the
			// mapper name is non-empty.
			if( (szMapperName == null || szMapperName.length() == 0) && cData.m_szCrossName.isEmpty() ) {
				nameText.setText( "" );

				if(subNameText != null) {
					subNameText.setText("");
				}
			} else {
				// JC / IC / SA / 등 텍스트 처리
				if(stGuidePointList.type == 8) {
					// For any language other than 0, the translated name is cached in
					// AppState.translatedNames under the point's kind, so later binds skip the
					// database. Language 0 appends the SA string resource to the raw crossing
					// name.
					if( MgrConfig.getInstance().getLanguage() != 0) {
						HighwayLangDatabase langDB =
								HighwayLangDatabase.getInstance();

						if(AppState.getInstance().translatedNames != null &&
								AppState.getInstance().translatedNames.size() > 0 &&
								AppState.getInstance().translatedNames.containsKey(stGuidePointList.kind)) {
							ViewUtils.setTextIfChanged(nameText,
									AppState.getInstance().translatedNames.get(stGuidePointList.kind));

							if(subNameText != null) {
								ViewUtils.setTextIfChanged(subNameText,
										AppState.getInstance().translatedNames.get(stGuidePointList.kind));
							}
						} else {
							// The trimmed crossing name plus a fixed rest-area suffix is looked
							// up, then formatServiceArea reshapes the result. If the translation
							// holds neither SA nor Rest Area, an empty string is shown and cached.
							String translated = formatServiceArea
									(langDB.getTranslation(cData.
											m_szCrossName.trim() + "휴게소"));

							ViewUtils.setTextIfChanged(nameText, translated);

							AppState.getInstance().translatedNames.put(stGuidePointList.kind, translated);

							if(subNameText != null) {
								ViewUtils.setTextIfChanged(subNameText, translated);
							}
						}
					} else {
						ViewUtils.setTextIfChanged(nameText,
								cData.m_szCrossName + res.getString(R.string.GUIDEDATATYPE_SA));

						if(subNameText != null) {
							ViewUtils.setTextIfChanged(subNameText,
									cData.m_szCrossName + res.getString(R.string.GUIDEDATATYPE_SA));
						}
					}
				} else {
					if(stGuidePointList.type == 8388608) {
						String nameStr = cData.m_szCrossName;

						String szRestDestName = nameStr.trim();
						if( MgrConfig.getInstance().getLanguage() != 0) {
							HighwayLangDatabase langDB =
									HighwayLangDatabase.getInstance();
							if(AppState.getInstance().translatedNames != null &&
									AppState.getInstance().translatedNames.size() > 0 &&
									AppState.getInstance().translatedNames.
											containsKey(stGuidePointList.kind)) {
								// A cached empty translation falls back to the trimmed crossing
								// name for the main text, while the sub name still receives the
								// empty cached value.
								if(AppState.getInstance().translatedNames.
										get(stGuidePointList.kind).length() > 0) {
									ViewUtils.setTextIfChanged(nameText,
											AppState.getInstance().translatedNames.get(stGuidePointList.kind));
								} else {
									ViewUtils.setTextIfChanged(nameText, szRestDestName);
								}

								if(subNameText != null) {
									ViewUtils.setTextIfChanged(subNameText,
											AppState.getInstance().translatedNames.get(stGuidePointList.kind));
								}
							} else {
								String translated = formatServiceArea
										(langDB.getTranslation(szRestDestName));
								// Same fallback for a fresh lookup: an empty result shows the
								// trimmed name, yet the empty string is cached and given to the
								// sub name.
								ViewUtils.setTextIfChanged(nameText, translated.length() > 0 ? translated : szRestDestName);

								AppState.getInstance().translatedNames.put(stGuidePointList.kind, translated);

								if(subNameText != null) {
									ViewUtils.setTextIfChanged(subNameText, translated);
								}
							}
						} else {
							ViewUtils.setTextIfChanged(nameText, szRestDestName);

							if(subNameText != null) {
								ViewUtils.setTextIfChanged(subNameText, szRestDestName);
							}
						}
					} else {
						String nameStr = cData.m_szCrossName;

						String szRestDestName = nameStr.trim();
						boolean isJoinIcJc = false;

						// JCIC 또는 ICJC 포함 시 끝 4글자 제거
						do {
							// Each do/while(false) block uses break as an early exit. A name
							// holding JCIC or ICJC loses its last four characters and is marked,
							// so the suffix step below is skipped. Example: "AbcJCIC" becomes
							// "Abc". The cut is taken from the end, wherever the marker sits.
							if (szRestDestName == null ||
									!szRestDestName.contains("JCIC") && !szRestDestName.contains("ICJC"))
								break;
							isJoinIcJc = true;
							try {
								szRestDestName = szRestDestName.substring(0,
										szRestDestName.length() - 4);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} while (false);

						// IC/JC/TG 등 접미사 포함 시 제거 및 언어 처리
						do {
							// The suffix step runs when the name contains IC, JC or TG, or when
							// the point type is 2, 4 or 16. It is skipped after a JCIC or ICJC
							// cut.
							if(isJoinIcJc || szRestDestName == null ||
									!szRestDestName.contains("IC") && !szRestDestName.contains("JC") &&
											!szRestDestName.contains("TG") && !szRestDestName.contains("JCTG") &&
											stGuidePointList.type != 2 &&
											stGuidePointList.type != 4 &&
											stGuidePointList.type != 16)
								break;

							// Translation, cached per kind, happens before the suffix is stripped,
							// so the strip works on the translated text.
							if(MgrConfig.getInstance().getLanguage() != 0) {
								HighwayLangDatabase langDB =
										HighwayLangDatabase.getInstance();

								if(AppState.getInstance().translatedNames != null &&
										AppState.getInstance().translatedNames.size() > 0 &&
										AppState.getInstance().translatedNames.
												containsKey(stGuidePointList.kind)) {
									szRestDestName =
											AppState.getInstance().translatedNames.get(stGuidePointList.kind);
								} else {
									szRestDestName =
											langDB.getTranslation(szRestDestName);

									AppState.getInstance().translatedNames.put(stGuidePointList.kind,
											szRestDestName);
								}
							}

							try {
								// JCTG removes four trailing characters; any of IC, JC or TG
								// removes two. Example: "AbcIC" becomes "Abc". A type 2, 4 or 16
								// name that holds none of these tokens reaches this point but
								// keeps its text.
								if(szRestDestName.contains("JCTG")) {
									szRestDestName = szRestDestName.substring(0,
											szRestDestName.length() - 4);
								} else if(szRestDestName.contains("IC") ||
										szRestDestName.contains("JC") ||
										szRestDestName.contains("TG")) {
									szRestDestName = szRestDestName.substring(0,
											szRestDestName.length() - 2);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} while (false);

						ViewUtils.setTextIfChanged(nameText, szRestDestName);

						if(subNameText != null) {
							ViewUtils.setTextIfChanged(subNameText, szRestDestName);
						}
					}
				}
			}
		}

		// The distance is first passed through roundUpTo10m. formatDistanceValue then sets
		// isKMetter.value, which selects the km or m unit string.
		BooleanBox isKMetter = new BooleanBox();

		int dist = RouteTextFormatter.roundUpTo10m
				(stGuidePointList.distance);

		String distance = RouteTextFormatter.formatDistanceValue
				(dist, isKMetter);

		if(isKMetter.value) {
			unitText.setText(res.getString(R.string.unit_km));
		} else {
			unitText.setText(res.getString(R.string.unit_m));
		}

		distanceText.setText(distance);

		applyWhiteTextColor();

		BitmapUtils.recycleImageView(nextTrafficLine);
		BitmapUtils.recycleImageView(trafficLine);

		// Levels 1–3 use a line drawable, and on the selected row the line is raised above its
		// siblings. Any other level paints the congestion5 colour.
		if(stGuidePointList.time >= 1 && stGuidePointList.time <= 3) {
			trafficLine.setBackgroundResource(getTrafficLineDrawable(stGuidePointList.time));

			if(iSelectedIndex == 0) {
				trafficLine.bringToFront();
			}
		} else {
			trafficLine.setBackgroundColor(getCongestionColor(stGuidePointList.time));
		}

		// If there is no next point, or its type is 0, the next line's background is cleared.
		if (nextGuidePointList != null && nextGuidePointList.type != 0) {
			if(nextGuidePointList.time >= 1 && nextGuidePointList.time <= 3) {
				nextTrafficLine.setBackgroundResource(getTrafficLineDrawable(nextGuidePointList.time));
			} else {
				nextTrafficLine.setBackgroundColor(getCongestionColor(nextGuidePointList.time));
			}

		} else {
			nextTrafficLine.setBackgroundResource(0);
		}
	}

	/**
	 * Rebuilds the hi-pass gate labels inside objParent from three lists: linkA (nodeCount
	 * entries, hipass_gate_bg), linkB (pointCount, hipass_truck_gate_bg) and codes (codeCount,
	 * h_gate_bg). All numbers are merged and sorted, and consecutive numbers within one list join
	 * into a "first~last" label. A dot image goes between groups wherever a list skips a number.
	 * Child 0 of objParent is never touched; groups and dots are written from index 1, children of
	 * the right class are reused, and leftovers are removed at the end.
	 */
	public void addHipassGates(LinearLayout objParent, RouteInfo stGuidePoint) {
		Resources res = AtlanSmart.appContext.getResources();

		AppState appState = AppState.getInstance();

		List<Integer> gateNumbers = new ArrayList<Integer>();
		List<Boolean> dotAfterGate = new ArrayList<Boolean>();
		// iExt ends as the largest gate number across all three lists, or -1 when all are empty.
		int iExt = -1;

		// The no-hipass icon shows whenever the codes list is empty, whatever the other two lists
		// hold.
		if(stGuidePoint.codeCount > 0) {
			noHipassIcon.setVisibility(View.GONE);
		} else {
			noHipassIcon.setVisibility(View.VISIBLE);
		}

		for(int i = 0; i < stGuidePoint.nodeCount; i++) {
			gateNumbers.add(stGuidePoint.linkA[i]);
			iExt = Math.max(iExt, stGuidePoint.linkA[i]);
		}

		for(int i = 0; i < stGuidePoint.pointCount; i++) {
			gateNumbers.add(stGuidePoint.linkB[i]);
			iExt = Math.max(iExt, stGuidePoint.linkB[i]);
		}

		for(int i = 0; i < stGuidePoint.codeCount; i++) {
			gateNumbers.add(stGuidePoint.codes[i]);
			iExt = Math.max(iExt, stGuidePoint.codes[i]);
		}

		// 게이트 번호 정렬
		Collections.sort(gateNumbers);

		// dotAfterGate is indexed by gate number and has iExt entries, 0..iExt-1. An entry set to true
		// means a separator dot follows that gate. The largest gate has no entry, so no dot is
		// ever drawn after the last group.
		for(int i = 0; i < iExt; i++) {
			dotAfterGate.add(false);
		}

		// 번호가 연속되지 않는 위치에 구분점 표시
		for(int i = 0; i < stGuidePoint.nodeCount; i++) {
			// A dot follows an entry in two cases: the next entry of the same list skips a number,
			// or the entry is its list's last and is not the overall maximum. Example: linkA {1,
			// 2, 5} and codes {6} give iExt 6. 2 gets a dot (5 − 2 > 1), 5 gets one (5 < 6), and 6
			// gets none, so the row reads "1~2", dot, "5", dot, "6".
			if((i < stGuidePoint.nodeCount - 1 &&
					stGuidePoint.linkA[i + 1] - stGuidePoint.linkA[i] > 1) ||
					(i == stGuidePoint.nodeCount - 1 &&
							stGuidePoint.linkA[i] < iExt)) {
				dotAfterGate.set(stGuidePoint.linkA[i], true);
			}
		}

		for(int i = 0; i < stGuidePoint.pointCount; i++) {
			if((i < stGuidePoint.pointCount - 1 &&
					stGuidePoint.linkB[i + 1] - stGuidePoint.linkB[i] > 1) ||
					(i == stGuidePoint.pointCount - 1 &&
							stGuidePoint.linkB[i] < iExt)) {
				dotAfterGate.set(stGuidePoint.linkB[i], true);
			}
		}

		for(int i = 0; i < stGuidePoint.codeCount; i++) {
			if((i < stGuidePoint.codeCount - 1 &&
					stGuidePoint.codes[i + 1] - stGuidePoint.codes[i] > 1) ||
					(i == stGuidePoint.codeCount - 1 &&
							stGuidePoint.codes[i] < iExt)) {
				dotAfterGate.set(stGuidePoint.codes[i], true);
			}
		}

		// isFirst means the next label starts a new group view. idx is the next child slot inside
		// the current group, and viewCnt is the next slot in objParent, starting at 1.
		boolean isFirst = true;
		boolean isReused = false;
		int idx = 0;
		int viewCnt = 1;
		LinearLayout hipassLayout = null;

		for(int i = 0; i < gateNumbers.size(); i++) {
			int iNode = 0;
			String szType = "";

			// Finds which list holds this number, checking linkA, then linkB, then codes. A number
			// present in two lists is labelled by the first list that holds it. iNode is its index
			// in that list.
			for(int j = 0; j < stGuidePoint.nodeCount; j++) {
				if(stGuidePoint.linkA[j] == gateNumbers.get(i)) {
					iNode = j;
					szType = "n";
					break;
				}
			}

			if(szType.isEmpty()) {
				for(int j = 0; j < stGuidePoint.pointCount; j++) {
					if(stGuidePoint.linkB[j] == gateNumbers.get(i)) {
						iNode = j;
						szType = "t";
						break;
					}
				}
			}

			if(szType.isEmpty()) {
				for(int j = 0; j < stGuidePoint.codeCount; j++) {
					if(stGuidePoint.codes[j] == gateNumbers.get(i)) {
						iNode = j;
						szType = "g";
						break;
					}
				}
			}

			if(isFirst ) {
				// The child at viewCnt is reused if it is already a LinearLayout. Otherwise a new
				// group is inserted at that index, which shifts the existing child to the right.
				View view = objParent.getChildAt(viewCnt);

				if (view instanceof LinearLayout) {
					hipassLayout = (LinearLayout) view;
					isReused = true;
				} else {
					hipassLayout = new LinearLayout(AtlanSmart.appContext);
					isReused = false;
				}

				// A group that starts with a codes gate gets a fixed height (dp38 on tablets, dp35
				// on phones) and horizontal centring. Other groups wrap their content and centre
				// both ways. All groups get tablet or phone minimum sizes.
				if(szType.equals("g")) {
					int iHeight = res.getDimensionPixelSize(
							appState.isTablet ? R.dimen.dp38 : R.dimen.dp35);

					hipassLayout.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							iHeight));

					hipassLayout.setGravity(Gravity.CENTER_HORIZONTAL );
				} else {
					hipassLayout.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));

					hipassLayout.setGravity(Gravity.CENTER);
				}

				hipassLayout.setMinimumWidth(appState.isTablet ? res.getDimensionPixelSize(R.dimen.dp28) :
						res.getDimensionPixelSize(R.dimen.dp24));
				hipassLayout.setMinimumHeight(appState.isTablet ? res.getDimensionPixelSize(R.dimen.dp26) :
						res.getDimensionPixelSize(R.dimen.dp24));

				if ( !isReused ) {
					objParent.addView(hipassLayout, viewCnt);
				}

				viewCnt++;
				isFirst = false;
				isReused = false;
			}

			TextView textView = null;
			// Same reuse rule for the label: the group's child at idx is kept if it is a TextView,
			// otherwise a new TextView is added at idx.
			View view = hipassLayout.getChildAt(idx);

			if(view instanceof TextView) {
				textView = (TextView) view;
				isReused = true;
			} else {
				textView = new TextView(AtlanSmart.appContext);
				isReused = false;
			}

			String str = "";

			if(szType.equals("n")) {
				int iEndPos = iNode;

				// Extends the run while the next entry is exactly one more, so iEndPos ends as the
				// last index of the consecutive run that starts at iNode.
				for(int k = iNode; k < stGuidePoint.nodeCount - 1; k++) {
					if(stGuidePoint.linkA[k + 1] == stGuidePoint.linkA[k] + 1) {
						iEndPos = k + 1;
					} else {
						break;
					}
				}

				// For a run, the label is "first~last". Setting i to the gateNumbers position of the
				// last number makes the outer loop's i++ skip the rest of the run. Example: linkA
				// {4,5,6} yields one "4~6" label instead of three.
				if(stGuidePoint.linkA[iEndPos] - stGuidePoint.linkA[iNode] > 0) {
					str = stGuidePoint.linkA[iNode] + "~" + stGuidePoint.linkA[iEndPos];

					for(int k = 0; k < gateNumbers.size(); k++) {
						if(gateNumbers.get(k) == stGuidePoint.linkA[iEndPos]) {
							i = k;
							break;
						}
					}

					textView.setPadding(res.getDimensionPixelSize(R.dimen.dp5), 0,
							res.getDimensionPixelSize(R.dimen.dp5), 0);
				} else {
					// A single number. findNodeNum is the last index in linkA holding it, because
					// the loop does not break.
					str = gateNumbers.get(i).toString();
					int findNodeNum = 0;

					for(int k = 0; k < stGuidePoint.nodeCount; k++) {
						if(gateNumbers.get(i) == stGuidePoint.linkA[k]) {
							findNodeNum = k;
						}
					}

					int iTempB = stGuidePoint.linkA[findNodeNum] + 1;
					int iTempC = stGuidePoint.linkA[findNodeNum] - 1;

					// Padding is zero when the number has no consecutive neighbour in its list.
					// Otherwise it gets dp5 on the left, plus dp5 on the right unless the next
					// entry continues the run.
					if(stGuidePoint.nodeCount == 1 || (findNodeNum == 0 &&
							stGuidePoint.linkA[findNodeNum + 1] != iTempB) ||
							(findNodeNum == stGuidePoint.nodeCount - 1 &&
									iTempC != stGuidePoint.linkA[findNodeNum - 1]) ||
							(findNodeNum > 0 &&
									findNodeNum < stGuidePoint.nodeCount - 1 &&
									stGuidePoint.linkA[findNodeNum + 1] != iTempB &&
									iTempC != stGuidePoint.linkA[findNodeNum - 1])) {
						textView.setPadding(0, 0, 0, 0);
					} else {
						if( findNodeNum < stGuidePoint.nodeCount - 1 ) {
							if( iTempB == stGuidePoint.linkA[ findNodeNum + 1 ] ) {
								textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0, 0, 0 );
							} else {
								textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0,
										res.getDimensionPixelSize( R.dimen.dp5 ), 0 );
							}
						} else {
							textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0,
									res.getDimensionPixelSize( R.dimen.dp5 ), 0 );
						}
					}
				}

				// The group's background follows the type of the label most recently added to it.
				hipassLayout.setBackgroundResource(R.drawable.hipass_gate_bg);
			} else if(szType.equals("t")) {
				// Same run and padding rules as the linkA branch, applied to linkB with the truck
				// gate background.
				int iEndPos = iNode;

				for(int k = iNode; k < stGuidePoint.pointCount - 1; k++) {
					if(stGuidePoint.linkB[k + 1] == stGuidePoint.linkB[k] + 1) {
						iEndPos = k + 1;
					} else {
						break;
					}
				}

				if(stGuidePoint.linkB[iEndPos] - stGuidePoint.linkB[iNode] > 0) {
					str = stGuidePoint.linkB[iNode] + "~" + stGuidePoint.linkB[iEndPos];

					for(int k = 0; k < gateNumbers.size(); k++) {
						if(gateNumbers.get(k) == stGuidePoint.linkB[iEndPos]) {
							i = k;
							break;
						}
					}

					textView.setPadding(res.getDimensionPixelSize(R.dimen.dp5), 0,
							res.getDimensionPixelSize(R.dimen.dp5), 0);
				} else {
					str = gateNumbers.get(i).toString();
					int findNodeNum = 0;

					for(int k = 0; k < stGuidePoint.pointCount; k++) {
						if(gateNumbers.get(i) == stGuidePoint.linkB[k]) {
							findNodeNum = k;
						}
					}

					int iTempB = stGuidePoint.linkB[findNodeNum] + 1;
					int iTempC = stGuidePoint.linkB[findNodeNum] - 1;

					if(stGuidePoint.pointCount == 1 || (findNodeNum == 0 &&
							stGuidePoint.linkB[findNodeNum + 1] != iTempB) ||
							(findNodeNum == stGuidePoint.pointCount - 1 &&
									iTempC != stGuidePoint.linkB[findNodeNum - 1]) ||
							(findNodeNum > 0 &&
									findNodeNum < stGuidePoint.pointCount - 1 &&
									stGuidePoint.linkB[findNodeNum + 1] != iTempB &&
									iTempC != stGuidePoint.linkB[findNodeNum - 1])) {
						textView.setPadding(0, 0, 0, 0);
					} else {
						if( findNodeNum < stGuidePoint.pointCount - 1 ) {
							if( iTempB == stGuidePoint.linkB[ findNodeNum + 1 ] ) {
								textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0, 0, 0 );
							} else {
								textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0,
										res.getDimensionPixelSize( R.dimen.dp5 ), 0 );
							}
						} else {
							textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0,
									res.getDimensionPixelSize( R.dimen.dp5 ), 0 );
						}
					}
				}

				hipassLayout.setBackgroundResource(R.drawable.hipass_truck_gate_bg);
			} else if(szType.equals("g")) {
				// Same rules again for codes, with the h_gate_bg background.
				int iEndPos = iNode;

				for(int k = iNode; k < stGuidePoint.codeCount - 1; k++) {
					if(stGuidePoint.codes[k + 1] == stGuidePoint.codes[k] + 1) {
						iEndPos = k + 1;
					} else {
						break;
					}
				}

				if(stGuidePoint.codes[iEndPos] - stGuidePoint.codes[iNode] > 0) {
					str = stGuidePoint.codes[iNode] + "~" + stGuidePoint.codes[iEndPos];

					for(int k = 0; k < gateNumbers.size(); k++) {
						if(gateNumbers.get(k) == stGuidePoint.codes[iEndPos]) {
							i = k;
							break;
						}
					}

					textView.setPadding(res.getDimensionPixelSize(R.dimen.dp5), 0,
							res.getDimensionPixelSize(R.dimen.dp5), 0);
				} else {
					str = gateNumbers.get(i).toString();
					int findNodeNum = 0;

					for(int k = 0; k < stGuidePoint.codeCount; k++) {
						if(gateNumbers.get(i) == stGuidePoint.codes[k]) {
							findNodeNum = k;
						}
					}

					int iTempB = stGuidePoint.codes[findNodeNum] + 1;
					int iTempC = stGuidePoint.codes[findNodeNum] - 1;

					if(stGuidePoint.codeCount == 1 || (findNodeNum == 0 &&
							stGuidePoint.codes[findNodeNum + 1] != iTempB) ||
							(findNodeNum == stGuidePoint.codeCount - 1 &&
									iTempC != stGuidePoint.codes[findNodeNum - 1]) ||
							(findNodeNum > 0 &&
									findNodeNum < stGuidePoint.codeCount - 1 &&
									stGuidePoint.codes[findNodeNum + 1] != iTempB &&
									iTempC != stGuidePoint.codes[findNodeNum - 1])) {
						textView.setPadding(0, 0, 0, 0);
					} else {
						if( findNodeNum < stGuidePoint.codeCount - 1 ) {
							if( iTempB == stGuidePoint.codes[ findNodeNum + 1 ] ) {
								textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0, 0, 0 );
							} else {
								textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0,
										res.getDimensionPixelSize( R.dimen.dp5 ), 0 );
							}
						} else {
							textView.setPadding( res.getDimensionPixelSize( R.dimen.dp5 ), 0,
									res.getDimensionPixelSize( R.dimen.dp5 ), 0 );
						}
					}
				}

				hipassLayout.setBackgroundResource(R.drawable.h_gate_bg);
			}

			textView.setText(str);

			textView.setTextColor( AtlanSmart.getColorRes( R.color.color_white ) );

			// Text size is in dip: 21 on tablets, 17 on phones.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, appState.isTablet ? 21 : 17);
			textView.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
			textView.setIncludeFontPadding(false);
			textView.setSingleLine();

			if ( !isReused ) {
				hipassLayout.addView(textView, idx);
			}

			idx++;

			// The size check keeps the largest gate, which has no dotAfterGate entry, from being looked
			// up. Example: with iExt 6, dotAfterGate has six entries and gate 6 is never tested.
			if(dotAfterGate.size() > gateNumbers.get(i) && dotAfterGate.get(gateNumbers.get(i))) {
				// A dot closes the current group, so the next label starts a new group after the
				// dot placed at viewCnt.
				isFirst = true;

				View imgView = objParent.getChildAt( viewCnt );

				ImageView imageView = null;

				if (imgView instanceof ImageView) {
					imageView = (ImageView) imgView;
					isReused = true;
				} else {
					imageView = new ImageView(AtlanSmart.appContext);
					isReused = false;
				}

				int iViewHeight = res.getDimensionPixelSize(
						appState.isTablet ? R.dimen.dp8 : R.dimen.dp7);
				int iImgHeight = res.getDimensionPixelSize(appState.isTablet ? R.dimen.dp26 :
						R.dimen.dp24);

				// The dot is dp8 wide by dp26 high on tablets and dp7 by dp24 on phones, aligned
				// to the bottom.
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						iViewHeight,
						iImgHeight);
				param.gravity = Gravity.BOTTOM;

				imageView.setLayoutParams(param);

				imageView.setImageResource(R.drawable.hipass_dot);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

				if ( !isReused ) {
					objParent.addView(imageView, viewCnt);
				}

				viewCnt++;

				// Labels left in the closed group from an earlier bind are removed, and idx
				// restarts for the next group.
				hipassLayout.removeViews(idx, hipassLayout.getChildCount() - idx);
				idx = 0;
			}
		}

		// If the loop ends without a trailing dot, the open group is trimmed the same way. Every
		// objParent child past the last one written is then removed; with all three lists empty
		// nothing is written, so only child 0 remains.
		if(!isFirst) {
			hipassLayout.removeViews(idx, hipassLayout.getChildCount() - idx);
		}
		objParent.removeViews(viewCnt, objParent.getChildCount() - viewCnt);
	}

	/**
	 * Asks the search server for the POI with this id (SchType 10, by POI id, as the sub-building
	 * search does) and hands the answer to the loader on the UI thread; a failed call hands on none.
	 */
	static void requestLocInfo(int poiId, LocInfoLoader loader) {
		// The search call sends the POI id along with the current GPS longitude and latitude. Each
		// coordinate is turned into text, padded to the cipher's block size and encrypted as hex
		// with config.m_cipher.
		MgrConfig config = MgrConfig.getInstance();
		AesCipher c = config.m_cipher;
		try {
			ApiClientFactory.create(ServerConfig.getSearchUrl()).searchResultItem(String.valueOf(poiId), 10, 8,
					config.getLanguage(), 0,
					c.encryptEcbHex(c.padToBlock(Double.toString(config.m_GpsInfo.longitude))),
					c.encryptEcbHex(c.padToBlock(Double.toString(config.m_GpsInfo.latitude))))
					.enqueue(new Callback<Search_Result.Result_Item>() {
						@Override
						public void onResponse(@NonNull Call<Search_Result.Result_Item> call, @NonNull Response<Search_Result.Result_Item> response) {
							// Under Retrofit a non-success response has a null body, which the
							// loader treats the same as a failure.
							loader.resultItem = response.body();
							loader.call();
						}

						@Override
						public void onFailure(@NonNull Call<Search_Result.Result_Item> call, @NonNull Throwable t) {
							loader.call();
						}
					});
		} catch (Exception e) {
			// If building or enqueuing the call throws, the loader still runs with no result.
			// info.locInfo is then set to null and null is cached for the id.
			loader.call();
		}
	}

	/** 위치 정보 조회 결과로 화물차 우대 표시와 캐시를 갱신 */
	public static class LocInfoLoader implements Callable<Void> {
		/**
		 * Set by the callback before call() runs; null means no usable answer.
		 */
		public Search_Result.Result_Item resultItem = null;
		RouteInfo info;
		int pid;
		ImageView preferentialView;

		/**
		 * pid is copied from info.flags at construction, so the cache key stays fixed even if
		 * flags changes later.
		 */
		public LocInfoLoader(RouteInfo info, ImageView preferentialView) {
			this.info = info;
			this.pid = info.flags;
			this.preferentialView = preferentialView;
		}

		/**
		 * Keeps only the first LOCINFO of the answer. The image is updated only when a result
		 * exists and the view's tag is still this same RouteInfo, since the row may have been
		 * rebound to another point in the meantime. The cache is written in every case for a
		 * non-zero pid, replacing the pending null marker. A null stored here means later binds
		 * find the id cached and do not request it again.
		 */
		@Override
		public Void call() {
			if (resultItem != null) {
				ArrayList<LOCINFO> locInfo = new Search_Result(resultItem).getLocInfoList();

				if (locInfo.size() > 0) {
					info.locInfo = locInfo.get(0);
				} else {
					info.locInfo = null;
				}
			} else {
				info.locInfo = null;
			}

			if(pid != 0) {
				if(info.locInfo != null && preferentialView.getTag() == info) {
					preferentialView.setVisibility(info.locInfo.m_szTruckPreferential
							!= null && info.locInfo.m_szTruckPreferential.equals("Y")? View.VISIBLE: View.GONE);
				}

				LocInfoCache.getInstance().put(pid, info.locInfo);
			}

			return null;
		}
	}
}
