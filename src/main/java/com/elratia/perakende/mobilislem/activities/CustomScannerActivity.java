/*
 * Full-screen camera scanner that decodes barcodes continuously, shows each new code in a
 * confirmation dialog, and returns the confirmed code to its caller. The Serial and RateType
 * extras read in onCreate shape the result. The plain confirm path returns the code joined with
 * the rate type under "scancode", and a present serial hands confirmation to
 * SerialConfirmClickListener instead. scanHandled and lastScannedCode are shared between the
 * decode callback and the dialog buttons so that only one confirmation dialog is open at a time.
 * Decoding starts once camera permission is held, either directly in onCreate or from the
 * permission callback.
 */
package com.elratia.perakende.mobilislem.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.List;

import com.google.zxing.client.android.BeepManager;

public class CustomScannerActivity extends Activity implements DecoratedBarcodeView.TorchListener {

    private DecoratedBarcodeView scannerView;
    private Button photoButton;
    private Button flashlightButton;
    private BarcodeView barcodeView;
    private BeepManager feedbackManager;
    /**
     * Holds the last code that opened a dialog, so repeated decodes of the same code are ignored.
     * Because Close does not reset it, scanning the same code again after closing the dialog opens
     * nothing until a different code is read.
     */
    String lastScannedCode = "NULL";
    private int permissionRequestCode = 2323;
    /**
     * Set when a confirmation dialog opens and cleared by its Close button; while it is set,
     * further decodes are dropped.
     */
    boolean scanHandled = false;
    /**
     * Serial, installation number and rate type stay null unless the launching intent carries the
     * matching extras.
     */
    String serialNumber = null;
    String installationNumber = null;
    String rateType = null;

    /**
     * Asks for confirmation before leaving. Kapat dismisses the dialog and finishes the activity,
     * while Onayla only dismisses the dialog and keeps scanning.
     */
    public void closeScanScreen(View v)
    {
        final Dialog dialog = new Dialog(CustomScannerActivity.this,R.style.FullScreenDialogStyle);
        dialog.setContentView(R.layout.billformobile_barcode_cancel);
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Button btnOnayla = (Button) dialog.findViewById(R.id.onaylaBtn);
        Button btnKapat = (Button) dialog.findViewById(R.id.kapatBtn);
        btnKapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CustomScannerActivity.this.finish();
            }
        });
        // Onayla only closes the dialog, so the user stays on the scanner.
        btnOnayla.setOnClickListener(new DismissDialogListener(dialog));
        dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /*
        Barkod kameradan alınır.
    */
    private com.journeyapps.barcodescanner.BarcodeCallback barcodeCallback = new com.journeyapps.barcodescanner.BarcodeCallback() {
        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
            // Null text and a repeat of the last code are skipped before scanHandled is checked,
            // so lastScannedCode changes only when a dialog actually opens.
            if (result.getText() != null && !result.getText().equals(lastScannedCode)) {
                if (scanHandled)  {
                    return;
                }
                // Setting the flag before the dialog is built keeps frames that decode while the
                // dialog is open from stacking a second dialog.
                scanHandled = true;
                lastScannedCode = result.getText();
                feedbackManager.playBeepSoundAndVibrate();
                String concatenatedScan = result.getText();
                final Dialog dialog = new Dialog(CustomScannerActivity.this, R.style.FullScreenDialogStyle);
                dialog.setContentView(R.layout.billformobile_barcode_confirm);
                Window window = dialog.getWindow();
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                Button btnClose = (Button) dialog.findViewById(R.id.kapatBtn);
                Button btnOk = (Button) dialog.findViewById(R.id.onaylaBtn);
                TextView boxScanCode = (TextView) dialog.findViewById(R.id.seri_numarasi_text);
                boxScanCode.setText(concatenatedScan);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Clearing the flag lets the next different code open a new dialog.
                        scanHandled = false;
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent returnIntent = new Intent();
                        // For scan "ABC123" and rate type "T1" the result is "ABC123;T1". Without
                        // a RateType extra, string concatenation gives "ABC123;null".
                        String concatenatedScanWithRateType = concatenatedScan+";"+rateType;
                        returnIntent.putExtra("scancode", concatenatedScanWithRateType);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                        dialog.dismiss();
                    }
                });
                // Opened for an installation's meter: the code is checked against its serial
                // before the photo step.
                if (serialNumber != null) {
                    // Replaces the listener set just above, so with a serial present the plain
                    // RESULT_OK path is not used.
                    btnOk.setOnClickListener(new SerialConfirmClickListener(CustomScannerActivity.this, concatenatedScan, dialog));
                }
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }

        @Override
        public void possibleResultPoints(List resultPoints) {

        }
    };

    /*
        Dönen sonuç koduna göre activity kapatılır.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 61 closes the scanner without setting a result, while 60 and 62 are passed on to
        // this activity's own caller before closing. Any other code leaves the scanner open.
        if(resultCode == 61){
            finish();
        }else if(resultCode == 60
        ){
            setResult(60, new Intent());
            finish();
        }else if(resultCode == 62){
            setResult(62, new Intent());
            finish();
        }
    }

    /*
        Activity başladığında yapılması gerekenler.
    */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scanner);
        Bundle b = getIntent().getExtras();
        if(b != null)
        {
            serialNumber = b.getString("Serial");
            installationNumber = b.getString("InstallationNumber");
            rateType = b.getString("RateType");
        }

        scannerView = (DecoratedBarcodeView)findViewById(R.id.zxing_barcode_scanner);
        scannerView.setTorchListener(this);
        photoButton = (Button) findViewById(R.id.button_photo_cek);
        flashlightButton = (Button) findViewById(R.id.switch_flashlight_on);

        //kameranin flasi var mi yok mu kontrol edilir.
        ViewfinderView viewfinderView = (ViewfinderView) findViewById(R.id.zxing_viewfinder_view);
        barcodeView = (BarcodeView) findViewById(R.id.zxing_barcode_surface);
        // Without a flash both torch buttons are hidden, so switchFlashlight cannot be reached.
        boolean hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (!hasFlash) {
            photoButton.setVisibility(View.GONE);
            flashlightButton.setVisibility(View.GONE);
        }
        //API yüksekse kullanıcıya izin vermesi gerekmektedir.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Decoding starts here only if permission is already held. Otherwise it starts from
            // onRequestPermissionsResult after the user grants it.
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            }else{
                barcodeView.decodeContinuous(barcodeCallback);
            }
        }else{
            barcodeView.decodeContinuous(barcodeCallback);
        }

        /*
            feedbackManager beepleme için kullanilmaktadir.
         */
        feedbackManager = new BeepManager(this);
    }

    /*
        Flaş ışığını açar veya kapatır.
     */
    public void switchFlashlight(View view) {
        // The visibility of photoButton serves as the torch state: a visible photoButton means the
        // torch is off, so this branch turns it on and swaps the buttons.
        if(photoButton.getVisibility() == View.VISIBLE){
            scannerView.setTorchOn();
            photoButton.setVisibility(View.GONE);
            flashlightButton.setVisibility(View.VISIBLE);
        }else{
            scannerView.setTorchOff();
            photoButton.setVisibility(View.VISIBLE);
            flashlightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTorchOn() {
    }

    @Override
    public void onTorchOff() {
    }

    /**
        Eğer izin verilmediyse activity kapanır.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grant array, as when the request is interrupted, leaves the screen open
            // without starting decoding.
            if (grantResults.length == 0) {

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeView.decodeContinuous(barcodeCallback);
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera preview and decoding follow the activity lifecycle: they resume here and pause in
        // onPause.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The barcode view gets the key first; default handling runs only if it does not consume
        // the key.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
