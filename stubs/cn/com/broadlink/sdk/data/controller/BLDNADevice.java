// Stand-in for the Broadlink SDK (not served): a device as the SDK knows it.
package cn.com.broadlink.sdk.data.controller;

import android.os.Parcel;
import android.os.Parcelable;

public class BLDNADevice implements Parcelable {
    private String pDid;
    private String did;
    private String mac;
    private String pid;
    private String name;
    private int type;
    private boolean lock;
    private boolean newconfig;
    private long password;
    private int id;
    private String key;
    private int roomtype = -1;
    private int state;
    private String extend;
    private String lanaddr;
    private long freshStateTime;

    public BLDNADevice() {
    }

    protected BLDNADevice(Parcel in) {
        pDid = in.readString();
        did = in.readString();
        mac = in.readString();
        pid = in.readString();
        name = in.readString();
        type = in.readInt();
        lock = in.readByte() != 0;
        newconfig = in.readByte() != 0;
        password = in.readLong();
        id = in.readInt();
        key = in.readString();
        roomtype = in.readInt();
        state = in.readInt();
        extend = in.readString();
        lanaddr = in.readString();
        freshStateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pDid);
        dest.writeString(did);
        dest.writeString(mac);
        dest.writeString(pid);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeByte((byte) (lock ? 1 : 0));
        dest.writeByte((byte) (newconfig ? 1 : 0));
        dest.writeLong(password);
        dest.writeInt(id);
        dest.writeString(key);
        dest.writeInt(roomtype);
        dest.writeInt(state);
        dest.writeString(extend);
        dest.writeString(lanaddr);
        dest.writeLong(freshStateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BLDNADevice> CREATOR = new Creator<BLDNADevice>() {
        @Override
        public BLDNADevice createFromParcel(Parcel in) {
            return new BLDNADevice(in);
        }

        @Override
        public BLDNADevice[] newArray(int size) {
            return new BLDNADevice[size];
        }
    };

    public String getpDid() {
        return pDid;
    }

    public void setpDid(String pDid) {
        this.pDid = pDid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isNewconfig() {
        return newconfig;
    }

    public void setNewconfig(boolean newconfig) {
        this.newconfig = newconfig;
    }

    public long getPassword() {
        return password;
    }

    public void setPassword(long password) {
        this.password = password;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getLanaddr() {
        return lanaddr;
    }

    public void setLanaddr(String lanaddr) {
        this.lanaddr = lanaddr;
    }

    public long getFreshStateTime() {
        return freshStateTime;
    }

    public void setFreshStateTime(long freshStateTime) {
        this.freshStateTime = freshStateTime;
    }
}
