/*
 * Orders consumption records by their consumption amount, smallest first, comparing the amounts as
 * double values.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;

import java.util.Comparator;

final class AscendingConsumptionComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        TRConsumptionModel a1 = (TRConsumptionModel)o1;
        TRConsumptionModel a2 = (TRConsumptionModel)o2;

        // The reference check returns 0 for the same boxed object; otherwise amounts such as 3.5
        // and 3.50 are equal as doubles and also give 0.
        if (a1.getConsumption() == a2.getConsumption()
                || a1.getConsumption().doubleValue() == a2.getConsumption().doubleValue()) {
            return 0;
        }

        if (a1.getConsumption().doubleValue() < a2.getConsumption().doubleValue()) {
            return -1;
        }

        return 1;
    }
}
