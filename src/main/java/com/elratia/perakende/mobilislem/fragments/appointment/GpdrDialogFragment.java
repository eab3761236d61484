/*
 * Shows one of two bundled PDF texts inside a dialog fragment and reports the user's answer to the
 * fragment that targeted it. newInstance packs a contract flag, account and installation numbers
 * and a region code into the arguments. onCreateView injects dependencies, inflates the data-bound
 * layout and builds a secondary reject dialog. onViewCreated loads the PDF and keeps the accept
 * button disabled until the last page is reached. toggleDialog and confirm end the flow, and
 * answers reach the target through DialogResultListener.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.a_2;

import app.binding.GpdrDialogFragmentBinding;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseDialogFragment;
import com.elratia.perakende.mobilislem.rest.services.GpdrService;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import javax.inject.Inject;


public class GpdrDialogFragment extends BaseDialogFragment {

    /**
     * Chooses which PDF is loaded, and whether toggleDialog closes this fragment or opens the
     * reject dialog.
     */
    private Boolean isContract = false;

    @BindView(R.id.pdfView)
    com.github.barteksc.pdfviewer.PDFView pdfView;

    @BindView(R.id.drawProgress)
    ProgressBar drawProgress;

    @BindView(R.id.button2)
    Button acceptButton;

    /**
     * Secondary dialog with read-again and exit buttons; it is created in onCreateView and shown
     * only by toggleDialog.
     */
    private AlertDialog dialog;

    @Inject
    GpdrService gpdrService;

    /**
     * All four values go into the arguments bundle so that they survive fragment recreation;
     * onViewCreated reads them back, with -1 as the region default and false as the contract
     * default.
     */
    public static GpdrDialogFragment newInstance(@Nullable String accountNumber, @Nullable String installationNumber, int regionCode, boolean isContract) {
        Bundle args = new Bundle();
        GpdrDialogFragment fragment = new GpdrDialogFragment();

        args.putBoolean("KEY_IS_CONTRACT", isContract);
        args.putString("KEY_CONTRACT_ACCOUNT_NUMBER", accountNumber);
        args.putString("KEY_INSTALLATION_NUMBER", installationNumber);
        args.putInt("KEY_REGION_CODE", regionCode);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Window.requestFeature must run before the dialog's content is set, which is why the
        // title is removed while the dialog is being created.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        GpdrDialogFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gpdr_dialog, container, false);
        binding.setFragment(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inf = inflater;
        // Inflated without a parent because the view is handed to the AlertDialog builder, which
        // attaches it.
        View v = inf.inflate(R.layout.dialog_gpdr_reject, null);

        builder.setView(v);

        Button buRead = v.findViewById(R.id.gpdr_read_again);
        Button buExit = v.findViewById(R.id.gpdr_exit);

        buRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again only closes the reject dialog and leaves the PDF dialog open.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        buExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Both dialogs close first and then the target is told onGpdrConfirmed; the cast
                // requires any target to implement DialogResultListener.
                dismiss();
                if (getTargetFragment() != null) {
                    ((DialogResultListener) getTargetFragment()).onGpdrConfirmed();
                }
            }
        });

        dialog = builder.create();

        // Binds the annotated fields to the data-bound root, so pdfView, drawProgress and
        // acceptButton are set before onViewCreated uses them.
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // Stretches the dialog window to fill the screen in both directions, over the
        // color_white_80 background.
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_white_80)));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApplication application = (MyApplication) getActivity().getApplication();

        // Reset to false before reading, so a fragment without arguments loads the non-contract
        // PDF.
        isContract = false;
        if (getArguments() != null) {
            int regionCode = getArguments().getInt("KEY_REGION_CODE", -1);
            isContract = getArguments().getBoolean("KEY_IS_CONTRACT", false);
            String accountNumber = getArguments().getString("KEY_CONTRACT_ACCOUNT_NUMBER");
            String installationNumber = getArguments().getString("KEY_INSTALLATION_NUMBER");
        }
        // The accept button starts disabled with the background from a_2; only the page-change
        // listeners enable it.
        acceptButton.setBackground(a_2.disabledButtonBackground(getContext()));
        acceptButton.setEnabled(false);

        if (isContract) {
            acceptButton.setVisibility(View.VISIBLE);
            drawProgress.setVisibility(View.VISIBLE);

            // Both branches configure the viewer the same way. Only this one makes the accept
            // button and progress bar visible and hides the bar from the load-complete callback.
            PDFView.Configurator configurator = pdfView.fromAsset("pss.pdf");
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            configurator.defaultPage(0);
            configurator.onPageChange(new OnPageChangeListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onPageChanged(int page, int pageCount) {
                    // Pages are zero-based, so the last page is pageCount - 1; with 5 pages the
                    // button is enabled on page 4 and stays enabled after that.
                    if (page == pageCount - 1) {
                        acceptButton.setBackgroundResource(R.drawable.appointment_success_button_background);
                        acceptButton.setEnabled(true);
                    }
                }
            });
            configurator.onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    drawProgress.setVisibility(View.GONE);
                }
            });
            configurator.spacing(0);
            configurator.autoSpacing(false);
            configurator.pageFitPolicy(FitPolicy.WIDTH);
            configurator.pageSnap(false);
            configurator.pageFling(false);
            configurator.nightMode(false);
            configurator.load();
        } else {
            PDFView.Configurator configurator = pdfView.fromAsset("kvkknew.pdf");
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            configurator.defaultPage(0);
            configurator.onPageChange(new OnPageChangeListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onPageChanged(int page, int pageCount) {
                    if (page == pageCount - 1) {
                        acceptButton.setBackgroundResource(R.drawable.appointment_success_button_background);
                        acceptButton.setEnabled(true);
                    }
                }
            });
            configurator.spacing(0);
            configurator.autoSpacing(false);
            configurator.pageFitPolicy(FitPolicy.WIDTH);
            configurator.pageSnap(false);
            configurator.pageFling(false);
            configurator.nightMode(false);
            configurator.load();
        }
    }

    /**
     * In contract mode this closes the fragment without notifying the target; otherwise it shows
     * the reject dialog if it exists and is not already showing.
     */
    public void toggleDialog() {
        if (isContract) {
            dismiss();
        } else {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Calls onGpdrRejected on the target and then dismisses; without a target it only dismisses.
     */
    public void confirm() {
        if (getTargetFragment() != null) {
            ((DialogResultListener) getTargetFragment()).onGpdrRejected();
        }
        dismiss();
    }

    /**
     * Must be implemented by the target fragment; each callback is made only when a target is set.
     */
    interface DialogResultListener {
        void onGpdrRejected();

        void onGpdrConfirmed();
    }
}
