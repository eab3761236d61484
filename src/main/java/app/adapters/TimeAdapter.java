/*
 * Lists times as HH:mm rows in MainActivity's light typeface. Each TimeListVo holds a time string
 * that getView parses with the pattern yyyy-MM-dd'T'HH:mm:ss and reformats through the shared
 * timeFormat. A string that fails to parse is shown unchanged.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.vo.TimeListVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class TimeAdapter extends ArrayAdapter {

    /**
     * Holds context to receive typefaces from MainActivity.
     */
    private Context context;

    /**
     * Time list to show.
     */
    private ArrayList<TimeListVo> times;

    /**
     * Inflater objects to create the view.
     */
    private LayoutInflater inflater;

    /**
     * Simple date format object for creating the user time pattern.
     */
    private SimpleDateFormat timeFormat;

    /**
     * Constructor method.
     *
     * @param context application context.
     * @param times   list of time object.
     */
    public TimeAdapter(final FragmentActivity context, final ArrayList times) {
        // No objects are passed to ArrayAdapter. getCount and getItem are overridden to read the
        // times list instead.
        super(context, R.layout.item_time_selection_layout);
        this.context = context;
        this.times = times;
        inflater = LayoutInflater.from((Context) context);
        timeFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public final int getCount() {
        return times.size();
    }

    @Override
    public final Object getItem(final int i) {
        // Returns the raw time string, not the HH:mm text that the row shows.
        return times.get(i).getTime();
    }

    @Override
    public final long getItemId(final int i) {
        return i;
    }

    @SuppressWarnings({"HardCodedStringLiteral"})
    @Override
    public final View getView(final int i, final View view, final ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view is not used.
        final View myView = inflater.inflate(R.layout.item_time_selection_layout, viewGroup, false);
        final SimpleDateFormat simpleDateFormat
                = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        Date date = null;
        try {
            // A value whose time part is 14:30:00, for example, parses and is shown as 14:30. A
            // ParseException is printed and leaves date null.
            date = simpleDateFormat.parse(times.get(i).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When date is null, the original string is shown as it came.
        final String finalTime = date != null ? timeFormat.format(date) : times.get(i).getTime();

        final TextView textView = myView.findViewById(R.id.txtTime);
        textView.setText(finalTime);
        // The context passed to the constructor must be a MainActivity for this cast.
        textView.setTypeface(((MainActivity) context).lightTypeface);
        return myView;
    }
}
