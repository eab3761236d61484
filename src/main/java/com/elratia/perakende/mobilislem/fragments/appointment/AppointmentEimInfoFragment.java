/*
 * Shows a full-screen information layout whose close icon pops this fragment through the main
 * activity. The support action bar is hidden on every resume and shown again on stop. As a result
 * it comes back both when the user leaves this screen and when the app goes to the background.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public class AppointmentEimInfoFragment extends BaseFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.appointment_eim_info_layout, viewGroup, false);
        ((ImageView) inflate.findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppointmentEimInfoFragment.this.getMainActivity().popFragment(true);
            }
        });
        return inflate;
    }

    @Override
    public final void onResume() {
        // The action bar is hidden on each resume, not once at creation, so it is hidden again
        // after returning from the background.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public final void onStop() {
        // Showing the action bar again on stop restores it for whatever screen comes next.
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
}
