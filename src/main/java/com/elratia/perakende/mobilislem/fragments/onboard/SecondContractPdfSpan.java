/*
 * Clickable span for the second contract text, drawn without an underline. A click unchecks
 * checkBoxContractPdf2 if it is checked; otherwise it asks the fragment to show the contract PDF
 * for that box with the flag false.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class SecondContractPdfSpan extends ClickableSpan {

  final CustomerApprovalsFragment fragment;

  SecondContractPdfSpan(CustomerApprovalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View textView) {
    if (fragment.checkBoxContractPdf2.isChecked()) {
      fragment.checkBoxContractPdf2.setChecked(false);
    } else {
      fragment.showContractPdf(fragment.checkBoxContractPdf2, false);
    }
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    super.updateDrawState(textPaint);
    // Keeps the link styling applied by super but removes the underline.
    textPaint.setUnderlineText(false);
  }
}
