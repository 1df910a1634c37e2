/*
 * Builds swipeable location cards for a ViewPager, one inflated card per entry of a LOCINFO list
 * that is copied at construction. instantiateItem inflates the first layout id and binds the
 * title, distance, address, fuel-price badges, sub-entrance parking details, and the car-wash and
 * comment-tip rows. It then picks which action control to show from the shared search type in
 * AppState. The card buttons route to road view, TSP start or waypoint setting, comment tips or
 * POI detail. Each handler finds its location by the index PoiCardView reports, not by the
 * position the card was built for, and hands the result to the AppState, MgrConfig, TspManager and
 * AppNavigator singletons.
 */
package kr.cyretro.atlantruck.adapter;

import android.annotation.SuppressLint;
import navigation.AppNavigator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.NetworkStateUtil;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.chapter.SearchResultChapter;
import kr.cyretro.atlantruck.commenttip.CommentTipManager;
import kr.cyretro.atlantruck.common.SearchType;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.utils.DialogManager;
import kr.cyretro.atlantruck.manager.RouteTextFormatter;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.obclass.PoiCardView;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.tsp.TspManager;

/**
 * Cards are added and removed directly by the ViewPager callbacks below, and nothing is recycled,
 * so every instantiateItem call inflates a fresh view.
 */
public class LocationCardPagerAdapter extends PagerAdapter {

    /**
     * Only index 0 is read, by instantiateItem, so the constructor must receive at least one id or
     * get(0) throws IndexOutOfBoundsException.
     */
    private ArrayList<Integer> layoutIds = new ArrayList<>();
    /**
     * Filled with Copy() of each input element, in input order; handlers index it with
     * PoiCardView's current index, which must stay below getCount().
     */
    private ArrayList<LOCINFO> locations = new ArrayList<>();
    /**
     * Must be an Activity, because instantiateItem casts it to get the layout inflater; any other
     * Context type throws ClassCastException.
     */
    private Context context;
    /**
     * Overwritten by every instantiateItem call, so it holds the last card inflated, which the
     * ViewPager may have built ahead of the visible page.
     */
    private View currentCard;

    /**
     * One listener is shared by all detail images; onDetailImageClick still checks the view id
     * before acting.
     */
    private final View.OnClickListener cardClickListener = this::onDetailImageClick;

    /**
     * Opens road view for the location at PoiCardView's current index, not the tapped card's
     * position, passing a Copy() of it.
     */
    private void openSearchResult(View view) {
        // 로드뷰 위치표출
        PoiCardView poiCardView = PoiCardView.getInstance();
        LOCINFO locInfo = locations.get(poiCardView.getCurrentIndex());
        AppState.getInstance().showRoadView(R.id.layout_unisearch_result, locInfo.Copy(), "검색");
    }

    private void onTspButtonClick(View view) {
        // The cast requires the current chapter to be a SearchResultChapter; any other chapter
        // throws ClassCastException before the selection is reset.
        SearchResultChapter searchResultChapter = (SearchResultChapter) AppNavigator.getInstance().getCurrentChapter();
        searchResultChapter.resetSelection();

        // Only the two TSP search types store a location; for any other type nothing is stored,
        // but the search word is still cleared at the end.
        if (AppState.getInstance().searchType == SearchType.SEARCH_TYPE_TSP_START) {
            LOCINFO stTspLocInfo = locations.get(PoiCardView.getInstance().getCurrentIndex()).Copy();
            // Sub-entrance POIs get the parent name prefixed, e.g. parent "A" and title "Gate 2"
            // give "A Gate 2".
            if (stTspLocInfo.m_bIsSubEntPoi) {
                stTspLocInfo.m_szLocTitle = stTspLocInfo.m_PName + " " + stTspLocInfo.m_szLocTitle;
            }
            TspManager.Companion.getInstance().setTspStartLocInfo(stTspLocInfo);
            // Navigator event 2 is sent twice after the start location is stored; the search type
            // is then reset to NONE, so cards instantiated later stop showing the TSP button.
            AppNavigator.getInstance().handleEvent(2);
            AppNavigator.getInstance().handleEvent(2);
            AppState.getInstance().searchType = SearchType.SEARCH_TYPE_NONE;
        } else if (AppState.getInstance().searchType == SearchType.SEARCH_TYPE_TSP_POINT) {
            LOCINFO stTspLocInfo = locations.get(PoiCardView.getInstance().getCurrentIndex()).Copy();
            if (stTspLocInfo.m_bIsSubEntPoi) {
                stTspLocInfo.m_szLocTitle = stTspLocInfo.m_PName + " " + stTspLocInfo.m_szLocTitle;
            }
            TspManager.Companion.getInstance().addTspPointLocInfoFormat(stTspLocInfo);
            // The waypoint is added before event 215 is dispatched, so it is already stored when
            // the navigator handles the event.
            AppNavigator.getInstance().handleEvent(215);
            AppState.getInstance().searchType = SearchType.SEARCH_TYPE_NONE;
        }
        // Runs after either TSP branch, and also when neither applies.
        MgrConfig.getInstance().m_szSearchWord = "";
    }

     private void onNearbySearchClick(View view) {
        // With no network transport, only an info popup is shown and no state is changed.
        if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network);
        } else {
            // The comment-tip state is set before event 203 is dispatched, so it is already in
            // place when the navigator handles the event.
            CommentTipManager.Companion.setSearchText("검색");
            CommentTipManager.Companion.setLocInfo(locations.get(PoiCardView.getInstance().getCurrentIndex()).Copy());
            CommentTipManager.Companion.setCommentCount(0);
            AppNavigator.getInstance().handleEvent(203);
        }
     }

    private void onDetailImageClick(View view) {
        // This guard makes the listener do nothing for any other view id.
        if (view.getId() == R.id.cardview_detail_img) {
            // The previous detail location is backed up before it is overwritten below; reversing
            // the order would back up the new location instead.
            if (AppState.getInstance().needGoalPosBackup) {
                MgrConfig.getInstance().setGoalPosBackup(MgrConfig.getInstance().m_stDetailLocInfo.Copy());
            }
            MgrConfig.getInstance().m_stDetailLocInfo = locations.get(PoiCardView.getInstance().getCurrentIndex()).Copy();
            // A non-empty parent name replaces the title with the parent name plus the subtitle,
            // e.g. "A" and "North lot" give "A North lot"; m_PName must be non-null for equals to
            // run.
            if (!MgrConfig.getInstance().m_stDetailLocInfo.m_PName.equals("")) {
                MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle = MgrConfig.getInstance().m_stDetailLocInfo.m_PName + " " + MgrConfig.getInstance().m_stDetailLocInfo.m_szLocSubTitle;
            }
            // In navigator state 97, m_RpSearchState is set to 4 before the detail opens.
            if (AppNavigator.getInstance().getCurrentStateId() == 97)
                MgrConfig.getInstance().m_RpSearchState = 4;
            // The quick-button search type keeps its current search text.
            if (AppState.getInstance().searchType != SearchType.SEARCH_TYPE_BTN_QUICK) {
                CommentTipManager.Companion.setSearchText("검색");
            }
            // The map moves to the location before the detail screen is shown for it.
            ModuleDraw.getInstance().moveToLocation(MgrConfig.getInstance().m_stDetailLocInfo);
            AppState.getInstance().showPoiDetail(MgrConfig.getInstance().m_stDetailLocInfo);
        }
    }

    /**
     * Layout ids and location copies are both kept in input order; an empty location list gives an
     * adapter with zero pages.
     */
    public LocationCardPagerAdapter(Context context, List<LOCINFO> locations, int... layoutIds) {
        this.context = context;
        for (int id : layoutIds) {
            this.layoutIds.add(id);
        }
        for (int i = 0; i < locations.size(); i++) {
            this.locations.add(locations.get(i).Copy());
        }
    }

    /**
     * Returns true when any one of three flags holds: preferential is "Y", self-service is "Y", or
     * maintenance is set; null strings count as not "Y". instantiateItem uses the result only to
     * show or hide the divider line.
     */
    private boolean isTruckAvailable(LOCINFO location) {
        // 1. 트럭 우대 주유소
        if (location.m_szTruckPreferential != null && location.m_szTruckPreferential.equals("Y")) {
            return true;
        }

        // 2. 셀프 주유소
        if (location.m_szSelfStatus != null && location.m_szSelfStatus.equals("Y")) {
            return true;
        }

        // 3. 정비 업체
        return location.m_bMaintenance;
    }

    /**
     * Uses the View-container overload, so the container must be a ViewPager for the cast; object
     * is the card view returned by instantiateItem.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per stored location.
        return locations.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The card is inflated unattached and is added to the container only after all binding is
        // done.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        currentCard = inflater.inflate(layoutIds.get(0), container, false);
        // This local name shadows the field; the address block below reads the same element
        // through this.locations.get(position).
        LOCINFO locations = this.locations.get(position);
        
        // ViewHolder 생성
        CardViewHolder holder = new CardViewHolder(currentCard);
        holder.getDetailImage().setOnClickListener(cardClickListener);
        // All four button listeners are bound on every card, but only the controls made visible
        // further down can be tapped.
        holder.roadviewLayout.setOnClickListener(this::openSearchResult);

        holder.tspText.setOnClickListener(this::onTspButtonClick);
        holder.tipText.setOnClickListener(this::onNearbySearchClick);

        // 데이터 설정
        if (AppNavigator.getInstance().getCurrentStateId() == 5) {
            holder.getTitleText().setText(locations.m_PName + " " + locations.m_szLocTitle);
        } else {
            holder.getTitleText().setText(locations.m_szLocTitle);
        }

        // A distance of 0 hides the distance view; any other value is formatted by
        // RouteTextFormatter.
        if (locations.m_nDistance == 0) {
            holder.getDistanceText().setVisibility(View.GONE);
        } else {
            holder.getDistanceText().setVisibility(View.VISIBLE);
            holder.getDistanceText().setText(RouteTextFormatter.formatDistanceRounded(locations.m_nDistance));
        }

        // Language 0 uses getFullAddress. Other languages take the first non-empty of the new
        // address, m_LCodeNm and the Hcode address, with the Lcode address as the final fallback
        // even when it is empty. A null field is not equal to "", so it is chosen and passed to
        // setText as it is.
        if (MgrConfig.getInstance().getLanguage() == 0) {
            // 언어 설정 0: FullAddress
            holder.getAddressText().setText(this.locations.get(position).getFullAddress());
        } else {
            // 그 외에는 도로명주소, 비어 있으면 다른 주소 사용
            if (!"".equals(this.locations.get(position).m_szNewAddress)) {
                holder.getAddressText().setText(this.locations.get(position).m_szNewAddress);
            } else if (!"".equals(this.locations.get(position).m_LCodeNm)) {
                holder.getAddressText().setText(this.locations.get(position).m_LCodeNm);
            } else if (!"".equals(this.locations.get(position).m_szHcodeAddress)) {
                holder.getAddressText().setText(this.locations.get(position).m_szHcodeAddress);
            } else {
                holder.getAddressText().setText(this.locations.get(position).m_szLcodeAddress);
            }
        }

        // Fuel-station badges are bound only for detail type 10 when surroundingString is empty;
        // otherwise the gas-station layout is hidden.
        if (locations.m_DetailType == 10 && Objects.equals(MgrConfig.getInstance().surroundingString, "")) {
            if (isTruckAvailable(locations)) {
                holder.divLine.setVisibility(View.VISIBLE);
            } else {
                holder.divLine.setVisibility(View.GONE);
            }
            // Badges in this block are only ever made visible, never hidden, so a card that fails
            // a check keeps the layout's default visibility.
            if (locations.m_szTruckPreferential != null && locations.m_szTruckPreferential.equals("Y")) {
                holder.getPreferentialTruckSymbol().setText(AtlanSmart.getStringRes(R.string.truckservice_preferential_truck));
                holder.getPreferentialTruckSymbol().setBackgroundResource(R.drawable.preferential_bg);
                holder.getPreferentialTruckSymbol().setVisibility(View.VISIBLE);
            }
            // The self-service badge is suppressed when the search word is exactly "주유소".
            if (locations.m_szSelfStatus != null && locations.m_szSelfStatus.equals("Y") && !Objects.equals(MgrConfig.getInstance().m_szSearchWord, "주유소")) {
                holder.getGasSelfSymbol().setVisibility(View.VISIBLE);
            }
            if (locations.m_bMaintenance) {
                holder.getCarFixText().setText(AtlanSmart.getStringRes(R.string.truckservice_fix));
                holder.getCarFixText().setBackgroundResource(R.drawable.car_fix_bg);
                holder.getCarFixText().setVisibility(View.VISIBLE);
            }
            // The fuel type comes from the current navi mode. Types 1, 2 and 0x81 show the
            // gasoline, diesel or LPG price only when it is non-zero, and otherwise leave the
            // layout untouched. Any other type shows the premium price if it is non-zero, else the
            // regular gasoline price even when that is 0.
            int mNodeType = MgrConfig.getInstance().naviMode.getFuelTypeByModeType(MgrConfig.getInstance().naviMode.getCurrType());
            if (mNodeType == 1) {
                if (locations.m_szGasolinePrice != 0) {
                    holder.getGasSymbol().setText(AtlanSmart.getStringRes(R.string.gasoline_text));
                    holder.getGasSymbol().setBackgroundResource(R.drawable.icon_gasoline2_bg);
                    holder.getGasPriceText().setText(AppState.getInstance().formatPrice(this.locations.get(position).m_szGasolinePrice));
                    holder.getParkingInfoLayout().setVisibility(View.VISIBLE);
                }
            } else if (mNodeType == 2) {
                if (locations.m_szDieselPrice != 0) {
                    holder.getGasSymbol().setText(AtlanSmart.getStringRes(R.string.diesel_text));
                    holder.getGasSymbol().setBackgroundResource(R.drawable.icon_diesel2_bg);
                    holder.getGasPriceText().setText(AppState.getInstance().formatPrice(this.locations.get(position).m_szDieselPrice));
                    holder.getParkingInfoLayout().setVisibility(View.VISIBLE);
                }
            } else if (mNodeType == 0x81) {
                if (locations.m_szLpgPrice != 0) {
                    holder.getGasSymbol().setText(AtlanSmart.getStringRes(R.string.lpg_text));
                    holder.getGasSymbol().setBackgroundResource(R.drawable.icon_lpg2_bg);
                    holder.getGasPriceText().setText(AppState.getInstance().formatPrice(this.locations.get(position).m_szLpgPrice));
                    holder.getParkingInfoLayout().setVisibility(View.VISIBLE);
                }
            } else if (locations.m_szPreGasolinePrice != 0) {
                holder.getGasSymbol().setText(AtlanSmart.getStringRes(R.string.gasoline_premium_text));
                holder.getGasSymbol().setBackgroundResource(R.drawable.icon_gasoline2_bg);
                holder.getGasPriceText().setText(AppState.getInstance().formatPrice(this.locations.get(position).m_szPreGasolinePrice));
                holder.getParkingInfoLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getGasSymbol().setText(AtlanSmart.getStringRes(R.string.gasoline_text));
                holder.getGasSymbol().setBackgroundResource(R.drawable.icon_gasoline2_bg);
                holder.getGasPriceText().setText(AppState.getInstance().formatPrice(this.locations.get(position).m_szGasolinePrice));
                holder.getParkingInfoLayout().setVisibility(View.VISIBLE);
            }
        } else {
            // This hides the gas-station layout returned by getParkingInfoLayout, which is a
            // different view from the parkingInfoLayout field used for sub-entrance parking.
            holder.getParkingInfoLayout().setVisibility(View.GONE);
        }

        if (locations.m_bIsSubEntPoi) {
            // Parking details are hidden only when both the basic type and the height limit are
            // empty, so one non-empty value is enough to show the row; these calls need subEntPoi
            // and its strings to be non-null.
            if (locations.subEntPoi.getBasicType().isEmpty() && locations.subEntPoi.getBasicHeightLmt().isEmpty()) {
                holder.parkingInfoLayout.setVisibility(View.GONE);
            } else {
                holder.parkingInfoLayout.setVisibility(View.VISIBLE);
                // The type codes map to labels: "1", "2" and "7" give outdoor, "3" underground,
                // "4" parking building, "5" above/underground, "6" in-building and "8" mechanical.
                // An empty or any other code hides the label.
                if (locations.subEntPoi.getBasicType().isEmpty()) {
                    holder.parkingEtcText.setVisibility(View.GONE);
                } else if (locations.subEntPoi.getBasicType().equals("1") ||
                        locations.subEntPoi.getBasicType().equals("2") ||
                        locations.subEntPoi.getBasicType().equals("7")) {
                    holder.parkingEtcText.setText("야외");
                    holder.parkingEtcText.setVisibility(View.VISIBLE);
                } else if (locations.subEntPoi.getBasicType().equals("3")) {
                    holder.parkingEtcText.setText("지하");
                    holder.parkingEtcText.setVisibility(View.VISIBLE);
                } else if (locations.subEntPoi.getBasicType().equals("4")) {
                    holder.parkingEtcText.setText("주차빌딩");
                    holder.parkingEtcText.setVisibility(View.VISIBLE);
                } else if (locations.subEntPoi.getBasicType().equals("5")) {
                    holder.parkingEtcText.setText("지상/지하");
                    holder.parkingEtcText.setVisibility(View.VISIBLE);
                } else if (locations.subEntPoi.getBasicType().equals("6")) {
                    holder.parkingEtcText.setText("건물내");
                    holder.parkingEtcText.setVisibility(View.VISIBLE);
                } else if (locations.subEntPoi.getBasicType().equals("8")) {
                    holder.parkingEtcText.setText("기계식");
                    holder.parkingEtcText.setVisibility(View.VISIBLE);
                } else {
                    holder.parkingEtcText.setVisibility(View.GONE);
                }
                if (locations.subEntPoi.getBasicHeightLmt().isEmpty()) {
                    holder.parkingHeightText.setVisibility(View.GONE);
                } else {
                    // The height text is the localized height label, a space, the raw limit and
                    // "m", e.g. a limit of "2.3" gives the label followed by " 2.3m".
                    String height = AtlanSmart.appContext.getResources().getString(R.string.road_guide_height) +
                            " " + locations.subEntPoi.getBasicHeightLmt() + "m";
                    holder.parkingHeightText.setText(height);
                    holder.parkingHeightText.setVisibility(View.VISIBLE);

                    // The limit must parse as a float or NumberFormatException is thrown. The tag
                    // turns red when the limit is below the vehicle height for the current mode,
                    // e.g. 2.3 < 3.5; an equal or higher limit gives blue.
                    if (Float.parseFloat(locations.subEntPoi.getBasicHeightLmt()) <
                            MgrConfig.getInstance().naviMode.getCarHeightValueByModeType(MgrConfig.getInstance().naviMode.getCurrType())) {
                        holder.parkingHeightText.setBackgroundResource(R.drawable.list_tag_red);
                        holder.parkingHeightText.setTextColor(Color.parseColor("#eb4141"));
                    } else {
                        holder.parkingHeightText.setBackgroundResource(R.drawable.list_tag_blue);
                        holder.parkingHeightText.setTextColor(Color.parseColor("#4189eb"));
                    }
                }
            }
            // Truck-recommend values 1 and 2 each show their own string; any other value hides the
            // row.
            if (locations.subEntPoi.getTruckRecommend() == 1) {
                holder.recommendInfoText.setText(R.string.truck_recommend_entry);
                holder.recommendInfoText.setVisibility(View.VISIBLE);
            } else if (locations.subEntPoi.getTruckRecommend() == 2) {
                holder.recommendInfoText.setText(R.string.truck_only_entry);
                holder.recommendInfoText.setVisibility(View.VISIBLE);
            } else {
                holder.recommendInfoText.setVisibility(View.GONE);
            }
        } else {
            holder.parkingInfoLayout.setVisibility(View.GONE);
        }

        //Car Wash
        if (Objects.equals(MgrConfig.getInstance().surroundingString, "carWash") && Objects.equals(locations.CateTag, "#대형세차장")) {
            holder.parkingInfoLayout.setVisibility(View.GONE);
            holder.getParkingInfoLayout().setVisibility(View.GONE);
            holder.carWashText.setVisibility(View.VISIBLE);
        } else {
            holder.carWashText.setVisibility(View.GONE);
        }

        // The tip row needs isServerStateBusy to be false and a qualifying location. A qualifying
        // location is either a sub-entrance that is not an entry POI, or a non-sub-entrance with a
        // non-zero POI id, an empty m_nAddrecode or a non-empty jibun; && binds tighter than ||.
        if (!SingleSignOnManager.Companion.getInstance().isServerStateBusy()) {
            if (locations.m_bIsSubEntPoi && !locations.isEntryPoi ||
                    !locations.m_bIsSubEntPoi && (locations.m_nPoiID != 0 || locations.m_nAddrecode.isEmpty() || !locations.m_szJibun.isEmpty())) {
                // The tip text shows the comment count as built by CommentTipManager.
                holder.tipText.setVisibility(View.VISIBLE);
                holder.tipText.setText(CommentTipManager.Companion.getInstance().buildCommentCountText(locations.commentCount));
            } else {
                holder.tipText.setVisibility(View.GONE);
            }
        } else {
            holder.tipText.setVisibility(View.GONE);
        }

        // This must run after the car-wash and tip blocks because it reads their visibility. The
        // row shows only when the gas-station layout is not visible and at least one of the
        // car-wash and tip texts is visible, e.g. gas layout gone and tip visible makes the row
        // visible.
        if (holder.getParkingInfoLayout().getVisibility() == View.VISIBLE || (holder.carWashText.getVisibility() != View.VISIBLE && holder.tipText.getVisibility() != View.VISIBLE)) {
            holder.carWashLayout.setVisibility(View.GONE);
        } else {
            holder.carWashLayout.setVisibility(View.VISIBLE);
        }

        // Exactly one action control is shown: road view for the road-view search type, the TSP
        // button for either TSP type, and the detail image otherwise.
        if (AppState.getInstance().searchType == SearchType.SEARCH_TYPE_BTN_ROADVIEW) {
            holder.getDetailImage().setVisibility(View.GONE);
            holder.tspText.setVisibility(View.GONE);
            holder.roadviewLayout.setVisibility(View.VISIBLE);
        } else if (AppState.getInstance().searchType == SearchType.SEARCH_TYPE_TSP_START || AppState.getInstance().searchType == SearchType.SEARCH_TYPE_TSP_POINT) {
            holder.getDetailImage().setVisibility(View.GONE);
            holder.tspText.setVisibility(View.VISIBLE);
            holder.roadviewLayout.setVisibility(View.GONE);
        } else {
            holder.getDetailImage().setVisibility(View.VISIBLE);
            holder.tspText.setVisibility(View.GONE);
            holder.roadviewLayout.setVisibility(View.GONE);
        }

        // 카드 배경 설정
        if (ServerConfig.getEngineStatus() == 1) {
            holder.getRootContainer().setBackgroundResource(R.drawable.map_card_bg);
        } else {
            holder.getRootContainer().setBackgroundResource(R.drawable.n_map_card_bg);
        }

        container.addView(currentCard);
        // The tag encodes the position, e.g. position 3 gives "CardViewPosition3", so a page can
        // be found by its tag.
        currentCard.setTag("CardViewPosition" + position);
        // The view itself is the page key, which matches the identity test in isViewFromObject.
        return currentCard;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (object == view);
    }

    /**
     * Serves only as a holder for one card's child views: each instantiateItem call builds a new
     * one, and it is never attached to a RecyclerView.
     */
    private class CardViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootContainer;
        private ImageView detailImage;
        private TextViewEx titleText;
        private TextView distanceText;
        private TextView addressText;
        private LinearLayout gasStationLayout;
        private TextView gasSymbol;
        private TextViewEx gasPrice;
        private TextView carFixText;
        private ImageView gasSelfSymbol;
        private TextView preferentialTruckSymbol;
        public ImageView divLine;
        public LinearLayout parkingInfoLayout;
        public TextView parkingHeightText;
        public TextView parkingEtcText;
        public TextView recommendInfoText;
        public LinearLayout roadviewLayout;
        public TextView tspText;
        public ConstraintLayout carWashLayout;
        public TextView carWashText;
        public TextView tipText;

        ImageView getDetailImage() {
            return detailImage;
        }

        TextView getCarFixText() {
            return carFixText;
        }

        ImageView getGasSelfSymbol() {
            return gasSelfSymbol;
        }

        /**
         * Returns the gas-station layout, not the parkingInfoLayout field; the two are separate
         * views and are toggled independently.
         */
        LinearLayout getParkingInfoLayout() {
            return gasStationLayout;
        }

        RelativeLayout getRootContainer() {
            return rootContainer;
        }

        TextView getPreferentialTruckSymbol() {
            return preferentialTruckSymbol;
        }

        TextView getAddressText() {
            return addressText;
        }

        TextView getDistanceText() {
            return distanceText;
        }

        TextViewEx getGasPriceText() {
            return gasPrice;
        }

        TextView getGasSymbol() {
            return gasSymbol;
        }

        TextViewEx getTitleText() {
            return titleText;
        }

        /**
         * Each field is resolved once by id from the inflated card; an id that is absent from the
         * layout leaves its field null.
         */
        private CardViewHolder(View itemView) {
            super(itemView);
            rootContainer = itemView.findViewById(R.id.cardview_root_container);
            detailImage = itemView.findViewById(R.id.cardview_detail_img);
            titleText = itemView.findViewById(R.id.cardview_title);
            distanceText = itemView.findViewById(R.id.cardview_distance);
            addressText = itemView.findViewById(R.id.cardview_address);
            gasStationLayout = itemView.findViewById(R.id.cardview_gas_station_layout);
            gasSymbol = itemView.findViewById(R.id.gas_symbol);
            gasPrice = itemView.findViewById(R.id.gas_price);
            carFixText = itemView.findViewById(R.id.car_fix);
            gasSelfSymbol = itemView.findViewById(R.id.gas_self_symbol);
            preferentialTruckSymbol = itemView.findViewById(R.id.preferential_truck_symbol);
            divLine = itemView.findViewById(R.id.div_line);
            parkingInfoLayout = itemView.findViewById(R.id.ll_parking_info);
            parkingHeightText = itemView.findViewById(R.id.tv_parking_height);
            parkingEtcText = itemView.findViewById(R.id.tv_parking_etc);
            recommendInfoText = itemView.findViewById(R.id.tv_recommend_info);
            roadviewLayout = itemView.findViewById(R.id.ll_roadview);
            tspText = itemView.findViewById(R.id.tv_tsp);
            carWashLayout = itemView.findViewById(R.id.ll_car_wash);
            carWashText = itemView.findViewById(R.id.tv_car_wash);
            tipText = itemView.findViewById(R.id.tv_tip);
        }
    }
}
