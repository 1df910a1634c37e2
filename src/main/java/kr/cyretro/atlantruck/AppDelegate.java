package kr.cyretro.atlantruck;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.UUID;

import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.SharedState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import network.ApiClientFactory;

public class AppDelegate {
    private static final String TAG = "MappersAppDelegate";
    private static AppDelegate instance = null;
    private AesCipher cipher = MgrConfig.getInstance().m_cipher;

    private SQLiteDatabase database = null;
    private String deviceToken = "";
    public boolean busy = false;
    public boolean enabled = true;

    public static String readStream(InputStream is)
    {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));

        try
        {
            String line = null;
            while ((line = br.readLine()) != null)
            {
                sb.append(line);
                // Every line, including the last one, ends with a newline. On a read error, the
                // text read so far is returned.
                sb.append("\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            try
            {
                br.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static AppDelegate getInstance() {
        if (instance == null) {
            synchronized (AppDelegate.class) {
                if (instance == null) {
                    instance = new AppDelegate();
                }
            }
        }
        return instance;
    }

    private void reportUserInfo() {
        int uid = AtlanSmart.sharedPrefs.getInt("prefMid", 0);
        // The user code type follows from two facts. A stored mid of 0 gives 1 when signed out and
        // 2 when signed in. A non-zero mid gives 3 and 4.
        int usercodeType = 1;
        if(uid == 0) {
            if (!AtlanSmart.sharedPrefs.getBoolean("signInState", false)) {
                usercodeType = 1;
            } else {
                usercodeType = 2;
            }
        }
        else {
            if (!AtlanSmart.sharedPrefs.getBoolean("signInState", false)) {
                usercodeType = 3;
            } else {
                usercodeType = 4;
            }
        }

        String userIdx = "0";
        if(AtlanSmart.sharedPrefs.getBoolean("signInState", false))
            userIdx = SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique();
        int usertype = 0;
        int subsidiary = 0;
        int internalmaplv = 1900;
        int buildmode = 10;

        TelephonyManager tm = (TelephonyManager) AtlanSmart.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        String serialNumber = "";
        try {
            // Appending "" turns a null result into the text "null", so the hashes below never see
            // null.
            deviceId = tm.getDeviceId() + "";
            serialNumber = tm.getSimSerialNumber() + "";
        }
        catch (SecurityException se)
        {
            // If either lookup throws, the device ID falls back to the empty string. The serial
            // keeps whatever value it had before the throw.
            deviceId = "";
        }
        catch (NullPointerException npe)
        {
            deviceId = "";
        }

        String androidId = Settings.Secure.getString(AtlanSmart.appContext.getContentResolver(), Settings.Secure.ANDROID_ID) + "";
        // The device identifiers are hashed into one UUID string. The android ID hash fills the
        // high 64 bits, and the device ID and SIM serial hashes are merged into the low 64.
        String ss = new UUID(androidId.hashCode(), ((long)deviceId.hashCode() << 32) | serialNumber.hashCode()).toString();

        try {
            ApiClientFactory.create(ServerConfig.getFitlogDebugUrl()).requestRegister1(
                    usercodeType + "",
                    usertype + "",
                    uid + "",
                    userIdx,
                    subsidiary + "",
                    internalmaplv + "",
                    buildmode + "",
                    ss,
                    "M-T20"
            ).enqueue(new MidCallback(this));
        } catch (Exception ex) {
            Random random = new Random();
            // If the registration call cannot even be sent, a local code is made up instead.
            // 2100000000 + nextInt(47483647) gives 2100000000 to 2147483646, which always fits in
            // an int.
            MgrConfig.getInstance().m_nUserCode = 2100000000 + random.nextInt(47483647);
            AtlanSmart.sharedPrefs.edit().putInt("prefMid", MgrConfig.getInstance().m_nUserCode).commit();
            if (FbsManager.Companion.getInstance().getMemberInfo() != null) {
                FbsManager.Companion.getInstance().getMemberInfo().setNavi_user_id(MgrConfig.getInstance().m_nUserCode);
            }
        }
    }

    private void clearDirectory(String path) {
        File file = new File(path);
        String[] list = file.list();

        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                // The child path is made by plain concatenation, so path must end with a
                // separator. Only direct children are removed, and a delete that fails is ignored.
                File childFile = new File(path + list[i]);
                if (childFile.exists())
                    childFile.delete();
            }
        }
    }

    private void checkSavedUserCode(int nSavedUserCode) {
        if("".equals(SharedState.getInstance().count))
            return;

        // The count must be empty or a decimal int; any other text makes parseInt throw. Region
        // codes are fetched again only when the saved code differs.
        int previousUserCode = Integer.parseInt(SharedState.getInstance().count);
        if (nSavedUserCode != previousUserCode) {
            fetchRegionCodes();
        }
    }

    // Lets the registration callback reach the private follow-up step
    static void callAfterUserCodeRequest(AppDelegate delegate) {
        delegate.afterUserCodeRequest();
    }

}
