package com.elratia.perakende.mobilislem.broadlink;

import com.elratia.perakende.mobilislem.broadlink.model.BroadlinkResponse;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The smart plug's commands, sent through the Broadlink SDK's standard control: each reads ("get")
 * or writes ("set") one parameter of the plug.
 */
public final class BroadlinkCommands {

    private BroadlinkCommands() {
    }

    public enum PowerCommand {
        GET_POWER_STATUS("get", "pwr", null),
        TURN_ON("set", "pwr", 1),
        TURN_OFF("set", "pwr", 0),
        GET_LIGHT_STATUS("get", "ntlight", null),
        TURN_LIGHT_ON("set", "ntlight", 1),
        TURN_LIGHT_OFF("set", "ntlight", 0),
        /** The countdowns, one text each (BroadlinkDeviceManager.formatTimer). */
        GET_TIMER("get", "cntdwn", null),
        TIMER("set", "cntdwn", null),
        /** The power's weekly time ranges, one text each (BroadlinkDeviceManager.formatPeriodTimer). */
        GET_PERIOD_TIMER("get", "pertimer", null),
        PERIOD_TIMER("set", "pertimer", null),
        /** The night light's weekly time ranges. */
        GET_LIGHT_PERIOD_TIMER("get", "ntlighttimer", null),
        LIGHT_PERIOD_TIMER("set", "ntlighttimer", null);

        private final String act;
        private final String param;
        private final Integer value;

        PowerCommand(String act, String param, Integer value) {
            this.act = act;
            this.param = param;
            this.value = value;
        }

        /**
         * Sends the command to the device; a "set" without a value of its own writes the given
         * value (none for null). The answer comes on the main thread.
         */
        public Observable<BroadlinkResponse> execute(String did, String payload) {
            return execute(did, payload == null ? Collections.<String>emptyList() : Collections.singletonList(payload));
        }

        /** As above, for a parameter that holds a list (the timers); the list replaces the stored one. */
        public Observable<BroadlinkResponse> execute(final String did, final List<String> payload) {
            return Observable.fromCallable(() -> {
                BLStdControlParam param = new BLStdControlParam();
                param.setAct(act);
                param.getParams().add(this.param);
                if ("set".equals(act)) {
                    ArrayList<BLStdData.Value> values = new ArrayList<>();
                    if (value != null) {
                        values.add(new BLStdData.Value(value));
                    } else {
                        for (String item : payload) {
                            values.add(new BLStdData.Value(item));
                        }
                    }
                    param.getVals().add(values);
                }
                return new BroadlinkResponse(this, BLLet.Controller.dnaControl(did, null, param));
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
