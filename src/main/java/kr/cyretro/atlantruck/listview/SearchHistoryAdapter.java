/*
 * Backs a ListView of HistoryItem rows on search screens. For each row it picks the icon, text
 * margin and bottom line from the item's type, and colours the current search keyword inside the
 * name. Rows that contain a SwipeLayout can be swiped open to show delete controls; the adapter
 * tracks open rows so only one stays open. Deleting a row removes it from an in-memory history
 * list and from a SQLite table. The store, table and keyword source are chosen on every call by
 * whether AppNavigator's current state id is 194 (TradeSearchHistoryManager and
 * TradeSearchHistory) or not (FavoriteManager, SearchHistory and SearchHistoryInfo).
 */
package kr.cyretro.atlantruck.listview;

import navigation.AppNavigator;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.swipe.SwipeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.ViewReleaser;
import kr.cyretro.atlantruck.chapter.UniSearchChapter;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.TradeSearchChapter;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.TradeSearchHistoryManager;
import kr.cyretro.atlantruck.manager.SearchHistory;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.struct.HistoryItem;

/**
 * getCount and getItem read the list passed to the constructor, while the delete paths remove
 * entries from the manager lists, so after a delete the row count follows whatever that passed
 * list holds.
 */
public class SearchHistoryAdapter extends BaseAdapter {

    // members
    protected Context context = AtlanSmart.appContext;
    /**
     * Swipe rows that are open now: onOpen adds to this list, and onClose and closeOtherLayouts
     * remove from it.
     */
    public ArrayList<SwipeLayout> openLayouts = new ArrayList<>();
    private final ArrayList<HistoryItem> items;
    private final int layoutResId;
    private final LayoutInflater inflater;
    private final Resources resources;
    private final ListView listView;
    /**
     * Index of the row just before the first HISTORY_NONE item. It is computed once at
     * construction, so later changes to the list do not move it. It is -1 for the unisearch
     * history layout, when no HISTORY_NONE item exists, or when that item is first (0 - 1).
     */
    private final int dividerPosition;
    /**
     * Weak references let releaseViews reach row children without keeping rows alive. Four entries
     * are appended for every inflated row, and none are ever removed.
     */
    private final List<WeakReference<View>> viewRefs = new ArrayList<>();
    /**
     * A writable handle taken once here serves every DELETE this adapter runs.
     */
    private final SQLiteDatabase database;
    /**
     * Called after each single-row delete without a null check, so it must be set before the first
     * delete click.
     */
    private ChangeListener listener;

    public void setChangeListener(ChangeListener listener) {
        this.listener = listener;
    }

    public interface ChangeListener {
        void onHistoryChanged();
    }

    // constructor
    public SearchHistoryAdapter(int layoutResId, ArrayList<HistoryItem> items, ListView listView) {
        this.layoutResId = layoutResId;
        this.items = items;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        this.listView = listView;
        // This call must stay after the field assignments, because findDividerPosition reads
        // layoutResId and items through getCount and getItem.
        this.database = ScenarioDatabase.getInstance().getWritableDatabase();
        this.dividerPosition = findDividerPosition();
    }

    /**
     * One listener instance is shared by every swipe row; only the open, close and start-open
     * callbacks do any work.
     */
    SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

        }

        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

        }

        @Override
        public void onOpen(SwipeLayout layout) {
            // The contains check keeps each layout in the list at most once.
            if (!openLayouts.contains(layout)) {
                openLayouts.add(layout);
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openLayouts.remove(layout);
            // Every row close, whatever its cause, refreshes this shared timestamp.
            UniSearchChapter.lastClickTime = System.currentTimeMillis();
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Closing the other rows when this one starts to open, rather than when it finishes,
            // keeps at most one row open.
            closeOtherLayouts(layout);
        }
    };

    /**
     * Clears the in-memory list and the table of the active store. The non-194 branch also empties
     * FavoriteManager.managerItems. A failed DELETE is only printed, so memory is cleared even
     * when the table is not. Unlike the single-row deletes, this method does not call the
     * listener.
     */
    public void clearHistory() {
        if (AppNavigator.getInstance().getCurrentStateId() == 194) {
            TradeSearchHistoryManager.Companion.getInstance().getHistoryList().clear();
            try {
                database.execSQL("DELETE FROM TradeSearchHistory");
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        } else {
            FavoriteManager.getInstance().managerItems.clear();
            SearchHistory.getInstance().history.clear();
            try {
                database.execSQL("DELETE FROM SearchHistoryInfo");
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * ref.get() returns null for views already collected, and that null is passed on to
     * ViewReleaser as is.
     */
    public void releaseViews() {
        for (WeakReference<View> ref : viewRefs) {
            ViewReleaser.clearView(ref.get());
        }
    }

    public void closeOtherLayouts(SwipeLayout currentLayout) {
        // Walking backwards means remove(i) never shifts an index not yet visited. The current
        // layout is skipped and stays in the list.
        for (int i = openLayouts.size() - 1; i >= 0; i--) {
            if (openLayouts.get(i) != currentLayout) {
                SwipeLayout layout = openLayouts.remove(i);
                layout.close();
            }
        }
    }

    /**
     * Example: with types [REGISTRATION, RECENTSEARCH, NONE], the loop stops at i = 2 and returns
     * 1, so row 1 draws the thick divider.
     */
    public int findDividerPosition() {
        if (layoutResId == R.layout.listview_item_chapterunisearch_history) {
            return -1;
        }

        for (int i = 0; i < this.getCount(); i++) {
            HistoryItem listItem = (HistoryItem) getItem(i);
            if (listItem.type == HistoryItem.HistoryType.HISTORY_NONE) {
                return i - 1;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * An out-of-range position makes this return null; getView then fails on item.name.
     */
    @Override
    public Object getItem(int position) {
        try {
            return items.get(position);
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View resultView = convertView;
        HistoryItem item = (HistoryItem) getItem(position);

        final IconRowHolder holder;
        // A new row gets a holder stored as its tag, so later binds skip the findViewById lookups.
        if (convertView == null) {
            // 새로운 뷰를 만드는 경우
            holder = new IconRowHolder();
            resultView = inflater.inflate(layoutResId, null);
            holder.typeText = resultView.findViewById(R.id.chapterunisearch_recloc_name);
            holder.typeIcon = resultView.findViewById(R.id.chapterunisearch_recloc_icon1);
            holder.flagIcon = resultView.findViewById(R.id.chapterunisearch_icon2);
            holder.badgeIcon = resultView.findViewById(R.id.line);

            viewRefs.add(new WeakReference<>(holder.typeText));
            viewRefs.add(new WeakReference<>(holder.typeIcon));
            viewRefs.add(new WeakReference<>(holder.flagIcon));
            viewRefs.add(new WeakReference<>(holder.badgeIcon));
            resultView.setTag(holder);
        } else {
            SwipeLayout swipeLayout = convertView.findViewById(R.id.swipelayout);
            // an open swipe row is not reused; a fresh row is inflated instead
            if (swipeLayout != null && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                // Builds a new row and holder so the recycled row is not shown already open for
                // another item. Its four child views are registered in viewRefs again.
                holder = new IconRowHolder();
                resultView = inflater.inflate(layoutResId, null);
                holder.typeText = resultView.findViewById(R.id.chapterunisearch_recloc_name);
                holder.typeIcon = resultView.findViewById(R.id.chapterunisearch_recloc_icon1);
                holder.flagIcon = resultView.findViewById(R.id.chapterunisearch_icon2);
                holder.badgeIcon = resultView.findViewById(R.id.line);

                viewRefs.add(new WeakReference<>(holder.typeText));
                viewRefs.add(new WeakReference<>(holder.typeIcon));
                viewRefs.add(new WeakReference<>(holder.flagIcon));
                viewRefs.add(new WeakReference<>(holder.badgeIcon));
                resultView.setTag(holder);
            } else {
                // A closed recycled row reuses the holder saved in its tag.
                holder = (IconRowHolder) convertView.getTag();
            }
        }

        // Text Setting
        holder.typeText.setText(item.name);

        // The three icon types differ only in icon image and alpha; they share the same text
        // margin and divider rule.
        switch (item.type) {
            case HISTORY_REGISTRATION:
                // Icon Setting
                holder.typeIcon.setImageResource(R.drawable.list_icon_favorite);
                holder.typeIcon.setAlpha(1f);
                holder.typeIcon.setVisibility(View.VISIBLE);

                // Icon Text 간격 및 기타 설정
                ((LinearLayout.LayoutParams) holder.typeText.getLayoutParams()).setMargins(resources.getDimensionPixelSize(R.dimen.dp11), 0, 0, 0); // 좌

                // The divider row gets a 7.5dp line with no indent. Its drawable is fixed when
                // fixedLineStyle is set; otherwise it depends on whether the engine status equals
                // 1. Every other row gets a thin 0.5dp line indented 54dp.
                if (dividerPosition >= 0 && position == dividerPosition) {
                    if (AppState.getInstance().fixedLineStyle) {
                        holder.badgeIcon.setBackgroundResource(R.drawable.middle_line);
                    } else {
                        int stateStat = ServerConfig.getEngineStatus();
                        holder.badgeIcon.setBackgroundResource(stateStat == 1 ? R.drawable.middle_line : R.drawable.n_middle_line);
                    }
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).height = resources.getDimensionPixelSize(R.dimen.dp7_5);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
                } else {
                    holder.badgeIcon.setBackgroundResource(R.color.unisearch_listview_item_line);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).height = resources.getDimensionPixelSize(R.dimen.dp0_5);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).setMargins(resources.getDimensionPixelSize(R.dimen.dp54), 0, 0, 0);
                }
                break;

            case HISTORY_RECENTSEARCH:
                // Icon Setting
                holder.typeIcon.setImageResource(R.drawable.list_icon_serach);
                // The search icon is fully opaque in the recommend layout and dimmed to 0.4 in all
                // other layouts.
                if (layoutResId == R.layout.listview_item_chapterunisearch_recommend) {
                    holder.typeIcon.setAlpha(1f);
                } else {
                    holder.typeIcon.setAlpha(0.4f);
                }
                holder.typeIcon.setVisibility(View.VISIBLE);

                // Icon Text 간격 및 기타 설정
                ((LinearLayout.LayoutParams) holder.typeText.getLayoutParams()).setMargins(resources.getDimensionPixelSize(R.dimen.dp11), 0, 0, 0); // 좌

                if (dividerPosition >= 0 && position == dividerPosition) {
                    if (AppState.getInstance().fixedLineStyle) {
                        holder.badgeIcon.setBackgroundResource(R.drawable.middle_line);
                    } else {
                        int stateStat = ServerConfig.getEngineStatus();
                        holder.badgeIcon.setBackgroundResource(stateStat == 1 ? R.drawable.middle_line : R.drawable.n_middle_line);
                    }
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).height = resources.getDimensionPixelSize(R.dimen.dp7_5);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
                } else {
                    holder.badgeIcon.setBackgroundResource(R.color.unisearch_listview_item_line);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).height = resources.getDimensionPixelSize(R.dimen.dp0_5);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).setMargins(resources.getDimensionPixelSize(R.dimen.dp54), 0, 0, 0);
                }
                break;

            case HISTORY_RECENTDESTINATION:
                // Icon Setting
                holder.typeIcon.setImageResource(R.drawable.list_icon_place);
                holder.typeIcon.setAlpha(1f);
                holder.typeIcon.setVisibility(View.VISIBLE);

                // Icon Text 간격 및 기타 설정
                ((LinearLayout.LayoutParams) holder.typeText.getLayoutParams()).setMargins(resources.getDimensionPixelSize(R.dimen.dp11), 0, 0, 0); // 좌

                if (dividerPosition >= 0 && position == dividerPosition) {
                    if (AppState.getInstance().fixedLineStyle) {
                        holder.badgeIcon.setBackgroundResource(R.drawable.middle_line);
                    } else {
                        int stateStat = ServerConfig.getEngineStatus();
                        holder.badgeIcon.setBackgroundResource(stateStat == 1 ? R.drawable.middle_line : R.drawable.n_middle_line);
                    }
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).height = resources.getDimensionPixelSize(R.dimen.dp7_5);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
                } else {
                    holder.badgeIcon.setBackgroundResource(R.color.unisearch_listview_item_line);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).height = resources.getDimensionPixelSize(R.dimen.dp0_5);
                    ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).setMargins(resources.getDimensionPixelSize(R.dimen.dp54), 0, 0, 0);
                }
                break;

            // Any other type, HISTORY_NONE included, hides the icon and widens the text margin to
            // 23.5dp. It gets a thin full-width line and never the divider style.
            default:
                holder.typeIcon.setVisibility(View.GONE);

                // Icon Text 간격 및 기타 설정
                ((LinearLayout.LayoutParams) holder.typeText.getLayoutParams()).setMargins(resources.getDimensionPixelSize(R.dimen.dp23_5), 0, 0, 0); // 좌
                holder.badgeIcon.setBackgroundResource(R.color.unisearch_listview_item_line);
                ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).height = resources.getDimensionPixelSize(R.dimen.dp0_5);
                ((RelativeLayout.LayoutParams) holder.badgeIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
                break;
        }

        // Highlight the keyword when its letters appear in order in the name
        String keyword;

        // The keyword source follows the same state-194 rule as the history store.
        if (AppNavigator.getInstance().getCurrentStateId() == 194) {
            keyword = TradeSearchHistoryManager.Companion.getInstance().getKeyword();
        } else {
            keyword = UniSearchChapter.searchText;
        }

        // With a null or empty keyword, the plain name set above stays as it is.
        if (keyword != null && !keyword.equals("")) {

            try {

                // Whitespace is stripped from the keyword, so "ab c" is matched as "abc".
                keyword = keyword.replaceAll("\\p{Space}", "");
                char[] searchWordCharArray = keyword.toCharArray();
                char[] titleCharArray = item.name.toCharArray();

                int[] searchWordCharsIndex = new int[searchWordCharArray.length];

                int n = 0;

                // Set all match array default value -1
                for (int i = 0; i < searchWordCharArray.length; i++) {
                    searchWordCharsIndex[i] = -1;
                }

                // Greedy in-order scan: for each keyword char, n moves forward to the next
                // case-insensitive equal char in the name. Because n never moves back, the chars
                // must appear in order. Example: keyword "bd" in name "abcd" gives b at n=1 and d
                // at n=3.
                for (int i = 0; i < searchWordCharArray.length; i++) {
                    while (n < titleCharArray.length
                            && Character.toLowerCase(searchWordCharArray[i]) != Character.toLowerCase(titleCharArray[n])) {
                        n++;
                    }
                    if (n < titleCharArray.length) {
                        // Indexes are stored 1-based, so -1 alone marks a char that was not found.
                        // In the example above they become 2 and 4.
                        searchWordCharsIndex[i] = n + 1;
                        n++;
                    }
                }

                // The highlight is considered only when every keyword char was found.
                boolean isLetterMatch = true;
                for (int i = 0; i < searchWordCharArray.length; i++) {
                    if (searchWordCharsIndex[i] == -1) {
                        isLetterMatch = false;
                        break;
                    }
                }

                if (isLetterMatch && searchWordCharArray.length != 0) {

                    // The stretch from the first to the last matched char, with spaces removed,
                    // must equal the keyword. For "bd" in "abcd" the stretch is "bcd", so no
                    // highlight. For "abc" in "xab cy" the stretch is "ab c" and becomes "abc", so
                    // that span is coloured.
                    if (Objects.equals(keyword.toLowerCase(),
                                     item.name.substring(searchWordCharsIndex[0] - 1, searchWordCharsIndex[searchWordCharArray.length - 1])
                                                                                            .replaceAll("\\p{Space}", "")
                                                                                            .toLowerCase())) {

                        // The match starts at the first occurrence of the keyword's first char, so
                        // indexOf inside highlightMatch finds this same span.
                        highlightMatch(holder.typeText,
                                item.name,
                                item.name.substring(searchWordCharsIndex[0] - 1, searchWordCharsIndex[searchWordCharArray.length - 1]),
                                ContextCompat.getColor(context, R.color.default_color1));
                    } else {
                        holder.typeText.setText(item.name);
                    }
                } else {
                    holder.typeText.setText(item.name);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
		}

        // Layouts without a swipe container get no delete controls; there, the second icon copies
        // the row's name into the search field.
        SwipeLayout sloutMenu = resultView.findViewById(R.id.swipelayout);

        if (sloutMenu != null) {

            // When deletion is locked, the delete icon is hidden and swiping is disabled. The
            // method returns before any click listener is attached.
            if (AppState.getInstance().deleteLocked) {
	            holder.flagIcon.setVisibility(View.GONE);
	            // 삭제 좌측으로 밀기 금지
	            sloutMenu.setSwipeEnabled(false);
	            return resultView;
            }

            sloutMenu.setClickToClose(true);
            // Removing the listener before adding it keeps a recycled row from holding the same
            // listener twice.
            sloutMenu.removeSwipeListener(swipeListener);
            sloutMenu.addSwipeListener(swipeListener);

            // x 버튼 리스너
            resultView.findViewById(R.id.bottom_wrapper).setOnClickListener(v -> deleteHistoryItem(sloutMenu, item, position, v));

            // Like the wrapper click above, this passes the position captured at bind time, which
            // the non-194 branch uses as an index into managerItems.
            resultView.findViewById(R.id.chapterunisearch_icon2).setOnClickListener(v -> deleteHistoryEntry(sloutMenu, item, position, v));
        } else {
            // The row's shown text is sent to the current chapter's search field.
            resultView.findViewById(R.id.chapterunisearch_icon2).setOnClickListener(v -> useHistoryKeyword(holder, v));
        }
        return resultView;
    }

    /**
     * Closes the row with animation, then removes the entry from the active store. The list index
     * comes from the store's own lookup. The DELETE is parameterised on m_Name, so it drops every
     * table row with that name. In the non-194 branch, managerItems.remove(position) runs before
     * the lookup, whether or not the entry is found.
     */
    private void deleteHistoryItem(SwipeLayout slayout, HistoryItem item, int position, View view) {
        slayout.close(true);

        if (AppNavigator.getInstance().getCurrentStateId() == 194) {
            int index = TradeSearchHistoryManager.Companion.getInstance().indexOfItem(item);
            if (index > -1) {
                TradeSearchHistoryManager.Companion.getInstance().getHistoryList().remove(index);
                try {
                    database.execSQL("DELETE FROM TradeSearchHistory WHERE m_Name = ?", new Object[]{item.name});
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            FavoriteManager.getInstance().managerItems.remove(position);
            int index = SearchHistory.getInstance().indexOf(item);
            if (index > -1) {
                SearchHistory.getInstance().history.remove(index);
                try {
                    database.execSQL("DELETE FROM SearchHistoryInfo WHERE m_Name = ?", new Object[]{item.name});
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }

        // The view stored as the ListView's tag is hidden once the adapter's list is empty.
        if (items.size() == 0 && listView.getTag() instanceof View) {
            ((View) listView.getTag()).setVisibility(View.GONE);
        }

        notifyDataSetChanged();
        listener.onHistoryChanged();
    }

    /**
     * Runs the same steps as deleteHistoryItem. It is wired to the second icon on swipe rows, and
     * deleteHistoryItem to the bottom wrapper.
     */
    private void deleteHistoryEntry(SwipeLayout slayout, HistoryItem item, int position, View view) {
        slayout.close(true);

        if (AppNavigator.getInstance().getCurrentStateId() == 194) {
            int index = TradeSearchHistoryManager.Companion.getInstance().indexOfItem(item);
            if (index > -1) {
                TradeSearchHistoryManager.Companion.getInstance().getHistoryList().remove(index);
                try {
                    database.execSQL("DELETE FROM TradeSearchHistory WHERE m_Name = ?", new Object[]{item.name});
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            FavoriteManager.getInstance().managerItems.remove(position);
            int index = SearchHistory.getInstance().indexOf(item);
            if (index > -1) {
                SearchHistory.getInstance().history.remove(index);
                try {
                    database.execSQL("DELETE FROM SearchHistoryInfo WHERE m_Name = ?", new Object[]{item.name});
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }

        if (items.size() == 0 && listView.getTag() instanceof View) {
            ((View) listView.getTag()).setVisibility(View.GONE);
        }

        notifyDataSetChanged();
        listener.onHistoryChanged();
    }

    /**
     * Casts the current chapter to the type matching the state id, so a different chapter type
     * there makes the cast throw ClassCastException.
     */
    private void useHistoryKeyword(IconRowHolder holder, View view) {
        if (AppNavigator.getInstance().getCurrentStateId() == 194) {
            TradeSearchChapter tradeSearchChapter = (TradeSearchChapter) AppNavigator.getInstance().getCurrentChapter();
            tradeSearchChapter.setSearchWord(holder.typeText.getText().toString());
        } else {
            UniSearchChapter uniSearchChapter = (UniSearchChapter) AppNavigator.getInstance().getCurrentChapter();
            uniSearchChapter.setSearchText(holder.typeText.getText().toString());
        }
        notifyDataSetChanged();
    }

    /**
     * Setting the text with BufferType.SPANNABLE lets getText be cast to Spannable. If subtext is
     * absent, indexOf returns -1 and setSpan throws; the exception is caught and the text stays
     * uncoloured.
     */
    public static void highlightMatch(TextView tv, String fulltext, String subtext, int color) {
        try {
            tv.setText(fulltext, TextView.BufferType.SPANNABLE);
            Spannable str = (Spannable) tv.getText();

            int i = fulltext.indexOf(subtext);

            str.setSpan(new ForegroundColorSpan(color), i, (i + subtext.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
