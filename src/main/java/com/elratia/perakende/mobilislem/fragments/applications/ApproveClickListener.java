package com.elratia.perakende.mobilislem.fragments.applications;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

/**
 * The link on the call-centre number: opens the dialer with the number the linked text shows.
 */
final class ApproveClickListener extends HotlineInfoFragment.NoUnderlineClickableSpan {
    final HotlineInfoFragment fragment;

    ApproveClickListener(HotlineInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Spanned text = (Spanned) ((TextView) widget).getText();
        String number = text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString().replaceAll("\\D", "");
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
