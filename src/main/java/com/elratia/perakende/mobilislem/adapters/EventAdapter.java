/*
 * Shows a user's consumption notifications as RecyclerView rows, using either activity
 * notifications or distance notifications as its source. The constructor that was called decides
 * which list is filled, and every later method checks whether the activity list is null to know
 * which list to read. Rows get their name, status switch, description and a delete button that is
 * visible only in delete mode. The row listeners reach the stored callbacks and lists through the
 * static accessors.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.profile.NotificationItemListener;
import com.elratia.perakende.mobilislem.fragments.profile.SettingsFragment;
import com.elratia.perakende.mobilislem.nmodel.ActivityNotificationsItem;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationsItem;

import java.util.List;

public final class EventAdapter extends RecyclerView.Adapter {
    private List<ActivityNotificationsItem> activityNotifications;
    /**
     * Only one of the two lists is meant to be set; the adapter uses the activity list whenever it
     * is not null.
     */
    private List<DistanceNotificationsItem> distanceNotifications = null;
    private Context context;
    /**
     * Shared by all rows; changing it goes through the methods below, which rebind every row.
     */
    private boolean deleteMode = false;
    private NotificationItemListener listener;

    /**
     * Fills the activity list and leaves the distance list null.
     */
    public EventAdapter(List activityNotifications, Context context, SettingsFragment listener) {
        this.activityNotifications = activityNotifications;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Choosing this overload through the extra int fills the distance list; the activity list
     * stays null.
     */
    public EventAdapter(List distanceNotifications, Context context, SettingsFragment listener, int flag) {
        this.distanceNotifications = distanceNotifications;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with the stored context rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.row_event, viewGroup, false);
        return new ViewHolderEvents(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderEvents viewHolderEvents = (ViewHolderEvents) viewHolder;
        // Set on every bind because rows are recycled across delete-mode changes. The previous
        // item's switch listener goes before setChecked below, or it would toggle that item.
        viewHolderEvents.btnDelete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        viewHolderEvents.mSwitchNotification.setOnCheckedChangeListener(null);

        if (activityNotifications != null) {
            ActivityNotificationsItem d = activityNotifications.get(position);
            viewHolderEvents.mTextViewEventName.setText(d.getAlarmName());
            // The switch is on only when the status equals "A", ignoring case.
            viewHolderEvents.mSwitchNotification.setChecked(d.getStatus().equalsIgnoreCase("A"));

            StringBuilder eventStartAndFinishDays = new StringBuilder();

            // All seven days set to 1 gives "Her gün". Monday to Friday only gives "Haftaiçi
            // günleri", and Saturday and Sunday only gives "Haftasonu günleri". Any other mix
            // falls through to the per-day list.
            if (d.getDays().getMonday() == 1 && d.getDays().getTuesday() == 1 && d.getDays().getWednesday() == 1 && d.getDays().getThursday() == 1 && d.getDays().getFriday() == 1 && d.getDays().getSaturday() == 1 && d.getDays().getSunday() == 1) {
                eventStartAndFinishDays.append("Her gün");
            } else if (d.getDays().getMonday() == 1 && d.getDays().getTuesday() == 1 && d.getDays().getWednesday() == 1 && d.getDays().getThursday() == 1 && d.getDays().getFriday() == 1 && d.getDays().getSaturday() != 1 && d.getDays().getSunday() != 1) {
                eventStartAndFinishDays.append("Haftaiçi günleri");
            } else if (d.getDays().getMonday() != 1 && d.getDays().getTuesday() != 1 && d.getDays().getWednesday() != 1 && d.getDays().getThursday() != 1 && d.getDays().getFriday() != 1 && d.getDays().getSaturday() == 1 && d.getDays().getSunday() == 1) {
                eventStartAndFinishDays.append("Haftasonu günleri");
            } else {

                // Each chosen day adds a short name followed by a comma. Monday and Wednesday give
                // "pzt,çar,", and the last comma is then removed to give "pzt,çar".
                eventStartAndFinishDays.append(d.getDays().getMonday() == 1 ? "pzt," : "");
                eventStartAndFinishDays.append(d.getDays().getTuesday() == 1 ? "sal," : "");
                eventStartAndFinishDays.append(d.getDays().getWednesday() == 1 ? "çar," : "");
                eventStartAndFinishDays.append(d.getDays().getThursday() == 1 ? "per," : "");
                eventStartAndFinishDays.append(d.getDays().getFriday() == 1 ? "cum," : "");
                eventStartAndFinishDays.append(d.getDays().getSaturday() == 1 ? "cmt," : "");
                eventStartAndFinishDays.append(d.getDays().getSunday() == 1 ? "paz," : "");
                // When no day is set the builder is empty, and this check keeps the trailing-comma
                // removal from running on it.
                if (!eventStartAndFinishDays.toString().equalsIgnoreCase("")) {
                    eventStartAndFinishDays.replace(eventStartAndFinishDays.length() - 1, eventStartAndFinishDays.length(), "");
                }
            }

            // The description ends up as three lines: the days, then begin time and end time
            // joined by " - ", then "%" and the increase ratio.
            eventStartAndFinishDays.append("\n" + d.getBeginTime() + " - " + d.getEndTime() + "\n");
            eventStartAndFinishDays.append("% " + d.getConsIncreaseRatio());
            viewHolderEvents.mTextViewEventDescription.setText(eventStartAndFinishDays.toString());

            // The listener keeps the position from bind time; that position is correct only until
            // the list changes without a rebind.
            viewHolderEvents.linearLayout.setOnClickListener(new EventItemClickListener(this, position));

            viewHolderEvents.btnDelete.setOnClickListener(new EventDeleteClickListener(this, d));
            // The switch listener is attached only after setChecked, so setting the stored status
            // does not fire it.
            viewHolderEvents.mSwitchNotification.setOnCheckedChangeListener(new EventSwitchCheckedChangeListener(this, d));
        } else {
            DistanceNotificationsItem dstItem = distanceNotifications.get(position);
            viewHolderEvents.mTextViewEventName.setText(dstItem.getAlarmName());
            // Distance rows show only the increase ratio; they have no day or time lines.
            viewHolderEvents.mTextViewEventDescription.setText("% " + String.valueOf(dstItem.getConsIncreaseRatio()));
            viewHolderEvents.mSwitchNotification.setChecked(dstItem.getStatus().equalsIgnoreCase("A"));

            viewHolderEvents.linearLayout.setOnClickListener(new DistanceItemClickListener(this, position));

            viewHolderEvents.btnDelete.setOnClickListener(new DistanceItemActionClickListener(this, dstItem));

            viewHolderEvents.mSwitchNotification.setOnCheckedChangeListener(new DistanceSwitchCheckedChangeListener(this, dstItem));
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same null check as onBindViewHolder, so the count and the bound items come from
        // the same list.
        return activityNotifications != null ? activityNotifications.size() : distanceNotifications.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, which shows or hides each delete button for the new
     * mode.
     */
    public void toggleDeleteMode() {
        this.deleteMode = !this.deleteMode;
        notifyDataSetChanged();
    }

    public void exitDeleteMode() {
        this.deleteMode = false;
        notifyDataSetChanged();
    }

    /**
     * Unlike the delete-mode methods, these setters do not notify the adapter, so the caller must
     * refresh the list. Setting a non-null activity list also makes the adapter stop using the
     * distance list.
     */
    public void setActivityNotifications(List<ActivityNotificationsItem> activityNotifications) {
        this.activityNotifications = activityNotifications;
    }

    public void setDistanceNotifications(List<DistanceNotificationsItem> distanceNotifications) {
        this.distanceNotifications = distanceNotifications;
    }

    // Accessors used by the row listeners
    static NotificationItemListener getListener(EventAdapter adapter) {
        return adapter.listener;
    }

    static List<ActivityNotificationsItem> getActivityNotifications(EventAdapter adapter) {
        return adapter.activityNotifications;
    }

    static List<DistanceNotificationsItem> getDistanceNotifications(EventAdapter adapter) {
        return adapter.distanceNotifications;
    }

    /**
     * Not a static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolderEvents extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        public LinearLayout linearLayout;

        @BindView(R.id.txt_event_name)
        TextView mTextViewEventName;

        @BindView(R.id.txt_event_description)
        TextView mTextViewEventDescription;

        @BindView(R.id.switch_notification)
        SwitchCompat mSwitchNotification;

        @BindView(R.id.btn_delete_event)
        ImageButton btnDelete;

        /**
         * Binds the annotated fields through the generated binding class, which needs all five
         * view ids in the row layout.
         */
        ViewHolderEvents(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
