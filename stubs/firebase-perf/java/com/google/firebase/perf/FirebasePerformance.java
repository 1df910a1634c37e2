// Stand-in for firebase-perf (not served by any registry): performance monitoring is not rebuilt.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return instance;
    }
}
