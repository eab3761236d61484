/*
 * Pairs a PowerCommand with the SDK control result it produced and reduces that result to one
 * value: a Boolean for the two status commands, the raw first value for every other command.
 */
package com.elratia.perakende.mobilislem.broadlink.model;

import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;

import java.util.List;

/**
 * The plug's answer to one command: which command it was, the SDK's result with the values read,
 * and for the status commands whether the power or the light is on.
 */
public class BroadlinkResponse {
    private final BroadlinkCommands.PowerCommand action;
    private final BLStdControlResult result;

    public BroadlinkResponse(BroadlinkCommands.PowerCommand action, BLStdControlResult result) {
        this.action = action;
        this.result = result;
    }

    public BroadlinkCommands.PowerCommand getAction() {
        return action;
    }

    public BLStdControlResult getResult() {
        return result;
    }

    /**
     * The first value read: for the status commands true when it is 1 (on). Null when nothing was
     * read.
     */
    public Object getValue() {
        BLStdData data = result.getData();
        // Null covers a failed command as well as data with no value lists or an empty first list,
        // so callers cannot tell those cases apart.
        if (!result.succeed() || data == null || data.getVals().isEmpty() || data.getVals().get(0).isEmpty()) {
            return null;
        }
        // Only the first value of the first list is read; any further values are ignored.
        Object value = ((List<BLStdData.Value>) data.getVals().get(0)).get(0).getVal();
        if (action == BroadlinkCommands.PowerCommand.GET_POWER_STATUS || action == BroadlinkCommands.PowerCommand.GET_LIGHT_STATUS) {
            // Compared as text, so an Integer 1 and the string "1" both give true and every other
            // value gives false.
            return "1".equals(String.valueOf(value));
        }
        return value;
    }
}
