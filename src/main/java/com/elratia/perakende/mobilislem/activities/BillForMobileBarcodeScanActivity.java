/*
 * Starts the barcode scanner as soon as it is created, using CustomScannerActivity as the capture
 * screen, and finishes with the scan's outcome. The launcher receives the scan result: a result
 * with no contents finishes with DEFAULT_CODE, and scanned text is returned under the "result"
 * extra with RESULT_OK.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.elratia.perakende.mobilislem.R;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

public class BillForMobileBarcodeScanActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Registered in a field initializer because an activity result launcher must be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                if(result.getContents() == null) {
                    setResult(DEFAULT_CODE);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", result.getContents());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_for_mobile_barcode_scan);
        // Passing null works because the view argument is never read.
        scanCustomScanner(null);
    }

    public void scanCustomScanner(View view){
        com.journeyapps.barcodescanner.ScanOptions options = new com.journeyapps.barcodescanner.ScanOptions();
        // Leaves orientation unlocked, so the capture screen may rotate with the device.
        options.addExtra("SCAN_ORIENTATION_LOCKED", false);
        options.setCaptureActivity(CustomScannerActivity.class);
        scanLauncher.launch(options);
    }
}
