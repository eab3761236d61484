// Stand-in for Huawei HMS Push Kit (not served): a push message; its data is one JSON object as text.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String from;
    private final String data;

    public RemoteMessage(String from, String data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public String getData() {
        return data;
    }
}
