/*
 * Sorts consumption records by billing period with the newest first, parsing each period as a full
 * date-time string with a fixed "yyyy-MM-dd'T'HH:mm:ss" pattern.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

final class DescendingBillingPeriodComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        TRConsumptionModel a1 = (TRConsumptionModel)o1;
        TRConsumptionModel a2 = (TRConsumptionModel)o2;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        Date date = null;
        Date date2 = null;

        try {
            date = df.parse(a1.getBillingPeriod());
            date2 = df.parse(a2.getBillingPeriod());

            // A record that is earlier than or equal to the other returns 1 and sorts after it, so
            // later periods come first. If either value fails to parse, the method falls through
            // and returns -1.
            if (!date.after(date2)) {
                return 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }
}
