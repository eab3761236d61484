/*
 * Presents three consent checkboxes: intro video watched, KVKK read and ISG read. btnContinue is
 * enabled only while all three are checked, and it then navigates to BillForMobileSelectTesisat.
 * Each checkbox label begins with a clickable ApprovementLinkSpan tied to that checkbox.
 * showVideoDialog plays a packaged video in a full-screen dialog. showContractDialog shows a PDF
 * asset whose approve button stays disabled until PdfPageRenderListener reports the last page;
 * approving checks the box and sends a consent log through appointmentService. Dagger fills the
 * service and ButterKnife fills the views inside onCreateView, so all of them are null before it
 * runs.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import javax.inject.Inject;

public class BillForMobileApprovementsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Injected in onCreateView through the hosting activity, which must implement AppComponent3 or
     * the cast there throws.
     */
    @Inject
    AppointmentService appointmentService;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.isg_checkbox)
    CheckBox isg_checkbox;
    @BindView(R.id.isg_text)
    TextView isg_text;
    @BindView(R.id.kvkk_checkbox)
    CheckBox kvkk_checkbox;
    @BindView(R.id.kvkk_text)
    TextView kvkk_text;
    @BindView(R.id.tanitim_video_checkbox)
    CheckBox tanitim_video_checkbox;
    @BindView(R.id.tanitim_video_izledim)
    TextView tanitim_video_izledim;

    /**
     * This is static and takes the fragment explicitly, so it can be called from helper classes
     * such as the link span. getContext() and getActivity() must be non-null, so the fragment must
     * be attached.
     */
    static void showVideoDialog(BillForMobileApprovementsFragment approvementsFragment) {
        // Builds an android.resource URI from the app package name and a fixed resource id.
        Uri videoUri = Uri.parse("android.resource://" + approvementsFragment.getContext().getPackageName() + "/2131755014");
        Dialog dialog = new Dialog(approvementsFragment.getActivity());
        // Taps outside the dialog do not close it; the close and approve buttons handle leaving
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.video_dialog_approve);
        Button button = (Button) dialog.findViewById(R.id.btnClose);
        Button button2 = (Button) dialog.findViewById(R.id.btnVideoApprove);
        VideoView videoView = (VideoView) dialog.findViewById(R.id.dialog_video);
        MediaController mediaController = new MediaController(approvementsFragment.getContext());
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(videoUri);
        button.setOnClickListener(new DismissClickListener(dialog));
        button2.setOnClickListener(new ApproveClickListener(approvementsFragment, dialog));
        // A null background removes the default dialog frame around the video.
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.show();
        // The size is set after show(). -1 is MATCH_PARENT in both directions, which makes the
        // dialog fill the screen.
        dialog.getWindow().setLayout(-1, -1);
        videoView.requestFocus();
        // Playback starts as soon as the dialog opens.
        videoView.start();
    }

    /**
     * Makes the first i characters of str a link bound to checkBox and installs
     * CheckBoxToggleListener as the checkbox's click handler.
     */
    private void setLinkedCheckText(CheckBox checkBox, TextView textView, int i, String str) {
        SpannableString spannableString = new SpannableString(str);
        // The span covers characters 0 to i-1, so i must not exceed str.length() or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ApprovementLinkSpan(this, checkBox), 0, i, 0);
        textView.setText(spannableString);
        // LinkMovementMethod is what lets taps reach the span; without it the text shows but does
        // not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is transparent, so a tapped link gets no colored background.
        textView.setHighlightColor(0);
        checkBox.setOnClickListener(new CheckBoxToggleListener(this, checkBox));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onClick(View view) {
        // The fragment is registered only on btnContinue, and only that id triggers navigation.
        if (view.getId() == this.btnContinue.getId()) {
            this.mActivity.navigateTo(new BillForMobileSelectTesisat(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_bill_for_mobile_approvements, viewGroup, false);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        // Binding must come before the listener setup below, because the view fields are null
        // until it runs.
        ButterKnife.bind(this, view);
        this.btnContinue.setOnClickListener(this);
        String string = getString(R.string.tanitim_video_izledim);
        // The link lengths 15, 57 and 34 count characters from the start of the matching string
        // resources. Changing those texts needs these numbers updated to keep the span on the
        // intended words.
        setLinkedCheckText(this.tanitim_video_checkbox, this.tanitim_video_izledim, 15, string);
        // Each of the three checkboxes re-evaluates the Continue state on every check change,
        // whether the change comes from a tap or from setChecked.
        this.tanitim_video_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                BillForMobileApprovementsFragment.this.updateContinueState();
            }
        });
        String string2 = getString(R.string.kvkk_okudum_onay);
        setLinkedCheckText(this.kvkk_checkbox, this.kvkk_text, 57, string2);
        this.kvkk_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                BillForMobileApprovementsFragment.this.updateContinueState();
            }
        });
        String string3 = getString(R.string.isg_okudum_onay);
        setLinkedCheckText(this.isg_checkbox, this.isg_text, 34, string3);
        this.isg_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                BillForMobileApprovementsFragment.this.updateContinueState();
            }
        });
        return view;
    }

    public void updateContinueState() {
        // All three must be checked; clearing any one of them disables Continue again.
        if (this.tanitim_video_checkbox.isChecked() && this.kvkk_checkbox.isChecked() && this.isg_checkbox.isChecked()) {
            this.btnContinue.setEnabled(true);
        } else {
            this.btnContinue.setEnabled(false);
        }
    }

    /**
     * checkBox is the box checked on approval, str is an asset path for the PDF, and str2 is
     * logged as the menu name.
     */
    public void showContractDialog(final CheckBox checkBox, String str, final String str2) {
        final Dialog dialog = new Dialog(getActivity());
        PDFView pdfView = (PDFView) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.customer_approval_contract_pdf_fragment, -1, -1, R.id.pdfView);
        Button button = (Button) dialog.findViewById(R.id.onaylaBtn);
        button.setText(getString(R.string.contract_pdf_success));
        // The approve button starts disabled. PdfPageRenderListener enables it once the last page
        // is reached, so the user has to scroll through the whole contract.
        button.setEnabled(false);
        Button button2 = (Button) dialog.findViewById(R.id.kapatBtn);
        button2.setText(getString(R.string.contract_pdf_error));
        button2.setOnClickListener(new DismissDialogClickListener(dialog));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checking the box first fires the listener set in onCreateView, so Continue
                // updates before the log request is sent. The dialog is handed to
                // ApprovementResultCallback along with the fragment.
                checkBox.setChecked(true);
                BillForMobileApprovementsFragment approvementsFragment = BillForMobileApprovementsFragment.this;
                KvkkLogRequestModel kvkkLogRequestModel = new KvkkLogRequestModel();
                kvkkLogRequestModel.setMenuName(str2);
                kvkkLogRequestModel.setTckVkn("");
                approvementsFragment.appointmentService.insertKvkkLog(kvkkLogRequestModel, new ApprovementResultCallback(approvementsFragment, dialog));
            }
        });
        // The path is resolved against the app's assets folder.
        PDFView.Configurator configurator = pdfView.fromAsset(str);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        // Pages are counted from 0, which matches the last-page test in PdfPageRenderListener.
        configurator.defaultPage(0);
        configurator.onPageChange(new PdfPageRenderListener(button));
        configurator.spacing(0);
        configurator.autoSpacing(false);
        // Pages are scaled to the view width with no gaps between them, so the document scrolls as
        // one vertical strip.
        configurator.pageFitPolicy(FitPolicy.WIDTH);
        configurator.pageSnap(false);
        configurator.pageFling(false);
        configurator.nightMode(false);
        configurator.load();
        dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        // Outside taps do not close the contract dialog; the close button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
