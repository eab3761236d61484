/*
 * Keeps a map camera on the branch at the top of a scrolling branch list. On each scroll event it
 * takes the first visible adapter position and asks the adapter of the owner's fragment list for
 * that branch. It then parses the branch coordinates and moves the fragment's map there at zoom
 * 15. When the fragment reports a non-zero card scale, the first attached child view is rescaled
 * with the fragment's X and Y values.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.adapters.PaymentBranchMapAdapter;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.model.LatLng;

final class BranchListScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Gives access to the fragment whose list adapter and map are read on every scroll.
     */
    final PaymentPointsListCallback owner;

    BranchListScrollListener(PaymentPointsListCallback paymentPointsListCallback) {
        this.owner = paymentPointsListCallback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // The cast requires a LinearLayoutManager. When no item is visible this returns
        // RecyclerView.NO_POSITION (-1), which is passed to getBranch unchanged.
        int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        BranchResponseModel branch = ((PaymentBranchMapAdapter) this.owner.fragment.rvLocation.getAdapter()).getBranch(findFirstVisibleItemPosition);
        if (branch != null) {
            // Double.parseDouble throws NumberFormatException on non-numeric coordinate text.
            LatLng latLng = new LatLng(Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng()));
            PaymentPointsListMapFragment_Huawei.getMap(this.owner.fragment).moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            // A Y scale of 0 means no scaling is applied. Child 0 is the first attached view, not
            // necessarily adapter position 0.
            if (PaymentPointsListMapFragment_Huawei.getCardScaleY(this.owner.fragment) != 0.0d) {
                recyclerView.getChildAt(0).setScaleY(PaymentPointsListMapFragment_Huawei.getCardScaleY(this.owner.fragment));
                recyclerView.getChildAt(0).setScaleX(PaymentPointsListMapFragment_Huawei.getCardScaleX(this.owner.fragment));
            }
        }
    }
}
