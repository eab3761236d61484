/*
 * Orders products by percentage from highest to lowest; equal percentages compare as 0, so a
 * stable sort keeps their original order.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import com.elratia.perakende.mobilislem.model.IOTProductsItem;

import java.util.Comparator;

final class ProductPercentageComparator implements Comparator<IOTProductsItem> {
    @Override
    public final int compare(IOTProductsItem o1, IOTProductsItem o2) {
        return (o1.getPercentage() > o2.getPercentage()) ? -1 : ((o1.getPercentage() < o2.getPercentage()) ? 1 : 0);
    }
}
