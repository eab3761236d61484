/*
 * Collects two images, a selfie and a petition, from the camera or the gallery, shows previews and
 * encodes each as a Base64 JPEG that the continue button passes to DCSMSConfirmationFragment with
 * the phone and request arguments read in onCreate. Each take or retake control goes through
 * requestImageSource, which asks Dexter for camera and storage permissions and then offers a
 * source dialog. setImageTarget records the target slot in selfieMode before the camera or gallery
 * activity starts, and onActivityResult reads that flag to decide which slot the returned image
 * fills. Accepted file paths go into static UploadStore fields, which onViewCreated reads back to
 * restore the previews.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerRequestMode;
import com.elratia.perakende.mobilislem.nmodel.SendFileBase64Model;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import store.UploadStore;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DCNewCustomerUploadFileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the "phone" and "maskedPhone" arguments and forwarded unchanged to the
     * confirmation fragment; they stay empty when no arguments were given.
     */
    String phoneNumber = "", maskedPhoneNumber = "";
    /**
     * Deserialized from the "reqModel" argument and only forwarded on continue; stays null without
     * arguments.
     */
    CreateDigitalCustomerRequestMode customerRequest;
    @BindView(R.id.btn_next)
    Button continueButton;
    @BindView(R.id.petition_card_view)
    CardView petitionCardView;
    @BindView(R.id.selfie_card_view)
    CardView selfieCardView;
    @BindView(R.id.dc_authentication_description_textView)
    TextView authDescription;
    @BindView(R.id.dc_petition_description_textView)
    TextView petitionDescription;
    @BindView(R.id.button_take_selfie)
    Button takeSelfieButton;
    @BindView(R.id.button_take_petition)
    Button takePetitionButton;
    @BindView(R.id.takeSelfieAgain)
    ImageView takeSelfieAgain;
    @BindView(R.id.takePetitionAgain)
    ImageView takePetitionAgain;
    @BindView(R.id.file_upload_show_selfie_example_button)
    ImageView selfieShowInfoBtn;
    @BindView(R.id.file_upload_show_petition_example_button)
    ImageView petitionShowInfoBtn;

    /**
     * Payloads sent by the continue button; each stays empty until an image for that slot is
     * accepted in onActivityResult.
     */
    String selfieBase64 = "", petitionBase64 = "";
    /**
     * Set by setImageTarget from the hasUploaded argument; after a successful petition result the
     * retake icon is made visible only when this is true.
     */
    boolean showPetitionRetake = false;

    @BindView(R.id.selfie_image_view)
    ImageView selfieImageView;

    @BindView(R.id.petition_image_view)
    ImageView petitionImageView;

    /**
     * MediaStore entry created just before the camera starts; the camera writes its photo there
     * and the camera branch of onActivityResult reads it back.
     */
    private Uri pendingUri;
    /**
     * Both must be true for setContinueEnabled to enable the continue button.
     */
    boolean selfieUploaded, petitionUploaded = false;

    /**
     * Raw bitmap as read from MediaStore before any EXIF rotation; the rotated result may be this
     * same object.
     */
    private Bitmap pickedBitmap;
    Bitmap capturedBitmap = null;

    /**
     * File system path resolved by loadRotatedBitmap; saved as the camera path in UploadStore when
     * a camera photo is accepted.
     */
    String capturedPath = "";
    /**
     * Request code for camera captures of both slots, not only the petition; selfieMode tells the
     * two apart.
     */
    public static final int REQUEST_PETITION = 0;
    /**
     * Target slot of the next activity result: true fills the selfie, false the petition.
     */
    boolean selfieMode = false;
    boolean showSelfieRetake = false;
    /**
     * Set when continue is tapped; if the view is created again on this same instance,
     * onViewCreated uses it to re-enable continue and show both retake icons.
     */
    boolean continueClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without arguments the fields keep their defaults: empty phone strings and a null request
        // model.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phone");
            maskedPhoneNumber = getArguments().getString("maskedPhone");
            customerRequest = (CreateDigitalCustomerRequestMode) getArguments().getSerializable("reqModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_d_c_new_customer_upload_file, container, false);
        ((BaseActivity) requireActivity()).getAppComponent();

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All seven controls share onClick, which dispatches on the view id.
        selfieShowInfoBtn.setOnClickListener(this);
        petitionShowInfoBtn.setOnClickListener(this);
        takeSelfieButton.setOnClickListener(this);
        takePetitionButton.setOnClickListener(this);
        takeSelfieAgain.setOnClickListener(this);
        takePetitionAgain.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // The span offsets below are fixed character positions in this string resource; if its
        // text changes or is translated, they must be updated, since setSpan throws when an end
        // offset exceeds the text length.
        SpannableString authtxt =
                new SpannableString(getString(R.string.digital_channels_new_customer_authentication_description));
        // Characters 46 to 166 are bold; within them 46 to 119 and 142 to 166 are also coloured
        // and underlined, leaving 119 to 142 bold only.
        authtxt.setSpan(new StyleSpan(Typeface.BOLD), 46, 166, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        authtxt.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow_tone_one)), 46, 119, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        authtxt.setSpan(new UnderlineSpan(), 46, 119, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        authtxt.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow_tone_one)), 142, 166, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        authtxt.setSpan(new UnderlineSpan(), 142, 166, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        authDescription.setText(authtxt);

        SpannableString petitiontxt =
                new SpannableString(getString(R.string.digital_channels_new_customer_signed_petition_descriptipn));
        // Characters 42 to 111 are bold, and the tail from 64 to 111 is also underlined and
        // coloured.
        petitiontxt.setSpan(new StyleSpan(Typeface.BOLD), 42, 111, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        petitiontxt.setSpan(new UnderlineSpan(), 64, 111, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        petitiontxt.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow_tone_one)), 64, 111, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        petitionDescription.setText(petitiontxt);

        // Restores previews from paths kept in UploadStore while rememberFlag is false; only the
        // previews and controls are restored here, not the Base64 strings or the uploaded flags.
        if (UploadStore.rememberFlag == false) {
            // A non-empty path shows the card, swaps the take button for the retake icon and loads
            // the preview from that file.
            if (!UploadStore.selfieCameraPath.equals("")) {
                selfieCardView.setVisibility(View.VISIBLE);
                takeSelfieButton.setVisibility(View.GONE);
                takeSelfieAgain.setVisibility(View.VISIBLE);
                selfieImageView.setImageURI(Uri.fromFile(new File(UploadStore.selfieCameraPath)));
                Log.d("aadd", "1  " + UploadStore.selfieCameraPath);
            }
            // Checked after the camera path, so if both were set the gallery preview would replace
            // the camera one; the accept branches in onActivityResult clear the other path to keep
            // only one set.
            if (!UploadStore.selfieGalleryPath.equals("")) {
                selfieCardView.setVisibility(View.VISIBLE);
                takeSelfieButton.setVisibility(View.GONE);
                takeSelfieAgain.setVisibility(View.VISIBLE);
                selfieImageView.setImageURI(Uri.fromFile(new File(UploadStore.selfieGalleryPath)));
                Log.d("aadd", "2  " + UploadStore.selfieGalleryPath);
            }
            if (!UploadStore.petitionCameraPath.equals("")) {
                petitionCardView.setVisibility(View.VISIBLE);
                takePetitionButton.setVisibility(View.GONE);
                takePetitionAgain.setVisibility(View.VISIBLE);
                petitionImageView.setImageURI(Uri.fromFile(new File(UploadStore.petitionCameraPath)));
                Log.d("aadd", "3 " + UploadStore.petitionCameraPath);
            }
            if (!UploadStore.petitionGalleryPath.equals("")) {
                petitionCardView.setVisibility(View.VISIBLE);
                takePetitionButton.setVisibility(View.GONE);
                takePetitionAgain.setVisibility(View.VISIBLE);
                petitionImageView.setImageURI(Uri.fromFile(new File(UploadStore.petitionGalleryPath)));
                Log.d("aadd", "4  " + UploadStore.petitionGalleryPath);
            }
            // continueClicked is true only if this instance already navigated on, so both images
            // were chosen earlier.
            if (continueClicked) {
                setContinueEnabled(true, true);
                takeSelfieAgain.setVisibility(View.VISIBLE);
                takePetitionAgain.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Stays false unless the selfie example branch sets it, so the petition example sends
        // false under the same extra.
        Boolean isSelfie = false;
        switch (view.getId()) {

            // Both example buttons open ExampleImageActivity, telling it through the "selfieCkick"
            // extra whether the selfie example was asked for.
            case R.id.file_upload_show_selfie_example_button:
                isSelfie = true;
                Intent intent = new Intent(getActivity(), ExampleImageActivity.class);
                intent.putExtra("selfieCkick", isSelfie);
                getActivity().startActivity(intent);

                break;

            // The first-time buttons pass hasUploaded true so the retake icon appears after the
            // first accepted image; the retake icons pass false because they are already visible.
            case R.id.button_take_selfie:
                requestImageSource(true, true);
                break;

            case R.id.file_upload_show_petition_example_button:
                Intent petitionIntent = new Intent(getActivity(), ExampleImageActivity.class);
                petitionIntent.putExtra("selfieCkick", isSelfie);
                getActivity().startActivity(petitionIntent);
                break;

            case R.id.button_take_petition:
                requestImageSource(false, true);
                break;

            case R.id.takeSelfieAgain:
                requestImageSource(true, false);
                break;

            case R.id.takePetitionAgain:
                requestImageSource(false, false);
                break;

            // Packs whatever Base64 strings are currently held and replaces this screen with the
            // SMS confirmation fragment under a fixed tag, passing false as its flag.
            case R.id.btn_next:
                continueClicked = true;
                SendFileBase64Model base64Model = new SendFileBase64Model(selfieBase64, petitionBase64);

                mActivity.navigateTo(DCSMSConfirmationFragment.newInstance(phoneNumber, maskedPhoneNumber, customerRequest, false, base64Model),
                        "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Request code REQUEST_PETITION (0) is the camera, 1 is the gallery picker; any other code
        // is ignored.
        switch (requestCode) {
            // A cancelled capture returns a result other than RESULT_OK and leaves every field
            // unchanged.
            case REQUEST_PETITION:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Also sets capturedPath as a side effect, which the accept branch below
                        // stores in UploadStore.
                        capturedBitmap = loadRotatedBitmap(pendingUri);

                        // The photo is copied into app storage only to measure its size; the limit
                        // 3145728 is 3 × 1024 × 1024 bytes, so a 2.5 MiB file (2621440 bytes)
                        // passes and a 3.5 MiB one shows the size message.
                        File capturedImageFile = copyUriToDocuments(pendingUri);
                        if (capturedImageFile != null && capturedImageFile.length() < 3145728) {

                            if (selfieMode) {

                                // The rotated bitmap is what gets encoded, so the payload matches
                                // the upright preview; clearing the gallery path makes
                                // onViewCreated restore from the camera path.
                                selfieBase64 = encodeToBase64(capturedBitmap);
                                UploadStore.selfieGalleryPath = "";
                                UploadStore.selfieCameraPath = capturedPath;

                                this.selfieUploaded = true;
                                selfieCardView.setVisibility(View.VISIBLE);
                                takeSelfieButton.setVisibility(View.GONE);
                                selfieImageView.setImageBitmap(capturedBitmap);
                            } else {

                                petitionBase64 = encodeToBase64(capturedBitmap);
                                UploadStore.petitionGalleryPath = "";
                                UploadStore.petitionCameraPath = capturedPath;

                                this.petitionUploaded = true;
                                petitionCardView.setVisibility(View.VISIBLE);
                                takePetitionButton.setVisibility(View.GONE);
                                petitionImageView.setImageBitmap(capturedBitmap);
                            }
                            // Continue is enabled only when both slots have been accepted, e.g.
                            // selfie true and petition false keeps it disabled.
                            setContinueEnabled(selfieUploaded, petitionUploaded);

                            if (selfieMode) {
                                if (showSelfieRetake) {
                                    takeSelfieAgain.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (showPetitionRetake) {
                                    takePetitionAgain.setVisibility(View.VISIBLE);
                                }
                            }
                            // Cleared so the next onViewCreated restores the previews from the
                            // paths just saved.
                            UploadStore.rememberFlag = false;
                        } else {
                            DialogUtils.showMessage(getContext(), "Yükleyeceğiniz belge boyutu 3 MB ile sınırlandırılmıştır. Lütfen tekrar deneyiniz.",getString(R.string.action_close));
                        }
                    } catch (Exception e) {
                        // Any failure while loading, copying or encoding ends the camera branch
                        // with only a stack trace; steps already done before the failure stay in
                        // effect.
                        e.printStackTrace();
                    }
                }
                break;

            // Gallery results carry the chosen image's URI in the returned intent, unlike camera
            // results which use pendingUri.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImageUri = imageReturnedIntent.getData();

                    // Size is measured on a copy in app storage, against the same 3145728-byte
                    // limit as the camera path.
                    File imageFile = copyUriToDocuments(selectedImageUri);
                    if (imageFile != null && imageFile.length() < 3145728) {

                        ContentResolver cr = requireActivity().getContentResolver();
                        MimeTypeMap.getSingleton();
                        // The MIME type comes from the ContentResolver; any type containing
                        // "jpeg", "jpg" or "png" is accepted, e.g. "image/png", while "image/gif"
                        // shows the format message.
                        String type = cr.getType(selectedImageUri);

                        if (type.contains("jpeg") || type.contains("jpg") || type.contains("png")) {

                            // One stream is opened and decoded once, for the slot chosen by
                            // selfieMode only.
                            InputStream imageStream = null;
                            try {
                                imageStream = getActivity().getContentResolver().openInputStream(selectedImageUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }


                            if (selfieMode) {

                                this.selfieUploaded = true;
                                UploadStore.selfieCameraPath = "";
                                // The real file path is kept so onViewCreated can reload the
                                // preview later; the camera path is cleared so only this one is
                                // restored.
                                UploadStore.selfieGalleryPath = getRealPath(selectedImageUri);
                                selfieCardView.setVisibility(View.VISIBLE);
                                takeSelfieButton.setVisibility(View.GONE);
                                selfieImageView.setImageURI(selectedImageUri);
                                // Unlike camera photos, gallery images are encoded as decoded,
                                // with no EXIF rotation applied.
                                selfieBase64 = encodeToBase64(BitmapFactory.decodeStream(imageStream));


                            } else {
                                UploadStore.petitionCameraPath = "";
                                UploadStore.petitionGalleryPath = getRealPath(selectedImageUri);

                                this.petitionUploaded = true;
                                petitionCardView.setVisibility(View.VISIBLE);
                                takePetitionButton.setVisibility(View.GONE);
                                petitionImageView.setImageURI(selectedImageUri);
                                petitionBase64 = encodeToBase64(BitmapFactory.decodeStream(imageStream));
                            }
                            // Cleared before updating the button so a later onViewCreated restores
                            // from the newly saved path.
                            UploadStore.rememberFlag = false;
                            setContinueEnabled(selfieUploaded, petitionUploaded);

                            if (selfieMode) {
                                if (showSelfieRetake) {
                                    takeSelfieAgain.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (showPetitionRetake) {
                                    takePetitionAgain.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            DialogUtils.showMessage(getContext(), "Geçersiz bir format seçtiniz. Lütfen tekrar deneyiniz.",getString(R.string.action_close));
                        }
                    } else {
                        // Reached when the copy could not be made (null) or is at or above 3145728
                        // bytes.
                        DialogUtils.showMessage(getContext(), "Yükleyeceğiniz belge boyutu 3 MB ile sınırlandırılmıştır. Lütfen tekrar deneyiniz.",getString(R.string.action_close));
                    }
                }
                break;

        }
    }

    /**
     * Returns a new bitmap drawn through a rotation matrix with filtering; a 90° or 270° turn
     * swaps the dimensions, so 4000×3000 becomes 3000×4000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Reads the image through MediaStore, resolves its file path into capturedPath, then reads the
     * EXIF orientation from that file. Rotations of 90, 180 and 270 degrees produce a turned copy;
     * normal, undefined and every other orientation value return pickedBitmap itself. Any
     * exception is printed and null is returned.
     */
    private Bitmap loadRotatedBitmap(Uri imagae) {

        Bitmap rotatedBitmap = null;

        try {
            pickedBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imagae);

            capturedPath = getRealPath(imagae);

            ExifInterface ei = new ExifInterface(capturedPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap = rotateBitmap(pickedBitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap = rotateBitmap(pickedBitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = rotateBitmap(pickedBitmap, 270);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotatedBitmap = pickedBitmap;
            }
            return rotatedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rotatedBitmap;
    }

    /**
     * Compresses at JPEG quality 20 regardless of source format, then Base64-encodes with DEFAULT
     * flags, which insert line breaks about every 76 characters; 30000 JPEG bytes become 40000
     * characters plus those breaks.
     */
    private static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        return imageEncoded;
    }

    /**
     * Queries the MediaStore DATA column for the URI and returns the value in the first row, which
     * is the image's file system path.
     */
    public String getRealPath(Uri uri) {

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(column_index);
    }

    /**
     * Both flags true enables, makes clickable and applies the success background; any other
     * combination disables and restores the main button background.
     */
    private void setContinueEnabled(Boolean uploadenDocs, Boolean signedPetition) {
        if (uploadenDocs && signedPetition) {
            continueButton.setEnabled(true);
            continueButton.setClickable(true);
            continueButton.setBackgroundResource(R.drawable.appointment_success_button_background);
        } else {
            continueButton.setEnabled(false);
            continueButton.setClickable(false);
            continueButton.setBackgroundResource(R.drawable.main_button);
        }
    }

    // Remembers which image is being picked and whether its retake button should appear afterwards
    private void setImageTarget(Boolean selfie, Boolean hasUploaded) {
        selfieMode = selfie;
        // Only the chosen slot's retake flag changes; the other slot keeps its earlier value.
        if (selfie) {
            showSelfieRetake = hasUploaded;
        } else {
            showPetitionRetake = hasUploaded;
        }
    }

    /**
     * Asks Dexter for camera, read-storage and write-storage permissions, then offers take photo,
     * choose from gallery or cancel. selfie picks the slot and hasUploaded decides whether its
     * retake icon appears after success; both are applied through setImageTarget only once a
     * source is chosen, so cancelling leaves the earlier target in place.
     */
    private void requestImageSource(Boolean selfie, Boolean hasUploaded) {

        Dexter.withContext(requireContext())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            // Runs whatever the permission outcome; the report is not consulted and only CAMERA is
            // checked again through the PackageManager.
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {

                try {
                    int hasCamPermission = getActivity().getPackageManager().checkPermission(Manifest.permission.CAMERA,getActivity().getPackageName());

                    if(hasCamPermission== PackageManager.PERMISSION_GRANTED){
                        // Chosen entries are matched by comparing label text with these same
                        // string resources, so the labels must stay distinct.
                        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_gallery),getString(R. string.general_cancel) };

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.select_option));
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                if (items[item].equals(getString(R.string.take_photo))) {
                                    setImageTarget(selfie, hasUploaded);

                                    // Inserting an empty MediaStore row yields the URI the camera
                                    // writes into; pendingUri must be set before
                                    // startActivityForResult so the result handler can read the
                                    // photo.
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.TITLE, "New Picture");
                                    values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");

                                    pendingUri = getActivity().getContentResolver().insert(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            values);
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT,pendingUri);
                                    startActivityForResult(intent, REQUEST_PETITION);

                                } else if (items[item].equals(getString(R.string.choose_from_gallery))) {
                                    setImageTarget(selfie, hasUploaded);
                                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                                    photoPickerIntent.setType("image/*");
                                    // Request code 1 matches the gallery case in onActivityResult.
                                    startActivityForResult(photoPickerIntent, 1);
                                }else if(items[item].equals(getString(R.string.general_cancel))){
                                    dialog.dismiss();
                                }
                            }
                        });
                        builder.show();
                    }else {
                        Toast.makeText(getActivity(), "Camera Permission error", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(getActivity(), "Camera Permission error", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


            }

            // Continues straight to the system prompt without showing any rationale first.
            @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or less; a 3000-byte stream is written as
     * 1024, 1024 and 952 bytes before read returns -1. Both streams are closed in the finally
     * block, and every error is only printed.
     */
    private static void copyStreamToFile(File outputFile, InputStream inputStream) {
        FileOutputStream outputStream = null;

        try {

            try {
                outputStream = new FileOutputStream(outputFile);
                byte[] buffer = new byte[1024];
                int len;

                while ((len = inputStream.read(buffer)) > 0)
                    outputStream.write(buffer, 0, len);

            } catch (Exception e) {
                e.printStackTrace();

            } finally {

                if (outputStream != null)
                    outputStream.close();

                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File copyUriToDocuments(Uri uri) {
        // The target is a "Documents" folder inside the app's external Documents directory, so the
        // name appears twice in the path.
        File documentsDir = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), Environment.DIRECTORY_DOCUMENTS);
        try {
            if (documentsDir.exists() || documentsDir.mkdir()) {
                // Named by the current time in milliseconds, so each call creates a new file
                // rather than overwriting an earlier copy.
                File copiedUri = new File(documentsDir, String.valueOf(System.currentTimeMillis()));
                try {
                    copyStreamToFile(copiedUri, requireActivity().getContentResolver().openInputStream(uri));
                } catch (Exception e) {

                }
                // Returned whenever the directory exists, even if opening or copying failed;
                // callers then see the length of whatever was written.
                return copiedUri;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Handles only request code 7, which the positive button below uses when asking again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 7) {

            // Seeds all three permissions with 0, the value of PERMISSION_GRANTED, so any
            // permission absent from this result counts as granted.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.CAMERA, 0);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
            // An empty result array, as when the request is interrupted, skips all handling.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // If the system would show a rationale for any of the three, an explanation
                    // dialog is shown; otherwise the user is told to enable them in settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button acts: it re-requests just the
                                // permissions still missing, again under code 7, so the answer
                                // comes back to this method.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    int permission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                                    int permission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    int permission3 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

                                    List<String> listPermission = new ArrayList<>();
                                    if (permission2 != PackageManager.PERMISSION_GRANTED)
                                        listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                    if (permission1 != PackageManager.PERMISSION_GRANTED)
                                        listPermission.add(Manifest.permission.CAMERA);


                                    if (permission3 != PackageManager.PERMISSION_GRANTED)
                                        listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                                    // we get list of permissions which are not granted then we will ask for them
                                    if (!listPermission.isEmpty()) {
                                        ActivityCompat.requestPermissions(getActivity(), listPermission.toArray(new String[listPermission.size()]), 7);
                                    }

                                }
                            }
                        };

                        // Show permissionsDenied
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                .setMessage("Camera and Storage Permission required for this app")
                                .setPositiveButton(getString(R.string.action_ok), listener)
                                .setNegativeButton( getString(R. string.general_cancel), listener)
                                .create();
                        alertDialog.show();
                    } else {
                        Toast.makeText(getActivity(), "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

}
