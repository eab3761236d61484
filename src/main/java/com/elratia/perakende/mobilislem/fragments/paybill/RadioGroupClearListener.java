package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.RadioButton;

final class RadioGroupClearListener implements View.OnClickListener {
  final PaymentSurveyFragment host;
  final RadioButton option1;
  final RadioButton option2;
  final RadioButton option3;
  final RadioButton option4;

  RadioGroupClearListener(PaymentSurveyFragment host, RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4) {
    this.host = host;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }
  
  @Override
  public final void onClick(View view) {
    // Sets answer 3 to 1 and marks it answered, then unchecks all four given buttons so none of them stays
    // checked.
    this.host.answer3 = 1;
    this.host.answered3 = true;
    this.option1.setChecked(false);
    this.option2.setChecked(false);
    this.option3.setChecked(false);
    this.option4.setChecked(false);
  }
}
