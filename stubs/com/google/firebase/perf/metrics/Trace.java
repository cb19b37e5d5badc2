// Stand-in for Firebase Performance's Trace: start/stop times and named counters, kept in memory.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startTime = -1L;
    private long endTime = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startTime < 0) startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startTime >= 0 && endTime < 0) endTime = SystemClock.elapsedRealtime();
    }

    /**
     * Unlike Firebase, which ignores badly formed metric names and updates made after stop(), this
     * stub keeps every value it is given.
     */
    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public void incrementMetric(String metricName, long incrementBy) {
        metrics.put(metricName, getLongMetric(metricName) + incrementBy);
    }

    public long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value == null ? 0L : value;
    }
}
