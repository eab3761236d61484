/*
 * Carries one data id on top of the base result fields. It is made Parcelable by writing the base
 * fields and then the id, and by reading them back in that same order.
 */
package cn.com.broadlink.family.result;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.base.BLBaseResult;

/**
 * PrivateDataId的结果载体
 */
public class BLPrivateDataIdResult extends BLBaseResult {
    public static final Parcelable.Creator<BLPrivateDataIdResult> CREATOR = new PrivateDataIdResultCreator();
    private String dataId;

    public BLPrivateDataIdResult() {
    }

    /**
     * Must read in the exact order writeToParcel writes: first the base fields through super, then
     * dataId. Changing only one side misaligns every later read.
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
