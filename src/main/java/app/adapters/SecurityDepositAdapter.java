/*
 * Lists a customer's security deposits, one row per TRGuarantyInfo, and lets the user edit and
 * submit an IBAN for each row's account. getView fills the IBAN field with the value of the first
 * location whose key equals the row's account number, or with just "TR" when none matches. The
 * editor-action listener posts the IBAN and account number to the updateiban endpoint through
 * ServiceRequestTask, and responseHandler shows the server's message in a dialog. The host's
 * ibanButton is shared by all rows: touching or submitting any field hides it, and each bind
 * overwrites its tags. Two TextWatchers and a focus listener are attached once per inflated row.
 */
package app.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.nmodel.TRGuarantyInfo;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import app.migration.ApiRequests;
import network.ResponseCallback;
import network.ServiceRequestTask;
import watcher.IbanFormatWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecurityDepositAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    // Shows the result message of the IBAN update request.
    ResponseCallback responseHandler = new ResponseCallback() {
        @Override // request.ResponseCallback
        public final void onResponse(Message responseMsg) {
            try {
                // An empty response body is ignored and no dialog is shown.
                if (responseMsg.obj.toString().length() > 0) {
                    JSONObject obj = new JSONObject(responseMsg.obj.toString());
                    // statusCode is compared as text, so a numeric 200 also matches through
                    // optString.
                    if (obj.optString("statusCode").equals("200")) {
                        // The result value is read as text and parsed again, which works for both
                        // a nested object and a string holding JSON.
                        JSONObject result = new JSONObject(obj.optString("result"));
                        DialogUtils.showMessage(getContext(SecurityDepositAdapter.this), result.optString("message"), getContext(SecurityDepositAdapter.this).getResources().getString(R.string.action_ok));
                    } else {
                        // For any other status the server's errorMessage is shown.
                        DialogUtils.showMessage(getContext(SecurityDepositAdapter.this), obj.optString("errorMessage"), getContext(SecurityDepositAdapter.this).getResources().getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                // A parse failure is only printed, and the user sees no dialog.
                e.printStackTrace();
            }
        }
    };
    private Context context;
    private ArrayList<TRGuarantyInfo> guarantyInfos;
    /**
     * Used only for lookup: a key is an account number and its value is the text put in that row's
     * IBAN field.
     */
    private ArrayList<TRLocationModel> locations;
    /**
     * Owned by the host screen; the adapter only hides it and sets its tags.
     */
    private Button ibanButton;

    public SecurityDepositAdapter(FragmentActivity context, ArrayList guarantyInfos, ArrayList locations, Button btnIban) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.guarantyInfos = guarantyInfos;
        this.locations = locations;
        this.ibanButton = btnIban;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // Rows come from the guaranty list alone, so the locations list may be longer or shorter.
        return this.guarantyInfos.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        SecurityDepositViewHolder holder;
        String firstWord;
        View rowView;
        String address = this.guarantyInfos.get(position).getAdress();
        // A null or empty address becomes "", so the split yields [""] and the place name is blank
        // instead of throwing. A normal address such as "Alpha Street 5" gives "Alpha".
        if (TextUtils.isEmpty(address)) {
            firstWord = "";
        } else {
            firstWord = address;
        }
        String firstWord2 = firstWord.split(" ")[0];
        // Watchers and the focus listener are added only here, once per inflated row, because
        // addTextChangedListener accumulates and would stack copies on recycled rows. They reach
        // the field through the holder, so they act on whatever the row currently shows.
        if (convertView == null) {
            holder = new SecurityDepositViewHolder();
            rowView = this.inflater.inflate(R.layout.item_security_deposit_list, parent, false);
            holder.placeName = (TextView) rowView.findViewById(R.id.txtPlaceName);
            holder.company = (TextView) rowView.findViewById(R.id.txtCompany);
            holder.promptAddress = (TextView) rowView.findViewById(R.id.txtPromptAdress);
            holder.address = (TextView) rowView.findViewById(R.id.txtAdress);
            holder.promptContractNo = (TextView) rowView.findViewById(R.id.txtPromptContractNo);
            holder.contractNo = (TextView) rowView.findViewById(R.id.txtContractNo);
            holder.promptDepositType = (TextView) rowView.findViewById(R.id.txtPromptSecurityDepositType);
            holder.depositType = (TextView) rowView.findViewById(R.id.txtSecurityDepositType);
            holder.promptDepositDate = (TextView) rowView.findViewById(R.id.txtPromptSecurityDepositDate);
            holder.depositDate = (TextView) rowView.findViewById(R.id.txtSecurityDepositDate);
            holder.promptDepositAmount = (TextView) rowView.findViewById(R.id.txtPromptSecurityDepositAmount);
            holder.depositAmount = (TextView) rowView.findViewById(R.id.txtSecurityDepositAmount);
            holder.promptIban = (TextView) rowView.findViewById(R.id.txtPromptIban);
            holder.iban = (EditText) rowView.findViewById(R.id.txtIban);
            holder.iban.addTextChangedListener(new IbanFormatWatcher(holder.iban));
            holder.iban.addTextChangedListener(new IbanPrefixWatcher(holder));
            holder.iban.setOnFocusChangeListener(new IbanFocusListener(holder));
            rowView.setTag(holder);
        } else {
            holder = (SecurityDepositViewHolder) convertView.getTag();
            rowView = convertView;
        }
        String accountNo = this.guarantyInfos.get(position).getAccount();
        ArrayList<TRLocationModel> locationList = this.locations;
        String selectedValue = null;
        Locale turkish = MobileAppUtils.TURKISH_LOCALE;
        // Linear search in which the first location whose key equals the account number wins; each
        // key must be non-null.
        Iterator<TRLocationModel> iter = locationList.iterator();
        while (true) {
            if (!iter.hasNext()) {
                break;
            }
            TRLocationModel location = iter.next();
            if (location.getKey().equals(accountNo)) {
                selectedValue = location.getValue();
                break;
            }
        }
        // Without a stored IBAN the field is reset to "TR" with the cursor after it, which also
        // clears an IBAN left by a recycled row. Both setText calls also run the text watchers.
        if (selectedValue == null) {
            holder.iban.setText("TR");
            holder.iban.setSelection(holder.iban.getText().length());
        } else {
            holder.iban.setText(selectedValue);
        }
        holder.placeName.setTypeface(((MainActivity) this.context).semiboldTypeface);
        holder.company.setTypeface(((MainActivity) this.context).semiboldTypeface);
        holder.promptAddress.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.address.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptContractNo.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.contractNo.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptDepositType.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.depositType.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptDepositDate.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.depositDate.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptDepositAmount.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.depositAmount.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.promptIban.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.iban.setTypeface(((MainActivity) this.context).mediumTypeface);
        holder.placeName.setText(firstWord2);
        holder.company.setText(this.guarantyInfos.get(position).getCompanyName());
        holder.address.setText(this.guarantyInfos.get(position).getAdress());
        holder.contractNo.setText(this.guarantyInfos.get(position).getAccount());
        holder.depositType.setText(this.guarantyInfos.get(position).getTeminatTipi());
        holder.depositDate.setText(this.guarantyInfos.get(position).getTeminatTarihi());
        holder.depositAmount.setText(this.guarantyInfos.get(position).getTeminatTutari());
        // Returning false leaves the touch unconsumed, so the field still takes focus normally
        // after the shared button is hidden.
        holder.iban.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                SecurityDepositAdapter.getIbanButton(SecurityDepositAdapter.this).setVisibility(8);
                return false;
            }
        });
        // The listener reads the field and account from these tags when the event fires. They are
        // rewritten on each bind, so a recycled row submits the account it currently shows.
        holder.iban.setTag(R.string.tag_key_1, holder.iban);
        holder.iban.setTag(R.string.tag_key_2, this.guarantyInfos.get(position).getAccount());
        // Every bound row overwrites the button's tags, so they hold the field and account of the
        // last row bound.
        this.ibanButton.setTag(R.string.tag_key_1, holder.iban);
        this.ibanButton.setTag(R.string.tag_key_2, this.guarantyInfos.get(position).getAccount());
        // Sends the entered IBAN for the row's account when the editor action fires.
        holder.iban.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The tags are read at the moment of the action instead of using values captured
                // at bind time.
                EditText txtIban = (EditText) v.getTag(R.string.tag_key_1);
                String accountNo2 = String.valueOf(v.getTag(R.string.tag_key_2));
                ((InputMethodManager) SecurityDepositAdapter.getContext(SecurityDepositAdapter.this).getSystemService("input_method")).hideSoftInputFromWindow(txtIban.getWindowToken(), 0);
                SecurityDepositAdapter.getIbanButton(SecurityDepositAdapter.this).setVisibility(8);
                String iban = txtIban.getText().toString().trim();
                // Fires for any action id, posting {"Iban", "AccountNumber"} as JSON; the reply
                // reaches responseHandler. Only leading and trailing spaces are trimmed, so inner
                // spaces are sent as typed.
                new ServiceRequestTask(SecurityDepositAdapter.getContext(SecurityDepositAdapter.this), SecurityDepositAdapter.this.responseHandler).execute(ApiRequests.buildApiUrl(SecurityDepositAdapter.getContext(SecurityDepositAdapter.this), "CustomerOperation/updateiban"), "POST", new JSONObject() {
                    {
                        try {
                            put("Iban", iban);
                            put("AccountNumber", accountNo2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }.toString());
                // Returning true marks the action as handled, so the default editor handling does
                // not run as well.
                return true;
            }
        });
        return rowView;
    }

    /**
     * Static accessors let the anonymous listeners reach the private fields.
     */
    static Button getIbanButton(SecurityDepositAdapter adapter) {
        return adapter.ibanButton;
    }

    static Context getContext(SecurityDepositAdapter adapter) {
        return adapter.context;
    }

    // Puts the "TR" country prefix back whenever it is removed from the IBAN field.
    static final class IbanPrefixWatcher implements TextWatcher {
        final SecurityDepositViewHolder holder;

        IbanPrefixWatcher(SecurityDepositViewHolder holder) {
            this.holder = holder;
        }

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable s) {
            // This checks containment, not a prefix. Deleting "T" from "TR12" leaves "R12", which
            // is replaced by "TR" and loses the digits, while "12TR" passes. The setText call runs
            // this method again, and because "TR" now passes, it stops there.
            if (!s.toString().contains("TR")) {
                this.holder.iban.setText("TR");
                Selection.setSelection(this.holder.iban.getText(), this.holder.iban.getText().length());
            }
        }
    }

    /**
     * Filled once when a row is inflated and reused through the row's tag.
     */
    static final class SecurityDepositViewHolder {
        TextView placeName;
        TextView company;
        TextView promptAddress;
        TextView address;
        TextView promptContractNo;
        TextView contractNo;
        TextView promptDepositType;
        TextView depositType;
        TextView promptDepositDate;
        TextView depositDate;
        TextView promptDepositAmount;
        TextView depositAmount;
        TextView promptIban;
        EditText iban;

        SecurityDepositViewHolder() {
        }
    }

    // Switches the IBAN field to numeric input when it gains focus holding only the prefix.
    static final class IbanFocusListener implements View.OnFocusChangeListener {
        final SecurityDepositViewHolder holder;

        IbanFocusListener(SecurityDepositViewHolder holder) {
            this.holder = holder;
        }

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View v, boolean hasFocus) {
            // Applies only at exactly two characters, e.g. the bare "TR"; a field holding more
            // text keeps its current input type.
            if (hasFocus && this.holder.iban.getText().length() == 2) {
                this.holder.iban.setInputType(2);
            }
        }
    }
}
