/*
 * Both methods identify a range by its group and by its position in that group's list, so the
 * indexes must come from the current list.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

/**
 * Taps on a weekly time range of the smart plug: the row opens it for editing, its switch turns it
 * on or off. groupIndex is 0 for the plug's power, 1 for its night light.
 */
public interface TimerClickListener {
    void onEditTimeSetting(int groupIndex, int itemIndex);

    void onToggleTimeSetting(int groupIndex, int itemIndex);
}
