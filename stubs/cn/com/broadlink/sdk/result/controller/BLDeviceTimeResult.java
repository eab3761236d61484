// Stand-in for the Broadlink SDK (not served): a device's clock, as "<zone>-<yyyyMMddHHmmss>", e.g. "+0300-20240101120000".
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLDeviceTimeResult extends BLBaseResult {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
