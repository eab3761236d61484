/*
 * Lists payable bills. Each row pairs a PayBillVo's amount, account number, installment and due
 * date with the account title, company and address held in AppDataStore. Rows are recycled through
 * a tag-stored view holder and fully rebound on each getView. Tapping a row's pay button sends
 * that row's bill to the listener set by setListener. The hosting context must be a MainActivity,
 * because its semibold typeface is applied to the button.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillSelectionListener;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.vo.PayBillVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class PayBillsAdapter extends BaseAdapter {
    private ArrayList<PayBillVo> payBills;
    private LayoutInflater inflater;
    private Context context;
    private AppDataStore contractInfo;
    /**
     * Display format for due dates; isoDateFormat parses the server value, and this keeps only
     * day, month and year, dropping the time part.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));

    /**
     * Callback for the pay button of a bill row.
     */
    public interface PayBillListener {
    }

    /**
     * Stays null until setListener is called; taps on the pay button do nothing while it is null.
     */
    private PayBillListener listener = null;

    public PayBillsAdapter(FragmentActivity context, ArrayList<PayBillVo> payBills) {
        inflater = LayoutInflater.from(context);
        contractInfo = new AppDataStore(context);
        this.context = context;
        MyApplication appContext = (MyApplication) context.getApplicationContext();
        this.payBills = payBills;
    }

    /**
     * Taking a PayBillSelectionListener into a PayBillListener field compiles only because the
     * first type is a subtype of the second; the click handler casts it back.
     */
    public final void setListener(PayBillSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        // The list is the one passed to the constructor, so changes to it show only after the
        // adapter is notified.
        return payBills.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Captured by the click listener below, so each tap pays the bill bound at that time.
        PayBillVo bill = payBills.get(position);
        PayBillViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new PayBillViewHolder();
            convertView = inflater.inflate(R.layout.item_bills_list, parent, false);

            LinearLayout layoutContent = convertView.findViewById(R.id.layoutContent);
            viewHolder.name = convertView.findViewById(R.id.txtName);
            viewHolder.company = convertView.findViewById(R.id.txtCompany);
            viewHolder.waitingPayment = convertView.findViewById(R.id.txtWaitingPayment);
            MyTextView txtPromptContractNo = convertView.findViewById(R.id.txtPromptContractNo);
            viewHolder.contractNo = convertView.findViewById(R.id.txtContractNo);
            viewHolder.installmentNo = convertView.findViewById(R.id.txtTaksitNo);
            viewHolder.dueDate = convertView.findViewById(R.id.txtVadeTarihi);
            viewHolder.installmentContainer = convertView.findViewById(R.id.taksit_container);
            viewHolder.address = convertView.findViewById(R.id.txtAdress);
            MyTextView txtHeader = convertView.findViewById(R.id.txtHeader);
            MyTextView txtPromptDebt = convertView.findViewById(R.id.txtPromptDebt);
            viewHolder.debt = convertView.findViewById(R.id.txtDebt);
            MyTextView txtDebtDecimal = convertView.findViewById(R.id.txtDebtDecimal);
            MyTextView txtTL = convertView.findViewById(R.id.txtTL);
            viewHolder.payButton = convertView.findViewById(R.id.btnPay);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (PayBillViewHolder) convertView.getTag();
        }

        // Each field is set on every call because a recycled row still holds the previous bill's
        // values.
        viewHolder.name.setText(contractInfo.getAccountTitle());
        // The amount string is parsed first and then reformatted for display.
        viewHolder.debt.setText(MobileAppUtils.formatAmount(MobileAppUtils.parseDoubleSafe(bill.getAmount())));
        viewHolder.contractNo.setText(bill.getAccountNumber());

        // Exactly one of the pay button and the waiting label is visible: bills still waiting to
        // be saved cannot be paid again.
        if (bill.isWaitingToSaveSap()) {
            viewHolder.payButton.setVisibility(View.GONE);
            viewHolder.waitingPayment.setVisibility(View.VISIBLE);
        } else {
            viewHolder.payButton.setVisibility(View.VISIBLE);
            viewHolder.waitingPayment.setVisibility(View.GONE);
        }

        // The installment line is shown only for a positive installment number; zero or a negative
        // value hides it.
        if (bill.getTaksit() > 0) {
            viewHolder.installmentNo.setText(String.valueOf(bill.getTaksit()));
            viewHolder.installmentContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.installmentContainer.setVisibility(View.GONE);
        }

        // The address is set inside the try, so a due date that fails to parse leaves both the due
        // date and the address unset for this bind.
        try {
            viewHolder.dueDate.setText(dateFormat.format(isoDateFormat.parseObject(bill.getDueDate())));
            viewHolder.address.setText(contractInfo.getAddress());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.company.setText(contractInfo.getContractCompanyName());
        viewHolder.payButton.setTypeface(((MainActivity) context).semiboldTypeface);

        // A new listener per bind ties the button to this row's bill; the listener is read again
        // at tap time, so one set later still receives taps.
        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getListener(PayBillsAdapter.this) != null) {
                    ((PayBillSelectionListener) getListener(PayBillsAdapter.this)).onBillSelected(bill);
                }
            }
        });

        return convertView;

    }

    private static final class PayBillViewHolder {
        MyTextView dueDate;
        MyTextView name;
        MyTextView company;
        MyTextView debt;
        MyTextView contractNo;
        MyTextView address;
        MyTextView installmentNo;
        MyTextView waitingPayment;
        LinearLayout installmentContainer;
        Button payButton;
    }

    /**
     * Static accessor used by the anonymous click handler to reach the private listener field.
     */
    static PayBillListener getListener(PayBillsAdapter adapter) {
        return adapter.listener;
    }
}
