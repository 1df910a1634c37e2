/*
 * Application subclass that, on startup, turns on crash reporting, gets the analytics client,
 * initializes the Kakao SDK with the key from R.string.kakao_app_key, and then publishes itself in
 * sharedInstance. logEvent and updateUserId forward to the analytics client, so they must run
 * after onCreate.
 */
package kr.cyretro.atlantruck;

import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kakao.sdk.common.KakaoSdk;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class AtlanSmartApp extends MultiDexApplication {
    private static final String analyticsTrackingId = "UA-00000000-0";
    /**
     * Null until the last step of onCreate, so code that reads it earlier gets null.
     */
    public static Context sharedInstance;
    private FirebaseAnalytics firebaseAnalytics;

    public synchronized void logEvent(String eventName, Bundle params) {
        this.firebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * A null or empty ID clears loginTruckIdSetFlag and any other ID sets it; the ID goes to
     * analytics in both cases.
     */
    public synchronized void updateUserId(String userId) {
        this.firebaseAnalytics.setUserId(userId);
        if (userId != null && !userId.isEmpty()) {
            MgrConfig.getInstance().loginTruckIdSetFlag = true;
        } else {
            MgrConfig.getInstance().loginTruckIdSetFlag = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        KakaoSdk.init(getApplicationContext(), getString(R.string.kakao_app_key));
        sharedInstance = this;
    }
}
