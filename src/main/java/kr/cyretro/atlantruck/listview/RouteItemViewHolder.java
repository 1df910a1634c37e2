/*
 * Binds one row of a route-detail list from an array of StateRecord lists, with bindItem as the
 * public entry that hands straight to updateItemViews. That method resets the icon views and asks
 * the RouteChapterManager to classify the row. It then fills titles, subtitles and icons through
 * the manager's show methods, which take only a view and so depend on updateChapter having just
 * run for the same position. Drawables and colors come from AppNavigator's current state id and
 * ServerConfig's engine status, and comparing position with selectIndex decides which of the two
 * containers is shown. The public view fields must be assigned before the first bind.
 */
package kr.cyretro.atlantruck.listview;

import navigation.AppNavigator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.service.StateRecord;

public class RouteItemViewHolder {
    public RelativeLayout normalContainer;
    public TextViewEx normalSubtitle;
    public TextView normalTitle;
    public ImageView pointIcon;
    public View normalDivider;
    public View selectedDivider;
    public ImageView dotIcon;
    public ImageView iconView;
    public RelativeLayout extraLayout;
    public TextViewEx extraText;
    public RelativeLayout selectedContainer;
    public TextViewEx selectedSubtitle;
    public TextView selectedTitle;
    public RelativeLayout selectedLayout;
    /**
     * Taken from getInstance once per holder; the show calls below take no row data, so they rely
     * on updateChapter having just been called on this same manager for this position.
     */
    RouteChapterManager routeHelper = RouteChapterManager.getInstance();

    /**
     * Order matters. First reset, then classify the row with updateChapter, then draw it by kind:
     * first, last, result 1, result 0, or any other result. Selection styling comes last and sets
     * which container is visible; a result 1 row keeps both hidden.
     */
    private void updateItemViews(ArrayList<StateRecord>[] setData, int position, int selectIndex) {
        // The holder is reused across rows, so backgrounds are cleared to 0 (no resource) and the
        // icon made visible again in case a previous result 1 row hid it.
        pointIcon.setBackgroundResource(0);
        iconView.setBackgroundResource(0);
        iconView.setVisibility(View.VISIBLE);

        // getLayoutParams returns the live params object, so sizes persist across binds; resetting
        // to 35 by 35 undoes the 35 by 30 of position 0 and the 19 by 19 of result 0 rows.
        iconView.getLayoutParams().width = (AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp35));
        iconView.getLayoutParams().height = (AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp35));

        // -1: nothing to show for this item
        int result = routeHelper.updateChapter(setData, position);

        // Returning here leaves the titles, containers and dividers exactly as the previous row
        // bound into this holder set them.
        if (result == -1) {
            return;
        }

        // mode 3 selects the drive-style drawables
        if (position == 0 || position == routeHelper.getLastIndex()) {
            // Endpoints are decided by position alone: with getLastIndex() returning 4, positions
            // 0 and 4 land here for any result other than -1, while 1 to 3 are drawn by result.
            // Clearing the drawable's callback and the image leaves only the background resources
            // to show the endpoint icon.
            if (iconView.getDrawable() != null) {
                iconView.getDrawable().setCallback(null);
            }
            iconView.setImageDrawable(null);

            // The first row shows a fixed current-location string instead of a distance, with the
            // icon 35 wide and 30 tall.
            if (position == 0) {
                normalTitle.setText(R.string.text_current_location);
                selectedTitle.setText(R.string.text_current_location);
                iconView.getLayoutParams().width = (AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp35));
                iconView.getLayoutParams().height = (AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp30));
                if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                    // Each of these pairs follows one rule: engine status 0 takes the n_-prefixed
                    // drawable, any other value the plain one.
                    if (ServerConfig.getEngineStatus() == 0) {
                        pointIcon.setBackgroundResource(R.drawable.n_detail_icon_d_here);
                        iconView.setBackgroundResource(R.drawable.n_detail_icon_d_here);
                        dotIcon.setBackgroundResource(R.drawable.n_detail_drive_dot);
                    } else {
                        pointIcon.setBackgroundResource(R.drawable.detail_icon_d_here);
                        iconView.setBackgroundResource(R.drawable.detail_icon_d_here);
                        dotIcon.setBackgroundResource(R.drawable.detail_drive_dot);
                    }
                } else {
                    if (ServerConfig.getEngineStatus() == 0) {
                        pointIcon.setBackgroundResource(R.drawable.n_detail_icon_here);
                        iconView.setBackgroundResource(R.drawable.n_detail_icon_here);
                        dotIcon.setBackgroundResource(R.drawable.n_detail_dot);
                    } else {
                        pointIcon.setBackgroundResource(R.drawable.detail_icon_here);
                        iconView.setBackgroundResource(R.drawable.detail_icon_here);
                        dotIcon.setBackgroundResource(R.drawable.detail_dot);
                    }
                }
            } else if (position == routeHelper.getLastIndex()) {
                // The arrival icons change only with the state id; engine status picks only the
                // dot.
                if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                    iconView.setBackgroundResource(R.drawable.detail_icon_arrive2);
                    pointIcon.setBackgroundResource(R.drawable.detail_icon_arrive2);
                    if (ServerConfig.getEngineStatus() == 0) {
                        dotIcon.setBackgroundResource(R.drawable.n_detail_drive_dot2);
                    } else {
                        dotIcon.setBackgroundResource(R.drawable.detail_drive_dot2);
                    }
                } else {
                    iconView.setBackgroundResource(R.drawable.detail_icon_arrive);
                    pointIcon.setBackgroundResource(R.drawable.detail_icon_arrive);
                    if (ServerConfig.getEngineStatus() == 0) {
                        dotIcon.setBackgroundResource(R.drawable.n_detail_dot2);
                    } else {
                        dotIcon.setBackgroundResource(R.drawable.detail_dot2);
                    }
                }

                routeHelper.showDistance(normalTitle);
                routeHelper.showDistance(selectedTitle);
            }
            // Both endpoints get the untrimmed guide text, unlike the middle rows, which use
            // showGuideTextTrimFee, and neither endpoint shows the extra layout.
            routeHelper.showGuideText(normalSubtitle);
            routeHelper.showGuideText(selectedSubtitle);

            extraLayout.setVisibility(View.GONE);

        } else {
            if (result == 1) {
                // A result 1 row shows only the extra layout with its guide text; the selection
                // block below checks result == 1 again so neither container reappears.
                iconView.setVisibility(View.GONE);

                normalContainer.setVisibility(View.GONE);
                selectedContainer.setVisibility(View.GONE);
                extraLayout.setVisibility(View.VISIBLE);

                routeHelper.showGuideText(extraText);

            } else {
                routeHelper.showDistance(normalTitle);
                routeHelper.showDistance(selectedTitle);
                // The normal and selected subtitles pass false and true respectively, so the two
                // containers can show different text for the same row.
                routeHelper.showGuideTextTrimFee(normalSubtitle, false);
                routeHelper.showGuideTextTrimFee(selectedSubtitle, true);

                if (result == 0) {
                    if (iconView.getDrawable() != null) {
                        iconView.getDrawable().setCallback(null);
                    }
                    iconView.setImageDrawable(null);
                    // Waypoint rows use a smaller 19 by 19 icon whose background comes from
                    // getWaypointIcon on the link index at this position.
                    iconView.getLayoutParams().width = (AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp19));
                    iconView.getLayoutParams().height = (AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp19));

                    iconView.setBackgroundResource(getWaypointIcon(routeHelper.getLinkIndexAt(setData, position)));
                    pointIcon.setBackgroundResource(getWaypointIcon(routeHelper.getLinkIndexAt(setData, position)));

                    if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                        if (ServerConfig.getEngineStatus() == 0) {
                            dotIcon.setBackgroundResource(R.drawable.n_detail_drive_dot);
                        } else {
                            dotIcon.setBackgroundResource(R.drawable.detail_drive_dot);
                        }
                    } else {
                        if (ServerConfig.getEngineStatus() == 0) {
                            dotIcon.setBackgroundResource(R.drawable.n_detail_dot);
                        } else {
                            dotIcon.setBackgroundResource(R.drawable.detail_dot);
                        }
                    }

                } else {
                    // Any other result is drawn as a turn: showTurnIcon sets the image, and every
                    // branch clears the background so only that image draws. Outside the drive
                    // state the point icon is turn_point whatever the engine status.
                    iconView.setVisibility(View.VISIBLE);
                    routeHelper.showTurnIcon(iconView, true);
                    if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                        if (ServerConfig.getEngineStatus() == 0) {
                            pointIcon.setBackgroundResource(R.drawable.n_turn_point2);
                            iconView.setBackgroundResource(0);
                            dotIcon.setBackgroundResource(R.drawable.n_detail_drive_dot);
                        } else {
                            pointIcon.setBackgroundResource(R.drawable.turn_point2);
                            iconView.setBackgroundResource(0);
                            dotIcon.setBackgroundResource(R.drawable.detail_drive_dot);
                        }
                    } else {
                        pointIcon.setBackgroundResource(R.drawable.turn_point);
                        iconView.setBackgroundResource(0);
                        if (ServerConfig.getEngineStatus() == 0) {
                            dotIcon.setBackgroundResource(R.drawable.n_detail_dot);
                        } else {
                            dotIcon.setBackgroundResource(R.drawable.detail_dot);
                        }
                    }
                }
                extraLayout.setVisibility(View.GONE);
            }

        }

        if (selectIndex == position) {
            // The selected row hides the normal container and shows the selected one, except for
            // result 1 rows, which keep both hidden.
            normalContainer.setVisibility(View.GONE);
            selectedContainer.setVisibility(result == 1 ? View.GONE : View.VISIBLE);
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                if (ServerConfig.getEngineStatus() == 0) {
                    selectedContainer.setBackgroundResource(R.drawable.n_detail_d_select_bg);
                    selectedDivider.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4d4d4d));
                } else {
                    selectedContainer.setBackgroundResource(R.drawable.detail_d_select_bg);
                    selectedDivider.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_c7c7c7));
                }

                normalDivider.setVisibility(View.GONE);
                selectedDivider.setVisibility(View.VISIBLE);
            } else {
                if (ServerConfig.getEngineStatus() == 0) {
                    selectedContainer.setBackgroundResource(R.drawable.n_detail_select_bg);
                    normalDivider.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_33aeaeaf));
                } else {
                    selectedContainer.setBackgroundResource(R.drawable.detail_select_bg);
                    normalDivider.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_c7c7c7));
                }

                normalDivider.setVisibility(View.VISIBLE);
                selectedDivider.setVisibility(View.GONE);

                // Fresh params replace whatever rules selectedLayout had, keeping only
                // wrap-content width, match-parent height and a left margin of minus 7dp, which
                // pulls the layout left by that amount.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp7) * -1;
                selectedLayout.setLayoutParams(params);
            }
        } else {
            // Unselected rows show the normal container unless result is 1, and set the normal
            // title and subtitle colors by state and engine status.
            normalContainer.setVisibility(result == 1 ? View.GONE : View.VISIBLE);
            selectedContainer.setVisibility(View.GONE);
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                if (ServerConfig.getEngineStatus() == 0) {
                    normalTitle.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_afafaf));
                    normalSubtitle.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ffffff));
                    selectedDivider.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4d4d4d));
                } else {
                    normalTitle.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_545454));
                    normalSubtitle.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_font1));
                    selectedDivider.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_c7c7c7));
                }

                normalDivider.setVisibility(View.GONE);
                selectedDivider.setVisibility(View.VISIBLE);
            } else {
                if (ServerConfig.getEngineStatus() == 0) {
                    normalTitle.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_333333));
                    normalSubtitle.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_font1));
                    normalDivider.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_33aeaeaf));
                } else {
                    normalTitle.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_545454));
                    normalSubtitle.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_font1));
                    normalDivider.setBackgroundColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_c7c7c7));
                }

                normalDivider.setVisibility(View.VISIBLE);
                selectedDivider.setVisibility(View.GONE);

                // As on the selected side, new params replace the subtitle's existing layout
                // rules, here with a 15dp right margin.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.rightMargin = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp15);
                normalSubtitle.setLayoutParams(params);
            }
        }
    }

    /**
     * Maps link types 1 to 5 to the numbered waypoint drawables and any other value, such as 0 or
     * 6, to route_list_waypoint; for example, 3 gives detail_icon_waypoint3.
     */
    private int getWaypointIcon(int linkType) {
        int id;
        switch (linkType) {
            case 1:
                id = R.drawable.detail_icon_waypoint1;
                break;
            case 2:
                id = R.drawable.detail_icon_waypoint2;
                break;
            case 3:
                id = R.drawable.detail_icon_waypoint3;
                break;
            case 4:
                id = R.drawable.detail_icon_waypoint4;
                break;
            case 5:
                id = R.drawable.detail_icon_waypoint5;
                break;
            default:
                id = R.drawable.route_list_waypoint;
                break;
        }
        return id;
    }

    /**
     * The data array and indexes pass unchanged to updateItemViews; a selectIndex that matches no
     * position draws the row unselected.
     */
    public void bindItem(final ArrayList<StateRecord>[] setData, int position, int selectIndex) {
        updateItemViews(setData, position, selectIndex);
    }
}
