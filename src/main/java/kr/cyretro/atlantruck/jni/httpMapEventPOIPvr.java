/*
 * Runs a background thread that downloads named files from the server, saves each under the event
 * directory and passes it to ZipExtractor. Callers queue names through the static synchronized
 * httpGetMapEventPOIPvr, which rejects names containing a ".." path segment and names already in
 * progress or already done. run loops forever: each pass it takes one name, sends a GET, writes
 * the body to disk, extracts it, then moves the name from lmModel to lmSuccessModel. The queue and
 * both sets are static and are only created in the constructor, so an instance must be built
 * before httpGetMapEventPOIPvr is called.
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

import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.utils.ZipExtractor;

public class httpMapEventPOIPvr  extends Thread {

    /**
     * Passed to setName in the constructor.
     */
    private String m_threadName = "HTTPMAPEVENTPOIPVRTHREAD";
    /**
     * True while run is working on a name; run only takes a new name when it is false.
     */
    private boolean  m_bHttpFinished;
    /**
     * Running total of body bytes read from every 200 response, including empty ones.
     */
    long lMapEventPOIPvrTotalByte = 0;
    static long m_time;
    static File m_file;
    static FileWriter writer;
    private static CircularQueue m_queue;

    static final int QUEUE_SIZE = 100;
    /**
     * Names taken by run but not yet finished; a name whose download fails stays here, so later
     * requests for it are ignored.
     */
    private static HashSet<String> lmModel;
    /**
     * Names that were saved and passed to extraction; requests for these are ignored.
     */
    private static HashSet<String> lmSuccessModel;
    /**
     * Recreates the static queue and sets, discarding names left by any earlier instance.
     */
    public httpMapEventPOIPvr( )
    {
        lmModel = new HashSet<String>();
        lmSuccessModel = new HashSet<String>();
        setName(m_threadName);
        m_queue = new CircularQueue(QUEUE_SIZE);
        m_bHttpFinished  = false;
    }

    /**
     * Splits on both / and \; for example "a/../b" gives a, .., b and returns false, while
     * "maps/x.zip" returns true.
     */
    private static boolean isRelativeName(String strName) {
        if (strName == null) {
            return false;
        }
        for (String part : strName.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * An extraction exception is printed and ignored, then eventDir + strName is deleted; the
     * result is true in every case.
     */
    private static boolean MapEventPOIPvrUnzip(String strName) {
        // 압축 풀기위한 데이터 (압축파일, 푼 파일 저장할 디렉터리)

        try {
            ZipExtractor extractor = new ZipExtractor(strName, app.config.AppPaths.eventDir);
            extractor.extractZip(true);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        File file = new File(app.config.AppPaths.eventDir + strName);
        file.delete();

        return true;
    }

    /**
     * Holds the class lock, the same lock run takes around its queue and set updates.
     */
    public static synchronized void httpGetMapEventPOIPvr(String strName)
    {
        if( !isRelativeName(strName) )
        {
            Log.e("AtlanSmart", "잘못된 파일명 " + strName );
        }
        else if( lmModel.contains(strName) || lmSuccessModel.contains(strName))
        {
            // 이미 요청했거나 받은 파일이면 무시
        }
        else
        {
            Log.e("AtlanSmart", "이미 사용한 파일명이 아니다. 큐에 넣는다. "+ strName );
            // Keeps at most three names queued: with three already waiting, one is dequeued before
            // the new one goes in, so the size stays at 3.
            if ( m_queue.getSize() > 2){
                m_queue.dequeue();
            }
            m_queue.enqueue(strName);
            Log.e("AtlanSmart","after enqueue " + strName + "m_queue.getSize()::" + m_queue.getSize());
        }
    }
    @Override
    public void run() {

        while (true) {
            // The size check runs outside the lock; the dequeue below takes it.
            if ((m_queue.getSize() > 0) && (!m_bHttpFinished)) {


                // Set before dequeuing so this pass owns the next name until the flag is cleared.
                m_bHttpFinished = true;


                String strName;
                synchronized (httpMapEventPOIPvr.class) {
                    strName = m_queue.dequeue();
                }
                // A name can be queued twice before run adds it to lmModel; this drops the later
                // copy once the first has succeeded, skipping the sleep.
                if (lmSuccessModel.contains(strName))
                {
                    m_bHttpFinished = false;
                    continue;
                }


                synchronized (httpMapEventPOIPvr.class) {
                    // Marks the name as in progress so httpGetMapEventPOIPvr ignores new requests
                    // for it.
                    lmModel.add(strName);
                }

                URL url = null;
                HttpURLConnection conn = null;
                InputStream is = null;

                try {

                    // The URL is the server URL, "/", eventAssetDir and the name, joined with no
                    // other separator.
                    url = new URL(ServerConfig.getAumServerUrl()+ "/"+ app.config.AppPaths.eventAssetDir + strName);
                    Log.e("Atlan3D", "Request Connection url :" + url);
                    conn = (HttpURLConnection) url.openConnection();



                    conn.setRequestMethod("GET");

                    //웹 접속 정보 입력, 기본은 Keep-Alive이지만, 명시적으로 close 지정
                    conn.setRequestProperty("connection", "close");


                    //웹 페이지 접속
                    conn.connect();

                    //제대로 접속이 되었다면 Response Code는 200
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        Log.e("AtlanSmart", "Request Method :" + conn.getRequestMethod());
                        Log.e("AtlanSmart", "Response Code : " + conn.getResponseCode());
                        Log.e("AtlanSmart", "Response Msg : " + conn.getResponseMessage());

                        //웹 서버로 부터 받은 데이터 처리
                        is = conn.getInputStream();

                        // The whole body is buffered in memory before anything is written to disk.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream(); //읽은 데이터를 모으기 위한 ByteArrayOutputStream 선언
                        byte[] byteBuffer = new byte[4096];
                        byte[] byteData = null;
                        int nLength = 0;
                        while ((nLength = is.read(byteBuffer)) >= 0) {
                            baos.write(byteBuffer, 0, nLength);
                        }

                        byteData = baos.toByteArray(); //읽은 데이터를 byteData에 저장

                        int sLength = byteData.length;
                        lMapEventPOIPvrTotalByte += sLength;
                        // An empty body writes nothing and leaves the name in lmModel.
                        if( sLength > 0 )
                        {
                            String strLocalPath = app.config.AppPaths.eventDir + strName;

                            Log.e("AtlanSmart", "로컬 경로 파일명:" + strLocalPath );

                            // 파일이 없으면 상위 디렉터리를 만든 뒤 저장
                            File file=new File(strLocalPath);
                            // Both branches overwrite the file with the same bytes; only the
                            // missing-file branch creates the parent directory first.
                            if ( !file.exists() ) {

                                file = file.getAbsoluteFile();
                                StorageUtils.makeDirectory(file.getParent());
                                FileOutputStream fos = new FileOutputStream(file);
                                try {
                                    fos.write(byteData);
                                    fos.flush();
                                } finally {
                                    fos.close();
                                }
                            }
                            else
                            {
                                FileOutputStream fos = new FileOutputStream(file);
                                try {
                                    fos.write(byteData);
                                    fos.flush();
                                } finally {
                                    fos.close();
                                }
                            }

                            // The return value is not checked, so the name is recorded as a
                            // success whatever extraction did.
                            MapEventPOIPvrUnzip(  strName);

                            synchronized (httpMapEventPOIPvr.class) {
                                lmModel.remove(strName);
                                lmSuccessModel.add(strName);
                            }


                        }
                        else
                        {
                            Log.e("AtlanSmart", "읽어낸 데이터 크기가 0 보다 작다. " );
                        }

                    } else {
                        // Any status other than 200 is only logged; the name stays in lmModel.
                        Log.e("AtlanSmart", "서버의 응답은 " + conn.getResponseCode());
                        Log.e("AtlanSmart", "Request Method :" + conn.getRequestMethod());
                        Log.e("AtlanSmart", "Response Code : " + conn.getResponseCode());
                        Log.e("AtlanSmart", "Response Msg : " + conn.getResponseMessage());


                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Log.e("AtlanSmart", Log.getStackTraceString(e));
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("AtlanSmart", Log.getStackTraceString(e));
                } finally {

                    try {
                        // The stream is closed before the connection is disconnected.
                        if (is != null) {
                            is.close();
                            is = null;
                        }

                        if (conn != null) {
                            conn.disconnect();
                            conn = null;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("AtlanSmart", "소켓 close 오류" + Log.getStackTraceString(e));
                    }
                }

                // Cleared after success or a caught exception so the next pass can take another
                // name.
                m_bHttpFinished = false;
            }

            try {
                // Pauses one second between passes.
                Thread.sleep(1000);

                synchronized (httpMapEventPOIPvr.class) {
                    // The queue is cleared only when it is already empty, under the same lock as
                    // enqueue.
                    if( m_queue.getSize() ==0)
                    {
                        m_queue.clear();
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e("AtlanSmart", "delay 에러" + Log.getStackTraceString(e));
            }
        }
    }


}
