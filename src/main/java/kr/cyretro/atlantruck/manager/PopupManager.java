/*
 * Builds, shows and closes the app's modal popups from one lazily created singleton. Most show
 * methods follow the same steps: inflate a layout, wire its buttons to caller listeners or private
 * handlers, dismiss the dialog mPopup holds, put a new untitled, transparent-backed Dialog in its
 * place, and record the showing context in slot 0 of mContext. The install prompt instead uses
 * kakaoPopupDialog and slot 1, so it can sit beside mPopup. Popups close either through
 * dismissSafely, which checks the application activity, or through dismissDialogInSlot, which
 * checks the recorded slot context and then clears it. Several handlers act on routes, orders,
 * accounts or consent through AppNavigator events, MgrConfigCourseInfo and FbsManager, and two
 * popups run a one-second Timer countdown that clicks a button by itself at zero.
 */
package kr.cyretro.atlantruck.manager;

import navigation.AppNavigator;
import app.config.AppPaths;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.drivingHabit.DrivingScoreManager;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.DirectOrderTradeManager;
import kr.cyretro.atlantruck.common.IntBox;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.TruckLimitInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.obclass.OverlayController;
import kr.cyretro.atlantruck.popup.DeleteStopoverItemView;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;

public class PopupManager
{
    /**
     * Shared instance returned by getInstance. It outlives individual screens while holding
     * dialogs, views and contexts, so releaseAll drops those references when they are no longer
     * wanted.
     */
    @SuppressLint("StaticFieldLeak")
    private static PopupManager mInstance;
    /**
     * The main popup. Show methods dismiss the previous dialog and then overwrite this field, so
     * private click handlers that call mPopup.dismiss() or cancel() act on whichever popup is
     * current at click time, not necessarily the one they were wired in.
     */
    Dialog mPopup;
    /**
     * Kept apart from mPopup and tracked in mContext slot kakaoId, so showing the install prompt
     * neither replaces nor is replaced by the main popup.
     */
    private Dialog kakaoPopupDialog;
    /**
     * Confirm button of the most recent popup built from the char10 layout; each such show method
     * overwrites it, and releaseAll sets it to null.
     */
    private TextView tvConfirm;
    /**
     * Context each dialog was shown with: index dialogId (0) belongs to mPopup and index kakaoId
     * (1) to kakaoPopupDialog. dismissDialogInSlot dismisses only while the slot is set and its
     * activity is not finishing, then clears the slot, so a second dismissDialog after one close
     * does nothing.
     */
    private Context mContext[] = {null, null};
    /**
     * Slot index of the install prompt in mContext; this code never reassigns it.
     */
    private static int kakaoId = 1;
    /**
     * Slot index of mPopup in mContext; this code never reassigns it, so every dismissDialog call
     * targets slot 0.
     */
    private static int dialogId = 0;
    private TextView tvSub;
    private TextView kakaoConfirmText;
    private TextView kakaoCancelText;
    /**
     * When true, the ordinary (non-goal) stopover popup also starts its delayed auto countdown;
     * otherwise only the goal-matching variant does.
     */
    public boolean showArrowDelay = false;
    public boolean isVaildityPeriodParse = false;
    public boolean selectVaildityPeriodAll = false;
    // Set when the truck info or its stowage weight was edited and saved.
    public boolean truckInfoChanged = false;
    public boolean stowageWeightChanged = false;
    public boolean hideHipassOption = false;
    public boolean isRecommendPopup = false;
    // 설정 화면이 열릴 때 도로 안내 설정 팝업을 띄울지
    public boolean pendingRoadGuidePopup = false;
    /**
     * Callback that the truck setting popup's yes button runs before the popup closes; null is
     * allowed and skipped.
     */
    public interface PopupAction
    {
        void onAction();
    }

    /**
     * Lazily creates the single instance. The second null check inside the class lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static PopupManager getInstance()
    {
        if (mInstance == null)
        {
            synchronized (PopupManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new PopupManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Default click listener shared by the char10 confirm button (used when a caller passes no
     * verify listener) and both install-prompt buttons; it dispatches on the clicked view's id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                // Confirm on any info popup that fell back to this listener. Besides closing, it
                // resumes navigation when the navigator is in state 59, 5, 97, 24 or 11, fires
                // event 7 in state 102, and in any other state only closes.
                case R.id.char10_confirm:
                    // Set before the close and state checks, so it is raised even when no
                    // navigation step follows.
                    MgrConfig.getInstance().mIsRouteSummaryAutoCount = true;

                    // Closing goes through slot 0, so nothing is dismissed if no context is
                    // recorded or that activity is finishing; the navigation steps below still run
                    // either way.
                    dismissDialogInSlot(mPopup, dialogId);

                    if (AppNavigator.getInstance().getCurrentStateId() == 59 ||
                            AppNavigator.getInstance().getCurrentStateId() == 5 ||
                            AppNavigator.getInstance().getCurrentStateId() == 97 ||
                            AppNavigator.getInstance().getCurrentStateId() == 24 ||
                            AppNavigator.getInstance().getCurrentStateId() == 11)
                    {
                        // A valid-service value of 1 is reset to 0 and the all-route menu closed
                        // before any routing step runs.
                        if (MgrConfig.getInstance().getValidServiceData() ==1){
                            MgrConfig.getInstance().setValidServiceData(0);
                            OverlayController.setAllRouteMenuOpen(false);
                        }
                        // The recommend-on-route preference flag is cleared whether or not a route
                        // is active.
                        RecommendOnRouteManager.Companion.getInstance().preferenceFlag = false;
                        // With no active route, the driving-score end event is sent and the
                        // navigator gets event 120; with a route, the stopover set is restored and
                        // a route summary guide is restarted.
                        if (!RouteManager.isCheckRouting())
                        {
                            DrivingScoreManager.INSTANCE.sendEndEvent();
                            AppNavigator.getInstance().handleEvent(120);
                        } else
                        {
                            // Restoring runs when either the live or the temporary stopover list
                            // has entries: every via point is removed, the backup restored, then
                            // start (flag 0), goal (flag 1) and each restored stopover are marked
                            // again in list order.
                            if (MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size() > 0 || MgrConfigCourseInfo.getInstance().m_TempMultiStopoverInfo.size() > 0)
                            {
                                MgrConfigCourseInfo.getInstance().DeleteMidWayAll();
                                MgrConfigCourseInfo.getInstance().RestoreMultiStopoverInfo();

                                MgrConfigCourseInfo.getInstance().SetRouteFlagbyWorldpoint(0, MgrConfigCourseInfo.getInstance().m_StartPosInfo, null, 0);
                                MgrConfigCourseInfo.getInstance().SetRouteFlagbyWorldpoint(1, MgrConfigCourseInfo.getInstance().m_GoalPosInfo, null, 0);

                                // Via flag index i is the stopover's position in the restored
                                // list, so the flags follow the backup's order.
                                for (int i = 0; i < MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size(); i++)
                                {
                                    MgrConfigCourseInfo.getInstance().SetViaFlagbyWorldpoint(i, MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.get(i), null, 0);
                                }


                            }
                            // Route options for the current navigation mode; only the first two
                            // entries are passed on, so the returned array needs at least two
                            // values.
                            int arrOpt[] = MgrConfig.getInstance().naviMode.getRouteOptByModeType(MgrConfig.getInstance().naviMode.getCurrType(), 131072);
                            // Guidance restarts toward the goal kept by getGoalPosBackup, with the
                            // two options from the array above.
                            RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().getGoalPosBackup(), false, null, arrOpt[0],arrOpt[1]);
                        }
                    } else if (AppNavigator.getInstance().getCurrentStateId() == 102)
                    {
                        // State 102 only forwards event 7 to the navigator; no route data is
                        // touched.
                        AppNavigator.getInstance().handleEvent(7);
                    }

                    break;
                // Opens the store page of the package named in the market URI from the application
                // activity, then closes the install prompt through slot kakaoId.
                case R.id.kakao_install_confirm_txt:
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.kakao.talk"));
                    AtlanSmart.appContext.startActivity(intent);
                    dismissDialogInSlot(kakaoPopupDialog, kakaoId);
                }
                    break;
                case R.id.kakao_install_cancel_txt:
                {
                    // Cancel only closes the install prompt; slot kakaoId is cleared if its
                    // activity is still live.
                    dismissDialogInSlot(kakaoPopupDialog, kakaoId);
                }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Two-button login prompt with caller text and listeners on the application activity. The
     * dialog cannot be closed by back or outside taps, and neither listener is wrapped, so closing
     * it is left to the caller's handlers.
     */
    public void showLoginPopupSimple(String title, String info, View.OnClickListener confirm, View.OnClickListener cancel)
    {
        // AtlanSmart.appContext is cast to Activity here and in most show methods, so it must hold
        // the current activity; when that activity is finishing nothing is shown.
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.login_popup, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.login_title);
            TextView tvInfo = (TextView) baseDialog.findViewById(R.id.login_guide_txt);
            TextView tvNo = (TextView) baseDialog.findViewById(R.id.login_no);
            TextView tvYes = (TextView) baseDialog.findViewById(R.id.login_yes);

            tvNo.setOnClickListener(cancel);
            tvYes.setOnClickListener(confirm);

            tvTitle.setText(title);
            tvInfo.setText(info);

            // A visible previous popup is closed before the field is overwritten, so it is not
            // left on screen with no reference to close it later.
            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            // requestWindowFeature has to come before setContentView; the platform throws if a
            // window feature is requested after content has been added.
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            // Recorded after show(), so a later dismissDialog checks this activity before closing.
            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Same login prompt as showLoginPopupSimple but built on the passed context with string
     * resource ids for title and text.
     */
    public void showLoginPopupWithListeners(@NonNull Context context, int title, int info, View.OnClickListener yesListener, View.OnClickListener cancelListener)
    {
        // The passed context is cast to Activity, so it must be an activity, not an application
        // context.
        if(((Activity) context).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.login_popup, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.login_title);
            TextView tvInfo = (TextView) baseDialog.findViewById(R.id.login_guide_txt);
            TextView tvNo = (TextView) baseDialog.findViewById(R.id.login_no);
            TextView tvYes = (TextView) baseDialog.findViewById(R.id.login_yes);

            tvNo.setOnClickListener(cancelListener);
            tvYes.setOnClickListener(yesListener);

            tvTitle.setText(title);
            tvInfo.setText(info);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            // The dialog is created on the passed context, which also becomes the slot 0 context
            // below.
            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    // 목적지추가 팝업
    public void showStopoverPopup(LOCINFO locInfo, View.OnClickListener addGoal, View.OnClickListener goGoal)
    {
        // Shows the choice for a picked location. If it matches the current goal, a variant layout
        // offers only closing or cancelling the route; otherwise the caller's add and go listeners
        // are used, and the add option is locked when the place is already a stopover, or when
        // five or more exist until the delete-all box is ticked. Both variants can run a countdown
        // that clicks the go option by itself.
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = null;
        RelativeLayout goGoalLayout;
        boolean showGoalPopup = false;
        // Equality is decided by isSameLocation on address fields, not by coordinates.
        if(isSameLocation(locInfo,MgrConfigCourseInfo.getInstance().m_GoalPosInfo))
        {
            baseDialog = inflater.inflate(R.layout.popup_stopover2, null);
            LinearLayout addGoalLayout = baseDialog.findViewById(R.id.add_goal_layout);
            goGoalLayout = baseDialog.findViewById(R.id.go_goal_layout);

            // In the goal variant the add option just closes, and the go option cancels the dialog
            // and fires navigator event 7.
            addGoalLayout.setOnClickListener(v -> onDialogCloseClick(v));
            goGoalLayout.setOnClickListener(v -> onCancelRouteClick(v));

            showGoalPopup = true;
        }
        else
        {
            baseDialog = inflater.inflate(R.layout.popup_stopover, null);
            LinearLayout addGoalLayout = baseDialog.findViewById(R.id.add_goal_layout);
            goGoalLayout = baseDialog.findViewById(R.id.go_goal_layout);

            // The ordinary variant hands both options to the caller, so what adding or going does
            // is decided outside this class.
            addGoalLayout.setOnClickListener(addGoal);
            goGoalLayout.setOnClickListener(goGoal);

            ImageView iv = baseDialog.findViewById(R.id.iv_close);
            // The close icon also resets isDeleteAllVia, undoing a delete-all choice made with the
            // checkbox before closing.
            iv.setOnClickListener(v -> onDeleteAllViaClick(v));

            RelativeLayout addGoalBottomMarginLayout = baseDialog.findViewById(R.id.add_goal_layout_bottom_margin);
            LinearLayout deleteAllViaLayout = baseDialog.findViewById(R.id.delete_all_via_layout);
            LinearLayout addGoalAlreadyLayout = baseDialog.findViewById(R.id.add_goal_already_layout);
            TextView tvAddGoal = baseDialog.findViewById(R.id.tv_add_goal);

            // Nothing in this popup enables the add option again, so only go or close stay usable.
            if(isInMultiStopover(locInfo))  // 경로에 이미 설정되어 있는 경우
            {
                deleteAllViaLayout.setVisibility(View.GONE);
                addGoalBottomMarginLayout.setVisibility(View.GONE);
                addGoalAlreadyLayout.setVisibility(View.VISIBLE);

                addGoalLayout.setEnabled(false);

                tvAddGoal.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_bcbcbd));
            }
            else
            {
                // Adding stays disabled until the delete-all checkbox is ticked; the checkbox
                // handler both re-enables it and stores the choice in isDeleteAllVia.
                if(MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size() >= 5) // 5 개 이상 설정되어 있는 경우
                {
                    deleteAllViaLayout.setVisibility(View.VISIBLE);
                    addGoalBottomMarginLayout.setVisibility(View.GONE);
                    addGoalAlreadyLayout.setVisibility(View.GONE);

                    addGoalLayout.setEnabled(false);
                    addGoalLayout.setBackgroundResource(R.drawable.route_select_bg_d);

                    tvAddGoal.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_bcbcbd));

                    CheckBox checkBox = baseDialog.findViewById(R.id.cb_delete_all_via);

                    checkBox.setOnClickListener(v -> updateDeleteAllViaState(checkBox, addGoalLayout, tvAddGoal, v));
                }
                else // 5개 미만인 경우
                {
                    // Below five stopovers the add option keeps its default state, and the bottom
                    // spacer replaces the two notice layouts.
                    deleteAllViaLayout.setVisibility(View.GONE);
                    addGoalBottomMarginLayout.setVisibility(View.VISIBLE);
                    addGoalAlreadyLayout.setVisibility(View.GONE);
                }
            }

        }

        final TextView tvTitle = baseDialog.findViewById(R.id.tv_title);

        tvTitle.setText(locInfo.m_szLocTitle);

        // A TextView's line count is only known after layout, so the margin check is posted to run
        // once the title has been measured.
        tvTitle.post(() -> { adjustTextMargin(tvTitle);});

        final RelativeLayout countInfoLayout = baseDialog.findViewById(R.id.count_layout);
        final ImageView ivCount = baseDialog.findViewById(R.id.iv_count);
        final TextView tvCount = baseDialog.findViewById(R.id.tv_count);

        // new Handler() binds to the calling thread's looper, so this method must run on a thread
        // with a Looper, normally the UI thread.
        final Handler handler = new Handler();

        final IntBox count = new IntBox();
        Timer timer = new Timer();
        // Starts at 6 because the first tick runs at once and decrements before showing: ticks at
        // 0, 1, 2, 3, 4 and 5 s show 5, 4, 3, 2, 1 and 0, and the tick that reaches 0 fires the go
        // option.
        count.value = 6;


        // The Timer runs this task on its own background thread, which is why every view change is
        // sent back through runOnUiThread.
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // 카운트다운
                count.value--;

                ((Activity) AtlanSmart.appContext).runOnUiThread(() -> tvCount.setText(String.valueOf(count.value)));

                // At zero the timer stops itself; on the UI thread the go option is clicked and
                // then the dialog cancelled, which runs both listeners that clear the handler and
                // the icon animation.
                if (count.value == 0)
                {
                    timer.cancel();
                    ((Activity) AtlanSmart.appContext).runOnUiThread(() ->
                    {
                        // In the goal variant this click already cancels mPopup; the cancel on the
                        // next line then finds the dialog closed.
                        goGoalLayout.callOnClick();
                        mPopup.cancel();
                    });
                }
            }
        };

        // The countdown starts 15 s after this call, and only for the goal variant or when
        // showArrowDelay is set. With the 5 s countdown the go option fires about 20 s after the
        // popup appears, unless a close first removes the delayed start.
        if (showGoalPopup || showArrowDelay)
        {
            handler.postDelayed(() -> startRotationLayout(countInfoLayout, ivCount, timer, timerTask), 15000);
        }

        try
        {
            // No isShowing check is needed here: dismissing a dialog that is not showing has no
            // effect.
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            // Back and outside taps are allowed; both reach the cancel and dismiss listeners,
            // which stop the countdown.
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            // Dismiss and cancel do the same teardown, so however the popup closes, the pending
            // start, the timer and the spinning icon are all stopped.
            mPopup.setOnDismissListener(dialog -> stopCountdownOnDismiss(handler, timer, ivCount, dialog));
            mPopup.setOnCancelListener(dialog -> stopCountdownOnCancel(handler, timer, ivCount, dialog));
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, including the 15
     * s delayed start; Timer.cancel has no effect on a timer that has already stopped, so running
     * this more than once does no harm.
     */
    private static void stopCountdownOnDismiss(
            Handler handler,
            Timer timer,
            ImageView ivCount,
            DialogInterface dialog)
    {

        // Removing the delayed start here means a popup closed within the first 15 s never begins
        // its countdown.
        handler.removeCallbacksAndMessages(null);

        timer.cancel();

        // Both the assigned and the running animation are cleared so the icon stops spinning and
        // no animation stays attached to the view.
        ivCount.setAnimation(null);
        ivCount.clearAnimation();
    }

    /**
     * Same teardown as the dismiss path; Dialog.cancel() also dismisses, so one cancel runs both
     * methods and the second finds nothing left to stop.
     */
    private static void stopCountdownOnCancel(
            Handler handler,
            Timer timer,
            ImageView ivCount,
            DialogInterface dialog)
    {

        handler.removeCallbacksAndMessages(null);

        timer.cancel();

        ivCount.setAnimation(null);
        ivCount.clearAnimation();
    }

    /**
     * The checkbox state drives the add option's enabled state, text colour, background and
     * MgrConfigCourseInfo.isDeleteAllVia together, so after each tick or untick all four agree.
     */
    private static void updateDeleteAllViaState(CheckBox checkBox, LinearLayout addGoalLayout, TextView tvAddGoal, View v)
    {
        if (checkBox.isChecked())
        {
            addGoalLayout.setEnabled(true);
            tvAddGoal.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.Color_font3));
            MgrConfigCourseInfo.getInstance().isDeleteAllVia = true;
            addGoalLayout.setBackgroundResource(R.drawable.route_select_bg_n);
        }
        else
        {
            addGoalLayout.setEnabled(false);
            tvAddGoal.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_bcbcbd));
            MgrConfigCourseInfo.getInstance().isDeleteAllVia = false;
            addGoalLayout.setBackgroundResource(R.drawable.route_select_bg_d);
        }
    }

    // 제목이 여러 줄이면 아래 여백을 줄인다
    private static void adjustTextMargin(TextView tvTitle)
    {
        // Single-line titles keep the layout's margin; the title's layout params must be
        // RelativeLayout params or the cast throws.
        if (tvTitle.getLineCount() > 1)
        {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            lp.bottomMargin = (int) AtlanSmart.getDimensionRes(R.dimen.dp10);
            tvTitle.setLayoutParams(lp);
        }
    }

    /**
     * Linear scan using isSameLocation, which decides from the picked location's own filled
     * address fields; an empty stopover list gives false.
     */
    public boolean isInMultiStopover(LOCINFO locInfo)
    {
        for (int i = 0; i < MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size(); i++)
        {
            if (isSameLocation(locInfo, MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.get(i))) return true;
        }

        return false;
    }

    /**
     * Cancel button of the delete-stopover popup; closes without touching the stopover backup or
     * rerouting.
     */
    private void onCancelStopover(View v)
    {
        mPopup.dismiss();
    }

    /**
     * Wired to the detail link of the tax invoice popup: fires navigator event 188 before closing
     * through slot 0.
     */
    private void onLaterClick(View v)
    {
        AppNavigator.getInstance().handleEvent(188);
        dismissDialog();
    }

    /**
     * Does nothing while the consent box is unticked; otherwise closes, asks
     * DirectOrderTradeManager to record the agreement and fires event 205, in that order.
     */
    private static void onAgreeTradeClick(CheckBox cb, View v)
    {
        if (cb.isChecked())
        {
            getInstance().dismissDialog();
            DirectOrderTradeManager.Companion.getInstance().requestAgreeParty();
            AppNavigator.getInstance().handleEvent(205);
        }
    }

    private void onBackClick(View v)
    {
        dismissDialog();
    }

    private void onNotNowClick(View v)
    {
        dismissDialog();
    }

    /**
     * Exit button of the exit-or-retry popup: closes through slot 0, then finishes the activity
     * the popup was shown on.
     */
    private void onExitClick(Context context, View v)
    {
        dismissDialogInSlot(mPopup, dialogId);

        ((Activity) context).finish();
    }

    /**
     * recreate() rebuilds the same activity, so its normal creation path runs again after the
     * popup closes.
     */
    private void onRetryClick(Context context, View v)
    {
        dismissDialogInSlot(mPopup, dialogId);

        ((Activity) context).recreate();
    }

    private void onCloseTruckClick(View v)
    {
        dismissSafely(mPopup);
    }

    /**
     * Marks the truck popup as handled in MgrConfig and fires event 109 before the popup is
     * closed.
     */
    private void onSettingClick(View v)
    {
        MgrConfig.getInstance().setIsShowTruckPopup(true);
        AppNavigator.getInstance().handleEvent(109);

        dismissSafely(mPopup);
    }

    /**
     * Closes through slot 0 first, then calls AtlanSmart.finishActivity; the finish step runs even
     * if the dismiss was skipped.
     */
    private void onOpenSettingsClick(View v)
    {
        dismissDialogInSlot(mPopup, dialogId);

        AtlanSmart.finishActivity();
    }

    /**
     * Stores the inverse of the box: ticking writes showTruckSettingPopup = false, unticking
     * writes true. apply() commits to memory at once and writes to disk in the background.
     */
    private static void saveTruckSettingPopupPref(CompoundButton cb, boolean isChecked)  // 다시 보지 않기 체크
    {
        AtlanSmart.sharedPrefs.edit().putBoolean("showTruckSettingPopup", !isChecked).apply();
    }

    /**
     * Marks the truck popup as handled, runs the optional action, and closes only after the action
     * returns.
     */
    private void onTruckPopupYesClick(PopupAction action, View v)
    {
        MgrConfig.getInstance().setIsShowTruckPopup(true);
        if (action != null)
        {
            action.onAction();
        }
        dismissSafely(mPopup);
    }

    /**
     * Dismiss listener of the busy-server popup; the dialog is already closing when this runs, so
     * calling dismiss on it again changes nothing.
     */
    private void onDialogDismissed(final DialogInterface dialog)
    {
        PopupManager.this.dismissSafely(mPopup);
    }

    /**
     * Clears the flag that showTruckSettingPopup raises, however the truck popup is closed.
     */
    private static void onTruckPopupDismissed(DialogInterface dialog)
    {
        AppState.getInstance().truckPopupShown = false;
    }

    /**
     * Summary of the TRUCK mode's height and weight limits with yes, setting and don't-show-again
     * controls. It creates a Dialog, so it must run on the UI thread; showFromUi posts it there.
     */
    private void showTruckSettingPopup(Context context, PopupAction action)
    {
        if (((Activity) context).isFinishing())
        {
            return;
        }

        try
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.init_setting_popup, null);

            TextView heightView = dialogView.findViewById(R.id.height);

            // Unit 0 in setTextSize is TypedValue.COMPLEX_UNIT_PX, so the dimension resources are
            // applied as raw pixels; the not-used text is set smaller (dp21) than a numeric value
            // (dp30).
            if (!MgrConfig.getInstance().naviMode.getCarHeightUseByModeType(NaviModeType.TRUCK))
            {
                heightView.setText(R.string.init_pref_complete_notuse);
                heightView.setTextSize(0, AtlanSmart.getDimensionRes(R.dimen.dp21));
            }
            else
            {
                // The value is joined with a metre suffix, so a getter result of 3.5 shows as
                // 3.5m; the weight below gets a t suffix the same way.
                heightView.setText(MgrConfig.getInstance().naviMode.getCarHeightValueByModeType(NaviModeType.TRUCK)+"m");
                heightView.setTextSize(0, AtlanSmart.getDimensionRes(R.dimen.dp30));
            }

            TextView weightView = dialogView.findViewById(R.id.weight);
            if (!MgrConfig.getInstance().naviMode.getCarWeightUseByModeType(NaviModeType.TRUCK))
            {
                weightView.setText(R.string.init_pref_complete_notuse);
                weightView.setTextSize(0, AtlanSmart.getDimensionRes(R.dimen.dp21));
            }
            else
            {
                weightView.setText(MgrConfig.getInstance().naviMode.getCarWeightValueByModeType(NaviModeType.TRUCK)+"t");
                weightView.setTextSize(0, AtlanSmart.getDimensionRes(R.dimen.dp30));

            }

            TextView tvYes = dialogView.findViewById(R.id.yes);
            TextView tvSetting = (TextView) dialogView.findViewById(R.id.setting);
            CompoundButton cbNotSee = dialogView.findViewById(R.id.cb_never_see_agian);

            tvYes.setOnClickListener(v -> onTruckPopupYesClick(action, v));
            tvSetting.setOnClickListener(this::onSettingClick);

            // A method reference to the static pref writer; each check change writes immediately,
            // before the popup closes.
            cbNotSee.setOnCheckedChangeListener(PopupManager::saveTruckSettingPopupPref);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(dialogView);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dismiss listener clears truckPopupShown whichever button or path closes the
            // popup.
            mPopup.setOnDismissListener(PopupManager::onTruckPopupDismissed);
            mPopup.show();

            mContext[dialogId] = context;

            // Raised only after show() returns; an exception earlier in the try skips it and
            // leaves the flag unchanged.
            AppState.getInstance().truckPopupShown = true;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts onto the application activity's UI thread so callers on any thread can request the
     * truck popup; if already on that thread, runOnUiThread runs it at once.
     */
    public void showFromUi(@NonNull Context context, PopupAction action)
    {
        ((Activity) AtlanSmart.appContext).runOnUiThread(
                () -> PopupManager.this.showTruckSettingPopup(context, action)
        );
    }

    // 최신버전 업데이트 팝업
    public void showUpdateLatestPopup(@NonNull Context context, View.OnClickListener yes, View.OnClickListener no)
    {
        // Update offer with caller listeners on both buttons; neither closes the popup itself, and
        // back or outside taps cannot close it.
        if (((Activity) context).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_update_latest, null);

            TextView tvNo = baseDialog.findViewById(R.id.btn_update_latest_no);
            TextView tvSub = baseDialog.findViewById(R.id.btn_update_latest_yes);

            tvNo.setOnClickListener(no);
            tvSub.setOnClickListener(yes);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Forced update: yes is the caller's listener, and the no button closes the popup and finishes
     * the passed activity, so the only ways out are updating or leaving.
     */
    public void showForceUpdatePopup(@NonNull Context context, View.OnClickListener yes)
    {
        if (((Activity) context).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_force_update_latest, null);

            TextView tvNo = baseDialog.findViewById(R.id.btn_force_update_latest_no);
            TextView tvSub = baseDialog.findViewById(R.id.btn_force_update_latest_yes);

            tvNo.setOnClickListener(v -> onFinishClick(context, v));
            tvSub.setOnClickListener(yes);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    // 강제 업데이트 팝업 종료 클릭
    private void onFinishClick(Context context, View v)
    {
        // Closing goes through slot 0, so the dismiss only happens while the recorded activity is
        // live; finish() is called in either case.
        dismissDialogInSlot(mPopup, dialogId);

        ((Activity) context).finish();
    }

    // 서버에서 받은 정보로 업데이트 팝업
    public void showUpdateFromServerPopup(@NonNull Context context, String title, String info)
    {
        // Update notice with server-supplied title and text: the no button closes it, and the yes
        // button opens the store page for this app's own package.
        if (((Activity) context).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_update_from_server, null);

            TextView tvTitle = baseDialog.findViewById(R.id.update_latest_title);
            TextView tvInfo = baseDialog.findViewById(R.id.update_latest_title_notice);
            TextView tvNo = baseDialog.findViewById(R.id.btn_update_latest_no);
            TextView tvSub = baseDialog.findViewById(R.id.btn_update_latest_yes);

            tvTitle.setText(title);
            tvInfo.setText(info);

            tvNo.setOnClickListener(v -> onCloseTruckClick(v));
            tvSub.setOnClickListener(v -> openAppStore(v));

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Closes through slot 0 first, then starts the store intent from the application activity.
     */
    private static void openAppStore(View v)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=kr.cyretro.atlantruck"));

        getInstance().dismissDialog();

        AtlanSmart.appContext.startActivity(intent);
    }

    // 배차 주문 팝업 (수락 or 거절)
    public void showAssignOrderPopup(View.OnClickListener verify)
    {
        // Returns without showing anything when FbsManager.checkServiceJoin() is true.
        if (FbsManager.Companion.getInstance().checkServiceJoin()) return;

        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.popup_assign_order, null);

        LinearLayout verifyLayout = baseDialog.findViewById(R.id.verify);
        LinearLayout cancelLayout = baseDialog.findViewById(R.id.cancel);

        cancelLayout.setOnClickListener(v -> onCancelPopupClick(v));
        verifyLayout.setOnClickListener(verify);


        final ImageView imageView = baseDialog.findViewById(R.id.iv_count);
        final TextView tv = baseDialog.findViewById(R.id.tv_count);
        // Same 6-to-0 countdown as the stopover popup, but started right away; verify is clicked
        // by itself about 5 s after the popup appears unless it closes first.
        final Handler handler = new Handler();

        final IntBox count = new IntBox();
        Timer timer = new Timer();
        count.value = 6;


        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {

                // 카운트다운
                count.value--;
                ((Activity) AtlanSmart.appContext).runOnUiThread(() -> tv.setText(String.valueOf(count.value)));

                if (count.value == 0)
                {
                    timer.cancel();
                    ((Activity) AtlanSmart.appContext).runOnUiThread(() -> {
                        // Auto-accept: the caller's verify listener is run by a programmatic click
                        // before the dialog is cancelled.
                        verifyLayout.callOnClick();
                        mPopup.cancel();
                    });
                }
            }
        };

        // Posted rather than called directly, so the rotation and the timer start on the next
        // looper pass, after show() below has run.
        handler.post(() -> startRotation(imageView, timer, timerTask));

        try
        {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            // Back and outside taps close it, and both routes reach the listeners that stop the
            // auto-accept countdown.
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.setOnDismissListener(dialog -> clearCountdownOnDismiss(handler, timer, imageView, dialog));
            mPopup.setOnCancelListener(dialog -> clearCountdownOnCancel(handler, timer, imageView, dialog));
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * removeCallbacksAndMessages(null) also drops the posted start if the popup closes before it
     * ran, so the countdown never begins in that case.
     */
    private static void clearCountdownOnDismiss(Handler handler, Timer timer, ImageView imageView,
                                                DialogInterface dialog) {
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        imageView.setAnimation(null);
        imageView.clearAnimation();
    }

    /**
     * Same teardown as the dismiss listener; a cancel runs both, and the second pass finds nothing
     * left to stop.
     */
    private static void clearCountdownOnCancel(Handler handler, Timer timer, ImageView imageView,
                                               DialogInterface dialog) {
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        imageView.setAnimation(null);
        imageView.clearAnimation();
    }

    /**
     * Spins the icon one full turn per second around its centre, forever, at constant speed,
     * matching the timer period; the timer's first tick fires at once (delay 0).
     */
    private static void startRotation(ImageView imageView, Timer timer, TimerTask timerTask) {
        Animation rotateAnimation = new RotateAnimation(0.0F,360.0F, Animation.RELATIVE_TO_SELF,0.5F,
                Animation.RELATIVE_TO_SELF,0.5F);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        imageView.setAnimation(rotateAnimation);
        imageView.startAnimation(rotateAnimation);

        timer.schedule(timerTask,0,1000);
    }
    /**
     * Cancel of the order popup; dismissing here also runs the listener that stops the countdown.
     */
    private void onCancelPopupClick(View v)
    {
        mPopup.dismiss();
    }

    // 설정 프리셋 팝업
    public void showSettingPresetPopup(Context context, String title, View.OnClickListener save, View.OnClickListener delete)
    {
        // Preset menu: the close text closes, and the other two views run the caller's save and
        // delete listeners. truckPopupShown is set true after showing.
        if (((Activity) context).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_setting_preset, null);

            TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
            TextView tvSettingPreset = baseDialog.findViewById(R.id.tv_close);
            TextView tvEditPreset = baseDialog.findViewById(R.id.tv_edit_preset);
            TextView tvEditTitle = baseDialog.findViewById(R.id.tv_edit_title);

            tvTitle.setText(title);

            tvSettingPreset.setOnClickListener(v -> onCloseSettingPreset(v));
            tvEditPreset.setOnClickListener(save);
            tvEditTitle.setOnClickListener(delete);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;

            AppState.getInstance().truckPopupShown = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onCloseSettingPreset(View v)
    {
        dismissSafely(mPopup);
    }

    /**
     * Title editor for a preset; isHome chooses the edit-title layout over the save layout, and
     * both layouts must provide the et_title, ib_delete_text, tv_exit and tv_verify ids.
     */
    public void showEditPresetPopup(Context context,boolean isHome, String title, View.OnClickListener verify)
    {
        if (((Activity) context).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog;

            if(isHome)
            {
                baseDialog = inflater.inflate(R.layout.popup_edit_setting_preset_title, null);
            }
            else
            {
                baseDialog = inflater.inflate(R.layout.popup_save_setting_preset, null);
            }

            EditText etTitle = baseDialog.findViewById(R.id.et_title);
            ImageButton deleteBtn = baseDialog.findViewById(R.id.ib_delete_text);

            // The clear button starts visible only when a title is given; title must not be null,
            // since isEmpty() is called on it.
            deleteBtn.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);

            etTitle.setText(title);
            // The watcher receives this manager and the clear button and is attached before the
            // listeners below.
            etTitle.addTextChangedListener(new ClearButtonWatcher(this, deleteBtn));

            // Clearing sets the field to empty text, which also passes through the watcher above.
            deleteBtn.setOnClickListener(v -> clearEditText(etTitle, v));

            TextView tvExit = baseDialog.findViewById(R.id.tv_exit);
            TextView tvVerify = baseDialog.findViewById(R.id.tv_verify);

            tvExit.setOnClickListener(v -> onExitEditPreset(etTitle, v));
            // Verify does not close the dialog: the caller's listener receives the EditText itself
            // as its view, so it can read the typed title, and closing is left to it.
            tvVerify.setOnClickListener(v -> onVerifyEditPreset(etTitle, verify, v));

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;

            AppState.getInstance().truckPopupShown = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static void clearEditText(EditText et, View v)
    {
        et.setText("");
    }

    /**
     * Hides the soft keyboard with the field's window token before dismissing, since the keyboard
     * belongs to this dialog's window.
     */
    private void onExitEditPreset(EditText et, View v)
    {
        InputMethodManager imm = (InputMethodManager) AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);

        dismissSafely(mPopup);
    }

    /**
     * The keyboard is hidden before the caller's listener runs, and the listener is called with
     * the EditText, not the clicked button.
     */
    private static void onVerifyEditPreset(EditText tvEditTitle, View.OnClickListener verify, View v)
    {
        InputMethodManager imm = (InputMethodManager) AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tvEditTitle.getWindowToken(), 0);

        verify.onClick(tvEditTitle);
    }

    /**
     * Posts to the UI thread; the fourth argument becomes the delete listener of the preset popup.
     */
    public void showSettingPresetOnUi(@NonNull Context context, String title, View.OnClickListener save, View.OnClickListener cancel)
    {
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> PopupManager.this.showSettingPresetPopup(context, title, save, cancel));
    }

    /**
     * Posts the title editor to the UI thread; title must be non-null, as the editor calls
     * isEmpty() on it.
     */
    public void showEditPresetOnUi(@NonNull Context context,boolean isHome, @NonNull String title, View.OnClickListener verify)
    {
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> PopupManager.this.showEditPresetPopup(context, isHome,title, verify));
    }

    /**
     * One-button information popup whose verify closes it directly; unlike most show methods it
     * records no context in mContext.
     */
    public void showExpectedProfitPopup()
    {
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_expected_profit, null);

            TextView tvVerify = baseDialog.findViewById(R.id.verify);

            tvVerify.setOnClickListener(v -> onDismissPreset(v));

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onDismissPreset(View v)
    {
        mPopup.dismiss();
    }

    // 팝업이 열려있는지 확인
    public boolean isPopupShowing()
    {
        // False when no dialog has been created yet or the current one is closed; kakaoPopupDialog
        // is not considered.
        if (mPopup != null) if (mPopup.isShowing()) return true;

        return false;
    }

    // 출금 요청 하기 팝업
    public void showDepositWithdrawPopup(@NonNull Context context, String title, String info, String withdrawAmount, String noticeInfo, View.OnClickListener verify)
    {
        // Withdrawal confirmation: the amount gets a fixed currency suffix and the notice is
        // wrapped in parentheses, so notice text x shows as (x). Cancel closes; verify is the
        // caller's.
        if (((Activity) context).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_deposit_withdraw, null);

            TextView tvTitle = baseDialog.findViewById(R.id.popup_title);
            TextView tvInfo = baseDialog.findViewById(R.id.popup_guide_txt);
            TextView tvWithdraw = baseDialog.findViewById(R.id.popup_withdraw_amount);
            TextView tvNotice = baseDialog.findViewById(R.id.popup_notice_txt);
            TextView tvNo = baseDialog.findViewById(R.id.popup_no);
            TextView tvYes = baseDialog.findViewById(R.id.popup_yes);

            tvNo.setOnClickListener(this::onCancelDeposit);
            tvYes.setOnClickListener(verify);

            tvTitle.setText(title);
            tvInfo.setText(info);
            tvWithdraw.setText(String.format("%s%s", withdrawAmount, "원"));
            tvNotice.setText(String.format("(%s)", noticeInfo));

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onCancelDeposit(View v)
    {
        dismissSafely(mPopup);
    }

    /**
     * Consent popup for creating a virtual account. The agree button stays at 40 % opacity and
     * does nothing until the box is ticked; the terms link fires event 178.
     */
    public void showVirtualAccountPopup()
    {
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.popup_guide_create_virtual_account, null);

        TextView cancelBtn = baseDialog.findViewById(R.id.btn_cancel);
        TextView agreeBtn = baseDialog.findViewById(R.id.btn_agree);
        CheckBox checkBox = baseDialog.findViewById(R.id.btn_check_box);
        TextView btnShowTerm = baseDialog.findViewById(R.id.btn_show_term);

        // Dimmed from the start because the checkbox begins unticked; updateAgreeButton restores
        // full opacity on tick.
        agreeBtn.setAlpha(0.4f);
        btnShowTerm.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        agreeBtn.setOnClickListener(v -> onVirtualAccountAgree(checkBox, v));
        cancelBtn.setOnClickListener(v -> onCancelVirtualAccount(v));

        checkBox.setOnClickListener(v -> updateAgreeButton(checkBox, agreeBtn, v));

        btnShowTerm.setOnClickListener(v -> onShowTermClick(v));

        // Making the root clickable keeps taps on empty areas of the card from passing through to
        // views underneath.
        baseDialog.setClickable(true);
        try
        {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    private void onCancelVirtualAccount(View v)
    {
        dismissDialog();
    }

    /**
     * The terms check runs through FbsManager with a callback, and the popup closes right away
     * without waiting for that callback.
     */
    private void onVirtualAccountAgree(CheckBox cb, View v)
    {
        if (cb.isChecked()) 
        {
            FbsManager.Companion.getInstance().checkVirtualAccountTerms(isChecked -> onAgreementResult(isChecked));

            dismissDialog();
        }
    }

    /**
     * Terms already agreed: request the account directly. Not yet agreed: record agreement first,
     * then request. In both cases a result code of 0 leads to event 194. The Kotlin callback type
     * returns Unit, which this Java method satisfies by returning null.
     */
    private static Unit onAgreementResult(Boolean isChecked)
    {
        if (isChecked)
        {
            FbsManager.Companion.getInstance().requestVirtualAccount(result -> onVirtualAccountResult(result));
        } 
        else 
        {
            FbsManager.Companion.getInstance().setVirtualAccountTermsAgree(result -> onAccountCreationResult(result));
        }
        return null;
    }

    /**
     * Only code 0 proceeds to the account request; any other code shows the creation-failure info
     * popup, which replaces the current mPopup.
     */
    private static Unit onAccountCreationResult(Integer result)
    {
        if (result.intValue() == 0)
        {
            FbsManager.Companion.getInstance().requestVirtualAccount(code -> onVirtualAccountResultAfterCreate(code));
        } 
        else 
        {
            getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.popup_title_fail_account_create),
                    AtlanSmart.getStringRes(R.string.popup_info_fail_account_create));
        }
        return null;
    }

    /**
     * A non-zero result is dropped with no message; only 0 moves the navigator on with event 194.
     */
    private static Unit onVirtualAccountResult(Integer result)
    {
        if (result.intValue() == 0)
        {
            AppNavigator.getInstance().handleEvent(194);
        }
        return null;
    }

    /**
     * Same handling as onVirtualAccountResult, for the request made right after terms were
     * recorded.
     */
    private static Unit onVirtualAccountResultAfterCreate(Integer result)
    {
        if (result.intValue() == 0)
        {
            AppNavigator.getInstance().handleEvent(194);
        }
        return null;
    }

    /**
     * Exit (finish) or retry (recreate) on the passed activity; the popup cannot be closed any
     * other way.
     */
    public void showExitOrRetryPopup(@NonNull Context context, int title, int info)
    {
        if (((Activity) context).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_exit_or_retry, null);

            TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
            TextView tvInformation = baseDialog.findViewById(R.id.tv_information);
            TextView tvExit = baseDialog.findViewById(R.id.tv_exit);
            TextView tvRetry = baseDialog.findViewById(R.id.tv_retry);

            tvTitle.setText(title);
            tvInformation.setText(info);

            tvExit.setOnClickListener(v -> onExitClick(context, v));
            tvRetry.setOnClickListener(v -> onRetryClick(context, v));

            baseDialog.setClickable(true);

            // Any previous popup is dismissed directly here, without the finishing check of
            // dismissSafely and even if it is not showing.
            if (mPopup != null)
            {
                mPopup.dismiss();
            }

            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Generic two-button popup with caller labels and listeners; left is the cancel side, right
     * the confirm side, and neither closes the popup on its own.
     */
    public void showTwoButtonPopup(
            String title,
            String message,
            String cancelButtonText,
            String confirmButtonText,
            View.OnClickListener cancelClick,
            View.OnClickListener confirmClick
    ) {
        if (((Activity) AtlanSmart.appContext).isFinishing()) return;

        try
        {
            LayoutInflater inflater =
                    (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View baseDialog =
                    inflater.inflate(R.layout.popup_simple2, null);

            TextView tvTitle =
                    baseDialog.findViewById(R.id.title);

            TextView tvSubtitle =
                    baseDialog.findViewById(R.id.subtitle);

            TextView btnLeft =
                    baseDialog.findViewById(R.id.btnLeft);

            TextView btnRight =
                    baseDialog.findViewById(R.id.btnRight);

            tvTitle.setText(title);
            tvSubtitle.setText(message);

            btnLeft.setText(cancelButtonText);
            btnRight.setText(confirmButtonText);

            btnLeft.setOnClickListener(cancelClick);
            btnRight.setOnClickListener(confirmClick);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);

            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);

            mPopup.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );

            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Fires event 178 to show the terms before closing the consent popup through slot 0.
     */
    private void onShowTermClick(View v)
    {
        AppNavigator.getInstance().handleEvent(178);
        dismissDialog();
    }

    /**
     * Swaps the checkbox drawable and sets the agree button to opacity 1.0 when ticked and 0.4
     * otherwise; the agree handler checks isChecked itself, so the opacity is only a visual cue.
     */
    private static void updateAgreeButton(CheckBox cb, TextView btnAgree, View v)
    {
        if (cb.isChecked())
        {
            cb.setButtonDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.checkbox_agree_t));
            btnAgree.setAlpha(1.0f);
        }
        else
        {
            cb.setButtonDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.checkbox_agree_n));
            btnAgree.setAlpha(0.4f);
        }
    }

    /**
     * Install prompt in kakaoPopupDialog and slot kakaoId, so a main popup already on screen stays
     * open. Both buttons go to mOnClickListener: confirm opens the store page, cancel only closes.
     */
    public void showKakaoInstallPopup(int title_res, int info_res)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.kakao_install_popup, null);

        TextView tvTitle = (TextView) baseDialog.findViewById(R.id.kakao_install_title);
        TextView tvInfo = (TextView) baseDialog.findViewById(R.id.kakao_install_infomation_txt);
        // Kept in fields rather than locals so releaseAll can drop them along with the dialog.
        kakaoConfirmText = (TextView) baseDialog.findViewById(R.id.kakao_install_confirm_txt);
        kakaoCancelText = (TextView) baseDialog.findViewById(R.id.kakao_install_cancel_txt);

        tvTitle.setText(title_res);
        tvInfo.setText(info_res);

        kakaoConfirmText.setOnClickListener(mOnClickListener);
        kakaoCancelText.setOnClickListener(mOnClickListener);

        baseDialog.setClickable(true);
        try
        {
            // Only the previous install prompt is closed; mPopup is left alone.
            dismissSafely(kakaoPopupDialog);

            kakaoPopupDialog = new Dialog(AtlanSmart.appContext);
            kakaoPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            kakaoPopupDialog.setContentView(baseDialog);
            kakaoPopupDialog.setCancelable(true);
            kakaoPopupDialog.setCanceledOnTouchOutside(true);
            kakaoPopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            kakaoPopupDialog.show();

            mContext[kakaoId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * cancel() runs both the cancel and dismiss listeners, stopping the countdown, and then event
     * 7 is fired.
     */
    private void onCancelRouteClick(View v)
    {
        mPopup.cancel();
        AppNavigator.getInstance().handleEvent(7);
    }

    /**
     * Resets the delete-all choice before closing, so a ticked checkbox has no effect once the
     * popup is closed with this icon.
     */
    private void onDeleteAllViaClick(View v)
    {
        MgrConfigCourseInfo.getInstance().isDeleteAllVia = false;
        mPopup.dismiss();
    }

    private void onDialogCloseClick(View v)
    {
        mPopup.dismiss();
    }

    /**
     * Resource-id info popup with a dismiss listener and the default confirm behaviour of
     * mOnClickListener.
     */
    public void showInfoPopupWithListener(int title_res, int info_res, DialogInterface.OnDismissListener listener)
    {
        showInfoPopupFull(title_res, info_res, listener, null);
    }

    /**
     * Trade consent popup: cancel closes, agree acts only while the box is ticked, and the box
     * drives the agree button's opacity.
     */
    public void showAgreeTradePopup()
    {
        if (((Activity) AtlanSmart.appContext).isFinishing()) return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_agree_trade, null);

            TextView cancelBtn = baseDialog.findViewById(R.id.btn_cancel);
            TextView agreeBtn = baseDialog.findViewById(R.id.btn_agree);
            CheckBox checkBox = baseDialog.findViewById(R.id.btn_check_box);

            agreeBtn.setAlpha(0.4f);

            cancelBtn.setOnClickListener(v -> onBackClick(v));
            agreeBtn.setOnClickListener(v -> onAgreeTradeClick(checkBox, v));
            checkBox.setOnClickListener(v -> updateAgreeState(checkBox, agreeBtn, v));

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same visual rule as updateAgreeButton: ticked gives the checked drawable and opacity 1.0,
     * unticked the plain drawable and 0.4.
     */
    private static void updateAgreeState(CheckBox cb, TextView agreeBtn, View v)
    {
        if (cb.isChecked())
        {
            cb.setButtonDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.checkbox_agree_t));
            agreeBtn.setAlpha(1.0f);
        } else
        {
            cb.setButtonDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.checkbox_agree_n));
            agreeBtn.setAlpha(0.4f);
        }
    }

    /**
     * Simple confirm with caller title, subtitle and listeners; button labels come from the
     * layout.
     */
    public void showSimpleConfirm(String title, String subTitle, View.OnClickListener verify, View.OnClickListener cancel)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_simple, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.title);
            TextView tvSubtitle = (TextView) baseDialog.findViewById(R.id.subtitle);
            TextView tvCancel = (TextView) baseDialog.findViewById(R.id.cancel);
            TextView tvVerify = (TextView) baseDialog.findViewById(R.id.verify);

            tvTitle.setText(title);
            tvSubtitle.setText(subTitle);

            tvCancel.setOnClickListener(cancel);
            tvVerify.setOnClickListener(verify);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Same as showSimpleConfirm but with caller labels on both buttons.
     */
    public void showSimpleConfirmWithLabels(String title, String subTitle, String verifyLabel, String cancelLabel, View.OnClickListener verify, View.OnClickListener cancel)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_simple, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.title);
            TextView tvSubtitle = (TextView) baseDialog.findViewById(R.id.subtitle);
            TextView tvCancel = (TextView) baseDialog.findViewById(R.id.cancel);
            TextView tvVerify = (TextView) baseDialog.findViewById(R.id.verify);

            tvTitle.setText(title);
            tvSubtitle.setText(subTitle);
            tvCancel.setText(cancelLabel);
            tvVerify.setText(verifyLabel);

            tvCancel.setOnClickListener(cancel);
            tvVerify.setOnClickListener(verify);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    // 화물서비스 가입안내 팝업
    public void showCargoJoinPopup()
    {
        // Join invitation for the cargo service: join fires event 192, afterward may chain to the
        // notification consent popup, and both store false under cargoServiceJoinPopup.
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.cargo_service_join_popup, null);

        ImageView iv = (ImageView) baseDialog.findViewById(R.id.iv_join);

        TextView join = (TextView) baseDialog.findViewById(R.id.btn_join);
        TextView afterward = (TextView) baseDialog.findViewById(R.id.btn_afterward);

        iv.setImageResource(R.drawable.join_popup_01);

        join.setOnClickListener(v -> onJoinClick(v));
        afterward.setOnClickListener(v -> onAfterwardClick(v));

        baseDialog.setClickable(true);
        try
        {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        } 
    }

    /**
     * Fires event 192 first, then writes the pref and closes through slot 0.
     */
    private void onJoinClick(View v)
    {
        AppNavigator.getInstance().handleEvent(192);

        AtlanSmart.sharedPrefs.edit().putBoolean("cargoServiceJoinPopup",false).apply();

        dismissDialog();
    }

    /**
     * Benefit-notification consent popup; its text depends on whether the system currently allows
     * notifications for the app.
     */
    public void showNotificationAgreementPopup()
    {
        if(((Activity) AtlanSmart.appContext).isFinishing()) return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.popup_notification_agreement, null);

        TextView tvInfo = baseDialog.findViewById(R.id.tvInfo);

        if(!NotificationManagerCompat.from(AtlanSmart.appContext).areNotificationsEnabled())    // 알림설정 안됨
        {
            Spannable span = new SpannableString(AtlanSmart.getStringRes(R.string.popup_notification_agreement_info2));
            // Bold ranges are fixed character offsets into the resource text; setSpan throws
            // IndexOutOfBoundsException if the text is shorter than an end offset, so changing the
            // string means changing these numbers.
            span.setSpan(new StyleSpan(Typeface.BOLD), 4,9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 35,38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 41,56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInfo.setText(span);
        }
        else
        {
            Spannable span = new SpannableString(AtlanSmart.getStringRes(R.string.popup_notification_agreement_info));
            // Offsets for the other text; the same length rule applies, with 25 as the largest end
            // offset.
            span.setSpan(new StyleSpan(Typeface.BOLD), 4,7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 10,25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInfo.setText(span);
        }

        // The date is taken when the popup is built, not when a button is pressed, and both toasts
        // show that build-time date.
        String currentDate = new SimpleDateFormat("yyyy년 MM월 dd일").format(Calendar.getInstance().getTime());

        TextView yes = baseDialog.findViewById(R.id.btnYes);
        TextView  no = baseDialog.findViewById(R.id.btnNo);

        yes.setOnClickListener(v -> onNotificationAgreed(currentDate, v));
        no.setOnClickListener(v -> onNotificationDeclined(currentDate, v));

        baseDialog.setClickable(true);
        try
        {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    // 알림 동의함
    private void onNotificationAgreed(String time, View v)
    {
        // The popup closes first, whatever happens next.
        dismissDialog();

        if(!NotificationManagerCompat.from(AtlanSmart.appContext).areNotificationsEnabled())    // 알림설정 안됨
        {
            // With notifications off, the system notification settings are opened with request
            // code 4097 and the method returns without sending consent or showing a toast.
            AtlanSmart.openNotificationSettings(4097);
            return;
        }

        
        // With notifications on, the agreement list is refreshed and the agreement is sent before
        // the toast.
        FbsManager.Companion.getInstance().refreshAgreeTosList();
        FbsManager.Companion.getInstance().sendAgreeReceiveAdinfo();

        Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림 수신에 동의했습니다. (" + time + ")", Toast.LENGTH_SHORT).show();
    }

    /**
     * Decline records false in the agreement list, sends it, and shows a toast with the popup's
     * date.
     */
    private void onNotificationDeclined(String time, View v)
    {
        dismissDialog();

        FbsManager.Companion.getInstance().updateAgreeTosList(false);
        FbsManager.Companion.getInstance().sendAgreeReceiveAdinfo();
        
        Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림 수신에 동의하지 않습니다. (" + time + ")", Toast.LENGTH_SHORT).show();
    }


    /**
     * Tax invoice consent popup: the checkbox drives the agree button's look and agreeChecked, the
     * detail link fires event 188, and cancel and agree are the caller's listeners.
     */
    public void showTaxInvoicePopup(View.OnClickListener agreement, View.OnClickListener cancel)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try 
        {
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_tax_invoice_agreement, null);

            CheckBox checkBox = baseDialog.findViewById(R.id.button1);
            TextView tvDetail = baseDialog.findViewById(R.id.button2);
            TextView tvCancel = baseDialog.findViewById(R.id.cancel);
            TextView tvAgree = baseDialog.findViewById(R.id.agree);

            tvDetail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            // agreementReady stays false while listeners are wired and becomes true once they are;
            // agreeChecked starts false for each showing, so a tick from an earlier popup does not
            // carry over.
            agreementReady = false;
            agreeChecked = false;

            checkBox.setOnClickListener(v -> updateAgreeCheckbox(checkBox, tvAgree, v));
            tvDetail.setOnClickListener(v -> onLaterClick(v));
            tvCancel.setOnClickListener(cancel);
            tvAgree.setOnClickListener(agreement);

            agreementReady = true;

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Keeps agreeChecked equal to the checkbox on every click, along with the drawable and the
     * agree button's opacity.
     */
    private void updateAgreeCheckbox(CheckBox checkBox, TextView tvAgree, View v)
    {
        if (checkBox.isChecked())
        {
            checkBox.setButtonDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.checkbox_agree_t));
            tvAgree.setAlpha(1.0f);
            agreeChecked = true;
        } 
        else 
        {
            checkBox.setButtonDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.checkbox_agree_n));
            tvAgree.setAlpha(0.4f);
            agreeChecked = false;
        }
    }

    /**
     * Public state of the tax invoice popup for other code: ready once its buttons are wired,
     * checked mirrors the consent box.
     */
    public boolean agreementReady = false;
    public boolean agreeChecked = false;

    /**
     * Pending-document notice. The subtitle gets the whole number of days left before a deadline
     * 12 days after the member registry date, or empty text when no date is stored or no whole day
     * remains.
     */
    @SuppressLint("SimpleDateFormat")
    public void showPendingDocumentPopup(View.OnClickListener reg, View.OnClickListener ok)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing()) return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_pending_document_state, null);

            TextView tvSubtitle = baseDialog.findViewById(R.id.subtitle);
            TextView tvReg = baseDialog.findViewById(R.id.btnReg);
            TextView tvOk = baseDialog.findViewById(R.id.btnOk);

            // The stored date is expected as yyyyMMdd; a fixed midnight time is appended so it
            // matches the parse pattern below.
            String joinTime = FbsManager.Companion.getInstance().getMemberRegistryDate() + " 00:00";

            if(!FbsManager.Companion.getInstance().getMemberRegistryDate().equals(""))
            {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm");
                // A date that does not parse throws ParseException, which the outer catch logs,
                // and no popup is shown.
                Date joinDate = format.parse(joinTime);

                Calendar targetDate = Calendar.getInstance();
                targetDate.setTime(joinDate);
                // The deadline is midnight of the registry date plus 12 calendar days.
                targetDate.add(Calendar.DATE, 12);

                Calendar current = Calendar.getInstance();
                // Milliseconds to seconds to whole days, truncated toward zero. Example:
                // registered 10 days ago, now 15:00, deadline is midnight 2 days ahead, 33 h away,
                // so 118800 s / 86400 gives 1.
                long diff = ((targetDate.getTimeInMillis() - current.getTimeInMillis()) / 1000) / (24 * 3600);

                // Only a positive day count is inserted; 0 or negative inserts an empty string, as
                // does a missing date.
                if(diff>0)
                    tvSubtitle.setText(String.format(AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle4),diff+"일 이내에 "));
                else
                    tvSubtitle.setText(String.format(AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle4),""));
            }
            else
            {
                tvSubtitle.setText(String.format(AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle4),""));
            }

            tvReg.setOnClickListener(reg);
            tvOk.setOnClickListener(ok);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Writes the pref and closes, then shows the notification consent popup only when FbsManager's
     * resolved notification version is lower than the configured one: 2 against 3 shows it, 3
     * against 3 does not.
     */
    private void onAfterwardClick(View v)
    {
        AtlanSmart.sharedPrefs.edit().putBoolean("cargoServiceJoinPopup", false).apply();

        dismissDialog();

        if(FbsManager.Companion.getInstance().resolveNotificationVersion()<MgrConfig.getInstance().getNotificationVersion())
            showNotificationAgreementPopup();
    }

    /**
     * Info popup whose body is a caller-built spannable; confirm uses the caller's verify, or
     * mOnClickListener when verify is null.
     */
    public void showSpannableInfoPopup(int titleRes, SpannableString span, DialogInterface.OnDismissListener listener, View.OnClickListener verify)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = (TextView) baseDialog.findViewById(R.id.char10_title);
        TextView tvInfo = (TextView) baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = (TextView) baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(titleRes);
        tvInfo.setText(span);

        if(verify != null)
        {
            tvConfirm.setOnClickListener(verify);
        }
        else
            tvConfirm.setOnClickListener(mOnClickListener);

        baseDialog.setClickable(true);
        try
        {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            if (listener != null)
            {
                mPopup.setOnDismissListener(listener);
            }

            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        } 
    }

    // 목적지 설정 팝업
    public void showSettingDestinationPopup(int situation, View.OnClickListener onClickListener1, View.OnClickListener onClickListener2, View.OnClickListener onClickListener3)
    {
        // Destination choice with up to three caller buttons; situation picks which texts and
        // buttons appear.
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try {

            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_setting_destination, null);

            TextView tvSubtitle = baseDialog.findViewById(R.id.subtitle);
            TextView button1 = baseDialog.findViewById(R.id.button1);
            TextView button2 = baseDialog.findViewById(R.id.button2);
            TextView button3 = baseDialog.findViewById(R.id.button3);

            button1.setOnClickListener(onClickListener1);
            button2.setOnClickListener(onClickListener2);
            button3.setOnClickListener(onClickListener3);

            // Listeners stay tied to button positions whatever the labels: in situation 3 the
            // first button shows the second label but still runs onClickListener1. Other situation
            // values keep the layout's own texts.
            switch (situation)
            {
                case 1:
                    tvSubtitle.setText(R.string.cargo_popup_select_destination_subtitle1);
                    button1.setText(R.string.cargo_popup_select_destination_button1);
                    button2.setText(R.string.cargo_popup_select_destination_button2);
                    button3.setText(R.string.cargo_popup_select_destination_button3);
                    break;

                case 2:
                    // Situation 2 hides the subtitle and the third button, leaving two choices.
                    tvSubtitle.setVisibility(View.GONE);
                    button1.setText(R.string.cargo_popup_select_destination_button1);
                    button2.setText(R.string.cargo_popup_select_destination_button2);
                    button3.setVisibility(View.GONE);
                    break;

                case 3:
                    tvSubtitle.setText(R.string.cargo_popup_select_destination_subtitle2);
                    // Situation 3 hides the middle button and moves the second label onto the
                    // first button.
                    button1.setText(R.string.cargo_popup_select_destination_button2);
                    button2.setVisibility(View.GONE);
                    button3.setText(R.string.cargo_popup_select_destination_button3);
                    break;
            }

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Reguide prompt with caller texts; cancel closes through slot 0 and ok is the caller's
     * goWaypoint.
     */
    public void showReguidePopup(String time, String position, String locTitle, View.OnClickListener goWaypoint)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;


        try {

            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_reguide, null);

            TextView tvTime = baseDialog.findViewById(R.id.tv_title);
            TextView tvPosition = baseDialog.findViewById(R.id.tv_position);
            TextView tvLocTitle = baseDialog.findViewById(R.id.tv_loc_title);
            TextView btnCancel = baseDialog.findViewById(R.id.btn_cancel);
            TextView btnOk = baseDialog.findViewById(R.id.btn_ok);

            btnCancel.setOnClickListener(v -> onBtnCancelClick(v));
            btnOk.setOnClickListener(goWaypoint);

            tvTime.setText(time);
            tvPosition.setText(position);
            tvLocTitle.setText(locTitle);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    private void onBtnCancelClick(View v)
    {
        dismissDialog();
    }

    /**
     * Garage registration prompt with caller texts and register/afterward listeners; it cannot be
     * closed by back or outside taps.
     */
    public void showRegisterGaragePopup(String title, String subTitle, View.OnClickListener register, View.OnClickListener afterward)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_register_garage, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.title);
            TextView tvSubtitle = (TextView) baseDialog.findViewById(R.id.subtitle);
            TextView tvAfterward = (TextView) baseDialog.findViewById(R.id.afterward);
            TextView tvRegister = (TextView) baseDialog.findViewById(R.id.register);

            tvTitle.setText(title);
            tvSubtitle.setText(subTitle);

            tvAfterward.setOnClickListener(afterward);
            tvRegister.setOnClickListener(register);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    // 트럭 제한 정보 팝업
    public void showTruckLimitPopup(TruckLimitInfo info)
    {
        // Truck limit notice. Exactly one source is used, in the order goal, then route, then
        // start, and each active limit in that source adds a label to the sentence and shows its
        // symbol. The symbol count then sets symbol and spacer sizes, and an auto countdown starts
        // when the dialog is shown.
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.popup_truck_limit_info, null);

        RelativeLayout rlRoot = baseDialog.findViewById(R.id.truck_limit_info_root);
        RelativeLayout rlText3 = baseDialog.findViewById(R.id.truck_limit_check_route_end);
        ImageView ivCancel = (ImageView) baseDialog.findViewById(R.id.truck_limit_info_close);
        TextView tvText1 = (TextView) baseDialog.findViewById(R.id.truck_limit_info_text_1);
        TextView tvText2 = (TextView) baseDialog.findViewById(R.id.truck_limit_info_text_2);

        RelativeLayout rlStartAutoCount = (RelativeLayout) baseDialog.findViewById(R.id.truck_limit_start_auto_count_layout);
        ImageView ivStartAutoCountBg  = (ImageView) baseDialog.findViewById(R.id.truck_limit_start_auto_count_image);
        TextView tvStartAutoCount  = (TextView) baseDialog.findViewById(R.id.truck_limit_start_auto_count_text);

        RelativeLayout rlSymbol[] = {
                (RelativeLayout)baseDialog.findViewById(R.id.truck_limit_info_symbol_1),
                (RelativeLayout)baseDialog.findViewById(R.id.truck_limit_info_symbol_2),
                (RelativeLayout)baseDialog.findViewById(R.id.truck_limit_info_symbol_3),
                (RelativeLayout)baseDialog.findViewById(R.id.truck_limit_info_symbol_4)};

        TextView tvSymbol[] = {
                (TextView)baseDialog.findViewById(R.id.truck_limit_info_symbol_text_1),
                (TextView)baseDialog.findViewById(R.id.truck_limit_info_symbol_text_2),
                (TextView)baseDialog.findViewById(R.id.truck_limit_info_symbol_text_3),
                (TextView)baseDialog.findViewById(R.id.truck_limit_info_symbol_text_4)};

        RelativeLayout rlSymbolMargin[] = {
                (RelativeLayout)baseDialog.findViewById(R.id.truck_limit_info_symbol_padding_1),
                (RelativeLayout)baseDialog.findViewById(R.id.truck_limit_info_symbol_padding_2),
                (RelativeLayout)baseDialog.findViewById(R.id.truck_limit_info_symbol_padding_3)};

        ivCancel.setOnClickListener(v -> onCloseButtonClick(v));

        StringJoiner joiner = new StringJoiner(",");
        // The same image is the background of every shown symbol; createFromPath returns null when
        // the file cannot be decoded, which leaves the symbols without a background.
        BitmapDrawable bg = (BitmapDrawable) Drawable.createFromPath(AppPaths.rootCopy+"UI/MapUI/STATICIMAGE/SPEEDMARK/speed_red.png");

        String start = "";
        boolean isHeight = false;
        boolean isWeight = false;
        boolean isTime = false;
        boolean isDeference = false;

        int symbolCount = 0;
        // The chains are exclusive: if goal limits apply, route and start flags are not read even
        // when set.
        if(info.getLimitToGoal())   //목적지 제한
        {
            start = AtlanSmart.getStringRes(R.string.truck_info_header1);

            if(info.getBLimitHeightToGoal())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit1));
                rlSymbol[0].setBackground(bg);
                rlSymbol[0].setVisibility(View.VISIBLE);
                // Only the height limit switches the root to the popup_top2_bg background.
                rlRoot.setBackgroundResource(R.drawable.popup_top2_bg);
                isHeight=true;
                symbolCount++;
            }

            if(info.getBLimitWeightToGoal())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit2));
                rlSymbol[1].setBackground(bg);
                rlSymbol[1].setVisibility(View.VISIBLE);
                isWeight=true;
                symbolCount++;
            }

            // Time limits are integer codes, and only the value 1 counts as active; other values
            // add nothing.
            if(info.getNLimitTimeToGoal() == 1)
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit3));
                rlSymbol[2].setBackground(bg);
                rlSymbol[2].setVisibility(View.VISIBLE);
                isTime = true;
                symbolCount++;
            }

            if(info.getBLimitDangerToGoal())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit4));
                rlSymbol[3].setBackground(bg);
                rlSymbol[3].setVisibility(View.VISIBLE);
                isDeference = true;
                symbolCount++;
            }
        }
        else if(info.getLimitToRoute())  //경로 제한
        {
            start = AtlanSmart.getStringRes(R.string.truck_info_header2);

            if(info.getBLimitHeightToRoute())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit1));
                rlSymbol[0].setBackground(bg);
                rlSymbol[0].setVisibility(View.VISIBLE);
                rlRoot.setBackgroundResource(R.drawable.popup_top2_bg);
                isHeight=true;
                symbolCount++;
            }

            if(info.getBLimitWeightToRoute())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit2));
                rlSymbol[1].setBackground(bg);
                rlSymbol[1].setVisibility(View.VISIBLE);
                isWeight=true;
                symbolCount++;
            }

            if(info.getNLimitTimeToRoute() == 1)
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit3));
                rlSymbol[2].setBackground(bg);
                rlSymbol[2].setVisibility(View.VISIBLE);
                isTime = true;
                symbolCount++;
            }

            if(info.getBLimitDangerToRoute())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit4));
                rlSymbol[3].setBackground(bg);
                rlSymbol[3].setVisibility(View.VISIBLE);
                isDeference = true;
                symbolCount++;
            }
        }
        else if(info.getLimitToStart())  // 출발시 제한
        {
            start = AtlanSmart.getStringRes(R.string.truck_info_header3);

            if(info.getBLimitHeightToStart())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit1));
                rlSymbol[0].setBackground(bg);
                rlSymbol[0].setVisibility(View.VISIBLE);
                rlRoot.setBackgroundResource(R.drawable.popup_top2_bg);
                isHeight=true;
                symbolCount++;
            }

            if(info.getBLimitWeightToStart())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit2));
                rlSymbol[1].setBackground(bg);
                rlSymbol[1].setVisibility(View.VISIBLE);
                isWeight=true;
                symbolCount++;
            }

            if(info.getNLimitTimeToStart() == 1)
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit3));
                rlSymbol[2].setBackground(bg);
                rlSymbol[2].setVisibility(View.VISIBLE);
                isTime = true;
                symbolCount++;
            }

            if(info.getBLimitDangerToStart())
            {
                joiner.add(AtlanSmart.getStringRes(R.string.truck_info_limit4));
                rlSymbol[3].setBackground(bg);
                rlSymbol[3].setVisibility(View.VISIBLE);
                isDeference = true;
                symbolCount++;
            }
        }

       // Symbol size, spacer width and text size depend on the layout kind and on how many symbols
       // are shown.
       float sizeMargin = 0, sizeSymbol = 0;
        float textSize = 22;
       if (!AppState.getInstance().isTabletLayout)
       {
           sizeSymbol = AtlanSmart.getDimensionRes(R.dimen.dp74);

           // Phone: 2 symbols give dp30 spacers, 3 give dp22_5, and any other count (0, 1 or 4)
           // gives dp15, with dp74 symbols throughout.
           switch (symbolCount)
           {
               case 2:
                   sizeMargin = AtlanSmart.getDimensionRes(R.dimen.dp30);
                   break;
               case 3:
                   sizeMargin = AtlanSmart.getDimensionRes(R.dimen.dp22_5);
                   break;
               default:
                   sizeMargin = AtlanSmart.getDimensionRes(R.dimen.dp15);
                   break;
           }
       } else
       {
           sizeSymbol = AtlanSmart.getDimensionRes(R.dimen.dp74);

           // Tablet: 1 or 2 symbols give dp30, 3 give dp15, and any other count, 0 or 4, shrinks
           // spacers to dp4, symbols to dp63 and text to 18.5.
           switch (symbolCount)
           {
               case 1:
                   sizeMargin = AtlanSmart.getDimensionRes(R.dimen.dp30);
                   break;
               case 2:
                   sizeMargin = AtlanSmart.getDimensionRes(R.dimen.dp30);
                   break;
               case 3:
                   sizeMargin = AtlanSmart.getDimensionRes(R.dimen.dp15);
                   break;
               default:
                   sizeMargin = AtlanSmart.getDimensionRes(R.dimen.dp4);
                   sizeSymbol = AtlanSmart.getDimensionRes(R.dimen.dp63);
                   textSize = 18.5f;
                   break;
           }
       }

        // All four symbols are resized, hidden ones included, so each must sit in a LinearLayout
        // for the cast to hold.
        for (int i = 0; i < 4; ++i)
        {
            RelativeLayout symbol = rlSymbol[i];
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) symbol.getLayoutParams();
            lp.width = (int)sizeSymbol;
            lp.height = (int)sizeSymbol;
            symbol.setLayoutParams(lp);
        }

        // Text size is set in dip here, unlike the pixel sizes used in the truck setting popup.
        for (int i = 0; i < 4; ++i)
        {
            tvSymbol[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }

        // Spacers only appear with two or more symbols: the first after height, the second between
        // weight and time or danger, the third between time and danger. Example: height and danger
        // gives count 2 and only the first spacer.
        if (symbolCount > 1)
        {
            if (isHeight)
            {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlSymbolMargin[0].getLayoutParams();
                lp.width = (int)sizeMargin;
                rlSymbolMargin[0].setLayoutParams(lp);
                rlSymbolMargin[0].setVisibility(View.VISIBLE);
            }

            if (isWeight && (isTime || isDeference))
            {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlSymbolMargin[1].getLayoutParams();
                lp.width = (int)sizeMargin;
                rlSymbolMargin[1].setLayoutParams(lp);
                rlSymbolMargin[1].setVisibility(View.VISIBLE);
            }

            if (isTime && isDeference)
            {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlSymbolMargin[2].getLayoutParams();
                lp.width = (int)sizeMargin;
                rlSymbolMargin[2].setLayoutParams(lp);
                rlSymbolMargin[2].setVisibility(View.VISIBLE);
            }
        }

        // rlText3 is not shown or hidden in this method, so this follows the visibility declared
        // in the layout.
        if(rlText3.getVisibility() != View.VISIBLE)
        {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)tvText2.getLayoutParams();
            float bottomMargin = AppState.getInstance().isTabletLayout ? AtlanSmart.getDimensionRes(R.dimen.dp33) : AtlanSmart.getDimensionRes(R.dimen.dp29_5);
            param.bottomMargin = (int)bottomMargin;
            tvText2.setLayoutParams(param);
        }

        // The format string gets the chosen header and the comma-joined labels followed by a fixed
        // suffix, then is parsed as legacy HTML. Example: height and weight give limit1,limit2
        // followed by limit5.
        String description = String.format(AtlanSmart.getStringRes(R.string.truck_info_limit_popup_text_1),start,joiner.toString() + (AtlanSmart.getStringRes(R.string.truck_info_limit5)));
        SpannableString span = new SpannableString(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvText1.setText(span);

        // Posted because line count is only known after layout.
        tvText1.post(() ->
        {
            adjustTitleHeight(tvText1);
        });
        // Shared between the root tap handler and the countdown started on show, so a tap resets
        // the state the countdown reads.
        final AtomicBoolean isRunning = new AtomicBoolean(false);
        final AtomicInteger count = new AtomicInteger();

        // A tap anywhere on the card sets the counter to 0 and the running flag to false.
        rlRoot.setOnClickListener(v -> resetCountdownState(count,isRunning,v));

        try
        {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            // requireNonNull turns a missing window into an exception, which the catch below logs.
            Objects.requireNonNull(mPopup.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The countdown starts on show, not here, so a show that fails never starts it.
            mPopup.setOnShowListener(dialog -> startCountdownTimer(isRunning,count,tvStartAutoCount, rlStartAutoCount, ivStartAutoCountBg, dialog));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Restores the counter to 0 and the running flag to false; the clicked view is not used.
     */
    private static void resetCountdownState(AtomicInteger count, AtomicBoolean isRunning, View v)
    {
        count.set(0);
        isRunning.set(false);
    }

    private void startCountdownTimer(
            AtomicBoolean isRunning,
            AtomicInteger count,
            TextView tvCount,
            RelativeLayout countLayout,
            ImageView backgroundIcon,
            DialogInterface dialog)
    {
        // Runs for Integer.MAX_VALUE ms with 1000 ms ticks and receives the shared flag, counter,
        // dialog and count views; a new timer is created each time the dialog is shown.
        new RotatingCountdownTimer(this, Integer.MAX_VALUE, 1000, isRunning, count, dialog, tvCount, countLayout, backgroundIcon).start();
    }

    /**
     * Tablet-only: a title wrapped onto two or more lines gets a fixed dp50 height with dp12 top
     * and dp8 bottom margins; otherwise nothing changes.
     */
    private static void adjustTitleHeight(TextView targetView)
    {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) targetView.getLayoutParams();

        if(targetView.getLineCount() > 1 && AppState.getInstance().isTabletLayout)
        {
            targetView.setHeight((int)AtlanSmart.getDimensionRes(R.dimen.dp50));

            lp.topMargin = (int)AtlanSmart.getDimensionRes(R.dimen.dp12);
            lp.bottomMargin = (int)AtlanSmart.getDimensionRes(R.dimen.dp8);
            targetView.setLayoutParams(lp);
        }
    }

    /**
     * Close icon of the truck limit popup; dismisses the dialog directly, without a finishing
     * check.
     */
    private void onCloseButtonClick(View v)
    {
        mPopup.dismiss();
    }

    /**
     * Maps sign-in codes to messages: -5 and -4 share one text, -2 has its own, and anything else,
     * including 0, shows the timeout message.
     */
    public void showSignInErrorPopup(int error)
    {
        int resStringInfo;
        switch (error)
        {
            case -5:
            case -4:
                resStringInfo = R.string.msg_sign_in_alert4;
                break;
            case -2:
                resStringInfo = R.string.msg_sign_in_alert3;
                break;
            default:
                resStringInfo = R.string.network_timeout_error;
                break;
        }

        showInfoPopupRes(R.string.messagebox_title_information, resStringInfo);
    }

    /**
     * Closing notice whose only button closes and finishes the passed activity; it cannot be
     * closed any other way.
     */
    public void showAppClosePopup(@NonNull Context context, int title, int info)
    {
        if(((Activity) context).isFinishing())
            return;

        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

            TextView tvTitle = baseDialog.findViewById(R.id.char10_title);
            TextView tvInformation = baseDialog.findViewById(R.id.char10_infomation_txt);
            tvConfirm = baseDialog.findViewById(R.id.char10_confirm);
            tvConfirm.setText(R.string.messagebox_btn_app_close);

            tvTitle.setText(title);

            // For new_app_close_info, the title is hidden and the text centred.
            if(info == R.string.new_app_close_info)
            {
                tvInformation.setGravity(Gravity.CENTER);
                tvTitle.setVisibility(View.GONE);
            }

            tvInformation.setText(info);

            tvConfirm.setOnClickListener(v -> onFinishAppClick(context, v));

            baseDialog.setClickable(true);

            // Any previous popup is dismissed directly, without the finishing check and even if it
            // is not showing.
            if (mPopup != null)
            {
                mPopup.dismiss();
            }

            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = context;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to showInfoPopup, so the popup cannot be closed with back or outside taps.
     */
    public void showInfoPopupSimple(String title, String info){
        showInfoPopup(title, info);
    }

    /**
     * Info popup from resource ids with no dismiss listener and the default confirm behaviour.
     */
    public void showInfoPopupRes(int title_res, int info_res)
    {
        showInfoPopupFull(title_res, info_res, null, null);
    }

    /**
     * Resource-id info popup that back or outside taps can close. The confirm button runs the
     * caller's verify when given, otherwise mOnClickListener, which may resume navigation as well
     * as close.
     */
    public void showInfoPopupFull(
            int title_res,
            int info_res,
            DialogInterface.OnDismissListener listener,
            View.OnClickListener verify)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = baseDialog.findViewById(R.id.char10_title);
        TextView tvInformation = baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(title_res);
        tvInformation.setText(info_res);
        // Only for update_for_order_content, the confirm button gets a different label; its action
        // is unchanged.
        if (info_res == R.string.update_for_order_content)
            tvConfirm.setText(R.string.update_for_order_store);

        if(verify != null)
        {
            tvConfirm.setOnClickListener(verify);
        }
        else
            tvConfirm.setOnClickListener(mOnClickListener);

        baseDialog.setClickable(true);
        try {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dismiss listener is set before show(), so every close path reaches it.
            if (listener != null)
            {
                mPopup.setOnDismissListener(listener);
            }

            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Blocking notice whose confirm closes and then calls AtlanSmart.finishActivity. The old popup
     * is dismissed before the second finishing check, so if the activity starts finishing in
     * between, the old one closes and nothing replaces it.
     */
    public void showFinishPopup(int title_res, int info_res)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = baseDialog.findViewById(R.id.char10_title);
        TextView tvInformation = baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(title_res);
        tvInformation.setText(info_res);

        tvConfirm.setOnClickListener(v -> onOpenSettingsClick(v));

        baseDialog.setClickable(true);
        dismissSafely(mPopup);

        Context context = AtlanSmart.appContext;
        if(context != null && !((Activity) context).isFinishing())
        {
            try {
                mPopup = new Dialog(AtlanSmart.appContext);
                mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mPopup.setContentView(baseDialog);
                mPopup.setCancelable(false);
                mPopup.setCanceledOnTouchOutside(false);
                mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                mPopup.show();
                mContext[dialogId] = AtlanSmart.appContext;
            } catch (WindowManager.BadTokenException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as showFinishPopup but with text given as a string.
     */
    public void showCharPopupWithGo(int title_res, String info_res)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = baseDialog.findViewById(R.id.char10_title);
        TextView tvInformation = baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(title_res);
        tvInformation.setText(info_res);

        tvConfirm.setOnClickListener(v -> onOpenSettingsClickAlt(v));

        baseDialog.setClickable(true);
        dismissSafely(mPopup);

        Context context = AtlanSmart.appContext;
        if(context != null && !((Activity) context).isFinishing())
        {
            try {
                mPopup = new Dialog(AtlanSmart.appContext);
                mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mPopup.setContentView(baseDialog);
                mPopup.setCancelable(false);
                mPopup.setCanceledOnTouchOutside(false);
                mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                mPopup.show();
                mContext[dialogId] = AtlanSmart.appContext;
            } catch (WindowManager.BadTokenException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as onOpenSettingsClick: close through slot 0, then finish.
     */
    private void onOpenSettingsClickAlt(View v)
    {
        dismissDialogInSlot(mPopup,dialogId);

        AtlanSmart.finishActivity();
    }

    /**
     * String-text info popup that back or outside taps can close, with an optional dismiss
     * listener and the default confirm listener.
     */
    public void showCharPopup(int title_res, String info_res, DialogInterface.OnDismissListener listener)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = (TextView) baseDialog.findViewById(R.id.char10_title);
        TextView tvInformation = (TextView) baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = (TextView) baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(title_res);
        tvInformation.setText(info_res);

        tvConfirm.setOnClickListener(mOnClickListener);

        baseDialog.setClickable(true);
        try {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            if (listener != null)
            {
                mPopup.setOnDismissListener(listener);
            }

            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    // 정보 확인
    private void onConfirmClick(View v)
    {
        // Confirm handler for the busy-server popup; skips the dismiss while the application
        // activity is finishing.
        if (mPopup != null && !((Activity) AtlanSmart.appContext).isFinishing())
        {
            mPopup.dismiss();
        }
    }

    /**
     * Closes both dialogs if showing, then nulls every held dialog, view and context so the
     * singleton keeps no activity alive; show methods build new ones afterwards.
     */
    public void releaseAll()
    {
        if (mPopup != null)
        {
            if (mPopup.isShowing()) mPopup.dismiss();
            mPopup = null;
        }

        if (tvConfirm != null)
            tvConfirm = null;

        if (tvSub != null)
            tvSub = null;

        if (kakaoPopupDialog != null)
        {
            if (kakaoPopupDialog.isShowing()) kakaoPopupDialog.dismiss();
            kakaoPopupDialog = null;
        }

        if (kakaoConfirmText != null)
            kakaoConfirmText = null;

        if (kakaoCancelText != null)
            kakaoCancelText = null;

        // Both slots are cleared, so dismissDialog does nothing until a show method records a
        // context again.
        for(int i = 0; i<mContext.length; i++)
        {
            if(mContext[i] != null)
            {
                mContext[i] = null;
            }
        }
    }

    /**
     * String-text info popup with the default confirm listener; unlike showInfoPopupFull, back and
     * outside taps cannot close it.
     */
    public void showInfoPopup(String title_res, String info_res)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing()) return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = (TextView) baseDialog.findViewById(R.id.char10_title);
        TextView tvInformation = (TextView) baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = (TextView) baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(title_res);
        tvInformation.setText(info_res);

        tvConfirm.setOnClickListener(mOnClickListener);

        baseDialog.setClickable(true);
        try {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable info popup with an optional dismiss listener.
     */
    public void showInfoPopupWithDismiss(String title_res, String info_res, DialogInterface.OnDismissListener listener)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing()) return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = (TextView) baseDialog.findViewById(R.id.char10_title);
        TextView tvInformation = (TextView) baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = (TextView) baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(title_res);
        tvInformation.setText(info_res);

        tvConfirm.setOnClickListener(mOnClickListener);

        baseDialog.setClickable(true);
        try {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            // The listener is attached after show(); that still works, because a dismiss listener
            // is read when the dialog closes, not when it opens.
            if (listener != null)
            {
                mPopup.setOnDismissListener(listener);
            }
            mContext[dialogId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * String-text info popup that back or outside taps can close, with optional dismiss listener
     * and verify; when verify is null, mOnClickListener handles confirm.
     */
    public void showInfoPopupWithButton(String title_res, String info_res,
            DialogInterface.OnDismissListener listener,
            View.OnClickListener verify)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing()) return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = (TextView) baseDialog.findViewById(R.id.char10_title);
        TextView tvInformation = (TextView) baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = (TextView) baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(title_res);
        tvInformation.setText(info_res);

        if(verify != null){
            tvConfirm.setOnClickListener(verify);
        }
        else
            tvConfirm.setOnClickListener(mOnClickListener);

        baseDialog.setClickable(true);
        try {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (listener != null)
            {
                mPopup.setOnDismissListener(listener);
            }
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same behaviour as showInfoPopupWithButton except that only BadTokenException is caught.
     */
    public void showInfoPopupWithDismissListener(String title_res, String info_res, DialogInterface.OnDismissListener listener,View.OnClickListener verify)
    {
        if (((Activity) AtlanSmart.appContext).isFinishing()) return;

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

        TextView tvTitle = (TextView) baseDialog.findViewById(R.id.char10_title);
        TextView tvInformation = (TextView) baseDialog.findViewById(R.id.char10_infomation_txt);
        tvConfirm = (TextView) baseDialog.findViewById(R.id.char10_confirm);

        tvTitle.setText(title_res);
        tvInformation.setText(info_res);

        if(verify != null){
            tvConfirm.setOnClickListener(verify);
        }
        else
            tvConfirm.setOnClickListener(mOnClickListener);

        baseDialog.setClickable(true);
        try {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (listener != null)
            {
                mPopup.setOnDismissListener(listener);
            }
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Assignment failure notice: cancel just closes, verify closes and fires event 131.
     */
    public void showFailAssignPopup()
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_fail_assign, null);

            TextView tvCancel = baseDialog.findViewById(R.id.cancel);
            TextView tvVerify = baseDialog.findViewById(R.id.verify);

            tvCancel.setOnClickListener(v -> onDismissClick(v));
            tvVerify.setOnClickListener(v -> onFailAssignConfirm(v));

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Uses getInstance() because the method is static; it closes through slot 0 before firing
     * event 131.
     */
    private static void onFailAssignConfirm(View v)
    {
        getInstance().dismissDialog();

        AppNavigator.getInstance().handleEvent(131);
    }


    /**
     * Photo source choice: camera and album are caller listeners, close only dismisses.
     */
    public void showSelectOcrUploadPopup(String title, View.OnClickListener camClick, View.OnClickListener uploadClick)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_select_ocr_upload, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.select_picture_title);
            TextView tvCamera = (TextView) baseDialog.findViewById(R.id.select_picture_camera);
            TextView tvAlbum = (TextView) baseDialog.findViewById(R.id.select_picture_album);
            TextView tvClose = (TextView)baseDialog.findViewById(R.id.tv_close);


            tvTitle.setText(title);

            tvCamera.setOnClickListener(camClick);
            tvAlbum.setOnClickListener(uploadClick);
            tvClose.setOnClickListener(v -> onCloseAlbumClick(v));

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void onCloseAlbumClick(View v)
    {
        mPopup.dismiss();
    }

    /**
     * Upload source choice with five caller listeners and a dismiss listener; the close button is
     * also the caller's.
     */
    public void showSelectTalkUploadPopup(
            String title,
            View.OnClickListener camClick,
            View.OnClickListener uploadClick,
            View.OnClickListener ytubeClick,
            View.OnClickListener textClick,
            View.OnClickListener close,
            DialogInterface.OnDismissListener listener)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_select_talk_upload, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.select_picture_title);
            TextView tvCamera = (TextView) baseDialog.findViewById(R.id.select_picture_camera);
            TextView tvAlbum = (TextView) baseDialog.findViewById(R.id.select_picture_album);
            TextView tvYoutube = (TextView) baseDialog.findViewById(R.id.select_youtube);
            TextView tvText = (TextView) baseDialog.findViewById(R.id.select_text);
            TextView tvClose = (TextView)baseDialog.findViewById(R.id.tv_close);


            tvTitle.setText(title);

            tvCamera.setOnClickListener(camClick);
            tvAlbum.setOnClickListener(uploadClick);
            tvYoutube.setOnClickListener(ytubeClick);
            tvText.setOnClickListener(textClick);
            tvClose.setOnClickListener(close);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            // setCanceledOnTouchOutside(true) also turns cancelable back on, so both outside taps
            // and back close this dialog and reach the dismiss listener.
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.setOnDismissListener(listener);
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Info popup whose confirm only closes through slot 0; back and outside taps also close it.
     */
    public void showInfoPopupBackAction(int title_res, int info_res)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try {
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.char10_title);
            TextView tvInformation = (TextView) baseDialog.findViewById(R.id.char10_infomation_txt);
            tvConfirm = (TextView) baseDialog.findViewById(R.id.char10_confirm);

            tvTitle.setText(title_res);
            tvInformation.setText(info_res);

            tvConfirm.setOnClickListener(v -> onRetryPopupClick(v));

            baseDialog.setClickable(true);
            // Any previous popup is dismissed directly, without the finishing check and even if it
            // is not showing.
            if(mPopup != null)
                mPopup.dismiss();

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;

        } catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    private void onRetryPopupClick(View v)
    {
        dismissDialogInSlot(mPopup,dialogId);
    }

    /**
     * Same behaviour as showInfoPopupBackAction with a string body; confirm only closes.
     */
    public void showInfoPopupCloseAction(int title_res, String info_res)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try
        {
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.chapter_detail_char10_popup, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.char10_title);
            TextView tvInformation = (TextView) baseDialog.findViewById(R.id.char10_infomation_txt);
            tvConfirm = (TextView) baseDialog.findViewById(R.id.char10_confirm);

            tvTitle.setText(title_res);
            tvInformation.setText(info_res);

            tvConfirm.setOnClickListener(v -> onGoBackClick(v));

            baseDialog.setClickable(true);
            if(mPopup != null)
                mPopup.dismiss();

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;

        } catch (WindowManager.BadTokenException e) { e.printStackTrace(); }
    }

    /**
     * Closes through slot 0; the clicked view is not used.
     */
    private void onGoBackClick(View v)
    {
        dismissDialogInSlot(mPopup,dialogId);
    }

    /**
     * Default no-button action of showLoginPopup when the caller gives none.
     */
    private void onLoginLaterClick(View v)
    {
        dismissDialog();
    }

    /**
     * Cancel of the assignment failure popup; closes without any event.
     */
    private void onDismissClick(View v)
    {
        dismissDialog();
    }

    // 차주 서류 조회 실패 팝업 (0: 통신 실패, 1: 응답 오류, 2: 등록된 서류 없음)
    public void showDriverDocsPopup(int type)
    {
        // type 1 gives the server-error text, type 2 the document guide, and 0 or any other value
        // the network message.
        int infoStrResId = R.string.messagebox_msg_network;
        if (type == 1)
            infoStrResId = R.string.server_error_noti_msg;
        else if (type == 2)
            infoStrResId = R.string.document_info_guide1;

        showInfoPopupRes(R.string.messagebox_title_information, infoStrResId);
    }

    /**
     * Phone verification codes: -3 invalid number, -4 expired time, -5 failure text; any other
     * code shows the timeout message.
     */
    public void showPhoneAuthError(int errorCode)
    {
        int infoStrResId = R.string.network_timeout_error;
        switch (errorCode)
        {
            case -3:
                infoStrResId = R.string.msg_auth_phone_number_invalid;
                break;
            case -4:
                infoStrResId = R.string.msg_auth_phone_time_expiration;
                break;
            case -5:
                infoStrResId = R.string.msg_auth_phone_fail;
                break;
        }

        showInfoPopupRes(R.string.messagebox_title_information, infoStrResId);
    }

    /**
     * Codes -7 and -9 share one message, -3 and -8 have their own, and every other code falls back
     * to the timeout text.
     */
    public void showAuthErrorPopup(int errorCode)
    {
        int infoStrResId = R.string.network_timeout_error;
        switch (errorCode)
        {
            case -7:
                infoStrResId = R.string.msg_auth_phone_already;
                break;
            case -3:
                infoStrResId = R.string.msg_auth_phone_number_invalid;
                break;
            case -8:
                infoStrResId = R.string.msg_auth_phone_no_exist;
                break;
            case -9:
                infoStrResId = R.string.msg_auth_phone_already;
                break;
        }

        showInfoPopupRes(R.string.messagebox_title_information, infoStrResId);
    }

    /**
     * Returns true when it showed a login error popup: first a busy server, then missing member
     * info. False means the activity is finishing or neither case applies, and no popup was shown.
     */
    public boolean checkAndShowLoginError()
    {
        if (((Activity) AtlanSmart.appContext).isFinishing())
            return false;

        if (SingleSignOnManager.Companion.getInstance().isServerStateBusy())
        {
            // Both the dismiss listener and the confirm handler close mPopup, so the busy popup
            // goes away however it is left.
            showInfoPopupFull(R.string.messagebox_title_information, R.string.login_server_error,
                    this::onDialogDismissed,
                    this::onConfirmClick);
            return true;
        }

        if (FbsManager.Companion.getInstance().getMemberInfo() == null)
        {
            getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network);
            return true;
        }

        return false;
    }

    /**
     * Compares only by address text, deciding from src which fields to use: the new address if src
     * has one; otherwise hcode address plus jibun; otherwise lcode address plus jibun. If src has
     * none of these, the answer is false. Example: src with empty new address, hcode address A and
     * jibun 12 matches any dst with A and 12.
     */
    private static boolean isSameLocation(LOCINFO src, LOCINFO dst)
    {
        if (!src.m_szNewAddress.equals(""))
        {
            return src.m_szNewAddress.equals(dst.m_szNewAddress);
        }
        else if (!src.m_szHcodeAddress.equals("") && !src.m_szJibun.equals(""))
        {
            return (src.m_szHcodeAddress.equals(dst.m_szHcodeAddress))
                    && (src.m_szJibun.equals(dst.m_szJibun));
        }
        else if (!src.m_szLcodeAddress.equals("") && !src.m_szJibun.equals(""))
        {
            return (src.m_szLcodeAddress.equals(dst.m_szLcodeAddress))
                    && (src.m_szJibun.equals(dst.m_szJibun));
        }

        return false;
    }

    /**
     * Resource-string confirm whose subtitle is parsed as legacy HTML, so the resource may contain
     * tags.
     */
    public void showSimpleConfirmRes(int title, int info, int verify, int cancel, View.OnClickListener v,View.OnClickListener c)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_simple, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.title);
            TextView tvSub = (TextView) baseDialog.findViewById(R.id.subtitle);
            TextView tvCancel = (TextView) baseDialog.findViewById(R.id.cancel);
            TextView tvVerify = (TextView) baseDialog.findViewById(R.id.verify);

            tvTitle.setText(title);
            tvSub.setText(HtmlCompat.fromHtml(AtlanSmart.getStringRes(info), HtmlCompat.FROM_HTML_MODE_LEGACY));

            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(c);

            tvVerify.setText(verify);
            tvVerify.setOnClickListener(v);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Code 1 and 2 map to two server messages; any other code shows the timeout text.
     */
    public void showServerErrorPopup(int code)
    {
        if (code == 1)
        {
            showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), AtlanSmart.getStringRes(R.string.server_error_noti_msg3));
        }
        else if(code == 2)
        {
            showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), AtlanSmart.getStringRes(R.string.server_error_noti_msg4));
        }
        else
        {
            showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), AtlanSmart.getStringRes(R.string.network_timeout_error));
        }

    }

    /**
     * Non-empty info is shown as given; empty info with a non-zero code falls to
     * showServerErrorPopup; empty info with code 0 shows the title with an empty body. info must
     * not be null.
     */
    public void showInfoPopupConditional(String title, int code, String info)
    {
        if(!info.isEmpty())
        {
            showInfoPopup(title, info);
        }
        else
        {
            if (code != 0)
            {
                showServerErrorPopup(code);
            } else
            {
                showInfoPopup(title, "");
            }
        }
    }

    /**
     * Service suspension notice: title and both button labels and listeners come from the caller,
     * and the body is the fixed HTML message below.
     */
    public void showServiceSuspendPopup(String title, String content, String verify, String cancel, View.OnClickListener verifyClick, View.OnClickListener cancelClick)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.popup_simple, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.title);
            TextView tvSub = (TextView) baseDialog.findViewById(R.id.subtitle);
            TextView tvCancel = (TextView) baseDialog.findViewById(R.id.cancel);
            TextView tvVerify = (TextView) baseDialog.findViewById(R.id.verify);

            tvTitle.setText(title);
            // Parsed in legacy mode, so the font, bold and br tags become styled text and line
            // breaks.
            String message = "서버 점검으로 일시적으로 <font color=\"#4189eb\"><b>화물오더<br/>와 관련된 서비스가 중단</b></font>되오니 양해 부탁드립니다.<br/><br/>이용에 불편을 드려 죄송합니다.";
            tvSub.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));

            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(cancelClick);

            tvVerify.setText(verify);
            tvVerify.setOnClickListener(verifyClick);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Shows the count layout, spins the icon one turn per second forever, and starts the timer at
     * once with a one-second period, so the first countdown tick lands as the layout appears.
     */
    private static void startRotationLayout(RelativeLayout rlCount, ImageView imageView, Timer timer, TimerTask timerTask)
    {
        Animation rotateAnimation = new RotateAnimation(0.0F,360.0F, Animation.RELATIVE_TO_SELF,0.5F,
                Animation.RELATIVE_TO_SELF,0.5F);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);

        rlCount.setVisibility(View.VISIBLE);

        imageView.setAnimation(rotateAnimation);
        imageView.startAnimation(rotateAnimation);

        timer.schedule(timerTask,0,1000);
    }

    /**
     * Lists every stopover as a checkable item; confirm reroutes without the checked ones, cancel
     * only closes.
     */
    public void showDeleteStopoverPopup(RouteManager.RouteResultListener listener)
    {
        if(((Activity) AtlanSmart.appContext).isFinishing())
            return;

        MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();

        ArrayList<DeleteStopoverItemView> arStopoverItem = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseDialog = inflater.inflate(R.layout.popup_delete_stopover, null);

        RelativeLayout verify = baseDialog.findViewById(R.id.verify_delete_stopover_layout);
        LinearLayout cancel = baseDialog.findViewById(R.id.cancel_delete_stopover_layout);
        LinearLayout leftLayout = baseDialog.findViewById(R.id.delete_stopover_left_layout);
        LinearLayout rightLayout = baseDialog.findViewById(R.id.delete_stopover_right_layout);

        cancel.setOnClickListener(v -> onCancelStopover(v));

        // On phones with four or more stopovers, items alternate columns: with five, positions 1,
        // 3 and 5 go left and 2 and 4 go right. Tablets and shorter lists use one column.
        if(courseInfo.m_MultiStopoverInfo.size() > 3 && !AppState.getInstance().isTabletLayout)    // 4개이상이면서 태블릿이 아닐경우
        {
            rightLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < courseInfo.m_MultiStopoverInfo.size(); ++i)
            {
                // Each item gets a first-item flag (true only at index 0), its 1-based number and
                // the stopover title.
                DeleteStopoverItemView item = new DeleteStopoverItemView(AtlanSmart.appContext, i == 0 ? true : false, i + 1, courseInfo.m_MultiStopoverInfo.get(i).m_szLocTitle);

                if(i % 2 == 0)
                    leftLayout.addView(item);
                else
                    rightLayout.addView(item);

                arStopoverItem.add(item);
            }
        }
        else
        {
            rightLayout.setVisibility(View.GONE);

            for (int i = 0; i < courseInfo.m_MultiStopoverInfo.size(); ++i)
            {
                DeleteStopoverItemView item = new DeleteStopoverItemView(AtlanSmart.appContext, i == 0 ? true : false, i + 1, courseInfo.m_MultiStopoverInfo.get(i).m_szLocTitle);
                leftLayout.addView(item);
                arStopoverItem.add(item);
            }
        }

        // The item list is built in stopover order, so item i matches m_MultiStopoverInfo index i
        // when the confirm handler reads them.
        verify.setOnClickListener(v -> onDeleteStopoverConfirm(courseInfo, arStopoverItem, listener, v));

        try
        {
            dismissSafely(mPopup);

            mPopup = new Dialog(AtlanSmart.appContext);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(true);
            mPopup.setCanceledOnTouchOutside(true);
            Objects.requireNonNull(mPopup.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();
            mContext[dialogId] = AtlanSmart.appContext;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Takes a backup, counts checked items, and reroutes either with no stopovers or with the
     * unchecked ones kept in order.
     */
    private void onDeleteStopoverConfirm(MgrConfigCourseInfo mgr, ArrayList<DeleteStopoverItemView> arStopoverItem, RouteManager.RouteResultListener listener, View v)
    {
        // The backup is taken before counting, so it is refreshed even when nothing is checked and
        // the method returns early.
        mgr.BackupMultiStopoverInfo();

        int checkedCount = 0;

        for (int i = 0; i < arStopoverItem.size(); ++i)
        {
            if (arStopoverItem.get(i).isChecked()) ++checkedCount;
        }

        // With nothing checked the popup stays open and no reroute runs.
        if (checkedCount == 0) return;

        // All checked: reroute without stopovers through rerouteAsync.
        if(checkedCount == arStopoverItem.size())
        {
            OverlayController.rerouteAsync(listener);
        }
        else
        {
            ArrayList<LOCINFO> arLocInfo = new ArrayList<>();

            for(int i = 0; i < arStopoverItem.size(); ++i)
            {
                // Copies of the unchecked stopovers are kept in list order. Example: four
                // stopovers with items 1 and 3 checked keeps copies of indexes 0 and 2.
                if (!arStopoverItem.get(i).isChecked()) arLocInfo.add(mgr.m_MultiStopoverInfo.get(i).Copy());
            }

            OverlayController.rerouteWithStopovers(listener, arLocInfo);
        }

        // Closes only after a reroute request has been made.
        mPopup.dismiss();
    }

    /**
     * Skips null and skips dismissing while the application activity is finishing; unlike
     * dismissDialogInSlot it leaves mContext untouched.
     */
    private void dismissSafely(Dialog popup)
    {
        if (popup != null && !((Activity) AtlanSmart.appContext).isFinishing())
        {
            popup.dismiss();
        }
    }

    /**
     * Closes mPopup through slot 0: only once per recorded show, and only while that activity is
     * live.
     */
    public void dismissDialog()
    {
        dismissDialogInSlot(mPopup,dialogId);
    }

    /**
     * Needs both a dialog and a recorded, non-finishing context for its slot; the slot is cleared
     * only when the dismiss happens, so a skipped call leaves it set.
     */
    private void dismissDialogInSlot(Dialog popup,int index)
    {
        if(popup == null)
            return;

        if (mContext[index] != null && !((Activity) mContext[index]).isFinishing())
        {
            popup.dismiss();
            mContext[index] = null;
        }
    }

    /**
     * Confirm of the app-close popup: close through slot 0, then finish the passed activity.
     */
    private void onFinishAppClick(Context context,View v)
    {
        dismissDialogInSlot(mPopup,dialogId);

        ((Activity) context).finish();
    }

    /**
     * Login prompt with a spannable body on the passed context; both listeners are the caller's.
     */
    public void showLoginSpannablePopup(@NonNull Context context, int title, SpannableString info, View.OnClickListener yes, View.OnClickListener no)
    {
        if(((Activity) context).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.login_popup, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.login_title);
            TextView tvInfo = (TextView) baseDialog.findViewById(R.id.login_guide_txt);
            TextView tvNo = (TextView) baseDialog.findViewById(R.id.login_no);
            TextView tvYes = (TextView) baseDialog.findViewById(R.id.login_yes);

            tvNo.setOnClickListener(no);
            tvYes.setOnClickListener(yes);

            tvTitle.setText(title);
            tvInfo.setText(info);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Login prompt with spannable body and custom button labels; a null no listener falls back to
     * onNotNowClick, which just closes.
     */
    public void showLoginPopupWithSpannable(@NonNull Context context, int title, SpannableString info, int yesString, int noString, View.OnClickListener yes, View.OnClickListener no)
    {
        if(((Activity) context).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.login_popup, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.login_title);
            TextView tvInfo = (TextView) baseDialog.findViewById(R.id.login_guide_txt);
            TextView tvNo = (TextView) baseDialog.findViewById(R.id.login_no);

            // The fallback only closes through slot 0; a caller listener replaces it entirely.
            if(no != null)
                tvNo.setOnClickListener(no);
            else
                tvNo.setOnClickListener(v -> onNotNowClick(v));

            TextView tvYes = (TextView) baseDialog.findViewById(R.id.login_yes);
            tvYes.setOnClickListener(yes);

            tvTitle.setText(title);
            tvInfo.setText(info);
            tvYes.setText(yesString);
            tvNo.setText(noString);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }

            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Login prompt with resource texts and labels; a null no listener falls back to
     * onLoginLaterClick, which just closes.
     */
    public void showLoginPopup(@NonNull Context context,int title, int info,int yesString, int noString, View.OnClickListener yes, View.OnClickListener no)
    {
        if(((Activity) context).isFinishing())
            return;

        try{
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View baseDialog = inflater.inflate(R.layout.login_popup, null);

            TextView tvTitle = (TextView) baseDialog.findViewById(R.id.login_title);
            TextView tvInfo = (TextView) baseDialog.findViewById(R.id.login_guide_txt);
            TextView tvNo = (TextView) baseDialog.findViewById(R.id.login_no);

            tvNo.setText(noString);
            // The no label is set before choosing its listener; either way the button keeps that
            // label.
            if(no != null)
                tvNo.setOnClickListener(no);
            else
                tvNo.setOnClickListener(v -> onLoginLaterClick(v));

            TextView tvYes = (TextView) baseDialog.findViewById(R.id.login_yes);
            tvYes.setText(yesString);
            tvYes.setOnClickListener(yes);
            
            tvTitle.setText(title);
            tvInfo.setText(info);

            if (mPopup != null && mPopup.isShowing())
            {
                dismissSafely(mPopup);
            }
            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(baseDialog);
            mPopup.setCancelable(false);
            mPopup.setCanceledOnTouchOutside(false);
            mPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.show();

            mContext[dialogId] = context;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
