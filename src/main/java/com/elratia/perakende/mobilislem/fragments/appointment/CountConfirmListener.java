/*
 * Confirms the count choice: the count selection fragment's appointment model goes into a new
 * bundle under the key "AppointmentModel", and AppointmentDetailsFragment is opened with that
 * bundle as its arguments.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.view.View;

final class CountConfirmListener implements View.OnClickListener {

    final AppointmentCountSelectionFragment selectionFragment;

    CountConfirmListener(AppointmentCountSelectionFragment selectionFragment) {
        this.selectionFragment = selectionFragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // putSerializable requires the model to implement Serializable, and the bundle carries
        // only this one entry.
        bundle.putSerializable("AppointmentModel", AppointmentCountSelectionFragment.getAppointmentModel(this.selectionFragment));
        AppointmentDetailsFragment o = new AppointmentDetailsFragment();
        o.setArguments(bundle);
        this.selectionFragment.mActivity.navigateTo(o, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
