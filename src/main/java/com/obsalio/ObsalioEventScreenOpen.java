/*
 * Holds a screen-open event with the current and previous page ids and view lists, each nullable
 * and set only in the constructor, serialized under keys ee to eh. eventCode returns n:sco.
 * ObsalioEventScreenClose uses the same four keys plus time, inputs and an exit flag.
 */
package com.obsalio;

import androidx.annotation.Nullable;

import java.util.List;

import serialization.Exposed;
import serialization.SerializedKey;

class ObsalioEventScreenOpen extends ObsalioEvent {

    private static final String EVENT_CODE = "n:sco";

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

    ObsalioEventScreenOpen(@Nullable String pageId,
                           @Nullable String prevPageId,
                           @Nullable List<String> viewList,
                           @Nullable List<String> prevViewList) {
        this.pageId = pageId;
        this.prevPageId = prevPageId;
        this.viewList = viewList;
        this.prevViewList = prevViewList;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
