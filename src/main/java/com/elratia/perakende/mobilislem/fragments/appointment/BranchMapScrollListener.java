/*
 * Makes the Huawei map in AppointmentPointFragment_Huawei follow the branch list. On every scroll
 * event it takes the branch in the first visible row and animates the camera to that branch's
 * coordinates at zoom 15. When the fragment reports a non-zero marker scale, it also applies that
 * scale to the first child view.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.adapters.AppointmentBranchAdapter;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.model.LatLng;

final class BranchMapScrollListener extends RecyclerView.OnScrollListener {

    final AppointmentPointFragment_Huawei fragment;

    BranchMapScrollListener(AppointmentPointFragment_Huawei fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Requires a LinearLayoutManager, or the cast throws; the position comes from the first
        // visible row, even when that row is only partly shown.
        final int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        BranchResponseModel item = ((AppointmentBranchAdapter) fragment.rvLocation.getAdapter()).getBranch(pos);
        // A null branch skips both the camera move and the scaling.
        if (item != null) {
            // Latitude and longitude arrive as strings, and parseDouble throws
            // NumberFormatException if either is not numeric.
            LatLng currentLocation = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng()));
            AppointmentPointFragment_Huawei.getMap(fragment).animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
            if (AppointmentPointFragment_Huawei.getMarkerScaleY(fragment) != 0) {
                recyclerView.getChildAt(0).setScaleY(AppointmentPointFragment_Huawei.getMarkerScaleY(fragment));
                recyclerView.getChildAt(0).setScaleX(AppointmentPointFragment_Huawei.getMarkerScaleX(fragment));
            }
        }
    }
}
