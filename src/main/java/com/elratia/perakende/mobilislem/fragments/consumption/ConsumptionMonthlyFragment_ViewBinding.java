/*
 * Fills the fragment's two annotated view fields from the inflated view and clears them again on
 * unbind; the superclass binding handles the base fragment's fields.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ConsumptionMonthlyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ConsumptionMonthlyFragment fragment;

  @UiThread
  public ConsumptionMonthlyFragment_ViewBinding(ConsumptionMonthlyFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    fragment.mCardView = Utils.findRequiredViewAsType(source, R.id.my_card_view, "field 'mCardView'", CardView.class);
    fragment.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsumptionMonthlyFragment target = fragment;
    // The reference is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mCardView = null;
    target.ivInfo = null;

    super.unbind();
  }
}
