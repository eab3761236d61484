// Stand-in for the Broadlink SDK (not served): the outcome of changing a device's name or lock.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLUpdateDeviceResult extends BLBaseResult {
}
