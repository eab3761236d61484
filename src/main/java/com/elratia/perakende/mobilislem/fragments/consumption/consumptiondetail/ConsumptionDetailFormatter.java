/*
 * Turns bar-chart y-axis values into consumption labels with a unit. When the fragment's current
 * interval is hourly, the kWh value is scaled by 1000 and rounded up to a whole Wh; for other
 * intervals it is used as given. It then picks one of four string resources by unit (Wh or kWh)
 * and by whether the value has a fractional part. The interval is read from the fragment on every
 * call, so labels follow the tab the fragment is showing.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import app.prefs.AppConstants;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

final class ConsumptionDetailFormatter implements IAxisValueFormatter {
    final ConsumptionDetailFragment fragment;

    ConsumptionDetailFormatter(ConsumptionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        double doubleValue;
        // Hourly values are shown in Wh instead of kWh.
        if (ConsumptionDetailFragment.consumptionTypeOf(fragment) == AppConstants.IntervalType.Hour) {
            // Example: 0.0123 kWh becomes about 12.3 after scaling, Math.ceil lifts it to 13.0,
            // and the text "13.0" is parsed back below.
            String val = String.valueOf(Math.ceil((double) (value * 1000.0f)));
            Locale locale = MobileAppUtils.TURKISH_LOCALE;
            NumberFormat format = new DecimalFormat("#.#");
            try {
                // If DecimalFormat cannot parse the text, Double.valueOf is used on the same
                // string instead.
                doubleValue = format.parse(val).doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
                doubleValue = Double.valueOf(val);
            }
        } else {
            doubleValue = value;
        }
        // A value with no fractional part, such as 13.0, takes a nofractional resource; 2.5 takes
        // a fractional one. Each resource gets the value boxed as a Double as its format argument.
        if (doubleValue % 1.0d == 0.0d) {
            if (ConsumptionDetailFragment.consumptionTypeOf(fragment) == AppConstants.IntervalType.Hour) {
                return fragment.getContext().getResources().getString(R.string.consumption_wh_nofractional, Double.valueOf(doubleValue));
            }
            return fragment.getContext().getResources().getString(R.string.consumption_kwh_nofractional, Double.valueOf(doubleValue));
        } else if (ConsumptionDetailFragment.consumptionTypeOf(fragment) == AppConstants.IntervalType.Hour) {
            return fragment.getContext().getResources().getString(R.string.consumption_wh_fractional, Double.valueOf(doubleValue));
        } else {
            return fragment.getContext().getResources().getString(R.string.consumption_kwh_fractional, Double.valueOf(doubleValue));
        }
    }
}
