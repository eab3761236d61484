/*
 * Acts on the choice made in the upload-file fragment's image-source dialog. The chosen label is
 * compared with string resources: the camera option creates a MediaStore entry and captures into
 * it, the gallery option opens a picker limited to JPEG and PNG, and cancel just closes the
 * dialog. Both launch options record the permission flags on the fragment before starting the
 * activity.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.elratia.perakende.mobilislem.R;

public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {
    public final DCNewCustomerUploadFileFragment.PermissionsListener listener;
    public final CharSequence[] items;
    public final Boolean cameraPermit;
    public final Boolean storagePermit;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DCNewCustomerUploadFileFragment fragment = listener.getFragment();
        // Matching is by label text, so the items must hold exactly these resource strings; a
        // label that matches none leaves the dialog open and does nothing.
        if (items[which].equals(fragment.getString(R.string.take_photo))) {
            dialogInterface.dismiss();
            DCNewCustomerUploadFileFragment.setUploadState(fragment, cameraPermit, storagePermit);
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", "New Picture");
            contentValues.put("description", "From your Camera");
            // A new, empty image row is inserted first so the camera has a URI to write to. It is
            // stored on the fragment before being read back for the intent below, so this order
            // must be kept.
            DCNewCustomerUploadFileFragment.setPendingUri(fragment,
                    fragment.getActivity().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the EXTRA_OUTPUT key: the camera writes the full-size photo to this URI
            // rather than returning it in the result.
            intent.putExtra("output", DCNewCustomerUploadFileFragment.getPendingUri(fragment));
            // Request code 0: camera capture
            fragment.startActivityForResult(intent, 0);
        } else if (items[which].equals(fragment.getString(R.string.choose_from_gallery))) {
            dialogInterface.dismiss();
            DCNewCustomerUploadFileFragment.setUploadState(fragment, cameraPermit, storagePermit);
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // MIME_TYPES narrows the picker to JPEG and PNG images, where the picking app honours
            // the extra.
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/jpg", "image/png"});
            // Request code 1: gallery pick
            fragment.startActivityForResult(Intent.createChooser(intent, ""), 1);
        } else if (items[which].equals(fragment.getString(R.string.general_cancel))) {
            dialogInterface.dismiss();
        }
    }

    public ImagePickerDialogListener(DCNewCustomerUploadFileFragment.PermissionsListener listener, CharSequence[] items,
            Boolean cameraPermit, Boolean storagePermit) {
        this.listener = listener;
        this.items = items;
        this.cameraPermit = cameraPermit;
        this.storagePermit = storagePermit;
    }
}
