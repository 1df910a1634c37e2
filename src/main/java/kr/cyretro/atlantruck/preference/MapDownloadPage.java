/*
 * Lets the user download and delete six city map databases, keeping all progress in the
 * SessionState singleton that page instances and worker threads share. When the page is built, a
 * worker thread reads saved per-city progress from an archive file and then asks the server for
 * map sizes and a version; if that version differs from the saved one, every city is reset. Taps
 * on the toggle buttons or the extend button put city indexes on pendingQueue, and
 * startQueueThread runs runDownloadQueue on one worker that downloads them in order through
 * FileDownloader, saving the archive as it goes. Tapping a downloaded city starts CityDeleteThread
 * instead, which removes that city's rows from map.db and deletes its file. initLayout redraws
 * every row from SessionState, and workers set the muted flag after a change so the next call
 * repaints.
 */
package kr.cyretro.atlantruck.preference;

import android.annotation.SuppressLint;

import navigation.AppNavigator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.StringTokenizer;

import kr.cyretro.atlantruck.AppDelegate;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.NetworkStateUtil;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basecontrol.FileDownloader;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.common.StorageInfo;
import kr.cyretro.atlantruck.manager.PopupManager;

import network.ApiClientFactory;
import network.AtlanApi;

import app.config.AppPaths;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("SdCardPath")
public class MapDownloadPage
        extends BaseChapterActivity {
    /**
     * Set in createRootView to AtlanSmart.appContext; the casts to AtlanSmart for runOnUiThread
     * throughout the page rely on it being that type.
     */
    private Context context;
    RelativeLayout rootLayout;
    TextView titleView;
    Button extendButton;
    Dialog dialog;
    /**
     * Message selectors for AlertTask: 1 is the Wi-Fi warning, 2 the wait-for-deletion notice, 3
     * the capacity dialog, which is the only one that uses the text argument.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;

    /**
     * Status codes stored in slots[i].count and written to the archive; readSavedState turns
     * DELETING and DELETED back into IDLE on load.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_WAITING = 1;
    private static final int STATUS_DOWNLOADED = 2;
    private static final int STATUS_DELETING = 3;
    private static final int STATUS_DELETED = 4;

    /**
     * Refreshed from StorageInfo right before each capacity check; showCapacityWarning reads this
     * field, so it must be current before that call.
     */
    long freeSpace;

    /**
     * Sizes every per-city array; bindClickListeners, pauseDownloads and the templ == 6 test in
     * initLayout use the literal 6, and the path and name arrays list six entries, so all of these
     * move together.
     */
    static final int MAP_COUNT = 6;

    //선택된 맵의 남은 다운로드 용량
    long totalReceivedSize;
    //총 받으려고 하는 mapsize
    long totalRequestedSize;

    //다운로드되지 않은 맵의 총 용량
    long totalRequiredSize;


    /**
     * Filled by parseMapInfo with three times the server size of each city; it stays all zero
     * until the server response is parsed.
     */
    long[] mapSizes;

    /**
     * Index i here is the same city as cityNames[i], toggle button i and SessionState slot i.
     */
    String[] mapFilePaths = new String[]
            {
                    AppPaths.basePath + "MAP/CITY1.db",
                    AppPaths.basePath + "MAP/CITY2.db",
                    AppPaths.basePath + "MAP/CITY3.db",
                    AppPaths.basePath + "MAP/CITY4.db",
                    AppPaths.basePath + "MAP/CITY5.db",
                    AppPaths.basePath + "MAP/CITY6.db"
            };
    /**
     * Used as the download file name prefix, as the CITY column value in map.db deletes, and to
     * name the files removed when the server version changes.
     */
    String[] cityNames = new String[]{"CITY1", "CITY2", "CITY3", "CITY4", "CITY5", "CITY6"};

    //TextView
    TextView[] detailTexts = new TextView[MAP_COUNT];
    TextView[] deleteTexts = new TextView[MAP_COUNT];
    TextView[] doneTexts = new TextView[MAP_COUNT];

    //ProgressBar
    ProgressBar[] downloadBars = new ProgressBar[MAP_COUNT];
    ProgressBar[] deleteBars = new ProgressBar[MAP_COUNT];

    ToggleButton[] toggleButtons = new ToggleButton[MAP_COUNT];


    /**
     * The page id is passed straight to BaseChapterActivity.
     */
    public MapDownloadPage(int nPageId) {
        super(nPageId);
    }


    /**
     * Runs after createRootView has filled toggleButtons; any earlier and the loop would
     * dereference null entries.
     */
    private void bindClickListeners() {
        extendButton.setOnClickListener(toggleClickListener);
        for (int index = 0; index < 6; index++)
            toggleButtons[index].setOnClickListener(toggleClickListener);
    }

    /**
     * A single listener serves the extend button and all six toggles, telling them apart by view
     * id.
     */
    View.OnClickListener toggleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chapter_setting_extendmap_bt:
                    // paused is set true only on fetchMapInfo's success path, so until the server
                    // sizes are parsed the extend button does nothing.
                    if (!SessionState.getInstance().paused) {
                        return;
                    }

                    boolean isWifiConnected = NetworkStateUtil.isWifiConnected(getContext(MapDownloadPage.this));
                    if (!isWifiConnected) {
                        AlertTask at = new AlertTask();
                        at.setMessage(typeOne, "");
                        ((AtlanSmart) AtlanSmart.appContext).runOnUiThread(at);
                        return;
                    }

                    // Required space is the full mapSizes entry of every city not yet DOWNLOADED,
                    // with no credit for bytes already received. Example: two missing cities
                    // reported at 100 MB each give 300 MB each here, 600 MB in total.
                    freeSpace = StorageInfo.getInternalAvailableBytes();

                    totalRequiredSize = 0;

                    for (int f = 0; f < MAP_COUNT; f++) {
                        if (SessionState.getInstance().slots[f].count != STATUS_DOWNLOADED) {
                            totalRequiredSize += mapSizes[f];
                        }
                    }

                    // The warning reads freeSpace, which was refreshed just above.
                    if (totalRequiredSize > freeSpace) {
                        showCapacityWarning(totalRequiredSize);
                        return;
                    }

                    // Only IDLE slots whose toggle is still unchecked are queued; checked ones
                    // were already queued by onMapToggled, so this avoids offering them twice.
                    for (int index = 0; index < MAP_COUNT; index++) {
                        if (SessionState.getInstance().slots[index].count == STATUS_IDLE) {
                            if (!toggleButtons[index].isChecked()) {
                                SessionState.getInstance().pendingQueue.offer(index);
                                // runDownloadQueue skips any polled slot whose enabled flag is
                                // false, so the flag is set together with the queue entry.
                                SessionState.getInstance().slots[index].enabled = true;

                                toggleButtons[index].setChecked(true);
                            }
                        }
                    }

                    // runDownloadQueue only sleeps while active is false, so this lets the worker
                    // start taking entries.
                    SessionState.getInstance().active = true;

                    startQueueThread();
                    break;
                // Each toggle id maps to its slot index 0 to 5; the return value of
                // toggleMapDownload is ignored here.
                case R.id.chapter_setting_extend_iv01:
                    toggleMapDownload(MapDownloadPage.this, 0);
                    break;
                case R.id.chapter_setting_extend_iv02:
                    toggleMapDownload(MapDownloadPage.this, 1);
                    break;
                case R.id.chapter_setting_extend_iv03:
                    toggleMapDownload(MapDownloadPage.this, 2);
                    break;
                case R.id.chapter_setting_extend_iv04:
                    toggleMapDownload(MapDownloadPage.this, 3);
                    break;
                case R.id.chapter_setting_extend_iv05:
                    toggleMapDownload(MapDownloadPage.this, 4);
                    break;
                case R.id.chapter_setting_extend_iv06:
                    toggleMapDownload(MapDownloadPage.this, 5);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs deleteCityDb for one city on its own thread, so the map.db transaction does not block
     * the UI thread.
     */
    class CityDeleteThread extends Thread {
        int cityIndex;

        public CityDeleteThread(int nIdx) {
            cityIndex = nIdx;
        }

        @Override
        public void run() {
            deleteCityDb(cityIndex);
        }
    }


    /**
     * Lets worker threads show a dialog by posting this Runnable with runOnUiThread; setMessage
     * must be called before posting, and a type other than 1, 2 or 3 shows nothing.
     */
    public class AlertTask
            implements Runnable {

        private int messageType;

        private String messageText;


        public void setMessage(int nMsg, String strLogMsg) {
            messageType = nMsg;
            messageText = strLogMsg;
        }


        @Override
        public void run() {
            switch (messageType) {
                case 1:
                    new AlertDialog.Builder(getContext(MapDownloadPage.this)).setTitle(
                            R.string.messagebox_title_information).setMessage(
                            R.string.wifi_warning).setPositiveButton(R.string.verify,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case 2:
                    new AlertDialog.Builder(getContext(MapDownloadPage.this)).setTitle(
                            R.string.messagebox_title_information).setMessage(
                            R.string.wating_delete_map).setPositiveButton(R.string.verify,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case 3:
                    new AlertDialog.Builder(getContext(MapDownloadPage.this)).setTitle(
                            R.string.capacity_shortage).setMessage(messageText)
                            .setPositiveButton(R.string.verify,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                    break;
            }
        }
    }


    /**
     * Returns the page's context field, which is null until createRootView has run.
     */
    static Context getContext(MapDownloadPage activity) {
        return activity.context;
    }


    /**
     * Reached from the back arrow in the top bar; it only shows the suspend prompt or leaves
     * through pauseDownloads.
     */
    static void onBackClicked(MapDownloadPage activity) {
        activity.pauseDownloads();
    }


    /**
     * Returns -1 when a toggle is rejected (no Wi-Fi, deletion in progress, not enough space,
     * state not loaded) and 0 otherwise.
     */
    static int toggleMapDownload(MapDownloadPage activity, int index) {
        return activity.onMapToggled(index);
    }


    /**
     * Divides by 1024 once or twice with integer truncation and groups the digits by three from
     * the right. Example: 2,000,000,000 bytes gives 1,953,125 KB, then 1,907 MB, printed as
     * "1,907MB"; values under 1024 get no unit at all.
     */
    private static String formatSize(long fileSize) {
        String formatted = null;
        if (fileSize >= 1024L) {
            fileSize = fileSize / 1024L;
            if (fileSize >= 1024L) {
                fileSize = fileSize / 1024L;
                formatted = "MB";
            } else {
                formatted = "KB";
            }
        }

        StringBuilder stringBuilder = new StringBuilder(Long.toString(fileSize));
        // For "1907" the length is 4, so one comma goes in at index 1; the next index, -2, ends
        // the loop.
        int insertIndex = stringBuilder.length() - 3;
        while (insertIndex > 0) {
            stringBuilder.insert(insertIndex, ',');
            insertIndex -= 3;
        }

        if (formatted != null) {
            stringBuilder.append(formatted);
        }

        return stringBuilder.toString();
    }


    /**
     * Free bytes on the data partition, computed as available blocks times block size.
     */
    private static long getAvailableStorage() {
        StatFs astat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = astat.getBlockSize();
        long availableBlocks = astat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }


    /**
     * Total bytes on the data partition, computed as block count times block size.
     */
    private static long getTotalStorage() {
        StatFs astat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = astat.getBlockSize();
        long totalBlocks = astat.getBlockCount();
        return totalBlocks * blockSize;
    }


    /**
     * Inflates the layout, binds the views in slot order 1 to 6, then loads the saved state and
     * the server information on a worker thread.
     */
    @Override
    public ViewGroup createRootView() {
        rootView = (ViewGroup) LayoutInflater.from(AtlanSmart.appContext)
                .inflate(R.layout.chapter_setting_extendmap, null);
        context = AtlanSmart.appContext;

        rootLayout = (RelativeLayout) rootView.findViewById(R.id.TOP_ROOT);
        titleView = (TextView) rootView.findViewById(R.id.TOP_TITLE);
        extendButton = (Button) rootView.findViewById(R.id.chapter_setting_extendmap_bt);
        detailTexts[0] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_detailtext1);
        detailTexts[1] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_detailtext2);
        detailTexts[2] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_detailtext3);
        detailTexts[3] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_detailtext4);
        detailTexts[4] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_detailtext5);
        detailTexts[5] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_detailtext6);
        doneTexts[0] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_donetext1);
        doneTexts[1] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_donetext2);
        doneTexts[2] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_donetext3);
        doneTexts[3] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_donetext4);
        doneTexts[4] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_donetext5);
        doneTexts[5] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_donetext6);
        downloadBars[0] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_ProgressBar1);
        downloadBars[1] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_ProgressBar2);
        downloadBars[2] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_ProgressBar3);
        downloadBars[3] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_ProgressBar4);
        downloadBars[4] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_ProgressBar5);
        downloadBars[5] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_ProgressBar6);
        toggleButtons[0] = (ToggleButton) rootView.findViewById(R.id.chapter_setting_extend_iv01);
        toggleButtons[1] = (ToggleButton) rootView.findViewById(R.id.chapter_setting_extend_iv02);
        toggleButtons[2] = (ToggleButton) rootView.findViewById(R.id.chapter_setting_extend_iv03);
        toggleButtons[3] = (ToggleButton) rootView.findViewById(R.id.chapter_setting_extend_iv04);
        toggleButtons[4] = (ToggleButton) rootView.findViewById(R.id.chapter_setting_extend_iv05);
        toggleButtons[5] = (ToggleButton) rootView.findViewById(R.id.chapter_setting_extend_iv06);
        deleteTexts[0] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_deltext1);
        deleteTexts[1] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_deltext2);
        deleteTexts[2] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_deltext3);
        deleteTexts[3] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_deltext4);
        deleteTexts[4] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_deltext5);
        deleteTexts[5] = (TextView) rootView.findViewById(R.id.chapter_setting_extend_deltext6);
        deleteBars[0] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_delBar1);
        deleteBars[1] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_delBar2);
        deleteBars[2] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_delBar3);
        deleteBars[3] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_delBar4);
        deleteBars[4] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_delBar5);
        deleteBars[5] = (ProgressBar) rootView.findViewById(R.id.chapter_setting_extend_delBar6);

        // Allocated before the loader thread starts, because parseMapInfo writes into it from the
        // network callback.
        mapSizes = new long[MAP_COUNT];

        initTopBar();
        bindClickListeners();

        // File reads and the network request run off the UI thread; initLayout is posted back to
        // the UI thread when the response arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startInitialLoad();
            }
        }).start();

        return rootView;
    }


    /**
     * Clearing paused makes the next createRootView reload state through startInitialLoad, and
     * until then saveState writes nothing.
     */
    @Override
    public void destroyView() {
        super.destroyView();
        SessionState.getInstance().paused = false;
    }


    /**
     * Wires the back arrow to the same suspend flow as onDataLoaded and sets the title.
     */
    private void initTopBar() {
        rootView.findViewById(R.id.mapdownload_ivBack2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(MapDownloadPage.this);
            }
        });

        titleView.setText(R.string.MapDownload);
    }


    /**
     * Touches views, so it runs on the UI thread; nothing is redrawn unless one of the pending,
     * active, locked or muted flags is set.
     */
    @Override
    public void initLayout() {
        if (SessionState.getInstance().pending || SessionState.getInstance().active || SessionState.getInstance().locked || SessionState.getInstance().muted) {

            // muted acts as a one-shot redraw request: it is cleared here and set again by workers
            // after each change.
            SessionState.getInstance().muted = false;

            float percentage = 0f;
            int templ = 0;
            int percent = 0;
            for (int i = 0; i < MAP_COUNT; i++) {
                percent = 0;
                // Progress is startTime divided by lastUpdated, but only while lastUpdated is
                // larger. Example: 30 MB of a 120 MB map gives 0.25, or 25 percent; when the
                // server size is zero or equal to startTime, percent stays 0.
                if (SessionState.getInstance().slots[i].lastUpdated > SessionState.getInstance().slots[i].startTime) {
                    percentage = (float) SessionState.getInstance().slots[i].startTime / (float) SessionState.getInstance().slots[i].lastUpdated;
                    percent = (int) ((percentage) * 100.0);
                }
                // Any status other than IDLE forces 100, so the row takes the done or deleting
                // branch below.
                if (SessionState.getInstance().slots[i].count != STATUS_IDLE)
                    percent = 100;
                // 할당된 or 대기상태
                if (SessionState.getInstance().slots[i].enabled && SessionState.getInstance().selectedSlot != i) {
                    String strSize = String.format("%.1fMB (%s)", SessionState.getInstance().slots[i].lastUpdated / 1024.0 / 1024.0, AtlanSmart.getStringRes(R.string.waiting_download));
                    detailTexts[i].setText(strSize);
                    downloadBars[i].setProgress(percent);
                }
                // 다운로드된 경우
                else if (percent >= 100) {
                    Log.e("AtlanSmart", "m_nDownloadFinish[" + i + "] : " + SessionState.getInstance().slots[i].count);
                    if (SessionState.getInstance().slots[i].count == STATUS_DOWNLOADED) {
                        // 노출 조건
                        doneTexts[i].setVisibility(View.VISIBLE);
                        doneTexts[i].setText(R.string.install_done);
                        detailTexts[i].setVisibility(View.GONE);
                        downloadBars[i].setVisibility(View.GONE);
                        toggleButtons[i].setVisibility(View.VISIBLE);
                        toggleButtons[i].setBackgroundResource(R.drawable.xml_deletdownmap);


                        deleteTexts[i].setVisibility(View.GONE);
                        deleteBars[i].setVisibility(View.GONE);

                        // Counts the DOWNLOADED rows; the extend button is hidden below when all
                        // six are counted.
                        templ++;
                    } else if (SessionState.getInstance().slots[i].count == STATUS_DELETING)
                    {
                        doneTexts[i].setVisibility(View.GONE);
                        detailTexts[i].setVisibility(View.GONE);
                        downloadBars[i].setVisibility(View.GONE);
                        toggleButtons[i].setVisibility(View.INVISIBLE);

                        deleteTexts[i].setVisibility(View.VISIBLE);
                        deleteBars[i].setVisibility(View.VISIBLE);

                        // During deletion the row shows slots[i].index, which deleteCityDb raises
                        // by 11 per table and caps at 100.
                        percent = SessionState.getInstance().slots[i].index;

                        String strPer = String.format("%.1f", (float) percent);
                        // Zero means the delete thread has not finished its first table yet, so
                        // the waiting text is shown instead of the deleting text.
                        if (percent > 0) {
                            deleteTexts[i].setText(strPer + " % " + AtlanSmart.getStringRes(R.string.deleting));
                        } else {
                            deleteTexts[i].setText(strPer + " % " + AtlanSmart.getStringRes(R.string.waiting_delete));
                        }

                        deleteBars[i].setProgress(percent);
                    }
                }
                // 다운로드 중인 경우
                else {
                    doneTexts[i].setVisibility(View.GONE);
                    detailTexts[i].setVisibility(View.VISIBLE);
                    downloadBars[i].setVisibility(View.VISIBLE);
                    toggleButtons[i].setVisibility(View.VISIBLE);
                    toggleButtons[i].setBackgroundResource(R.drawable.xml_download01);


                    deleteTexts[i].setVisibility(View.GONE);
                    deleteBars[i].setVisibility(View.GONE);

                    float receivedSize = (float) (SessionState.getInstance().slots[i].lastUpdated / 1024.0 / 1024.0);
                    String strPer = String.format("%.1f", (float) (percentage * 100.0)) + "%";
                    String strSize = String.format("%.1fMB(", receivedSize);
                    String text;
                    if (SessionState.getInstance().slots[i].enabled) {
                        text = strSize + strPer + ")";
                    } else {
                        text = strSize + strPer + ")";
                    }

                    // The span colours only the percentage. Example: "12.5MB(" has length 7 and
                    // "25.0%" length 5, so characters 7 to 11 are coloured.
                    SpannableStringBuilder str = new SpannableStringBuilder(text);
                    // If colouring fails, the row still shows the same text without colour.
                    try {
                        str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff5a21)), strSize.length(), strSize.length() + strPer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    detailTexts[i].setText(str);
                    downloadBars[i].setProgress(percent);
                }

                // A finished deletion shows the done text and unchecks the toggle, then a worker
                // turns the slot back to IDLE.
                if (SessionState.getInstance().slots[i].count == STATUS_DELETED) {
                    doneTexts[i].setVisibility(View.VISIBLE);
                    doneTexts[i].setText(R.string.map_del_done);
                    deleteTexts[i].setVisibility(View.GONE);
                    deleteBars[i].setVisibility(View.GONE);
                    toggleButtons[i].setChecked(false);
                    // Cleared before the waiter starts; pauseDownloads' OK button sets busy true,
                    // which lets the waiter stop early.
                    SessionState.getInstance().busy = false;

                    final int slotIndex = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Waits up to five one-second sleeps for busy to become true, then
                            // moves on whether or not it did.
                            int num = 1;
                            // 최대 5초 동안 busy 플래그를 기다린다.
                            while (num <= 5) {
                                if (SessionState.getInstance().busy) {
                                    SessionState.getInstance().busy = false;
                                    break;
                                } else {
                                    try {
                                        Thread.sleep(1000);
                                        num++;
                                    } catch (InterruptedException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                            }
                            // Zero received bytes and IDLE status let the next redraw show the
                            // city as downloadable again.
                            SessionState.getInstance().slots[slotIndex].startTime = 0;
                            SessionState.getInstance().slots[slotIndex].count = 0;

                            // The save is skipped if paused has been cleared in the meantime;
                            // muted then asks for a redraw.
                            saveState(Boolean.TRUE);
                            SessionState.getInstance().muted = true;
                        }
                    }).start();
                }
            }

            try {
                // The visibility checks change the extend button only when its state actually has
                // to change.
                if (templ == 6 && extendButton.getVisibility() == View.VISIBLE)// 다운받을 맵이 없으면 갱신버튼을 없애버린다.
                {
                    extendButton.setVisibility(View.GONE);
                } else if (templ < 6 && extendButton.getVisibility() == View.GONE)// 다운받을 맵이 있으면 갱신버튼을 보여준다.
                {
                    extendButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs the same suspend flow as the back arrow.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        pauseDownloads();
    }


    /**
     * Clears active when no slot is enabled. A running deletion (locked) only shows a wait dialog;
     * with no active queue the page leaves straight away; otherwise the user confirms the stop
     * first.
     */
    private void pauseDownloads() {
        boolean downloading = false;
        for (int i = 0; i < 6; i++) {
            if (SessionState.getInstance().slots[i].enabled) {
                downloading = true;
                break;
            }
        }

        if (!downloading) {
            SessionState.getInstance().active = false;
        }

        if (SessionState.getInstance().locked) {
            new AlertDialog.Builder(context).setTitle(R.string.messagebox_title_information)
                    .setMessage(R.string.waiting_download_done)
                    .setPositiveButton(R.string.verify, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            if (!SessionState.getInstance().active) {
                AppNavigator.getInstance().handleEvent(2);
                return;
            }

            View.OnClickListener okListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing pending ends runDownloadQueue's loop at its next check; a
                    // downloadCity call already under way is not interrupted here.
                    SessionState.getInstance().pending = Boolean.FALSE;
                    SessionState.getInstance().busy = true;
                    for (int flagIndex = 0; flagIndex < 6; flagIndex++) {
                        SessionState.getInstance().flags[flagIndex] = false;
                    }

                    // DELETED slots are stored as IDLE so the archive never records a finished
                    // deletion.
                    for (int flagIndex = 0; flagIndex < 6; flagIndex++) {
                        if (SessionState.getInstance().slots[flagIndex].count == STATUS_DELETED) {
                            SessionState.getInstance().slots[flagIndex].count = STATUS_IDLE;
                        }
                    }

                    // Saved before paused is cleared, because saveState writes nothing once paused
                    // is false.
                    saveState(Boolean.TRUE);
                    SessionState.getInstance().paused = false;
                    SessionState.getInstance().updatedAt = 0;
                    SessionState.getInstance().muted = false;
                    SessionState.getInstance().selectedSlot = 0;
                    // Both are set again on the next load: readSavedState fills token from the
                    // archive and parseMapInfo fills host from the server.
                    SessionState.getInstance().host = "";
                    SessionState.getInstance().token = "";

                    SessionState.getInstance().pendingQueue.clear();

                    AppNavigator.getInstance().handleEvent(2);
                    PopupManager.getInstance().dismissDialog();
                }
            };

            View.OnClickListener cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupManager.getInstance().dismissDialog();
                }
            };

            PopupManager.getInstance().showLoginPopup(
                    context,
                    R.string.messagebox_title_suspend_map_download,
                    R.string.suspend_pre_downloading,
                    R.string.messagebox_btn_verify,
                    R.string.messagebox_btn_cancel,
                    okListener,
                    cancelListener
            );
        }
    }


    /**
     * Runs on CityDeleteThread; flags 0 opens map.db read-write. Every table is handled inside one
     * transaction, and each table's own try block keeps a failure there from stopping the rest.
     */
    public void deleteCityDb(final int idx)// DB 테이블에서 도시명으로 Delete하고 도시 맵 파일을 제거
    {
        try {
            String targetRegion = cityNames[idx];
            final String[] tableNames = new String[]{
                    "TYPE01",
                    "TYPE02",
                    "TYPE03",
                    "TYPE04",
                    "TYPE05",
                    "TYPE06",
                    "TYPE08",
                    "TYPE09",
                    "TYPE10"
            };

            // Nine tables at 11 points each reach 99, so the cap at 100 only matters if index did
            // not start at zero. Example: after the third table, index is 33.
            int step = 11;

            SQLiteDatabase mapDb = SQLiteDatabase.openDatabase(AppPaths.basePath + "map.db", null, 0);

            ContentValues cv = new ContentValues();
            Log.e("AtlanSmart", "DeleteDB nFileLocationDown[idx]:::" + mapFilePaths[idx]);
            String query = "";

            mapDb.beginTransaction();
            Cursor cur = null;
            for (int tableIdx = 0; tableIdx < tableNames.length; tableIdx++) {
                try {
                    SessionState.getInstance().slots[idx].index += step;

                    if (SessionState.getInstance().slots[idx].index >= 100)
                        SessionState.getInstance().slots[idx].index = 100;

                    // 테이블 전체 삭제 쿼리
                    query = "DELETE FROM " + tableNames[tableIdx];
                    cur = mapDb.rawQuery(query, null);

                    String whereClause = "CITY=?";
                    String[] whereArgs = new String[]{targetRegion};

                    // Removes the rows whose CITY column equals the city name, for example "CITY3"
                    // for idx 2.
                    mapDb.delete(tableNames[tableIdx], whereClause, whereArgs);


                    Log.e("AtlanSmart", "DeleteDB DeletePer[idx]:::" + SessionState.getInstance().slots[idx].index);

                } catch (SQLiteException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cur != null)
                        cur.close();
                }
            }

            // Committed and closed before the city file is removed, so the file goes only after
            // the row deletes succeed.
            mapDb.setTransactionSuccessful();
            mapDb.endTransaction();
            mapDb.close();
            deleteFile(mapFilePaths[idx]);


            // DELETED tells initLayout to show the done text and start the reset to IDLE; clearing
            // locked lets toggles work again, and muted asks for a redraw.
            SessionState.getInstance().slots[idx].startTime = 0;
            SessionState.getInstance().slots[idx].index = 0;
            SessionState.getInstance().slots[idx].count = STATUS_DELETED;

            SessionState.getInstance().locked = false;
            SessionState.getInstance().muted = true;

            Log.e("AtlanSmart", "DeleteDB End :: " + idx);
        } catch (Exception e) {
            // If opening or committing map.db fails, the whole map.db file is removed. The slot
            // returns to its downloaded state and locked is freed.
            SessionState.getInstance().slots[idx].index = 0;
            SessionState.getInstance().slots[idx].count = STATUS_DOWNLOADED;
            SessionState.getInstance().locked = false;
            SessionState.getInstance().muted = true;
            try {
                File deleteFile = new File(AppPaths.basePath + "map.db");
                if (deleteFile.exists())
                    deleteFile.delete();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }


    /**
     * readSavedState runs first so token holds the archived version before the asynchronous
     * response is compared with it in parseMapInfo.
     */
    public void loadMapInfo()
    {
        readSavedState();
        fetchMapInfo();
    }


    /**
     * Called from the click listener after ToggleButton has already flipped its checked state, so
     * isChecked() is the state the user just chose.
     */
    private int onMapToggled(final int cityIndex) {
        boolean isWifiConnected = NetworkStateUtil.isWifiConnected(context);
        // Without Wi-Fi every toggle is unchecked, not just the tapped one.
        if (!isWifiConnected) {
            AlertTask at = new AlertTask();
            at.setMessage(typeOne, "");
            ((AtlanSmart) context).runOnUiThread(at);
            for (int iIdx = 0; iIdx < MAP_COUNT; iIdx++) {
                toggleButtons[iIdx].setChecked(false);
            }
            return -1;
        }

        // While one deletion holds locked, tapping another downloaded city only shows the wait
        // message.
        if (SessionState.getInstance().locked && SessionState.getInstance().slots[cityIndex].count == STATUS_DOWNLOADED) {
            AlertTask at = new AlertTask();
            at.setMessage(typeTwo, "");
            ((AtlanSmart) context).runOnUiThread(at);
            return -1;
        }

        Log.e("AtlanSmart", "mapDownload m_nDownloadFinish[" + cityIndex + "] : " + SessionState.getInstance().slots[cityIndex].count);
        freeSpace = StorageInfo.getInternalAvailableBytes();
        long currenRemindSize;

        // Running totals: checking a city adds its remaining bytes and its full size, unchecking
        // subtracts them. Example: mapSizes 300 MB with startTime 50 MB adds 250 MB to
        // totalReceivedSize and 300 MB to totalRequestedSize.
        if (toggleButtons[cityIndex].isChecked()) {
            currenRemindSize = mapSizes[cityIndex];
            currenRemindSize -= SessionState.getInstance().slots[cityIndex].startTime;
            totalReceivedSize += currenRemindSize;

            totalRequestedSize += mapSizes[cityIndex];
        } else {
            currenRemindSize = mapSizes[cityIndex];
            currenRemindSize -= SessionState.getInstance().slots[cityIndex].startTime;
            totalReceivedSize -= currenRemindSize;

            totalRequestedSize -= mapSizes[cityIndex];
        }

        // Downloaded cities are excluded because toggling them means deletion. On a shortfall the
        // warning shows the requested total, then the amounts added above are taken back out and
        // the toggle is unchecked.
        if (totalReceivedSize > freeSpace && SessionState.getInstance().slots[cityIndex].count != STATUS_DOWNLOADED) {
            showCapacityWarning(totalRequestedSize);

            SessionState.getInstance().slots[cityIndex].enabled = false;
            toggleButtons[cityIndex].setChecked(false);

            currenRemindSize = mapSizes[cityIndex];
            currenRemindSize -= SessionState.getInstance().slots[cityIndex].startTime;

            totalReceivedSize -= currenRemindSize;
            totalRequestedSize -= mapSizes[cityIndex];
            Log.e("AtlanSmart", "mapDownload TotalRecievedSize : " + totalReceivedSize + "  SdAvailableSize : " + freeSpace);
            return -1;
        }

        // Before fetchMapInfo has succeeded, a toggle changes only the running totals.
        if (!SessionState.getInstance().paused) {
            Log.e("AtlanSmart", "mapDownload m_bInit : " + SessionState.getInstance().paused);
            return -1;
        }

        // enabled mirrors the checked state; runDownloadQueue only downloads polled slots that are
        // enabled.
        SessionState.getInstance().slots[cityIndex].enabled = toggleButtons[cityIndex].isChecked();
        Log.e("AtlanSmart", "mapDownload m_bDownLoadQueue[" + cityIndex + "] : " + SessionState.getInstance().slots[cityIndex].enabled);

        if (SessionState.getInstance().slots[cityIndex].enabled) {

            if (SessionState.getInstance().slots[cityIndex].count == STATUS_IDLE) {
                // The contains check keeps a city from being queued twice when it is toggled on
                // again.
                if (!SessionState.getInstance().pendingQueue.contains(cityIndex)) {
                    SessionState.getInstance().pendingQueue.offer(cityIndex);
                }
            } else if (SessionState.getInstance().slots[cityIndex].count == STATUS_DOWNLOADED) {
                SessionState.getInstance().slots[cityIndex].count = STATUS_DELETING;
                SessionState.getInstance().slots[cityIndex].enabled = false;
                SessionState.getInstance().locked = true;
                CityDeleteThread deleteThread = new CityDeleteThread(cityIndex);
                deleteThread.start();
                Log.e("AtlanSmart", "mapDownload deleteThread");
                return 0;
            }
        } else {
            // Unchecking while the queue runs leaves the city in pendingQueue; the worker skips it
            // when polled because enabled is now false.
            if (SessionState.getInstance().active) {
                SessionState.getInstance().flags[cityIndex] = false;

                if (SessionState.getInstance().pendingQueue.size() == 0) {
                    SessionState.getInstance().active = false;
                }
                return 0;
            }
        }

        // Reached when a city was enabled and not sent to deletion, or disabled while the queue
        // was inactive.
        SessionState.getInstance().active = true;
        SessionState.getInstance().flags[cityIndex] = true;
        startQueueThread();
        return 0;
    }


    public void fetchMapInfo() {
        // the map path as the remote config set it (AtlanApi.fileServerUrl is a copy taken when
        // AtlanApi is first used, before the remote config applies)
        AtlanApi openApi = ApiClientFactory.create(ServerConfig.getMapPath() + "/");
        // The call is asynchronous; onFailure does nothing, so on a network failure paused stays
        // false and the page is not redrawn.
        Call<ResponseBody> mapService = openApi.getMapDownloadInfo();

        mapService.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }


            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    AppDelegate adg = AppDelegate.getInstance();
                    String sRta = adg.readStream(response.body().byteStream());

                    try {
                        // A RuntimeException from parsing, such as a short response, returns
                        // before paused is set, so toggles stay inert.
                        parseMapInfo(sRta);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        return;
                    }

                    // paused is set only after a successful parse, which unlocks the buttons and
                    // lets saveState write; the redraw is then posted to the UI thread.
                    SessionState.getInstance().muted = true;
                    SessionState.getInstance().paused = true;
                    ((AtlanSmart) context).runOnUiThread(MapDownloadPage.this::initLayout);
                }
            }
        });
    }


    /**
     * The archive is one line of semicolon-separated fields: a version token, then a received
     * count and a status for each of the six slots. Example: "<version>;1048576;2;0;0;…" gives
     * slot 0 a startTime of 1048576 and status DOWNLOADED.
     */
    public void readSavedState() {
        String logPath = "";
        String folderPath = AppPaths.userDataDir;

        logPath = folderPath + "AtlanSmartMapDowninfo.archive";

        File file = new File(logPath);

        if (file.exists()) {
            String sJson = "";

            // Cleared before reading, so an unreadable file leaves token empty and parseMapInfo
            // treats the server version as new.
            SessionState.getInstance().token = "";

            try {
                BufferedReader buf = new BufferedReader(new InputStreamReader(new FileInputStream(new File(logPath)), "UTF8"));
                sJson = buf.readLine();
                buf.close();
            } catch (IOException e) {
                System.err.println(e);
            }

            // readLine returns null for an empty file; the slots are then left as they are.
            if (sJson == null)
                return;
            try {
                StringTokenizer dataToken = new StringTokenizer(sJson, ";");
                SessionState.getInstance().token = dataToken.nextToken();
                Log.e("AtlanSmart", "strdownloadingVersion :::" + SessionState.getInstance().token);

                for (int l = 0; l < MAP_COUNT; l++) {
                    SessionState.getInstance().slots[l].startTime = Integer.valueOf(dataToken.nextToken()).intValue();
                    Log.e("AtlanSmart", "m_nReceiveSize[" + l + "] :::" + SessionState.getInstance().slots[l].startTime);
                    SessionState.getInstance().slots[l].count = Integer.valueOf(dataToken.nextToken());
                    Log.e("AtlanSmart", "m_nDownloadFinish[" + l + "] :::" + SessionState.getInstance().slots[l].count);

                    // A deletion does not carry over a restart, so a city saved as deleting or
                    // deleted is loaded as IDLE.
                    if (SessionState.getInstance().slots[l].count == STATUS_DELETED || SessionState.getInstance().slots[l].count == STATUS_DELETING) {
                        Log.e("AtlanSmart", "CITYFile.exists() NO!!");
                        SessionState.getInstance().slots[l].startTime = 0;
                        SessionState.getInstance().slots[l].count = STATUS_IDLE;
                    }
                }
            } catch (NullPointerException nullPointerException) {
                for (int i = 0; i < MAP_COUNT; i++) {
                    SessionState.getInstance().slots[i].startTime = 0;
                    SessionState.getInstance().slots[i].count = STATUS_IDLE;
                }
                file.delete();
            } catch (NoSuchElementException noSuchElementException) {
                for (int i = 0; i < MAP_COUNT; i++) {
                    SessionState.getInstance().slots[i].startTime = 0;
                    SessionState.getInstance().slots[i].count = STATUS_IDLE;
                }
                file.delete();
            }
        }
    }


    /**
     * Converts bytes to whole megabytes with integer division and shows 1000 MB or more as
     * gigabytes. Example: 2,147,483,648 required against 524,288,000 free gives "2.00GB", "500MB"
     * and a need of 1548 MB, shown as "1.51GB".
     */
    public void showCapacityWarning(long mapRequired) {
        AlertTask at = null;
        long longRequired = 0, longStorage = 0, longNeed = 0;
        longRequired = mapRequired / 1024 / 1024;
        longStorage = freeSpace / 1024 / 1024;
        longNeed = (mapRequired - freeSpace) / 1024 / 1024;

        String strRequired = "";
        String strStorage = "";
        String strNeed = "";

        if (longRequired >= 1000) strRequired = String.format("%.2fGB", (float) longRequired / 1024);
        else strRequired = String.valueOf(longRequired) + "MB";

        if (longStorage >= 1000) strStorage = String.format("%.2fGB", (float) longStorage / 1024);
        else strStorage = String.valueOf(longStorage) + "MB";

        if (longNeed >= 1000) strNeed = String.format("%.2fGB", (float) longNeed / 1024);
        else strNeed = String.valueOf(longNeed) + "MB";

        String message = String.format(AtlanSmart.getStringRes(R.string.download_capacity), strRequired, strStorage, strNeed);
        at = new AlertTask();
        at.setMessage(typeThree, message);
        ((AtlanSmart) context).runOnUiThread(at);
    }


    /**
     * Runs on the queue worker and blocks until resumeMapDownload returns. Success with startTime
     * equal to lastUpdated marks the city DOWNLOADED; success with any other count resets it;
     * failure resets it quietly or, when ready is set, also shows the network error.
     */
    public void downloadCity(final int idx)// 인덱스 도시의 맵 파일을 다운로드
    {
        String fileName = cityNames[idx] + ".db";
        String storePath = mapFilePaths[idx];

        FileDownloader downloader = new FileDownloader();
        boolean success = downloader.resumeMapDownload(fileName, storePath, idx);

        if (success) {
            Log.e("AtlanSmart", "download  m_nReceiveSize[idx] :::" + String.valueOf(SessionState.getInstance().slots[idx].startTime));

            if (SessionState.getInstance().slots[idx].lastUpdated == SessionState.getInstance().slots[idx].startTime) {
                SessionState.getInstance().slots[idx].count = STATUS_DOWNLOADED;
                SessionState.getInstance().muted = true;
                ((AtlanSmart) context).runOnUiThread(MapDownloadPage.this::initLayout);
            } else {
                ((AtlanSmart) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Done on the UI thread because it also unchecks the toggle view.
                        SessionState.getInstance().slots[idx].count = STATUS_IDLE;
                        SessionState.getInstance().slots[idx].enabled = false;
                        toggleButtons[idx].setChecked(false);
                    }
                });
            }
        } else if (!SessionState.getInstance().ready) {
            SessionState.getInstance().slots[idx].count = STATUS_IDLE;
        } else if (SessionState.getInstance().ready) {
            // 다운로드 중 예기치 않게 다운로드가 끊어졌을때(통신이 원할하지 않을때)

            Log.e("AtlanSmart", "SettingManager.getInstance().m_DetailMapDownExceptionErr = true");
            Log.e("AtlanSmart", "SettingManager.getInstance().m_DetailMapDownExceptionErr = true");
            Log.e("AtlanSmart", "SettingManager.getInstance().m_DetailMapDownExceptionErr = true");

            SessionState.getInstance().slots[idx].count = STATUS_IDLE;
            ((AtlanSmart) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("AtlanSmart", "exception dialog");

                    // After a network error, every city is disabled and unchecked, not only the
                    // one that failed.
                    for (int f = 0; f < MAP_COUNT; f++) {
                        SessionState.getInstance().slots[f].enabled = false;
                        toggleButtons[f].setChecked(false);
                    }

                    new AlertDialog.Builder(getContext(MapDownloadPage.this)).setTitle(R.string.messagebox_title_information).setMessage(R.string.suspend_download_network_error).setPositiveButton(R.string.verify, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                            Log.e("mapdebug", "통신이 원할하지 않을때");
                        }
                    }).show();

                    Log.e("mapdebug", "exception dialog alert 뒤");
                    // Cleared after the dialog, so the next failure takes the quiet branch until
                    // ready is set true again.
                    SessionState.getInstance().ready = false;
                }
            });
        }

        // The archive is rewritten for every outcome, recording the city's new status.
        saveState(Boolean.TRUE);
    }


    /**
     * Loops while pending is true, checking every 300 ms; while active is false it only sleeps.
     * Each pass takes at most one queued city and downloads it only if it is enabled and IDLE.
     */
    public void runDownloadQueue() {
        while (SessionState.getInstance().pending) {
            int nextSlot = 0;

            if (!SessionState.getInstance().active) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                continue;
            }

            boolean isWifiConnected = NetworkStateUtil.isWifiConnected(context);
            // Losing Wi-Fi stops the worker and clears pending, so a later startQueueThread call
            // can start a fresh worker.
            if (!isWifiConnected) {
                AlertTask at = new AlertTask();
                at.setMessage(typeOne, "");
                ((AtlanSmart) context).runOnUiThread(at);
                SessionState.getInstance().pending = Boolean.FALSE;
                SessionState.getInstance().active = false;
                return;
            }


            if (SessionState.getInstance().pendingQueue.size() > 0) {
                nextSlot = SessionState.getInstance().pendingQueue.poll().intValue();
                SessionState.getInstance().flags[nextSlot] = true;
                if (nextSlot != -1 && SessionState.getInstance().slots[nextSlot].enabled) {
                    // selectedSlot marks the city being fetched; initLayout shows the other
                    // enabled cities as waiting.
                    SessionState.getInstance().selectedSlot = nextSlot;

                    if (SessionState.getInstance().slots[nextSlot].count == STATUS_IDLE)
                        downloadCity(nextSlot);

                    saveState(Boolean.TRUE);

                    // enabled is cleared after the attempt, so a city must be toggled again to be
                    // queued again.
                    SessionState.getInstance().slots[nextSlot].enabled = false;
                    SessionState.getInstance().updatedAt = System.currentTimeMillis();
                }
            }

            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    public void startInitialLoad() {
        // When paused is already true, the state from an earlier load is kept and no request is
        // sent.
        if (!SessionState.getInstance().paused) {
            loadMapInfo();
        }
    }


    /**
     * Does nothing if the file is absent; the result of delete is not checked.
     */
    public void deleteFile(String strFile) {
        File file = new File(strFile);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * Rewrites the archive in the format readSavedState reads, starting with host, the server
     * version, which is loaded back as token. Nothing is written unless paused is true.
     */
    public void saveState(Boolean forceUpdate) {
        if (!SessionState.getInstance().paused) {
            return;
        }

        String logPath = "";

        logPath = AppPaths.userDataDir + "AtlanSmartMapDowninfo.archive";


        File file = new File(logPath);
        // The old file is removed before the new one is opened, so a failed open leaves no
        // archive.
        file.delete();
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(logPath), "UTF8");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return;
        }

        try {
            Log.e("AtlanSmart", "파일 write");

            outputStreamWriter.write(SessionState.getInstance().host + ";");
            Log.e("AtlanSmart", "strVersion" + SessionState.getInstance().host);

            for (int l = 0; l < MAP_COUNT; l++) {
                outputStreamWriter.write(SessionState.getInstance().slots[l].startTime + ";" + SessionState.getInstance().slots[l].count + ";");
            }

            outputStreamWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The file is written either way; this only moves updatedAt forward. Example: forceUpdate
        // false and 1500 ms since updatedAt leaves the timestamp unchanged.
        if (forceUpdate || (System.currentTimeMillis() - SessionState.getInstance().updatedAt) > 2000) {
            SessionState.getInstance().updatedAt = System.currentTimeMillis();
        }
    }


    public void parseMapInfo(String sJson) {
        String[] stringArray = new String[7];
        int index = 0;
        Scanner scanner = new Scanner(sJson);
        String line = "";
        try {
            while (scanner.hasNextLine()) {
                try {
                    line = scanner.nextLine();
                    stringArray[index++] = line;
                } catch (Exception e) {
                    break;
                }
            }
            // Only the text between the first and second colon is kept; fewer than seven lines
            // leave null entries, and the exception reaches fetchMapInfo's catch.
            SessionState.getInstance().host = String.valueOf(stringArray[0].split(":")[1]);

            for (int i = 0; i < MAP_COUNT; i++) {
                // Example: a value of 104857600 gives lastUpdated 104,857,600 and mapSizes
                // 314,572,800, which is 300 MB.
                SessionState.getInstance().slots[i].lastUpdated = Long.parseLong(stringArray[i + 1].split(":")[1]);
                // 필요 용량은 맵 크기의 3배로 계산
                mapSizes[i] = SessionState.getInstance().slots[i].lastUpdated * 3;
            }

            // Compares the trimmed server version with the archived one; on a mismatch every city
            // is reset to IDLE and its .db and .db-journal files are deleted before the new state
            // is saved.
            if (!SessionState.getInstance().host.trim().equals(SessionState.getInstance().token)) {
                Log.e("AtlanSmart", "strVersion:::" + SessionState.getInstance().host);
                Log.e("AtlanSmart", "strdownloadingVersion:::" + SessionState.getInstance().token);
                Log.e("AtlanSmart", "version에 들어옴");

                for (int k = 0; k < MAP_COUNT; k++) {
                    SessionState.getInstance().slots[k].startTime = 0;
                    SessionState.getInstance().slots[k].count = STATUS_IDLE;

                    File CITYDeleteFile = new File(AppPaths.mapDir + cityNames[k] + ".db");
                    if (CITYDeleteFile.exists()) CITYDeleteFile.delete();

                    File CITYJournalDeleteFile = new File(AppPaths.mapDir + cityNames[k] + ".db-journal");
                    if (CITYJournalDeleteFile.exists()) CITYJournalDeleteFile.delete();

                }

                Log.e("AtlanSmart", "version에서 zipdelet 들어옴");
                saveState(Boolean.TRUE);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts at most one worker running runDownloadQueue; pauseDownloads' OK button and a Wi-Fi
     * loss clear pending, after which the next call starts a new worker.
     */
    public void startQueueThread() {
        // pending is set before the new thread starts, so runDownloadQueue sees it true when the
        // loop starts and a second call does not start another thread.
        if (!SessionState.getInstance().pending) {
            SessionState.getInstance().pending = Boolean.TRUE;
            Thread queueThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runDownloadQueue();
                }
            });
            queueThread.start();
        }
    }
}
