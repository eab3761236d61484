/*
 * Handles the payment-branch request for PaymentPointsListMapFragment, showing the fragment's
 * progress layout on start and hiding it when the request ends. On a 200 response with branches,
 * it refills the fragment's branchResponseModels and adds map markers. It then sets up the card
 * list with snapping, a zoom layout manager, a map-following scroll listener and a new adapter.
 * Finally it moves the camera and the list to the stored selected position, or to the first
 * branch. An empty branch list or a non-200 status shows a dialog instead.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.adapters.PaymentBranchMapAdapter;
import com.elratia.perakende.mobilislem.customviews.ZoomCenterCardLayoutManager;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.Collection;
import java.util.List;

import app.network.RequestCallback;

final class PaymentBranchResultCallback implements RequestCallback {
    final PaymentPointsListMapFragment fragment;

    PaymentBranchResultCallback(PaymentPointsListMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        return this.fragment.isAdded();
    }

    @Override
    public final void onError(Throwable e) {
        PaymentPointsListMapFragment.hideProgress(fragment);
    }

    @Override
    public final void onErrorResult(Object result) {
        ResponseModel response = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(), response.getErrorMessage(), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onRequestFinish() {
        PaymentPointsListMapFragment.hideProgress(fragment);
    }

    @Override
    public final void onRequestStart() {
        // 0 is the value of View.VISIBLE.
        fragment.progressLayout.setVisibility(0);
    }

    @Override
    public final void onResult(Object result) {
        ResponseModel response = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        if (response.getStatusCode() == 200) {
            // The list is emptied and the old adapter is notified before the size check, so a
            // previous adapter shows no branches even when the reply holds none.
            fragment.branchResponseModels.clear();
            if (PaymentPointsListMapFragment.getBranchAdapter(fragment)!=null){
                PaymentPointsListMapFragment.getBranchAdapter(fragment).notifyDataSetChanged();
            }
            if (((List<BranchResponseModel>) ((ResultModel) (response.getResult())).getResultObject()).size() > 0) {
                fragment.branchResponseModels.clear();
                fragment.branchResponseModels.addAll((Collection<? extends BranchResponseModel>) ((ResultModel) (response.getResult())).getResultObject());
                PaymentPointsListMapFragment.addBranchMarkers(fragment, (List<BranchResponseModel>) ((ResultModel) response.getResult()).getResultObject());
                RecyclerView branchList;
                ZoomCenterCardLayoutManager layoutManager;
                // The list is found through the activity's view tree, while the adapter is set on
                // fragment.rvLocation below; both use the id rvLocation.
                branchList = (RecyclerView) fragment.getActivity().findViewById(R.id.rvLocation);
                SnapHelper snapHelper = new PagerSnapHelper();
                // Only attach when no snap helper is attached yet
                if (branchList.getOnFlingListener() == null){
                    snapHelper.attachToRecyclerView(branchList);
                }
                layoutManager=new ZoomCenterCardLayoutManager(fragment.getMainActivity());
                // addOnScrollListener appends, so each successful load with branches adds one more
                // BranchListScrollListener2 to the same list.
                branchList.addOnScrollListener(new BranchListScrollListener2(this));
                // A fresh ZoomCenterCardLayoutManager is created for every load.
                branchList.setLayoutManager(layoutManager);
                PaymentPointsListMapFragment.setBranchAdapter(fragment,
                        new PaymentBranchMapAdapter(fragment.branchResponseModels,false));
                fragment.rvLocation.setAdapter(PaymentPointsListMapFragment.getBranchAdapter(fragment));




                // -1 means no position is stored, so the first branch is shown. A stored 3 shows
                // branch 3 and is then cleared, so the next load starts at 0.
                if (PaymentPointsListMapFragment.getSelectedItemPosition(fragment) == -1) {
                    PaymentPointsListMapFragment.moveCameraToBranch(fragment, 0);
                    PaymentPointsListMapFragment.scrollBranchListTo(fragment, 0);
                } else {
                    PaymentPointsListMapFragment.moveCameraToBranch(fragment, PaymentPointsListMapFragment.getSelectedItemPosition(fragment));
                    PaymentPointsListMapFragment.scrollBranchListTo(fragment, PaymentPointsListMapFragment.getSelectedItemPosition(fragment));
                    PaymentPointsListMapFragment.clearSelectedItemPosition(fragment);
                }
            } else {
                // Reached when the request succeeds but returns no branches; the list was already
                // emptied above.
                DialogUtils.showMessage(fragment.getContext(), fragment.getString(R.string.appointment_mhm_eim_message), fragment.getString(R.string.action_close));
            }
        } else {
            // On this path the message comes from the result model, whereas onErrorResult uses the
            // response's own error message.
            DialogUtils.showMessage(fragment.getContext(), ((ResultModel) response.getResult()).getMessage(), fragment.getString(R.string.action_ok));
        }

    }
}
