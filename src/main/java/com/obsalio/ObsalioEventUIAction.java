/*
 * Holds a UI action event built through setters rather than a constructor, so any field left unset
 * stays null. Its four fields are serialized under ee, ed, ea and eb, only item id and value have
 * getters, and eventCode returns n:ua.
 */
package com.obsalio;

import serialization.SerializedKey;

class ObsalioEventUIAction extends ObsalioEvent{
    private static final String EVENT_CODE = "n:ua";

    @SerializedKey("ee")
    private String page;

    @SerializedKey("ed")
    private Integer actionType;

    @SerializedKey("ea")
    private String itemId;

    @SerializedKey("eb")
    private String value;


    public String getItemId() {
        return itemId;
    }

    public String getValue() {
        return value;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
