/*
 * Keeps the Huawei map in step with the payment point list: on every scroll it takes the branch at
 * the first visible position from the Huawei branch adapter, parses its latitude and longitude
 * strings, and animates the camera there at zoom 15. When the fragment reports a non-zero Y scale,
 * the first child view gets the fragment's Y and X scale factors.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.adapters.PaymentBranchListAdapter_Huawei;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.model.LatLng;

final class PaymentPointHuaweiScrollListener extends RecyclerView.OnScrollListener {
    final PaymentPointListFragment_Huawei.MapReadyCallback listener;

    PaymentPointHuaweiScrollListener(PaymentPointListFragment_Huawei.MapReadyCallback callback) {
        this.listener = callback;
    }

    public final void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        BranchResponseModel branch = ((PaymentBranchListAdapter_Huawei) this.listener.fragment.rvLocation.getAdapter()).getBranch(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        if (branch != null) {
            // Double.parseDouble throws NumberFormatException when either coordinate string is not
            // a number and NullPointerException when it is null.
            LatLng latLng = new LatLng(Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng()));
            PaymentPointListFragment_Huawei.getHuaweiMap(this.listener.fragment).animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            // Only the Y factor is tested; a zero Y skips scaling even when the X factor is set.
            if (PaymentPointListFragment_Huawei.getScaleY(this.listener.fragment) != 0.0d) {
                recyclerView.getChildAt(0).setScaleY((float) PaymentPointListFragment_Huawei.getScaleY(this.listener.fragment));
                recyclerView.getChildAt(0).setScaleX((float) PaymentPointListFragment_Huawei.getScaleX(this.listener.fragment));
            }
        }
    }
}
