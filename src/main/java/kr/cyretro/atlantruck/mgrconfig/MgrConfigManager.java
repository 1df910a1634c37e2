/*
 * Provides one lazily created shared instance through double-checked locking. Its GetAutoShowdown
 * method asks native code for the auto shutdown setting and caches the answer in m_bAutoShutdown.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.cyretro.atlantruck.jni.Natives;

@SuppressWarnings("ALL")
public class MgrConfigManager {
    private static MgrConfigManager singleton = null;
    private boolean m_bAutoShutdown;

    private static final int GetAutoShowdown = 0;



    public static MgrConfigManager getInstance() {
        if (MgrConfigManager.singleton == null) {
            synchronized (MgrConfigManager.class) {
                if (MgrConfigManager.singleton == null) {
                    MgrConfigManager.singleton = new MgrConfigManager();
                }
            }
        }
        return MgrConfigManager.singleton;
    }

    public MgrConfigManager(){

        m_bAutoShutdown = false;
    }


    public boolean GetAutoShowdown() {
        ByteBuffer m_pBuf = ByteBuffer.allocate(4);
        m_pBuf.order(ByteOrder.LITTLE_ENDIAN);
        m_pBuf.clear();

        // The native call receives request code 0 and the buffer's 4-byte backing array to write
        // into. The value is read back as a little-endian int.
        Natives.JNIMgrConfigManager(null,GetAutoShowdown,  m_pBuf.array());

        m_pBuf.position(0);

        int nValue = m_pBuf.getInt();


        // Only exactly 1 counts as enabled; 0, 2 or -1 all give false.
        m_bAutoShutdown = nValue == 1;

        return m_bAutoShutdown;
    }
}
