/*
 * Collects up to eight singleton view components into fixed slots and shows them in one container
 * view. start stores the container and runs initComponents on a new single-thread executor, which
 * fills the slot array off the main thread and then posts back to the main looper. There activate
 * initializes, attaches and registers each component with StateManager and only then sets the
 * ready flag. register and refresh do nothing until that flag is set. release clears each
 * component, drops the array and container and shuts the executor down, so a post still pending
 * from it finds no container and does nothing.
 */
package kr.cyretro.atlantruck.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.obclass.ChapterViewBase;
import kr.cyretro.atlantruck.obclass.HighwayPanel;
import kr.cyretro.atlantruck.obclass.NaviBottomBar;
import kr.cyretro.atlantruck.obclass.ObCrossPanel;
import kr.cyretro.atlantruck.obclass.ObTopBar;
import kr.cyretro.atlantruck.obclass.ObservableControlView;
import kr.cyretro.atlantruck.obclass.SimulationBar;
import kr.cyretro.atlantruck.obclass.SpeedWarningView;
import kr.cyretro.atlantruck.obclass.VmsScreen;

public class ComponentManager {
    /**
     * Held statically from start until release sets it back to null.
     */
    @SuppressLint("StaticFieldLeak")
    private static ViewGroup container;
    /**
     * Replaced on every start; the run posted by initComponents compares it with the executor it
     * captured, so a run from an earlier start is dropped.
     */
    static ExecutorService executor;
    /**
     * View attachment must happen on the Android main thread, so results from the executor are
     * posted through this handler.
     */
    final static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int SLOT_COUNT = 8;
    /**
     * Slot i holds the component type named by the INDEX_ constant with value i; release sets the
     * array to null and initComponents allocates a new one.
     */
    public static ChapterViewBase[] components = new ChapterViewBase[SLOT_COUNT];
    /**
     * Set by initComponents to the number of slots it assigned, which is all eight, even when some
     * of them hold null.
     */
    public static int count = 0;
    private static boolean ready = false;

    // Slot index of each component type
    private static final int INDEX_HIGHWAY_PANEL = 0;
    private static final int INDEX_TOP_BAR = 1;
    private static final int INDEX_CROSS_PANEL = 2;
    private static final int INDEX_BOTTOM_BAR = 3;
    private static final int INDEX_SPEED_WARNING = 4;
    private static final int INDEX_CONTROL_VIEW = 5;
    private static final int INDEX_SIMULATION_BAR = 6;
    private static final int INDEX_VMS_SCREEN = 7;

    /**
     * The container must be set before the posted run checks it, otherwise that run returns
     * without activating anything.
     */
    public static void start(ViewGroup target) {
        container = target;

        executor = Executors.newSingleThreadExecutor();
        executor.submit(ComponentManager::initComponents);
    }

    /**
     * Replaces the slot for the instance's type, so a second instance of the same type overwrites
     * the first. The tests run in slot order and the first match wins. Types not listed are
     * ignored.
     */
    public static void register(ChapterViewBase instance) {
        if (components == null || container == null || !ready) return;

        int index = -1;
        if (instance instanceof HighwayPanel) index = INDEX_HIGHWAY_PANEL;
        else if (instance instanceof ObTopBar) index = INDEX_TOP_BAR;
        else if (instance instanceof ObCrossPanel) index = INDEX_CROSS_PANEL;
        else if (instance instanceof NaviBottomBar) index = INDEX_BOTTOM_BAR;
        else if (instance instanceof SpeedWarningView) index = INDEX_SPEED_WARNING;
        else if (instance instanceof ObservableControlView) index = INDEX_CONTROL_VIEW;
        else if (instance instanceof SimulationBar) index = INDEX_SIMULATION_BAR;
        else if (instance instanceof VmsScreen) index = INDEX_VMS_SCREEN;

        if (index >= 0) components[index] = instance;
    }

    public static void release() {
        for (int i = 0; i < count; i++) {
            ChapterViewBase component = components[i];
            if (component != null) {
                component.clearData();
                components[i] = null;
            }
        }

        components = null;
        count = 0;
        ready = false;
        container = null;

        // Only shutdown is requested, so the executor finishes its current task, whose main-thread
        // post then stops at the null container check.
        ExecutorService runningExecutor = executor;
        if (runningExecutor != null) {
            runningExecutor.shutdown();
        }
    }

    /**
     * For each filled slot, attaches a component that is not loaded yet, then calls onDestroyView
     * and passes it the current engine status.
     */
    public static void refresh() {
        if (components == null || !ready) return;

        for (int i = 0; i < count; i++) {
            ChapterViewBase component = components[i];
            if (component == null) continue;

            if (!component.isLoaded()) {
                components[i].attachTo(container);

                // bringToFront puts each view on top in turn, so after slots 0 to 7 the VmsScreen
                // in slot 7 ends topmost and the HighwayPanel in slot 0 lowest.
                for (int j = 0; j <= INDEX_VMS_SCREEN; j++) {
                    ChapterViewBase nextComp = components[j];
                    if (nextComp != null)
                        nextComp.getContentView().bringToFront();
                }
            }

            if (components[i] != null) {
                components[i].onDestroyView();
                components[i].onStatusUpdate(ServerConfig.getEngineStatus());
            }
        }
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Runs on the main thread. initViews is called for every component before any is attached.
     * ready is set last, so register and refresh never see a partly set up array.
     */
    private static void activate() {
        for (int i = 0; i < count; i++) {
            ChapterViewBase component = components[i];
            if (component != null) component.initViews();
        }

        // Guards against release having cleared the array.
        if (components != null) {
            for (int i = 0; i < count; i++) {
                ChapterViewBase nextComp = components[i];
                if (nextComp != null) {
                    nextComp.attachTo(container);
                    components[i].resetIndex();
                    StateManager.getInstance().registerObserver(components[i]);
                    components[i].onDestroyView();
                    components[i].onStatusUpdate(ServerConfig.getEngineStatus());
                }
            }
        }

        // ObservableControlView is also filled into slot 5 unconditionally, so its icon is
        // refreshed whether or not other slots were filled.
        ObservableControlView.getInstance().refreshVolumeIcon();
        ready = true;
        StateManager.getInstance().setReady(true);
    }

    /**
     * Runs on the executor thread. It only gathers instances and hands the array to the main
     * thread.
     */
    private static void initComponents() {
        MgrConfig config = MgrConfig.getInstance();
        // Captured so the main-thread step can tell whether a later start replaced this executor.
        final ExecutorService owner = executor;

        int n = 0;

        // Reuses the current array when one exists; after release it is null and a fresh array is
        // built.
        ChapterViewBase[] slots = components;
        if (slots == null) {
            slots = new ChapterViewBase[SLOT_COUNT];
            for (int i = 0; i < slots.length; i++) slots[i] = null;
        }

        // Optional components are stored as null when no instance exists, keeping every other type
        // at its fixed index.
        slots[n++] = HighwayPanel.isInstanceAlive() ? HighwayPanel.getInstance() : null;
        slots[n++] = ObTopBar.getInstance();
        slots[n++] = ObCrossPanel.hasInstance() ? ObCrossPanel.getInstance() : null;
        slots[n++] = NaviBottomBar.getInstance();
        slots[n++] = SpeedWarningView.getInstance();
        slots[n++] = ObservableControlView.getInstance();
        // SimulationBar is only placed when the config flag m_bSimulation equals 1.
        slots[n++] = config.m_bSimulation == 1 ? SimulationBar.getInstance() : null;
        slots[n++] = VmsScreen.hasInstance() ? VmsScreen.getInstance() : null;

        final ChapterViewBase[] filledSlots = slots;
        final int filled = n;
        mainHandler.post(() -> {
            // Ends the run if a newer start replaced the executor or release cleared the
            // container.
            if (executor != owner || container == null) return;
            components = filledSlots;
            count = filled;
            activate();
        });
    }

    /**
     * Calls two reset methods directly on the component singletons without going through the slot
     * array.
     */
    public static void resumeCurrent() {
        ObTopBar.getInstance().reset();
        ObCrossPanel.getInstance().resetCache();
    }
}
