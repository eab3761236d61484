// Stand-in for the Broadlink SDK (not served): named device parameters and their values (one list per parameter).
package cn.com.broadlink.sdk.data.controller;

import java.util.ArrayList;

public class BLStdData {
    private final ArrayList<String> params = new ArrayList<>();
    private final ArrayList<ArrayList<Value>> vals = new ArrayList<>();

    public ArrayList<String> getParams() {
        return params;
    }

    public ArrayList<ArrayList<Value>> getVals() {
        return vals;
    }

    public static class Value {
        private Object val;
        private int idx;

        public Value() {
        }

        public Value(Object val) {
            this.val = val;
            this.idx = 1;
        }

        public Object getVal() {
            return val;
        }

        public void setVal(Object val) {
            this.val = val;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }
    }
}
