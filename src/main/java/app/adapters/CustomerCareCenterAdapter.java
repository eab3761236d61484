/*
 * Shows customer care centers in a list, each row giving a name, an address, a distance and a
 * closeness label, plus an appointment button. getView caches the child views in a
 * CenterViewHolder, applies MainActivity typefaces and fills the texts from a
 * TRCustomerCareCenter. The appointment button carries the center, its name and its address as
 * tags. Its click handler copies them into a Bundle for a new TransactionTypeFragment and asks
 * MainActivity to navigate to it.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.TransactionTypeFragment;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public final class CustomerCareCenterAdapter extends BaseAdapter {

    /**
     * Holds reference of project context.
     */
    private Context context;

    /**
     * List object for service centers.
     */
    private List<TRCustomerCareCenter> centers;

    /**
     * Holds generated layout from item xml file.
     */
    private LayoutInflater inflater;

    /**
     * Constructor method for the Customer Care Center adapter.
     *
     * @param activity activity object.
     * @param centers  list of service centers.
     */
    public CustomerCareCenterAdapter(final FragmentActivity activity, final List centers) {
        super();
        inflater = LayoutInflater.from(activity);
        context = activity;
        // Stored as given. getCount, getItem and getView all read this list, so it must be
        // non-null and hold TRCustomerCareCenter objects.
        this.centers = centers;
    }

    @Override
    public final int getCount() {
        return centers.size();
    }

    @Override
    public final Object getItem(final int i) {
        // Unlike getItemId, this returns the center itself, the same object that is tagged onto
        // the appointment button.
        return centers.get(i);
    }

    @Override
    public final long getItemId(final int i) {
        return i;
    }

    @Override
    public final View getView(final int i, final View view, final ViewGroup viewGroup) {
        final TRCustomerCareCenter item = centers.get(i);
        View viewToReturn;
        CenterViewHolder holder;
        // Seven child views are looked up only for a freshly inflated row. A recycled row gets
        // them back from its tag.
        if (view == null) {
            viewToReturn = inflater.inflate(R.layout.item_ccc_selection_list, viewGroup, false);
            holder = new CenterViewHolder();
            holder.nameView = viewToReturn.findViewById(R.id.txtCCCName);
            holder.addressView = viewToReturn.findViewById(R.id.txtAdress);
            holder.distanceView = viewToReturn.findViewById(R.id.txtDistance);
            holder.densityPromptView = viewToReturn.findViewById(R.id.txtPromptDensity);
            holder.densityView = viewToReturn.findViewById(R.id.txtDensity);
            holder.appointmentButton = viewToReturn.findViewById(R.id.btnAppointment);
            holder.markerView = viewToReturn.findViewById(R.id.marker_small);

            viewToReturn.setTag(holder);
        } else {
            viewToReturn = view;
            holder = (CenterViewHolder) viewToReturn.getTag();
        }

        // The context must be a MainActivity, both for these casts and for navigation in the click
        // handler.
        holder.nameView.setTypeface(((MainActivity) context).semiboldTypeface);
        holder.addressView.setTypeface(((MainActivity) context).mediumTypeface);
        holder.distanceView.setTypeface(((MainActivity) context).mediumTypeface);
        holder.densityPromptView.setTypeface(((MainActivity) context).mediumTypeface);
        holder.densityView.setTypeface(((MainActivity) context).semiboldTypeface);
        holder.appointmentButton.setTypeface(((MainActivity) context).mediumTypeface);

        holder.nameView.setText(item.getName());
        // A null address shows as empty text, so a recycled row does not keep its old address.
        // Line breaks become spaces so the address stays on one line.
        if (item.getAddress() != null) {
            holder.addressView.setText(item.getAddress().replace("\n", " ").replace("\r", " "));
        } else {
            holder.addressView.setText("");
        }

        // Visibility is set in both branches because a recycled row may come from the other case.
        if (item.getDistance() == -1) { //Distance is unknown, hide the distance views.
            holder.distanceView.setVisibility(View.GONE);
            holder.densityView.setVisibility(View.GONE);
            holder.markerView.setVisibility(View.GONE);
        } else {
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.markerView.setVisibility(View.VISIBLE);
            holder.densityView.setVisibility(View.VISIBLE);
            // The distance is rounded to one decimal with half-up rounding, so 3.46 shows as "3.5
            // Km" and 12 shows as "12.0 Km".
            holder.distanceView.setText(String.valueOf(new BigDecimal(item.getDistance())
                    .setScale(1, RoundingMode.HALF_UP).doubleValue()) + " Km");

            // A distance under 1 reads as close (for example 0.4). One strictly between 1 and 5
            // reads as middle (for example 3). The rest read as far (for example 7.2).
            if (item.getDistance() < 1) {
                holder.densityView.setText(context.getString(R.string.distance_close));
            } else if (item.getDistance() < 5 && item.getDistance() > 1) {
                holder.densityView.setText(context.getString(R.string.distance_middle));
            } else {
                holder.densityView.setText(context.getString(R.string.distance_far));
            }
        }

        // The tags are rewritten on every bind, so the click handler reads the center of the row
        // the button now shows, not the row it was first created for.
        holder.appointmentButton.setTag(R.string.tag_key_1, centers.get(i));
        holder.appointmentButton.setTag(R.string.tag_key_2, centers.get(i).getName());
        holder.appointmentButton.setTag(R.string.tag_key_3, centers.get(i).getAddress());

        holder.appointmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Fragment fragment = new TransactionTypeFragment();
                final Bundle bundle = new Bundle();
                // Place, Adress and Detail are the argument keys set for TransactionTypeFragment.
                // String.valueOf turns a null name or address into the text "null".
                bundle.putString("Place", String.valueOf(view.getTag(R.string.tag_key_2)));
                bundle.putString("Adress", String.valueOf(view.getTag(R.string.tag_key_3)));
                bundle.putSerializable("Detail", (TRCustomerCareCenter) view.getTag(R.string.tag_key_1));
                fragment.setArguments(bundle);

                // The outer adapter's context is used here. The parameter named view is the tapped
                // button, so the tags are read from it.
                final Context context = CustomerCareCenterAdapter.this.context;
                ((MainActivity) context).navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }
        });

        return viewToReturn;
    }

    /**
     * Hold view objects of item views for performance.
     */
    private static final class CenterViewHolder {

        /**
         * Holds center name view.
         */
        TextView nameView;

        /**
         * Holds center address.
         */
        TextView addressView;

        /**
         * Holds distance.
         */
        TextView distanceView;

        /**
         * Static prompt.
         */
        TextView densityPromptView;

        /**
         * Calculated density.
         */
        TextView densityView;

        /**
         * Customer Care Center appointment button.
         */
        Button appointmentButton;

        /**
         * Small marker view, hidden when the distance is unknown.
         */
        ImageView markerView;
    }
}
