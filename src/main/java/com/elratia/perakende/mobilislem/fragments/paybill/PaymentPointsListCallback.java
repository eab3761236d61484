/*
 * Handles the response to a branch request made for the map fragment. Progress is shown on start
 * and hidden on every way the request can end, and error results become a dialog with a close
 * button. A 200 result has distances computed for its branches, and then only branches whose type
 * id is 2 are kept in the fragment's shared branches list. The fragment's selected tab decides the
 * output: on the list tab they feed a new list adapter on recyclerView; otherwise they become map
 * markers and a snapping card list with a zoom-center layout manager.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.adapters.PaymentBranchMapAdapter;
import com.elratia.perakende.mobilislem.customviews.ZoomCenterCardLayoutManager;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

final class PaymentPointsListCallback implements RequestCallback {
    final PaymentPointsListMapFragment_Huawei fragment;

    PaymentPointsListCallback(PaymentPointsListMapFragment_Huawei paymentPointsListMapFragment_Huawei) {
        this.fragment = paymentPointsListMapFragment_Huawei;
    }

    @Override
    public final boolean isActive() {
        // The callback counts as active only while the fragment is added.
        return fragment.isAdded();
    }

    @Override
    public final void onError(Throwable th) {
        // hideProgress is called on error, error result, result and finish, so the progress layout
        // is hidden however the request ends.
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
    }

    @Override
    public final void onErrorResult(Object obj) {
        ResponseModel responseModel = (ResponseModel) obj;
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(), responseModel.getErrorMessage(), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onRequestFinish() {
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
    }

    @Override
    public final void onRequestStart() {
        // 0 is View.VISIBLE; the progress layout stays visible until one of the hiding paths runs.
        fragment.progressLayout.setVisibility(0);
    }

    @Override
    public final void onResult(Object obj) {
        ResponseModel responseModel = (ResponseModel) obj;
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
        if (responseModel.getStatusCode() == 200) {
            // The unchecked cast assumes a list of BranchResponseModel; a different element type
            // fails in the loop below, not at this cast.
            List<BranchResponseModel> branchList = (List) ((ResultModel) responseModel.getResult()).getResultObject();
            if (branchList != null && branchList.size() > 0) {
                for (BranchResponseModel branchResponseModel : branchList) {
                    // Distances are computed for every returned branch before any filtering by
                    // type.
                    fragment.computeDistance(branchResponseModel);
                }
            } else {
                // A null or empty list is replaced by an empty list so the code below can iterate
                // it safely, and a message dialog is shown.
                branchList = new ArrayList<>();
                DialogUtils.showMessage(fragment.getContext(), fragment.getString(R.string.appointment_mhm_eim_message), fragment.getString(R.string.action_close));
            }
            // On the list tab only type-2 branches go into the shared list, which gets a new
            // adapter on recyclerView; for example 5 results with 3 of type 2 give 3 rows.
            if (PaymentPointsListMapFragment_Huawei.getSelectedTab(fragment).equals("list")) {
                fragment.branches.clear();
                for (BranchResponseModel branchResponseModel : branchList) {
                    if (branchResponseModel.getBranchTypeId().intValue() == 2) {
                        fragment.branches.add(branchResponseModel);
                        fragment.computeDistance(branchResponseModel);
                    }
                }
                PaymentPointsListMapFragment_Huawei.setBranchAdapter(fragment, new PaymentBranchMapAdapter(fragment.branches, true, 0));
                fragment.recyclerView.setAdapter(PaymentPointsListMapFragment_Huawei.getBranchAdapter(fragment));
                return;
            }
            // On the map tab the shared list is cleared and any existing adapter notified first,
            // so an empty result leaves an empty card list and adds no markers.
            fragment.branches.clear();
            if (PaymentPointsListMapFragment_Huawei.getBranchAdapter(fragment) != null) {
                PaymentPointsListMapFragment_Huawei.getBranchAdapter(fragment).notifyDataSetChanged();
            }
            if (branchList.size() > 0) {
                fragment.branches.clear();
                for (BranchResponseModel branchResponseModel : branchList) {
                    if (branchResponseModel.getBranchTypeId().intValue() == 2) {
                        fragment.branches.add(branchResponseModel);
                    }
                }
                PaymentPointsListMapFragment_Huawei.addBranchMarkers(fragment, fragment.branches);
                RecyclerView recyclerView = (RecyclerView) fragment.getActivity().findViewById(R.id.rvLocation);
                SnapHelper pagerSnapHelper = new PagerSnapHelper();
                // attachToRecyclerView throws when a fling listener is already set, so the new
                // snap helper is attached only when none exists, letting repeated results pass.
                if (recyclerView.getOnFlingListener() == null) {
                    pagerSnapHelper.attachToRecyclerView(recyclerView);
                }
                ZoomCenterCardLayoutManager zoomCenterCardLayoutManager = new ZoomCenterCardLayoutManager(fragment.getMainActivity());
                // The scroll listener keeps a reference to this callback; the card layout manager
                // and a fresh adapter over the filtered list are set next.
                recyclerView.addOnScrollListener(new BranchListScrollListener(this));
                recyclerView.setLayoutManager(zoomCenterCardLayoutManager);
                PaymentPointsListMapFragment_Huawei.setBranchAdapter(fragment, new PaymentBranchMapAdapter(fragment.branches, false, 0));
                fragment.rvLocation.setAdapter(PaymentPointsListMapFragment_Huawei.getBranchAdapter(fragment));
                return;
            }
            return;
        }
        // Any status other than 200 shows the result's message with an OK button.
        DialogUtils.showMessage(fragment.getContext(), ((ResultModel) responseModel.getResult()).getMessage(), fragment.getString(R.string.action_ok));
    }
}
