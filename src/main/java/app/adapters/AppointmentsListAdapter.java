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
import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for Appointments to be displayed in ListView.
 */
public final class AppointmentsListAdapter extends BaseAdapter {

    /**
     * Local Context
     */
    private Context context;

    /**
     * Application entities list as dataModel fir adapter
     */
    private ArrayList<AppointmentDetailVo> appointments;

    /**
     * Layout Inflater
     */
    private LayoutInflater inflater;

    /**
     * Constructs a new AppointmentsListAdapter.
     *
     * @param c            The context.
     * @param appointments The App Objects.
     */
    public AppointmentsListAdapter(FragmentActivity c, ArrayList appointments) {
        // get the layout inflater
        inflater = LayoutInflater.from(c);
        // set the context
        this.context = c;
        // set the arraylist of app entities
        this.appointments = appointments;

    }


    @Override
    public final int getCount() {

        return this.appointments.size();
    }


    @Override
    public final Object getItem(final int position) {

        return this.appointments.get(position);
    }


    @Override
    public final long getItemId(final int position) {

        // Item ids are positions, so an id changes when items are added or removed before it.
        return position;
    }


    /**
     * Binds the same layout as the expandable list's group rows, without the action buttons.
     */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View v = convertView;
        final AppointmentViewHolder holder;
        // get current application at this position
        final AppointmentDetailVo p = this.appointments.get(position);
        // Views are looked up once per inflated row and reused through the view tag.
        // Item-dependent values are set after this block, so recycled rows show the current item.
        if (v == null) {
            // get the new view if it is null
            holder = new AppointmentViewHolder();
            // set the layout
            v = inflater.inflate(R.layout.item_my_appointments_group, parent, false);
            // set the date text widget
            holder.dateText = (TextView) v.findViewById(R.id.txtDate);
            // set the time text widget
            holder.timeText = (TextView) v.findViewById(R.id.txtTime);
            // set the mhm text widget
            holder.mhmText = (TextView) v.findViewById(R.id.txtMHM);
            // set the Transaction text widget
            holder.transactionText = (TextView) v.findViewById(R.id.txtTransaction);
            v.setTag(holder);
        } else {
            // get holder
            holder = (AppointmentViewHolder) v.getTag();
        }
        // Dates arrive as yyyy-MM-dd'T'HH:mm:ss and are shown as dd.MM.yyyy. The time comes
        // separately from getAppointmentTime.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
        Date date = null;
        String formattedDate = "";
        try {
            date = format.parse(p.getAppointmentDate());
            // set the obtained date
            formattedDate = formatter.format(date);

        } catch (ParseException e) {

            // On a parse failure the date text is set to an empty string.
            e.printStackTrace();
        }

        holder.dateText.setText(formattedDate);

        // The context must be a MainActivity, or this cast throws ClassCastException.
        holder.dateText.setTypeface(((MainActivity) this.context).regularTypeface);


        holder.timeText.setText(p.getAppointmentTime());

        holder.timeText.setTypeface(((MainActivity) this.context).regularTypeface);


        holder.mhmText.setText(p.getMhm());

        holder.mhmText.setTypeface(((MainActivity) this.context).regularTypeface);

        holder.transactionText.setText(p.getReason());

        holder.transactionText.setTypeface(((MainActivity) this.context).regularTypeface);


        return v;
    }

    /**
     * Holds a list items.
     */
    private static final class AppointmentViewHolder {

        /**
         * The TextView for date.
         */
        TextView dateText;

        /**
         * The TextView for time.
         */
        TextView timeText;

        /**
         * The TextView for mhm.
         */
        TextView mhmText;

        /**
         * The TextView for transaction.
         */
        TextView transactionText;


    }

}
