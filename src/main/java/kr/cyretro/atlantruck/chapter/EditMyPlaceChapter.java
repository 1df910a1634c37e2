/*
 * Builds and drives a screen for editing saved places, with a recent-destinations tab and a
 * favorites tab whose list header holds home, office and garage rows. createRootView inflates the
 * layout, wires two PlaceListAdapter instances over FavoriteManager's recentDests and favorites
 * lists, attaches the header, then calls refreshAll and bindListeners; the update methods read
 * FavoriteManager and the shared AppState singleton rather than keeping their own copies.
 * Selections live in AppState.checkedFavoriteIds and checkedRecentIds, except the garage row,
 * whose selection is read straight from its CheckBox. Deleting goes through a confirmation popup:
 * favorites are handed to FavoriteManager to sync, while recent entries are deleted from SQLite
 * and from the in-memory lists here. FavoriteManager reports back through two listeners, which hop
 * to the UI thread and redraw the header rows, count, sort radios and list visibility.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppNavigator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.SearchType;
import kr.cyretro.atlantruck.listview.PlaceListAdapter;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.RecentVisitManager;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;

public class EditMyPlaceChapter extends BaseChapterActivity {
    /**
     * Values stored in appState.myPlaceTab; they decide which list is shown, whether the sort
     * controls appear, and which selection set the delete buttons act on.
     */
    private static final int TAB_RECENT = 0;
    private static final int TAB_FAVORITE = 1;

    // Special place sentinel IDs
    private static final int SECOND_PLACE_ID = -1;
    /**
     * The first-place delete check (which reflects homePlace) adds -2 and the second-place delete
     * check (officePlace) adds -1 to appState.checkedFavoriteIds, so one list carries both these
     * rows and the favorite entries chosen elsewhere.
     */
    private static final int FIRST_PLACE_ID = -2;
    private static final int GARAGE_PLACE_ID = -3;

    /**
     * Shared singleton whose tab, sort order and checked-ID lists outlive this view, which is why
     * destroyView and onDataLoaded clear the selections explicitly.
     */
    private final AppState appState;

    /**
     * Opened once per instance in the constructor and used directly by the recent-destination
     * delete paths in onConfirmDeleteAll and onConfirmDeleteSelected.
     */
    private final SQLiteDatabase database;

    // Header view components
    private FrameLayout garagePlaceLayout;
    private TextView garageEditButton;
    private ImageView garagePlaceImg;
    private TextView garageGoalName;
    private TextView garageGoalAddress;
    private CheckBox garageDeleteCheck;
    private FrameLayout firstPlaceLayout;
    private TextView firstEditButton;
    private ImageView firstPlaceImg;
    private TextView firstGoalName;
    private TextView firstGoalAddress;
    private CheckBox firstDeleteCheck;
    private FrameLayout secondPlaceLayout;
    private TextView secondEditButton;
    private ImageView secondPlaceImg;
    private TextView secondGoalName;
    private TextView secondGoalAddress;
    private CheckBox secondDeleteCheck;

    // List adapters and views
    private PlaceListAdapter recentAdapter;
    private PlaceListAdapter favoriteAdapter;
    private ListView recentList;
    private ListView favoriteList;
    private LinearLayout recentNoItem;
    private LinearLayout favoriteNoItem;

    private RelativeLayout blockTouch;
    private ImageView backImg;
    private RelativeLayout editAllDeleteButton;
    private RelativeLayout editSelDeleteButton;
    private TextView selDeleteText;
    private TextView allDeleteText;
    private RelativeLayout tabRecent;
    private ImageView recentImg;
    private TextView recentText;
    private View recentLine;
    private RelativeLayout tabFavorite;
    private ImageView favoriteImg;
    private TextView favoriteText;
    private View favoriteLine;
    private RelativeLayout sortLayout;
    private RelativeLayout sortRecentLayout;
    private ImageView sortRecentImg;
    private TextView sortRecentText;
    private RelativeLayout sortNameLayout;
    private ImageView sortNameImg;
    private TextView sortNameText;
    private TextView favoriteCount;

    public EditMyPlaceChapter(int id) {
        super(id);
        appState = AppState.getInstance();
        database = ScenarioDatabase.getInstance().openDatabase();
    }

    /**
     * Cancel handler for the delete-selected popup: it only closes the dialog and leaves every
     * checked ID in place, so the user's selection survives a cancel. The unused View parameter
     * lets it be used as a View.OnClickListener lambda.
     */
    private static void dismissSelectedDeleteDialog(View view) {
        PopupManager.getInstance().dismissDialog();
    }

    /**
     * Shows the label plus the total of favorites and registered home/office/garage places. For a
     * label of length 9 and 3 favorites with home set, the text is the label, a space and "4"; the
     * span covers characters 0 to 9 and the TextView colour paints the number.
     */
    private void updateFavoriteCount() {
        String text;
        // countPlaces adds 0 to 3 for the header rows so the count matches what the favorites tab
        // actually shows.
        int totalCount = FavoriteManager.getInstance().favorites.size() + countPlaces();
        StringBuilder sb = new StringBuilder(AtlanSmart.appContext.getResources().getString(R.string.favorite_count_txt));
        sb.append(" ").append(totalCount);
        text = sb.toString();

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        try {
            if (totalCount != 0) {
                // The span ends at the label length, so only the label takes the black colour and
                // the trailing number keeps the point colour set on the TextView below; with a
                // zero total both parts turn grey.
                ssb.setSpan(new ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_000000)), 0, AtlanSmart.getStringRes(R.string.favorite_count_txt).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                favoriteCount.setTextColor(AtlanSmart.getColorRes(R.color.color_point));
            } else {
                ssb.setSpan(new ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_969798)), 0, AtlanSmart.getStringRes(R.string.favorite_count_txt).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                favoriteCount.setTextColor(AtlanSmart.getColorRes(R.color.color_969798));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, so the text is still set even if styling the span throws.
        favoriteCount.setText(ssb);
    }

    @SuppressLint("SetTextI18n")
    private void updateFirstPlace() {
        // Home counts as registered when its poiId is non-zero; the same test is used by
        // countPlaces, so this row and the count always agree.
        if (FavoriteManager.getInstance().homePlace.poiId != 0) {
            firstPlaceImg.setImageResource(R.drawable.icon_place_register_t2);
            firstDeleteCheck.setVisibility(View.VISIBLE);
            firstGoalName.setTextColor(AtlanSmart.getColorRes(R.color.Color_font1));
            firstGoalName.setText(FavoriteManager.getInstance().homePlace.poiName);
            firstEditButton.setVisibility(View.VISIBLE);
            // Raises the edit button above its sibling views in the header so it is drawn on top
            // and receives the tap.
            firstEditButton.bringToFront();
            // The register layout is shown only while the place is empty; its click starts
            // registration through placeClickListener, so hiding it here stops a registered place
            // from being re-registered by tapping the row.
            firstPlaceLayout.setVisibility(View.GONE);
        } else {
            firstPlaceImg.setImageResource(R.drawable.icon_place_register_n2);
            firstDeleteCheck.setVisibility(View.GONE);
            firstGoalName.setTextColor(AtlanSmart.getColorRes(R.color.color_a5a6a6));
            firstGoalName.setText(R.string.myplace_register2);
            firstEditButton.setVisibility(View.GONE);
            firstPlaceLayout.setVisibility(View.VISIBLE);
        }

        // Picks the first non-empty of new, jibun and hcode addresses; for example, with an empty
        // new address and a jibun address of "A-dong 12 (B)", the row shows the abbreviated text
        // before "(" followed by a space and detailAddr.
        if (!FavoriteManager.getInstance().homePlace.newAddress.equals("")) {
            firstGoalAddress.setVisibility(View.VISIBLE);
            firstGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().homePlace.newAddress)) + " " + FavoriteManager.getInstance().homePlace.detailAddr);
        } else if (!FavoriteManager.getInstance().homePlace.jibunAddress.equals("")) {
            firstGoalAddress.setVisibility(View.VISIBLE);
            firstGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().homePlace.jibunAddress)) + " " + FavoriteManager.getInstance().homePlace.detailAddr);
        } else if (!FavoriteManager.getInstance().homePlace.hcodeAddress.equals("")) {
            firstGoalAddress.setVisibility(View.VISIBLE);
            // The hcode fallback appends no detailAddr, unlike the two branches above; with all
            // three addresses empty the address line is hidden.
            firstGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().homePlace.hcodeAddress)));
        } else {
            firstGoalAddress.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateGaragePlace() {
        // The garage is treated as registered by a non-empty poiName rather than by poiId,
        // matching the garage test in countPlaces.
        if (!FavoriteManager.getInstance().garagePlace.poiName.equals("")) {
            garagePlaceImg.setImageResource(R.drawable.icon_place_register_garage_t);
            garageDeleteCheck.setVisibility(View.VISIBLE);
            garageGoalName.setTextColor(AtlanSmart.getColorRes(R.color.Color_font1));
            garageGoalName.setText(FavoriteManager.getInstance().garagePlace.poiName);
            garageEditButton.setVisibility(View.VISIBLE);
            garageEditButton.bringToFront();
            garagePlaceLayout.setVisibility(View.GONE);
        } else {
            garagePlaceImg.setImageResource(R.drawable.icon_place_register_garage_n);
            garageDeleteCheck.setVisibility(View.GONE);
            // Reads the colour straight from the context here, while the other rows go through
            // AtlanSmart.getColorRes.
            garageGoalName.setTextColor(AtlanSmart.appContext.getColor(R.color.color_66000000));
            garageGoalName.setText(R.string.myplace_register3);
            garageEditButton.setVisibility(View.GONE);
            garagePlaceLayout.setVisibility(View.VISIBLE);
        }

        // Same new, jibun, hcode fallback order as the home row, with detailAddr appended only for
        // the first two.
        if (!FavoriteManager.getInstance().garagePlace.newAddress.equals("")) {
            garageGoalAddress.setVisibility(View.VISIBLE);
            garageGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().garagePlace.newAddress)) + " " + FavoriteManager.getInstance().garagePlace.detailAddr);
        } else if (!FavoriteManager.getInstance().garagePlace.jibunAddress.equals("")) {
            garageGoalAddress.setVisibility(View.VISIBLE);
            garageGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().garagePlace.jibunAddress)) + " " + FavoriteManager.getInstance().garagePlace.detailAddr);
        } else if (!FavoriteManager.getInstance().garagePlace.hcodeAddress.equals("")) {
            garageGoalAddress.setVisibility(View.VISIBLE);
            garageGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().garagePlace.hcodeAddress)));
        } else {
            garageGoalAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the favorites-list header and caches its home, office and garage row views in
     * fields; it must run before refreshAll and bindListeners, both of which dereference these
     * fields.
     */
    private View createHeaderView() {
        View header = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.edit_my_place_header, null);

        garagePlaceLayout = header.findViewById(R.id.reg_garage_place_layout);
        garageEditButton = header.findViewById(R.id.edit_garage_place_img);
        garagePlaceImg = header.findViewById(R.id.place_garage_img);
        garageGoalName = header.findViewById(R.id.place_garage_goal_name);
        garageGoalAddress = header.findViewById(R.id.place_garage_goal_address);
        garageDeleteCheck = header.findViewById(R.id.place_garage_delete_check);

        firstPlaceLayout = header.findViewById(R.id.reg_first_place_layout);
        firstEditButton = header.findViewById(R.id.edit_first_place_img);
        firstPlaceImg = header.findViewById(R.id.place_first_img);
        firstGoalName = header.findViewById(R.id.place_first_goal_name);
        firstGoalAddress = header.findViewById(R.id.place_first_goal_address);
        firstDeleteCheck = header.findViewById(R.id.place_first_delete_check);

        secondPlaceLayout = header.findViewById(R.id.reg_second_place_layout);
        secondEditButton = header.findViewById(R.id.edit_second_place_img);
        secondPlaceImg = header.findViewById(R.id.place_second_img);
        secondGoalName = header.findViewById(R.id.place_second_goal_name);
        secondGoalAddress = header.findViewById(R.id.place_second_goal_address);
        secondDeleteCheck = header.findViewById(R.id.place_second_delete_check);

        // The favorites empty-state view lives inside this header, not in the root layout, so
        // updateListVisibility can only show it while the favorite list itself is visible.
        favoriteNoItem = header.findViewById(R.id.favorite_no_item);

        // Fills the three rows immediately so the header is correct the first time the list draws
        // it.
        updateFirstPlace();
        updateSecondPlace();
        updateGaragePlace();

        return header;
    }

    @SuppressLint("SetTextI18n")
    private void updateSecondPlace() {
        // Office counts as registered when its poiId is non-zero, the same test countPlaces
        // applies to officePlace.
        if (FavoriteManager.getInstance().officePlace.poiId != 0) {
            secondPlaceImg.setImageResource(R.drawable.icon_place_register_t2);
            secondDeleteCheck.setVisibility(View.VISIBLE);
            secondGoalName.setTextColor(AtlanSmart.getColorRes(R.color.Color_font1));
            secondGoalName.setText(FavoriteManager.getInstance().officePlace.poiName);
            secondEditButton.setVisibility(View.VISIBLE);
            secondEditButton.bringToFront();
            secondPlaceLayout.setVisibility(View.GONE);
        } else {
            secondPlaceImg.setImageResource(R.drawable.icon_place_register_n2);
            secondDeleteCheck.setVisibility(View.GONE);
            secondGoalName.setTextColor(AtlanSmart.getColorRes(R.color.color_a5a6a6));
            secondGoalName.setText(R.string.myplace_register2);
            secondEditButton.setVisibility(View.GONE);
            secondPlaceLayout.setVisibility(View.VISIBLE);
        }

        if (!FavoriteManager.getInstance().officePlace.newAddress.equals("")) {
            secondGoalAddress.setVisibility(View.VISIBLE);
            secondGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().officePlace.newAddress)) + " " + FavoriteManager.getInstance().officePlace.detailAddr);
        } else if (!FavoriteManager.getInstance().officePlace.jibunAddress.equals("")) {
            secondGoalAddress.setVisibility(View.VISIBLE);
            secondGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().officePlace.jibunAddress)) + " " + FavoriteManager.getInstance().officePlace.detailAddr);
        } else if (!FavoriteManager.getInstance().officePlace.hcodeAddress.equals("")) {
            secondGoalAddress.setVisibility(View.VISIBLE);
            secondGoalAddress.setText(trimAddress(MgrConfig.getInstance().abbreviationAddress(FavoriteManager.getInstance().officePlace.hcodeAddress)));
        } else {
            secondGoalAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one tab's content. The recent tab toggles between its list and its own empty
     * view; the favorites tab keeps its list visible in both cases because the empty view and the
     * place rows sit in the list header, so hiding the list would hide them too.
     */
    private void updateListVisibility() {
        if (appState.myPlaceTab == TAB_RECENT) {
            if (FavoriteManager.getInstance().recentDests.size() != 0) {
                recentList.setVisibility(View.VISIBLE);
                recentNoItem.setVisibility(View.GONE);
            } else {
                recentList.setVisibility(View.GONE);
                recentNoItem.setVisibility(View.VISIBLE);
            }
            favoriteList.setVisibility(View.GONE);
            favoriteNoItem.setVisibility(View.GONE);
        } else {
            // A favorites total of zero requires no favorites and no registered home, office or
            // garage, e.g. an empty favorites list with only the garage named gives 1 and hides
            // the empty view.
            if (FavoriteManager.getInstance().favorites.size() + countPlaces() != 0) {
                favoriteList.setVisibility(View.VISIBLE);
                favoriteNoItem.setVisibility(View.GONE);
            } else {
                favoriteList.setVisibility(View.VISIBLE);
                favoriteNoItem.setVisibility(View.VISIBLE);
            }
            recentList.setVisibility(View.GONE);
            recentNoItem.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the chosen tab's icon, text and underline and greys the other; the sort controls
     * appear only on the favorites tab. A value other than the two tab constants leaves every
     * style unchanged.
     */
    private void updateTabStyle(int tab) {
        if (tab == TAB_RECENT) {
            recentImg.setImageResource(R.drawable.tab_icon_place_t);
            recentText.setTextColor(AtlanSmart.getColorRes(R.color.color_000000));
            recentLine.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_main1));
            favoriteImg.setImageResource(R.drawable.tab_icon_favorite_d);
            favoriteText.setTextColor(AtlanSmart.getColorRes(R.color.color_c7c7c7));
            favoriteLine.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_d2d3d3));
            sortLayout.setVisibility(View.GONE);
        } else if (tab == TAB_FAVORITE) {
            recentImg.setImageResource(R.drawable.tab_icon_place_d);
            recentText.setTextColor(AtlanSmart.getColorRes(R.color.color_c7c7c7));
            recentLine.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_d2d3d3));
            favoriteImg.setImageResource(R.drawable.tab_icon_favorite_t);
            favoriteText.setTextColor(AtlanSmart.getColorRes(R.color.color_000000));
            favoriteLine.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_main1));
            sortLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order 0 (the same value as TAB_RECENT) marks the recent-first radio and any other value the
     * name radio, matching the 0 and 1 passed by tabClickListener. When favorites and registered
     * places total zero both radios are shown unselected and grey, whatever the stored order.
     */
    private void updateSortStyle(int order) {
        if (FavoriteManager.getInstance().favorites.size() + countPlaces() != 0) {
            if (order == TAB_RECENT) {
                sortRecentImg.setImageResource(R.drawable.icon_radio_t);
                sortRecentText.setTextColor(AtlanSmart.getColorRes(R.color.tap_select_color));
                sortNameImg.setImageResource(R.drawable.icon_radio_n);
                sortNameText.setTextColor(AtlanSmart.getColorRes(R.color.color_666666));
            } else {
                sortRecentImg.setImageResource(R.drawable.icon_radio_n);
                sortRecentText.setTextColor(AtlanSmart.getColorRes(R.color.color_666666));
                sortNameImg.setImageResource(R.drawable.icon_radio_t);
                sortNameText.setTextColor(AtlanSmart.getColorRes(R.color.tap_select_color));
            }
        } else {
            sortRecentImg.setImageResource(R.drawable.icon_radio_n);
            sortRecentText.setTextColor(AtlanSmart.getColorRes(R.color.color_969798));
            sortNameImg.setImageResource(R.drawable.icon_radio_n);
            sortNameText.setTextColor(AtlanSmart.getColorRes(R.color.color_969798));
        }
    }

    /**
     * Acts only when the order changes: it stores the new value in AppState, persists it under
     * KEY_BOOK_MARK_ORDER so createRootView can restore it next time, restyles the radios and
     * re-sorts the favorites adapter. Clicking the already-selected radio does nothing.
     */
    private void setSortOrder(int order) {
        if (appState.bookmarkOrder != order) {
            appState.bookmarkOrder = order;
            AtlanSmart.sharedPrefs.edit().putInt("KEY_BOOK_MARK_ORDER", order).apply();
            updateSortStyle(appState.bookmarkOrder);
            if (favoriteAdapter != null) {
                favoriteAdapter.sortItems();
            }
        }
    }

    /**
     * Handles the sort radios, back button, both delete buttons and the two tabs. Tab clicks only
     * switch when the tab actually changes, then restyle the tabs and swap list visibility.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sort_recent_layout:
                    EditMyPlaceChapter.this.setSortOrder(0);
                    return;
                case R.id.sort_name_layout:
                    EditMyPlaceChapter.this.setSortOrder(1);
                    return;
                case R.id.img_back:
                    AppNavigator.getInstance().handleEvent(2);
                    return;
                case R.id.edit_sel_delete_btn:
                    confirmDeleteSelected();
                    return;
                case R.id.edit_all_delete_btn:
                    confirmDeleteAll();
                    return;
                case R.id.tab_recent:
                    if (appState.myPlaceTab != TAB_RECENT) {
                        appState.myPlaceTab = TAB_RECENT;
                        updateTabStyle(appState.myPlaceTab);
                        updateListVisibility();
                        return;
                    }
                    return;
                case R.id.tab_favorite:
                    if (appState.myPlaceTab != TAB_FAVORITE) {
                        appState.myPlaceTab = TAB_FAVORITE;
                        updateTabStyle(appState.myPlaceTab);
                        updateListVisibility();
                        return;
                    }
                    return;
                // blockTouch is also bound here but has no case, so its clicks are consumed and
                // ignored.
                default:
            }
        }
    };

    /**
     * Handles the home, office and garage rows. Tapping a register layout or edit button sets the
     * matching search type and navigates; tapping the home or office delete check toggles its
     * sentinel in appState.checkedFavoriteIds. The garage delete check also routes here but falls
     * to default, since its state is read from the CheckBox itself.
     */
    View.OnClickListener placeClickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            boolean found;
            switch (v.getId()) {
                case R.id.reg_garage_place_layout:
                case R.id.edit_garage_place_img:
                    // While SingleSignOnManager reports state 2 the user sees the server-error
                    // popup and searchType stays unchanged.
                    if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                        return;
                    } else {
                        // The search type is set before navigating, so the next screen can tell
                        // which place it is registering.
                        appState.searchType = SearchType.SEARCH_TYPE_REG_CARGO;
                        AppNavigator.getInstance().handleEvent(60);
                        return;
                    }
                case R.id.reg_first_place_layout:
                case R.id.edit_first_place_img:
                    if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                        return;
                    } else {
                        appState.searchType = SearchType.SEARCH_TYPE_REG_HOME;
                        AppNavigator.getInstance().handleEvent(60);
                        return;
                    }
                case R.id.reg_second_place_layout:
                case R.id.edit_second_place_img:
                    if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                        return;
                    } else {
                        appState.searchType = SearchType.SEARCH_TYPE_REG_OFFICE;
                        AppNavigator.getInstance().handleEvent(60);
                        return;
                    }
                // Toggles FIRST_PLACE_ID: the first occurrence is removed if present, otherwise
                // one is appended. For example [7, -2] becomes [7], and a second tap makes it [7,
                // -2] again.
                case R.id.place_first_delete_check:
                    found = false;
                    int firstIndex = 0;
                    while (true) {
                        if (firstIndex >= appState.checkedFavoriteIds.size()) {
                            break;
                        } else if (appState.checkedFavoriteIds.get(firstIndex) == FIRST_PLACE_ID) {
                            appState.checkedFavoriteIds.remove(firstIndex);
                            found = true;
                            break;
                        } else {
                            firstIndex++;
                        }
                    }
                    if (!found) {
                        appState.checkedFavoriteIds.add(FIRST_PLACE_ID);
                        return;
                    }
                    return;
                // Same toggle as the home check, using SECOND_PLACE_ID.
                case R.id.place_second_delete_check:
                    found = false;
                    int secondIndex = 0;
                    while (true) {
                        if (secondIndex >= appState.checkedFavoriteIds.size()) {
                            break;
                        } else if (appState.checkedFavoriteIds.get(secondIndex) == SECOND_PLACE_ID) {
                            appState.checkedFavoriteIds.remove(secondIndex);
                            found = true;
                            break;
                        } else {
                            secondIndex++;
                        }
                    }
                    if (!found) {
                        appState.checkedFavoriteIds.add(SECOND_PLACE_ID);
                        return;
                    }
                    return;
                default:
            }
        }
    };

    /**
     * Called by FavoriteManager after a favorites change; onResult posts update to the UI thread,
     * relying on AtlanSmart.appContext being an Activity, as the cast throws otherwise.
     */
    private final FavoriteManager.FavoriteListener placeChangeListener = new FavoriteManager.FavoriteListener() {
        private void update() {
            // Selections are cleared first because the favorites behind those IDs may have changed
            // or gone.
            appState.checkedFavoriteIds.clear();
            // A null adapter means createRootView has not run, so the header and list views are
            // not there to redraw and only the cleared IDs take effect.
            if (favoriteAdapter != null) {
                // Unchecks the home and office boxes so they match the IDs cleared just above.
                firstDeleteCheck.setChecked(false);
                secondDeleteCheck.setChecked(false);
                favoriteAdapter.sortItems();
                updateSortStyle(appState.bookmarkOrder);
                updateFavoriteCount();
                updateListVisibility();
                updateFirstPlace();
                updateSecondPlace();
            }
        }

        @Override
        public void onResult(boolean success) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(this::update);
        }
    };

    /**
     * Result callback from FavoriteManager, also posted to the UI thread; it redraws the garage
     * row and the favorites count and sort state.
     */
    private final FavoriteManager.ResultListener favoriteChangeListener = new FavoriteManager.ResultListener() {
        private void update() {
            // Resets the flag that the favorites delete paths set before syncing, then unchecks
            // the garage box since the garage selection is kept only in that CheckBox.
            FavoriteManager.getInstance().needsRefresh = false;
            garageDeleteCheck.setChecked(false);
            if (favoriteAdapter != null) {
                favoriteAdapter.sortItems();
                updateSortStyle(appState.bookmarkOrder);
                updateFavoriteCount();
                updateGaragePlace();
            }
        }

        @Override
        public void onDone(boolean success) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(this::update);
        }
    };

    /**
     * Attaches the click handlers and registers both FavoriteManager callbacks; createRootView
     * calls it last because every view field used here must already be found.
     */
    private void bindListeners() {
        sortRecentLayout.setOnClickListener(tabClickListener);
        sortNameLayout.setOnClickListener(tabClickListener);
        backImg.setOnClickListener(tabClickListener);
        editSelDeleteButton.setOnClickListener(tabClickListener);
        editAllDeleteButton.setOnClickListener(tabClickListener);
        tabRecent.setOnClickListener(tabClickListener);
        tabFavorite.setOnClickListener(tabClickListener);
        blockTouch.setOnClickListener(tabClickListener);

        garagePlaceLayout.setOnClickListener(placeClickListener);
        garageEditButton.setOnClickListener(placeClickListener);
        garageDeleteCheck.setOnClickListener(placeClickListener);
        firstPlaceLayout.setOnClickListener(placeClickListener);
        firstEditButton.setOnClickListener(placeClickListener);
        firstDeleteCheck.setOnClickListener(placeClickListener);
        secondPlaceLayout.setOnClickListener(placeClickListener);
        secondEditButton.setOnClickListener(placeClickListener);
        secondDeleteCheck.setOnClickListener(placeClickListener);

        FavoriteManager.getInstance().setFavoriteListener(placeChangeListener);
        FavoriteManager.getInstance().setResultListener(favoriteChangeListener);
    }

    /**
     * Counts registered header places, 0 to 3. For example, home with poiId 12, office with poiId
     * 0 and garage named "Depot" give 2.
     */
    private int countPlaces() {
        int count = 0;
        if (FavoriteManager.getInstance().homePlace.poiId != 0) count++;
        if (FavoriteManager.getInstance().officePlace.poiId != 0) count++;
        if (!FavoriteManager.getInstance().garagePlace.poiName.equals("")) count++;
        return count;
    }

    /**
     * Opens the delete-all confirmation for the current tab, doing nothing when that tab has
     * nothing to delete; on the favorites tab the registered home, office and garage count toward
     * that check.
     */
    private void confirmDeleteAll() {
        try {
            if (appState.myPlaceTab == TAB_FAVORITE) {
                if (FavoriteManager.getInstance().favorites.size() + countPlaces() == 0) return;
            } else {
                if (FavoriteManager.getInstance().recentDests.size() == 0) return;
            }

            // Confirm runs onConfirmDeleteAll and cancel only closes the dialog; the body text
            // joins the message and its warning with a newline.
            View.OnClickListener confirmListener = v -> onConfirmDeleteAll(v);
            View.OnClickListener cancelListener = v -> dismissAllDeleteDialog(v);

            String message = AtlanSmart.getStringRes(R.string.message_delete_all)
                    + "\n"
                    + AtlanSmart.getStringRes(R.string.message_delete_all_warning);
            SpannableString ss = new SpannableString(message);

            PopupManager.getInstance().showLoginPopupWithSpannable(
                    AtlanSmart.appContext, R.string.chaptermap_delete_all, ss, R.string.delete, R.string.cancel, confirmListener, cancelListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the server state first, then asks for confirmation only if the current tab has
     * something selected; otherwise it shows a short toast. On the favorites tab a checked garage
     * box counts even when checkedFavoriteIds is empty.
     */
    private void confirmDeleteSelected() {
        try {
            if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                return;
            }

            boolean shouldDelete;
            if (appState.myPlaceTab == TAB_FAVORITE && appState.checkedFavoriteIds.size() > 0) {
                shouldDelete = true;
            } else if (appState.myPlaceTab == TAB_FAVORITE && garageDeleteCheck.isChecked()) {
                shouldDelete = true;
            } else {
                shouldDelete = appState.myPlaceTab == TAB_RECENT && appState.checkedRecentIds.size() > 0;
            }

            if (shouldDelete) {
                View.OnClickListener confirmListener = v -> onConfirmDeleteSelected(v);
                View.OnClickListener cancelListener = v -> dismissSelectedDeleteDialog(v);

                String message = AtlanSmart.getStringRes(R.string.delete_selected_item)
                        + "\n"
                        + AtlanSmart.getStringRes(R.string.delete_selected_item_warning);
                SpannableString ss = new SpannableString(message);

                PopupManager.getInstance().showLoginPopupWithSpannable(
                        AtlanSmart.appContext, R.string.chaptermap_delete, ss, R.string.delete, R.string.cancel, confirmListener, cancelListener);
            } else {
                Toast.makeText(AtlanSmart.appContext, R.string.messagebox_msg_no_selected_item, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-checks the server state at confirm time, so a state change after the popup opened still
     * blocks the delete.
     */
    private void onConfirmDeleteAll(View view) {
        if (SingleSignOnManager.Companion.getInstance().isState(2)) {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
            return;
        }

        // Favorites are deleted through FavoriteManager rather than here; needsRefresh is set
        // first and later reset by favoriteChangeListener.
        if (appState.myPlaceTab == TAB_FAVORITE) {
            FavoriteManager.getInstance().needsRefresh = true;
            FavoriteManager.getInstance().syncSelectedItems(1);
        } else if (appState.myPlaceTab == TAB_RECENT) {
            try {
                // Clears both recent tables and the visit groups together so no table keeps
                // entries the other has dropped.
                database.execSQL("DELETE FROM RecentDest");
                database.execSQL("DELETE FROM recentVisitInfo2");
                RecentVisitManager.getInstance().groups.clear();
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            // These in-memory clears run even when the SQL above fails, so the screen shows an
            // empty list either way.
            FavoriteManager.getInstance().recentDests.clear();
            appState.checkedRecentIds.clear();
            recentAdapter.reloadItems();
            updateListVisibility();
            // Marks FavoriteManager as changed after the recent data is gone.
            FavoriteManager.getInstance().setChanged(true);
        }

        PopupManager.getInstance().dismissDialog();
    }

    private static void dismissAllDeleteDialog(View view) {
        PopupManager.getInstance().dismissDialog();
    }

    /**
     * Deletes what the user checked on the current tab. On favorites, checked IDs are copied to
     * appState.selectedIds and synced, with a checked garage only raising needsRefresh; a garage
     * checked alone goes to deleteGaragePlace. On recent, each checked dbKey is removed from both
     * tables, from the visit groups and from recentDests.
     */
    private void onConfirmDeleteSelected(View view) {
        if (appState.myPlaceTab == TAB_FAVORITE && appState.checkedFavoriteIds.size() > 0) {
            if (garageDeleteCheck.isChecked()) {
                FavoriteManager.getInstance().needsRefresh = true;
            }
            appState.selectedIds.clear();
            appState.selectedIds.addAll(appState.checkedFavoriteIds);
            FavoriteManager.getInstance().syncSelectedItems(0);
        } else if (appState.myPlaceTab == TAB_FAVORITE && garageDeleteCheck.isChecked()) {
            FavoriteManager.getInstance().deleteGaragePlace(0);
        } else if (appState.myPlaceTab == TAB_RECENT && appState.checkedRecentIds.size() > 0) {
            for (int i = 0; i < appState.checkedRecentIds.size(); i++) {
                int checkedId = appState.checkedRecentIds.get(i);

                try {
                    // Matches recent entries by dbKey, the key the recent adapter's checked IDs
                    // use.
                    for (int j = 0; j < FavoriteManager.getInstance().recentDests.size(); j++) {
                        if (FavoriteManager.getInstance().recentDests.get(j).dbKey == checkedId) {

                            AesCipher cipher = MgrConfig.getInstance().m_cipher;

                            // RecentDest is matched on plain text forms of poiId, name and
                            // coordinates, all bound as strings.
                            database.execSQL(
                                    "DELETE FROM RecentDest WHERE m_nPoiID = ? AND (m_szLocTitle = ?) AND (m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)",
                                    new Object[]{
                                            String.valueOf(FavoriteManager.getInstance().recentDests.get(j).poiId),
                                            String.valueOf(FavoriteManager.getInstance().recentDests.get(j).poiName),
                                            String.valueOf(FavoriteManager.getInstance().recentDests.get(j).poiX),
                                            String.valueOf(FavoriteManager.getInstance().recentDests.get(j).poiY)});

                            // recentVisitInfo2 stores name and coordinates as encrypted hex, so
                            // each value is padded to the block size and encrypted with the same
                            // cipher before matching; poiId is compared unencrypted.
                            database.execSQL(
                                    "DELETE FROM recentVisitInfo2 WHERE m_nPoiID = ? AND (m_szLocTitle = ?) AND (m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)",
                                    new Object[]{
                                            String.valueOf(FavoriteManager.getInstance().recentDests.get(j).poiId),
                                            String.valueOf(cipher.encryptEcbHex(cipher.padToBlock(FavoriteManager.getInstance().recentDests.get(j).poiName))),
                                            String.valueOf(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(FavoriteManager.getInstance().recentDests.get(j).poiX)))),
                                            String.valueOf(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(FavoriteManager.getInstance().recentDests.get(j).poiY))))});

                            // Removes at most one matching visit group. A group with a non-zero
                            // type matches on poiId alone; a group with type 0 matches only a
                            // destination whose poiId is also 0 and whose poiX, poiY and name
                            // equal the group's latitude, longitude and placeName.
                            for (int k = 0; k < RecentVisitManager.getInstance().groups.size(); k++) {
                                if (RecentVisitManager.getInstance().groups.get(k).type != 0) {
                                    if (FavoriteManager.getInstance().recentDests.get(j).poiId == RecentVisitManager.getInstance().groups.get(k).type) {
                                        RecentVisitManager.getInstance().groups.remove(k);
                                        break;
                                    }
                                } else if (FavoriteManager.getInstance().recentDests.get(j).poiId == RecentVisitManager.getInstance().groups.get(k).type
                                        && FavoriteManager.getInstance().recentDests.get(j).poiX == RecentVisitManager.getInstance().groups.get(k).latitude
                                        && FavoriteManager.getInstance().recentDests.get(j).poiY == RecentVisitManager.getInstance().groups.get(k).longitude
                                        && FavoriteManager.getInstance().recentDests.get(j).poiName.equals(RecentVisitManager.getInstance().groups.get(k).placeName)) {
                                    RecentVisitManager.getInstance().groups.remove(k);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Entries leave recentDests only in this second pass, after all database deletes, so
            // the list indexes stay stable while the rows above are being deleted.
            for (int i = 0; i < appState.checkedRecentIds.size(); i++) {
                int checkedId = appState.checkedRecentIds.get(i);
                for (int j = 0; j < FavoriteManager.getInstance().recentDests.size(); j++) {
                    if (FavoriteManager.getInstance().recentDests.get(j).dbKey == checkedId) {
                        FavoriteManager.getInstance().recentDests.remove(j);
                    }
                }
            }
            // Clears selections and reloads the adapter so no check remains on a removed row.
            appState.checkedRecentIds.clear();
            recentAdapter.reloadItems();
            updateListVisibility();
            FavoriteManager.getInstance().setChanged(true);
        }

        PopupManager.getInstance().dismissDialog();
    }

    /**
     * Returns the text before the first "(", e.g. "Main-ro 5 (Jung-dong)" gives "Main-ro 5 "; text
     * without "(" comes back whole, and text starting with "(" gives an empty string.
     */
    public String trimAddress(String lot_address) {
        String[] address = lot_address.split("\\(");
        return address[0];
    }

    /**
     * Inflates the screen and wires it in a fixed order: sort order is restored, the adapters and
     * header are created, the remaining views are found, then refreshAll styles them and
     * bindListeners attaches the handlers.
     */
    @Override
    @SuppressLint("InflateParams")
    public ViewGroup createRootView() {
        rootView = (ViewGroup) LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.edit_my_place, null);

        try {
            // Restored before the favorites adapter is sorted and before refreshAll styles the
            // radios; on any read failure it falls back to 0, the recent-first order.
            appState.bookmarkOrder = AtlanSmart.sharedPrefs.getInt("KEY_BOOK_MARK_ORDER", 0);
        } catch (Exception e) {
            appState.bookmarkOrder = 0;
            e.printStackTrace();
        }

        blockTouch = rootView.findViewById(R.id.block_touch);

        // Recent places list
        recentAdapter = new PlaceListAdapter(AtlanSmart.appContext, R.layout.edit_my_place_list, FavoriteManager.getInstance().recentDests, false);
        recentList = rootView.findViewById(R.id.recent_list);
        recentList.setAdapter(recentAdapter);

        // Favorite places list
        favoriteAdapter = new PlaceListAdapter(AtlanSmart.appContext, R.layout.edit_my_place_list, FavoriteManager.getInstance().favorites, true);
        favoriteList = rootView.findViewById(R.id.favorite_list);
        favoriteList.setAdapter(favoriteAdapter);
        // The header is added to the favorites list, which is why the home, office and garage rows
        // and the favorites empty view scroll with it.
        favoriteList.addHeaderView(createHeaderView());

        recentNoItem = rootView.findViewById(R.id.recent_no_item);

        if (favoriteAdapter != null) {
            favoriteAdapter.sortItems();
        }

        editAllDeleteButton = rootView.findViewById(R.id.edit_all_delete_btn);
        editSelDeleteButton = rootView.findViewById(R.id.edit_sel_delete_btn);
        selDeleteText = rootView.findViewById(R.id.edit_sel_delete_txt);
        allDeleteText = rootView.findViewById(R.id.edit_all_delete_txt);
        tabRecent = rootView.findViewById(R.id.tab_recent);
        recentImg = rootView.findViewById(R.id.recent_img);
        recentText = rootView.findViewById(R.id.recent_txt);
        recentLine = rootView.findViewById(R.id.recent_line);
        tabFavorite = rootView.findViewById(R.id.tab_favorite);
        favoriteImg = rootView.findViewById(R.id.favorite_img);
        favoriteText = rootView.findViewById(R.id.favorite_txt);
        favoriteLine = rootView.findViewById(R.id.favorite_line);
        sortLayout = rootView.findViewById(R.id.sort_layout);
        sortRecentLayout = rootView.findViewById(R.id.sort_recent_layout);
        sortRecentImg = rootView.findViewById(R.id.sort_recent_img);
        sortRecentText = rootView.findViewById(R.id.sort_recent_txt);
        sortNameLayout = rootView.findViewById(R.id.sort_name_layout);
        sortNameImg = rootView.findViewById(R.id.sort_name_img);
        sortNameText = rootView.findViewById(R.id.sort_name_txt);
        favoriteCount = rootView.findViewById(R.id.favorite_cnt);
        backImg = rootView.findViewById(R.id.img_back);

        // Must follow every findViewById above and createHeaderView, since the update methods use
        // those views without null checks.
        refreshAll();
        bindListeners();
        return rootView;
    }

    /**
     * Clears both selection lists held in the shared AppState so a later screen does not start
     * with stale checks.
     */
    @Override
    public void destroyView() {
        appState.checkedFavoriteIds.clear();
        appState.checkedRecentIds.clear();
        super.destroyView();
    }

    /**
     * Styles the two delete buttons for the current state. A selection highlights delete-selected;
     * no selection but some items highlights delete-all; no items disables both. On the favorites
     * tab a checked garage box counts as a selection and registered header places count as items.
     */
    @Override
    public void initLayout() {
        if (appState.myPlaceTab == TAB_FAVORITE) {
            if (appState.checkedFavoriteIds.size() != 0) {
                allDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_n_del));
                allDeleteText.setBackgroundResource(R.drawable.delete_select_bg_n);
                selDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_t_del));
                selDeleteText.setBackgroundResource(R.drawable.delete_select_bg_t);
            } else if (garageDeleteCheck.isChecked()) {
                allDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_n_del));
                allDeleteText.setBackgroundResource(R.drawable.delete_select_bg_n);
                selDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_t_del));
                selDeleteText.setBackgroundResource(R.drawable.delete_select_bg_t);
            } else if (FavoriteManager.getInstance().favorites.size() + countPlaces() != 0) {
                allDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_t_del));
                allDeleteText.setBackgroundResource(R.drawable.delete_select_bg_t);
                selDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_n_del));
                selDeleteText.setBackgroundResource(R.drawable.delete_select_bg_n);
            } else {
                allDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_d_del));
                allDeleteText.setBackgroundResource(R.drawable.delete_select_bg1_d);
                selDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_d_del));
                selDeleteText.setBackgroundResource(R.drawable.delete_select_bg2_d);
            }
        } else if (appState.checkedRecentIds.size() != 0) {
            allDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_n_del));
            allDeleteText.setBackgroundResource(R.drawable.delete_select_bg_n);
            selDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_t_del));
            selDeleteText.setBackgroundResource(R.drawable.delete_select_bg_t);
        } else if (FavoriteManager.getInstance().recentDests.size() != 0) {
            allDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_t_del));
            allDeleteText.setBackgroundResource(R.drawable.delete_select_bg_t);
            selDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_n_del));
            selDeleteText.setBackgroundResource(R.drawable.delete_select_bg_n);
        } else {
            allDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_d_del));
            allDeleteText.setBackgroundResource(R.drawable.delete_select_bg1_d);
            selDeleteText.setTextColor(AtlanSmart.getColorRes(R.color.color_d_del));
            selDeleteText.setBackgroundResource(R.drawable.delete_select_bg2_d);
        }
    }

    /**
     * Recent selections are dropped after a data load, since the loaded entries may no longer
     * match the checked keys.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        appState.checkedRecentIds.clear();
    }

    /**
     * Redraws everything derived from AppState and FavoriteManager except the header rows: tab
     * styling, sort radios, favorites count and list visibility.
     */
    void refreshAll() {
        updateTabStyle(appState.myPlaceTab);
        updateSortStyle(appState.bookmarkOrder);
        updateFavoriteCount();
        updateListVisibility();
    }
}
