package com.elratia.perakende.mobilislem.mqtt.model;

public class QoSConstant {
    /**
     * These numbers are the MQTT QoS codes, so they must keep these values.
     */
    public static final int AT_MOST_ONCE = 0;
    public static final int AT_LEAST_ONCE = 1;
    public static final int EXACTLY_ONCE = 2;

    // Marks an int as one of the MQTT QoS levels above.
    public @interface QoS {
    }
}
