/*
 * Shows the account menu: five rows, each with a title in the activity's medium typeface and this
 * fragment as its click listener. The account-info row opens a dialog that shows a PDF from the
 * app's assets, with close and confirm buttons. The other four rows open their own fragments
 * through mActivity.navigateTo, and three of them only when MobileAppUtils.checkContractOrWarn
 * returns true. The injected fields are filled in onActivityCreated, and only onClick reads them.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.prefs.AppDataStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import javax.inject.Inject;

public class MyAccountFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onViewCreated and read only through getMyApplication.
     */
    private MyApplication myApplication;
    @Inject
    AccountService accountService;
    @Inject
    Context context;
    @Inject
    AppDataStore userSession;
    @Inject
    AppointmentService appointmentService;
    @BindView(R.id.viewMyAccount)
    View mViewAccount;

    public MyAccountFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds mViewAccount once the view exists; mActivity must already be set for the lines
        // below.
        ButterKnife.bind(this, view);
        myApplication = (MyApplication) mActivity.getApplication();
        TextView txtAccountInfo = view.findViewById(R.id.txtAccountInfo);
        txtAccountInfo.setTypeface(mActivity.mediumTypeface);
        TextView txtTariffsInfo = view.findViewById(R.id.txtInstallationsAndTariffs);
        txtTariffsInfo.setTypeface(mActivity.mediumTypeface);
        TextView txtMeterInfo = view.findViewById(R.id.txtMeterInfo);
        txtMeterInfo.setTypeface(mActivity.mediumTypeface);
        TextView txtSecurityDepositInfo = view.findViewById(R.id.txtSecurityDepositInfo);
        txtSecurityDepositInfo.setTypeface(mActivity.mediumTypeface);
        TextView txtAutoPaymentOptions = view.findViewById(R.id.txtAutoPaymentOptions);
        txtAutoPaymentOptions.setTypeface(mActivity.mediumTypeface);

        RelativeLayout layoutAccountInfo = view.findViewById(R.id.layoutAccountInfo);
        // Each of the five rows shares this fragment as its listener, and onClick tells them apart
        // by view id.
        layoutAccountInfo.setOnClickListener(this);

        RelativeLayout layoutInstallationsAndTariffs = view.findViewById(R.id.layoutInstallationsAndTariffs);
        layoutInstallationsAndTariffs.setOnClickListener(this);

        RelativeLayout layoutMeterInfo = view.findViewById(R.id.layoutMeterInfo);
        layoutMeterInfo.setOnClickListener(this);

        RelativeLayout layoutSecurityDepositInfo = view.findViewById(R.id.layoutSecurityDepositInfo);
        layoutSecurityDepositInfo.setOnClickListener(this);

        RelativeLayout layoutAutoPaymentOptions = view.findViewById(R.id.layoutAutoPaymentOptions);
        layoutAutoPaymentOptions.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layoutAccountInfo) {
            // A new dialog is built on each tap of the account-info row.
            final Dialog popup = new Dialog(getActivity());

            // The result of layoutDialog is cast to the PDFView inside the dialog.
            PDFView pdfView = (PDFView) android.support.v4.media.a_2.layoutDialog(popup, R.layout.customer_approval_contract_pdf_fragment, -1, -1, R.id.pdfView);

            Button btnOnayla = (Button) popup.findViewById(R.id.onaylaBtn);
            btnOnayla.setText(getString(R.string.subscription_pdf_success));
            // The confirm button starts disabled and is handed to the page-change listener further
            // down.
            btnOnayla.setEnabled(false);
            Button btnKapat = popup.findViewById(R.id.kapatBtn);
            // The close button gets DialogDismissListener2 bound to this dialog. The confirm
            // button gets KvkkConfirmClickListener bound to this fragment and the dialog.
            btnKapat.setOnClickListener(new DialogDismissListener2(popup));
            btnOnayla.setOnClickListener(new KvkkConfirmClickListener(this, popup));
            // Loads the named PDF from the app's assets. None of the settings take effect until
            // load runs at the end.
            PDFView.Configurator configurator = pdfView.fromAsset("kvkkyeni.pdf");
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            // The document opens on its first page and scrolls vertically, with pages fitted to
            // the view's width.
            configurator.defaultPage(0);
            // Every page change is reported to a listener that holds the confirm button.
            configurator.onPageChange(new ButtonEnableOnLastPageListener(btnOnayla));
            configurator.spacing(0);
            configurator.autoSpacing(false);
            configurator.pageFitPolicy(FitPolicy.WIDTH);
            configurator.pageSnap(false);
            configurator.pageFling(false);
            configurator.nightMode(false);
            configurator.load();
            popup.getWindow().setBackgroundDrawableResource(R.color.transparent_half);

            // A tap outside the dialog does not close it, so it is closed through its buttons.
            popup.setCanceledOnTouchOutside(false);
            popup.show();
        } else if (view.getId() == R.id.layoutInstallationsAndTariffs) {
            // The tariffs, meter and auto-payment screens open only when this check returns true.
            // Only the injected userSession and context are passed to it.
            if (MobileAppUtils.checkContractOrWarn(userSession, context)) {
                TariffInstallationsFragment fragment = new TariffInstallationsFragment();
                // Each of the four target screens is opened under this same tag string.
                final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
                mActivity.navigateTo(fragment, FRAGMENT_TAG, true);
            }
        } else if (view.getId() == R.id.layoutMeterInfo) {
            if (MobileAppUtils.checkContractOrWarn(userSession, context)) {
                AccountMeterInfoFragment fragment = new AccountMeterInfoFragment();
                final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
                mActivity.navigateTo(fragment, FRAGMENT_TAG, true);
            }
        } else if (view.getId() == R.id.layoutSecurityDepositInfo) {
            // The security deposit screen opens without the contract check the other three screens
            // use.
            SecurityDepositInfoFragment fragment = new SecurityDepositInfoFragment();
            final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
            mActivity.navigateTo(fragment, FRAGMENT_TAG, true);
        } else if (view.getId() == R.id.layoutAutoPaymentOptions) {
            if (MobileAppUtils.checkContractOrWarn(userSession, context)) {
                AutoPaymentOptionsFragment fragment = new AutoPaymentOptionsFragment();
                final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
                mActivity.navigateTo(fragment, FRAGMENT_TAG, true);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The activity must be a BaseActivity, or this cast throws. The injected fields stay null
        // until this runs.
        baseActivity.getAppComponent().injectMyAccount(this);
    }

    /**
     * Returns null if called before onViewCreated has run.
     */
    static MyApplication getMyApplication(MyAccountFragment fragment) {
        return fragment.myApplication;
    }
}
