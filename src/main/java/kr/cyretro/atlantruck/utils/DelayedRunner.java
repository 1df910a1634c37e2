/*
 * Runs a callback once after a delay through an Android Handler.
 */
package kr.cyretro.atlantruck.utils;

import android.os.Handler;

public class DelayedRunner {
    public interface DelayCallback{
        void onDelayElapsed();
    }

    public static void runAfterDelay(int delayInMixSec, final DelayCallback delayCallback){
        // The no-argument Handler binds to the calling thread's Looper, so that thread must have
        // one, and the callback runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayCallback.onDelayElapsed();
            }
        }, delayInMixSec);
    }
}
