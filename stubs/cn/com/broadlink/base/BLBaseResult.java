// Stand-in for the Broadlink SDK (not served): the outcome of an SDK call; status 0 is success. Parcelable, as the
// SDK's result classes in the source tree extend it.
package cn.com.broadlink.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BLBaseResult implements Parcelable {
    private int status;
    private String msg;

    public BLBaseResult() {
    }

    protected BLBaseResult(Parcel in) {
        status = in.readInt();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean succeed() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
