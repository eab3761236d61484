/*
 * Holds the list of third-party account bindings returned by a query, and lets the list and each
 * entry pass through an Android Parcel. The outer result writes its list as a typed list and
 * rebuilds it with the entry type's CREATOR, so each entry's write and read paths must stay in the
 * same order.
 */
package cn.com.broadlink.account.result;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.base.BLBaseResult;

import java.util.List;

/**
 * @category 查询第三方账号类
 */

public class BLBindInfoResult extends BLBaseResult implements Parcelable {

    private List<BindInfo> bindInfos;

    public List<BindInfo> getBindInfos() {
        return bindInfos;
    }

    public void setBindInfos(List<BindInfo> bindInfos) {
        this.bindInfos = bindInfos;
    }

    public static class BindInfo implements Parcelable {

        private String thirdtype;
        private String thirdid;
        private String nickname;

        public String getThirdtype() {
            return thirdtype;
        }

        public void setThirdtype(String thirdtype) {
            this.thirdtype = thirdtype;
        }

        public String getThirdid() {
            return thirdid;
        }

        public void setThirdid(String thirdid) {
            this.thirdid = thirdid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three strings are written in a fixed order that the Parcel constructor reads
            // back; reordering or adding a field means changing both places.
            dest.writeString(this.thirdtype);
            dest.writeString(this.thirdid);
            dest.writeString(this.nickname);
        }

        public BindInfo() {
        }

        protected BindInfo(Parcel in) {
            this.thirdtype = in.readString();
            this.thirdid = in.readString();
            this.nickname = in.readString();
        }

        public static final Creator<BindInfo> CREATOR = new BindInfoCreator();

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, so createTypedArrayList reads it back as null rather
        // than as an empty list.
        dest.writeTypedList(this.bindInfos);
    }

    public BLBindInfoResult() {
    }

    protected BLBindInfoResult(Parcel in) {
        // Uses BindInfo.CREATOR to rebuild each entry from the strings written by
        // BindInfo.writeToParcel.
        this.bindInfos = in.createTypedArrayList(BindInfo.CREATOR);
    }

    public static final Creator<BLBindInfoResult> CREATOR = new BindInfoResultCreator();
}
