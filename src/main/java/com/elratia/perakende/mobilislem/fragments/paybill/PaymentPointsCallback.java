/*
 * Handles the response to a request that returns a list of integers, on behalf of a
 * PaymentPointsListMapFragment_Huawei, and drives that fragment's progress layout and its
 * actMultiProcess dropdown. The progress layout is shown when the request starts and hidden on
 * every outcome. A 200 status turns the integers into dropdown entries, while other statuses show
 * the result's message in a dialog.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.widget.ArrayAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.network.RequestCallback;

final class PaymentPointsCallback implements RequestCallback {
  final PaymentPointsListMapFragment_Huawei fragment;

  PaymentPointsCallback(PaymentPointsListMapFragment_Huawei fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final boolean isActive() {
    return this.fragment.isAdded();
  }
  
  @Override
  public final void onError(Throwable error) {
    PaymentPointsListMapFragment_Huawei.hideProgress(this.fragment);
  }
  
  @Override
  public final void onErrorResult(Object result) {
    ResponseModel responseModel = (ResponseModel)result;
    PaymentPointsListMapFragment_Huawei.hideProgress(this.fragment);
    // Error responses show their own error message with a close button, whereas non-200 results in
    // onResult show the result's message with an OK button.
    DialogUtils.showMessage(this.fragment.getContext(), responseModel.getErrorMessage(), this.fragment.getString(R.string.action_close));
  }
  
  @Override
  public final void onRequestFinish() {
    PaymentPointsListMapFragment_Huawei.hideProgress(this.fragment);
  }
  
  @Override
  public final void onRequestStart() {
    // A visibility of 0 is View.VISIBLE, so the progress layout stays shown until one of the hide
    // calls runs.
    this.fragment.progressLayout.setVisibility(0);
  }
  
  @Override
  public final void onResult(Object result) {
    ResponseModel responseModel = (ResponseModel)result;
    PaymentPointsListMapFragment_Huawei.hideProgress(this.fragment);
    if (responseModel.getStatusCode() == 200) {
      // The list is rebuilt on each success, so earlier entries never carry over. The fixed first
      // entry "Seçiniz" moves the numbers to index 1 onward; for example, [2, 5] becomes
      // ["Seçiniz", "2", "5"].
      this.fragment.processNames = new ArrayList();
      this.fragment.processNames.add("Seçiniz");
      Iterator<Integer> iterator = ((List<Integer>)((ResultModel)responseModel.getResult()).getResultObject()).iterator();
      while (true) {
        if (iterator.hasNext()) {
          int i = ((Integer)iterator.next()).intValue();
          this.fragment.processNames.add(String.valueOf(i));
          continue;
        } 
        // The new adapter replaces whatever adapter the dropdown held, so the entries just built
        // are what the user can pick.
        this.fragment.processAdapter = new ArrayAdapter(this.fragment.getContext(), android.R.layout.simple_dropdown_item_1line, this.fragment.processNames);
        this.fragment.actMultiProcess.setAdapter(this.fragment.processAdapter);
        return;
      } 
    } 
    DialogUtils.showMessage(this.fragment.getContext(), ((ResultModel)responseModel.getResult()).getMessage(), this.fragment.getString(R.string.action_ok));
  }
}
