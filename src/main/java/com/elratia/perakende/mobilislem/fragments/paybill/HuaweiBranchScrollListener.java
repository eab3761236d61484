/*
 * The same card-to-map tracking as BranchScrollListener, but for HMS Maps. On each scroll it finds
 * the first visible card, looks up that branch in the fragment's PaymentBranchMapAdapter and moves
 * the HMS map camera to the branch's coordinates. The fragment comes through a
 * PaymentPointsListMapFragment_Huawei.HuaweiFragmentHolder, so the map, adapter and card scale
 * values are read fresh on every scroll.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.adapters.PaymentBranchMapAdapter;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.huawei.hms.maps.model.LatLng;

final class HuaweiBranchScrollListener extends RecyclerView.OnScrollListener {
    final PaymentPointsListMapFragment_Huawei.HuaweiFragmentHolder parentHolder;

    HuaweiBranchScrollListener(PaymentPointsListMapFragment_Huawei.HuaweiFragmentHolder parentHolderVar) {
        super();
        parentHolder = parentHolderVar;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast needs a LinearLayoutManager; the position is RecyclerView.NO_POSITION (-1) when
        // no item is visible.
        int visiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        BranchResponseModel activeBranch = ((PaymentBranchMapAdapter) parentHolder.fragment.rvLocation
                .getAdapter())
                .getBranch(visiblePosition);


        // A null branch skips the move. Coordinate strings that do not parse make parseDouble
        // throw NumberFormatException. The zoom level is 15.
        if (activeBranch != null) {
            LatLng first = new LatLng(Double.parseDouble(activeBranch.getLat()), Double
                    .parseDouble(activeBranch
                            .getLng()));
            PaymentPointsListMapFragment_Huawei.getMap(parentHolder.fragment).moveCamera(com.huawei.hms.maps.CameraUpdateFactory
                    .newLatLngZoom
                            (first, 15));
            // A card scale of 0 counts as unset, so the first attached child keeps its own scale.
            if (PaymentPointsListMapFragment_Huawei.getCardScaleY(parentHolder.fragment) != 0) {
                recyclerView.getChildAt(0).setScaleY(PaymentPointsListMapFragment_Huawei.getCardScaleY(parentHolder.fragment));
                recyclerView.getChildAt(0).setScaleX(PaymentPointsListMapFragment_Huawei.getCardScaleX(parentHolder.fragment));
            }


        }
    }
}
