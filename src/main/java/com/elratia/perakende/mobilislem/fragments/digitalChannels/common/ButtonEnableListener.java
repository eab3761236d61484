/*
 * Page-change callback for the PDF viewer that turns a disabled button into an enabled,
 * success-styled one when the reader reaches the final page, so approval can depend on paging
 * through the whole document.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.widget.Button;

import com.elratia.perakende.mobilislem.R;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public final class ButtonEnableListener implements OnPageChangeListener {
    public final Button button;
    public final int action;

    public ButtonEnableListener(Button button, int action) {
        this.action = action;
        this.button = button;
    }

    // Enables the button once the last page has been reached.
    @Override
    public final void onPageChanged(int position, int pageNumber) {
        switch (action) {
            case 0:
                // Positions are zero-based, so with pageNumber 5 the button turns on at position
                // 4; nothing here ever disables it again.
                if (position == pageNumber - 1) {
                    this.button.setBackgroundResource(R.drawable.appointment_success_button_background);
                    this.button.setEnabled(true);
                }
                break;
            default:
                if (position == pageNumber - 1) {
                    this.button.setBackgroundResource(R.drawable.appointment_success_button_background);
                    this.button.setEnabled(true);
                }
                break;
        }
    }
}
