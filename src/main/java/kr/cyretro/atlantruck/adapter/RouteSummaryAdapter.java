/*
 * Shows a route summary as a RecyclerView list of LocationEntry rows (start, numbered waypoints,
 * add placeholders and goal) and styles each row by its level. Users can drag rows to reorder
 * them, remove waypoints, append a placeholder, and tap a row to pick a new location. A drag runs
 * in order: onHandleTouch backs up the state and starts it, onRowSelected locks taps, onRowMoved
 * swaps entries while levels stay with positions, and onRowClear unlocks and reports the changes
 * to the ChapterCallback. Edits are ignored while routing is running or the route result state is
 * 2.
 */
package kr.cyretro.atlantruck.adapter;

import navigation.AppNavigator;

import android.annotation.SuppressLint;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import dragdrop.ChapterCallback;
import dragdrop.RouteDragHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.struct.LocationEntry;

import org.jetbrains.annotations.NotNull;

public class RouteSummaryAdapter extends RecyclerView.Adapter<RouteSummaryAdapter.SummaryViewHolder> implements RouteDragHelper.DragListener<RouteSummaryAdapter.SummaryViewHolder> {
    private final ChapterCallback listener;
    private ArrayList<LocationEntry> points;
    /**
     * Snapshot of points taken on ACTION_DOWN on a drag handle. It holds the same LocationEntry
     * objects, so only the list order is preserved for the later comparison.
     */
    private ArrayList<LocationEntry> backupPoints;
    /**
     * Set after a placeholder is appended, so the goal row hides its buttons; it is public and is
     * not reset inside this class.
     */
    public boolean addPending = false;
    /**
     * True between onRowSelected and onRowClear; onSummaryItemClick ignores taps while it is set.
     */
    private boolean locked = false;


    /**
     * The list is used as given, not copied, so the caller's list and this adapter change
     * together.
     */
    public RouteSummaryAdapter(ArrayList<LocationEntry> list, ChapterCallback listener) {
        this.listener = listener;
        this.points = list;
        this.backupPoints = new ArrayList<>();
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        View root;
        private TextView nameText;
        ImageView handleImage;
        ImageView viaNumberImage;

        RelativeLayout buttonLayout;
        RelativeLayout addLayout;
        RelativeLayout removeLayout;
        Button addButton;
        Button removeButton;
        RelativeLayout dividerLayout;

        public SummaryViewHolder(View itemView){
            super(itemView);

            root = itemView;

            nameText = itemView.findViewById(R.id.recyclerview_item_summary_name);
            handleImage = itemView.findViewById(R.id.recyclerview_item_summary_handle);
            viaNumberImage = itemView.findViewById(R.id.recyclerview_item_summary_via_number);

            buttonLayout = itemView.findViewById(R.id.recyclerview_item_summary_btn_layout);
            addLayout = itemView.findViewById(R.id.recyclerview_item_summary_add_layout);
            removeLayout = itemView.findViewById(R.id.recyclerview_item_summary_remove_layout);
            addButton = itemView.findViewById(R.id.recyclerview_item_summary_add_btn);
            removeButton = itemView.findViewById(R.id.recyclerview_item_summary_remove_btn);

            dividerLayout = itemView.findViewById(R.id.recyclerview_item_divide_line_layout);
        }

        static TextView getNameText(SummaryViewHolder holder){return holder.nameText;}
    }


    /**
     * Reports a change when either list is null, the sizes differ, or a label differs at some
     * index. Indexes where l1 holds a LEVEL_2 placeholder are skipped. Example: [A, B, C] against
     * [A, C, B] differs at index 1 and returns true.
     */
    private boolean isDifferent(ArrayList<LocationEntry> l1, ArrayList<LocationEntry> l2) {
        if (l1 == null || l2 == null) return true;
        if (l1.size() != l2.size()) return true;

        for (int i = 0; i < l1.size(); i++) {
            if (l1.get(i).getLevel() != LocationEntry.LEVEL_2) {
                if (l1.get(i).getLabel().compareTo(l2.get(i).getLabel()) != 0) {
                    return true;
                }
            }
        }

        return false;
    }

    @NotNull
    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_summary, parent, false);
        return new SummaryViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int adapterPosition) {
        final int position = adapterPosition;
        // index here is the entry's level, not its position; the branches and the click handler
        // below use it that way.
        int index = points.get(position).getLevel();

        // Clears any drag highlight that onRowSelected left on a recycled row.
        holder.root.setBackgroundColor(0);

        bindItemText(holder, points.get(position));

        // Engine status 0 selects the n_-prefixed drawable family, here and in the colors further
        // down.
        holder.handleImage.setImageResource(ServerConfig.getEngineStatus() == 0 ?
                R.drawable.n_route_btn_move : R.drawable.route_btn_move);


        if (index == LocationEntry.LEVEL_2) {                   // 에드 버튼 아이템
            holder.handleImage.setVisibility(View.INVISIBLE);   // draggable 비활성화
            holder.viaNumberImage.setVisibility(View.VISIBLE);

            // The waypoint number comes from the row position, so position 1 is the first
            // waypoint; the placeholder uses the inactive variant.
            holder.viaNumberImage.setImageResource(getWaypointNumberDrawable(position, false));

            holder.buttonLayout.setVisibility(View.GONE);
        } else if (index == LocationEntry.LEVEL_1) {            // 경유지 아이템
            holder.handleImage.setVisibility(View.VISIBLE);
            holder.viaNumberImage.setVisibility(View.VISIBLE);

            holder.viaNumberImage.setImageResource(getWaypointNumberDrawable(position, true));

            holder.buttonLayout.setVisibility(View.VISIBLE);            // 경유지 버튼 보이기
            holder.addLayout.setVisibility(View.GONE);
            holder.removeLayout.setVisibility(View.VISIBLE);

            // The lambda captures the bound position. onRowClear and the edit methods call
            // notifyDataSetChanged, which rebinds the rows with current positions.
            holder.removeButton.setOnClickListener((View v) -> removeWaypoint(position, v));

        } else if (index == LocationEntry.LEVEL_3) {            // 도착지
            holder.handleImage.setVisibility(View.VISIBLE);     // draggable 활성화
            holder.viaNumberImage.setVisibility(View.GONE);

            if (addPending) {                                   // 새로운 버튼이 만들어지기 전이라면 버튼 표시하지 않음
                holder.buttonLayout.setVisibility(View.GONE);
            } else {
                holder.buttonLayout.setVisibility(View.VISIBLE);    // 도착지 버튼 보이기
                // The add button shows only while fewer than five waypoint names are stored,
                // matching the five numbered waypoint drawables.
                holder.addLayout.setVisibility(AppState.getInstance().viaNameList.size() < 5 ? View.VISIBLE : View.GONE);

                holder.removeLayout.setVisibility(View.GONE);

                holder.addButton.setOnClickListener((View v) -> appendAddItem(v));
            }

        } else {
            holder.handleImage.setVisibility(View.VISIBLE);
            holder.viaNumberImage.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.GONE);
        }


        // Placeholder rows keep the add_goal text set by bindItemText and get no drag handler.
        if (index != LocationEntry.LEVEL_2) {
            SummaryViewHolder.getNameText(holder).setText(points.get(position).getLabel());      // text 지정

            holder.handleImage.setClickable(true);
            holder.handleImage.setOnTouchListener((v, event) -> onHandleTouch(holder, v, event));
        }


        if (ServerConfig.getEngineStatus() == 0) {
            holder.dividerLayout.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_c6c7c8));
        } else {
            holder.dividerLayout.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_dbddde));
        }

        // The goal row has no divider below it.
        holder.dividerLayout.setVisibility(index == LocationEntry.LEVEL_3 ? View.INVISIBLE : View.VISIBLE);

        // Every row, placeholders included, opens location picking on tap; the row's level decides
        // which mode is set.
        SummaryViewHolder.getNameText(holder).setOnClickListener((View v) -> onSummaryItemClick(index, position, v));
    }

    /**
     * Position 0 is the start, so the waypoint at list position p is stopover p - 1 in the native
     * route, the stopover info and viaNameList. Example: removing position 2 sends 1 to the native
     * call and removes element 1 from both lists.
     */
    private void removeWaypoint(int index, View v) {
        if (RouteManager.getRouteResultState() == 2 || RouteManager.isRouting()) {
            return;
        }

        MgrConfigCourseInfo.getInstance().BackupMultiStopoverInfo();

        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) bb).clear();
        bb.putInt(index - 1);
        Natives.JNIRouteManager(bb.array(), 12, null);

        points.remove(index);
        notifyDataSetChanged();
        MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.remove(index - 1);
        AppState.getInstance().viaNameList.remove(index - 1);

        this.listener.onItemRemoved();
    }

    /**
     * Puts a LEVEL_2 placeholder just before the last entry, so [start, goal] becomes [start,
     * placeholder, goal]; tapping the placeholder starts picking a new waypoint.
     */
    private void appendAddItem(View v) {
        if (RouteManager.getRouteResultState() == 2 || RouteManager.isRouting()) {
            return;
        }

        LocationEntry item = points.remove(points.size() - 1);
        points.add(new LocationEntry(null, null, LocationEntry.LEVEL_2));
        points.add(item);
        notifyDataSetChanged();

        // On the next bind the goal row hides its buttons, so no second placeholder can be added
        // from it.
        this.addPending = true;
    }

    /**
     * While routing is blocked, the touch is consumed so no drag starts. On ACTION_DOWN,
     * viaNameList, the stopover info and points are saved before the listener starts the drag, so
     * the state before any move is kept. Other actions return false.
     */
    private boolean onHandleTouch(SummaryViewHolder holder, View v, MotionEvent event) {
        if (RouteManager.getRouteResultState() == 2 || RouteManager.isRouting()) {
            return true;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            AppState.getInstance().viaNameListBackup.clear();
            AppState.getInstance().viaNameListBackup.addAll(AppState.getInstance().viaNameList);

            MgrConfigCourseInfo.getInstance().BackupMultiStopoverInfo();
            backupPoints.clear();
            backupPoints.addAll(points);
            listener.onStartDrag(holder);

            return true;
        }
        return false;
    }

    private void onSummaryItemClick(int index, int position, View v) {
        // Taps are also ignored when the route result state is -1, while a popup is showing, or
        // while a drag holds the lock.
        if (RouteManager.getRouteResultState() == 2 || RouteManager.getRouteResultState() == -1 || RouteManager.isRouting() ||
                PopupManager.getInstance().isPopupShowing() || locked) {
            return;
        }

        AppState state = AppState.getInstance();
        try {
                // Each branch backs up the stopover info, sets exactly one of startMode, goalMode
                // and viaMode together with pickMode, and sends navigator event 60.
                if (index == LocationEntry.LEVEL_0) {									// 출발지

                    MgrConfigCourseInfo.getInstance().BackupMultiStopoverInfo();
                    state.startMode = true;
                    state.goalMode = false;
                    state.viaMode = false;
                    state.pickMode = true;

                    AppNavigator.getInstance().handleEvent(60);
                } else if (index == LocationEntry.LEVEL_3) {							// 도착지

                    MgrConfigCourseInfo.getInstance().BackupMultiStopoverInfo();
                    state.startMode = false;
                    state.goalMode = true;
                    state.viaMode = false;
                    state.pickMode = true;

                    AppNavigator.getInstance().handleEvent(60);
                } else if (index == LocationEntry.LEVEL_2) {                             // 경유지 버튼(+ 클릭)

                    MgrConfigCourseInfo.getInstance().BackupMultiStopoverInfo();
                    state.startMode = false;
                    state.goalMode = false;
                    state.viaMode = true;
                    state.pickMode = true;

                    // A placeholder tap targets the slot after all existing stopovers; with two
                    // stopovers stored, m_nSetViaPos becomes 2.
                    MgrConfigCourseInfo.getInstance().m_nSetViaPos = MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size();

                    AppNavigator.getInstance().handleEvent(60);
                } else if (index == LocationEntry.LEVEL_1) {

                    MgrConfigCourseInfo.getInstance().BackupMultiStopoverInfo();
                    state.startMode = false;
                    state.goalMode = false;
                    state.viaMode = true;
                    state.pickMode = true;

                    // A waypoint tap targets its own stopover, one less than its position because
                    // the start sits at position 0; position 1 gives 0.
                    MgrConfigCourseInfo.getInstance().m_nSetViaPos = position - 1;

                    AppNavigator.getInstance().handleEvent(60);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Placeholders get grey add_goal text at 17.5dp. Other rows get black label text, 16dp for the
     * start and 17.5dp for the rest, with uniform auto-sizing (type 1) turned on.
     */
    private void bindItemText(SummaryViewHolder holder, LocationEntry l) {
        int index = l.getLevel();

        if (index == LocationEntry.LEVEL_2) {

            SummaryViewHolder.getNameText(holder).setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_b5b5b6));
            SummaryViewHolder.getNameText(holder).setText(R.string.add_goal);
            SummaryViewHolder.getNameText(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.5f);
        } else {

            SummaryViewHolder.getNameText(holder).setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black));
            SummaryViewHolder.getNameText(holder).setText(l.getLabel());

            if (index == LocationEntry.LEVEL_0) {
                SummaryViewHolder.getNameText(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            } else {
                SummaryViewHolder.getNameText(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.5f);
            }

            TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) SummaryViewHolder.getNameText(holder),1);
        }
    }

    /**
     * Swaps the levels after Collections.swap has swapped the entries, so each position keeps the
     * level it had. The entry moved into the goal slot becomes LEVEL_3, and the old goal takes the
     * mover's level.
     */
    private void swapPointTypes(int sFrom, int sTo) {
        int temp = points.get(sFrom).getLevel();
        points.get(sFrom).setLevel(points.get(sTo).getLevel());
        points.get(sTo).setLevel(temp);
    }

    /**
     * Maps positions 1 to 5 to numbered drawables, active or inactive, in the family chosen by
     * engine status; any other position returns 0.
     */
    private int getWaypointNumberDrawable(int position, boolean activ) {
        if (ServerConfig.getEngineStatus() == 0) {
            switch (position) {
                case 1:
                    return activ ? R.drawable.n_waypoint_num1_t : R.drawable.n_waypoint_num1_n;
                case 2:
                    return activ ? R.drawable.n_waypoint_num2_t : R.drawable.n_waypoint_num2_n;
                case 3:
                    return activ ? R.drawable.n_waypoint_num3_t : R.drawable.n_waypoint_num3_n;
                case 4:
                    return activ ? R.drawable.n_waypoint_num4_t : R.drawable.n_waypoint_num4_n;
                case 5:
                    return activ ? R.drawable.n_waypoint_num5_t : R.drawable.n_waypoint_num5_n;
            }
        } else {
            switch (position) {
                case 1:
                    return activ ? R.drawable.waypoint_num1_t : R.drawable.waypoint_num1_n;
                case 2:
                    return activ ? R.drawable.waypoint_num2_t : R.drawable.waypoint_num2_n;
                case 3:
                    return activ ? R.drawable.waypoint_num3_t : R.drawable.waypoint_num3_n;
                case 4:
                    return activ ? R.drawable.waypoint_num4_t : R.drawable.waypoint_num4_n;
                case 5:
                    return activ ? R.drawable.waypoint_num5_t : R.drawable.waypoint_num5_n;
            }
        }

        return 0;
    }

    public boolean getLocked() {
        return locked;
    }

    @Override
    public int getItemViewType(int i) {return 0;}

    @Override
    public int getItemCount() {
        return points.size();
    }

    /**
     * Ends a drag: unlocks taps and clears the highlight. It then rebinds every row so captured
     * positions and numbers match the new order, and calls onOrderChanged only if the labels moved
     * relative to the backup; onDragFinished is always called.
     */
    @Override
    public void onRowClear(SummaryViewHolder holder) {
        locked = false;

        holder.root.setBackgroundColor(0);
        notifyDataSetChanged();

        if (isDifferent(points, backupPoints))
            listener.onOrderChanged();

        listener.onDragFinished();
    }

    /**
     * Locks taps and highlights the dragged row in the color family chosen by engine status.
     */
    @Override
    public void onRowSelected(SummaryViewHolder holder) {
        locked = true;
        if (ServerConfig.getEngineStatus() == 0) {
            holder.root.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_d2d2d2));
        } else {
            holder.root.setBackgroundColor (ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ebeeef));
        }
    }

    /**
     * Refuses any drop onto a placeholder. Otherwise it swaps the dragged entry with the nearest
     * non-placeholder entry toward sTo, skipping placeholders. Example: with [start, via,
     * placeholder, goal], dragging from 1 to 3 skips index 2, swaps 1 with 3 and sets rTo to 3.
     */
    @Override
    public void onRowMoved(int sFrom, int sTo) {
        int rTo = -1;

        if (points.get(sTo).getLevel() == LocationEntry.LEVEL_2)
            return;

        if (sFrom < sTo) {
            for (int ii = sFrom; ii < sTo; ii++) {
                // The break means only the first non-placeholder step swaps, so one call moves the
                // entry by at most one slot plus any placeholders in between.
                if (points.get(ii + 1).getLevel() == LocationEntry.LEVEL_2) continue;
                Collections.swap(points, sFrom, ii + 1);
                swapPointTypes(sFrom, ii + 1);
                rTo = ii + 1;
                break;
            }
        } else {
            for (int ii = sFrom; ii > sTo; ii--) {
                if (points.get(ii - 1).getLevel() == LocationEntry.LEVEL_2) continue;
                Collections.swap(points, sFrom, ii - 1);
                swapPointTypes(sFrom, ii - 1);
                rTo = ii - 1;
                break;
            }
        }

        if (rTo != -1) {
            notifyItemMoved(sFrom, rTo);
            // A single move notice makes the view shift the rows in between, so a second notice
            // moves the swapped-in entry back to sFrom. In the example, moving 1 to 3 leaves the
            // view at [start, placeholder, goal, via], and moving 2 to 1 gives [start, goal,
            // placeholder, via], which matches the list.
            if (Math.abs(rTo - sFrom) > 1) {
                notifyItemMoved(rTo > sFrom ? rTo - 1 : sFrom - 1, sFrom);
            }
        }
    }

}
