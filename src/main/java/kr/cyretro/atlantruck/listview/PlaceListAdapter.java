/*
 * Backs a list of saved or recent places. It keeps its own entries in items, binds each to a
 * reused row holding a checkbox, a menu button, a name and an address, and records checkbox
 * toggles as dbKey values in AppState's checkedFavoriteIds (select mode) or checkedRecentIds
 * (otherwise). The refill methods rebuild items from FavoriteManager's favorites or recentDests,
 * sorting by AppState.bookmarkOrder or filtering by filterType and category, then update a count
 * in AppState and call notifyDataSetChanged. Tapping the menu button stores the row index in
 * selectedPosition and opens a dialog whose buttons, through popupClickListener, rename the place,
 * request a route or register it as home or office. The dialogs read selectedPosition later, so a
 * row click must set it before they open.
 */
package kr.cyretro.atlantruck.listview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.ViewReleaser;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.RecentVisitManager;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.ExternalAppLauncher;

public class PlaceListAdapter extends BaseAdapter {
    private final int typeNone = 0;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    /**
     * The adapter's own list, filled from copy() of each source entry by the constructor and the
     * refill methods. sortItems and applySortAndFilter also write entries back into favorites.
     */
    ArrayList<SearchPoi> items = new ArrayList<>();
    /**
     * These dialog fields are replaced each time their popup opens. popupClickListener dismisses
     * favoriteDialog and editNameDialog through them, so they must refer to the most recently
     * shown instances.
     */
    Dialog menuDialog;
    Dialog deleteDialog;
    Dialog regHomeDialog;
    Dialog regOfficeDialog;
    Dialog editNameDialog;
    Dialog favoriteDialog;
    AppState state;
    MgrConfig config;
    Context context;
    int layoutId;
    /**
     * Index into items of the row last clicked, set by rowClickListener. The popups and
     * popupClickListener read it when they act, so it must be set before showLongClickPopup runs.
     */
    int selectedPosition;
    /**
     * Scratch flag used by getView while binding one row; it is reset at the start of each row's
     * check.
     */
    boolean isChecked;
    /**
     * Chooses which AppState id list the checkboxes toggle and read, whether the menu button is
     * shown, and the position offset in rowClickListener. It also decides which AppState count
     * clearItems resets.
     */
    boolean selectMode;
    boolean extraFlag;
    int extraCount;
    /**
     * Taken from the parent on each getView call. rowClickListener needs it to map a clicked child
     * view back to a list position.
     */
    AbsListView listView;
    /**
     * Weak references to row child views, gathered as rows are inflated and released through
     * recycleViews. Because they are weak, the adapter does not keep discarded rows alive.
     */
    List<WeakReference<View>> viewRefs = new ArrayList<>();

    /**
     * Starts with copies of poiInfo in the given order; no sorting or filtering happens until a
     * refill method is called. A null poiInfo throws at size().
     */
    public PlaceListAdapter(Context context, int layoutId, ArrayList<SearchPoi> poiInfo, boolean selectMode) {
        this.context = context;
        state = AppState.getInstance();
        config = MgrConfig.getInstance();
        this.layoutId = layoutId;
        this.selectMode = selectMode;

        for (int i = 0; i < poiInfo.size(); i++) {
            items.add(poiInfo.get(i).copy());
        }
    }

    /**
     * Shared by each row's checkbox and menu button. The clicked view's list position is turned
     * into an items index before the handler dispatches on the view id.
     */
    View.OnClickListener rowClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // In select mode the list position is taken as one past the items index: a click at
            // list position 3 reads items.get(2). Otherwise the two numbers match.
            if (selectMode == true) selectedPosition = listView.getPositionForView(v) - 1;
            else selectedPosition = listView.getPositionForView(v);

            int id = v.getId();
            // A checkbox tap toggles the row's dbKey. The first equal id is removed if found,
            // otherwise the key is appended, so repeated taps flip it in and out and this path
            // adds no duplicate.
            if (id == R.id.edit_goal_delete_check) {
                if (selectMode) {
                    boolean isExist = false;
                    for (int i = 0; i < state.checkedFavoriteIds.size(); i++) {
                        if (state.checkedFavoriteIds.get(i).intValue() == items.get(selectedPosition).dbKey) {
                            state.checkedFavoriteIds.remove(i);
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist == false) state.checkedFavoriteIds.add(items.get(selectedPosition).dbKey);
                } else {
                    // Same toggle as above, but against the recent selection list used outside
                    // select mode.
                    boolean isExist = false;
                    for (int i = 0; i < state.checkedRecentIds.size(); i++) {
                        if (state.checkedRecentIds.get(i).intValue() == items.get(selectedPosition).dbKey) {
                            state.checkedRecentIds.remove(i);
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist == false)
                        state.checkedRecentIds.add(items.get(selectedPosition).dbKey);
                }
            } else if (id == R.id.favorite_menu_btn) {
                // Goes through the static helper to open the action dialog for the row now held in
                // selectedPosition.
                openFavoritePopup(PlaceListAdapter.this);
            }
        }
    };
    /**
     * Handles buttons inside the popups. Ids with no case reach default and do nothing.
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tv_favorite_reg_close:
                    favoriteDialog.dismiss();
                    break;
                case R.id.chapter_resulttotal_basicinfo_edit_name: {
                    // The rename dialog is built on the application context and stacks over
                    // favoriteDialog, which stays open until a rename succeeds.
                    editNameDialog = new Dialog(AtlanSmart.appContext);
                    editNameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    LayoutInflater layoutInflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.edit_name_popup, null);

                    TextView edit_name_title = (TextView) popupView.findViewById(R.id.edit_name_title);
                    final EditText edit_name_edittxt = (EditText) popupView.findViewById(R.id.edit_name_edittxt);
                    ImageView edit_name_del_btn = (ImageView) popupView.findViewById(R.id.edit_name_del_btn);
                    TextView edit_name_cancel_txt = (TextView) popupView.findViewById(R.id.edit_name_cancel_txt);
                    TextView edit_name_confirm_txt = (TextView) popupView.findViewById(R.id.edit_name_confirm_txt);

                    // Prefills the field with the current name of the row chosen when the menu
                    // opened.
                    edit_name_edittxt.setText(items.get(selectedPosition).poiName);
                    edit_name_edittxt.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The dialog window asks for the keyboard when it takes focus. The cancel
                    // and confirm paths still call hideSoftInputFromWindow before they dismiss.
                    editNameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    edit_name_del_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the field only; nothing is saved until confirm is tapped.
                            edit_name_edittxt.setText("");
                        }
                    });
                    edit_name_cancel_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imm.hideSoftInputFromWindow(edit_name_edittxt.getWindowToken(), 0);
                            editNameDialog.dismiss();
                        }
                    });
                    edit_name_confirm_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When isState(2) reports true, the rename is not sent. An information
                            // popup shows and only the edit dialog closes, leaving favoriteDialog
                            // open.
                            if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                                imm.hideSoftInputFromWindow(edit_name_edittxt.getWindowToken(), 0);
                                editNameDialog.dismiss();
                            } else {
                                // Accepts a name only if it has at least one non-whitespace
                                // character, because the regex matches empty or all-whitespace
                                // text. For example, "   " shows the enter-name toast and keeps
                                // both dialogs open, while " A " passes and goes through
                                // formatName.
                                if (edit_name_edittxt.getText().length() != 0 && !Pattern.matches("\\s*", edit_name_edittxt.getText().toString())) {
                                    // The rename is keyed by the entry's dbKey, with 0 and true as
                                    // the other arguments. The entry in items is not changed here.
                                    FavoriteManager.getInstance().renameFavorite(items.get(selectedPosition).dbKey, 0, AppState.getInstance().formatName(edit_name_edittxt.getText().toString()), true);
                                    imm.hideSoftInputFromWindow(edit_name_edittxt.getWindowToken(), 0);
                                    // On success both dialogs close, the menu first, then the edit
                                    // dialog.
                                    favoriteDialog.dismiss();
                                    editNameDialog.dismiss();
                                } else {
                                    Toast.makeText(AtlanSmart.appContext, R.string.enter_name, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    editNameDialog.setContentView(popupView);
                    editNameDialog.setCancelable(true);
                    editNameDialog.setCanceledOnTouchOutside(true);
                    // A transparent window background, so only the inflated layout's own shape is
                    // drawn.
                    editNameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    editNameDialog.show();
                    break;
                }
                // Requests a route to the selected entry and closes the menu. When isState(2)
                // reports true, the info popup shows instead and the menu stays open.
                case R.id.chapter_resulttotal_basicinfo_edit_garage:
                    if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                    } else {
                        FavoriteManager.getInstance().requestRoute(items.get(selectedPosition));
                        favoriteDialog.dismiss();
                    }
                    break;
                // Registers the entry with kind 1, then clears checkedFavoriteIds so no favorite
                // checkbox stays ticked after the change.
                case R.id.chapter_resulttotal_basicinfo_edit_home:
                    if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                    } else {
                        FavoriteManager.getInstance().registerPlace(1, items.get(selectedPosition));
                        state.checkedFavoriteIds.clear();
                        favoriteDialog.dismiss();
                    }
                    break;
                // Same as the case above, but registers with kind 2.
                case R.id.chapter_resulttotal_basicinfo_edit_office:
                    if (SingleSignOnManager.Companion.getInstance().isState(2)) {
                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg);
                    } else {
                        FavoriteManager.getInstance().registerPlace(2, items.get(selectedPosition));
                        state.checkedFavoriteIds.clear();
                        favoriteDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets a fixed row height from AppState.largeLayout: dp70 when true and dp62_5 otherwise. The
     * position argument does not affect it, and the cast throws if the root's params are not
     * RelativeLayout.LayoutParams.
     */
    private void setRowHeight(RelativeLayout relativeLayout, int position) {
        if(state.largeLayout) ((RelativeLayout.LayoutParams) relativeLayout.getLayoutParams()).height = context.getResources().getDimensionPixelSize(R.dimen.dp70);
        else ((RelativeLayout.LayoutParams) relativeLayout.getLayoutParams()).height = context.getResources().getDimensionPixelSize(R.dimen.dp62_5);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses convertView through the CheckItemHolder tag, then rebinds every field on each call.
     * This is needed because a recycled row still carries the checkbox state, visibility and text
     * of the entry it last showed.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchPoi info = new SearchPoi();

        // Stored so rowClickListener can map clicks back to positions. The cast throws if parent
        // is not an AbsListView.
        listView = (AbsListView) parent;
        CheckItemHolder itemHolder;
        if (convertView == null) {
            itemHolder = new CheckItemHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            itemHolder.root = (RelativeLayout) convertView.findViewById(R.id.edit_info_root_layout);
            itemHolder.checkBox = (CheckBox) convertView.findViewById(R.id.edit_goal_delete_check);
            itemHolder.secondIcon = (ImageView) convertView.findViewById(R.id.favorite_menu_btn);
            itemHolder.titleText = (TextView) convertView.findViewById(R.id.edit_goal_name);
            itemHolder.subText = (TextView) convertView.findViewById(R.id.edit_goal_address);
            itemHolder.divider = convertView.findViewById(R.id.bottom_divider);
            // References are added only when a row is first inflated, so the list grows with the
            // number of distinct row views, not with each bind.
            viewRefs.add(new WeakReference<View>(itemHolder.root));
            viewRefs.add(new WeakReference<View>(itemHolder.checkBox));
            viewRefs.add(new WeakReference<View>(itemHolder.secondIcon));
            viewRefs.add(new WeakReference<View>(itemHolder.icon));
            viewRefs.add(new WeakReference<View>(itemHolder.titleText));
            viewRefs.add(new WeakReference<View>(itemHolder.subText));
            viewRefs.add(new WeakReference<View>(itemHolder.divider));
            // Listeners are attached once per inflated row. The clicked position is resolved at
            // click time, so recycled rows need no rebinding.
            itemHolder.checkBox.setOnClickListener(rowClickListener);
            itemHolder.secondIcon.setOnClickListener(rowClickListener);
            convertView.setTag(itemHolder);

        } else {
            itemHolder = (CheckItemHolder) convertView.getTag();
        }

        setRowHeight(itemHolder.root, position);

        // Both branches bind the name and text color the same way. They differ only in the menu
        // button, which is shown in select mode and gone otherwise.
        if (selectMode) {
            info = items.get(position);
            itemHolder.root.setVisibility(View.VISIBLE);
            itemHolder.checkBox.setVisibility(View.VISIBLE);
            itemHolder.secondIcon.setVisibility(View.VISIBLE);
            itemHolder.titleText.setTextColor(context.getResources().getColor(R.color.Color_font1));
            itemHolder.titleText.setText(info.poiName);
        } else {
            info = items.get(position);
            itemHolder.secondIcon.setVisibility(View.GONE);
            itemHolder.root.setVisibility(View.VISIBLE);
            itemHolder.checkBox.setVisibility(View.VISIBLE);
            itemHolder.titleText.setTextColor(context.getResources().getColor(R.color.Color_font1));
            itemHolder.titleText.setText(info.poiName);
        }

        // Checkbox state is recomputed from AppState rather than kept on the view. The row is
        // ticked if its dbKey appears in the mode's id list and explicitly unticked otherwise,
        // which clears a stale tick left by recycling.
        isChecked = false;
        if (selectMode) {
            for (int i = 0; i < state.checkedFavoriteIds.size(); i++) {
                if (state.checkedFavoriteIds.get(i).intValue() == items.get(position).dbKey) {
                    itemHolder.checkBox.setChecked(true);
                    isChecked = true;
                    break;
                }
            }
        } else {
            for (int i = 0; i < state.checkedRecentIds.size(); i++) {
                if (state.checkedRecentIds.get(i).intValue() == items.get(position).dbKey) {
                    itemHolder.checkBox.setChecked(true);
                    isChecked = true;
                    break;
                }
            }
        }
        if (isChecked == false) {
            itemHolder.checkBox.setChecked(false);
        }

        // The address line is shown when getDisplayName returns non-empty text, after passing
        // through abbreviationAddress and extractTextBeforeParen. It is hidden when all three
        // address fields are empty.
        itemHolder.subText.setVisibility(View.VISIBLE);
        String addName = getDisplayName(info);
        if (!addName.equals("")) {
            itemHolder.subText.setVisibility(View.VISIBLE);
            itemHolder.subText.setText(ExternalAppLauncher.Companion.getInstance().extractTextBeforeParen(config.abbreviationAddress(addName)));
        } else {
            itemHolder.subText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Passes each referent to ViewReleaser.clearView. get() returns null once a view has been
     * collected, and that null is passed on as is; viewRefs itself is not emptied.
     */
    public void recycleViews() {
        for (WeakReference<View> viewWeakReference : viewRefs) {
            ViewReleaser.clearView(viewWeakReference.get());
        }
    }

    public void sortItems() {
        // bookmarkOrder 0 to 3 selects a comparator. Any other value leaves favorites in its current
        // order. Type 2 here sorts on the distance already stored in each entry.
        if (state.bookmarkOrder == 0) {
            Collections.sort(FavoriteManager.getInstance().favorites, FavoriteManager.BY_TIME_DESC);
        } else if (state.bookmarkOrder == 1) {
            Collections.sort(FavoriteManager.getInstance().favorites, FavoriteManager.BY_NAME);
        } else if (state.bookmarkOrder == 2) {
            Collections.sort(FavoriteManager.getInstance().favorites, FavoriteManager.BY_DISTANCE);
        } else if (state.bookmarkOrder == 3) {
            Collections.sort(FavoriteManager.getInstance().favorites, FavoriteManager.BY_VISIT_COUNT);
        }

        // items is rebuilt from favorites after the sort. For orders other than 3 it mirrors
        // favorites one to one.
        items.clear();
        if (state.bookmarkOrder != 3)
        {
            for (int i = 0; i < FavoriteManager.getInstance().favorites.size(); i++) {
                items.add(FavoriteManager.getInstance().favorites.get(i).copy());
            }
        }
        else{
            // pinned entries first, the rest by distance
            ArrayList<SearchPoi> distSort = new ArrayList<>();
            // Entries with a non-zero visitCount keep their BY_VISIT_COUNT order at the front.
            // Zero-count entries are moved to distSort.
            for (int i = 0; i < FavoriteManager.getInstance().favorites.size(); i++) {
                if(FavoriteManager.getInstance().favorites.get(i).visitCount != 0) {
                    items.add(FavoriteManager.getInstance().favorites.get(i).copy());
                }
                else
                    distSort.add(FavoriteManager.getInstance().favorites.get(i).copy());
            }

            for(int i=0; i < distSort.size(); i++)
            {
                // Distance from the current GPS fix: each coordinate difference is scaled by
                // 524288, and the Euclidean length is truncated to int. For example, a latitude
                // differing by 0.001 with equal longitude gives 524.288, stored as 524.
                distSort.get(i).distance = (int) Math.sqrt((Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.latitude * 524288.0 - distSort.get(i).poiY * 524288.0),2) + Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.longitude * 524288.0 - distSort.get(i).poiX * 524288.0),2)));
            }
            // Sorted only after every distance in distSort has been filled in.
            Collections.sort(distSort, FavoriteManager.BY_DISTANCE);
            for(int i=0; i < distSort.size(); i++)
            {
                items.add(distSort.get(i).copy());
            }

            // store the combined order back into the favorites list
            FavoriteManager.getInstance().favorites.clear();
            // favorites is rewritten in the merged order, so later reads through the manager see
            // pinned entries first, then the nearest.
            for (int i = 0; i < items.size(); i++) {
                FavoriteManager.getInstance().favorites.add(items.get(i).copy());
            }
        }

        // Refreshes AppState.selectedCount from the rebuilt items before the list redraws.
        AppState.selectedCount = AppState.getInstance().countMatching(items);
        notifyDataSetChanged();
    }

    /**
     * Uses the same ordering as sortItems, except that order 2 first recomputes each favorite's
     * distance from the current GPS fix. Afterwards items is rebuilt a second time, applying the
     * showAll filter.
     */
    public void applySortAndFilter(boolean showAll) {
        if (state.bookmarkOrder == 0) {
            Collections.sort(FavoriteManager.getInstance().favorites, FavoriteManager.BY_TIME_DESC);
        } else if (state.bookmarkOrder == 1) {
            Collections.sort(FavoriteManager.getInstance().favorites, FavoriteManager.BY_NAME);
        } else if (state.bookmarkOrder == 2) {
            for(int i=0; i < FavoriteManager.getInstance().favorites.size(); i++)
            {
                // Written directly on the entries held in favorites, so the new distances stay in
                // the manager's list.
                FavoriteManager.getInstance().favorites.get(i).distance = (int) Math.sqrt((Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.latitude * 524288.0 - FavoriteManager.getInstance().favorites.get(i).poiY * 524288.0),2) + Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.longitude * 524288.0 - FavoriteManager.getInstance().favorites.get(i).poiX * 524288.0),2)));
            }
            Collections.sort(FavoriteManager.getInstance().favorites, FavoriteManager.BY_DISTANCE);
        } else if (state.bookmarkOrder == 3) {
            Collections.sort(FavoriteManager.getInstance().favorites, FavoriteManager.BY_VISIT_COUNT);
        }

        items.clear();
        if (state.bookmarkOrder != 3) {
            for (int i = 0; i < FavoriteManager.getInstance().favorites.size(); i++) {
                items.add(FavoriteManager.getInstance().favorites.get(i).copy());
            }
        }
        else{
            // pinned entries first, the rest by distance
            ArrayList<SearchPoi> distSort = new ArrayList<>();
            for (int i = 0; i < FavoriteManager.getInstance().favorites.size(); i++) {
                if(FavoriteManager.getInstance().favorites.get(i).visitCount != 0) {
                    items.add(FavoriteManager.getInstance().favorites.get(i).copy());
                }
                else
                    distSort.add(FavoriteManager.getInstance().favorites.get(i).copy());
            }

            for(int i=0; i < distSort.size(); i++)
            {
                distSort.get(i).distance = (int) Math.sqrt((Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.latitude * 524288.0 - distSort.get(i).poiY * 524288.0),2) + Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.longitude * 524288.0 - distSort.get(i).poiX * 524288.0),2)));
            }
            Collections.sort(distSort, FavoriteManager.BY_DISTANCE);
            for(int i=0; i < distSort.size(); i++)
            {
                items.add(distSort.get(i).copy());
            }

            // store the combined order back into the favorites list
            FavoriteManager.getInstance().favorites.clear();
            for (int i = 0; i < items.size(); i++) {
                FavoriteManager.getInstance().favorites.add(items.get(i).copy());
            }
        }

        // The order-dependent build above is discarded here; only its effect on the order of
        // favorites carries forward.
        items.clear();
        if (showAll) {
            for (int i = 0; i < FavoriteManager.getInstance().favorites.size(); i++) {
                items.add(FavoriteManager.getInstance().favorites.get(i).copy());
            }
        } else {
            // Without showAll, entries with category 11 are left out and all others are kept in
            // favorites order.
            for (int i = 0; i < FavoriteManager.getInstance().favorites.size(); i++) {
                int category = FavoriteManager.getInstance().favorites.get(i).category;
                if (category != 11) {
                    items.add(FavoriteManager.getInstance().favorites.get(i).copy());
                }
            }

        }
        AppState.selectedCount = AppState.getInstance().countMatching(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces items with copies of the given list in its given order, then recounts selectedCount
     * with countMatching.
     */
    public void replaceSelectedItems(ArrayList<SearchPoi> selectedItems) {
        items.clear();
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.get(i).copy());
        }
        AppState.selectedCount = AppState.getInstance().countMatching(items);
        notifyDataSetChanged();
    }

    /**
     * Same as replaceSelectedItems, but updates unselectedCount through countOthers.
     */
    public void replaceUnselectedItems(ArrayList<SearchPoi> selectedItems) {
        items.clear();
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.get(i).copy());
        }
        AppState.unselectedCount = AppState.getInstance().countOthers(items);
        notifyDataSetChanged();
    }

    /**
     * Assigns a new empty list rather than clearing the old one, and resets only the count that
     * belongs to the adapter's mode.
     */
    public void clearItems() {
        items = new ArrayList<>();

        if (selectMode) {
            AppState.selectedCount = 0;
        } else {
            AppState.unselectedCount = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds items from recentDests. filterType 1 keeps entries whose getPlaceKind is 1 or 7,
     * filterType 2 keeps all others, and any other value keeps everything. For example, kinds [1,
     * 3, 7] give [1, 7] under filter 1 and [3] under filter 2.
     */
    public void reloadItems() {
        items.clear();
        for (int i = 0; i < FavoriteManager.getInstance().recentDests.size(); i++) {
            if (state.filterType == 1) {
                int category = FavoriteManager.getInstance().getPlaceKind(FavoriteManager.getInstance().recentDests.get(i));
                if (category == 1 || category == 7) {
                    items.add(FavoriteManager.getInstance().recentDests.get(i).copy());
                }
            } else if (state.filterType == 2) {
                int category = FavoriteManager.getInstance().getPlaceKind(FavoriteManager.getInstance().recentDests.get(i));
                if (category != 1 && category != 7) {
                    items.add(FavoriteManager.getInstance().recentDests.get(i).copy());
                }
            } else {
                items.add(FavoriteManager.getInstance().recentDests.get(i).copy());
            }
        }
        if (state.showAllTypes == false) {
            // Walks backwards so that removing an index does not shift entries still to be
            // checked. This step is skipped when showAllTypes is true.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).category == 11) {
                    items.remove(i);
                }
            }
        }
        // The filtered list goes to RecentVisitManager.sortAndLimit before the count is taken, so
        // unselectedCount reflects whatever that call leaves.
        RecentVisitManager.getInstance().sortAndLimit(items);
        AppState.unselectedCount = AppState.getInstance().countOthers(items);
        notifyDataSetChanged();
    }

    /**
     * Static route into the private showLongClickPopup, called from rowClickListener.
     */
    static void openFavoritePopup(PlaceListAdapter adapter) {
        adapter.showLongClickPopup();
    }

    /**
     * Returns the first non-empty of lcodeAddress, hcodeAddress and newAddress. When the first two
     * are empty, newAddress is returned as is and may be empty; a null lcodeAddress or
     * hcodeAddress throws at equals.
     */
    private String getDisplayName(SearchPoi info) {
        if (!info.lcodeAddress.equals("")) {
            return info.lcodeAddress;
        } else if (!info.hcodeAddress.equals("")) {
            return info.hcodeAddress;
        } else {
            return info.newAddress;
        }
    }

    private void showDeletePopupAt(final SearchPoi poi, int pos) {
        showDeletePopup(poi);
    }

    /**
     * Builds the action menu for items.get(selectedPosition). Its five buttons go to
     * popupClickListener, and the title shows that entry's name. The dialog uses the application
     * context and is stored in favoriteDialog, which the handlers dismiss.
     */
    private void showLongClickPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.chapter_map_favorite_longclick_popup, null);
        TextView chapter_map_longclick_title = (TextView) popupView.findViewById(R.id.chapter_resulttotal_basicinfo_edit_title);
        TextView chapter_map_name = (TextView) popupView.findViewById(R.id.chapter_resulttotal_basicinfo_edit_name);
        TextView chapter_map_garage = (TextView) popupView.findViewById(R.id.chapter_resulttotal_basicinfo_edit_garage);
        TextView chapter_map_home = (TextView) popupView.findViewById(R.id.chapter_resulttotal_basicinfo_edit_home);
        TextView chapter_map_office = (TextView) popupView.findViewById(R.id.chapter_resulttotal_basicinfo_edit_office);
        TextView chapter_map_favorite_reg_close = (TextView) popupView.findViewById(R.id.tv_favorite_reg_close);

        chapter_map_name.setOnClickListener(popupClickListener);
        chapter_map_garage.setOnClickListener(popupClickListener);
        chapter_map_home.setOnClickListener(popupClickListener);
        chapter_map_office.setOnClickListener(popupClickListener);
        chapter_map_favorite_reg_close.setOnClickListener(popupClickListener);
        // Makes the popup root take taps that land between its buttons.
        popupView.setClickable(true);

        chapter_map_longclick_title.setText(items.get(selectedPosition).poiName);

        favoriteDialog = new Dialog(AtlanSmart.appContext);
        favoriteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        favoriteDialog.setContentView(popupView);
        favoriteDialog.setCancelable(true);
        favoriteDialog.setCanceledOnTouchOutside(true);
        favoriteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        favoriteDialog.show();
    }

    /**
     * Builds a confirm dialog whose message fills the del_location string with the entry's name.
     * Both of its buttons use popupClickListener.
     */
    private void showDeletePopup(SearchPoi poi) {
        String message = String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_del_location), poi.poiName);
        LayoutInflater layoutInflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.delete_popup, null);
        TextView delete_infomation_txt = (TextView) popupView.findViewById(R.id.delete_infomation_txt);
        TextView delete_confirm_txt = (TextView) popupView.findViewById(R.id.delete_confirm_txt);
        TextView delete_cancel_txt = (TextView) popupView.findViewById(R.id.delete_cancel_txt);

        delete_infomation_txt.setText(message);
        delete_confirm_txt.setOnClickListener(popupClickListener);
        delete_cancel_txt.setOnClickListener(popupClickListener);
        popupView.setClickable(true);

        deleteDialog = new Dialog(AtlanSmart.appContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(popupView);
        deleteDialog.setCancelable(true);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.show();
    }

    /**
     * Same pattern as showDeletePopup, with the message naming the entry at selectedPosition and
     * the dialog kept in regHomeDialog.
     */
    private void showRegHomePopup() {
        String message = String.format(AtlanSmart.getStringRes(R.string.chapter_map_reg_home), items.get(selectedPosition).poiName);
        LayoutInflater layoutInflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.reg_home_popup, null);
        TextView reg_home_infomation_txt = (TextView) popupView.findViewById(R.id.reg_home_infomation_txt);
        TextView reg_home_confirm_txt = (TextView) popupView.findViewById(R.id.reg_home_confirm_txt);
        TextView reg_home_cancel_txt = (TextView) popupView.findViewById(R.id.reg_home_cancel_txt);

        reg_home_infomation_txt.setText(message);
        reg_home_confirm_txt.setOnClickListener(popupClickListener);
        reg_home_cancel_txt.setOnClickListener(popupClickListener);
        popupView.setClickable(true);

        regHomeDialog = new Dialog(AtlanSmart.appContext);
        regHomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        regHomeDialog.setContentView(popupView);
        regHomeDialog.setCancelable(true);
        regHomeDialog.setCanceledOnTouchOutside(true);
        regHomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        regHomeDialog.show();
    }

    /**
     * Office counterpart of showRegHomePopup, using the reg_office string and layout and keeping
     * the dialog in regOfficeDialog.
     */
    private void showRegOfficePopup() {
        String message = String.format(AtlanSmart.getStringRes(R.string.chapter_map_reg_office), items.get(selectedPosition).poiName);
        LayoutInflater layoutInflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.reg_office_popup, null);
        TextView reg_office_infomation_txt = (TextView) popupView.findViewById(R.id.reg_office_infomation_txt);
        TextView reg_office_confirm_txt = (TextView) popupView.findViewById(R.id.reg_office_confirm_txt);
        TextView reg_office_cancel_txt = (TextView) popupView.findViewById(R.id.reg_office_cancel_txt);

        reg_office_infomation_txt.setText(message);
        reg_office_confirm_txt.setOnClickListener(popupClickListener);
        reg_office_cancel_txt.setOnClickListener(popupClickListener);
        popupView.setClickable(true);

        regOfficeDialog = new Dialog(AtlanSmart.appContext);
        regOfficeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        regOfficeDialog.setContentView(popupView);
        regOfficeDialog.setCancelable(true);
        regOfficeDialog.setCanceledOnTouchOutside(true);
        regOfficeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        regOfficeDialog.show();
    }
}
