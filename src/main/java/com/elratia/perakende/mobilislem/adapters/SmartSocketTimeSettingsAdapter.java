/*
 * Shows smart-socket period timers as RecyclerView rows and forwards row taps to a
 * TimerClickListener. onCreateViewHolder inflates a row whose views ButterKnife binds into the
 * holder. onBindViewHolder fills each row from the PeriodTimer at that position: a time-range
 * text, an on/off image from the enabled flag, and a next-day note from isSameDay. Each bind
 * stores the row position in the view tags so the click handlers can report it with the timer's
 * deviceType.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkHelper;
import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.smartsocket.TimerClickListener;
import com.elratia.perakende.mobilislem.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SmartSocketTimeSettingsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PeriodTimer> items;

    public SmartSocketTimeSettingsAdapter(TimerClickListener fragment, Context context, List<PeriodTimer> items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    /**
     * Receives the edit and toggle callbacks from every row; set once in the constructor.
     */
    TimerClickListener fragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the row Layout and create the holder
        View view = LayoutInflater.from(context).inflate(R.layout.row_smartsocket_time_settings, parent, false);
        ViewHolderSmartSocketSettings holder = new ViewHolderSmartSocketSettings(this, view);
        return holder;
    }

    /**
     * Only swaps the list reference without copying; later counts and binds read the new list.
     */
    public void setItems(List<PeriodTimer> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderSmartSocketSettings smartSocketSettingsViewHolder = (ViewHolderSmartSocketSettings) holder;
        final PeriodTimer timer = items.get(position);
        // A days value matching the localized "once" string, ignoring case, is shown as is. Any
        // other value is treated as a repeat pattern, prefixed with "Her" and passed through
        // BroadlinkHelper.formatRepeatDays. Hours and minutes are zero-padded, so on 7:5 and off
        // 18:0 prints "07:05 - 18:00".
        if (timer.days.equalsIgnoreCase(context.getString(R.string.once))) {
            smartSocketSettingsViewHolder.txtSmartSocketTime.setText(String.format(new Locale("tr"), "%s \n%02d:%02d - %02d:%02d",
                    timer.days, timer.onHour, timer.onMinute, timer.offHour, timer.offMinute));
            smartSocketSettingsViewHolder.swSmartSocketTime.setImageResource(timer.enabled ? R.drawable.on : R.drawable.off);
        } else {
            smartSocketSettingsViewHolder.txtSmartSocketTime.setText(String.format(new Locale("tr"), "Her %s \n%02d:%02d - %02d:%02d",
                    BroadlinkHelper.formatRepeatDays(timer.days), timer.onHour, timer.onMinute, timer.offHour, timer.offMinute));
            smartSocketSettingsViewHolder.swSmartSocketTime.setImageResource(timer.enabled ? R.drawable.on : R.drawable.off);
        }
        // Times are joined without padding, so 22 and 0 become "22:0". A false result, including
        // equal times or a parse failure, shows the next_day note. Otherwise the note is cleared
        // so a recycled row does not keep an old one.
        if (!isSameDay(timer.onHour + ":" + timer.onMinute, timer.offHour + ":" + timer.offMinute))
            smartSocketSettingsViewHolder.txtSmartSocketShift.setText(R.string.next_day);
        else smartSocketSettingsViewHolder.txtSmartSocketShift.setText("");
        // Both tags carry the bind position, which the handlers read back at click time.
        smartSocketSettingsViewHolder.txtSmartSocketTime.setTag(position);
        smartSocketSettingsViewHolder.swSmartSocketTime.setTag(position);
        // Listeners are set again on each bind, replacing those from the row's previous timer;
        // tapping the text asks to edit, tapping the image asks to toggle.
        smartSocketSettingsViewHolder.txtSmartSocketTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer position = (Integer) v.getTag();
                fragment.onEditTimeSetting(timer.deviceType, position);
            }
        });
        smartSocketSettingsViewHolder.swSmartSocketTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer position = (Integer) v.getTag();
                fragment.onToggleTimeSetting(timer.deviceType, position);
            }
        });
    }

    // true when the end time is later than the start time; equal times count as spanning to the next day
    private static boolean isSameDay(String date1, String date2) {
        // Starts false, so identical strings return false without being parsed.
        boolean equals = false;
        if (!date1.equalsIgnoreCase(date2)) {
            try {
                Date d1 = DateUtils.TIME_FORMAT.parse(date1);
                Date d2 = DateUtils.TIME_FORMAT.parse(date2);
                if (d1 != null && d2 != null) {
                    // True when the start is not after the end, e.g. "8:0" to "17:30"; "22:0" to
                    // "6:0" gives false because the start is later.
                    equals = !d1.after(d2);
                }
            } catch (ParseException e) {
                // A time that TIME_FORMAT cannot parse is treated as crossing midnight.
                equals = false;
            }
        }
        return equals;
    }

    // return total item from List
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind from the ids in the annotations.
     */
    public static class ViewHolderSmartSocketSettings extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_smartsocket_time)
        MyTextView txtSmartSocketTime;
        @BindView(R.id.txt_smartsocket_shift)
        MyTextView txtSmartSocketShift;
        @BindView(R.id.sw_smartsocket_time)
        ImageView swSmartSocketTime;
        @BindView(R.id.rl_root) public RelativeLayout relativeLayout;

        public ViewHolderSmartSocketSettings(SmartSocketTimeSettingsAdapter adapter, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
