/*
 * Sorts consumption records by billing date, newest first.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;

import java.util.Comparator;

final class BillingDateComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        TRConsumptionModel model1 = (TRConsumptionModel) o1;
        TRConsumptionModel model2 = (TRConsumptionModel) o2;

        // Comparing model2's date with model1's reverses natural order; an argument that is not a
        // TRConsumptionModel throws ClassCastException.
        return model2.getBillingDate().compareTo(model1.getBillingDate());

    }
}
