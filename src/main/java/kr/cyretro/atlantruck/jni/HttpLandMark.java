/*
 * Runs a thread that downloads landmark zip files named in a shared queue, saves each under
 * AppPaths.landmarkDir, extracts it there and deletes the zip. Other code calls httpGetLandMark to
 * queue a name. The run loop takes one name at a time, records it in lmModel while downloading,
 * and moves it to lmSuccessModel after a non-empty HTTP 200 reply. The queue and both sets are
 * static and guarded by the HttpLandMark.class lock, and the constructor must run before
 * httpGetLandMark, which uses them.
 */
package kr.cyretro.atlantruck.jni;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;

import app.config.AppPaths;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.utils.ZipExtractor;

//********************************************************
//* Landmark 접속 Thread class
//*
//********************************************************
public class HttpLandMark extends Thread {
    private String m_threadName;

    // LANDMARK MODEL 큐 개수
    static final int QUEUE_SIZE = 100;

    /**
     * True while run handles a dequeued name; only the run thread touches it, and it is cleared
     * before continuing or sleeping.
     */
    private boolean m_bHttpFinished; // 껐다 꼇다 하는 flag

    static long m_time;

    /**
     * Recreated by every constructor call, as are both sets, so a second instance replaces the
     * state the first thread also uses.
     */
    private static CircularQueue m_queue; //landmark 모델값 큐

    long lLandMarkTotalByte = 0; // 총 받은 landmark  크기 산출용

    // landmark 접속하였는지 접근한 파일들 뽑아내기위해 2개의 set을 사용함.
    private static HashSet<String> lmModel ;// 현재 접속시도 받고있다는 파일

    /**
     * A name here is skipped by both run and httpGetLandMark, so after a success that zip is not
     * fetched again until the constructor recreates the set.
     */
    private static HashSet<String> lmSuccessModel ;// 접근 성공

    // landmark  접근 시도한 모델들 파일 뽑아보고자 할떄만 사용 True
    static boolean m_bLandMarkMakeTest = false;
    /**
     * These three are used only when m_bLandMarkMakeTest is true; run then appends one line per
     * HTTP 200 reply, including one with an empty body.
     */
    static String m_strLandMarkPath ;
    static File m_file;
    static FileWriter writer;

    // Landmark 쓰레드 기본 세팅
    public HttpLandMark() {

        lmModel = new HashSet<>();
        lmSuccessModel = new HashSet<>();
        this.m_threadName = "HTTPLANDMARKTHREAD";
        setName(m_threadName);
        m_queue = new CircularQueue(QUEUE_SIZE);
        m_bHttpFinished = false;

        if(m_bLandMarkMakeTest == true) {
            m_strLandMarkPath = AppPaths.basePath + "LANDMARK_DOWN_LIST.txt";
            m_file = new File(m_strLandMarkPath);
            try {
                writer = new FileWriter(m_file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //API 원격 접근 시도 Thread
    public void run()  {
        HttpURLConnection connection = null;
        InputStream is = null;
        String zipfile = "";

        while(true) {

            // 현재 접속중이 아니고 다뽑은 후라면 아래 URL 접속 진행
            // 진행 후 연결 끊기고 해야함.
            if (m_queue.getSize() > 0 && !m_bHttpFinished ) {
                m_bHttpFinished = true; // QUEUE에서 받아서 접속시도 함.
                // Dequeues under the same lock that httpGetLandMark holds while it also dequeues.
                // A name already downloaded is dropped, and the loop retries at once without
                // sleeping.
                synchronized (HttpLandMark.class) {
                zipfile = m_queue.dequeue();
                if(!lmSuccessModel.contains(zipfile)) { // 현재 이 파일이 접근 성공 파일 되었나
                    lmModel.add(zipfile);
                } else { // 이미 다운로드가 완료된 zip 파일이라면 건너뜀
                    m_bHttpFinished = false;
                    continue;
                }
                }

                //====================================================
                // 네트워크 접근 시작
                //====================================================
                try {

                    // The request path is the server URL, a slash, AppPaths.landmarkAssetDir and
                    // the zip name, joined as given.
                    URL url = new URL(ServerConfig.getAumServerUrl() + "/" +  AppPaths.landmarkAssetDir + zipfile);

                    connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("GET");
                    connection.setRequestProperty( "connection", "close" );
                    connection.connect();

                    int responseCode = connection.getResponseCode();
                    // After any other status, an IOException or an empty body, the name stays in
                    // lmModel, so httpGetLandMark will not queue it again.
                    if(responseCode  == HttpURLConnection.HTTP_OK ) {
                        is = connection.getInputStream();

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buff = new byte[4096];
                while(true) {
                    int nRead = is.read(buff);

                    if (nRead < 0) break;

                    byteArrayOutputStream.write(buff, 0, nRead);
                }

                byte[] sg = byteArrayOutputStream.toByteArray();
                int nSize = sg.length;
                lLandMarkTotalByte = lLandMarkTotalByte+nSize;

                if (nSize > 0) {

                    // Both branches write the same bytes to landmarkDir plus the name, replacing
                    // any existing file; only a new file first has its parent directory created.
                    String filePath = AppPaths.landmarkDir + zipfile;
                    File landmarkFile = new File(filePath);
                    if (landmarkFile.exists() == false) {
                        File file = landmarkFile.getAbsoluteFile();
                        StorageUtils.makeDirectory(file.getParent());

                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            fos.write(sg);
                            fos.flush();
                            fos.close();
                        }
                    } else {

                        try (FileOutputStream fos = new FileOutputStream(landmarkFile)) {
                            fos.write(sg);
                            fos.flush();
                            fos.close();
                        }
                    }

                    // The name is marked successful even if extraction threw, because
                    // LandmarkUnzip swallows that error.
                    LandmarkUnzip(zipfile);
                    synchronized (HttpLandMark.class) {
                        lmModel.remove(zipfile);
                        lmSuccessModel.add(zipfile);
                    }
                } else {
                    Log.e("AtlanSmart", "읽어낸 데이터 크기가 0 보다 작다. ");
                }

                if(m_bLandMarkMakeTest == true) {
                    writer.append("ZIP 파일 받고 UnZip 끝났음 : " + zipfile + "\r\n");
                    writer.flush();
                }
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Log.e("AtlanSmart", Log.getStackTraceString(e));

                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("AtlanSmart", Log.getStackTraceString(e));

                } finally {
                    try {
                        if(is != null){
                            is.close();
                            is = null;
                        }
                        if(connection != null) {
                            connection.disconnect();
                            connection = null;
                        }
                    } catch (IOException e) {
                            e.printStackTrace();
                            Log.e("AtlanSmart", "소켓 close 오류" + Log.getStackTraceString(e));
                    }
                }

                    // 현재 접근이 끝나가고 있는단계임을 표시하고 여기에 접근한 이후 False 됨
                    m_bHttpFinished = false;
            }

            // The one-second sleep spaces the polls. When the queue is empty, clear resets its
            // read and write counters to 0 under the lock, so slot indexing restarts at the first
            // slot.
            try {
                    Thread.sleep(1000);
                // 큐에 쌓인게 없으면 큐 초기화
                synchronized (HttpLandMark.class) {
                    if(m_queue.getSize() == 0) {
                        m_queue.clear();
                    }
                }

            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop has no exit, so the thread keeps running.
                e.printStackTrace();
                Log.e("AtlanSmart", "delay 에러" + Log.getStackTraceString(e));
            }
        }
    }

    //=============================================================
    // ZIP 파일 UnZip 하기
    //=============================================================
    private static boolean LandmarkUnzip(String filename) {

        try {
            // Extraction errors are printed and ignored. The zip is then deleted whether or not
            // extraction succeeded, and true is returned in every case.
            ZipExtractor zipExtractor = new ZipExtractor(filename, AppPaths.landmarkDir);
            zipExtractor.extractZip(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //==================================
        // ZIP 파일 삭제하기
        //==================================
        File zipfile = new File(AppPaths.landmarkDir + filename);
        zipfile.delete();

        return true;
    }

    //================================================
    //landmark model 리턴받기
    //================================================
    public static HashSet<String> getLmModel() {
        // Returns the set itself, which run changes while holding the HttpLandMark.class lock.
        return lmModel;
    }

    public static HashSet<String> getLmSuccessModel() {
        return lmSuccessModel;
    }

    // 받지 않은 landmark zip 파일을 큐에 넣는다. 큐에 2개 넘게 쌓여 있으면 가장 오래된 것을 버림
    public static synchronized void httpGetLandMark(String strZipFile){
        // Names in progress or already downloaded are ignored. At 3 pending names the oldest is
        // dequeued first, so the queue holds at most 3: at sizes 0 to 2 the name is simply added,
        // and at 3 one is dropped and one added. The drop also happens when the name is already
        // pending; enqueue then skips the duplicate, leaving 2.
        if (!lmModel.contains(strZipFile) && !lmSuccessModel.contains(strZipFile)) {
            if (m_queue.getSize() > 2) {
                m_queue.dequeue();
            }
            m_queue.enqueue(strZipFile);
        }
    }
}
