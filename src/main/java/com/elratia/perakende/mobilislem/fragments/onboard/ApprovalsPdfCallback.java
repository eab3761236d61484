/*
 * Handles the approvals PDF request for OnboardCustomerData. The fragment's progress dialog is
 * shown when the request starts. A successful result stores the returned PDF model and opens the
 * customer approvals step. Every other outcome only hides the dialog.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.model.OnBoardApprovalsPDFResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModelData;

import app.network.RequestCallback;

final class ApprovalsPdfCallback implements RequestCallback<ResponseModel<ResultModelData<OnBoardApprovalsPDFResponseModel>>> {
  final OnboardCustomerData onboardData;

  ApprovalsPdfCallback(OnboardCustomerData onboardData) {
    this.onboardData = onboardData;
  }

  @Override
  public boolean isActive() {
    // Tied to the fragment's attachment, so the callback reports itself inactive once the fragment
    // has been removed.
    return onboardData.isAdded();
  }

  @Override
  public void onRequestStart() {
    OnboardCustomerData.getProgressDialog(onboardData).show();
  }

  @Override
  public void onRequestFinish() {
  }

  @Override
  @RequiresApi(api = 21)
  public void onResult(ResponseModel<ResultModelData<OnBoardApprovalsPDFResponseModel>> response) {
    // Acts only on status 200 with a successful result. Any other response hides the progress dialog.
    if (response.getStatusCode() == 200) {
      ResultModelData<OnBoardApprovalsPDFResponseModel> resultData = response.getResult();
      if (resultData.isSuccess()) {
        // success
        this.onboardData.pdf = resultData.getData();
        this.onboardData.openCustomerApprovals();
        return;
      }
    }
    // Reached for a non-200 status or for a 200 whose result has isSuccess false.
    OnboardCustomerData.getProgressDialog(onboardData).hide();
  }

  @Override
  public void onErrorResult(ResponseModel<ResultModelData<OnBoardApprovalsPDFResponseModel>> response) {
    OnboardCustomerData.getProgressDialog(onboardData).hide();
  }

  @Override
  public void onError(Throwable throwable) {
    throwable.getMessage();
    OnboardCustomerData.getProgressDialog(onboardData).hide();
  }
}
