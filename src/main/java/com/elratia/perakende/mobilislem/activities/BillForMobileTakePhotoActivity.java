/*
 * Shows a full-screen camera preview, captures meter photos, lets the user crop them, sends each
 * crop for recognition and gathers the accepted codes into one billing request. Control runs from
 * takePhoto to onPictureTaken, which cuts a band around partView, then to showCropDialog, to
 * ProcessImageTask, which calls processImage, to processImageCallback and showReadingConfirm, then
 * to updateDeviceData, and then to advanceReading, which either prompts for the next reading or
 * submits billing. Single-tariff mode collects one reading (T0), and the other mode collects three
 * (T1 to T3). The fields firstImage, secondImage and thirdImage record how far the sequence has
 * got. The camera is opened in onCreate, released in onPause and reopened in onResume.
 */
package com.elratia.perakende.mobilislem.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.BillForMobileSerialCodeModel;
import com.elratia.perakende.mobilislem.model.GetProcessImageModel;
import com.elratia.perakende.mobilislem.model.ProcessImageModel;
import com.elratia.perakende.mobilislem.model.ReadyFlyBilling;
import com.elratia.perakende.mobilislem.model.ReadyFlyUpdateDeviceData;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.ImageBase64Encoder;
import com.mayank.simplecropview.CropImageView;

import javax.inject.Inject;

import app.network.RequestCallback;

@SuppressWarnings("deprecation")
public class BillForMobileTakePhotoActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Injected dependency that performs all three network calls: processImage, updateDeviceData
     * and billing.
     */
    @Inject
    BillForMobileService billForMobileService;

    SurfaceView previewSurface;
    View partView;
    Camera camera;
    private TextView scanInstructionText;
    private TextView readingDescriptionText;
    private TextView topText;
    private RelativeLayout progressLayout;
    /**
     * Which of these two buttons is visible also records the torch state: when the off button is
     * visible, the torch is off.
     */
    private Button flashlightOffButton, flashlightOnButton;
    public Typeface headerTypeface;
    /**
     * Created only in ProcessImageTask.onPreExecute, so the request callbacks that show or dismiss
     * it depend on at least one image having been processed first.
     */
    private ProgressDialog progressDialog;
    private Dialog cropDialog;

    private Dialog errorDialog;
    private Dialog successDialog;

    /**
     * Besides holding the crops, these fields mark progress: the first null one decides which
     * reading comes next. The error and cancel paths null the most recently filled one so that the
     * same step is repeated.
     */
    private Bitmap firstImage;
    private Bitmap secondImage;
    private Bitmap thirdImage;
    private String serialNumber = null;
    private String installationNumber = null;
    /**
     * True means one reading (T0) is collected; false means three readings (T1, T2, T3) are
     * collected in order.
     */
    boolean singleTariff = true;
    private Dialog confirmDialog = null;
    /**
     * Created on the first recognition result and kept across steps; each step writes its code and
     * transaction id into the matching T slot.
     */
    private ReadyFlyBilling billing = null;
    /**
     * Holds the user's last choice in the confirm dialog; advanceReading submits billing only when
     * it is true.
     */
    private boolean confirmed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_for_mobile_take_photo);
        appComponent.inject(this);

        // On API 30 and later the status bar is hidden through the insets controller; older
        // versions use the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        headerTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Hind-Semibold.ttf");
        previewSurface = ((SurfaceView) findViewById(R.id.preview));

        // A RateType that contains "TT/TZ" selects single-tariff mode, and any other value selects
        // three-reading mode. Without extras the default of true is kept.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            serialNumber = extras.getString("Serial");
            installationNumber = extras.getString("InstallationNumber");
            String rateType = extras.getString("RateType");
            if (rateType.contains("TT/TZ"))
                singleTariff = true;
            else
                singleTariff = false;
        }
        flashlightOffButton = findViewById(R.id.switch_flashlight_off);
        flashlightOnButton = findViewById(R.id.switch_flashlight_on);
        PackageManager pm = getApplicationContext().getPackageManager();
        // Devices without a flash never see either torch button, so switchFlashlight cannot be
        // reached there.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashlightOffButton.setVisibility(View.GONE);
            flashlightOnButton.setVisibility(View.GONE);
        }

        readingDescriptionText = findViewById(R.id.endeks_okut_aciklama);
        scanInstructionText = findViewById(R.id.endeks_okut);
        topText = findViewById(R.id.ust_metin);
        progressLayout = findViewById(R.id.layoutProgress);

        // The first prompt is for T0 in single-tariff mode and for T1 otherwise; advanceReading
        // later changes it to T2 and T3.
        if (singleTariff) {
            readingDescriptionText.setText(getString(R.string.endeks_okut_aciklama, "T0"));
            scanInstructionText.setText(getString(R.string.endeks_okut, "T0"));
            topText.setText(getString(R.string.tek_zamanli_metin));
        } else {
            readingDescriptionText.setText(getString(R.string.endeks_okut_aciklama, "T1"));
            scanInstructionText.setText(getString(R.string.endeks_okut, "T1"));
            topText.setText(getString(R.string.cift_zamanli_metin));
        }

        partView = findViewById(R.id.part_view);
        previewSurface.getHolder().addCallback(this);
        previewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Opened here, released in onPause and opened again in onResume; surfaceChanged starts
        // the preview.
        camera = Camera.open();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera may already be null if onPause released it, so it is released only when it is
        // still held.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera in onPause and nulling the field is what lets onResume detect that
        // it must reopen.
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreate the camera is already open, so this runs only after a
        // pause. The torch is reapplied if the on-button shows it was lit. If the surface
        // survived, no new surface callbacks will arrive, so both are called directly to attach
        // the preview and start it.
        if (camera == null) {
            camera = Camera.open();
            if (flashlightOnButton.getVisibility() == View.VISIBLE) {
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(p);
            }
            if (previewSurface.getHolder().getSurface().isValid()) {
                surfaceCreated(previewSurface.getHolder());
                surfaceChanged(previewSurface.getHolder(), 0, previewSurface.getWidth(), previewSurface.getHeight());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_for_mobile_take_photo;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Continuous focus is chosen only when the device lists it; otherwise the default focus
        // mode is left unchanged.
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        // set Camera parameters
        camera.setParameters(parameters);
        // Rotates the preview 90 degrees clockwise for the portrait layout; crop() rotates the
        // captured still by the same angle so that the two line up.
        camera.setDisplayOrientation(90);
        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay();
        camera.startPreview();
    }

    /*
     * Defines what should happen when the Surface has been created.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Connects the camera output to the surface; a failure is only printed, and
            // surfaceChanged still starts the preview.
            camera.setPreviewDisplay(previewSurface.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Defines what should happen when the Surface has been destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("PREVIEW", "surfaceDestroyed");
    }

    /*
     * Switchs flashlight on or off depending on the current state.
     */
    public void switchFlashlight(View view) {
        // A visible off button means the torch is off, so this branch lights it and swaps the
        // buttons; the other branch turns it off. The preview is restarted after each parameter
        // change.
        if (flashlightOffButton.getVisibility() == View.VISIBLE) {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(p);
            camera.startPreview();
            flashlightOffButton.setVisibility(View.GONE);
            flashlightOnButton.setVisibility(View.VISIBLE);
        } else {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
            camera.startPreview();
            flashlightOffButton.setVisibility(View.VISIBLE);
            flashlightOnButton.setVisibility(View.GONE);
        }

    }

    public void takePhoto(View view) {
        // Only a JPEG callback is supplied; the raw callback is null and the shutter callback does
        // nothing.
        Camera.ShutterCallback shutter = new SilentShutterCallback();


        Camera.PictureCallback jpeg = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Taking a picture stops the preview, so it is restarted here so the user can
                // shoot again after cropping or going back.
                camera.startPreview();
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                // Rotates the still upright so that its axes match the on-screen preview before
                // preview coordinates are mapped onto it.
                Bitmap newBitmap16x9 = crop(bitmap);

                int[] topLeftPart = new int[2];
                partView.getLocationInWindow(topLeftPart);

                int[] topLeftPreview = new int[2];
                previewSurface.getLocationInWindow(topLeftPreview);

                // These ratios convert preview pixels into bitmap pixels. For example, a 1080x1920
                // bitmap over a 540x960 preview gives 2.0 on each axis.
                float ratioWidth = ((float) newBitmap16x9.getWidth()) / previewSurface.getWidth();

                float ratioHeight = ((float) newBitmap16x9.getHeight()) / previewSurface.getHeight();

                int partViewWidth = partView.getWidth();
                int previewWidth = previewSurface.getWidth();
                int partViewHeight = partView.getHeight();
                int previewHeight = previewSurface.getHeight();

                // Cuts a horizontal band: from partView's scaled left edge to 5 px short of the
                // right edge, twice partView's scaled height, centred vertically. With ratio 2,
                // partView at x=40 and 100 px tall, and a 1080x1920 bitmap, this gives x=80, width
                // 995, height 400 and y=760.
                int topLeftX = (int) (topLeftPart[0] * ratioWidth);

                int witdh = newBitmap16x9.getWidth() - topLeftX - 5;

                int height = (int) (partView.getHeight() * ratioHeight) * 2;

                int topLeftY = newBitmap16x9.getHeight() / 2 - height / 2;

                Bitmap newbitmap = Bitmap.createBitmap(newBitmap16x9, topLeftX, topLeftY, witdh, height, null, false);

                progressLayout.setVisibility(View.GONE);
                showCropDialog(newbitmap);
            }
        };

        camera.enableShutterSound(false);
        // The progress overlay stays visible until onPictureTaken hides it after the crop is
        // ready.
        progressLayout.setVisibility(View.VISIBLE);
        camera.takePicture(shutter, null, jpeg);

    }

    /**
     * Does not crop; it rotates the whole bitmap 90 degrees with filtering, so a 1920x1080 input
     * comes back as 1080x1920.
     */
    private Bitmap crop(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // CREATING MATRIX TO ROTATE IMAGE
        Matrix matrix = new Matrix();
        matrix.setRotate(90);


        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Runs after a successful recognition. It dismisses the crop dialog, records the code in the
     * billing slot for the current step, and shows the code for the user to accept or reject.
     */
    private void showReadingConfirm(ProcessImageModel processImageModel) {

        if (billing == null) {
            billing = new ReadyFlyBilling();
            billing.setAnlage(installationNumber);
        }
        cropDialog.dismiss();

        BillForMobileSerialCodeModel model = new BillForMobileSerialCodeModel();
        model.setEndeks(processImageModel.getCode());
        model.setSerial(serialNumber);
        model.setEndeksCode("T0");
        model.setTransactionId(processImageModel.getTransactionId());

        confirmDialog = new Dialog(this, R.style.DialogStyleWhite80);
        confirmDialog.setContentView(R.layout.billformobile_endeks_code_confirm);

        confirmDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Button confirmButton = (Button) confirmDialog.findViewById(R.id.onaylaBtn);
        Button cancelButton = (Button) confirmDialog.findViewById(R.id.kapatBtn);

        TextView endeksText = (TextView) confirmDialog.findViewById(R.id.endeks_text);
        TextView title = (TextView) confirmDialog.findViewById(R.id.baslik);

        title.setText(getString(R.string.endeks_deger_baslik, "T0"));

        // The slot is chosen from the images ProcessImageTask has filled: only firstImage set
        // means T1, secondImage set means T2, and thirdImage set means T3. For example, the second
        // accepted photo sets secondImage and lands in T2.
        if (!singleTariff) {
            if (firstImage != null && secondImage == null) {
                title.setText(getString(R.string.endeks_deger_baslik, "T1"));
                model.setEndeksCode("T1");
                billing.setT1(processImageModel.getCode());
                billing.setT1Id(processImageModel.getTransactionId());
            } else if (secondImage != null && thirdImage == null) {
                title.setText(getString(R.string.endeks_deger_baslik, "T2"));
                model.setEndeksCode("T2");
                billing.setT2(processImageModel.getCode());
                billing.setT2Id(processImageModel.getTransactionId());
            } else if (thirdImage != null) {
                title.setText(getString(R.string.endeks_deger_baslik, "T3"));
                model.setEndeksCode("T3");
                billing.setT3(processImageModel.getCode());
                billing.setT3Id(processImageModel.getTransactionId());
            }
        } else {
            billing.setT0(processImageModel.getCode());
            billing.setT0Id(processImageModel.getTransactionId());
        }
        endeksText.setText(processImageModel.getCode());

        // Rejecting nulls the most recent image, so the same step is prompted again. It reports
        // result code 0 for this transaction and clears confirmed, so advanceReading will not
        // submit billing on this pass.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (!singleTariff) {
                    if (thirdImage != null)
                        thirdImage = null;
                    else if (secondImage != null)
                        secondImage = null;
                    else if (firstImage != null)
                        firstImage = null;
                } else
                    firstImage = null;

                ReadyFlyUpdateDeviceData data = new ReadyFlyUpdateDeviceData();
                data.setResultCode(0);
                data.setTransactionId(processImageModel.getTransactionId());
                confirmed = false;
                billForMobileService.updateDeviceData(data, updateDeviceCallback);

            }
        });
        // Accepting reports result code 1; both modes make the same call, and advanceReading then
        // decides the next step. The dialog stays open until the call succeeds.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadyFlyUpdateDeviceData data = new ReadyFlyUpdateDeviceData();
                data.setResultCode(1);
                data.setTransactionId(processImageModel.getTransactionId());
                confirmed = true;

                if (!singleTariff) {
                    billForMobileService.updateDeviceData(data, updateDeviceCallback);
                } else {
                    billForMobileService.updateDeviceData(data, updateDeviceCallback);
                }
            }
        });

        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();

    }

    /**
     * Called only when updateDeviceData returns true. In three-reading mode the first null image
     * sets the next prompt: after T1 is accepted, secondImage is null, so T2 is prompted. Once all
     * three are set, billing is submitted if the last choice was accept. In single-tariff mode,
     * any accepted reading is submitted at once.
     */
    private void advanceReading() {
        if (!singleTariff) {
            if (firstImage == null) {
                confirmDialog.dismiss();
                cropDialog.dismiss();

                readingDescriptionText.setText(getString(R.string.endeks_okut_aciklama, "T1"));
                scanInstructionText.setText(getString(R.string.endeks_okut, "T1"));
            } else if (secondImage == null) {
                confirmDialog.dismiss();
                cropDialog.dismiss();

                readingDescriptionText.setText(getString(R.string.endeks_okut_aciklama, "T2"));
                scanInstructionText.setText(getString(R.string.endeks_okut, "T2"));
            } else if (thirdImage == null) {
                confirmDialog.dismiss();
                cropDialog.dismiss();

                readingDescriptionText.setText(getString(R.string.endeks_okut_aciklama, "T3"));
                scanInstructionText.setText(getString(R.string.endeks_okut, "T3"));
            } else {
                confirmDialog.dismiss();
                cropDialog.dismiss();

                if (confirmed) {
                    // Submit all collected readings
                    billForMobileService.billing(billing, billingCallback);
                }

            }
        } else {
            confirmDialog.dismiss();
            cropDialog.dismiss();
            if (confirmed) {
                // Submit all collected readings
                billForMobileService.billing(billing, billingCallback);
            }
        }
    }

    /**
     * Shows the captured band in a free-form cropper. Cancel ends the activity with result code
     * 61. Back returns to the live preview for another shot. Confirm starts ProcessImageTask,
     * which reads the crop from this dialog.
     */
    private void showCropDialog(Bitmap bitmap) {


        progressLayout.setVisibility(View.GONE);
        cropDialog = new Dialog(this, R.style.DialogStyle);
        cropDialog.setContentView(R.layout.billformobile_image_crop);

        cropDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final TextView txtHeader = (TextView) cropDialog.findViewById(R.id.txtHeader);

        txtHeader.setTypeface(headerTypeface);

        Button confirmButton = (Button) cropDialog.findViewById(R.id.onaylaBtn);
        Button cancelButton = (Button) cropDialog.findViewById(R.id.kapatBtn);
        ImageButton backButton = (ImageButton) cropDialog.findViewById(R.id.btnBack);

        ImageView image = ((ImageView) cropDialog.findViewById(R.id.endeks_ornek_image));
        CropImageView cropView = ((CropImageView) cropDialog.findViewById(R.id.imageView));
        cropView.setImageBitmap(bitmap);
        cropView.setCropMode(CropImageView.CropMode.FREE);

        cancelButton.setOnClickListener((v) -> {
            progressLayout.setVisibility(View.GONE);
            setResult(61, new Intent());
            finish();
        });

        backButton.setOnClickListener((v) -> {
            progressLayout.setVisibility(View.GONE);
            cropDialog.dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            progressLayout.setVisibility(View.GONE);
            new ProcessImageTask().execute(new Void[0]);
        });

        cropDialog.setCanceledOnTouchOutside(false);

        cropDialog.show();
    }

    /**
     * On success, hands the recognised model to showReadingConfirm. On failure, it rolls back the
     * most recent image and shows an error, leaving the crop dialog open so that confirming again
     * resends the crop for the same step.
     */
    private RequestCallback processImageCallback = new RequestCallback<ResponseModel<ProcessImageModel>>() {

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestFinish() {

            if (cropDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onResult(ResponseModel<ProcessImageModel> data) {
            if (cropDialog != null) {
                progressDialog.dismiss();
            }
            showReadingConfirm(data.getResult());

        }

        @Override
        public void onError(Throwable error) {
            progressLayout.setVisibility(View.GONE);
            if (cropDialog != null) {
                progressDialog.dismiss();
            }

            if (!singleTariff) {
                if (thirdImage != null)
                    thirdImage = null;
                else if (secondImage != null)
                    secondImage = null;
                else if (firstImage != null)
                    firstImage = null;
            } else
                firstImage = null;

            DialogUtils.showMessage(BillForMobileTakePhotoActivity.this, getResources().getString(R.string.error_endeks_foto_cek), getString(R.string.action_ok));
        }

        @Override
        public void onErrorResult(ResponseModel<ProcessImageModel> error) {
            if (cropDialog != null) {
                progressDialog.dismiss();
            }
            if (!singleTariff) {
                if (thirdImage != null)
                    thirdImage = null;
                else if (secondImage != null)
                    secondImage = null;
                else if (firstImage != null)
                    firstImage = null;
            } else
                firstImage = null;

            DialogUtils.showMessage(BillForMobileTakePhotoActivity.this, getResources().getString(R.string.error_endeks_foto_cek), getString(R.string.action_ok));
        }

        @Override
        public boolean isActive() {
            return true;
        }
    };

    /**
     * Handles the final submission: a true result shows the success dialog, while false, an
     * exception or an error response shows the error dialog.
     */
    private RequestCallback<ResponseModel<Boolean>> billingCallback = new RequestCallback<ResponseModel<Boolean>>() {

        @Override
        public void onRequestStart() {

            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {

            progressDialog.dismiss();
        }

        @Override
        public void onResult(ResponseModel<Boolean> data) {
            Boolean result = data.getResult();
            if (result)
                showSuccessDialog();
            else
                showErrorDialog();

        }

        @Override
        public void onError(Throwable error) {
            showErrorDialog();
        }

        @Override
        public void onErrorResult(ResponseModel<Boolean> error) {
            showErrorDialog();
        }

        @Override
        public boolean isActive() {
            return true;
        }
    };
    /**
     * A true result moves on through advanceReading. Any other outcome shows a generic message and
     * leaves the dialogs as they are, so the user can press accept or reject again.
     */
    private RequestCallback<ResponseModel<Boolean>> updateDeviceCallback = new RequestCallback<ResponseModel<Boolean>>() {
        @Override
        public void onRequestStart() {
            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {
            progressDialog.dismiss();
        }

        @Override
        public void onResult(ResponseModel<Boolean> data) {
            Boolean result = data.getResult();
            if (result)
                advanceReading();
            else
                DialogUtils.showMessage(BillForMobileTakePhotoActivity.this, getResources().getString(R.string.error_something_wrong), getString(R.string.action_ok));
        }

        @Override
        public void onError(Throwable error) {
            DialogUtils.showMessage(BillForMobileTakePhotoActivity.this, getResources().getString(R.string.error_something_wrong), getString(R.string.action_ok));
        }

        @Override
        public void onErrorResult(ResponseModel<Boolean> error) {
            DialogUtils.showMessage(BillForMobileTakePhotoActivity.this, getResources().getString(R.string.error_something_wrong), getString(R.string.action_ok));

        }

        @Override
        public boolean isActive() {
            return true;
        }
    };

    /**
     * onPreExecute runs on the UI thread and creates the shared progress dialog. doInBackground
     * stores the crop in the next empty image slot before the request is sent, because
     * showReadingConfirm and the error paths read those slots. In single-tariff mode firstImage is
     * overwritten each time.
     */
    public final class ProcessImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            progressDialog = ProgressDialog.show(BillForMobileTakePhotoActivity.this, "", getString(R.string.loading_text));
        }


        @Override
        public Void doInBackground(Void... params) {
            // Reads the crop from the dialog built in showCropDialog, so cropDialog must still be
            // the current dialog when the task runs.
            CropImageView cropView = ((CropImageView) cropDialog.findViewById(R.id.imageView));
            GetProcessImageModel model = new GetProcessImageModel();

            model.setSerialNumber(serialNumber);


            if (singleTariff) {
                firstImage = cropView.getCroppedBitmap();
                model.setContentBase64(ImageBase64Encoder.encode(firstImage));
            } else {
                if (firstImage == null) {
                    firstImage = cropView.getCroppedBitmap();
                    model.setContentBase64(ImageBase64Encoder.encode(firstImage));
                } else if (secondImage == null) {
                    secondImage = cropView.getCroppedBitmap();
                    model.setContentBase64(ImageBase64Encoder.encode(secondImage));
                } else if (thirdImage == null) {
                    thirdImage = cropView.getCroppedBitmap();
                    model.setContentBase64(ImageBase64Encoder.encode(thirdImage));

                }
            }
            // The request is started from the background thread; its callbacks then drive the
            // confirm flow.
            billForMobileService.processImage(model, processImageCallback);
            return null;
        }

    }

    /**
     * Asks whether to leave the scan screen: the close button ends the activity with result code
     * 61, and the confirm button only dismisses the prompt.
     */
    public void closeScanScreen(View view) {
        final Dialog dialog = new Dialog(BillForMobileTakePhotoActivity.this, R.style.FullScreenDialogStyle);
        dialog.setContentView(R.layout.billformobile_barcode_cancel);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Button confirmButton = (Button) dialog.findViewById(R.id.onaylaBtn);
        Button cancelButton = (Button) dialog.findViewById(R.id.kapatBtn);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(61, new Intent());
                finish();

            }
        });
        confirmButton.setOnClickListener(new DismissOnClickListener(dialog));

        dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Built on the first call and reused afterwards. Retry ends the activity with result code 60.
     */
    private void showErrorDialog() {
        if (errorDialog == null) {
            errorDialog = new Dialog(BillForMobileTakePhotoActivity.this, R.style.FullScreenDialogStyle);
            errorDialog.setContentView(R.layout.billformobile_sayac_okuma_hata);

            errorDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Button retryButton = (Button) errorDialog.findViewById(R.id.tekrarDeneBtn);
            final Button callButton = (Button) errorDialog.findViewById(R.id.cagriMerkeziBtn);

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.dismiss();
                    setResult(60, new Intent());
                    finish();
                }
            });
            Context owner = this;
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If CALL_PHONE is missing, the tap only requests it; the call is placed only
                    // when the permission was already granted at the moment of the tap, so a
                    // further tap is needed after granting.
                    int MY_PERMISSIONS_REQUEST_CALL_PHONE = 561;

                    int permissionCheck = ContextCompat.checkSelfPermission(owner,
                            Manifest.permission.CALL_PHONE);

                    // CALL_PHONE is requested unless it is already granted.
                    if (owner instanceof Activity) {
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) owner,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    MY_PERMISSIONS_REQUEST_CALL_PHONE);

                        }
                    }
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:5550100"));
                        startActivity(callIntent);
                    }

                }
            });
            errorDialog.setCanceledOnTouchOutside(false);
        }
        errorDialog.show();


    }

    /**
     * Built on the first call and reused afterwards. Home ends the activity with result code 60,
     * and history ends it with 62.
     */
    private void showSuccessDialog() {
        if (successDialog == null) {
            successDialog = new Dialog(BillForMobileTakePhotoActivity.this, R.style.DialogStyle);
            successDialog.setContentView(R.layout.billformobile_sayac_okuma_success);
            successDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            final TextView txtHeader = (TextView) successDialog.findViewById(R.id.txtHeader);
            txtHeader.setTypeface(headerTypeface);

            Button historyButton = (Button) successDialog.findViewById(R.id.gecmisOkumaBtn);
            Button homeButton = (Button) successDialog.findViewById(R.id.anaSayfaBtn);


            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    successDialog.dismiss();
                    setResult(60, new Intent());
                    finish();
                }
            });
            historyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    successDialog.dismiss();
                    setResult(62, new Intent());
                    finish();
                }
            });
            successDialog.setCanceledOnTouchOutside(false);
        }

        successDialog.show();
    }

}
