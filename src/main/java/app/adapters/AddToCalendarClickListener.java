/*
 * Adds one appointment to the device calendar when its button is tapped. The appointment date
 * string is parsed with a Turkish-locale date-and-time pattern. The event starts at that instant
 * and ends 30 minutes later, and its title and description come from format string resources
 * filled with the appointment's mhm value. Any failure, including a parse error, is only printed.
 */
package app.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class AddToCalendarClickListener implements View.OnClickListener {
    /**
     * Captured when the listener is created, so a tap always adds the appointment that was bound
     * at that moment.
     */
    final AppointmentDetailVo appointment;

    AddToCalendarClickListener(final AppointmentDetailVo theAppointment) {
        appointment = theAppointment;
    }

    @Override
    public final void onClick(final View v) {
        try {
            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();
            DateFormat format =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                            new Locale("tr"));
            SimpleDateFormat formatter2 =
                    new SimpleDateFormat("yyyy-MM-dd", new Locale("tr"));
            Date date = format.parse(appointment.getAppointmentDate());
            beginTime.setTimeInMillis(date.getTime());
            // 30 * 60 * 1000 = 1,800,000 ms, so a 10:00 start gives a 10:30 end.
            endTime.setTimeInMillis(date.getTime() + 30 * 60 * 1000);
            MobileAppUtils.addCalendarEvent(v.getContext(), beginTime, endTime,
                    v.getContext().getString(R.string.mhm_title_format,
                            appointment.getMhm()), v.getContext().getString(
                            R.string.mhm_description_format, appointment.getMhm()), "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
