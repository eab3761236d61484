/*
 * Wraps the Broadlink SDK's blocking calls in Rx observables that run on the io scheduler and
 * deliver on the main thread. Discovery and configuration both fill one shared map of plugs keyed
 * by device id. A screen checks Wi-Fi, may give a plug in set-up mode the network, then discovers,
 * pairs and renames plugs. Nothing runs until the returned observable is subscribed. The static
 * helpers turn PeriodTimer and countdown objects into the plug's timer texts and back, reading
 * times in the plug's "+HHmm" zone rather than the phone's.
 */
package com.elratia.perakende.mobilislem.broadlink;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.c.a_2;
import android.text.TextUtils;

import com.elratia.perakende.mobilislem.broadlink.exception.WifiNotConnectedException;
import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;
import com.elratia.perakende.mobilislem.broadlink.model.WifiCredentials;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.result.controller.BLDeviceConfigResult;
import cn.com.broadlink.sdk.result.controller.BLUpdateDeviceResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Finds smart plugs on the phone's Wi-Fi network, gives a plug in set-up mode the network, pairs
 * and renames plugs (through the Broadlink SDK), and reads and writes the plug's timer texts.
 * <p>
 * Timer texts, as the plug keeps them: a weekly time range is
 * "enabled|zone-HHmmss@HHmmss|days|0|0" (on time @ off time, days "1" Monday ... "7" Sunday or
 * "null"), e.g. "1|+0300-083000@170000|12345|0|0"; a countdown is "on|zone-yyyyMMddHHmmss", the
 * moment it runs out and whether it then switches the plug on (1) or off (0). Zone is the plug's
 * "+HHmm".
 */
public class BroadlinkDeviceManager {

    /**
     * Used both as the probe's listening time and as the time limit of deviceConfig, in
     * milliseconds; getScanParams reports this same value.
     */
    private static final int PROBE_TIMEOUT = 3000;
    /**
     * Groups: 1 enabled, 2 zone, 3 and 4 on hour and minute, 5 and 6 off hour and minute, 7 days.
     * The seconds and the fields after the days must be present but are not kept.
     * "1|+0300-083000@170000|12345|0|0" gives 8, 30, 17, 0, "12345", enabled.
     */
    private static final Pattern PERIOD_TIMER = Pattern.compile("^([01])\\|([+-]\\d{4})-(\\d{2})(\\d{2})\\d{2}@(\\d{2})(\\d{2})\\d{2}\\|([^|]*)\\|.*$");
    /**
     * Groups: 1 switch on (1) or off (0), 2 zone, 3 the 14-digit end moment; any text after those
     * 14 digits makes the match fail.
     */
    private static final Pattern COUNTDOWN = Pattern.compile("^([01])\\|([+-]\\d{4})-(\\d{14})$");

    private final Context context;
    /** The plugs found so far, by device id. */
    private final ConcurrentHashMap<String, BLDNADevice> devices = new ConcurrentHashMap<>();

    public BroadlinkDeviceManager(Context context) {
        this.context = context;
    }

    /**
     * True only when Wi-Fi is switched on and the connection info names a network; getNetworkId()
     * is -1 while the radio is on but joined to none. The service is looked up on the application
     * context.
     */
    public static boolean isWifiConnected(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && info.getNetworkId() != -1;
    }

    /** 0 while the phone is on a Wi-Fi network, 1 otherwise. */
    public int getWifiStatus() {
        return isWifiConnected(context) ? 0 : 1;
    }

    /**
     * Returns the live map, not a copy: callers see later discoveries and reset() as they happen,
     * and their own changes reach this manager.
     */
    public ConcurrentHashMap<String, BLDNADevice> getDevices() {
        return devices;
    }

    /** How long a search for plugs listens, in milliseconds. */
    public int getScanParams() {
        return PROBE_TIMEOUT;
    }

    /** Forgets the plugs found before. */
    public void reset() {
        // After a reset, the next discoverDevices with onlyNew reports every plug it finds, since
        // none is known any more.
        devices.clear();
    }

    /**
     * Searches the network for plugs and keeps those found. Emits the plugs of this search (only
     * the ones not known before when onlyNew).
     */
    public Observable<ConcurrentHashMap<String, BLDNADevice>> discoverDevices(final int timeout, final boolean onlyNew) {
        // fromCallable defers the probe until subscription, and every subscription probes again;
        // the probe blocks for the whole timeout, which is why it runs on the io scheduler.
        return Observable.fromCallable(() -> {
            ConcurrentHashMap<String, BLDNADevice> found = new ConcurrentHashMap<>();
            for (BLDNADevice device : BLLet.Controller.probe(timeout)) {
                // Checked before the put below, so a device counts as new only if an earlier
                // search stored it. With the put first, every device would look known and onlyNew
                // would always emit an empty map.
                if (!onlyNew || !devices.containsKey(device.getDid())) {
                    found.put(device.getDid(), device);
                }
                // Every device found is stored, new or not, so a later onlyNew search skips it; a
                // device seen again replaces the stored object under the same id.
                devices.put(device.getDid(), device);
            }
            return found;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Pairs the plug with the phone; fails when the plug does not answer. */
    public Observable<BLBaseResult> pairDevice(final BLDNADevice device) {
        // A result whose succeed() is false becomes an IllegalStateException carrying the SDK's
        // message, so subscribers get onError instead of a failed value.
        return Observable.fromCallable(() -> BLLet.Controller.pair(device)).flatMap(result -> result.succeed()
                ? Observable.just(result)
                : Observable.<BLBaseResult>error(new IllegalStateException(result.getMsg())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BLUpdateDeviceResult> updateDeviceName(final String did, final String name) {
        // Unlike pairDevice, a result that did not succeed is still emitted as a normal value;
        // subscribers must read succeed() themselves.
        return Observable.fromCallable(() -> BLLet.Controller.updateDeviceInfo(did, name, false))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gives the plug in set-up mode the Wi-Fi network; the phone must be on Wi-Fi. The plugs then
     * found on the network are kept.
     */
    public Observable<BLDeviceConfigResult> configureDevice(final WifiCredentials credentials) {
        // Checked when configureDevice is called, not on subscription. The error observable is not
        // given the io and main schedulers, so it reaches the subscriber on the thread that
        // subscribes.
        if (!isWifiConnected(context)) {
            return Observable.error(new WifiNotConnectedException());
        }
        return Observable.fromCallable(() -> {
            // Blocks up to PROBE_TIMEOUT while the plug in set-up mode is sent the network name
            // and password.
            BLDeviceConfigResult result = BLLet.Controller.deviceConfig(credentials.getSsid(), credentials.getPassword(), PROBE_TIMEOUT);
            // The network is probed only after a successful set-up, so the plug that just joined
            // enters the map. The emitted value stays the set-up result, not the probe's devices.
            if (result.succeed()) {
                for (BLDNADevice device : BLLet.Controller.probe(PROBE_TIMEOUT)) {
                    devices.put(device.getDid(), device);
                }
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Seconds are always written as 00, and an empty or null days string as "null". PeriodTimer(8,
     * 30, 17, 0, "12345", true, 0) with zone "+0300" gives "1|+0300-083000@170000|12345|0|0",
     * which parsePeriodTimers reads back to the same fields. Locale.US keeps the digits ASCII.
     */
    public static String formatPeriodTimer(PeriodTimer timer, String timeZone) {
        return String.format(Locale.US, "%d|%s-%02d%02d00@%02d%02d00|%s|0|0", timer.enabled ? 1 : 0, zone(timeZone),
                timer.onHour, timer.onMinute, timer.offHour, timer.offMinute, TextUtils.isEmpty(timer.days) ? "null" : timer.days);
    }

    /** The weekly time ranges read from the plug; texts of another form are left out. */
    public static List<PeriodTimer> parsePeriodTimers(BLStdData data, int deviceType) {
        // deviceType is not in the text; every timer parsed here gets the value the caller passes.
        List<PeriodTimer> timers = new ArrayList<>();
        for (BLStdData.Value value : values(data)) {
            Matcher m = PERIOD_TIMER.matcher(String.valueOf(value.getVal()));
            if (m.matches()) {
                // Day text "null" comes back as "", which formatPeriodTimer turns into "null"
                // again; seconds in the text are dropped.
                timers.add(new PeriodTimer(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)),
                        Integer.parseInt(m.group(6)), "null".equals(m.group(7)) ? "" : m.group(7), "1".equals(m.group(1)), deviceType));
            }
        }
        return timers;
    }

    /** A countdown that runs out timer.getSeconds() seconds from now. */
    public static String formatTimer(a_2 timer, String timeZone) {
        String zone = zone(timeZone);
        // The end moment is now plus getSeconds(), multiplied as a long so large second counts do
        // not overflow int, and written in the plug's zone. With 3600 seconds, switch on and zone
        // "+0300", the text is "1|+0300-" followed by the moment one hour from now as read in
        // UTC+3.
        return (timer.isSwitchOn() ? 1 : 0) + "|" + zone + "-" + timeFormat(zone).format(new Date(System.currentTimeMillis() + timer.getSeconds() * 1000L));
    }

    /** The countdowns read from the plug, with their seconds left; null for one that has run out. */
    public static List<a_2> parseCountdowns(BLStdData data) {
        // One entry per text that matches COUNTDOWN, in the plug's order; texts of any other form
        // are skipped and leave no entry.
        List<a_2> timers = new ArrayList<>();
        for (BLStdData.Value value : values(data)) {
            Matcher m = COUNTDOWN.matcher(String.valueOf(value.getVal()));
            if (!m.matches()) {
                continue;
            }
            try {
                // Seconds left are truncated by integer division, so an end 90.6 seconds away
                // gives 90. The end is parsed in the text's own zone, so the phone's zone does not
                // shift it.
                long left = (timeFormat(m.group(2)).parse(m.group(3)).getTime() - System.currentTimeMillis()) / 1000;
                // An end at or before now yields null instead of dropping the entry, so the caller
                // still sees that a countdown was there.
                timers.add(left > 0 ? new a_2((int) left, "1".equals(m.group(1))) : null);
            } catch (ParseException e) {
                // If the matched timestamp cannot be parsed, the entry is null as well.
                timers.add(null);
            }
        }
        return timers;
    }

    /**
     * Only the first value list of the data is read. Null data or no lists give an empty,
     * unmodifiable list, so the parse loops simply do nothing.
     */
    private static List<BLStdData.Value> values(BLStdData data) {
        if (data == null || data.getVals().isEmpty()) {
            return Collections.emptyList();
        }
        return data.getVals().get(0);
    }

    /** The plug's zone as "+HHmm"; without one, the phone's. */
    private static String zone(String timeZone) {
        // Accepts only a sign plus exactly four digits, such as "+0300"; null, "" or "+3:00" fall
        // through to the phone's zone.
        if (timeZone != null && timeZone.matches("[+-]\\d{4}")) {
            return timeZone;
        }
        // Pattern "Z" writes the phone's current offset as "+HHmm", e.g. "+0300". It is taken at
        // this moment, so a summer-time change is followed.
        return new SimpleDateFormat("Z", Locale.US).format(new Date());
    }

    private static SimpleDateFormat timeFormat(String zone) {
        // A new formatter per call, so no SimpleDateFormat instance is shared between the io and
        // main threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // "+0300" becomes the custom zone id "GMT+03:00": characters 0 to 2 are sign and hours,
        // the rest are minutes. The input must already be in the "+HHmm" form that zone() and
        // COUNTDOWN guarantee.
        format.setTimeZone(TimeZone.getTimeZone("GMT" + zone.substring(0, 3) + ":" + zone.substring(3)));
        return format;
    }
}
