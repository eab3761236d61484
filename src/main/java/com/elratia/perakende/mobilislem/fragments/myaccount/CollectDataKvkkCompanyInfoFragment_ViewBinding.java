/*
 * Binds CollectDataKvkkCompanyInfoFragment's pdfView and closeButton to views in the given root,
 * and clears them again in unbind.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.github.barteksc.pdfviewer.PDFView;

public class CollectDataKvkkCompanyInfoFragment_ViewBinding implements Unbinder {
  private CollectDataKvkkCompanyInfoFragment target;

  @UiThread
  public CollectDataKvkkCompanyInfoFragment_ViewBinding(CollectDataKvkkCompanyInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or its view is not of the
    // expected type.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'closeButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDataKvkkCompanyInfoFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.closeButton = null;
  }
}
