/*
 * Orders outage inquiries by request date, newest first: the natural comparison is negated, so a
 * later date sorts before an earlier one.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import com.elratia.perakende.mobilislem.nmodel.InquiryDetailViewModel;

import java.util.Comparator;

final class RequestDateComparator implements Comparator<InquiryDetailViewModel> {
    RequestDateComparator() {
    }

    @Override
    public int compare(InquiryDetailViewModel o1, InquiryDetailViewModel o2) {
        return 0 - o1.getRequestDate().compareTo(o2.getRequestDate());
    }
}
