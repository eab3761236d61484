/*
 * Turns a tapped time slot into the arguments of a PersonalInfoFragment and navigates there. The
 * date comes from the cover flow's selected item and the time from the tapped list item. Both are
 * parsed as "yyyy-MM-dd'T'HH:mm" and reformatted to "dd.MM.yyyy" and "HH:mm". The other values
 * come from DateTimeSelectionFragment's static accessors, under the same keys that fragment reads,
 * plus "Date" and "Time".
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class TimeClickListener implements AdapterView.OnItemClickListener {
    final DateTimeSelectionFragment fragment;

    TimeClickListener(DateTimeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PersonalInfoFragment personalInfoFragment;
        DateFormat srcDf;
        String date = new String();
        srcDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", new Locale("tr"));
        DateFormat destDf = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
        Date d2;

        try {
            // The cover flow's selected item must be a String in the source pattern; only its day,
            // month and year are kept.
            date = destDf.format(srcDf.parse((String) DateTimeSelectionFragment.getCoverFlow(fragment).getSelectedItem()));

            // The tapped item's toString must follow the same pattern; its date part is dropped
            // when the time is formatted below.
            d2 = srcDf.parse(((ListView) adapterView).getAdapter().getItem(position).toString());
        } catch (ParseException e) {
            e.printStackTrace();
            d2 = null;
        }

        srcDf = new SimpleDateFormat("HH:mm", new Locale("tr"));

        String time = srcDf.format(d2);


        personalInfoFragment = new PersonalInfoFragment();

        Bundle bund = new Bundle();
        bund.putString("Reason", DateTimeSelectionFragment.getReason(fragment));
        bund.putInt("ReasonId", DateTimeSelectionFragment.getReasonId(fragment));
        bund.putInt("BranchId", DateTimeSelectionFragment.getBranchId(fragment));

        bund.putInt("Type", DateTimeSelectionFragment.getType(fragment));
        boolean isAbonelik = DateTimeSelectionFragment.isSubscription(fragment);
        bund.putBoolean("IsAbonelik", isAbonelik);

        bund.putString("Place", DateTimeSelectionFragment.getPlace(fragment));
        bund.putString("Adress", DateTimeSelectionFragment.getAddress(fragment));
        bund.putString("Date", date);
        bund.putString("Time", time);
        bund.putSerializable("Detail", DateTimeSelectionFragment.getCenter(fragment));

        // "Update" is added only when the fragment was opened with one.
        if(DateTimeSelectionFragment.getUpdate(fragment) != null)
            bund.putSerializable("Update", DateTimeSelectionFragment.getUpdate(fragment));

        personalInfoFragment.setArguments(bund);

        fragment.mActivity.navigateTo(
                personalInfoFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
