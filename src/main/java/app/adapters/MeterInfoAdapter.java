/*
 * Lists meter records, one card per row. Each card shows the place name, company, serial number,
 * address and brand. Construction year, guarantee period, type and phase always show "-". Fonts
 * come from the semibold and medium typefaces held by the hosting MainActivity, so the context
 * passed in must be a MainActivity. Row views are recycled through a view holder stored as the
 * view's tag.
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
import com.elratia.perakende.mobilislem.nmodel.TRCounterInfo;

import java.util.ArrayList;

public final class MeterInfoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<TRCounterInfo> meters;

    /**
     * getView casts this context to MainActivity, so passing any other activity throws
     * ClassCastException on the first bind.
     */
    public MeterInfoAdapter(FragmentActivity activity, ArrayList meters) {
        this.inflater = LayoutInflater.from(activity);
        this.context = activity;
        this.meters = meters;
    }

    public final int getCount() {
        return this.meters.size();
    }

    /**
     * Returns null for every position, so callers cannot fetch a record through getItem.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MeterInfoViewHolder holder;
        View view;

        TRCounterInfo transactionInfo = this.meters.get(position);
        // The place name is the text before the first space in the address, so "Alpha Beta 5"
        // gives "Alpha". An address with no space yields the whole address. One that starts with a
        // space yields an empty name, because split keeps the leading empty string.
        String placeName = transactionInfo.getAddress().split(" ")[0];
        // All sixteen views are looked up only when a row is first inflated; recycled rows reuse
        // the holder from the tag.
        if (convertView == null) {
            holder = new MeterInfoViewHolder();
            view = this.inflater.inflate(R.layout.item_display_meter_info_list, parent, false);

            holder.placeName = view.findViewById(R.id.txtPlaceName);
            holder.company = view.findViewById(R.id.txtCompany);
            holder.promptMeterSerialNo = view.findViewById(R.id.txtPromptMeterSerialNo);
            holder.meterSerialNo = view.findViewById(R.id.txtMeterSerialNo);
            holder.promptAddress = view.findViewById(R.id.txtPromptAdress);
            holder.address = view.findViewById(R.id.txtAdress);
            holder.promptBrand = view.findViewById(R.id.txtPromptBrand);
            holder.brand = view.findViewById(R.id.txtBrand);
            holder.promptConstructionYear = view.findViewById(R.id.txtPromptConstructionYear);
            holder.constructionYear = view.findViewById(R.id.txtConstructionYear);
            holder.promptGuaranteePeriod = view.findViewById(R.id.txtPromptGuaranteePeriod);
            holder.guaranteePeriod = view.findViewById(R.id.txtGuaranteePeriod);
            holder.promptMeterType = view.findViewById(R.id.txtPromptMeterType);
            holder.meterType = view.findViewById(R.id.txtMeterType);
            holder.promptMeterPhase = view.findViewById(R.id.txtPromptMeterPhase);
            holder.meterPhase = view.findViewById(R.id.txtMeterPhase);

            view.setTag(holder);
        } else {
            holder = (MeterInfoViewHolder) convertView.getTag();
            view = convertView;
        }

        // Typefaces are set on every bind, new or recycled. Place name, company and serial number
        // get semibold, and the other thirteen views get medium.
        holder.placeName.setTypeface(((MainActivity) this.context).semiboldTypeface);
        holder.company.setTypeface(((MainActivity) this.context).semiboldTypeface);
        holder.promptMeterSerialNo.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.meterSerialNo.setTypeface(((MainActivity) this.context).semiboldTypeface);
        holder.promptAddress.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.address.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptBrand.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.brand.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptConstructionYear.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.constructionYear.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptGuaranteePeriod.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.guaranteePeriod.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptMeterType.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.meterType.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptMeterPhase.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.meterPhase.setTypeface(((MainActivity) this.context).mediumTypeface);

        // The place name is derived from the address computed above rather than read from a
        // separate field.
        holder.placeName.setText(placeName);
        holder.company.setText(transactionInfo.getCompanyName());
        holder.meterSerialNo.setText(transactionInfo.getCounterSerialNumber());
        holder.address.setText(transactionInfo.getAddress());
        holder.brand.setText(transactionInfo.getMark());
        // These four fields get a fixed dash whatever the record holds.
        holder.constructionYear.setText("-");
        holder.guaranteePeriod.setText("-");
        holder.meterType.setText("-");
        holder.meterPhase.setText("-");

        return view;
    }

    private static final class MeterInfoViewHolder {
        TextView address;
        TextView brand;
        TextView company;
        TextView constructionYear;
        TextView guaranteePeriod;
        TextView meterPhase;
        TextView meterSerialNo;
        TextView meterType;
        TextView placeName;
        TextView promptAddress;
        TextView promptBrand;
        TextView promptConstructionYear;
        TextView promptGuaranteePeriod;
        TextView promptMeterPhase;
        TextView promptMeterSerialNo;
        TextView promptMeterType;

        private MeterInfoViewHolder() {
        }
    }
}
