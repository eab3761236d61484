/*
 * Handles the outcome of a permission request made for one branch. On confirm, it opens that
 * branch's detail through the point fragment variant; on cancel, nothing happens.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;

import permissions.PermissionManager;

final class BranchSelectCallback implements PermissionManager.PermissionCallback {
    final AppointmentPointFragment_Huawei pointFragment;
    final BranchResponseModel branchModel;

    BranchSelectCallback(AppointmentPointFragment_Huawei fragment, BranchResponseModel model) {
        super();
        this.pointFragment = fragment;
        this.branchModel = model;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        AppointmentPointFragment_Huawei.showBranchDetail(this.pointFragment, this.branchModel);
    }
}
