package kr.cyretro.atlantruck.manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import kr.cyretro.atlantruck.basecontrol.FileDownloader;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/**
 * Keeps the safety-camera and rest-area map files at or above the versions required by MgrConfig,
 * re-downloading any that is missing, unreadable or older.
 */
public class SafeRestMapUpdater {
    private final FileDownloader downloader; // 파일 다운로드를 담당하는 FileDownloader 클래스 인스턴스

    public SafeRestMapUpdater() {
        this.downloader = new FileDownloader();
    }

    public void updateSafeRestMaps() {
        char[] szBuffer = new char[8]; // 버전 정보를 읽을 버퍼
        BufferedReader reader;  // 파일 읽기를 위한 BufferedReader 객체
        // Path, nResver and the download names are matched by index: 0 is the camera file, 1 the
        // rest-area file.
        String[] Path = {"SAFE/GPASSCAM", "REST/RESTAREA"}; // 업데이트할 두 가지 파일 리스트
        int version = 0;        // 파일에서 읽어올 버전 정보를 저장할 변수
        int nResver[] = {MgrConfig.getInstance().m_nSafeCamVersion, MgrConfig.getInstance().m_nRestAreaVersion};
        // 각각의 파일에 대해 버전 정보를 확인
        for (int i = 0; i < 2; i++) {
            // 파일 버전 확인
            boolean bNeedUpdate = true;
            // A missing file keeps bNeedUpdate true, so it is always downloaded.
            File file = new File(app.config.AppPaths.extMapDir + Path[i] + ".BIN"); // 파일 객체 생성

            if (file.exists()) {
                reader = null;
                try {
                    // 버전 파일이 존재하는 경우, 버전 확인
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(app.config.AppPaths.extMapDir + Path[i] + ".BIN")), "UTF8"));
                    try {
                        // The first 8 characters of the file are taken as its decimal version
                        // number.
                        reader.read(szBuffer); // 버전 정보를 읽음
                        version = Integer.parseInt(new String(szBuffer)); // 버전 정보를 파싱
                        bNeedUpdate = false;
                    } catch (Exception e) {
                        // A header that will not parse leaves bNeedUpdate true, so the file is
                        // deleted here and fetched again.
                        file.delete();
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close(); // 파일 닫기
                            } catch (Exception e) {
                                file.delete();
                                e.printStackTrace();
                                bNeedUpdate = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    file.delete();
                }
                if (version < nResver[i]) {
                    bNeedUpdate = true;
                }
            }
            if (bNeedUpdate) {
                // 기존 파일을 삭제하고 다운로드
                if ( ServerConfig.getMapPath().indexOf("/MAP") > -1 ) {
                    if ( file.exists() ) {
                        file.delete();
                    }
                    // 파일 다운로드
                    downloader.downloadInBackground(app.config.AppPaths.extMapDir, "/Atlan3Dv2/EXTMAP/", Path[i]+nResver[i]+".BIN",6,false,true);
                    // The rest-area update also fetches its RESTAREAEXT companion at the same
                    // version.
                    if(i == 1){
                        downloader.downloadInBackground(app.config.AppPaths.extMapDir, "/Atlan3Dv2/EXTMAP/", "REST/RESTAREAEXT"+nResver[i]+".BIN",6,false,true);
                    }
                }
            }
        }
    }
}
