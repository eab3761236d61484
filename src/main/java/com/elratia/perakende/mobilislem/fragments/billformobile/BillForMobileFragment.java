/*
 * Offers three tappable rows for the bill-by-mobile feature. One plays a bundled tutorial video in
 * a full-screen dialog. One asks BillForMobileService whether a record exists, then either opens
 * BillForMobileApprovementsFragment or shows an asset PDF in a dialog with confirm and close
 * buttons. The third opens BillForMobileRequestListFragment. Services are injected in onCreateView
 * and views are bound in onViewCreated, so click listeners are registered only after both have
 * run. The isExist callback drives the shared progress overlay and reports failures through
 * DialogUtils.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.RequestCallback;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import javax.inject.Inject;

public class BillForMobileFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.layoutHowToDo)
    RelativeLayout layoutHowToDo;

    @BindView(R.id.layoutReadSayac)
    RelativeLayout layoutReadSayac;

    @BindView(R.id.layoutReadSayacHistory)
    RelativeLayout layoutReadSayacHistory;

    /**
     * Overlay shown only while the isExist request is running, toggled by the callback's start and
     * finish hooks.
     */
    @BindView(R.id.layoutProgress)
    ConstraintLayout progress;

    @Inject
    BillForMobileService billForMobileService;

    @Inject
    AppointmentService appointmentService;

    @Inject
    Context context;

    public BillForMobileFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injection that follows must run before any click, because the layoutReadSayac branch
        // calls billForMobileService.
        View view = inflater.inflate(R.layout.fragment_bill_for_mobile, container, false);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields through BillForMobileFragment_ViewBinding, so it must come
        // before the setOnClickListener calls below or they would dereference null fields.
        ButterKnife.bind(this, view);
        MyApplication myApplication = (MyApplication) mActivity.getApplication();

        layoutHowToDo.setOnClickListener(this);
        layoutReadSayac.setOnClickListener(this);
        layoutReadSayacHistory.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each row has its own id, so the switch picks one action per tap, and ids outside the
        // three cases are ignored.
        switch (v.getId()){

            case R.id.layoutHowToDo:
                // Builds an android.resource URI from the package name and the raw resource id, so
                // VideoView can play the video straight from the app's own resources.
                Uri video = Uri.parse ("android.resource://" + getContext().getPackageName() + "/" + R.raw.faturacepte);
                Dialog dialog = new Dialog(getActivity());
                // Outside touches do not close the dialog, leaving the close button wired below as
                // the on-screen way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView (R.layout.video_dialog);

                Button close = dialog.findViewById (R.id.btnClose);
                VideoView mVideoView = dialog.findViewById (R.id.dialog_video);
                MediaController mediaController = new MediaController (getContext());
                // Anchoring places the play, pause and seek controls over the video view instead
                // of at a default position.
                mediaController.setAnchorView (mVideoView);
                mVideoView.setMediaController (mediaController);
                mVideoView.setVideoURI (video);
                close.setOnClickListener(new DismissOnClickListener(dialog));

                // A null background removes the default dialog frame, so the video area fills the
                // window.
                dialog.getWindow().setBackgroundDrawable(null);
                dialog.show ();
                // The size is set after show(), which sizes the dialog window to the full screen
                // in both directions.
                dialog.getWindow ().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                mVideoView.requestFocus();
                // Playback starts at once, so the user does not have to press play first.
                mVideoView.start();
                break;

            case R.id.layoutReadSayac:
                // isActive is tied to isAdded(), as in the request list, so results are not
                // handled once the fragment is detached.
                RequestCallback sayacRequestCallback = new RequestCallback() {
                    @Override
                    public boolean isActive() { return isAdded(); }

                    @Override
                    public void onRequestStart() {
                        progress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRequestFinish() {
                        progress.setVisibility(View.GONE);
                    }


                    @Override
                    public void onResult(Object o) {

                        ResponseModel responseModel = (ResponseModel) o;
                        // Unboxing requires getResult() to hold a non-null Boolean, otherwise a
                        // ClassCastException or NullPointerException is thrown inside the
                        // callback.
                        boolean result = (Boolean) responseModel.getResult();

                        // No existing record: go to the approvements screen; otherwise show the contract PDF
                        if(!result)
                        {
                            mActivity.navigateTo(new BillForMobileApprovementsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                        }
                        else
                        {
                            Dialog dialog = new Dialog(getActivity());
                            PDFView pdfView = (PDFView) android.support.v4.media.a_2.layoutDialog(dialog,R.layout.customer_approval_contract_pdf_fragment,-1,-1, R.id.pdfView);

                            Button onay = (Button) dialog.findViewById(R.id.onaylaBtn);
                            // The confirm button starts disabled; the page-change listener set on
                            // the configurator below is the object handed this button.
                            onay.setText(getString(R.string.contract_pdf_success));
                            onay.setEnabled(false);

                            Button kapat = (Button) dialog.findViewById(R.id.kapatBtn);
                            kapat.setText(getString(R.string.contract_pdf_error));

                            kapat.setOnClickListener(new DismissDialogListener(dialog));
                            // Confirming passes both the fragment and the dialog on, while closing
                            // only dismisses the dialog.
                            onay.setOnClickListener(new InsertKvkkLogClickListener(BillForMobileFragment.this,dialog));
                            // The PDF is read from the app's assets by file name, and every
                            // configurator setting below must be made before load().
                            PDFView.Configurator configurator = pdfView.fromAsset("isg_sayac_oku.pdf");
                            configurator.enableSwipe(true);
                            configurator.swipeHorizontal(false);
                            configurator.enableDoubletap(true);
                            // Opens on the first page, numbered from zero.
                            configurator.defaultPage(0);
                            configurator.onPageChange(new ButtonEnableOnLastListener(onay));
                            configurator.spacing(0);
                            configurator.autoSpacing(false);
                            // Pages scale to the view's width and scroll vertically without gaps,
                            // snapping or fling paging.
                            configurator.pageFitPolicy(FitPolicy.WIDTH);
                            configurator.pageSnap(false);
                            configurator.pageFling(false);
                            configurator.nightMode(false);
                            // Starts rendering with the settings collected above.
                            configurator.load();
                            dialog.getWindow();
                            // A half-transparent background keeps the screen behind visible around
                            // the contract.
                            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure gets a generic error text, while onErrorResult shows
                        // the server's own message.
                        DialogUtils.showMessage(getContext(), getContext().getResources().getString(R.string.error_something_wrong),getString(R.string.action_ok));
                    }

                    @Override
                    public void onErrorResult(Object error) {
                        ResponseModel responseModel = (ResponseModel) error;
                        DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_ok));
                    }
                };
                // The progress overlay is shown and hidden by the callback's onRequestStart and
                // onRequestFinish.
                billForMobileService.isExist( sayacRequestCallback);
                break;

            case R.id.layoutReadSayacHistory:
                // Uses the same tag and flag as the approvements navigation above.
                mActivity.navigateTo(new BillForMobileRequestListFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
        }
    }
}
