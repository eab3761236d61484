/*
 * Starts a barcode scan as soon as the host activity is created and, when the scan returns
 * content, shows a confirmation dialog over the fragment. The scan launcher is registered in the
 * constructor, and its callback passes every result to showCancelDialog. Both buttons of that
 * dialog only dismiss it.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.activities.CustomScannerActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

public class BillForMobileBarcodeFragment extends BaseFragment implements View.OnClickListener{

    public static final int BARCODE_REQUEST_CODE = 0;
    private final ActivityResultLauncher<ScanOptions> scanLauncher;

    public BillForMobileBarcodeFragment() {
        // Registration happens at construction because result launchers must be registered before
        // the fragment is started; registering later throws IllegalStateException.
        this.scanLauncher = this.registerForActivityResult(new ScanContract(), result -> showCancelDialog(this, result));
    }

    /**
     * The dialog appears only when result.getContents() returns non-null; otherwise the scan result is
     * dropped silently.
     */
    public static void showCancelDialog(final BillForMobileBarcodeFragment fragment, ScanIntentResult result) {
        if (result.getContents() != null) {
            final Dialog dialog = new Dialog(fragment.getActivity());
            final View confirmButton = (Button) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.billformobile_barcode_cancel, -1, -2, R.id.onaylaBtn);
            ((Button) dialog.findViewById(R.id.kapatBtn)).setOnClickListener(new CancelDialogListener(dialog));
            confirmButton.setOnClickListener(new ConfirmDialogListener(dialog));
            dialog.getWindow();
            // The half-transparent background lets the screen show through, and with outside
            // touches disabled only the two buttons can close the dialog.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) this.getActivity()).getAppComponent();
        this.getActivity();
        // The host activity must implement AppComponent3, or the cast above throws
        // ClassCastException. Scanning then starts without any user tap, and passing null is
        // harmless because scanCustomScanner never reads its argument.
        this.scanCustomScanner((View) null);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill_for_mobile_barcode_scan, container, false);
    }

    public void scanCustomScanner(View view) {
        ScanOptions options = new ScanOptions();
        // Locks the scanner's orientation and makes CustomScannerActivity the capture screen; the
        // result comes back through the callback registered in the constructor.
        options.addExtra("SCAN_ORIENTATION_LOCKED", (Boolean)Boolean.TRUE);
        options.setCaptureActivity(CustomScannerActivity.class);
        this.scanLauncher.launch(options);
    }


}
