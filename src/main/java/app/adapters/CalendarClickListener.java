/*
 * Adds a calendar event for an outage row when that row's calendar icon is tapped. It is built
 * once per RowViewHolder and reads the row's position only at click time. It looks up the outage
 * in the adapter's shared list and turns the outage's date and time strings into begin and end
 * Calendars through PlannedOutagesAdapter.parseDate. Then it passes them to
 * MobileAppUtils.addCalendarEvent with the county name as the last argument.
 */
package app.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.OutageSummary;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import java.util.Calendar;

/**
 * Adds the outage of the clicked row to the calendar through
 * {@link MobileAppUtils#addCalendarEvent}.
 */
public final class CalendarClickListener implements View.OnClickListener {
    public final View view;
    public final PlannedOutagesAdapter.RowViewHolder holder;

    public CalendarClickListener(PlannedOutagesAdapter.RowViewHolder holder, View view) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        PlannedOutagesAdapter adapter = holder.getOuterAdapter();
        int position = holder.getAdapterPosition();
        // The cast holds because only RowViewHolder creates this listener, and rows get that
        // holder type only for items that are not OutageHeader.
        OutageSummary summary = (OutageSummary) PlannedOutagesAdapter.getItems(adapter).get(position);

        Calendar beginCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        // Date and time are joined with one space to match parseDate's "yyyy-MM-dd HH:mm" pattern;
        // text that fails to parse gives the current time instead.
        String startDate = summary.getOutage().getStartDate() + " " + summary.getOutage().getStartTime();
        String endDate = summary.getOutage().getEndDate() + " " + summary.getOutage().getEndTime();

        beginCal.setTime(PlannedOutagesAdapter.parseDate(adapter,startDate));
        endCal.setTime(PlannedOutagesAdapter.parseDate(adapter,endDate));

        // Title and description come from string resources, so only the times and the county
        // change between outages.
        MobileAppUtils.addCalendarEvent(view.getContext(), beginCal, endCal,
                    view.getContext().getString(R.string.outages_cal_title),
                view.getContext().getString(R.string.outages_cal_desc),
                    summary.getOutage().getCountyName());
    }
}
