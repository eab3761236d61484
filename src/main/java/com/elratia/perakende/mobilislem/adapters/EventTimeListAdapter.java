/*
 * Shows one row per day label and lets the user toggle days on and off, keeping selected days as
 * label strings in selectedDays. One constructor seeds the selection from a Realm record found
 * through the session's stored id; the other takes a ready list. Each bind redraws the check image
 * and text colour from that list, and clicks change both the list and the row. getSelectedDayCodes
 * turns the selection into digits 1 to 7, Monday first.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.SessionStore;
import com.elratia.perakende.mobilislem.model.EventTimesModel;
import com.elratia.perakende.mobilislem.utils.RealmHelper;


import java.util.ArrayList;
import java.util.List;

public final class EventTimeListAdapter extends RecyclerView.Adapter<EventTimeListAdapter.ViewHolderDates> {

    /**
     * Holds one label per row. getItemCount reads its length, so it must not be null.
     */
    private String[] items;
    Context context;
    /**
     * Holds localized day names. Both the Realm seeding and getSelectedDayCodes use
     * context.getString values, so the labels in items must be those same strings for selections
     * to match.
     */
    List<String> selectedDays;


    @Override
    public final void onBindViewHolder(ViewHolderDates dates, int position) {
        final String day = items[position];
        dates.mTextView.setText(day);
        dates.mRoot.setOnClickListener(null);
        dates.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A selected day is removed and drawn grey without the check image; an unselected
                // one is added and drawn orange with it. Clicks never add a label twice, but
                // List.remove drops only the first match if a passed-in list holds duplicates.
                if (selectedDays.contains(day)) {
                    selectedDays.remove(day);
                    dates.mImageView.setVisibility(View.GONE);
                    dates.mTextView.setTextColor(ContextCompat.getColor(context, R.color.cool_grey));
                } else {
                    selectedDays.add(day);
                    dates.mImageView.setVisibility(View.VISIBLE);
                    dates.mTextView.setTextColor(ContextCompat.getColor(context, R.color.yellow_orange));
                }
            }
        });
        // Sets the look from the list on each bind, so a recycled row never keeps the state of the
        // day it showed before.
        dates.mImageView.setVisibility(selectedDays.contains(day) ? View.VISIBLE : View.GONE);
        dates.mTextView.setTextColor(selectedDays.contains(day) ? ContextCompat.getColor(context, R.color.yellow_orange) : ContextCompat.getColor(context, R.color.cool_grey));

    }

    @Override
    public final ViewHolderDates onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context. attachToRoot is false because RecyclerView adds the
        // row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_event_dates, parent, false);
        return new ViewHolderDates(itemView);
    }

    /**
     * Loads the saved selection from Realm for the stored id, using "-1" when none is stored.
     * RealmHelper.init must run before RealmHelper is used.
     */
    public EventTimeListAdapter(String[] items, Context context) {
        super();
        this.items = items;
        this.context = context;
        RealmHelper.init(context);
        SessionStore sessionStore = new SessionStore(context);
        selectedDays = new ArrayList<>();
        EventTimesModel eventTime = RealmHelper.getInstance().getEventTime(sessionStore.getStoredId() != null ? sessionStore.getStoredId() : "-1");
        // With no stored record the selection starts empty. Otherwise days are added Monday
        // through Sunday; for example, a record with only Wednesday and Friday set gives the
        // Wednesday label followed by the Friday label.
        if (eventTime != null) {
            if (eventTime.isMonday()) {
                selectedDays.add(context.getString(R.string.monday));
            }
            if (eventTime.isTuesday()) {
                selectedDays.add(context.getString(R.string.tuesday));
            }
            if (eventTime.isWednesday()) {
                selectedDays.add(context.getString(R.string.wednesday));
            }

            if (eventTime.isThursday()) {
                selectedDays.add(context.getString(R.string.thursday));
            }
            if (eventTime.isFriday()) {
                selectedDays.add(context.getString(R.string.friday));
            }
            if (eventTime.isSaturday()) {
                selectedDays.add(context.getString(R.string.saturday));
            }
            if (eventTime.isSunday()) {
                selectedDays.add(context.getString(R.string.sunday));
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up on the next bind.
     */
    public final List<String> getSelectedDays() {
        return selectedDays;
    }

    /**
     * Tests each day in a fixed order and appends its digit, so the result is ordered whatever the
     * click order. For example, Friday clicked before Monday gives "15", and no selection gives an
     * empty string.
     */
    public final String getSelectedDayCodes() {
        StringBuilder builder = new StringBuilder();
        if (selectedDays.contains(context.getString(R.string.monday))) {
            builder.append("1");
        }
        if (selectedDays.contains(context.getString(R.string.tuesday))) {
            builder.append("2");
        }
        if (selectedDays.contains(context.getString(R.string.wednesday))) {
            builder.append("3");
        }
        if (selectedDays.contains(context.getString(R.string.thursday))) {
            builder.append("4");
        }
        if (selectedDays.contains(context.getString(R.string.friday))) {
            builder.append("5");
        }
        if (selectedDays.contains(context.getString(R.string.saturday))) {
            builder.append("6");
        }
        if (selectedDays.contains(context.getString(R.string.sunday))) {
            builder.append("7");
        }
        return builder.toString();
    }

    /**
     * Keeps the given list itself, so toggles also change the caller's list; null starts an empty
     * selection. Unlike the other constructor, it never touches Realm or the session.
     */
    public EventTimeListAdapter(String[] items, List<String> selectedDays, Context context) {
        super();
        this.items = items;
        this.context = context;
        this.selectedDays = selectedDays == null ? new ArrayList<String>() : selectedDays;
    }

    @Override
    public final int getItemCount() {
        return (items.length);
    }

    static class ViewHolderDates extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout mRoot;
        @BindView(R.id.img_selected)
        ImageView mImageView;
        @BindView(R.id.txt_day)
        TextView mTextView;

        public ViewHolderDates(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
