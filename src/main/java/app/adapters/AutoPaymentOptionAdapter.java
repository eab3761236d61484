/*
 * Binds each automatic payment option to a row showing the first word of its address as a place
 * name, the company, the full address, the account number, and either the bank used for payment or
 * a "none" text with a footer. The constructor keeps the caller's list as given, so getCount and
 * getView read its current contents. getView reuses a recycled row through the holder in its tag
 * and then rebinds every text, typeface and visibility, so no state from the row's earlier use is
 * left.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.nmodel.TRAutoPaymentOption;

import java.util.ArrayList;

public final class AutoPaymentOptionAdapter extends BaseAdapter {
    /**
     * Must be a MainActivity, because getView casts it to read the shared typefaces.
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * Filled from a raw list, so each element must be a TRAutoPaymentOption or the get in getView
     * throws ClassCastException.
     */
    private ArrayList<TRAutoPaymentOption> options;

    /**
     * Constructor
     *
     * @param context hosting activity
     * @param options automatic payment options
     */
    public AutoPaymentOptionAdapter(FragmentActivity context, ArrayList options) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.options = options;
    }

    /**
     * Returns size of the list view
     *
     * @return size
     */
    @Override
    public final int getCount() {
        // The count follows the live list size, so the caller must notify the adapter after
        // changing the list.
        return this.options.size();
    }

    /**
     * Items are not exposed through the adapter.
     *
     * @param position adapter position
     * @return always null
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    /**
     * Returns the position as item id
     *
     * @param position adapter position
     * @return item id
     */
    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    /**
     * Creates a new row for the list view
     *
     * @param position     position of the selected row
     * @param contentView  view to be converted
     * @param eRoot parent view
     * @return converted row view
     */
    @Override
    public final View getView(int position, View contentView, ViewGroup eRoot) {
        final AutoPaymentViewHolder holder;
        View rowView;
        final TRAutoPaymentOption option = this.options.get(position);
        String adress = option.getAdress();
        // The address must be non-null; the place name is the text before the first space, e.g.
        // "Alpha Street 5" gives "Alpha", and an address with no space is used whole.
        String adressPrefix = adress.split(" ")[0];
        // Views are looked up only when a row is first inflated; recycled rows bring their holder
        // back through the tag.
        if (contentView == null) {
            holder = new AutoPaymentViewHolder();
            LayoutInflater inflater = this.inflater;
            rowView = inflater.inflate(R.layout.item_automatic_payment_options_list, eRoot, false);
            holder.placeName = (TextView) rowView.findViewById(R.id.txtPlaceName);
            holder.company = (TextView) rowView.findViewById(R.id.txtCompany);
            holder.promptAddress = (TextView) rowView.findViewById(R.id.txtPromptAdress);
            holder.address = (TextView) rowView.findViewById(R.id.txtAdress);
            holder.promptContractNo = (TextView) rowView.findViewById(R.id.txtPromptContractNo);
            holder.contractNo = (TextView) rowView.findViewById(R.id.txtContractNo);
            holder.promptPaymentStatus = (TextView) rowView.findViewById(R.id.txtPromptPaymentStatus);
            holder.paymentStatus = (TextView) rowView.findViewById(R.id.txtPaymentStatus);
            holder.line = rowView.findViewById(R.id.viewLine);
            holder.footer = rowView.findViewById(R.id.footer);
            holder.footerText = rowView.findViewById(R.id.footerText);
            rowView.setTag(holder);
        } else {
            holder = (AutoPaymentViewHolder) contentView.getTag();
            rowView = contentView;
        }
        // Typefaces are applied on every bind, fresh or recycled, through a cast that throws
        // ClassCastException for any host other than MainActivity.
        holder.placeName.setTypeface(((MainActivity) this.context).semiboldTypeface);
        holder.company.setTypeface(((MainActivity) this.context).semiboldTypeface);
        holder.promptAddress.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.address.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptContractNo.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.contractNo.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptPaymentStatus.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.paymentStatus.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.footerText.setTypeface(((MainActivity) context).semiboldTypeface);
        holder.placeName.setText(adressPrefix);
        holder.company.setText(option.getCompanyName());
        holder.address.setText(option.getAdress());
        holder.contractNo.setText(option.getAccount());
        // An empty hash order marks an option with no payment set, and getHashOrder must be
        // non-null. Both branches set the line and footer visibility because a recycled row keeps
        // whatever the previous option left.
        if (option.getHashOrder().equals("")) {
            holder.paymentStatus.setText(context.getResources().getString(R.string.payment_option_none_text));
            holder.line.setVisibility(View.GONE);
            holder.footer.setVisibility(View.VISIBLE);
        } else {
            holder.paymentStatus.setText(option.getBankName());
            holder.line.setVisibility(View.VISIBLE);
            holder.footer.setVisibility(View.GONE);

        }
        return rowView;
    }

    /**
     * Row holder
     */
    private static final class AutoPaymentViewHolder {
        /**
         * The prompt fields only receive typefaces; their text comes from the layout.
         */
        TextView placeName, company;

        TextView promptAddress, address;

        TextView promptContractNo, contractNo;

        TextView promptPaymentStatus, paymentStatus;

        View line;

        /**
         * The layout's footer view must be a RelativeLayout, since the findViewById result is
         * assigned to this type.
         */
        RelativeLayout footer;

        TextView footerText;
    }

}
