// Stand-in for the Broadlink SDK (not served): the smart plug is simulated in memory, one per device id. It keeps
// its name, its parameter values (standard "get"/"set" control; a parameter never set reads 0) and its firmware
// version (the system property "stubs.broadlink.firmware", else 10016), and reports its clock in the JVM's zone.
// Set-up: a plug in set-up mode joins the network given by deviceConfig; probe then finds it there, and pair
// succeeds only for a plug that is on a network.
package cn.com.broadlink.sdk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLDeviceConfigResult;
import cn.com.broadlink.sdk.result.controller.BLDeviceTimeResult;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.sdk.result.controller.BLUpdateDeviceResult;

public final class BLLet {
    /** Status the SDK reports for a call without a device id. */
    private static final int ERR_DEVICE_NOT_EXIST = -2005;

    private BLLet() {
    }

    private static final class SimulatedPlug {
        String name;
        boolean lock;
        /** The Wi-Fi network the plug has joined; null while it is in set-up mode. */
        String ssid;
        final Map<String, ArrayList<BLStdData.Value>> values = new HashMap<>();
    }

    public static final class Controller {
        private static final Map<String, SimulatedPlug> PLUGS = new HashMap<>();
        /** Device id of the plug that is in set-up mode until deviceConfig gives it a network. */
        private static final String SETUP_PLUG_DID = "0000000000000000000000000000001a";

        private Controller() {
        }

        private static synchronized SimulatedPlug plug(String did) {
            return PLUGS.computeIfAbsent(did, k -> new SimulatedPlug());
        }

        private static <T extends BLBaseResult> T noDevice(T result) {
            result.setStatus(ERR_DEVICE_NOT_EXIST);
            result.setMsg("device not exist");
            return result;
        }

        public static BLDeviceTimeResult queryDeviceTime(String did) {
            BLDeviceTimeResult result = new BLDeviceTimeResult();
            if (did == null) {
                return noDevice(result);
            }
            Date now = new Date();
            result.setTime(new SimpleDateFormat("Z", Locale.US).format(now) + "-" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now));
            return result;
        }

        public static BLFirmwareVersionResult queryFirmwareVersion(String did) {
            BLFirmwareVersionResult result = new BLFirmwareVersionResult();
            if (did == null) {
                return noDevice(result);
            }
            result.setVersion(System.getProperty("stubs.broadlink.firmware", "10016"));
            return result;
        }

        /** The simulated plug fetches nothing: it accepts the request and keeps its firmware. */
        public static BLBaseResult updateFirmware(String did, String url) {
            BLBaseResult result = new BLBaseResult();
            return did == null ? noDevice(result) : result;
        }

        public static BLUpdateDeviceResult updateDeviceInfo(String did, String name, boolean lock) {
            BLUpdateDeviceResult result = new BLUpdateDeviceResult();
            if (did == null) {
                return noDevice(result);
            }
            SimulatedPlug plug = plug(did);
            synchronized (plug) {
                plug.name = name;
                plug.lock = lock;
            }
            return result;
        }

        /**
         * Sends Wi-Fi settings to the plug in set-up mode; the simulated plug takes any network with a name and
         * joins it under its factory name.
         */
        public static BLDeviceConfigResult deviceConfig(String ssid, String password, int timeout) {
            BLDeviceConfigResult result = new BLDeviceConfigResult();
            if (ssid == null || ssid.isEmpty()) {
                result.setStatus(-1);
                result.setMsg("ssid is empty");
                return result;
            }
            SimulatedPlug plug = plug(SETUP_PLUG_DID);
            synchronized (plug) {
                plug.ssid = ssid;
                if (plug.name == null) {
                    plug.name = "智能插座";
                }
            }
            return result;
        }

        /** The plugs that are on a network. */
        public static synchronized List<BLDNADevice> probe(int timeout) {
            List<BLDNADevice> found = new ArrayList<>();
            for (Map.Entry<String, SimulatedPlug> entry : PLUGS.entrySet()) {
                if (entry.getValue().ssid != null) {
                    BLDNADevice device = new BLDNADevice();
                    device.setDid(entry.getKey());
                    device.setMac(entry.getKey().substring(entry.getKey().length() - 12));
                    device.setName(entry.getValue().name);
                    device.setLock(entry.getValue().lock);
                    found.add(device);
                }
            }
            return found;
        }

        public static synchronized BLBaseResult pair(BLDNADevice device) {
            BLBaseResult result = new BLBaseResult();
            SimulatedPlug plug = device == null ? null : PLUGS.get(device.getDid());
            return plug == null || plug.ssid == null ? noDevice(result) : result;
        }

        /** "set" stores the given values of each parameter; "get" reads them back. */
        public static BLStdControlResult dnaControl(String did, String sDid, BLStdControlParam param) {
            BLStdControlResult result = new BLStdControlResult();
            if (did == null) {
                return noDevice(result);
            }
            SimulatedPlug plug = plug(did);
            BLStdData data = new BLStdData();
            synchronized (plug) {
                for (int i = 0; i < param.getParams().size(); i++) {
                    String name = param.getParams().get(i);
                    if ("set".equals(param.getAct()) && i < param.getVals().size()) {
                        plug.values.put(name, new ArrayList<>(param.getVals().get(i)));
                    }
                    ArrayList<BLStdData.Value> stored = plug.values.get(name);
                    if (stored == null) {
                        stored = new ArrayList<>();
                        stored.add(new BLStdData.Value(0));
                    }
                    data.getParams().add(name);
                    data.getVals().add(new ArrayList<>(stored));
                }
            }
            result.setData(data);
            return result;
        }
    }
}
