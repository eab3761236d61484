/*
 * Carries one branch through a permission prompt so that, once the user confirms,
 * AppointmentPointFragment.showBranchMap opens the map for the branch the callback was built with.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;

import permissions.PermissionManager;

/**
 * Permission result for a branch whose map was asked for. Confirm opens that branch's map; cancel
 * leaves the screen unchanged.
 */
final class BranchMapPermissionCallback implements PermissionManager.PermissionCallback {
    final AppointmentPointFragment pointFragment;
    /**
     * Fixed at construction, so onConfirm always acts on the branch given then.
     */
    final BranchResponseModel branchModel;

    BranchMapPermissionCallback(AppointmentPointFragment fragment, BranchResponseModel model) {
        this.pointFragment = fragment;
        this.branchModel = model;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        AppointmentPointFragment.showBranchMap(this.pointFragment, this.branchModel);
    }
}
