/*
 * Lists payment points. Each row shows the point name, a location line joining address, district
 * and city, and, when a positive distance is known, a distance label with a marker icon. Row views
 * are recycled through a holder stored as the view's tag.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;

import java.util.ArrayList;
import java.util.Locale;

public final class PaymentChannelAdapter extends BaseAdapter {
    /**
     * Used to format the distance, so the decimal separator is a comma.
     */
    public static final Locale TURKISH = new Locale("tr");
    private LayoutInflater inflater;
    private ArrayList<TRPaymentChannel> channels;

    public PaymentChannelAdapter(FragmentActivity activity, ArrayList channels) {
        this.inflater = LayoutInflater.from(activity);
        this.channels = channels;
    }

    public final int getCount() {
        return this.channels.size();
    }

    public final Object getItem(int position) {
        // Returns the boxed position rather than the channel object.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PaymentChannelViewHolder holder;
        View view;

        TRPaymentChannel paymentChannel = this.channels.get(position);

        if (convertView == null) {
            holder = new PaymentChannelViewHolder();
            view = this.inflater.inflate(R.layout.item_epp_list, parent, false);

            holder.areaName = view.findViewById(R.id.txtArea);
            holder.location = view.findViewById(R.id.txtLocation);
            holder.distance = view.findViewById(R.id.txtDistance);
            holder.marker = view.findViewById(R.id.marker);

            view.setTag(holder);
        } else {
            holder = (PaymentChannelViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.areaName.setText(paymentChannel.getPointName());
        // Builds the location as "address district / city", e.g. "Street 5 Central / Town".
        holder.location.setText(paymentChannel.getAddress() + " " + paymentChannel.getDistrictName() + " / " + paymentChannel.getCityName());

        double distance = paymentChannel.getDistance();
        // A zero or negative distance hides both the label and the marker. Both branches set
        // visibility because a recycled row may still carry the other state.
        if (distance > 0) {
            // One decimal with the Turkish separator, so 3.14 becomes "3,1 Km".
            holder.distance.setText(String.format(TURKISH, "%.1f", paymentChannel.getDistance()) + " Km");
            holder.distance.setVisibility(View.VISIBLE);
            holder.marker.setVisibility(View.VISIBLE);
        } else {
            holder.distance.setVisibility(View.GONE);
            holder.marker.setVisibility(View.GONE);
        }

        return view;
    }

    private static final class PaymentChannelViewHolder {
        TextView areaName;
        TextView location;
        TextView distance;
        ImageView marker;

        private PaymentChannelViewHolder() {
        }
    }
}
