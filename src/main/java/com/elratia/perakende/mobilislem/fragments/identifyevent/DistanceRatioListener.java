/*
 * Shows the ratio seek bar's value in the title as "% " followed by progress + 20. Touch start and
 * stop events are ignored.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.widget.SeekBar;

final class DistanceRatioListener implements SeekBar.OnSeekBarChangeListener {
    final IdentifyDistanceFragment fragment;

    DistanceRatioListener(IdentifyDistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The 20 offset makes the bar's zero position read "% 20", and progress 30 reads "% 50".
        fragment.txtRatioTitle.setText("% ".concat(String.valueOf(progress + 20)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
