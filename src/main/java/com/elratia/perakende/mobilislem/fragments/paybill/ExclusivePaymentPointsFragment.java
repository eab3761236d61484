/*
 * Shows a screen with two tappable layouts, and this fragment handles clicks for both of them. The
 * existing-location layout opens EPPSelectionFragment, but only when fine and coarse location
 * permission are both already granted. The location-selection layout opens
 * PaymentPointsSelectionFragment. Both navigate through mActivity with the same tag and a true
 * flag, and the remaining lifecycle overrides only call super.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public class ExclusivePaymentPointsFragment extends BaseFragment implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;

    @Override
    @Nullable
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // system attaches the view itself.
        return layoutInflater.inflate(R.layout.fragment_exclusive_payment_points, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(@Nullable final Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onViewCreated(final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.getActivity();
        final RelativeLayout layoutExistingLocation = (RelativeLayout)view.findViewById(R.id.layoutExistingLocation);
        final RelativeLayout layoutLocationSelection = (RelativeLayout)view.findViewById(R.id.layoutLocationSelection);
        // One listener serves both layouts; onClick tells them apart by view id.
        layoutExistingLocation.setOnClickListener(this);
        layoutLocationSelection.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        // If either permission is missing, the tap does nothing: there is no navigation and no
        // permission request.
        if (view.getId() == R.id.layoutExistingLocation) {
            // Only opens the nearby selection when both location permissions are already granted
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")==0) {
                // A result of 0 equals PackageManager.PERMISSION_GRANTED.
                mActivity.navigateTo(new EPPSelectionFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                return;
            }
        }
        else if (view.getId() == R.id.layoutLocationSelection){
            // This branch needs no permission check and reuses the same tag string as the other
            // branch.
            mActivity.navigateTo(new PaymentPointsSelectionFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }
}
