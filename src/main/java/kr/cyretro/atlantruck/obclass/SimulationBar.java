/*
 * Runs the simulation control bar, a single overlay that steps, plays, pauses, speeds up or ends a
 * route simulation and shows the address from a native query. getInstance creates the bar, whose
 * constructor loads the speed labels and inflates the views, and registers it with
 * ComponentManager while it is not loaded. attachTo then adds the views to a parent, syncs the
 * controls and binds touch handling. The playing flag is shared state: updatePlayPause keeps it,
 * the GPS module and the play/pause buttons in step.
 */
package kr.cyretro.atlantruck.obclass;

import navigation.AppNavigator;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.ComponentManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.SimulSpeedBridge;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener;

public class SimulationBar extends ChapterViewBase {
    /**
     * Held weakly so the bar can be collected; getInstance builds a new one once the reference is
     * cleared.
     */
    private static WeakReference<SimulationBar> instance;

    // ── Simulation panel widgets ──────────────────────────────────────────────
    private View background;
    private TextView addressView;

    /** Touch area placed over {@link #addressView}. */
    private View landAddressTouchDummy;

    /** Last status applied by onStatusUpdate. */
    private int currentStatus;

    private ImageView prevButton;
    private ImageView nextButton;
    private ImageView playButton;
    private ImageView pauseButton;
    private Button fastButton;
    private RelativeLayout closeButton;

    /** Scratch buffer for the JNI address query. */
    private ByteBuffer buffer = ByteBuffer.allocate(260);

    /**
     * One listener serves every control, and each view wraps it in its own FrameTouchListener; the
     * action is chosen by the clicked view's id.
     */
    private final View.OnClickListener touchListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // ── Simulation controls ──────────────────────────────────────
                case R.id.obsimul_next:
                    ServerConfig.getGpsModule().next();
                    break;

                // Stepping back also resets HighwayPanel's item count to 0 and clears the
                // simulFinished flag.
                case R.id.obsimul_prev:
                    ServerConfig.getGpsModule().prev();
                    HighwayPanel.getInstance().setLastItemCount(0);
                    ChapterViewBase.appSettings.simulFinished = false;
                    break;

                // In screen mode 1 the summary layout is clicked before the simulation resumes.
                case R.id.obsimul_play:
                    if (ChapterViewBase.appSettings.getScreenMode() == 1) {
                        ObservableControlView.getInstance().getSummaryLayout().performClick();
                    }
                    updatePlayPause(true);
                    break;

                case R.id.obsimul_pause:
                    updatePlayPause(false);
                    break;

                case R.id.obsimul_fast:
                    // After the speed is set, the label is rebuilt through getSpeedLabel.
                    ServerConfig.getGpsModule().setSpeed(SimulSpeedBridge.getSpeedMax());
                    fastButton.setText(getSpeedLabel());
                    break;

                // Ending the simulation stops the service, the GPS module and navigation and marks
                // service data invalid with 0. It then rebuilds a simple route line before sending
                // event 12 to AppNavigator.
                case R.id.obsimul_close_btn:
                    ServerConfig.getServiceManager().stopService();
                    ServerConfig.getGpsModule().stop();
                    MgrConfig.getInstance().SetValidServiceData(0);
                    ServerConfig.stopNavigation();
                    // Only elements 0 and 1 are used, so the array must have at least two entries.
                    int[] arrRouteOpt = MgrConfig.getInstance().naviMode.getRouteOptByModeType(
                            MgrConfig.getInstance().naviMode.getCurrType(), 1);
                    RouteManager.RouteSimpleLine(
                        MgrConfig.getInstance().m_nCellIdxWayfinding,
                        RouteManager.getGoalRoadPOIStatus(),
                        RouteManager.getGoalCheckStatus(),
                        RouteManager.getViaRoadPOIStatus(),
                        null,
                        arrRouteOpt[0], arrRouteOpt[1]);
                    AppNavigator.getInstance().handleEvent(12);
                    break;

                default:
                    break;
            }
        }
    };
    private String[] speedLabels;
    private boolean playing;

    /**
     * Only getInstance calls this, so the views exist before attachTo uses them; the bar starts in
     * the playing state.
     */
    private SimulationBar() {
        speedLabels = ChapterViewBase.resources.getStringArray(R.array.simul_speed);
        playing = true;
        initViews();
    }

    /**
     * With simulation mode 0 the bar is hidden (8 is GONE); otherwise it is shown (0 is VISIBLE).
     * The address and its background, chosen by engine status, refresh only while the app is in
     * the foreground. In screen mode 1 a running simulation is paused.
     */
    private void updateSimulationUi() {
        if (ChapterViewBase.configInstance.GetSimulationMode() == 0) {
            contentView.setVisibility(8);
        } else {
            contentView.setVisibility(0);

            if (!AppState.getInstance().inBackground) {
                updateAddressText();
                if (ServerConfig.getEngineStatus() == 0) {
                    addressView.setBackgroundResource(R.drawable.n_position_bg_02);
                } else {
                    addressView.setBackgroundResource(R.drawable.position_bg_02);
                }
            }

            if (ChapterViewBase.appSettings.getScreenMode() == 1 && this.playing) {
                updatePlayPause(false);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListeners() {
        this.background.setOnTouchListener(new FrameTouchListener(this.touchListener));
        this.prevButton.setOnTouchListener(new FrameTouchListener(this.touchListener));
        this.nextButton.setOnTouchListener(new FrameTouchListener(this.touchListener));
        this.playButton.setOnTouchListener(new FrameTouchListener(this.touchListener));
        this.pauseButton.setOnTouchListener(new FrameTouchListener(this.touchListener));
        this.fastButton.setOnTouchListener(new FrameTouchListener(this.touchListener));
        this.closeButton.setOnTouchListener(new FrameTouchListener(this.touchListener));
        // Outside full-map mode the address dummy gets a FrameTouchListener with no click
        // callback.
        if (!ChapterViewBase.appSettings.fullMapMode) {
            this.landAddressTouchDummy.setOnTouchListener(new FrameTouchListener());
        }
    }

    /**
     * Maps the slow speed value to a label index: 20→0, 50→1, 100→2, 200→3, 400→4, 800→5. Any
     * other value, for example 300, falls back to index 2, so the array needs at least six
     * entries.
     */
    private String getSpeedLabel() {
        switch (SimulSpeedBridge.getSpeedSlow()) {
            case 20: return speedLabels[0];
            case 50: return speedLabels[1];
            case 100: return speedLabels[2];
            case 200: return speedLabels[3];
            case 400: return speedLabels[4];
            case 800: return speedLabels[5];
            default: return speedLabels[2];
        }
    }

    /**
     * Called from attachTo, so a value set by setPlaying before attaching decides which button is
     * shown.
     */
    private void refreshControls() {
        fastButton.setText(getSpeedLabel());

        if (!playing) {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        } else {
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing resets position and limit; the native call then fills buffer.array() directly, so
     * the position is reset before reading.
     */
    private void updateAddressText() {
        ((Buffer) buffer).clear();
        Natives.JNIChapterMap(null, 3, buffer.array());
        ((Buffer) buffer).position(0);

        byte[] data = new byte[256];
        Arrays.fill(data, (byte) 0);
        buffer.get(data, 0, 256);

        // trim also strips the trailing NUL padding, since NUL is below U+0020. An empty result
        // leaves the previous text in place.
        String address = new String(data, StandardCharsets.UTF_8).trim();
        if (!address.equals("")) {
            addressView.setText(address);
        }
    }

    /**
     * Locking on the class keeps two callers from each building a bar. Every call made while
     * loaded is false registers the bar again.
     */
    public static SimulationBar getInstance() {
        SimulationBar bar;
        synchronized(SimulationBar.class) {
            bar = instance == null ? null : instance.get();
            if (bar == null) {
                bar = new SimulationBar();
                instance = new WeakReference(bar);
            }

            if (!bar.loaded) {
                ComponentManager.register((ChapterViewBase)bar);
            }
        }
        return bar;
    }

    /**
     * Returns true only when a reference exists and has not been cleared.
     */
    public static boolean hasInstance() {
        synchronized(ObCrossPanel.class) {
            if (instance == null) {
                return false;
            } else {
                return instance.get() != null;
            }
        }
    }

    @Override
    public void initViews() {
        // Inflated without a parent; attachTo gives it one.
        this.contentView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.obsimul, (ViewGroup)null);
        this.background = this.contentView.findViewById(R.id.obsimul_bg);
        this.prevButton = (ImageView)this.contentView.findViewById(R.id.obsimul_prev);
        this.nextButton = (ImageView)this.contentView.findViewById(R.id.obsimul_next);
        this.playButton = (ImageView)this.contentView.findViewById(R.id.obsimul_play);
        this.pauseButton = (ImageView)this.contentView.findViewById(R.id.obsimul_pause);
        this.fastButton = (Button)this.contentView.findViewById(R.id.obsimul_fast);
        this.playButton.setAlpha(0.85f);
        this.pauseButton.setAlpha(0.85f);
        this.addressView = (TextView)this.contentView.findViewById(R.id.obsimul_land_address);
        this.closeButton = (RelativeLayout)this.contentView.findViewById(R.id.obsimul_close_btn);
        this.landAddressTouchDummy = this.contentView.findViewById(R.id.obbottom_land_address_touch_dummy);
    }

    @Override
    public void attachTo(ViewGroup parent) {
        // Removing the view first lets it be re-added to the same parent. If it still belongs to a
        // different parent, addView throws IllegalStateException, and the catch detaches it from
        // that parent and retries. The layout params -1, -1 make it fill the parent.
        try {
            parent.removeView(this.contentView);
            parent.addView(this.contentView, new ViewGroup.LayoutParams(-1, -1));
        } catch (IllegalStateException e) {
            ((ViewGroup)this.contentView.getParent()).removeView(this.contentView);
            parent.addView(this.contentView, new ViewGroup.LayoutParams(-1, -1));
        }

        this.refreshControls();
        this.bindTouchListeners();
        // Set last, after listeners are bound; clearData and onDestroyView act only while this is
        // true.
        this.loaded = true;
    }

    @Override
    @SuppressLint("SuspiciousIndentation")
    public void clearData() {
        if (!this.loaded) {

        } else {
            // Drawables are recycled and loaded is cleared, so the next getInstance registers the
            // bar again and the next attachTo rebinds it.
            this.recycleViewDrawables(this.contentView);
            this.loaded = false;
        }
    }

    @Override
    public void onDestroyView() {
        if (!this.loaded) {

        } else {
            // When loaded, this refreshes visibility, the address and the pause state rather than
            // tearing anything down.
            this.updateSimulationUi();
        }
    }

    @Override
    public void onStatusUpdate(int status) {
        // Acts only when the status changes. If the background has no drawable, currentStatus
        // stays unchanged and the next call tries again.
        if (this.currentStatus != status) {
            if (this.background.getBackground() != null) {
                // Status 0 makes the background opaque (255) and the arrows 0.9; any other status
                // uses 216 of 255, about 85 percent, and 0.85.
                if (status == 0) {
                    this.background.getBackground().setAlpha(255);
                    this.prevButton.setAlpha(0.9f);
                    this.nextButton.setAlpha(0.9f);
                } else {
                    this.background.getBackground().setAlpha(216);
                    this.prevButton.setAlpha(0.85f);
                    this.nextButton.setAlpha(0.85f);
                }

                this.currentStatus = status;
            }
        }
    }

    /**
     * Returns the same view as getLandAddressTouchDummy, but only within the package.
     */
    View getAddressDummy() {
        return landAddressTouchDummy;
    }

    public boolean isPlaying() {
        return this.playing;
    }

    /**
     * Starting or pausing the GPS module, the flag and the visible button change together, so
     * exactly one of play and pause is shown.
     */
    void updatePlayPause(boolean start) {
        if (start) {
            ServerConfig.getGpsModule().start();
            this.playing = true;
            this.playButton.setVisibility(View.GONE);
            this.pauseButton.setVisibility(View.VISIBLE);
        } else {
            ServerConfig.getGpsModule().pause();
            this.playing = false;
            this.pauseButton.setVisibility(View.GONE);
            this.playButton.setVisibility(View.VISIBLE);
        }
    }

    /** Returns the touch area placed over the simulation address. */
    public View getLandAddressTouchDummy() {
        return this.landAddressTouchDummy;
    }

    /**
     * Changes only the flag; the GPS module and the buttons follow only on the next
     * refreshControls or updatePlayPause.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
