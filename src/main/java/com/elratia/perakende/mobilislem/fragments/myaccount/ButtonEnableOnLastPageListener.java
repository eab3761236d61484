/*
 * Turns the wrapped button on, with the success background, when the PDF viewer reports the last
 * page; nothing here turns it back off.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

final class ButtonEnableOnLastPageListener implements OnPageChangeListener {
  final Button button;

  ButtonEnableOnLastPageListener(Button button) {
    this.button = button;
  }

  // Enables the button once the last page has been reached.
  @RequiresApi(
      api = 23
  )
  public final void onPageChanged(int page, int pageCount) {
    // Pages count from zero, so with pageCount 5 the check passes on page 4, and a one-page
    // document matches at page 0.
    if (page == pageCount - 1) {
      this.button.setBackgroundResource(R.drawable.appointment_success_button_background);
      this.button.setEnabled(true);
    }

  }
}
