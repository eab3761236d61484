/*
 * Holds the values of a screen-close event in fields that the serialization annotations map to
 * short keys. The constructor is the only place they are set, and eventCode overrides the base
 * class method to return n:scc.
 */
package com.obsalio;

import androidx.annotation.Nullable;

import java.util.List;

import serialization.Exposed;
import serialization.SerializedKey;

/**
 * Internal screen-close event sent under code "n:scc". Every field is nullable, and keys "ee" to
 * "eh" are shared with ObsalioEventScreenOpen.
 */
class ObsalioEventScreenClose extends ObsalioEvent {

    private static final String EVENT_CODE = "n:scc";

    @SerializedKey("ee")
    @Exposed
    private String pageId;

    @SerializedKey("ef")
    @Exposed
    private String prevPageId;

    @SerializedKey("eg")
    @Exposed
    private List<String> viewList;

    @SerializedKey("eh")
    @Exposed
    private List<String> prevViewList;

    /**
     * el holds the time spent on the page as a Double and fg the exit flag. These and ea exist
     * only on the close event, not on ObsalioEventScreenOpen.
     */
    @SerializedKey("el")
    @Exposed
    private Double timeInPage;

    @SerializedKey("ea")
    @Exposed
    private String inputs;

    @SerializedKey("fg")
    @Exposed
    private Boolean exitFlag;

    ObsalioEventScreenClose(@Nullable String pageId,
                            @Nullable String prevPageId,
                            @Nullable List<String> viewList,
                            @Nullable List<String> prevViewList,
                            @Nullable Double timeInPage,
                            @Nullable String inputs,
                            @Nullable Boolean exitFlag) {
        this.pageId = pageId;
        this.prevPageId = prevPageId;
        this.viewList = viewList;
        this.prevViewList = prevViewList;
        this.timeInPage = timeInPage;
        this.inputs = inputs;
        this.exitFlag = exitFlag;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
