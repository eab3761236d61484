/*
 * Handles the confirm button on the discharge date picker. It reads the date that
 * SelectedDayDecorator stored on the fragment and takes one of three paths. A Saturday or Sunday
 * gets an OK-only notice. Today's date gets a Yes/No warning. Any other date is posted on the
 * event bus and the picker closes.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import events.DateSelectedEvent2;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.base.AbstractDateTime;

final class ConfirmDischargeDateClickListener implements View.OnClickListener {

    final DischargeDatePickerFragment fragment;

    ConfirmDischargeDateClickListener(final DischargeDatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // With no date selected yet, the click does nothing.
        if (DischargeDatePickerFragment.getSelectedDate(fragment) != null) {
            // The CalendarDay is turned into a Joda DateTime so that its day of week can be read.
            final AbstractDateTime selectedTime = new DateTime(DischargeDatePickerFragment.getSelectedDate(fragment).getDate());
            // Saturday and Sunday count as non-working. For example, a Sunday gives getDayOfWeek()
            // == 7, which is DateTimeConstants.SUNDAY, so isWorkingDay is false.
            final boolean isWorkingDay = selectedTime.getDayOfWeek() != DateTimeConstants.SATURDAY && selectedTime.getDayOfWeek() != DateTimeConstants.SUNDAY;
            if (!isWorkingDay) {
                // The dialog is kept on the fragment, with the fragment as its listener. The same
                // dialog is then fetched back to show it.
                DischargeDatePickerFragment.setConfirmDialog(fragment, DialogUtils.createHeaderDialog(fragment.getContext(), null, fragment.getString(R.string.selected_day_is_not_a_work_day), fragment.getString(R.string.action_ok), null, fragment, null));
                DischargeDatePickerFragment.getConfirmDialog(fragment).show();
            } else {
                // When today is the selected date, a Yes/No warning is shown
                // instead of posting. The fragment handles both answers.
                if (CalendarDay.from(new Date()).equals(DischargeDatePickerFragment.getSelectedDate(fragment))) {
                    // The font is loaded from assets on every click that lands on today.
                    final Typeface typeface = Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/Hind-Medium.ttf");
                    final SpannableStringBuilder buffer = new SpannableStringBuilder(fragment.getString(R.string.today_selected_as_discharge_date));
                    // characters 48 to 54 of the message use the medium font
                    buffer.setSpan(
                            new TypefaceSpan2(typeface),
                            48, 54, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    DischargeDatePickerFragment.setConfirmDialog(fragment, DialogUtils.createWarningDialog(fragment.getContext(), buffer, fragment.getString(R.string.txtYes), fragment.getString(R.string.txtNo), fragment, fragment));
                    DischargeDatePickerFragment.getConfirmDialog(fragment).show();
                } else {
                    // The event is posted before dismiss, so subscribers get the selected date
                    // while the picker still exists. The event bus comes from
                    // FragmentMembersInjector.injectEventBus.
                    fragment.mBus.post(new DateSelectedEvent2(DischargeDatePickerFragment.getSelectedDate(fragment)));
                    fragment.dismiss();
                }
            }
        }
    }
}
