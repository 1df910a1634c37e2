package kr.cyretro.atlantruck.mgrconfig;

import java.nio.charset.Charset;

@SuppressWarnings("unused")
public class MgrConfigGlobal {
    private static MgrConfigGlobal singleton = null;
    public int m_iScreenWidth = 0; // 스크린의 실제 너비를 저장하는 변수
    public int m_iScreenHeight = 0; // 스크린의 실제 높이를 저장하는 변수
    public int m_nDensityDpi;
    public int m_nDensity;
    public float m_fYdpi; // 실제 픽셀 밀도의 y축 값을 저장하는 변수 (float)
    /**
     * GUIDEPOINTDATA.SetData reads this charset.
     */
    public Charset charset = Charset.forName("utf-8"); // 문자열 이용시 인코딩 방식
    public int m_iTextureCompress = 0; // 텍스처 압축 유형
    private MgrConfigGlobal() {}
    public static MgrConfigGlobal getInstance() {
        if (singleton == null) {
            synchronized (MgrConfigGlobal.class) {
                // Checked again inside the lock so that two racing callers create only one
                // instance.
                if (singleton == null) {
                    singleton = new MgrConfigGlobal();
                }
            }
        }
        return singleton;
    }
}
