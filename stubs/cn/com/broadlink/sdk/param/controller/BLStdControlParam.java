// Stand-in for the Broadlink SDK (not served): a standard control command: "get" or "set" of named parameters.
package cn.com.broadlink.sdk.param.controller;

import java.util.ArrayList;

import cn.com.broadlink.sdk.data.controller.BLStdData;

public class BLStdControlParam {
    private String act;
    private final ArrayList<String> params = new ArrayList<>();
    private final ArrayList<ArrayList<BLStdData.Value>> vals = new ArrayList<>();

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public ArrayList<String> getParams() {
        return params;
    }

    public ArrayList<ArrayList<BLStdData.Value>> getVals() {
        return vals;
    }
}
