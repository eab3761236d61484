/*
 * Adds nothing to ApprovalCallback: clicks take the same dialing path, read from the span's own
 * text.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

/**
 * The link on the call-centre number: opens the dialer with the number the linked text shows, as
 * the outage line's link does.
 */
final class ApproveClickListener extends ApprovalCallback {

    ApproveClickListener(HotlineInfoFragment fragment) {
        super(fragment);
    }
}
