/*
 * Keeps the distance label and two map circles in step with the distance seek bar. Each progress
 * value maps to progress + 100 metres, so progress 0 shows "100 m" and progress 400 shows "500 m".
 * Touch start and stop are ignored.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.widget.SeekBar;

import com.google.android.gms.maps.model.Circle;

final class DistanceRadiusListener implements SeekBar.OnSeekBarChangeListener {
    final IdentifyDistanceFragment fragment;

    DistanceRadiusListener(IdentifyDistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.txtDistance.setText(String.valueOf(progress + 100) + " m");
        // The label is updated first, even before the circles exist. The radii change only when
        // both circles are non-null.
        if (IdentifyDistanceFragment.getCircle(this.fragment) != null && IdentifyDistanceFragment.getRadiusCircle(this.fragment) != null) {
            Circle circle = IdentifyDistanceFragment.getCircle(this.fragment);
            // Circle.setRadius takes metres; the radius matches the label, progress + 100.
            circle.setRadius((double) (progress + 100));
            IdentifyDistanceFragment.getRadiusCircle(this.fragment).setRadius((double) (progress + 100));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
