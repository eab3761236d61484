/*
 * Lists recent account actions, each shown as a date, a time and a description taken from a
 * TRGetLog. Rows are recycled through a tag-stored holder. The hosting context must be a
 * MainActivity for its typefaces. Before formatting, each operation time is moved back by the
 * device time zone's current offset when that offset is positive.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.nmodel.TRGetLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class RecentActivitiesAdapter extends BaseAdapter {
    private ArrayList<TRGetLog> logs;
    private LayoutInflater inflater;

    private Context context;
    /**
     * Both fields are overwritten on every getView and are read only within that call.
     */
    private int offset = -1;
    private long operationTime = 0;


    public RecentActivitiesAdapter(FragmentActivity context, ArrayList<TRGetLog> logs) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.logs = logs;
    }

    @Override
    public final int getCount() {
        return logs.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the log entry.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TRGetLog log = logs.get(position);
        LogViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new LogViewHolder();
            convertView = inflater.inflate(R.layout.item_recent_activities_list, parent, false);

            viewHolder.dateText = convertView.findViewById(R.id.txtDate);
            viewHolder.timeText = convertView.findViewById(R.id.txtTime);
            viewHolder.contentText = convertView.findViewById(R.id.txtContent);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (LogViewHolder) convertView.getTag();
        }

        viewHolder.dateText.setTypeface(((MainActivity) context).semiboldTypeface);
        viewHolder.timeText.setTypeface(((MainActivity) context).semiboldTypeface);
        viewHolder.contentText.setTypeface(((MainActivity) context).mediumTypeface);

        // All three formats use the Turkish locale, so month names appear in Turkish.
        SimpleDateFormat iso_dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("d MMMM yyyy", new Locale("tr"));
        SimpleDateFormat displayTimeFormat = new SimpleDateFormat("HH:mm:ss", new Locale("tr"));

        // The offset is in milliseconds and reflects daylight saving at the current moment, not at
        // the operation's time.
        offset = TimeZone.getDefault().getOffset(new Date().getTime());
        String date;
        String time;
        try {
            // Only positive offsets shift the time. For example, at UTC+3 the offset is 10,800,000
            // ms, so an operation stored as 12:00 is shown as 09:00. Zones at or behind UTC show
            // the stored value as is.
            if (offset > 0) {
                operationTime = (log.getOperationDate().getTime() - offset);
                date = displayDateFormat.format(new Date(operationTime));
                time = displayTimeFormat.format(new Date(operationTime));

                viewHolder.dateText.setText(date);
                viewHolder.timeText.setText(time);

            } else {

                date = displayDateFormat.format(log.getOperationDate());
                time = displayTimeFormat.format(log.getOperationDate());

                viewHolder.dateText.setText(date);
                viewHolder.timeText.setText(time);
            }

        } catch (Exception ex) {
            // If any step above throws, the unshifted operation date is formatted instead.
            date = displayDateFormat.format(log.getOperationDate());
            time = displayTimeFormat.format(log.getOperationDate());

            viewHolder.dateText.setText(date);
            viewHolder.timeText.setText(time);
        }

        // The description is set outside the try, so it is filled whichever date path ran.
        viewHolder.contentText.setText(log.getDescription());

        return convertView;
    }

    private static final class LogViewHolder {
        TextView dateText;
        TextView timeText;
        TextView contentText;
    }

}
