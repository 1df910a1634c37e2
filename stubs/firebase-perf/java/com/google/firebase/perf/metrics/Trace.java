// Stand-in for firebase-perf (not served by any registry): a named trace; nothing is measured or sent.
package com.google.firebase.perf.metrics;

public class Trace {
    private Trace() {
    }

    public static Trace create(String name) {
        return new Trace();
    }

    public void start() {
    }

    public void stop() {
    }
}
