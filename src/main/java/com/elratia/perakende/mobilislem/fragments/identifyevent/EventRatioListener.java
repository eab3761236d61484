/*
 * Writes the event ratio seek bar's value into the title as "% " plus progress + 20. Touch start
 * and stop are ignored.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.widget.SeekBar;

final class EventRatioListener implements SeekBar.OnSeekBarChangeListener {
    final IdentifyEventFragment fragment;

    EventRatioListener(IdentifyEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // IdentifyEventFragment depends on this format: it subtracts 20 when restoring a stored
        // ratio and strips "% " when saving. So progress 15 shows "% 35" and is sent as "35".
        fragment.txtRatioTitle.setText("% ".concat(String.valueOf(progress + 20)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
