package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.vo.ApplicationsVo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Header rows and application rows share one list, and each header entry's status picks its label
 * from statusLabels.
 */
public final class ApplicationAdapter extends BaseAdapter {
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_HEADER = 1;
    // Logged-in applications 2-row zebra striping counter.
    private int rowCounter = 0;
    /**
     * Index i labels the header whose status is the string form of i, so "1" shows the second
     * label.
     */
    private String[] statusLabels = {"Iptal", "Değerlendirmede", "Sonuçlanmış"};
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ApplicationsVo> applications;

    /**
     * Constructor
     *
     * @param context      hosting activity
     * @param applications list of applications
     */
    public ApplicationAdapter(FragmentActivity context, ArrayList applications) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.applications = applications;
    }

    /**
     * Returns size of the list view
     *
     * @return size
     */
    @Override
    public final int getCount() {
        return this.applications.size();
    }

    /**
     * Items are not exposed through the adapter.
     *
     * @param position item position
     * @return always null
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    /**
     * Returns the position as item id
     *
     * @param position item position
     * @return item id
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    // <editor-fold defaultstate="collapsed" desc="Inherited methods">

    /**
     * Rows with status "0", "1" or "2" are headers, all others are items.
     *
     * @param position position of the item to return the view type for
     * @return view type of the item at position
     */
    @Override
    public final int getItemViewType(int position) {
        // getStatus must not be null for any entry, or this throws.
        return applications.get(position).getStatus().equals("0") || applications.get(position).getStatus().equals("1") || applications.get(position).getStatus().equals("2") ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Returns the number of view types created by {@link #getView}.
     *
     * @return integer
     */
    @Override
    public final int getViewTypeCount() {
        // Must stay 2 so that TYPE_ITEM (0) and TYPE_HEADER (1) fall within 0 to count-1, as
        // ListView requires.
        return 2;
    }

    // </editor-fold>

    /**
     * Creates a new row for the list view
     *
     * @param position  position of the selected row
     * @param convertView view to be converted
     * @param parent    parent view
     * @return converted row view
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ApplicationsVo application = applications.get(position);
        LayoutInflater inflater = this.inflater;
        ApplicationViewHolder holder;
        // ListView only hands back a recycled view of the same type, so a reused holder has the
        // fields filled for this type.
        if (convertView == null) {
            holder = new ApplicationViewHolder();
            switch (type) {
                case TYPE_ITEM:
                    convertView = inflater.inflate(R.layout.item_applications_logged_in_list, parent, false);
                    LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layoutContent);
                    // Switch colors according to the order.
                    if (rowCounter % 2 == 1) {
                        layout.setBackgroundColor(context.getResources().getColor(R.color.color_row_grey));
                    } else {
                        layout.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                    rowCounter++;
                    holder.date = convertView.findViewById(R.id.txtDate);
                    holder.applicationNo = convertView.findViewById(R.id.txtApplicationNo);
                    holder.topic = convertView.findViewById(R.id.txtTopic);
                    holder.company = convertView.findViewById(R.id.txtCompany);
                    break;

                case TYPE_HEADER:
                    convertView = inflater.inflate(R.layout.item_applications_logged_in_list_header, parent, false);
                    holder.header = (MyTextView) convertView.findViewById(R.id.txtHeader);
                    rowCounter = 0;
                    break;
            }


            convertView.setTag(holder);
        } else {
            holder = (ApplicationViewHolder) convertView.getTag();
        }
        final DateFormat oldDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        final DateFormat newDateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
        // Header holders have no date or text views, so header entries must carry a null request
        // date.
        if (application.getRequestDate() != null) {
            String formatted = null;
            try {
                formatted = newDateFormat.format(oldDateFormat.parse(application.getRequestDate()));
            } catch (ParseException e) {
                Crashlytics.log(e.getMessage());
            }
            holder.date.setText(formatted);
            holder.applicationNo.setText(application.getRequestNumber());
            holder.topic.setText(application.getRequestSubject());
            holder.company.setText(application.getCompanyName());
        }
        if (type == TYPE_HEADER) {
            if (application.getStatus().equals("0")) {
                holder.header.setText(statusLabels[0]);
            } else if (application.getStatus().equals("1")) {
                holder.header.setText(statusLabels[1]);
            } else if (application.getStatus().equals("2")) {
                holder.header.setText(statusLabels[2]);
            }
        }


        return convertView;
    }

    /**
     * Item views fill date, applicationNo, topic and company, while header views fill only header.
     */
    private static final class ApplicationViewHolder {
        MyTextView date, applicationNo, topic, company, header;
    }
}
