// Stand-in for Huawei HMS Location Kit (not served).
package com.huawei.hms.location;

public class SettingsClient {
    SettingsClient() {
    }
}
