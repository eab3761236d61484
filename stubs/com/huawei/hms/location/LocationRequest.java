// Stand-in for Huawei HMS Location Kit (not served).
package com.huawei.hms.location;

/**
 * Setters only store the interval and priority; nothing reads them.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000;
    private int priority = 102;

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
