/*
 * Keeps the map in step with the branch card strip. On each scroll it finds the first visible
 * card, looks up that branch in the fragment's PaymentBranchMapAdapter and centers the Google Maps
 * camera on the branch's coordinates. It reaches the fragment through the BranchesCallback that
 * registered it, so the map, adapter and scale values are read fresh on every scroll.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.adapters.PaymentBranchMapAdapter;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.google.android.gms.maps.model.LatLng;

final class BranchScrollListener extends RecyclerView.OnScrollListener {
    final BranchesCallback callback;

    BranchScrollListener(BranchesCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast needs a LinearLayoutManager or it throws ClassCastException;
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is
        // visible.
        int visiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        BranchResponseModel activeBranch = ((PaymentBranchMapAdapter) callback.fragment.rvLocation
                .getAdapter())
                .getBranch(visiblePosition);


        // When getBranch gives null for the position, nothing moves. Both coordinate strings must
        // parse as doubles, or parseDouble throws NumberFormatException. The camera zooms to level
        // 15.
        if (activeBranch != null) {
            LatLng first = new LatLng(Double.parseDouble(activeBranch.getLat()), Double
                    .parseDouble(activeBranch
                            .getLng()));
            PaymentPointsListMapFragment.getMap(callback.fragment).moveCamera(com.google.android.gms.maps.CameraUpdateFactory
                    .newLatLngZoom
                            (first, 15));
            // A stored scale of 0 counts as unset, so child 0 (the first attached card view) keeps
            // its own scale.
            if (PaymentPointsListMapFragment.getScaleY(callback.fragment) != 0) {
                recyclerView.getChildAt(0).setScaleY(PaymentPointsListMapFragment.getScaleY(callback.fragment));
                recyclerView.getChildAt(0).setScaleX(PaymentPointsListMapFragment.getScaleX(callback.fragment));
            }


        }
    }


}
