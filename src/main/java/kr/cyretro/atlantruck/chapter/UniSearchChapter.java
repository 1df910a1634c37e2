/*
 * Drives the search screen: one text box shows saved history when empty, server recommendations
 * merged with local matches while typing, and a full location search on submit. Each keystroke
 * goes through the TextWatcher, which fetches or reuses cached recommendations and rebuilds the
 * list adapter, while submits and list taps converge on searchLocations. Search state is shared
 * through the MgrConfig and AppState singletons and the static searchText, and the network
 * callbacks compare against that text to discard replies for older input. Results, history records
 * and screen changes are handed on through AppNavigator events, and createRootView must run first
 * because it inflates the binding every handler uses.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppController;
import navigation.AppNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import network.AtlanApi;

import network.ApiClientFactory;

import gsondata.GeoCode_Result;
import gsondata.Search_Recommend;
import gsondata.Search_Result;
import gsondata.fbs.ResCommentCount;

import java.util.ArrayList;
import java.util.List;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.activity.PermissionActivity;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.commenttip.CommentTipManager;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.LongBox;
import kr.cyretro.atlantruck.common.SearchType;
import kr.cyretro.atlantruck.databinding.UniSearchBinding;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.listview.SearchHistoryAdapter;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.SearchHistory;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.HistoryItem;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.utils.DialogManager;
import kr.cyretro.atlantruck.utils.HangulChosungMatcher;
import kr.cyretro.atlantruck.viewmodel.QuickSearch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniSearchChapter extends BaseChapterActivity {
    /**
     * Inflated in createRootView; every handler below reads it, so none of them may run before
     * that method.
     */
    UniSearchBinding binding;

    /**
     * Created lazily in createRootView, scoped to the FragmentActivity held in
     * AtlanSmart.appContext, so later calls reuse the same view model.
     */
    QuickSearch quickSearchViewModel = null;
    ViewModelProvider.AndroidViewModelFactory viewModelFactory;
    private final MgrConfig mgrConfig;
    private final AppState appState;
    private final FavoriteManager searchHistoryStore;
    private final StateManager chapterViewManager;
    private final InputMethodManager inputMethodManager;
    private SearchHistoryAdapter searchAdapter;
    /**
     * Keyed by the exact query text, and this class never removes entries, so retyping a query
     * reuses its first response with no network call.
     */
    private final java.util.Map<String, Search_Recommend> recommendCache = new java.util.HashMap<>();
    /**
     * The recommendation request in flight, cancelled when a newer keystroke or a submit
     * supersedes it.
     */
    private Call<Search_Recommend> recommendCall;
    /**
     * True whenever the box holds text; onVoiceClick uses it to choose between submitting the text
     * and starting voice input.
     */
    private boolean searchPending = false;
    /**
     * Set when a search returns zero results; while set, buildRecommendList and onVoiceClick leave
     * the adapter off the list so the no-result layout stays in front.
     */
    private boolean networkErrorShown = false;
    /**
     * Sent with the next search request, holding the text that was in the box when a list row was
     * picked.
     */
    private String lastQuery = "";
    /**
     * Sent with the next search: 0 after picking a history row, position + 1 after picking a
     * recommendation row.
     */
    private int searchPage = 0;
    /**
     * Static mirror of the box text, read by buildRecommendList and by the recommendation callback
     * to drop replies for text that has since changed.
     */
    public static String searchText;
    /**
     * Item taps earlier than 100 ms after this time are ignored; this class only reads it.
     */
    public static long lastClickTime;
    /**
     * Lets the history adapter refresh the header and empty layout when its rows change.
     */
    private final SearchHistoryAdapter.ChangeListener emptyStateUpdater =
            this::updateHistoryVisibility;

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int begin, int end) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Saved before branching so the async callback and buildRecommendList see the latest
            // text.
            searchText = s.toString();

            // An empty box returns to the history view, which is also the path taken when
            // onClearClick sets the text to "".
            if (searchText.length() == 0) {
                updateHistoryVisibility();

                binding.resultList.setAdapter(null);

                // A new history adapter is built because the list may currently hold the
                // recommendation layout over a different backing list.
                searchAdapter = new SearchHistoryAdapter(
                        R.layout.listview_item_chapterunisearch_history,
                        searchHistoryStore.managerItems,
                        binding.resultList
                );
                searchAdapter.setChangeListener(emptyStateUpdater);
                binding.resultList.setAdapter(searchAdapter);

                binding.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        AtlanSmart.getDimensionRes(R.dimen.dp15));

                binding.micButton.setVisibility(View.GONE);
                binding.searchIcon.setImageResource(R.drawable.top_icon_voice);

                // With no text, the searchIcon handler starts voice input instead of a search.
                searchPending = false;

            } else {
                binding.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        AtlanSmart.getDimensionRes(R.dimen.dp18));

                binding.micButton.setVisibility(View.VISIBLE);
                binding.searchIcon.setImageResource(R.drawable.top_icon_serach2);

                // Hides both the result and header layouts while typing, so only the list is
                // visible until results arrive.
                binding.resultLayout.setVisibility(View.INVISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                searchPending = true;

                // A cache hit builds the list straight away and skips the network request
                // entirely.
                Search_Recommend cached = recommendCache.get(searchText);
                if (cached != null) {
                    buildRecommendList(cached);
                    return;
                }

                // Cancels the earlier request so only the newest keystroke's request remains
                // tracked in recommendCall.
                if (recommendCall != null && recommendCall.isExecuted()) {
                    recommendCall.cancel();
                    recommendCall = null;
                }
                // Captured copy of the text; the callback compares it with searchText, which may
                // have changed by the time the reply arrives.
                final String query = searchText;
                recommendCall = ApiClientFactory.create(mgrConfig.m_RecommendUrl).searchRecommend(searchText, "20", String.valueOf(mgrConfig.m_nUserCode),mgrConfig.getLanguage(),String.valueOf(mgrConfig.m_nProgramVersion));
                recommendCall.enqueue(new Callback<Search_Recommend>() {
                    @Override
                    public void onFailure(Call<Search_Recommend> call, Throwable t) {
                        // Failures, including cancellations from a newer keystroke, are only
                        // logged and leave the current list as it is.
                        Log.d("dev_user", "*******Recommend Correspondence Error" + t);
                    }

                    @Override
                    public void onResponse(Call<Search_Recommend> call, Response<Search_Recommend> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Cached even when stale. Example: typing "ab" then "abc", a late
                            // reply for "ab" is stored but not shown, because "ab" no longer
                            // equals searchText.
                            recommendCache.put(query, response.body());
                            if (query.equals(searchText)) {
                                buildRecommendList(response.body());
                            }
                        }
                    }
                });

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Fills the shared m_RecommendSearchList with up to three local history matches followed by
     * the server items that do not repeat them, then shows it if the box still has text.
     */
    private void buildRecommendList(Search_Recommend data) {
        java.util.ArrayList<HistoryItem> recommendItems = data.getHistoryList();

        // The list lives in MgrConfig and is reused across calls, so it must be emptied before it
        // is rebuilt.
        if (mgrConfig.m_RecommendSearchList.size() != 0) {
            mgrConfig.m_RecommendSearchList.clear();
        }

        java.util.ArrayList<HistoryItem> sourceList = new java.util.ArrayList<>();
        searchHistoryStore.buildHistoryList(sourceList);

        // Local history matches first: at most two per type and three in total.
        int regCount = 0;
        int ctDestCount = 0;
        int ctSearchCount = 0;
        int matchCount = 0;
        // Matching is case-insensitive and goes through HangulChosungMatcher, so a name can match
        // by its initial consonants as well as by plain text.
        for (int x = 0; x < sourceList.size(); x++) {
            if (HangulChosungMatcher.matchesChosungSearch(sourceList.get(x).name.toLowerCase(), searchText.toLowerCase())) {
                switch (sourceList.get(x).type) {
                    case HISTORY_REGISTRATION:
                        regCount++;
                        break;
                    case HISTORY_RECENTDESTINATION:
                        ctDestCount++;
                        break;
                    case HISTORY_RECENTSEARCH:
                        ctSearchCount++;
                        break;
                }

                // Counters rise before this check, so with three registration matches regCount
                // reaches 3 on the third, which is skipped while later types can still be added.
                if ((regCount > 2 && sourceList.get(x).type == HistoryItem.HistoryType.HISTORY_REGISTRATION)
                        || (ctDestCount > 2 && sourceList.get(x).type == HistoryItem.HistoryType.HISTORY_RECENTDESTINATION)
                        || (ctSearchCount > 2 && sourceList.get(x).type == HistoryItem.HistoryType.HISTORY_RECENTSEARCH)) {
                    continue;
                }

                mgrConfig.m_RecommendSearchList.add(sourceList.get(x));
                // Counts only entries actually added, so skipped over-limit matches do not use up
                // the three slots.
                if (++matchCount >= 3)
                    break;
            }
        }

        // Only the local entries are checked for duplicates; server items added below are not
        // compared with each other.
        int keepCount = mgrConfig.m_RecommendSearchList.size();
        boolean fill = true;
        // Example: a local "Seoul Station" makes a server "seoul station" be skipped, since
        // equalsIgnoreCase ignores case.
        for (int z = 0; z < recommendItems.size(); z++) {
            for (int y = 0; y < keepCount; y++) {
                if (recommendItems.get(z).name.equalsIgnoreCase(mgrConfig.m_RecommendSearchList.get(y).name)) {
                    fill = false;
                    break;
                }
            }
            // The flag is reset after each skipped item so the next server item starts out as
            // addable.
            if (!fill) {
                fill = true;
            } else {
                mgrConfig.m_RecommendSearchList.add(recommendItems.get(z));
            }
            // Checked after adding, so the list can reach 21 entries: at 20 the check passes, and
            // the next add makes it 21 and stops the loop.
            if (mgrConfig.m_RecommendSearchList.size() > 20)
                break;
        }

        // If the box was cleared before a reply arrived, the history view set up by the watcher
        // stays and searchText is reset instead.
        if (binding.searchInput.getText().toString().length() == 0) {
            searchText = "";
        } else {
            binding.resultList.setAdapter(null);
            searchAdapter = new SearchHistoryAdapter(
                    R.layout.listview_item_chapterunisearch_recommend,
                    mgrConfig.m_RecommendSearchList,
                    binding.resultList
            );
            // After a zero-result search the adapter is built but not attached, leaving the
            // no-result layout visible.
            if (!networkErrorShown) {
                binding.resultList.setAdapter(searchAdapter);
            }
        }
    }

    /**
     * Registered with FavoriteManager in bindListeners, so favorite-store results route through
     * sendMenuTrackingEvent.
     */
    private FavoriteManager.ResultListener menuStateListener = UniSearchChapter::sendMenuTrackingEvent;
    /**
     * Passed to CommentTipManager by searchLocations; both outcomes record the search word as a
     * recent search and raise event 5 on the UI thread.
     */
    private RetrofitInterface.CommentCountCallback commentCountCallback = new RetrofitInterface.CommentCountCallback() {

        // Failure path: the same recording as recordSearch, plus a short toast with the server
        // message, which may be null.
        private void recordAndToast(@Nullable String message) {
            // Recent searches are stored with a fresh LOCINFO, since a typed search has no single
            // location.
            LOCINFO emptyLoc = new LOCINFO();
            SearchHistory.getInstance().addHistory(mgrConfig.m_szSearchWord,
                    HistoryItem.HistoryType.HISTORY_RECENTSEARCH, emptyLoc);
            AppNavigator.getInstance().handleEvent(5);
            Toast.makeText(AtlanSmart.appContext, message, Toast.LENGTH_SHORT).show();
        }

        private void recordSearch() {
            LOCINFO emptyLoc = new LOCINFO();
            SearchHistory.getInstance().addHistory(mgrConfig.m_szSearchWord,
                    HistoryItem.HistoryType.HISTORY_RECENTSEARCH, emptyLoc);
            AppNavigator.getInstance().handleEvent(5);
        }

        @Override
        public void onResponse(@NonNull ResCommentCount response) {
            // Counts are matched to m_stLocInfo by position, so the response list must have the
            // same order as the results and no more entries, including each sub-list against
            // m_SubEntPois.
            for (int i = 0; i < response.component3().size(); i++) {
                mgrConfig.m_stLocInfo.get(i).commentCount = response.getResponse_comment_info_list().get(i).getTotal_count();
                // Only results reporting sub-entries walk their sub-POI array, so results without
                // sub-entries never touch the sub-lists.
                if (mgrConfig.m_stLocInfo.get(i).m_nSubTotCnt > 0) {
                    for (int d = 0; d < mgrConfig.m_stLocInfo.get(i).m_SubEntPois.length; d++) {
                        mgrConfig.m_stLocInfo.get(i).m_SubEntPois[d].commentCount = response.getResponse_comment_info_list().get(i).getSub_response_comment_info_list().get(d).getTotal_count();
                    }
                }
            }

            ((Activity) AtlanSmart.appContext).runOnUiThread(this::recordSearch);
        }

        @Override
        public void onFailure(@Nullable String message) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> this.recordAndToast(message));
        }
    };

    /**
     * Handles taps on both list modes: history rows when the box is empty, recommendation rows
     * otherwise, either acting on a stored place or running a new text search.
     */
    final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            String query = "";
            // If any entries sit in openLayouts, the tap only closes and removes them, from last
            // to first, and does nothing else.
            if (searchAdapter.openLayouts.size() > 0) {
                int count = searchAdapter.openLayouts.size();
                int idx = count - 1;
                while (idx >= 0) {
                    searchAdapter.openLayouts.remove(idx).close();
                    idx--;
                }
                return;
            }
            if (System.currentTimeMillis() < lastClickTime + 100)
                return;

            try {
                // An empty box means the history adapter is showing, so id indexes managerItems
                // rather than the recommendation list.
                if (binding.searchInput.getText().length() == 0) {
                    query = searchHistoryStore.managerItems.get((int) id).name;
                    lastQuery = binding.searchInput.getText().toString();
                    searchPage = 0;
                } else {
                    boolean handled = false;
                    SearchPoi selectedPoi = null;
                    // Registration and recent-destination rows are looked up by name in the stored
                    // lists; when found, a copy of the stored place is used directly and no search
                    // is sent.
                    if (mgrConfig.m_RecommendSearchList.get((int) id).type == HistoryItem.HistoryType.HISTORY_REGISTRATION) {
                        int foundIdx = FavoriteManager.indexOfName(searchHistoryStore.favorites,
                                mgrConfig.m_RecommendSearchList.get((int) id));
                        if (foundIdx != -1) {
                            selectedPoi = searchHistoryStore.favorites.get(foundIdx).copy();
                            if (selectedPoi != null) {
                                // Marks the selection as coming from a registered place (1) rather
                                // than a recent destination (0).
                                mgrConfig.m_RpSearchState = 1;
                                handled = true;
                            }
                        }
                    } else if (mgrConfig.m_RecommendSearchList.get((int) id).type == HistoryItem.HistoryType.HISTORY_RECENTDESTINATION) {
                        int foundIdx = FavoriteManager.indexOfName(searchHistoryStore.recentDests,
                                mgrConfig.m_RecommendSearchList.get((int) id));
                        if (foundIdx != -1) {
                            selectedPoi = searchHistoryStore.recentDests.get(foundIdx).copy();
                            if (selectedPoi != null) {
                                mgrConfig.m_RpSearchState = 0;
                                handled = true;
                            }
                        }
                    }

                    // The action for a found place depends on the mode the screen was opened in;
                    // each branch ends the tap without running a text search.
                    if (handled) {
                        if (appState.pickMode) {
                            MgrConfigCourseInfo.getInstance().ChangeLocation(selectedPoi.toLocInfo());
                            RouteManager.StartRouteSummaryGuide(mgrConfig.m_stDetailLocInfo);
                            BaseChapterActivity.resetSession(true);
                        } else if (appState.searchType == SearchType.SEARCH_TYPE_REG_HOME) {
                            // The place is saved to slot 1 for SEARCH_TYPE_REG_HOME and slot 2 for
                            // SEARCH_TYPE_REG_OFFICE, stamped with the current time.
                            selectedPoi.regTime = System.currentTimeMillis();
                            searchHistoryStore.registerPlace(1, selectedPoi);
                            AppNavigator.getInstance().handleEvent(120);
                        } else if (appState.searchType == SearchType.SEARCH_TYPE_REG_OFFICE) {
                            selectedPoi.regTime = System.currentTimeMillis();
                            searchHistoryStore.registerPlace(2, selectedPoi);
                            AppNavigator.getInstance().handleEvent(120);
                        } else if (appState.searchType == SearchType.SEARCH_TYPE_REG_CARGO) {
                            selectedPoi.regTime = System.currentTimeMillis();
                            searchHistoryStore.requestRoute(selectedPoi);
                        } else if (appState.searchType == SearchType.SEARCH_TYPE_EDITBIZ) {
                            selectedPoi.regTime = System.currentTimeMillis();
                            FbsManager.Companion.getInstance().setCurrentLocation(selectedPoi.toLocInfo().Copy());
                            AppNavigator.getInstance().handleEvent(2);
                            AppNavigator.getInstance().handleEvent(2);
                        } else if (appState.searchType == SearchType.SEARCH_TYPE_TSP_START) {
                            selectedPoi.regTime = System.currentTimeMillis();
                            TspManager.Companion.getInstance().setTspStartLocInfo(selectedPoi.toLocInfo().Copy());
                            AppNavigator.getInstance().handleEvent(2);
                            AppNavigator.getInstance().handleEvent(2);
                            // Clearing the stored word keeps the next search screen from restoring
                            // this query.
                            MgrConfig.getInstance().m_szSearchWord = "";
                        } else if (appState.searchType == SearchType.SEARCH_TYPE_TSP_POINT) {
                            selectedPoi.regTime = System.currentTimeMillis();
                            TspManager.Companion.getInstance().addTspPointLocInfoFormat(selectedPoi.toLocInfo().Copy());
                            AppNavigator.getInstance().handleEvent(215);
                            MgrConfig.getInstance().m_szSearchWord = "";
                        } else {
                            // Default mode: the place becomes the detail location; when
                            // getValidServiceData() is 1 a stopover popup is shown instead of
                            // starting the route summary directly.
                            mgrConfig.m_stDetailLocInfo = selectedPoi.toLocInfo();
                            if (mgrConfig.getValidServiceData() == 1) {
                                PopupManager.getInstance().showStopoverPopup(mgrConfig.m_stDetailLocInfo, RouteManager.addGoalClickListener, RouteManager.goGoalClickListener);
                            } else {
                                // Map auto mode follows whether the screen was opened in search
                                // mode.
                                if (appState.isSearchMode) {
                                    MapManager.getInstance().setAutoModeOn(true);
                                } else {
                                    MapManager.getInstance().setAutoModeOn(false);
                                }
                                appState.detailTitle = mgrConfig.m_stDetailLocInfo.m_szLocTitle;
                                RouteManager.StartRouteSummaryGuide(mgrConfig.m_stDetailLocInfo);
                                BaseChapterActivity.resetSession(true);
                            }
                        }
                        return;
                    }
                    // Rows that are not resolved to a stored place, such as server suggestions or
                    // recent searches, run a text search using the row's name.
                    query = mgrConfig.m_RecommendSearchList.get((int) id).name;
                    lastQuery = binding.searchInput.getText().toString();
                    searchPage = position + 1;
                }
            } catch (IndexOutOfBoundsException e) {
                e.getStackTrace();
            }

            // setText runs the TextWatcher first; onEditorAction(3) then passes IME_ACTION_SEARCH,
            // which is 3, to editorActionListener to submit.
            binding.searchInput.setText(query);
            binding.searchInput.onEditorAction(3);
        }
    };
    final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Accepts the keyboard search action or an Enter key-down; the event is only read in
            // the IME_NULL case, where a key event comes with it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Cancels any pending recommendation request so its reply cannot rebuild the list
                // after the search has started.
                if (recommendCall != null && recommendCall.isExecuted()) {
                    recommendCall.cancel();
                    recommendCall = null;
                }

                // An empty box is consumed without sending a search.
                if (v.getText().length() == 0) {
                    return true;
                }

                searchLocations(v.getText().toString());
            } else {
                // Any other editor action only makes the result list visible; all actions are
                // reported as handled.
                binding.resultList.setVisibility(View.VISIBLE);
            }
            return true;
        }
    };

    /**
     * Only the singletons and the input service are looked up here; views do not exist until
     * createRootView.
     */
    public UniSearchChapter(int chapterLayoutId) {
        super(chapterLayoutId);
        mgrConfig = MgrConfig.getInstance();
        appState = AppState.getInstance();
        searchHistoryStore = FavoriteManager.getInstance();
        chapterViewManager = StateManager.getInstance();
        inputMethodManager = (InputMethodManager) AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public ViewGroup createRootView() {
        // Factory and view model are created only on the first call and reused when the root view
        // is rebuilt.
        if(viewModelFactory == null) viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(((Activity) AtlanSmart.appContext).getApplication());
        if(quickSearchViewModel == null) quickSearchViewModel = new ViewModelProvider((FragmentActivity) AtlanSmart.appContext, viewModelFactory).get(QuickSearch.class);
        binding = UniSearchBinding.inflate(LayoutInflater.from(AtlanSmart.appContext));
        binding.setQuickSearch(quickSearchViewModel);

        rootView = (ViewGroup) binding.getRoot();

        // With the flag false this hides historyLayout; a flag left set by an earlier zero-result
        // search shows the no-result layout again.
        setSearchResultState(networkErrorShown, 0);
        // Registering as an observer lets StateManager push day/night changes into onManagerEvent.
        chapterViewManager.registerObserver(this);
        chapterViewManager.setReady(true);
        chapterViewManager.refreshDriveState();

        // initSearchView sets up the adapters before bindListeners attaches the handlers, and its
        // delayed restore runs after both.
        initSearchView();
        bindListeners();
        // Replays the stored search once: the text is set and submitted at once, then the flag is
        // cleared.
        if (appState.restoreSearchFlag) {
            binding.searchInput.setText(mgrConfig.m_szSearchWord);
            binding.searchInput.onEditorAction(3);
            appState.restoreSearchFlag = false;
        }

        AtlanSmart.setStatusBarColorRes(R.color.color_a4a4a4);

        return rootView;
    }

    private void initSearchView() {
        // Applies the current day/night state to the backgrounds before the first draw.
        onManagerEvent(chapterViewManager.getDayNightState());
        if (appState.isSearchMode) {
            ModuleDraw.getInstance().updateTouchFeedback(0);
        } else {
            ModuleDraw.getInstance().updateTouchFeedback((int) AtlanSmart.getDimensionRes(R.dimen.hotplace_left_margin));
        }
        // Resets the static mirror so callbacks from an earlier screen cannot match new input.
        searchText = "";
        searchHistoryStore.loadManagerItems();

        mgrConfig.m_RecommendSearchList.clear();

        int removeTarget = Math.min(2, mgrConfig.m_RecommendSearchList.size());
        for (int i = removeTarget - 1; i >= 0; i--) {
            if (mgrConfig.m_RecommendSearchList.get(i).type == HistoryItem.HistoryType.HISTORY_RECENTDESTINATION
                    || mgrConfig.m_RecommendSearchList.get(i).type == HistoryItem.HistoryType.HISTORY_RECENTSEARCH) {
                mgrConfig.m_RecommendSearchList.remove(i);
            }
        }

        // Puts up to three history items at the front. Example: five managerItems give three
        // copies, and one gives one.
        int insertTarget = Math.min(3, searchHistoryStore.managerItems.size());
        for (int z = 0; z < insertTarget; z++) {
            mgrConfig.m_RecommendSearchList.add(z, searchHistoryStore.managerItems.get(z));
        }

        // A stored search word opens the recommendation layout; with no stored word the history
        // layout and its empty-state handling are used.
        if (!"".equals(mgrConfig.m_szSearchWord)) {
            searchAdapter = new SearchHistoryAdapter(
                    R.layout.listview_item_chapterunisearch_recommend,
                    mgrConfig.m_RecommendSearchList,
                    binding.resultList
            );
            binding.resultList.setAdapter(searchAdapter);
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            searchAdapter = new SearchHistoryAdapter(
                    R.layout.listview_item_chapterunisearch_history,
                    searchHistoryStore.managerItems,
                    binding.resultList
            );
            binding.resultList.setAdapter(searchAdapter);
            searchAdapter.setChangeListener(emptyStateUpdater);
            updateHistoryVisibility();
        }

        binding.searchInput.setHint(R.string.map_search_hint);
        // Delayed by 100 ms so the stored word is set after the listeners are attached, which lets
        // the TextWatcher react to it.
        binding.searchInput.postDelayed(
                this::restoreSearchText,
                100
        );

        if(appState.searchType == SearchType.SEARCH_TYPE_BTN_ROADVIEW) binding.searchInput.setHintTextColor(AtlanSmart.getColorRes(R.color.color_2a7fe2));
    }

    /**
     * An empty history shows resultLayout and hides the header; otherwise only the header is shown
     * and resultLayout keeps its state.
     */
    private void updateHistoryVisibility() {
        if (searchHistoryStore.managerItems.size() == 0) {
            binding.resultLayout.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Note the wiring: searchIcon runs onVoiceClick, micButton runs onClearClick and headerLayout
     * opens the delete-all dialog.
     */
    private void bindListeners() {
        searchHistoryStore.setResultListener(menuStateListener);
        binding.searchInput.setOnClickListener(this::onSearchBoxClick);
        binding.searchInput.addTextChangedListener(searchTextWatcher);
        binding.searchInput.setOnEditorActionListener(editorActionListener);
        binding.searchInput.setOnFocusChangeListener(this::onSearchFocusChanged);
        binding.searchInput.requestFocus();
        binding.resultList.setOnItemClickListener(itemClickListener);
        binding.clearButton.setOnClickListener(this::onCloseClick);
        binding.searchIcon.setOnClickListener(this::onVoiceClick);
        binding.micButton.setOnClickListener(this::onClearClick);
        binding.headerLayout.setOnClickListener(this::onDeleteAllClick);
        binding.titleText.setOnClickListener(this::onSearchFocusClick);
    }

    @Override
    public void initLayout() {
    }

    /**
     * Joins the two message strings with a newline and shows them in a two-button popup whose
     * confirm clears history and whose cancel only dismisses.
     */
    private void showDeleteAllDialog() {
        try {
            View.OnClickListener confirmAction = this::onDeleteConfirm;
            View.OnClickListener cancelAction = UniSearchChapter::onDeleteCancel;

            String raw = AtlanSmart.getStringRes(R.string.message_delete_all)
                    + "\n" + AtlanSmart.getStringRes(R.string.message_delete_all_warning);
            SpannableString formatted = new SpannableString(raw);

            PopupManager.getInstance().showLoginPopupWithSpannable(
                    AtlanSmart.appContext,
                    R.string.chaptermap_delete_all,
                    formatted,
                    R.string.delete,
                    R.string.cancel,
                    confirmAction,
                    cancelAction
            );
        } catch (Exception ex) {
            // Popup failures are printed and no dialog is shown.
            ex.printStackTrace();
        }
    }

    @Override
    protected int getPageCount() {
        // Returns the screen's layout resource id, not a count.
        return R.layout.unisearch;
    }

    /**
     * Removes each listed character with replaceAll; most are regex metacharacters, hence the
     * brackets and escapes. Example: "C&A (Seoul)." becomes "CA (Seoul)", because parentheses and
     * spaces are not listed.
     */
    private String stripSpecialChars(String input) {
        String[] patterns = {
                "[.]",
                "[?]",
                "/",
                "~",
                "!",
                "@",
                "#",
                "[$]",
                "%",
                "\\^",
                "&",
                "[*]",
                ",",
                "_",
                "[+]",
                "=",
                "\\}",
                "\\]",
                "\\{",
                "\\[",
                "\"",
                "'",
                ":",
                ";",
                "<",
                ">",
                "[|]",
                "`",
                "\\\\"};
        String result = input;
        for (String pattern : patterns) {
            result = result.replaceAll(pattern, "");
        }
        return result;
    }

    /**
     * Looks up the device's GPS position through the geocode service and opens a route summary
     * with the current location as the destination.
     */
    private void startCurrentLocationRoute(View view) {
        mgrConfig.m_RpSearchState = 3;
        mgrConfig.m_nCellIdxWayfinding = 0;
        double posX = mgrConfig.m_GpsInfo.longitude;
        double posY = mgrConfig.m_GpsInfo.latitude;
        // searchBusy and the info dialog stay set until the reply or failure callback clears them.
        appState.searchBusy = true;
        DialogManager.showInfoDialogOnUiThread();
        ApiClientFactory.create(ServerConfig.getSearchUrl()).geocode(Integer.toString(21), Double.toString(posX), Double.toString(posY), mgrConfig.getLanguage(), 8, MgrConfig.getInstance().dcsAuthNum).enqueue(new Callback<GeoCode_Result>() {
            @Override
            public void onResponse(Call<GeoCode_Result> call, Response<GeoCode_Result> response) {
                try {
                    // A failed reply, an empty body or a zero count only clears the busy state; no
                    // route is started.
                    if (!response.isSuccessful() || response.body() == null || response.body().TotCnt == 0) {
                        appState.searchBusy = false;
                        DialogManager.dismissAllOnUiThread();
                        return;
                    }
                    mgrConfig.m_stDetailLocInfo = response.body().getList();

                    // The geocoded entry's point and entry coordinates are both overwritten with
                    // the GPS position, so the route uses the device's own location.
                    mgrConfig.m_stDetailLocInfo.m_nPoiCoordX = posX;
                    mgrConfig.m_stDetailLocInfo.m_nPoiCoordY = posY;

                    mgrConfig.m_stDetailLocInfo.m_nEPoiCoordX = posX;
                    mgrConfig.m_stDetailLocInfo.m_nEPoiCoordY = posY;
                    // A copy is handed to the route summary, so later changes to m_stDetailLocInfo
                    // do not affect it.
                    LOCINFO locCopy = mgrConfig.m_stDetailLocInfo.Copy();
                    appState.detailTitle = locCopy.m_szLocTitle;
                    RouteManager.StartRouteSummaryGuide(locCopy, true);
                    BaseChapterActivity.resetSession(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GeoCode_Result> call, Throwable t) {
                t.printStackTrace();
                appState.searchBusy = false;
                DialogManager.dismissAllOnUiThread();
            }
        });
    }

    /**
     * Tapping the box clears the zero-result state and brings the list back if it was hidden.
     */
    private void onSearchBoxClick(View v) {
        networkErrorShown = false;
        if (binding.historyLayout.getVisibility() == View.VISIBLE) {
            binding.historyLayout.setVisibility(View.GONE);
        }
        if (binding.resultList.getVisibility() == View.GONE) {
            binding.resultList.setVisibility(View.VISIBLE);
            binding.resultList.setAdapter(searchAdapter);
            updateHistoryVisibility();
        }
        // The current-location row is offered only when the start point is fixed and no detail
        // title is set.
        if (appState.isStartFixed && appState.detailTitle == null) {
            binding.recentTitleLayout.setVisibility(View.VISIBLE);
            binding.recentTitleLayout.setOnClickListener(this::startCurrentLocationRoute);
        }
    }

    private void showKeyboard() {
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        inputMethodManager.showSoftInput(binding.searchInput, 1);
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Posted so the keyboard request runs after the focus change completes; it runs on both
        // gaining and losing focus.
        binding.searchInput.post(this::showKeyboard);
    }

    /**
     * Resets pick mode and search type before leaving, so the next open starts in normal search
     * mode.
     */
    private void onCloseClick(View v) {
        inputMethodManager.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        appState.pickMode = false;
        appState.searchType = SearchType.SEARCH_TYPE_NONE;
        AppNavigator.getInstance().handleEvent(2);
    }

    /**
     * Shows the list; with text in the box it submits that text, otherwise it starts voice
     * recording if the audio permission check passes.
     */
    private void onVoiceClick(View v) {
        if (binding.historyLayout.getVisibility() == View.VISIBLE) {
            binding.historyLayout.setVisibility(View.GONE);
        }
        binding.resultList.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.GONE);

        if (!networkErrorShown) {
            binding.resultList.setAdapter(searchAdapter);
        }
        if (searchPending) {
            searchLocations(binding.searchInput.getText().toString());
        } else if (PermissionActivity.checkRecordAudioPermission()) {

            AtlanSmart.startRecording();
        }
    }

    private void onClearClick(View v) {
        // Setting "" runs the TextWatcher's empty branch, which restores the history adapter
        // before the lines below run.
        binding.searchInput.setText("");
        networkErrorShown = false;
        if (binding.historyLayout.getVisibility() == View.VISIBLE) {
            binding.historyLayout.setVisibility(View.GONE);
        }
        if (binding.resultList.getVisibility() == View.GONE) {
            binding.resultList.setVisibility(View.VISIBLE);
            binding.resultList.setAdapter(searchAdapter);
            updateHistoryVisibility();
        }
    }

    private void onDeleteAllClick(View v) {
        inputMethodManager.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        showDeleteAllDialog();
    }

    /**
     * Hides the no-result layout, reattaches the current adapter and raises the keyboard.
     */
    private void onSearchFocusClick(View v) {
        networkErrorShown = false;
        binding.historyLayout.setVisibility(View.GONE);

        binding.resultList.setAdapter(searchAdapter);

        inputMethodManager.showSoftInput(binding.searchInput, 1);
    }

    /**
     * setText runs the TextWatcher, the cursor moves to the end, and performClick runs
     * onSearchBoxClick to restore the list.
     */
    private void restoreSearchText() {
        binding.searchInput.setText(mgrConfig.m_szSearchWord);
        binding.searchInput.setSelection(mgrConfig.m_szSearchWord.length());
        binding.searchInput.performClick();
        binding.searchInput.requestFocus();
        inputMethodManager.showSoftInput(binding.searchInput, 1);
    }

    /**
     * Clears history through the adapter, then switches to the empty-history layout and closes the
     * popup.
     */
    private void onDeleteConfirm(View v) {
        searchAdapter.clearHistory();
        binding.headerLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        PopupManager.getInstance().dismissDialog();
    }

    private static void onDeleteCancel(View v) {
        PopupManager.getInstance().dismissDialog();
    }

    /**
     * Chooses an event from FavoriteManager.hiddenCount, falling back to bottomMenuStateID, then
     * resets hiddenCount to 0 so the next call starts fresh.
     */
    private static void sendMenuTrackingEvent(boolean shared) {
        int code = FavoriteManager.getInstance().hiddenCount;
        if (code == 20) {
            AppNavigator.getInstance().handleEvent(20);
        } else if (code == 169) {
            AppNavigator.getInstance().handleEvent(179);
        } else if (code == 172) {
            AppNavigator.getInstance().handleEvent(182);
        } else {
            switch (MgrConfig.getInstance().bottomMenuStateID) {
                case 3:
                    AppNavigator.getInstance().handleEvent(7);
                    break;
                case 104:
                    AppNavigator.getInstance().handleEvent(107);
                    break;
                case 117:
                    AppNavigator.getInstance().handleEvent(120);
                    break;
                default:
                    break;
            }
        }
        FavoriteManager.getInstance().hiddenCount = 0;
    }

    /**
     * Stores the query and search position in MgrConfig, sends the search request and, on success,
     * replaces m_stLocInfo before comment counts or history recording continue.
     */
    private void searchLocations(String keyword) {

        // Page 1 and sort option 4 are reset for each new keyword.
        mgrConfig.m_szSearchWord = keyword;
        mgrConfig.m_nCellIdxWayfinding = 0;
        mgrConfig.m_nCurPage = 1;
        mgrConfig.m_nSearchResultSortOption = 4;
        appState.suppressCommentTip = false;
        appState.searchBusy = true;
        DialogManager.showInfoDialogOnUiThread();

        AesCipher cipher = mgrConfig.m_cipher;
        LongBox lCodeBox = new LongBox();
        // fillLocationResult writes its code into the LongBox, which is then stored and sent with
        // the request.
        ServerConfig.fillLocationResult(mgrConfig.m_GpsInfo.longitude, mgrConfig.m_GpsInfo.latitude, lCodeBox);
        mgrConfig.m_nSearchLCode = lCodeBox.value;
        mgrConfig.fSearchLongitude = mgrConfig.m_GpsInfo.longitude;
        mgrConfig.fSearchLatitude = mgrConfig.m_GpsInfo.latitude;
        // Only the request gets the stripped keyword; m_szSearchWord keeps the raw text for
        // history.
        String sanitizedKeyword = stripSpecialChars(keyword);
        AtlanApi api = ApiClientFactory.create(ServerConfig.getSearchUrl());
        try {
            int categoryOpt = mgrConfig.m_nSearchResultSortOption;
            // Coordinates are padded to the cipher block size, then encrypted to hex before being
            // sent.
            String encLng = cipher.encryptEcbHex(cipher.padToBlock(Double.toString(mgrConfig.m_GpsInfo.longitude)));
            String encLat = cipher.encryptEcbHex(cipher.padToBlock(Double.toString(mgrConfig.m_GpsInfo.latitude)));
            long lcode = lCodeBox.value;
            Call<Search_Result> call = api.searchSuggest(sanitizedKeyword, "전체", 0, categoryOpt, 0,1,0, encLng, encLat,
                    50, lcode, 2, mgrConfig.m_nUserCode, mgrConfig.getLanguage(), String.valueOf(mgrConfig.m_nProgramVersion), lastQuery, searchPage, 1, 8, mgrConfig.dcsAuthNum, 5, 0);
            call.enqueue(new Callback<Search_Result>() {
                @Override
                public void onResponse(@NonNull Call<Search_Result> c, @NonNull Response<Search_Result> response) {
                    try {
                        // A failed reply or missing list shows the network popup and clears the
                        // busy state.
                        if (!response.isSuccessful() || response.body() == null || response.body().getLocInfoList() == null) {
                            appState.searchBusy = false;
                            DialogManager.dismissAllOnUiThread();

                            PopupManager.getInstance().showInfoPopupBackAction(R.string.messagebox_title_information, R.string.messagebox_msg_network);
                            DialogManager.dismissAllOnUiThread();
                            return;
                        }
                        List<LOCINFO> results = response.body().getLocInfoList();
                        int count = results.size();
                        // Zero results leave the list empty and show the no-result layout by
                        // setting networkErrorShown.
                        if (count == 0) {
                            appState.searchBusy = false;
                            DialogManager.dismissAllOnUiThread();

                            binding.resultList.setAdapter(null);
                            setSearchResultState(true, 0);
                            return;
                        }
                        networkErrorShown = false;
                        // Results replace the previous search's entries instead of being appended.
                        if (!mgrConfig.m_stLocInfo.isEmpty()) {
                            mgrConfig.m_stLocInfo.clear();
                        }
                        for (int i = 0; i < count; i++) {
                            mgrConfig.m_stLocInfo.add(results.get(i));
                        }
                        // suppressCommentTip is cleared at the start of this method, so this
                        // branch is the usual path unless it is set before the reply arrives.
                        if (!appState.suppressCommentTip) {
                            // Comment counts are requested only when the server is not busy and
                            // member info exists; otherwise the search is recorded at once.
                            if (!SingleSignOnManager.Companion.getInstance().isServerStateBusy() && FbsManager.Companion.getInstance().getMemberInfo() != null) {
                                CommentTipManager.Companion.getInstance().requestCommentCount(mgrConfig.m_stLocInfo, commentCountCallback);
                            } else {
                                LOCINFO emptyLoc = new LOCINFO();
                                SearchHistory.getInstance().addHistory(mgrConfig.m_szSearchWord, HistoryItem.HistoryType.HISTORY_RECENTSEARCH, emptyLoc);
                                AppNavigator.getInstance().handleEvent(5);
                            }
                        } else {
                            // Otherwise each stored result is cleared in place, keeping the list
                            // size.
                            for (int i = 0; i < mgrConfig.m_stLocInfo.size(); i++) {
                                if (mgrConfig.m_stLocInfo.get(i) != null) {
                                    mgrConfig.m_stLocInfo.get(i).clear();
                                }
                            }
                        }
                        // Keeps a second copy of the word that produced the current results.
                        mgrConfig.m_szSearchWord_rp2 = mgrConfig.m_szSearchWord;
                        appState.searchBusy = false;
                        DialogManager.dismissAllOnUiThread();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        appState.searchBusy = false;
                        DialogManager.dismissAllOnUiThread();
                        setSearchResultState(true, -1);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Search_Result> call, @NonNull Throwable t) {
                    // Results are cleared in place, then the network popup is shown.
                    for (int i = 0; i < mgrConfig.m_stLocInfo.size(); i++) {
                        if (mgrConfig.m_stLocInfo.get(i) != null) {
                            mgrConfig.m_stLocInfo.get(i).clear();
                        }
                    }
                    appState.searchBusy = false;
                    DialogManager.dismissAllOnUiThread();
                    setSearchResultState(true, -1);
                }
            });
        } catch (Exception e) {
            appState.searchBusy = false;
            DialogManager.dismissAllOnUiThread();
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 10117 with RESULT_OK carries speech recognition results; the first one is
        // placed in the box and submitted.
        if (requestCode == 10117 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> recognized = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            binding.searchInput.setText(recognized.get(0));
            binding.searchInput.onEditorAction(3);
        }
    }

    /**
     * showInfo with count 0 shows the no-result layout; showInfo with any other count shows the
     * network popup; false hides the no-result layout.
     */
    private void setSearchResultState(boolean showInfo, int resultCount) {
        if (showInfo) {
            if (resultCount == 0) {
                networkErrorShown = true;
                binding.historyLayout.setVisibility(View.VISIBLE);
            } else {
                String message = AtlanSmart.getStringRes(R.string.messagebox_msg_network);
                PopupManager.getInstance().showInfoPopupCloseAction(R.string.messagebox_title_information, message);
                DialogManager.dismissAllOnUiThread();
            }
        } else {
            networkErrorShown = false;
            binding.historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // With the no-result layout showing it is dismissed and the keyboard is shown again;
        // otherwise the screen leaves and resets pick mode and search type.
        if (binding.historyLayout.getVisibility() == View.VISIBLE) {
            networkErrorShown = false;
            binding.historyLayout.setVisibility(View.GONE);
            inputMethodManager.showSoftInput(binding.searchInput, 1);
        } else {
            AppNavigator.getInstance().handleEvent(2);
            appState.pickMode = false;
            appState.searchType = SearchType.SEARCH_TYPE_NONE;
        }
    }

    @Override
    public void onManagerEvent(int i) {
        // The event value is ignored; the same background is always applied.
        binding.clearButton.setBackgroundResource(R.drawable.top_search2_bg);
        binding.bottomLayout.setBackgroundResource(R.drawable.top_search2_bg);
    }

    @Override
    public void destroyView() {
        // Leaving for state 117 clears the stored word so it is not restored next time.
        if (AppController.instance().getNextStateId() == 117)
            mgrConfig.m_szSearchWord = "";
        inputMethodManager.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        chapterViewManager.reset();
        MapManager.getInstance().clearAnimations();
        super.destroyView();
    }

    /**
     * Runs the box's click handler, onSearchBoxClick, from outside this class.
     */
    public void performSearchClick() {
        binding.searchInput.performClick();
    }

    /**
     * Stores the word first so the cursor position below uses the new text's length; setText also
     * runs the TextWatcher.
     */
    public void setSearchText(String searchText) {
        mgrConfig.m_szSearchWord = searchText;
        binding.searchInput.setText(searchText);
        binding.searchInput.setSelection(mgrConfig.m_szSearchWord.length());
    }
}
