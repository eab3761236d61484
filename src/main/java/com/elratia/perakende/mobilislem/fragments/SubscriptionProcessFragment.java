/*
 * Menu screen for subscription tasks. Five tiles lead to the account, moving, subscription start,
 * subscription cancel and free consumer flows, and the fragment also handles clicks from its login
 * dialog's two buttons. Login state is read once in onViewCreated. Every tile except the moving
 * one shows a login prompt when no user is logged in. The cancel tile first checks the contract,
 * then shows a PDF in a dialog whose confirm button starts disabled. Injection happens in
 * onActivityCreated, which runs after onViewCreated.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.MovingProcessFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionInfoFragment;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.github.barteksc.pdfviewer.PDFView;

import javax.inject.Inject;

import app.prefs.AppDataStore;
import com.github.barteksc.pdfviewer.util.FitPolicy;

public class SubscriptionProcessFragment extends BaseFragment implements View.OnClickListener {


	@BindView(R.id.clMyAccount)
	ConstraintLayout myAccount;

	@BindView(R.id.clSubscription)
	ConstraintLayout subscription;

	@BindView(R.id.clSubscriptionCancel)
	ConstraintLayout subscriptionCancel;

	@BindView(R.id.clSubscriptionStart)
	ConstraintLayout subscriptionStart;

	@BindView(R.id.freeConsumerStart)
	ConstraintLayout freeConsumerStart;

	@BindView(R.id.subscription_info_text)
	TextView subscription_info_text;

	@Inject
	AppointmentService appointmentService;

	/**
	 * Passed to LoginFragment as the "Target" argument when the user chooses to log in from the
	 * prompt.
	 */
	private String subscriptionType = "ABONELIK";

	/**
	 * Set by showLoginDialog; the dialogButton cases in onClick need it to have run first.
	 */
	private Dialog loginDialog;

	/**
	 * Computed once per view creation; it is not refreshed if the login state changes while this
	 * view is alive.
	 */
	private boolean loggedIn;

	private MyApplication app;

	@Inject

	AppDataStore customerSession;

	@Inject
	Context appContext;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((AppComponent3) getActivity()).getAppComponent().inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_subscription_process, container, false);
	}


	@Override
	public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);

		// The application object must be a MyApplication; it is used to send menu events.
		app = (MyApplication) mActivity.getApplication();
		customerSession = new AppDataStore(getContext());
		// A user counts as logged in when getLoggedInUser returns a non-null value.
		loggedIn = customerSession.getLoggedInUser() != null;
		myAccount.setOnClickListener(this);
		subscription.setOnClickListener(this);
		subscriptionCancel.setOnClickListener(this);
		subscriptionStart.setOnClickListener(this);
		freeConsumerStart.setOnClickListener(this);
		// Only logged-in users get the alternative info text; otherwise the layout's own text
		// stays.
		if (loggedIn) {
			String s = getResources().getString(R.string.subscription_info_text_login);
			subscription_info_text.setText(s);
		}
	}

	@Override
	public void onClick(View view) {
		// Dispatch is by view id; clicks from views not listed here do nothing.
		switch (view.getId()) {
			case R.id.clMyAccount:
				if (loggedIn) {
					// The menu event uses the localized button label and is sent before
					// navigation.
					app.sendMenuEvent(mActivity.getString(R.string.main_menu_my_account_btn));
					mActivity.navigateTo(new MyAccountFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
				} else
					showLoginDialog();
				break;
			case R.id.clSubscription:
				app.sendMenuEvent(mActivity.getString(R.string.main_menu_moving));
				mActivity.navigateTo(new MovingProcessFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

				break;
			case R.id.clSubscriptionStart:
				if (loggedIn)
					mActivity.navigateTo(new SubscriptionInfoFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
				else
					showLoginDialog();
				break;
			case R.id.clSubscriptionCancel:

				if (loggedIn) {

					// When the check returns false, no dialog is shown here.
					if (MobileAppUtils.checkContractOrWarn(customerSession, appContext)) {
						Dialog dialog = new Dialog(getActivity());
						// The returned view is cast to PDFView, so the id passed must point to a
						// PDFView in that layout.
						PDFView pdfview = (PDFView) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.customer_approval_contract_pdf_fragment, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, R.id.pdfView);

						Button onaylaBtn = dialog.findViewById(R.id.onaylaBtn);
						onaylaBtn.setText(getString(R.string.subscription_pdf_success));
						// The confirm button starts disabled; only the page-change listener given
						// this button can enable it.
						onaylaBtn.setEnabled(false);
						Button kapatBtn = dialog.findViewById(R.id.kapatBtn);
						kapatBtn.setOnClickListener(new DialogDismissListener2(dialog));
						onaylaBtn.setOnClickListener(new KvkkConfirmClickListener(this, dialog));

						// The PDF is read from the app's assets, so kvkkyeni.pdf must be packaged
						// there.
						PDFView.Configurator configurator = pdfview.fromAsset("kvkkyeni.pdf");
						configurator.enableSwipe(true);
						configurator.swipeHorizontal(false);
						configurator.enableDoubletap(true);
						// Page numbering starts at 0, so the first page is shown first.
						configurator.defaultPage(0);
						configurator.onPageChange(new LastPageButtonEnabler(onaylaBtn));
						configurator.spacing(0);
						configurator.autoSpacing(false);
						configurator.pageFitPolicy(FitPolicy.WIDTH);
						configurator.pageSnap(false);
						configurator.pageFling(false);
						configurator.nightMode(false);
						// load() starts rendering with the settings above, so it must be called
						// after all of them.
						configurator.load();
						dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
						// Outside taps do not close the dialog; the close button's listener
						// dismisses it.
						dialog.setCanceledOnTouchOutside(false);
						dialog.show();
					}
				} else
					showLoginDialog();

				break;
			case R.id.freeConsumerStart:
				if (loggedIn) {
					if (MobileAppUtils.checkContractOrWarn(customerSession, appContext))
						mActivity.navigateTo(new FreeConsumerFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
				} else
					showLoginDialog();
				break;
			case R.id.dialogButton1:
				// hide() leaves the dialog object alive; the next showLoginDialog creates a new
				// one and overwrites this field.
				loginDialog.hide();
				Fragment f = new LoginFragment();
				Bundle extras = new Bundle();
				extras.putString("Target", subscriptionType);
				f.setArguments(extras);
				mActivity.navigateTo(f, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
				break;
			case R.id.dialogButton2:
				loginDialog.hide();
				break;

		}
	}


	public void showLoginDialog() {

		Typeface.createFromAsset(getContext().getAssets(), "fonts/Hind-Medium.ttf");
		SpannableStringBuilder wordToSpan = new SpannableStringBuilder(getString(R.string.force_login));
		// The fragment is passed for both button listeners, so clicks come back to onClick as
		// dialogButton1 and dialogButton2.
		loginDialog =
			DialogUtils.createWarningDialog(getContext(), wordToSpan, getString(R.string.action_login_in), getString(R.string.update_my_data_turn_back), this, this);
		loginDialog.show();

	}

	/**
	 * Lets other classes in the package reach the application object held by this fragment.
	 */
	static MyApplication getApp(SubscriptionProcessFragment fragment) {
		return fragment.app;
	}

}
