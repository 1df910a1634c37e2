package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.metrics.Trace

/** Returns the default [FirebasePerformance] instance. */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()

/**
 * Measures the duration of the specified [block] in this trace and returns its result.
 *
 * The trace is started before executing the [block]. After completion, the trace is
 * closed by calling the [Trace.stop] method.
 */
@Deprecated(
        message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
/**
 * Being inline, a return inside block leaves the enclosing function, and finally still stops the
 * trace.
 */
inline fun <T> Trace.trace(block: Trace.() -> T): T {
    // start() sits outside the try, so if it throws, stop() is never called.
    start()
    try {
        return block()
    } finally {
        stop()
    }
}

/**
 * Measures the duration of the specified [block] and returns its result in a new
 * trace instance with the specified [name].
 *
 * The new trace is automatically opened before executing the [block]. After completion, the
 * trace is also automatically closed by calling the [Trace.stop] method.
 */
@Deprecated(
        message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun <T> traceNamed(name: String, block: Trace.() -> T): T {
    // The trace is created and started here, and it is not reachable by the caller after this
    // returns.
    val trace = Trace.create(name)
    trace.start()
    try {
        return trace.block()
    } finally {
        trace.stop()
    }
}

/**
 * Runs the [block] on this metric, calling its start() before and its stop() after the [block],
 * the latter also when the [block] throws.
 */
@Deprecated(
        message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun HttpMetric.withHttpMetric(block: HttpMetric.() -> Unit) {
    // Called before try, so a throw from start() skips stop().
    start()
    try {
        block()
    } finally {
        stop()
    }
}
