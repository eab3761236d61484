/*
 * Gathers every row callback into one type, so a single screen can serve the adapter. It inherits
 * the time-range taps from TimerClickListener and countdown removal from SmartSocketFragment.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.view.View;

/**
 * What the rows of the smart plug's settings list hand to their screen. groupIndex is 0 for the
 * plug's power, 1 for its night light.
 */
public interface SmartSocketActionListener extends TimerClickListener, SmartSocketFragment {
    void onDeviceNameChanged(String newName);

    void onAddTimeSetting(int groupIndex);

    /**
     * Countdowns take no group index, unlike time settings and toggles.
     */
    void onAddCountdown();

    void onToggleState(int groupIndex);

    void onHeaderInfoClick(View view, int groupIndex);

    void onTimeSettingsInfoClick(View view, int groupIndex);

    void onCountdownInfoClick(View view);
}
