/*
 * Shows a single row with the stored contract's holder, company, installation number, contract
 * number and address, plus a report button. All row text comes from an AppDataStore built on the
 * activity, not from any item list. The report button hands control back to the listener given at
 * construction.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageAdressFragment;

public final class OutageReportAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private final ReportListener listener;
    /**
     * Source of every field shown in the row; read again on each getView, so the row shows the
     * stored values at bind time.
     */
    private final AppDataStore contractInfo;

    /**
     * Callback for the report button.
     */
    public interface ReportListener {
        void requestCustomerAdress();
    }

    public OutageReportAdapter(FragmentActivity context, ReportListener listener) {
        inflater = LayoutInflater.from(context);
        contractInfo = new AppDataStore(context);
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        // Always one row, because the adapter describes only the one stored contract.
        return 1;
    }

    @Override
    public final Object getItem(int position) {
        // No backing item exists; callers must not expect an object here.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReportViewHolder viewHolder;

        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            viewHolder = new ReportViewHolder();
            convertView = inflater.inflate(R.layout.item_report_outage_in_my_adress_list, parent, false);

            viewHolder.name = convertView.findViewById(R.id.txtName);
            viewHolder.company = convertView.findViewById(R.id.txtCompany);
            viewHolder.installationNo = convertView.findViewById(R.id.txtInstallationNo);
            viewHolder.contractNo = convertView.findViewById(R.id.txtContractNo);
            viewHolder.address = convertView.findViewById(R.id.txtAdress);
            viewHolder.reportButton = convertView.findViewById(R.id.btnReport);

            convertView.setTag(viewHolder);

        }

        // Read from the tag on both paths, so new and recycled rows are filled the same way.
        viewHolder = (ReportViewHolder) convertView.getTag();
        viewHolder.name.setText(contractInfo.getAccountTitle());
        viewHolder.company.setText(contractInfo.getContractCompanyName());
        viewHolder.installationNo.setText(contractInfo.getInstallationNumber());
        viewHolder.contractNo.setText(contractInfo.getContractNumber());
        viewHolder.address.setText(contractInfo.getAddress());

        // A new click listener is set on every bind and replaces the one set before.
        viewHolder.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ((ReportOutageAdressFragment) OutageReportAdapter.this.listener).requestCustomerAdress();
            }
        });

        return convertView;

    }

    private static final class ReportViewHolder {
        TextView name;
        TextView company;
        TextView installationNo;
        TextView contractNo;
        TextView address;
        Button reportButton;
    }
}
