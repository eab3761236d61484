/*
 * Same shape as cn.com.broadlink.family.result.BLPrivateDataIdResult but a separate class, so
 * imports decide which one a caller gets. Its parcel form is the base result followed by the id
 * string.
 */
package cn.com.broadlink.sdk.result.controller;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.base.BLBaseResult;

/**
 * PrivateDataId的结果载体
 */
public class BLPrivateDataIdResult extends BLBaseResult {
    /**
     * Android rebuilds instances from a Parcel through CREATOR. PrivateDataIdResultCreator is
     * resolved in this package, not shared with the other class.
     */
    public static final Parcelable.Creator<BLPrivateDataIdResult> CREATOR = new PrivateDataIdResultCreator();
    private String dataId;

    public BLPrivateDataIdResult() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, base fields first and then dataId, so
     * the two must change together.
     */
    protected BLPrivateDataIdResult(Parcel in) {
        super(in);
        this.dataId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dataId);
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
