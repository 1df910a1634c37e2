// Stand-in for firebase-config (not served by any registry): Remote Config without its server.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Remote Config served on the device: the defaults the app sets from its XML resource
 * (defaultsMap / entry / key, value) and, over them, the values that a fetch takes from the settings
 * file a run may name with the system property {@value #SETTINGS_FILE_PROPERTY} (a properties file
 * of key=value lines), in place of the server's answer. A missing key reads as "", false or 0.
 */
public class FirebaseRemoteConfig {
    public static final String SETTINGS_FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    /** Like Firebase's, it needs the default FirebaseApp (IllegalStateException without it). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) key = parser.nextText();
                else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) value = parser.nextText();
                else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
                    if (key != null) values.put(key, value == null ? "" : value);
                    key = value = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads the settings file (unless the last fetch is more recent than the settings' minimum
     * interval) and makes its values the active ones. The result tells whether they changed.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis >= 0 && now - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000) {
            return Tasks.forResult(false);
        }
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty(SETTINGS_FILE_PROPERTY);
        if (path != null) {
            Properties file = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                file.load(reader);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
            for (String key : file.stringPropertyNames()) values.put(key, file.getProperty(key));
        }
        lastFetchMillis = now;
        boolean changed = !values.equals(activated);
        activated = values;
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
