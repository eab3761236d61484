/*
 * Holds a two-field request, MenuName and TckVkn, each mapped by @JsonProperty to a JSON key of
 * the same spelling.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Without ignoreUnknown, a default Jackson reader rejects unknown keys when reading this class.
 */
public class KvkkLogRequestModel {
    @JsonProperty("MenuName")
    public String MenuName;
    @JsonProperty("TckVkn")
    public String TckVkn;

    public String getMenuName() {
        return MenuName;
    }

    public String getTckVkn() {
        return TckVkn;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public void setTckVkn(String tckVkn) {
        TckVkn = tckVkn;
    }
}
