/*
 * Lists account and contract entries for selection. Each row shows account title, company,
 * installation number, contract number, address and a debt split into whole and decimal parts.
 * Tapping the title or the pencil swaps the title for an editor and shows an external save button
 * shared by all rows. An editor action swaps back, hides the button and POSTs the new name with
 * the account and installation numbers. messageHandler receives the reply and, on statusCode 200,
 * calls clearAccountValidDate and asks the account service for installations again. The context
 * must be a MainActivity.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.migration.ApiRequests;
import app.network.EmptyCallback;
import app.prefs.AppDataStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import android.support.v4.media.c_2;
import android.support.v4.media.d_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallationSelectionAdapter2 extends BaseAdapter {
    /**
     * Local Context
     */
    private Context context;

    /**
     * Application entities list as dataModel fir adapter
     */
    private ArrayList<TRAccountAndContract> appointments;

    /**
     * Layout Inflater
     */
    private LayoutInflater inflater;

    /**
     * A single button supplied by the caller, not part of any row. Every getView call re-points
     * its tags and click listener, so they follow the most recently bound row.
     */
    private Button button;
    private final AppDataStore helper;
    private final AccountService accountService;
    /**
     * Handles the reply to the rename POST started from the editor action below. An empty body
     * does nothing. A statusCode of "200" calls clearAccountValidDate and requests installations
     * with an EmptyCallback, and any other code shows errorMessage in a dialog.
     */
    ResponseCallback messageHandler = new ResponseCallback() {
        @Override
        public final void onResponse(Message msg) {
            try {
                if (msg.obj.toString().length() > 0) {
                    JSONObject j = new JSONObject(msg.obj.toString());
                    String result = j.optString("statusCode");
                    if (result.equals("200")) {
                        helper.clearAccountValidDate();
                        accountService.getInstallations(new EmptyCallback<>());

                    } else {
                        String errorMsg = j.optString("errorMessage");
                        DialogUtils.showMessage(context, errorMsg,
                                context.getResources().getString(R.string.action_ok));
                    }
                }
            } catch (Exception ex) {
                // JSON errors are only printed; the new title already shown in the row is not
                // reverted.
                ex.printStackTrace();
            }
        }
    };


    /**
     * Constructs a new InstallationSelectionAdapter2.
     *
     * @param c            The context.
     * @param appointments The App Objects.
     */
    public InstallationSelectionAdapter2(Context c,
                                         ArrayList<TRAccountAndContract> appointments,
                                         Button button,
                                         AccountService accountService) {
        // get the layout inflater
        inflater = LayoutInflater.from(c);
        // set the context
        this.context = c;
        // set the arraylist of app entities
        this.appointments = appointments;
        this.button = button;
        // Built from the same context; messageHandler uses it after a successful rename.
        this.helper = new AppDataStore(c);
        this.accountService = accountService;
    }

    @Override
    public final int getCount() {

        return appointments.size();
    }

    @Override
    public final Object getItem(int position) {

        return appointments.get(position);
    }

    @Override
    public final long getItemId(int position) {

        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // We only create the view if its needed
        View v = convertView;
        final InstallationViewHolder holder;
        // get current application at this position
        final TRAccountAndContract p = appointments.get(position);
        // Views are looked up only when no recycled view is passed in; otherwise the holder stored
        // in the tag is reused.
        if (v == null) {
            // get the new view if it is null
            holder = new InstallationViewHolder();
            // set the layout
            v = inflater.inflate(R.layout.item_installation_selection_list, parent, false);
            // set the content layout
            holder.contentLayout = (LinearLayout) v.findViewById(R.id.layoutContent);
            // set the application name widget
            holder.nameText = (TextView) v.findViewById(R.id.txtName);
            // set the company widget
            holder.companyText = (TextView) v.findViewById(R.id.txtCompany);

            holder.promptInstallationNoText = (TextView) v.findViewById(R.id.txtPromptInstallationNo);
            // set the electricity number widget
            holder.installationNoText = (TextView) v.findViewById(R.id.txtInstallationNo);

            holder.promptContractNoText = (TextView) v.findViewById(R.id.txtPromptContractNo);

            holder.contractNoText = (TextView) v.findViewById(R.id.txtContractNo);
            // set the address widget
            holder.addressText = (TextView) v.findViewById(R.id.txtAdress);

            holder.pencilImage = (ImageView) v.findViewById(R.id.ivPencil);

            // The click and editor-action listeners below toggle which of nameText and this editor
            // is visible.
            holder.nameEdit =
                    (EditText) v.findViewById(R.id.etName);

            holder.contractAccountLayout =
                    (LinearLayout) v.findViewById(R.id.layoutContractAccountNo);
            final TextView promptContractAccountNoText = (TextView) v.findViewById(R.id.txtPromptContractAccountNo);

            final TextView contractAccountNoText = (TextView) v.findViewById(R.id.txtContractAccountNo);

            holder.contentLayout2 = (LinearLayout) v.findViewById(R.id.layoutContent2);
            // set the application name widget
            final TextView nameText2 = (TextView) v.findViewById(R.id.txtName2);
            // set the company widget
            final TextView companyText2 = (TextView) v.findViewById(R.id.txtCompany2);

            final TextView promptInstallationNoText2 = (TextView) v.findViewById(R.id.txtPromptInstallationNo2);
            // set the electricity number widget
            final TextView installationNoText2 = (TextView) v.findViewById(R.id.txtInstallationNo2);

            final TextView promptContractNoText2 = (TextView) v.findViewById(R.id.txtPromptContractNo2);

            final TextView contractNoText2 = (TextView) v.findViewById(R.id.txtContractNo2);
            // set the address widget
            final TextView addressText2 = (TextView) v.findViewById(R.id.txtAdress2);

            holder.promptDebtText = (TextView) v.findViewById(R.id.txtPromptDebt);

            holder.debtText = (TextView) v.findViewById(R.id.txtDebt);

            holder.debtDecimalText = (TextView) v.findViewById(R.id.txtDebtDecimal);

            holder.currencyText = (TextView) v.findViewById(R.id.txtTL);


            v.setTag(holder);
        } else {
            // get holder back
            holder = (InstallationViewHolder) v.getTag();
        }

        // Typefaces are applied on every bind, casting the context to MainActivity each time; any
        // other context throws ClassCastException here.
        holder.nameText.setTypeface(((MainActivity)context).semiboldTypeface);
        // set the company widget
        holder.companyText.setTypeface(((MainActivity)context).semiboldTypeface);

        holder.promptInstallationNoText.setTypeface(((MainActivity)context).mediumTypeface);
        // set the electricity number widget
        holder.installationNoText.setTypeface(((MainActivity)context).semiboldTypeface);

        holder.promptContractNoText.setTypeface(((MainActivity)context).mediumTypeface);

        holder.contractNoText.setTypeface(((MainActivity)context).semiboldTypeface);
        // set the address widget
        holder.addressText.setTypeface(((MainActivity)context).mediumTypeface);

        holder.promptDebtText.setTypeface(((MainActivity)context).mediumTypeface);

        holder.debtText.setTypeface(((MainActivity)context).semiboldTypeface);

        holder.debtDecimalText.setTypeface(((MainActivity)context).regularTypeface);

        holder.currencyText.setTypeface(((MainActivity)context).mediumTypeface);
        // set the application name text
        holder.nameText.setText(p.getAccountTitle());
        // set the company text
        holder.companyText.setText(p.getContractCompantyName());

        // installationNoText gets the installation number, while contractNoText, set near the end,
        // gets the account number.
        holder.installationNoText.setText(p.getInstallanNumber());
        // set the address text

        holder.addressText.setText(p.getAddress());

        // The debt value goes through parseDoubleSafe and formatAmount, and the result is split on
        // commas. If formatAmount yields "1.234,56", debtText shows "1.234" and the decimal view
        // is built from "56".
        String debt = MobileAppUtils.formatAmount(MobileAppUtils.parseDoubleSafe(p.getDept()));
        String[] parts = debt.split(",");

        holder.debtText.setText(parts[0]);

        holder.debtDecimalText.setText(d_2.builderOf(",").append(parts[1]).toString());

        // The title view carries itself and its editor as tags, so the listener reads both views
        // from the clicked view instead of capturing the holder. The pencil gets the same pair, so
        // one behaviour serves both.
        holder.nameText.setTag(R.string.tag_key_1, holder.nameText);
        holder.nameText.setTag(R.string.tag_key_2, holder.nameEdit);
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Showing the shared button lets the user confirm the edit with it instead of the
                // keyboard action.
                button.setVisibility(View.VISIBLE);
                TextView nameText = (TextView) v.getTag(R.string.tag_key_1);
                EditText nameEdit = (EditText) v.getTag(R.string.tag_key_2);
                // The editor starts with the current title, so an unchanged submit resends the
                // same name.
                nameEdit.setText(nameText.getText());
                nameText.setVisibility(View.GONE);
                nameEdit.setVisibility(View.VISIBLE);
                nameEdit.requestFocus();
                // Casts the context to Activity to open the keyboard for the newly focused editor.
                KeyboardUtils.showKeyboard((Activity) context);
            }
        });
        holder.pencilImage.setTag(R.string.tag_key_1, holder.nameText);
        holder.pencilImage.setTag(R.string.tag_key_2, holder.nameEdit);
        // Same swap as tapping the title, so either tap opens the editor.
        holder.pencilImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                button.setVisibility(View.VISIBLE);
                TextView nameText = (TextView) v.getTag(R.string.tag_key_1);
                EditText nameEdit = (EditText) v.getTag(R.string.tag_key_2);
                nameEdit.setText(nameText.getText());
                nameText.setVisibility(View.GONE);
                nameEdit.setVisibility(View.VISIBLE);
                nameEdit.requestFocus();
                KeyboardUtils.showKeyboard((Activity) context);
            }
        });

        // Both tags point at this row's views, so v in onEditorAction is this editor and its tags
        // give the matching title view.
        holder.nameEdit.setTag(R.string.tag_key_1, holder.nameText);
        holder.nameEdit.setTag(R.string.tag_key_2, holder.nameEdit);
        holder.nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(final TextView v, final int keyCode, final KeyEvent paramKeyEvent) {
                TextView nameText = (TextView) v.getTag(R.string.tag_key_1);
                EditText nameEdit = (EditText) v.getTag(R.string.tag_key_2);
                nameText.setVisibility(View.VISIBLE);
                // The title changes locally before the request is sent, so it shows the new name
                // even if the server later rejects it.
                nameText.setText(nameEdit.getText());
                nameEdit.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
                nameText.requestFocus();
                // Hiding the shared button ends the edit mode that the title or pencil tap
                // started.
                button.setVisibility(View.GONE);

                ServiceRequestTask task = new ServiceRequestTask(context,
                        messageHandler);
                // The rename goes to contract/saveContractAccountName, built through ApiRequests.
                String url = ApiRequests.buildApiUrl(context, "contract/saveContractAccountName");
                String type = "POST";
                String accountName = c_2.text(nameEdit);
                // AccountId in the body comes from getAccountNumber. The row object p is the one
                // captured when this listener was attached on the latest bind.
                String accountNumber = p.getAccountNumber();
                String installationNumber = p.getInstallanNumber();
                JSONObject json = new JSONObject();
                try {
                    json.put("AccountName", accountName);
                    json.put("AccountId", accountNumber);
                    json.put("InstallationNumber", installationNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The task receives url, HTTP method and body as three positional arguments in
                // this order.
                Object[] obj = new Object[3];
                obj[0] = url;
                obj[1] = type;
                obj[2] = json.toString();

                task.execute(obj);

                return true;
            }
        });

        button.setTag(R.string.tag_key_1, holder.nameText);
        button.setTag(R.string.tag_key_2, holder.nameEdit);
        // The shared button does not save directly. It dispatches an Enter key-down event through
        // MainActivity, which delivers it to whatever view holds focus.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {
                ((MainActivity) context).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

            }
        });

        // These resets run on every bind so a recycled row never keeps the second content block,
        // the contract-account block or another background.
        holder.contentLayout2.setVisibility(View.GONE);
        holder.contractAccountLayout.setVisibility(View.GONE);
        holder.contentLayout.setBackgroundResource(R.drawable.layout_border_blue);
        // The contract number field shows the account number, the same value sent as AccountId on
        // rename.
        holder.contractNoText.setText(p.getAccountNumber());
        holder.promptDebtText.setText(context.getResources().getString(R.string.prompt_debt));
        return v;
    }

    /**
     * Holds the views of an installation list item.
     */
    private static final class InstallationViewHolder {
        /**
         * The texts for application.
         */
        TextView nameText;

        /**
         * The texts for the company.
         */
        TextView companyText;

        /**
         * The prompt for the installation number.
         */
        TextView promptInstallationNoText;

        /**
         * The texts for installation number.
         */
        TextView installationNoText;

        /**
         * The prompt for the contract number.
         */
        TextView promptContractNoText;

        /**
         * The texts for the contract number.
         */
        TextView contractNoText;

        /**
         * The texts for the address.
         */
        TextView addressText;

        /**
         * The editor for the account name.
         */
        EditText nameEdit;

        /**
         * Tapping it opens the name editor exactly as tapping the title does.
         */
        ImageView pencilImage;
        LinearLayout contentLayout;

        /**
         * Hidden on every bind, together with contractAccountLayout.
         */
        LinearLayout contentLayout2;

        TextView promptDebtText;

        /**
         * debtText holds the part of the formatted debt before the comma; debtDecimalText holds
         * the part after it.
         */
        TextView debtText;

        TextView debtDecimalText;

        /**
         * Only its typeface is set here; its text comes from the layout.
         */
        TextView currencyText;

        LinearLayout contractAccountLayout;

    }


}
