/*
 * Turns a delete request from a list row into a confirmation dialog. The holder type chooses the
 * action: time-setting rows get a TimeDeleteListener and all other rows a CountdownDeleteListener,
 * both bound to the same group and item indices. The progress dialog is shown before the dialog
 * opens. Every exit path must therefore hide it, either through the delete observers or through
 * CancelClickListener.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.adapters.SmartSocketTimeSettingsAdapter;

final class ItemLongClickListener implements ItemActionListener {

    private SmartSocketSettingsFragment fragment;

    ItemLongClickListener(SmartSocketSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeleteRequested(RecyclerView.ViewHolder holder, int groupIndex, int itemIndex) {
        fragment.progressDialog.show();
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        // Any holder that is not a time-settings row is treated as a countdown row.
        if (holder instanceof SmartSocketTimeSettingsAdapter.ViewHolderSmartSocketSettings) {
            builder.setMessage("Zaman ayarını silmek istiyor musunuz?")
                    .setPositiveButton("Evet", new TimeDeleteListener(fragment, groupIndex, itemIndex));
        } else {
            builder.setMessage("Geri sayımı silmek istiyor musunuz?").setPositiveButton("Evet", new CountdownDeleteListener(fragment, groupIndex, itemIndex));
        }
        final CancelClickListener cancelClickListener = new CancelClickListener(fragment);
        // A back press or outside tap goes through the same CancelClickListener as the İptal
        // button. Without this, cancelling would leave the progress dialog on screen.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        builder.setNegativeButton("İptal", cancelClickListener).show();
    }
}
