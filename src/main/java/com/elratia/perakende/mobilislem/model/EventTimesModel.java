/*
 * Stores one weekly schedule per partner number in the Realm database: seven day flags, plus a
 * start time and an end time kept as strings. partnerNumber is the primary key, so each partner
 * number identifies at most one stored record. The full constructor and setTimes both set all the
 * schedule fields at once; setTimes leaves the key alone.
 */
package com.elratia.perakende.mobilislem.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventTimesModel extends RealmObject{

    /**
     * Realm requires each stored object of this class to have a distinct value here.
     */
    @PrimaryKey
    private String partnerNumber;
    private boolean monday;
    private boolean tuesday;
    private boolean wednesday;
    private boolean thursday;
    private boolean friday;
    private boolean saturday;
    private boolean sunday;
    /**
     * Times are free-form strings; nothing here checks their format or that startTime comes before
     * endTime.
     */
    private String startTime;
    private String endTime;

    public EventTimesModel(String partnerNumber, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, String startTime, String endTime) {
        this.partnerNumber = partnerNumber;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Realm needs a public no-argument constructor so it can create instances when it reads
     * records back.
     */
    public EventTimesModel() {
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPartnerNumber() {
        return partnerNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isFriday() {
        return friday;
    }

    public boolean isMonday() {
        return monday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public void setPartnerNumber(String partnerNumber) {
        this.partnerNumber = partnerNumber;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    /**
     * Updates every day flag and both times in one call, but not partnerNumber, so an existing
     * record can be rewritten without touching its key. On an object already stored in Realm, this
     * must run inside a write transaction.
     */
    public void setTimes(boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, String startTime, String endTime) {
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }
}
