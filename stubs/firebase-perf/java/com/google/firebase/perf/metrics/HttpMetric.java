// Stand-in for firebase-perf (not served by any registry): an HTTP request's metric; nothing is measured or sent.
package com.google.firebase.perf.metrics;

public class HttpMetric {
    public void start() {
    }

    public void stop() {
    }
}
