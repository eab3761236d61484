/*
 * On click, sets the step-two answer to no and disables the SMS and e-mail checkboxes. It then
 * opens a full-screen, half-transparent question dialog whose yes and no buttons get
 * StepTwoYesClickListener and StepTwoCancelClickListener. The dialog is kept on the fragment as
 * invoiceQuestionDialog. The contract layout is recomputed right after the dialog is shown.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elratia.perakende.mobilislem.R;

final class InvoiceQuestionClickListener implements View.OnClickListener {
    final CustomerApprovalsFragment fragment;

    InvoiceQuestionClickListener(CustomerApprovalsFragment customerApprovalsFragment) {
        this.fragment = customerApprovalsFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.stepTwoNo = true;
        this.fragment.stepTwoYes = false;
        this.fragment.checkBoxStepTwoSms.setEnabled(false);
        this.fragment.checkBoxStepTwoEmail.setEnabled(false);
        CustomerApprovalsFragment fragment = this.fragment;
        // A new Dialog is built on every click and overwrites the reference held in
        // invoiceQuestionDialog.
        fragment.invoiceQuestionDialog = new Dialog(fragment.getActivity());
        fragment.invoiceQuestionDialog.setContentView(R.layout.customer_approval_invoice_question_dialog);
        // Match-parent in both directions, so the half-transparent background set below covers the
        // whole screen.
        fragment.invoiceQuestionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button yesButton = (Button) fragment.invoiceQuestionDialog.findViewById(R.id.btnCustomerApprovalPopupYes);
        Button noButton = (Button) fragment.invoiceQuestionDialog.findViewById(R.id.btnCustomerApprovalPopupNo);
        yesButton.setOnClickListener(new StepTwoYesClickListener(fragment));
        noButton.setOnClickListener(new StepTwoCancelClickListener(fragment));
        fragment.invoiceQuestionDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        // Outside taps do not close the dialog, which leaves the two buttons or the back key as
        // the ways out.
        fragment.invoiceQuestionDialog.setCanceledOnTouchOutside(false);
        fragment.invoiceQuestionDialog.show();
        this.fragment.updateContractLayout();
    }
}
