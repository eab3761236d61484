/*
 * Feeds a RecyclerView with a mixed list of date headers and outage rows. View type 5 marks
 * OutageHeader items, and every other item is treated as an OutageSummary. The same list is shared
 * with CalendarClickListener through getItems and parseDate. That lets a tapped row's calendar
 * icon find its outage by adapter position. replaceItems refills that list in place and triggers a
 * full rebind.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.nmodel.OutageHeader;
import com.elratia.perakende.mobilislem.nmodel.OutageListItem;
import com.elratia.perakende.mobilislem.nmodel.OutageSummary;
import com.elratia.perakende.mobilislem.nmodel.TROutageAdress;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class PlannedOutagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself; replaceItems clears and refills this same object, so the
     * caller's list changes too, and passing this list back to replaceItems would clear its source
     * before copying.
     */
    private List<OutageListItem> items;

    public PlannedOutagesAdapter(ArrayList<OutageListItem> items) {
        this.items = items;
    }

    // Parses "yyyy-MM-dd HH:mm"; falls back to the current time when parsing fails.
    static Date parseDate(PlannedOutagesAdapter adapter, String dateText) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        try {
            // The calendar starts at the current time, so a failed parse leaves it unchanged and
            // the current time is returned.
            calendar.setTime(format.parse(dateText));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTime();
    }

    public final void replaceItems(List<OutageListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Refreshes every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any item that is not an OutageHeader gets type 6 and is later cast to OutageSummary.
        if (items.get(position) instanceof OutageHeader) {
            return 5;
        } else {
            return 6;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Relies on the holder's own type, which onCreateViewHolder chose from the same 5/6 codes.
        if (holder.getItemViewType() == 5) {
            OutageHeader header = (OutageHeader) items.get(position);

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The month name follows the device's default locale.
            headerViewHolder.headerText.setText(new SimpleDateFormat("dd MMMM yyyy").format(header.getDate()));
        } else {
            OutageSummary summary = (OutageSummary) items.get(position);

            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            rowViewHolder.stateText.setText(summary.getOutage().getCityName() + " - " + summary.getOutage().getCountyName());
            rowViewHolder.timeText.setText(summary.getOutage().getStartTime() + " - " + summary.getOutage().getEndTime());

            TROutageAdress address = summary.getAddress();
            StringBuilder adressText = new StringBuilder();
            // Each address part is added with a trailing space unless it is empty or equals
            // "Merkez" ignoring case. For example, township "MERKEZ", neighbourhood "A" and street
            // "B" give "A B ".
            if (!TextUtils.isEmpty(address.getTownshipName()) && !address.getTownshipName().equalsIgnoreCase("Merkez")) {
                adressText.append(address.getTownshipName() + " ");
            }
            if (!TextUtils.isEmpty(address.getMunvillName()) && !address.getMunvillName().equalsIgnoreCase("Merkez")) {
                adressText.append(address.getMunvillName() + " ");
            }
            if (!TextUtils.isEmpty(address.getCityPart()) && !address.getCityPart().equalsIgnoreCase("Merkez")) {
                adressText.append(address.getCityPart() + " ");
            }
            if (!TextUtils.isEmpty(address.getStreet()) && !address.getStreet().equalsIgnoreCase("Merkez")) {
                adressText.append(address.getStreet() + " ");
            }

            rowViewHolder.districtText.setText(adressText.toString());
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 5 gets the header layout; any other value gets the row layout.
        if (viewType == 5) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_planned_outages_header, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(v);
            return holder;
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_planned_outages_row, parent, false);
            RowViewHolder holder = new RowViewHolder(v);
            return holder;
        }
    }

    /**
     * Static accessor that CalendarClickListener uses to read the shared list.
     */
    static List<OutageListItem> getItems(PlannedOutagesAdapter adapter) {
        return adapter.items;
    }

    /**
     * Non-static inner classes, so a row holder can return its owning adapter.
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        MyTextView headerText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.txtHeader);
            View lineView = itemView.findViewById(R.id.viewLine);
        }
    }

    final class RowViewHolder extends RecyclerView.ViewHolder {
        MyTextView stateText, timeText, districtText;

        public RowViewHolder(@NonNull final View itemView) {
            super(itemView);

            View lineView = itemView.findViewById(R.id.viewLine);
            stateText = itemView.findViewById(R.id.txtState);
            timeText = itemView.findViewById(R.id.txtTime);
            districtText = itemView.findViewById(R.id.txtDistrict);

            ImageView imgCalendar = itemView.findViewById(R.id.imgCalendar);
            // One listener per holder; it reads the holder's position when tapped, so it stays
            // correct after the holder is rebound to another row.
            imgCalendar.setOnClickListener(new CalendarClickListener(this, itemView));
        }

        // The adapter this holder belongs to.
        PlannedOutagesAdapter getOuterAdapter() {
            return PlannedOutagesAdapter.this;
        }
    }
}
