/*
 * Stores a Broadlink SDK BLDNADevice in Realm, keyed by did, and lets it pass between Android
 * components as a Parcelable. The two static converters copy each field one by one between this
 * class and BLDNADevice, so a field added on one side must be added to both converters.
 * writeToParcel and the Parcel constructor handle the same sixteen fields in the same fixed order,
 * starting with pDid and then did. The two lists must stay aligned, or every later field is read
 * from the wrong slot.
 */
package com.elratia.perakende.mobilislem.broadlink.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmBLDNADevice extends RealmObject implements Parcelable {

    /**
     * Realm primary key, so each stored device has a distinct did.
     */
    @PrimaryKey
    private String did;

    private String pDid;

    private String mac;
    private String pid;
    private String name;
    private int type;
    private boolean lock;
    private boolean newconfig;
    private long password;
    private int id;
    private String key;
    /**
     * Stays -1 only for objects built with the no-arg constructor and never given a room type; the
     * Parcel constructor and convertFromBLDNADevice both overwrite it.
     */
    private int roomtype = -1;
    private int state;
    private String extend;
    private String lanaddr;
    private long freshStateTime;

    /**
     * Realm needs a public no-argument constructor to create instances; fields keep their
     * defaults, roomtype at -1.
     */
    public RealmBLDNADevice() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean comes back from
     * one byte, where any non-zero value means true.
     */
    protected RealmBLDNADevice(Parcel in) {
        pDid = in.readString();
        did = in.readString();
        mac = in.readString();
        pid = in.readString();
        name = in.readString();
        type = in.readInt();
        setLock(in.readByte() != 0);
        setNewconfig(in.readByte() != 0);
        password = in.readLong();
        id = in.readInt();
        key = in.readString();
        roomtype = in.readInt();
        state = in.readInt();
        extend = in.readString();
        lanaddr = in.readString();
        freshStateTime = in.readLong();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel, for example when a
     * device is passed in an Intent or Bundle.
     */
    public static final Creator<RealmBLDNADevice> CREATOR = new Creator<RealmBLDNADevice>() {
        @Override
        public RealmBLDNADevice createFromParcel(Parcel in) {
            return new RealmBLDNADevice(in);
        }

        @Override
        public RealmBLDNADevice[] newArray(int size) {
            return new RealmBLDNADevice[size];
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

    /**
     * Builds a new, unmanaged Realm object from an SDK device; it is stored only when the caller
     * copies it into a Realm. A null argument throws NullPointerException at the first getter. All
     * values are copied as they are, including password and key.
     */
    public static RealmBLDNADevice convertFromBLDNADevice(BLDNADevice BLDNADevice) {
        RealmBLDNADevice realmDevice = new RealmBLDNADevice();
        realmDevice.setpDid(BLDNADevice.getpDid());
        realmDevice.setDid(BLDNADevice.getDid());
        realmDevice.setMac(BLDNADevice.getMac());
        realmDevice.setPid(BLDNADevice.getPid());
        realmDevice.setName(BLDNADevice.getName());
        realmDevice.setType(BLDNADevice.getType());
        realmDevice.setLock(BLDNADevice.isLock());
        realmDevice.setNewconfig(BLDNADevice.isNewconfig());
        realmDevice.setPassword(BLDNADevice.getPassword());
        realmDevice.setId(BLDNADevice.getId());
        realmDevice.setKey(BLDNADevice.getKey());
        realmDevice.setRoomtype(BLDNADevice.getRoomtype());
        realmDevice.setState(BLDNADevice.getState());
        realmDevice.setExtend(BLDNADevice.getExtend());
        realmDevice.setLanaddr(BLDNADevice.getLanaddr());
        realmDevice.setFreshStateTime(BLDNADevice.getFreshStateTime());
        return realmDevice;
    }

    /**
     * Reverse of convertFromBLDNADevice: it returns a fresh SDK object, so later changes to it do
     * not touch this Realm object.
     */
    public static BLDNADevice convertBLDNADevice(RealmBLDNADevice realmBLDNADevice) {
        BLDNADevice bLDNADevice = new BLDNADevice();
        bLDNADevice.setpDid(realmBLDNADevice.getpDid());
        bLDNADevice.setDid(realmBLDNADevice.getDid());
        bLDNADevice.setMac(realmBLDNADevice.getMac());
        bLDNADevice.setPid(realmBLDNADevice.getPid());
        bLDNADevice.setName(realmBLDNADevice.getName());
        bLDNADevice.setType(realmBLDNADevice.getType());
        bLDNADevice.setLock(realmBLDNADevice.isLock());
        bLDNADevice.setNewconfig(realmBLDNADevice.isNewconfig());
        bLDNADevice.setPassword(realmBLDNADevice.getPassword());
        bLDNADevice.setId(realmBLDNADevice.getId());
        bLDNADevice.setKey(realmBLDNADevice.getKey());
        bLDNADevice.setRoomtype(realmBLDNADevice.getRoomtype());
        bLDNADevice.setState(realmBLDNADevice.getState());
        bLDNADevice.setExtend(realmBLDNADevice.getExtend());
        bLDNADevice.setLanaddr(realmBLDNADevice.getLanaddr());
        bLDNADevice.setFreshStateTime(realmBLDNADevice.getFreshStateTime());
        return bLDNADevice;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(pDid);
        parcel.writeString(did);
        parcel.writeString(mac);
        parcel.writeString(pid);
        parcel.writeString(name);
        parcel.writeInt(type);
        // Booleans are stored as one byte each, 1 for true and 0 for false.
        parcel.writeByte((byte) (lock ? 1 : 0));
        parcel.writeByte((byte) (newconfig ? 1 : 0));
        parcel.writeLong(password);
        parcel.writeInt(id);
        parcel.writeString(key);
        parcel.writeInt(roomtype);
        parcel.writeInt(state);
        parcel.writeString(extend);
        parcel.writeString(lanaddr);
        parcel.writeLong(freshStateTime);
    }
}
