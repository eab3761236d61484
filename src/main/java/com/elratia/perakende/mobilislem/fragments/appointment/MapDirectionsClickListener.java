/*
 * Opens the branch location in an external map app through a geo: VIEW intent, and does nothing
 * when no app can handle it.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

final class MapDirectionsClickListener implements View.OnClickListener {
    final BranchMapDetailFragment parentFragment;

    MapDirectionsClickListener(BranchMapDetailFragment fragment) {
        super();
        this.parentFragment = fragment;
    }

    public final void onClick(View v) {
        // For coordinates 41.0 and 29.0 this gives geo:41.0,29.0?q=41.0%2C29.0&z=16; Uri.encode
        // turns the comma in the query into %2C, and z=16 sets the zoom.
        Uri gmmIntentUri = Uri.parse(("geo:" + this.parentFragment.latitude + "," + this.parentFragment.longitude) + "?q=" + Uri.encode(this.parentFragment.latitude + "," + this.parentFragment.longitude) + "&z=16");
        Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
        // requireNonNull throws if the fragment is no longer attached when the click arrives.
        Context activity = Objects.requireNonNull(this.parentFragment.getActivity());
        if(mapIntent.resolveActivity(activity.getPackageManager()) != null) {
            ((Context) Objects.requireNonNull(this.parentFragment.getContext())).startActivity(mapIntent);
        }
    }
}
