/*
 * Fills GpdrDialogFragment's three view fields from a root view and sets them back to null on
 * unbind.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.github.barteksc.pdfviewer.PDFView;

public class GpdrDialogFragment_ViewBinding implements Unbinder {
    private GpdrDialogFragment target;

    @UiThread
    public GpdrDialogFragment_ViewBinding(GpdrDialogFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or has the wrong type, and uses
        // the quoted field name in its message.
        target.pdfView = Utils.findRequiredViewAsType(view, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.drawProgress = Utils.findRequiredViewAsType(view, R.id.drawProgress, "field 'drawProgress'", ProgressBar.class);
        target.acceptButton = Utils.findRequiredViewAsType(view, R.id.button2, "field 'acceptButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GpdrDialogFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder no longer refers to the fragment.
        this.target = null;

        target.pdfView = null;
        target.drawProgress = null;
        target.acceptButton = null;
    }
}
