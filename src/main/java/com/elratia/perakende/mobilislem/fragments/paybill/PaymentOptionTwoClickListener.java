/*
 * Click handler for the second survey answer: it sets the fragment's answer1 to 2 and answered1 to
 * true, then unchecks all four radio buttons passed to it, the second one included.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.RadioButton;

final class PaymentOptionTwoClickListener implements View.OnClickListener {
    final RadioButton optionFourButton;
    final RadioButton optionOneButton;
    final PaymentSurveyFragment paymentOptions;
    final RadioButton optionThreeButton;
    final RadioButton optionTwoButton;

    PaymentOptionTwoClickListener(PaymentSurveyFragment paymentOptions, RadioButton optionOneButton, RadioButton optionTwoButton, RadioButton optionThreeButton, RadioButton optionFourButton) {
        this.paymentOptions = paymentOptions;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.optionFourButton = optionFourButton;
    }

    public final void onClick(View view) {
        // Same field the option-one listener sets to 1, so whichever listener fires last decides
        // the stored answer.
        this.paymentOptions.answer1 = 2;
        this.paymentOptions.answered1 = true;
        this.optionOneButton.setChecked(false);
        this.optionTwoButton.setChecked(false);
        this.optionThreeButton.setChecked(false);
        this.optionFourButton.setChecked(false);
    }
}
