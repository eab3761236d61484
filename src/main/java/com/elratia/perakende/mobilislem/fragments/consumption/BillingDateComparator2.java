/*
 * Orders consumption records newest billing date first by comparing the second record's date
 * against the first's, reversing natural order.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;

import java.util.Comparator;

final class BillingDateComparator2 implements Comparator<TRConsumptionModel> {

    @Override
    public int compare(TRConsumptionModel o1, TRConsumptionModel o2) {
        return o2.getBillingDate().compareTo(o1.getBillingDate());
    }
}
