/*
 * Shows appointments as expandable groups. Each group row shows date, time, mhm and reason, and
 * the expanded child row holds update, cancel and add-to-calendar buttons. The child buttons get
 * listeners built around the appointment at that group, and the cancel button's tags carry the
 * appointment id and group position. CancelAppointmentClickListener reads those tags, stores the
 * position in cancelHandler and starts a request; when the reply arrives, the handler removes that
 * appointment from the list and refreshes the rows. The context passed in must be a MainActivity,
 * since both row builders cast it to read typefaces.
 */
package app.adapters;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.prefs.AppDataStore;
import app.tasks.CancelResponseHandler;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.AnimatedExpandableListView.BaseExpandableAdapter;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Adapter for Appointments to be displayed in an expandable list.
 */
public final class AppointmentsExpandableAdapter extends BaseExpandableAdapter {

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
     * Shared by every cancel listener of this adapter. Its position field is written just before
     * each cancel request and read here when the reply arrives, so a reply removes whatever
     * position was written last.
     */
    CancelResponseHandler cancelHandler = new CancelResponseHandler() {
        @Override
        public final void onResponse(Message msg) {
            try {
                // An empty response body is ignored: no dialog and no list change.
                if (msg.obj.toString().length() > 0) {
                    JSONObject j = new JSONObject(msg.obj.toString());
                    String result = j.optString("statusCode");
                    if (result.equals("200")) {
                        // Only a statusCode of exactly "200" reaches here. Success is then decided
                        // by result.isSuccess compared ignoring case, so "True" also removes the
                        // item.
                        String resultStatus = j.getJSONObject("result").optString("isSuccess");
                        if (resultStatus.equalsIgnoreCase("true")) {
                            // Removes by list index, so later appointments shift down by one; the
                            // notifyDataSetChanged call below redraws them.
                            AppointmentsExpandableAdapter.this.appointments.remove(this.position);
                        } else {
                            // A null context skips the failure dialog, but the list is still
                            // refreshed below.
                            if (AppointmentsExpandableAdapter.this.context != null)
                                DialogUtils.showMessage(
                                        context,
                                        AppointmentsExpandableAdapter.this.context.getResources().getString(R.string.action_appointment_cancel_failed),
                                        AppointmentsExpandableAdapter.this.context.getResources().getString(R.string.action_ok));
                        }
                        // Runs for both outcomes of a 200 reply, so the rows are redrawn even when
                        // nothing was removed.
                        AppointmentsExpandableAdapter.this.notifyDataSetChanged();
                    } else {
                        // For any other statusCode the server's errorMessage is shown as is;
                        // optString gives an empty string when it is absent.
                        String errorMsg = j.optString("errorMessage");
                        DialogUtils.showMessage(context, errorMsg,
                                context.getResources().getString(R.string.action_ok));
                    }
                }
            } catch (Exception ex) {
                // Malformed JSON or a missing result object lands here and is only printed; the
                // list stays unchanged.
                ex.printStackTrace();
            }
        }
    };

    /**
     * Constructs a new AppointmentsExpandableAdapter.
     *
     * @param c            The context.
     * @param appointments The App Objects.
     */
    public AppointmentsExpandableAdapter(FragmentActivity c, ArrayList appointments) {
        // get the layout inflater
        inflater = LayoutInflater.from(c);
        // set the arraylist of elements
        this.appointments = appointments;
        // set the context
        this.context = c;
        new AppDataStore(c);
    }

    /**
     * Package-private so the click listeners in this package can build request tasks with the same
     * context.
     */
    Context getContext() {
        return context;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final int getChildType(int groupPosition) {
        return 1;
    }

    @Override
    public final View getChildView(final int groupPosition, final int childPosition,
                                   final View convertView, final ViewGroup parent) {
        ChildViewHolder holder;

        View v = convertView;

        if (v == null) { // if the view is null, create a new view
            holder = new ChildViewHolder();
            // get view
            v = inflater.inflate(R.layout.item_my_appointments_child, parent, false);
            // set update button
            holder.updateButton = (Button) v.findViewById(R.id.btnUpdate);
            // set cancel button
            holder.cancelButton = (Button) v.findViewById(R.id.btnCancel);
            // set add button
            holder.addButton = (Button) v.findViewById(R.id.btnAdd);
            v.setTag(holder); // set tag for the view
        } else { // if not null, used for recycler
            holder = (ChildViewHolder) v.getTag();
        }

        // The cancel button carries the appointment id under tag_key_1 and the group position
        // under tag_key_3, and CancelAppointmentClickListener reads both. They are rewritten on
        // every bind because a recycled child view may now belong to a different group.
        holder.cancelButton.setTag(R.string.tag_key_1,
                appointments.get(groupPosition).getAppointmentId());
        holder.cancelButton.setTag(R.string.tag_key_3, groupPosition);

        // New listeners are created on each bind for the same reason, so each one holds the
        // appointment of the current group rather than the one the view was first built for.
        holder.cancelButton.setOnClickListener(new CancelAppointmentClickListener(this));
        final AppointmentDetailVo p = this.appointments.get(groupPosition);

        holder.addButton.setOnClickListener(new AddToCalendarClickListener(p));

        holder.updateButton.setOnClickListener(new UpdateAppointmentClickListener(p));

        return v;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.appointments.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.appointments.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        View v = convertView;

        if (v == null) { // if the view is null, create a new view
            holder = new GroupViewHolder();
            // get the layout
            v = inflater.inflate(R.layout.item_my_appointments_group, parent, false);
            // set date text
            holder.dateText = (TextView) v.findViewById(R.id.txtDate);
            // set time text
            holder.timeText = (TextView) v.findViewById(R.id.txtTime);
            // set mhm text
            holder.mhmText = (TextView) v.findViewById(R.id.txtMHM);
            // set transaction text
            holder.transactionText = (TextView) v.findViewById(R.id.txtTransaction);
            // set view tag
            v.setTag(holder);
        } else {
            // get holder
            holder = (GroupViewHolder) v.getTag();
        }

        final AppointmentDetailVo p = this.appointments.get(groupPosition);
        // The stored value is parsed with the full date-and-time pattern and reformatted as
        // day.month.year with dots. The time after 'T' is dropped here; the time row uses
        // getAppointmentTime instead.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
        Date date = null;
        String formattedDate = "";
        try {
            date = format.parse(p.getAppointmentDate());
            // set the obtained date
            formattedDate = formatter.format(date);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        // On a parse failure formattedDate stays empty, so the date field is blanked rather than
        // keeping text from a recycled row.
        holder.dateText.setText(formattedDate);

        // Throws ClassCastException unless the adapter was built with a MainActivity.
        holder.dateText.setTypeface(((MainActivity) this.context).regularTypeface);

        holder.timeText.setText(p.getAppointmentTime());

        holder.timeText.setTypeface(((MainActivity) this.context).regularTypeface);

        holder.mhmText.setText(p.getMhm());

        holder.mhmText.setTypeface(((MainActivity) this.context).regularTypeface);

        holder.transactionText.setText(p.getReason());

        holder.transactionText.setTypeface(((MainActivity) this.context).regularTypeface);

        return v;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's text views in the view tag so recycled rows skip the lookups.
     */
    private static final class GroupViewHolder {
        /**
         * The TextView for a appointment date.
         */
        TextView dateText;

        /**
         * The TextView for a appointment time.
         */
        TextView timeText;

        /**
         * The TextView for a MHM.
         */
        TextView mhmText;

        /**
         * The TextView for a Transaction.
         */
        TextView transactionText;
    }

    /**
     * Caches the child row's buttons the same way; their tags and listeners are reset on every
     * bind.
     */
    private static final class ChildViewHolder {
        /**
         * Update Button
         */
        Button updateButton;
        /**
         * Cancel Button
         */
        Button cancelButton;

        /**
         * Add to Calendar Button
         */
        Button addButton;

    }

}
