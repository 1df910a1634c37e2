/*
 * Collects GPS fixes while route guidance or the safe-camera service is active, packs them into
 * compact binary probe files and uploads those files in one multipart request. saveGpsData filters
 * each fix and offers it to a RingQueue. A one-second Timer task, trySendPeriodic, calls sendFiles
 * once the configured period has passed. sendFiles drains the queue through parseGpsLogs into
 * parallel lists of PacketState headers and Vector3Short point offsets, and writeProbeFiles writes
 * one file per header. The Retrofit callback then restores or advances the queue and clears the
 * buffers. init must run first, because it creates the queue and the buffers.
 */
package kr.cyretro.atlantruck.modulegps;

import android.location.Location;

import app.config.AppPaths;

import gsondata.SendProbeDataResult;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.GZIPOutputStream;

import kr.cyretro.atlantruck.AppConstants;
import kr.cyretro.atlantruck.AtlanSmartService;
import kr.cyretro.atlantruck.basecontrol.RingQueue;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviMode;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.struct.PacketState;
import kr.cyretro.atlantruck.struct.PoiInfo;
import kr.cyretro.atlantruck.struct.Vector3Short;
import kr.cyretro.atlantruck.utils.ArraySorter;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.NumberConversions;

import network.ApiClientFactory;
import network.AtlanApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Process-wide singleton reached through getInstance. The buffers are shared between the timer
 * thread, the callers of saveGpsData and the Retrofit callback, and the upload path guards them
 * with the instance lock.
 */
public class ProbeDataManager {

  private static ProbeDataManager s_instance = null;
  private static boolean debugEnabled = false; //개발용 로그 활성화
  /**
   * When true, the text and binary debug logs are written, and uploaded probe files are kept on
   * disk instead of being deleted.
   */
  private boolean logEnabled = false; //파일로그 기록 플래그
  /**
   * Upper bound on headers per upload. It also sizes the bodies array and the number of file parts
   * passed to uploadProbeData, so these three must agree.
   */
  private static int maxFileCount = 10;
  /**
   * Passed to sender.allocate in init.
   */
  private static int serviceTimeoutSeconds = 10 * 60;
  private static long bufferTimeoutMillis = 5 * 1000; //5초
  private static int defaultPeriodSeconds = 60;

  /**
   * Captured once at construction. Other code fetches MgrConfig.getInstance() again, so both
   * references are in use.
   */
  private MgrConfig config = MgrConfig.getInstance();
  private Timer timer; //전송주기를 체크하기 위한 타이머
  /**
   * Zero means no send period is running; trySendPeriodic starts a new period on its next tick.
   */
  private long lastSendTime = 0; //마지막 전송시간(ms)
  /**
   * Compared against fix timestamps, not the wall clock, after its first wall-clock
   * initialisation.
   */
  private long lastSaveTime = 0; //마지막 데이터 저장한 시간(ms) - 오프라인 테스트용(최소 1초에 1개씩 저장한다.)

  /**
   * Index i of headers pairs with bodies[i]; a body list belongs to the header at the same
   * position.
   */
  private ArrayList<PacketState> headers; //PacketState 목록
  private ArrayList<Vector3Short> bodies[]; //Vector3Short 목록.(해더마다 1개의 목록으로 관리)
  /**
   * Holds PoiInfo fixes between sends. Created only in init.
   */
  private RingQueue sender;

  /**
   * Set by parseGpsLogs to the number of fixes placed before the header limit was hit, and read by
   * the success callback.
   */
  private int pendingCount = 0;
  /**
   * Probe files written for the current upload. Cleared, not deleted, by clearBuffers.
   */
  private ArrayList<File> files;

  public void setLogEnabled(boolean logEnabled) {
    this.logEnabled = logEnabled;
    // Creates the data and log folders as soon as logging is switched on, so later writes do not
    // fail on a missing directory.
    if(this.logEnabled) {
      File folder = new File(AppPaths.probeDataDir);
      if(folder.exists() == false) {
        folder.mkdirs();
      }
      File logFolder = new File(AppPaths.probeLogDir);
      if(logFolder.exists() == false) {
        logFolder.mkdirs();
      }
    }
  }

  public void startTimer() {
    // A non-positive period disables the whole probe feature, and every entry point returns early
    // on the same check.
    if (MgrConfig.getInstance().m_GPSLogSendPeriod <= 0)
      return;

    final TimerTask gpsTask = new TimerTask() {
      @Override
      public void run() {
        trySendPeriodic();
      }
    };
    if (timer == null)
      timer = new Timer();

    // The task runs every second. The actual send period is enforced inside trySendPeriodic by
    // comparing against lastSendTime.
    timer.schedule(gpsTask, 0, 1000); //start immediately, interval = 1s
  }

  /**
   * Applies the same service and background gates as saveGpsData before handing the two values to
   * sender.updateItemById.
   */
  public void addGpsLocation(long gpsStartTime, int nGpsSendingTime, long backgroundTime) {
    if (MgrConfig.getInstance().m_GPSLogSendPeriod <= 0)
      return;
    if ((MgrConfig.getInstance().getValidServiceData() == 0) && (!MgrConfig.getInstance().m_bSafeCameraSVC))
      return;

    // A zero backgroundTime means the app is in the foreground. Otherwise, updates stop once
    // m_GPSLogSendTimeOnBackground milliseconds have elapsed since it went to the background.
    if ((backgroundTime != 0) && (backgroundTime + MgrConfig.getInstance().m_GPSLogSendTimeOnBackground < System.currentTimeMillis()))
      return;

    sender.updateItemById(gpsStartTime, nGpsSendingTime);
  }


  public void stopTimer() {
    if (MgrConfig.getInstance().m_GPSLogSendPeriod <= 0)
      return;

    // Cancelling discards every task scheduled on this Timer; startTimer creates a fresh one on
    // its next call.
    timer.cancel();
    timer = null;
  }

  public boolean isLogEnabled() {
    return logEnabled;
  }

  /**
   * Idempotent: each buffer is created only when it is still null, so repeated calls keep any
   * queued data.
   */
  public void init() {

    if (headers == null) {
      headers = new ArrayList<PacketState>();
    }

    if (bodies == null) {
      // One body list per possible header, up to maxFileCount, allocated up front so parseGpsLogs
      // can index bodies[pos] directly.
      bodies = new ArrayList[maxFileCount];
      for (int i = 0; i < maxFileCount; i++) {
        if (bodies[i] == null)
          bodies[i] = new ArrayList<Vector3Short>();
      }
    }

    if (files == null) {
      files = new ArrayList<File>();
    }

    if (sender == null) {
      sender = new RingQueue();
      sender.allocate(serviceTimeoutSeconds);
    }

    //로그생성 디렉토리 생성
    if (logEnabled) {

      File folder = new File(AppPaths.probeDataDir);
      if (folder.exists() == false) {
        folder.mkdirs();
      }
      File logFolder = new File(AppPaths.probeLogDir);
      if (logFolder.exists() == false) {
        logFolder.mkdirs();
      }
    }

  }

  /**
   * Packs a Location into the PoiInfo fields the probe format reads. name holds the provider, kind
   * holds the speed truncated to an int (13.9 becomes 13), rank holds the bearing, and distance is
   * fixed at 0xff.
   */
  public PoiInfo toGpsRecord(Location location, int gpsCount) {
    PoiInfo gpsRecord = new PoiInfo();
    gpsRecord.name = location.getProvider();
    gpsRecord.latitude = location.getLongitude();
    gpsRecord.longitude = location.getLatitude();
    gpsRecord.kind = (int) (location.getSpeed());
    gpsRecord.rank = (int) (location.getBearing());
    gpsRecord.timestamp = location.getTime();

    gpsRecord.distance = 0xff;
    // Counts from 1 to 254 are kept; zero, negatives and anything from 255 up are stored as 0xff.
    if ((gpsCount > 0) && (gpsCount < 0xff))
      gpsRecord.countB = gpsCount;
    else
      gpsRecord.countB = 0xff;
    return gpsRecord;
  }

  public void saveGpsData(long backgroundStartTime, PoiInfo gpsData, boolean isSendGpsData) {
    if (MgrConfig.getInstance().m_GPSLogSendPeriod <= 0)
      return;

    // A forced send bypasses every filter below. The current fix is not queued, and the periodic
    // timer restarts its period on the next tick because lastSendTime is reset.
    if (isSendGpsData) {
      if (logEnabled) {
        writeTextLog(gpsData, "isSendGpsData is true, server로 데이터 전송");
      }
      sendFiles();
      lastSendTime = 0;
      return;
    }

    //offline 모드에서는 최소 1초 간격으로 저장
    if (AppConstants.isOfflineMode) {
      // Offline throttle: the first call seeds the mark from the wall clock, and then a fix is
      // kept only if its timestamp is at least 1000 ms past the mark. Example: with a mark of
      // 5000, a fix at 5600 is dropped and a fix at 6000 is saved and becomes the new mark.
      if (this.lastSaveTime == 0) {
        lastSaveTime = Calendar.getInstance().getTimeInMillis();
      }
      if (lastSaveTime + 1000 <= gpsData.timestamp) {
        lastSaveTime = gpsData.timestamp;
      } else {
        return; //저장 안함.
      }
    }

    // Only the "gps" and "fused" providers are queued. Network or passive fixes are logged and
    // dropped.
    if (!gpsData.name.equals("gps") && !gpsData.name.equals("fused")) {
      if (debugEnabled) {
        DebugLog.logVerbose("saveGPSData provider is not gps, 저장안함  provider = " + gpsData.name);
      }
      if (logEnabled) {
        writeTextLog(gpsData, "provider is not gps or fused  저장안함.");
      }
      return;
    }

    // Fixes are queued only while getValidServiceData is non-zero or the safe-camera service flag
    // is set.
    if ((MgrConfig.getInstance().getValidServiceData() == 0) && (!MgrConfig.getInstance().m_bSafeCameraSVC)) {
      if (debugEnabled) {
        DebugLog.logVerbose("saveGPSData 경로 안내 or 안전운전 중이 아님 or 트립인포 상태가 아님 저장안함");
      }
      if (logEnabled) {
        writeTextLog(gpsData, "경로안내, 안전운전중 아님 저장하지 않음.");
      }
      return;
    }

    if ((backgroundStartTime != 0) && (backgroundStartTime + MgrConfig.getInstance().m_GPSLogSendTimeOnBackground < System.currentTimeMillis())) {
      if (debugEnabled) {
        DebugLog.logVerbose("saveGPSData 백그라운드 30분 지남. 저장 안함. backgroundTime = " + backgroundStartTime);
      }
      if (logEnabled) {
        writeTextLog(gpsData, "백그라운드 30분 지남 저장안함.");
      }
      return;
    }

    // Queued fixes remain in the RingQueue until sendFiles takes them with takeAll.
    sender.offer(gpsData);

    if (logEnabled) {
      writeTextLog(gpsData, "GPS 데이터 저장");
    }

  }

  // 1초마다 호출되며 전송주기가 지나면 파일을 전송한다.
  private void trySendPeriodic() {
    // Runs on the Timer thread. The gates below mirror those in saveGpsData, so the period clock
    // does not advance while nothing would be collected.
    if (MgrConfig.getInstance().m_GPSLogSendPeriod <= 0)
      return;

    //기타 데이터 적재 조건
    if ((MgrConfig.getInstance().getValidServiceData() == 0) && (!MgrConfig.getInstance().m_bSafeCameraSVC)) {
      if (debugEnabled) {
        DebugLog.logTagged("probedev", "sendProbeData 경로 안내 or 안전운전 중이 아님 or 트립인포 상태가 아님 저장안함");
      }
      return;
    }

    // When the background window since naviStartTime has passed, pending data is flushed once:
    // lastSendTime > 0 only on the first such tick, and it is reset to 0 so later ticks skip the
    // send.
    if (AtlanSmartService.naviStartTime != 0 && (AtlanSmartService.naviStartTime + MgrConfig.getInstance().m_GPSLogSendTimeOnBackground < System.currentTimeMillis())) {
      if (debugEnabled) {
        DebugLog.logTagged("probedev", "sendProbeData 백그라운드 30분 지남. 저장 안함. backgroundTime = " + AtlanSmartService.naviStartTime);
      }
      if (lastSendTime > 0) {
        sendFiles();
      }
      lastSendTime = 0;
      return;
    }


    if (lastSendTime == 0) {
      if (debugEnabled) {
        DebugLog.logTagged("probedev", "sendProbeData sendToServerTime 세팅");
      }
      // Backdating the start by 1000 ms makes the send fire one tick earlier than a full period
      // measured from this tick.
      lastSendTime = Calendar.getInstance().getTimeInMillis() - 1000;
    }

    // Compares m_GPSLogSendPeriod directly against millisecond clock values, so the period is read
    // in milliseconds.
    if (lastSendTime + MgrConfig.getInstance().m_GPSLogSendPeriod <= Calendar.getInstance().getTimeInMillis()) {
      if (debugEnabled) {
        DebugLog.logTagged("probedev", "sendProbeData sendGPSData 했다.");
      }

      sendFiles();
      lastSendTime = 0;
    }

  }

  /**
   * Splits the queued fixes into headers, each with an origin and a start time, plus short offsets
   * in the body list at the same index. Returns false only when the queue is empty; in that case a
   * single header with no points is still added so that one file gets written.
   */
  private boolean parseGpsLogs() {
    pendingCount = 0;
    try {
      int pos = 0;
      PacketState header;
      Vector3Short body;
      ArrayList<PoiInfo> gpsRecordList = sender.takeAll();
      if (gpsRecordList == null || gpsRecordList.size() < 1) {
        addHeader(null);
        return false;
      }

      for (int k = 0; k < gpsRecordList.size(); k++) {
        PoiInfo gpsRecord = gpsRecordList.get(k);

        // Headers that are still buffered are reused, so new fixes extend the last header rather
        // than opening a new one.
        if (headers.size() > 0) {
          header = lastHeader();
        } else {
          if (debugEnabled) {
            DebugLog.logVerbose("parseGpsLogData  헤더가 없음. 헤더 생성");
          }

          addHeader(gpsRecord);
          header = lastHeader();
        }
        pos = headers.size() - 1;
        // Coordinates are scaled by 524288 and truncated, e.g. 0.5 becomes 262144. These are the
        // same units as originX/originY in addHeader.
        int x = (int) (gpsRecord.latitude * 524288.0);
        int y = (int) (gpsRecord.longitude * 524288.0);
        long nTime = gpsRecord.timestamp / 1000;

        // A new header starts when either scaled coordinate is more than 32767 from the origin,
        // which keeps the deltas inside a short, or when the fix is more than 6000 seconds after
        // the header time.
        if (Math.abs(x - header.originX) > 32767 || Math.abs(y - header.originY) > 32767 || nTime > header.time + 6000)
        {
          if (debugEnabled) {
            if (nTime > header.time + 6000) {
              if (debugEnabled) {
                DebugLog.logVerbose("parseGpsLogData  time이 1분 넘어감. 헤어 생성");
              }
            } else {
              if (debugEnabled) {
                DebugLog.logVerbose("parseGpsLogData  x, y 좌표 short 사이즈 넘어감. 헤더 생성");
              }
            }
          }
          addHeader(gpsRecord); //new entry
          header = lastHeader();
          pos = headers.size() - 1;
        }

        int maxCount = headers.size();
        // Once an eleventh header appears it is removed again, and parsing stops. Fix k and all
        // later fixes are left out of this upload, and pendingCount records k.
        if (maxCount > maxFileCount) { //헤더 최대 개수 초과
          pendingCount = k;
          headers.remove(maxFileCount);
          return true;
        }

        // Each point added bumps the header's gpsCount, which writeProbeFiles uses to size the
        // body buffer.
        body = createBodyPoint(gpsRecord, header); //직전 헤더 기준으로 추가
        bodies[pos].add(body);
        header.gpsCount++;
      }

      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return true;
  }


  //gps데이터 formatting
  private void writeProbeFiles(boolean isVersion1) {

    AesCipher aes = MgrConfig.getInstance().m_cipher;

    if (headers == null || headers.size() == 0) {
      return;
    }

    PacketState header = null;

    for (int pos = 0; pos < headers.size(); pos++) {

      if (isVersion1) {
        // Speed and bounding-box fields are filled from the sorted body values just before they
        // are serialised.
        updateHeaderStats(pos);
      }

      header = headerAt(pos);
      if (debugEnabled) {
        DebugLog.logVerbose("header index = " + pos + ", gpsCount = " + header.gpsCount);
      }

      ByteBuffer bufDataInfo = ByteBuffer.allocate(PacketState.MAX_SIZE);
      // Each point takes 12 bytes: three shorts, four bytes and a final short, matching the writes
      // in the loop below.
      ByteBuffer bufData = ByteBuffer.allocate(Vector3Short.SIZE * header.gpsCount);//size = 12
      bufDataInfo.order(ByteOrder.BIG_ENDIAN);
      bufData.order(ByteOrder.BIG_ENDIAN);

      try {

        // The origin is encrypted as its decimal string after block padding. The two ciphertexts
        // fill the x and y slots of the header block.
        byte[] x = aes.encryptEcbBytes(aes.padToBlock(String.valueOf(header.originX)));
        byte[] y = aes.encryptEcbBytes(aes.padToBlock(String.valueOf(header.originY)));


        bufDataInfo.putInt(header.time);
        bufDataInfo.putShort(header.version);
        bufDataInfo.putShort(header.gpsCount);
        bufDataInfo.put(x);
        bufDataInfo.put(y);
        bufDataInfo.putShort(header.sequenceId);
        bufDataInfo.putShort(header.routeOption);
        bufDataInfo.putInt(header.countA);
        bufDataInfo.putInt(header.userCode);
        bufDataInfo.put(header.deviceType);
        bufDataInfo.put(header.highestSpeed);
        bufDataInfo.put(header.lowestSpeed);
        bufDataInfo.put(header.middleSpeed);
        bufDataInfo.put(header.routingFlag);
        bufDataInfo.put(header.carType);
        bufDataInfo.put(header.carMode);
        bufDataInfo.put(header.truckHeightLimit);
        bufDataInfo.putInt(header.appVersion);

        //mbrLeft, mbrRight, mbrTop, mbrBottom (x, y 타입이 short 이므로.)
        bufDataInfo.putShort(header.mbrLeft);
        bufDataInfo.putShort(header.mbrRight);
        bufDataInfo.putShort(header.mbrTop);
        bufDataInfo.putShort(header.mbrBottom);

        //pathId 36byte
        if (config.getValidServiceData() == 1) {
          config.getPathId();
          bufDataInfo.put(config.mtPathId.getBytes());
        } else {
          byte[] byPath = new byte[36];
          bufDataInfo.put(byPath);
        }


        // Zero padding that brings the header block to its fixed layout after the path id.
        byte[] byDummy2 = new byte[32];
        bufDataInfo.put(byDummy2);//32byte

        byte[] byDummy3 = new byte[32];
        bufDataInfo.put(byDummy3);//32byte

        byte[] byDummy4 = new byte[28];
        bufDataInfo.put(byDummy4);//28byte

        for (int idx = 0; idx < bodies[pos].size(); idx++) {
          bufData.putShort(bodies[pos].get(idx).x);
          bufData.putShort(bodies[pos].get(idx).y);
          bufData.putShort(bodies[pos].get(idx).z);
          bufData.put(bodies[pos].get(idx).speed);
          bufData.put(bodies[pos].get(idx).angle);
          bufData.put(bodies[pos].get(idx).accuracy);
          bufData.put(bodies[pos].get(idx).hdop);
          bufData.putShort(bodies[pos].get(idx).weight);
        }

        //압축
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
          // Only the body is compressed. If compression fails, bos may be empty or partial, and
          // the file still gets the header block.
          GZIPOutputStream gs = new GZIPOutputStream(bos);
          gs.write(bufData.array());
          gs.close();
        } catch (Exception e) {
          e.printStackTrace();
        }

        StringBuilder sbName = new StringBuilder();

        // File name pattern: header 12345, user 77 and pos 2 give "[12345]_u[77]_c[03].prb".
        sbName.append("[").append(header.time).append("]_u[");
        sbName.append(MgrConfig.getInstance().m_nUserCode).append("]_c[");
        sbName.append(String.format("%02d", (pos + 1))).append("].prb");

        File dirs = new File(AppPaths.probeDataDir);

        if (!dirs.exists()) {
          dirs.mkdirs();
        }
        File file = new File(AppPaths.probeDataDir + sbName.toString());
        // The file is recorded before it is written, so a failed write still leaves its entry in
        // files for the upload loop.
        files.add(file);

        // Opened in append mode, so a file with the same name gains another header and body after
        // the existing bytes.
        FileOutputStream fos = new FileOutputStream(file, true);
        try {
          fos.write(bufDataInfo.array());//해더
          fos.write(bos.toByteArray());//바디
        } finally {
          fos.close();
        }

        //로그용 저장.
        if (logEnabled) {
          writeDebugDump(header, bufDataInfo, bufData, sbName.toString(), pos);
        }

      } catch (Exception e) {
        // Any failure stops the loop. Headers after the failing one produce no file in this round.
        e.printStackTrace();
        return;
      }


    }//for

  }

  //헤더 생성
  private void addHeader(PoiInfo poi) {
    // A null poi builds a placeholder header timed at the current second, with a zero origin and
    // zero speed and bounding-box fields. Otherwise the header takes its time and scaled origin
    // from the fix.
    PacketState header = new PacketState();
    if (poi == null) {
      header.time = (int) ((System.currentTimeMillis() / 1000.0));//nTime;
      header.version = 5;//nVersion;
      header.gpsCount = 0;//nGPSCount;
      header.originX = 0;//strXEnc;
      header.originY = 0;//strYEnc;
      header.sequenceId = 1;// nTimeSeqID;
      header.routeOption = ((config.getValidServiceData() == 1) ? (short) (config).m_nSelectRouteOption : (short) 0);//m_nRouteOption;
      header.countA = 0;//nDummy1;
      header.userCode = (config).m_nUserCode;//nUserCode;
      header.deviceType = 10;//nPhoneKind;
      header.routingFlag = (byte) (config.getValidServiceData());//nRouteFlag;
      header.carType = (byte) config.naviMode.getCarTypeByModeType(config.naviMode.getCurrType(), 0);
      header.carMode = (byte) 2;
      // The truck height is stored in tenths as a byte, e.g. 3.5 becomes 35, and is 0 when the
      // truck height option is off.
      if (config.naviMode.getCarHeightUseByModeType(NaviModeType.TRUCK))
        header.truckHeightLimit = (byte) (config.naviMode.getCarHeightValueByModeType(NaviModeType.TRUCK) * 10);//nTruckHighLimit;
      else
        header.truckHeightLimit = 0;//nTruckHighLimit;
      header.appVersion = (config).m_nProgramVersion;//strAppInfo;

      if (config.getValidServiceData() == 1) {
        config.getPathId();
        header.pathId = config.mtPathId.getBytes();//strTrfoptPathID;
      } else {
        header.pathId = new byte[36];
      }

      header.highestSpeed = 0;//strHighestSpeed;
      header.middleSpeed = 0;//strMiddleSpeed;
      header.lowestSpeed = 0;//strLowestSpeed;

      header.mbrBottom = 0;//strMBRBottom;
      header.mbrTop = 0;// strMBRTop;
      header.mbrLeft = 0;//strMBRLeft;
      header.mbrRight = 0;//strMBRRight;

    } else {
      // Seconds since the epoch, the same unit as nTime in parseGpsLogs and the x offset in
      // createBodyPoint.
      header.time = (int) (poi.timestamp / 1000.0);//nTime;
      header.version = 5;//nVersion;
      header.gpsCount = 0;//nGPSCount;
      header.originX = (int) (poi.latitude * 524288.0);//strXEnc;
      header.originY = (int) (poi.longitude * 524288.0);//strYEnc;
      header.sequenceId = 1;// nTimeSeqID;
      header.routeOption = ((config.getValidServiceData() == 1) ? (short) (config).m_nSelectRouteOption : (short) 0);//m_nRouteOption;
      header.countA = 0;//nDummy1;
      header.userCode = (config).m_nUserCode;//nUserCode;
      header.deviceType = 10;//nPhoneKind;
      header.routingFlag = (byte) (config.getValidServiceData());//nRouteFlag;
      header.carType = (byte) config.naviMode.getCarTypeByModeType(config.naviMode.getCurrType(), 0);
      header.carMode = (byte) 2;
      if (config.naviMode.getCarHeightUseByModeType(NaviModeType.TRUCK))
        header.truckHeightLimit = (byte) (config.naviMode.getCarHeightValueByModeType(NaviModeType.TRUCK) * 10);//nTruckHighLimit;
      else
        header.truckHeightLimit = 0;//nTruckHighLimit;
      header.appVersion = (config).m_nProgramVersion;//strAppInfo;

      if (config.getValidServiceData() == 1) {
        config.getPathId();
        header.pathId = config.mtPathId.getBytes();//strTrfoptPathID;
      } else {
        header.pathId = new byte[36];
      }
    }
    headers.add(header);
  }


  //Body 생성
  private Vector3Short createBodyPoint(PoiInfo gpsData, PacketState header) {
    Vector3Short body = new Vector3Short();
    body.x = (short) ((int) (gpsData.timestamp / 1000) - header.time);
    body.y = (short) (int) (gpsData.latitude * 524288.0 - header.originX);
    body.z = (short) (int) (gpsData.longitude * 524288.0 - header.originY);

    body.speed = NumberConversions.shortToByte((short) gpsData.kind);
    // The bearing is halved before conversion, e.g. 270 becomes 135.
    body.angle = NumberConversions.shortToByte((short) (gpsData.rank / 2));
    body.accuracy = NumberConversions.shortToByte((short) (gpsData.distance));
    body.hdop = NumberConversions.shortToByte((short) gpsData.countB);
    body.weight = 0;//dummy;

    return body;
  }


  //==========================================

  //파일 전송
  private synchronized void sendFiles() {

    if (files == null)
      return;

    List<MultipartBody.Part> parts = new ArrayList<>();
    // Drains the queue; headers and bodies stay populated until a callback clears them.
    boolean isNaviOn = parseGpsLogs();

    writeProbeFiles(isNaviOn);

    for (int k = 0; k < files.size(); k++) {
      File file = files.get(k);
      // Part names are numbered from 1, so the first file goes out as bindata01.
      String strCurHead = "bindata" + String.format("%02d", (k + 1));
      // create RequestBody instance from file
      RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
      // MultipartBody.Part is used to send also the actual file name
      MultipartBody.Part body = MultipartBody.Part.createFormData(strCurHead, file.getName(), requestFile);

      parts.add(body);
    }

    // The upload call takes exactly maxFileCount file parts, so the list is padded with null
    // entries up to ten.
    if (parts.size() < maxFileCount) {
      int start = parts.size();
      for (int k = start; k < maxFileCount; k++) {
        parts.add(null);
      }
    }


    // Flags the request as test data when the app runs offline.
    String testflag = AppConstants.isOfflineMode ? "1" : "0";

    // the host as the remote config set it (AtlanApi.gpsLogUrl keeps the value of its first use)
    AtlanApi api = ApiClientFactory.create(MgrConfig.getInstance().m_GPSLogURl);

    Call<SendProbeDataResult> call = api.uploadProbeData(
            MultipartBody.Part.createFormData("cid", "1"),
            MultipartBody.Part.createFormData("mid", String.valueOf((MgrConfig.getInstance()).m_nUserCode)),
            MultipartBody.Part.createFormData("testflag", testflag),
            parts.get(0),
            parts.get(1),
            parts.get(2),
            parts.get(3),
            parts.get(4),
            parts.get(5),
            parts.get(6),
            parts.get(7),
            parts.get(8),
            parts.get(9)
    );


    call.enqueue(new Callback<SendProbeDataResult>() {
      @Override
      public void onResponse(Call<SendProbeDataResult> call, Response<SendProbeDataResult> response) {
        synchronized (ProbeDataManager.this) {
        // The send counts as failed when there is no body, a non-2xx status, a missing RETURN, or
        // RETURN equal to "FAIL". The taken fixes are then handed back to the queue with
        // restoreSaved.
        if ((response.body() == null) || (!response.isSuccessful())
                || (response.body().RETURN == null) || (response.body().RETURN.equals("FAIL"))) {
          sender.restoreSaved();//실패시에는 가져갔던 데이터 복구시켜준다.

          //로그활성화가 되지 않을시에만 파일 삭제
          if (!logEnabled) {
            //전송후 파일을 삭제한다.
            for (int i = 0; i < files.size(); i++) {
              if (files.get(i).exists())
                files.get(i).delete();
            }
          }
          // Buffers are cleared in every outcome, so the next send starts with no headers.
          clearBuffers();

          if (response.body() == null) {
            if (logEnabled)
              writeTextLog(null, "서버로부터 리턴값이 없음 response == NULL");
          } else {
            String strLog = "서버전송완료 return = " + response.body().RETURN + "/ " + response.body().DESC;
            if (logEnabled)
              writeTextLog(null, strLog);
          }

        } else {
          if (debugEnabled) {
            DebugLog.logVerbose("onResponse success RETURN = " + response.body().RETURN + ", DESC = " + response.body().DESC);
          }

          if (logEnabled) {
            String strLog = "서버전송완료 return = " + response.body().RETURN + "/ " + response.body().DESC;
            writeTextLog(null, strLog);

          }

          //로그활성화가 되지 않을시에만 파일 삭제
          if (!logEnabled) {
            //전송후 파일을 삭제한다.
            for (int i = 0; i < files.size(); i++) {
              if (files.get(i).exists())
                files.get(i).delete();
            }
          }

          // Only when parsing stopped at the header limit is pendingCount passed to advanceSaved.
          if (pendingCount > 0)
            sender.advanceSaved(pendingCount);

          clearBuffers();
        }
        }
      }


      @Override
      public void onFailure(Call<SendProbeDataResult> call, Throwable t) {
        synchronized (ProbeDataManager.this) {
        if (debugEnabled) {
          DebugLog.logVerbose("onResponse onFailure");
        }
        if (logEnabled)
          writeTextLog(null, "전송실패");

        // Transport failures follow the same path as a server-reported failure: restore the queue,
        // delete the files unless logging is on, and clear the buffers.
        sender.restoreSaved();//실패시에는 가져갔던 데이터 복구시켜준다.

        //로그활성화가 되지 않을시에만 파일 삭제
        if (!logEnabled) {
          //전송후 파일을 삭제한다.
          for (int i = 0; i < files.size(); i++) {
            if (files.get(i).exists())
              files.get(i).delete();
          }
        }

        clearBuffers();
        }
      }
    });

  }

  /**
   * Collects each point's y field, the scaled x delta, in ascending order, so the first and last
   * entries give the left and right bounds.
   */
  private short[] getSortedX(ArrayList<Vector3Short> array) {
    short mbrXList[] = new short[array.size()];
    for (int i = 0; i < array.size(); i++) {
      mbrXList[i] = array.get(i).y;
    }
    ArraySorter.sortShorts(mbrXList, 0, mbrXList.length-1);

    if (debugEnabled) {
      for (short k : mbrXList) {
        DebugLog.logVerbose("mbrXList = " + k);
      }
    }

    return mbrXList;
  }

  /**
   * Same as getSortedX but over z, the scaled y delta, which gives the top and bottom bounds.
   */
  private short[] getSortedY(ArrayList<Vector3Short> array) {
    short mbrYList[] = new short[array.size()];
    for (int i = 0; i < array.size(); i++) {
      mbrYList[i] = array.get(i).z;
    }
    ArraySorter.sortShorts(mbrYList, 0, mbrYList.length-1);

    if (debugEnabled) {
      for (short k : mbrYList) {
        DebugLog.logVerbose("mbrYList = " + k);
      }
    }

    return mbrYList;
  }

  /**
   * Sorted speeds let updateHeaderStats read the minimum, maximum and median by index.
   */
  private byte[] getSortedSpeeds(ArrayList<Vector3Short> array) {
    byte[] speedList = new byte[array.size()];
    for (int i = 0; i < array.size(); i++) {
      speedList[i] = array.get(i).speed;
    }

    ArraySorter.sortBytes(speedList, 0, speedList.length-1);

    if (debugEnabled) {
      for (byte k : speedList) {
        DebugLog.logVerbose("speedList = " + k);
      }
    }

    return speedList;
  }


  /**
   * Fills the header's speed and bounding-box fields from its own body list. The median is the
   * element at length/2, e.g. speeds 10, 20, 30, 40 give 30. An empty body list leaves every field
   * as it was.
   */
  private void updateHeaderStats(int headerIndex) {
    byte[] speedList = getSortedSpeeds(bodies[headerIndex]);
    if (speedList.length > 0) {
      headerAt(headerIndex).highestSpeed = speedList[speedList.length - 1];
      headerAt(headerIndex).lowestSpeed = speedList[0];
      headerAt(headerIndex).middleSpeed = speedList[speedList.length / 2];
    }

    short[] mbrXList = getSortedX(bodies[headerIndex]);
    if (mbrXList.length > 0) {
      headerAt(headerIndex).mbrLeft = mbrXList[0];
      headerAt(headerIndex).mbrRight = mbrXList[mbrXList.length - 1];
    }

    short[] mbrYList = getSortedY(bodies[headerIndex]);
    if (mbrYList.length > 0) {
      headerAt(headerIndex).mbrTop = mbrYList[0];
      headerAt(headerIndex).mbrBottom = mbrYList[mbrXList.length - 1];
    }
  }

  private PacketState lastHeader() {
    int pos = headers.size() - 1;
    return headers.get(pos);
  }

  private PacketState headerAt(int pos) {
    return headers.get(pos);
  }


  /**
   * Resets all per-upload state. The files themselves are handled by the callbacks before this
   * runs.
   */
  private void clearBuffers() {
    headers.clear();
    for (int i = 0; i < maxFileCount; i++) {
      if (bodies[i].size() > 0) {
        bodies[i].clear();
      }
    }

    files.clear();
  }

  /**
   * Lazy creation with a check inside the class lock, so concurrent first calls build one
   * instance.
   */
  public static ProbeDataManager getInstance() {
    if (s_instance == null) {
      synchronized (ProbeDataManager.class) {
        if (s_instance == null) {
          s_instance = new ProbeDataManager();
        }
      }
    }

    return s_instance;
  }

  /**
   * Formats epoch milliseconds as the 14-digit yyyyMMddHHmmss form, returning an empty string if
   * formatting throws.
   */
  private String formatTime(long nTime) {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    String time = "";
    try {
      time = format.format(nTime);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return time;
  }

  //로그기록용 text
  private void writeTextLog(PoiInfo poi, String sLog) {
    try {
      String strTime = currentTimeString();

      // The first ten characters, year through hour, name the file, so each hour and user code
      // gets its own text log. An empty time string makes substring throw, and the outer catch
      // swallows it.
      strTime = strTime.substring(0, 10);
      try (BufferedWriter bufdis = new BufferedWriter(
              new FileWriter(AppPaths.probeLogDir + strTime + "_" + (MgrConfig.getInstance().m_nUserCode) + ".txt", true))) {

      // True whenever either argument is non-null. A fix is logged in the same scaled and
      // converted form createBodyPoint would produce.
      if ((poi != null) || ((poi == null) && (sLog != null))) {
        bufdis.write("\n\n=================================================================== \r\n");

        if (poi != null) {
          int x, y;
          short speed, angle, accuracy, hdop;
          String provider;

          x = (int) (poi.latitude * 524288.0);
          y = (int) (poi.longitude * 524288.0);
          speed = NumberConversions.shortToByte((short) poi.kind);
          angle = NumberConversions.shortToByte((short) (poi.rank / 2));
          accuracy = NumberConversions.shortToByte((short) (poi.distance));
          hdop = NumberConversions.shortToByte((short) (poi.countB));
          provider = poi.name;

          bufdis.write("\t time = " + formatTime(poi.timestamp) + "\r\n");
          bufdis.write("\t x = " + x + "\r\n");
          bufdis.write("\t y = " + y + "\r\n");
          bufdis.write("\t Speed = " + speed + "\r\n");
          bufdis.write("\t Angle = " + angle + "\r\n");
          bufdis.write("\t Accuracy = " + accuracy + "\r\n");
          bufdis.write("\t HDOP = " + hdop + "\r\n");
          bufdis.write("\t provider = " + provider + "\r\n");
        } else {
          bufdis.write("\t time = " + currentTimeString() + "\r\n");
        }

        bufdis.write("\t Log = " + sLog + "\r\n");
      }

      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  //로그기록용 binary
  private void writeDebugDump(PacketState header, ByteBuffer bufDataInfo, ByteBuffer bufData, String sFileName, int pos) {
    if (!logEnabled)
      return;

    AesCipher aes = (MgrConfig.getInstance()).m_cipher;

    try {
      byte[] x = aes.encryptEcbBytes(aes.padToBlock(String.valueOf(header.originX)));
      byte[] y = aes.encryptEcbBytes(aes.padToBlock(String.valueOf(header.originY)));

      BufferedWriter bufdis = new BufferedWriter(
              new FileWriter(AppPaths.probeDataDir + sFileName + "_orig", true));

      bufdis.write("=================================================================== \r\n");
      bufdis.write("header \r\n");
      bufdis.write("\t send file name : " + sFileName + "\r\n");
      bufdis.write("=================================================================== \r\n");

      bufdis.write("\t nTime : " + header.time + "\r\n");
      bufdis.write("\t version : " + header.version + "\r\n");
      bufdis.write("\t GPSCount : " + header.gpsCount + "\r\n");
      bufdis.write("\t x : " + Arrays.toString(x) + "\r\n");
      bufdis.write("\t y : " + Arrays.toString(y) + "\r\n");
      bufdis.write("\t seqId : " + header.sequenceId + "\r\n");
      bufdis.write("\t routeOption : " + header.routeOption + "\r\n");
      bufdis.write("\t nUserID : " + header.userCode + "\r\n");
      bufdis.write("\t deviceType : " + header.deviceType + "\r\n");
      bufdis.write("\t highestSpeed : " + header.highestSpeed + "\r\n");
      bufdis.write("\t lowestSpeed : " + header.lowestSpeed + "\r\n");
      bufdis.write("\t middleSpeed : " + header.middleSpeed + "\r\n");
      bufdis.write("\t routing_flag : " + header.routingFlag + "\r\n");
      bufdis.write("\t carMode : " + header.carMode + "\r\n");
      bufdis.write("\t carType : " + header.carType + "\r\n");

      bufdis.write("\t truck_hlimit : " + header.truckHeightLimit + "\r\n");
      bufdis.write("\t app_version : " + header.appVersion + "\r\n");

      bufdis.write("\t mbrLeft : " + header.mbrLeft + "\r\n");
      bufdis.write("\t mbrRight : " + header.mbrRight + "\r\n");
      bufdis.write("\t mbrTop : " + header.mbrTop + "\r\n");
      bufdis.write("\t mbrBottom : " + header.mbrBottom + "\r\n");

      bufdis.write("\t pathId : " + new String((header.pathId), Charset.forName("UTF-8")) + "\r\n");
      bufdis.write("\t dummy1 : " + header.bufferB + "\r\n");
      bufdis.write("\t dummy2 : " + header.bufferC + "\r\n");
      bufdis.write("\t dummy3 : " + header.bufferD + "\r\n");

      // The origin is encrypted again with the same cipher and decrypted so the log shows it
      // alongside the plain originX/originY.
      float x1 = aes.decryptToFloat(x);
      float y1 = aes.decryptToFloat(y);

      bufdis.write("\t orig x : " + header.originX + "\r\n");
      bufdis.write("\t orig y : " + header.originY + "\r\n");
      bufdis.write("\t dec x : " + x1 + "\r\n");
      bufdis.write("\t dec y : " + y1 + "\r\n");

      // The header time is in seconds, so it is widened to milliseconds before formatTime.
      long nTime = header.time * 1000L;
      bufdis.write("\t g time : " + formatTime(nTime) + "\r\n");

      //로그 기록
      bufdis.write("=================================================================== \r\n");
      bufdis.write("Body \r\n");

      for (int idx = 0; idx < bodies[pos].size(); idx++) {
        bufdis.write("=================================================================== \r\n");
        bufdis.write("index =  " + idx + "\r\n");
        bufdis.write("\t nTime : " + bodies[pos].get(idx).x + "\r\n");

        bufdis.write("\t X : " + bodies[pos].get(idx).y + "\r\n");
        bufdis.write("\t Y : " + bodies[pos].get(idx).z + "\r\n");
        bufdis.write("\t Speed : " + bodies[pos].get(idx).speed + "\r\n");
        bufdis.write("\t Angle : " + bodies[pos].get(idx).angle + "\r\n");
        bufdis.write("\t Accuracy : " + bodies[pos].get(idx).accuracy + "\r\n");
        bufdis.write("\t hdop : " + bodies[pos].get(idx).hdop + "\r\n");
        bufdis.write("\t dummy : " + bodies[pos].get(idx).weight + "\r\n");
      }

      bufdis.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same 14-digit format as formatTime, but for the current wall-clock time.
   */
  private String currentTimeString() {
    long nTime = Calendar.getInstance().getTimeInMillis();
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    String time = "";
    try {
      time = format.format(nTime);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return time;
  }


}
