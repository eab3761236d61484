/*
 * Clickable span for the first contract text, drawn without an underline. A click unchecks
 * checkBoxContractPdf if it is checked; otherwise it asks the fragment to show the contract PDF
 * for that box with the flag true.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class ContractPdfSpan extends ClickableSpan {

  final CustomerApprovalsFragment fragment;

  ContractPdfSpan(CustomerApprovalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View textView) {
    if (fragment.checkBoxContractPdf.isChecked()) {
      fragment.checkBoxContractPdf.setChecked(false);
    } else {
      fragment.showContractPdf(fragment.checkBoxContractPdf, true);
    }
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    super.updateDrawState(textPaint);
    // Keeps the link styling applied by super but drops the underline.
    textPaint.setUnderlineText(false);
  }
}
