/*
 * Handles the branch request for PaymentPointsListMapFragment. It shows the progress layout when
 * the request starts and hides it on every end path. On a 200 response it keeps only branches with
 * type id 2 in the fragment's shared branchResponseModels list. The fragment's selected button
 * then decides the display: in "list" mode a list-style adapter goes on recyclerView. Otherwise
 * map markers are added, and the rvLocation card strip gets snapping, a zooming layout manager and
 * a BranchScrollListener that follows scrolling on the map. Non-200 responses and error results
 * are shown in a dialog.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;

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

final class BranchesCallback implements RequestCallback {
    final PaymentPointsListMapFragment fragment;

    BranchesCallback(PaymentPointsListMapFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public boolean isActive() {
        // The callback counts as active only while the fragment is added, since every other method
        // here uses its views or resources.
        return fragment.isAdded();
    }

    @Override
    public void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        PaymentPointsListMapFragment.hideProgress(fragment);
    }

    @Override
    public void onResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        if (responseModel.getStatusCode() == 200) {

            ResultModel resultModel = (ResultModel) responseModel.getResult();

            // This is an unchecked cast, so elements of another type fail only when they are read
            // as BranchResponseModel.
            List<BranchResponseModel> branches = (List<BranchResponseModel>) resultModel.getResultObject();

            // A null or empty result becomes an empty list so both mode branches below can iterate
            // it, and the user sees a message instead.
            if (branches != null && branches.size() > 0) {
                for (BranchResponseModel item : branches) {
                    // Every branch goes to updateDistance here, whatever its type id.
                    fragment.updateDistance(item);
                }
            } else {
                branches = new ArrayList<>();
                DialogUtils.showMessage(fragment.getContext(),
                        fragment.getString(R.string.appointment_mhm_eim_message),
                        fragment.getString(R.string.action_close));
            }

            // List mode: branchResponseModels is cleared, then branches with type id 2 are
            // added to it. A list-style adapter (second argument true) is then installed.
            if (PaymentPointsListMapFragment.getSelectedButton(fragment).equals("list")) {
                fragment.branchResponseModels.clear();
                for (BranchResponseModel item : branches) {
                    if (item.getBranchTypeId() == 2) {
                        fragment.branchResponseModels.add(item);
                        fragment.updateDistance(item);
                    }
                }
                PaymentPointsListMapFragment.setBranchAdapter(fragment, new PaymentBranchMapAdapter(fragment.branchResponseModels,
                        true));
                fragment.recyclerView.setAdapter(PaymentPointsListMapFragment.getBranchAdapter(fragment));
            } else {
                // Map mode first empties the shared list and notifies any existing adapter, so old
                // cards disappear even when no branches came back.
                fragment.branchResponseModels.clear();
                if (PaymentPointsListMapFragment.getBranchAdapter(fragment) != null) {
                    PaymentPointsListMapFragment.getBranchAdapter(fragment).notifyDataSetChanged();
                }
                if (branches.size() > 0) {

                    fragment.branchResponseModels.clear();
                    for (BranchResponseModel item : branches) {
                        if (item.getBranchTypeId() == 2) {
                            fragment.branchResponseModels.add(item);
                        }
                    }
                    // Markers are placed only for the type-2 branches just collected, not for the
                    // full response.
                    PaymentPointsListMapFragment.addBranchMarkers(fragment, fragment.branchResponseModels);

                    // This view is looked up through the activity by R.id.rvLocation. The adapter
                    // further down goes on fragment.rvLocation, which is also where
                    // BranchScrollListener reads it.
                    RecyclerView rv = fragment.getActivity().findViewById(R.id.rvLocation);
                    SnapHelper snapHelper = new PagerSnapHelper();
                    // A RecyclerView holds one fling listener, and
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if another
                    // is already set. So the snap helper is attached only while none exists.
                    if (rv.getOnFlingListener() == null) {
                        snapHelper.attachToRecyclerView(rv);
                    }
                    ZoomCenterCardLayoutManager zoomCenterCardLayoutManager = new ZoomCenterCardLayoutManager(fragment.getMainActivity());

                    // addOnScrollListener appends rather than replaces, so each map-mode result
                    // with branches registers one more listener on rv.
                    rv.addOnScrollListener(new BranchScrollListener(this));


                    rv.setLayoutManager(zoomCenterCardLayoutManager);
                    PaymentPointsListMapFragment.setBranchAdapter(fragment, new PaymentBranchMapAdapter(fragment.branchResponseModels,
                            false));
                    fragment.rvLocation.setAdapter(PaymentPointsListMapFragment.getBranchAdapter(fragment));
                }
            }


        } else {
            // For any status other than 200, the result's own message is shown with an OK action.
            ResultModel resultModel = (ResultModel) responseModel.getResult();
            DialogUtils.showMessage(fragment.getContext(), resultModel.getMessage(),
                    fragment.getString(R.string.action_ok));
        }
    }

    @Override
    public void onErrorResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        // Error results show the response's errorMessage field instead of the ResultModel message,
        // with a close action.
        DialogUtils.showMessage(fragment.getContext(), responseModel.getErrorMessage(),
                fragment.getString(R.string.action_close));
    }

    @Override
    public void onRequestFinish() {
        // hideProgress also runs here after onResult or the error paths have already called it.
        PaymentPointsListMapFragment.hideProgress(fragment);
    }
}
