/*
 * Shows a full-screen dialog that loads a region's PDF document and lets the user confirm or
 * leave. onViewCreated reads the region code from the arguments and asks gpdrService for the
 * document. fetchPdf then downloads the returned URL with OkHttp and hands the response to
 * KvkkPdfCallback. A second AlertDialog, built in onCreateView, offers to read again or exit;
 * exiting closes both dialogs and notifies the target fragment through DismissCallback.
 * sendKvkkLog records the region code and customer number with accountService and closes the
 * dialog without waiting for the reply.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseDialogFragment;
import com.elratia.perakende.mobilislem.nmodel.DataCollectingLogRequest;
import com.elratia.perakende.mobilislem.nmodel.Gpdr;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.GpdrService;
import com.github.barteksc.pdfviewer.PDFView;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.binding.CollectDataKvkkCompanyInfoFragmentBinding;
import app.network.RequestCallback;
import app.prefs.AppDataStore;

public class CollectDataKvkkCompanyInfoFragment extends BaseDialogFragment {

    /**
     * Implemented by the target fragment, which the exit button casts to this type; a target of
     * any other type makes that cast throw.
     */
    interface DismissCallback {
        void onDismissed();
    }

    /**
     * The read-again/exit prompt, separate from the dialog this fragment itself shows; it is built
     * in onCreateView and appears only through showDialog.
     */
    private AlertDialog dialog;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.imageView5)
    ImageView closeButton;

    @Inject
    AppDataStore userSession;

    @Inject
    GpdrService gpdrService;

    @Inject
    AccountService accountService;

    private final String logTag = "CollectDataKvkkCompanyInfoFragment";

    /**
     * One client per fragment instance, used only by fetchPdf.
     */
    private final OkHttpClient httpClient = new OkHttpClient();

    /*
     * LIFE CYCLE
     * */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature must be requested before any content is added to the window, which is
        // why it happens while the dialog is created.
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        // The injection on the line above must run before onViewCreated uses gpdrService and
        // before sendKvkkLog uses userSession and accountService.
        CollectDataKvkkCompanyInfoFragmentBinding binding = (CollectDataKvkkCompanyInfoFragmentBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_gpdr_kvkk_dialog, container, false);

        // Gives the layout's binding expressions access to this fragment's public methods.
        binding.setFragment(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        View customView = inflater.inflate(R.layout.dialog_gpdr_reject, null);
        builder.setView(customView);

        Button btnReadAgain = customView.findViewById(R.id.gpdr_read_again);
        Button btnExit = customView.findViewById(R.id.gpdr_exit);

        btnReadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again closes only the prompt and leaves the PDF dialog open.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dismiss();
                // Without a target fragment, the dialog closes with no notification.
                if (getTargetFragment() != null) {
                    ((DismissCallback) getTargetFragment()).onDismissed();
                }
            }
        });

        dialog = builder.create();

        // Fills pdfView and closeButton from the binding root; onViewCreated relies on closeButton
        // being set.
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            // MATCH_PARENT in both directions makes the dialog window fill the screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setLayout(width, height);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_white_80)));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults used when no arguments were given: region -1 and a hidden close button.
        int regionCode = -1;
        boolean showCloseButton = false;

        if (getArguments() != null) {
            regionCode = getArguments().getInt("KEY_REGION_CODE", -1);
            showCloseButton = getArguments().getBoolean("SHOW_CLOSE_BUTTON", false);
        }

        if (!showCloseButton)
            closeButton.setVisibility(View.GONE);

        gpdrService.getGpdr(regionCode, new RequestCallback<ResponseModel<Gpdr>>() {
            @Override
            public boolean isActive() {
                // Reports whether the fragment is still attached to its activity.
                return isAdded();
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onResult(ResponseModel<Gpdr> result) {
                // Passes the returned PDF URL straight to fetchPdf.
                fetchPdf(result.getResult().getPdfUrl());
            }

            @Override
            public void onErrorResult(ResponseModel<Gpdr> errorResult) {
                Log.e(logTag, errorResult.getResult().toString());
            }

            @Override
            public void onError(Throwable ex) {
                Log.e(logTag, "OnError", ex);
            }

            @Override
            public void onRequestFinish() {

            }
        });
    }

    /*
    * ACTIONS
    * */
    public void sendKvkkLog() {
        // Unlike onViewCreated, this reads the arguments without a null check. A region code of 34
        // is sent as the contract "34", and a missing key sends "-1".
        int regionCode = getArguments().getInt("KEY_REGION_CODE", -1);

        DataCollectingLogRequest request = new DataCollectingLogRequest();

        request.setContract(String.valueOf(regionCode));
        request.setCustomerNumber(userSession.getCustomerNumber());
        // dismiss runs as soon as this call returns, without waiting for the callback, so the
        // dialog closes whatever the log request's outcome.
        accountService.sendDataCollectingKvkkLog(request, new NoOpApiCallback());

        dismiss();
    }

    public void showDialog() {
        // Does nothing before onCreateView has built the prompt, or while the prompt is already
        // visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /*
    * HELPER METHODS
    * */
    private void fetchPdf(String pdfUrl) {
        // OkHttp's builder throws here for a null or malformed URL.
        Request request = new Request.Builder()
                .url(pdfUrl)
                .build();

        Call call = httpClient.newCall(request);

        // The download runs asynchronously on OkHttp's threads; KvkkPdfCallback receives this
        // fragment to handle the response.
        call.enqueue(new KvkkPdfCallback(this));
    }
}
