/*
 * Payment method menu for one bill: onCreateView reads the PayBillVo under "infoModel", and
 * onViewCreated injects dependencies, records whether a current user exists and wires three rows.
 * The credit card row, for a logged-in user, sends an analytics event and opens
 * PaymentSurveyFragment with a payment URL built from session and bill values; for a guest it
 * shows a login warning dialog whose two buttons route back into onClick. The fast pay row
 * launches another app or its store page and logs the use, and the other-methods row opens a web
 * page.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.vo.PayBillVo;
import com.google.android.gms.analytics.HitBuilders;

import javax.inject.Inject;

import app.prefs.AppDataStore;

public class PaymentTypesFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on the guest credit card path; both dialog buttons call hide() on it, so it must
     * exist before they are clicked.
     */
    private Dialog loginDialog;
    /**
     * Snapshot taken in onViewCreated; a login that happens later is not seen until the view is
     * created again.
     */
    private boolean loggedIn;
    private MyApplication application;
    @Inject
    CustomerOperationsService customerOperationsService;
    /**
     * Passed to LoginFragment under "Target" when the user chooses login from the warning dialog.
     */
    private String creditCardTitle = "KREDİ KARTI";
    private PayBillVo payBill;
    @Inject
    AppDataStore userSession;

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for the analytics tracker used in the credit card branch.
        this.application = (MyApplication) getActivity().getApplication();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.layoutCreditCard) {
            if (this.loggedIn) {

                this.application.getTracker().send(new HitBuilders.EventBuilder().setAction("Kredi Kartı İle Öde").setCategory("Fatura Ödeme Tıklanması").build());
                Fragment paymentSurveyFragment = new PaymentSurveyFragment();
                StringBuilder sb = new StringBuilder();
                // Produces the ServerConfig.url base followed by "(S(" + sessionId +
                // "))/paymentweb/payment?amount=…&invoicenumber=…&accountnumber=…&installmentorder=…&token=…&version=3.3.3&device=android",
                // with every value appended exactly as its getter returns it.
                sb.append(ServerConfig.url("https://api2.utility-portal.example/"));
                sb.append("(S(");
                sb.append(this.userSession.getSessionId()).append("))");
                sb.append("/paymentweb/payment?amount=");
                sb.append(this.payBill.getAmount()).append("&invoicenumber=");
                sb.append(this.payBill.getDocumentNumber()).append("&accountnumber=");
                sb.append(this.payBill.getAccountNumber()).append("&installmentorder=");
                sb.append(this.payBill.getOrderOfInstallment()).append("&token=");
                sb.append(this.userSession.getToken()).append("&version=");
                // replace only strips a "-beta" suffix; on "3.3.3" it changes nothing.
                sb.append("3.3.3".replace("-beta", "")).append("&device=");
                sb.append("android");
                String url = sb.toString();
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                // The document number is passed a second time under the OPBEL key, alongside the
                // full URL.
                bundle.putString("OPBEL", this.payBill.getDocumentNumber());
                paymentSurveyFragment.setArguments(bundle);
                this.mActivity.navigateTo(paymentSurveyFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.force_login));

            // Both button listeners are this fragment, so the user's choice returns to onClick as
            // dialogButton1 or dialogButton2.
            Dialog warningDialog = DialogUtils.createWarningDialog(getContext(), spannableStringBuilder, getString(R.string.action_login_in), getString(R.string.update_my_data_turn_back), (View.OnClickListener) this, (View.OnClickListener) this);
            this.loginDialog = warningDialog;
            warningDialog.show();
        } else if (view.getId() == R.id.layoutFastPay) {
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // for example when it is not installed, and the store listing is opened instead.
            Intent launchIntentForPackage = requireActivity().getPackageManager().getLaunchIntentForPackage("com.intertech.mobilemoneytransfer.activity");
            if (launchIntentForPackage == null) {
                launchIntentForPackage = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.intertech.mobilemoneytransfer.activity"));
            }
            startActivity(launchIntentForPackage);
            // Logged after the activity is started, with the current user, which is null for a
            // guest.
            this.customerOperationsService.logFastPay(this.userSession.getCurrentUser(), new PaymentTypesCallback(this));
        } else if (view.getId() == R.id.layoutOtherMethods) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://m.utility-portal.example/tr/musteri-islemleri/fatura-ve-odeme/odeme-kanallari"));
            startActivity(intent);
        } else if (view.getId() == R.id.dialogButton1) {
            // hide() keeps the dialog object in loginDialog rather than dismissing it.
            this.loginDialog.hide();
            Fragment loginFragment = new com.elratia.perakende.mobilislem.fragments.LoginFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("Target", this.creditCardTitle);
            loginFragment.setArguments(bundle2);
            this.mActivity.navigateTo(loginFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.dialogButton2) {
            this.loginDialog.hide();
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_types, viewGroup, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The credit card branch dereferences payBill, so callers must supply a PayBillVo
            // under "infoModel".
            this.payBill = (PayBillVo) arguments.getSerializable("infoModel");
        }
        return inflate;
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((BaseActivity) getActivity()).getAppComponent().injectPaymentTypesFragment(this);
        // A non-null current user counts as logged in.
        boolean isLoggedIn = this.userSession.getCurrentUser() != null;
        this.loggedIn = isLoggedIn;
        ((RelativeLayout) view.findViewById(R.id.layoutCreditCard)).setOnClickListener(this);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layoutFastPay);
        relativeLayout.setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.layoutOtherMethods)).setOnClickListener(this);
    }
}
