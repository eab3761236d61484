/*
 * Shows two contract checkboxes, one for KVKK and one for online services, and turns them into a
 * consent approval. Ticking a box does not leave it checked: it reopens a full-screen PDF dialog,
 * and only the dialog's accept button checks the box, through ClickActionRouter and onPdfApproved.
 * kvkkSelected carries which contract the open dialog belongs to, from the checkbox tap to
 * onPdfApproved. The approve button is enabled only while both boxes are checked. Pressing it
 * calls approve() on the consent read from the arguments and navigates to that customer type's
 * data screen.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.ClickActionRouter;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerDataFragment;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import consent.NewCustomerConsent;
import consent.OldCustomerConsent;

import java.util.Objects;

public class DCContractApprovalFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.buttonApprove)
    Button buttonApprove;

    @BindView(R.id.checkboxKvkk)
    CheckBox checkboxKvkk;

    @BindView(R.id.checkboxOnline)
    CheckBox checkboxOnline;

    @BindView(R.id.textviewKvkk)
    TextView textviewKvkk;

    @BindView(R.id.textviewOnline)
    TextView textviewOnline;

    /**
     * Passed to setHighlightColor below, where the colour int 0 means fully transparent, so a
     * tapped link gets no highlight background.
     */
    public static final int STATE_NONE = 0;

    // true while the KVKK contract dialog is open, false for the online services contract
    Boolean kvkkSelected;

    /**
     * Read from the "oldCustomer" argument and null when absent. onViewCreated and onClick test it
     * separately from newCustomerData, not as alternatives.
     */
    private OldCustomerConsent oldCustomerData;

    /**
     * Read from the "newCustomer" argument and null when absent. When both consents are set, this
     * one is applied last in onViewCreated, so its isApproved decides the initial state.
     */
    private NewCustomerConsent newCustomerData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both consents stay null, so nothing is restored and the approve button
        // does nothing when pressed.
        if (getArguments() != null) {
            oldCustomerData = (OldCustomerConsent) getArguments().getSerializable("oldCustomer");
            newCustomerData = (NewCustomerConsent) getArguments().getSerializable("newCustomer");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_confirmation_screen, container, false);
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment is not attached to an activity, before the
        // activity is cast to BaseActivity.
        Objects.requireNonNull(activity);
        ((BaseActivity) activity).getAppComponent();
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonApprove.setOnClickListener(this);

        SpannableString sp1 = new SpannableString(getString(R.string.digital_channels_confirmation_screen_kvkk_pdf_text));
        // The range 0 to 58 gets KvkkLinkSpan, an orange foreground, an underline and a bold
        // typeface. setSpan throws IndexOutOfBoundsException if the string resource is shorter
        // than 58 characters.
        sp1.setSpan(new KvkkLinkSpan(this), 0, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.button_color_orange)), 0, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(new UnderlineSpan(), 0, 58, 0);
        sp1.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindBold), 0, 58, 0);
        textviewKvkk.setText(sp1);
        // LinkMovementMethod is what delivers taps to clickable spans in the text. Without it the
        // styled range would not respond to taps.
        textviewKvkk.setMovementMethod(LinkMovementMethod.getInstance());
        textviewKvkk.setHighlightColor(STATE_NONE);

        SpannableString sp2 = new SpannableString(getString(R.string.digital_channels_confirmation_screen_online_pdf_text));
        // The same styling as above, over characters 0 to 27 of the online services text. Those 27
        // characters must exist in the string.
        sp2.setSpan(new OnlineServicesLinkSpan(this), 0, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.button_color_orange)), 0, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp2.setSpan(new UnderlineSpan(), 0, 27, 0);
        sp2.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindBold), 0, 27, 0);
        textviewOnline.setText(sp2);
        textviewOnline.setMovementMethod(LinkMovementMethod.getInstance());
        textviewOnline.setHighlightColor(STATE_NONE);

        // A tap has toggled the box when these run. setChecked from code (the restore below, the
        // dialog's accept handler) runs neither, so an accepted contract stays checked.
        checkboxKvkk.setOnClickListener(buttonView -> {
            // Example: the box is unchecked and the user taps it. isChecked() is now true, so the
            // box is set back to unchecked, kvkkSelected becomes true and the KVKK PDF opens.
            // Tapping a checked box unchecks it instead, and updateApproveButton then disables
            // approval.
            if (checkboxKvkk.isChecked()) {
                checkboxKvkk.setChecked(false);
                kvkkSelected = true;
                showPdfDialog("kvkkyeni.pdf");
            } else {
                updateApproveButton();
            }
        });
        checkboxOnline.setOnClickListener(buttonView -> {
            if (checkboxOnline.isChecked()) {
                checkboxOnline.setChecked(false);
                kvkkSelected = false;
                showPdfDialog("online_hizmetler_sözleşmesi.pdf");
            } else {
                updateApproveButton();
            }
        });
        // Both boxes and the button follow isApproved(), so a consent that was already approved
        // shows fully accepted without reopening either PDF.
        if (oldCustomerData != null) {
            checkboxOnline.setChecked(oldCustomerData.isApproved());
            checkboxKvkk.setChecked(oldCustomerData.isApproved());
            buttonApprove.setEnabled(oldCustomerData.isApproved());
        }
        if (newCustomerData != null) {
            checkboxOnline.setChecked(newCustomerData.isApproved());
            checkboxKvkk.setChecked(newCustomerData.isApproved());
            buttonApprove.setEnabled(newCustomerData.isApproved());

        }

    }

    public void updateApproveButton() {
        // Example: KVKK is checked and online services is unchecked, so true && false leaves the
        // button disabled. It is enabled only once both boxes are true.
        buttonApprove.setEnabled(checkboxKvkk.isChecked() && checkboxOnline.isChecked());
    }

    public void showPdfDialog(String fileName) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.customer_approval_contract_pdf_fragment);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the dialog fills
        // the screen.
        dialog.getWindow().setLayout(-1, -1);

        PDFView pdfView = dialog.findViewById(R.id.pdfView);

        Button btnAccept = dialog.findViewById(R.id.onaylaBtn);
        Button btnReject = dialog.findViewById(R.id.kapatBtn);

        // The button stays disabled until the viewer reports page index 19, the twentieth page, as
        // counted from defaultPage(0). Nothing disables it again while the dialog is open.
        btnAccept.setEnabled(false);

        // Rejecting only closes the dialog. The box stays unchecked because the tap handler
        // already reverted it.
        btnReject.setOnClickListener(view -> dialog.dismiss());

        btnAccept.setOnClickListener(new ClickActionRouter(this, dialog, 1));

        // The name is looked up in the app's assets, so it must match an asset file exactly,
        // including the non-ASCII characters in the online services name.
        final PDFView.Configurator configurator = pdfView.fromAsset(fileName);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(0);
        configurator.onPageChange((progress, pageCount) -> {
            if (progress==19)
                btnAccept.setEnabled(true);
        });
        configurator.spacing(0);
        configurator.autoSpacing(false);
        configurator.pageFitPolicy(FitPolicy.WIDTH);
        configurator.pageSnap(false);
        configurator.pageFling(false);
        configurator.nightMode(false);
        // Nothing is rendered until load() applies the settings collected on the configurator.
        configurator.load();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        // Only outside taps are blocked. The dialog stays cancelable by default, so the back key
        // can still close it without checking anything.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The PDF dialog's accept button (ClickActionRouter action 1): checks the box the dialog was
     * opened for, updates the approve button and closes the dialog.
     */
    public static void onPdfApproved(DCContractApprovalFragment fragment, Dialog dialog) {
        // kvkkSelected is a Boolean that is null until a checkbox tap sets it. Unboxing it here
        // relies on that tap having opened this dialog first.
        if (fragment.kvkkSelected) {
            fragment.checkboxKvkk.setChecked(true);
        } else {
            fragment.checkboxOnline.setChecked(true);
        }
        // setChecked from code does not run the checkbox click listeners, so the button state is
        // recomputed explicitly here.
        fragment.updateApproveButton();
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonApprove:
                // This runs only when the button is enabled, meaning both boxes are checked or a
                // restored consent was approved. Both if-blocks can run, approving and navigating
                // once for each consent that is set.
                if (oldCustomerData != null) {
                    oldCustomerData.approve();
                    mActivity.navigateTo(new DCOldCustomerDataFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                }
                if (newCustomerData != null) {
                    newCustomerData.approve();
                    mActivity.navigateTo(new DCNewCustomerDataFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                }
                break;
        }
    }
}
