/*
 * Shows the details of one selected place over the map and moves the map camera to it.
 * createRootView inflates the layouts, copies the place and calls initHeader, which picks a header
 * from the loaded detail (gas prices, food with blog or photos, parking, or plain) and then
 * initPanelLayout. onLayoutReady measures that header, recomputes the panel ratios, starts the
 * centring animation and fills the body. One shared click listener handles route start or place
 * registration, bookmarks, sharing and dialling. The blog list and web page are stacked on
 * rootView, and onDataLoaded removes them one at a time before leaving with event 2.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppHelper;
import navigation.AppNavigator;
import navigation.AppController;
import navigation.ScreenInfo;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.nineoldandroids.view.ViewHelper;

import gsondata.Search_Detail_BlogInfo;
import gsondata.Search_Detail_Poi;
import gsondata.fbs.MemberBaseInfo;
import gsondata.fbs.ResCommentCount;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.NetworkStateUtil;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.adapter.BlogListAdapter;
import kr.cyretro.atlantruck.adapter.ImagePagerAdapter;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basechapter.ObservableController;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.commenttip.CommentTipFragment;
import kr.cyretro.atlantruck.commenttip.CommentTipManager;
import kr.cyretro.atlantruck.commenttip.WriteTipsFragment;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.IntPair;
import kr.cyretro.atlantruck.common.SearchType;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.RouteTextFormatter;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviMode;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface;
import kr.cyretro.atlantruck.scenario.BlogSearchData;
import kr.cyretro.atlantruck.scenario.ExtraDetail;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.PoiDetail;
import kr.cyretro.atlantruck.scenario.SearchDetailPics;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.scenario.SharePopup;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.GridRange;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener;
import kr.cyretro.atlantruck.ui.frames.GestureMapView;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.DialogManager;

import org.json.JSONObject;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

/**
 * Detail chapter for the place in mgrConfig.m_stDetailLocInfo, shown in a sliding panel over the
 * map in portrait and in a side panel in landscape. It keeps a copy of that place in locInfo from
 * createRootView on. It reads appState.poiDetail, blogInfo and poiPictures, and destroyView and onDataLoaded
 * clear or drop them.
 */
public class PoiDetailChapter extends BaseChapterActivity implements ObservableScrollViewCallbacks {
    /**
     * Holds the header chosen by initHeader, which adds headerView to it last. showPoiInfo hangs
     * the drag-down touch listener on it, and its measured height feeds panelRemainHeight in
     * onLayoutReady.
     */
    private RelativeLayout headerLayout;
    private ImageView moreMenuIcon;
    private RelativeLayout shareLayout;
    private RelativeLayout gasInfoLayout;
    /**
     * Set by openBlogWebPage and openWebsite once the web view is added. The next finished load in
     * blogWebViewClient clears the history one more time and drops the flag.
     */
    private boolean webViewAdded;
    private RelativeLayout phoneButtonLayout;
    private LinearLayout gasolineLayout;
    /**
     * Copy of the bookmark icon's Boolean tag, taken at the start of each bookmark tap. True means
     * the place is already a favourite, so the tap deletes it.
     */
    private boolean bookmarkPending;
    private LinearLayout infoLayout;
    private TextView gasolinePrice;
    private RelativeLayout businessInfoLayout;
    private TextView gasolineLabel;
    private RelativeLayout websiteLayout;
    private ImageView gasolineNoInfo;
    private RelativeLayout parkingInfoLayout;
    private LinearLayout premiumLayout;
    private RelativeLayout otherInfoLayout;
    private TextView premiumPrice;
    private RelativeLayout bodyMenuLayout;
    private TextView premiumLabel;
    /**
     * Scratch span reused for several texts: the title in initNormalHeader and initHeader, the
     * parking count and the ranking line. Only its latest value means anything.
     */
    private Spannable statesString;
    private RelativeLayout phoneLayout;
    private ImageView premiumNoInfo;
    private RelativeLayout blogLayout;
    private LinearLayout dieselLayout;
    private RelativeLayout viewPagerLayout;
    private TextView dieselPrice;
    private ImageView bookmarkImage;
    private TextView dieselLabel;
    private ImageView shareImage;
    private ImageView dieselNoInfo;
    private ImageView phoneImage;
    private LinearLayout lpgLayout;
    private TextViewEx reservedInfoText;
    private TextView lpgPrice;
    private TextViewEx businessInfo1;
    private TextView lpgLabel;
    private TextViewEx businessInfo2;
    private ImageView lpgNoInfo;
    private TextViewEx businessInfo3;
    private TextView updatedTime;
    private RelativeLayout headerBottomLayout;
    private LinearLayout gasStationLayout;
    private LinearLayout headerInfoLayout;
    private TextView preferentialTruckSymbol;
    private TextViewEx normalTitle;
    private TextView reservedLabel;
    private TextViewEx normalOldAddress;
    private TextView carFixSymbol;
    private TextViewEx normalNewAddress;
    private ImageView gasSelfSymbol;
    private TextViewEx normalDistance;
    private LinearLayout gasNocLayout;
    private TextViewEx basicNewAddress;
    private TextView blogTitleView;
    private TextViewEx basicOldAddress;
    private WebView blogWebView;
    private TextViewEx websiteText;
    private ImageView blogGotoTop;
    private TextViewEx parkingInfo1;
    /**
     * URL of the blog post opened last. createRootView uses it to reopen the same post while
     * webOpened and blogUrlSelected are still set.
     */
    private String blogUrl;
    private TextViewEx parkingInfo2;
    private TextView poiTitleView;
    private TextViewEx parkingInfoOnly;
    private ImageView poiMarker;
    private TextViewEx otherInfo1;
    private LinearLayout parkingLayout;
    private TextViewEx blogCountText;
    private TextViewEx parkingCurrentStatus;
    private TextViewEx headerTitle;
    private LinearLayout parkingSpaceLayout;
    /**
     * Separate copy of mgrConfig.m_stDetailLocInfo, taken in createRootView. initHeader writes the
     * parking fields and the description into this copy only, while bookmarks, markers and the tip
     * request read mgrConfig's own object, so the two can differ.
     */
    private LOCINFO locInfo;
    private TextViewEx headerDistanceView;
    private TextViewEx parkingSpaceText;
    private RelativeLayout topBar;
    private ImageView headerTabImage;
    private TextViewEx parkingAvailableText;
    private RelativeLayout changeableTopBar;
    private LinearLayout foodDetailPoiLayout;
    private View parkingDivLine;
    private ImageView topBackButton;
    private LinearLayout rankingLayout;
    private TouchInterceptionFrameLayout scrollWrapper;
    private ImageView changeableTopBack;
    private TextViewEx foodRankingText;
    private ObservableScrollView scrollView;
    private TextViewEx foodFeatureText;
    private TextViewEx foodSubText;
    private ListView blogListView;
    private View blogListRoot;
    private ImageView parkingIcon;
    private ViewPager imagePager;
    private View headerView;
    private LinearLayout reviewLayout;
    private ValueAnimator scrollAnimator;
    private View blogWebRoot;
    private TextViewEx reviewCountText;
    private LinearLayout roadviewLayout;
    private ImageView blogBackButton;
    private LinearLayout parkingReviewLayout;
    private WebView tipWebView;
    private ImageView routeGuideButton;
    private TextViewEx foodMenuTitle;
    private LinearLayout tipErrorLayout;
    private ImageView gotoTopButton;
    private TextViewEx foodMenuPrice;
    private int startRouteMarginRight;
    private ImageView listGotoTopButton;
    private TextViewEx blogTitleText;
    /**
     * Header height plus the button row, in pixels; each panel ratio is 1 minus this over the map
     * or window height. onLayoutReady keeps the larger of the stored and measured value unless the
     * last sliding state was 0, and landscape sets it to 0.
     */
    private float headerHeight;
    private LinearLayout blogRootLayout;
    private TextViewEx blogIdText;
    private float panelRemainHeight;
    private LinearLayout foodItemLayout;
    private TextViewEx blogDayText;
    private float topOffset;
    private LinearLayout menuInfoRoot;
    private TextViewEx pageNumberText;
    private LinearLayout blogContentRoot;
    private TextViewEx phoneNumberText;
    private RelativeLayout bookmarkLayout;
    private TextView blogPageButton;
    /**
     * blogOpened and webOpened form a two-level back stack over the detail, with the web page
     * sitting above the list. Both keep their values across a new createRootView, so the layers
     * showing before are reopened.
     */
    private boolean blogOpened = false;
    private boolean webOpened = false;
    /**
     * True when the open web page came from a blog item rather than the website row.
     * createRootView uses it to choose between openBlogWebPage and openWebsite; openWebsite leaves
     * it as it is.
     */
    private boolean blogUrlSelected = false;
    private boolean photoPagerScrolling = false;
    /**
     * True when the parking counts in the detail are less than ten minutes old. Only initHeader's
     * type 98 branch sets it, and showPoiInfo then hides parking rows that contain a fixed text.
     */
    boolean parkingUpdated = false;
    /**
     * Flags for the food header row, set in initHeader: a feature or keyword line, a ranking line,
     * and a parking icon or review count. Their combination picks which spacer views show, and
     * with neither feature nor ranking the second row's views are used.
     */
    boolean hasFoodFeature = false;
    boolean hasRanking = false;
    boolean hasParkingOrReview = false;
    boolean useSecondFoodRow = false;
    /**
     * Starts as the full screen height; initHeader replaces it before any ratio is computed from
     * it.
     */
    private int windowHeight = ScreenInfo.getInstance().getScreenHeight();
    /**
     * One listener serves every clickable view in the chapter, dispatched by view id, and every
     * case ends with a return. The two back buttons share one case.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.blog_page:
                    // While a dialog is showing, the tap is ignored and the list does not open.
                    if (!DialogManager.isIdle()) {
                        return;
                    }
                    openBlogList();
                    // blogOpened is what tells onDataLoaded to remove the list, and what tells
                    // createRootView to open it again.
                    blogOpened = true;
                    return;
                case R.id.changeable_top_back:
                case R.id.top_back:
                    onDataLoaded();
                    return;
                case R.id.goto_top:
                    scrollView.smoothScrollTo(0, 0);
                    return;
                case R.id.ll_header_review:
                    // Jumps to the review section, whose target is the blog root's top less dp5.
                    // Off page 0 the panel first moves to page 0 and then scrolls at once; on page
                    // 0 it scrolls smoothly.
                    if (getCurrentPage() != 0) {
                        goToPage(0, true);
                        scrollView.scrollVerticallyTo((int) blogRootLayout.getY() - resources.getDimensionPixelSize(R.dimen.dp5));
                        return;
                    }
                    scrollView.smoothScrollTo(0, (int) blogRootLayout.getY() - resources.getDimensionPixelSize(R.dimen.dp5));
                    return;
                case R.id.route_guide:
                    // The bookmark code sets FavoriteManager.isIdle to false while its request is
                    // pending, and the route button is ignored until it is true again.
                    if (!FavoriteManager.getInstance().isIdle) {
                        return;
                    }
                    // An open dialog is closed by this tap instead of the tap acting on the place.
                    if (!DialogManager.isIdle()) {
                        DialogManager.dismissAllOnUiThread();
                        return;
                    }
                    // In pick mode the place replaces the point being edited: the unified search
                    // info and the course both receive locInfo, viaPointChanged is set, a summary
                    // guide starts, and the session is reset.
                    if (appState.pickMode) { // 경유지설정인 경우
                        if (locInfo != null) {
                            appState.viaPointChanged = true;
                            mgrConfig.m_stUnifisearchLocinfo = locInfo;
                            MgrConfigCourseInfo.getInstance().ChangeLocation(locInfo);
                            // A start or via pick keeps the backed-up goal, while this place
                            // only replaces that point through ChangeLocation.
                            if (!appState.goalMode) {
                                RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().getGoalPosBackup());
                            } else {
                                RouteManager.StartRouteSummaryGuide(locInfo);
                            }
                            resetSession(true);
                        }
                        return;
                    }
                    // Each registration branch resets searchType to none before it registers, and
                    // does nothing when locInfo is null. Home and office registration then raise
                    // event 120.
                    if (appState.searchType == SearchType.SEARCH_TYPE_REG_HOME) { // 집등록인 경우
                        if (locInfo != null) {
                            appState.searchType = SearchType.SEARCH_TYPE_NONE;
                            // The first argument is 1 here, 2 in the office branch and 0 for a
                            // plain bookmark. The item is built from the copy in locInfo.
                            FavoriteManager.getInstance().registerPlace(1, locInfo.ToUistruct_searchitem());
                            AppNavigator.getInstance().handleEvent(120);
                        }
                        return;
                    }
                    if (appState.searchType == SearchType.SEARCH_TYPE_REG_OFFICE) { // 회사등록인 경우
                        if (locInfo != null) {
                            appState.searchType = SearchType.SEARCH_TYPE_NONE;
                            FavoriteManager.getInstance().registerPlace(2, locInfo.ToUistruct_searchitem());
                            AppNavigator.getInstance().handleEvent(120);
                        }
                        return;
                    }
                    // Cargo registration adds a frequent place and raises no navigation event, so
                    // the chapter stays on screen.
                    if (appState.searchType == SearchType.SEARCH_TYPE_REG_CARGO) {
                        if (locInfo != null) {
                            appState.searchType = SearchType.SEARCH_TYPE_NONE;
                            FavoriteManager.getInstance().addFrequentPlace(locInfo.ToUistruct_searchitem());
                        }
                        return;
                    }
                    // Both TSP branches hand locInfo to TspManager, raise event 215 and clear the
                    // stored search word. The start branch sets the start point and the point
                    // branch adds a stop.
                    if (appState.searchType == SearchType.SEARCH_TYPE_TSP_START) { // tsp 출발지인 경우
                        if (locInfo != null) {
                            appState.searchType = SearchType.SEARCH_TYPE_NONE;
                            TspManager.Companion.getInstance().setTspStartLocInfo(locInfo);
                            AppNavigator.getInstance().handleEvent(215);
                            MgrConfig.getInstance().m_szSearchWord = "";
                        }
                        return;
                    }
                    if (appState.searchType == SearchType.SEARCH_TYPE_TSP_POINT) {
                        if (locInfo != null) {
                            appState.searchType = SearchType.SEARCH_TYPE_NONE;
                            TspManager.Companion.getInstance().addTspPointLocInfoFormat(locInfo);
                            AppNavigator.getInstance().handleEvent(215);
                            MgrConfig.getInstance().m_szSearchWord = "";
                        }
                        return;
                    }
                    // With valid service data of 1, the stopover popup is shown with mgrConfig's
                    // place, not the copy, together with RouteManager's two goal listeners.
                    if (mgrConfig.getValidServiceData() == 1) {
                        PopupManager.getInstance().showStopoverPopup(mgrConfig.m_stDetailLocInfo, RouteManager.addGoalClickListener, RouteManager.goGoalClickListener);
                        return;
                    }
                    // In the plain case the goal title is taken from the copy, a summary guide
                    // starts for it, and the session is reset.
                    appState.goalTitle = locInfo.m_szLocTitle;
                    RouteManager.StartRouteSummaryGuide(locInfo);
                    resetSession(true);
                    return;
                case R.id.website:
                    if (!DialogManager.isIdle()) {
                        return;
                    }
                    // Opens the first basic item's URL in the in-chapter web view. With no basic
                    // items the tap does nothing.
                    if (appState.poiDetail.basicCount > 0) {
                        openWebsite(appState.poiDetail.basicItems[0].URL);
                    }
                    return;
                case R.id.detailinfomation_bookmark:
                case R.id.detailinfomation_bookmark_img: {
                    // With the sign-on manager in state 2, only an information popup is shown and
                    // favourites are not touched.
                    if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                        return;
                    }
                    // setBookmarkIcon sets this tag and refreshBookmarkState calls it from
                    // initHeader, so the cast relies on initHeader having run.
                    bookmarkPending = (Boolean) bookmarkImage.getTag();
                    // isIdle doubles as a busy flag. It is set false before a delete or register
                    // request, and this code puts it back to true only when no request is sent;
                    // otherwise favoriteResultListener reports the outcome.
                    if (FavoriteManager.getInstance().isIdle) {
                        if (bookmarkPending) {
                            // 이미 등록된 즐겨찾기를 찾아 삭제한다.
                            FavoriteManager.getInstance().isIdle = false;
                            SearchPoi searchPoi = mgrConfig.m_stDetailLocInfo.ToUistruct_searchitem();
                            // Coordinates are scaled by 524288 and cut to int, so they can be
                            // compared with the favourites' stored scaled values within 5 units on
                            // each axis.
                            int x = (int) (searchPoi.poiX * 524288.0);
                            int y = (int) (searchPoi.poiY * 524288.0);
                            boolean found = false;
                            for (int i = 0; i < FavoriteManager.getInstance().favorites.size(); i++) {
                                int poiId = searchPoi.poiId;
                                // A place with a poi id matches by id alone. A place with id 0
                                // matches a favourite that also has id 0 and whose scaled x and y
                                // each lie within 5 of the place's; for example, x 1000 matches
                                // 995 through 1005.
                                if (poiId != 0 ? poiId == FavoriteManager.getInstance().favorites.get(i).poiId
                                        : poiId == FavoriteManager.getInstance().favorites.get(i).poiId
                                        && x - 5 <= FavoriteManager.getInstance().favorites.get(i).poiXScaled
                                        && FavoriteManager.getInstance().favorites.get(i).poiXScaled <= x + 5
                                        && y - 5 <= FavoriteManager.getInstance().favorites.get(i).poiYScaled
                                        && FavoriteManager.getInstance().favorites.get(i).poiYScaled <= y + 5) {
                                    // The favourite's dbKey goes into deletedFavoriteIds before
                                    // deleteFavorites(0) is called, and only the first match is
                                    // handled.
                                    appState.deletedFavoriteIds.add(FavoriteManager.getInstance().favorites.get(i).dbKey);
                                    FavoriteManager.getInstance().deleteFavorites(0);
                                    found = true;
                                    break;
                                }
                            }
                            // With no matching favourite no request was sent, so the busy flag is
                            // released here.
                            if (!found) {
                                FavoriteManager.getInstance().isIdle = true;
                            }
                            return;
                        }
                        // The add path uses the same matching rule to keep a place from being
                        // added twice.
                        FavoriteManager.getInstance().isIdle = false;
                        SearchPoi searchPoi = mgrConfig.m_stDetailLocInfo.ToUistruct_searchitem();
                        int x = (int) (searchPoi.poiX * 524288.0);
                        int y = (int) (searchPoi.poiY * 524288.0);
                        boolean sameAdd = false;
                        for (int i = 0; i < FavoriteManager.getInstance().favorites.size(); i++) {
                            int poiId = searchPoi.poiId;
                            if (poiId != 0 ? poiId == FavoriteManager.getInstance().favorites.get(i).poiId
                                    : poiId == FavoriteManager.getInstance().favorites.get(i).poiId
                                    && x - 5 <= FavoriteManager.getInstance().favorites.get(i).poiXScaled
                                    && FavoriteManager.getInstance().favorites.get(i).poiXScaled <= x + 5
                                    && y - 5 <= FavoriteManager.getInstance().favorites.get(i).poiYScaled
                                    && FavoriteManager.getInstance().favorites.get(i).poiYScaled <= y + 5) {
                                sameAdd = true;
                                break;
                            }
                        }
                        // Only a place with no match is registered, with first argument 0. The
                        // busy flag stays false until the result arrives.
                        if (!sameAdd) {
                            FavoriteManager.getInstance().registerPlace(0, searchPoi);
                            return;
                        }
                        // A duplicate sends nothing, so the flag is released.
                        FavoriteManager.getInstance().isIdle = true;
                    }
                    return;
                }
                case R.id.detailinfomation_share:
                case R.id.detailinfomation_share_img:
                    if (sharePopup != null) {
                        sharePopup.show();
                    }
                    return;
                case R.id.detail_phone:
                case R.id.iv_detail_phone:
                    // Dials only when the copy's phone text is neither empty nor equal to the
                    // escaped placeholder text; otherwise a toast reports that there is no number.
                    if (!locInfo.m_szTelNum.equals("") && !locInfo.m_szTelNum.equals("\uc815\ubcf4\uc5c6\uc74c")) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + locInfo.m_szTelNum));
                        AtlanSmart.appContext.startActivity(intent);
                    } else {
                        Toast.makeText(AtlanSmart.appContext, R.string.chapterdetail_no_phone_num, Toast.LENGTH_SHORT).show();
                    }
                    return;
                default:
                    return;
            }
        }
    };
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // A settled page updates the counter and ends the scrolling flag.
            updatePageNumber(position);
            photoPagerScrolling = false;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // True while the pager sits between two pages, with any partial offset counting.
            photoPagerScrolling = positionOffset > 0.0F;
        }
    };
    /**
     * Drag-down handler for the header, attached only in showPoiInfo. It uses raw screen
     * coordinates, which do not change when the header itself moves.
     */
    private View.OnTouchListener headerTouchListener = new View.OnTouchListener() {
        float downX;
        float downY;
        float moveX;
        float moveY;
        float deltaX;
        float deltaY;
        // Pixels of downward travel before the drag acts. The panel itself follows only past
        // threshold + 30, that is 100.
        int threshold = 70;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            // DOWN and MOVE return true, so the header keeps receiving the gesture; any other
            // action is passed on.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_MOVE) {
                    return false;
                }
                moveX = event.getRawX();
                moveY = event.getRawY();
                deltaX = moveX - downX;
                deltaY = moveY - downY;
                // 아래로 끌어내리면 패널을 내린다.
                if (Math.abs(deltaY) > threshold && deltaY > 0.0F) {
                    // Travel past 70 pixels first snaps the content back to its top and hides the
                    // go-to-top button.
                    if (scrollView.getCurrentScrollY() > 0) {
                        scrollView.scrollTo(0, 0);
                        if (gotoTopButton.getVisibility() == View.VISIBLE) {
                            gotoTopButton.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Past 100 pixels the panel offset follows the finger from its resting offset:
                    // from the mid offset on pages above 1, from the low offset on page 1, and
                    // page 0 does not move. A drag from y 400 to 520 gives deltaY 120, so on page
                    // 2 the panel goes to the mid offset plus 120.
                    if (Math.abs(deltaY) > threshold + 30 && deltaY > 0.0F) {
                        if (getCurrentPage() > 1) {
                            setScrollPosition(getMidOffset() + deltaY, false);
                        } else if (getCurrentPage() == 1) {
                            setScrollPosition(getLowOffset() + deltaY, false);
                        }
                    }
                }
                return true;
            }
            // A new touch only records where it started.
            downX = event.getRawX();
            downY = event.getRawY();
            return true;
        }
    };
    private FavoriteManager.ResultListener favoriteResultListener;
    private int lastSlidingState;
    private WebViewClient blogWebViewClient;
    private MapManager.AnimationListener mapAnimationListener;
    private GestureMapView.DetailInfoListener detailInfoListener;
    private WebViewClient tipWebViewClient;
    private RetrofitInterface.CommentDeleteCallback commentDeleteCallback;
    private final RetrofitInterface.CommentCountCallback commentCountCallback;
    private AppState appState;
    private MgrConfig mgrConfig;
    private ScreenInfo screenInfo;
    private MapManager mapAnimator;
    private Resources resources;
    private StateManager stateManager;
    private SharePopup sharePopup;

    public PoiDetailChapter(int id) {
        super(id);
        // A bookmark result refreshes the icon only on success. setListeners registers this
        // listener with FavoriteManager.
        favoriteResultListener = success -> onFavoriteResult(success);
        // -2 never equals a real state, so the first state switchHeader receives always counts as
        // a change.
        lastSlidingState = -2;
        blogWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The cover stays over the web view until the first page has loaded, and
                // onDataLoaded puts it back when the view is removed.
                blogWebRoot.findViewById(R.id.cover_webview).setVisibility(View.INVISIBLE);
                // After each load the page is asked to pass its html to window.HTMLOUT.showHTML.
                blogWebView.loadUrl("javascript:window.HTMLOUT.showHTML(document.getElementsByTagName('html')[0].innerHTML);");
                // Ends the progress dialog that loadBlogWebView showed.
                DialogManager.dismissAllOnUiThread();
                // Only the first finished load after the view was added clears the history again
                // and resets the flag.
                if (webViewAdded) {
                    webViewAdded = false;
                    blogWebView.clearHistory();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // History is cleared as each page starts loading, and this limits how far
                // canGoBack in onDataLoaded can step back.
                blogWebView.clearHistory();
            }
        };
        mapAnimationListener = new MapManager.AnimationListener() {
            @Override
            public void onAnimStart(int type, int value) {
            }

            @Override
            public void onAnimUpdate(int type, int value) {
                ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The update is posted to the UI thread before it touches views. The
                        // marker and title follow the map only in portrait and with the panel
                        // above page 0.
                        if (appState.isPortrait && getCurrentPage() > 0) {
                            updatePoiMarker();
                            updatePoiTitle();
                        }
                    }
                });
            }

            @Override
            public boolean onAnimComplete(int type, int value) {
                return false;
            }
        };
        // Map scale and move gestures reposition the marker and title on the UI thread.
        // setListeners installs this listener on the main map frame.
        detailInfoListener = new GestureMapView.DetailInfoListener() {
            @Override
            public void onScale() {
                ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updatePoiMarker();
                        updatePoiTitle();
                    }
                });
            }

            @Override
            public void onMove() {
                ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updatePoiMarker();
                        updatePoiTitle();
                    }
                });
            }
        };
        tipWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page hides the tip page and shows the error row.
                if (!request.isForMainFrame()) return;
                tipErrorLayout.setVisibility(View.VISIBLE);
                tipWebView.setVisibility(View.GONE);
            }
        };
        commentDeleteCallback = new RetrofitInterface.CommentDeleteCallback() {
            // On a successful delete, the tip list is marked for reload (onResumeData picks this up),
            // a toast is shown, and the cached comment count of the matching list entry is lowered
            // by one.
            private static void showToastMessage(String failMsg) {
                Toast.makeText(AtlanSmart.appContext, failMsg, Toast.LENGTH_SHORT).show();
            }

            private void setResult() {
                CommentTipManager.Companion.setEnabled(true);
                Toast.makeText(AtlanSmart.appContext,
                        "\uc0c1/\ud558\ucc28\uc9c0 Tip\uc774 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                // 삭제된 Tip의 위치를 목록에서 찾아 개수를 줄인다.
                if (AppNavigator.getInstance().getCurrentStateId() == 5) {
                    boolean isFind = false;
                    for (int j = 0; j < MgrConfig.getInstance().m_stLocInfo.size(); j++) {
                        // An entry matches on poi id, address code, new address and jibun, all
                        // compared with the tip manager's copy. A top-level match is lowered and
                        // ends the search; otherwise the first m_nSubTotCnt sub entries are
                        // scanned, and the first match there ends it too.
                        if (MgrConfig.getInstance().m_stLocInfo.get(j).m_nPoiID == CommentTipManager.Companion.getLocInfo().m_nPoiID
                                && MgrConfig.getInstance().m_stLocInfo.get(j).m_nAddrecode.equals(CommentTipManager.Companion.getLocInfo().m_nAddrecode)
                                && MgrConfig.getInstance().m_stLocInfo.get(j).m_szNewAddress.equals(CommentTipManager.Companion.getLocInfo().m_szNewAddress)
                                && MgrConfig.getInstance().m_stLocInfo.get(j).m_szJibun.equals(CommentTipManager.Companion.getLocInfo().m_szJibun)) {
                            MgrConfig.getInstance().m_stLocInfo.get(j).commentCount--;
                            return;
                        }
                        if (MgrConfig.getInstance().m_stLocInfo.get(j).m_nSubTotCnt > 0) {
                            for (int i = 0; i < MgrConfig.getInstance().m_stLocInfo.get(j).m_nSubTotCnt; i++) {
                                if (MgrConfig.getInstance().m_stLocInfo.get(j).m_SubEntPois[i].m_nPoiID == CommentTipManager.Companion.getLocInfo().m_nPoiID
                                        && MgrConfig.getInstance().m_stLocInfo.get(j).m_SubEntPois[i].m_nAddrecode.equals(CommentTipManager.Companion.getLocInfo().m_nAddrecode)
                                        && MgrConfig.getInstance().m_stLocInfo.get(j).m_SubEntPois[i].m_szNewAddress.equals(CommentTipManager.Companion.getLocInfo().m_szNewAddress)
                                        && MgrConfig.getInstance().m_stLocInfo.get(j).m_SubEntPois[i].m_szJibun.equals(CommentTipManager.Companion.getLocInfo().m_szJibun)) {
                                    MgrConfig.getInstance().m_stLocInfo.get(j).m_SubEntPois[i].commentCount--;
                                    isFind = true;
                                    break;
                                }
                            }
                        }
                        if (isFind) {
                            return;
                        }
                    }
                    return;
                }
                // State 97 runs the same search through the mgrConfig field. In any other state no
                // cached count changes.
                if (AppNavigator.getInstance().getCurrentStateId() == 97) {
                    boolean isFind = false;
                    for (int j = 0; j < mgrConfig.m_stLocInfo.size(); j++) {
                        if (mgrConfig.m_stLocInfo.get(j).m_nPoiID == CommentTipManager.Companion.getLocInfo().m_nPoiID
                                && mgrConfig.m_stLocInfo.get(j).m_nAddrecode.equals(CommentTipManager.Companion.getLocInfo().m_nAddrecode)
                                && mgrConfig.m_stLocInfo.get(j).m_szNewAddress.equals(CommentTipManager.Companion.getLocInfo().m_szNewAddress)
                                && mgrConfig.m_stLocInfo.get(j).m_szJibun.equals(CommentTipManager.Companion.getLocInfo().m_szJibun)) {
                            mgrConfig.m_stLocInfo.get(j).commentCount--;
                            return;
                        }
                        if (mgrConfig.m_stLocInfo.get(j).m_nSubTotCnt > 0) {
                            for (int i = 0; i < mgrConfig.m_stLocInfo.get(j).m_nSubTotCnt; i++) {
                                if (mgrConfig.m_stLocInfo.get(j).m_SubEntPois[i].m_nPoiID == CommentTipManager.Companion.getLocInfo().m_nPoiID
                                        && mgrConfig.m_stLocInfo.get(j).m_SubEntPois[i].m_nAddrecode.equals(CommentTipManager.Companion.getLocInfo().m_nAddrecode)
                                        && mgrConfig.m_stLocInfo.get(j).m_SubEntPois[i].m_szNewAddress.equals(CommentTipManager.Companion.getLocInfo().m_szNewAddress)
                                        && mgrConfig.m_stLocInfo.get(j).m_SubEntPois[i].m_szJibun.equals(CommentTipManager.Companion.getLocInfo().m_szJibun)) {
                                    mgrConfig.m_stLocInfo.get(j).m_SubEntPois[i].commentCount--;
                                    isFind = true;
                                    break;
                                }
                            }
                        }
                        if (isFind) {
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(@Nullable String failMsg) {
                ((Activity) AtlanSmart.appContext).runOnUiThread(() -> showToastMessage(failMsg));
            }

            @Override
            public void onResponse(@NonNull String result) {
                ((Activity) AtlanSmart.appContext).runOnUiThread(() -> setResult());
            }
        };
        commentCountCallback = new RetrofitInterface.CommentCountCallback() {
            @Override
            public void onFailure(@Nullable String errorMsg) {
            }

            @Override
            public void onResponse(@NonNull ResCommentCount result) {
                // Every entry overwrites both counts, so with several entries the last one's total
                // remains. Both are written because locInfo is a separate copy. An empty list
                // leaves the count negative, so createRootView asks again the next time.
                for (int i = 0; i < result.component3().size(); i++) {
                    mgrConfig.m_stDetailLocInfo.commentCount = result.getResponse_comment_info_list().get(i).getTotal_count();
                    locInfo.commentCount = result.getResponse_comment_info_list().get(i).getTotal_count();
                }
            }
        };
        // Singletons are cached once here. Most methods use these fields, though some still call
        // getInstance directly.
        appState = AppState.getInstance();
        mgrConfig = MgrConfig.getInstance();
        screenInfo = ScreenInfo.getInstance();
        mapAnimator = MapManager.getInstance();
        resources = AtlanSmart.appContext.getResources();
        stateManager = StateManager.getInstance();
        // One share popup lives as long as the chapter, and destroyView dismisses its dialog.
        sharePopup = new SharePopup();
    }

    private void setupMapViewport() {
        // In landscape the map is shifted by the side panel's width; portrait uses no shift.
        if (appState.isPortrait) {
            ModuleDraw.getInstance().setMapOffsetX(0);
        } else {
            int width = (int) AtlanSmart.getDimensionRes(R.dimen.detail_observable_scrollview_width);
            ModuleDraw.getInstance().setMapOffsetX(width);
        }
        // The viewport spans the full screen width and height, with its top moved down by the
        // status bar height.
        GridRange rect = new GridRange();
        rect.right = screenInfo.getScreenWidth();
        rect.top += screenInfo.getStatusBarHeight();
        rect.bottom = screenInfo.getScreenHeight();
        ModuleDraw.getInstance().setViewportRect(rect);
    }

    private int parseIntOrZero(String orgString) {
        // Null or empty text gives 0. Any other text must be a plain integer, or Integer.parseInt
        // throws NumberFormatException.
        if (orgString != null && !orgString.equals("")) {
            return Integer.parseInt(orgString);
        }
        return 0;
    }

    private long parseLongOrZero(String orgString) {
        if (orgString != null && !orgString.equals("")) {
            return Long.parseLong(orgString);
        }
        return 0L;
    }

    private void showBlogPreview(List<Search_Detail_BlogInfo.Search_Detail_Blog.Search_Detail_Blog_Item> list) {
        // The count shows every blog item, but at most five rows are drawn. The page button
        // appears only when there are more than five, and it opens the full list.
        blogCountText.setText(Integer.toString(list.size()));
        if (list.size() > 5) {
            blogPageButton.setVisibility(View.VISIBLE);
        }
        // Each row is inflated, filled and appended. The blog field references end up pointing at
        // the last row.
        int count = Math.min(5, list.size());
        for (int i = 0; i < count; i++) {
            Search_Detail_BlogInfo.Search_Detail_Blog.Search_Detail_Blog_Item blog = list.get(i);
            View blogView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_food_blog, blogContentRoot, false);
            blogLayout = (RelativeLayout) blogView.findViewById(R.id.blog_layout);
            blogTitleText = (TextViewEx) blogView.findViewById(R.id.blog_title);
            blogIdText = (TextViewEx) blogView.findViewById(R.id.blog_id);
            blogDayText = (TextViewEx) blogView.findViewById(R.id.blog_day);
            blogTitleText.setText(blog.Title);
            // The last drawn row hides its bottom divider, so with three items the third row has
            // none.
            if (i == count - 1) {
                blogView.findViewById(R.id.blog_boundary).setVisibility(View.GONE);
            }
            // The lambda captures this row's item, so each row opens its own post.
            blogLayout.setOnClickListener(v -> onBlogPreviewClick(blog, v));
            // The blogger and date texts stay hidden unless they have text. The date is shortened
            // by formatBlogDate.
            if (!"".equals(blog.Bloger.trim())) {
                blogIdText.setText(blog.Bloger.trim());
                blogIdText.setVisibility(View.VISIBLE);
            }
            if (!"".equals(blog.Date)) {
                blogDayText.setText(formatBlogDate(blog.Date));
                blogDayText.setVisibility(View.VISIBLE);
            }
            blogContentRoot.addView(blogView);
        }
    }

    private void showBlogSection() {
        BlogSearchData blogInfo = appState.blogInfo;
        // The section becomes visible only with a positive count, but the preview is drawn from
        // blogItems either way.
        if (blogInfo != null) {
            if (blogInfo.count > 0) {
                blogRootLayout.setVisibility(View.VISIBLE);
            }
            showBlogPreview(appState.blogInfo.blogItems);
        }
    }

    private void openBlogWebPage(String link) {
        // openBlogList also reassigns blogBackButton, so these lookups in blogWebRoot run on every
        // open.
        blogBackButton = (ImageView) blogWebRoot.findViewById(R.id.top_prev);
        blogTitleView = (TextView) blogWebRoot.findViewById(R.id.blog_title);
        blogWebView = (WebView) blogWebRoot.findViewById(R.id.blog_webview);
        blogGotoTop = (ImageView) blogWebRoot.findViewById(R.id.goto_top);
        blogTitleView.setText(AtlanSmart.getStringRes(R.string.detail_blog_title));
        blogTitleView.setTextColor(resources.getColor(R.color.color_font3));
        loadBlogWebView(link);
        blogBackButton.setOnClickListener(view -> onBlogWebBackClick(view));
        blogGotoTop.setOnClickListener(view -> onBlogWebTopClick(view));
        blogWebView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> onBlogWebScroll(view, scrollX, scrollY, oldScrollX, oldScrollY));
        // addView throws IllegalStateException if blogWebRoot still has a parent. In that case the
        // flags are not set and the view already shown stays.
        try {
            rootView.addView(blogWebRoot);
            webOpened = true;
            webViewAdded = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void showPoiInfo() {
        PoiDetail poiDetail = appState.poiDetail;
        // Nothing is filled unless at least one of the five sections has items. onLayoutReady
        // calls this only for a detail with no gas items.
        if (poiDetail.basicCount > 0 || poiDetail.businessCount > 0 || poiDetail.parkingCount > 0 || poiDetail.etcCount > 0 || poiDetail.parkExCount > 0) {
            infoLayout.setVisibility(View.VISIBLE);

            // When the basic items carry no content and every other section is empty, the info
            // block stays hidden.
            if (isBasicInfoEmpty(appState.poiDetail)) {
                if (appState.poiDetail.businessCount == 0
                        && appState.poiDetail.parkingCount == 0
                        && appState.poiDetail.etcCount == 0
                        && appState.poiDetail.parkExCount == 0) {
                    infoLayout.setVisibility(View.GONE);
                }
            }

            // The drag-down listener is attached only here, so a place whose detail never reaches
            // this line cannot be dragged down from its header.
            headerLayout.setOnTouchListener(headerTouchListener);
            // Parking places with parkEx items reuse the business, website and parking rows. The
            // business row shows the copy's description, the website row becomes the fee row, and
            // the parking rows show payment and lot kind.
            if (appState.poiDetail.parkExCount > 0) {
                if (locInfo.m_DetailDesc != null && !"".equals(locInfo.m_DetailDesc)) {
                    businessInfo1.setText(locInfo.m_DetailDesc);
                    businessInfo1.setVisibility(View.VISIBLE);
                    businessInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    businessInfoLayout.setVisibility(View.GONE);
                }

                // The fee row is shown first, then hidden again when there is no fee, no payment
                // text and no discount text.
                websiteLayout.setVisibility(View.VISIBLE);
                parkingInfoLayout.setVisibility(View.VISIBLE);

                Search_Detail_Poi.Search_Detail_Poi_ParkEx.Search_Detail_Poi_ParkEx_Item parkExFirst = appState.poiDetail.parkExItems[0];
                // 요금이 없을경우.
                if (parkExFirst.FCnt == 0 && "".equals(parkExFirst.Credit) && "".equals(appState.poiDetail.parkExItems[0].DC)) {
                    websiteLayout.setVisibility(View.GONE);
                } else {
                    ((ImageView) rootView.findViewById(R.id.image_charge)).setImageResource(R.drawable.store_price);
                }

                // Language 0 puts the cost sign after the first fee item, and other languages put
                // it before. The text passes through Html.fromHtml.
                if (appState.poiDetail.parkExItems[0].FCnt > 0) {
                    if (mgrConfig.getLanguage() == 0) {
                        websiteText.setText(Html.fromHtml(resources.getString(R.string.parking_fee) + appState.poiDetail.parkExItems[0].FItems[0] + resources.getString(R.string.cost_sign)));
                    } else {
                        websiteText.setText(Html.fromHtml(resources.getString(R.string.parking_fee) + resources.getString(R.string.cost_sign) + appState.poiDetail.parkExItems[0].FItems[0]));
                    }
                    // setListeners gave this text the shared click listener, which opens the
                    // website; the fee row drops that listener.
                    websiteText.setOnClickListener(null);
                } else {
                    websiteText.setVisibility(View.GONE);
                }

                // Payment and discount texts are joined as "Credit, DC" when both exist, and
                // either one alone is shown by itself.
                if (!"".equals(appState.poiDetail.parkExItems[0].Credit)) {
                    if (!"".equals(appState.poiDetail.parkExItems[0].DC)) {
                        parkingInfoOnly.setText(new StringBuilder()
                                .append(appState.poiDetail.parkExItems[0].Credit)
                                .append(", ")
                                .append(appState.poiDetail.parkExItems[0].DC));
                        parkingInfoOnly.setVisibility(View.VISIBLE);
                    } else {
                        parkingInfoOnly.setText(appState.poiDetail.parkExItems[0].Credit);
                        parkingInfoOnly.setVisibility(View.VISIBLE);
                    }
                } else if (!"".equals(appState.poiDetail.parkExItems[0].DC)) {
                    parkingInfoOnly.setText(appState.poiDetail.parkExItems[0].DC);
                    parkingInfoOnly.setVisibility(View.VISIBLE);
                }
                // With fresh parking counts, a row containing the fixed escaped text is hidden;
                // initHeader shows the live counts in that case.
                if (parkingUpdated && parkingInfoOnly.getText().toString().contains("\uc8fc\ucc28\ub300\uc218")) {
                    parkingInfoOnly.setVisibility(View.GONE);
                }

                // Group and Type are joined the same way into the first parking row, which hides
                // when both are empty.
                if (!"".equals(appState.poiDetail.parkExItems[0].Group)) {
                    if (!"".equals(appState.poiDetail.parkExItems[0].Type)) {
                        parkingInfo1.setText(new StringBuilder()
                                .append(appState.poiDetail.parkExItems[0].Group)
                                .append(", ")
                                .append(appState.poiDetail.parkExItems[0].Type));
                    } else {
                        parkingInfo1.setText(appState.poiDetail.parkExItems[0].Group);
                    }
                } else if (!"".equals(appState.poiDetail.parkExItems[0].Type)) {
                    parkingInfo1.setText(appState.poiDetail.parkExItems[0].Type);
                } else {
                    parkingInfo1.setVisibility(View.GONE);
                }

                if (parkingUpdated && parkingInfo1.getText().toString().contains("\uc8fc\ucc28\ub300\uc218")) {
                    parkingInfo1.setVisibility(View.GONE);
                }

                // If all three parking texts are empty, the whole parking block is hidden.
                if (parkingInfo1.getText().toString().isEmpty() && parkingInfo2.getText().toString().isEmpty()
                        && parkingInfoOnly.getText().toString().isEmpty()) {
                    parkingInfoLayout.setVisibility(View.GONE);
                }
            } else {
                // For other places the info block shows when food text exists, and then the URL,
                // business hours, menus and parking are filled in turn.
                if (appState.poiDetail.basicCount > 0 && !"".equals(appState.poiDetail.basicItems[0].Foods)) {
                    infoLayout.setVisibility(View.VISIBLE);
                }
                // A non-empty URL shows the website row, and tapping it opens the site through the
                // shared listener.
                if (!"".equals(appState.poiDetail.basicItems[0].URL)) {
                    websiteText.setText(appState.poiDetail.basicItems[0].URL);
                    websiteLayout.setVisibility(View.VISIBLE);
                } else {
                    websiteLayout.setVisibility(View.GONE);
                }

                // Business items are joined with newlines, with none after the last: items A and B
                // read A, newline, B. If every item is blank, the row is left hidden.
                if (appState.poiDetail.businessCount > 0) {
                    StringBuilder ohEtc = new StringBuilder();
                    for (int i = 0; i < appState.poiDetail.businessCount; i++) {
                        if (i < appState.poiDetail.businessCount - 1) {
                            ohEtc.append(appState.poiDetail.businessInfo.Item[i]);
                            ohEtc.append("\n");
                        } else {
                            ohEtc.append(appState.poiDetail.businessInfo.Item[i]);
                        }
                    }

                    if (ohEtc.toString().trim().length() > 0) {
                        businessInfo2.setText(ohEtc);
                        businessInfo2.setVisibility(View.VISIBLE);
                    }
                    // A status line shows for every type except 11. For type 11 it shows only when
                    // the food header row is visible.
                    if (!"".equals(appState.poiDetail.businessInfo.Status)) {
                        if (mgrConfig.m_stDetailLocInfo.m_DetailType != 11) {
                            businessInfo1.setText(appState.poiDetail.businessInfo.Status);
                            businessInfo1.setVisibility(View.VISIBLE);
                        } else {
                            if (foodDetailPoiLayout != null && foodDetailPoiLayout.getVisibility() == View.VISIBLE) {
                                businessInfo1.setText(appState.poiDetail.businessInfo.Status);
                                businessInfo1.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // The memo and the first notice are joined by a newline, and either one alone
                    // is shown by itself.
                    if (!"".equals(appState.poiDetail.businessInfo.Memo) || appState.poiDetail.noticeCount > 0) {
                        if (!"".equals(appState.poiDetail.businessInfo.Memo)) {
                            if (appState.poiDetail.noticeCount > 0) {
                                businessInfo3.setText(new StringBuilder().append(appState.poiDetail.businessInfo.Memo).append("\n").append(appState.poiDetail.notices[0].Info));
                            } else {
                                businessInfo3.setText(appState.poiDetail.businessInfo.Memo);
                            }
                            businessInfo3.setVisibility(View.VISIBLE);
                        } else if (appState.poiDetail.noticeCount > 0) {
                            businessInfo3.setText(appState.poiDetail.notices[0].Info);
                            businessInfo3.setVisibility(View.VISIBLE);
                        }
                    }

                    businessInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    businessInfoLayout.setVisibility(View.GONE);
                }

                // Every menu item gets a row. More than ten items also show the more icon, so
                // twelve items draw twelve rows plus the icon.
                int menuCount = appState.poiDetail.menuCount;
                if (menuCount > 0) {
                    if (menuCount <= 10) {
                        for (int i = 0; i < appState.poiDetail.menuCount; i++) {
                            View foodMenuView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_food_detail_menu, menuInfoRoot, false);
                            foodMenuTitle = (TextViewEx) foodMenuView.findViewById(R.id.food_detail_menu_title);
                            foodMenuPrice = (TextViewEx) foodMenuView.findViewById(R.id.food_detail_menu_price);
                            foodMenuTitle.setText(appState.poiDetail.menus[i].Name);
                            foodMenuPrice.setText(appState.poiDetail.menus[i].Prc);
                            menuInfoRoot.addView(foodMenuView);
                        }
                    } else {
                        for (int i = 0; i < appState.poiDetail.menuCount; i++) {
                            View foodMenuView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_food_detail_menu, menuInfoRoot, false);
                            foodMenuTitle = (TextViewEx) foodMenuView.findViewById(R.id.food_detail_menu_title);
                            foodMenuPrice = (TextViewEx) foodMenuView.findViewById(R.id.food_detail_menu_price);
                            foodMenuTitle.setText(appState.poiDetail.menus[i].Name);
                            foodMenuPrice.setText(appState.poiDetail.menus[i].Prc);
                            menuInfoRoot.addView(foodMenuView);
                        }
                        moreMenuIcon.setVisibility(View.VISIBLE);
                    }
                    foodItemLayout.setVisibility(View.VISIBLE);
                    bodyMenuLayout.setVisibility(View.VISIBLE);
                }

                // The first parking item becomes one line: the parking label, a space, Capa and
                // the count unit, then Type in brackets if present and ", Cost" if present.
                if (appState.poiDetail.parkingCount > 0) {
                    if ("".equals(appState.poiDetail.parkingItems[0].Type)) {
                        if (!"".equals(appState.poiDetail.parkingItems[0].Cost)) {
                            parkingInfo1.setText(new StringBuilder()
                                    .append(resources.getString(R.string.hotplace_filter_parking))
                                    .append(" ").append(appState.poiDetail.parkingItems[0].Capa)
                                    .append(resources.getString(R.string.parking_count)).append(", ")
                                    .append(appState.poiDetail.parkingItems[0].Cost));
                        } else {
                            parkingInfo1.setText(new StringBuilder()
                                    .append(resources.getString(R.string.hotplace_filter_parking))
                                    .append(" ").append(appState.poiDetail.parkingItems[0].Capa)
                                    .append(resources.getString(R.string.parking_count)));
                        }
                    } else if (!"".equals(appState.poiDetail.parkingItems[0].Cost)) {
                        parkingInfo1.setText(new StringBuilder()
                                .append(resources.getString(R.string.hotplace_filter_parking))
                                .append(" ").append(appState.poiDetail.parkingItems[0].Capa)
                                .append(resources.getString(R.string.parking_count)).append("(")
                                .append(appState.poiDetail.parkingItems[0].Type).append("), ")
                                .append(appState.poiDetail.parkingItems[0].Cost));
                    } else {
                        parkingInfo1.setText(new StringBuilder()
                                .append(resources.getString(R.string.hotplace_filter_parking))
                                .append(" ").append(appState.poiDetail.parkingItems[0].Capa)
                                .append(resources.getString(R.string.parking_count)).append("(")
                                .append(appState.poiDetail.parkingItems[0].Type).append(")"));
                    }
                } else {
                    parkingInfoLayout.setVisibility(View.GONE);
                }
            }

            // Extra info is joined with commas, so items A, B and C read "A, B, C". With no items
            // the block is hidden.
            if (appState.poiDetail.etcCount > 0) {
                StringBuilder otherEtcInfo = new StringBuilder();
                for (int i = 0; i < appState.poiDetail.etcCount; i++) {
                    if (i < appState.poiDetail.etcCount - 1) {
                        otherEtcInfo.append(appState.poiDetail.etcInfos[i]);
                        otherEtcInfo.append(", ");
                    } else {
                        otherEtcInfo.append(appState.poiDetail.etcInfos[i]);
                    }
                }
                otherInfo1.setText(otherEtcInfo);
                otherInfoLayout.setVisibility(View.VISIBLE);
                return;
            }
            otherInfoLayout.setVisibility(View.GONE);
        }
    }

    private void showGasStationSymbols() {
        // The repair and self-service marks are only ever revealed here, and their row shows when
        // either one is visible. The truck mark shows only when truckPreferential is exactly Y.
        if (appState.poiDetail.hasRepairShop) {
            carFixSymbol.setVisibility(View.VISIBLE);
        }
        if ("Y".equals(appState.poiDetail.selfService)) {
            gasSelfSymbol.setVisibility(View.VISIBLE);
        }
        if (carFixSymbol.getVisibility() != View.VISIBLE && gasSelfSymbol.getVisibility() != View.VISIBLE) {
            gasStationLayout.setVisibility(View.GONE);
        } else {
            gasStationLayout.setVisibility(View.VISIBLE);
        }
        String truckPreferential = appState.poiDetail.truckPreferential;
        if (truckPreferential != null && truckPreferential.equals("Y")) {
            preferentialTruckSymbol.setVisibility(View.VISIBLE);
        } else {
            preferentialTruckSymbol.setVisibility(View.GONE);
        }
    }

    private void showGasPrices() {
        // A null anywhere in the mode or detail chain is caught and printed, and the rows keep
        // whatever state they had.
        try {
            NaviModeType currType = mgrConfig.naviMode.getCurrType();
            boolean isUnknown = true; // 가격 모두 받은게 없을때
            // Electric mode fills no price, so isUnknown stays true and both price rows are
            // hidden.
            if (currType != NaviModeType.ELECTRIC) {
                NaviMode naviMode = mgrConfig.naviMode;
                // Fuel type 129 shows only the LPG price. Any other fuel shows gasoline, premium
                // and diesel, each greyed with a no-info mark when its price is 0 or less.
                if (naviMode.getFuelTypeByModeType(naviMode.getCurrType()) == 129) {
                    if (appState.poiDetail.lpgPrice > 0) {
                        lpgPrice.setText(formatPriceSpan(appState.formatPrice(appState.poiDetail.lpgPrice)));
                        lpgLayout.setVisibility(View.VISIBLE);
                        isUnknown = false;
                    } else {
                        lpgPrice.setVisibility(View.GONE);
                        lpgLabel.setTextColor(AtlanSmart.getColorRes(R.color.color_adadae));
                        lpgNoInfo.setVisibility(View.VISIBLE);
                    }
                    gasolineLayout.setVisibility(View.GONE);
                    premiumLayout.setVisibility(View.GONE);
                    dieselLayout.setVisibility(View.GONE);
                } else {
                    if (appState.poiDetail.gasolinePrice > 0) {
                        gasolinePrice.setText(formatPriceSpan(appState.formatPrice(appState.poiDetail.gasolinePrice)));
                        gasolineLayout.setVisibility(View.VISIBLE);
                        isUnknown = false;
                    } else {
                        gasolinePrice.setVisibility(View.GONE);
                        gasolineLabel.setTextColor(AtlanSmart.getColorRes(R.color.color_adadae));
                        gasolineNoInfo.setVisibility(View.VISIBLE);
                    }
                    if (appState.poiDetail.premiumPrice > 0) {
                        premiumPrice.setText(formatPriceSpan(appState.formatPrice(appState.poiDetail.premiumPrice)));
                        premiumLayout.setVisibility(View.VISIBLE);
                        isUnknown = false;
                    } else {
                        premiumPrice.setVisibility(View.GONE);
                        premiumLabel.setTextColor(AtlanSmart.getColorRes(R.color.color_adadae));
                        premiumNoInfo.setVisibility(View.VISIBLE);
                    }
                    if (appState.poiDetail.dieselPrice > 0) {
                        dieselPrice.setText(formatPriceSpan(appState.formatPrice(appState.poiDetail.dieselPrice)));
                        dieselLayout.setVisibility(View.VISIBLE);
                        isUnknown = false;
                    } else {
                        dieselPrice.setVisibility(View.GONE);
                        dieselLabel.setTextColor(AtlanSmart.getColorRes(R.color.color_adadae));
                        dieselNoInfo.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The price row and the station row under it show only when at least one price was
            // above 0.
            if (isUnknown) {
                gasInfoLayout.setVisibility(View.GONE);
                gasNocLayout.setVisibility(View.GONE);
            } else {
                gasInfoLayout.setVisibility(View.VISIBLE);
                gasNocLayout.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the collapsed header row and is called lazily from switchHeader. It splits the title
     * the same way initHeader does and writes the addresses into the normal header's own views.
     */
    private void initNormalHeader() {
        headerBottomLayout = (RelativeLayout) headerView.findViewById(R.id.detail_header_normal_bottom_layout);
        normalTitle = (TextViewEx) headerView.findViewById(R.id.header_normal_title);
        normalOldAddress = (TextViewEx) headerView.findViewById(R.id.header_old_address);
        normalNewAddress = (TextViewEx) headerView.findViewById(R.id.header_new_address);
        normalDistance = (TextViewEx) headerView.findViewById(R.id.header_normal_distance);
        LOCINFO loc = this.locInfo;
        StringBuilder stringBuilder = new StringBuilder(loc.m_szLocTitle);
        int nameEnd;
        // Splits the title at its last "(" so the name and the bracketed part can be styled apart.
        // For "ABC(XYZ)", nameEnd is 3 and the text becomes "ABC (XYZ)". The name [0,3) gets bold
        // at 20dp, and the rest [3,9), including the inserted space, gets 18.5dp. A title with no
        // "(" gets "(subtitle)" appended, unless the subtitle is empty or already in the title. If
        // nothing is appended, the space lands at the end.
        if (stringBuilder.lastIndexOf("(") < 0) {
            nameEnd = stringBuilder.length();
        } else {
            nameEnd = stringBuilder.lastIndexOf("(");
        }
        if (nameEnd == stringBuilder.length() && !loc.m_szLocSubTitle.equals("")
                && !stringBuilder.toString().contains(loc.m_szLocSubTitle)) {
            nameEnd = stringBuilder.length();
            stringBuilder.append("(" + loc.m_szLocSubTitle + ")");
        }
        stringBuilder.insert(nameEnd, " ");
        statesString = new SpannableString(stringBuilder.toString());
        statesString.setSpan(new StyleSpan(Typeface.BOLD), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statesString.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp18_5), false), nameEnd, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statesString.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp20), false), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        normalTitle.setText(statesString);
        if (!"".equals(loc.m_szNewAddress)) {
            // Language 0 shows the abbreviated new address. Other languages put the full new
            // address into the old-address view, and normalNewAddress points at that view from
            // then on.
            if (mgrConfig.getLanguage() == 0) {
                normalNewAddress.setText(mgrConfig.abbreviationAddress(loc.m_szNewAddress));
                normalNewAddress.setVisibility(View.VISIBLE);
            } else {
                normalNewAddress = (TextViewEx) headerView.findViewById(R.id.header_old_address);
                normalNewAddress.setText(loc.m_szNewAddress);
                normalNewAddress.setVisibility(View.VISIBLE);
            }
            // A leading comma is dropped, so ",X" becomes "X".
            if (normalNewAddress.getText().toString().startsWith(",")) {
                normalNewAddress.setText(normalNewAddress.getText().toString().substring(1));
            }
        } else {
            normalNewAddress.setVisibility(View.GONE);
        }
        // Language 0 always builds the old address from the first non-empty of LCodeNm,
        // HcodeAddress and LcodeAddress, plus the jibun. Other languages build "jibun, area" only
        // while the new-address view is still empty.
        if (mgrConfig.getLanguage() == 0) {
            if (!"".equals(loc.m_LCodeNm)) {
                normalOldAddress.setText(mgrConfig.abbreviationAddress(loc.m_LCodeNm + " " + loc.m_szJibun));
            } else if (!"".equals(loc.m_szHcodeAddress)) {
                normalOldAddress.setText(mgrConfig.abbreviationAddress(loc.m_szHcodeAddress + " " + loc.m_szJibun));
            } else {
                normalOldAddress.setText(mgrConfig.abbreviationAddress(loc.m_szLcodeAddress + " " + loc.m_szJibun));
            }
        } else if (normalNewAddress.getText().length() == 0) {
            if (!"".equals(loc.m_LCodeNm)) {
                normalOldAddress.setText(String.format("%s%s%s", loc.m_szJibun, resources.getString(R.string.comma), mgrConfig.abbreviationAddress(loc.m_LCodeNm)));
            } else if (!loc.m_szHcodeAddress.equals("")) {
                normalOldAddress.setText(String.format("%s%s%s", loc.m_szJibun, resources.getString(R.string.comma), mgrConfig.abbreviationAddress(loc.m_szHcodeAddress)));
            } else {
                normalOldAddress.setText(String.format("%s%s%s", loc.m_szJibun, resources.getString(R.string.comma), mgrConfig.abbreviationAddress(loc.m_szLcodeAddress)));
            }
        }
        // Blank text hides the row.
        if (normalOldAddress.getText().toString().trim().length() > 0) {
            if (normalOldAddress.getText().toString().startsWith(",")) {
                normalOldAddress.setText(normalOldAddress.getText().toString().substring(1));
            }
            normalOldAddress.setVisibility(View.VISIBLE);
        } else {
            normalOldAddress.setVisibility(View.GONE);
        }
        // The distance shows only when getDistanceText returns non-blank text.
        String distance = getDistanceText(loc);
        if (distance.trim().length() > 0) {
            normalDistance.setText(distance);
            normalDistance.setVisibility(View.VISIBLE);
        } else {
            normalDistance.setVisibility(View.GONE);
        }
    }

    private void updatePageNumber(int position) {
        // The counter starts at 1, so position 0 of three photos reads "1 / 3". The total comes
        // from pics in the default image mode, and from picUrls plus picNames otherwise.
        int displayPhotoIndex = position + 1;
        if (appState.imageMode == appState.imageModeDefault) {
            pageNumberText.setText(displayPhotoIndex + " / " + appState.poiPictures.pics.size());
        } else {
            pageNumberText.setText(displayPhotoIndex + " / " + (appState.poiPictures.picUrls.size() + appState.poiPictures.picNames.size()));
        }
        pageNumberText.setVisibility(View.VISIBLE);
    }

    /**
     * In portrait, the panel rests showing exactly the header plus the button row, as a share of
     * the map height (screen minus status bar). With a map height of 2000 and a header of 400, the
     * collapsed, minimum and maximum ratios are all 0.8. Landscape uses a side panel with no
     * header height. onLayoutReady recomputes the ratios once the header is measured.
     */
    private void initPanelLayout() {
        int mapHeight = ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getStatusBarHeight();
        headerHeight = headerView.getHeight() + AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height);
        float height = mapHeight;
        setLowRatio(1.0F - headerHeight / height);
        setMidRatio(1.0F - headerHeight / height);
        setHighRatio(1.0F - headerHeight / height);
        // The maximum ratio is the controller's default idle value in both orientations.
        setMaxRatio(ObservableController.DEFAULT_IDLE_RATIO);
        if (appState.isPortrait) {
            startRouteMarginRight = resources.getDimensionPixelSize(R.dimen.detail_btn_start_route_margin_right);
            // Portrait opens the panel through initView on page 1.
            initView(rootView, 1, true, true);
        } else {
            // Landscape zeroes the header height and the minimum ratio, opens on page 0, and
            // offsets the map by the side panel width again.
            headerHeight = 0.0F;
            setMinRatio(0.0F / screenInfo.getScreenHeight());
            initViewWithPage(rootView, 0, false);
            ModuleDraw.getInstance().setMapOffsetX(resources.getDimensionPixelSize(R.dimen.detail_observable_scrollview_width));
        }
    }

    private void loadImagePager() {
        SearchDetailPics pictures = appState.poiPictures;
        // Photos are shown after a 500 ms delay, on the UI thread. In landscape with no photos the
        // pager is hidden.
        if (pictures != null && pictures.pics.size() > 0) {
            new Handler().postDelayed(() -> postImagePager(), 500L);
        } else if (!appState.isPortrait) {
            imagePager.setVisibility(View.GONE);
        }
    }

    private String formatNumber(int price) {
        // 0 gives an empty text, and other values get thousands separators, so 12345 becomes
        // "12,345".
        if (price == 0) {
            return "";
        }
        try {
            return new DecimalFormat("#,###").format(price);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void updateRouteButtonImage(int mode) {
        SearchType searchType = appState.searchType;
        // Search types other than none and quick show the register image, and the rest show the
        // route image. Mode 1 picks the first image of each pair.
        if (searchType != SearchType.SEARCH_TYPE_NONE && searchType != SearchType.SEARCH_TYPE_BTN_QUICK) {
            routeGuideButton.setBackgroundResource(mode == 1 ? R.drawable.btn_poi_register : R.drawable.n_btn_poi_register);
        } else {
            routeGuideButton.setBackgroundResource(mode == 1 ? R.drawable.btn_route_go : R.drawable.n_btn_route_go);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void loadBlogWebView(String link) {
        // The progress dialog shown here is dismissed when the page finishes loading.
        DialogManager.showProgressDialogOnUiThread();
        blogWebView.getSettings().setJavaScriptEnabled(true);
        blogWebView.getSettings().setDisplayZoomControls(false);
        // Pinch zoom works without the on-screen zoom buttons, and the page is laid out for its
        // own viewport and fitted to the width.
        blogWebView.getSettings().setBuiltInZoomControls(true);
        blogWebView.getSettings().setSupportZoom(true);
        blogWebView.getSettings().setUseWideViewPort(true);
        blogWebView.getSettings().setLoadWithOverviewMode(true);
        // Text zoom is fixed at 100 percent, so the system font scale does not apply.
        blogWebView.getSettings().setTextZoom(100);
        blogWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        blogWebView.setWebViewClient(blogWebViewClient);
        blogWebView.loadUrl(link);
    }

    private void openWebsite(String link) {
        blogBackButton = (ImageView) blogWebRoot.findViewById(R.id.top_prev);
        blogTitleView = (TextView) blogWebRoot.findViewById(R.id.blog_title);
        blogWebView = (WebView) blogWebRoot.findViewById(R.id.blog_webview);
        blogGotoTop = (ImageView) blogWebRoot.findViewById(R.id.goto_top);
        // Uses the same web view as the blog page, titled with the place name instead of the blog
        // title.
        blogTitleView.setText(mgrConfig.m_stDetailLocInfo.m_szLocTitle);
        blogTitleView.setTextColor(resources.getColor(R.color.color_font3));
        loadBlogWebView(link);
        blogBackButton.setOnClickListener(view -> onWebsiteBackClick(view));
        blogGotoTop.setOnClickListener(view -> onWebsiteTopClick(view));
        blogWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The go-to-top button shows past 300 pixels and hides again only at 0, so between
                // 1 and 300 it keeps its current state.
                if (scrollY > 300) {
                    if (blogGotoTop.getVisibility() == View.INVISIBLE) {
                        blogGotoTop.setVisibility(View.VISIBLE);
                    }
                } else if (scrollY == 0 && blogGotoTop.getVisibility() == View.VISIBLE) {
                    blogGotoTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        try {
            rootView.addView(blogWebRoot);
            webOpened = true;
            webViewAdded = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void switchHeader(boolean open, int state) {
        // Headers switch only in orientation 1; in other orientations this does nothing.
        if (screenInfo.getOrientation() == 1) {
            // The collapsed header row is built the first time it is needed, and again whenever
            // appState asks for a reload.
            if (headerBottomLayout == null || appState.reloadNormalHeader) {
                initNormalHeader();
            }
            // Open shows the collapsed row and hides the info layout; closed does the reverse,
            // with the row set INVISIBLE rather than GONE.
            headerInfoLayout.setVisibility(open ? View.GONE : View.VISIBLE);
            headerBottomLayout.setVisibility(!open ? View.INVISIBLE : View.VISIBLE);
            if (open) {
                headerBottomLayout.invalidate();
            }
            // A new real state posts applySlidingState to the row's message queue. Calls with -1
            // only set visibility.
            if (lastSlidingState != state && state > -1) {
                headerBottomLayout.post(() -> applySlidingState(state));
            }
            // On states 0 and 1 an invisible row is taken out of the layout entirely.
            if (-1 < state && state < 2 && headerBottomLayout.getVisibility() == View.INVISIBLE) {
                headerBottomLayout.setVisibility(View.GONE);
            }
            // -1 is never recorded, so the last real state is kept.
            if (state > -1) {
                lastSlidingState = state;
            }
        }
    }

    /**
     * Chooses and fills the header. In portrait windowHeight becomes the map height (screen height
     * less the status bar); in landscape it becomes the smaller of the two screen sides, e.g. 1080
     * on a 1080x2340 screen. Every later panel ratio divides by it.
     */
    private void initHeader() {
        windowHeight = appState.isPortrait ? ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getStatusBarHeight()
                : ScreenInfo.getInstance().getScreenHeight() < ScreenInfo.getInstance().getScreenWidth() ? ScreenInfo.getInstance().getScreenHeight() : ScreenInfo.getInstance().getScreenWidth();
        appState.detailRequested = false;
        topOffset = screenInfo.getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.dp9);
        // The current day/night state sets the route button image before the button is used.
        onManagerEvent(stateManager.getDayNightState());
        // Type 97 places have no route button.
        if (mgrConfig.m_stDetailLocInfo.m_DetailType == 97) {
            routeGuideButton.setVisibility(View.GONE);
        }
        LOCINFO loc = this.locInfo;
        // The plain header from createRootView is kept, with mgrConfig's m_DetailExtCnt set to 0, when
        // the chapter is not 117 and not 102, the copy's m_DetailExtCnt is not 1, and the type is
        // not 98. Otherwise the count is set to 1 and a header is inflated to fit the content. The
        // writes go to mgrConfig, while loc is the copy made in createRootView, so the check at line
        // 1374 still sees the value from before this call.
        headerSetup:
        {
            if (AppNavigator.getInstance().getCurrentStateId() != 117 && loc.m_DetailExtCnt != 1) {
                if (mgrConfig.m_stDetailLocInfo.m_DetailType != 98 && AppNavigator.getInstance().getCurrentStateId() != 102) {
                    headerInfoLayout = (LinearLayout) headerView.findViewById(R.id.header_info_layout);
                    headerTitle = (TextViewEx) headerView.findViewById(R.id.header_title);
                    headerDistanceView = (TextViewEx) headerView.findViewById(R.id.header_distance);
                    headerTabImage = (ImageView) headerView.findViewById(R.id.header_tab);
                    basicOldAddress = (TextViewEx) rootView.findViewById(R.id.basic_old_address);
                    basicNewAddress = (TextViewEx) rootView.findViewById(R.id.basic_new_address);
                    switchHeader(true, -1);
                    mgrConfig.m_stDetailLocInfo.m_DetailExtCnt = 0;
                    break headerSetup;
                }
            }
            mgrConfig.m_stDetailLocInfo.m_DetailExtCnt = 1;
            // For the extended header, a layout is chosen by what the detail holds, checked in
            // this order: gas items, blog count, photos, then the plain header.
            PoiDetail poiDetail = appState.poiDetail;
            if (poiDetail != null) {
                if (poiDetail.gasCount > 0) { // 주유소
                    // The header inflated in createRootView is replaced by the gas layout. Its
                    // price views come from headerView, while the station symbols and update time
                    // come from rootView.
                    headerView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_detail_header_gas, null);
                    headerInfoLayout = (LinearLayout) headerView.findViewById(R.id.header_info_layout);
                    headerTitle = (TextViewEx) headerView.findViewById(R.id.header_title);
                    headerDistanceView = (TextViewEx) headerView.findViewById(R.id.header_distance_gas);
                    headerTabImage = (ImageView) headerView.findViewById(R.id.header_tab);
                    basicNewAddress = (TextViewEx) rootView.findViewById(R.id.basic_new_address);
                    basicOldAddress = (TextViewEx) rootView.findViewById(R.id.basic_old_address);
                    gasInfoLayout = (RelativeLayout) headerView.findViewById(R.id.gas_info_layout);
                    gasolineLayout = (LinearLayout) headerView.findViewById(R.id.layout_gasoline);
                    gasolinePrice = (TextView) headerView.findViewById(R.id.gasoline_price);
                    gasolineLabel = (TextView) headerView.findViewById(R.id.tv_gasoline_str);
                    gasolineNoInfo = (ImageView) headerView.findViewById(R.id.iv_gasoline_noinfo);
                    premiumLayout = (LinearLayout) headerView.findViewById(R.id.layout_premium);
                    premiumPrice = (TextView) headerView.findViewById(R.id.pregasoline_price);
                    premiumLabel = (TextView) headerView.findViewById(R.id.tv_pre_gasoline_str);
                    premiumNoInfo = (ImageView) headerView.findViewById(R.id.iv_pre_gasoline_noinfo);
                    dieselLayout = (LinearLayout) headerView.findViewById(R.id.layout_diesel);
                    dieselPrice = (TextView) headerView.findViewById(R.id.diesel_price);
                    dieselLabel = (TextView) headerView.findViewById(R.id.tv_diesel_str);
                    dieselNoInfo = (ImageView) headerView.findViewById(R.id.iv_diesel_noinfo);
                    lpgLayout = (LinearLayout) headerView.findViewById(R.id.layout_lpg);
                    lpgPrice = (TextView) headerView.findViewById(R.id.lpg_price);
                    lpgLabel = (TextView) headerView.findViewById(R.id.tv_lpg_str);
                    lpgNoInfo = (ImageView) headerView.findViewById(R.id.iv_lpg_noinfo);
                    updatedTime = (TextView) rootView.findViewById(R.id.updated_time);
                    gasStationLayout = (LinearLayout) rootView.findViewById(R.id.gas_station_layout);
                    preferentialTruckSymbol = (TextView) rootView.findViewById(R.id.preferential_truck_symbol);
                    carFixSymbol = (TextView) rootView.findViewById(R.id.car_fix);
                    gasSelfSymbol = (ImageView) rootView.findViewById(R.id.gas_self_symbol);
                    gasNocLayout = (LinearLayout) rootView.findViewById(R.id.gas_noc_layout);
                    // Gas and food headers start closed, so the info layout stays visible.
                    switchHeader(false, -1);
                } else {
                    // A blog count above 0 gives the food header even without photos.
                    BlogSearchData blogInfo = appState.blogInfo;
                    if (blogInfo != null && blogInfo.count > 0) { // 식당에서 블로그가 있는경우
                        headerView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_detail_header_food, null);
                        headerInfoLayout = (LinearLayout) headerView.findViewById(R.id.header_info_layout);
                        headerTitle = (TextViewEx) headerView.findViewById(R.id.header_title);
                        headerDistanceView = (TextViewEx) headerView.findViewById(R.id.tv_header_distance);
                        headerTabImage = (ImageView) headerView.findViewById(R.id.header_tab);
                        basicOldAddress = (TextViewEx) rootView.findViewById(R.id.basic_old_address);
                        basicNewAddress = (TextViewEx) rootView.findViewById(R.id.basic_new_address);
                        switchHeader(false, -1);
                    } else {
                        // Photos without a blog also get the food header.
                        SearchDetailPics pictures = appState.poiPictures;
                        if (pictures != null && (pictures.picUrls.size() > 0 || appState.poiPictures.picNames.size() > 0)) {
                            headerView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_detail_header_food, null);
                            headerInfoLayout = (LinearLayout) headerView.findViewById(R.id.header_info_layout);
                            headerTitle = (TextViewEx) headerView.findViewById(R.id.header_title);
                            headerDistanceView = (TextViewEx) headerView.findViewById(R.id.tv_header_distance);
                            headerTabImage = (ImageView) headerView.findViewById(R.id.header_tab);
                            basicOldAddress = (TextViewEx) rootView.findViewById(R.id.basic_old_address);
                            basicNewAddress = (TextViewEx) rootView.findViewById(R.id.basic_new_address);
                            switchHeader(false, -1);
                        } else {
                            // A place with no extension flag and no content in any section falls
                            // back to the plain, opened header, unless its type is 98 or the state
                            // is 102.
                            if (loc.m_DetailExtCnt <= 0 && isBasicInfoEmpty(appState.poiDetail)) {
                                PoiDetail detail = appState.poiDetail;
                                if (detail.businessCount <= 0 && detail.parkingCount <= 0 && detail.etcCount <= 0 && detail.parkExCount <= 0) {
                                    if (mgrConfig.m_stDetailLocInfo.m_DetailType != 98 && AppNavigator.getInstance().getCurrentStateId() != 102) {
                                        headerInfoLayout = (LinearLayout) headerView.findViewById(R.id.header_info_layout);
                                        headerTitle = (TextViewEx) headerView.findViewById(R.id.header_title);
                                        headerDistanceView = (TextViewEx) headerView.findViewById(R.id.header_distance);
                                        headerTabImage = (ImageView) headerView.findViewById(R.id.header_tab);
                                        basicOldAddress = (TextViewEx) rootView.findViewById(R.id.basic_old_address);
                                        basicNewAddress = (TextViewEx) rootView.findViewById(R.id.basic_new_address);
                                        switchHeader(true, -1);
                                        mgrConfig.m_stDetailLocInfo.m_DetailExtCnt = 0;
                                        break headerSetup;
                                    }
                                }
                            }
                            // Otherwise the normal layout from createRootView is kept but treated
                            // as extended, and closed like the others.
                            headerInfoLayout = (LinearLayout) headerView.findViewById(R.id.header_info_layout);
                            headerTitle = (TextViewEx) headerView.findViewById(R.id.header_title);
                            headerDistanceView = (TextViewEx) headerView.findViewById(R.id.header_distance);
                            headerTabImage = (ImageView) headerView.findViewById(R.id.header_tab);
                            basicOldAddress = (TextViewEx) rootView.findViewById(R.id.basic_old_address);
                            basicNewAddress = (TextViewEx) rootView.findViewById(R.id.basic_new_address);
                            switchHeader(false, -1);
                        }
                    }
                }
            } else {
                // With no detail loaded, the plain header is opened and the count is set to 0.
                headerInfoLayout = (LinearLayout) headerView.findViewById(R.id.header_info_layout);
                headerTitle = (TextViewEx) headerView.findViewById(R.id.header_title);
                headerDistanceView = (TextViewEx) headerView.findViewById(R.id.header_distance);
                headerTabImage = (ImageView) headerView.findViewById(R.id.header_tab);
                basicOldAddress = (TextViewEx) rootView.findViewById(R.id.basic_old_address);
                basicNewAddress = (TextViewEx) rootView.findViewById(R.id.basic_new_address);
                switchHeader(true, -1);
                mgrConfig.m_stDetailLocInfo.m_DetailExtCnt = 0;
            }
        }

        // Same title split and styling as initNormalHeader, applied to the title of whichever
        // header was chosen.
        StringBuilder stringBuilder = new StringBuilder(loc.m_szLocTitle);
        int nameEnd;
        if (stringBuilder.lastIndexOf("(") < 0) {
            nameEnd = stringBuilder.length();
        } else {
            nameEnd = stringBuilder.lastIndexOf("(");
        }
        if (nameEnd == stringBuilder.length() && !loc.m_szLocSubTitle.equals("")
                && !stringBuilder.toString().contains(loc.m_szLocSubTitle)) {
            nameEnd = stringBuilder.length();
            stringBuilder.append("(" + loc.m_szLocSubTitle + ")");
        }
        stringBuilder.insert(nameEnd, " ");
        statesString = new SpannableString(stringBuilder.toString());
        statesString.setSpan(new StyleSpan(Typeface.BOLD), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statesString.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp18_5), false), nameEnd, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statesString.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp20), false), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerTitle.setText(statesString);

        // The address rows are filled only when the body layout has them, by the same rules as
        // initNormalHeader, with two differences. Other languages build the old address even when
        // a new address exists, and a blank result is left as it was instead of hidden.
        if (basicOldAddress != null) {
            if (mgrConfig.getLanguage() == 0) {
                if (!"".equals(loc.m_LCodeNm)) {
                    basicOldAddress.setText(mgrConfig.abbreviationAddress(loc.m_LCodeNm + " " + loc.m_szJibun));
                } else if (!"".equals(loc.m_szHcodeAddress)) {
                    basicOldAddress.setText(mgrConfig.abbreviationAddress(loc.m_szHcodeAddress + " " + loc.m_szJibun));
                } else {
                    basicOldAddress.setText(mgrConfig.abbreviationAddress(loc.m_szLcodeAddress + " " + loc.m_szJibun));
                }
            } else if (!"".equals(loc.m_LCodeNm)) {
                basicOldAddress.setText(String.format("%s%s%s", loc.m_szJibun, resources.getString(R.string.comma), mgrConfig.abbreviationAddress(loc.m_LCodeNm)));
            } else if (!loc.m_szHcodeAddress.equals("")) {
                basicOldAddress.setText(String.format("%s%s%s", loc.m_szJibun, resources.getString(R.string.comma), mgrConfig.abbreviationAddress(loc.m_szHcodeAddress)));
            } else {
                basicOldAddress.setText(String.format("%s%s%s", loc.m_szJibun, resources.getString(R.string.comma), mgrConfig.abbreviationAddress(loc.m_szLcodeAddress)));
            }
            if (basicOldAddress.getText().toString().trim().length() > 0) {
                if (basicOldAddress.getText().toString().startsWith(",")) {
                    basicOldAddress.setText(basicOldAddress.getText().toString().substring(1));
                }
                basicOldAddress.setVisibility(View.VISIBLE);
            }
        }
        if (basicNewAddress != null) {
            if (!"".equals(loc.m_szNewAddress)) {
                if (mgrConfig.getLanguage() == 0) {
                    basicNewAddress.setText(mgrConfig.abbreviationAddress(loc.m_szNewAddress));
                    basicNewAddress.setVisibility(View.VISIBLE);
                } else {
                    basicNewAddress.setText(loc.m_szNewAddress);
                    basicNewAddress.setVisibility(View.VISIBLE);
                }
                if (basicNewAddress.getText().toString().startsWith(",")) {
                    basicNewAddress.setText(basicNewAddress.getText().toString().substring(1));
                }
            } else {
                basicNewAddress.setVisibility(View.GONE);
            }
        }

        // Non-gas places get the parking row when their type is 98, and the food row otherwise.
        PoiDetail poiDetail = appState.poiDetail;
        if (poiDetail == null || poiDetail.gasCount <= 0) {
            if (mgrConfig.m_stDetailLocInfo.m_DetailType == 98) {
                // The copy takes the detail's status as its description when it has none.
                if (poiDetail != null && (locInfo.m_DetailDesc == null || locInfo.m_DetailDesc.isEmpty())) {
                    locInfo.m_DetailDesc = appState.poiDetail.businessInfo.Status;
                }
                PoiDetail detail = appState.poiDetail;
                if (detail != null) {
                    // Parking fields from the detail overwrite the copy. A total that parses to 0
                    // falls back to the first parkEx capacity, or to "0".
                    locInfo.m_pParkingId = detail.parkingId;
                    locInfo.m_pInputTime = detail.inputTime;
                    locInfo.m_pTotalCnt = detail.totalCount;
                    locInfo.m_pUsingCnt = detail.usingCount;
                    locInfo.m_pAvailCnt = detail.availCount;
                }
                if (parseIntOrZero(locInfo.m_pTotalCnt) == 0) {
                    locInfo.m_pTotalCnt = detail != null && appState.poiDetail.parkExCount > 0 ? appState.poiDetail.parkExItems[0].Capa : "0";
                }
                // These ids are looked up in headerView, whichever layout initHeader chose.
                parkingLayout = (LinearLayout) headerView.findViewById(R.id.ll_parking_info_layout);
                parkingCurrentStatus = (TextViewEx) headerView.findViewById(R.id.tv_parking_current_status);
                parkingSpaceLayout = (LinearLayout) headerView.findViewById(R.id.ll_parking_space);
                parkingSpaceText = (TextViewEx) headerView.findViewById(R.id.tv_parking_space);
                parkingAvailableText = (TextViewEx) headerView.findViewById(R.id.tv_parking_available_space);
                parkingDivLine = headerView.findViewById(R.id.v_parking_div_line);
                headerDistanceView = (TextViewEx) headerView.findViewById(R.id.tv_parking_distance);
                parkingCurrentStatus.setVisibility(View.GONE);
                // The total is parsed once and used by both the texts and the row check below.
                int totalCnt = parseIntOrZero(locInfo.m_pTotalCnt);
                // Input times use a 14-digit year-to-second text. The current time is formatted
                // and parsed again, so both sides have second precision in the same zone.
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                try {
                    Date now = dateFormat.parse(dateFormat.format(new Date()));
                    Date inputDate = dateFormat.parse(String.valueOf(parseLongOrZero(locInfo.m_pInputTime)));
                    // The counts are live when fewer than ten whole minutes have passed: 9 minutes
                    // 59 seconds gives 9 and counts, while exactly 10 minutes does not. A parse
                    // failure counts as not live.
                    String inputTime = locInfo.m_pInputTime;
                    // 갱신된 지 10분 이내인 주차 정보만 실시간으로 본다.
                    parkingUpdated = inputTime != null && !inputTime.isEmpty()
                            && (now.getTime() - inputDate.getTime()) / 60000L < 10L;
                } catch (ParseException e) {
                    parkingUpdated = false;
                }
                if (parkingUpdated) {
                    int availCnt = parseIntOrZero(locInfo.m_pAvailCnt);
                    // Language 1 writes the total and available counts as separate texts, with the
                    // singular unit for 1 and the plural for 2 or more, and shows the divider.
                    if (MgrConfig.getInstance().getLanguage() == 1) {
                        parkingSpaceText.setText(new StringBuilder().append(totalCnt)
                                .append(AtlanSmart.getStringRes(totalCnt > 1 ? R.string.parking_lots : R.string.parking_lot)).toString());
                        parkingAvailableText.setText(new StringBuilder().append(availCnt)
                                .append(new StringBuilder().append(AtlanSmart.getStringRes(availCnt > 1 ? R.string.parking_lots : R.string.parking_lot))
                                        .append(" ").append(AtlanSmart.getStringRes(R.string.dynamic_available)).toString())
                                .toString());
                        parkingAvailableText.setVisibility(View.VISIBLE);
                        parkingDivLine.setVisibility(View.VISIBLE);
                    } else {
                        // Other languages build one text of total, unit, available count, unit and
                        // label. It is coloured from two characters after the first match of an
                        // escaped character to the end.
                        StringBuilder stringSpace = new StringBuilder(totalCnt
                                + AtlanSmart.getStringRes(R.string.dynamic_unit_jung) + " "
                                + locInfo.m_pAvailCnt + AtlanSmart.getStringRes(R.string.dynamic_unit) + " "
                                + AtlanSmart.getStringRes(R.string.dynamic_available));
                        int start = stringSpace.indexOf("\uc911") + 2;
                        int end = stringSpace.length();
                        statesString = new SpannableString(stringSpace.toString());
                        statesString.setSpan(new ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_point)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        parkingSpaceText.setText(statesString);
                    }
                } else if (MgrConfig.getInstance().getLanguage() == 1) {
                    // Without fresh counts only the total is shown.
                    parkingSpaceText.setText(new StringBuilder().append(totalCnt)
                            .append(AtlanSmart.getStringRes(totalCnt > 1 ? R.string.parking_lots : R.string.parking_lot)).toString());
                } else {
                    parkingSpaceText.setText(totalCnt + AtlanSmart.getStringRes(R.string.dynamic_unit));
                }
                // A total of 0 hides the space row, but the parking row itself still shows.
                if (totalCnt > 0) {
                    parkingSpaceLayout.setVisibility(View.VISIBLE);
                } else {
                    parkingSpaceLayout.setVisibility(View.GONE);
                }
                parkingLayout.setVisibility(View.VISIBLE);
            } else {
                foodDetailPoiLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_food_detail_poi);
                foodFeatureText = (TextViewEx) headerView.findViewById(R.id.tv_food_feature);
                rankingLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_ranking);
                foodRankingText = (TextViewEx) headerView.findViewById(R.id.header_food_ranking_str);
                parkingReviewLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_parking_review);
                parkingIcon = (ImageView) headerView.findViewById(R.id.iv_header_parking);
                reviewLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_review);
                reviewCountText = (TextViewEx) headerView.findViewById(R.id.tv_header_review_num);
                // State 102 takes its keywords from getFoodKeywords. Other states prefer the first
                // basic item's Foods, then the copy's detail keys.
                if (AppNavigator.getInstance().getCurrentStateId() == 102) {
                    String keyword = getFoodKeywords(loc);
                    if (!keyword.isEmpty()) {
                        foodFeatureText.setText(keyword);
                        foodFeatureText.setVisibility(View.VISIBLE);
                        hasFoodFeature = true;
                    }
                } else {
                    PoiDetail detail = appState.poiDetail;
                    // One leading and one trailing comma are removed and the text is trimmed, so
                    // ",a,b," becomes "a,b".
                    if (detail != null && detail.basicCount > 0 && !"".equals(detail.basicItems[0].Foods)) {
                        String foods = appState.poiDetail.basicItems[0].Foods.trim();
                        if (foods.startsWith(",")) {
                            foods = foods.substring(1);
                        }
                        if (foods.endsWith(",")) {
                            foods = foods.substring(0, foods.length() - 1);
                        }
                        foodFeatureText.setText(foods.trim());
                        foodFeatureText.setVisibility(View.VISIBLE);
                        hasFoodFeature = true;
                    } else if (locInfo.m_DetailKeys != null && !"".equals(locInfo.m_DetailKeys)) {
                        String keys = locInfo.m_DetailKeys.trim();
                        if (keys.startsWith(",")) {
                            keys = keys.substring(1);
                        }
                        if (keys.endsWith(",")) {
                            keys = keys.substring(0, keys.length() - 1);
                        }
                        foodFeatureText.setText(keys.trim());
                        foodFeatureText.setVisibility(View.VISIBLE);
                        hasFoodFeature = true;
                    }
                }
                // The ranking shows only in state 102, with sort type 1 and a positive total and
                // rank.
                if (AppNavigator.getInstance().getCurrentStateId() == 102 && RecommendOnRouteManager.Companion.getInstance().getSortType() == 1
                        && loc.totalSigu > 0 && loc.rankingSigu > 0) {
                    StringBuilder rankingText = new StringBuilder();
                    int rankStart;
                    if (mgrConfig.getLanguage() == 0) {
                        if (loc.totalSigu >= 1000) {
                            // Language 0 writes area, total and label, then the coloured rank.
                            // Totals of 1000 or more get separators, so 1234 reads "1,234".
                            rankingText.append(loc.Sigu + " " + formatNumber(loc.totalSigu) + resources.getString(R.string.detail_ranking));
                        } else {
                            rankingText.append(loc.Sigu + " " + loc.totalSigu + resources.getString(R.string.detail_ranking));
                        }
                        rankStart = rankingText.length();
                        rankingText.append(" " + loc.rankingSigu + resources.getString(R.string.hotplace_rank));
                    } else {
                        // Other languages write label, total and area first, then the rank with
                        // its suffix. Ranks 1, 2 and 3 have their own strings, and any other rank
                        // uses the fourth.
                        if (loc.totalSigu >= 1000) {
                            rankingText.append(" " + resources.getString(R.string.detail_ranking) + " " + formatNumber(loc.totalSigu) + " " + loc.Sigu);
                        } else {
                            rankingText.append(" " + resources.getString(R.string.detail_ranking) + " " + loc.totalSigu + " " + loc.Sigu);
                        }
                        rankStart = rankingText.length();
                        int ranking = loc.rankingSigu;
                        String rank;
                        if (ranking == 1) {
                            rank = resources.getString(R.string.hotplace_rank);
                        } else if (ranking == 2) {
                            rank = resources.getString(R.string.hotplace_rank2);
                        } else if (ranking == 3) {
                            rank = resources.getString(R.string.hotplace_rank3);
                        } else {
                            rank = resources.getString(R.string.hotplace_rank4);
                        }
                        rankingText.append(new StringBuilder().append(loc.rankingSigu).append(rank).toString());
                    }
                    // The colour covers only the rank part, from rankStart to the end.
                    statesString = new SpannableString(rankingText.toString());
                    statesString.setSpan(new ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_ef6f6f)), rankStart, rankingText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    foodRankingText.setText(statesString);
                    foodRankingText.setVisibility(View.VISIBLE);
                    rankingLayout.setVisibility(View.VISIBLE);
                    hasRanking = true;
                }
                // With neither feature nor ranking, the first food row is hidden, and the parking
                // icon, review count and distance move to the second row's views.
                if (!hasFoodFeature && !hasRanking) {
                    foodDetailPoiLayout.setVisibility(View.GONE);
                    foodDetailPoiLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_food_detail_poi_2);
                    parkingIcon = (ImageView) headerView.findViewById(R.id.iv_header_parking_2);
                    reviewLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_review_2);
                    reviewCountText = (TextViewEx) headerView.findViewById(R.id.tv_header_review_num_2);
                    headerDistanceView = (TextViewEx) headerView.findViewById(R.id.tv_header_distance_2);
                    useSecondFoodRow = true;
                }
                // The parking and review row shows when there is a distance to display.
                if (getDistanceText(loc).trim().length() > 0) {
                    parkingReviewLayout.setVisibility(View.VISIBLE);
                }
                // Type 11 places with parking items show the parking icon.
                if (mgrConfig.m_stDetailLocInfo.m_DetailType == 11) {
                    PoiDetail detail = appState.poiDetail;
                    if (detail != null && detail.parkingCount > 0) {
                        if (parkingIcon != null) {
                            parkingIcon.setVisibility(View.VISIBLE);
                            if (parkingReviewLayout.getVisibility() != View.VISIBLE) {
                                parkingReviewLayout.setVisibility(View.VISIBLE);
                            }
                            hasParkingOrReview = true;
                        }
                    }
                }
                // A positive blog count shows the review count, and its click goes to the shared
                // listener.
                BlogSearchData blogInfo = appState.blogInfo;
                if (blogInfo != null) {
                    int blogCount = blogInfo.count;
                    if (blogCount > 0 && reviewLayout != null) {
                        reviewCountText.setText(String.valueOf(blogCount));
                        reviewLayout.setVisibility(View.VISIBLE);
                        reviewLayout.setOnClickListener(clickListener);
                        if (parkingReviewLayout.getVisibility() != View.VISIBLE) {
                            parkingReviewLayout.setVisibility(View.VISIBLE);
                        }
                        hasParkingOrReview = true;
                    }
                }
                // Spacers depend on which parts are present. Margin 1 shows when a feature has
                // something after it, and margin 2 when a ranking is followed by the parking and
                // review part.
                if (hasFoodFeature && hasRanking && !hasParkingOrReview) {
                    headerView.findViewById(R.id.v_header_food_margin_1).setVisibility(View.VISIBLE);
                } else if (hasFoodFeature && !hasRanking && hasParkingOrReview) {
                    headerView.findViewById(R.id.v_header_food_margin_1).setVisibility(View.VISIBLE);
                } else if (!hasFoodFeature && hasRanking && hasParkingOrReview) {
                    headerView.findViewById(R.id.v_header_food_margin_2).setVisibility(View.VISIBLE);
                } else if (hasFoodFeature && hasRanking && hasParkingOrReview) {
                    headerView.findViewById(R.id.v_header_food_margin_1).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.v_header_food_margin_2).setVisibility(View.VISIBLE);
                }
                // The food row is revealed if any of its parts is visible.
                if (foodFeatureText.getVisibility() == View.VISIBLE
                        || rankingLayout.getVisibility() == View.VISIBLE
                        || parkingReviewLayout.getVisibility() == View.VISIBLE) {
                    foodDetailPoiLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        String distance = getDistanceText(loc);
        if (distance.trim().length() > 0) {
            headerDistanceView.setText(distance);
            headerDistanceView.setVisibility(View.VISIBLE);
        } else {
            headerDistanceView.setVisibility(View.GONE);
        }

        // Landscape wires the icon buttons directly. Portrait wires their wrapping layouts and
        // also finds the changeable top bar used by the scroll fade.
        if (!appState.isPortrait) {
            bookmarkImage = (ImageView) rootView.findViewById(R.id.detailinfomation_bookmark_img);
            shareImage = (ImageView) rootView.findViewById(R.id.detailinfomation_share_img);
            phoneImage = (ImageView) rootView.findViewById(R.id.iv_detail_phone);
            bookmarkImage.setOnClickListener(clickListener);
            shareImage.setOnClickListener(clickListener);
            phoneImage.setOnClickListener(clickListener);
            viewPagerLayout = (RelativeLayout) rootView.findViewById(R.id.viewpager_layout);
        } else {
            // The route button is moved 1000 pixels up and stays there until onScrolled sets its
            // position.
            routeGuideButton.setTranslationY(-1000.0F);
            viewPagerLayout = (RelativeLayout) rootView.findViewById(R.id.viewpager_layout);
            changeableTopBar = (RelativeLayout) rootView.findViewById(R.id.changeable_top_bar);
            changeableTopBack = (ImageView) rootView.findViewById(R.id.changeable_top_back);
            bookmarkLayout = (RelativeLayout) rootView.findViewById(R.id.detailinfomation_bookmark);
            shareLayout = (RelativeLayout) rootView.findViewById(R.id.detailinfomation_share);
            phoneButtonLayout = (RelativeLayout) rootView.findViewById(R.id.detail_phone);
            bookmarkImage = (ImageView) rootView.findViewById(R.id.detailinfomation_bookmark_img);
            phoneImage = (ImageView) rootView.findViewById(R.id.iv_detail_phone);
            bookmarkLayout.setOnClickListener(clickListener);
            phoneButtonLayout.setOnClickListener(clickListener);
            shareLayout.setOnClickListener(clickListener);
        }

        // The phone row shows when the number is neither empty nor the no-info text.
        if (!"".equals(loc.m_szTelNum) && !resources.getString(R.string.hotplace_no_info).equals(locInfo.m_szTelNum)) {
            phoneImage.setImageResource(R.drawable.detail_icon_phone_t);
            phoneNumberText.setText(locInfo.m_szTelNum);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            phoneLayout.setVisibility(View.GONE);
        }

        // The bookmark icon is set before the header is added, and initPanelLayout runs last
        // because it reads headerView's height.
        refreshBookmarkState();
        headerLayout.addView(headerView);
        initPanelLayout();
    }

    private void setBookmarkIcon(boolean check) {
        // The Boolean tag mirrors the icon, and the bookmark tap reads it.
        if (check) {
            bookmarkImage.setImageResource(R.drawable.detail_icon_favorite_t);
            bookmarkImage.setTag(Boolean.TRUE);
        } else {
            bookmarkImage.setImageResource(R.drawable.detail_icon_favorite_n);
            bookmarkImage.setTag(Boolean.FALSE);
        }
    }

    private void updateTopBarByScroll(float scroll) {
        // The top bar fades as the panel rises: alpha is (bar height - position + positive panel
        // offset) / bar height. With a 150-pixel bar, position 100 and no offset, alpha is 50/150,
        // about 0.33; at 150 or more it is 0 or below. A fixed top bar skips this.
        if (AppState.getInstance().isTopBarFixed) {
            return;
        }
        setTopBarAlpha((topBar.getHeight() - scroll + Math.max(0.0F, getPanelOffset())) / topBar.getHeight());
    }

    private void setTopBarAlpha(float alpha) {
        // At 0 or below, the changeable bar hides, the tab shows and the panel gets the bottom
        // background. Above 0, the bar shows over a white background. The status bar colour
        // changes with it.
        if (alpha <= 0.0F) {
            if (changeableTopBar.getVisibility() == View.VISIBLE) {
                changeableTopBar.setVisibility(View.INVISIBLE);
                headerTabImage.setVisibility(View.VISIBLE);
            }
            scrollWrapper.setBackgroundResource(R.drawable.search_bottom_bg);
            AtlanSmart.setStatusBarColorRes(R.color.map_statusbar);
        } else {
            if (changeableTopBar.getVisibility() == View.INVISIBLE) {
                changeableTopBar.setVisibility(View.VISIBLE);
                headerTabImage.setVisibility(View.INVISIBLE);
            }
            scrollWrapper.setBackgroundResource(R.color.color_ffffff);
            AtlanSmart.setStatusBarColorRes(R.color.color_9c9c9c);
        }
        changeableTopBar.setAlpha(alpha);
    }

    private void refreshBookmarkState() {
        // The course info receives a fresh copy of the place before the icon is recomputed.
        MgrConfigCourseInfo.getInstance().m_kRegLocITem = mgrConfig.m_stDetailLocInfo.Copy();
        setBookmarkIcon(false);
        ArrayList<SearchPoi> favorites = FavoriteManager.getInstance().favorites;
        LOCINFO detailLocInfo = mgrConfig.m_stDetailLocInfo;
        int x = (int) (detailLocInfo.m_nPoiCoordX * 524288.0);
        int y = (int) (detailLocInfo.m_nPoiCoordY * 524288.0);
        // Every favourite is checked with no break, so any match leaves the icon set. The rule is
        // the same one the bookmark tap uses.
        for (int i = 0; i < favorites.size(); i++) {
            int poiId = mgrConfig.m_stDetailLocInfo.m_nPoiID;
            if (poiId != 0 ? poiId == favorites.get(i).poiId
                    : poiId == favorites.get(i).poiId && x - 5 <= favorites.get(i).poiXScaled && favorites.get(i).poiXScaled <= x + 5
                    && y - 5 <= favorites.get(i).poiYScaled && favorites.get(i).poiYScaled <= y + 5) {
                setBookmarkIcon(true);
            }
        }
    }

    private void updatePoiMarker() {
        // States 102 and 135 have no map marker, and initPoiMarker skips them too.
        if (AppNavigator.getInstance().getCurrentStateId() != 102 && AppNavigator.getInstance().getCurrentStateId() != 135) {
            try {
                IntPair point = toScreenPoint(mgrConfig.m_stDetailLocInfo);
                int width = poiMarker.getWidth();
                int height = poiMarker.getHeight();
                // The marker is centred on the place's screen point and lifted by the status bar
                // height. Point (540, 900), a 60x80 marker and a 60-pixel status bar give a
                // translation of (510, 800).
                int poiX = point.first - width / 2;
                int poiY = point.second - height / 2 - screenInfo.getStatusBarHeight();
                poiMarker.setTranslationX(poiX);
                poiMarker.setTranslationY(poiY);
                poiMarker.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updatePoiTitle() {
        if (AppNavigator.getInstance().getCurrentStateId() != 102 && AppNavigator.getInstance().getCurrentStateId() != 135) {
            try {
                poiTitleView.setText(mgrConfig.m_stDetailLocInfo.m_szLocTitle);
                IntPair point = toScreenPoint(mgrConfig.m_stDetailLocInfo);
                int width = poiTitleView.getWidth();
                int height = poiTitleView.getHeight();
                int poiX = point.first - width / 2;
                // The title sits above the marker, with its bottom dp2 above the marker's bottom
                // edge. Point y 900, title 50, marker 80, status bar 60 and dp2 of 5 give 900 - 50
                // - 60 + 40 - 5 = 825.
                int poiY = point.second - height - screenInfo.getStatusBarHeight() + poiMarker.getHeight() / 2
                        - resources.getDimensionPixelSize(R.dimen.dp2);
                poiTitleView.setTranslationX(poiX);
                poiTitleView.setTranslationY(poiY);
                poiTitleView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Guests, and drivers whose member info has not loaded yet, get no tips. Address-only points (poi id 0, with an address code and no jibun) and
     * entry places hide the tip view instead.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadCommentTips(boolean forceUpdate) {
        if (SingleSignOnManager.Companion.getInstance().isServerStateBusy() || FbsManager.Companion.getInstance().getMemberInfo() == null) {
            return;
        }
        LOCINFO detailLocInfo = mgrConfig.m_stDetailLocInfo;
        if (detailLocInfo.m_nPoiID == 0 && !detailLocInfo.m_nAddrecode.isEmpty()
                && mgrConfig.m_stDetailLocInfo.m_szJibun.isEmpty()) {
            tipWebView.setVisibility(View.GONE);
            return;
        }
        if (mgrConfig.m_stDetailLocInfo.isEntryPoi) {
            tipWebView.setVisibility(View.GONE);
            return;
        }
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> requestCommentList(forceUpdate));
    }

    private void setListeners() {
        // The top back button goes through a touch-based click wrapper. The changeable back button
        // is found only in portrait, inside initHeader, so setListeners must run after it.
        topBackButton.setOnTouchListener(new FrameTouchListener(clickListener));
        if (appState.isPortrait) {
            routeGuideButton.setOnClickListener(clickListener);
            changeableTopBack.setOnTouchListener(new FrameTouchListener(clickListener));
        } else {
            // In landscape the route button is reached only through the touch wrapper, with its
            // plain click listener removed.
            routeGuideButton.setOnTouchListener(new FrameTouchListener(clickListener, true));
            routeGuideButton.setOnClickListener(null);
        }
        blogPageButton.setOnClickListener(clickListener);
        gotoTopButton.setOnClickListener(clickListener);
        websiteText.setOnClickListener(clickListener);
        // Map gestures reach detailInfoListener only when the main frame exists.
        GestureMapView detailInfoFrame = AtlanSmart.mainFrame;
        if (detailInfoFrame != null) {
            detailInfoFrame.setDetailInfoListener(detailInfoListener);
        }
        FavoriteManager.getInstance().setResultListener(favoriteResultListener);
        roadviewLayout.setOnClickListener(view -> onRoadViewClick(view));
    }

    /**
     * Does nothing without blogInfo. The route button stays hidden while the list is open, and
     * onDataLoaded shows it again.
     */
    private void openBlogList() {
        // Shows the blog count in a coloured font and a list built from every item.
        if (appState.blogInfo != null) {
            blogTitleText = (TextViewEx) blogListRoot.findViewById(R.id.text_blog_content_count);
            blogTitleText.setText(Html.fromHtml(resources.getString(R.string.total_number_of_blog)
                    + "<font color=\"#ff5254\">" + appState.blogInfo.count + "</font>"));
            blogListView.setAdapter(new BlogListAdapter(AtlanSmart.appContext, R.layout.view_food_blog_item, appState.blogInfo));
            blogBackButton = (ImageView) blogListRoot.findViewById(R.id.iv_back);
            blogBackButton.setOnClickListener(view -> onBlogListBackClick(view));
            listGotoTopButton = (ImageView) blogListRoot.findViewById(R.id.goto_top);
            listGotoTopButton.setOnClickListener(view -> onBlogListTopClick(view));
            blogListView.setOnItemClickListener((adapterView, view, position, id) -> onBlogItemClick(adapterView, view, position, id));
            // The list's go-to-top button shows once the first visible row is not the first item,
            // and hides again at the top.
            blogListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (view != null) {
                        if (firstVisibleItem > 0) {
                            if (listGotoTopButton.getVisibility() == View.INVISIBLE) {
                                listGotoTopButton.setVisibility(View.VISIBLE);
                            }
                        } else if (listGotoTopButton.getVisibility() == View.VISIBLE) {
                            listGotoTopButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }
            });
            routeGuideButton.setVisibility(View.GONE);
            try {
                rootView.addView(blogListRoot);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private IntPair toScreenPoint(LOCINFO info) {
        IntPair point = new IntPair();
        // With more than one entrance the place's main coordinates are used, and otherwise its
        // entrance coordinates; createRootView and onAnchorViewsLaidOut choose the same way.
        if (info.m_nEntCnt > 1) {
            ModuleDraw.getInstance().requestPointPair(new FixedPoint((int) (info.m_nPoiCoordX * 524288.0), (int) (info.m_nPoiCoordY * 524288.0)), point);
        } else {
            ModuleDraw.getInstance().requestPointPair(new FixedPoint((int) (info.m_nEPoiCoordX * 524288.0), (int) (info.m_nEPoiCoordY * 524288.0)), point);
        }
        return point;
    }

    private String getDistanceText(LOCINFO poi) {
        String distance;
        // Places with a positive id use the detail's distance, then the place's stored distance,
        // then an empty text. Places with id 0 or less ask the map engine for a distance.
        if (poi.m_nPoiID > 0) {
            PoiDetail poiDetail = appState.poiDetail;
            if (poiDetail != null) {
                int detailDistance = poiDetail.distance;
                if (detailDistance > 0) {
                    return RouteTextFormatter.formatDistanceRounded(detailDistance);
                }
            }
            int poiDistance = poi.m_nDistance;
            distance = poiDistance > 0 ? RouteTextFormatter.formatDistanceRounded(poiDistance) : "";
        } else {
            distance = RouteTextFormatter.formatDistanceRounded(getRouteDistance(poi));
        }
        return distance;
    }

    private int getRouteDistance(LOCINFO poi) {
        // Packs x and y as two little-endian ints into an 8-byte request, calls JNIChapterMap with
        // code 5, and reads the 4-byte little-endian answer.
        ByteBuffer reqBuf = ByteBuffer.allocate(8);
        reqBuf.order(ByteOrder.LITTLE_ENDIAN);
        reqBuf.clear();
        ByteBuffer ackBuf = ByteBuffer.allocate(4);
        ackBuf.order(ByteOrder.LITTLE_ENDIAN);
        ackBuf.clear();
        // Entrance coordinates are used unless both are exactly 0, in which case the main
        // coordinates are used.
        if (poi.m_nEPoiCoordX == 0.0 && poi.m_nEPoiCoordY == 0.0) {
            reqBuf.putInt((int) (poi.m_nPoiCoordX * 524288.0));
            reqBuf.putInt((int) (poi.m_nPoiCoordY * 524288.0));
        } else {
            reqBuf.putInt((int) (poi.m_nEPoiCoordX * 524288.0));
            reqBuf.putInt((int) (poi.m_nEPoiCoordY * 524288.0));
        }
        Natives.JNIChapterMap(reqBuf.array(), 5, ackBuf.array());
        return ackBuf.getInt();
    }

    private String getFoodKeywords(LOCINFO poi) {
        StringBuilder strKeyWords = new StringBuilder();
        int divider = 0;
        // Only texts containing "/" are read, and each non-empty piece keeps what comes before its
        // first ":". The first text stops after index 1, and the feature text stops after its
        // first entry once two keywords exist. For "a:1/b:2/c:3" and "x:9/y:8" the result is "a,
        // b, x".
        if (poi.m_foodStrKeyword.contains("/")) {
            String[] keywordList = poi.m_foodStrKeyword.split("/");
            for (int i = 0; i < keywordList.length; i++) {
                if (keywordList[i] != null && !keywordList[i].equals("")) {
                    keywordList[i] = keywordList[i].substring(0, keywordList[i].indexOf(":"));
                    strKeyWords.append(keywordList[i]);
                    strKeyWords.append(", ");
                    divider++;
                    if (i == 1) {
                        break;
                    }
                }
            }
        }
        if (poi.m_foodStrFeatureKeyword.contains("/")) {
            String[] keywordList = poi.m_foodStrFeatureKeyword.split("/");
            for (int i = 0; i < keywordList.length; i++) {
                if (keywordList[i] != null && !keywordList[i].equals("")) {
                    keywordList[i] = keywordList[i].substring(0, keywordList[i].indexOf(":"));
                    strKeyWords.append(keywordList[i]);
                    strKeyWords.append(", ");
                    if (divider >= 2 || i >= 1) {
                        break;
                    }
                }
            }
        }
        String str = strKeyWords.toString();
        // The trailing separator is dropped.
        return str.endsWith(", ") ? str.substring(0, str.length() - 2) : str;
    }

    private SpannableString formatPriceSpan(String str) {
        SpannableString result = new SpannableString(str);
        // Language 0 sets 17.5dp from after the first space to the end: with the space at index 5
        // the span starts at 6, and with no space it covers the whole text. Other languages size
        // only the first character.
        if (mgrConfig.getLanguage() == 0) {
            int start = str.indexOf(" ") + 1;
            result.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp17_5)), start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            result = new SpannableString(str);
            result.setSpan(new AbsoluteSizeSpan(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp17_5)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    private String formatBlogDate(String s) {
        if (s != null && !s.equals("")) {
            // When the text has a colon, it keeps from index 2 up to two characters before the
            // first colon, so a colon at index 13 keeps indices 2 to 10. Text without a colon
            // passes unchanged.
            return s.contains(":") && s.length() > 2 && s.indexOf(":") >= 2 ? s.substring(2, s.indexOf(":") - 2) : s;
        }
        return "";
    }

    private String formatInputDate(String endDate) {
        DateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd");
        DateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String endDateString;
        try {
            endDateString = outputFormat.format(inputFormat.parse(endDate));
        } catch (Exception e) {
            e.printStackTrace();
            endDateString = "";
        }
        return endDateString;
    }

    private void initPoiMarker() {
        // The title starts invisible until updatePoiTitle places it.
        if (AppNavigator.getInstance().getCurrentStateId() != 102 && AppNavigator.getInstance().getCurrentStateId() != 135) {
            poiTitleView = (TextView) rootView.findViewById(R.id.poiinfo_title);
            poiMarker = (ImageView) rootView.findViewById(R.id.poiinfo_marker1);
            poiTitleView.setVisibility(View.INVISIBLE);
            poiMarker.setBackgroundResource(R.drawable.poi_m);
            poiTitleView.setBackgroundResource(R.drawable.map_poi_text_down02);
        }
    }

    private boolean isBasicInfoEmpty(PoiDetail detail) {
        // Null or no basic items count as empty. Any item with a non-empty URL, location, brief,
        // description, foods or category, or a TV value above 0, makes it non-empty.
        boolean empty = true;
        if (detail == null) {
            return true;
        }
        if (detail.basicCount > 0) {
            for (int i = 0; i < detail.basicCount; i++) {
                Search_Detail_Poi.Search_Detail_Poi_Basic.Search_Detail_Poi_Basic_Item item = detail.basicItems[i];
                // Seat is a text, and only the exact text "0" counts as no seats.
                if (!item.Seat.equals("0")) {
                    empty = false;
                }
                if (!item.URL.isEmpty()) {
                    empty = false;
                }
                if (!item.Loc.isEmpty()) {
                    empty = false;
                }
                if (!item.Brief.isEmpty()) {
                    empty = false;
                }
                if (!item.Desc.isEmpty()) {
                    empty = false;
                }
                if (!item.Foods.isEmpty()) {
                    empty = false;
                }
                if (!item.Cate.isEmpty()) {
                    empty = false;
                }
                if (item.TV > 0) {
                    empty = false;
                }
            }
        }
        return empty;
    }

    private void requestCommentList(boolean forceUpdate) {
        // JavaScript and DOM storage are on for the tip page, and nothing is cached, so each load
        // fetches fresh tips.
        tipWebView.getSettings().setJavaScriptEnabled(true);
        tipWebView.getSettings().setDisplayZoomControls(false);
        tipWebView.getSettings().setUseWideViewPort(true);
        tipWebView.getSettings().setLoadWithOverviewMode(true);
        tipWebView.getSettings().setDomStorageEnabled(true);
        tipWebView.getSettings().setUseWideViewPort(true);
        tipWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tipWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        tipWebView.setWebViewClient(tipWebViewClient);
        // The page script reaches JsBridge as the object named atlantruck.
        tipWebView.addJavascriptInterface(new JsBridge(), "atlantruck");

        Map<String, String> headers = new HashMap<>();
        // The Authorization header is sent only with this load. onResumeData sends it again when
        // reloading.
        headers.put("Authorization", SingleSignOnManager.Companion.getInstance().getSignUserInfo().getAuthorization());

        MemberBaseInfo memberBaseInfo = FbsManager.Companion.getInstance().getMemberInfo();

        JsonObject body = new JsonObject();
        JsonObject memberInfo = new JsonObject();
        JsonObject tipRequestInfo = new JsonObject();

        // Member identity comes from FbsManager. loadCommentTips returns early when it is null, so
        // it is set by the time this runs.
        memberInfo.addProperty("login_id", memberBaseInfo.getLogin_id());
        memberInfo.addProperty("mtruck_id", memberBaseInfo.getMtruck_id());
        memberInfo.addProperty("navi_user_id", memberBaseInfo.getNavi_user_id());
        memberInfo.addProperty("fbp_member_id", memberBaseInfo.getFbp_member_id());
        memberInfo.addProperty("fbp_member_type", memberBaseInfo.getFbp_member_type());
        memberInfo.addProperty("version", "3.3.049");

        body.add("member_info", memberInfo);

        // The place is identified by the same four fields the delete callback matches on.
        tipRequestInfo.addProperty("poiID", mgrConfig.m_stDetailLocInfo.m_nPoiID);
        tipRequestInfo.addProperty("addrCode", mgrConfig.m_stDetailLocInfo.m_nAddrecode);
        tipRequestInfo.addProperty("nAddrStr", mgrConfig.m_stDetailLocInfo.m_szNewAddress);
        tipRequestInfo.addProperty("jibunStr", mgrConfig.m_stDetailLocInfo.m_szJibun);

        body.add("request_comment_info", tipRequestInfo);
        body.addProperty("paging", Boolean.TRUE);
        body.addProperty("page_num", 1);
        body.addProperty("max_count", 100);
        // createRootView passes false.
        body.addProperty("is_whole_page", forceUpdate);
        body.addProperty("comment_type", 0);

        // The request body's JSON text is URL-encoded and appended to the path. It asks for page 1
        // with up to 100 items, and is_whole_page follows forceUpdate.
        String url = mgrConfig.fbsHost + "fbs/v1/request_comment_detail_info/" + Uri.encode(body.toString());

        // The cache is cleared before every load.
        tipWebView.clearCache(true);
        tipWebView.loadUrl(url, headers);
    }

    private void onRoadViewClick(View view) {
        // Road view opens in the detail root for the copy, with a fixed escaped label.
        AppState.getInstance().showRoadView(R.id.rl_detail_root, locInfo, "\uc0c1\uc138");
    }

    private void onBlogListBackClick(View view) {
        onDataLoaded();
    }

    private void onBlogListTopClick(View view) {
        // Jumps the list to its first row without animation.
        blogListView.setSelection(0);
    }

    /**
     * The position indexes blogInfo.blogItems directly, so the list must have no header rows.
     */
    private void onBlogItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row's URL is kept for reopening and loaded as a blog page.
        blogUrl = appState.blogInfo.blogItems.get(position).URL;
        blogUrlSelected = true;
        openBlogWebPage(blogUrl);
    }

    private void onFavoriteResult(boolean success) {
        // A failed result leaves the icon as it was.
        if (success) {
            refreshBookmarkState();
        }
    }

    private void onBlogPreviewClick(Search_Detail_BlogInfo.Search_Detail_Blog.Search_Detail_Blog_Item blog, View view) {
        // Taps are ignored while a dialog is showing.
        if (!DialogManager.isIdle()) {
            return;
        }
        blogUrl = blog.URL;
        blogUrlSelected = true;
        openBlogWebPage(blogUrl);
    }

    private void onBlogWebBackClick(View view) {
        onDataLoaded();
    }

    private void onBlogWebTopClick(View view) {
        // Scrolls the web page to the top over 250 ms; the website's button uses 300 ms.
        ObjectAnimator.ofInt(blogWebView, "scrollY", blogWebView.getScrollY(), 0).setDuration(250L).start();
    }

    private void onBlogWebScroll(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 300) {
            if (blogGotoTop.getVisibility() == View.INVISIBLE) {
                blogGotoTop.setVisibility(View.VISIBLE);
            }
        } else if (scrollY == 0 && blogGotoTop.getVisibility() == View.VISIBLE) {
            blogGotoTop.setVisibility(View.INVISIBLE);
        }
    }

    private void showImagePager() {
        // Photo URLs come first, then photo names, in one list. Without hasPics, the adapter takes
        // the whole pictures object.
        SearchDetailPics pictures = appState.poiPictures;
        if (pictures == null) {
            return;
        }
        if (pictures.hasPics()) {
            ArrayList<String> photos = new ArrayList<>();
            List<String> mainUrls = appState.poiPictures.picUrls;
            if (mainUrls != null && mainUrls.size() > 0) {
                photos.addAll(appState.poiPictures.picUrls);
            }
            List<String> subUrls = appState.poiPictures.picNames;
            if (subUrls != null && subUrls.size() > 0) {
                photos.addAll(appState.poiPictures.picNames);
            }
            // The pager shows only if the combined list has entries, and the counter starts at the
            // current item.
            if (photos.size() > 0) {
                imagePager.setAdapter(new ImagePagerAdapter(((Activity) AtlanSmart.appContext).getLayoutInflater(), photos));
                viewPagerLayout.setVisibility(View.VISIBLE);
                updatePageNumber(imagePager.getCurrentItem());
                imagePager.setOnPageChangeListener(pageChangeListener);
            }
        } else {
            imagePager.setAdapter(new ImagePagerAdapter(((Activity) AtlanSmart.appContext).getLayoutInflater(), appState.poiPictures));
            viewPagerLayout.setVisibility(View.VISIBLE);
            updatePageNumber(imagePager.getCurrentItem());
            imagePager.setOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Moves to the UI thread before touching the pager.
     */
    private void postImagePager() {
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> showImagePager());
    }

    private void onWebsiteTopClick(View view) {
        ObjectAnimator.ofInt(blogWebView, "scrollY", blogWebView.getScrollY(), 0).setDuration(300L).start();
    }

    private void onWebsiteBackClick(View view) {
        onDataLoaded();
    }

    private void applySlidingState(int state) {
        // States 1 and above move the panel to that page with animation. An invisible bottom row
        // is taken out of the layout first.
        if (state >= 1) {
            if (headerBottomLayout.getVisibility() == View.INVISIBLE) {
                headerBottomLayout.setVisibility(View.GONE);
            }
            goToPage(state, true);
        }
    }

    @Override
    public ViewGroup createRootView() {
        // The comment count is fetched only for a signed-in member whose cached count is negative,
        // and commentCountCallback fills it in.
        if (!SingleSignOnManager.Companion.getInstance().isServerStateBusy() && FbsManager.Companion.getInstance().getMemberInfo() != null
                && mgrConfig.m_stDetailLocInfo.commentCount < 0) {
            ArrayList<LOCINFO> items = new ArrayList<>();
            items.add(mgrConfig.m_stDetailLocInfo);
            CommentTipManager.Companion.getInstance().requestCommentCount(items, commentCountCallback);
        }
        // Each build inflates fresh roots for the chapter, blog list, web page and normal header,
        // so the views found below all belong to this build.
        rootView = (ViewGroup) LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.chapter_detailinformation, null);
        blogListRoot = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_food_blog_list, null);
        blogWebRoot = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_detail_webview, null);
        headerView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.view_detail_header_normal, null);
        scrollWrapper = (TouchInterceptionFrameLayout) rootView.findViewById(R.id.scroll_wrapper);
        routeGuideButton = (ImageView) rootView.findViewById(R.id.route_guide);
        gotoTopButton = (ImageView) rootView.findViewById(R.id.goto_top);
        topBar = (RelativeLayout) rootView.findViewById(R.id.top_bar);
        topBackButton = (ImageView) rootView.findViewById(R.id.top_back);
        businessInfo1 = (TextViewEx) rootView.findViewById(R.id.business_info1);
        businessInfo2 = (TextViewEx) rootView.findViewById(R.id.business_info2);
        businessInfo3 = (TextViewEx) rootView.findViewById(R.id.business_info3);
        websiteText = (TextViewEx) rootView.findViewById(R.id.website);
        parkingInfo1 = (TextViewEx) rootView.findViewById(R.id.parking_info1);
        parkingInfo2 = (TextViewEx) rootView.findViewById(R.id.parking_info2);
        parkingInfoOnly = (TextViewEx) rootView.findViewById(R.id.parking_info_only);
        otherInfo1 = (TextViewEx) rootView.findViewById(R.id.other_info1);
        blogCountText = (TextViewEx) rootView.findViewById(R.id.number_of_blog);
        pageNumberText = (TextViewEx) rootView.findViewById(R.id.image_page_number);
        phoneNumberText = (TextViewEx) rootView.findViewById(R.id.phone_number);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.detail_header_layout);
        blogRootLayout = (LinearLayout) rootView.findViewById(R.id.blog_root);
        foodItemLayout = (LinearLayout) rootView.findViewById(R.id.detail_body_food_item);
        menuInfoRoot = (LinearLayout) rootView.findViewById(R.id.menu_info_root);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.info_layout);
        businessInfoLayout = (RelativeLayout) rootView.findViewById(R.id.business_info_layout);
        websiteLayout = (RelativeLayout) rootView.findViewById(R.id.website_layout);
        parkingInfoLayout = (RelativeLayout) rootView.findViewById(R.id.parking_info_layout);
        otherInfoLayout = (RelativeLayout) rootView.findViewById(R.id.other_info_layout);
        bodyMenuLayout = (RelativeLayout) rootView.findViewById(R.id.detail_body_menu);
        phoneLayout = (RelativeLayout) rootView.findViewById(R.id.phone_layout);
        imagePager = (ViewPager) rootView.findViewById(R.id.animatable_layout);
        blogPageButton = (TextView) rootView.findViewById(R.id.blog_page);
        blogContentRoot = (LinearLayout) rootView.findViewById(R.id.blog_content_root);
        moreMenuIcon = (ImageView) rootView.findViewById(R.id.view_more_menu);
        blogListView = (ListView) blogListRoot.findViewById(R.id.listView_blog_content);
        roadviewLayout = (LinearLayout) rootView.findViewById(R.id.ll_roadview);
        tipWebView = (WebView) rootView.findViewById(R.id.wv_tip);
        tipErrorLayout = (LinearLayout) rootView.findViewById(R.id.ll_tips_connet_error);

        // The place is copied after the view lookups and before anything reads locInfo.
        locInfo = mgrConfig.m_stDetailLocInfo.Copy();

        // Reopens the list or web page that was showing. A web page reopens the blog post when
        // blogUrlSelected is set, and the website otherwise.
        if (blogOpened) {
            openBlogList();
        }
        if (webOpened) {
            if (blogUrlSelected) {
                openBlogWebPage(blogUrl);
            } else {
                openWebsite(appState.poiDetail.basicItems[0].URL);
            }
        }

        // Automatic map mode is turned off and the map is switched to mode 1 for the detail.
        mapAnimator.setAutoModeOn(false);
        ModuleDraw.getInstance().setMapMode(0);
        Natives.SetMapMode(1);
        appState.setMapViewMode(1);

        // Places without an id animate to the address zoom and tilt, and others to the poi
        // presets, both over 1000 ms. Flag 12 is added before the two animations.
        if (mgrConfig.m_stDetailLocInfo.m_nPoiID == 0) {
            mapAnimator.addAnimFlags(12);
            mapAnimator.setAnimation(4, 0L, 1000L, ModuleDraw.getInstance().getScaleDistance(), mapAnimator.detailAddressZoom);
            mapAnimator.setAnimation(8, 0L, 1000L, ModuleDraw.getInstance().getMapVAngle(), mapAnimator.detailAddressTilt);
        } else {
            mapAnimator.addAnimFlags(12);
            mapAnimator.setAnimation(4, 0L, 1000L, ModuleDraw.getInstance().getScaleDistance(), mapAnimator.detailPoiZoom);
            mapAnimator.setAnimation(8, 0L, 1000L, ModuleDraw.getInstance().getMapVAngle(), mapAnimator.detailPoiTilt);
        }

        // Order matters here: the marker views are found first, the viewport is set before
        // initHeader builds the panel, and setListeners runs after initHeader has found the
        // portrait top-bar views.
        initPoiMarker();
        setupMapViewport();
        initHeader();
        setListeners();

        // The map is centred at once here, and onAnchorViewsLaidOut later animates toward the same
        // point.
        if (locInfo.m_nEntCnt > 1) {
            ModuleDraw.getInstance().setMapCenter(new FixedPoint((int) (locInfo.m_nPoiCoordX * 524288.0), (int) (locInfo.m_nPoiCoordY * 524288.0)));
        } else {
            ModuleDraw.getInstance().setMapCenter(new FixedPoint((int) (locInfo.m_nEPoiCoordX * 524288.0), (int) (locInfo.m_nEPoiCoordY * 524288.0)));
        }

        // Draw info is reset and the map redrawn, with needsRefresh set for the next cycle.
        ModuleDraw.getInstance().resetDrawInfo(AtlanSmart.appContext);
        ModuleDraw.getInstance().refresh();
        appState.needsRefresh = true;

        // Portrait places the marker and title now, and map gestures and animations move them
        // later.
        if (appState.isPortrait) {
            updatePoiMarker();
            updatePoiTitle();
        }

        // Tips load without the whole-page option.
        loadCommentTips(false);

        // A separate copy is handed to the tip manager. destroyView clears it unless the next chapter
        // is 191.
        CommentTipManager.Companion.setLocInfo(mgrConfig.m_stDetailLocInfo.Copy());
        return rootView;
    }

    /**
     * Starts the centring once the header is laid out. The vertical rotation offset moves to the
     * middle of the map area left above the panel, and the map pans to the place over 1000 ms.
     */
    public void onAnchorViewsLaidOut(View anchoredView, View toolbarView) {
        float zoomLevelOffset = 0.0F;
        float mapHeight;
        if (appState.isPortrait) {
            // In portrait, mapHeight is (anchored view height + status bar) / screen height, and
            // the current page picks which ratio's complement offsets the centre.
            mapHeight = ((float) anchoredView.getHeight() + screenInfo.getStatusBarHeight()) / screenInfo.getScreenHeight();
            switch (getCurrentPage()) {
                case 1:
                    zoomLevelOffset = 1.0F - getLowRatio();
                    break;
                case 2:
                    zoomLevelOffset = 1.0F - getMidRatio();
                    break;
                case 3:
                    zoomLevelOffset = 1.0F - getHighRatio();
                    break;
                case 4:
                    zoomLevelOffset = 1.0F - getMaxRatio();
                    break;
            }
        } else {
            mapHeight = (float) screenInfo.getStatusBarHeight() / windowHeight;
        }
        // centerOffset = offset + (1 - offset - mapHeight) / 2. On page 1 with low ratio 0.8, a
        // 400-pixel header, a 60-pixel status bar and a 2340-pixel screen: offset 0.2 and
        // mapHeight 460/2340 ≈ 0.197 give about 0.502. In landscape the offset is 0, so 60/1080
        // gives about 0.472.
        float centerOffset = zoomLevelOffset + (1.0F - zoomLevelOffset - mapHeight) / 2.0F;
        mapAnimator.addAnimFlags(32);
        mapAnimator.setAnimation(32, 0L, 1000L, ModuleDraw.getInstance().getMapRotationOffsetY(), centerOffset);
        FixedPoint startPoint = new FixedPoint(ModuleDraw.getInstance().getMapCenterPoint());
        FixedPoint endPoint = new FixedPoint();
        mapAnimator.addAnimFlags(2);
        LOCINFO detailLocInfo = mgrConfig.m_stDetailLocInfo;
        if (detailLocInfo.m_nEntCnt > 1) {
            endPoint.set((int) (detailLocInfo.m_nPoiCoordX * 524288.0), (int) (detailLocInfo.m_nPoiCoordY * 524288.0));
        } else {
            endPoint.set((int) (detailLocInfo.m_nEPoiCoordX * 524288.0), (int) (detailLocInfo.m_nEPoiCoordY * 524288.0));
        }
        mapAnimator.setRouteAnimation(2, 0L, 1000L, startPoint, endPoint);
        // Type 11 places pick a zoom and tilt. No image flag and no pictures use the no-image
        // preset, pages other than 0 and 1 use the expanded preset, and pages 0 and 1 use the food
        // default.
        if (locInfo.m_DetailType == 11) {
            if (!locInfo.isPoiImg && locInfo.m_DetailPics <= 0) {
                mapAnimator.addAnimFlags(12);
                mapAnimator.setAnimation(4, 0L, 1000L, ModuleDraw.getInstance().getScaleDistance(), mapAnimator.foodNoImageZoom);
                mapAnimator.setAnimation(8, 0L, 1000L, ModuleDraw.getInstance().getMapVAngle(), mapAnimator.foodNoImageTilt);
            } else if (getCurrentPage() != 1 && getCurrentPage() != 0) {
                mapAnimator.addAnimFlags(12);
                mapAnimator.setAnimation(4, 0L, 1000L, ModuleDraw.getInstance().getScaleDistance(), mapAnimator.detailExpandedZoom);
                mapAnimator.setAnimation(8, 0L, 1000L, ModuleDraw.getInstance().getMapVAngle(), mapAnimator.detailExpandedTilt);
            } else {
                mapAnimator.addAnimFlags(12);
                mapAnimator.setAnimation(4, 0L, 1000L, ModuleDraw.getInstance().getScaleDistance(), mapAnimator.foodDefaultZoom);
                mapAnimator.setAnimation(8, 0L, 1000L, ModuleDraw.getInstance().getMapVAngle(), mapAnimator.foodDefaultTilt);
            }
        }
        // The listener that moves the marker is set after the animations are applied.
        mapAnimator.applyAnimations(0);
        mapAnimator.setListener(mapAnimationListener);
    }

    /**
     * The panel is torn down first and the animation stopped. When moving to 117 or 3 with no
     * active route, the map returns to the car in mode 0. The shared detail data is cleared before
     * super.destroyView.
     */
    @Override
    public void destroyView() {
        // Panel animation and interception stop first, then the ratios reset, the course detail
        // point is deleted and map animations are cleared.
        cancelAnimationInternal();
        disableInterception();
        resetRatios();
        MgrConfigCourseInfo.getInstance().DeleteDetailPos();
        mapAnimator.clearAnimations();
        // Moving to state 117 or 3 with no active route returns the map to the current position,
        // with map-match, view and navi modes set to 0.
        if ((AppController.instance().getNextStateId() == 117 || AppController.instance().getNextStateId() == 3) && !appState.isRouteActive()) {
            ModuleDraw.getInstance().setMapCenter(ModuleDraw.getInstance().getCurrentPoint());
            ModuleDraw.getInstance().setMapMatchMode((byte) 0);
            appState.setMapViewMode(0);
            appState.setNaviMode(0);
            ModuleDraw.getInstance().refresh();
        }
        // Parking and food texts are blanked only when their rows were showing.
        if (parkingLayout != null && parkingLayout.getVisibility() == View.VISIBLE) {
            parkingCurrentStatus.setText("");
            parkingSpaceText.setText("");
        }
        if (foodDetailPoiLayout != null && foodDetailPoiLayout.getVisibility() == View.VISIBLE) {
            if (foodRankingText != null) {
                foodRankingText.setText("");
            }
            if (foodSubText != null) {
                foodSubText.setText("");
            }
            if (reviewCountText != null) {
                reviewCountText.setText("");
            }
            if (foodSubText != null) {
                foodSubText.setText("");
            }
            if (foodRankingText != null) {
                foodRankingText.setText("");
            }
        }
        // The shared detail objects are cleared in place here, while onDataLoaded drops the
        // references when leaving by back.
        BlogSearchData blogInfo = appState.blogInfo;
        if (blogInfo != null) {
            blogInfo.reset();
        }
        PoiDetail poiDetail = appState.poiDetail;
        if (poiDetail != null) {
            poiDetail.clear();
        }
        ExtraDetail extraDetail = appState.extraDetail;
        if (extraDetail != null) {
            extraDetail.clear();
        }
        SearchDetailPics pictures = appState.poiPictures;
        if (pictures != null) {
            pictures.clear();
        }
        // The select-route drawing option 32 is set and the state manager is reset before the
        // share dialog is dismissed.
        mgrConfig.SetDrawSelectRouteOption(32);
        stateManager.reset();
        if (sharePopup != null) {
            sharePopup.dismissDialog();
        }
        if (AppController.instance().getNextStateId() != 191) {
            CommentTipManager.Companion.getLocInfo().clear();
        }
        super.destroyView();
    }

    @Override
    protected Scrollable createScrollView() {
        // The chapter receives the scroll callbacks itself.
        scrollView = (ObservableScrollView) rootView.findViewById(R.id.scroll);
        scrollView.setScrollViewCallbacks(this);
        return scrollView;
    }

    @Override
    public void onResumeData() {
        // After a tip delete has set the flag, the tip page is reloaded once with a fresh
        // Authorization header and the flag is cleared.
        if (CommentTipManager.Companion.getEnabled()) {
            CommentTipManager.Companion.setEnabled(false);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", SingleSignOnManager.Companion.getInstance().getSignUserInfo().getAuthorization());
            tipWebView.loadUrl(tipWebView.getUrl(), headers);
        }
    }

    public void onGestureStateChanged(int state) {
        DebugLog.logDebug("onGestureStateChanged : eState " + state + ", getSlidingState() " + getCurrentPage());
        if (getCurrentPage() >= 2 && state == 4) {
            // 14 is 2 + 4 + 8, the values passed to the pan, zoom and tilt animations set below.
            // Only gesture state 4 with the panel on page 2 or higher recentres the map, over 500
            // ms.
            mapAnimator.addAnimFlags(14);
            FixedPoint endPoint = new FixedPoint();
            if (locInfo.m_nEntCnt > 1) {
                endPoint.set((int) (locInfo.m_nPoiCoordX * 524288.0), (int) (locInfo.m_nPoiCoordY * 524288.0));
            } else {
                endPoint.set((int) (locInfo.m_nEPoiCoordX * 524288.0), (int) (locInfo.m_nEPoiCoordY * 524288.0));
            }
            mapAnimator.setRouteAnimation(2, 0L, 500L, ModuleDraw.getInstance().getMapCenterPoint(), endPoint);
            // Zoom and tilt use the address presets for id 0 and the expanded presets otherwise.
            if (mgrConfig.m_stDetailLocInfo.m_nPoiID == 0) {
                mapAnimator.setAnimation(4, 0L, 500L, ModuleDraw.getInstance().getScaleDistance(), mapAnimator.detailAddressZoom);
                mapAnimator.setAnimation(8, 0L, 500L, ModuleDraw.getInstance().getMapVAngle(), mapAnimator.detailAddressTilt);
            } else {
                mapAnimator.setAnimation(4, 0L, 500L, ModuleDraw.getInstance().getScaleDistance(), mapAnimator.detailExpandedZoom);
                mapAnimator.setAnimation(8, 0L, 500L, ModuleDraw.getInstance().getMapVAngle(), mapAnimator.detailExpandedTilt);
            }
            mapAnimator.applyAnimations(0);
        }
    }

    @Override
    public void onDataLoaded() {
        // Back unwinds in layers. The web page first steps back through its history and is removed
        // when it cannot go back further; then the blog list is removed and the route button shown
        // again; only with neither open does the chapter leave.
        super.onDataLoaded();
        if (blogOpened) {
            if (webOpened) {
                if (blogWebView.canGoBack()) {
                    blogWebView.goBack();
                } else {
                    blogWebRoot.findViewById(R.id.cover_webview).setVisibility(View.VISIBLE);
                    rootView.removeView(blogWebRoot);
                    webOpened = false;
                }
            } else {
                routeGuideButton.setVisibility(View.VISIBLE);
                rootView.removeView(blogListRoot);
                blogOpened = false;
            }
        } else if (webOpened) {
            if (blogWebView.canGoBack()) {
                blogWebView.goBack();
            } else {
                blogWebRoot.findViewById(R.id.cover_webview).setVisibility(View.VISIBLE);
                rootView.removeView(blogWebRoot);
                webOpened = false;
            }
        } else {
            // Leaving with valid service data 0 clears every course item. The shared detail, blog
            // and picture data are then dropped and event 2 is raised.
            if (mgrConfig.getValidServiceData() == 0) {
                MgrConfigCourseInfo.getInstance().ClearAllItem();
            }
            appState.poiDetail = null;
            appState.blogInfo = null;
            appState.poiPictures = null;
            AppNavigator.getInstance().handleEvent(2);
        }
    }

    @Override
    public void onManagerEvent(int mode) {
        // The mode comes from the day/night state and changes only the route button image.
        updateRouteButtonImage(mode);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    protected int getLayoutResId() {
        return R.layout.chapter_detailinformation;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // The header shadow shows whenever the content is scrolled, and the go-to-top button shows
        // above 500 pixels.
        if (scrollY > 0) {
            rootView.findViewById(R.id.header_bottom_shadow).setVisibility(View.VISIBLE);
            if (scrollY > 500) {
                gotoTopButton.setVisibility(View.VISIBLE);
            } else {
                gotoTopButton.setVisibility(View.INVISIBLE);
            }
        } else {
            rootView.findViewById(R.id.header_bottom_shadow).setVisibility(View.INVISIBLE);
        }
        if (appState.isPortrait) {
            // In portrait, the content scroll is cancelled on any page above 0 after the first
            // scroll, so only page 0 scrolls its content.
            if (getCurrentPage() > 0 && !firstScroll && scrollY > 0) {
                gotoTopButton.setVisibility(View.INVISIBLE);
                scrollView.setScrollY(0);
            }
            // The phone button takes taps only while the content is at the top.
            if (scrollY > 0) {
                phoneButtonLayout.setOnClickListener(null);
            } else {
                phoneButtonLayout.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onLayoutReady() {
        // Runs once the views have measured. The map animation starts, then the ratios are
        // recomputed from the real header height.
        onAnchorViewsLaidOut(headerLayout, topBar);
        // Unless the last sliding state was 0, the larger of the stored and measured header
        // heights is kept, so a shrinking header does not lower the panel.
        if (lastSlidingState != 0) {
            headerHeight = Math.max(headerHeight, headerView.getHeight() + AtlanSmart.getDimensionRes(R.dimen.detail_button_layout_height));
        }
        setLowRatio(1.0F - headerHeight / windowHeight);
        setMidRatio(1.0F - headerHeight / windowHeight);
        setHighRatio(1.0F - headerHeight / windowHeight);
        if (appState.isPortrait) {
            // The route button is pinned to the right edge: a 1080 screen, a margin of 40 and a
            // diameter of 150 give x 890. The minimum ratio is the limit height over windowHeight.
            routeGuideButton.setTranslationX(ScreenInfo.getInstance().getScreenWidth() - startRouteMarginRight
                    - resources.getDimensionPixelSize(R.dimen.detail_btn_route_guide_diameter));
            setMinRatio((float) resources.getDimensionPixelSize(R.dimen.detail_observable_limit_height) / windowHeight);
        } else {
            // Landscape sets every ratio to 0 and gives the scroll view the wrapper height less
            // the panel offset.
            headerHeight = 0.0F;
            if (appState.listMode == appState.listModeDefault) {
                setMinRatio(0.0F);
            } else {
                setMinRatio(0.0F / windowHeight);
            }
            setMaxRatio(headerHeight / windowHeight);
            setHighRatio(headerHeight / windowHeight);
            setLowRatio(headerHeight / windowHeight);
            setMidRatio(headerHeight / windowHeight);
            setHeaderBarHeight(topBar.getHeight());
            scrollView.getLayoutParams().height = scrollWrapper.getHeight() - (int) getPanelOffset();
        }
        // Repeats initHeader's check on the copy, so the body sections are filled only for
        // extended headers. The plain header returns after storing the remaining height.
        if (AppNavigator.getInstance().getCurrentStateId() != 117) {
            if (locInfo.m_DetailExtCnt != 1) {
                if (locInfo.m_DetailType != 98 && AppNavigator.getInstance().getCurrentStateId() != 102) {
                    panelRemainHeight = windowHeight - headerLayout.getHeight();
                    return;
                }
            }
        }
        // Gas details fill prices and symbols, and other details fill info, photos and blog.
        PoiDetail poiDetail = appState.poiDetail;
        if (poiDetail != null) {
            if (poiDetail.gasCount > 0) {
                showGasPrices();
                showGasStationSymbols();
            } else {
                showPoiInfo();
                loadImagePager();
                showBlogSection();
            }
        }
        // The remaining height is the window height less the measured header.
        panelRemainHeight = windowHeight - headerLayout.getHeight();
    }

    @Override
    protected void onSlidingStateChanged(int state, int prevState) {
        // The first state after -1 only picks the header: pages 0 and 1 get it closed, higher
        // pages open.
        if (prevState == -1) {
            if (state <= 1) {
                switchHeader(false, state);
            } else {
                switchHeader(true, state);
            }
        } else {
            // After the first state, portrait pages above 0 set the header bar height. Pages 0 and
            // 1 size the scroll view to the wrapper less the panel offset and header and show the
            // no-image view; higher pages open the header and hide that view. Landscape does
            // nothing here.
            if (state > 0 && appState.isPortrait) {
                setHeaderBarHeight(topBar.getHeight());
            }
            if (state <= 1) {
                if (appState.isPortrait) {
                    scrollView.getLayoutParams().height = scrollWrapper.getHeight() - (int) getPanelOffset() - headerLayout.getHeight();
                    switchHeader(false, state);
                    rootView.findViewById(R.id.no_image).setVisibility(View.VISIBLE);
                }
            } else if (appState.isPortrait) {
                switchHeader(true, state);
                rootView.findViewById(R.id.no_image).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onScrolled(float position, float offset) {
        // The route button rides the panel's top edge, centred on it, until that would put it
        // above the top margin, where it stops and the road view hides. Position 1200 with a
        // 150-pixel button gives 1125, and the road view sits dp50 above the edge.
        if (appState.isPortrait) {
            if (position - resources.getDimensionPixelSize(R.dimen.detail_btn_route_guide_diameter) / 2
                    > resources.getDimensionPixelSize(R.dimen.detail_btn_route_top_margin)) {
                ViewHelper.setTranslationY(routeGuideButton, position - resources.getDimensionPixelSize(R.dimen.detail_btn_route_guide_diameter) / 2);
                ViewHelper.setTranslationY(roadviewLayout, position - resources.getDimensionPixelSize(R.dimen.dp50));
                if (roadviewLayout.getVisibility() != View.VISIBLE) {
                    roadviewLayout.setVisibility(View.VISIBLE);
                }
            } else {
                ViewHelper.setTranslationY(routeGuideButton, resources.getDimensionPixelSize(R.dimen.detail_btn_route_top_margin));
                roadviewLayout.setVisibility(View.GONE);
            }
            updateTopBarByScroll(position);
        }
    }

    @SuppressLint("JavascriptInterface")
    private class JsBridge {
        private static void showCommentList(String poiId) {
            if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network);
                return;
            }
            // The poi id from the script is written into the tip manager's place before event 203.
            // Non-numeric text makes parseInt throw.
            CommentTipManager.Companion.getLocInfo().m_nPoiID = Integer.parseInt(poiId);
            AppNavigator.getInstance().handleEvent(203);
        }

        private static void showCommentReport(String commentSeq) {
            if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network);
                return;
            }
            // The report fragment receives the comment sequence as its comment_seq argument and
            // replaces the main layout.
            Bundle bundle = new Bundle();
            bundle.putString("comment_seq", commentSeq);
            FragmentTransaction transaction = ((FragmentActivity) AtlanSmart.appContext).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new CommentTipFragment();
            fragment.setArguments(bundle);
            transaction.replace(R.id.main_layout, fragment, FragmentTags.Companion.getWriteCommentReportTag());
            transaction.commit();
        }

        private static void showCommentWrite() {
            if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network);
                return;
            }
            FragmentTransaction transaction = ((FragmentActivity) AtlanSmart.appContext).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_layout, new WriteTipsFragment(), FragmentTags.Companion.getWriteTipTag());
            transaction.commit();
        }

        private void setHeight(String height) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Heights from the script are scaled by density, so 120 with density 2.75 gives 330
            // pixels.
            params.height = (int) (Integer.parseInt(height) * appState.density);
            tipWebView.setLayoutParams(params);
        }

        private void deleteComment(int commentId, View view) {
            // The confirm dialog is closed before the delete request, and commentDeleteCallback
            // handles the answer.
            PopupManager.getInstance().dismissDialog();
            CommentTipManager.Companion.getInstance().requestCommentDelete(commentId, commentDeleteCallback);
        }

        private static void cancelDialog(View view) {
            PopupManager.getInstance().dismissDialog();
        }

        private void showConfirmDialog(String msg) {
            try {
                // The message is JSON with true_action, title and message. Yes deletes the comment
                // whose id is true_action, no just closes the dialog, and a malformed message only
                // prints its error.
                JSONObject jsonObject = new JSONObject(msg);
                int trueAction = jsonObject.getInt("true_action");
                View.OnClickListener deleteClick = view -> deleteComment(trueAction, view);
                View.OnClickListener cancelClick = view -> cancelDialog(view);
                PopupManager.getInstance().showSimpleConfirmWithLabels(jsonObject.getString("title"), jsonObject.getString("message"),
                        AtlanSmart.getStringRes(R.string.yes), AtlanSmart.getStringRes(R.string.no), deleteClick, cancelClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static void showToastMessage(String toast) {
            Toast.makeText(AtlanSmart.appContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void RedirectCommentListPage(String poiId) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> showCommentList(poiId));
        }

        @JavascriptInterface
        public void RedirectCommentReportPage(String commentSeq) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> showCommentReport(commentSeq));
        }

        @JavascriptInterface
        public void RedirectCommentWritePage(String wholePage) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> showCommentWrite());
        }

        @JavascriptInterface
        public void SetHeight(String height) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> setHeight(height));
        }

        @JavascriptInterface
        public void message(String msg) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> showConfirmDialog(msg));
        }

        @JavascriptInterface
        public void showToast(String toast) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> showToastMessage(toast));
        }
    }

    private interface StringCallback {
        void onResult(String html);
    }
}
