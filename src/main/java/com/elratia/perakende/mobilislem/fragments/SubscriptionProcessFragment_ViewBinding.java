/*
 * Binds the subscription menu's five tiles and its info text to the fragment's fields after
 * inflation, and clears them on unbind. The base binding runs first in the constructor and last in
 * unbind. Each lookup throws IllegalStateException if its id is missing or the view type does not
 * match.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class SubscriptionProcessFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubscriptionProcessFragment target;

  @UiThread
  public SubscriptionProcessFragment_ViewBinding(SubscriptionProcessFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each field gets its view by id; the class argument must match the layout's view type or the
    // lookup throws.
    target.myAccount = Utils.findRequiredViewAsType(source, R.id.clMyAccount, "field 'myAccount'", ConstraintLayout.class);
    target.subscription = Utils.findRequiredViewAsType(source, R.id.clSubscription, "field 'subscription'", ConstraintLayout.class);
    target.subscriptionCancel = Utils.findRequiredViewAsType(source, R.id.clSubscriptionCancel, "field 'subscriptionCancel'", ConstraintLayout.class);
    target.subscriptionStart = Utils.findRequiredViewAsType(source, R.id.clSubscriptionStart, "field 'subscriptionStart'", ConstraintLayout.class);
    target.freeConsumerStart = Utils.findRequiredViewAsType(source, R.id.freeConsumerStart, "field 'freeConsumerStart'", ConstraintLayout.class);
    target.subscription_info_text = Utils.findRequiredViewAsType(source, R.id.subscription_info_text, "field 'subscription_info_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionProcessFragment target = this.target;
    // A second unbind throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment must not touch its tile views until the view is
    // bound again.
    target.myAccount = null;
    target.subscription = null;
    target.subscriptionCancel = null;
    target.subscriptionStart = null;
    target.freeConsumerStart = null;
    target.subscription_info_text = null;

    super.unbind();
  }
}
