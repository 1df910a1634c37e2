/*
 * Drives screen navigation as a table-driven state machine. Each integer state id maps to one
 * chapter object built in createChapter. processEvent finds the first transition whose source
 * state and event match, then pushes, pops, replaces or resets states to suit. Previous states
 * live in a fixed 16-slot stack of reused StateNode objects, while current holds the visible
 * state. After a transition the entry's action name goes through runAction, and the current
 * chapter's root view is swapped into the container given by setContainer. Before an old view is
 * destroyed, the next state id is published to AppController and Natives, and it is set back to 0
 * once the new view exists.
 */
package kr.cyretro.atlantruck;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.chapter.FreeDrive.ChapterFreeDrive;
import kr.cyretro.atlantruck.chapter.DebugChapter;
import kr.cyretro.atlantruck.chapter.UniSearchChapter;
import kr.cyretro.atlantruck.chapter.DriveChapter;
import kr.cyretro.atlantruck.chapter.EditMyPlaceChapter;
import kr.cyretro.atlantruck.chapter.PhoneAuthChapter;
import kr.cyretro.atlantruck.chapter.PoiDetailChapter;
import kr.cyretro.atlantruck.chapter.RouteSummaryChapter;
import kr.cyretro.atlantruck.chapter.SearchResultChapter;
import kr.cyretro.atlantruck.chapter.SubBuildingSearchChapter;
import kr.cyretro.atlantruck.chapter.TalkChapter;
import kr.cyretro.atlantruck.chapter.TruckPenaltyDebugChapter;
import kr.cyretro.atlantruck.chapter.UserReportChapter;
import kr.cyretro.atlantruck.chapter.cargotransitservice.CargoServiceTermsChapter;
import kr.cyretro.atlantruck.chapter.cargotransitservice.ChapterRegisterTruckInfo;
import kr.cyretro.atlantruck.chapter.cargotransitservice.MembershipJoinChapter;
import kr.cyretro.atlantruck.chapter.cargotransitservice.NextStepChapter;
import kr.cyretro.atlantruck.chapter.cargotransitservice.VehicleInfoChapter;
import kr.cyretro.atlantruck.chapter.cargotransitservice.VehicleRegistrationView;
import kr.cyretro.atlantruck.chapter.errorreport.ChapterErrorReportMap;
import kr.cyretro.atlantruck.chapter.errorreport.ChapterErrorReportRecent;
import kr.cyretro.atlantruck.chapter.errorreport.ErrorReportChapter;
import kr.cyretro.atlantruck.chapter.errorreport.ErrorReportFormChapter;
import kr.cyretro.atlantruck.chapter.errorreport.ErrorReportChapter3;
import kr.cyretro.atlantruck.chapter.errorreport.MyReportPage;
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter;
import kr.cyretro.atlantruck.chapter.myatlan.MyAtlanChapter;
import kr.cyretro.atlantruck.chapter.myatlan.MyPageChapter;
import kr.cyretro.atlantruck.chapter.myatlan.NotificationChapter;
import kr.cyretro.atlantruck.chapter.myatlan.PersonalInfoEditState;
import kr.cyretro.atlantruck.chapter.myatlan.SettingsChapter;
import kr.cyretro.atlantruck.chapter.myatlan.VehicleRegistrationChapter;
import kr.cyretro.atlantruck.chapter.myatlan.VehicleRegistrationPage;
import kr.cyretro.atlantruck.chapter.myatlan.ChapterWithdraw;
import kr.cyretro.atlantruck.chapter.orderlist.CargoOrderDetailChapter;
import kr.cyretro.atlantruck.chapter.orderlist.CargoOrderSearchLoadAreaChapter;
import kr.cyretro.atlantruck.chapter.orderlist.ChapterCargoOrderSearchSetting;
import kr.cyretro.atlantruck.chapter.orderlist.OrderListChapter;
import kr.cyretro.atlantruck.chapter.orderlist.ChapterCargoOrderSearchTruckSetting;
import kr.cyretro.atlantruck.chapter.orderlist.ChapterCargoOrderSearchUnloadAreaSetting;
import kr.cyretro.atlantruck.chapter.ordermanage.ImagePagerChapter;
import kr.cyretro.atlantruck.chapter.ordermanage.OrderDetailChapter;
import kr.cyretro.atlantruck.chapter.ordermanage.OrderManageChapter;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.TradeDetailChapter;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.TradeNearbyLocationChapter;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.TradeNewChapter;
import kr.cyretro.atlantruck.chapter.ordermanage.trade.TradeSearchChapter;
import kr.cyretro.atlantruck.chapter.ordermap.ChapterOrderMap;
import kr.cyretro.atlantruck.chapter.preferences.ChapterPreferences;
import kr.cyretro.atlantruck.chapter.preferences.EmissionGradeChapter;
import kr.cyretro.atlantruck.chapter.preferences.MapModeChapter;
import kr.cyretro.atlantruck.chapter.preferences.SafeDriveGuideChapter;
import kr.cyretro.atlantruck.chapter.preferences.SchoolZoneChapter;
import kr.cyretro.atlantruck.chapter.preferences.carinfo.AudioGuideSettingChapter;
import kr.cyretro.atlantruck.chapter.preferences.carinfo.CarBrandFragment;
import kr.cyretro.atlantruck.chapter.preferences.carinfo.CarHeightSettingFragment;
import kr.cyretro.atlantruck.chapter.preferences.carinfo.CarInfoFragment;
import kr.cyretro.atlantruck.chapter.preferences.carinfo.CarInfoSettingFragment;
import kr.cyretro.atlantruck.chapter.preferences.carinfo.WeightLimitSettingFragment;
import kr.cyretro.atlantruck.chapter.preferences.init.PreferenceInitChapter;
import kr.cyretro.atlantruck.chapter.preferences.init.SignUpBannerChapter;
import kr.cyretro.atlantruck.chapter.preferences.init.TruckInitSettingScreen;
import kr.cyretro.atlantruck.chapter.drivingHabit.DrivingHabitPagerChapter;
import kr.cyretro.atlantruck.chapter.drivingHabit.SafeScoreGuideChapter;
import kr.cyretro.atlantruck.chapter.tsp.ChapterTspBeforeList;
import kr.cyretro.atlantruck.chapter.tsp.TspChapter;
import kr.cyretro.atlantruck.chapter.tsp.TspExcelChapter;
import kr.cyretro.atlantruck.chapter.tsp.TspListChapter;
import kr.cyretro.atlantruck.commenttip.ChapterCommentListPage;
import kr.cyretro.atlantruck.commenttip.ChapterCommentTipCollection;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.preference.MapDownloadPage;
import kr.cyretro.atlantruck.truckservice.chapter.ChapterRecommendOnRoute;
import kr.cyretro.atlantruck.truckservice.chapter.ChapterTruckAround;
import kr.cyretro.atlantruck.truckservice.chapter.ChapterTruckAroundList;
import kr.cyretro.atlantruck.weather.WeatherManager;
import navigation.AppController;
import navigation.AppNavigator;

public class StateMachine implements AppNavigator.Machine {
    /**
     * Slot count of the back stack. The constructor and push use the literal 16 and the bound 15
     * that match it, so changing this constant alone resizes nothing.
     */
    static final int STACK_SIZE = 16;
    /**
     * State id 0 means no state: it ends the transition table, marks an unset toState or popState,
     * and fills nodes that have been emptied.
     */
    public static final int STATE_NONE = 0;
    /**
     * Root view of the current chapter as last built. processEvent detaches it from the container
     * and replaces it on each transition that shows a view.
     */
    ViewGroup rootView;
    /**
     * Scanned in order by processEvent. The field holds the shared static array itself, so the
     * source-state rewrite done for event 195 stays in the table for later lookups.
     */
    Transition[] transitions = TransitionTable.TRANSITIONS;
    /**
     * Node of the visible state. Within this class the object is only assigned in the constructor;
     * push and the pop methods copy its stateId and chapter to and from stack slots.
     */
    public StateNode current;
    /**
     * Number of occupied stack slots. stack[stackDepth - 1] holds the state a back transition
     * returns to, and 0 means there is nothing to go back to.
     */
    int stackDepth;
    // Previously visited states, pushed on forward transitions
    StateNode[] stack;
    /**
     * Host layout for chapter root views, null until setContainer is called. While it is null,
     * processEvent still builds root views but attaches none.
     */
    private FrameLayout container;

    // Set while the whole stack is being cleared
    private boolean resetting;

    /**
     * Starts with stateId as the current state and no chapter, and with stackDepth at 0. The 16
     * stack nodes are allocated once here and reused by push and pop, so no node is created per
     * transition.
     */
    public StateMachine(int stateId) {
        this.current = new StateNode();
        this.stack = new StateNode[16];
        this.container = null;
        this.resetting = false;
        this.current.stateId = stateId;
        this.current.chapter = null;
        for (int index = 0; index < 16; index++) {
            this.stack[index] = new StateNode();
        }
        // TransitionTable and AppNavigator refer to the most recently constructed machine.
        TransitionTable.currentState = this;
        AppNavigator.getInstance().setMachine(this);
    }

    /**
     * Builds a new chapter for a state id and stores it, with the id, in current. Any chapter
     * current held is replaced without destroyView being called on it. chapterReady is cleared and
     * onStateChanged is notified before construction. An id with no mapping leaves current
     * unchanged, but SetStateID is still sent with that id.
     */
    public void createChapter(int stateId) {
        AppState.getInstance().chapterReady = false;
        AtlanSmart.onStateChanged(stateId);
        BaseChapterActivity chapterMap;
        // break select leaves this block with chapterMap set, possibly to null. The nested
        // switches are chained through default, so each range of ids is tried in turn.
        select:
        {
            // Ids 3 and 7 skip every test below and reach the DriveChapter assignment at the end
            // of the block.
            if (stateId != 3) {
                if (stateId == 5) {
                    chapterMap = new SearchResultChapter(stateId);
                    break select;
                }
                if (stateId != 7) {
                    if (stateId == 126) {
                        chapterMap = new SignUpBannerChapter(stateId);
                        break select;
                    }
                    if (stateId == 127) {
                        chapterMap = new MyPageChapter(stateId);
                        break select;
                    }
                    if (stateId == 169) {
                        chapterMap = new VehicleRegistrationView(stateId);
                        break select;
                    }
                    if (stateId == 170) {
                        chapterMap = new ChapterRegisterTruckInfo(stateId);
                        break select;
                    }
                    // Worked case: id 108 is none of the ids tested above and misses this switch.
                    // It lands in the second nested switch as WeightLimitSettingFragment, and each
                    // inner break unwinds to the break select after this switch.
                    switch (stateId) {
                        case 7:
                            break;
                        case 11:
                            chapterMap = new RouteSummaryChapter(stateId);
                            break select;
                        case 20:
                            chapterMap = new EditMyPlaceChapter(stateId);
                            break select;
                        case 24:
                            chapterMap = new PoiDetailChapter(stateId);
                            break select;
                        case 43:
                            chapterMap = new MapDownloadPage(stateId);
                            break select;
                        case 59:
                            chapterMap = new UniSearchChapter(stateId);
                            break select;
                        case 71:
                            chapterMap = new DebugChapter(stateId);
                            break select;
                        case 97:
                            chapterMap = new SubBuildingSearchChapter(stateId);
                            break select;
                        case 102:
                            chapterMap = new ChapterRecommendOnRoute(stateId);
                            break select;
                        case 112:
                            chapterMap = new SafeDriveGuideChapter(stateId);
                            break select;
                        case 114:
                            chapterMap = new MapModeChapter(stateId);
                            break select;
                        case 142:
                            chapterMap = new VehicleInfoChapter(stateId);
                            break select;
                        case 153:
                            chapterMap = new CargoOrderSearchLoadAreaChapter(stateId);
                            break select;
                        case 157:
                            chapterMap = new ChapterCargoOrderSearchUnloadAreaSetting(stateId);
                            break select;
                        case 160:
                            chapterMap = new VehicleRegistrationChapter(stateId);
                            break select;
                        case 167:
                            chapterMap = new MembershipJoinChapter(stateId);
                            break select;
                        case 193:
                            chapterMap = new TradeNewChapter(stateId);
                            break select;
                        case 194:
                            chapterMap = new TradeSearchChapter(stateId);
                            break select;
                        case 195:
                            // Fully qualified because the imported SearchResultChapter, used for
                            // id 5, has the same simple name.
                            chapterMap = new kr.cyretro.atlantruck.chapter.ordermanage.trade.SearchResultChapter(stateId);
                            break select;
                        case 196:
                            chapterMap = new TradeNearbyLocationChapter(stateId);
                            break select;
                        case 197:
                            chapterMap = new TradeDetailChapter(stateId);
                            break select;
                        case 198:
                            chapterMap = new ChapterCommentTipCollection(stateId);
                            break select;
                        case 199:
                            chapterMap = new ChapterOrderMap(stateId);
                            break select;
                        case 200:
                            chapterMap = new TalkChapter(stateId);
                            break select;
                        case 201:
                            chapterMap = new TspListChapter(stateId);
                            break select;
                        case 202:
                            chapterMap = new TspExcelChapter(stateId);
                            break select;
                        case 203:
                            chapterMap = new ChapterTspBeforeList(stateId);
                            break select;
                        case 204:
                            chapterMap = new TspChapter(stateId);
                            break select;
                        default:
                            switch (stateId) {
                                case 104:
                                    chapterMap = new ChapterFreeDrive(stateId);
                                    break;
                                case 105:
                                    chapterMap = new ChapterPreferences(stateId);
                                    break;
                                case 106:
                                    chapterMap = new CarInfoFragment(stateId);
                                    break;
                                case 107:
                                    chapterMap = new CarHeightSettingFragment(stateId);
                                    break;
                                case 108:
                                    chapterMap = new WeightLimitSettingFragment(stateId);
                                    break;
                                case 109:
                                    chapterMap = new AudioGuideSettingChapter(stateId);
                                    break;
                                case 110:
                                    chapterMap = new CarBrandFragment(stateId);
                                    break;
                                default:
                                    switch (stateId) {
                                        case 116:
                                            chapterMap = new EmissionGradeChapter(stateId);
                                            break;
                                        case 117:
                                            chapterMap = new MainListChapter(stateId);
                                            break;
                                        case 118:
                                            chapterMap = new TruckPenaltyDebugChapter(stateId);
                                            break;
                                        case 119:
                                            chapterMap = new UserReportChapter(stateId);
                                            break;
                                        case 120:
                                            chapterMap = new SchoolZoneChapter(stateId);
                                            break;
                                        case 121:
                                            chapterMap = new PreferenceInitChapter(stateId);
                                            break;
                                        case 122:
                                            chapterMap = new TruckInitSettingScreen(stateId);
                                            break;
                                        case 123:
                                            chapterMap = new CarInfoSettingFragment(stateId);
                                            break;
                                        default:
                                            switch (stateId) {
                                                case 133:
                                                    chapterMap = new MyAtlanChapter(stateId);
                                                    break;
                                                case 134:
                                                    chapterMap = new ChapterWithdraw(stateId);
                                                    break;
                                                case 135:
                                                    chapterMap = new ChapterTruckAround(stateId);
                                                    break;
                                                case 136:
                                                    chapterMap = new ChapterTruckAroundList(stateId);
                                                    break;
                                                case 137:
                                                    chapterMap = new SafeScoreGuideChapter(stateId);
                                                    break;
                                                case 138:
                                                    chapterMap = new DrivingHabitPagerChapter(stateId);
                                                    break;
                                                case 139:
                                                    chapterMap = new VehicleRegistrationPage(stateId);
                                                    break;
                                                default:
                                                    switch (stateId) {
                                                        case 145:
                                                            chapterMap = new PersonalInfoEditState(stateId);
                                                            break;
                                                        case 146:
                                                            chapterMap = new SettingsChapter(stateId);
                                                            break;
                                                        case 147:
                                                            chapterMap = new OrderListChapter(stateId);
                                                            break;
                                                        case 148:
                                                            chapterMap = new OrderManageChapter(stateId);
                                                            break;
                                                        case 149:
                                                            chapterMap = new ChapterCargoOrderSearchSetting(stateId);
                                                            break;
                                                        case 150:
                                                            chapterMap = new ChapterCargoOrderSearchTruckSetting(stateId);
                                                            break;
                                                        default:
                                                            switch (stateId) {
                                                                case 173:
                                                                    chapterMap = new OrderDetailChapter(stateId);
                                                                    break;
                                                                case 174:
                                                                    chapterMap = new CargoOrderDetailChapter(stateId);
                                                                    break;
                                                                case 175:
                                                                    // Fully qualified to tell it apart from the imported
                                                                    // ordermanage OrderDetailChapter, which is used for
                                                                    // id 173.
                                                                    chapterMap = new kr.cyretro.atlantruck.chapter.orderlist.OrderDetailChapter(stateId);
                                                                    break;
                                                                default:
                                                                    switch (stateId) {
                                                                        case 179:
                                                                            chapterMap = new ImagePagerChapter(stateId);
                                                                            break;
                                                                        case 180:
                                                                            chapterMap = new NextStepChapter(stateId);
                                                                            break;
                                                                        case 181:
                                                                            chapterMap = new PhoneAuthChapter(stateId);
                                                                            break;
                                                                        case 182:
                                                                            chapterMap = new CargoServiceTermsChapter(stateId);
                                                                            break;
                                                                        case 183:
                                                                            chapterMap = new NotificationChapter(stateId);
                                                                            break;
                                                                        default:
                                                                            switch (stateId) {
                                                                                case 185:
                                                                                    chapterMap = new ErrorReportChapter(stateId);
                                                                                    break;
                                                                                case 186:
                                                                                    chapterMap = new ChapterErrorReportMap(stateId);
                                                                                    break;
                                                                                case 187:
                                                                                    chapterMap = new ErrorReportFormChapter(stateId);
                                                                                    break;
                                                                                case 188:
                                                                                    chapterMap = new ErrorReportChapter3(stateId);
                                                                                    break;
                                                                                case 189:
                                                                                    chapterMap = new MyReportPage(stateId);
                                                                                    break;
                                                                                case 190:
                                                                                    chapterMap = new ChapterErrorReportRecent(stateId);
                                                                                    break;
                                                                                case 191:
                                                                                    chapterMap = new ChapterCommentListPage(stateId);
                                                                                    break;
                                                                                default:
                                                                                    // Any id not listed here ends with chapterMap null,
                                                                                    // so current keeps its previous id and chapter.
                                                                                    chapterMap = null;
                                                                                    break;
                                                                            }
                                                                            break;
                                                                    }
                                                                    break;
                                                            }
                                                            break;
                                                    }
                                                    break;
                                            }
                                            break;
                                    }
                                    break;
                            }
                            // Reached after the nested switches finish, whether or not a chapter
                            // was found.
                            break select;
                    }
                }
            }
            chapterMap = new DriveChapter(stateId);
        }
        // Only a chapter that was found updates current; the native side below is told the
        // requested id either way.
        if (chapterMap != null) {
            StateNode stateNode = this.current;
            stateNode.chapter = chapterMap;
            stateNode.stateId = stateId;
        }
        Natives.SetStateID(stateId);
    }

    /**
     * Detaches the chapter from a node. Before the view is destroyed, the state being moved to is
     * published. During clearStack that is a home state: 3 when service data is valid, otherwise
     * 117. Otherwise it is the state on top of the stack, which needs stackDepth of at least 1.
     * The view destroyed is current's chapter, and callers in this class pass current.
     */
    void freeNode(StateNode stateNode) {
        if (stateNode == null) {
            Log.e("AtlanSmart", "pNode is null. so it does not need to free node");
            return;
        }
        if (stateNode.chapter != null) {
            if (this.resetting) {
                if (MgrConfig.getInstance().getValidServiceData() == 1) {
                    AppController.instance().setNextStateId(3);
                } else {
                    AppController.instance().setNextStateId(117);
                }
            } else {
                // The top slot is where the following pop lands, so its id is the next state.
                AppController.instance().setNextStateId(this.stack[this.stackDepth - 1].stateId);
            }
            Natives.SetNextStateID(AppController.instance().getNextStateId());
            this.current.chapter.destroyView();
            stateNode.chapter = null;
        }
        // The node ends as state 0 with no chapter whether or not it had one.
        stateNode.stateId = 0;
        stateNode.chapter = null;
    }

    public int getCurrentStateId() {
        return this.current.stateId;
    }

    /**
     * Null until the first mapped createChapter. It is also null after a push followed by
     * createChapter with an unmapped id.
     */
    public BaseChapterActivity getCurrentChapter() {
        return this.current.chapter;
    }

    /**
     * Public entry for events. Event 1027 is dropped here and never reaches the table, while
     * processEvent itself has no such filter.
     */
    public void handleEvent(int event) {
        if (event == 1027) {
            return;
        }
        processEvent(event);
    }

    /**
     * Looks only at pushed states, not at current. The scan continues after a match, so duplicates
     * of the id do not change the answer.
     */
    public boolean isInStack(int stateId) {
        boolean found = false;
        for (int index = 0; index < this.stackDepth; index++) {
            if (this.stack[index].stateId == stateId) {
                found = true;
            }
        }
        return found;
    }

    /**
     * Compares with the top stack slot, so it needs stackDepth of at least 1. At depth 0 the index
     * is -1 and the array access throws.
     */
    boolean isPreviousState(int stateId) {
        if (this.stack[this.stackDepth - 1].stateId == stateId) {
            return true;
        }
        return false;
    }

    /**
     * Runs the side effect named by a transition after the state change. Every branch returns
     * false, and a name matched by no branch does nothing. The effects reset shared flags on
     * WeatherManager, RecommendOnRouteManager, MgrConfig and TransitionTable statics, and one
     * branch also cancels the route.
     */
    public boolean runAction(String actionName) {
        if (actionName == "act_DestoryBmpListViewMap") {
            TransitionTable.releaseCachedBitmap();
            return false;
        }
        if (actionName == "act_Screen_Orientation_Portrait") {
            TransitionTable.setPortraitOrientation();
            return false;
        }
        if (actionName == "act_Screen_Orientation_Sensor") {
            TransitionTable.setSensorOrientation();
            return false;
        }
        if (actionName == "act_EidtText_Init") {
            MgrConfig.getInstance().m_szSearchWord = "";
            RecommendOnRouteManager.sDebugFlag = false;
            TransitionTable.setGuidanceModeThree();
            return false;
        }
        if (actionName == "act_InitGasStationState") {
            TransitionTable.setGuidanceModeThree();
            return false;
        }
        if (actionName == "act_notMaintainRouteOptionState") {
            // The weather busy flag is cleared only when the simulation mode is not 1; the
            // route-recommend flag is cleared regardless.
            if (MgrConfig.getInstance().GetSimulationMode() != 1) {
                WeatherManager.getInstance().busy = false;
            }
            RecommendOnRouteManager.sDebugFlag = false;
            TransitionTable.setGuidanceModeThree();
            return false;
        }
        if (actionName == "act_InitStartChapterMap") {
            WeatherManager.getInstance().busy = false;
            RecommendOnRouteManager.sDebugFlag = false;
            return false;
        }
        if (actionName == "act_notOnlyMaintainRouteOptionState") {
            RecommendOnRouteManager.sDebugFlag = false;
            return false;
        }
        if (actionName == "act_InitSearchResult") {
            WeatherManager.getInstance().busy = false;
            SearchResultChapter.resetStatics();
            return false;
        }
        if (actionName == "act_InitRouteGuidance") {
            WeatherManager.getInstance().busy = false;
            RecommendOnRouteManager.sDebugFlag = false;
            TransitionTable.setGuidanceModeThree();
            // With valid service data set to 0, a later reset or type 5 transition picks 117 or
            // 121 as the home state instead of 3.
            MgrConfig.getInstance().setValidServiceData(0);
            RouteManager.CancelRoute();
            return false;
        }
        if (actionName == "act_WeatherInit") {
            WeatherManager.getInstance().busy = false;
            return false;
        }
        if (actionName == "act_GoToUnifiSearch") {
            // The flags are reset only when AppController reports 117, the MainListChapter id, as
            // the active state; otherwise this action has no effect.
            if (AppController.instance().getActiveStateId() == 117) {
                WeatherManager.getInstance().busy = false;
                RecommendOnRouteManager.sDebugFlag = false;
            }
            return false;
        }
        // Any other name ends here with no effect; only this last name reaches resetDrawingFlags.
        if (actionName != "act_MaintoDrive_SetIsNoAnimAction") {
            return false;
        }
        TransitionTable.resetDrawingFlags();
        return false;
    }

    /**
     * Scans the table from its start, acts on the first matching entry only, then returns. An
     * entry matches when its source is the current state and its event equals the given one or is
     * 0, which acts as a wildcard. A wildcard entry listed before a specific one for the same
     * state therefore wins. Action types: 1 pushes toState, 2 pops back, 3 pops to popState then
     * may push toState, 4 does the same but requires toState, 5 resets to a home state, and any
     * other type replaces current without pushing.
     */
    public void processEvent(int event) {
        Transition[] transitionArr = this.transitions;
        try {
            int index = 0;
            while (true) {
                Transition transition = transitionArr[index];
                int fromState = transition.fromState;
                // The table ends with an entry whose source state is 0
                if (fromState == 0) {
                    return;
                }
                StateNode stateNode = this.current;
                int currentState = stateNode.stateId;
                // Cleared only by the replace branch when the target is already current, so no
                // view is rebuilt in that case.
                boolean showView = true;
                boolean matched;
                if (currentState == fromState) {
                    int transitionEvent = transition.event;
                    matched = transitionEvent == event || transitionEvent == 0;
                } else {
                    matched = false;
                }
                // Event 195 matches an entry carrying that event whatever the current state is.
                // The entry's source is overwritten with the current state, and that change stays
                // in the shared table.
                if (event == 195 && transition.event == event) {
                    transition.fromState = currentState;
                    matched = true;
                }
                if (matched) {
                    switch (transition.actionType) {
                        case 1:
                            // A push needs a real target that differs from the current state.
                            // Otherwise it logs and returns without running the action or
                            // rebuilding the view.
                            if (transition.toState == 0) {
                                Log.e("STATEMACHINE", "StateMachine.java Error :: 1");
                                return;
                            }
                            if (currentState == transition.toState) {
                                Log.e("STATEMACHINE", "StateMachine.java Error :: 2");
                                return;
                            }
                            // The target is published as the next state before the old view is
                            // destroyed. push then moves current, with its chapter object, into
                            // the stack, and createChapter fills current afresh. Example: current
                            // 117 at depth 0 with toState 59 ends with stack [117] and current 59.
                            AppController.instance().setNextStateId(transitionArr[index].toState);
                            Natives.SetNextStateID(AppController.instance().getNextStateId());
                            this.current.chapter.destroyView();
                            push();
                            createChapter(transitionArr[index].toState);
                            break;
                        case 2:
                            // A pop transition must not name a target; the destination is whatever
                            // sits on top of the stack.
                            if (transition.toState != 0) {
                                Log.e("STATEMACHINE", "StateMachine.java Error :: 3");
                                return;
                            }
                            // popAndFree destroys the current view and restores the stacked node.
                            // createChapter then builds a new chapter instance for that state
                            // rather than reusing the stacked one. At depth 0 popAndFree does
                            // nothing, so the current state is rebuilt in place.
                            popAndFree();
                            createChapter(this.current.stateId);
                            break;
                        case 3:
                            if (transition.popState == 0) {
                                Log.e("STATEMACHINE", "StateMachine.java Error :: 5");
                                return;
                            }
                            // Example: with stack [117, 11], current 24, popState 117 and toState
                            // 0, popTo ends with current 117 at depth 0. No push follows because
                            // toState is 0.
                            popTo(transition.popState);
                            // A push follows only when a target is set and popping did not already
                            // land on it.
                            if (transitionArr[index].toState != 0 && this.current.stateId != transitionArr[index].toState) {
                                push();
                                createChapter(transitionArr[index].toState);
                            }
                            break;
                        case 4:
                            if (transition.popState == 0) {
                                Log.e("STATEMACHINE", "StateMachine.java Error :: 4");
                                return;
                            }
                            // Unlike type 3, type 4 needs both a pop target and a push target. The
                            // push target must also differ from the state before popping.
                            if (transition.toState == 0) {
                                Log.e("STATEMACHINE", "StateMachine.java Error :: 6");
                                return;
                            }
                            if (currentState == transition.toState) {
                                Log.e("STATEMACHINE", "StateMachine.java Error :: 7");
                                return;
                            }
                            popTo(transition.popState);
                            if (transitionArr[index].toState != 0 && this.current.stateId != transitionArr[index].toState) {
                                push();
                                createChapter(transitionArr[index].toState);
                            }
                            break;
                        case 5:
                            // clearStack leaves current at -1. The home state chosen next is 3
                            // with valid service data. Otherwise it is 117 once signed in, truck
                            // navigation is agreed and initial settings are done. Failing those,
                            // it is 121, the PreferenceInitChapter id.
                            clearStack();
                            if (MgrConfig.getInstance().getValidServiceData() == 1) {
                                this.current.stateId = 3;
                            } else if (AtlanSmart.sharedPrefs.getBoolean("signInState", false) && AtlanSmart.sharedPrefs.getBoolean("truckNaviUseAgree", false) && AtlanSmart.sharedPrefs.getBoolean("stateInitSetting", false)) {
                                this.current.stateId = 117;
                            } else {
                                this.current.stateId = 121;
                            }
                            this.current.chapter = null;
                            if (AppState.getInstance().pendingList.size() > 0) {
                                AppState.getInstance().pendingList.clear();
                            }
                            // With a distinct toState, the home state is pushed under it, so going
                            // back from toState returns home. Otherwise the home state itself is
                            // built.
                            if (transitionArr[index].toState != 0 && this.current.stateId != transitionArr[index].toState) {
                                push();
                                createChapter(transitionArr[index].toState);
                            } else {
                                createChapter(this.current.stateId);
                            }
                            break;
                        default:
                            // Replaces current in place and leaves the stack untouched, so going
                            // back from the new state reaches the same stacked state as before. A
                            // target equal to the current state changes nothing and skips the view
                            // rebuild, though the action still runs.
                            if (currentState != transition.toState) {
                                // With no chapter there is no view to destroy, so the next-state
                                // publish is skipped as well.
                                if (stateNode.chapter != null) {
                                    AppController.instance().setNextStateId(transitionArr[index].toState);
                                    Natives.SetNextStateID(AppController.instance().getNextStateId());
                                    this.current.chapter.destroyView();
                                }
                                createChapter(transitionArr[index].toState);
                            } else {
                                showView = false;
                            }
                            break;
                    }
                    // "___" marks an entry with no action. The action runs after the new chapter
                    // exists but before its root view is created.
                    if (!"___".equals(transitionArr[index].actionName)) {
                        runAction(transitionArr[index].actionName);
                    }
                    if (showView) {
                        // The old root view is removed from the container and emptied only when a
                        // container is set. Without one, the reference is simply replaced below.
                        ViewGroup viewGroup = this.rootView;
                        if (viewGroup != null) {
                            FrameLayout frameLayout = this.container;
                            if (frameLayout != null) {
                                frameLayout.removeView(viewGroup);
                                this.rootView.removeAllViews();
                                this.rootView = null;
                            }
                        }
                        this.rootView = this.current.chapter.createRootView();
                        // Set back to 0 once the new chapter has its root view.
                        AppController.instance().setNextStateId(0);
                        Natives.SetNextStateID(AppController.instance().getNextStateId());
                        // A null root view or a missing container ends the transition here, with
                        // nothing attached.
                        if (this.rootView == null || this.container == null) {
                            return;
                        }
                        // The top padding is the status bar height, and the right and bottom
                        // padding are the system bar insets SystemBarTintManager reports, keeping
                        // content clear of the system bars. appContext is cast to Activity for
                        // this.
                        SystemBarTintManager.SystemBarConfig barConfig = new SystemBarTintManager((Activity) AtlanSmart.appContext).getConfig();
                        this.rootView.setPadding(0, barConfig.getStatusBarHeight(), barConfig.getPixelInsetRight(), barConfig.getPixelInsetBottom());
                        this.container.addView(this.rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        this.container.invalidate();
                    }
                    return;
                }
                index++;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            if (e.getMessage() != null) {
                Log.d("ATLAN30", e.getMessage());
            }
        }
    }

    /**
     * Empties the whole stack but destroys only the current chapter's view. popAndFree frees the
     * top level once, and pop drops the rest without destroyView. resetting is held true meanwhile
     * so freeNode publishes a home state rather than a stacked one. current is left as state -1
     * with no chapter, and the pending state is 0; callers then assign the home state.
     */
    void clearStack() {
        this.resetting = true;
        if (this.stackDepth == 0) {
            freeNode(this.current);
        } else {
            popAndFree();
            while (this.stackDepth != 0) {
                pop();
            }
        }
        StateNode stateNode = this.current;
        // -1 differs from 0 and from every id mapped in createChapter, marking the node as cleared
        // until a home state is assigned.
        stateNode.stateId = -1;
        stateNode.chapter = null;
        AppState.getInstance().setPendingState(0);
        this.resetting = false;
    }

    /**
     * Rebuilds navigation from scratch with the same home-state choice as a type 5 transition. The
     * first table entry's toState, when set and different, is pushed on top of the home state.
     * Only the chapter is created here: no action runs and no root view is built or attached.
     */
    public void reset() {
        clearStack();
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            StateNode stateNode = this.current;
            stateNode.stateId = 3;
            stateNode.chapter = null;
        } else {
            if (AtlanSmart.sharedPrefs.getBoolean("signInState", false) && AtlanSmart.sharedPrefs.getBoolean("truckNaviUseAgree", false) && AtlanSmart.sharedPrefs.getBoolean("stateInitSetting", false)) {
                this.current.stateId = 117;
            } else {
                this.current.stateId = 121;
            }
            this.current.chapter = null;
        }
        if (AppState.getInstance().pendingList.size() > 0) {
            AppState.getInstance().pendingList.clear();
        }
        Transition[] transitionArr = this.transitions;
        // Example: home 117 with transitions[0].toState 121 leaves stack [117] and current 121. A
        // toState of 0 or 117 just builds 117.
        if (transitionArr[0].toState == 0 || this.current.stateId == transitionArr[0].toState) {
            createChapter(this.current.stateId);
            return;
        }
        push();
        createChapter(this.transitions[0].toState);
    }

    /**
     * Goes back one level. It destroys the current view through freeNode, restores the top stack
     * node's state and chapter into current, and zeroes the vacated slot. It does nothing at depth
     * 0 or when current has no chapter, so callers detect a pop by comparing stackDepth before and
     * after.
     */
    void popAndFree() {
        if (this.stackDepth != 0) {
            StateNode stateNode = this.current;
            if (stateNode.chapter == null) {
                return;
            }
            // freeNode runs before stackDepth drops because it reads the top slot as the next
            // state.
            freeNode(stateNode);
            int depth = this.stackDepth - 1;
            this.stackDepth = depth;
            StateNode savedNode = this.stack[depth];
            stateNode.stateId = savedNode.stateId;
            stateNode.chapter = savedNode.chapter;
            savedNode.stateId = 0;
            savedNode.chapter = null;
        }
    }

    /**
     * Goes back one level without destroying the current view, then builds a fresh chapter for the
     * restored state. It has the same no-op conditions as popAndFree, and popTo uses it to walk
     * down toward its target.
     */
    void popAndCreate() {
        int depth = this.stackDepth;
        if (depth != 0) {
            StateNode stateNode = this.current;
            if (stateNode.chapter != null) {
                int newDepth = depth - 1;
                this.stackDepth = newDepth;
                StateNode savedNode = this.stack[newDepth];
                stateNode.stateId = savedNode.stateId;
                stateNode.chapter = savedNode.chapter;
                savedNode.stateId = 0;
                savedNode.chapter = null;
                createChapter(stateNode.stateId);
            }
        }
    }

    /**
     * Goes back one level by moving node values only: no view is destroyed and no chapter is
     * created. clearStack uses it to drop the remaining stacked states after the first level has
     * been freed.
     */
    void pop() {
        int depth = this.stackDepth;
        if (depth != 0) {
            StateNode stateNode = this.current;
            if (stateNode.chapter != null) {
                int newDepth = depth - 1;
                this.stackDepth = newDepth;
                StateNode savedNode = this.stack[newDepth];
                stateNode.stateId = savedNode.stateId;
                stateNode.chapter = savedNode.chapter;
                savedNode.stateId = 0;
                savedNode.chapter = null;
            }
        }
    }

    /**
     * Pops until the current state is stateId or the stack is empty, then rebuilds that state's
     * chapter. When stateId is already current, it pops one level instead, so the state below is
     * rebuilt. A target missing from the stack unwinds to the bottom.
     */
    void popTo(int stateId) {
        StateNode stateNode = this.current;
        if (stateId != stateNode.stateId) {
            int depth = this.stackDepth;
            popAndFree();
            // stateNode is current, so after popAndFree it holds the restored id. If that pop
            // reached the target or emptied the stack, only a chapter for the restored state is
            // needed.
            if (this.stackDepth != depth && (this.stackDepth == 0 || stateNode.stateId == stateId)) {
                createChapter(stateNode.stateId);
                return;
            }
            // Each step creates a chapter for the state it lands on, including states passed on
            // the way down.
            while (this.stackDepth != 0 && this.current.stateId != stateId) {
                popAndCreate();
            }
            return;
        }
        popAndFree();
        createChapter(this.current.stateId);
    }

    /**
     * Moves current's id and chapter into the next free slot and leaves current empty, as 0 and
     * null, for createChapter. At depth 16 the push is skipped and current keeps its values. The
     * following createChapter then overwrites current while the stack keeps its old top.
     */
    void push() {
        int depth = this.stackDepth;
        if (depth > 15) {
            return;
        }
        StateNode savedNode = this.stack[depth];
        StateNode stateNode = this.current;
        savedNode.stateId = stateNode.stateId;
        savedNode.chapter = stateNode.chapter;
        this.stackDepth = depth + 1;
        stateNode.stateId = 0;
        stateNode.chapter = null;
    }

    /**
     * Root views built after this call are attached to frameLayout; a view already held in
     * rootView is not moved to it.
     */
    public void setContainer(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    public int getStateId() {
        return this.current.stateId;
    }
}
