/*
 * On every scroll of the branch card list, this listener takes the branch under the first visible
 * card and centres the map camera on its coordinates at zoom level 15. When the fragment holds a
 * non-zero scale, it also applies that scale to the list's first child view. It reaches the
 * fragment, the list adapter and the map through the PaymentBranchResultCallback that created it.
 * The fragment's rvLocation must therefore already carry a PaymentBranchMapAdapter, and its map
 * must exist, before scrolling starts.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.adapters.PaymentBranchMapAdapter;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class BranchListScrollListener2 extends RecyclerView.OnScrollListener
{
    final PaymentBranchResultCallback resultCallback;

    BranchListScrollListener2(PaymentBranchResultCallback callback) {
        super();
        resultCallback = callback;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The cast requires the list's layout manager to be a LinearLayoutManager. The position is
        // RecyclerView.NO_POSITION (-1) when nothing is visible, and getBranch receives that value
        // unchanged.
        int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        PaymentBranchMapAdapter branchAdapter = (PaymentBranchMapAdapter) resultCallback.fragment.rvLocation.getAdapter();
        BranchResponseModel branch = branchAdapter.getBranch(firstVisiblePosition);
        // A null branch leaves both the camera and the card scale as they were.
        if (branch!=null)
        {
            // Latitude and longitude arrive as strings. parseDouble throws NumberFormatException
            // on non-numeric text and NullPointerException on null, and neither is caught here.
            LatLng position = new LatLng(Double.parseDouble(branch.getLat()),  Double.parseDouble(branch.getLng()));
            PaymentPointsListMapFragment.getMap(resultCallback.fragment).moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0F));
            // A stored scale of 0.0 skips scaling, since applying it would shrink the child to
            // nothing.
            if (PaymentPointsListMapFragment.getScaleY(resultCallback.fragment) != 0.0D) {
                // Only child index 0 gets the scale; other attached cards keep whatever scale they
                // already have.
                recyclerView.getChildAt(0).setScaleY(PaymentPointsListMapFragment.getScaleY(resultCallback.fragment));
                recyclerView.getChildAt(0).setScaleX(PaymentPointsListMapFragment.getScaleX(resultCallback.fragment));
            }

        }
    }
}
