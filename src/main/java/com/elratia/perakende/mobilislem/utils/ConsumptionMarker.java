/*
 * Fills the chart's marker bubble with the data of the highlighted bar.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.Context;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ConsumptionPeriodResultDataItem;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

import app.prefs.AppConstants.IntervalType;

/**
 * Bubble over the selected bar of the consumption chart: the bar's period as the title, its
 * consumption (Wh for hours, kWh otherwise) and price as the text. Bar i is result item i.
 */
public class ConsumptionMarker extends MarkerView {

    private final List<ConsumptionPeriodResultDataItem> items;
    private final IntervalType intervalType;
    private final TextView title;
    private final TextView text;

    public ConsumptionMarker(Context context, List<ConsumptionPeriodResultDataItem> items, IntervalType intervalType) {
        super(context, R.layout.partial_info_markerview);
        this.items = items;
        this.intervalType = intervalType;
        title = findViewById(R.id.title);
        text = findViewById(R.id.text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is rounded to a list index, so x 2.0 and x 1.6 both pick item 2. An index
        // outside the list leaves the previous texts in place.
        final int index = Math.round(e.getX());
        if (index >= 0 && index < items.size()) {
            final ConsumptionPeriodResultDataItem item = items.get(index);
            // Consumption and price come as text. A value that is not a number makes parseDouble
            // throw.
            final double consumption = Double.parseDouble(item.getConsumption());
            // For the hour interval the value is multiplied by 1000: "0.25" shows as 250 in the Wh
            // string, while other intervals show 0.25 in the kWh string.
            final String amount = intervalType == IntervalType.Hour
                    ? getContext().getString(R.string.consumption_wh_fractional, consumption * 1000)
                    : getContext().getString(R.string.consumption_kwh_fractional, consumption);
            title.setText(item.getPeriod());
            text.setText(amount + "\n" + getContext().getString(R.string.consumption_price, Double.parseDouble(item.getPrice())));
        }
        // The superclass call runs even when the index is out of range, so the marker is still
        // laid out for the highlight.
        super.refreshContent(e, highlight);
    }
}
