// Stand-in for the Broadlink SDK (not served): the outcome of sending Wi-Fi settings to a device.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLDeviceConfigResult extends BLBaseResult {
}
