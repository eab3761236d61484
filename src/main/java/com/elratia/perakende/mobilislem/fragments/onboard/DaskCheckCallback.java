/*
 * Applies the result of a DASK number check to the OnboardCustomerData screen. The progress dialog
 * is shown on start and hidden on finish, on result and on error result. A successful 200 result
 * re-enables cardMulkiyet. Then, depending on kiraciSelected and mulksahibiSelected, it either
 * updates the next button or enables or locks guaranteeCostLayout and nextSection. Any other
 * result greys out both sections, disables the button and shows the server's message in an alert
 * dialog.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.RequestCallback;

final class DaskCheckCallback implements RequestCallback<ResponseModel<ResultModel>> {
  final OnboardCustomerData onboardData;

  DaskCheckCallback(OnboardCustomerData onboardData) {
    this.onboardData = onboardData;
  }

  @Override
  public boolean isActive() {
    return onboardData.isAdded();
  }

  @Override
  public void onRequestStart() {
    OnboardCustomerData.getProgressDialog(onboardData).show();
  }

  @Override
  public void onRequestFinish() {
    OnboardCustomerData.getProgressDialog(onboardData).hide();
  }

  @Override
  @RequiresApi(api = 21)
  public void onResult(ResponseModel<ResultModel> response) {
    // Hidden here as well as in onRequestFinish, so the dialog is down before the UI changes
    // below, whichever of the two calls comes first.
    OnboardCustomerData.getProgressDialog(onboardData).hide();
    // Both conditions must hold; a 200 whose result has isSuccess false takes the error branch.
    if (response.getStatusCode() == 200 && response.getResult().isSuccess()) {
      // success
      this.onboardData.cardMulkiyet.setAlpha(1.0f);
      OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.cardMulkiyet, true);
      // Tenant path: the next button state depends on ozelKisiAktif, 0 for a personal
      // owner and 1 otherwise.
      if (onboardData.kiraciSelected) {
        if (onboardData.ozelKisiAktif) {
          onboardData.updateNextButton(0);
        } else {
          onboardData.updateNextButton(1);
        }
      } else {
        if (onboardData.mulksahibiSelected) {
          this.onboardData.guaranteeCostLayout.setAlpha(1.0f);
          OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.guaranteeCostLayout, true);
          // nextSection is enabled only when a guarantee option, cash or installment, is already
          // checked; otherwise the button keeps whatever state it had.
          if (this.onboardData.radioGuaranteeCash.isChecked() || this.onboardData.radioGuaranteeInstallment.isChecked()) {
            onboardData.nextSection.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(onboardData.getContext()));
            this.onboardData.nextSection.setEnabled(true);
          }
        } else {
          // Neither kiraci nor mulksahibi is selected, so the guarantee section and the next
          // button stay locked even though the check succeeded.
          this.onboardData.guaranteeCostLayout.setAlpha(0.45f);
          OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.guaranteeCostLayout, false);
          onboardData.nextSection.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(onboardData.getContext()));
          this.onboardData.nextSection.setEnabled(false);
        }
      }
    } else {
      // error
      this.onboardData.cardMulkiyet.setAlpha(0.45f);
      this.onboardData.guaranteeCostLayout.setAlpha(0.45f);
      OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.cardMulkiyet, false);
      OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.guaranteeCostLayout, false);
      onboardData.nextSection.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(onboardData.getContext()));
      this.onboardData.nextSection.setEnabled(false);
      // The alert text is the message of the same result that failed, with the okay label from
      // resources.
      OnboardCustomerData.showAlertDialog(this.onboardData, response.getResult().getMessage(), this.onboardData.getString(R.string.appointment_calculate_okey_button));
    }
  }

  @Override
  public void onErrorResult(ResponseModel<ResultModel> response) {
    OnboardCustomerData.getProgressDialog(onboardData).hide();
  }

  @Override
  public void onError(Throwable throwable) {
    throwable.getMessage();
  }
}
