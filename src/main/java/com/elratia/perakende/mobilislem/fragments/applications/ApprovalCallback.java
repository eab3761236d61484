/*
 * Clickable span that dials the phone number written under it: it finds its own extent in the
 * clicked TextView's text and hands only the digits to the dialer.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

/**
 * The link on the 7/24 outage line: opens the dialer with the number the linked text shows.
 */
class ApprovalCallback extends HotlineInfoFragment.NoUnderlineClickableSpan {
    final HotlineInfoFragment fragment;

    ApprovalCallback(HotlineInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Spanned text = (Spanned) ((TextView) widget).getText();
        // Only digits survive, e.g. "(123) 45 67" becomes "1234567"; the widget must be a TextView
        // whose Spanned text holds this very span.
        String number = text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString().replaceAll("\\D", "");
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
